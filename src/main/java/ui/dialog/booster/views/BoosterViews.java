/*
 * Looks up the five booster dialog views by id once and keeps them as typed fields. A lookup
 * returns null when the id is absent from the given view, and a cast throws ClassCastException
 * when the layout uses a different view type.
 */
package ui.dialog.booster.views;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrabex.jalrabex.R;

public class BoosterViews {
    public final ImageView closeButton;
    public final TextView descriptionText;
    public final FrameLayout videoContainer;
    public final FrameLayout quizBoosterContainer;
    public final TextView purchaseDescription;

    public BoosterViews(View view) {
        closeButton = (ImageView) view.findViewById(R.id.ivClose);
        descriptionText = (TextView) view.findViewById(R.id.tvBoosterDescription);
        videoContainer = (FrameLayout) view.findViewById(R.id.vgVideo);
        quizBoosterContainer = (FrameLayout) view.findViewById(R.id.vgQuizBooster);
        purchaseDescription = (TextView) view.findViewById(R.id.tvPurchaseDescription);
    }
}
