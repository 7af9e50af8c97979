/*
 * Shows a tutorial built from three stacked ViewPagers: images, empty pages driven by the page
 * indicator, and titles. Swiping the indicator's pager moves the image and text pagers along
 * through TutorialPageScrollListener, and TutorialPageSelectedListener watches the image pager to
 * relabel the button. The button ends the tutorial through the host's TutorialListener, which is
 * held from attach until detach.
 */
package app.auth;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.TutorialBinding;
import app.redeem.RedeemFragment;

public class TutorialFragment extends RedeemFragment {

	public interface TutorialListener {
		void onTutorialComplete();
	}

	public TutorialListener listener;
	
	public TutorialBinding binding;
	
	public TutorialTextPagerAdapter textPagerAdapter;

	@Override
	public void onAttach(Activity a) {
		super.onAttach(a);
		// Set again in onResume; a host that does not implement TutorialListener fails here with
		// ClassCastException.
		listener = (TutorialListener) getActivity();
	}

	@Override
	public void onDetach() {
		super.onDetach();
		listener = null;
	}

	@Override
	public void onResume() {
		super.onResume();
		listener = (TutorialListener) getActivity();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = TutorialBinding.inflate(inflater, container, false);

		return binding.getRoot();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		setHasOptionsMenu(true);
		textPagerAdapter = new TutorialTextPagerAdapter(getFragmentManager(), getBaseActivity());
		binding.vpTutorialOne.setAdapter(new TutorialImagePagerAdapter(getBaseActivity(), getFragmentManager()));
		binding.vpTutorialThree.setAdapter(textPagerAdapter);
		// Sized by the title count, so the indicator's pager has as many pages as the text pager.
		binding.vpTutorialTwo.setAdapter(new EmptyPagerAdapter(getBaseActivity(), textPagerAdapter.titleResIds.length));
		binding.pageIndicator.setViewPager(binding.vpTutorialTwo);
		binding.button.setOnClickListener(new TutorialNextClickListener(this));
		setHasOptionsMenu(true);
		binding.pageIndicator.setOnPageChangeListener(new TutorialPageScrollListener(this));
		binding.vpTutorialOne.addOnPageChangeListener(new TutorialPageSelectedListener(this));
	}

}
