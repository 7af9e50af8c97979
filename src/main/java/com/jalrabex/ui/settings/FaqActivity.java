/*
 * Opens a support screen through the SupportProvider instance, picking one view from the intent
 * extras. It first posts a SetCallbackTask carrying an ActivityFinisher on this activity to the
 * support handler, then executes exactly one task: conversations, a FAQ section, a single FAQ, or
 * the full FAQ list. The activity sets no layout of its own.
 */
package com.jalrabex.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.MenuItem;

import app.settings.ActivityFinisher;
import app.attachment.CacheInitializer;
import app.attachment.SetCallbackTask;
import app.support.tasks.ShowConversationsTask;
import app.attachment.ShowFaqSectionTask;
import app.attachment.ShowFaqsTask;
import app.attachment.ShowSingleFaqTask;
import app.support.util.executor.SupportImpl;
import app.support.util.executor.SupportProvider;

import java.util.HashMap;

public class FaqActivity extends AppCompatActivity {

    public CacheInitializer.Callback presenter = new ActivityFinisher(this);

    public static Intent newIntent(Context context) {
        return new Intent(context, FaqActivity.class);
    }

    public static Intent newIntentForSection(Context context, String sectionId) {
        Intent intent = new Intent(context, FaqActivity.class);
        intent.putExtra("sectionID", sectionId);
        return intent;
    }


    public static Intent newIntentForPublication(Context context, String publishId) {
        Intent intent = new Intent(context, FaqActivity.class);
        intent.putExtra("publishID", publishId);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The three options go to the section, single-FAQ and list tasks but not to the
        // conversations task.
        HashMap<String, Object> config = new HashMap<>();
        config.put("enableDefaultFallbackLanguage", false);
        config.put("gotoConversationAfterContactUs", true);
        config.put("showConversationResolutionQuestion", false);

        String publishId = getIntent().getStringExtra("publishID");
        String sectionId = getIntent().getStringExtra("sectionID");

        // None of this class's factory methods sets "conversation", so the value is false unless a
        // caller adds it.
        boolean showConversations = getIntent().getBooleanExtra("conversation", false);

        ((SupportImpl) SupportProvider.instance).handler.post(new SetCallbackTask(presenter));
        // Order sets precedence: an intent with both "sectionID" and "publishID" opens the
        // section, and "conversation" true overrides both.
        if (showConversations) {
            ((SupportImpl) SupportProvider.instance).execute(new ShowConversationsTask(this));
        }
        else if (!TextUtils.isEmpty(sectionId)) {
            ((SupportImpl) SupportProvider.instance).execute(new ShowFaqSectionTask(this, sectionId, config));
        }
        else if (!TextUtils.isEmpty(publishId)) {
            ((SupportImpl) SupportProvider.instance).execute(new ShowSingleFaqTask(this, publishId, config));
        }
        else {
            ((SupportImpl) SupportProvider.instance).execute(new ShowFaqsTask(this, config));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only delegates, so item handling is left entirely to AppCompatActivity.
        return super.onOptionsItemSelected(item);
    }
}
