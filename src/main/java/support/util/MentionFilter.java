/*
 * Rejects a match whose preceding character is '@'; a match at position 0 always passes.
 */
package support.util;

final public class MentionFilter implements TextLinks.InputValidator {

    final public boolean accept(CharSequence src, int pos, int len) {
        if (pos == 0) return true;

        return src.charAt(pos - 1) != '@';

    }
}
