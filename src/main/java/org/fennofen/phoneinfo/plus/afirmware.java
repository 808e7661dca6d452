/*
 * Screen that takes a device model and a CSC code, downloads the firmware list for that pair and
 * shows one row per build, and a tap on a row opens asamdetail for that build. _activity_create
 * builds the inputs, puts back the last pair from the static savedModel and savedSalesCode, and
 * calls _loadlist. _btncheck_click stores a new pair and calls _loadlist again. _loadlist starts
 * an httpjob named fwlist, and _jobdone fills the list from the parsed answer or shows a message.
 * The rest is activity lifecycle glue: onCreate waits for a sized layout through WaitForLayout,
 * afterFirstLayout raises globals, activity_create and activity_resume in that order, and onPause
 * and onResume move the static mostCurrent.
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

/** Firmware Browser: lists the firmware builds of a model and CSC (FOTA version list); a tap opens their details (asamdetail). */
public class afirmware extends AppCompatActivity implements B4AActivity {
	/**
	 * The visible instance; every static handler below reaches the views through it. A real
	 * onPause sets it to null, so code that runs after a pause must check it, as _jobdone does.
	 */
	public static afirmware mostCurrent;
	/**
	 * Set by WaitForLayout once the layout has a size, so a second queued run does nothing;
	 * onCreate resets it to false.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create in this process has run; it is passed to
	 * activity_create as the first-time flag.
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
	 * Set in onPause while the instance is not finishing, so that the next onCreate can finish
	 * that old instance.
	 */
	public static WeakReference<Activity> previousOne;
	/**
	 * When true, onPause still raises activity_pause but leaves mostCurrent and the paused state
	 * unchanged.
	 */
	public static boolean dontPause;
	/**
	 * Filled on the first key press, so subExists is asked only once per instance.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	public Common __c = null;
	public ACToolbarDarkWrapper _toolbar = null;
	public ACActionBar _actionbar = null;
	/**
	 * Static, so the last checked model and CSC outlive the instance; _activity_create puts them
	 * back into the fields, and _lvfirmware_itemclick builds its page address from them.
	 */
	public static String savedModel = "";
	public static String savedSalesCode = "";
	public ACEditTextWrapper _txtmodel = null;
	public ACEditTextWrapper _txtcsc = null;
	public ACFlatButtonWrapper _btncheck = null;
	public customlistview _list = null;

	/** The SamMobile detail page of a build, which asamdetail downloads and parses. */
	public static String _firmwarepageurl(String model, String csc, String ap) {
		// Joins model, csc, a fixed download segment and ap, ending with a slash; for model M, csc
		// C and ap A the path ends in /M/C/download/A/.
		return "https://www.sammobile.com/samsung/firmware/" + model + "/" + csc + "/download/" + ap + "/";
	}

	/**
	 * Both values start empty when process globals are set up, so the first opening shows the
	 * prompt instead of loading.
	 */
	public static String _process_globals() throws Exception {
		savedModel = "";
		savedSalesCode = "";
		return "";
	}

	/**
	 * Raised as the globals event in afterFirstLayout before activity_create, so these wrappers
	 * exist, still uninitialized, when _activity_create initializes them.
	 */
	public static String _globals() throws Exception {
		mostCurrent._toolbar = new ACToolbarDarkWrapper();
		mostCurrent._actionbar = new ACActionBar();
		mostCurrent._txtmodel = new ACEditTextWrapper();
		mostCurrent._txtcsc = new ACEditTextWrapper();
		mostCurrent._btncheck = new ACFlatButtonWrapper();
		mostCurrent._list = new customlistview();
		return "";
	}

