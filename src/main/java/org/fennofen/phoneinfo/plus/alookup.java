/*
 * Screen that takes a CSC code and shows its country and carrier, read from a text asset with one
 * entry per line. _btnlookup_click trims and uppercases the typed code and passes it to _lookup.
 * _lookup clears the list and then shows a prompt, an unknown-code message or three rows built
 * from the fields _findcsc returns. _findcsc reads the whole asset on each call and returns the
 * first line whose code matches. The remaining members are the same lifecycle glue as in
 * afirmware: a layout wait, the globals, activity_create and activity_resume sequence in
 * afterFirstLayout, and the moves of the static mostCurrent in onPause and onResume.
 */
package org.fennofen.phoneinfo.plus;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import de.amberhome.objects.appcompat.ACEditTextWrapper;
import de.amberhome.objects.appcompat.ACFlatButtonWrapper;

import de.amberhome.objects.appcompat.ACActionBar;
import de.amberhome.objects.appcompat.ACToolbarDarkWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/** CSC Lookup: shows the country and carrier of a CSC code. */
public class alookup extends AppCompatActivity implements B4AActivity {
	/**
	 * The visible instance; _lookup and the other static handlers reach the views through it, and
	 * a real onPause sets it to null.
	 */
	public static alookup mostCurrent;
	/**
	 * Guards WaitForLayout, so afterFirstLayout runs at most once after each onCreate.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as the first-time flag, and cleared after the first run in this
	 * process.
	 */
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
	/**
	 * A weak reference to a paused instance that is not finishing; the next onCreate finishes it.
	 */
	public static WeakReference<Activity> previousOne;
	public static boolean dontPause;
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	public Common __c = null;
	public ACToolbarDarkWrapper _toolbar = null;
	public ACActionBar _actionbar = null;
	/** Asset with one CSC code a line: CODE~Country~Carrier. */
	public static String _csc_list_file = "";
	public ACEditTextWrapper _txtcode = null;
	public ACFlatButtonWrapper _btnlookup = null;
	public customlistview _list = null;

	public static String _process_globals() throws Exception {
		// The asset name is set when process globals are initialized; _findcsc looks for it in the
		// assets folder.
		_csc_list_file = "csclist.dat";
		return "";
	}

	/**
	 * Raised as the globals event before activity_create, so the wrappers exist when
	 * _activity_create initializes them.
	 */
	public static String _globals() throws Exception {
		mostCurrent._toolbar = new ACToolbarDarkWrapper();
		mostCurrent._actionbar = new ACActionBar();
		mostCurrent._txtcode = new ACEditTextWrapper();
		mostCurrent._btnlookup = new ACFlatButtonWrapper();
		mostCurrent._list = new customlistview();
		return "";
	}

	public static String _activity_create(boolean _firsttime) throws Exception {
		mcode._inittoolbar(mostCurrent.activityBA, mostCurrent._activity, mostCurrent._toolbar, mostCurrent._actionbar, main._translator.GetText("CSC Lookup"));
		mostCurrent._txtcode.Initialize(mostCurrent.activityBA, "");
		// btnLookup routes the button's taps to _btnlookup_click.
		mostCurrent._btnlookup.Initialize(mostCurrent.activityBA, "btnLookup");
		// No event name is given, and this class has no item click handler.
		mcode._initlist(mostCurrent.activityBA, mostCurrent._list, getObject(), "");
		mostCurrent._txtcode.setTextSize(16);
		mostCurrent._txtcode.setSingleLine(Common.True);
		// Asks for a capital-letter keyboard; _btnlookup_click still uppercases the text, because
		// lowercase can be typed.
		mostCurrent._txtcode.setInputType(Common.Bit.Or(InputType.TYPE_CLASS_TEXT, InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS));
		mostCurrent._txtcode.setHint("XEU");
		mostCurrent._btnlookup.setTextSize(16);
		mostCurrent._btnlookup.setText(BA.ObjectToCharSequence(main._translator.GetText("Look up")));
		// The dark colors apply only when the flag string equals "1".
		if (main._darkthemeflag.equals("1")) {
			mostCurrent._txtcode.setTextColor(Common.Colors.White);
			mostCurrent._txtcode.setHintColor(Common.Colors.Gray);
			mostCurrent._btnlookup.setTextColor(Common.Colors.White);
		}
		// The field and button share one row, with m at both edges and between them. With a width
		// of 1080 px, m 16 and density 2 (bw 240): field 16 to 808, button 824 to 1064.
		int m = main._pxmargin;
		int w = mostCurrent._activity.getWidth();
		int top = main._pxtopoffset + m;
		int bw = Common.DipToCurrent(120);
		int h = Common.DipToCurrent(48);
		mostCurrent._activity.AddView(mostCurrent._txtcode.getObject(), m, top, w - bw - 3 * m, h);
		mostCurrent._activity.AddView(mostCurrent._btnlookup.getObject(), w - bw - m, top, bw, h);
		// The list starts m below the row and ends m above the bottom of the activity.
		mostCurrent._activity.AddView(mostCurrent._list._getlistview().getObject(), m, top + h + m, w - 2 * m, mostCurrent._activity.getHeight() - top - h - 2 * m);
		// The starting text is the same prompt that _lookup shows for an empty code.
		mostCurrent._list.showMessage(main._translator.GetText("Enter a CSC code, e.g. XEU."));
		return "";
	}

