// Stand-in for the support RenderScript type (android.support.v8.renderscript.Type), which no registry
// serves. Only the members the app calls: its element and dimensions.
package android.support.v8.renderscript;

/**
 * Made from its fields directly, unlike the library, whose Type comes from Type.Builder with a
 * context.
 */
public class Type {

    public final Element mElement;
    public final int mDimX;
    public final int mDimY;
    public final int mDimZ;
    public final boolean mDimMipmaps;
    public final boolean mDimFaces;
    public final int mDimYuv;

    public Type(Element element, int dimX, int dimY, int dimZ, boolean mipmaps, boolean faces, int yuv) {
        mElement = element;
        mDimX = dimX;
        mDimY = dimY;
        mDimZ = dimZ;
        mDimMipmaps = mipmaps;
        mDimFaces = faces;
        mDimYuv = yuv;
    }

    public Element getElement() {
        return mElement;
    }

    public int getX() {
        return mDimX;
    }

    public int getY() {
        return mDimY;
    }

    public int getZ() {
        return mDimZ;
    }

    public boolean hasMipmaps() {
        return mDimMipmaps;
    }

    public boolean hasFaces() {
        return mDimFaces;
    }

    public int getYuv() {
        return mDimYuv;
    }
}
