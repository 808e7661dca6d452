// Stand-in for agraham's OpenGL library (anywheresoftware.b4a.agraham.opengl): GL10 calls and a GLSurfaceView.
package anywheresoftware.b4a.agraham.opengl;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

/** The GL10 of a surface; valid on the rendering thread while its event runs. */
public class GLWrapper {
    private GL10 gl;

    public String glGetString(int name) {
        return gl.glGetString(name);
    }

    /**
     * A GLSurfaceView (OpenGL ES 1) whose renderer raises <event>_surfacecreated(GLWrapper) on the
     * rendering thread when the GL surface exists (so the GL calls of the handler run there).
     */
    public static class GLSurfaceViewWrapper extends ViewWrapper<GLSurfaceView> {

        /** renderMode: GLSurfaceView.RENDERMODE_WHEN_DIRTY (0) or RENDERMODE_CONTINUOUSLY (1). */
        public void Initialize(final BA ba, int renderMode, String eventName) {
            final String ev = eventName.toLowerCase(BA.cul);
            GLSurfaceView v = new GLSurfaceView(ba.context);
            v.setRenderer(new GLSurfaceView.Renderer() {
                public void onSurfaceCreated(GL10 gl, EGLConfig config) {
                    GLWrapper w = new GLWrapper();
                    w.gl = gl;
                    ba.raiseEvent(GLSurfaceViewWrapper.this, ev + "_surfacecreated", w);
                }

                public void onSurfaceChanged(GL10 gl, int width, int height) {
                }

                public void onDrawFrame(GL10 gl) {
                }
            });
            v.setRenderMode(renderMode);
            setObject(v);
            innerInitialize(ba, ev, true);
        }
    }
}
