package app.quiz.game;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import app.core2.AppServices;
import app.databinding.FragmentQuestionBinding;
import app.redeem.RedeemFragment;

import com.jalrabex.api.ApiRequests;
import com.jalrabex.model.Category;
import com.jalrabex.model.GameResponse;
import com.jalrabex.ui.game.custom.AnswerButton;
import com.jalrabex.ui.game.viewmodel.GameActivityViewModel;
import com.jalrabex.ui.game.viewmodel.GameStatus;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * One question of a running game. GameActivity puts a new screen in place for every question of
 * session.lastResponse. The screen follows the view model: each timer value goes to onTimerTick,
 * a sent answer locks the buttons, and the server's reply shows the result before the game moves
 * on. GameFragment adds the score header and the jokers, CountdownFragment the opponent header and
 * the countdown.
 */
public abstract class BaseGameFragment extends RedeemFragment {

    /**
     * Implemented by the activity that hosts the question screens.
     */
    public interface StepListener {
        GameActivityViewModel getViewModel();

        void showCancelDialog();
    }

    public ApiRequests api;
    public Picasso picasso;
    public GameSession session;

    public FragmentQuestionBinding binding;
    public GameActivityViewModel viewModel;
    public StepListener gameListener;

    public String gameId;
    /**
     * Index of the shown question in the game, as the answer and joker requests send it.
     */
    public int answerIndex;

    /**
     * The four answer buttons in display order: position i shows shuffled answer i.
     */
    public ArrayList<AnswerButton> answerButtons = new ArrayList<>();

    public boolean answersScheduled;
    public boolean bonusRoundScheduled;

    public final Handler handler = new Handler();

    public abstract void setupViews();

    public abstract void setupHeader();

    public abstract void onAnswersShown();

    public abstract void onTimerTick(long millisLeft);

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        gameListener = (StepListener) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = gameListener.getViewModel();
        // The view model and the screens share the one session, which holds the loaded question.
        session = viewModel.gameManager;
        picasso = AppServices.getPicasso(getContext());
        gameId = session.getGameState().getGameId();
        answerIndex = session.getGameState().getCurrentQuestionIndex();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentQuestionBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        answerButtons.clear();
        answerButtons.add(binding.btn0);
        answerButtons.add(binding.btn1);
        answerButtons.add(binding.btn2);
        answerButtons.add(binding.btn3);

        setupHeader();
        setupViews();
        showQuestion();

        // Both values are kept by the live data, so the screen starts with the current timer.
        viewModel.getStatusLiveData().observe(this, this::onStatusChanged);
        viewModel.getTimerLiveData().observe(this, this::onTimerChanged);
    }

    public final void showQuestion() {
        GameResponse response = session.lastResponse;
        binding.tvQuestion.setText(response.getQuestionText());

        Category category = response.getCategory();
        if (category != null) {
            binding.tvQuestionCategory.setText(category.getName());
            picasso.load(category.getIconUrl()).into(binding.ivQuestionCategory);
        }

        refreshAnswers();

        for (int i = 0; i < answerButtons.size(); i++) {
            final int position = i;
            answerButtons.get(i).setOnClickListener(v ->
                    viewModel.submitAnswer(session.answerOrder.getOriginalIndex(position), answerIndex));
        }
    }

    /**
     * Writes the answer texts in their shuffled order, for example again after a joker changed
     * them.
     */
    public void refreshAnswers() {
        ArrayList<AnswerOrder.AnswerEntry> answers = session.answerOrder.shuffledAnswers;
        for (int i = 0; i < answerButtons.size() && i < answers.size(); i++) {
            answerButtons.get(i).setText(answers.get(i).text);
        }
    }

    /**
     * Null for a position no button holds, such as -1.
     */
    public AnswerButton getAnswerButton(int position) {
        if (position < 0 || position >= answerButtons.size()) {
            return null;
        }
        return answerButtons.get(position);
    }

    public final void onStatusChanged(GameStatus status) {
        if (status == GameStatus.ANSWER_QUESTION) {
            lockAnswers();
        } else if (status == GameStatus.SHOW_CORRECT_ANSWER) {
            showAnswerResult();
        }
    }

    public final void onTimerChanged(Long millisLeft) {
        if (millisLeft != null) {
            onTimerTick(millisLeft);
        }
    }

    /**
     * The question slides in from the right so that it is in place at endDelay ms; the slide
     * starts after startDelay ms. A slide that would end before it starts is skipped.
     */
    public void scheduleBonusRound(long endDelay, long startDelay) {
        bonusRoundScheduled = true;
        long duration = endDelay - Math.max(0, startDelay);
        if (duration <= 0) {
            return;
        }
        binding.vgQuestionContainer.setTranslationX(1400);
        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.vgQuestionContainer, "translationX", 1400, 0);
        animator.setDuration(duration);
        animator.setStartDelay(Math.max(0, startDelay));
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();
    }

    /**
     * Timer values stop reaching the screen, and the buttons take no more taps.
     */
    public void lockAnswers() {
        viewModel.getTimerLiveData().removeObservers(this);
        for (AnswerButton button : answerButtons) {
            button.setOnClickListener(null);
            button.setClickable(false);
        }
    }

    /**
     * Marks the chosen and the right answer, then moves on to the next step after 2500 ms.
     */
    public void showAnswerResult() {
        GameResponse lastResponse = session.lastResponse;
        AnswerButton chosenButton = getAnswerButton(session.answerOrder.getShuffledPosition(lastResponse.getChosenAnswer()));
        AnswerButton correctButton = getAnswerButton(session.answerOrder.getShuffledPosition(lastResponse.getCorrectAnswer()));

        if (!lastResponse.wasAnswerCorrect() && chosenButton != null) {
            chosenButton.markWrong();
        }
        if (correctButton != null) {
            correctButton.markCorrect();
        }

        handler.postDelayed(this::showNextQuestion, 2500);
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    /**
     * The view model decides what follows: a question, a checkpoint, a diamond screen or the end.
     */
    public void showNextQuestion() {
        viewModel.advanceGame();
    }
}