	public static String _activity_resume() throws Exception {
		return "";
	}

	public static String _activity_pause(boolean _userclosed) throws Exception {
		return "";
	}

	public static String _btnlookup_click() throws Exception {
		// " xeu " becomes "XEU" before the lookup.
		_lookup(mostCurrent._txtcode.getText().trim().toUpperCase());
		return "";
	}

	/** Shows country and carrier of code, or says that it is unknown. */
	public static String _lookup(String code) throws Exception {
		// Cleared first, so each result replaces the previous one.
		mostCurrent._list._clear();
		// An empty code reads no asset and shows the prompt again.
		if (code.equals("")) {
			mostCurrent._list.showMessage(main._translator.GetText("Enter a CSC code, e.g. XEU."));
			return "";
		}
		String[] entry = _findcsc(code);
		if (entry == null) {
			// The message repeats the code as it was searched, already trimmed and uppercased.
			mostCurrent._list.showMessage(main._translator.GetText("Unknown CSC code:") + " " + code);
			return "";
		}
		// The code row shows the input, not the asset's spelling. Country and carrier are trimmed
		// here because _findcsc trims only the code field, for matching.
		mostCurrent._list._additem(main._translator.GetText("CSC Code:"), code, "");
		mostCurrent._list._additem(main._translator.GetText("Country:"), entry[1].trim(), "");
		mostCurrent._list._additem(main._translator.GetText("Carrier:"), entry[2].trim(), "");
		return "";
	}

	/** The line of the CSC list for code, split into code, country and carrier; null when there is none. */
	public static String[] _findcsc(String code) throws Exception {
		// A missing asset gives null, so _lookup shows the unknown-code message just as for a code
		// that is not listed.
		if (!Common.File.Exists(Common.File.getDirAssets(), _csc_list_file))
			return null;
		// The whole file is read on each lookup; nothing is kept between calls.
		anywheresoftware.b4a.objects.collections.List lines = Common.File.ReadList(Common.File.getDirAssets(), _csc_list_file);
		for (int i = 0; i < lines.getSize(); i++) {
			// The -1 limit keeps trailing empty fields, so "ABC~Country~" still gives three parts
			// with an empty carrier; lines with fewer than three fields are skipped.
			String[] p = BA.ObjectToString(lines.Get(i)).split("~", -1);
			// The line's code is trimmed and compared without regard to case. The first match is
			// returned, so a duplicate code later in the file is never reached.
			if (p.length >= 3 && p[0].trim().equalsIgnoreCase(code))
				return p;
		}
		return null;
	}

