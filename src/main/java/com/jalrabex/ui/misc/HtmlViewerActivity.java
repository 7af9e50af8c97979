/*
 * Shows a string resource as formatted HTML under a toolbar title. createIntent puts the title and
 * body resource IDs into the extras; onCreate sets the title from them and passes the same extras
 * to an HtmlViewerFragment as arguments. The fragment looks up the body string and renders it with
 * Html.fromHtml.
 */
package com.jalrabex.ui.misc;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.redeem.BaseActivity;
import app.redeem.RedeemFragment;
import app.core2.Logger2;

import com.jalrabex.jalrabex.R;

public class HtmlViewerActivity extends BaseActivity {

   public static Intent createIntent(Context context) {
      Intent intent = new Intent(context, HtmlViewerActivity.class);
      Bundle args = new Bundle();
      // Resource IDs travel as ints, and the text is looked up only when the view is built.
      args.putInt("title", R.string.settings_toc);
      args.putInt("body", R.string.toc);
      intent.putExtras(args);
      return intent;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_fragment_container_toolbar);
      setupToolbar(com.jalrabex.jalrabex.R.id.toolbar);
      // getExtras is null for an intent without extras, which would throw here, so the activity
      // needs at least the title extra, as createIntent supplies.
      setTitle(getIntent().getExtras().getInt("title"));

      if (savedInstanceState == null) {
         Fragment fragment = new HtmlViewerFragment();
         // Passing the whole extras bundle hands the fragment the body key, and fragment arguments
         // survive recreation.
         fragment.setArguments(getIntent().getExtras());
         FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
         transaction.add(R.id.container, fragment);
         transaction.commit();
      }
   }

   public static class HtmlViewerFragment extends RedeemFragment {
      @Override
      public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
         View view = inflater.inflate(R.layout.fragment_toc, container, false);
         TextView tvToc = (TextView) view.findViewById(R.id.tvToc);
         String content = getString(getArguments().getInt("body"));
         Logger2.logInfo(TAG, content);
         // Html.fromHtml turns the markup into styled text, and tags it does not support are
         // dropped.
         tvToc.setText(Html.fromHtml(content));
         return view;
      }
   }

   @Override
   public boolean shouldShowHomeUp() {
      return true;
   }
}
