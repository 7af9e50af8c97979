/*
 * Dagger members injector for HomeAdapter. After rejecting a null target it calls get on the
 * PrefsHolder provider and assigns nothing to the adapter.
 */
package app.ui.home;

import app.prefs.PrefsHolder;

import com.jalrabex.ui.home.HomeAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeAdapterInjector implements MembersInjector<HomeAdapter> {
	public final Provider<PrefsHolder> prefsHolderProvider;

	public HomeAdapterInjector(Provider<PrefsHolder> prefsHolderProvider) {
		this.prefsHolderProvider = prefsHolderProvider;
	}

	@Override
	public void injectMembers(HomeAdapter m) {
		if(m == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		} else {
			this.prefsHolderProvider.get();
		}
	}
}
