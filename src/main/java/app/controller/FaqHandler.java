package app.controller;

import a.c.g.a.CommonHelpers;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.view.View;

import app.config.IdResources;
import app.conversations.poller.ConversationsPoller;
import app.ui.callback.FaqView;
import app.ui.callback.FlowHandler;
import app.ui.controller.TagCallback;
import app.ui.fragment.FaqFlowFragment;
import app.ui.fragment.ScreenshotOwnerFragment;
import app.ui.fragment.SearchFragment;

import com.helpshift.support.HSApiData;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

import support.util.Logger2;

/**
 * Controller of the FAQ flow: opens sections and questions in the flow's containers and keeps the
 * user's conversations fresh through a poller while the flow is shown.
 */
public class FaqHandler implements FlowHandler, TagCallback, View.OnClickListener {

    /**
     * Seconds between conversation polls.
     */
    public static final int POLL_INTERVAL = 60;

    public final FaqView view;
    public final Bundle arguments;
    public final HSApiData apiData;
    public final ConversationsPoller poller;
    public FragmentManager fragmentManager;
    public boolean initialized;
    /**
     * Opened straight on one question (decomp), so that question gets its own container.
     */
    public final boolean singleQuestion;

    public FaqHandler(FaqView view, Context context, FragmentManager fragmentManager, Bundle arguments) {
        this.view = view;
        this.fragmentManager = fragmentManager;
        this.arguments = arguments != null ? arguments : new Bundle();
        this.singleQuestion = this.arguments.getBoolean("decomp", false);
        this.apiData = new HSApiData(context);
        this.poller = new ConversationsPoller(POLL_INTERVAL, new IssuesHandler(apiData),
                new Handler(Looper.getMainLooper()), apiData);
    }

    /**
     * Shows the questions of the section in the list container, on top of what is there.
     */
    public void showSection(String sectionPublishId) {
        Bundle bundle = new Bundle(arguments);
        bundle.putString("sectionPublishId", sectionPublishId);
        bundle.putInt("support_mode", 2);
        CommonHelpers.replaceFragment(fragmentManager, IdResources.list_fragment_container, ScreenshotOwnerFragment.create(bundle), null, true);
    }

    /**
     * Shows the question: beside the list on large screens, otherwise over it.
     */
    public void showQuestion(String questionPublishId, ArrayList<String> viewedIds) {
        Bundle bundle = new Bundle(arguments);
        bundle.putString("questionPublishId", questionPublishId);
        bundle.putInt("support_mode", 3);
        if (viewedIds != null) {
            bundle.putStringArrayList("viewedIds", viewedIds);
        }
        FaqFlowFragment flowFragment = (FaqFlowFragment) view;
        flowFragment.getParentFlowFragment().flowState.questionSelected = true;
        if (flowFragment.isScreenLarge) {
            CommonHelpers.replaceFragment(fragmentManager, IdResources.details_fragment_container, SearchFragment.create(bundle, 1), null, false);
            flowFragment.updateSelectQuestionView();
        } else {
            CommonHelpers.replaceFragment(fragmentManager, IdResources.list_fragment_container, SearchFragment.create(bundle, 1), null, true);
        }
    }

    @Override
    public void onTagClick(String tag, ArrayList<String> viewedIds) {
        showQuestion(tag, viewedIds);
    }

    /**
     * Contact us: the conversation flow opens over the FAQs with the same options. After a new
     * conversation is reported it opens when the app asked for that (gotoConversationAfterContactUs).
     */
    @Override
    public void onClick(View button) {
        Bundle bundle = new Bundle(arguments);
        bundle.putInt("support_mode", 1);
        bundle.putBoolean("showConvOnReportIssue", arguments.getBoolean("gotoConversationAfterContactUs", false));
        new ConversationLauncher(((FaqFlowFragment) view).getParentFlowFragment()).launch(bundle, true);
    }

    /**
     * Keeps the polled conversations of the user's profile.
     */
    public static class IssuesHandler extends Handler {
        public final HSApiData apiData;

        public IssuesHandler(HSApiData apiData) {
            super(Looper.getMainLooper());
            this.apiData = apiData;
        }

        @Override
        public void handleMessage(Message message) {
            if (message.obj instanceof JSONArray) {
                try {
                    apiData.c_4.storeIssues((JSONArray) message.obj, apiData.g(), true, false);
                } catch (JSONException e) {
                    Logger2.logError("Helpshift_FaqHandler", "Storing polled issues", e);
                }
            }
        }
    }
}
