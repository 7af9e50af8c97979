package app.renderscript;

import android.support.v8.renderscript.RenderScript;

/**
 * A script object: its id and the RenderScript context it belongs to.
 */
public abstract class BaseScript {

    public final long id;
    public final RenderScript renderScript;

    public BaseScript(long id, RenderScript rs) {
        this.id = id;
        this.renderScript = rs;
    }

    public long getId(RenderScript rs) {
        return id;
    }
}
