/*
 * Dagger injector that gives a ChallengeView its IntegerFormatter from one provider. A null target
 * throws NullPointerException before the provider is called.
 */
package app.ui.challenge;

import app.format.IntegerFormatter;

import com.jalrabex.ui.challenge.ChallengeView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChallengeViewMembersInjector implements MembersInjector<ChallengeView> {
  public final Provider<IntegerFormatter> formatterProvider;

  public ChallengeViewMembersInjector(Provider<IntegerFormatter> formatterProvider) {
    this.formatterProvider = formatterProvider;
  }

  @Override
  public void injectMembers(ChallengeView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.formatter = formatterProvider.get();
  }
}
