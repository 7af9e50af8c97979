/*
 * Pairs a tournament with the user's ranking in it, which stays null until a caller sets it.
 */
package tournament;

import com.jalrabex.model.Tournament;
import com.jalrabex.model.TournamentRanking;

public class TournamentEntry {
    public Tournament tournament;
    public TournamentRanking userRanking;

    public TournamentEntry(Tournament tournament) {
        this.tournament = tournament;
    }
}
