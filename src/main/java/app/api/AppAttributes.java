package app.api;

import com.jalrabex.jalrabex.R;

/**
 * Styleable attribute arrays of the custom views, as in R.styleable. Each view reads its array by index.
 */
public final class AppAttributes {

    public static final int[] A3FixedAspectRatioLayout = R.styleable.A3FixedAspectRatioLayout;
    public static final int[] AnswerButton = R.styleable.AnswerButton;
    public static final int[] BottomNavigationBarTab = R.styleable.BottomNavigationBarTab;
    public static final int[] CoinTextView = R.styleable.CoinTextView;
    public static final int[] FreeEarningButtonView = R.styleable.FreeEarningButtonView;
    public static final int[] TournamentDetailsView = R.styleable.TournamentDetailsView;
    public static final int[] TournamentHeaderView = R.styleable.TournamentHeaderView;
    public static final int[] TournamentRecyclerView = R.styleable.TournamentRecyclerView;
}
