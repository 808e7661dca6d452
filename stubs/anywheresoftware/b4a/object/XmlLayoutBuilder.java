// Stand-in for the B4A XmlLayoutBuilder library (anywheresoftware.b4a.object): the app's resources by name.
package anywheresoftware.b4a.object;

import android.content.Context;

import anywheresoftware.b4a.BA;

public class XmlLayoutBuilder {

    /** The drawable resource of the app named name (throws Resources.NotFoundException when there is none). */
    public Object GetDrawable(String name) {
        Context ctx = BA.applicationContext;
        int id = ctx.getResources().getIdentifier(name, "drawable", ctx.getPackageName());
        return ctx.getResources().getDrawable(id, ctx.getTheme());
    }
}
