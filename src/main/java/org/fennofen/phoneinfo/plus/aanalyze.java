/*
 * Runs an Android screen that decodes a serial number and an IMEI typed by the user and shows the
 * results in a custom list. The B4A runtime (BA) drives the screen. onCreate waits through
 * WaitForLayout until the view has a size. afterFirstLayout then runs _globals to build the view
 * wrappers and raises activity_create, which adds the toolbar and calls _layoutviews. Analyze
 * splits the IMEI into fields, checks its Luhn digit and can start an HTTP job; the job's JobDone
 * later swaps the "Retrieving..." placeholder in the last list item for the fetched brand and
 * model. Every static event sub reaches views through the shared mostCurrent instance, so it must
 * point at the live activity whenever an event fires.
 */
package org.fennofen.phoneinfo.plus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.phone.Phone;

import de.amberhome.locale.AHLocale;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class aanalyze extends AppCompatActivity implements B4AActivity {
	/**
	 * The live instance that every static sub reads its views from. It is set in onCreate and
	 * onResume, and onPause clears it unless dontPause is set.
	 */
	public static aanalyze mostCurrent;
	/**
	 * Set only once WaitForLayout sees a non-zero width. onCreate resets it to false so that each
	 * new instance waits for its own first layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised. afterFirstLayout passes
	 * it to activity_create and then clears it, so later creations see false.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * onPause keeps a weak reference to a paused instance that is not finishing, so the next
     * onCreate can finish it if it is a different object. onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the activity marked as running and
     * keeps mostCurrent set.
     */
    public static boolean dontPause;
    /**
     * Cached result of the lookup for an activity_keypress sub. null means the lookup has not run
     * yet, so subExists is asked only once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public static String _savedserial = "";
    /**
     * Settings key under which the fetch checkbox state is stored; _globals assigns "Fetch" to it.
     */
    public static String _fetchkey = "";
    /**
     * Extra pixels reserved below the Clear and Analyze buttons; _globals resets it to 0 before
     * each layout.
     */
    public static int _bottommargin = 0;
    /**
     * Method names tried in this order by getDeviceIMEI, first with a slot argument and then
     * without one.
     */
    private static String[] methodNames = {"getDeviceId", "getImei", "getDeviceIdDs", "getDeviceIdGemini",
            "getSimSerialNumberGemini"};

public anywheresoftware.b4a.keywords.Common __c = null;
public de.amberhome.objects.appcompat.ACToolbarDarkWrapper _toolbar = null;
public de.amberhome.objects.appcompat.ACActionBar _actionbar = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblsn = null;
public de.amberhome.objects.appcompat.ACEditTextWrapper _txtsn = null;
public de.amberhome.objects.appcompat.ACFlatButtonWrapper _btnmysn = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblimei = null;
public de.amberhome.objects.appcompat.ACEditTextWrapper _txtimei = null;
public de.amberhome.objects.appcompat.ACFlatButtonWrapper _btnmyid = null;
public de.amberhome.objects.appcompat.ACCheckBoxWrapper _chkfetch = null;
public de.amberhome.objects.appcompat.ACFlatButtonWrapper _btnclear = null;
public de.amberhome.objects.appcompat.ACFlatButtonWrapper _btnanalyze = null;
public org.fennofen.phoneinfo.plus.customlistview _custlst = null;
public anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
public anywheresoftware.b4j.object.JavaObject _phoneid = null;
public org.fennofen.phoneinfo.plus.main _main = null;
public org.fennofen.phoneinfo.plus.acode _acode = null;
public org.fennofen.phoneinfo.plus.afirmware _afirmware = null;
public org.fennofen.phoneinfo.plus.alookup _alookup = null;
public org.fennofen.phoneinfo.plus.aother _aother = null;
public org.fennofen.phoneinfo.plus.asamdetail _asamdetail = null;
public org.fennofen.phoneinfo.plus.asensors _asensors = null;
public org.fennofen.phoneinfo.plus.asettings _asettings = null;
public org.fennofen.phoneinfo.plus.firebasemessaging _firebasemessaging = null;
public org.fennofen.phoneinfo.plus.aotainfo _aotainfo = null;
public org.fennofen.phoneinfo.plus.atips _atips = null;
public org.fennofen.phoneinfo.plus.mcode _mcode = null;
public org.fennofen.phoneinfo.plus.statemanager _statemanager = null;
public org.fennofen.phoneinfo.plus.httputils2service _httputils2service = null;

/**
 * Runs the process-wide initializer of the main class by reflection, through the package name. Any
 * failure, including a missing class or method, is rethrown unchecked, so activity creation stops
 * instead of continuing half-initialized.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       }

/**
 * Raises the "globals" event, which lands in _globals. It must run before activity_create, because
 * _activity_create calls Initialize on the wrappers that _globals creates.
 */
private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

public static Class<?> getObject() {
		return aanalyze.class;
	}

/**
 * Posted by onResume so that activity_resume is raised on a later pass of the message loop. It
 * holds the activity weakly, so a pending message does not keep a finished screen alive.
 */
private static class ResumeMessage implements Runnable {
    private final WeakReference<Activity> activity;

    public ResumeMessage(Activity activity) {
        this.activity = new WeakReference<Activity>(activity);
    }

    public void run() {
        aanalyze mc = mostCurrent;
        // Drops the resume if another instance has become current, or this one was collected,
        // between the post and the run.
        if (mc == null || mc != activity.get())
            return;
		processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (aanalyze) Resume **");
		if (mc == mostCurrent) {
            processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
            
        }
    }
}
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Raises one activity_permissionresult event per permission. A grant result of 0 is
		// Android's PERMISSION_GRANTED, so each event carries the permission name and a true or
		// false flag.
		for (int i = 0;i < permissions.length;i++) {
			Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}
		
	}
    /**
     * Creates the list on first use. Items collected here are turned into real menu entries in
     * onCreateOptionsMenu, which afterFirstLayout forces to run again through
     * invalidateOptionsMenu.
     */
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null)
            menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Lets the runtime route the result to whichever wrapper started the request, then gives
		// hooks a chance to see the codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
        }
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		/**
		 * Raises "<eventName>_click" with the item title as sender. It always returns true, so
		 * Android does no further handling of the click.
		 */
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// mostCurrent is set before any other work so that callbacks posted from here find this
		// instance.
		mostCurrent = this;
        // The process-level BA is built only once per process, together with the handler table and
        // the display density. Later instances reuse it.
        if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "org.fennofen.phoneinfo.plus", "org.fennofen.phoneinfo.plus.aanalyze");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			// A different, earlier instance that is still alive is finished here, so only one copy
			// of this screen exists at a time.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (aanalyze).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout raises activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		
        // Clears the stale activity reference until afterFirstLayout stores the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Both the reset flag and the poll below are needed. Without them, afterFirstLayout would
		// never run for this instance.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll is posted here only when startFromActivity returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Re-posts itself every 5 ms until the root layout has a non-zero width, and then hands over
	 * to afterFirstLayout exactly once per instance.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Pins the layout to its measured size so that later AddView calls have fixed width
			// and height to work from.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have taken over while the poll was waiting; in that case this one
        // builds nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "org.fennofen.phoneinfo.plus", "org.fennofen.phoneinfo.plus.aanalyze");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets view id numbering so that views created by this instance start again from the
        // first id.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "org.fennofen.phoneinfo.plus.aanalyze", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals must exist before the activity globals, and both before activity_create,
        // because the create code reads fields from main and from the wrappers made in _globals.
        initializeProcessGlobals();		
        initializeGlobals();
        BA.LogInfo("** Activity (aanalyze) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// activity_create runs user code. If another instance became current meanwhile, the resume
		// event is skipped for this one.
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (aanalyze) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Rebuilds the options menu so that items added during activity_create show up.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when an activity_actionbarhomeclick sub exists,
            // which is the event onOptionsItemSelected raises.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over menu creation completely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // A value of 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so items flagged
				        // addToBar appear in the bar when there is space.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lower-cased because subs are looked up by their lower-case names.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}
 	@Override
	 public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // Only the home or up button is handled here; every other item goes to the per-item
        // listeners or to the base class.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item); 
        }
