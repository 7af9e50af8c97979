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
            ChatScreen.getIssueSource(owner.owner).a(ChatScreen.getSuccessHandler(owner.owner), ChatScreen.getFailureHandler(owner.owner), ChatScreen.getRequestTag(owner.owner));
        } catch (JSONException e) {
            Logger2.logError("Helpshift_MessageFrag", "get issues", e);
        }
        // Hands itself to scheduleRefresh whether or not the request above threw a JSONException.
        ChatScreen.scheduleRefresh(owner.owner, this);
    }
}
