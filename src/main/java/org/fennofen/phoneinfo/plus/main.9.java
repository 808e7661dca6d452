package org.fennofen.phoneinfo.plus;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.phone.PackageManagerWrapper;
import anywheresoftware.b4a.phone.Phone;

import de.amberhome.locale.AHTranslator;
import de.amberhome.objects.appcompat.ACMenuItemWrapper;
import de.amberhome.objects.appcompat.ACToolbarDarkWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.fennofen.batterylib.BatteryLib;

public class main extends AppCompatActivity implements B4AActivity {
	static boolean afterFirstLayout;
	public static boolean dontPause;
	public static main mostCurrent;
	public static WeakReference<Activity> previousOne;
	public static BA processBA;
	public static AHTranslator _translator = null;
	public static String _app_privacy_url = "";
	public static String _more_apps_url = "";
	ActivityWrapper _activity;
	BA activityBA;
	BALayout layout;
	ArrayList<B4AMenuItem> menuItems;
	myPhoneStateListener myListener;
	TelephonyManager telManager;
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	public ACToolbarDarkWrapper _xtoolbar = null;
	public asettings _asettings = null;
	public atips _atips = null;

	public static class _sensor_info {
		public boolean IsInitialized;
		public String Name;
		public int Order;
		public boolean ThreeValues;
		public int TypeInt;
		public String TypeStr;
		public String Unit;
		public String Vendor;

		/**
		 * Resets every field to an empty default and marks the record initialized.
		 */
		public void Initialize() {
			IsInitialized = true;
			TypeInt = 0;
			TypeStr = "";
			Name = "";
			Vendor = "";
			Unit = "";
			ThreeValues = false;
			Order = 0;
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;

		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<>(activity);
		}

		@Override
		public void run() {
			main current = main.mostCurrent;
			if (current != null && current == activity.get()) {
				// The event is raised on a later message, so it fires only if this same instance
				// is still the current one by then; if a newer instance has replaced it, the
				// message does nothing.
				main.processBA.setActivityPaused(false);
				BA.LogInfo("** Activity (main) Resume **");
				// Checked again because the calls above could have changed the current instance.
				if (current == main.mostCurrent) {
					main.processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
				}
			}
		}
	}

	private class HandleKeyDelayed implements Runnable {
		int kc;

		@Override
		public void run() {
			runDirectly(kc);
		}

