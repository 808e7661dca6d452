package org.fennofen.phoneinfo.plus;

import android.app.Activity;
import android.hardware.SensorManager;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import androidx.appcompat.app.AppCompatActivity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.agraham.opengl.GLWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.phone.PhoneEvents;
import anywheresoftware.b4j.object.JavaObject;

import de.amberhome.locale.AHTranslator;
import de.amberhome.navdrawer.NavigationDrawer;
import de.amberhome.navdrawer.SlideDrawableWrapper;
import de.amberhome.objects.appcompat.ACFlatButtonWrapper;
import de.amberhome.objects.appcompat.ACPopupMenuWrapper;
import de.amberhome.objects.appcompat.ACToolbarDarkWrapper;
import de.amberhome.objects.appcompat.AppCompatBase;
import de.amberhome.viewpager.AHPageContainer;
import de.amberhome.viewpager.AHViewPager;
import de.amberhome.viewpager.AHViewPagerTabs;

import ice.mlv.ListViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import uk.co.martinpearman.b4a.fileobserver.B4AFileObserverWrapper;

/**
 * The activity bridges the B4A runtime to an AppCompatActivity. Static fields live for the whole
 * process and survive activity recreation, while instance fields are rebuilt with each new
 * activity.
 */
public class main extends AppCompatActivity implements B4AActivity{
	public static main mostCurrent;
    /**
     * These flags are static, so they keep their values when the activity is destroyed and created
     * again within the same process. isFirst starts true, and processGlobalsRun starts false.
     */
    static boolean afterFirstLayout;
    static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	TelephonyManager telManager;
	/**
	 * These are compile-time constants. The activity is never full screen and always shows a
	 * title.
	 */
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * A weak reference, so holding the previous activity here does not stop it from being
     * garbage-collected after it finishes.
     */
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;

/**
 * This is a non-static inner class, so each instance holds a reference to the enclosing activity.
 * While it stays registered as a listener, that activity stays reachable.
 */
class myPhoneStateListener extends PhoneStateListener {
    /**
     * Holds the most recent reading. It is null until the first onSignalStrengthsChanged callback
     * arrives.
     */
    String signalLevel;
    @Override
    public void onSignalStrengthsChanged(SignalStrength signalStrength) {
        super.onSignalStrengthsChanged(signalStrength);
        // GSM readings are passed as the raw getGsmSignalStrength value with no unit, which
        // Android reports as 0 to 31, or 99 when unknown. CDMA readings are passed in dBm with a "
        // dBm" suffix. A handler of the event must cope with both formats.
        if (signalStrength.isGsm()) { 
            signalLevel = String.valueOf(signalStrength.getGsmSignalStrength());
        } else {
            signalLevel = String.valueOf(signalStrength.getCdmaDbm()) + " dBm";
        }
        // The event name is lowercased with BA.cul, giving "signalstrengths_changed". The value is
        // raised on the static process-level BA, not on activityBA, so it does not depend on which
        // activity instance is showing.
        processBA.raiseEventFromUI(this, "SignalStrengths".toLowerCase(BA.cul) + "_changed", signalLevel);
    }
}
    /**
     * The listener instance is kept in a field so that the same object can later be passed back to
     * the TelephonyManager.
     */
    myPhoneStateListener myListener;
    SensorManager sMgr;

        public static long _dev_market_db_size = 0L;
 
        public static String celsiusSuffix = "";
	public static String fahrenheitSuffix = "";
	public static String languageKey = "";
	public static String urlB = "";
	public static String themeKey = "";
	public static String urlE = "";
	public static String urlD = "";
	public static String _ksam_sn = "";
	
        public static String _lang_base = "";
        
