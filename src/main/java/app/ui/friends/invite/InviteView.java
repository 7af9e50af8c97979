/*
 * Empty interface with no methods; InviteFragment implements it.
 */
package app.ui.friends.invite;

public interface InviteView {

}
