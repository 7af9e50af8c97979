package app.ui.contract;

/**
 * The controller behind a support screen.
 */
public interface Presenter {
}
