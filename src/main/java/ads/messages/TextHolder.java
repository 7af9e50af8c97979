/*
 * Mutable holder for one string that starts out empty rather than null.
 */
package ads.messages;

public class TextHolder {
    public String value = "";

    public TextHolder() {
    }
}
