package support.util;

import app.sdk.task.TimeSpan;

import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * Retry settings built by a {@link Builder}: delay bounds, jitter, multiplier and maximum attempts,
 * plus the current delay and attempt count.
 */

public class RetryPolicy {

    public final long minDelayMs;
    public final long maxDelayMs;
    public final float jitter;
    public final float multiplier;
    public final int maxAttempts;
    public final Random random;

    public long currentDelayMs;
    public int attempts;

    public RetryPolicy(Builder builder) {
        this.minDelayMs = builder.minDelayMs;
        this.maxDelayMs = builder.maxDelayMs;
        this.jitter = builder.jitter;
        this.multiplier = builder.multiplier;
        this.maxAttempts = builder.maxAttempts;
        this.random = new Random();

        currentDelayMs = minDelayMs;
        attempts = 0;
    }

    public void reset() {
        currentDelayMs = minDelayMs;
        attempts = 0;
    }

    /**
     * The current delay, spread by up to jitter either way and kept within the bounds; the delay
     * then grows by multiplier. After maxAttempts it gives -100, meaning no more tries.
     */
    public long nextDelay() {
        if (attempts >= maxAttempts) {
            return -100L;
        }
        attempts++;
        long spread = (long) (currentDelayMs * jitter);
        long delay = currentDelayMs;
        if (spread > 0) {
            delay = currentDelayMs - spread + (long) (random.nextDouble() * (2 * spread + 1));
        }
        delay = Math.max(minDelayMs, Math.min(maxDelayMs, delay));
        currentDelayMs = Math.min(maxDelayMs, (long) (currentDelayMs * multiplier));
        return delay;
    }

    public static class Builder {
        public long minDelayMs = TimeUnit.SECONDS.toMillis(10);
        public long maxDelayMs = TimeUnit.SECONDS.toMillis(60);
        public float jitter = 0.5f;
        public float multiplier = 2f;
        public int maxAttempts = Integer.MAX_VALUE;

        public Builder setMinDelay(TimeSpan minDelay) {
            this.minDelayMs = minDelay.unit.toMillis(minDelay.amount);
            return this;
        }

        public Builder setMaxDelay(TimeSpan maxDelay) {
            this.maxDelayMs = maxDelay.unit.toMillis(maxDelay.amount);
            return this;
        }
    }
}
