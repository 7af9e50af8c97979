package app.renderscript;

import android.support.v8.renderscript.RSIllegalArgumentException;
import android.support.v8.renderscript.RenderScript;

/**
 * Intrinsic blur effect
 */
public class BlurIntrinsic extends IntrinsicEffect {
    /**
     * Constructor
     */
    public BlurIntrinsic(long id, RenderScript rs) {
        super(id, rs);
    }

    /**
     * Set the radius of the blur.
     *
     * @param radius Must be greater than 0 and <= 25.0
     */
    public void setRadius(float radius) {
        // Accepts radii in (0, 25]; zero, negatives and values above 25 throw before reaching the
        // script.
        if(radius <= 0 || radius > 25.0f) {
            throw new RSIllegalArgumentException("Radius out of range (0 < r <= 25).");
        }
        this.renderScript.nScriptSetVarF(getId(this.renderScript),0,radius,enabled);
    }
}
