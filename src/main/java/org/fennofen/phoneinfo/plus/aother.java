/*
 * Runs a screen of four device tools: a CSC selector launcher, a CSC verifier launcher, and two
 * ServiceMode helpers, plus an IMEI recall check driven by HTTP jobs. The Android lifecycle
 * methods forward everything to the BA runtime: processBA lives for the whole process, activityBA
 * is rebuilt on each layout, and mostCurrent points at the live instance that every static handler
 * works on. Button events start small state machines (the ResumableSub classes) that pause on
 * dialogs or timers and continue when BA calls resume. Launch requests go through
 * _runshellcommand, whose OK/PD/NE result codes pick a retry path and the toast that is shown. The
 * recall check is a chain: the button downloads a page as Job1, _jobdone parses it and posts the
 * IMEI as Job2, and the second _jobdone shows the parsed JSON answer.
 */
package org.fennofen.phoneinfo.plus;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;

import de.amberhome.objects.appcompat.ACActionBar;
import de.amberhome.objects.appcompat.ACFlatButtonWrapper;
import de.amberhome.objects.appcompat.ACToolbarDarkWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The activity also acts as a B4AActivity, so the BA runtime can add menu items to it and raise
 * its event subs by name.
 */
public class aother extends AppCompatActivity implements B4AActivity{
	/**
	 * The live instance, or null while paused; every static handler below dereferences it, so they
	 * must only run while the activity is shown.
	 */
	public static aother mostCurrent;
	/**
	 * Set by WaitForLayout once the layout has a real size, and reset on every onCreate so that
	 * each new instance waits again.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until activity_create has been raised once in this process; it is passed to that event
	 * as its first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA, created by the first onCreate and reused by later instances and by the
	 * static handlers and jobs.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA bound to the layout; it stays null until afterFirstLayout, which onResume
	 * uses to tell a first resume from a later one.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak link to an instance that paused without finishing, so that the next onCreate can finish
     * it instead of keeping two alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When set, onPause raises the pause event but keeps processBA unpaused and mostCurrent
     * unchanged.
     */
    public static boolean dontPause;

    /**
     * Second choice in the recall-check list; _process_globals resets it to empty.
     */
    public static String _saveddeviceid = "";
    /**
     * Settings key under which the ServiceMode code picked by a long click is saved.
     */
    public static String _servicemodekey = "";
    public static int _buttonmargin = 0;
    public static int _buttonheight = 0;
    /**
     * Page that Job1 downloads; _parsecheckpage reads the check URL and the error texts from it.
     */
    public static String _recallurl = "";
    /**
     * Filled by _parsecheckpage; _jobdone posts the IMEI here as Job2.
     */
    public static String _checkurl = "";
    public static String _imei = "";
    /**
     * Result and message texts taken from the Job2 JSON by _parsejsonresult and shown together in
     * one dialog.
     */
    public static String _resulttext = "";
    public static String _messagetext = "";
    public Common __c = null;
    public ACToolbarDarkWrapper toolbar = null;
    public ACActionBar actionBar = null;
    public ACFlatButtonWrapper btnChanger = null;
    public ACFlatButtonWrapper btnCscVerify = null;
    public ACFlatButtonWrapper btnServiceModeRoot = null;
    public ACFlatButtonWrapper btnServiceModeNoRoot = null;
    /**
     * Upper-cased error code mapped to the display text, built from the downloaded page and read
     * when a result_cd arrives.
     */
    public Map _errormap = null;
    public main mainModule = null;
    public aanalyze analyzeModule = null;
    public acode codeModule = null;
    public afirmware firmwareModule = null;
    public alookup lookupModule = null;
    public asamdetail samDetailModule = null;
    public asensors sensorsModule = null;
    public asettings settingsModule = null;
    public firebasemessaging firebaseMessagingModule = null;
    public aotainfo otaInfoModule = null;
    public atips tipsModule = null;
    public mcode _mcode = null;
    public statemanager stateManagerModule = null;
    public httputils2service _httputils2service = null;

/**
 * Handed to httpjob._initialize, so that a finished job raises its jobdone event on this class.
 */
public static Class<?> getObject() {
		return aother.class;
	}

