// Stand-in for AHQuickAction's ActionItem (de.amberhome.quickaction): one entry of a QuickAction bar.
package de.amberhome.quickaction;

import android.graphics.drawable.Drawable;

public class ActionItem {
    int actionId;
    String title;
    Drawable icon;
    boolean selected;
    boolean sticky;

    public void Initialize(int actionId, String title, Drawable icon) {
        this.actionId = actionId;
        this.title = title;
        this.icon = icon;
    }

    /** Shows the item in the selected state. */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /** A sticky item leaves the bar open when tapped. */
    public void setSticky(boolean sticky) {
        this.sticky = sticky;
    }
}
