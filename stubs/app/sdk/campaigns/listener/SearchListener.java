// Stand-in for the Helpshift SDK's campaign search listener type, which no registry serves. It has no
// members; InboxSearchHandler is one.
package app.sdk.campaigns.listener;

public interface SearchListener {
}