@Override
	 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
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
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class HandleKeyDelayed implements Runnable {
		int keyCode;
		public void run() {
			runDirectly(keyCode);
		}
        public boolean runDirectly(int keyCode) {
            // A keypress sub that returns nothing or true consumes the key. If it returns false
            // for Back, the activity finishes itself; any other key falls through to the system.
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
        }
		
	}
	@Override
	 public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// From API 18, Back is consumed at once and the sub runs on a later loop pass. Its
			// return value therefore decides only whether finish() is called.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.keyCode = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys are handled synchronously, so the sub's return value decides whether
				// the base class sees the key.
				HandleKeyDelayed hk = new HandleKeyDelayed();
				if (hk.runDirectly(keyCode))
					return true;
			}
			
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		// The lookup runs once and is cached, in the same way as for key presses.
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
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent, so later getIntent calls see the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
        }
    @Override 
	public void onPause() {
		super.onPause();
        // Pause can arrive before afterFirstLayout has created the wrapper. Nothing is raised in
        // that case.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (aanalyze) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (aanalyze) Pause event (activity is not paused). **");
        // activity_pause receives whether the activity is finishing, which is the UserClosed flag
        // written to the log above.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Only a real pause clears mostCurrent. Static subs that run afterwards find null until
        // onResume sets it again.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A paused instance that is not finishing is remembered, so that a later onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Dropping the reference keeps a destroyed instance from being finished again by the next
		// onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted rather than raised, so that it runs after the current
        	// lifecycle call has returned.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}


/**
 * Builds the screen from scratch on every creation, whatever the value of _firsttime: toolbar,
 * action bar with up arrow, the _phoneid context, then every other view.
 */
public static String _activity_create(boolean _firsttime) throws Exception{
mostCurrent._toolbar.Initialize(mostCurrent.activityBA,"xToolbar");
// The toolbar occupies the top _pxtopoffset pixels. _layoutviews starts its first label at that
// offset.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._toolbar.getObject()),mostCurrent.__c.DipToCurrent((int) (0)),mostCurrent.__c.DipToCurrent((int) (0)),mostCurrent._activity.getWidth(),mostCurrent._main._pxtopoffset);
mostCurrent._toolbar.SetAsActionBar(mostCurrent.activityBA);
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence(mostCurrent._main._nav_sn_imei));
mostCurrent._actionbar.Initialize(mostCurrent.activityBA);
mostCurrent._actionbar.setShowUpIndicator(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._toolbar.InitMenuListener();
// Binds _phoneid to the running context. _activity_permissionresult reaches getDeviceIMEI by name
// through it.
mostCurrent._phoneid.InitializeContext(processBA);
// _layoutviews has to run after the toolbar is added, because it places the first label at the
// toolbar's height.
_layoutviews();
return "";
}
/**
 * The toolbar's navigation (up) click closes this screen.
 */
public static String  _xtoolbar_navigationitemclick() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}

/**
 * Fills the IMEI box when READ_PHONE_STATE is answered; other permissions hit the empty default
 * branch. A numeric result becomes the field text, and anything else becomes its hint.
 */