		public boolean runDirectly(int keyCode) {
			boolean handled = false;
			Boolean result = (Boolean) main.processBA.raiseEvent2(main.this._activity, false, "activity_keypress", false, keyCode);
			// Only an explicit false lets the key through. A null result counts as handled.
			if (result != null && !result) {
				// the event did not consume the key: the back key closes the activity
				if (keyCode == 4) {
					main.this.finish();
					handled = true;
				}
			} else {
				handled = true;
			}
			return handled;
		}
	}

	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;

		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}

		@Override
		public boolean onMenuItemClick(MenuItem item) {
			main.processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}

	static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			if (!main.afterFirstLayout && main.mostCurrent != null) {
				// poll until the root layout has been measured
				if (main.mostCurrent.layout.getWidth() == 0) {
					BA.handler.postDelayed(this, 5L);
				} else {
					// Pins the layout params to the measured size so the size is fixed from now
					// on.
					main.mostCurrent.layout.getLayoutParams().height = main.mostCurrent.layout.getHeight();
					main.mostCurrent.layout.getLayoutParams().width = main.mostCurrent.layout.getWidth();
					main.afterFirstLayout = true;
					main.mostCurrent.afterFirstLayout();
				}
			}
		}
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		mostCurrent = this;
		// The process-wide BA is created only once. When the activity is recreated, any earlier
		// instance still referenced by previousOne is finished instead.
		if (processBA == null) {
			processBA = new BA(getApplicationContext(), null, null, "org.fennofen.phoneinfo.plus",
					"org.fennofen.phoneinfo.plus.main");
			processBA.loadHtSubs(getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		} else if (previousOne != null) {
			Activity activity = previousOne.get();
			if (activity != null && activity != this) {
				BA.LogInfo("Killing previous instance (main).");
				activity.finish();
			}
		}
		// Stays paused until the resume message clears the flag.
		processBA.setActivityPaused(true);
		processBA.runHook("oncreate", this, null);
		processBA.sharedProcessBA.activityBA = null;
		this.layout = new BALayout(this);
		setContentView(this.layout);
		afterFirstLayout = false;
		WaitForLayout waitForLayout = new WaitForLayout();
		// The layout poll is handed to the starter helper. When the helper returns true, the poll
		// is also started here.
		if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, true)) {
			BA.handler.postDelayed(waitForLayout, 5L);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		boolean result = false;
		super.onCreateOptionsMenu(menu);
		try {
			if (processBA.subExists("activity_actionbarhomeclick")) {
				// Called through reflection. Any failure is only logged, and the menu is still
				// built.
				Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
						.invoke(getClass().getMethod("getActionBar").invoke(this), true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
			result = true;
		} else if (menuItems != null) {
			for (B4AMenuItem item : menuItems) {
				MenuItem menuItem = menu.add(item.title);
				if (item.drawable != null) {
					menuItem.setIcon(item.drawable);
				}
				if (Build.VERSION.SDK_INT >= 11) {
					try {
						if (item.addToBar) {
							// 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM.
							MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, 1);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				// Event names are lowercased, e.g. "Settings" raises "settings_click".
				menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
			}
			result = true;
		}
		return result;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cleared so a later onCreate has no earlier instance to finish.
		previousOne = null;
		processBA.runHook("ondestroy", this, null);
	}

	@Override
	public boolean onKeyDown(int kc, KeyEvent event) {
		boolean handled = true;
		if (!processBA.runHook("onkeydown", this, new Object[]{kc, event})) {
			// Looked up once per instance and cached.
			if (onKeySubExist == null) {
				onKeySubExist = processBA.subExists("activity_keypress");
			}
			if (onKeySubExist) {
				// On API 18 and above, the back key (code 4) is posted instead of handled inline.
				// True is returned at once so the system takes no action; the posted run may then
				// finish the activity.
				if (kc == 4 && Build.VERSION.SDK_INT >= 18) {
					HandleKeyDelayed delayed = new HandleKeyDelayed();
					delayed.kc = kc;
					BA.handler.post(delayed);
					return handled;
				}
				if (new HandleKeyDelayed().runDirectly(kc)) {
					return handled;
				}
			}
			handled = super.onKeyDown(kc, event);
		}
		return handled;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean handled;
		if (processBA.runHook("onkeyup", this, new Object[]{keyCode, event})) {
			handled = true;
		} else {
			if (onKeyUpSubExist == null) {
				onKeyUpSubExist = processBA.subExists("activity_keyup");
			}
			if (onKeyUpSubExist) {
				Boolean result = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
				// A null or true result consumes the key-up. Only false falls through to the
				// default handling.
				if (result == null || result) {
					return true;
				}
			}
			handled = super.onKeyUp(keyCode, event);
		}
		return handled;
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Updates getIntent() so later reads see the newest intent.
		setIntent(intent);
		processBA.runHook("onnewintent", this, new Object[]{intent});
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled;
		if (item.getItemId() == android.R.id.home) {
			processBA.raiseEvent(null, "activity_actionbarhomeclick");
			handled = true;
		} else {
			handled = super.onOptionsItemSelected(item);
		}
		return handled;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Only the current instance reports a pause. Older instances pausing late are ignored.
		if (_activity != null && this == mostCurrent) {
			Msgbox.dismiss(true);
			// With dontPause set, the pause event is still raised, but the activity is not marked
			// paused and mostCurrent is kept.
			if (!dontPause) {
				BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
			} else {
				BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
			}
			if (mostCurrent != null) {
				processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
			}
			if (!dontPause) {
				processBA.setActivityPaused(true);
				mostCurrent = null;
			}
			// A pause that is not a finish records this instance, so the next onCreate can finish
			// it.
			if (!activityBA.activity.isFinishing()) {
				previousOne = new WeakReference<>(this);
			}
			Msgbox.isDismissing = false;
			processBA.runHook("onpause", this, null);
		}
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
		processBA.runHook("onprepareoptionsmenu", this, new Object[]{menu});
		return true;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Raises one event per permission with a granted flag. The two arrays are indexed
		// together, so they must have the same length.
		for (int i = 0; i < permissions.length; i++) {
			// 0 is PackageManager.PERMISSION_GRANTED
			Object[] params = {permissions[i], grantResults[i] == 0};
			processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, params);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
		Msgbox.isDismissing = false;
		if (activityBA != null) {
			ResumeMessage message = new ResumeMessage(mostCurrent);
			BA.handler.post(message);
		}
		processBA.runHook("onresume", this, null);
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
		if (processBA.subExists("activity_windowfocuschanged")) {
			processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
		}
	}

	public boolean shouldShowRationale(String permission) {
		return shouldShowRequestPermissionRationale(permission);
	}

	public void startListenSignal() {
		// The guard ensures the listener is registered at most once.
		if (myListener == null && telManager == null) {
			myListener = new myPhoneStateListener();
			telManager = (TelephonyManager) getSystemService("phone");
			// 256 is PhoneStateListener.LISTEN_SIGNAL_STRENGTHS
			telManager.listen(myListener, 256);
		}
	}

	public void stopListenSignal() {
		if (myListener != null && telManager != null) {
			// 0 is PhoneStateListener.LISTEN_NONE, which unregisters the listener.
			telManager.listen(myListener, 0);
		}
	}

	class myPhoneStateListener extends PhoneStateListener {
		String signalLevel;

		@Override
		public void onSignalStrengthsChanged(SignalStrength strength) {
			super.onSignalStrengthsChanged(strength);
			// GSM reports the raw strength value with no unit. Otherwise the CDMA reading is sent
			// with a unit, e.g. "-85 dBm".
			if (strength.isGsm()) {
				signalLevel = "" + strength.getGsmSignalStrength();
			} else {
				signalLevel = strength.getCdmaDbm() + " dBm";
			}
			// Raised as "signalstrengths_changed" with the level text as its only argument.
			main.processBA.raiseEventFromUI(this, "SignalStrengths".toLowerCase(BA.cul) + "_changed", signalLevel);
		}
	}

	private static class GeminiMethodNotFoundException extends Exception {
		private static final long serialVersionUID = -996812356902545308L;

		private GeminiMethodNotFoundException(String message) {
			super(message);
		}
	}

	public static class ResumableSub_xToolbar_MenuItemClick extends BA.ResumableSub {
		Phone.PhoneIntents _pin = null;
		PackageManagerWrapper _xpkg = null;
		Reflection _rapi = null;
		String _spackagename = "";
		String _sabout = "";
		int _iresult = 0;
		main parent;
		ACMenuItemWrapper _item;

		public ResumableSub_xToolbar_MenuItemClick(main parent, ACMenuItemWrapper item) {
			this.parent = parent;
			_item = item;
		}

		/**
		 * A state machine that returns on the About dialog and re-enters when its result arrives.
		 * State -1 ends it, and state 20 is the common exit.
		 */
		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;
					case 0:
						state = 1;
						_pin = new Phone.PhoneIntents();
						continue;
					case 1: {
						state = 20;
						Integer itemId = _item.getId();
						// Menu ids 4 to 9 map to indexes 0 to 5. For example, id 6 gives index 2,
						// which leads to state 7 and opens settings. Any other id goes to state 19
						// and does nothing.
						Object[] ids = new Object[]{4, 5, 6, 7, 8, 9};
						switch (BA.switchObjectToInt(itemId, ids)) {
							case 0:
								state = 3;
								continue;
							case 1:
								state = 5;
								continue;
							case 2:
								state = 7;
								continue;
							case 3:
								state = 9;
								continue;
							case 4:
								state = 15;
								continue;
							case 5:
								state = 17;
								continue;
							default:
								state = 19;
								continue;
						}
					}
					case 3:
						state = 20;
						Common.StartActivity(main.processBA, _pin.OpenBrowser(main._more_apps_url));
						continue;
					case 5:
						state = 20;
						main._secondmenuaction();
						continue;
					case 7:
						state = 20;
						Common.StartActivity(main.processBA, asettings.getObject());
						continue;
					case 9: {
						state = 10;
						_xpkg = new PackageManagerWrapper();
						_rapi = new Reflection();
						_spackagename = "";
						_sabout = "";
						_spackagename = BA.ObjectToString(_rapi.GetStaticField("anywheresoftware.b4a.BA",
								"packageName"));
						String title = main.mostCurrent._xtoolbar.getTitle();
						String description = main._translator.GetText("Written specifically for SAMSUNG phones.");
						String versionLabel = main._translator.GetText("Version: ");
						String versionName = _xpkg.GetVersionName(_spackagename);
						_sabout = title + "  \u2606Samsung\u2606\n\n" + description + "\n\n" + versionLabel + versionName + "\n\n"
								+ main._translator.GetText("Copyright") + " \u00a9 2013-2021 Sample Studio";
						CharSequence message = BA.ObjectToCharSequence(_sabout);
						CharSequence dialogTitle = BA.ObjectToCharSequence(main._translator.GetText("About"));
						Common.Msgbox2Async(message, dialogTitle, "OK", "", main._translator.GetText("Privacy Policy"),
								(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
								(Bitmap) Common.Null), main.processBA, true);
						// Suspends here. The dialog result resumes at state 21, which stores it
						// and then moves to state 10.
						Common.WaitFor("msgbox_result", main.processBA, this, null);
						state = 21;
						return;
					}
					case 10:
						state = 13;
						// the negative button opens the privacy policy
						if (_iresult == DialogResponse.NEGATIVE) {
							state = 12;
						}
						continue;
					case 12:
						state = 13;
						Common.StartActivity(main.processBA, _pin.OpenBrowser(main._app_privacy_url));
						continue;
					case 13:
						state = 20;
						continue;
					case 15:
						state = 20;
						Common.StartActivity(main.processBA, atips.getObject());
						continue;
					case 17:
						state = 20;
						continue;
					case 19:
						state = 20;
						continue;
					case 20:
						state = -1;
						continue;
					case 21:
						state = 10;
						// result[0] is the dialog response compared in state 10.
						_iresult = (Integer) result[0];
						continue;
					default:
						continue;
				}
			}
		}
	}

	/**
	 * Holds the parameters and loop state of the page-created routine across suspensions.
	 */
	public static class ResumableSub_xPager_PageCreated extends BA.ResumableSub {
		int forLimit;
		int forStep;
		String _serno = "";
		String _sngaysx = "";
		String _slatest = "";
		String _sbuildnbr = "";
		BatteryLib.BattLib _xbat = null;
		int _imaxdisp = 0;
		String _sdisp = "";
		int _i = 0;
		int _n = 0;
		String _sodd = "";
		_sensor_info _xsi = null;
		String _shis0 = "";
		String _shis1 = "";
		String _shis2 = "";
		String _shis3 = "";
		String _shis4 = "";
		String _shis5 = "";
		int _nitems = 0;
		int _nusage = 0;
		String _battwear = "";
		main parent;
		int _position;
		Object _page;

		public ResumableSub_xPager_PageCreated(main parent, int position, Object page) {
			this.parent = parent;
			_position = position;
			_page = page;
		}
	}
}
