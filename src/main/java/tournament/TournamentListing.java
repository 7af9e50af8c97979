/*
 * Bundles a list of tournament entries with tournaments grouped by TournamentType in a
 * ListHashMap. The constructor stores both references as given, and metaState stays null until a
 * caller assigns it.
 */
package tournament;

import com.jalrabex.model.MetaState;
import com.jalrabex.model.Tournament;
import com.jalrabex.service.tournaments.TournamentType;
import com.jalrabex.utils.ListHashMap;

import java.util.ArrayList;

public class TournamentListing {
    public ArrayList<TournamentEntry> entries;
    public ListHashMap<TournamentType, Tournament> tournamentsByType;
    public MetaState metaState;

    public TournamentListing(ArrayList<TournamentEntry> entries,
                             ListHashMap<TournamentType, Tournament> tournamentsByType) {
        this.entries = entries;
        this.tournamentsByType = tournamentsByType;
    }
}
