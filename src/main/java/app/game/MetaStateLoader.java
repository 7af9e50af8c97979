/*
 * Fetches the meta state, applies it to the application instance and announces it on EventBus
 * event type 0, then emits it on the main thread.
 */
package app.game;

import com.jalrabex.App;
import com.jalrabex.api.ApiRequests;
import com.jalrabex.model.MetaState;
import com.jalrabex.model.MetaStateResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;

public class MetaStateLoader {

    public ApiRequests api;

    /**
     *
     * @return the meta state loaded from the api
     */
    public Single<MetaState> loadMetaState() {
        return api.getMetaStateWithRX()
                .flatMap(this::storeMetaState)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Runs before the main-thread switch, so applyMetaState and the post happen on the thread
     * delivering the API result.
     */
    public final Single<MetaState> storeMetaState(MetaStateResponse result) {
        MetaState metaState = result.getMetaState();
        App.instance.applyMetaState(metaState);
        EventBus.post(0, metaState);
        return Single.just(metaState);
    }
}
