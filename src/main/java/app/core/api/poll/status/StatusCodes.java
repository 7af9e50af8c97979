package app.core.api.poll.status;

/**
 * Statuses a conversation poll starts from.
 */
public enum StatusCodes {
    /**
     * No poll has answered yet.
     */
    DEFAULT(0);

    public final int value;

    StatusCodes(int value) {
        this.value = value;
    }
}
