/*
 * Mutable wrapper around one String, set at construction and reassignable.
 */
package app.wrapper;

public class StringHolder {
    public String value;

    public StringHolder(String value) {
        this.value = value;
    }
}
