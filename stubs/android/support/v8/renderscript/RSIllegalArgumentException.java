// Stand-in for android.support.v8.renderscript.RSIllegalArgumentException, which no registry serves.
package android.support.v8.renderscript;

public class RSIllegalArgumentException extends RSRuntimeException {

    public RSIllegalArgumentException(String message) {
        super(message);
    }
}
