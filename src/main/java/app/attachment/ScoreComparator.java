package app.attachment;

import java.util.Comparator;
import java.util.HashMap;

public class ScoreComparator implements Comparator {

    public HashMap<String, Double> scores;

    public ScoreComparator(HashMap<String, Double> scoreHash) {
        this.scores = scoreHash;
    }

    @Override
    public int compare(Object i, Object j) {

        // i,j are the identifiers, so get the scores
        Double s1 = this.scores.get((String) i);
        Double s2 = this.scores.get((String) j);

        // Sorts by descending score; equal scores return 0. An unknown id
        // fails on null unboxing.
        if (s1.doubleValue() > s2.doubleValue()) {
            return -1;
        } else if (s1.doubleValue() == s2.doubleValue()) {
            return 0;
        } else {
            return 1;
        }
    }
}
