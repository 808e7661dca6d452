// Stand-in for AHNavigationDrawer's SlideDrawableWrapper (de.amberhome.navdrawer): the drawer icon that slides with the drawer.
package de.amberhome.navdrawer;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;

import anywheresoftware.b4a.AbsObjectWrapper;

/** getObject() is a Drawable showing the given icon moved left by a third of its width at offset 1. */
public class SlideDrawableWrapper extends AbsObjectWrapper<Drawable> {

    static class SlideDrawable extends DrawableWrapper {
        float offset;

        SlideDrawable(Drawable icon) {
            super(icon);
        }

        @Override
        public void draw(Canvas canvas) {
            int save = canvas.save();
            canvas.translate(-offset * getBounds().width() / 3f, 0);
            super.draw(canvas);
            canvas.restoreToCount(save);
        }
    }

    public void Initialize(Drawable icon) {
        setObject(new SlideDrawable(icon));
    }

    /** 0 = drawer closed, 1 = drawer open. */
    public void setOffset(float offset) {
        SlideDrawable d = (SlideDrawable) getObject();
        d.offset = offset;
        d.invalidateSelf();
    }
}
