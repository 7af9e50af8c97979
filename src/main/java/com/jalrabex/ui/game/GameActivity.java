/*
 * Runs one quiz game screen: it reads the game id, coin stake and optional opponent details from
 * the launching intent, then asks GameActivityViewModel to start the game. The view model reports
 * progress as GameStatus values through LiveData, and handleGameStatus turns each one into UI: the
 * diamond level screen, a difficulty-themed checkpoint, a question fragment, an error dialog, or a
 * hand-off to ResultActivity. Checkpoint and diamond views live in one data-bound layout whose
 * binding is shared with the fragments and listeners through getBinding. Pausing and resuming tell
 * the view model to hold and then flush pending refreshes.
 */
package com.jalrabex.ui.game;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;

import app.databinding.DiamondLevelBinding;
import app.ads.AdsHelper;
import app.core.quiz.game.CheckpointFadeInListener;
import app.core.quiz.game.CheckpointFadeOutListener;
import app.quiz.game.BaseGameFragment;
import app.quiz.game.CountdownFragment;
import app.quiz.game.FadeInTarget;
import app.quiz.game.GameFragment;
import app.redeem.BaseActivity;
import app.core2.AppServices;
import app.core2.FadeInTask;
import app.di.AppComponent;
import app.helpers.AppHelpers;

import com.jalrabex.api.ApiRequests;
import com.jalrabex.jalrabex.R;
import com.jalrabex.model.GameState;
import com.jalrabex.model.PublicUser;
import com.jalrabex.ui.game.viewmodel.GameActivityViewModel;
import com.jalrabex.ui.game.viewmodel.GameStatus;
import com.jalrabex.ui.iap.InAppPurchaseActivity;

import java.util.Date;

import javax.inject.Inject;

/**
 * Shows current progress of the played game and updates the UI when the status of the game changes.
 * <p>
 * The game logic of the activity is done in {@link GameActivityViewModel}
 */
public class GameActivity extends BaseActivity implements BaseGameFragment.StepListener {

    private static final String TAG = GameActivity.class.getSimpleName();

    public static final String EXTRA_GAME_ID = "EXTRA_GAME_ID";
    public static final String EXTRA_WITH_ANIMATION = "EXTRA_WITH_ANIMATION";
    public static final String EXTRA_NICKNAME = "EXTRA_NICKNAME";
    public static final String EXTRA_COINS = "EXTRA_COINS";
    public static final String EXTRA_OPPONENT_IMAGE = "EXTRA_OPPONENT_IMAGE";

    @Inject
    public AdsHelper adsHelper;

    @Inject
    public ApiRequests api;

    public GameActivityViewModel viewModel;

    public BaseGameFragment currentFragment;

    public int coins;

    public DiamondLevelBinding binding;

    public String gameId;

    /**
     * Static accessor so helper classes outside this activity can reach the shared layout binding.
     */
    public static DiamondLevelBinding getBinding(GameActivity activity) {
        return activity.binding;
    }

    //Intent that also shows the opponent splash animation
    public static Intent createOpponentIntent(Context context, String gameId, int coins, PublicUser opponent) {
        // Adds the opponent data to the plain game intent and turns on the splash animation; the
        // image extra is null when the opponent has no profile image.
        Intent intent = createIntent(context, gameId, coins);
        intent.putExtra(EXTRA_NICKNAME, opponent.getNickname());
        intent.putExtra(EXTRA_WITH_ANIMATION, true);
        intent.putExtra(EXTRA_OPPONENT_IMAGE, opponent.getProfileImage() != null ? opponent.getProfileImage().getPath() : null);
        return intent;
    }

