// Stand-in for the support RenderScript context (android.support.v8.renderscript.RenderScript), which no
// registry serves. Only the members the app's app.renderscript classes call: the "incremental support"
// object calls, which here hand out ids for in-memory records and keep script variables by id and slot.
package android.support.v8.renderscript;

import java.util.HashMap;
import java.util.Map;

public class RenderScript {

    private long nextId = 1;

    /** Each id handed out, with what it was made from. */
    public final Map<Long, Object[]> objects = new HashMap<>();

    /** Float script variables, keyed "scriptId:slot". */
    public final Map<String, Float> scriptVarsF = new HashMap<>();

    private synchronized long record(Object... parts) {
        long id = nextId++;
        objects.put(id, parts);
        return id;
    }

    public long nIncElementCreate(long dataType, long dataKind, boolean normalized, int vectorSize) {
        return record("element", dataType, dataKind, normalized, vectorSize);
    }

    public long nIncTypeCreate(long elementId, int dimX, int dimY, int dimZ, boolean mipmaps, boolean faces, int yuv) {
        return record("type", elementId, dimX, dimY, dimZ, mipmaps, faces, yuv);
    }

    public long nIncAllocationCreateTyped(long allocationId, long typeId, int xBytesSize) {
        return record("allocation", allocationId, typeId, xBytesSize);
    }

    public synchronized void nScriptSetVarF(long scriptId, int slot, float value, boolean useIncSupp) {
        scriptVarsF.put(scriptId + ":" + slot, value);
    }
}
