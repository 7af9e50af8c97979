/*
 * Dagger injector that sets the formatter and Picasso instance on ChallengeSplashAnimationView
 * from its two providers. A null target throws NullPointerException before either provider is
 * called.
 */
package app.ui.challenge;

import app.format.IntegerFormatter;

import com.jalrabex.ui.challenge.ChallengeSplashAnimationView;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChallengeSplashAnimationViewMembersInjector implements MembersInjector<ChallengeSplashAnimationView> {
  public final Provider<IntegerFormatter> integerFormatterProvider;

  public final Provider<Picasso> picassoProvider;

  public ChallengeSplashAnimationViewMembersInjector(
      Provider<IntegerFormatter> integerFormatterProvider,
      Provider<Picasso> picassoProvider) {
    this.integerFormatterProvider = integerFormatterProvider;
    this.picassoProvider = picassoProvider;
  }

  @Override
  public void injectMembers(ChallengeSplashAnimationView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The formatter is set first, then Picasso. Each comes from its own get(), so sharing depends
    // on the provider's scope.
    instance.formatter = integerFormatterProvider.get();
    instance.picasso = picassoProvider.get();
  }
}