public static String _activity_permissionresult(String _permission,boolean _result) throws Exception{
String _myimei = "";
switch (BA.switchObjectToInt(_permission,"android.permission.READ_PHONE_STATE")) {
case 0: {
_myimei = "";
if (_result) { 
_myimei = BA.ObjectToString(mostCurrent._phoneid.RunMethod("getDeviceIMEI",new Object[]{(Object)(0)}));
 }else {
// If permission is denied, the IMEI is still read below API 26. From 26 to 28 the value stays
// empty, and above 28 a translated "N/A" message is shown.
if (Phone.getSdkVersion()<26) { 
_myimei = BA.ObjectToString(mostCurrent._phoneid.RunMethod("getDeviceIMEI",new Object[]{(Object)(0)}));
 }else if(Phone.getSdkVersion()>=26 && Phone.getSdkVersion()<=28) { 
 }else {
_myimei = mostCurrent._main._translator.GetText("N/A (on Android 10+)");
 };
 };
// Covers both a null reference and the literal text "null", so neither is shown as an IMEI.
if (_myimei== null || _myimei.equals("null")) { 
_myimei = "";
 };
// Only a numeric value goes into the field, ready for Analyze. A message or an empty string
// replaces the hint instead, which leaves the field empty.
if (anywheresoftware.b4a.keywords.Common.IsNumber(_myimei)) { 
mostCurrent._txtimei.setText(BA.ObjectToCharSequence(_myimei));
 }else {
mostCurrent._txtimei.setHint(_myimei);
 };
 }break;
default: {
 }break;
}
;
return "";
}
public static String  _btnmysn_click() throws Exception{
// Copies the process-wide _savedserial into the serial box.
mostCurrent._txtsn.setText(BA.ObjectToCharSequence(_savedserial));
return "";
}
public static String  _btnmyid_click() throws Exception{
// The permission request runs only up to API 28. Its answer arrives later in
// _activity_permissionresult; newer systems get a toast instead.
if (Phone.getSdkVersion()<=28) { 
mostCurrent._rp.CheckAndRequest(processBA,"android.permission.READ_PHONE_STATE");
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence(mostCurrent._main._translator.GetText("N/A (on Android 10+)")),false);
 };
return "";
}
/**
 * Rebuilds the result list from both boxes. A non-empty serial adds one item. A non-empty IMEI
 * adds either an error item or a field breakdown, and can start an imei.info download whose result
 * JobDone merges in.
 */
public static String  _btnanalyze_click() throws Exception{
String _serialno = "";
String _imeino = "";
String _tac = "";
String _rbi = "";
String _mt = "";
String _fac = "";
String _snr = "";
String _cd = "";
String _ld = "";
String _stmp = "";
org.fennofen.phoneinfo.plus.httpjob _jh = null;
// Old results are cleared first, so the IMEI item added last is the one that JobDone later edits.
mostCurrent._custlst._clear();
_serialno = mostCurrent._txtsn.getText().trim();
// An empty serial box adds no item at all.
if ((_serialno).equals("") == false) { 
mostCurrent._custlst._additem(mostCurrent._main._translator.GetText("S/N Analyzer:"),_analyzeserial(_serialno),"");
 };
_imeino = mostCurrent._txtimei.getText().trim();
// The IMEI must be numeric and 14 or 15 characters long. An empty box adds nothing, and any other
// failing input adds the "Invalid IMEI" item.
if ((Common.IsNumber(_imeino)==false) || (_imeino.length()!=14 && _imeino.length()!=15)) { 
if ((_imeino).equals("") == false) { 
mostCurrent._custlst._additem(mostCurrent._main._translator.GetText("IMEI Analyzer:"),mostCurrent._main._translator.GetText("Invalid IMEI number.")+"\n\n"+mostCurrent._main._translator.GetText("The IMEI should be 14 or 15 digits in length."),"");
 };
 }else {
// Fixed slices of the IMEI. For 490154203237518 they are TAC 490154, reporting body 49, type 0154,
// final assembly 20 and serial 323751.
_tac = _imeino.substring((int) (0),(int) (6));
_rbi = _imeino.substring((int) (0),(int) (2));
_mt = _imeino.substring((int) (2),(int) (6));
_fac = _imeino.substring((int) (6),(int) (8));
_snr = _imeino.substring((int) (8),(int) (14));
// Always computed from the first 14 digits, so the same value serves as the appended digit and as
// the one compared.
_cd = _luhncheckdigit(_imeino);
_ld = "";
_stmp = "";
// A 14-digit entry is completed with the computed digit. For 10000000000000 the check digit is 9,
// so the full IMEI becomes 100000000000009.
if (_imeino.length()==14) { 
_ld = "("+mostCurrent._main._translator.GetText("missing")+")";
_imeino = _imeino+_cd;
_stmp = mostCurrent._main._translator.GetText("Full IMEI: ")+_imeino;
 }else {
// For 15 digits, the last one is compared with the computed digit as a string.
_ld = _imeino.substring((int) (14),(int) (15));
if ((_cd).equals(_ld)) { 
_stmp = _stmp+mostCurrent._main._translator.GetText("The Check Digit is correct.\nThe IMEI looks valid.");
 }else {
_stmp = mostCurrent._main._translator.GetText("Invalid IMEI number.")+"\n"+mostCurrent._main._translator.GetText("The Check Digit is not correct.");
// A wrong check digit is replaced, so the optional lookup below uses a corrected IMEI.
_imeino = _imeino.substring((int) (0),(int) (14))+_cd;
 };
 };
// Adds a blank line between the verdict and the field list; 0x2022 is the bullet character that
// starts each line.
_stmp = _stmp+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF;
_stmp = _stmp+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int)0x2022)))+" Type Allocation Code: "+_tac+anywheresoftware.b4a.keywords.Common.CRLF;
_stmp = _stmp+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int)0x2022)))+" Reporting Body Identifier: "+_rbi+anywheresoftware.b4a.keywords.Common.CRLF;
_stmp = _stmp+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int)0x2022)))+" Mobile Equipment Type: "+_mt+anywheresoftware.b4a.keywords.Common.CRLF;
_stmp = _stmp+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int)0x2022)))+" Final Assembly Code: "+_fac+anywheresoftware.b4a.keywords.Common.CRLF;
_stmp = _stmp+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int)0x2022)))+" Serial Number: "+_snr+anywheresoftware.b4a.keywords.Common.CRLF;
_stmp = _stmp+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int)0x2022)))+" Check Digit: "+_ld+anywheresoftware.b4a.keywords.Common.CRLF;
_stmp = _stmp+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int)0x2022)))+" Luhn Check Digit: "+_cd;
// When fetching, a translated "Retrieving..." placeholder goes into the text. JobDone searches for
// that exact translated string to replace it.
if (mostCurrent._chkfetch.getChecked()) { 
_jh = new org.fennofen.phoneinfo.plus.httpjob();
_stmp = _stmp+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+mostCurrent._main._translator.GetText("Data from www.imei.info:")+"\n"+mostCurrent._main._translator.GetText("Retrieving...");
_jh._initialize(processBA,"imeiinfo",aanalyze.getObject());
// The download is asynchronous. Its result arrives in _jobdone under the job name "imeiinfo".
_jh._download("https://www.imei.info/?imei="+_imeino);
 };
