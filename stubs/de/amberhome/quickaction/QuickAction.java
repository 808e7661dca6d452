// Stand-in for AHQuickAction's QuickAction (de.amberhome.quickaction): a popup bar of action items shown at a view.
package de.amberhome.quickaction;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

/**
 * A tap on an item raises <event>_Click(position As Int, actionId As Int) and closes the bar unless
 * the item is sticky; closing raises <event>_Dismiss.
 */
public class QuickAction {
    private BA ba;
    private String eventName;
    private boolean animateTrack;
    private final ArrayList<ActionItem> items = new ArrayList<ActionItem>();
    private PopupWindow window;

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
    }

    /** Slides the row of items in when the bar opens. */
    public void setAnimateTrack(boolean animate) {
        animateTrack = animate;
    }

    public void AddActionItem(ActionItem item) {
        items.add(item);
    }

    /** Opens the bar under the anchor (above it when there is no room below), centred on it. */
    public void Show(View anchor) {
        Context ctx = anchor.getContext();
        float dp = ctx.getResources().getDisplayMetrics().density;
        LinearLayout track = new LinearLayout(ctx);
        track.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < items.size(); i++)
            track.addView(itemView(ctx, i, dp));
        HorizontalScrollView scroll = new HorizontalScrollView(ctx);
        scroll.addView(track);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xF0303030);
        bg.setCornerRadius(6 * dp);
        scroll.setBackground(bg);
        final PopupWindow w = new PopupWindow(scroll, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        w.setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
        w.setOutsideTouchable(true);
        w.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                ba.raiseEvent(QuickAction.this, eventName + "_dismiss");
            }
        });
        window = w;
        scroll.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        w.showAsDropDown(anchor, (anchor.getWidth() - scroll.getMeasuredWidth()) / 2, 0);
        if (animateTrack) {
            TranslateAnimation a = new TranslateAnimation(-scroll.getMeasuredWidth(), 0, 0, 0);
            a.setDuration(250);
            track.startAnimation(a);
        }
    }

    private View itemView(Context ctx, final int position, float dp) {
        final ActionItem item = items.get(position);
        LinearLayout v = new LinearLayout(ctx);
        v.setOrientation(LinearLayout.VERTICAL);
        v.setGravity(Gravity.CENTER);
        int pad = (int) (10 * dp);
        v.setPadding(pad, pad, pad, pad);
        if (item.icon != null) {
            ImageView img = new ImageView(ctx);
            img.setImageDrawable(item.icon);
            v.addView(img, new LinearLayout.LayoutParams((int) (32 * dp), (int) (32 * dp)));
        }
        TextView t = new TextView(ctx);
        t.setText(item.title);
        t.setTextColor(Color.WHITE);
        t.setGravity(Gravity.CENTER);
        v.addView(t);
        v.setSelected(item.selected);
        v.setClickable(true);
        v.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ba.raiseEvent(QuickAction.this, eventName + "_click", position, item.actionId);
                if (!item.sticky && window != null)
                    window.dismiss();
            }
        });
        return v;
    }
}
