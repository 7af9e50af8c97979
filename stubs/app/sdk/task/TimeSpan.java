// Stand-in for the Helpshift SDK's time span, which no registry serves: an amount in a time unit.
package app.sdk.task;

import java.util.concurrent.TimeUnit;

public class TimeSpan {

    public final long amount;
    public final TimeUnit unit;

    public TimeSpan(long amount, TimeUnit unit) {
        this.amount = amount;
        this.unit = unit;
    }
}
