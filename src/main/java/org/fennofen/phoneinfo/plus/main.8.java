package org.fennofen.phoneinfo.plus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.BatteryManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

import de.amberhome.locale.AHTranslator;
import de.amberhome.objects.appcompat.ACMenuItemWrapper;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;

public class main extends AppCompatActivity implements B4AActivity{
	public static main mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
	public static AHTranslator translator = null;
    ActivityWrapper _activity;
    SensorManager sMgr;
    ArrayList<B4AMenuItem> menuItems;
	public customlistview[] listViews = null;
    public anywheresoftware.b4a.objects.collections.Map batteryCapacityMap = null;
    public anywheresoftware.b4a.objects.collections.Map cacheMap = null;
	public static String cachedResult="";
    public static int cpuRowIndex = 0, flagC = 0, batteryTempIndex = 0, batteryStatusIndex = 0, ambientTempIndex = 0;
    public static String _bat_cap_file="", _bat_stt_file="";
    public static long _long_min_value = 0;
    public static int _bat_lev_before = 0, _bat_lev_now = 0, _bat_cap_before = 0, _bat_cap_now = 0,
            _api_capnom_stt = 0, _api_capnom_stt_max = 0;
    public static String _api_capnom_stt_key = "", celsiusSuffix = "", fahrenheitSuffix = "";

