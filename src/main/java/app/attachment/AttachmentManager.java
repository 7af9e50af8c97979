/*
 * A process-wide singleton that prepares attachment transfer tasks from JSON, runs them on a
 * five-thread pool and reports their states to the main thread through TransferHandler.
 * startAttachment fills a recycled or new AttachmentTask and records the id's conversation and
 * file path in the shared ConversationStore. It then either queues the task's runnable or posts
 * the task's state at once. recycle clears a task's file fields and returns it to uploadQueue for
 * reuse, and removeFromStore deletes an id's cached path.
 */
package app.attachment;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import support.util.ApiConfig;
import support.util.Logger2;

import com.helpshift.support.HSApiData;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class AttachmentManager {
    public static final TimeUnit keepAliveUnit = TimeUnit.SECONDS;
    public static Marker listener;
    /**
     * Idle AttachmentTask objects handed back by recycle and polled by startAttachment; the queue
     * is unbounded.
     */
    public final BlockingQueue<AttachmentTask> uploadQueue = new LinkedBlockingQueue();
    /**
     * Unbounded work queue, so with core and maximum both five the pool never grows past five
     * threads and extra tasks wait here.
     */
    public final BlockingQueue<Runnable> taskQueue = new LinkedBlockingQueue();
    public final ThreadPoolExecutor executor;
    public HSApiData apiData;
    public Handler handler;
    public ConversationStore store;

    public AttachmentManager(Context context) {
        // The one-second keep-alive applies only to threads above core size, and this pool has
        // none.
        this.executor = new ThreadPoolExecutor(5, 5, 1, keepAliveUnit, this.taskQueue);
        this.apiData = new HSApiData(context);
        this.store = this.apiData.c_4;
        // Bound to the main looper, so state updates posted from pool threads are handled on the
        // main thread.
        this.handler = new TransferHandler(this, Looper.getMainLooper());
    }


    /**
     * Built lazily by the holder class on first call, which reads ApiConfig.context, so that
     * context must be set before the first call.
     */
    public synchronized static AttachmentManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Rewrites the whole stored JSON minus the id key; removing an id that is absent still saves
     * the unchanged object.
     */
    public static void removeFromStore(AttachmentManager manager, String id) {
        ConversationStore store = manager.store;
        JSONObject all = store.getAll();
        all.remove(id);
        store.saveAll(all);
    }

    /**
     * Whatever the state, the message carries state as what, index as arg1 and the task as obj,
     * and TransferHandler dispatches on what.
     */
    public void postMessage(AttachmentTask task, int state, int index) {
        // FIXME: duplicate code

        if (state != 2) {
            if (state != 3) {
                if (state != 4) {
                    if (state != 5) {
                        handler.obtainMessage(state, index, 0, task).sendToTarget();
                    } else {
                        handler.obtainMessage(state, index, 0, task).sendToTarget();
                    }
                } else {
                    handler.obtainMessage(state, index, 0, task).sendToTarget();
                }
            } else {
                handler.obtainMessage(state, index, 0, task).sendToTarget();
            }
        } else {
            handler.obtainMessage(state, index, 0, task).sendToTarget();
        }
    }

    /**
     * Returns null when url, or thumbnail for type 8, is not a valid URL. A missing key gives "",
     * which new URL rejects, and the task is recycled before returning.
     */
    public static AttachmentTask startAttachment(
            JSONObject jsonObject,
            int index,
            String id,
            String conversationId,
            int type) {

        AttachmentManager manager = getInstance();
        manager.store.putConversation(id, conversationId);
        // Reuse a recycled task when one is available
        AttachmentTask attachment = getInstance().uploadQueue.poll();

        if (attachment == null) {
            attachment = new AttachmentTask();
        }

        AttachmentTask attachmentTask = attachment;

        manager = AttachmentManager.getInstance();
        try {
            // Static field, so every task shares this one manager reference.
            AttachmentTask.manager = manager;

            attachmentTask.apiData = new HSApiData(ApiConfig.context);
            attachmentTask.store = attachmentTask.apiData.c_4;

            attachmentTask.type = type;
            attachmentTask.url = new URL(jsonObject.optString("url", ""));
            attachmentTask.fileName = jsonObject.optString("file-name", "");
            // Type 8 tasks fetch the thumbnail, so url is replaced by thumbnailUrl.
            if (attachmentTask.type == 8) {
                attachmentTask.thumbnailUrl = new URL(jsonObject.optString("thumbnail", ""));
                attachmentTask.url = attachmentTask.thumbnailUrl;
            }
            attachmentTask.contentType = jsonObject.optString("content-type", "");
            // For example "image/png" splits into ["image","png"] and subType becomes "png"; an
            // empty content type yields [""].
            String[] contentSep = attachmentTask.contentType.split("\\/");
            String subType = contentSep[contentSep.length - 1];
            attachmentTask.size = jsonObject.optInt("size", 0);
            attachmentTask.state = 0;
            // These paths are computed before the cache lookup, which may replace file.
            attachmentTask.file = attachmentTask.getFile(0);
            attachmentTask.thumbnailFile = attachmentTask.getFile(1);
            attachmentTask.index = index;
            attachmentTask.id = id;
            attachmentTask.conversationId = conversationId;
        } catch (MalformedURLException e) {
            Logger2.error("HelpShiftDebug", "Exception Malformed URL", e);
            manager.recycle(attachmentTask);
            return null;
        }

        try {
            manager = AttachmentManager.getInstance();
            JSONObject jsonObject2 = manager.store.getAll();

            // A path already cached for this id replaces the computed file. Otherwise the computed
            // path is stored, so a later call with the same id reuses it.
            if(jsonObject2.has(id)) {
                attachmentTask.file = new File(jsonObject2.getString(id));
            } else {
                manager = getInstance();
                String filePath = attachmentTask.file.getAbsolutePath();
                manager.store.put(id, filePath);
            }

        } catch (JSONException e) {
            // A JSON failure is only logged, and the task continues with its computed file.
            Logger2.error("HelpShiftDebug","Exception in getting cached attachment files", e);
        }

        int taskState = attachmentTask.state;
        // States 0 and 2 run the task's runnable on the pool. Any other state is posted straight
        // to TransferHandler without running; state 4, for example, goes to its finished-file
        // branch.
        if (taskState != 0 && taskState != 2) {
            manager = AttachmentManager.getInstance();
            manager.postMessage(attachmentTask, attachmentTask.state, index);
        } else {
            manager = AttachmentManager.getInstance();
            manager.executor.execute(attachmentTask.runnable);
        }
        return attachmentTask;
    }

    /**
     * Only file fields are cleared; id, url and the rest stay until startAttachment sets them
     * again on reuse.
     */
    public void recycle(AttachmentTask attachmentTask) {
        attachmentTask.filePath = null;
        attachmentTask.file = null;
        attachmentTask.thumbnailFile = null;
        this.uploadQueue.offer(attachmentTask);
    }

    /**
     * INSTANCE is created when this class is first loaded, and class initialization makes that
     * creation happen once across threads.
     */
    private static class InstanceHolder {
        public static final AttachmentManager INSTANCE = new AttachmentManager(ApiConfig.context);
    }
}