// The same text is passed as both the value and the item's stored data, which JobDone reads back
// through _getitem.
mostCurrent._custlst._additem(mostCurrent._main._translator.GetText("IMEI Analyzer:"),_stmp,_stmp);
 };
return "";
}
/**
 * Entry point for finished HTTP jobs. It starts a resumable sub with no parent, because all state
 * it needs is static or stored in the job.
 */
public static void _jobdone(org.fennofen.phoneinfo.plus.httpjob _hjob) throws Exception{
ResumableSub_JobDone rsub = new ResumableSub_JobDone(null,_hjob);
rsub.resume(processBA, null);
}
/**
 * A state machine that BA.ResumableSub drives. resume is called once at the start and once more
 * after the Sleep in state 13, carrying on from state 14.
 */
public static class ResumableSub_JobDone extends BA.ResumableSub {
public ResumableSub_JobDone(org.fennofen.phoneinfo.plus.aanalyze parent,org.fennofen.phoneinfo.plus.httpjob _hjob) {
this.parent = parent;
this._hjob = _hjob;
}
org.fennofen.phoneinfo.plus.aanalyze parent;
org.fennofen.phoneinfo.plus.httpjob _hjob;
String _stmp = "";
String _sbuf = "";
String _smodel = "";
String _sbrand = "";

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

        // Each case sets the next state and breaks back into the loop. The method returns only at
        // state -1 or while waiting on the Sleep.
        while (true) {
            switch (state) {
                case -1:
return;
case 0:
this.state = 1;
_stmp = "";
_sbuf = "";
_smodel = "";
_sbrand = "";
if (true) break;

case 1:
this.state = 10;
// Jobs with any other name skip straight to state 10 and leave the parsed text empty.
if ((_hjob._jobname).equals("imeiinfo")) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 9;
// A successful job parses Brand and Model from the page. A failed one reports the job's error
// message instead.
if (_hjob.success) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
// The whole response body is read as one string; _getinfovalue searches it for each label.
_stmp = _hjob._getstring();
_smodel = _getinfovalue(_stmp,"Model:");
_sbrand = _getinfovalue(_stmp,"Brand:");
_sbuf = BA.ObjectToString(Common.Chr(((int)0x2022)))+" "+mostCurrent._main._translator.GetText("Brand: ")+_sbrand+"\n"+BA.ObjectToString(Common.Chr(((int)0x2022)))+" "+mostCurrent._main._translator.GetText("Model: ")+_smodel;
 if (true) break;

case 8:
this.state = 9;
// On failure the job's error text takes the place of the Brand/Model lines.
_sbuf = "Error: "+_hjob._errormessage;
 if (true) break;

case 9:
this.state = 10;
 if (true) break;

case 10:
this.state = 13;
// With an empty list (for example after Clear) there is nothing to update, so the result is
// dropped.
if (mostCurrent._custlst._getcount()>0) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
// Replace the placeholder in the last result with the fetched data
_stmp = BA.ObjectToString(mostCurrent._custlst._getitem(mostCurrent._custlst._getcount()-1));
_stmp = _stmp.replace(mostCurrent._main._translator.GetText("Retrieving..."),_sbuf);
// The item is removed and added again with the new text, which keeps it last. If the last item
// lacks the placeholder, replace leaves its text unchanged, but the item is still re-added under
// the IMEI title.
mostCurrent._custlst._removeitem(mostCurrent._custlst._getcount()-1);
mostCurrent._custlst._additem(mostCurrent._main._translator.GetText("IMEI Analyzer:"),_stmp,_stmp);
 if (true) break;

case 13:
this.state = -1;
// Releases the job's resources before the pause.
_hjob._release();
// Pauses for 1 ms and returns. The runtime then calls resume again, which enters state 14.
Common.Sleep(mostCurrent.activityBA,this,(int) (1));
this.state = 14;
return;
case 14:
this.state = -1;
// Stops the HTTP service after the job has been handled.
Common.StopService(processBA,org.fennofen.phoneinfo.plus.httputils2service.getObject());
if (true) break;
            }
        }
    }
}
/**
 * Saves the checkbox as "1" or "0" and writes the settings right away, so _layoutviews restores it
 * on the next creation.
 */
public static String  _chkfetch_checkedchange(boolean _checked) throws Exception{
String _sfetch = "";
_sfetch = "";
if (_checked) { 
_sfetch = "1";
 }else {
_sfetch = "0";
 };
mostCurrent._statemanager.setValue(mostCurrent.activityBA,_fetchkey,_sfetch);
mostCurrent._statemanager._savesettings(mostCurrent.activityBA);
return "";
}
/**
 * Empties both boxes and the result list. A download that is still running finds the list empty
 * and drops its result.
 */
