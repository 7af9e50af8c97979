/*
 * Maps an unlock call's GameResponse to the ChallengeResponse captured at construction and ignores
 * the game response, so the chain keeps carrying the original challenge.
 */
package app.game;

import com.jalrabex.model.ChallengeResponse;
import com.jalrabex.model.GameResponse;

import io.reactivex.functions.Function;
import io.reactivex.Single;

public final class ChallengeUnlockFunction implements Function<GameResponse, Single<ChallengeResponse>> {
  private final ChallengeResponse challenge;

  public ChallengeUnlockFunction(ChallengeResponse challenge) {
    this.challenge = challenge;
  }

  @Override
  public final Single<ChallengeResponse> apply(GameResponse response) {
    return Single.just(challenge);
  }
}
