/*
 * Shows the tips kept in an internal file named by firebasemessaging._tips_file, one list row per
 * tip, newest first. Every resume rereads the file through _readtips and rebuilds the list in
 * _showtips. _addtip inserts a new tip at the top of that file and refreshes the list while the
 * screen is in front. When there is no file the list holds only _default_tip, and the rest of the
 * class forwards Android lifecycle callbacks to the process-wide processBA while keeping
 * mostCurrent on the instance in front.
 */
package org.fennofen.phoneinfo.plus;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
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

import de.amberhome.objects.appcompat.ACActionBar;
import de.amberhome.objects.appcompat.ACToolbarDarkWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.regex.Pattern;

/** Tips and Tricks: the tips pushed by firebasemessaging, newest first. */
public class atips extends AppCompatActivity implements B4AActivity {
	/**
	 * The instance in front; _addtip refreshes the list only while it is set.
	 */
	public static atips mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	/**
	 * Process-wide BA, created by the first onCreate.
	 */
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
	public static WeakReference<Activity> previousOne;
	public static boolean dontPause;
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	public Common __c = null;
	public ACToolbarDarkWrapper _toolbar = null;
	public ACActionBar _actionbar = null;
	/** Shown when there is no tips file; a new tips file gets it after the first pushed tip. */
	public static String _default_tip = "";
	public customlistview _list = null;

	public static String _process_globals() throws Exception {
		_default_tip = "Tips and tricks from the author will be shown here.";
		return "";
	}

	/**
	 * Reached through the globals event before activity_create, so the list exists when
	 * _activity_create initialises and places it.
	 */
	public static String _globals() throws Exception {
		mostCurrent._toolbar = new ACToolbarDarkWrapper();
		mostCurrent._actionbar = new ACActionBar();
		mostCurrent._list = new customlistview();
		return "";
	}

	public static String _activity_create(boolean _firsttime) throws Exception {
		mcode._inittoolbar(mostCurrent.activityBA, mostCurrent._activity, mostCurrent._toolbar, mostCurrent._actionbar, main._translator.GetText("Tips and Tricks"));
		mcode._initlist(mostCurrent.activityBA, mostCurrent._list, getObject(), "");
		int m = main._pxmargin;
		// Inset by main._pxmargin on each side below the toolbar. For example, a 1920 px tall
		// activity with a 168 px offset and a 16 px margin gives a 1720 px tall list.
		mostCurrent._activity.AddView(mostCurrent._list._getlistview().getObject(), m, main._pxtopoffset + m, mostCurrent._activity.getWidth() - 2 * m, mostCurrent._activity.getHeight() - main._pxtopoffset - 2 * m);
		return "";
	}

	/**
	 * The list is filled on resume rather than on create, so tips written to the file while the
	 * screen was away show on return.
	 */
	public static String _activity_resume() throws Exception {
		_showtips();
		return "";
	}

	public static String _activity_pause(boolean _userclosed) throws Exception {
		return "";
	}

	/**
	 * The tips of File.DirInternal/firebasemessaging._tips_file, newest first (entries joined by
	 * firebasemessaging._phan_cach), or only _default_tip when there is no such file.
	 */
	public static ArrayList<String> _readtips() throws Exception {
		ArrayList<String> tips = new ArrayList<String>();
		String file = firebasemessaging._tips_file;
		String sep = firebasemessaging._phan_cach;
		// An empty file name counts as no file. An existing but empty file gives an empty list,
		// not the default tip.
		if (file.equals("") || !Common.File.Exists(Common.File.getDirInternal(), file)) {
			tips.add(_default_tip);
			return tips;
		}
		String s = Common.File.ReadString(Common.File.getDirInternal(), file);
		// Pattern.quote makes the separator match literally, and the limit of -1 keeps trailing
		// empty pieces, which the test below drops like any other empty piece. With a separator of
		// |, the content b|a|| yields b and a, and an empty separator leaves the whole content as
		// one tip.
		for (String t : sep.equals("") ? new String[] {s} : s.split(Pattern.quote(sep), -1)) {
			if (!t.equals(""))
				tips.add(t);
		}
		return tips;
	}

	/**
	 * Clears the list and refills it from _readtips, one untitled row per tip in file order.
	 */
	public static String _showtips() throws Exception {
		mostCurrent._list._clear();
		for (String t : _readtips())
			mostCurrent._list._additem("", t, t);
		return "";
	}

