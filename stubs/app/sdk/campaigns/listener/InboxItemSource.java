// Stand-in for the Helpshift SDK's campaign detail source type, which no registry serves. It has no
// members; InboxItemViewModel is one, and as such it listens to a campaign's PropertyObserver.
package app.sdk.campaigns.listener;

public interface InboxItemSource extends PropertyChangeListener {
}