    /**
     * Caches whether an activity_keypress sub exists, so that subExists is asked only on the first
     * key press; onKeyUpSubExist does the same for activity_keyup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Set before anything else so that WaitForLayout and the hooks see this instance.
        mostCurrent = this;
        // The first instance in the process builds processBA from the application context, so it
        // outlives this activity; later instances reuse it.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "org.fennofen.phoneinfo.plus", "org.fennofen.phoneinfo.plus.aother");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);

        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			// An older instance that paused without finishing is closed here, so only one stays
			// alive.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (aother).");
				p.finish();
			}
		}
        // Events stay marked as paused until afterFirstLayout has built the views and raised
        // create and resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Drops the link to the old instance's BA until afterFirstLayout sets the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When the starter helper returns true the layout poll starts after 5 ms; otherwise the
        // helper is handed wl and runs it itself.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a non-zero width, then pins the layout params to the
	 * measured size so that later view placement has fixed dimensions.
	 */
	static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			// Stops if layout was already handled or the activity paused meanwhile.
			if (afterFirstLayout || mostCurrent == null)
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
	/**
	 * Builds the per-instance BA and raises activity_create and activity_resume, but only for the
	 * instance that is still current.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "org.fennofen.phoneinfo.plus", "org.fennofen.phoneinfo.plus.aother");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // View ids restart at zero for each newly built activity.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Only in shell mode: the runtime is told about the new activity and the wrapper is
        // rebuilt against it.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "org.fennofen.phoneinfo.plus.aother", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals are set up through the main module by reflection, and any failure there
        // is rethrown as a RuntimeException; then _globals creates this activity's views and
        // resets its values.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (aother) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the first create, so a later create in the same process gets false.
		isFirst = false;
		// activity_create may have finished or replaced this instance, in which case resume is not
		// raised.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (aother) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection, so the menu is built again with the items
        // added during create.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	 public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The home button is only turned on when an activity_actionbarhomeclick sub exists.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
        // If the hook handles the menu, the items below are not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false with no items means no menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so items flagged
				        // addToBar go in the action bar when there is room.
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased with the runtime's culture, and a click raises
			// "<name>_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}

		return true;
	}
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // The home/up button becomes the activity_actionbarhomeclick event; all other items go to the
    // default handling.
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
 protected void onActivityResult(int requestCode, int resultCode, Intent data) {
     // The result is handed to processBA first, then hooks get the request and result codes but
     // not the intent.
     processBA.onActivityResult(requestCode, resultCode, data);
     processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
 }
 private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
	private final String eventName;
	public B4AMenuItemsClickListener(String eventName) {
		this.eventName = eventName;
	}
	@Override
	public boolean onMenuItemClick(MenuItem item) {
		// The click is raised from the UI thread with the item title as sender.
		processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
		return true;
	}
}
    private static void initializeGlobals() {
		// Raises the "globals" sub, which here is _globals.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    public static void initializeProcessGlobals() {
        try {
            // Looks up the main class by package name at run time; failure becomes an unchecked
            // exception and stops the create.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
@Override
public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
	// The new intent replaces the stored one, so later getIntent calls see it.
	this.setIntent(intent);
    processBA.runHook("onnewintent", this, new Object[] {intent});
 }
 @Override
 public void onPause() {
 	super.onPause();
    // Nothing to do if the activity paused before afterFirstLayout built _activity, or if this is
    // not the current instance.
    if (_activity == null)
        return;
    if (this != mostCurrent)
		return;
	// Open message boxes are closed before the pause event is raised.
	Msgbox.dismiss(true);
    if (!dontPause)
        BA.LogInfo("** Activity (aother) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
    else
        BA.LogInfo("** Activity (aother) Pause event (activity is not paused). **");
    if (mostCurrent != null)
		processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
    // A real pause marks events as paused and clears mostCurrent, so static handlers and
    // ResumeMessage stop working on this instance.
    if (!dontPause) {
        processBA.setActivityPaused(true);
        mostCurrent = null;
    }

    // A paused instance that is not finishing is remembered, so the next onCreate can close it.
    if (!activityBA.activity.isFinishing())
		previousOne = new WeakReference<Activity>(this);
    Msgbox.isDismissing = false;
    processBA.runHook("onpause", this, null);
 }

@Override
 public void onDestroy() {
     super.onDestroy();
	// A destroyed instance is never kept as the previous one.
	previousOne = null;
    processBA.runHook("ondestroy", this, null);
 }
@Override
 public void onResume() {
    super.onResume();
    // Set at once so that ResumeMessage can check it is still the current instance when it runs.
    mostCurrent = this;
    Msgbox.isDismissing = false;
    if (activityBA != null) { //will skip on the first time
        // The resume event is posted, not raised here, so it runs after onResume returns; on the
        // first resume afterFirstLayout raises it instead.
        ResumeMessage rm = new ResumeMessage(mostCurrent);
        BA.handler.post(rm);
    }
    processBA.runHook("onresume", this, null);
 }
 /**
  * Holds the activity weakly and raises activity_resume only if that activity is still mostCurrent
  * when the message runs.
  */
 private static class ResumeMessage implements Runnable {
    private final WeakReference<Activity> activity;
    public ResumeMessage(Activity activity) {
        this.activity = new WeakReference<Activity>(activity);
    }
    @Override
    public void run() {
        if (mostCurrent == null || mostCurrent != activity.get())
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (aother) Resume **");
	    if (mostCurrent != null)
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
    }
}
	@Override
	 public void onRequestPermissionsResult(int requestCode,
	     String permissions[], int[] grantResults) {
     for (int i = 0;i < permissions.length;i++) {
    	 // A grant result of 0 is PackageManager.PERMISSION_GRANTED, so each permission is
    	 // reported with a boolean, one event per entry.
    	 Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
         processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
     }

   }

@Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook that returns true consumes the key before any sub sees it.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// From API 18 on, Back is handled in a posted runnable and is reported as consumed
			// right away, so the sub runs after this callback returns.
			if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			if (new HandleKeyDelayed().runDirectly(keyCode))
				return true;
		}
		return super.onKeyDown(keyCode, event);
    }
	/**
	 * Raises activity_keypress; the sub can keep the key by returning true (or nothing), and a
	 * false result for Back finishes the activity.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null result counts as handled, the same as true.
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
	// As for key down: a null or true result from activity_keyup consumes the key.
	if (onKeyUpSubExist) {
		Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
		if (res == null || res == true)
            return true;
        }
    return super.onKeyUp(keyCode, event);
}
@Override
 public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is only raised when the sub exists, with the new focus state.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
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

	// Job1 loads the recall page, Job2 posts the IMEI to the check URL found on it
	public static class ResumableSub_JobDone extends BA.ResumableSub {
		/**
		 * Runs each time a job finishes, with state starting at 0; the job is released on every
		 * path that ends here.
		 */
		public ResumableSub_JobDone(aother parent,httpjob _job) {
			this.parent = parent;
			this._job = _job;
		}
		httpjob _hjob = null;
		aother parent;
		httpjob _job;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
			switch (state) {
				case -1:
					return;

				case 0:
					this.state = 1;
					this.state = 22;
					// A failed job goes to state 21, which shows the parsed error, and a success
					// branches on the job name.
					if (_job.success) {
						this.state = 3;
					}
					else {
						this.state = 21;
					}
					break;

				case 3:
					this.state = 4;
					break;

				case 4:
					this.state = 19;
					// Job1 is the downloaded page and Job2 is the posted IMEI; any other name ends
					// with nothing done.
					switch (BA.switchObjectToInt(_job._jobname,"Job1","Job2")) {
						case 0: {
							this.state = 6;
							break;
						}
						case 1: {
							this.state = 16;
							break;
						}
						default: {
							this.state = 18;
							break;
						}
					}
					break;

				case 6:
					this.state = 7;
					// Parsing sets _checkurl and fills _errormap, which the Job2 branch reads
					// later.
					aother._parsecheckpage(_job._getstring());
					break;

				case 7:
					this.state = 14;
					// An absolute URL is posted to directly; a value that only ends with the known
					// path is replaced by a fixed absolute address; anything else is an error.
					if (aother._checkurl.startsWith("http")) {
						this.state = 9;
					}
					else if (aother._checkurl.endsWith("gsnote7_valimei")) {
						this.state = 11;
					}
					else {
						this.state = 13;
					}
					break;

				case 9:
					this.state = 14;
					_hjob = new httpjob();
					_hjob._initialize(aother.processBA,"Job2",aother.getObject());
					// The new job has the name Job2, so its completion comes back to this same
					// handler.
					_hjob._poststring(aother._checkurl,("imei=" + aother._imei));
					// Job1 is released here, but the HTTP service keeps running because Job2 is
					// still pending.
					_job._release();
					break;

				case 11:
					this.state = 14;
					aother._checkurl = "https://sso-us.samsung.com/hqsso/service/gsnote7_valimei";
					_hjob = new httpjob();
					_hjob._initialize(aother.processBA,"Job2",aother.getObject());
					_hjob._poststring(aother._checkurl,("imei=" + aother._imei));
					_job._release();
					break;

				case 13:
					this.state = 14;
					Common.ToastMessageShow(BA.ObjectToCharSequence(aother.mostCurrent.mainModule._translator.GetText("Sorry, something went wrong")),true);
					Common.ProgressDialogHide();
					_job._release();
					// Waits 1 ms so the toast and dialog state settle, then state 23 stops the
					// HTTP service.
					Common.Sleep(aother.mostCurrent.activityBA,this,1);
					this.state = 23;
					return;
				case 23:
					this.state = 14;
					Common.StopService(aother.processBA,httputils2service.getObject());
					break;

				case 14:
					this.state = 19;
					break;

				case 16:
					this.state = 19;
					// Shows the message and the mapped result text together, then stops the HTTP
					// service after a 1 ms sleep.
					aother._parsejsonresult(_job._getstring());
					Common.MsgboxAsync(BA.ObjectToCharSequence(aother._messagetext+"\n\n"+aother._resulttext),BA.ObjectToCharSequence("Note7 Recall Check"),aother.processBA);
					Common.ProgressDialogHide();
					_job._release();
					Common.Sleep(aother.mostCurrent.activityBA,this,1);
					this.state = 24;
					return;
				case 24:
					this.state = 19;
					Common.StopService(aother.processBA,httputils2service.getObject());
					break;

				case 18:
					this.state = 19;
					break;

				case 19:
					this.state = 22;
					break;

				case 21:
					this.state = 22;
					// The error text is cleaned and translated by _parseerrortext before it is
					// shown.
					Common.ToastMessageShow(BA.ObjectToCharSequence(aother.mostCurrent.mainModule._translator.GetText("Error:")+" "+aother._parseerrortext(_job._errormessage)),true);
					Common.ProgressDialogHide();
					_job._release();
					Common.Sleep(aother.mostCurrent.activityBA,this,1);
					this.state = 25;
					return;
				case 25:
					this.state = 22;
					Common.StopService(aother.processBA,httputils2service.getObject());
					break;

				case 22:
					this.state = -1;
					break;
                }
            }
        }
    }
	/**
	 * Asks which ServiceMode code to use, saves the chosen digits, and opens ServiceMode with
	 * them.
	 */
	public static class ResumableSub_btnServiceModeRoot_LongClick extends BA.ResumableSub {
		public ResumableSub_btnServiceModeRoot_LongClick(aother parent) {
			this.parent = parent;
		}
		String _scode = "";
		int _iret = 0;
		aother parent;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
			switch (state) {
				case -1:
					return;

				case 0:
					this.state = 1;
					_scode = "";
					// The list shows the codes with their *# and # marks, while states 3 and 5
					// save the plain digits.
					Common.InputListAsync(Common.ArrayToList(new String[]{"*#27663368378#","*#197328640#"}),BA.ObjectToCharSequence("ServiceMode"),-1,aother.processBA,true);
					// Waits for inputlist_result; resume is then called with the chosen index in
					// result[0].
					Common.WaitFor("inputlist_result", aother.processBA, this, null);
					this.state = 14;
					return;
				case 14:
					this.state = 1;
					_iret = (Integer) result[0];
					break;

				case 1:
					this.state = 10;
					// Index 0 or 1 picks a code; CANCEL and any other value leave _scode empty, so
					// nothing is saved.
					switch (BA.switchObjectToInt(_iret,0,1,DialogResponse.CANCEL)) {
						case 0: {
							this.state = 3;
							break;
						}
						case 1: {
							this.state = 5;
							break;
						}
						case 2: {
							this.state = 7;
							break;
						}
						default: {
							this.state = 9;
							break;
						}
					}
					break;

				case 3:
					this.state = 10;
					_scode = "27663368378";
					break;

				case 5:
					this.state = 10;
					_scode = "197328640";
					break;

				case 7:
					this.state = 10;
					break;

				case 9:
					this.state = 10;
					break;

				case 10:
					this.state = 13;
					if (!_scode.equals("")) {
						this.state = 12;
					}
					break;

				case 12:
					this.state = 13;
					// The code is saved under _servicemodekey and written out, so later plain
					// clicks use it as well.
					aother.mostCurrent.stateManagerModule.setValue(aother.mostCurrent.activityBA,aother._servicemodekey,_scode);
					aother.mostCurrent.stateManagerModule._savesettings(aother.mostCurrent.activityBA);
					aother._btnservicemoderoot_click();
					break;

				case 13:
					this.state = -1;
					break;
                }
            }
        }
    }
	/**
	 * Offers a placeholder entry and the saved device id, then downloads the recall page as Job1
	 * for the chosen entry.
	 */
	public static class ResumableSub_btnRecallCheck_Click extends BA.ResumableSub {
		public ResumableSub_btnRecallCheck_Click(aother parent) {
			this.parent = parent;
		}
		List _xids = null;
		int _retindex = 0;
		httpjob _hjob = null;
		aother parent;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
			switch (state) {
				case -1:
					return;

				case 0:
					this.state = 1;
					_xids = new List();
					// The first list entry is the placeholder text itself, so choosing it stores
					// that text as _imei.
					_xids.Initialize2(Common.ArrayToList(new String[]{"<IMEI>",aother._saveddeviceid}));
					Common.InputListAsync(_xids,BA.ObjectToCharSequence("Select IMEI or S/N to check"),-1,aother.processBA,true);
					Common.WaitFor("inputlist_result", aother.processBA, this, null);
					this.state = 5;
					return;
				case 5:
					this.state = 1;
					_retindex = (Integer) result[0];
					break;

				case 1:
					this.state = 4;
					// Cancel ends the sub with no progress dialog and no request.
					if (_retindex!=DialogResponse.CANCEL) {
						this.state = 3;
					}
					break;

				case 3:
					this.state = 4;
					Common.ProgressDialogShow(aother.mostCurrent.activityBA,BA.ObjectToCharSequence(aother.mostCurrent.mainModule._translator.GetText("Checking, please wait...")));
					// _imei is read later by _jobdone when it posts to the check URL.
					aother._imei = BA.ObjectToString(_xids.Get(_retindex));
					_hjob = new httpjob();
					_hjob._initialize(aother.processBA,"Job1",aother.getObject());
					// The request runs in the background; the progress dialog stays until _jobdone
					// hides it.
					_hjob._download(aother._recallurl);
					break;

				case 4:
					this.state = -1;
					break;
                }
            }
        }
    }
	/**
	 * Shows the CSC list and a warning, then tries two fixed package names with and without root,
	 * and if that fails opens the selector by a secret code.
	 */
	public static class ResumableSub_btnChanger_Click_OLD extends BA.ResumableSub {
		public ResumableSub_btnChanger_Click_OLD(aother parent) {
			this.parent = parent;
		}
		String _sstartint = "";
		String _spackage1 = "";
		String _spackage2 = "";
		String _sactivity = "";
		String _sres = "";
		String _smsg = "";
		String _senum = "";
		String[] _sbufs = null;
		int _idlg = 0;
		acode._secret_code_info _xsci = null;
		aother parent;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
			switch (state) {
				case -1:
					return;

				case 0:
					this.state = 1;
					_sstartint = "am start -a android.intent.action.MAIN -n ";
					_spackage1 = "com.sec.android.Preconfig";
					_spackage2 = "com.android.Preconfig";
					_sactivity = ".Preconfig";
					_sres = "";
					_smsg = "";
					_senum = "";
					_sbufs = new String[(int) (0)];
					Arrays.fill(_sbufs,"");
					_senum = aother.mostCurrent.mainModule._avail_csc_list;
					// "; " separators become ", " so that the split below gives one entry per
					// code.
					_senum = _senum.replace("; ",", ");
					_sbufs = Common.Regex.Split(", ",_senum);
					break;

				case 1:
					this.state = 6;
					// With an empty list the dialog only shows the warning and question, with no
					// count header.
					if (_senum.equals("") == false) {
						this.state = 3;
					}
					break;

				case 3:
					this.state = 6;
					// For example, a list "A, B" gives a header with the count 2 and the codes,
					// each on their own line.
					_senum = aother.mostCurrent.mainModule._translator.GetText("Available CSC codes")+" ("+BA.NumberToString(_sbufs.length)+"):\n"+_senum+".\n\n";
					break;

				case 6:
					this.state = 7;
					Common.Msgbox2Async(BA.ObjectToCharSequence(_senum+aother.mostCurrent.mainModule._translator.GetText("WARNING: Changing the CSC will Factory Reset your device (wipe all user data).")+"\n\n"+aother.mostCurrent.mainModule._translator.GetText("Are you sure you want to open the CSC Selector?")),BA.ObjectToCharSequence(aother.mostCurrent.mainModule._translator.GetText("CSC Changer")),aother.mostCurrent.mainModule._translator.GetText("CSC Selector"),aother.mostCurrent.mainModule._translator.GetText("Cancel"),"",(CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(Common.Null))),aother.processBA,false);
					// Waits for msgbox_result; only the positive button goes on to the launch
					// attempts.
					Common.WaitFor("msgbox_result", aother.processBA, this, null);
					this.state = 53;
					return;
				case 53:
					this.state = 7;
					_idlg = (Integer) result[0];
					break;

				case 7:
					this.state = 52;
					if (_idlg==DialogResponse.POSITIVE) {
						this.state = 9;
					}
					break;

				case 9:
					this.state = 10;
					_sres = aother._runshellcommand(_sstartint+_spackage1+"/"+_spackage1+_sactivity,false);
					break;

				case 10:
					this.state = 37;
					// First try without root: OK ends, PD retries the first package as root, NE
					// tries the second package, and any other text goes straight to the message
					// step.
					switch (BA.switchObjectToInt(_sres,"OK","PD","NE","NF")) {
						case 0: {
							this.state = 12;
							break;
						}
						case 1: {
							this.state = 14;
							break;
						}
						case 2: {
							this.state = 24;
							break;
						}
						case 3: {
							this.state = 34;
							break;
						}
						default: {
							this.state = 36;
							break;
						}
					}
					break;

				case 12:
					this.state = 37;
					break;

				case 14:
					this.state = 15;
					_sres = aother._runshellcommand(_sstartint+_spackage1+"/"+_spackage1+_sactivity,true);
					break;

				case 15:
					this.state = 22;
					// After a root retry, NE moves on to the second package as root; any other
					// result is kept.
					switch (BA.switchObjectToInt(_sres,"OK","NE")) {
						case 0: {
							this.state = 17;
							break;
						}
						case 1: {
							this.state = 19;
							break;
						}
						default: {
							this.state = 21;
							break;
						}
					}
					break;

				case 17:
					this.state = 22;
					break;

				case 19:
					this.state = 22;
					_sres = aother._runshellcommand(_sstartint+_spackage2+"/"+_spackage2+_sactivity,true);
					break;

				case 21:
					this.state = 22;
					break;

				case 22:
					this.state = 37;
					break;

				case 24:
					this.state = 25;
					_sres = aother._runshellcommand(_sstartint+_spackage2+"/"+_spackage2+_sactivity,false);
					break;

				case 25:
					this.state = 32;
					// For the second package without root, PD retries it as root.
					switch (BA.switchObjectToInt(_sres,"OK","PD")) {
						case 0: {
							this.state = 27;
							break;
						}
						case 1: {
							this.state = 29;
							break;
						}
						default: {
							this.state = 31;
							break;
						}
					}
					break;

				case 27:
					this.state = 32;
					break;

				case 29:
					this.state = 32;
					_sres = aother._runshellcommand(_sstartint+_spackage2+"/"+_spackage2+_sactivity,true);
					break;

				case 31:
					this.state = 32;
					break;

				case 32:
					this.state = 37;
					break;

				case 34:
					this.state = 37;
					break;

				case 36:
					this.state = 37;
					break;

				case 37:
					this.state = 48;
					// The last _sres decides the toast: OK gives none, the known codes give
					// translated texts, and anything else shows the raw error output.
					switch (BA.switchObjectToInt(_sres,"OK","PD","NE","NF")) {
						case 0: {
							this.state = 39;
							break;
						}
						case 1: {
							this.state = 41;
							break;
						}
						case 2: {
							this.state = 43;
							break;
						}
						case 3: {
							this.state = 45;
							break;
						}
						default: {
							this.state = 47;
							break;
						}
					}
					break;

				case 39:
					this.state = 48;
					_smsg = "";
					break;

				case 41:
					this.state = 48;
					_smsg = aother.mostCurrent.mainModule._translator.GetText("This function requires root permission");
					break;

				case 43:
					this.state = 48;
					_smsg = aother.mostCurrent.mainModule._translator.GetText("Try opening by using secret code...");
					break;

				case 45:
					this.state = 48;
					_smsg = aother.mostCurrent.mainModule._translator.GetText("CSC Selector is not available");
					break;

				case 47:
					this.state = 48;
					_smsg = _sres;
					break;

				case 48:
					this.state = 51;
					// Any non-empty message both shows the toast and opens the selector by secret
					// code with the first package name.
					if (_smsg.equals("") == false) {
						this.state = 50;
					}
					break;

				case 50:
					this.state = 51;
					Common.ToastMessageShow(BA.ObjectToCharSequence("CSC Changer: "+_smsg),true);
					_xsci = new acode._secret_code_info();
					_xsci.Initialize();
					_xsci.Code = "83052020100812173552301071192687";
					_xsci.Prefix = "android_secret_code";
					_xsci.Package = "com.sec.android.Preconfig";
					aother.mostCurrent._mcode._opensecretcode(aother.mostCurrent.activityBA,_xsci);
					break;

				case 51:
					this.state = 52;
					break;

				case 52:
					this.state = -1;
					break;
                }
            }
        }
    }
	/**
	 * Shows the CSC list and a warning, then tries each Preconfig activity without root, and again
	 * as root if permission was denied; the final result picks the message.
	 */
	public static class ResumableSub_btnChanger_Click extends BA.ResumableSub {
		public ResumableSub_btnChanger_Click(aother parent) {
			this.parent = parent;
		}
		/**
		 * Loop limits and steps for the two passes over _spreconfig, read by states 65 to 68.
		 */
		int limit15;
		int limit28;
		int step15;
		int step28;
		String _sstartint = "";
		String _sres = "";
		String _smsg = "";
		String[] _spreconfig = null;
		int _k = 0;
		String _senum = "";
		String[] _sbufs = null;
		int _idlg = 0;
		boolean _broot = false;
		acode._secret_code_info _xsci = null;
		aother parent;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
			switch (state) {
				case -1:
					return;

				case 0:
					this.state = 1;
					_sstartint = "am start -a android.intent.action.MAIN -n ";
					_sres = "";
					_smsg = "";
					_spreconfig = new String[(int) (0)];
					Arrays.fill(_spreconfig,"");
					_k = 0;
					_spreconfig = new String[]{"com.android.Preconfig/com.android.Preconfig.Preconfig",
							"com.sec.android.Preconfig/com.sec.android.Preconfig.Preconfig",
							"com.samsung.sec.android.application.csc/com.samsung.sec.android.application.preconfig.Preconfig",
							"khong.co.thuc/khong.co.Preconfig"};
					_senum = "";
					_sbufs = new String[(int) (0)];
					Arrays.fill(_sbufs,"");
					_senum = aother.mostCurrent.mainModule._avail_csc_list;
					_senum = _senum.replace("; ",", ");
					_sbufs = Common.Regex.Split(", ",_senum);
					break;

				case 1:
					this.state = 6;
					if (_senum.equals("") == false) {
						this.state = 3;
					}
					break;

				case 3:
					this.state = 6;
					_senum = aother.mostCurrent.mainModule._translator.GetText("Available CSC codes")+" ("+BA.NumberToString(_sbufs.length)+"):\n"+_senum+".\n\n";
					break;

				case 6:
					this.state = 7;
					Common.Msgbox2Async(BA.ObjectToCharSequence(_senum+aother.mostCurrent.mainModule._translator.GetText("WARNING: Changing the CSC will Factory Reset your device (wipe all user data).")+"\n\n"+aother.mostCurrent.mainModule._translator.GetText("Are you sure you want to open the CSC Selector?")),BA.ObjectToCharSequence(aother.mostCurrent.mainModule._translator.GetText("CSC Changer")),aother.mostCurrent.mainModule._translator.GetText("CSC Selector"),aother.mostCurrent.mainModule._translator.GetText("Cancel"),"",(CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(Common.Null))),aother.processBA,false);
					Common.WaitFor("msgbox_result", aother.processBA, this, null);
					this.state = 64;
					return;
				case 64:
					this.state = 7;
					_idlg = (Integer) result[0];
					break;

				case 7:
					this.state = 63;
					if (_idlg==DialogResponse.POSITIVE) {
						this.state = 9;
					}
					break;

				case 9:
					this.state = 10;
					_broot = false;
					break;

				case 10:
					// first pass: try each Preconfig activity without root. A Preconfig entry is a
					// "package/activity" string that is appended to the am start command. The
					// last entry reached decides _sres and so the message shown.
					this.state = 23;
					step15 = 1;
					limit15 = _spreconfig.length - 1;
					_k = (int) (0) ;
					this.state = 65;
					break;

				case 12:
					this.state = 13;
					_sres = aother._runshellcommand(_sstartint+_spreconfig[_k],_broot);
					break;

				case 13:
					this.state = 22;
					// OK and any unknown error stop the first pass; PD also stops it but sets
					// _broot for the second pass; NE moves on to the next entry.
					if (_sres.equals("OK")) {
						this.state = 15;
					}
					else if (_sres.equals("PD")) {
						this.state = 17;
					}
					else if (_sres.equals("NE")) {
						this.state = 19;
					}
					else {
						this.state = 21;
					}
					break;

				case 15:
					this.state = 22;
					this.state = 23;
					break;

				case 17:
					this.state = 22;
					_broot = true;
					this.state = 23;
					break;

				case 19:
					this.state = 22;
					break;

				case 21:
					this.state = 22;
					this.state = 23;
					break;

				case 22:
					this.state = 66;
					break;

				case 23:
					this.state = 40;
					// The root pass runs only after a permission denial in the first pass.
					if (_broot) {
						this.state = 25;
					}
					break;

				case 25:
					this.state = 26;
					break;

				case 26:
					// second pass: permission was denied, retry each activity as root
					this.state = 39;
					step28 = 1;
					limit28 = _spreconfig.length - 1;
					_k = (int) (0) ;
					this.state = 67;
					break;

				case 28:
					this.state = 29;
					_sres = aother._runshellcommand(_sstartint+_spreconfig[_k],_broot);
					break;

				case 29:
					this.state = 38;
					// In the root pass only NE moves to the next entry; OK, PD and any other text
					// stop the pass with that result.
					if (_sres.equals("OK")) {
						this.state = 31;
					}
					else if (_sres.equals("PD")) {
						this.state = 33;
					}
					else if (_sres.equals("NE")) {
						this.state = 35;
					}
					else {
						this.state = 37;
					}
					break;

				case 31:
					this.state = 38;
					this.state = 39;
					break;

				case 33:
					this.state = 38;
					this.state = 39;
					break;

				case 35:
					this.state = 38;
					break;

				case 37:
					this.state = 38;
					this.state = 39;
					break;

				case 38:
					this.state = 68;
					break;

				case 39:
					this.state = 40;
					break;

				case 40:
					this.state = 53;
					// The first true condition wins, so "su not found" style errors are only
					// checked after the four known codes. For example, with all four entries
					// giving NE, _k runs 0 to 3 and _sres stays NE.
					switch (BA.switchObjectToInt(true,_sres.equals("OK"),_sres.equals("PD"),_sres.equals("NE"),_sres.equals("NF"),_sres.contains("su: not found") || _sres.contains("su not found"))) {
						case 0: {
							this.state = 42;
							break;
						}
						case 1: {
							this.state = 44;
							break;
						}
						case 2: {
							this.state = 46;
							break;
						}
						case 3: {
							this.state = 48;
							break;
						}
						case 4: {
							this.state = 50;
							break;
						}
						default: {
							this.state = 52;
							break;
						}
					}
					break;

				case 42:
					this.state = 53;
					_smsg = "";
					break;

				case 44:
					this.state = 53;
					_smsg = aother.mostCurrent.mainModule._translator.GetText("This function requires root permission");
					break;

				case 46:
					this.state = 53;
					_smsg = aother.mostCurrent.mainModule._translator.GetText("Try opening by using secret code...");
					break;

				case 48:
					this.state = 53;
					_smsg = aother.mostCurrent.mainModule._translator.GetText("CSC Selector is not available");
					break;

				case 50:
					this.state = 53;
					_smsg = aother.mostCurrent.mainModule._translator.GetText("Root permission was not found");
					break;

				case 52:
					this.state = 53;
					_smsg = _sres;
					break;

				case 53:
					this.state = 58;
					if (_smsg.equals("") == false) {
						this.state = 55;
					}
					break;

				case 55:
					this.state = 58;
					Common.ToastMessageShow(BA.ObjectToCharSequence("CSC Changer: "+_smsg),true);
					break;

				case 58:
					this.state = 59;
					break;

				case 59:
					this.state = 62;
					// Only a final NE opens the selector by secret code, here with no package set.
					if (_sres.equals("NE")) {
						this.state = 61;
					}
					break;

				case 61:
					this.state = 62;
					_xsci = new acode._secret_code_info();
					_xsci.Initialize();
					_xsci.Code = "83052020100812173552301071192687";
					_xsci.Prefix = "android_secret_code";
					_xsci.Package = "";
					aother.mostCurrent._mcode._opensecretcode(aother.mostCurrent.activityBA,_xsci);
					break;

				case 62:
					this.state = 63;
					break;

				case 63:
					this.state = -1;
					break;

				case 65:
					this.state = 23;
					// Loop test for the first pass: with four entries limit15 is 3, so _k runs
					// 0..3 and then leaves through state 23.
					if (step15 > 0 && _k <= limit15 || step15 < 0 && _k >= limit15) {
						this.state = 12;
					}
					break;

				case 66:
					this.state = 65;
					// Adds the step after each entry that did not break the loop.
					_k = _k + 0 + step15;
					break;

				case 67:
					this.state = 39;
					// The same test for the root pass, leaving through state 39.
					if (step28 > 0 && _k <= limit28 || step28 < 0 && _k >= limit28) {
						this.state = 28;
					}
					break;

				case 68:
					this.state = 67;
					_k = _k + 0 + step28;
					break;
                }
            }
        }
    }
	public static String  _activity_create(boolean _firsttime) throws Exception{
		// The toolbar goes at the top, with the main module's top offset as its height, and then
		// serves as the action bar.
		mostCurrent.toolbar.Initialize(mostCurrent.activityBA,"xToolbar");
		mostCurrent._activity.AddView((View)(mostCurrent.toolbar.getObject()),Common.DipToCurrent((int) (0)),Common.DipToCurrent((int) (0)),mostCurrent._activity.getWidth(),mostCurrent.mainModule._pxtopoffset);
		mostCurrent.toolbar.SetAsActionBar(mostCurrent.activityBA);
		mostCurrent.toolbar.setTitle(BA.ObjectToCharSequence(mostCurrent.mainModule._translator.GetText("Other Tools")));
		mostCurrent.actionBar.Initialize(mostCurrent.activityBA);
		// The up indicator and menu listener make the navigation click reach
		// _xtoolbar_navigationitemclick.
		mostCurrent.actionBar.setShowUpIndicator(true);
		mostCurrent.toolbar.InitMenuListener();
		// Buttons are placed below the toolbar, so they use the same top offset.
		_createbuttons();
		return "";
	}
	public static String  _activity_pause(boolean _userclosed) throws Exception{
		return "";
	}
	public static String  _activity_resume() throws Exception{
		return "";
	}
	public static String  _adi_adclosed() throws Exception{
		return "";
	}
	public static void  _btnchanger_click() throws Exception{
// The state machine starts at state 0 and runs until its first dialog, then continues when
// resumed; the other click starters below work the same way.
ResumableSub_btnChanger_Click rsub = new ResumableSub_btnChanger_Click(null);
rsub.resume(processBA, null);
	}
