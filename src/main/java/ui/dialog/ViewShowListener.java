package ui.dialog;

import android.view.View;

/**
 * Makes a view visible from {@link #c()}; the other callbacks do nothing.
 */
public final class ViewShowListener implements f.a.a.b_2.a_2 {
    public final View view;

    public ViewShowListener(View view) {
        this.view = view;
    }

    @Override public void a() {
    }

    @Override public void c() {
        // Only shows the view; nothing in this listener hides it again.
        view.setVisibility(View.VISIBLE);
    }

    @Override public void b() {
    }

    @Override public void d() {
    }
}
