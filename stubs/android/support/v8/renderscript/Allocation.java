// Stand-in for the support RenderScript allocation (android.support.v8.renderscript.Allocation), which no
// registry serves. Only the members the app calls: its type and its id.
package android.support.v8.renderscript;

public class Allocation {

    public final long mID;
    public final Type mType;

    public Allocation(long id, Type type) {
        mID = id;
        mType = type;
    }

    public Type getType() {
        return mType;
    }

    public long getID(RenderScript rs) {
        return mID;
    }
}