public static void  _btnchanger_click_old() throws Exception{
ResumableSub_btnChanger_Click_OLD rsub = new ResumableSub_btnChanger_Click_OLD(null);
rsub.resume(processBA, null);
	}
public static String  _btncscverify_click() throws Exception{
String _stestintent = "am start -a android.intent.action.MAIN -n ";
String _sactivity = ".CscVerifierActivity";
// Opens the verifier activity without root first.
String _sres = _runshellcommand(_stestintent+"com.samsung.sec.android.application.csc"+"/"+"com.samsung.sec.android.application.csc"+_sactivity,false);
switch (BA.switchObjectToInt(_sres,"OK","PD","NE","NF")) {
// On a permission denial the same command runs again as root, and its result replaces _sres.
case 1:
// permission denied: retry as root
_sres = _runshellcommand(_stestintent+"com.samsung.sec.android.application.csc"+"/"+"com.samsung.sec.android.application.csc"+_sactivity,true);
switch (BA.switchObjectToInt(_sres,"OK","NE")) {
default:
 break;
}
 break;
default:
 break;
}
// the result code is turned into the message shown to the user
switch (BA.switchObjectToInt(_sres,"OK","PD","NE","NF")) {
case 0:
_sres = "";
 break;
case 1:
_sres = mostCurrent.mainModule._translator.GetText("This function requires root permission");
 break;
case 2:
_sres = mostCurrent.mainModule._translator.GetText("Try opening by using secret code...");
 break;
case 3:
_sres = mostCurrent.mainModule._translator.GetText("CSC Verifier is not available");
 break;
default:
 break;
}
// Any remaining message shows a toast and then opens the verifier by secret code with its package
// name.
if ((_sres).equals("") == false) {
Common.ToastMessageShow(BA.ObjectToCharSequence("CSC Verifier: "+_sres),true);
acode._secret_code_info _xsci = new acode._secret_code_info();
_xsci.Initialize();
_xsci.Code = "9920";
_xsci.Prefix = "android_secret_code";
_xsci.Package = "com.samsung.sec.android.application.csc";
mostCurrent._mcode._opensecretcode(mostCurrent.activityBA,_xsci);
}
return "";
}
public static void  _btnrecallcheck_click() throws Exception{
ResumableSub_btnRecallCheck_Click rsub = new ResumableSub_btnRecallCheck_Click(null);
rsub.resume(processBA, null);
	}
