/*
 * Method-less interface; the search handler stores these and casts them to CampaignView.
 */
package app.inbox.listener;

public interface ItemListener {
}
