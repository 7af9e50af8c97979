/*
 * Stores the item list from an all-time top response, stamps a cache expiry 15 minutes ahead and
 * emits the items as a Single; handleError maps failures through AppHelpers.toErrorResult.
 */
package app.game;

import app.helpers.AppHelpers;

import com.jalrabex.api.ApiRequests;
import com.jalrabex.model.AllTimeTopResponse;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class AllTimeTopLoader {

    public ApiRequests api;

    public List<AllTimeTopResponse.AllTimeItem> items;

    public Long cacheExpiry;

    public SingleSource loadItems(AllTimeTopResponse response) throws Exception {
        items = response.getData();
        // Example: at now = 1,000,000 ms the expiry becomes 1,900,000 ms, since 15 minutes is
        // 900,000 ms.
        cacheExpiry = System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(15);

        return Single.just(items);
    }

    public static SingleSource handleError(Throwable throwable) throws Exception {
        return AppHelpers.toErrorResult(throwable);
    }
}