public static String  _btnservicemodenoroot_click() throws Exception{
Common.MsgboxAsync(BA.ObjectToCharSequence(mostCurrent.mainModule._translator.GetText("How to open the ServiceMode MAIN MENU without rooting:")+"\n\n"+mostCurrent.mainModule._translator.GetText("- Open the Dialer (a.k.a Dial pad).")+"\n"+mostCurrent.mainModule._translator.GetText("- Enter *#0011# (no need to tap the Call button).")+"\n"+mostCurrent.mainModule._translator.GetText("- Press the Menu button, then select 'Back' menu item (not the Back button).")+"\n"+mostCurrent.mainModule._translator.GetText("- Press the Menu button again, then select 'Key Input' menu item.")+"\n"+mostCurrent.mainModule._translator.GetText("- Enter Q0 (or Q0000), then tap OK.")+"\n"+mostCurrent.mainModule._translator.GetText("- Wait for about 10 seconds...")+"\n\n"+mostCurrent.mainModule._translator.GetText("Note: This method may not work on some devices.")),BA.ObjectToCharSequence("ServiceMode"),processBA);
return "";
}
public static String  _btnservicemoderoot_click() throws Exception{
acode._secret_code_info _xsci = null;
_xsci = new acode._secret_code_info();
_xsci.Initialize();
// Uses the code saved by a long click, or the first list code if none was saved.
_xsci.Code = mostCurrent.stateManagerModule.getValueOrDefault(mostCurrent.activityBA,_servicemodekey,"27663368378");
_xsci.Prefix = "android_secret_code";
_xsci.Package = "com.sec.android.RilServiceModeApp";
mostCurrent._mcode._opensecretcode(mostCurrent.activityBA,_xsci);
return "";
}
public static void  _btnservicemoderoot_longclick() throws Exception{
ResumableSub_btnServiceModeRoot_LongClick rsub = new ResumableSub_btnServiceModeRoot_LongClick(null);
rsub.resume(processBA, null);
	}
