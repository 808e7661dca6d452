// Stand-in for the CustomListView class of B4A's xCustomListView library (compiled into the app's package): a scrolling list of titled rows.
package org.fennofen.phoneinfo.plus;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.util.ArrayList;

/**
 * A vertical ScrollView of rows. A row shows a title (bold, accent colour) over a text (may be
 * long and multi-line), optionally with an icon at the left; a header row shows only its title.
 * Each row holds a value, returned by _getitem and passed to the item-click event. A tap raises
 * "<eventName>_itemclick(index, value)" on the BA given to _initialize (none when the name is "").
 * Index-based setters ignore an index out of range. Set the style fields before adding rows.
 */
public class customlistview {
	/** Set by callers once a page is filled. */
	public boolean _populated;
	/** True once the list view has been laid out or has got its first row. */
	public boolean ready;
	/** Title colour; 0 means _textcolor. */
	public int _accentcolor;
	public int _textcolor = 0xFF212121;
	/** Colour of the second line; 0 means _textcolor. */
	public int _subtextcolor;
	/** Row background; 0 means none. */
	public int _backgroundcolor;
	public int _defaulttextbackgroundcolor;
	public int _dividercolor = 0xFFDDDDDD;
	/** Divider height in px; -1 means 1dip. */
	public int _dividerheight = -1;
	/** Title size (sp). */
	public float _textsize = 16;
	/** Size (sp) of the second line; 0 means _textsize. */
	public float _subtitlesize;
	public TypefaceWrapper _titletypeface;
	public TypefaceWrapper _typeface;
	/** Typeface style of the second line. */
	public int _textstyle;
	/** Padding in px: _padding on every side unless _paddingleft/_paddingtop are set. */
	public int _padding, _paddingleft, _paddingtop;
	/** Minimum row height and icon edge, in px. */
	public int _itemheight, _iconsize;

	private BA ba;
	private String eventName = "";
	private FrameLayout root;
	private LinearLayout content;
	private TextView empty;
	private String emptyText = "";
	private final ArrayList<Object> values = new ArrayList<Object>();

