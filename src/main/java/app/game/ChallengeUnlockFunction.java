package app.game;

import com.jalrabex.model.ChallengeResponse;
import com.jalrabex.model.GameResponse;

import f.c.c.Function;
import f.c.Observable;

/**
 * Ignores the unlock reply and emits the challenge given at construction.
 */
public final class ChallengeUnlockFunction implements Function {
  private final ChallengeResponse challenge;

  public ChallengeUnlockFunction(ChallengeResponse challenge) {
    this.challenge = challenge;
  }

  @Override
  public final Object apply(Object input) {
    GameResponse response = (GameResponse) input;
    return Observable.just(challenge);
  }
}