	public static void initializeProcessGlobals() {
		try {
			// Hands process-global setup to the main class by reflection and rethrows any failure
			// as a RuntimeException.
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * The toolbar's navigation button closes the screen.
	 */
	public static String _xtoolbar_navigationitemclick() throws Exception {
		mostCurrent._activity.Finish();
		return "";
	}

	/**
	 * Returns early if another instance became current before the layout had a size.
	 */
	private void afterFirstLayout() {
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "org.fennofen.phoneinfo.plus", "org.fennofen.phoneinfo.plus.alookup");
		// Publishes this activity BA to the process, replacing the null that onCreate set.
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
		ViewWrapper.lastId = 0;
		_activity = new ActivityWrapper(activityBA, "activity");
		Msgbox.isDismissing = false;
		if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "org.fennofen.phoneinfo.plus.alookup", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
		// Process globals, then globals, then activity_create: the wrappers must exist before
		// _activity_create initializes them.
		initializeProcessGlobals();
		initializeGlobals();

		BA.LogInfo("** Activity (alookup) Create, isFirst = " + isFirst + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If activity_create made another instance current, the resume step is skipped.
		if (this != mostCurrent)
			return;
		processBA.setActivityPaused(false);
		BA.LogInfo("** Activity (alookup) Resume **");
		processBA.raiseEvent(null, "activity_resume");
		// Rebuilds the menu by reflection, so items added during activity_create appear.
		if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
		Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
		processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	public static Class<?> getObject() {
		return alookup.class;
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Made current first, so the layout wait acts on this instance.
		mostCurrent = this;
		// The first instance builds the process BA. Later ones finish the instance kept in
		// previousOne, unless it is this one.
		if (processBA == null) {
			processBA = new BA(getApplicationContext(), null, null, "org.fennofen.phoneinfo.plus", "org.fennofen.phoneinfo.plus.alookup");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale( getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
				BA.LogInfo("Killing previous instance (alookup).");
				p.finish();
			}
		}
		// Stays paused until afterFirstLayout raises the resume event.
		processBA.setActivityPaused(true);
		processBA.runHook("oncreate", this, null);
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
		// The 5 ms layout wait is posted only when the starter helper returns true; wl is handed
		// to the helper either way.
		if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
			BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Retries every 5 ms while the layout width is 0, then fixes the layout params to the measured
	 * size and calls afterFirstLayout.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;

			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// Items collected here become real menu items in onCreateOptionsMenu.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		try {
			// Enables the home button only if a home-click handler exists; reflection errors are
			// printed and ignored.
			if (processBA.subExists("activity_actionbarhomeclick")) {
				Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
					getClass().getMethod("getActionBar").invoke(this), true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A hook that returns true replaces the menu building below.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (Build.VERSION.SDK_INT >= 11) {
				try {
					if (bmi.addToBar) {
						// 1 is SHOW_AS_ACTION_IF_ROOM.
						MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}

		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The home button raises activity_actionbarhomeclick and counts as handled.
		if (item.getItemId() == android.R.id.home) {
			processBA.raiseEvent(null, "activity_actionbarhomeclick");
			return true;
		}
		else
			return super.onOptionsItemSelected(item);
	}
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
		processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
		return true;

	}
	@Override
	protected void onStart() {
		super.onStart();
		processBA.runHook("onstart", this, null);
	}
	@Override
	protected void onStop() {
		super.onStop();
		processBA.runHook("onstop", this, null);
	}
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (processBA.subExists("activity_windowfocuschanged"))
			processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
	}
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cleared so that onCreate does not try to finish a destroyed instance.
		previousOne = null;
		processBA.runHook("ondestroy", this, null);
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// Back on SDK 18 and later is consumed now and passed to the keypress handler through
			// a post. Other keys reach the handler directly.
			if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result consumes the key. False on Back finishes the activity, and
			// false on other keys falls through to the default handling.
			if (res == null || res == true) {
				return true;
			}
			else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			// Same rule as for key presses: a null or true result consumes the key.
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		this.setIntent(intent);
		processBA.runHook("onnewintent", this, new Object[] {intent});
	}
	@Override
	public void onPause() {
		super.onPause();
		// There is nothing to pause before _activity exists, or when another instance is current.
		if (_activity == null)
			return;
		if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
		if (!dontPause)
			BA.LogInfo("** Activity (alookup) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
		else
			BA.LogInfo("** Activity (alookup) Pause event (activity is not paused). **");
		if (mostCurrent != null)
			processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
		// Only a real pause sets the paused flag and clears mostCurrent; with dontPause the event
		// is raised and the state is kept.
		if (!dontPause) {
			processBA.setActivityPaused(true);
			mostCurrent = null;
		}

		// Remembered only while the activity is not finishing, so the next onCreate can finish it.
		if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
		Msgbox.isDismissing = false;
		processBA.runHook("onpause", this, null);
	}

	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
			// activity_resume is raised only if this instance is still current, checked both
			// before and after the paused flag is cleared.
			alookup mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
			BA.LogInfo("** Activity (alookup) Resume **");
			if (mc != mostCurrent)
				return;
			processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
	}
	@Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
		Msgbox.isDismissing = false;
		// On the first resume activityBA is still null, and afterFirstLayout raises the resume
		// event itself.
		if (activityBA != null) {
			ResumeMessage rm = new ResumeMessage(mostCurrent);
			BA.handler.post(rm);
		}
		processBA.runHook("onresume", this, null);
	}
	@Override
	public void onRequestPermissionsResult(int requestCode,
		String[] permissions, int[] grantResults) {
		for (int i = 0;i < permissions.length;i++) {
			// A result of 0 is PERMISSION_GRANTED; each permission raises its own event with a
			// granted flag.
			Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}

	}
}
