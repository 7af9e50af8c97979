// Stand-in for the Helpshift SDK's campaign host type, which no registry serves. It has no members;
// CampaignHostFragment is one.
package app.inbox.host;

public interface HostContract {
}
