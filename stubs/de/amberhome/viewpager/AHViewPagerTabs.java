// Stand-in for AHViewPager's AHViewPagerTabs (de.amberhome.viewpager): a scrollable strip of page titles for an AHViewPager.
package de.amberhome.viewpager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

/**
 * One tab per page title; the current page's tab has TextColorCenter and a LineHeight-thick
 * LineColorCenter bar under it that follows the swipe. A tap on a tab goes to its page.
 */
public class AHViewPagerTabs extends ViewWrapper<HorizontalScrollView> {
    private ViewPager pager;
    private Strip strip;
    private int textColor = Color.LTGRAY, textColorCenter = Color.WHITE, pressedColor = Color.DKGRAY;
    private float textSize = 14;
    private int padL, padT, padR, padB;

    /** The row of tabs; draws the bar under the current one. */
    static class Strip extends LinearLayout {
        final Paint paint = new Paint();
        int lineHeight;
        int position;
        float offset;

        Strip(Context c) {
            super(c);
            setWillNotDraw(false);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (getChildCount() == 0 || position >= getChildCount())
                return;
            View tab = getChildAt(position);
            float left = tab.getLeft(), right = tab.getRight();
            if (offset > 0 && position + 1 < getChildCount()) {
                View next = getChildAt(position + 1);
                left += (next.getLeft() - left) * offset;
                right += (next.getRight() - right) * offset;
            }
            canvas.drawRect(left, getHeight() - lineHeight, right, getHeight(), paint);
        }
    }

    public void Initialize(BA ba, AHViewPager viewPager) {
        Context ctx = ba.context;
        pager = viewPager.getObject();
        HorizontalScrollView scroll = new HorizontalScrollView(ctx);
        scroll.setHorizontalScrollBarEnabled(false);
        strip = new Strip(ctx);
        strip.paint.setColor(Color.WHITE);
        strip.lineHeight = (int) (3 * ctx.getResources().getDisplayMetrics().density);
        padL = padR = (int) (12 * ctx.getResources().getDisplayMetrics().density);
        scroll.addView(strip, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setObject(scroll);
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(ctx);
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            final int page = i;
            tab.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    pager.setCurrentItem(page, true);
                }
            });
            strip.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        strip.position = pager.getCurrentItem();
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int pixels) {
                strip.position = position;
                strip.offset = offset;
                strip.invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                strip.position = position;
                strip.offset = 0;
                applyStyle();
                View tab = strip.getChildAt(position);
                getObject().smoothScrollTo(tab.getLeft() + tab.getWidth() / 2 - getObject().getWidth() / 2, 0);
            }
        });
        applyStyle();
    }

    private void applyStyle() {
        for (int i = 0; i < strip.getChildCount(); i++) {
            TextView tab = (TextView) strip.getChildAt(i);
            tab.setTextColor(i == pager.getCurrentItem() ? textColorCenter : textColor);
            tab.setTextSize(textSize);
            tab.setPadding(padL, padT, padR, padB);
            StateListDrawable bg = new StateListDrawable();
            bg.addState(new int[] {android.R.attr.state_pressed}, new ColorDrawable(pressedColor));
            tab.setBackground(bg);
        }
        strip.invalidate();
    }

    /** Background colour of the strip. */
    public void setColor(int color) {
        getObject().setBackgroundColor(color);
    }

    public void setBackgroundColorPressed(int color) {
        pressedColor = color;
        applyStyle();
    }

    public void setTextColor(int color) {
        textColor = color;
        applyStyle();
    }

    public void setTextColorCenter(int color) {
        textColorCenter = color;
        applyStyle();
    }

    public void setTextSize(float size) {
        textSize = size;
        applyStyle();
    }

    public void setLineHeight(int height) {
        strip.lineHeight = height;
        strip.invalidate();
    }

    public void setLineColorCenter(int color) {
        strip.paint.setColor(color);
        strip.invalidate();
    }

    public void SetTabPadding(int left, int top, int right, int bottom) {
        padL = left;
        padT = top;
        padR = right;
        padB = bottom;
        applyStyle();
    }
}
