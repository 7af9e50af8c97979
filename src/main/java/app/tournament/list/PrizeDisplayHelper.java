/*
 * Turns a tournament prize into display text, an icon and a colour. Both context and
 * numberFormatter must be set by injection before any method that uses them is called.
 */
package app.tournament.list;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.TextView;

import app.format.IntegerFormatter;

import com.jalrabex.jalrabex.R;
import com.jalrabex.model.Tournament;

public class PrizeDisplayHelper {

    public Context context;
    public IntegerFormatter numberFormatter;

    public void setPrizeText(String customPrize, Tournament.PrizeType prizeType, int value, String material, TextView view) {
        view.setText(formatPrize(customPrize, prizeType, value, material));
    }

    /**
     * Precedence: custom text wins. Otherwise a MATERIAL prize shows the material name, or a fixed
     * fallback string when that is null. Any other type shows the value as a number with negatives
     * clamped, so -5 displays as 0.
     */
    public String formatPrize(String customPrize, Tournament.PrizeType prizeType, int value, String material) {
        // Chose text according to Tournament.prizeType
        return customPrize != null ?
                customPrize
                :
                prizeType == Tournament.PrizeType.MATERIAL ?
                        material == null ? context.getString(R.string.tournament_no_material_prize) : material
                        :
                        numberFormatter.format(Math.max(0, value));
    }

    /**
     * Only a prize with no custom text and a type other than MATERIAL gets an icon: COINS gets the
     * gold coin and every other type the gem. All other cases clear the image.
     */
    public void setPrizeIcon(String customPrize, Tournament.PrizeType type, ImageView iconView) {
        boolean useDefaultIcon = customPrize == null && type != Tournament.PrizeType.MATERIAL;

        if (useDefaultIcon) {
            int icon = type == Tournament.PrizeType.COINS ? R.drawable.coin_gold : R.drawable.icon_gem;
            iconView.setImageDrawable(ContextCompat.getDrawable(context, icon));
            return;
        }

        iconView.setImageDrawable(null);
    }


    /**
     * DIAMONDS are drawn in red and every other type in gold.
     */
    public int getPrizeColor(Tournament.PrizeType type) {
        if (type == Tournament.PrizeType.DIAMONDS) {
            return context.getResources().getColor(R.color.diamond_text_red);
        }
        return context.getResources().getColor(R.color.gold);
    }


}
