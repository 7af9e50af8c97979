/*
 * Drives the countdown variant of the game screen: a header showing the opponent, a large seconds
 * counter and no jokers. Each timer tick may schedule the bonus round, slides the answer cards in
 * once so they land when 10 s remain, and recolours the counter by the rounded seconds left. It
 * works on the bonusRoundScheduled, answersScheduled and binding state it inherits.
 */
package app.quiz.game;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.jalrabex.jalrabex.R;

public class CountdownFragment extends BaseGameFragment {

    private static final String TAG = CountdownFragment.class.getSimpleName();

    @Override
    public void setupViews() {
        binding.tvCountDown.setVisibility(View.VISIBLE);
    }

    @Override
    public void setupHeader() {
        binding.challengeQuestionHeaderView.setVisibility(View.VISIBLE);
        binding.soloGameQuestionHeaderView.setVisibility(View.GONE);

        binding.challengeQuestionHeaderView.setOnCloseListener(v -> {
            gameListener.showCancelDialog();
        });

        // The opponent picture comes from the "SETTINGS" preferences and is null when nothing was
        // stored under that key.
        SharedPreferences preferences = getBaseActivity().getSharedPreferences("SETTINGS", Context.MODE_PRIVATE);
        String image = preferences.getString("KEY_LAST_OPPONENT_IMAGE", null);
        binding.challengeQuestionHeaderView.setOpponent(image);
    }

    /**
     * Left empty, so showing the answers starts nothing further on this screen.
     */
    @Override
    public void onAnswersShown() {
    }

    @Override
    public void onTimerTick(long millisLeft) {
        if (!bonusRoundScheduled) {
            long timeForBonusRound = 12 * 1000;
            // Both values are offsets from now: with 20000 ms left they are 8000 and 7650.
            scheduleBonusRound(millisLeft - timeForBonusRound, millisLeft - timeForBonusRound - 350);
        }

        if (!answersScheduled) {
            // Cards start sliding at 10350 ms left and land at 10000 ms left. With 15000 ms left:
            // delay 4650, duration 350. With 10200 ms left: delay 0, duration 200. With 9800 ms
            // left the duration is -200 and the cards appear at once.
            long startDelay = millisLeft - 10350;
            long duration = millisLeft - 10000 - Math.max(0, startDelay);
            // Set before either branch so later ticks never schedule the cards again.
            answersScheduled = true;

            if (duration <= 0) {
                binding.layoutAnswerCards.setVisibility(View.VISIBLE);
                onAnswersShown();
            } else {
                binding.layoutAnswerCards.setVisibility(View.INVISIBLE);
                ObjectAnimator leftAnimator = ObjectAnimator.ofFloat(binding.layoutAnswerCards, "translationX", 1400, 0);
                leftAnimator.setDuration(duration);
                leftAnimator.setStartDelay(Math.max(0, startDelay));
                leftAnimator.addListener(new SlideInListener(this));
                leftAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                leftAnimator.start();
            }
        }

        long intervalLength = 1000;
        long lastSecondsUp = millisLeft % intervalLength;
        // Rounds to the nearest second, half up: 2600 ms gives 2 with remainder 600, raised to 3;
        // 2400 ms stays 2.
        int seconds = (int) (millisLeft - lastSecondsUp) / (int) intervalLength;

        if (lastSecondsUp >= 500) {
            seconds = seconds + 1;
        }

        // Bands: 0 or less shows a blank counter, 1-3 red and pulsing, 4-6 yellow, above 6 green.
        if (seconds <= 0) {
            binding.tvCountDown.setText("");
            binding.tvCountDown.setBackgroundResource(R.drawable.countdown_sad);
        } else if (seconds <= 3) {
            binding.tvCountDown.setText(String.valueOf(seconds));
            binding.tvCountDown.setBackgroundResource(R.drawable.countdown_red);
            // Loading the animation needs the activity, so the pulse is skipped when there is
            // none.
            if (getBaseActivity() != null) {
                Animation pulsating = AnimationUtils.loadAnimation(getBaseActivity(), R.anim.pulsate);
                binding.tvCountDown.startAnimation(pulsating);
            }
        } else if (seconds <= 6) {
            binding.tvCountDown.setText(String.valueOf(seconds));
            binding.tvCountDown.setBackgroundResource(R.drawable.countdown_yellow);
        } else {
            binding.tvCountDown.setText(String.valueOf(seconds));
            binding.tvCountDown.setBackgroundResource(R.drawable.countdown_green);
        }
    }
}
