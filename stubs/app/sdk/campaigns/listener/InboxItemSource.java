// Stand-in for the Helpshift SDK's campaign detail source type, which no registry serves. It has no
// members; InboxItemViewModel is one.
package app.sdk.campaigns.listener;

public interface InboxItemSource {
}
