// Stand-in for the ice.mlv ListView library (ice.mlv.ListViewWrapper): a ListView of rows built from three editable row layouts.
package ice.mlv;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.ArrayList;

/**
 * Each row copies the views of its layout (SingleLineLayout, TwoLinesLayout, TwoLinesAndBitmap):
 * their position, size, text colour and size, gravity, background and visibility, and the row is
 * ItemHeight tall. The selected row (GetSelection, 0 at first) has SingleLineLayout.SelectedBackground.
 * A tap selects the row and raises <event>_ItemClick(position As Int, value As Object).
 */
public class ListViewWrapper extends ViewWrapper<ListView> {
    private static final int SINGLE = 0, TWO = 1, BITMAP = 2;

    private final ArrayList<Item> items = new ArrayList<Item>();
    private int selection;
    private Adapter adapter;
    private SingleLineLayout single;
    private TwoLinesLayout twoLines;
    private TwoLinesAndBitmapLayout twoLinesAndBitmap;

    static class Item {
        int type;
        String text1, text2;
        Bitmap bitmap;
        Object value;
    }

    public static class SingleLineLayout {
        public LabelWrapper Label;
        public Drawable SelectedBackground;
        int itemHeight;

        public int getItemHeight() {
            return itemHeight;
        }
    }

    public static class TwoLinesLayout {
        public LabelWrapper Label;
        public LabelWrapper SecondLabel;
        int itemHeight;

        public int getItemHeight() {
            return itemHeight;
        }

        public void setItemHeight(int height) {
            itemHeight = height;
        }
    }

    public static class TwoLinesAndBitmapLayout {
        public LabelWrapper Label;
        public LabelWrapper SecondLabel;
        public ImageViewWrapper ImageView;
        int itemHeight;

        public int getItemHeight() {
            return itemHeight;
        }

        public void setItemHeight(int height) {
            itemHeight = height;
        }
    }

    @Override
    public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        Context ctx = ba.context;
        float d = ctx.getResources().getDisplayMetrics().density;
        int fill = ViewGroup.LayoutParams.MATCH_PARENT;
        single = new SingleLineLayout();
        single.itemHeight = (int) (50 * d);
        single.Label = label(ctx, (int) (5 * d), 0, fill, (int) (50 * d), 18, Color.WHITE);
        twoLines = new TwoLinesLayout();
        twoLines.itemHeight = (int) (60 * d);
        twoLines.Label = label(ctx, (int) (5 * d), (int) (5 * d), fill, (int) (30 * d), 18, Color.WHITE);
        twoLines.SecondLabel = label(ctx, (int) (5 * d), (int) (35 * d), fill, (int) (20 * d), 14, Color.LTGRAY);
        twoLinesAndBitmap = new TwoLinesAndBitmapLayout();
        twoLinesAndBitmap.itemHeight = (int) (60 * d);
        ImageView img = new ImageView(ctx);
        img.setScaleType(ImageView.ScaleType.FIT_XY);
        img.setLayoutParams(new BALayout.LayoutParams((int) (5 * d), (int) (5 * d), (int) (50 * d), (int) (50 * d)));
        twoLinesAndBitmap.ImageView = new ImageViewWrapper();
        twoLinesAndBitmap.ImageView.setObject(img);
        twoLinesAndBitmap.Label = label(ctx, (int) (60 * d), (int) (5 * d), fill, (int) (30 * d), 18, Color.WHITE);
        twoLinesAndBitmap.SecondLabel = label(ctx, (int) (60 * d), (int) (35 * d), fill, (int) (20 * d), 14, Color.LTGRAY);

