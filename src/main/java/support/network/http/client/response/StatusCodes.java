package support.network.http.client.response;

/**
 * HTTP statuses the support server answers with, and what they mean to the support part.
 */
public final class StatusCodes {

    /**
     * The user's session is no longer valid; the conversation has to start over.
     */
    public static final int SESSION_INVALID = 401;

    /**
     * The request was too large; it may be sent again without its custom metadata.
     */
    public static final int RETRY_WITHOUT_META = 413;

    /**
     * The server refused the reply, for example because the issue is closed.
     */
    public static final Integer REPLY_REJECTED = 403;

    /**
     * The issue is not known to the server.
     */
    public static final Integer invalidStatus = 404;

    /**
     * The issue has expired on the server.
     */
    public static final Integer expiredStatus = 410;

    public static final class Http {
        public static final Integer UNAUTHORIZED = 401;
    }
}