    private void afterFirstLayout() {
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "org.fennofen.phoneinfo.plus",
                "org.fennofen.phoneinfo.plus.main");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst) {
				processBA.raiseEvent2(null, true, "SHELL", false);
            }
            processBA.raiseEvent2(null, true, "CREATE", true,
                    "org.fennofen.phoneinfo.plus.main", processBA, activityBA, _activity,
                    anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();
		initializeGlobals();
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
		if (this != mostCurrent)
			return;
		processBA.setActivityPaused(false);
		BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,
						(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
            }
        }
    }

    public static void initializeProcessGlobals() {
        if (main.processGlobalsRun == false) {
            main.processGlobalsRun = true;
            try {
                main._process_globals();
                aanalyze._process_globals();
                acode._process_globals();
                afirmware._process_globals();
                alookup._process_globals();
                aother._process_globals();
                asamdetail._process_globals();
                asensors._process_globals();
                asettings._process_globals();
                firebasemessaging._process_globals();
                aotainfo._process_globals();
                atips._process_globals();
                mcode._process_globals();
                statemanager._process_globals();
                httputils2service._process_globals();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    public static boolean isAnyActivityVisible() {
        boolean vis = false;
        vis = vis | (main.mostCurrent != null);
        vis = vis | (aanalyze.mostCurrent != null);
        vis = vis | (acode.mostCurrent != null);
        vis = vis | (afirmware.mostCurrent != null);
        vis = vis | (alookup.mostCurrent != null);
        vis = vis | (aother.mostCurrent != null);
        vis = vis | (asamdetail.mostCurrent != null);
        vis = vis | (asensors.mostCurrent != null);
        vis = vis | (asettings.mostCurrent != null);
        vis = vis | (aotainfo.mostCurrent != null);
        vis = vis | (atips.mostCurrent != null);
        return vis;
    }

    public static Class<?> getObject() {
        return main.class;
    }

    public static String _xpopup_itemclicked(ACMenuItemWrapper _miactwrapper) throws Exception{
		mostCurrent.viewPager.GotoPage((int) (_miactwrapper.getId()-1),true);
		return "";
	}

	public static String _xpst_sensorchanged(float[] _values) throws Exception{
		float _temp = _values[(int) (0)];
		final String _suffix;
		if (cachedResult.equals("1")) {
			float _temp1 = _temp_c2f(_values[(int) (0)]);
			_temp = _temp1;
			_suffix = fahrenheitSuffix;
		}else {
			_suffix = celsiusSuffix;
		};
		mostCurrent.listViews[(int) (6)]._setrowvalue(ambientTempIndex,anywheresoftware.b4a.keywords.Common.NumberFormat2(_temp,(int) (1),(int) (1),(int) (1),anywheresoftware.b4a.keywords.Common.False)+_suffix);
		return "";
	}

	public static String _xpev_batterychanged(int _level,int _scale,boolean _batterypresent,anywheresoftware.b4a.objects.IntentWrapper _ie) throws Exception{
		if (_ie.HasExtra("temperature")) {
			float _temperature = (float) (BA.ObjectToNumber(_ie.GetExtra("temperature"))/(double)10.0);
			final String _suffix;
			if (cachedResult.equals("1")) {
				_temperature = _temp_c2f(_temperature);
				_suffix = fahrenheitSuffix;
			}else {
				_suffix = celsiusSuffix;
			};
			mostCurrent.listViews[(int) (6)]._setrowvalue(batteryTempIndex,anywheresoftware.b4a.keywords.Common.NumberFormat2(_temperature,(int) (1),(int) (1),(int) (1),anywheresoftware.b4a.keywords.Common.False)+_suffix);
		}else {
			mostCurrent.listViews[(int) (6)]._setrowvalue(batteryTempIndex,translator.GetText(""));
		};
		final String _batterypercent = anywheresoftware.b4a.keywords.Common.NumberFormat(100.0*((double) _level/_scale),(int) (1),(int) (0))+" %";
		if (_ie.HasExtra("voltage")) {
			int _batteryvol = (int) (BA.ObjectToNumber(_ie.GetExtra("voltage")));
			mostCurrent.listViews[(int) (6)]._setrowvalue(batteryStatusIndex,BA.NumberToString(_batteryvol)+""+_batterypercent);
		}else {
			mostCurrent.listViews[(int) (6)]._setrowvalue(batteryStatusIndex,_batterypercent);
		};
		return "";
	}

	public static String _xpev2_batterychanged(int _level,int _scale,boolean _batterypresent,anywheresoftware.b4a.objects.IntentWrapper _ie) throws Exception{
		final long _currcapnom = _getbatteryproperty("BATTERY_PROPERTY_CAPACITY",anywheresoftware.b4a.keywords.Common.False,(int) (21));
		final long _currchargenom = _getbatteryproperty("BATTERY_PROPERTY_CHARGE_COUNTER",anywheresoftware.b4a.keywords.Common.False,(int) (21));
		double _percent;
		if (_currchargenom== _long_min_value || _currcapnom== _long_min_value) { 
		}else {
			final int _ndatacap;
			boolean _founddata = anywheresoftware.b4a.keywords.Common.False;
			if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_bat_cap_file)) {
				mostCurrent.batteryCapacityMap.Clear();
				mostCurrent.batteryCapacityMap = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_bat_cap_file);
				_ndatacap = mostCurrent.batteryCapacityMap.getSize();
			}else {
				_ndatacap = (int) (0);
			};
			if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_bat_stt_file)) {
				mostCurrent.cacheMap.Clear();
				mostCurrent.cacheMap = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_bat_stt_file);
				_api_capnom_stt = (int) (BA.ObjectToNumber(mostCurrent.cacheMap.GetDefault((Object)(_api_capnom_stt_key),(Object)(0))));
			};
			if (_currcapnom!=_bat_lev_now || _ndatacap<=20) {
				if (_bat_cap_now>0) {
					_bat_lev_before = _bat_lev_now;
					_bat_cap_before = _bat_cap_now;
				}else {
					_bat_lev_before = (int) (_currcapnom);
					_bat_cap_before = (int) (_currchargenom);
				};
				_bat_lev_now = (int) (_currcapnom);
				_bat_cap_now = (int) (_currchargenom);
				// Average the two last readings when the level barely changed
				if ((anywheresoftware.b4a.keywords.Common.Abs(_bat_lev_before-_bat_lev_now))<2) {
					_percent = ((double) ((_bat_cap_before+_bat_cap_now)*100))/(double)(_bat_lev_before*2);
				}else {
					_percent = ((double) (_bat_cap_now*100))/(double)_bat_lev_now;
				};
				_founddata = anywheresoftware.b4a.keywords.Common.False;
				{
					final int step62 = 1;
					final int limit62 = (int) (_ndatacap-1);
					for (int _i = (int) (0) ; (step62 > 0 && _i <= limit62) || (step62 < 0 && _i >= limit62); _i = ((int)(0 + _i + step62)) ) {
						if (BA.ObjectToNumber(mostCurrent.batteryCapacityMap.GetValueAt(_i))==_percent) {
							_founddata = anywheresoftware.b4a.keywords.Common.True;
							if (true) break;
						};
					}
				};
				if (anywheresoftware.b4a.keywords.Common.Not(_founddata)) {
					// Slots are reused round-robin once the maximum is reached
					if (_api_capnom_stt<_api_capnom_stt_max) {
						_api_capnom_stt = (int) (_api_capnom_stt+1);
					}else {
						_api_capnom_stt = (int) (1);
					};
					mostCurrent.batteryCapacityMap.Put((Object)(_api_capnom_stt),(Object)(_percent));
					mostCurrent.cacheMap.Put((Object)(_api_capnom_stt_key),(Object)(_api_capnom_stt));
					anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_bat_cap_file,mostCurrent.batteryCapacityMap);
					anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_bat_stt_file,mostCurrent.cacheMap);
				};
			};
		};
		return "";
	}

	public static String _xtmrusage_tick() throws Exception{
		mostCurrent.listViews[(int) (6)]._setrowvalue(cpuRowIndex,_getcpuusage());
		mostCurrent.listViews[(int) (6)]._setrowvalue(flagC,_getmemoryusage());
		return "";
	}

	public static void _xtoolbar_menuitemclick(ACMenuItemWrapper _miactwrapper) throws Exception{
new ResumableSub_xToolbar_MenuItemClick(null,_miactwrapper).resume(processBA, null);
	}

	public static String _xtoolbar_navigationitemclick() throws Exception{
		if (mostCurrent.navDrawer.IsDrawerOpen()) {
			mostCurrent.navDrawer.CloseDrawer();
		}else {
			mostCurrent.navDrawer.OpenDrawer();
		};
		return "";
	}

	private static byte[][] xorKeys;

    // Decodes a string by XOR-ing it with keys derived from the package info and the given seed.
    public static String xorWithAppKeys(byte[] buffer, int size) throws Exception {
        size = size / 6 + 933126;
        if (xorKeys == null)
        {
            xorKeys = new byte[4][];
            xorKeys[0] = BA.packageName.getBytes("UTF8");

            xorKeys[1] = BA.applicationContext.getPackageManager().getPackageInfo(BA.packageName, 0).versionName.getBytes("UTF8");
            if (xorKeys[1].length == 0)
                xorKeys[1] = "".getBytes("UTF8");
            xorKeys[2] = new byte[] {(byte) BA.applicationContext.getPackageManager().getPackageInfo(BA.packageName, 0).versionCode};
        }
        xorKeys[3] = new byte[] {(byte) (size >>> 24), (byte) (size >>> 16), (byte) (size >>> 8), (byte) size};


        for (int i = 0; i < 4; i++) {
            try {

                for (int j = 0; j < buffer.length; j++)
                    buffer[j] ^= xorKeys[i][j % xorKeys[i].length];

            } catch (Exception e) {
                 throw new RuntimeException(e);

            }

        }

        return new String(buffer, "UTF8");
    }

    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
          android.content.Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }

    private static class GeminiMethodNotFoundException extends Exception {
        
        private static final long serialVersionUID = -996812356902545308L;
        
        private GeminiMethodNotFoundException(String info) {
            super(info);
        }
    }

    private static String[] methodNames = {"getDeviceId", "getImei", "getDeviceIdDs","getDeviceIdGemini", "getSimSerialNumberGemini"};

    public static String getDeviceIMEI(int Id) {
        String imei = null;

        for (String methodName : methodNames) {
            try {
                imei = getDeviceIdBySlot(methodName, Id);
            } catch (GeminiMethodNotFoundException e) {

                e.printStackTrace();
                continue;
            }
            return imei;
        }

        if (imei == null && Id == 0) {
            for (String methodName : methodNames) {
                try {
                    imei = getDeviceIdByDefault(methodName);
                } catch (GeminiMethodNotFoundException e) {

                    e.printStackTrace();
                    continue;
                }

                return imei;
            }
        }

        return imei;


    }

    private static String getDeviceIdBySlot(String predictedMethodName, int slotID)  throws GeminiMethodNotFoundException {   
        String imei = null;
        TelephonyManager telephonyManager = ((TelephonyManager) processBA.context.getSystemService(Context.TELEPHONY_SERVICE));
        try {

            Class<?> telephonyClass = Class.forName(telephonyManager.getClass().getName());
            Method method = telephonyClass.getMethod(predictedMethodName, new Class[]{int.class});

            Object result = method.invoke(telephonyManager, new Object[]{slotID});
            if (result != null) {
                imei = result.toString();
            }

        } catch (Exception e) {
            e.printStackTrace();
            throw new GeminiMethodNotFoundException(predictedMethodName);
        }

        return imei;

    }

    private static String getDeviceIdByDefault(String predictedMethodName) throws GeminiMethodNotFoundException{
        String imei = null; 
        TelephonyManager telephonyManager = ((TelephonyManager) processBA.context.getSystemService(Context.TELEPHONY_SERVICE));

        try {

            Class<?> telephonyClass = Class.forName(telephonyManager.getClass().getName());
            Method method = telephonyClass.getMethod(predictedMethodName, null);

            Object result = method.invoke(telephonyManager, null);
            if (result != null) {
                imei = result.toString();
            }

        } catch (Exception e) {
            e.printStackTrace();
            throw new GeminiMethodNotFoundException(predictedMethodName);
        }
        return imei;
    }

    public static String getWifiMacAddress() {
        try {

            java.util.List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if (nif.getName().equalsIgnoreCase("wlan0")) {
                    byte[] macBytes = nif.getHardwareAddress();
                    if (macBytes == null) {
                        return "";
                    }

                    StringBuilder res1 = new StringBuilder();
                    for (byte b : macBytes) {
                        res1.append(String.format("", b));
                    }

                    if (res1.length() > 0) {
                        res1.deleteCharAt(res1.length() - 1);
                    }
                    return res1.toString();
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }

    public static String getAndroidSerialNo() {
        String serial = new String();
        if (Build.VERSION.SDK_INT >= 26 && Build.VERSION.SDK_INT <= 28) {
            serial = Build.getSerial();
        } else if (Build.VERSION.SDK_INT > 28){
            serial = "";
        } else {
            serial = Build.SERIAL;
        }
        return serial;
    }

    public static DisplayMetrics getRealScreenMetrics() {
    
        Display display = ((WindowManager) processBA.context.getSystemService(Context.WINDOW_SERVICE))
              .getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= 17) {
            display.getRealMetrics(dm);

        } else {
            DisplayMetrics displayMetrics = processBA.context.getResources().getDisplayMetrics();
            return displayMetrics;
        }
        return dm;
    }
    
    public static Point getRealScreenSize() {
        
        Display display = ((WindowManager) processBA.context.getSystemService(Context.WINDOW_SERVICE))
              .getDefaultDisplay();
        Point size = new Point();
        if (Build.VERSION.SDK_INT >= 17) {
            display.getRealSize(size);
            
        } else if (Build.VERSION.SDK_INT >= 14) {
            try {
                size.x = (Integer) Display.class.getMethod("getRawWidth").invoke(display);
                size.y = (Integer) Display.class.getMethod("getRawHeight").invoke(display);

            } catch (IllegalAccessException ignored) {
            } catch (InvocationTargetException ignored) {
            } catch (NoSuchMethodException ignored) {
            }
        }
        return size;
    }

    public boolean hasFlash() {
        return BA.applicationContext.getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }
  
    public int cameraCount() {
        return Camera.getNumberOfCameras();
    }
  
    public int cameraFacing(int id) {
        Camera.CameraInfo ci = new Camera.CameraInfo();
        Camera.getCameraInfo(id, ci);
        return ci.facing;
    }

    public long cameraMaxRes(int id) {
        long res = -1;
        Camera c = Camera.open(id);
        Camera.Parameters p = c.getParameters();  
        java.util.List<Camera.Size> limits = p.getSupportedPictureSizes();
        for (int i = 0; i < limits.size(); i++) {
            Camera.Size s = limits.get(i);
            if (s.width*s.height > res)
                res = s.width*s.height;
        }
        c.release();
        return res;
    }

    public java.util.List myDeviceSensors() {
        sMgr = (SensorManager)this.getSystemService(SENSOR_SERVICE);
        java.util.List<Sensor> deviceSensors = sMgr.getSensorList(Sensor.TYPE_ALL);
        return deviceSensors;
    }

    public String getAndroidID() {
        String id = null;
        try {
            id = Settings.Secure.getString(BA.applicationContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return id;
    }

    public BatteryManager getBatteryParams() {
        return (BatteryManager) getSystemService(Context.BATTERY_SERVICE);
    }

}
