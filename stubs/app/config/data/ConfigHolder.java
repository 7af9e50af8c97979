// Stand-in for the Helpshift SDK's stored configuration, which no registry serves. Only the campaign
// setting the inbox reads: hideLogo, unset (null) unless the app sets it.
package app.config.data;

public final class ConfigHolder {

    public static final class Settings {
        public Boolean hideLogo;
    }

    public static final class Storage {
        public static final class CacheWriter {
            public static final Settings settings = new Settings();
        }
    }
}
