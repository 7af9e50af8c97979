/*
 * Marker type for the redeem presenter with no methods, so callers cast to RedeemPresenterImpl to
 * call redeem.
 */
package app.ui.redeem;

public interface RedeemPresenter {
}
