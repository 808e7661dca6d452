// Stand-in for the B4A runtime's CanvasWrapper (Core library): only its nested BitmapWrapper is used.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;

public class CanvasWrapper {

    /** An android Bitmap (Common.LoadBitmap makes them). */
    public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
    }
}