/**
 * Creates this activity's views and resets its values; afterFirstLayout raises it before
 * activity_create on each new instance.
 */
public static String  _globals() throws Exception{
mostCurrent.toolbar = new ACToolbarDarkWrapper();
mostCurrent.actionBar = new ACActionBar();
mostCurrent.btnChanger = new ACFlatButtonWrapper();
mostCurrent.btnCscVerify = new ACFlatButtonWrapper();
mostCurrent.btnServiceModeRoot = new ACFlatButtonWrapper();
mostCurrent.btnServiceModeNoRoot = new ACFlatButtonWrapper();
_servicemodekey = "ServiceModeCode";
// Sizes in dip are turned into pixels for the current density, for use by _createbuttons.
_buttonmargin = Common.DipToCurrent((int) (20));
_buttonheight = Common.DipToCurrent((int) (70));
_recallurl = "https://www.samsung.com/us/note7recall/";
// The check URL, IMEI and result texts start empty on each create, so a new check always starts
// from the page download.
_checkurl = "";
_imei = "";
mostCurrent._errormap = new Map();
_resulttext = "";
_messagetext = "";
return "";
}
/**
 * Empty sub; the long-click and recall-check state machines wait on this event and get the chosen
 * index in result[0].
 */
public static void  _inputlist_result(int _itemindex) throws Exception{
}
/**
 * Each finished job starts a fresh state machine with that job.
 */
