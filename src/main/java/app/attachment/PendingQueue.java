/*
 * A static queue of message maps, guarded by lock, that takeMessages drains in order.
 */
package app.attachment;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.NoSuchElementException;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

public final class PendingQueue {
    public static final Object lock = new Object();
    public static LinkedList<HashMap> queue = new LinkedList<>();

    static {
        new LinkedBlockingQueue<>();
        new LinkedBlockingQueue<>();
        Executors.newSingleThreadExecutor();
    }

    // Takes up to i queued items; whatever is left in the queue is discarded
    public static ArrayList<HashMap> takeMessages(int i) {
        ArrayList<HashMap> tempArrayList = new ArrayList<>();
        synchronized (lock) {
            // For example, with 5 queued items and i = 3, the first three are returned in queue
            // order and the other two are dropped. With i of 0 or less, all items are dropped.
            int queueSize = queue.size();

            // The loop is bounded by the size read at the start, so removeFirst is never called on
            // an empty queue.
            for (int j = 0; j < queueSize; j++) {
                try {
                    if (j < i) {
                        tempArrayList.add(queue.removeFirst());
                    }
                } catch (NoSuchElementException e) {
                    Log.d("HelpshiftDebug", "Exception No Such Element", e);
                }
            }
            queue.clear();
        }
        return tempArrayList;
    }
}