	public static String _activity_create(boolean _firsttime) throws Exception {
		mcode._inittoolbar(mostCurrent.activityBA, mostCurrent._activity, mostCurrent._toolbar, mostCurrent._actionbar, main._translator.GetText("Firmware Browser"));
		mostCurrent._txtmodel.Initialize(mostCurrent.activityBA, "");
		mostCurrent._txtcsc.Initialize(mostCurrent.activityBA, "");
		// This event name routes the button's taps to _btncheck_click.
		mostCurrent._btncheck.Initialize(mostCurrent.activityBA, "btnCheck");
		// lvFirmware is the prefix of the item click that _lvfirmware_itemclick handles.
		mcode._initlist(mostCurrent.activityBA, mostCurrent._list, getObject(), "lvFirmware");
		ACEditTextWrapper[] edits = {mostCurrent._txtmodel, mostCurrent._txtcsc};
		for (ACEditTextWrapper t : edits) {
			t.setTextSize(16);
			t.setSingleLine(Common.True);
			// Asks for a capital-letter keyboard; typed lowercase is still possible, which is why
			// _btncheck_click uppercases the text.
			t.setInputType(Common.Bit.Or(InputType.TYPE_CLASS_TEXT, InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS));
			// The dark colors apply only when the flag string equals "1"; any other value keeps
			// the default colors.
			if (main._darkthemeflag.equals("1")) {
				t.setTextColor(Common.Colors.White);
				t.setHintColor(Common.Colors.Gray);
			}
		}
		mostCurrent._txtmodel.setHint("SM-G973F");
		mostCurrent._txtcsc.setHint("XEU");
		mostCurrent._txtmodel.setText(BA.ObjectToCharSequence(savedModel));
		mostCurrent._txtcsc.setText(BA.ObjectToCharSequence(savedSalesCode));
		mostCurrent._btncheck.setTextSize(16);
		mostCurrent._btncheck.setText(BA.ObjectToCharSequence(main._translator.GetText("Check")));
		if (main._darkthemeflag.equals("1"))
			mostCurrent._btncheck.setTextColor(Common.Colors.White);
		// The model field, CSC field and button share one row, with m between them and at both
		// edges. With a width of 1080 px, m 16 and density 2 (bw 200, cw 160): model 16 to 672,
		// CSC 688 to 848, button 864 to 1064, leaving 16 on the right.
		int m = main._pxmargin;
		int w = mostCurrent._activity.getWidth();
		int top = main._pxtopoffset + m;
		int bw = Common.DipToCurrent(100);
		int cw = Common.DipToCurrent(80);
		int h = Common.DipToCurrent(48);
		mostCurrent._activity.AddView(mostCurrent._txtmodel.getObject(), m, top, w - bw - cw - 4 * m, h);
		mostCurrent._activity.AddView(mostCurrent._txtcsc.getObject(), w - bw - cw - 2 * m, top, cw, h);
		mostCurrent._activity.AddView(mostCurrent._btncheck.getObject(), w - bw - m, top, bw, h);
		// The list starts m below the row, and its height leaves m free at the bottom of the
		// activity.
		mostCurrent._activity.AddView(mostCurrent._list._getlistview().getObject(), m, top + h + m, w - 2 * m, mostCurrent._activity.getHeight() - top - h - 2 * m);
		// Loads at once, so a reopened screen shows the list for the saved pair again.
		_loadlist();
		return "";
	}

	public static String _activity_resume() throws Exception {
		return "";
	}

	public static String _activity_pause(boolean _userclosed) throws Exception {
		return "";
	}

	public static String _btncheck_click() throws Exception {
		// Trimmed and uppercased before saving, so " sm-g973f " is stored as "SM-G973F".
		savedModel = mostCurrent._txtmodel.getText().trim().toUpperCase();
		savedSalesCode = mostCurrent._txtcsc.getText().trim().toUpperCase();
		_loadlist();
		return "";
	}

