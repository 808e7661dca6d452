// Stand-in for the B4A runtime's ScrollViewWrapper (Core library): a vertical ScrollView around one panel.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/** The inner panel is as tall as its height (set with Initialize or Panel.Height), so the view scrolls over it. */
public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
    private final PanelWrapper panel = new PanelWrapper();

    public void Initialize(BA ba, int height) {
        Context ctx = ba.context;
        ScrollView sv = new ScrollView(ctx);
        BALayout inner = new BALayout(ctx) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                ViewGroup.LayoutParams lp = getLayoutParams();
                if (lp != null && lp.height >= 0)
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        };
        sv.addView(inner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        panel.setObject(inner);
        setObject(sv);
        innerInitialize(ba, "", true);
    }

    public PanelWrapper getPanel() {
        return panel;
    }
}
