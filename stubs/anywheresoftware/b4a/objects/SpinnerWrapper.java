// Stand-in for the B4A runtime's SpinnerWrapper (Core library): an android Spinner over a list of strings.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

/**
 * A choice by the user raises <event>_itemclick(position, value); a selection made by the code
 * (SelectedIndex, or the first item the spinner takes by itself) raises nothing.
 */
public class SpinnerWrapper extends ViewWrapper<Spinner> {
    private Adapter adapter;
    /** The position the code knows is selected; onItemSelected for it is not the user's doing. */
    private int selected = -1;
    private Integer textColor, dropdownTextColor;
    private float textSize = 0;

    private class Adapter extends ArrayAdapter<String> {
        Adapter(Context ctx) {
            super(ctx, android.R.layout.simple_spinner_item);
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView t = (TextView) super.getView(position, convertView, parent);
            if (textColor != null)
                t.setTextColor(textColor);
            if (textSize > 0)
                t.setTextSize(textSize);
            return t;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            TextView t = (TextView) super.getDropDownView(position, convertView, parent);
            if (dropdownTextColor != null)
                t.setTextColor(dropdownTextColor);
            if (textSize > 0)
                t.setTextSize(textSize);
            return t;
        }
    }

    @Override
    public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        if (!keepOldObject || !IsInitialized())
            setObject(new Spinner(ba.context, Spinner.MODE_DROPDOWN));
        // no super call: an AdapterView refuses click listeners
        this.ba = ba;
        this.eventName = eventName;
        adapter = new Adapter(ba.context);
        getObject().setAdapter(adapter);
        getObject().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == selected)
                    return;
                selected = position;
                ba.raiseEvent(SpinnerWrapper.this, eventName + "_itemclick", position, adapter.getItem(position));
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    public void Add(String item) {
        adapter.add(item);
        if (selected < 0)
            selected = 0;
    }

    public void AddAll(List items) {
        for (Object o : items.getObject())
            adapter.add(String.valueOf(o));
        if (selected < 0 && adapter.getCount() > 0)
            selected = 0;
    }

    public void Clear() {
        adapter.clear();
        selected = -1;
    }

    public void setSelectedIndex(int index) {
        selected = index;
        getObject().setSelection(index);
    }

    public void setTextColor(int color) {
        textColor = color;
        adapter.notifyDataSetChanged();
    }

    public void setTextSize(float size) {
        textSize = size;
        adapter.notifyDataSetChanged();
    }

    public void setDropdownTextColor(int color) {
        dropdownTextColor = color;
        adapter.notifyDataSetChanged();
    }

    public void setDropdownBackgroundColor(int color) {
        getObject().setPopupBackgroundDrawable(new ColorDrawable(color));
    }
}
