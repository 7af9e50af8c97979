package app.prefs;

/**
 * Holds an injected {@link PrefStore}.
 */
public class PrefsHolder {
    /**
     * The app's preferences.
     */
    public PrefStore prefs;
}
