/*
 * Shows a conversation's publish id with a tinted copy button. A tap copies the id through
 * copyToClipboard, and a long press shows a tooltip toast. onStart logs the analytics event "ii"
 * only when changingConfigs is false, and onResume sends the header string through sendTag. The
 * fragment arguments must not be null, because onViewCreated reads them directly.
 */
package app.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import app.attachment.Analytics;
import app.config.ColorResources;
import app.config.IdResources;
import app.config.LayoutIds;
import app.config.StringResources;
import support.util.Logger2;

public class ConversationInfoFragment extends BaseFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(LayoutIds.hs__conversation_info, container, false);
	}

	@Override
	public void onResume() {
		super.onResume();
		String conversationInfoHeader = getString(StringResources.hs__conversation_info_header);
		sendTag(conversationInfoHeader);
	}

	@Override
	public void onStart() {
		super.onStart();
		addClassTag();

		// Because of this guard, a start while changingConfigs is true logs nothing, so each real
		// visit logs the event once.
		if (!changingConfigs) {
			Analytics.logEvent("ii", null);
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		removeClassTag();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		Bundle args = getArguments();
		args.getString("issue_id");
		String issuePublishId = args.getString("issue_publish_id");
		TextView publishIdView = (TextView) view.findViewById(IdResources.issue_publish_id);
		ImageButton copyButton = (ImageButton) view.findViewById(IdResources.issue_id_copy_btn);
		Context context = getContext();
		Logger2.tintDrawable(context, copyButton.getDrawable(), ColorResources.colorAccent);
		// When the id is blank, the text view keeps its layout text, and the copy listener still
		// receives that blank or null id.
		if (!Logger2.isBlank(issuePublishId)) {
			publishIdView.setText(getString(
				StringResources.hs__conversation_info_id_format,
				issuePublishId
			));
		}

		copyButton.setOnClickListener(new app.ui.fragment.CopyIdClickListener(this, issuePublishId));
		copyButton.setOnLongClickListener(new CopyIdLongClickListener(this, copyButton));
	}
}
