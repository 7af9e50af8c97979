/*
 * Wraps one TournamentGame in a public field; the constructor keeps only the game argument.
 */
package app.wrapper.response;

import com.jalrabex.model.TournamentGame;

public class TournamentGameHolder {

    public TournamentGame game;

    public TournamentGameHolder(String txId, TournamentGame game) {
        this.game = game;
    }
}