        if (!keepOldObject || !IsInitialized())
            setObject(new ListView(ctx));
        // no super call: an AdapterView refuses click listeners
        this.ba = ba;
        this.eventName = eventName;
        adapter = new Adapter();
        getObject().setAdapter(adapter);
        getObject().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selection = position;
                adapter.notifyDataSetChanged();
                ba.raiseEvent(ListViewWrapper.this, eventName + "_itemclick", position, items.get(position).value);
            }
        });
    }

    private static LabelWrapper label(Context ctx, int left, int top, int width, int height, float size, int color) {
        TextView t = new TextView(ctx);
        t.setTextSize(size);
        t.setTextColor(color);
        t.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        t.setLayoutParams(new BALayout.LayoutParams(left, top, width, height));
        LabelWrapper w = new LabelWrapper();
        w.setObject(t);
        return w;
    }

    public SingleLineLayout getSingleLineLayout() {
        return single;
    }

    public TwoLinesLayout getTwoLinesLayout() {
        return twoLines;
    }

    public TwoLinesAndBitmapLayout getTwoLinesAndBitmap() {
        return twoLinesAndBitmap;
    }

    /** Background colour of the list. */
    public void setColor(int color) {
        getObject().setBackgroundColor(color);
    }

    /** The drawable between rows; the divider height stays as it was. */
    public void setDivider(Drawable divider) {
        int h = getObject().getDividerHeight();
        getObject().setDivider(divider);
        getObject().setDividerHeight(h);
    }

    /** Applies the current row layouts to every row. */
    public void SetData() {
        adapter.notifyDataSetChanged();
    }

    /** A TwoLinesAndBitmap row; its value is text1. */
    public void AddTwoLinesAndBitmap(String text1, String text2, Bitmap bitmap) {
        add(BITMAP, text1, text2, bitmap, text1);
    }

    /** A TwoLines row with the given value. */
    public void AddTwoLines2(String text1, String text2, Object value) {
        add(TWO, text1, text2, null, value);
    }

    private void add(int type, String text1, String text2, Bitmap bitmap, Object value) {
        Item it = new Item();
        it.type = type;
        it.text1 = text1;
        it.text2 = text2;
        it.bitmap = bitmap;
        it.value = value;
        items.add(it);
        adapter.notifyDataSetChanged();
    }

    /** The value of the row at position. */
    public Object GetItem(int position) {
        return items.get(position).value;
    }

    public int GetSelection() {
        return selection;
    }

    /** Selects the row at position and scrolls it into view. */
    public void SetSelection(int position) {
        selection = position;
        adapter.notifyDataSetChanged();
        getObject().setSelection(position);
    }

    private class Adapter extends BaseAdapter {
        public int getCount() {
            return items.size();
        }

        public Object getItem(int position) {
            return items.get(position).value;
        }

        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return 3;
        }

        @Override
        public int getItemViewType(int position) {
            return items.get(position).type;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            Item it = items.get(position);
            Context ctx = parent.getContext();
            BALayout row = (BALayout) convertView;
            if (row == null) {
                row = new BALayout(ctx);
                if (it.type == BITMAP)
                    row.addView(new ImageView(ctx));
                row.addView(new TextView(ctx));
                if (it.type != SINGLE)
                    row.addView(new TextView(ctx));
            }
            int height;
            int i = 0;
            if (it.type == SINGLE) {
                height = single.itemHeight;
                copy(single.Label, row.getChildAt(i++));
            } else if (it.type == TWO) {
                height = twoLines.itemHeight;
                copy(twoLines.Label, row.getChildAt(i++));
                copy(twoLines.SecondLabel, row.getChildAt(i++));
            } else {
                height = twoLinesAndBitmap.itemHeight;
                ImageView img = (ImageView) row.getChildAt(i++);
                copy(twoLinesAndBitmap.ImageView, img);
                img.setImageBitmap(it.bitmap);
                copy(twoLinesAndBitmap.Label, row.getChildAt(i++));
                copy(twoLinesAndBitmap.SecondLabel, row.getChildAt(i++));
            }
            ((TextView) row.getChildAt(it.type == BITMAP ? 1 : 0)).setText(it.text1);
            if (it.type != SINGLE)
                ((TextView) row.getChildAt(i - 1)).setText(it.text2);
            row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            row.setBackground(position == selection ? newCopy(single.SelectedBackground) : null);
            return row;
        }
    }

    /** Gives a row's view the place, size and look of the layout's view. */
    private static void copy(ViewWrapper<? extends View> template, View to) {
        View from = template.getObject();
        to.setLayoutParams(new BALayout.LayoutParams(from.getLayoutParams()));
        to.setVisibility(from.getVisibility());
        to.setBackground(newCopy(from.getBackground()));
        if (from instanceof TextView) {
            TextView f = (TextView) from, t = (TextView) to;
            t.setTextColor(f.getTextColors());
            t.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, f.getTextSize());
            t.setGravity(f.getGravity());
            t.setTypeface(f.getTypeface());
        } else if (from instanceof ImageView) {
            ((ImageView) to).setScaleType(((ImageView) from).getScaleType());
        }
    }

    private static Drawable newCopy(Drawable d) {
        if (d == null)
            return null;
        Drawable.ConstantState cs = d.getConstantState();
        return cs == null ? d : cs.newDrawable();
    }
}
