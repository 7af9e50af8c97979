/*
 * Runs DownloadManager against a MockWebServer on the loopback address with a one-thread pool, so
 * the two enqueued bodies are served in order: first a small JSON object, then 5000 characters.
 * With a default RequestConfig the result handed to the callback is a parsed JSONObject and no
 * cache entry is made; with downloadToFile and useCache set, the result is the cached file path
 * and the progress listener's last value is 100.
 */
package app.download.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.net.InetAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.inbox.storage.KeyValueStore;

/** What a caller asks of a download (its options) is what it gets, with the progress on the way. */
@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {

    /**
     * Polls every 25 ms for up to 200 rounds, about 5 seconds, and returns quietly on timeout, so
     * a missing result surfaces as a failing get(0).
     */
    private static void await(List<?> results) throws InterruptedException {
        for (int i = 0; i < 200 && results.isEmpty(); i++) {
            Thread.sleep(25);
        }
    }

    @Test
    public void optionsChooseFileOrJsonAndProgressReachesTheCaller() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"unread\":2}"));
        // A new char array holds only '\0' characters, so replacing them yields 5000 'x'
        // characters.
        server.enqueue(new MockResponse().setBody(new String(new char[5000]).replace('\0', 'x')));
        // Port 0 lets the system choose a free port.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        DownloadManager manager = new DownloadManager(RuntimeEnvironment.getApplication(), new KeyValueStore(),
                new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>()));
        try {
            // Not to a file: the body comes back as JSON and nothing is cached.
            List<Object> results = new CopyOnWriteArrayList<>();
            String json = server.url("/status.json").toString();
            // Only the result argument of the callback is kept; the null last argument means no
            // progress listener.
            manager.download(json, new DownloadOptions(new RequestConfig()), (ok, url, result) -> results.add(result), null);
            await(results);
            assertEquals(2, ((JSONObject) results.get(0)).getInt("unread"));
            assertNull(manager.getCachedPath(json));

            // To a file: the caller's progress listener hears up to 100, and the file is cached for the URL.
            RequestConfig toFile = new RequestConfig();
            toFile.downloadToFile = true;
            toFile.useCache = true;
            List<Integer> progress = new CopyOnWriteArrayList<>();
            // Emptied so await waits for the second download rather than returning on the first
            // result.
            results.clear();
            String file = server.url("/file.bin").toString();
            manager.download(file, new DownloadOptions(toFile), (ok, url, result) -> results.add(result),
                    (url, percent) -> progress.add(percent));
            await(results);
            assertEquals(manager.getCachedPath(file), results.get(0));
            // Only the final report is checked; the number of earlier percentages is not fixed.
            assertEquals(Integer.valueOf(100), progress.get(progress.size() - 1));
        } finally {
            server.shutdown();
        }
    }
}