	/** Downloads the firmware list of savedModel and savedSalesCode; _jobdone shows it. */
	public static String _loadlist() throws Exception {
		// Cleared first, so old rows never stay beside the prompt or the loading message.
		mostCurrent._list._clear();
		// If either value is empty, nothing is requested and the prompt is shown.
		if (savedModel.equals("") || savedSalesCode.equals("")) {
			mostCurrent._list.showMessage(main._translator.GetText("Enter the model and the CSC code, then tap Check."));
			return "";
		}
		mostCurrent._list.showMessage(main._translator.GetText("Loading, please wait..."));
		httpjob job = new httpjob();
		// _jobdone checks the job name fwlist; this class is passed as the target of the job's
		// result.
		job._initialize(processBA, "fwlist", getObject());
		job._download(mcode._otalisturl(mostCurrent.activityBA, savedModel, savedSalesCode));
		return "";
	}

	/** Lists the builds: the latest first, then the older ones the list names. */
	public static void _jobdone(httpjob _job) throws Exception {
		// mostCurrent is null when the answer arrives after the screen has paused; the list is
		// then left alone, but the job is still released below.
		if (mostCurrent != null && _job._jobname.equals("fwlist")) {
			mostCurrent._list._clear();
			if (_job.success) {
				// The parsed list may be uninitialized or empty, and both cases show the not-found
				// message; the loop condition also checks IsInitialized, so an uninitialized list
				// is never read.
				anywheresoftware.b4a.objects.collections.List l = mcode._parseotalist(mostCurrent.activityBA, _job._getstring());
				if (!l.IsInitialized() || l.getSize() == 0)
					mostCurrent._list.showMessage(main._translator.GetText("No firmware found for this model and CSC code."));
				for (int i = 0; l.IsInitialized() && i < l.getSize(); i++) {
					mcode._ota_upgrade t = (mcode._ota_upgrade) l.Get(i);
					// Two slashes are appended so the split always gives at least three fields.
					// "X/Y/Z" gives X, Y and Z, and "X" becomes "X//", which gives X and two empty
					// fields instead of an index error.
					String[] p = (t.AP_CSC_CP + "//").split("/", -1);
					// Order 0 marks the latest build. The whole AP_CSC_CP value is stored as the
					// row value for the item click.
					mostCurrent._list._additem(main._translator.GetText(t.Order == 0 ? "Latest Firmware:" : "Older Firmware:"),
						"PDA: " + p[0] + "\nCSC: " + p[1] + "\n" + main._translator.GetText("Baseband:") + " " + p[2], t.AP_CSC_CP);
				}
			} else if (_job._errormessage.toUpperCase().contains("ACCESSDENIED")) {
				// the firmware server's answer for a model and CSC it has no list for
				mostCurrent._list.showMessage(main._translator.GetText("No firmware found for this model and CSC code."));
			} else {
				mostCurrent._list.showMessage(mcode._errortext(mostCurrent.activityBA, _job._errormessage));
			}
		}
		// Runs for every finished job, whether or not it was shown, and then stops the http
		// service.
		_job._release();
		Common.StopService(processBA, httputils2service.getObject());
	}

	/** Opens the firmware details (asamdetail) of the tapped build. */
	public static String _lvfirmware_itemclick(int _position, Object _value) throws Exception {
		// The row value is AP_CSC_CP, and its first slash field is the AP, so "X/Y/Z" gives "X".
		String ap = BA.ObjectToString(_value).split("/", -1)[0];
		// The link is placed in asamdetail's static field before that activity is started.
		asamdetail._link = _firmwarepageurl(savedModel, savedSalesCode, ap);
		Common.StartActivity(processBA, asamdetail.getObject());
		return "";
	}

