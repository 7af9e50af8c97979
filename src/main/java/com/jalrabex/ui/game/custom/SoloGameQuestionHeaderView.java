/*
 * The header of a solo game question. It shows either the remaining time or, after an answer, the
 * points gained in the same spot, plus the total points and diamond count. Its timer is the
 * embedded SoloGameProgressBar: startTimer starts it and cancelTimer stops it. timerStarted only
 * records that startTimer has been called.
 */
package com.jalrabex.ui.game.custom;

import android.databinding.DataBindingUtil;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.databinding.SoloGameResultViewBinding;

import com.jalrabex.jalrabex.R;

import java.text.NumberFormat;

public class SoloGameQuestionHeaderView extends FrameLayout {

    private static final String TAG = SoloGameQuestionHeaderView.class.getSimpleName();

    public Context context;

    public boolean timerStarted;
    public SoloGameResultViewBinding binding;

    public SoloGameQuestionHeaderView(Context context) {
        super(context);
        this.context = context;
        inflateLayout();
    }

    public SoloGameQuestionHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflateLayout();
    }

    public final void inflateLayout() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.question_solo_game_header_view, this, true);
        // 10000 is the full scale of SoloGameProgressBar, so the bar starts full.
        binding.progressBar.setProgress(10000.0F);
    }

    public boolean isTimerStarted() {
        return timerStarted;
    }

    /**
     * timerStarted keeps its value after this call.
     */
    public void cancelTimer() {
        binding.progressBar.stopAnimator();
    }

    public void setAnswerPoint(final int pointPer) {
        // The gained points replace the remaining time in the same spot; setRemainingTime swaps
        // them back.
        binding.tvRemainingTime.setVisibility(INVISIBLE);
        binding.vgPointGained.setVisibility(VISIBLE);
        binding.tvPointGainedValue.setText(context.getString(R.string.game_question_point_gained_value, String.valueOf(pointPer)));
    }

    public void setDiamondsCount(final long diamondsCount) {
        // Grouped by the default locale, so 12345 reads as 12,345 in an English one.
        final String formattedDiamondsCount = NumberFormat.getIntegerInstance().format(diamondsCount);
        binding.tvActionDiamonds.setText(formattedDiamondsCount);
    }

    public void setOnCloseListener(OnClickListener onClickListener) {
        binding.btnClose.setOnClickListener(onClickListener);
    }

    public void setRemainingTime(final int seconds) {
        // A negative value only hides the time text and leaves the points group as it was.
        if (seconds >= 0) {
            binding.tvRemainingTime.setText(context.getString(R.string.game_question_remaining_time, String.valueOf(seconds)));
            binding.tvRemainingTime.setVisibility(VISIBLE);
            binding.vgPointGained.setVisibility(INVISIBLE);
        } else {
            binding.tvRemainingTime.setVisibility(INVISIBLE);
        }
    }

    public void setTotalPoint(final int totalPoint) {
        binding.pointCountValue.setText(String.valueOf(totalPoint));
    }

    public void startTimer(final long timeMs, final long totalTimeMs) {
        binding.progressBar.startAnimation(timeMs, totalTimeMs);
        this.timerStarted = true;
    }
}
