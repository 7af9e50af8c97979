/*
 * Decides how long to wait before retrying a task, using the HTTP status code carried by a network
 * error. Each instance gives its task its own single-thread executor and scheduled executor. Two
 * schedules are built: a fixed three-minute one with no jitter or growth, and a status-code-driven
 * one ranging from five seconds to ten minutes.
 */
package app.network.retry;

import app.sdk.task.TimeSpan;
import app.sdk.task.TimedTask;
import support.util.PollingSchedule;

import com.helpshift.network.errors.NetworkError;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Retry policy that takes the next delay from the status code of a network error
 */
public class RetryErrorPolicy extends TimedTask {

    public final PollingSchedule shortRetryConfig;
    public final PollingSchedule longRetryConfig;

    public RetryErrorPolicy(final Callable task) {
        super(task, Executors.newSingleThreadExecutor(), Executors.newSingleThreadScheduledExecutor());
        PollingSchedule.Builder retryConfigBuilder = new PollingSchedule.Builder();
        retryConfigBuilder.policy.setMinDelay(new TimeSpan(3L, TimeUnit.MINUTES));
        retryConfigBuilder.policy.setMaxDelay(new TimeSpan(3L, TimeUnit.MINUTES));
        retryConfigBuilder.policy.jitter = 0.0f;
        retryConfigBuilder.policy.multiplier = 1.0f;
        shortRetryConfig = retryConfigBuilder.build();
        retryConfigBuilder = new PollingSchedule.Builder();
        retryConfigBuilder.policy.setMinDelay(new TimeSpan(5L, TimeUnit.SECONDS));
        retryConfigBuilder.policy.setMaxDelay(new TimeSpan(10L, TimeUnit.MINUTES));
        retryConfigBuilder.mode = PollingSchedule.Mode.BY_STATUS_CODE;
        longRetryConfig = retryConfigBuilder.build();
    }


    @Override
    public TimeSpan nextRetryDelay(final Exception error) {
        shortRetryConfig.policy.reset();
        long retryDelay;
        if (error instanceof NetworkError) {
            NetworkError ne = (NetworkError) error;
            Integer statusCode = ne.a();
            if (statusCode != null) {
                // The status-code schedule picks the delay; if it yields -100 itself, that too
                // means no retry.
                retryDelay = longRetryConfig.nextDelay(statusCode);
            } else {
                // Network errors without a status code get no retry, and neither do other
                // exception types.
                retryDelay = -100L;
            }
        } else {
            retryDelay = -100L;
        }
        // -100 marks that no retry is scheduled
        if (retryDelay != -100L) {
            return new TimeSpan(retryDelay, TimeUnit.MILLISECONDS);
        } else {
            return null;
        }
    }

}