        public static String savedLanguage = "";
        public static AHTranslator translator = null;
        public static String darkThemeFlag = "";

public static int _fill_parent = 0;
public static int _wrap_content = 0;
public static int pxMargin = 0;
public static int pxBottomBar = 0;
public static int pxTopOffset = 0;
public static Timer backPressTimer = null;
public static Timer fastTimer = null;
public static Timer refreshTimer = null;
public static String _nav_info = "";
public static String _nav_secret = "";
public static String _nav_firmware = "";
public static String _nav_check = "";
public static String _nav_lookup = "";
public static String _nav_other = "";
public static String _nav_sn_imei = "";
public static String _nav_moreapps = "";
public static String _ic_phoneinfo = "";
public static String _ic_secret = "";
public static String _ic_firmware = "";
public static String _ic_check = "";
public static String _ic_lookup = "";
public static String _ic_other = "";
public static String _ic_barcode = "";
public static String _ic_store = "";
public static String _ic_goto = "";
public static String _nav_divider = "";
public static List sensorList = null;
public static String _khoa_ckhai = "";
public static String _chuoi_muoi = "";
public static String _lenh_xem = "";
public static String _app_privacy_url = "";
public static String _paid_version_url = "";
public static String _imei_backup_url = "";
public static String _more_apps_url = "";
public static String _avail_csc_list = "";
public static String vendorLookupBase = "";
public static String macVendorsApiUrl = "";
public static String errorKey = "";
public static String prevValueKey = "";
public static String currentValueKey = "";
public static int _ihw_info = 0;
public static int _iwifi_info = 0;
public static int _iusage_his = 0;
public static String[] infoLines = null;
public static String _tab_general = "";
public static String _tab_csc = "";
public static String _tab_firmware = "";
public static String _tab_os = "";
public static String _tab_hardware = "";
public static String _tab_id_usage = "";
public static String _tab_monitor = "";
public static int pageBottomOffset = 0;
public static String gpuInfo = "";
public static String latestFirmware = "";
public static String cachedResult = "";
public static String currentPath = "";
public static int counterA = 0;
public static int counterB = 0;
public static int counterC = 0;
public static long elapsedStartMillis = 0L;
public static long elapsedEndMillis = 0L;
public static int cpuTempIndex = 0;
public static int cpuRowIndex = 0;
public static int batteryTempIndex = 0;
public static int batteryStatusIndex = 0;
public static int ambientTempIndex = 0;
public static int signalStrengthIndex = 0;
public static int monitorRowIndex = 0;
public static String _sota_url = "";
public Common __c = null;
public AppCompatBase appBase = null;
public ACToolbarDarkWrapper toolbar = null;
public ACPopupMenuWrapper popupMenu = null;
public ACFlatButtonWrapper flatButton = null;
public NavigationDrawer navDrawer = null;
public PanelWrapper panel = null;
public PanelWrapper[] panels = null;
public ListViewWrapper listView = null;
public SlideDrawableWrapper slideDrawable = null;
public AHPageContainer pageContainer = null;
public AHViewPager viewPager = null;
public AHViewPagerTabs pagerTabs = null;
public static boolean _bforce_open_permission = false;
public static boolean _balready_shown_permission_camera = false;
public static boolean _balready_shown_permission_read_phone_state = false;
public customlistview[] listViews = null;
public GLWrapper.GLSurfaceViewWrapper glSurface = null;
public static String _bat_cap_file = "";
public static String _bat_stt_file = "";
public B4AFileObserverWrapper fileObserver = null;
public PhoneEvents phoneEvents2 = null;
public static long _long_min_value = 0L;
public static int _bat_lev_before = 0;
public static int _bat_lev_now = 0;
public static int _bat_cap_before = 0;
public static int _bat_cap_now = 0;
public static int _api_capnom_stt = 0;
public static int _api_capnom_stt_max = 0;
public static String _api_capnom_stt_key = "";
public Phone.PhoneSensors phoneSensors = null;
public RuntimePermissions permissions = null;
// Candidate TelephonyManager method names tried in turn to read device identifiers
private static String[] methodNames = new String[]{"getDeviceId", "getImei", "getDeviceIdDs", "getDeviceIdGemini", "getSimSerialNumberGemini"};
/**
 * This table has no initializer here, so it stays null until it is assigned.
 */
private static byte[][] xorKeys;
public JavaObject androidIdObject = null;
public Map batteryCapacityMap = null;
public Map cacheMap = null;
public PhoneEvents phoneEvents = null;
public aanalyze analyzePage = null;
public acode codePage = null;
public afirmware firmwarePage = null;
public alookup lookupPage = null;
public aother otherPage = null;
public asamdetail samDetailPage = null;
public asensors sensorsPage = null;
public asettings settingsPage = null;
public firebasemessaging firebaseMessaging = null;
public aotainfo aotaInfo = null;
public atips tipsPage = null;
public mcode countryLookup = null;
public statemanager stateManager = null;
public httputils2service httpService = null;

    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
}
