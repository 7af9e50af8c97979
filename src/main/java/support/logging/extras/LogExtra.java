package support.logging.extras;

/**
 * A named value written after a log message.
 */
public class LogExtra {

    public final String name;
    public final Object value;

    public LogExtra(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String toString() {
        return name + ": " + value;
    }
}