	/**
	 * A pushed tip while this screen is on show (firebasemessaging then writes nothing): puts it at the
	 * top of the tips file, dropping an earlier copy, and shows the list again.
	 */
	public static String _addtip(String tip) throws Exception {
		// When there is no file yet, this list holds _default_tip, which is written after the new
		// tip.
		ArrayList<String> tips = _readtips();
		// Removes every earlier copy, not only the first, so the new tip appears once: with a|b|c
		// and tip b the file becomes b|a|c.
		while (tips.remove(tip)) {
		}
		tips.add(0, tip);
		// With no file name nothing is written and only the shown list changes.
		if (!firebasemessaging._tips_file.equals(""))
			Common.File.WriteString(Common.File.getDirInternal(), firebasemessaging._tips_file, String.join(firebasemessaging._phan_cach, tips));
		// The list is rebuilt from the in-memory tips rather than reread, and only when a screen
		// is in front; after a pause mostCurrent is null.
		if (mostCurrent != null) {
			mostCurrent._list._clear();
			for (String t : tips)
				mostCurrent._list._additem("", t, t);
		}
		return "";
	}

	/**
	 * Runs the main module's process globals by reflection; any failure is rethrown unchecked.
	 */
	public static void initializeProcessGlobals() {
		try {
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static String _xtoolbar_navigationitemclick() throws Exception {
		mostCurrent._activity.Finish();
		return "";
	}

	/**
	 * Called once per create after layout. It raises activity_create and then the first
	 * activity_resume, which is what first fills the tips list.
	 */
	private void afterFirstLayout() {
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "org.fennofen.phoneinfo.plus", "org.fennofen.phoneinfo.plus.atips");
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
		ViewWrapper.lastId = 0;
		_activity = new ActivityWrapper(activityBA, "activity");
		Msgbox.isDismissing = false;
		if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "org.fennofen.phoneinfo.plus.atips", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
		initializeProcessGlobals();
		// The globals run before activity_create so that _list exists when it is initialised.
		initializeGlobals();

		BA.LogInfo("** Activity (atips) Create, isFirst = " + isFirst + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Skips resume when the create handler has replaced this instance.
		if (this != mostCurrent)
			return;
		processBA.setActivityPaused(false);
		BA.LogInfo("** Activity (atips) Resume **");
		processBA.raiseEvent(null, "activity_resume");
		// Refreshes the options menu so that items added during create appear.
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
		return atips.class;
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// Only the first instance builds processBA; later ones finish the instance left in
		// previousOne by onPause.
		if (processBA == null) {
			processBA = new BA(getApplicationContext(), null, null, "org.fennofen.phoneinfo.plus", "org.fennofen.phoneinfo.plus.atips");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale( getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
				BA.LogInfo("Killing previous instance (atips).");
				p.finish();
			}
		}
		processBA.setActivityPaused(true);
		processBA.runHook("oncreate", this, null);
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
		// Create events are deferred to WaitForLayout, first posted after 5 ms.
		if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
			BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Re-posts itself every 5 ms until the layout has a width, then fixes the layout size and runs
	 * afterFirstLayout once.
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
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * The home button is enabled by reflection only when activity_actionbarhomeclick has a
	 * handler, and a hook can build the menu instead of the addMenuItem items.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		try {
			if (processBA.subExists("activity_actionbarhomeclick")) {
				Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
					getClass().getMethod("getActionBar").invoke(this), true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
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
						MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Clicks raise the lower-cased event name plus _click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}

		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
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
		previousOne = null;
		processBA.runHook("ondestroy", this, null);
	}
	/**
	 * After the hooks, Back on API 18+ with an activity_keypress handler is always consumed and
	 * handled in a posted HandleKeyDelayed, so the handler's answer cannot reach the platform.
	 * Other keys fall through only when the handler returns false.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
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
		/**
		 * Null or true consumes the key; false finishes the screen on Back and is returned for
		 * other keys.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
	/**
	 * A null activity_keyup result also counts as consumed.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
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
	/**
	 * Ignored before layout or for a replaced instance. A real pause clears mostCurrent, which
	 * stops _addtip from touching the list.
	 */
	@Override
	public void onPause() {
		super.onPause();
		if (_activity == null)
			return;
		if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
		if (!dontPause)
			BA.LogInfo("** Activity (atips) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
		else
			BA.LogInfo("** Activity (atips) Pause event (activity is not paused). **");
		if (mostCurrent != null)
			processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
		if (!dontPause) {
			processBA.setActivityPaused(true);
			mostCurrent = null;
		}

		if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
		Msgbox.isDismissing = false;
		processBA.runHook("onpause", this, null);
	}

	/**
	 * Posted from onResume; raises activity_resume, which rereads the tips, only if the same
	 * instance is still in front.
	 */
	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
			atips mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
			BA.LogInfo("** Activity (atips) Resume **");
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
		// activityBA is null on the first resume, when afterFirstLayout raises resume itself.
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
			// 0 is PackageManager.PERMISSION_GRANTED; one event is raised per permission.
			Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}

	}
}
