package support.util;

/**
 * Gives the delays between repeated requests. By default every call backs off by the policy; by
 * status code, only statuses worth retrying back off and the rest stop (-100).
 */
public class PollingSchedule {

    public enum Mode {
        BY_POLICY,
        BY_STATUS_CODE
    }

    public final RetryPolicy policy;
    public final Mode mode;

    public PollingSchedule(RetryPolicy policy, Mode mode) {
        this.policy = policy;
        this.mode = mode;
    }

    /**
     * Milliseconds to wait before the next request, or -100 when there should be none. By status
     * code, 0 (no response), 429 and 5xx are retried.
     */
    public long nextDelay(int status) {
        if (mode == Mode.BY_STATUS_CODE && !(status == 0 || status == 429 || status >= 500)) {
            return -100L;
        }
        return policy.nextDelay();
    }

    public static class Builder {
        public RetryPolicy.Builder policy = new RetryPolicy.Builder();
        public Mode mode = Mode.BY_POLICY;

        public PollingSchedule build() {
            return new PollingSchedule(new RetryPolicy(policy), mode);
        }
    }
}