public static void  _jobdone(httpjob _job) throws Exception{
ResumableSub_JobDone rsub = new ResumableSub_JobDone(null,_job);
rsub.resume(processBA, null);
	}
/**
 * Empty sub; the CSC changer state machines wait on this event and get the button in result[0].
 */
public static void  _msgbox_result(int _result) throws Exception{
}
public static String  _process_globals() throws Exception{
_saveddeviceid = "";
return "";
}
/**
 * Maps an HTTP error text to a short message, then translates it.
 */
public static String  _parseerrortext(String _spar) throws Exception{
String _sstr = "";
_sstr = _spar.toUpperCase();
// The checks run on the upper-cased text, so "Read timed out" and "SocketTimeout" both match the
// first branch before the network branch.
if (_sstr.contains("TIME OUT") || _sstr.contains("TIMEOUT") || _sstr.contains("TIMED OUT") || _sstr.contains("TIMEDOUT")) {
_sstr = "Connection timed out.";
 }else if (_sstr.contains("UNKNOWNHOSTEXCEPTION") || _sstr.contains("SOCKETEXCEPTION")) {
_sstr = "No network connection.";
 }else {
_sstr = _spar.replace("samsung.com","").replace("www.","").replace(" \"","").replace("\"","");
 };
_sstr = mostCurrent.mainModule._translator.GetText(_sstr);
return _sstr;
}
/**
 * Reads a flat JSON object of string pairs by plain text splitting, without a JSON parser.
 */
