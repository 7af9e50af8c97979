/*
 * Carries the outcome of a tournament game: the tournament, the user's ranking, every ranking and
 * the game result. At construction it decides whether the user shares a point total with another
 * user.
 */
package tournament;

import com.jalrabex.model.GameResultResponse;
import com.jalrabex.model.Tournament;
import com.jalrabex.model.TournamentRanking;

import java.util.ArrayList;

public class TournamentResult {
    public Tournament tournament;
    public TournamentRanking userRanking;
    public ArrayList<TournamentRanking> rankings;
    public GameResultResponse.GameResult gameResult;
    /**
     * Stays false when userRanking is null, when no other user has equal points, or when a user is
     * missing.
     */
    public boolean tied;

    public TournamentResult(Tournament tournament,
                            TournamentRanking userRanking,
                            ArrayList<TournamentRanking> rankings,
                            GameResultResponse.GameResult gameResult) {
        this.tournament = tournament;
        this.userRanking = userRanking;
        this.rankings = rankings;
        this.gameResult = gameResult;

        if (userRanking != null) {
            int points = userRanking.getPoints();

            for (TournamentRanking ranking : rankings) {
                // Example: the user has 120 points and another uid also has 120, so tied is set.
                // The user's own entry, with the same uid, is skipped. rankings must be non-null
                // whenever userRanking is.
                if (ranking.getPoints() == points
                        && ranking.getUser() != null
                        && userRanking.getUser() != null
                        && !userRanking.getUser().getUid().equals(ranking.getUser().getUid())) {
                    tied = true;
                    break;
                }
            }
        }
    }
}
