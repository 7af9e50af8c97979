package app.attachment.codes;

/**
 * Message.what values of the support part's handlers.
 */
public final class MessageCodes {

    public static final int REFRESH_MESSAGE = 1;

    public static final int faqFetchFailed = 2;
}