public static String  _parsejsonresult(String _spar) throws Exception{
String _stemp = "";
String _skey = "";
String _svalue = "";
String[] _sbufs = null;
int _k = 0;
int _itemp = 0;
_sbufs = new String[(int) (0)];
Arrays.fill(_sbufs,"");
// For example, {"message":"Hi","result_cd":"e1"} becomes message":"Hi","result_cd":"e1 and then
// splits into two parts.
_stemp = _spar.replace("{\"","").replace("\"}","");
_sbufs = Common.Regex.Split("\",\"",_stemp);
{
final int step11 = 1;
final int limit11 = (int) (_sbufs.length-1);
_k = (int) (0) ;
for (;_k <= limit11 ;_k = _k + step11 ) {
// Each part is split at its first `":"`. A part without one leaves _skey and _svalue as the
// previous part set them.
_itemp = _sbufs[_k].indexOf("\":\"");
if (_itemp>-1) {
_skey = _sbufs[_k].substring((int) (0),_itemp);
_svalue = _sbufs[_k].substring((int) (_itemp+"\":\"".length()));
 };
// Only the keys message and result_cd are used; any other key is skipped.
switch (BA.switchObjectToInt(_skey,"message","result_cd")) {
case 0:
_messagetext = _svalue;
 break;
case 1:
// result_cd is looked up upper-cased in _errormap, so "e1" finds the entry stored under "E1"; with
// an empty map _resulttext keeps its old value.
if (mostCurrent._errormap.getSize()>0) {
_resulttext = BA.ObjectToString(mostCurrent._errormap.Get((Object)(_svalue.toUpperCase())));
 };
 break;
}
;
 }
};
return "";
}
/**
 * Reads the downloaded page: the URL used by its checkimei function goes to _checkurl, and the
 * error paragraphs go into _errormap.
 */
public static String  _parsecheckpage(String _spar) throws Exception{
int _itemp = 0;
int _itemp1 = 0;
String _sstr = "";
String _ekeyword = "";
String _evalue = "";
// The function name is matched in any case, but the "url:" search after it is case-sensitive.
_itemp = _spar.toLowerCase().indexOf("function checkimei");
if (_itemp>-1) {
_itemp1 = (int) (_itemp+1);
_itemp = _spar.indexOf("url:",_itemp1);
if (_itemp>-1) {
_itemp1 = _spar.indexOf(",",(int) (_itemp+1));
if (_itemp1>-1) {
// Takes the text between "url:" and the next comma, so url: '/a/b', becomes /a/b once the quotes
// are removed; if any marker is missing, _checkurl keeps its old value.
_sstr = _spar.substring((int) (_itemp+"url:".length()),_itemp1).trim();
_checkurl = _sstr.replace("'","");
 };
 };
 };
// The map is cleared before each parse, so only codes from the latest page are used.
mostCurrent._errormap.Initialize();
// collect every <p class="errors..."> entry as error code -> message
_itemp = 0;
while (_itemp>-1) {
// Each search starts one marker length past the last hit; the first search starts at 16, the
// marker length.
_itemp = _spar.indexOf("<p class=\"errors",(int) (_itemp+"<p class=\"errors".length()));
if (_itemp>-1) {
_ekeyword = "";
_evalue = "";
_itemp1 = _spar.indexOf("</p>",(int) (_itemp+1));
if (_itemp1>-1) {
// The paragraph is made into one line with single spaces, so it can be split at the first
// quote-and-bracket.
_sstr = _spar.substring((int) (_itemp+"<p class=\"errors".length()),_itemp1).trim().replace("\n"," ").replace("</span>"," ");
while (_sstr.contains("  ")) {
_sstr = _sstr.replace("  "," ");
 }
;
_itemp1 = _sstr.indexOf("\">");
if (_itemp1>-1) {
// For example, the paragraph text E1">Msg gives the key E1 and the value Msg.
_ekeyword = _sstr.substring((int) (0),_itemp1).trim().toUpperCase();
_evalue = _sstr.substring((int) (_itemp1+"\">".length()));
 };
_itemp1 = _evalue.indexOf("<span class=");
// A value inside a span keeps only the text after that span's opening tag.
if (_itemp1>-1) {
_itemp1 = _evalue.indexOf("\">",(int) (_itemp1+1));
_evalue = _evalue.substring((int) (_itemp1+"\">".length())).trim();
 };
 };
// Entries with an empty code or empty text are skipped.
if ((_ekeyword).equals("") == false && (_evalue).equals("") == false) {
mostCurrent._errormap.Put((Object)(_ekeyword),(Object)(_evalue));
 };
 };
 }
;
return "";
}
/**
 * Runs a command and turns its error output into a result code; no output on standard error counts
 * as success.
 */