public static String  _btnclear_click() throws Exception{
mostCurrent._txtsn.setText(BA.ObjectToCharSequence(""));
mostCurrent._txtimei.setText(BA.ObjectToCharSequence(""));
mostCurrent._custlst._clear();
return "";
}
/**
 * Runs through the "globals" event on every creation, before activity_create. Fresh wrappers are
 * created here so that no view from an earlier instance is reused.
 */
public static String  _globals() throws Exception{
mostCurrent._toolbar = new de.amberhome.objects.appcompat.ACToolbarDarkWrapper();
mostCurrent._actionbar = new de.amberhome.objects.appcompat.ACActionBar();
mostCurrent._lblsn = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblimei = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._txtsn = new de.amberhome.objects.appcompat.ACEditTextWrapper();
mostCurrent._txtimei = new de.amberhome.objects.appcompat.ACEditTextWrapper();
mostCurrent._btnmysn = new de.amberhome.objects.appcompat.ACFlatButtonWrapper();
mostCurrent._btnmyid = new de.amberhome.objects.appcompat.ACFlatButtonWrapper();
mostCurrent._btnclear = new de.amberhome.objects.appcompat.ACFlatButtonWrapper();
mostCurrent._btnanalyze = new de.amberhome.objects.appcompat.ACFlatButtonWrapper();
mostCurrent._chkfetch = new de.amberhome.objects.appcompat.ACCheckBoxWrapper();
mostCurrent._custlst = new org.fennofen.phoneinfo.plus.customlistview();
mostCurrent._rp = new anywheresoftware.b4a.objects.RuntimePermissions();
mostCurrent._phoneid = new anywheresoftware.b4j.object.JavaObject();
_fetchkey = "Fetch";
_bottommargin = 0;
return "";
}
/**
 * Process globals: resets the saved serial to an empty string.
 */
public static String  _process_globals() throws Exception{
_savedserial = "";
return "";
}

/**
 * Calls the named TelephonyManager method with an int slot argument by reflection. It returns the
 * result as text, or null when the method returns null. Any failure is converted to
 * GeminiMethodNotFoundException: a missing method, or an exception thrown inside the call (such as
 * a permission error, which reflection wraps).
 */
private static String getDeviceIdBySlot(String methodName, int slot)  throws GeminiMethodNotFoundException{
        TelephonyManager telephony = (TelephonyManager) processBA.context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            // Looks the method up on the runtime class of the service object, so methods that
            // exist only on that class can be found.
            Class<?> telephonyClass = Class.forName(telephony.getClass().getName());
            Class<?>[] parameter = new Class[1];
            parameter[0] = int.class;
            Method getSimID = telephonyClass.getMethod(methodName, parameter);

            Object[] obParameter = new Object[1];
            obParameter[0] = slot;
            Object ob_phone = getSimID.invoke(telephony, obParameter);

            if (ob_phone != null) {
                return ob_phone.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The exception carries only the method name; the cause is printed, not chained.
            throw new GeminiMethodNotFoundException(methodName);
        }
        // Reached only when the call succeeded but returned null.
        return null;
    }
/**
 * Signals that a method name could not be called. getDeviceIMEI uses it to move on to the next
 * name.
 */
private static class GeminiMethodNotFoundException extends Exception {
        private static final long serialVersionUID = -996812356902545308L;
        private GeminiMethodNotFoundException(String info) {
            super(info);
        }
    }
/**
 * Same as getDeviceIdBySlot, but calls the method with no arguments.
 */
private static String getDeviceIdByDefault(String methodName)  throws GeminiMethodNotFoundException{
        TelephonyManager telephony = (TelephonyManager) processBA.context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            Class<?> telephonyClass = Class.forName(telephony.getClass().getName());
            Method getSimID = telephonyClass.getMethod(methodName);
            Object ob_phone = getSimID.invoke(telephony);
            if (ob_phone != null) {
                return ob_phone.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new GeminiMethodNotFoundException(methodName);
        }
        return null;
    }
