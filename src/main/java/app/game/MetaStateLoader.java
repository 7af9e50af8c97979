package app.game;

import com.jalrabex.App;
import com.jalrabex.api.ApiRequests;
import com.jalrabex.model.MetaState;
import com.jalrabex.model.MetaStateResponse;

import f.c.a.a.AndroidSchedulers;
import f.c.h.Schedulers;
import f.c.Observable;

/**
 * Loads the meta state, applies it app-wide and broadcasts it.
 */
public class MetaStateLoader {

    public ApiRequests api;

    /**
     *
     * @return the meta state loaded from the api
     */
    public Observable<MetaState> loadMetaState() {
        return api.getMetaStateWithRX()
                .flatMap(this::storeMetaState)
                .subscribeOn(Schedulers.b())
                .observeOn(AndroidSchedulers.a());
    }

    /**
     * The app is updated before event 0 is posted, so listeners see the new state already applied.
     */
    public final Observable<MetaState> storeMetaState(MetaStateResponse result) {
        MetaState metaState = result.getMetaState();
        App.instance.applyMetaState(metaState);
        EventBus.post(0, metaState);
        return Observable.just(metaState);
    }
}