	public static void initializeProcessGlobals() {
		try {
			// Hands process-global setup to the main class by reflection; any failure is rethrown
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
	 * Runs once the layout has a size, and returns early if another instance has become current in
	 * the meantime.
	 */
	private void afterFirstLayout() {
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "org.fennofen.phoneinfo.plus", "org.fennofen.phoneinfo.plus.afirmware");
		// Publishes this instance's BA to the process, replacing the null that onCreate set.
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
		ViewWrapper.lastId = 0;
		_activity = new ActivityWrapper(activityBA, "activity");
		Msgbox.isDismissing = false;
		if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "org.fennofen.phoneinfo.plus.afirmware", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
		// Order matters: process globals first, then globals (which creates the wrappers), then
		// activity_create, which uses them.
		initializeProcessGlobals();
		initializeGlobals();

		BA.LogInfo("** Activity (afirmware) Create, isFirst = " + isFirst + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have made another instance current; in that case the resume step is
		// skipped.
		if (this != mostCurrent)
			return;
		processBA.setActivityPaused(false);
		BA.LogInfo("** Activity (afirmware) Resume **");
		processBA.raiseEvent(null, "activity_resume");
		// invalidateOptionsMenu is called by reflection so the menu is rebuilt with any items
		// added during activity_create.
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
		return afirmware.class;
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Made current first, so WaitForLayout and afterFirstLayout act on this instance.
		mostCurrent = this;
		// The first instance in the process builds the process BA. Later instances finish the one
		// saved in previousOne, unless it is this one.
		if (processBA == null) {
			processBA = new BA(getApplicationContext(), null, null, "org.fennofen.phoneinfo.plus", "org.fennofen.phoneinfo.plus.afirmware");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale( getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
				BA.LogInfo("Killing previous instance (afirmware).");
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
		// wl is handed to the starter helper, and it is also posted 5 ms later, but only when the
		// helper returns true.
		if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
			BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a nonzero width, fixes the layout params to the
	 * measured size, then calls afterFirstLayout once.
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
		// Collects items until the menu is built; onCreateOptionsMenu turns each one into a real
		// menu item.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		try {
			// The home button is enabled only if an activity_actionbarhomeclick handler exists;
			// reflection errors are only printed.
			if (processBA.subExists("activity_actionbarhomeclick")) {
				Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
					getClass().getMethod("getActionBar").invoke(this), true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A hook that returns true takes over the menu entirely.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		// With no collected items, false is returned and no menu is shown.
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (Build.VERSION.SDK_INT >= 11) {
				try {
					if (bmi.addToBar) {
						// 1 is SHOW_AS_ACTION_IF_ROOM, so the item goes to the bar when there is
						// space.
						MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased, so a click raises the lowercase name followed by
			// _click.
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
		// Cleared so that a later onCreate does not try to finish a destroyed instance.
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
			// With a keypress handler, Back on SDK 18 and later is consumed at once and handled
			// later through the handler. Other keys are handled directly and go to the default
			// handling only when the handler declines.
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
			// false on any other key lets the default handling run.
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
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Stored so that later getIntent calls return the new intent.
		this.setIntent(intent);
		processBA.runHook("onnewintent", this, new Object[] {intent});
	}
	@Override
	public void onPause() {
		super.onPause();
		// There is nothing to pause before afterFirstLayout has built _activity, or when another
		// instance is current.
		if (_activity == null)
			return;
		if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
		if (!dontPause)
			BA.LogInfo("** Activity (afirmware) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
		else
			BA.LogInfo("** Activity (afirmware) Pause event (activity is not paused). **");
		// The userClosed argument is true when the activity is finishing.
		if (mostCurrent != null)
			processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
		// A real pause clears mostCurrent, which stops _jobdone from touching these views.
		if (!dontPause) {
			processBA.setActivityPaused(true);
			mostCurrent = null;
		}

		// Kept only while the activity is not finishing, so the next onCreate can finish it.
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
			// Takes one copy of mostCurrent and raises activity_resume only if this instance is
			// still current, checked both before and after the paused flag changes.
			afirmware mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
			BA.LogInfo("** Activity (afirmware) Resume **");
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
		// activityBA is null on the first resume, where afterFirstLayout raises activity_resume
		// itself; later resumes post the event instead.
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
			// A result of 0 is PERMISSION_GRANTED, so each permission is reported in its own event
			// with a granted flag.
			Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}

	}
}