// Tries the known vendor-specific TelephonyManager methods by reflection; the first one that exists wins
public static String getDeviceIMEI(int slot) {
        // The slot loop returns the value of the first name that does not throw, even when that
        // value is null. The fallback therefore runs only when every slot call threw, and only for
        // slot 0.
        String imeiNumber = null;

        for (String methodName : methodNames) {
            try {
                imeiNumber = getDeviceIdBySlot(methodName, slot);
                return imeiNumber;
            } catch (GeminiMethodNotFoundException e) {
                e.printStackTrace();
            }
        }

        // The default no-argument calls are tried in the same name order. The first call that does
        // not throw ends the loop, and its value (possibly null) is returned.
        if (imeiNumber == null && slot == 0) {
            for (String methodName : methodNames) {
                try {
                    imeiNumber = getDeviceIdByDefault(methodName);
                    break;
                } catch (GeminiMethodNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }

        return imeiNumber;
    }
/**
 * Creates, styles and places every view below the toolbar. Each AddView reads the top and height
 * of views placed before it, so the order of these calls fixes the layout.
 */
public static String _layoutviews() throws Exception{
mostCurrent._lblsn.Initialize(mostCurrent.activityBA,"");
mostCurrent._txtsn.Initialize(mostCurrent.activityBA,"");
mostCurrent._btnmysn.Initialize(mostCurrent.activityBA,"btnMySN");
mostCurrent._lblimei.Initialize(mostCurrent.activityBA,"");
mostCurrent._txtimei.Initialize(mostCurrent.activityBA,"");
mostCurrent._btnmyid.Initialize(mostCurrent.activityBA,"btnMyID");
mostCurrent._chkfetch.Initialize(mostCurrent.activityBA,"chkFetch");
mostCurrent._btnclear.Initialize(mostCurrent.activityBA,"btnClear");
mostCurrent._btnanalyze.Initialize(mostCurrent.activityBA,"btnAnalyze");
// The custom list gets this class as its event target, with an empty event prefix.
mostCurrent._custlst._initialize(mostCurrent.activityBA,aanalyze.getObject(),"");
mostCurrent._lblsn.setTextSize((float) (16));
mostCurrent._txtsn.setTextSize((float) (16));
mostCurrent._btnmysn.setTextSize((float) (16));
mostCurrent._lblimei.setTextSize((float) (16));
mostCurrent._txtimei.setTextSize((float) (16));
mostCurrent._btnmyid.setTextSize((float) (16));
mostCurrent._chkfetch.setTextSize((float) (16));
mostCurrent._btnclear.setTextSize((float) (16));
mostCurrent._btnanalyze.setTextSize((float) (16));
mostCurrent._custlst._defaulttextbackgroundcolor = anywheresoftware.b4a.keywords.Common.Colors.Transparent;
mostCurrent._custlst.showMessage("");
mostCurrent._custlst._textsize = (float) (17);
mostCurrent._custlst._titletypeface = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT_BOLD);
mostCurrent._custlst._subtitlesize = (float) (16);
mostCurrent._custlst._typeface = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT);
mostCurrent._lblsn.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.BOTTOM,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
mostCurrent._txtsn.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.BOTTOM,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
mostCurrent._lblimei.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.BOTTOM,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
mostCurrent._txtimei.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.BOTTOM,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
mostCurrent._chkfetch.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
// text input with all characters capitalized
mostCurrent._txtsn.setInputType(anywheresoftware.b4a.keywords.Common.Bit.Or((int) (1),(int) (4096)));
// Input type 2 is InputType.TYPE_CLASS_NUMBER, which brings up a numeric keypad for the IMEI.
mostCurrent._txtimei.setInputType((int) (2));
mostCurrent._lblsn.setText(BA.ObjectToCharSequence(mostCurrent._main._translator.GetText("Enter Samsung serial number:")));
mostCurrent._txtsn.setHint("RS9CAGASE8Z");
mostCurrent._btnmysn.setText(BA.ObjectToCharSequence(mostCurrent._main._translator.GetText("My S/N")));
mostCurrent._lblimei.setText(BA.ObjectToCharSequence(mostCurrent._main._translator.GetText("Enter IMEI number (14-15 digits):")));
mostCurrent._txtimei.setHint("123456789012345");
mostCurrent._btnmyid.setText(BA.ObjectToCharSequence(mostCurrent._main._translator.GetText("My IMEI")));
mostCurrent._chkfetch.setText(BA.ObjectToCharSequence(mostCurrent._main._translator.GetText("Also fetch data from www.imei.info")));
mostCurrent._btnclear.setText(BA.ObjectToCharSequence(mostCurrent._main._translator.GetText("Clear")));
mostCurrent._btnanalyze.setText(BA.ObjectToCharSequence(mostCurrent._main._translator.GetText("Analyze")));
mostCurrent._txtsn.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtimei.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtsn.setWrap(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txtimei.setWrap(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txtsn.setForceDoneButton(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtimei.setForceDoneButton(anywheresoftware.b4a.keywords.Common.True);
// Dark colors are used only when the flag in main is exactly "1". Any other value keeps the light
// list colors and the default view colors.
if (mostCurrent._main._darkthemeflag.equals("1")) { 
mostCurrent._activity.setColor(mostCurrent._mcode._colorfromhex(mostCurrent.activityBA,"404040"));
mostCurrent._lblsn.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._txtsn.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._txtsn.setHintColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
mostCurrent._btnmysn.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lblimei.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._txtimei.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._txtimei.setHintColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
mostCurrent._btnmyid.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._chkfetch.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._btnclear.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._btnanalyze.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._custlst._setbackgroundhex("212121");
mostCurrent._custlst._accentcolor = mostCurrent._mcode._colorfromhex(mostCurrent.activityBA,"4DB6AC");
mostCurrent._custlst._textcolor = anywheresoftware.b4a.keywords.Common.Colors.LightGray;
 }else {
mostCurrent._custlst._accentcolor = mostCurrent._mcode._colorfromhex(mostCurrent.activityBA,"00695C");
mostCurrent._custlst._textcolor = mostCurrent._mcode._colorfromhex(mostCurrent.activityBA,"707070");
 };
// Labels span the width minus the margin, inset a further 4 dip, with a fixed height of 30 dip.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lblsn.getObject()),mostCurrent._main._pxmargin+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),mostCurrent._main._pxtopoffset,mostCurrent._activity.getWidth()-mostCurrent._main._pxmargin-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
// Each text box sits 10 dip below its label. Its width leaves room for the 150 dip button plus
// three margins and 4 dip.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._txtsn.getObject()),mostCurrent._main._pxmargin,mostCurrent._lblsn.getTop()+mostCurrent._lblsn.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),mostCurrent._activity.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150))-mostCurrent._main._pxmargin*3-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
// Buttons are 150 dip wide, right-aligned with the margin, and start 5 dip below the label, which
// is 5 dip higher than the text box.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._btnmysn.getObject()),mostCurrent._activity.getWidth()-mostCurrent._main._pxmargin-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),mostCurrent._lblsn.getTop()+mostCurrent._lblsn.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lblimei.getObject()),mostCurrent._main._pxmargin+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),mostCurrent._btnmysn.getTop()+mostCurrent._btnmysn.getHeight()+mostCurrent._main._pxmargin,mostCurrent._activity.getWidth()-mostCurrent._main._pxmargin-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._txtimei.getObject()),mostCurrent._main._pxmargin,mostCurrent._lblimei.getTop()+mostCurrent._lblimei.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),mostCurrent._activity.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150))-mostCurrent._main._pxmargin*3-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._btnmyid.getObject()),mostCurrent._activity.getWidth()-mostCurrent._main._pxmargin-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),mostCurrent._lblimei.getTop()+mostCurrent._lblimei.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
// The checkbox sits directly under the IMEI box, shifted 3 dip left of the margin.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._chkfetch.getObject()),mostCurrent._main._pxmargin-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),mostCurrent._txtimei.getTop()+mostCurrent._txtimei.getHeight(),mostCurrent._activity.getWidth()-mostCurrent._main._pxmargin,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
// Clear takes the bottom-left half. With a width of 1080, a margin of 30 and 1 px per dip, its
// width is (1080 - 62)/2 - 32/2 = 493, and it sits 31 + _bottommargin + 40 px above the bottom.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._btnclear.getObject()),mostCurrent._main._pxmargin+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),mostCurrent._activity.getHeight()-(mostCurrent._main._pxmargin+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)))-_bottommargin-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),(int) ((mostCurrent._activity.getWidth()-(mostCurrent._main._pxmargin+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)))*2)/(double)2-(mostCurrent._main._pxmargin+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)))/(double)2),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
// Analyze copies Clear's width and top and mirrors it on the right. In the same example it starts
// at 1080 - 493 - 31 = 556, leaving a 32 px gap.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._btnanalyze.getObject()),mostCurrent._activity.getWidth()-mostCurrent._btnclear.getWidth()-(mostCurrent._main._pxmargin+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),mostCurrent._btnclear.getTop(),mostCurrent._btnclear.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
// The list fills the space between the checkbox's bottom edge and a gap of margin plus 1 dip above
// the buttons, so it must be added after both.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._custlst._getlistview().getObject()),mostCurrent._main._pxmargin,mostCurrent._chkfetch.getTop()+mostCurrent._chkfetch.getHeight(),mostCurrent._activity.getWidth()-mostCurrent._main._pxmargin*2,mostCurrent._btnclear.getTop()-(mostCurrent._main._pxmargin+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)))-(mostCurrent._chkfetch.getTop()+mostCurrent._chkfetch.getHeight()));
mostCurrent._mcode._styleview(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),(android.view.View)(mostCurrent._btnmysn.getObject())),"","","",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
mostCurrent._mcode._styleview(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),(android.view.View)(mostCurrent._btnmyid.getObject())),"","","",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
mostCurrent._mcode._styleview(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),(android.view.View)(mostCurrent._btnclear.getObject())),"","","",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
mostCurrent._mcode._styleview(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),(android.view.View)(mostCurrent._btnanalyze.getObject())),"","","",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
// Restores the saved fetch choice. A missing or other value leaves the box unchecked.
if ((mostCurrent._statemanager._getsetting(mostCurrent.activityBA,_fetchkey)).equals("1")) { 
mostCurrent._chkfetch.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._chkfetch.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
// Luhn check digit computed over the first 14 digits of the IMEI
public static String _luhncheckdigit(String _imeino) throws Exception{
// Returns "" unless the input is numeric and 14 or 15 characters long. Otherwise it returns one
// digit from 0 to 9 computed over positions 0 to 13 only, so any 15th digit is ignored.
String _luhnstring = "";
int _suma = 0;
int _i = 0;
int _n = 0;
if ((_imeino.length()==14 || _imeino.length()==15) && anywheresoftware.b4a.keywords.Common.IsNumber(_imeino)) { 
_suma = (int) (0);
{
final int step7 = 1;
final int limit7 = (int) (13);
_i = (int) (0) ;
// The loop runs over index 0 to 13 inclusive, in steps of 1.
for (;(step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7) ;_i = ((int)(0 + _i + step7))  ) {
_n = (int)(Double.parseDouble(_imeino.substring(_i,_i+1)));
// Digits at odd indexes are doubled, and a result above 9 has its two digits summed. For example,
// a 7 gives 14, which becomes 4 + 1 = 5.
if (_i%2==1) { 
_n = (int) (_n*2);
if (_n>9) { 
_n = (int) ((_n%10)+1);
 };
 };
_suma = (int) (_suma+_n);
 }
};
// The result is the amount that lifts the sum to a multiple of 10. A sum of 52 gives 8, and a sum
// of 50 gives (10 - 0) % 10 = 0.
_luhnstring = BA.NumberToString(((10-(_suma%10))%10));
 };
return _luhnstring;
}
/**
 * Checks a serial of 10 or 11 characters: the first character must be R or C, the 4th gives a year
 * and the 5th a month. It returns either a country and date text or a translated help text. Any
 * failed check sets _invalid, but parsing continues.
 */
public static String _analyzeserial(String _serial) throws Exception{
int _manufmonth = 0;
boolean _invalid = false;
String _year = "";
String _amonth = "";
char _x = '\0';
String _stmp = "";
AHLocale _lw = null;
_invalid = anywheresoftware.b4a.keywords.Common.False;
// Any other length is invalid and skips both lookups.
if (_serial.length()>=10 && _serial.length()<=11) { 
// This check only sets the flag; the year and month lookups still run.
_invalid = anywheresoftware.b4a.keywords.Common.Not(_serial.charAt((int) (0))==BA.ObjectToChar("R") || _serial.charAt((int) (0))==BA.ObjectToChar("C"));
// the 4th character encodes the manufacturing year
_x = _serial.charAt((int) (3));
// The 4th character is matched against the listed letters in order. For "RZ8F3ABCDEF", F is case
// 5, which gives 2014. A letter that is not in the list, or a digit, marks the serial invalid.
switch (BA.switchObjectToInt(_x,BA.ObjectToChar("A"),BA.ObjectToChar("B"),BA.ObjectToChar("C"),BA.ObjectToChar("D"),BA.ObjectToChar("E"),BA.ObjectToChar("F"),BA.ObjectToChar("G"),BA.ObjectToChar("H"),BA.ObjectToChar("I"),BA.ObjectToChar("J"),BA.ObjectToChar("K"),BA.ObjectToChar("L"),BA.ObjectToChar("M"),BA.ObjectToChar("N"),BA.ObjectToChar("P"),BA.ObjectToChar("Q"),BA.ObjectToChar("R"),BA.ObjectToChar("S"),BA.ObjectToChar("T"),BA.ObjectToChar("W"),BA.ObjectToChar("X"),BA.ObjectToChar("Y"),BA.ObjectToChar("Z"))) {
case 0: {
_year = "2006";
 break; }
case 1: {
_year = "2011";
 break; }
case 2: {
_year = "2012";
 break; }
case 3: {
_year = "2013";
 break; }
case 4: {
_year = "2000";
 break; }
case 5: {
_year = "2014";
 break; }
case 6: {
_year = "2015";
 break; }
case 7: {
_year = "2016";
 break; }
case 8: {
_year = "2017";
 break; }
case 9: {
_year = "2017";
 break; }
case 10: {
_year = "2018";
 break; }
case 11: {
_year = "2019";
 break; }
case 12: {
_year = "2019";
 break; }
case 13: {
_year = "2020";
 break; }
case 14: {
_year = "2020";
 break; }
case 15: {
_year = "2021";
 break; }
case 16: {
_year = "2021";
 break; }
case 17: {
_year = "2009";
 break; }
case 18: {
_year = "2002";
 break; }
case 19: {
_year = "2003";
 break; }
case 20: {
_year = "2004";
 break; }
case 21: {
_year = "2005";
 break; }
case 22: {
_year = "2010";
 break; }
default: {
_invalid = anywheresoftware.b4a.keywords.Common.True;
 break; }
}
;
// the 5th character encodes the manufacturing month (1-9, A-C)
switch (BA.switchObjectToInt(_serial.charAt((int) (4)),BA.ObjectToChar("1"),BA.ObjectToChar("2"),BA.ObjectToChar("3"),BA.ObjectToChar("4"),BA.ObjectToChar("5"),BA.ObjectToChar("6"),BA.ObjectToChar("7"),BA.ObjectToChar("8"),BA.ObjectToChar("9"),BA.ObjectToChar("A"),BA.ObjectToChar("B"),BA.ObjectToChar("C"))) {
// Characters 1 to 9 give months 1 to 9, and A to C give months 10 to 12. In the same example, '3'
// gives month 3, and any other character is invalid.
case 0: {
_manufmonth = (int) (1);
 break; }
case 1: {
_manufmonth = (int) (2);
 break; }
case 2: {
_manufmonth = (int) (3);
 break; }
case 3: {
_manufmonth = (int) (4);
 break; }
case 4: {
_manufmonth = (int) (5);
 break; }
case 5: {
_manufmonth = (int) (6);
 break; }
case 6: {
_manufmonth = (int) (7);
 break; }
case 7: {
_manufmonth = (int) (8);
 break; }
case 8: {
_manufmonth = (int) (9);
 break; }
case 9: {
_manufmonth = (int) (10);
 break; }
case 10: {
_manufmonth = (int) (11);
 break; }
case 11: {
_manufmonth = (int) (12);
 break; }
default: {
_invalid = anywheresoftware.b4a.keywords.Common.True;
 break; }
}
;
 }else {
// Input of the wrong length is reported with the same help text as a bad code.
_invalid = anywheresoftware.b4a.keywords.Common.True;
 };
// _manufmonth is used only on this path. Both lookups succeeded here, so it is from 1 to 12 and
// indexes the month array safely.
if (anywheresoftware.b4a.keywords.Common.Not(_invalid)) { 
_lw = new AHLocale();
if ((mostCurrent._main._savedlanguage).equals("")) { 
_lw.Initialize();
 }else {
_lw.Initialize2(mostCurrent._main._savedlanguage);
 };
// The month name comes from the saved language, or the default locale when none is saved. A blank
// name falls back to the month number, so the example prints month 3's name followed by "2014".
if ((_lw.getMonths()[_manufmonth-1]).equals("") == false) { 
_amonth = _lw.getMonths()[_manufmonth-1];
 }else {
_amonth = BA.NumberToString(_manufmonth);
 };
_stmp = "\u2022 "+mostCurrent._main._translator.GetText("Country of Origin:")+" "+mostCurrent._mcode._getcountryoforigin(mostCurrent.activityBA,_serial)+"\n"+"\u2022 "+mostCurrent._main._translator.GetText("Manufacturing Date:")+" "+_amonth+" "+_year;
 }else {
_stmp = mostCurrent._main._translator.GetText("Invalid serial number.")+"\n\n"+mostCurrent._main._translator.GetText("Samsung S/N is located on the back of the phone, behind the battery.")+"\n\n"+mostCurrent._main._translator.GetText("If the number contains a 0, enter the numeral 0.");
 };
return _stmp;
}
// Extracts the value that follows the given label in the imei.info page
public static String _getinfovalue(String _stext,String _label) throws Exception{
// Returns the trimmed text between the first "</span>" after the label and the next "</p>". The
// search starts only after the "Information about your phone" anchor. If any marker is missing, or
// found at index 0, it returns the translated "N/A".
int _i1 = 0;
int _i2 = 0;
int _i3 = 0;
int _i9 = 0;
String _stmp = "";
_i1 = _stext.indexOf("Information about your phone",(int) (0));
if (_i1>0) { 
// The label is searched for after the anchor, so matching text earlier in the page is ignored.
_i2 = _stext.indexOf(_label,_i1+1);
if (_i2>0) { 
_i3 = _stext.indexOf("</span>",_i2+1);
if (_i3>0) { 
_i9 = _stext.indexOf("</p>",_i3+1);
if (_i9>0) { 
// The offset of 7 skips the length of "</span>". For "Model:</span> X1 </p>" the result is "X1".
_stmp = _stext.substring((int) (_i3+7),_i9).trim();
 };
 };
 };
 };
// An empty value, whether the page had no value or a marker was not found, is shown as "N/A".
if ((_stmp).equals("")) { 
_stmp = mostCurrent._main._translator.GetText("N/A");};
return _stmp;
}
}
