package com.jalrabex.ui.game;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import app.core2.AppServices;
import app.di.AppComponent;
import app.format.IntegerFormatter;
import app.databinding.GameDiamondsLevelScreenBinding;
import app.quiz.game.GameSession;
import app.core.ui.game.LevelAnimationListener;

import com.jalrabex.jalrabex.R;
import com.jalrabex.model.GameState;
import com.jalrabex.model.QuestionMetas;

import javax.inject.Inject;

/**
 * The level screen that allows a user to spend diamonds
 * for a second chance at a question
 */
public class DiamondLevelScreen extends FrameLayout {
    public GameDiamondsLevelScreenBinding binding;

    //  Listeners
    public OnClickListener extraQuestionClickListener;
    public OnClickListener diamondsPurchaseClickListener;
    public OnClickListener secondaryActionClickListener;

    // The state of the level
    public GameSession levelState;

    @Inject
    public IntegerFormatter diamondFormatter;

    public Context context;


    public DiamondLevelScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflation happens before injection. diamondFormatter is set only by the injector, so it
        // exists once the constructor returns, before any bindLevel call.
        this.binding = GameDiamondsLevelScreenBinding.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE), this, true);
        this.context = context;

        ((AppComponent) AppServices.component).diamondLevelScreenInjector.injectMembers(this);
    }


    /**
     * The listeners are read only inside bindLevel, so setting one after showLevel does not change
     * buttons already bound.
     */
    public void setOnExtraQuestionClickListener(OnClickListener listener) {
        this.extraQuestionClickListener = listener;
    }

    public void setOnSecondaryActionClickListener(OnClickListener listener) {
        this.secondaryActionClickListener = listener;
    }

    /**
     * Sets the listener that is called when the "get more diamonds"
     * button is called
     *
     * @param listener The listener
     */
    public void setOnShowDiamondsPurchaseScreenClickListener(OnClickListener listener) {
        this.diamondsPurchaseClickListener = listener;
    }


    /**
     * Show the level screen with a fade-in animation
     */
    public void showLevel(GameState state) {
        // The screen is hidden before the fade-in, which runs from alpha 0 to 1 over 900 ms.
        binding.scrollView.setVisibility(INVISIBLE);

        Animation alphaAnimation = new AlphaAnimation(0f, 1f);
        alphaAnimation.setDuration(900);
        alphaAnimation.setAnimationListener(new LevelAnimationListener(this));
        binding.scrollView.startAnimation(alphaAnimation);

        // This passes the levelState field, which must be assigned before showLevel because
        // bindLevel dereferences it.
        bindLevel(state, levelState);
    }

    /**
     * Hide the level screen after it has been shown
     */
    public void hideLevel() {
        // GONE also releases the layout space, unlike the INVISIBLE used in showLevel.
        binding.scrollView.setVisibility(GONE);
    }


    /**
     * Bind the level state to the view and show all the necessary amounts/currency
     * @param state The state of the gam
     * @param levelState The state of the last question
     */
    public void bindLevel(GameState state, GameSession levelState) {
        String difficulty = state.getLastQuestionDifficulty();

        String levelText = QuestionMetas.getDifficultyString(getContext(), difficulty).toUpperCase();
        // gameMode fills the first format argument, next to a fixed 4. A value of 4 is treated
        // below as the all-correct case.
        int gameMode = levelState.gameMode;

        binding.descriptionText.setText(context.getString(R.string.game_diamonds_answer_count_text, gameMode, 4, levelText));
        binding.levelText.setText(levelText);

        binding.countText.setText(diamondFormatter.format(levelState.lastResponse.getMetaState().getDiamondAmount()));


        // Show dialog for tournament bonus questions (the first quick action item on screen)
        if (levelState.isTournamentBonusRound()) {
            binding.iconImage.setImageResource(R.drawable.diamonds_extra_question);
            // Set the click listener
            binding.primaryButton.setOnClickListener(extraQuestionClickListener);

            binding.primaryButton.setText(R.string.game_diamonds_action_new_question);
            binding.descriptionTitleText.setText(R.string.game_diamonds_second_chance_title);

            // Set the text
            ImageSpan imageSpan = new ImageSpan(this.context, R.drawable.icon_diamonds);
            String text = this.context.getString(R.string.game_diamonds_action_extra_question_text, levelText);
            // "$$" marks where the diamond icon goes, so the text must contain it with at least
            // one character after. The marker is removed, and the span covers the character that
            // moves into its index. For example, "Pay $$ 5" gives index 4, and in "Pay  5" the
            // span covers the second space.
            int diamondIndexPosition = text.indexOf("$$");
            SpannableString spannableString = new SpannableString(text.replace("$$", ""));
            spannableString.setSpan(imageSpan, diamondIndexPosition, diamondIndexPosition + 1, 0);
            binding.actionText.setText(spannableString);

        }
        // Show dialog for medium level
        else if (levelState.isMediumBonusQuestion(state.getCurrentQuestionDifficulty())) {
            // If neither bonus case matches, the icon, primary button and action text keep
            // whatever a previous bind set.
            binding.iconImage.setImageResource(R.drawable.diamonds_refill);
            binding.primaryButton.setText(R.string.game_diamonds_action_refill);
            binding.primaryButton.setOnClickListener(diamondsPurchaseClickListener);
            binding.actionText.setText(context.getString(R.string.game_diamonds_refill_text, QuestionMetas.getDifficultyString(context, state.getCurrentQuestionDifficulty()).toUpperCase()));

            // All correct question
            if (levelState.gameMode == 4) {
                binding.descriptionTitleText.setText(R.string.game_diamonds_all_correct_title);
                // This replaces the description text set at the top of this method.
                binding.descriptionText.setText(context.getString(R.string.game_diamonds_all_correct_text, levelText));
            }
            else {
                binding.descriptionTitleText.setText(R.string.dialog_quiz_booster_title);
            }
        }

        // The secondary button is wired in every case, including when neither bonus branch
        // matches.
        binding.secondaryButton.setOnClickListener(secondaryActionClickListener);
    }
}
