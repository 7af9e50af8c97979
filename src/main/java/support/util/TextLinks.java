package support.util;

/**
 * Types used when links are made clickable in message text.
 */
public final class TextLinks {

    /**
     * Told when a link in the text is tapped.
     */
    public interface LinkListener {
    }

    /**
     * Decides whether a match found at pos with length len becomes a link.
     */
    public interface InputValidator {
        boolean accept(CharSequence src, int pos, int len);
    }
}