	public String _initialize(BA ba, Object callback, String eventName) {
		this.ba = ba;
		this.eventName = eventName == null ? "" : eventName;
		Context ctx = ba.context;
		root = new FrameLayout(ctx);
		ScrollView scroll = new ScrollView(ctx);
		content = new LinearLayout(ctx);
		content.setOrientation(LinearLayout.VERTICAL);
		content.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
		scroll.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		root.addView(scroll, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		empty = new TextView(ctx);
		empty.setGravity(Gravity.CENTER);
		empty.setVisibility(View.GONE);
		root.addView(empty, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
		root.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
			public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
				ready = true;
			}
		});
		return "";
	}

	/** The list's root view, to add to a parent. */
	public ConcreteViewWrapper _getlistview() {
		return (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), root);
	}

	/** The view of row index. */
	public ConcreteViewWrapper _getpanel(int index) {
		return (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), content.getChildAt(index));
	}

	public String _clear() {
		content.removeAllViews();
		values.clear();
		updateEmpty();
		return "";
	}

	public int _getcount() {
		return values.size();
	}

	public Object _getitem(int index) {
		return values.get(index);
	}

	public String _additem(String title, String text, Object value) {
		insertRow(values.size(), title, text, null, value, false);
		return "";
	}

	/** A row with an icon (size _iconsize) at the left. */
	public String _additem(String title, String text, CanvasWrapper.BitmapWrapper icon, Object value) {
		insertRow(values.size(), title, text, icon.IsInitialized() ? icon.getObject() : null, value, false);
		return "";
	}

	public String _additemat(int index, String title, String text, Object value) {
		insertRow(Math.max(0, Math.min(index, values.size())), title, text, null, value, false);
		return "";
	}

	/** A section header: a title-only row, clickable like any row. */
	public String _addheader(String text, Object value) {
		insertRow(values.size(), text, "", null, value, true);
		return "";
	}

	public String _removeitem(int index) {
		if (index < 0 || index >= values.size())
			return "";
		content.removeViewAt(index);
		values.remove(index);
		updateEmpty();
		return "";
	}

	/** Replaces the text (second line) of row index. */
	public String _setrowvalue(int index, String text) {
		if (index < 0 || index >= values.size())
			return "";
		((TextView[]) content.getChildAt(index).getTag())[1].setText(text);
		return "";
	}

	/** Replaces title, text and value of row index. */
	public String setRowInfo(int index, String title, String text, Object value) {
		if (index < 0 || index >= values.size())
			return "";
		TextView[] tv = (TextView[]) content.getChildAt(index).getTag();
		tv[0].setText(title);
		tv[0].setVisibility(title.equals("") ? View.GONE : View.VISIBLE);
		tv[1].setText(text);
		values.set(index, value);
		return "";
	}

	/** The text shown while the list has no rows ("" shows nothing). */
	public String showMessage(String text) {
		emptyText = text;
		updateEmpty();
		return "";
	}

	/** Shows one (long, multi-line) text block as the only row. */
	public String setContent(String text, Object value) {
		_clear();
		insertRow(0, "", text, null, value, false);
		return "";
	}

	public String _setbackgroundhex(String hex) {
		root.setBackgroundColor(0xFF000000 | Integer.parseInt(hex, 16));
		return "";
	}

	/** Sets _typeface to the font family name in style _textstyle ("" = the default family). */
	public String _setfontname(String name) {
		String family = name.equals("") ? null : name;
		_typeface = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), Typeface.create(family, _textstyle));
		return "";
	}

	private void updateEmpty() {
		boolean show = values.isEmpty() && !emptyText.equals("");
		empty.setText(emptyText);
		empty.setTextColor(_textcolor);
		empty.setTextSize(_textsize);
		empty.setVisibility(show ? View.VISIBLE : View.GONE);
	}

	private void insertRow(int index, String title, String text, Bitmap icon, final Object value, boolean header) {
		Context ctx = ba.context;
		int pl = _paddingleft > 0 ? _paddingleft : _padding > 0 ? _padding : Common.DipToCurrent(8);
		int pt = _paddingtop > 0 ? _paddingtop : _padding > 0 ? _padding : Common.DipToCurrent(6);
		final LinearLayout row = new LinearLayout(ctx);
		row.setOrientation(LinearLayout.HORIZONTAL);
		row.setGravity(Gravity.CENTER_VERTICAL);
		row.setPadding(pl, header ? pt * 2 : pt, pl, pt);
		if (_itemheight > 0)
			row.setMinimumHeight(_itemheight);
		if (_backgroundcolor != 0)
			row.setBackgroundColor(_backgroundcolor);
		if (icon != null) {
			ImageView iv = new ImageView(ctx);
			iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
			iv.setImageBitmap(icon);
			int size = _iconsize > 0 ? _iconsize : Common.DipToCurrent(40);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
			lp.rightMargin = pl;
			row.addView(iv, lp);
		}
		LinearLayout texts = new LinearLayout(ctx);
		texts.setOrientation(LinearLayout.VERTICAL);
		TextView t = new TextView(ctx);
		t.setText(title);
		t.setTextColor(_accentcolor != 0 ? _accentcolor : _textcolor);
		t.setTextSize(_textsize);
		t.setTypeface(_titletypeface != null && _titletypeface.IsInitialized() ? _titletypeface.getObject() : Typeface.DEFAULT_BOLD);
		t.setBackgroundColor(_defaulttextbackgroundcolor);
		t.setVisibility(title.equals("") ? View.GONE : View.VISIBLE);
		TextView s = new TextView(ctx);
		s.setText(text);
		s.setTextColor(_subtextcolor != 0 ? _subtextcolor : _textcolor);
		s.setTextSize(_subtitlesize > 0 ? _subtitlesize : _textsize);
		s.setTypeface(_typeface != null && _typeface.IsInitialized() ? _typeface.getObject() : Typeface.DEFAULT, _textstyle);
		s.setBackgroundColor(_defaulttextbackgroundcolor);
		s.setVisibility(header ? View.GONE : View.VISIBLE);
		texts.addView(t);
		texts.addView(s);
		row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		row.setTag(new TextView[] {t, s});
		row.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				int i = content.indexOfChild(row);
				if (i >= 0 && !eventName.equals(""))
					ba.raiseEvent(customlistview.this, eventName.toLowerCase(BA.cul) + "_itemclick", i, values.get(i));
			}
		});
		GradientDrawable divider = new GradientDrawable();
		divider.setColor(_dividercolor);
		divider.setSize(1, _dividerheight >= 0 ? _dividerheight : Common.DipToCurrent(1));
		content.setDividerDrawable(divider);
		content.addView(row, index, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		values.add(index, value);
		ready = true;
		updateEmpty();
	}
}
