/*
 * Dagger members injector for ProfileImageLayout: it assigns a fresh ApiRequests from its provider
 * to the layout's apiRequests field and also calls the Picasso provider.
 */
package app.redeem.profile;

import com.jalrabex.api.ApiRequests;
import com.jalrabex.common.ui.profileimagelayout.ProfileImageLayout;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileImageLayoutInjector implements MembersInjector<ProfileImageLayout> {
  public final Provider<ApiRequests> apiRequestsProvider;

  public final Provider<Picasso> picassoProvider;

  public ProfileImageLayoutInjector(Provider<ApiRequests> apiRequestsProvider,
      Provider<Picasso> picassoProvider) {
    this.apiRequestsProvider = apiRequestsProvider;
    this.picassoProvider = picassoProvider;
  }

  @Override
  public void injectMembers(ProfileImageLayout instance) {
    // A null target fails fast with an explicit message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiRequests = apiRequestsProvider.get();
    picassoProvider.get();
  }
}
