/*
 * Marker type for the redeem screen with no methods; RedeemFragment implements it and is cast to
 * by the presenter and callback.
 */
package app.ui.redeem;

public interface RedeemView {
}
