// Stand-in for the Helpshift SDK's task executor, which no registry serves: an executor service and the
// futures of the tasks submitted to it.
package app.sdk.util.concurrent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class TaskExecutor {

    public final ExecutorService executorService = Executors.newSingleThreadExecutor();
    public final List<Future<?>> pendingFutures = new ArrayList<>();
}
