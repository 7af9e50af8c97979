/*
 * Asks the fragment's issue source to fetch issues with the fragment's success handler, failure
 * handler and request tag, then hands itself to MessageFragment.scheduleRefresh.
 */
package app.attachment;

import org.json.JSONException;

import support.util.Logger2;

public class IssuesFetchTask implements Runnable {

    public final LooperThread owner;

    public IssuesFetchTask(LooperThread caller) {
        owner = caller;
    }

    @Override
    public void run() {
        try {
            MessageFragment.getIssueSource(owner.owner).a(MessageFragment.getSuccessHandler(owner.owner), MessageFragment.getFailureHandler(owner.owner), MessageFragment.getRequestTag(owner.owner));
        } catch (JSONException e) {
            Logger2.logError("Helpshift_MessageFrag", "get issues", e);
        }
        // This runs even when the fetch throws JSONException, so rescheduling is not skipped.
        MessageFragment.scheduleRefresh(owner.owner, this);
    }
}
