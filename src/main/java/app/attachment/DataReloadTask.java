/*
 * Calls HSApiData.b on the stored data object when run.
 */
package app.attachment;

import com.helpshift.support.HSApiData;

public class DataReloadTask implements Runnable {

    public final HSApiData data;

    public DataReloadTask(HSApiData apiData) {
        this.data = apiData;
    }

    public void run() {
        HSApiData.b(this.data);
    }
}
