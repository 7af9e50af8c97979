/*
 * Plays the versus intro before a challenge game. setCoins and setPlayers fill in the stake, the
 * names and the avatars, using the default profile image where no picture exists. setPlayers
 * leaves both avatars invisible. animateIn shows them, slides the two player panels in from
 * opposite edges, shrinks the vs label to size, and sweeps the bet and stake labels across in
 * opposite directions. It then schedules animateOut, which fades the players and the vs label and
 * hides the whole view 1050 ms later.
 */
package com.jalrabex.ui.challenge;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import app.ui.challenge.SplashAnimationCallback;
import app.databinding.ChallengeSplashAnimationViewBinding;
import app.di.AppComponent;
import app.core2.AppServices;
import app.format.IntegerFormatter;

import com.jalrabex.App;
import com.jalrabex.jalrabex.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class ChallengeSplashAnimationView extends FrameLayout {

    public ChallengeSplashAnimationViewBinding binding;

	public IntegerFormatter formatter;
	public Picasso picasso;
	/**
	 * One callback instance is shared by both avatar loads in setPlayers.
	 */
	public Callback target = new SplashAnimationCallback(this);

	public ChallengeSplashAnimationView(Context context, AttributeSet attrs) {
		super(context, attrs);

        // In the layout editor the layout is inflated without binding or injection. binding,
        // formatter and picasso stay null there, so the setters and animations only work at
        // runtime.
        if (isInEditMode()) {
			LayoutInflater.from(getContext()).inflate(R.layout.challenge_splash_animation_view, this);
		} else {
            binding = ChallengeSplashAnimationViewBinding.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE), this, true);
			((AppComponent) AppServices.component).challengeSplashAnimationViewInjector.injectMembers(this);
		}
	}

    public static ChallengeSplashAnimationViewBinding getBinding(ChallengeSplashAnimationView view) {
        return view.binding;
    }

    public int offset = 0;

	public void setCoins(int coin) {
        binding.tvStake.setText(formatter.format(coin));
	}

	public void setPlayers(String opponentImage, String opponentName) {
        // Both avatars are hidden here, and only animateIn makes them visible again.
        binding.ivOpponent.setVisibility(INVISIBLE);
        binding.ivUser.setVisibility(INVISIBLE);

        // An empty URL loads the default image directly. Otherwise the default image only stands
        // as placeholder until the URL loads.
        if (AppServices.isEmpty(opponentImage)) {
			picasso.load(R.drawable.img_profil_default).into(binding.ivOpponent, target);
		} else {
            RequestCreator builder = picasso.load(opponentImage);
			builder.placeholder(R.drawable.img_profil_default);
			builder.into(binding.ivOpponent, target);
		}

		final String userImage = App.instance.getUserPicture();
		if (userImage == null || AppServices.isEmpty(userImage)) {
            picasso.load(R.drawable.img_profil_default).into(binding.ivUser, target);
		} else {
            RequestCreator builder = picasso.load(userImage);
			builder.placeholder(R.drawable.img_profil_default);
            builder.into(binding.ivUser, target);
		}

        binding.tvOpponentName.setText(opponentName);
        binding.tvUserName.setText(App.instance.getUserNickname());
	}

	public void animateIn(final ViewGroup parent, long animationOffset) {
		// The parent must already be laid out. With a width of 0 every slide covers no distance.
		float parentWidth = parent.getWidth();

        binding.ivOpponent.setVisibility(VISIBLE);
        binding.ivUser.setVisibility(VISIBLE);

		final Animation leftSide = new TranslateAnimation(-parentWidth, 0.0f, 0.0f, 0.0f);
		leftSide.setDuration(417);
		leftSide.setStartOffset(animationOffset);

		// The right player layout starts at parentWidth, so it enters from the right edge.
		final Animation rightSide = new TranslateAnimation(parentWidth, 0.0f, 0.0f, 0.0f);
		rightSide.setDuration(417);
		rightSide.setStartOffset(animationOffset);

		// AnimationSet(false) lets each child keep its own interpolator, and each child starts
		// after its own offset within the set.
		AnimationSet betSet = new AnimationSet(false);
		AnimationSet stakeSet = new AnimationSet(false);
		AnimationSet vsSet = new AnimationSet(false);

		// The vs label shrinks from twice its size to normal around its centre, running from
		// offset+208 to offset+416 ms.
		Animation vsAnimation = new ScaleAnimation(2.0f, 1.0f, 2.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		vsAnimation.setDuration(208);
		vsAnimation.setStartOffset(animationOffset + 208);
		vsSet.addAnimation(vsAnimation);

		// With offset 0, the bet label travels from the right edge to -20 px over 0–875 ms, then
		// to +20 px by 1500 ms, then off to the left by 1792 ms. The stake label below mirrors
		// this path.
		Animation betAnimation1 = new TranslateAnimation(parentWidth, -20.0f, 0.0f, 0.0f);
		betAnimation1.setDuration(875);
		betAnimation1.setStartOffset(animationOffset);
		betSet.addAnimation(betAnimation1);
		Animation betAnimation2 = new TranslateAnimation(-20.0f, 20.0f, 0.0f, 0.0f);
		betAnimation2.setStartOffset(animationOffset + 875);
		betAnimation2.setDuration(625);
		betSet.addAnimation(betAnimation2);
		Animation betAnimation3 = new TranslateAnimation(20.0f, -parentWidth, 0.0f, 0.0f);
		betAnimation3.setDuration(292);
		betAnimation3.setStartOffset(animationOffset + 1500);
		betSet.addAnimation(betAnimation3);

		Animation stakeAnimation1 = new TranslateAnimation(-parentWidth, 20.0f, 0.0f, 0.0f);
		stakeAnimation1.setDuration(875);
		stakeAnimation1.setStartOffset(animationOffset);
		stakeSet.addAnimation(stakeAnimation1);
		Animation stakeAnimation2 = new TranslateAnimation(20.0f, -20.0f, 0.0f, 0.0f);
		stakeAnimation2.setStartOffset(animationOffset + 875);
		stakeAnimation2.setDuration(625);
		stakeSet.addAnimation(stakeAnimation2);
		Animation stakeAnimation3 = new TranslateAnimation(-20.0f, parentWidth, 0.0f, 0.0f);
		stakeAnimation3.setDuration(292);
		stakeAnimation3.setStartOffset(animationOffset + 1500);
		stakeSet.addAnimation(stakeAnimation3);

        binding.vgPlayerLeft.startAnimation(leftSide);
        binding.vgPlayerRight.startAnimation(rightSide);
        binding.tvBet.startAnimation(betSet);
        binding.tvStake.startAnimation(stakeSet);
        binding.tvVS.startAnimation(vsSet);

		// The way out starts once the players and the vs text are in, 417 ms after the offset.
		binding.getRoot().postDelayed(() -> animateOut(-parentWidth), animationOffset + 417);
	}

	/**
	 * Times here count from this call. The players fade between 359 and 1050 ms, and the vs label
	 * starts shrinking and fading at 359 ms.
	 */
	public void animateOut(float parentWidth) {
		new TranslateAnimation(0.0f, -parentWidth, 0.0f, 0.0f);
		new TranslateAnimation(0.0f, parentWidth, 0.0f, 0.0f);

		final Animation leftSide = new AlphaAnimation(1.0f, 0.0f);
		final Animation rightSide = new AlphaAnimation(1.0f, 0.0f);

		leftSide.setDuration(691);
		rightSide.setDuration(691);

		leftSide.setStartOffset(359);
		rightSide.setStartOffset(359);

		AnimationSet vsSet = new AnimationSet(false);
		Animation vsAnimation1 = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		vsAnimation1.setDuration(1050);
		vsAnimation1.setStartOffset(359);
		vsSet.addAnimation(vsAnimation1);
		Animation vsAnimation2 = new AlphaAnimation(1.0f, 0.0f);
		vsAnimation2.setDuration(1050);
		vsAnimation2.setStartOffset(359);
		vsAnimation2.setFillEnabled(true);
		vsAnimation2.setFillAfter(true);
		vsSet.addAnimation(vsAnimation2);

        binding.vgPlayerLeft.startAnimation(leftSide);
        binding.vgPlayerRight.startAnimation(rightSide);
        binding.tvVS.startAnimation(vsSet);

        // The root is made visible first so the fade can be seen. It is set GONE at 1050 ms, when
        // the player fades end (359 + 691).
        binding.getRoot().setVisibility(VISIBLE);
		// new Handler() binds to the calling thread's Looper, so this method must run on a thread
		// that has one, such as the main thread.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
                binding.getRoot().setVisibility(GONE);
			}
		}, 1050L);
	}
}
