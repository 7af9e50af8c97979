/*
 * Fills a CustomToolbar's coinFormatter and picasso fields with one get() from each provider per
 * injectMembers call. The Object parameter is cast to CustomToolbar, so any other type throws
 * ClassCastException, and null is rejected before any cast.
 */
package app.ui.common;

import com.jalrabex.ui.common.CustomToolbar;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.format.IntegerFormatter;

public final class ToolbarMembersInjector implements MembersInjector {
    public final Provider<IntegerFormatter> sessionProvider;
    public final Provider<Picasso> picassoProvider;

    /**
     * Only stores the providers; nothing is fetched until injectMembers runs.
     */
    public ToolbarMembersInjector(Provider<IntegerFormatter> sessionProvider, Provider<Picasso> picassoProvider) {
        this.sessionProvider = sessionProvider;
        this.picassoProvider = picassoProvider;
    }


    public void injectMembers(Object instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            ((CustomToolbar) instance).coinFormatter = this.sessionProvider.get();
            ((CustomToolbar) instance).picasso = this.picassoProvider.get();
        }
    }
}
