/*
 * Builds a finish-fullscreen ad message carrying status 1 and passes it straight to the current
 * activity. That activity is cast to ModalAdView, so it must be of that type.
 */
package ads.messages;

import com.adcolony.sdk.ADCVMModule;
import ads.core.ApiUtils;

public class FinishFullscreenTask
implements Runnable {
    public FinishFullscreenTask(ADCVMModule.ADCJSVirtualMachine machine) {
    }

    @Override
    public void run() {
        AdMessage adMessage = new AdMessage("AdSession.finish_fullscreen_ad", 0);
        ApiUtils.putInt(adMessage.payload, "status", 1);
        ((ModalAdView)ApiUtils.getActivity()).handleMessage(adMessage);
    }
}
