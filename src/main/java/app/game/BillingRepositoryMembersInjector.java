/*
 * Fills the five dependency fields of an already built BillingRepository from their providers:
 * context, API client, starter-package prefs, special-offer storage and the billing helper. Each
 * injection calls every provider once, so whether instances are shared depends on how the
 * providers are scoped.
 */
package app.game;

import android.content.Context;

import app.prefs.StarterPackagePrefs;
import app.prefs.SpecialOffers;

import com.jalrabex.api.ApiRequests;
import com.jalrabex.utils.iap.IabHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillingRepositoryMembersInjector implements MembersInjector {
  public final Provider<Context> contextProvider;

  public final Provider<ApiRequests> apiProvider;

  public final Provider<StarterPackagePrefs> starterPackagePrefsProvider;

  public final Provider<SpecialOffers> specialOffersProvider;

  public final Provider<IabHelper> billingHelperProvider;

  public BillingRepositoryMembersInjector(
      Provider<Context> contextProvider,
      Provider<ApiRequests> apiProvider,
      Provider<StarterPackagePrefs> starterPackagePrefsProvider,
      Provider<SpecialOffers> specialOffersProvider,
      Provider<IabHelper> billingHelperProvider) {
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.starterPackagePrefsProvider = starterPackagePrefsProvider;
    this.specialOffersProvider = specialOffersProvider;
    this.billingHelperProvider = billingHelperProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // The cast comes before the null check; casting null succeeds, so a null argument reaches the
    // explicit NullPointerException, while an object of another type fails with
    // ClassCastException.
    BillingRepository billingRepository = (BillingRepository) instance;
    if (billingRepository == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned one after another; a provider that throws leaves the later fields unset
    // on a partly injected repository.
    billingRepository.context = contextProvider.get();
    billingRepository.api = apiProvider.get();
    billingRepository.starterPackagePrefs = starterPackagePrefsProvider.get();
    billingRepository.specialOffers = specialOffersProvider.get();
    billingRepository.billingHelper = billingHelperProvider.get();
  }
}
