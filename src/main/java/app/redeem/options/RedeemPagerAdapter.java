/*
 * Supplies the redeem pager's pages as fragments. Position 0 is an AllRedeemOptionsFragment given
 * options under "options", and any other position is a RedeemHistoryFragment with empty arguments.
 * Titles follow the same split. getCount returns 1, so the pager asks only for position 0.
 */
package app.redeem.options;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.jalrabex.jalrabex.R;
import com.jalrabex.model.RedeemOptionItem;

import java.util.ArrayList;
import java.util.List;

public class RedeemPagerAdapter extends FragmentStatePagerAdapter {


    public Context context;
    /**
     * Must be set before the pager calls getItem; RedeemFragment.showOptions assigns it before
     * setAdapter.
     */
    public List<RedeemOptionItem> options;

    public RedeemPagerAdapter(Context context,
                              FragmentManager fm) {
        super(fm);
        this.context = context;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Without a context no string resource can be read, so the title is empty.
        if (context == null) {
            return "";
        }

        if (position == 0) {
            return context.getString(R.string.paypal_page_all);
        } else {
            return context.getString(R.string.paypal_page_redeemd);
        }
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            Fragment fragment = new AllRedeemOptionsFragment();
            Bundle args = new Bundle();
            // The cast requires the list to be an ArrayList; the key must match what
            // AllRedeemOptionsFragment reads.
            args.putParcelableArrayList("options", (ArrayList) options);
            fragment.setArguments(args);
            return fragment;
        } else {
            Fragment fragment = new RedeemHistoryFragment();
            fragment.setArguments(new Bundle());
            return fragment;
        }
    }

    @Override
    public int getCount() {
        return 1;
    }
}
