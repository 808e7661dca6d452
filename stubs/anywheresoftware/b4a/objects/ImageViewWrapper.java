// Stand-in for the B4A runtime's ImageViewWrapper (Core library): an ImageView.
package anywheresoftware.b4a.objects;

import android.widget.ImageView;

import anywheresoftware.b4a.BA;

public class ImageViewWrapper extends ViewWrapper<ImageView> {

    @Override
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        if (!keepOldObject || !IsInitialized())
            setObject(new ImageView(ba.context));
        super.innerInitialize(ba, eventName, true);
    }
}
