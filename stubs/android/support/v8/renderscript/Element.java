// Stand-in for the support RenderScript element (android.support.v8.renderscript.Element), which no registry
// serves. Only the members the app calls: data type and kind (with their ids), normalisation, vector size
// and size in bytes.
package android.support.v8.renderscript;

public class Element {

    public enum DataType {
        FLOAT_32(2, 4), UNSIGNED_8(8, 1);

        public final int mID;
        public final int mSize;

        DataType(int id, int size) {
            mID = id;
            mSize = size;
        }
    }

    public enum DataKind {
        USER(0), PIXEL_RGBA(11);

        public final int mID;

        DataKind(int id) {
            mID = id;
        }
    }

    public final DataType mType;
    public final DataKind mKind;
    public final boolean mNormalized;
    public final int mVectorSize;

    public Element(DataType type, DataKind kind, boolean normalized, int vectorSize) {
        mType = type;
        mKind = kind;
        mNormalized = normalized;
        mVectorSize = vectorSize;
    }

    public DataType getDataType() {
        return mType;
    }

    public DataKind getDataKind() {
        return mKind;
    }

    public int getVectorSize() {
        return mVectorSize;
    }

    public int getBytesSize() {
        return mType.mSize * mVectorSize;
    }
}
