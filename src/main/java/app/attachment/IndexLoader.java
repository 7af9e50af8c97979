/*
 * Loads the store's index. If that fails with a cast, I/O or class-not-found error, it calls
 * HSApiData.b and tries the load once more.
 */
package app.attachment;

import com.helpshift.support.HSApiData;

import java.io.IOException;

import support.util.Logger2;

public class IndexLoader implements Runnable {

    public final HSApiData data;

    public IndexLoader(HSApiData apiData) {
        this.data = apiData;
    }

    @Override
    public void run() {
        // Load the index
        try {
            this.data.c_4.loadIndex();
        } catch (ClassCastException | IOException | ClassNotFoundException ex) {

            Logger2.logWarning("Helpshift_ApiData", "Exception while loading index: trying to re-create the index", ex);
            HSApiData.b(this.data);

            try {
                // The second attempt catches every exception and only logs it, so run does not
                // throw from the retry.
                this.data.c_4.loadIndex();
            } catch (Exception ex_inner) {
                Logger2.logWarning("Helpshift_ApiData", "Exception caught again, while loading index: ", ex_inner);
            }
        }
    }
}
