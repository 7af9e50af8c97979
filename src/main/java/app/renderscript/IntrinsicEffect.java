/*
 * Base for intrinsic effects built on a native script id, which the constructor rejects when it is
 * 0. bindInput copies an existing allocation's element and type into new native objects and
 * creates a typed allocation from them. Each native create call takes the id returned by the one
 * before it.
 */
package app.renderscript;

import android.support.v8.renderscript.Allocation;
import android.support.v8.renderscript.Element;
import android.support.v8.renderscript.RSRuntimeException;
import android.support.v8.renderscript.RenderScript;
import android.support.v8.renderscript.Type;
import android.util.SparseArray;

public abstract class IntrinsicEffect extends BaseScript {
    public boolean enabled = false;

    /**
     * Constructor
     */
    public IntrinsicEffect(long id, RenderScript rs) {
        super(id, rs);
        // Caches that are created but never kept
        new SparseArray<>();
        new SparseArray<>();
        new SparseArray<>();
        // The check comes after super because a Java constructor must call super first. An id of 0
        // means the native script was not loaded.
        if(id == 0) {
            throw new RSRuntimeException("Loading of ScriptIntrinsic failed.");
        }
    }

    // Creates an allocation matching the input's type and returns its id, or 0 without input
    public long bindInput(Allocation allocation) {
        long inDataID;
        if(allocation != null) {
            Type type = allocation.getType();
            Element element = type.getElement();
            long elementID = this.renderScript.nIncElementCreate(element.getDataType().mID, element.getDataKind().mID, element.mNormalized, element.getVectorSize());
            long typeID = this.renderScript.nIncTypeCreate(elementID, type.getX(), type.getY(), type.getZ(), type.hasMipmaps(), type.hasFaces(), type.getYuv());
            // This is the row size in bytes: a type 100 elements wide with 4-byte elements gives
            // 400.
            int xBytesSize = type.getX() * type.getElement().getBytesSize();
            inDataID = this.renderScript.nIncAllocationCreateTyped(allocation.getID(this.renderScript), typeID, xBytesSize);
        } else {
            inDataID = 0L;
        }
        return inDataID;
    }
}
