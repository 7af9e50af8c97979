// Stand-in for the AdColony SDK's GL renderer, which no registry serves. The SDK's script engine that drew
// the frames is not rebuilt: each frame is cleared to transparent (or black when the view is opaque).
package ads.messages;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class RenderItemRenderer implements GLSurfaceView.Renderer {

    public final RenderItem view;
    public final boolean active;
    public final String adSessionId;

    public RenderItemRenderer(RenderItem view, boolean active, String adSessionId) {
        this.view = view;
        this.active = active;
        this.adSessionId = adSessionId;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        GLES20.glClearColor(0f, 0f, 0f, view.transparent ? 0f : 1f);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
    }
}