public static String  _runshellcommand(String _scommand,boolean _broot) throws Exception{
Phone _p = null;
StringBuilderWrapper _sb = null;
StringBuilderWrapper _sberr = null;
String _sres = "";
_p = new Phone();
_sb = new StringBuilderWrapper();
_sberr = new StringBuilderWrapper();
// Root mode writes two files in the internal cache, a "run" script that feeds "cmd" to su, and
// runs the script with sh; "exit" ends the su session.
if (_broot) {
// as root: "run" feeds the "cmd" file to su
String _srun = File.Combine(File.getDirInternalCache(),"run");
String _scmd = File.Combine(File.getDirInternalCache(),"cmd");
File.WriteString(File.getDirInternalCache(),"run","su < "+_scmd);
File.WriteString(File.getDirInternalCache(),"cmd",_scommand+"\nexit");
_sb.Initialize();
_sberr.Initialize();
_p.Shell("sh",new String[]{_srun},_sb.getObject(),_sberr.getObject());
 }else {
_sb.Initialize();
_sberr.Initialize();
// Without root, the command line is run directly with no extra arguments.
_p.Shell(_scommand,(String[])(Common.Null),_sb.getObject(),_sberr.getObject());
 };
// OK: no error output, PD: permission denial, NE: does not exist, else the raw error text
switch (BA.switchObjectToInt(true,_sberr.ToString().equals(""),_sberr.ToString().toUpperCase().contains("PERMISSION DENIAL"),_sberr.ToString().toUpperCase().contains("NOT EXIST"))) {
case 0:
_sres = "OK";
 break;
case 1:
_sres = "PD";
 break;
case 2:
_sres = "NE";
 break;
default:
_sres = _sberr.ToString();
 break;
}
;
return _sres;
}
/**
 * Places the four buttons in a two by two grid below the toolbar, styles them, and uses white text
 * on a dark background when the dark theme flag is "1".
 */
public static String  _createbuttons() throws Exception{
int _buttonw = 0;
// Two buttons and three margins fill the width: at 1080 px with a 60 px margin each button is
// (1080 - 180) / 2 = 450 px wide.
_buttonw = (int) ((Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-_buttonmargin*3)/(double)2);
mostCurrent.btnChanger.Initialize(mostCurrent.activityBA,"btnChanger");
mostCurrent.btnCscVerify.Initialize(mostCurrent.activityBA,"btnCscVerify");
mostCurrent.btnServiceModeRoot.Initialize(mostCurrent.activityBA,"btnServiceModeRoot");
mostCurrent.btnServiceModeNoRoot.Initialize(mostCurrent.activityBA,"btnServiceModeNoroot");
mostCurrent.btnChanger.setTextSize((float) (16));
mostCurrent.btnCscVerify.setTextSize((float) (16));
mostCurrent.btnServiceModeRoot.setTextSize((float) (16));
mostCurrent.btnServiceModeNoRoot.setTextSize((float) (16));
mostCurrent.btnChanger.setText(BA.ObjectToCharSequence(mostCurrent.mainModule._translator.GetText("CSC Changer")+"\n"+"(Root)"));
mostCurrent.btnCscVerify.setText(BA.ObjectToCharSequence(mostCurrent.mainModule._translator.GetText("CSC Verifier")+"\n"+"(Root)"));
mostCurrent.btnServiceModeRoot.setText(BA.ObjectToCharSequence("ServiceMode"+"\n"+"(Root)"));
mostCurrent.btnServiceModeNoRoot.setText(BA.ObjectToCharSequence("ServiceMode"+"\n"+"(No Root)"));
if ((mostCurrent.mainModule._darkthemeflag).equals("1")) {
mostCurrent._activity.setColor(mostCurrent._mcode._colorfromhex(mostCurrent.activityBA,"404040"));
mostCurrent.btnChanger.setTextColor(Common.Colors.White);
mostCurrent.btnCscVerify.setTextColor(Common.Colors.White);
mostCurrent.btnServiceModeRoot.setTextColor(Common.Colors.White);
mostCurrent.btnServiceModeNoRoot.setTextColor(Common.Colors.White);
 };
// two rows of two buttons below the toolbar
mostCurrent._activity.AddView((View)(mostCurrent.btnChanger.getObject()),_buttonmargin,(int) (mostCurrent.mainModule._pxtopoffset+_buttonmargin*1+_buttonheight*0),_buttonw,_buttonheight);
// The right column starts after two margins and one button width, at x = 2 * margin + width.
mostCurrent._activity.AddView((View)(mostCurrent.btnCscVerify.getObject()),(int) (_buttonmargin*2+_buttonw),(int) (mostCurrent.mainModule._pxtopoffset+_buttonmargin*1+_buttonheight*0),_buttonw,_buttonheight);
// The second row sits one button height and one more margin below the first.
mostCurrent._activity.AddView((View)(mostCurrent.btnServiceModeRoot.getObject()),_buttonmargin,(int) (mostCurrent.mainModule._pxtopoffset+_buttonmargin*2+_buttonheight*1),_buttonw,_buttonheight);
mostCurrent._activity.AddView((View)(mostCurrent.btnServiceModeNoRoot.getObject()),(int) (_buttonmargin*2+_buttonw),(int) (mostCurrent.mainModule._pxtopoffset+_buttonmargin*2+_buttonheight*1),_buttonw,_buttonheight);
// Each button gets the shared style with a 1 dip value and empty strings for the other three style
// arguments.
mostCurrent._mcode._styleview(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent.btnChanger.getObject()))),"","","",Common.DipToCurrent((int) (1)));
mostCurrent._mcode._styleview(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent.btnCscVerify.getObject()))),"","","",Common.DipToCurrent((int) (1)));
mostCurrent._mcode._styleview(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent.btnServiceModeRoot.getObject()))),"","","",Common.DipToCurrent((int) (1)));
mostCurrent._mcode._styleview(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent.btnServiceModeNoRoot.getObject()))),"","","",Common.DipToCurrent((int) (1)));
return "";
}
/**
 * The toolbar's navigation (up) button closes this screen.
 */
public static String  _xtoolbar_navigationitemclick() throws Exception{
mostCurrent._activity.Finish();
return "";
}
}