    //Intent without the opponent animation
    public static Intent createIntent(Context context, String gameId, int coins) {
        Intent intent = new Intent(context, GameActivity.class);
        intent.putExtra(EXTRA_GAME_ID, gameId);
        intent.putExtra(EXTRA_COINS, coins);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the game content out of screenshots and insecure displays while a game
        // runs.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        ((AppComponent) AppServices.component).gameActivityMembersInjector.injectMembers(this);

        adsHelper.loadVideoAd(this);

        adsHelper.loadBanner();
        // Zero resources disable the window transition, so the game screen appears without an
        // entrance animation.
        overridePendingTransition(0, 0);

        // The layout is inflated without a parent and bound before setContentView so the binding
        // wraps the very view hierarchy that is shown.
        View root = getLayoutInflater().inflate(R.layout.activity_game, null, false);
        binding = DataBindingUtil.bind(root);
        setContentView(root);
        viewModel = ViewModelProviders.of(this).get(GameActivityViewModel.class);
        viewModel.getStatusLiveData().observe(this, this::handleGameStatus);

        // A missing coin extra yields 0, which is also what the splash animation and
        // ResultActivity then receive.
        coins = getIntent().getIntExtra(EXTRA_COINS, 0);

        gameId = getIntent().getStringExtra(EXTRA_GAME_ID);

        boolean withAnimation = getIntent().getBooleanExtra(EXTRA_WITH_ANIMATION, false);

        String opponentName = getIntent().getStringExtra(EXTRA_NICKNAME);
        // Both opponent extras are stored even when absent, so a launch through createIntent
        // writes null and clears the previous opponent.
        getSharedPreferences("SETTINGS", MODE_PRIVATE).edit().putString("KEY_LAST_OPPONENT_NAME", opponentName).apply();//save opponent name

        String opponentImageUrl = getIntent().getStringExtra(EXTRA_OPPONENT_IMAGE);
        getSharedPreferences("SETTINGS", MODE_PRIVATE).edit().putString("KEY_LAST_OPPONENT_IMAGE", opponentImageUrl).apply();//save opponent image url

        if (withAnimation) {
            binding.splashAnimation.setVisibility(View.VISIBLE);
            binding.splashAnimation.setCoins(coins);
            binding.splashAnimation.setPlayers(opponentImageUrl, opponentName);
        } else {
            binding.splashAnimation.setVisibility(View.GONE);
        }

        binding.diamondLevelScreen.setOnSecondaryActionClickListener((view) -> {
            viewModel.advanceGame();
        });
        binding.diamondLevelScreen.setOnExtraQuestionClickListener((view) -> viewModel.loadExtraQuestion());
        binding.diamondLevelScreen.setOnShowDiamondsPurchaseScreenClickListener((view) -> {
            startActivityForResult(InAppPurchaseActivity.createIntent(GameActivity.this), 21);
        });

        binding.checkpoint.setVisibility(View.GONE);

        binding.progressLayout.setVisibility(View.VISIBLE);

        // startGame runs only on a fresh launch; on recreation the view model obtained above is
        // retained and LiveData re-delivers its latest status to the new observer.
        if (savedInstanceState == null) {
            viewModel.startGame(gameId);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        viewModel.markRefreshPending();
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.flushRefresh();
    }

    @Override
    public void onBackPressed() {
        showCancelDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 21 is the request code of the diamonds purchase screen started in onCreate; a
        // result for any other request closes the game.
        if (requestCode == 21) {//returned from the diamonds purchase screen
            viewModel.advanceGame();
        } else {
            finish();
        }
    }

    /**
     * Called by the status observer for each GameStatus the view model publishes; each case reads
     * the current GameState from the view model rather than from the status itself.
     */
    public final void handleGameStatus(GameStatus status) {
        switch (status) {
            case SHOW_DIAMOND_SCREEN: {
                GameState gameState = viewModel.getGameState();
                binding.diamondLevelScreen.showLevel(gameState);
            }
            break;
            case END_GAME: {
                // Interstitial is wanted unless the stored registration time (0 when never stored)
                // falls on the same day by AppServices.isSameDay.
                boolean showInterstitial = !AppServices.isSameDay(new Date(getSharedPreferences("SETTINGS", MODE_PRIVATE).getLong("KEY_APP_USER_REGISTRATION_2", 0)));
                // The tournament flag is passed in ResultActivity's isTypeSolo position, so a
                // tournament game opens GameResultFragment and any other opens
                // ChallengeResultFragment; fromHome is always false from here.
                Intent intent = ResultActivity.createIntent(getBaseContext(),
                        viewModel.getGameState().getGameId(),
                        viewModel.getGameState().isTypeTournament(),
                        showInterstitial,
                        coins,false);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
                finish();
            }
            break;
            case SHOW_CHECKPOINT: {
                binding.progressLayout.setVisibility(View.GONE);
                resetGameView();
                showCheckpoint(viewModel.getGameState().getCurrentQuestionDifficulty());
                // The tap hint stays hidden and the FadeInTarget task is posted to run 3000 ms
                // later.
                binding.alertTapText.setVisibility(View.GONE);//Hidden now, the delayed task below runs after 3 seconds
                FadeInTask enableTapTextTask = new FadeInTarget(this);
                binding.alertTapText.postDelayed(enableTapTextTask, 3000);
                binding.checkpoint.setOnClickListener((View v) -> {
                    // The listener removes itself first so a second tap before the question
                    // arrives cannot request another question.
                    binding.checkpoint.setOnClickListener(null);
                    viewModel.loadQuestion();
                    enableTapTextTask.enabled = true;
                });
            }
            break;
            case SHOW_QUESTION: {
                GameState gameState = viewModel.getGameState();
                hideCheckpoint();
                resetGameView();

                // Set the current fragment depending on the type of game
                currentFragment = gameState.isTypeTournament() ? new GameFragment() : new CountdownFragment();

                getSupportFragmentManager().beginTransaction().replace(R.id.container, currentFragment).commit();
            }
            break;
            case ERROR: {
                // A game call failed: the dialog's cancel closes the game.
                showBackendError(null);
            }
            break;
        }
    }

    /**
     * Fills the checkpoint container with a layout chosen by difficulty, shows a banner inside it
     * and fades the checkpoint in over 900 ms.
     */
    public void showCheckpoint(String difficulty) {
        binding.checkpointLayout.removeAllViews();
        View dynamicView;
        // Only "medium" and "hard" select their own layouts; any other value, including null,
        // falls back to the easy layout.
        if ("medium".equals(difficulty)) {
            dynamicView = View.inflate(this, R.layout.checkpoint_medium, null);
        }else if ("hard".equals(difficulty)) {
            dynamicView = View.inflate(this, R.layout.checkpoint_hard, null);
        } else {
            dynamicView = View.inflate(this, R.layout.checkpoint_easy, null);
        }

        binding.checkpointLayout.addView(dynamicView);

        FrameLayout frameLayout = dynamicView.findViewById(R.id.adViewParent);
        adsHelper.showBanner(frameLayout);//show a banner ad inside the checkpoint layout
        AlphaAnimation checkpointAnimation = new AlphaAnimation(0.0f, 1.0f);
        checkpointAnimation.setDuration(900);
        checkpointAnimation.setAnimationListener(new CheckpointFadeInListener(this));
        binding.checkpoint.startAnimation(checkpointAnimation);
    }

    public void hideCheckpoint() {
        binding.checkpoint.setOnClickListener(null);
        binding.progressLayout.setVisibility(View.GONE);
        binding.checkpointLayout.removeAllViews();
        // On the first question the checkpoint is still GONE from onCreate, so the fade-out is
        // skipped and nothing is animated.
        if (binding.checkpoint.getVisibility() != View.GONE) {//Only if the checkpoint is visible
            AlphaAnimation checkpointAnimation = new AlphaAnimation(1.0f, 0.0f);
            checkpointAnimation.setDuration(900);
            checkpointAnimation.setAnimationListener(new CheckpointFadeOutListener(this));
            binding.checkpoint.startAnimation(checkpointAnimation);
        }
    }

    public final void resetGameView() {
        binding.diamondLevelScreen.hideLevel();
    }

    @Override
    public GameActivityViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void showCancelDialog(){
        final AlertDialog.Builder dialogBuilder = AppHelpers.buildMessageDialog(this, R.string.dialog_game_cancel_title, R.string.dialog_game_cancel_message);
        // Yes hands cancellation to the view model; No only closes the dialog and the game
        // continues.
        dialogBuilder.setPositiveButton(R.string.button_yes, (DialogInterface dialog, int which) -> {
            viewModel.cancelGame();
        });
        dialogBuilder.setNegativeButton(R.string.button_no, (DialogInterface dialog, int which) -> {
        });
        dialogBuilder.create().show();
    }


}
