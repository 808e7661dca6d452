package org.fennofen.phoneinfo.plus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.agraham.opengl.GLWrapper;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.object.XmlLayoutBuilder;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.PackageManagerWrapper;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.phone.PhoneEvents;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4j.object.JavaObject;

import de.amberhome.locale.AHTranslator;
import de.amberhome.navdrawer.NavigationDrawer;
import de.amberhome.navdrawer.SlideDrawableWrapper;
import de.amberhome.objects.appcompat.ACFlatButtonWrapper;
import de.amberhome.objects.appcompat.ACMenuItemWrapper;
import de.amberhome.objects.appcompat.ACPopupMenuWrapper;
import de.amberhome.objects.appcompat.ACToolbarDarkWrapper;
import de.amberhome.objects.appcompat.AppCompatBase;
import de.amberhome.viewpager.AHPageContainer;
import de.amberhome.viewpager.AHViewPager;
import de.amberhome.viewpager.AHViewPagerTabs;

import ice.mlv.ListViewWrapper;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.fennofen.batterylib.BatteryLib;

import uk.co.martinpearman.b4a.fileobserver.B4AFileObserverWrapper;

import javax.microedition.khronos.opengles.GL10;

/**
 * Main activity, holding the navigation drawer and its list; it bridges the B4A runtime to an
 * AppCompatActivity. Static fields live for the whole process and survive activity recreation,
 * while instance fields belong to the activity object that mostCurrent points to. The nested
 * resumable subs reach this activity through the static mostCurrent and processBA.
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
	public static String urlB = "";
	public static String urlE = "";
	public static String urlD = "";
	public static String _ksam_sn = "";
	
        
        public static String _savedlanguage = "";
    /**
     * Every user-visible string goes through _translator.GetText. It starts null and must be
     * assigned before any method that calls GetText.
     */
        public static AHTranslator _translator = null;
        public static String _darkthemeflag = "";

public static int _fill_parent = 0;
public static int _wrap_content = 0;
public static int _pxmargin = 0;
public static int _pxtabbar = 0;
public static int _pxtopoffset = 0;
public static Timer _backpresstimer = null;
public static Timer _fasttimer = null;
public static Timer _refreshtimer = null;
    /**
     * These labels are compared with the list item text for dispatch. switchObjectToInt returns
     * the first match, so a duplicate label would always route to the earlier entry.
     */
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
public static List _sensorlist = null;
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
public static String _wifi_mac_key = "";
public static String _wifi_vendor_key = "";
public static int _ihw_info = 0;
public static int _iwifi_info = 0;
public static int _iusage_his = 0;
public static String[] _propertylines = null;
public static String _tab_general = "";
public static String _tab_csc = "";
public static String _tab_firmware = "";
public static String _tab_os = "";
public static String _tab_hardware = "";
public static String _tab_id_usage = "";
public static String _tab_monitor = "";
public static int _pagebottomoffset = 0;
public static String _gpu_name = "";
    /**
     * An empty string means "not set". The OTA case replaces an empty latestFirmware with the
     * translated N/A.
     */
public static String latestFirmware = "";
public static String _phonemodel = "";
public static String _phonecsc = "";
public static String _tempunitflag = "";
public static String _watchedfilepath = "";
public static int _fileeventcounter = 0;
	/**
	 * Must be above zero before file events arrive, since _xfob_onevent divides by it.
	 */
public static int _fileeventinterval = 0;
public static int _fileobserveritemindex = 0;
public static long _time_start = 0L;
public static long _time_end = 0L;
	// Row indexes of the live values on the monitor page
public static int _idx_cputemp = 0;
public static int _idx_cpuusage = 0;
public static int _idx_batttemp = 0;
public static int _idx_battstatus = 0;
public static int _idx_ambienttemp = 0;
public static int _idx_signal = 0;
public static int _idx_memusage = 0;
public static String _sota_url = "";
public Common __c = null;
public AppCompatBase _appbase = null;
public ACToolbarDarkWrapper _toolbar = null;
public ACPopupMenuWrapper _popupmenu = null;
public ACFlatButtonWrapper _flatbutton = null;
public NavigationDrawer _navdrawer = null;
public PanelWrapper _panel = null;
public PanelWrapper[] _panels = null;
public ListViewWrapper _listview = null;
public SlideDrawableWrapper _slidedrawable = null;
public AHPageContainer _pagecontainer = null;
public AHViewPager _viewpager = null;
public AHViewPagerTabs _pagertabs = null;
public static boolean _bforce_open_permission = false;
public static boolean _balready_shown_permission_camera = false;
public static boolean _balready_shown_permission_read_phone_state = false;
	/**
	 * Indexed by pager position, 0 to 6. Each list's _populated flag stops it from being filled
	 * twice. The OTA result is written to _pagelists[2] at row 4.
	 */
public customlistview[] _pagelists = null;
public GLWrapper.GLSurfaceViewWrapper _glsv = null;
public static String _bat_cap_file = "";
public static String _bat_stt_file = "";
public B4AFileObserverWrapper _fileobserver = null;
public PhoneEvents _battery_events = null;
public static long _long_min_value = 0L;
public static int _bat_lev_before = 0;
public static int _bat_lev_now = 0;
public static int _bat_cap_before = 0;
public static int _bat_cap_now = 0;
public static int _api_capnom_stt = 0;
public static int _api_capnom_stt_max = 0;
public static String _api_capnom_stt_key = "";
public Phone.PhoneSensors _phonesensors = null;
public RuntimePermissions permissions = null;
// Candidate TelephonyManager method names tried in turn to read device identifiers
private static String[] methodNames = new String[]{"getDeviceId", "getImei", "getDeviceIdDs", "getDeviceIdGemini", "getSimSerialNumberGemini"};
/**
 * This table has no initializer here, so it stays null until it is assigned.
 */
private static byte[][] xorKeys;
public JavaObject _agent = null;
public Map batteryCapacityMap = null;
public Map batteryStatusMap = null;
public PhoneEvents _phoneevents = null;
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
public mcode _mcode = null;
public statemanager stateManager = null;
public httputils2service _httputils2service = null;

    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

/**
 * Builds the whole screen on every create. Theme and language are read first because the colors,
 * the icon file names and every translated label used below depend on them. _firsttime only
 * decides whether the topic subscriptions at the end are queued.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
XmlLayoutBuilder _builder = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bmpwrapmain = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _colord = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _icon = null;
int _ns = 0;
int _ds = 0;
int _i = 0;
anywheresoftware.b4a.objects.collections.List _listtpath = null;
String _path = "";
int _posi = 0;
String _tpath = "";
String _tfile = "";
anywheresoftware.b4a.objects.LicenseCheckerWrapper _lc = null;
int _customwd = 0;
int _customhg = 0;
_builder = new XmlLayoutBuilder();
_bmpwrapmain = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_colord = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// Only "1" selects the dark theme. A missing setting defaults to "0", and any other value also
// gets the light branch.
_darkthemeflag = statemanager.getValueOrDefault(mostCurrent.activityBA,asettings._themekey,"0");
if ((_darkthemeflag).equals("1")) {
mostCurrent._activity.setColor(mcode._colorfromhex(mostCurrent.activityBA,"212121"));
 };
mostCurrent.batteryCapacityMap.Initialize();
mostCurrent.batteryStatusMap.Initialize();
mostCurrent._agent.InitializeContext(processBA);
_pagebottomoffset = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0));
_savedlanguage = statemanager.getValueOrDefault(mostCurrent.activityBA,asettings._langkey,"");
// An empty saved language loads only the base language. Otherwise the saved language is loaded on
// top of the base.
if ((_savedlanguage).equals("")) {
_translator.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),asettings._lang_base);
 }else {
_translator.Initialize2(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),asettings._lang_base,_savedlanguage);
 };
_nav_info = _translator.GetText("Information");
_nav_secret = _translator.GetText("Secret Codes");
_nav_firmware = _translator.GetText("Firmware Browser");
_nav_check = _translator.GetText("Refurbishment Check");
_nav_lookup = _translator.GetText("CSC Lookup");
// The "..." is added after translation, so the lookup key stays "Other Tools".
_nav_other = _translator.GetText("Other Tools")+"...";
_nav_sn_imei = _translator.GetText("S/N and IMEI Analyzer");
_nav_moreapps = _translator.GetText("More apps")+"...";
_tab_general = _translator.GetText("GENERAL");
_tab_csc = _translator.GetText("CSC CODE");
_tab_firmware = _translator.GetText("FIRMWARE");
_tab_os = _translator.GetText("ANDROID");
_tab_hardware = _translator.GetText("HARDWARE");
_tab_id_usage = _translator.GetText("PERSONAL");
_tab_monitor = _translator.GetText("MONITOR");
// toolbar height: tablets, portrait phones, landscape phones
if (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize()>6.5) {
// Only screens larger than 6.5 get 64 dip. A screen of exactly 6.5 falls through to the phone
// branches.
_pxtopoffset = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (64));
 }else if(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)<anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)) { 
// Portrait here means the width is strictly less than the height. A square screen gets the 48 dip
// landscape height.
_pxtopoffset = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56));
 }else {
_pxtopoffset = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48));
 };
mostCurrent._toolbar.Initialize(mostCurrent.activityBA,"xToolbar");
// The toolbar takes the top _pxtopoffset pixels. The content panel below starts at that offset, so
// the offset must be computed before either view is added.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._toolbar.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),mostCurrent._activity.getWidth(),_pxtopoffset);
if (((_darkthemeflag).equals("1"))) {
mostCurrent._toolbar.setPopupTheme(1);
 }else {
mostCurrent._toolbar.setPopupTheme(2);
 };
mostCurrent._toolbar.SetAsActionBar(mostCurrent.activityBA);
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence("Phone INFO+"));
_icon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_icon = (anywheresoftware.b4a.objects.drawable.BitmapDrawable)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_icon,((android.graphics.drawable.BitmapDrawable)(_builder.GetDrawable("ic_drawer")))));
mostCurrent._slidedrawable.Initialize((android.graphics.drawable.Drawable)(_icon.getObject()));
mostCurrent._toolbar.setNavigationIconDrawable((android.graphics.drawable.Drawable)(mostCurrent._slidedrawable.getObject()));
mostCurrent._appbase.SetElevation((android.view.View)(mostCurrent._toolbar.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)));
mostCurrent._listview.Initialize(mostCurrent.activityBA,"mLV");
// The dark theme uses darker list colors and the icon files with the "_1" suffix. The light branch
// sets the same properties with light colors and unsuffixed names.
if (((_darkthemeflag).equals("1"))) {
mostCurrent._listview.setColor(mcode._colorfromhex(mostCurrent.activityBA,"212121"));
// divider color
_colord.Initialize(mcode._colorfromhex(mostCurrent.activityBA,"313131"),(int) (0));
mostCurrent._listview.setDivider((android.graphics.drawable.Drawable)(_colord.getObject()));
// selected item color
_colord.Initialize(mcode._colorfromhex(mostCurrent.activityBA,"424242"),(int) (0));
mostCurrent._listview.getSingleLineLayout().SelectedBackground = (android.graphics.drawable.Drawable)(_colord.getObject());
mostCurrent._listview.getTwoLinesAndBitmap().Label.setTextColor(mcode._colorfromhex(mostCurrent.activityBA,"FCFCFC"));
mostCurrent._listview.getTwoLinesLayout().Label.setColor(mcode._colorfromhex(mostCurrent.activityBA,"3C3C3C"));
_ic_phoneinfo = "phoneinfo_1.png";
_ic_secret = "secret_1.png";
_ic_firmware = "firmware_1.png";
_ic_check = "check_1.png";
_ic_lookup = "lookup_1.png";
_ic_other = "other_1.png";
_ic_barcode = "barcode_1.png";
_ic_store = "store_1.png";
_ic_goto = "goto_1.png";
 }else {
mostCurrent._listview.setColor(mcode._colorfromhex(mostCurrent.activityBA,"FDFDFD"));
// divider color
_colord.Initialize(mcode._colorfromhex(mostCurrent.activityBA,"F5F5F5"),(int) (0));
mostCurrent._listview.setDivider((android.graphics.drawable.Drawable)(_colord.getObject()));
// selected item color
_colord.Initialize(mcode._colorfromhex(mostCurrent.activityBA,"EBEBEB"),(int) (0));
mostCurrent._listview.getSingleLineLayout().SelectedBackground = (android.graphics.drawable.Drawable)(_colord.getObject());
mostCurrent._listview.getTwoLinesAndBitmap().Label.setTextColor(mcode._colorfromhex(mostCurrent.activityBA,"212121"));
mostCurrent._listview.getTwoLinesLayout().Label.setColor(mcode._colorfromhex(mostCurrent.activityBA,"E0E0E0"));
_ic_phoneinfo = "phoneinfo.png";
_ic_secret = "secret.png";
_ic_firmware = "firmware.png";
_ic_check = "check.png";
_ic_lookup = "lookup.png";
_ic_other = "other.png";
_ic_barcode = "barcode.png";
_ic_store = "store.png";
_ic_goto = "goto.png";
 };
// Icon rows take the single-line row height. The icon is then centered vertically: with a 144 px
// row and a 72 px icon, top = (144 - 72) / 2 = 36.
mostCurrent._listview.getTwoLinesAndBitmap().setItemHeight(mostCurrent._listview.getSingleLineLayout().getItemHeight());
mostCurrent._listview.getTwoLinesAndBitmap().ImageView.setWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)));
mostCurrent._listview.getTwoLinesAndBitmap().ImageView.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)));
mostCurrent._listview.getTwoLinesAndBitmap().ImageView.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)));
mostCurrent._listview.getTwoLinesAndBitmap().ImageView.setTop((int) ((mostCurrent._listview.getTwoLinesAndBitmap().getItemHeight()-mostCurrent._listview.getTwoLinesAndBitmap().ImageView.getHeight())/(double)2));
mostCurrent._listview.getTwoLinesAndBitmap().Label.setHeight(mostCurrent._listview.getSingleLineLayout().Label.getHeight());
mostCurrent._listview.getTwoLinesAndBitmap().Label.setTextSize((float) (17));
// The label starts 25 dip right of the icon. At density 1 that is 15 + 24 + 25 = 64 px.
mostCurrent._listview.getTwoLinesAndBitmap().Label.setLeft(mostCurrent._listview.getTwoLinesAndBitmap().ImageView.getLeft()+mostCurrent._listview.getTwoLinesAndBitmap().ImageView.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._listview.getTwoLinesAndBitmap().Label.setTop(mostCurrent._listview.getSingleLineLayout().Label.getTop());
mostCurrent._listview.getTwoLinesAndBitmap().Label.setHeight(mostCurrent._listview.getSingleLineLayout().Label.getHeight());
mostCurrent._listview.getTwoLinesAndBitmap().Label.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
mostCurrent._listview.getTwoLinesAndBitmap().SecondLabel.setVisible(anywheresoftware.b4a.keywords.Common.False);
// two-lines layout is used as a thin divider row
mostCurrent._listview.getTwoLinesLayout().setItemHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (21)));
// This draws a 1 dip line centered in the 21 dip divider row. At density 1, top = (21 - 1) / 2 =
// 10, truncated to an int.
mostCurrent._listview.getTwoLinesLayout().Label.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) ((mostCurrent._listview.getTwoLinesLayout().getItemHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)))/(double)2),_fill_parent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
mostCurrent._listview.getTwoLinesLayout().SecondLabel.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._listview.SetData();
// The order of these Add calls fixes each row's position: 0 info, 1 secret, 2 check, 3 divider, 4
// firmware, 5 lookup, 6 S/N and IMEI, 7 other, 8 divider, 9 more apps.
mostCurrent._listview.AddTwoLinesAndBitmap(_nav_info,"",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_ic_phoneinfo).getObject() );
mostCurrent._listview.AddTwoLinesAndBitmap(_nav_secret,"",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_ic_secret).getObject() );
mostCurrent._listview.AddTwoLinesAndBitmap(_nav_check,"",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_ic_check).getObject() );
mostCurrent._listview.AddTwoLines2("","",_nav_divider);
mostCurrent._listview.AddTwoLinesAndBitmap(_nav_firmware,"",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_ic_firmware).getObject() );
mostCurrent._listview.AddTwoLinesAndBitmap(_nav_lookup,"",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_ic_lookup).getObject() );
mostCurrent._listview.AddTwoLinesAndBitmap(_nav_sn_imei,"",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_ic_barcode).getObject() );
mostCurrent._listview.AddTwoLinesAndBitmap(_nav_other,"",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_ic_other).getObject() );
mostCurrent._listview.AddTwoLines2("","",_nav_divider);
mostCurrent._listview.AddTwoLinesAndBitmap(_nav_moreapps,"",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_ic_store).getObject() );
mostCurrent._panel.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._panel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),_pxtopoffset,mostCurrent._activity.getWidth(),(int) (mostCurrent._activity.getHeight()-_pxtopoffset));
// drawer width is ns/ds of the activity width
_ns = 0;
_ds = 0;
// Portrait uses 5/6 of the width and landscape uses 2/3. A square activity counts as landscape.
// Example: width 1080 in portrait gives 5 * 1080 / 6 = 900.
if (mostCurrent._activity.getWidth()<mostCurrent._activity.getHeight()) {
_ns = (int) (5);
_ds = (int) (6);
 }else {
_ns = (int) (2);
_ds = (int) (3);
 };
mostCurrent._navdrawer.Initialize(mostCurrent.activityBA,"xNavDrawer",mostCurrent._panel,(int) ((_ns*mostCurrent._activity.getWidth())/(double)_ds));
// Widens the start-edge swipe area to 1.5 times its current size, truncated to an int.
mostCurrent._navdrawer.SetEdgeSize(mostCurrent._navdrawer.GRAVITY_START,(int) (mostCurrent._navdrawer.GetEdgeSize(mostCurrent._navdrawer.GRAVITY_START)*1.5));
mostCurrent._navdrawer.setShadowDrawable((android.graphics.drawable.Drawable)(mcode._loadbmp(mostCurrent.activityBA,"drawer_shadow")));
{
final int step106 = 1;
// Every slot of _panels is initialized and added hidden. The array must hold at least one element,
// because index 0 receives the tabs and the pager below.
final int limit106 = (int) (mostCurrent._panels.length-1);
_i = (int) (0) ;
for (;_i <= limit106 ;_i = _i + step106 ) {
mostCurrent._panels[_i].Initialize(mostCurrent.activityBA,"");
mostCurrent._panels[_i].setVisible(anywheresoftware.b4a.keywords.Common.False);
// Each panel copies _panel's size, so _panel must already be added to the activity above.
mostCurrent._navdrawer.getContentPanel().AddView((android.view.View)(mostCurrent._panels[_i].getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),mostCurrent._panel.getWidth(),mostCurrent._panel.getHeight());
 }
};
// The navigation panel exists only after the drawer is initialized, so the list is added after
// that.
mostCurrent._navdrawer.getNavigationPanel().AddView((android.view.View)(mostCurrent._listview.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),mostCurrent._navdrawer.getNavigationPanel().getWidth(),mostCurrent._navdrawer.getNavigationPanel().getHeight());
mostCurrent._toolbar.getMenu().Add((int) (0),(int) (0), (java.lang.CharSequence)(BA.ObjectToCharSequence(_nav_divider)),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
// TM2 fires every 20 ms and is started here. TM1 is set to 2000 ms but is left disabled.
_fasttimer.Initialize(processBA,"TM2",(long) (20));
_fasttimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_backpresstimer.Initialize(processBA,"TM1",(long) (2000));
// Filled before the seven pages are created.
_propertylines = _buildinfolines();
mostCurrent._pagecontainer.Initialize(mostCurrent.activityBA);
// Page index n matches popup item id n + 1. Both lists use the same tab labels in the same order.
_createpage((int) (0),_tab_general);
_createpage((int) (1),_tab_csc);
_createpage((int) (2),_tab_firmware);
_createpage((int) (3),_tab_os);
_createpage((int) (4),_tab_hardware);
_createpage((int) (5),_tab_id_usage);
_createpage((int) (6),_tab_monitor);
// The pager is initialized after all seven pages are in the container.
mostCurrent._viewpager.Initialize(mostCurrent.activityBA,mostCurrent._pagecontainer,"xPager");
mostCurrent._pagertabs.Initialize(mostCurrent.activityBA,mostCurrent._viewpager);
mostCurrent._pagertabs.setColor(mcode._colorfromhex(mostCurrent.activityBA,"00796B"));
mostCurrent._pagertabs.setBackgroundColorPressed(mcode._colorfromhex(mostCurrent.activityBA,"00BFA5"));
mostCurrent._pagertabs.setTextColorCenter(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._pagertabs.setTextColor(mcode._colorfromhex(mostCurrent.activityBA,"B2DFDB"));
mostCurrent._pagertabs.setTextSize((float) (15));
mostCurrent._pagertabs.setLineHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._pagertabs.setLineColorCenter(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._pagertabs.SetTabPadding(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (9)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)));
mostCurrent._panels[(int) (0)].AddView((android.view.View)(mostCurrent._pagertabs.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),mostCurrent._activity.getWidth(),_pxtabbar);
// The pager sits under the tab bar and fills the rest of the content area. Example: height 1920,
// top offset 168 and bar 144 give 1920 - 168 - 144 = 1608.
mostCurrent._panels[(int) (0)].AddView((android.view.View)(mostCurrent._viewpager.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),_pxtabbar,mostCurrent._activity.getWidth(),(int) (mostCurrent._activity.getHeight()-_pxtopoffset-_pxtabbar));
// Only the first panel is shown at start; the others stay hidden.
mostCurrent._panels[(int) (0)].setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panels[(int) (0)].BringToFront();
// known temperature sensor files; the first one that exists is used
_listtpath = new anywheresoftware.b4a.objects.collections.List();
// The list order is the probing priority.
_listtpath.Initialize2(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"/sys/class/thermal/thermal_zone0/temp","/sys/class/thermal/thermal_zone1/temp","/sys/class/thermal/thermal_zone0/Temperature","/sys/class/thermal/thermal_zone1/Temperature","/sys/class/hwmon/hwmon0/device/temp1_input","/sys/class/i2c-adapter/i2c-4/4-004c/temperature","/sys/devices/virtual/thermal/thermal_zone0/temp","/sys/devices/virtual/thermal/thermal_zone1/temp","/sys/devices/virtual/thermal/thermal_zone0/Temperature","/sys/devices/virtual/thermal/thermal_zone1/Temperature","/sys/devices/virtual/thermal/therm/sys/class/hwmon/hwmon0/device/temp1_inputal_zone1/Temperature","/sys/devices/platform/omap/omap_temp_sensor.0/temperature","/sys/devices/platform/s5p-tmu/curr_temp","/sys/devices/platform/s5p-tmu/temperature","/sys/devices/platform/tegra-i2c.3/i2c-4/4-004c/temperature","/sys/devices/platform/tegra_tmon/temp1_input","/sys/devices/system/cpu/cpu0/cpufreq/FakeShmoo_cpu_temp","/sys/devices/system/cpu/cpu0/cpufreq/cpu_temp","/sys/kernel/debug/tegra_thermal/temp_tj"}));
{
final int step131 = 1;
final int limit131 = (int) (_listtpath.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit131 ;_i = _i + step131 ) {
_path = BA.ObjectToString(_listtpath.Get(_i));
// Splits at the last "/". For example, "/sys/class/thermal/thermal_zone0/temp" gives the directory
// "/sys/class/thermal/thermal_zone0" and the file "temp". Every entry contains "/", so the index
// is never -1.
_posi = _path.lastIndexOf("/");
_tpath = _path.substring((int) (0),_posi);
_tfile = _path.substring((int) (_posi+1));
if (mcode._fileexists(mostCurrent.activityBA,_tpath,_tfile)) {
_watchedfilepath = _path;
// The first existing file wins, and later candidates are not checked.
if (true) break;
 };
 }
};
// When none of the files exist, a fixed path is used instead, so _watchedfilepath is never empty when
// the observer starts.
if ((_watchedfilepath).equals("")) { 
_watchedfilepath = "/abc/xyz";};
// Must run after _watchedfilepath is settled.
_startfileobserver();
_lc = new anywheresoftware.b4a.objects.LicenseCheckerWrapper();
// The salt is passed as the UTF-8 bytes of _chuoi_muoi, and the device's Android ID comes from the
// context object initialized above.
_lc.Initialize("LC",BA.ObjectToString(mostCurrent._agent.RunMethod("getAndroidID",(Object[])(anywheresoftware.b4a.keywords.Common.Null))),_khoa_ckhai,_chuoi_muoi.getBytes("UTF8"));
_lc.SetVariableAndValue("LENH_XEM","/efs/FactoryApp");
_lc.CheckAccess(processBA);
_customwd = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (52));
_customhg = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
mostCurrent._flatbutton.Initialize(mostCurrent.activityBA,"btnPop");
// The button is 52 x 50 dip and pinned to the top-right corner, at x = width - 52 dip.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._flatbutton.getObject()),(int) (mostCurrent._activity.getWidth()-_customwd),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),_customwd,_customhg);
mcode._setbuttonimage(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),(View) mostCurrent._flatbutton.getObject()),"",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_ic_goto));
// The popup is anchored to that button. Item ids 1 to 7 carry the numbered tab labels.
mostCurrent._popupmenu.Initialize(mostCurrent.activityBA,"xPopup",mostCurrent._flatbutton.getObject());
mostCurrent._popupmenu.AddMenuItem((int) (1),BA.ObjectToCharSequence("1. "+_tab_general),(android.graphics.drawable.Drawable)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._popupmenu.AddMenuItem((int) (2),BA.ObjectToCharSequence("2. "+_tab_csc),(android.graphics.drawable.Drawable)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._popupmenu.AddMenuItem((int) (3),BA.ObjectToCharSequence("3. "+_tab_firmware),(android.graphics.drawable.Drawable)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._popupmenu.AddMenuItem((int) (4),BA.ObjectToCharSequence("4. "+_tab_os),(android.graphics.drawable.Drawable)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._popupmenu.AddMenuItem((int) (5),BA.ObjectToCharSequence("5. "+_tab_hardware),(android.graphics.drawable.Drawable)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._popupmenu.AddMenuItem((int) (6),BA.ObjectToCharSequence("6. "+_tab_id_usage),(android.graphics.drawable.Drawable)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._popupmenu.AddMenuItem((int) (7),BA.ObjectToCharSequence("7. "+_tab_monitor),(android.graphics.drawable.Drawable)(anywheresoftware.b4a.keywords.Common.Null));
if (_firsttime) {
// This runs only on the first create. The calls are queued, so they run after this method returns.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,firebasemessaging.getObject(),"SubscribeToTopics",firebasemessaging._topic_tipntrick);
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,firebasemessaging.getObject(),"SubscribeToTopics",firebasemessaging._topic_promotion);
 };
// Always returns an empty string.
return "";
}

    public static boolean _activity_keypress(int keyCode) throws Exception {
        boolean handled = false;
        // switchObjectToInt gives the index of the matching code, so case 0 is Back, case 1 is
        // Menu, and any other key falls to default unhandled.
        switch (BA.switchObjectToInt(keyCode, KeyCodes.KEYCODE_BACK, KeyCodes.KEYCODE_MENU)) {
            case 0:
                // With the drawer open, Back only closes the drawer and never starts the exit
                // warning.
                if (!mostCurrent._navdrawer.IsDrawerOpen()) {
                    // The first Back press only warns; a second one while the timer runs exits
                    if (!_backpresstimer.getEnabled()) {
                        Common.ToastMessageShow(BA.ObjectToCharSequence(_translator.GetText("Press Back again to exit")),
                                false);
                        _backpresstimer.setEnabled(true);
                        handled = true;
                    }
                    // When the timer is already running, handled stays false, so the key goes to
                    // the default Back handling.
                    break;
                }
                mostCurrent._navdrawer.CloseDrawer();
                handled = true;
                break;
            case 1:
                {
                    _xtoolbar_navigationitemclick();
                    handled = true;
                    break;
                }
            default:
                break;
        }
        return handled;
    }

    public static String _activity_pause(boolean userClosed) throws Exception {
        // This runs on every pause, not only when userClosed is true, so the battery listener and
        // the service are stopped each time the activity leaves the screen.
        _stopsensors();
        mostCurrent._battery_events.StopListening();
        Common.StopService(processBA, firebasemessaging.getObject());
        return "";
    }

    public static void _activity_permissionresult(String permission, boolean result) throws Exception {
        // Handled as a resumable sub so it can wait on later events; this call returns at the
        // first wait.
        new ResumableSub_Activity_PermissionResult(null, permission, result).resume(processBA, null);
    }

    public static void _activity_resume() throws Exception {
        new ResumableSub_Activity_Resume(null).resume(processBA, null);
    }

    public static String _btnpop_click() throws Exception {
        // Before the pager is initialized the button does nothing and no menu is shown.
        if (mostCurrent._viewpager.IsInitialized()) {
            int count = mostCurrent._popupmenu.GetMenu().Size();
            // Disable the menu item of the page that is already shown
            for (int itemId = 1; itemId <= count; itemId++) {
                // Menu item ids are 1-based while getCurrentPage is 0-based, so on page 2 the item
                // with id 3 is disabled; this needs the items to be numbered 1 to count.
                if (itemId == mostCurrent._viewpager.getCurrentPage() + 1) {
                    mostCurrent._popupmenu.GetMenu().FindItem(itemId).setEnabled(false);
                } else {
                    mostCurrent._popupmenu.GetMenu().FindItem(itemId).setEnabled(true);
                }
            }
            mostCurrent._popupmenu.Show();
        }
        return "";
    }

    public static void _mlv_itemclick(int index, Object value) throws Exception {
        new ResumableSub_mLV_ItemClick(null, index, value).resume(processBA, null);
    }

    public static void _clv_itemclick(int index, Object value) throws Exception {
        new ResumableSub_cLV_ItemClick(null, index, value).resume(processBA, null);
    }

    public static void _complete(String result) throws Exception {}

    public static void _dialog_result(int result) throws Exception {}

    public static String _globals() throws Exception {
        vendorLookupBase = "https://macvendors.co/api/vendorname/";
        macVendorsApiUrl = "http://api.macvendors.com/";
        errorKey = "<Unknown>";
        _wifi_mac_key = "WifiMacAddr";
        _wifi_vendor_key = "WifiVendor";
        _ksam_sn = "SamSerialNbr";
        _ihw_info = 0;
        _iwifi_info = 0;
        _iusage_his = 0;
        _propertylines = new String[0];
        Arrays.fill(_propertylines, "");
        _tab_general = "";
        _tab_csc = "";
        _tab_firmware = "";
        _tab_os = "";
        _tab_hardware = "";
        _tab_id_usage = "";
        _tab_monitor = "";
        _pagebottomoffset = 0;
        main.mostCurrent._appbase = new AppCompatBase();
        main.mostCurrent._toolbar = new ACToolbarDarkWrapper();
        main.mostCurrent._popupmenu = new ACPopupMenuWrapper();
        main.mostCurrent._flatbutton = new ACFlatButtonWrapper();
        main.mostCurrent._navdrawer = new NavigationDrawer();
        main.mostCurrent._panel = new PanelWrapper();
        // Six drawer content panels; only [0] is shown, holding the tab strip and the pager.
        main.mostCurrent._panels = new PanelWrapper[6];
        int length = main.mostCurrent._panels.length;
        for (int i = 0; i < length; i++) {
            main.mostCurrent._panels[i] = new PanelWrapper();
        }
        main.mostCurrent._listview = new ListViewWrapper();
        main.mostCurrent._slidedrawable = new SlideDrawableWrapper();
        main.mostCurrent._pagecontainer = new AHPageContainer();
        main.mostCurrent._viewpager = new AHViewPager();
        main.mostCurrent._pagertabs = new AHViewPagerTabs();
        // Seven page lists, one per tab, indexed 0 to 6.
        main.mostCurrent._pagelists = new customlistview[7];
        int length1 = main.mostCurrent._pagelists.length;
        for (int i = 0; i < length1; i++) {
            main.mostCurrent._pagelists[i] = new customlistview();
        }
        main.mostCurrent._glsv = new GLWrapper.GLSurfaceViewWrapper();
        _gpu_name = "";
        latestFirmware = "";
        _tempunitflag = "";
        main.mostCurrent._fileobserver = new B4AFileObserverWrapper();
        main.mostCurrent._phoneevents = new PhoneEvents();
        main.mostCurrent._phonesensors = new Phone.PhoneSensors();
        _watchedfilepath = "";
        _fileeventcounter = 0;
        _fileeventinterval = 4;
        _fileobserveritemindex = 0;
        _time_start = 0L;
        _time_end = 0L;
        _idx_cputemp = 0;
        _idx_cpuusage = 0;
        _idx_batttemp = 0;
        _idx_battstatus = 0;
        _idx_ambienttemp = 0;
        _idx_signal = 0;
        _idx_memusage = 0;
        _sota_url = "";
        main.mostCurrent.permissions = new RuntimePermissions();
        main.mostCurrent._agent = new JavaObject();
        _bforce_open_permission = false;
        _balready_shown_permission_camera = false;
        _balready_shown_permission_read_phone_state = false;
        main.mostCurrent.batteryCapacityMap = new Map();
        main.mostCurrent.batteryStatusMap = new Map();
        _bat_cap_file = "batcap.dat";
        _bat_stt_file = "batstt.dat";
        _long_min_value = Long.MIN_VALUE;
        main.mostCurrent._battery_events = new PhoneEvents();
        _bat_lev_before = 0;
        _bat_lev_now = 0;
        _bat_cap_before = 0;
        _bat_cap_now = 0;
        _api_capnom_stt = 0;
        _api_capnom_stt_max = 15;
        _api_capnom_stt_key = "STT";
        return "";
    }

    /**
     * Process globals, run once per process from initializeProcessGlobals. It creates the shared
     * objects; the keys, URLs and texts keep the values their declarations give.
     */
    public static String _process_globals() throws Exception {
        _translator = new AHTranslator();
        _backpresstimer = new Timer();
        _fasttimer = new Timer();
        _refreshtimer = new Timer();
        _sensorlist = new List();
        // height of the tab strip above the pager, and the margin the other screens lay out with
        _pxtabbar = Common.DipToCurrent(40);
        _pxmargin = Common.DipToCurrent(8);
        celsiusSuffix = "\u00b0C";
        fahrenheitSuffix = "\u00b0F";
        return "";
    }

    public static String _glsv_surfacecreated(GLWrapper wrapper) throws Exception {
        String vendor = wrapper.glGetString(GL10.GL_VENDOR);
        String renderer = wrapper.glGetString(GL10.GL_RENDERER);
        // Avoids repeating the vendor: "ARM" and "Mali-G71" give "ARM Mali-G71", while a renderer
        // already starting with "ARM" is kept as is.
        if (renderer.startsWith(vendor)) {
            _gpu_name = renderer;
        } else {
            _gpu_name = vendor + " " + renderer;
        }
        _gpu_name = _gpu_name.replace("(TM)", "");
        // Removing "(TM)" can leave a double space, as in "Adreno (TM) 540" becoming "Adreno  540"
        // and then "Adreno 540"; one pass turns three spaces into two, not one.
        _gpu_name = _gpu_name.replace("  ", " ");
        return "";
    }

    public static boolean _isvalid_imei(String imei) throws Exception {
        // The length test comes first, so substring(14, 15) is only reached on a 15-character
        // string; the last digit must equal the computed check digit.
        return imei.length() == 15 && Common.IsNumber(imei)
                && computeLuhnCheckDigit(imei).equals(imei.substring(14, 15));
    }

    public static void _jobdone(httpjob job) throws Exception {
        new ResumableSub_JobDone(null, job).resume(processBA, null);
    }

    public static String _lc_allow() throws Exception {
        String model = _getproperty("ro.product.model");
        // Look up the sales code in the system properties first, then in the known files
        String salesCode = _getproperty("ril.sales_code");
        if (salesCode.equals("")) {
            salesCode = _getproperty("ro.csc.sales_code");
        }
        if (salesCode.equals("")) {
            salesCode = _readcodefromfile("/efs/imei", "mps_code.dat");
        }
        if (salesCode.equals("")) {
            salesCode = _readcodefromfile("/proc/LinuStoreIII", "efs_info");
        }
        // The CSC file is read only when every earlier source gave an empty string.
        String csc = salesCode.equals("") ? _readcodefromfile("/system/csc", "sales_code.dat") : salesCode;
        // Drops "SAMSUNG-" wherever it appears, so "SAMSUNG-SM-G900A" is stored as "SM-G900A".
        _setmodelcsc(model.replace("SAMSUNG-", ""), csc);
        GLWrapper.GLSurfaceViewWrapper wrapper = mostCurrent._glsv;
        BA activityBA = mostCurrent.activityBA;
        // The event prefix "glsv" routes the surface-created event to _glsv_surfacecreated, which
        // fills _gpu_name.
        wrapper.Initialize(activityBA, 0, "glsv");
        // A 1x1 dip view is enough to get a GL surface whose vendor and renderer strings can be
        // read; it has to be added to the activity to be created.
        mostCurrent._activity.AddView(mostCurrent._glsv.getObject(), 0, 0,
                Common.DipToCurrent(1), Common.DipToCurrent(1));
        return "";
    }

    /**
     * Runs the same model, CSC and GPU setup as _lc_allow, so the device info is filled in either
     * way.
     */
    public static String _lc_dontallow() throws Exception {
        String model = _getproperty("ro.product.model");
        String salesCode = _getproperty("ril.sales_code");
        if (salesCode.equals("")) {
            salesCode = _getproperty("ro.csc.sales_code");
        }
        if (salesCode.equals("")) {
            salesCode = _readcodefromfile("/efs/imei", "mps_code.dat");
        }
        if (salesCode.equals("")) {
            salesCode = _readcodefromfile("/proc/LinuStoreIII", "efs_info");
        }
        String csc = salesCode.equals("") ? _readcodefromfile("/system/csc", "sales_code.dat") : salesCode;
        _setmodelcsc(model.replace("SAMSUNG-", ""), csc);
        GLWrapper.GLSurfaceViewWrapper wrapper = mostCurrent._glsv;
        BA activityBA = mostCurrent.activityBA;
        wrapper.Initialize(activityBA, 0, "glsv");
        mostCurrent._activity.AddView(mostCurrent._glsv.getObject(), 0, 0,
                Common.DipToCurrent(1), Common.DipToCurrent(1));
        return "";
    }

    public static boolean _isdualsim() throws Exception {
        // Only a slot count of exactly "2" counts as dual SIM. A missing property gives "" and so
        // false.
        return _getproperty("ro.multisim.simslotcount").equals("2");
    }

    public static String _camerainfo(boolean showResolution, boolean requestPermission, boolean rationaleOption)
            throws Exception {
        int count = (int) BA.ObjectToNumber(mostCurrent._agent.RunMethod("cameraCount",
                (Object[]) Common.Null));
        String result;
        if (showResolution) {
            int last = count - 1;
            result = "";
            for (int i = 0; i <= last; i++) {
                result = result + _cameralabel(i)
                        + _joindistinct(_cameramegapixels(i), _cameratype(i)) + "\n";
            }
        } else {
            int last = count - 1;
            result = "";
            for (int i = 0; i <= last; i++) {
                result = result + _cameralabel(i) + _cameratype(i) + "\n";
            }
            // The camera permission rationale is requested only on the path without resolutions.
            if (requestPermission) {
                JavaObject agent = mostCurrent._agent;
                Object[] args = new Object[1];
                args[0] = "android.permission.CAMERA";
                _showrationale("android.permission.CAMERA",
                        BA.ObjectToBoolean(agent.RunMethod("shouldShowRationale", args)), rationaleOption);
            }
        }
        // Each camera line ends with "\n", and only the last one is trimmed. With zero cameras the
        // result is "".
        return result.endsWith("\n") ? result.substring(0, result.length() - 1) : result;
    }

    public static String _cameramegapixels(int cameraId) throws Exception {
        // The max resolution is in pixels. For example, 12192768 / 1E06 rounds to 12.2, which
        // gives "12.2MP".
        return BA.NumberToString(Common.Round2(BA.ObjectToLongNumber(mostCurrent._agent.RunMethod("cameraMaxRes",
                new Object[]{Integer.valueOf(cameraId)})) / 1E06, 1)) + "MP";
    }

    public static void _ghifile(String dir, String fileName) throws Exception {
        new ResumableSub_GhiFile(null, dir, fileName).resume(processBA, null);
    }

    public static String _startmonitoring() throws Exception {
        // _watchedfilepath must contain "/". With no slash, lastIndexOf is -1 and substring(0, -1)
        // throws.
        int lastIndexOf = _watchedfilepath.lastIndexOf("/");
        String dir = _watchedfilepath.substring(0, lastIndexOf);
        String fileName = _watchedfilepath.substring(lastIndexOf + 1);
        if (mcode._fileexists(main.mostCurrent.activityBA, dir, fileName)) {
            main.mostCurrent._pagelists[6]._setrowvalue(_idx_cputemp, _readsysfilevalue(_watchedfilepath));
            // The observer starts only when the file exists; otherwise the row shows "N/A" and
            // nothing is watched.
            main.mostCurrent._fileobserver.StartWatching();
        } else {
            main.mostCurrent._pagelists[6]
                    ._setrowvalue(_idx_cputemp, _translator.GetText("N/A"));
        }
        main.mostCurrent._phoneevents.Initialize(processBA, "xPEV");
        // StartListening returns false when no sensor could be registered, and the sensor row then
        // shows "N/A".
        if (!main.mostCurrent._phonesensors.StartListening(processBA, "xPST")) {
            main.mostCurrent._pagelists[6]
                    ._setrowvalue(_idx_ambienttemp, _translator.GetText("N/A"));
        }
        main.mostCurrent._pagelists[6]
                ._setrowvalue(_idx_cpuusage, _getcpuusage());
        main.mostCurrent._pagelists[6]
                ._setrowvalue(_idx_memusage, _getmemoryusage());
        // The refresh timer and signal listening start after the rows have their first values.
        _refreshtimer.setEnabled(true);
        main.mostCurrent._agent.RunMethod("startListenSignal", (Object[]) Common.Null);
        return "";
    }

    public static void _showrationale(String permission, boolean showRationale, boolean rationaleOption)
            throws Exception {
        new ResumableSub_ShowRationale(null, permission, showRationale, rationaleOption).resume(processBA, null);
    }

    public static String _androidcodename(int apiLevel) throws Exception {
        String name;
        switch (apiLevel) {
            case 1:
            case 2:
                name = "Base";
                break;
            case 3:
                name = "Cupcake";
                break;
            case 4:
                name = "Donut";
                break;
            case 5:
            case 6:
            case 7:
                name = "Eclair";
                break;
            case 8:
                name = "Froyo";
                break;
            case 9:
            case 10:
                name = "Gingerbread";
                break;
            case 11:
            case 12:
            case 13:
                name = "Honeycomb";
                break;
            case 14:
            case 15:
                name = "Ice Cream Sandwich";
                break;
            case 16:
            case 17:
            case 18:
                name = "Jelly Bean";
                break;
            case 19:
            case 20:
                name = "KitKat";
                break;
            case 21:
            case 22:
                name = "Lollipop";
                break;
            case 23:
                name = "Marshmallow";
                break;
            case 24:
            case 25:
                name = "Nougat";
                break;
            case 26:
            case 27:
                name = "Oreo";
                break;
            case 28:
                name = "Pie";
                break;
            case 29:
                name = "Android10";
                break;
            case 30:
                name = "Android11";
                break;
            // 10000 is the API level reported by development builds. Any level not listed maps to
            // "".
            case 10000:
                name = "Current Development";
                break;
            default:
                name = "";
                break;
        }
        return name;
    }

    public static String _listtext() throws Exception {
        String result;
        try {
            List list = mcode._readlist(mostCurrent.activityBA, false);
            // The entries are sorted ascending before being joined with ", ". Any read failure
            // yields "".
            list.Sort(true);
            int last = list.getSize() - 1;
            result = "";
            for (int i = 0; i <= last; i++) {
                result = result + BA.ObjectToString(list.Get(i)) + ", ";
            }
            if (result.endsWith(", ")) {
                result = result.substring(0, result.length() - 2);
            }
        } catch (Exception e) {
            processBA.setLastException(e);
            result = "";
        }
        return result;
    }

    public static String _listtextfor(String key) throws Exception {
        String result = "";
        try {
            List list = mcode._readlistfor(mostCurrent.activityBA, key, false);
            list.Sort(true);
            int last = list.getSize() - 1;
            for (int i = 0; i <= last; i++) {
                result = result + BA.ObjectToString(list.Get(i)) + ", ";
            }
            if (result.endsWith(", ")) {
                result = result.substring(0, result.length() - 2);
            }
        } catch (Exception e) {
            processBA.setLastException(e);
            result = "";
        }
        // The first ", single/" becomes "; ", any later ones become ", "
        int indexOf = result.indexOf(", single/");
        // With "a, single/b, single/c" the result is "a; b, c". Because the test is indexOf > 0, a
        // ", single/" at position 0 is not turned into "; " and falls through to the plain
        // replace.
        return (indexOf > 0 ? result.substring(0, indexOf) + "; " + result.substring(indexOf + ", single/".length()) : result)
                .replace(", single/", ", ");
    }

    public static String _rootindicators() throws Exception {
        List dirs = new List();
        String result = "";
        dirs.Initialize2(Common.ArrayToList(new String[]{"/sbin", "/system/bin", "/system/xbin", "/data/local/xbin",
                "/data/local/bin", "/system/sd/xbin", "/system/bin/failsafe", "/data/local"}));
        int last = dirs.getSize() - 1;
        for (int i = 0; i <= last; i++) {
            if (File.Exists(BA.ObjectToString(dirs.Get(i)), "su")) {
                result = result + BA.ObjectToString(dirs.Get(i)) + "/su\n";
            }
        }
        if (_hassuperuserapk()) {
            result = result + "/system/app/Superuser.apk\n";
        }
        if (_hassupersu()) {
            result = result + "eu.chainfire.supersu\n";
        }
        // Each indicator ends in "\n". With no indicator found, the result is "".
        return _hastestkeys() ? result + "ro.build.tags = test-keys\n" : result;
    }

    public static String _cameratype(int cameraId) throws Exception {
        String path = "/devices/virtual/camera/rear/rear_camtype";
        switch (cameraId) {
            case 0:
                {
                    // The rear camera keeps the virtual sysfs path when it exists and falls back
                    // to the class path. Both paths are relative to "/sys".
                    if (!mcode._fileexists(mostCurrent.activityBA, "/sys", "/devices/virtual/camera/rear/rear_camtype")) {
                        if (mcode._fileexists(mostCurrent.activityBA, "/sys", "/class/camera/rear/rear_camtype")) {
                            path = "/class/camera/rear/rear_camtype";
                            break;
                        }
                        path = "!xj21m_ik387nz#";
                    }
                    break;
                }
            case 1:
                {
                    if (mcode._fileexists(mostCurrent.activityBA, "/sys", "/devices/virtual/camera/front/front_camtype")) {
                        path = "/devices/virtual/camera/front/front_camtype";
                        break;
                    }
                    if (mcode._fileexists(mostCurrent.activityBA, "/sys", "/class/camera/front/front_camtype")) {
                        path = "/class/camera/front/front_camtype";
                        break;
                    }
                    path = "!xj21m_ik387nz#";
                    break;
                }
            default:
                path = "!xj21m_ik387nz#";
                break;
        }
        String type;
        if (mcode._fileexists(mostCurrent.activityBA, "/sys", path)) {
            // Multi-line sysfs content is folded onto one line.
            type = File.ReadString("/sys", path).replace("\n", " ").trim();
        } else {
            type = "";
        }
        return type;
    }

    public static String _cameralabel(int cameraId) throws Exception {
        String label;
        // Facing 0 is the back camera and 1 the front. Any other value gets a one-based "Camera
        // #n" label.
        switch ((int) BA.ObjectToNumber(mostCurrent._agent.RunMethod("cameraFacing", new Object[]{cameraId}))) {
            case 0:
                label = _translator.GetText("Rear");
                break;
            case 1:
                label = _translator.GetText("Front");
                break;
            default:
                label = _translator.GetText("Camera") + " #" + BA.NumberToString(cameraId + 1);
                break;
        }
        return label + ": ";
    }

    public static String _capitalize(String text) throws Exception {
        // An absent property ("") stays "", so the row shows the other value alone.
        return text.equals("") ? "" : text.substring(0, 1).toUpperCase() + text.substring(1);
    }

    public static boolean _hassubinary() throws Exception {
        List dirs = new List();
        dirs.Initialize2(Common.ArrayToList(new String[]{"/sbin", "/system/bin", "/system/xbin", "/data/local/xbin",
                "/data/local/bin", "/system/sd/xbin", "/system/bin/failsafe", "/data/local"}));
        int last = dirs.getSize() - 1;
        for (int i = 0; i <= last; i++) {
            // The search stops at the first directory holding an "su" file.
            if (File.Exists(BA.ObjectToString(dirs.Get(i)), "su")) {
                return true;
            }
        }
        return false;
    }

    public static boolean _hassuperuserapk() throws Exception {
        return File.Exists("/system/app", "Superuser.apk");
    }

    public static boolean _hassupersu() throws Exception {
        PackageManagerWrapper packageManager = new PackageManagerWrapper();
        String label;
        try {
            // An exception here is taken to mean the package is absent, and it is treated the same
            // as an empty label.
            label = packageManager.GetApplicationLabel("eu.chainfire.supersu");
        } catch (Exception e) {
            processBA.setLastException(e);
            label = "";
        }
        return !label.equals("");
    }

    public static boolean _hastestkeys() throws Exception {
        return _getproperty("ro.build.tags").contains("test-keys");
    }

    public static String _screeninfo(String separator) throws Exception {
        JavaObject context = new JavaObject();
        context.InitializeContext(processBA);
        JavaObject metrics = context.RunMethodJO("getRealScreenMetrics", (Object[]) Common.Null);
        float xdpi = (float) BA.ObjectToNumber(metrics.GetField("xdpi"));
        float ydpi = (float) BA.ObjectToNumber(metrics.GetField("ydpi"));
        int width = (int) BA.ObjectToNumber(metrics.GetField("widthPixels"));
        int height = (int) BA.ObjectToNumber(metrics.GetField("heightPixels"));
        int densityDpi = (int) BA.ObjectToNumber(metrics.GetField("densityDpi"));
        int lcdDensity = 0;
        String lcdDensityText = _getproperty("ro.sf.init.lcd_density");
        if (!lcdDensityText.equals("") && Common.IsNumber(lcdDensityText)) {
            // The text is parsed as a double and truncated, so "480.0" is accepted as 480.
            lcdDensity = (int) Double.parseDouble(lcdDensityText);
        }
        String resolution;
        int ppi;
        // A native LCD density above the reported one means the display is scaled down
        if (lcdDensity > 0 && lcdDensity > densityDpi) {
            float scale = (float) ((double) lcdDensity / densityDpi);
            resolution = BA.NumberToString(Common.Floor(width * scale)) + " \u00d7 "
                    + BA.NumberToString(Common.Floor(height * scale));
            ppi = (int) Common.Ceil(scale * (xdpi + ydpi) / 2.0);
        } else {
            resolution = BA.NumberToString(width) + " \u00d7 " + BA.NumberToString(height);
            ppi = (int) Common.Ceil((xdpi + ydpi) / 2.0);
            // Without a larger native density, the reported densityDpi is shown as the dpi.
            lcdDensity = densityDpi;
        }
        String pixels = resolution + " pixels";
        // The diagonal uses the unscaled pixels over the reported dpi, so it is the same in both
        // branches. For example, 1080/400 and 1920/400 give sqrt(2.7² + 4.8²) ≈ 5.51 inches.
        double widthInchesSquared = Common.Power((double) width / xdpi, 2.0);
        return Common.NumberFormat(Common.Sqrt(Common.Power((double) height / ydpi, 2.0) + widthInchesSquared), 0, 2)
                + " inches, " + pixels + separator
                + BA.NumberToString(ppi) + " ppi, " + BA.NumberToString(lcdDensity) + " dpi";
    }

    public static String _wifimacaddress() throws Exception {
        return BA.ObjectToString(((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), getObject()))
                .RunMethod("getWifiMacAddress", (Object[]) Common.Null));
    }

    public static void _wifivendorfromtotal(String macAddress) throws Exception {
        new ResumableSub_WifiVendorFromTotal(null, macAddress).resume(processBA, null);
    }

    // Looks up a system property in the "[key]: [value]" lines
    public static String _getproperty(String key) throws Exception {
        String value = "";
        // _propertylines must be set before any property lookup. An unknown key yields "".
        int last = _propertylines.length - 1;
        for (int i = 0; i <= last; i++) {
            // The first line containing "[key]" wins. The match is a substring test, so the
            // bracketed key may appear anywhere in the line.
            if (_propertylines[i].contains("[" + key + "]")) {
                // "[ro.build.tags]: [test-keys]" becomes "ro.build.tags: test-keys", and the value
                // is the text after the first ": ". Brackets inside the value are stripped too.
                String line = _propertylines[i].replace("[", "").replace("]", "");
                value = line.substring(line.indexOf(": ") + 2);
                break;
            }
        }
        return value;
    }

    // Returns the first three-character line of the file; if reading fails, retries through a root shell
    public static String _readcodefromfile(String dir, String fileName) throws Exception {
        StringBuilderWrapper stdOut = new StringBuilderWrapper();
        StringBuilderWrapper stdErr = new StringBuilderWrapper();
        String line = "";
        String code = "";
        // A missing file returns "" without trying the root shell.
        if (mcode._fileexists(mostCurrent.activityBA, dir, fileName)) {
            try {
                List list = File.ReadList(dir, fileName);
                int last = list.getSize() - 1;
                for (int i = 0; i <= last; i++) {
                    line = BA.ObjectToString(list.Get(i));
                    line = line.trim();
                    if (line.length() == 3) {
                        return line;
                    }
                }
                // A readable file with no three-character line returns "" here, so the root shell
                // is tried only when reading throws.
                return "";
            } catch (Exception e) {
                processBA.setLastException(e);
            }
            // After an exception, line keeps whatever was last read, so if the failure came
            // mid-file the root fallback is skipped and code stays "".
            if (line.equals("")) {
                String runScript = File.Combine(File.getDirInternalCache(), "run");
                String cmdScript = File.Combine(File.getDirInternalCache(), "cmd");
                // "run" feeds the "cmd" file into su; "cmd" cats the target and exits, so the file
                // is read with root rights.
                File.WriteString(File.getDirInternalCache(), "run", "su < " + cmdScript);
                File.WriteString(File.getDirInternalCache(), "cmd", "cat " + File.Combine(dir, fileName) + "\nexit");
                stdOut.Initialize();
                stdErr.Initialize();
                Phone.Shell("sh", new String[]{runScript}, stdOut.getObject(), stdErr.getObject());
                String[] lines = Regex.Split("\n", stdOut.ToString());
                int last = lines.length - 1;
                for (int i = 0; i <= last; i++) {
                    line = lines[i].trim();
                    if (line.length() == 3) {
                        code = line;
                        break;
                    }
                }
            }
            // When no output line had three characters, line holds the last trimmed output line.
            // The "<root required>" text is set only if that line is empty.
            if (line.equals("")) {
                code = _translator.GetText("<root required>");
            }
        }
        return code;
    }

    /**
     * Starts the resumable sub at once; it runs until its first wait, and the returned wrapper
     * lets a caller wait for its completion.
     */
    public static Common.ResumableSubWrapper _readbatterywear() throws Exception {
        ResumableSub_ReadBatteryWear wear = new ResumableSub_ReadBatteryWear(null);
        wear.resume(processBA, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), wear);
    }

    // Average of the stored charge samples relative to the design capacity, in percent.
    public static String _getbatterywearpercent() throws Exception {
        double percent = 100.0;
        String dirInternal = File.getDirInternal();
        if (File.Exists(dirInternal, _bat_cap_file)) {
            main.mostCurrent.batteryCapacityMap.Clear();
            main.mostCurrent.batteryCapacityMap = File.ReadMap(dirInternal, _bat_cap_file);
            if (main.mostCurrent.batteryCapacityMap.getSize() > 0) {
                int lastIndex = main.mostCurrent.batteryCapacityMap.getSize() - 1;
                double sum = 0.0;
                for (int i = 0; i <= lastIndex; i++) {
                    sum += BA.ObjectToNumber(main.mostCurrent.batteryCapacityMap.GetValueAt(i));
                }
                double capacity = BatteryLib.BattLib.Capacity(processBA);
                double ratio;
                if (capacity > 0.0) {
                    // Samples are divided by 1000 times the design capacity, so they are taken as
                    // 1000 units per capacity unit. Example: samples 3000000 and 2800000 with
                    // capacity 4000 give 5800000 * 100 / (4000 * 2 * 1000) = 72.5, shown as "72.5
                    // %".
                    ratio = sum * 100.0 / (capacity * (main.mostCurrent.batteryCapacityMap.getSize() * 1000));
                } else {
                    ratio = 0.0;
                }
                // A ratio above 100 leaves percent at its initial 100, so the result is capped at
                // "100.0 %". A zero capacity gives 0, which returns "".
                if (!(ratio > 100.0)) {
                    percent = ratio;
                }
                if (percent > 0.0) {
                    return Common.NumberFormat2(percent, 1, 1, 1, false) + " %";
                }
            }
        }
        return "";
    }

    public static String _getcpuarch() throws Exception {
        String cpuInfo = "";
        if (File.Exists("/proc", "cpuinfo")) {
            cpuInfo = File.ReadString("/proc", "cpuinfo");
        }
        String abiList = _getproperty("ro.product.cpu.abilist");
        String abi = abiList.equals("") ? _getproperty("ro.product.cpu.abi") : abiList;
        // Either signal is enough for "64-bit": "aarch64" in cpuinfo, or "64" anywhere in the ABI
        // list, as in "arm64-v8a,armeabi-v7a".
        return !cpuInfo.toLowerCase().contains("aarch64") && !abi.contains("64") ? "32-bit" : "64-bit";
    }

    public static String _getbuildtype() throws Exception {
        String value = _getproperty("ro.build.official.release").toUpperCase();
        // Yes-like values become "Official" and no-like values become "Custom". Anything else,
        // including "", reaches the translator uppercased.
        if (!value.equals("1") && !value.equals("Y") && !value.equals("YES") && !value.equals("TRUE")) {
            if (value.equals("0") || value.equals("N") || value.equals("NO") || value.equals("FALSE")) {
                value = "Custom";
            }
        } else {
            value = "Official";
        }
        return _translator.GetText(value);
    }

    // Normalizes a date string such as "20210315" or "2021-03-15" to "2021.03.15".
    public static String _formatdate(String date) throws Exception {
        String separator = "";
        int separatorCount = 0;
        boolean invalid = false;
        String result = date.trim();
        int lastIndex = result.length() - 1;
        for (int i = 0; i <= lastIndex; i++) {
            String ch = BA.ObjectToString(result.charAt(i));
            // Index 0 is a digit and 1 an allowed separator. Any other character gives the default
            // and marks the string invalid, so it comes back trimmed but otherwise unchanged.
            switch (BA.switchObjectToInt(true, "1234567890".contains(ch), "./- ".contains(ch))) {
                case 0:
                    break;
                case 1:
                    separatorCount++;
                    if (separator.equals("")) {
                        separator = ch;
                        break;
                    }
                    // Mixing separators, as in "2021-03/15", counts as invalid.
                    if (!separator.equals(ch)) {
                        invalid = true;
                    }
                    break;
                default:
                    invalid = true;
                    break;
            }
        }
        if (Common.Not(invalid)) {
            if (!separator.equals("")) {
                // A separator is replaced only when it occurs exactly twice. Parts are not padded,
                // so "2021-3-5" becomes "2021.3.5".
                if (separatorCount == 2) {
                    result = result.replace(separator, ".");
                }
            } else {
                // Lengths 7, 6 and 5 are stretched to 8 digits. "2021315" gets a 0 after the year
                // (month assumed one digit). "210315" gets the "20" century prefix. "21315" gets
                // both. Other lengths, including "", are left alone.
                switch (BA.switchObjectToInt(result.length(), 7, 6, 5)) {
                    case 0:
                        result = result.substring(0, 4) + "0" + result.substring(4);
                        break;
                    case 1:
                        result = "20" + result;
                        break;
                    case 2:
                        {
                            String padded = "20" + result;
                            result = padded.substring(0, 4) + "0" + padded.substring(4);
                            break;
                        }
                    default:
                        break;
                }
                if (result.length() == 8) {
                    result = result.substring(0, 4) + "." + result.substring(4, 6) + "." + result.substring(6);
                }
            }
        }
        return result;
    }

    public static String _getsdkversion() throws Exception {
        String sdk = _getproperty("ro.build.version.sdk");
        String label = "SDK " + sdk;
        // A non-numeric SDK value passes 0 to the name lookup. The label then falls back to plain
        // "SDK x" whenever the lookup returns "".
        String versionName = _androidcodename(Common.IsNumber(sdk) ? (int) Double.parseDouble(sdk) : 0);
        return !versionName.equals("") ? label + " (" + versionName + ")" : label;
    }

    public static String _getcsc() throws Exception {
        // Sources are tried in order and the first non-empty value wins.
        String csc = _cscfromproperties();
        if (csc.equals("")) {
            csc = _cscfrompath(_getomcpath());
        }
        if (csc.equals("")) {
            csc = _cscfrompath("/system/omc");
        }
        return csc.equals("") ? _cscfrompath("/odm/omc") : csc;
    }

    public static String _getomcpath() throws Exception {
        String omcRoot = "";
        String omcPath = "";
        String salesCode = "";
        String[] rootKeys = {"persist.sys.omc_root"};
        String[] pathKeys = {"persist.sys.omc_path", "persist.sys.omc_etcpath", "persist.sys.omcnw_path",
                "persist.sys.omcnw_path2"};
        String[] salesCodeKeys = {"ril.sales_code", "ro.csc.sales_code", "ro.boot.carrierid", "ro.csc.omcnw_code",
                "ro.csc.omcnw_code2", "persist.audio.sales_code"};
        int lastRoot = rootKeys.length - 1;
        for (int i = 0; i <= lastRoot; i++) {
            omcRoot = _getproperty(rootKeys[i]);
            if (!omcRoot.equals("")) {
                break;
            }
        }
        // A non-empty omc_root is returned as it is. Only when it is empty is the root derived
        // from a path property.
        if (omcRoot.equals("")) {
            int lastPath = pathKeys.length - 1;
            for (int i = 0; i <= lastPath; i++) {
                omcPath = _getproperty(pathKeys[i]);
                if (!omcPath.equals("")) {
                    break;
                }
            }
            if (!omcPath.equals("")) {
                int lastSales = salesCodeKeys.length - 1;
                for (int i = 0; i <= lastSales; i++) {
                    salesCode = _getproperty(salesCodeKeys[i]);
                    // Looks for a 3-character sales code that appears as a path segment. If no key
                    // matches, salesCode keeps the last key's value, which the indexOf check below
                    // still guards.
                    if (salesCode.length() == 3 && omcPath.contains("/" + salesCode)) {
                        break;
                    }
                }
                if (!salesCode.equals("")) {
                    int indexOf = omcPath.indexOf("/" + salesCode);
                    // Cuts the path just before the code segment: "/a/b/XYZ/conf" with code "XYZ"
                    // gives "/a/b". A match at position 0, or no match, returns "".
                    if (indexOf > 0) {
                        return omcPath.substring(0, indexOf);
                    }
                }
                return omcRoot;
            }
            return omcRoot;
        }
        return omcRoot;
    }

    public static String _getbasebandversion() throws Exception {
        String version = _getproperty("ril.sw_ver");
        return version.equals("") ? _getproperty("gsm.version.baseband") : version;
    }

    // Reads a BatteryManager property; returns _long_min_value when unsupported.
    public static long _getbatteryproperty(String property, boolean isLong, int minSdk) throws Exception {
        int propertyId = BatteryManager.BATTERY_PROPERTY_CAPACITY;
        JavaObject context = new JavaObject();
        // From SDK 28 getIntProperty reports an unsupported property as Integer.MIN_VALUE, and
        // before that as 0. Either value is mapped to _long_min_value below.
        int unsupportedValue = Phone.getSdkVersion() >= 28 ? Integer.MIN_VALUE : 0;
        // CAPACITY keeps the starting id and an unknown name becomes 0.
        switch (BA.switchObjectToInt(property, "BATTERY_PROPERTY_CAPACITY", "BATTERY_PROPERTY_CHARGE_COUNTER",
                "BATTERY_PROPERTY_ENERGY_COUNTER", "BATTERY_PROPERTY_CURRENT_AVERAGE", "BATTERY_PROPERTY_CURRENT_NOW",
                "BATTERY_PROPERTY_STATUS")) {
            case 0:
                break;
            case 1:
                propertyId = BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER;
                break;
            case 2:
                propertyId = BatteryManager.BATTERY_PROPERTY_ENERGY_COUNTER;
                break;
            case 3:
                propertyId = BatteryManager.BATTERY_PROPERTY_CURRENT_AVERAGE;
                break;
            case 4:
                propertyId = BatteryManager.BATTERY_PROPERTY_CURRENT_NOW;
                break;
            case 5:
                propertyId = BatteryManager.BATTERY_PROPERTY_STATUS;
                break;
            default:
                propertyId = 0;
                break;
        }
        context.InitializeContext(processBA);
        JavaObject batteryManager = context.RunMethodJO("getBatteryParams", (Object[]) Common.Null);
        long value;
        // Below minSdk the platform call is not made at all.
        if (Phone.getSdkVersion() >= minSdk) {
            if (isLong) {
                value = BA.ObjectToLongNumber(batteryManager.RunMethod("getLongProperty", new Object[]{propertyId}));
            } else {
                int intValue = (int) BA.ObjectToNumber(batteryManager.RunMethod("getIntProperty", new Object[]{propertyId}));
                value = intValue == unsupportedValue ? _long_min_value : intValue;
            }
        } else {
            value = _long_min_value;
        }
        return value;
    }

    public static String _getsalescode() throws Exception {
        String salesCode = _readcodefromfile("/system/csc", "sales_code.dat");
        if (salesCode.equals("")) {
            salesCode = _readcodefromfile(_getomcpath(), "sales_code.dat");
        }
        if (salesCode.equals("")) {
            salesCode = _readcodefromfile("/system/omc", "sales_code.dat");
        }
        return salesCode.equals("") ? _readcodefromfile("/odm/omc", "sales_code.dat") : salesCode;
    }

    public static String _getsimslots() throws Exception {
        String simLabel = "";
        String slotCount = _getproperty("ro.multisim.simslotcount");
        if (!slotCount.equals("") && Common.IsNumber(slotCount)) {
            // "1" and counts other than 2 or 3 give "". The label begins with a space so it can be
            // appended to other text.
            switch (BA.switchObjectToInt(slotCount, "1", "2", "3")) {
                case 0:
                    simLabel = "";
                    break;
                case 1:
                    simLabel = " (Dual SIM)";
                    break;
                case 2:
                    simLabel = " (Multi SIM)";
                    break;
                default:
                    break;
            }
        }
        return simLabel;
    }

    public static String _getgpschip() throws Exception {
        String vendor = _getproperty("sys.gps.chipvendor");
        String chipInfo = _getproperty("sys.gps.chipinfo");
        if (!vendor.equals("") && !chipInfo.equals("")) {
            chipInfo = vendor + " " + chipInfo;
        } else if (!vendor.equals("") || chipInfo.equals("")) {
            if (!vendor.equals("") && chipInfo.equals("")) {
                chipInfo = vendor;
            } else {
                chipInfo = "";
            }
        }
        return chipInfo;
    }

    public static String _getramsize() throws Exception {
        String dramInfo = _getproperty("ro.boot.dram_info").trim();
        String result;
        if (!dramInfo.equals("")) {
            // Needs at least three commas and a trailing G or GB. The last field has its spaces
            // removed and is split at the first G: "12 GB" gives "12 GB", and "8G" gives "8 G",
            // then "8 GB".
            if (Regex.IsMatch(".*,.*,.*,.*", dramInfo) && (dramInfo.endsWith("G") || dramInfo.endsWith("GB"))) {
                String[] parts = Regex.Split(",", dramInfo);
                String size = parts[parts.length - 1].replace(" ", "");
                result = size.substring(0, size.indexOf("G")) + " " + size.substring(size.indexOf("G"));
                if (result.endsWith("G")) {
                    result = result + "B";
                }
                return result;
            }
        }
        return _getmeminfototal();
    }

    // Total memory from /proc/meminfo, scaled to the largest fitting unit.
    public static String _getmeminfototal() throws Exception {
        if (File.Exists("/proc", "meminfo")) {
            List list = File.ReadList("/proc", "meminfo");
            if (list.IsInitialized()) {
                int lastIndex = list.getSize() - 1;
                int index = 0;
                while (true) {
                    double total;
                    String unit;
                    if (index <= lastIndex) {
                        String line;
                        // Collapses runs of spaces so "MemTotal:     7823456 kB" splits into
                        // exactly three fields. Lines with any other field count are skipped.
                        for (line = BA.ObjectToString(list.Get(index)); line.contains("  "); line = line.replace("  ", " ")) {}
                        String[] fields = Regex.Split(" ", line);
                        if (fields.length != 3 || !fields[0].toUpperCase().startsWith("MEMTOTAL")) {
                            index++;
                            continue;
                        }
                        total = Double.parseDouble(fields[1]);
                        unit = fields[2];
                    } else {
                        unit = "";
                        total = 0.0;
                    }
                    // A MemTotal of 0 ends the search and returns "".
                    if (total > 0.0) {
                        // Each division by 1024 moves the unit up one step. 7823456 kB gives
                        // 7640.09 MB and then 7.46 GB, shown as "7.46 GB". An unrecognised unit
                        // becomes "??" after the first step.
                        while (total >= 1024.0) {
                            total /= 1024.0;
                            switch (BA.switchObjectToInt(unit.toUpperCase(), "B", "KB", "MB", "GB", "TB", "PB", "EB", "ZB")) {
                                case 0:
                                    unit = "KB";
                                    continue;
                                case 1:
                                    unit = "MB";
                                    continue;
                                case 2:
                                    unit = "GB";
                                    continue;
                                case 3:
                                    unit = "TB";
                                    continue;
                                case 4:
                                    unit = "PB";
                                    continue;
                                case 5:
                                    unit = "EB";
                                    continue;
                                case 6:
                                    unit = "ZB";
                                    continue;
                                case 7:
                                    unit = "YB";
                                    continue;
                                default:
                                    unit = "??";
                                    continue;
                            }
                        }
                        return Common.NumberFormat(total, 0, 2) + " " + unit;
                    }
                    break;
                }
            }
        }
        return "";
    }

    public static String _getjavaproperty(String name) throws Exception {
        JavaObject system = new JavaObject();
        system.InitializeStatic("java.lang.System");
        Object[] args = new Object[1];
        args[0] = name;
        return BA.ObjectToString(system.RunMethod("getProperty", args));
    }

    public static String _getvmname() throws Exception {
        String vmName = _getjavaproperty("java.vm.name");
        String vmVersion = _getjavaproperty("java.vm.version");
        // On ART the VM name is reported as "Dalvik" with a version starting "2.", so that
        // combination is labelled "ART".
        return (vmVersion.startsWith("2.") && vmName.toLowerCase().contains("dalvik") && Common.Not(vmName.toUpperCase().contains("ART"))
                ? "ART" : vmName) + " " + vmVersion;
    }

    public static String _getspeakertype() throws Exception {
        String value = _getproperty("persist.audio.stereospeaker").toUpperCase();
        // Unrecognised values are returned uppercased and untranslated.
        if (!value.equals("1") && !value.equals("Y") && !value.equals("YES") && !value.equals("TRUE")) {
            if (value.equals("0") || value.equals("N") || value.equals("NO") || value.equals("FALSE")) {
                value = "Mono";
            }
        } else {
            value = "Stereo";
        }
        return value;
    }

    // Looks up the market name in the bundled device database, refreshing it from the assets when outdated.
    public static String _getmarketname(String codename, String model) throws Exception {
        SQL sql = new SQL();
        if (File.Exists(File.getDirInternal(), "dev.db")) {
            // The file size stands in for a version check. Any mismatch with _dev_market_db_size
            // overwrites dev.db with the asset copy. Nothing sets _dev_market_db_size, so it stays
            // 0 and a dev.db that is not empty is copied again on every call.
            if (File.Size(File.getDirInternal(), "dev.db") != _dev_market_db_size) {
                String dirAssets = File.getDirAssets();
                File.Copy(dirAssets, "devmark.dat", File.getDirInternal(), "dev.db");
            }
        } else {
            String dirAssets = File.getDirAssets();
            File.Copy(dirAssets, "devmark.dat", File.getDirInternal(), "dev.db");
        }
        sql.Initialize(File.getDirInternal(), "dev.db", false);
        SQL.CursorWrapper wrapper = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                sql.ExecQuery2("SELECT name FROM devices WHERE codename = ? AND model = ?", new String[]{codename, model}));
        String name;
        // Only the first matching row is used. The leading " / " lets the name be appended
        // directly, and no match gives "".
        if (wrapper.getRowCount() >= 1) {
            wrapper.setPosition(0);
            name = wrapper.GetString("name");
        } else {
            name = "";
        }
        sql.Close();
        return !name.equals("") ? " / " + name : name;
    }

    public static String _joindistinct(String first, String second) throws Exception {
        // Case-insensitively equal values return second. If one side is empty, the other is
        // returned. Otherwise both are joined as "first / second".
        if (!first.toUpperCase().equals(second.toUpperCase())) {
            switch (BA.switchObjectToInt("", first, second)) {
                case 0:
                    break;
                case 1:
                    second = first;
                    break;
                default:
                    second = first + " / " + second;
                    break;
            }
        }
        return second;
    }

    public static String _joinsysprops(String key1, String key2) throws Exception {
        String value1 = _getproperty(key1);
        String value2 = _getproperty(key2);
        if (!value1.toUpperCase().equals(value2.toUpperCase())) {
            // When one value is a comma list that starts or ends with the other, the longer list
            // is kept. "arm64-v8a,armeabi-v7a" and "arm64-v8a" give the former. A match in the
            // middle of a list is not detected.
            if (!value1.toUpperCase().startsWith(value2.toUpperCase() + ",")
                    && !value1.toUpperCase().endsWith("," + value2.toUpperCase())) {
                if (!value2.toUpperCase().startsWith(value1.toUpperCase() + ",")
                        && !value2.toUpperCase().endsWith("," + value1.toUpperCase())) {
                    switch (BA.switchObjectToInt("", value1, value2)) {
                        case 0:
                            break;
                        case 1:
                            value2 = value1;
                            break;
                        default:
                            value2 = value1 + " / " + value2;
                            break;
                    }
                }
            } else {
                value2 = value1;
            }
        }
        return value2;
    }

    public static Common.ResumableSubWrapper _sumserialnbr() throws Exception {
        ResumableSub_SumSerialNbr nbr = new ResumableSub_SumSerialNbr(null);
        nbr.resume(processBA, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), nbr);
    }

    public static boolean _iswifionly() throws Exception {
        // The match is case-sensitive, so "WiFi" does not count.
        return _getproperty("ro.product.device").contains("wifi")
                || _getproperty("ro.build.product").contains("wifi")
                || _getproperty("ro.product.name").contains("wifi");
    }

	// Decodes "year.month" from the 4th and 5th characters of a serial number starting with R or C
	public static String parseManufactureDate(String serial) throws Exception{
		String month = "";
		boolean invalid = false;
		String year = "";
				// Besides the length rule, this guarantees that charAt(3) and charAt(4) below
				// exist.
				invalid = (serial.length()<10 || serial.length()>11 ? true : false);
				if (!invalid) {
                // A wrong first letter only sets the flag; both switches still run, and their
                // result is replaced by "Invalid" at the end.
                invalid = (Common.Not(serial.charAt((0))==BA.ObjectToChar("R")||serial.charAt((0))==BA.ObjectToChar("C")) ? true :false);
				switch (BA.switchObjectToInt(serial.charAt((3)),BA.ObjectToChar("A"),BA.ObjectToChar("B"),BA.ObjectToChar("C"),BA.ObjectToChar("D"),BA.ObjectToChar("E"),BA.ObjectToChar("F"),BA.ObjectToChar("G"),
						BA.ObjectToChar("H"),BA.ObjectToChar("I"),BA.ObjectToChar("J"),BA.ObjectToChar("K"),BA.ObjectToChar("L"),BA.ObjectToChar("M"),BA.ObjectToChar("N"),BA.ObjectToChar("P"),
						BA.ObjectToChar("Q"),BA.ObjectToChar("R"),BA.ObjectToChar("S"),BA.ObjectToChar("T"),BA.ObjectToChar("W"),BA.ObjectToChar("X"),BA.ObjectToChar("Y"),BA.ObjectToChar("Z"))) {
					case 0: {
                        year = "2006";
                        break;
                    }
					case 1:{
						year = "2011";
						break;
					}
					case 2:{
						year = "2012";
						break;
					}
					case 3:{
						year = "2013";
						break;
					}
					case 4:{
						year = "2000";
						break;
                    }
					case 5:{
						year = "2014";
						break;
					}
					case 6:{
						year = "2015";
						break;
					}
					case 7:{
						year = "2016";
						break;
					}
					case 8:{
						year = "2017";
						break;
					}
					case 9:{
						year = "2017";
						break;
					}
					case 10:{
						year = "2018";
						break;
					}
					case 11:{
						year = "2019";//L
						break;
					}
					case 12:{
						year = "2019";//M
						break;
					}
					case 13:{
						year = "2020";//N
						break;
					}
					case 14:{
						year = "2020";//P
						break;
					}
					case 15:{
						year = "2021";//Q
						break;
					}
					case 16:{
						year = "2021";//R
						break;
					}
					case 17:{
						year = "2009";//S
						break;
					}
					case 18:{
						year = "2002";//T
						break;
					}
					case 19:{
						year = "2003";//W
						break;
					}
					case 20:{
						year = "2004";//X
						break;
					}
					case 21:{
						year = "2005";//Y
						break;
					}
					case 22:{
						year = "2010";//Z
						break;
					}
					default:{
						invalid = true;
					}
				}
				switch (BA.switchObjectToInt(serial.charAt((4)),BA.ObjectToChar("1"),BA.ObjectToChar("2"),BA.ObjectToChar("3"),
						BA.ObjectToChar("4"),BA.ObjectToChar("5"),BA.ObjectToChar("6"),BA.ObjectToChar("7"),
						BA.ObjectToChar("8"),BA.ObjectToChar("9"),BA.ObjectToChar("A"),BA.ObjectToChar("B"),BA.ObjectToChar("C"))) {
					case 0: {
						month = "01";
						break;
					}
					case 1: {
						month = "02";
						break;
					}
					case 2: {
						month = "03";
						break;
					}
					case 3: {
						month = "04";
						break;
					}
					case 4: {
						month = "05";
						break;
					}
					case 5: {
						month = "06";
						break;
					}
					case 6: {
						month = "07";
						break;
					}
					case 7: {
						month = "08";
						break;
					}
					case 8: {
						month = "09";
						break;
					}
					case 9: {
						month = "10";
						break;
					}
					case 10: {
						month = "11";
						break;
					}
					case 11: {
						month = "12";
						break;
					}
					default: {
						invalid = true;
					}
				}
				}
			// Example: 'K' at index 3 and 'B' at index 4 give "2018.11". Letters missing from the
			// tables, such as O, U or V, make it "Invalid".
			return (invalid ? "Invalid" : year + "." + month);
	}

	public static String getWarrantyBit() throws Exception{
		String warrantyBit = _joinsysprops("ro.boot.warranty_bit","ro.warranty_bit");
		if (!warrantyBit.equals("")) {
			// A bare 0 or 1 is shown as 0x0 or 0x1. Other non-empty values are returned unchanged.
			if (warrantyBit.equals("0") || warrantyBit.equals("1"))
				warrantyBit = "0x"+warrantyBit;
		} else if (_getproperty("ro.product.manufacturer").equals("samsung"))
			warrantyBit = _translator.GetText("Warranty bit not found");

		return warrantyBit;
	}

	public static String getColor() throws Exception{
		String productCode = _getproperty("ril.product_code");
		String salesCode = _getproperty("ril.sales_code");
		String cscSalesCode = _getproperty("ro.csc.sales_code");
		String colorChar = "";
		String finishChar = "";
		if (((!salesCode.equals("") && productCode.endsWith(salesCode)) ||
				(!cscSalesCode.equals("") && productCode.endsWith(cscSalesCode)))) {
			// Positions count from the end of the product code: length-6 selects the finish and
			// length-5 the color. getStorageCapacity reads length-4.
			finishChar = String.valueOf(productCode.charAt((productCode.length() - 6)));
			colorChar = String.valueOf(productCode.charAt((productCode.length() - 5)));
		}
		
		String phoneColor = "";
		String phoneFinish = "";
		String color = "";
		
		switch (BA.switchObjectToInt(colorChar,"A","B","D","G","I","K","N","P","R","S","V","W","Y")) {
			case 0 : {
				//A Gray
				color = "Gray";
				break;
			}
			case 1 : {
				//B Blue
				color = "Blue";
				break;
			}
			case 2 : {
				//D Gold
				color = "Gold";
				break;
			}
			case 3 : {
				//G Green
				color = "Green";
				break;
			}
			case 4 : {
				//I Pink
				color = "Pink";
				break;
			}
			case 5 : {
				//K Black
				color = "Black";
				break;
			}
			case 6 : {
				//N Brown
				color = "Brown";
				break;
			}
			case 7 : {
				//P Purple
				color = "Purple";
				break;
			}
			case 8 : {
				//R Red
				color = "Red";
				break;
			}
			case 9 : {
				//S Bronze/Silver
				color = "Bronze/Silver";
				break;
			}
			case 10 : {
				//V Orchid Gray
				color = "Orchid Gray";
				break;
			}
			case 11 : {
				//W White
				color = "White";
				break;
			}
			case 12 : {
				//Y Yellow
				color = "Yellow";
				break;
			}
		}
		
		switch (BA.switchObjectToInt(finishChar,"B","D","E","G","H","M","N","T","W","Z")) {
			case 0 : {
				phoneFinish = "Black";
				break;
			}
			case 1 : {
				phoneFinish = "Deep";
				break;
			}
			case 2 : {
				phoneFinish = "Pink";
				break;
			}
			case 3 : {
				phoneFinish = "Gold";
				break;
			}
			case 4 : {
				phoneFinish = "";
				break;
			}
			case 5 : {
				phoneFinish = "Metallic";
				break;
			}
			case 6 : {
				phoneFinish = "Brown";
				break;
			}
			case 7 : {
				phoneFinish = "Titanium";
				break;
			}
			case 8 : {
				phoneFinish = "White";
				break;
			}
			case 9 : {
				phoneFinish = "";
				break;
			}
		}
		if (!color.equals(""))
			phoneColor = (colorChar.equals("D") ? color+" "+phoneFinish : phoneFinish+" "+color);
		// Removes the stray space left when the finish letter is H, Z or unmatched. An unmatched
		// color letter leaves "".
		phoneColor = phoneColor.trim();
		return phoneColor;
	}
	
	public static String formatStorageSize(String storageSize) throws Exception{
		double cap = 0;
		String capacity = "";
		String separator = "";
		if (!storageSize.equals("")) {
			cap = Double.parseDouble(storageSize);
			separator = " MB";
			// Sizes use decimal units. Exactly 1E9 is not above the bound and gives "1000 MB";
			// 128E9 gives "128 GB".
			if (cap > 1E9) {
				cap = Common.Ceil(cap / 1E9);
				separator = " GB";
			} else
				cap = Common.Ceil(cap / 1E6);
			// A value of zero or below yields "", and non-numeric input throws from parseDouble.
			if (cap > 0)
				capacity = BA.NumberToString(cap) + separator;
		} else
			capacity = getStorageCapacity();
		
		
		return capacity;
	}
	
	public static String getBatteryCycle() throws Exception{
		double fg_cycle = 0;
		double batt_cycle = 0;
		double cycle = 0;
		String fgcycle = _readbatteryvalue("fg_cycle");
		
		if (Common.IsNumber(fgcycle))
			fg_cycle = Double.parseDouble(fgcycle);

		String battCycle = _readbatteryvalue("battery_cycle");
		if (Common.IsNumber(battCycle))
			batt_cycle = Double.parseDouble(battCycle);

		// Non-numeric readings count as 0. The result is "" only when both reads are empty, so two
		// non-numeric readings give "0".
		cycle = Common.Max(batt_cycle,fg_cycle);
		if (fgcycle.equals("") && battCycle.equals(""))
			battCycle = "";
		else
			battCycle = BA.NumberToString(cycle);
		return battCycle;
	}
	
	public static String getKernelVersion(String linkSymbol) throws Exception{
		String kernelVer = "";
		String kernelProcVer = "";
		String kernelOSVer = "";
		StringBuilderWrapper stdout = new StringBuilderWrapper();
		StringBuilderWrapper stderr = new StringBuilderWrapper();
		Regex.MatcherWrapper m;
		m = new Regex.MatcherWrapper();
		String out = "";
		String runScript = "";
		String cmdScript = "";
		
		File fi = Common.File;
		// When the file is not readable, su is never tried and os.version alone decides the
		// result.
		if (mostCurrent._mcode._canreadfile(mostCurrent.activityBA,"/proc","version")) {
			try{
				out = Common.File.ReadString("/proc","version");
				
			} catch (Exception e) {
				processBA.setLastException(e);
				out = "";
				// Fall back to reading the file through su
				runScript = fi.Combine(fi.getDirInternalCache(),"run");
				cmdScript = fi.Combine(fi.getDirInternalCache(),"cmd");
				// The "run" script feeds the "cmd" file to su as stdin, so both files must be
				// written before Phone.Shell runs; "exit" ends the su session.
				fi.WriteString(fi.getDirInternalCache(),"run","su < "+cmdScript);
				fi.WriteString(fi.getDirInternalCache(),"cmd","cat "+fi.Combine("/proc","version")+"\nexit");
				stdout.Initialize();
				stderr.Initialize();
				Phone.Shell("sh",new String[]{runScript},stdout.getObject(),stderr.getObject());
				out = stdout.ToString();
			}
		}
		if (!out.equals("")) {
			m = Common.Regex.Matcher2("\\w+\\s+\\w+\\s+([^\\s]+)\\s+\\(([^\\s@]+(?:@[^\\s]+)?)\\)[^)]*\\s+\\((?:[^(]*\\([^)]*\\))?[^)]*\\)\\s+\\)\\s+([^\\s]+)\\s+(?:PREEMPT\\s+)?(.+)",
					Common.Regex.CASE_INSENSITIVE,out);
			// Group 1 is the kernel release, group 2 the parenthesised builder (user or
			// user@host), and group 3 the token after the compiler section.
			if (m.Find() && m.getGroupCount()>=4) {
				kernelProcVer = m.Group((1))+linkSymbol+m.Group((2))+" "+m.Group((3));
			}
		}
		kernelOSVer = _getjavaproperty("os.version");
		// An empty or unmatched /proc result is shorter than any os.version value, so os.version
		// wins then.
		kernelVer = (kernelOSVer.length()>kernelProcVer.length() ? kernelOSVer : kernelProcVer);
		kernelVer = kernelVer + linkSymbol + _getcpuarch();
		return kernelVer;
	}
	
	public static String getRootStatus() throws Exception{
		// The checks short-circuit left to right, so later ones are skipped once one succeeds.
		return (_hassubinary() || _hassuperuserapk() || _hassupersu() || _hastestkeys() ? _translator.GetText("Yes") : _translator.GetText("No"));
	}
	
	public static String getSoundCardNumber(String separator) throws Exception{
		StringBuilderWrapper stdout = new StringBuilderWrapper();
		StringBuilderWrapper stderr = new StringBuilderWrapper();
		List cards = new List();
		File fi = Common.File;
		String cardNum = "";
		// An unreadable file returns "" without trying su. The placeholder below appears only
		// after a failed read.
		if (!mostCurrent._mcode._canreadfile(mostCurrent.activityBA,"proc/asound","cards")) {
			return cardNum;
		}
		try {
			cards = fi.ReadList("proc/asound","cards");
			cardNum = parseSoundCardList(_arrayfromlist(cards),separator);
		} catch (Exception e) {
			processBA.setLastException(e);
			if ("".equals(cardNum)) {
				// Fall back to reading the file through su
				String runScript = fi.Combine(fi.getDirInternalCache(),"run");
				String cmdScript = fi.Combine(fi.getDirInternalCache(),"cmd");
		
				fi.WriteString(fi.getDirInternalCache(),"run","su < "+cmdScript);
				fi.WriteString(fi.getDirInternalCache(),"cmd","cat "+fi.Combine("proc/asound","cards")+"\nexit");
				
				stdout.Initialize();
				stderr.Initialize();
				Phone.Shell("sh",new String[]{runScript},stdout.getObject(),stderr.getObject());
				cardNum = parseSoundCardList(Common.Regex.Split("\n",stdout.ToString()),separator);
				
			}
			if (cardNum.equals("")) cardNum = _translator.GetText("<root required>");
		}	
		return cardNum;
	}
	
	// Returns the first numeric line of the given file
	public static String readNumberFromFile(String path, String file) throws Exception{
		StringBuilderWrapper stdout = new StringBuilderWrapper();
		StringBuilderWrapper stderr = new StringBuilderWrapper();
		List cards = new List();
		File fi = Common.File;
		String outc = "";
		int ii = 0;
		String ix = "";
		if (!mostCurrent._mcode._canreadfile(mostCurrent.activityBA,path,file)) {
			return outc;
		}
		try {
			cards = fi.ReadList(path,file);
			
			int step3 = 1;
			int limit3 = cards.getSize() - 1;
			for (ii = 0; ii <= limit3; ii += step3) {
				ix = BA.ObjectToString((cards.Get(ii)));
				ix = ix.trim();
				if (ix.length() > 0 && Common.IsNumber(ix)) {
					outc = ix;
					break;
				}
			}
		} catch (Exception e) {
			processBA.setLastException(e);
			if (ix.equals("")) {
				// Fall back to reading the file through su
				String runScript = fi.Combine(fi.getDirInternalCache(),"run");
				String cmdScript = fi.Combine(fi.getDirInternalCache(),"cmd");
		
				fi.WriteString(fi.getDirInternalCache(),"run","su < "+cmdScript);
				fi.WriteString(fi.getDirInternalCache(),"cmd","cat "+fi.Combine(path,file)+"\nexit");
				
				stdout.Initialize();
				stderr.Initialize();
				Phone.Shell("sh",new String[]{runScript},stdout.getObject(),stderr.getObject());
				String[] vals = Common.Regex.Split("\n",stdout.ToString());
				int step10 = 1;
				int limit10 = vals.length - 1;
				for (ii = 0; ii <= limit10; ii += step10) {
					ix = vals[ii].trim();
					if (ix.length() > 0 && Common.IsNumber(ix)) {
						outc = ix;
						break;
					}
				}
				
			}
			// The placeholder replaces the result only when the last examined line is empty.
			if (ix.equals("")) outc = _translator.GetText("<root required>");
		}	
		return outc;
	}
	
	public static String translateErrorMessage(String msg) throws Exception{
		String message = "";
		String msgText = "";
		message = msg.toUpperCase();
		// Checks run in order on an upper-cased copy: timeout, then network, then 404 with NOT
		// FOUND, then access denied. The replacements act on the original text and are
		// case-sensitive.
		msgText = ((!message.contains("TIME OUT") && !message.contains("TIMEOUT") && !message.contains("TIMED OUT") && !message.contains("TIMEDOUT")) ?
					((!message.contains("UNKNOWNHOSTEXCEPTION") && !message.contains("SOCKETEXCEPTION")) ?
						(message.contains("404") && message.contains("NOT FOUND") ? "Not Found" : 
							(!message.contains("ACCESSDENIED") && !message.contains("ACCESS DENIED")) ?
								msg.replace("fota-cloud-dn.ospserver.net","").replace("www.","").replace(" \"","").replace("\"","") :
								"N/A")
					: "No network connection.")
				: "Connection timed out.");
		msgText = _translator.GetText(msgText);
		// Strips one trailing period or question mark, so "Connection timed out." ends up without
		// the period.
		if (msgText.endsWith(".") || msgText.endsWith("?")) msgText = msgText.substring((0),(int) (msgText.length() - 1));
		return msgText;
	}
	
	// Returns 2 for a device younger than the limit whose firmware number is low against the latest one, else 1
	public static int classifyAge(String factoryCode,String firmwareCode, int numericFw, double numericLatest) throws Exception{
		long manufDate;
		String fmf = "";
		long fwdate;
		String fwd = "";
		int ageID;
		// This sets the shared DateTime format, so later DateParse and Date calls elsewhere also
		// use yyyy.MM.dd.
		DateTime.setDateFormat("yyyy.MM.dd");
		
		fmf = parseManufactureDate(factoryCode);
		if (!fmf.equals("Invalid") && !fmf.equals(""))
			fmf = fmf + ".01";
		else
			fmf = "";
		
		if (!fmf.equals(""))
			manufDate = DateTime.DateParse(fmf);
		else
			manufDate = 0;
		
		fwd = _formatdate(firmwareCode);
		try {
			fwdate = DateTime.DateParse(fwd);
		} catch (Exception e) {
			processBA.setLastException(e);
			Common.LogImpl("87274514", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
			fwdate = 0;
		}
		// Without a valid manufacture date the firmware build date is used instead; if neither
		// parses, the result is 1.
		if (manufDate<=0 && fwdate>0) manufDate = fwdate;
		if (manufDate>0) {
			// limit is a long so the millisecond product is computed in long: 1116 * 86,400,000 =
			// 96,422,400,000, which would overflow an int.
			final long limit = 1096+20; //~ 3 years
			// Second test passes only when the firmware number is under 51% of the latest: with
			// numericLatest 10, numericFw 5 passes (10 < 10.2) but 6 fails.
			ageID = (((DateTime.getNow()-manufDate)<(limit*24*60*60*1000))  && (numericFw*2)<(1.02*numericLatest) ? 2 : 1);
		} else
			ageID = 1;
		return ageID;
	}
	
	public static String getStorageCapacity() throws Exception{
		String productCode = _getproperty("ril.product_code");
		String salesCode = _getproperty("ril.sales_code");
		String cscSalesCode = _getproperty("ro.csc.sales_code");
		String capacityChar = "";
		String capacity = "";
		if (((!salesCode.equals("") && productCode.endsWith(salesCode)) ||
				(!cscSalesCode.equals("") && productCode.endsWith(cscSalesCode)))) {
			capacityChar = String.valueOf(productCode.charAt((productCode.length() - 4)));
		}
		String model = _getproperty("ro.product.model");
		// The capacity letter is mapped only for these models; every other model returns "".
		if (model.startsWith("SM-N900") || model.equals("SCL22") || model.equals("SC-01F")) {
			switch (BA.switchObjectToInt(capacityChar,"A","E")) {
				case 0: {
					// 16 GB
					capacity = "16 GB";
					break;
				}
				case 1: {
					// 32 GB
					capacity = "32 GB";
					break;
				}
			}
		}
		return capacity;
	}
	
	public static String computeLuhnCheckDigit(String imei) throws Exception{
		String inchars = "";
		double indigit = 0;
		String checkDigit = "";
		int cdigit = 0;
		int sumdigit = 0;
		int ii = 0;
		// Wrong length or non-numeric input returns "".
		if ((imei.length()==14 || imei.length()==15) && Common.IsNumber(imei)) {
			// Only the first 14 digits are used, so a 15-digit input's own last digit is ignored.
			for (ii = 0; ii <= 13; ii += 1) {
				inchars = imei.substring((int) (ii),(int) (ii + 1));
				indigit = Double.parseDouble(inchars);
				if (ii % 2 == 1) {	
					indigit = indigit * 2;
					if (indigit > 9){
						// For a doubled digit of 10 to 18 this equals its digit sum: 7*2 = 14
						// gives 4+1 = 5.
						indigit = indigit % 10 + 1;
					}
				}
				sumdigit = (int) (sumdigit + indigit);
			}
			if (sumdigit%10 == 0){  
				checkDigit = "0";
			} else {
				// Rounds up to the next multiple of ten: a sum of 52 gives 60 - 52 = 8.
				cdigit = (int) (sumdigit / 10 + 1);     
				cdigit = (int) (cdigit * 10);
				checkDigit = BA.NumberToString(cdigit - sumdigit);
			}
		}
		return checkDigit;
	}

	public static String _readbatteryvalue(String _targetfile) throws Exception {
		StringBuilderWrapper _sboutput = new StringBuilderWrapper();
		StringBuilderWrapper _sberror = new StringBuilderWrapper();
		String _line = "";
		String _rv = "";
		// An unreadable path returns "" with no root attempt. The check goes through mostCurrent,
		// so an activity instance must exist.
		if (mcode._canreadfile(mostCurrent.activityBA, "/sys/class/power_supply/battery", _targetfile)) {
			try {
				List _fromfile = File.ReadList("/sys/class/power_supply/battery", _targetfile);
				int _l = _fromfile.getSize() - 1;
				for (int _i = 0; _i <= _l; _i++) {
					_line = BA.ObjectToString(_fromfile.Get(_i));
					_line = _line.trim();
					if (_line.length() > 0 && Common.IsNumber(_line)) {
						return _line;
					}
				}
				return "";
			} catch (Exception e) {
				processBA.setLastException(e);
			}
			// This fallback runs only after the read threw before any line was taken. A readable
			// file with no numeric line has already returned "" above.
			if (_line.equals("")) {
				// Fall back to reading the file through a root shell
				String _runscript = File.Combine(File.getDirInternalCache(), "run");
				String _cmdscript = File.Combine(File.getDirInternalCache(), "cmd");
				// Both files must be written before Shell runs. "run" feeds "cmd" to su on
				// standard input, and the trailing exit ends the su session so the shell returns.
				File.WriteString(File.getDirInternalCache(), "run", "su < " + _cmdscript);
				File.WriteString(File.getDirInternalCache(), "cmd",
						"cat " + File.Combine("/sys/class/power_supply/battery", _targetfile) + "\nexit");
				_sboutput.Initialize();
				_sberror.Initialize();
				Phone.Shell("sh", new String[]{_runscript}, _sboutput.getObject(), _sberror.getObject());
				String[] _splitline = Regex.Split("\n", _sboutput.ToString());
				int _t = _splitline.length - 1;
				for (int _i = 0; _i <= _t; _i++) {
					_line = _splitline[_i].trim();
					if (_line.length() > 0 && Common.IsNumber(_line)) {
						_rv = _line;
						break;
					}
				}
			}
			// This tests the last line examined, not whether a number was found.
			if (_line.equals("")) {
				_rv = _translator.GetText("<root required>");
			}
		}
		return _rv;
	}

	public static String _readsysfilevalue(String _targetfullpath) throws Exception {
		StringBuilderWrapper _sboutput = new StringBuilderWrapper();
		StringBuilderWrapper _sberror = new StringBuilderWrapper();
		String _rv = "";
		// The path must contain "/", or substring(0, -1) throws. For example, "/sys/a/temp" gives
		// path "/sys/a" and file "temp".
		int _lpos = _targetfullpath.lastIndexOf("/");
		String _targetpath = _targetfullpath.substring(0, _lpos);
		String _targetfile = _targetfullpath.substring(_lpos + 1);
		if (mcode._canreadfile(mostCurrent.activityBA, _targetpath, _targetfile)) {
			try {
				_rv = _firstnumberfrom(_arrayfromlist(File.ReadList(_targetpath, _targetfile)));
			} catch (Exception e) {
				processBA.setLastException(e);
				// Inside the catch, _rv is still "", because the exception came before the
				// assignment.
				if (_rv.equals("")) {
					// Fall back to reading the file through a root shell
					String _runscript = File.Combine(File.getDirInternalCache(), "run");
					String _cmdscript = File.Combine(File.getDirInternalCache(), "cmd");
					File.WriteString(File.getDirInternalCache(), "run", "su < " + _cmdscript);
					File.WriteString(File.getDirInternalCache(), "cmd",
							"cat " + File.Combine(_targetpath, _targetfile) + "\nexit");
					_sboutput.Initialize();
					_sberror.Initialize();
					Phone.Shell("sh", new String[]{_runscript}, _sboutput.getObject(), _sberror.getObject());
					_rv = _firstnumberfrom(Regex.Split("\n", _sboutput.ToString()));
				}
				if (_rv.equals("")) {
					_rv = _translator.GetText("<root required>");
				}
			}
		}
		return _rv;
	}

	public static String _readserialnumber(String _targetpath, String _targetfile) throws Exception {
		StringBuilderWrapper _sboutput = new StringBuilderWrapper();
		StringBuilderWrapper _sberror = new StringBuilderWrapper();
		String _line = "";
		String _rv = "";
		if (mcode._canreadfile(mostCurrent.activityBA, _targetpath, _targetfile)) {
			try {
				List _fromfile = File.ReadList(_targetpath, _targetfile);
				int _l = _fromfile.getSize() - 1;
				for (int _i = 0; _i <= _l; _i++) {
					_line = BA.ObjectToString(_fromfile.Get(_i));
					_line = _line.trim();
					// A serial is accepted only if it is 10 or 11 characters after trimming and
					// starts with "R", "C" or "00000". The first match wins.
					if ((_line.length() == 10 || _line.length() == 11)
							&& (_line.startsWith("R") || _line.startsWith("C") || _line.startsWith("00000"))) {
						return _line;
					}
				}
				return "";
			} catch (Exception e) {
				processBA.setLastException(e);
			}
			// Unlike the other readers, this fallback never yields the root-required text. It
			// returns "" when nothing matches.
			if (_line.equals("")) {
				// Fall back to reading the file through a root shell
				String _runscript = File.Combine(File.getDirInternalCache(), "run");
				String _cmdscript = File.Combine(File.getDirInternalCache(), "cmd");
				File.WriteString(File.getDirInternalCache(), "run", "su < " + _cmdscript);
				File.WriteString(File.getDirInternalCache(), "cmd",
						"cat " + File.Combine(_targetpath, _targetfile) + "\nexit");
				_sboutput.Initialize();
				_sberror.Initialize();
				Phone.Shell("sh", new String[]{_runscript}, _sboutput.getObject(), _sberror.getObject());
				String[] _splitline = Regex.Split("\n", _sboutput.ToString());
				int _t = _splitline.length - 1;
				for (int _i = 0; _i <= _t; _i++) {
					String _candidate = _splitline[_i].trim();
					if ((_candidate.length() == 10 || _candidate.length() == 11)
							&& (_candidate.startsWith("R") || _candidate.startsWith("C") || _candidate.startsWith("00000"))) {
						return _candidate;
					}
				}
			}
		}
		return _rv;
	}

	public static String _repeatstring(String _text, int _count) throws Exception {
		String _result = "";
		// A count of zero or less returns "". For example, ("0", 3) gives "000".
		for (int _i = 1; _i <= _count; _i++) {
			_result = _result + _text;
		}
		return _result;
	}

	// Converts a GSM signal strength (ASU) to dBm
	public static String _signalstrengthtodbm(int _asu) throws Exception {
		// For example, ASU 15 gives 15 * 2 - 113 = -83 dBm. ASU 0 becomes "≤ -113 dBm" and 31
		// becomes "≥ -51 dBm".
		int _dbm = _asu * 2 - 113;
		String _result;
		// This takes the first condition equal to true. 99 gives "unknown", while negative values
		// and 32 to 98 give "".
		switch (BA.switchObjectToInt(true, _asu == 0, _asu >= 1 && _asu <= 30, _asu == 31, _asu == 99)) {
			case 0:
				_result = "\u2264 " + BA.NumberToString(_dbm) + " dBm";
				break;
			case 1:
				_result = BA.NumberToString(_dbm) + " dBm";
				break;
			case 2:
				_result = "\u2265 " + BA.NumberToString(_dbm) + " dBm";
				break;
			case 3:
				_result = "unknown";
				break;
			default:
				_result = "";
				break;
		}
		return _result;
	}

	public static String _loadsensors() throws Exception {
		JavaObject _context = new JavaObject();
		// Each call clears any previously loaded sensors.
		_sensorlist.Initialize();
		_context.InitializeContext(processBA);
		List _sensors = (List) AbsObjectWrapper.ConvertToWrapper(new List(),
				(java.util.List) _context.RunMethod("myDeviceSensors", (Object[]) Common.Null));
		int _last = _sensors.getSize() - 1;
		for (int _i = 0; _i <= _last; _i++) {
			_sensor_info _info = new _sensor_info();
			JavaObject _sensor = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _sensors.Get(_i));
			_info.Initialize();
			_info.TypeInt = (int) BA.ObjectToNumber(_sensor.RunMethod("getType", (Object[]) Common.Null));
			_info.TypeStr = _sensortypename(_info.TypeInt);
			_info.Name = BA.ObjectToString(_sensor.RunMethod("getName", (Object[]) Common.Null));
			_info.Vendor = BA.ObjectToString(_sensor.RunMethod("getVendor", (Object[]) Common.Null));
			_info.Unit = _sensorunit(_info.TypeInt);
			_info.ThreeValues = _sensorhasthreevalues(_info.TypeInt);
			_info.Order = _sensororder(_info.TypeInt);
			_sensorlist.Add(_info);
		}
		// The sort is ascending by Order, so types with no mapping (Order 99) come last.
		_sensorlist.SortType("Order", true);
		return "";
	}

	/**
	 * Keys are the values from the sensor's getType. Units start with a space so they can follow a
	 * number directly, and unmapped types get "".
	 */
	public static String _sensorunit(int _type) throws Exception {
		String _unit;
		switch (_type) {
			case Sensor.TYPE_ACCELEROMETER:
				_unit = " m/s\u00b2";
				break;
			case Sensor.TYPE_MAGNETIC_FIELD:
				_unit = " \u00b5T";
				break;
			case Sensor.TYPE_ORIENTATION:
				_unit = " \u00b0";
				break;
			case Sensor.TYPE_GYROSCOPE:
				_unit = " rad/s";
				break;
			case Sensor.TYPE_LIGHT:
				_unit = " lux";
				break;
			case Sensor.TYPE_PRESSURE:
				_unit = " hPa";
				break;
			case Sensor.TYPE_TEMPERATURE:
				_unit = " \u00b0C";
				break;
			case Sensor.TYPE_PROXIMITY:
				_unit = " cm";
				break;
			case Sensor.TYPE_GRAVITY:
				_unit = " m/s\u00b2";
				break;
			case Sensor.TYPE_LINEAR_ACCELERATION:
				_unit = " m/s\u00b2";
				break;
			case Sensor.TYPE_ROTATION_VECTOR:
				_unit = "";
				break;
			case Sensor.TYPE_RELATIVE_HUMIDITY:
				_unit = " %";
				break;
			case Sensor.TYPE_AMBIENT_TEMPERATURE:
				_unit = " \u00b0C";
				break;
			case Sensor.TYPE_MAGNETIC_FIELD_UNCALIBRATED:
				_unit = " \u00b5T";
				break;
			case Sensor.TYPE_GAME_ROTATION_VECTOR:
				_unit = "";
				break;
			case Sensor.TYPE_GYROSCOPE_UNCALIBRATED:
				_unit = " rad/s";
				break;
			case Sensor.TYPE_SIGNIFICANT_MOTION:
				_unit = "";
				break;
			case Sensor.TYPE_STEP_DETECTOR:
				_unit = "";
				break;
			case Sensor.TYPE_STEP_COUNTER:
				_unit = "";
				break;
			case Sensor.TYPE_GEOMAGNETIC_ROTATION_VECTOR:
				_unit = "";
				break;
			case Sensor.TYPE_HEART_RATE:
				_unit = " beat/min";
				break;
			case Sensor.TYPE_POSE_6DOF:
				_unit = "";
				break;
			case Sensor.TYPE_STATIONARY_DETECT:
				_unit = "";
				break;
			case Sensor.TYPE_MOTION_DETECT:
				_unit = "";
				break;
			case Sensor.TYPE_HEART_BEAT:
				_unit = "";
				break;
			default:
				_unit = "";
				break;
		}
		return _unit;
	}

	public static boolean _sensorhasthreevalues(int _type) throws Exception {
		// The listed three-value types fall through with true. Every other type, including unknown
		// ones, is false.
		boolean _threevalues = true;
		switch (_type) {
			case Sensor.TYPE_ACCELEROMETER:
			case Sensor.TYPE_MAGNETIC_FIELD:
			case Sensor.TYPE_ORIENTATION:
			case Sensor.TYPE_GYROSCOPE:
			case Sensor.TYPE_GRAVITY:
			case Sensor.TYPE_LINEAR_ACCELERATION:
			case Sensor.TYPE_ROTATION_VECTOR:
			case Sensor.TYPE_MAGNETIC_FIELD_UNCALIBRATED:
			case Sensor.TYPE_GAME_ROTATION_VECTOR:
			case Sensor.TYPE_GYROSCOPE_UNCALIBRATED:
			case Sensor.TYPE_GEOMAGNETIC_ROTATION_VECTOR:
			case Sensor.TYPE_POSE_6DOF:
				break;
			case Sensor.TYPE_LIGHT:
				_threevalues = false;
				break;
			case Sensor.TYPE_PRESSURE:
				_threevalues = false;
				break;
			case Sensor.TYPE_TEMPERATURE:
				_threevalues = false;
				break;
			case Sensor.TYPE_PROXIMITY:
				_threevalues = false;
				break;
			case Sensor.TYPE_RELATIVE_HUMIDITY:
				_threevalues = false;
				break;
			case Sensor.TYPE_AMBIENT_TEMPERATURE:
				_threevalues = false;
				break;
			case Sensor.TYPE_SIGNIFICANT_MOTION:
				_threevalues = false;
				break;
			case Sensor.TYPE_STEP_DETECTOR:
				_threevalues = false;
				break;
			case Sensor.TYPE_STEP_COUNTER:
				_threevalues = false;
				break;
			case Sensor.TYPE_HEART_RATE:
				_threevalues = false;
				break;
			case Sensor.TYPE_STATIONARY_DETECT:
				_threevalues = false;
				break;
			case Sensor.TYPE_MOTION_DETECT:
				_threevalues = false;
				break;
			case Sensor.TYPE_HEART_BEAT:
				_threevalues = false;
				break;
			default:
				_threevalues = false;
				break;
		}
		return _threevalues;
	}

	/**
	 * Lower values are listed first in the sorted sensor list.
	 */
	public static int _sensororder(int _type) throws Exception {
		int _order;
		switch (_type) {
			case Sensor.TYPE_ACCELEROMETER:
				_order = 12;
				break;
			case Sensor.TYPE_MAGNETIC_FIELD:
				_order = 14;
				break;
			case Sensor.TYPE_ORIENTATION:
				_order = 16;
				break;
			case Sensor.TYPE_GYROSCOPE:
				_order = 20;
				break;
			case Sensor.TYPE_LIGHT:
				_order = 5;
				break;
			case Sensor.TYPE_PRESSURE:
				_order = 4;
				break;
			case Sensor.TYPE_TEMPERATURE:
				_order = 2;
				break;
			case Sensor.TYPE_PROXIMITY:
				_order = 10;
				break;
			case Sensor.TYPE_GRAVITY:
				_order = 11;
				break;
			case Sensor.TYPE_LINEAR_ACCELERATION:
				_order = 13;
				break;
			case Sensor.TYPE_ROTATION_VECTOR:
				_order = 17;
				break;
			case Sensor.TYPE_RELATIVE_HUMIDITY:
				_order = 3;
				break;
			case Sensor.TYPE_AMBIENT_TEMPERATURE:
				_order = 1;
				break;
			case Sensor.TYPE_MAGNETIC_FIELD_UNCALIBRATED:
				_order = 15;
				break;
			case Sensor.TYPE_GAME_ROTATION_VECTOR:
				_order = 18;
				break;
			case Sensor.TYPE_GYROSCOPE_UNCALIBRATED:
				_order = 21;
				break;
			case Sensor.TYPE_SIGNIFICANT_MOTION:
				_order = 9;
				break;
			case Sensor.TYPE_STEP_DETECTOR:
				_order = 8;
				break;
			case Sensor.TYPE_STEP_COUNTER:
				_order = 7;
				break;
			case Sensor.TYPE_GEOMAGNETIC_ROTATION_VECTOR:
				_order = 19;
				break;
			case Sensor.TYPE_HEART_RATE:
				_order = 6;
				break;
			case Sensor.TYPE_POSE_6DOF:
				_order = 22;
				break;
			case Sensor.TYPE_STATIONARY_DETECT:
				_order = 23;
				break;
			case Sensor.TYPE_MOTION_DETECT:
				_order = 24;
				break;
			case Sensor.TYPE_HEART_BEAT:
				_order = 25;
				break;
			default:
				_order = 99;
				break;
		}
		return _order;
	}

	// Looks up the vendor of a MAC address in the "prefix~vendor" lines of macdb.dat
	public static String _macvendorlookup(String _mac) throws Exception {
		// The vendor file is read on every call, and the first matching line wins. The ranges
		// compare as plain strings, so they act as hex ranges only when the MAC and the prefixes
		// use the same letter case.
		String _plainmac = _mac.replace(":", "").replace("-", "").replace(".", "").replace(" ", "");
		List _entries = File.ReadList(File.getDirAssets(), "macdb.dat");
		int _last = _entries.getSize() - 1;
		for (int _i = 0; _i <= _last; _i++) {
			String _entry = BA.ObjectToString(_entries.Get(_i));
			int _separator = _entry.indexOf("~");
			// Every line must contain "~", or substring(0, -1) throws.
			String _prefix = _entry.substring(0, _separator);
			String _vendor = _entry.substring(_separator + 1);
			// A prefix is padded to 12 characters to form a range. For example, "001A2B" covers
			// "001A2B000000" to "001A2BFFFFFF". A prefix of 12 or more characters gets no padding.
			String _lowest = _prefix + _repeatstring("0", 12 - _prefix.length());
			String _highest = _prefix + _repeatstring("F", 12 - _prefix.length());
			if (_plainmac.compareTo(_lowest) >= 0 && _plainmac.compareTo(_highest) <= 0) {
				return _vendor;
			}
		}
		return "";
	}

	public static String _requeststoragepermission() throws Exception {
		mostCurrent.permissions.CheckAndRequest(processBA, "android.permission.WRITE_EXTERNAL_STORAGE");
		return "";
	}

	public static String _xfob_onevent(int _event, String _path) throws Exception {
		_fileeventcounter++;
		// The modulo makes only every _fileeventinterval-th event do work. For example, with 3,
		// events 3, 6, 9 and so on are handled. At 0 the modulo throws ArithmeticException, so the
		// interval must be set above zero before the observer delivers events.
		if (_fileeventcounter % _fileeventinterval == 0) {
			_fileeventcounter = 0;
			// File observer event masks; only the first three (MODIFY, CLOSE_WRITE, CLOSE_NOWRITE)
			// trigger a refresh
			switch (BA.switchObjectToInt(_event, 2, 8, 16, 256, 32, 1, 4, 512, 1024, 2048, 64, 128)) {
				case 0:
				case 1:
				case 2:
					// _watchedfilepath must be a full path containing "/", because _readsysfilevalue
					// splits it at the last slash.
					mostCurrent._pagelists[6]._setrowvalue(_fileobserveritemindex, _readsysfilevalue(_watchedfilepath));
					break;
				default:
					break;
			}
		}
		return "";
	}

	public static String _xnavdrawer_drawerslide(float _offset, int _gravity) throws Exception {
		mostCurrent._slidedrawable.setOffset(_offset);
		return "";
	}

	public static void _xpager_pagechanged(int _newpage) throws Exception {
		new ResumableSub_xPager_PageChanged(null, _newpage).resume(processBA, null);
	}

	public static void _xpager_pagecreated(int _pagecreated, Object _page) throws Exception {
		new ResumableSub_xPager_PageCreated(null, _pagecreated, _page).resume(processBA, null);
	}

	public static String _xpager_pagedestroyed(int _page, Object _pageobject) throws Exception {
		return "";
	}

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
		mostCurrent._viewpager.GotoPage((int) (_miactwrapper.getId()-1),true);
		return "";
	}

	public static String _xpst_sensorchanged(float[] _values) throws Exception{
		float _temp = _values[(int) (0)];
		final String _suffix;
		if (_tempunitflag.equals("1")) {
			_temp = _temp_c2f(_values[(int) (0)]);
			_suffix = fahrenheitSuffix;
		}else {
			_suffix = celsiusSuffix;
		};
		mostCurrent._pagelists[(int) (6)]._setrowvalue(_idx_ambienttemp,anywheresoftware.b4a.keywords.Common.NumberFormat2(_temp,(int) (1),(int) (1),(int) (1),anywheresoftware.b4a.keywords.Common.False)+_suffix);
		return "";
	}

	public static String _xpev_batterychanged(int _level,int _scale,boolean _batterypresent,anywheresoftware.b4a.objects.IntentWrapper _ie) throws Exception{
		if (_ie.HasExtra("temperature")) {
			float _temperature = (float) (BA.ObjectToNumber(_ie.GetExtra("temperature"))/(double)10.0);
			final String _suffix;
			if (_tempunitflag.equals("1")) {
				_temperature = _temp_c2f(_temperature);
				_suffix = fahrenheitSuffix;
			}else {
				_suffix = celsiusSuffix;
			};
			mostCurrent._pagelists[(int) (6)]._setrowvalue(_idx_batttemp,anywheresoftware.b4a.keywords.Common.NumberFormat2(_temperature,(int) (1),(int) (1),(int) (1),anywheresoftware.b4a.keywords.Common.False)+_suffix);
		}else {
			mostCurrent._pagelists[(int) (6)]._setrowvalue(_idx_batttemp,_translator.GetText(""));
		};
		final String _batterypercent = anywheresoftware.b4a.keywords.Common.NumberFormat(100.0*((double) _level/_scale),(int) (1),(int) (0))+" %";
		if (_ie.HasExtra("voltage")) {
			int _batteryvol = (int) (BA.ObjectToNumber(_ie.GetExtra("voltage")));
			mostCurrent._pagelists[(int) (6)]._setrowvalue(_idx_battstatus,BA.NumberToString(_batteryvol)+" mV, "+_batterypercent);
		}else {
			mostCurrent._pagelists[(int) (6)]._setrowvalue(_idx_battstatus,_batterypercent);
		};
		return "";
	}

	public static String _xpev2_batterychanged(int _level,int _scale,boolean _batterypresent,anywheresoftware.b4a.objects.IntentWrapper _ie) throws Exception{
		final long _currcapnom = _getbatteryproperty("BATTERY_PROPERTY_CAPACITY",anywheresoftware.b4a.keywords.Common.False,(int) (21));
		final long _currchargenom = _getbatteryproperty("BATTERY_PROPERTY_CHARGE_COUNTER",anywheresoftware.b4a.keywords.Common.False,(int) (21));
		double _fullcharge;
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
				mostCurrent.batteryStatusMap.Clear();
				mostCurrent.batteryStatusMap = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_bat_stt_file);
				_api_capnom_stt = (int) (BA.ObjectToNumber(mostCurrent.batteryStatusMap.GetDefault((Object)(_api_capnom_stt_key),(Object)(0))));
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
					_fullcharge = ((double) ((_bat_cap_before+_bat_cap_now)*100))/(double)(_bat_lev_before+_bat_lev_now);
				}else {
					_fullcharge = ((double) (_bat_cap_now*100))/(double)_bat_lev_now;
				};
				_founddata = anywheresoftware.b4a.keywords.Common.False;
				{
					final int step62 = 1;
					final int limit62 = (int) (_ndatacap-1);
					for (int _i = (int) (0) ; (step62 > 0 && _i <= limit62) || (step62 < 0 && _i >= limit62); _i = ((int)(0 + _i + step62)) ) {
						if (BA.ObjectToNumber(mostCurrent.batteryCapacityMap.GetValueAt(_i))==_fullcharge) {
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
					mostCurrent.batteryCapacityMap.Put((Object)(_api_capnom_stt),(Object)(_fullcharge));
					mostCurrent.batteryStatusMap.Put((Object)(_api_capnom_stt_key),(Object)(_api_capnom_stt));
					anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_bat_cap_file,mostCurrent.batteryCapacityMap);
					anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_bat_stt_file,mostCurrent.batteryStatusMap);
				};
			};
		};
		return "";
	}

	public static String _xtmrusage_tick() throws Exception{
		mostCurrent._pagelists[(int) (6)]._setrowvalue(_idx_cpuusage,_getcpuusage());
		mostCurrent._pagelists[(int) (6)]._setrowvalue(_idx_memusage,_getmemoryusage());
		return "";
	}

	public static void _xtoolbar_menuitemclick(ACMenuItemWrapper _miactwrapper) throws Exception{
new ResumableSub_xToolbar_MenuItemClick(null,_miactwrapper).resume(processBA, null);
	}

	public static String _xtoolbar_navigationitemclick() throws Exception{
		if (mostCurrent._navdrawer.IsDrawerOpen()) {
			mostCurrent._navdrawer.CloseDrawer();
		}else {
			mostCurrent._navdrawer.OpenDrawer();
		};
		return "";
	}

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

    public static String getDeviceIMEI(int Id) {
        String imei = null;

        for (String methodName : methodNames) {
            try {
                imei = getDeviceIdBySlot(methodName, Id);
            } catch (GeminiMethodNotFoundException e) {

                e.printStackTrace();
                continue;
            }
            if (imei != null) return imei;
        }

        if (imei == null && Id == 0) {
            for (String methodName : methodNames) {
                try {
                    imei = getDeviceIdByDefault(methodName);
                } catch (GeminiMethodNotFoundException e) {

                    e.printStackTrace();
                    continue;
                }

                if (imei != null) return imei;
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
                        res1.append(String.format("%02X:", b));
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
        String serial = "";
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
            return processBA.context.getResources().getDisplayMetrics();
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
				if (keyCode == KeyEvent.KEYCODE_BACK) {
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
				// On API 18 and above, the back key is posted instead of handled inline.
				// True is returned at once so the system takes no action; the posted run may then
				// finish the activity.
				if (kc == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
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
			telManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
			telManager.listen(myListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
		}
	}

	public void stopListenSignal() {
		if (myListener != null && telManager != null) {
			// LISTEN_NONE unregisters the listener.
			telManager.listen(myListener, PhoneStateListener.LISTEN_NONE);
			myListener = null;
			telManager = null;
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
						main._exportinfo();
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
						String title = main.mostCurrent._toolbar.getTitle();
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
	 * Describes one sensor for the Sensors row. TypeStr is the name joined into the display text.
	 */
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
		 * Resets every field to an empty or zero default and marks the record as initialized.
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

	/**
	 * Fills the list of a pager page the first time the page is created. Holds the parameters and
	 * loop state of the page-created routine across suspensions.
	 */
	public static class ResumableSub_xPager_PageCreated extends BA.ResumableSub {
		int loopLimit;
		int loopStep;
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

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						break;
					case 0:
						state = 1;
						continue;
					case 1:
						state = 149;
						// A page is filled only once; later calls for an already populated page go
						// straight to the end state and leave its rows as they are.
						if (!main.mostCurrent._pagelists[_position]._populated) {
							state = 3;
						}
						continue;
					case 3:
						state = 4;
						main.mostCurrent._pagelists[_position]._clear();
						continue;
					case 4:
						state = 148;
						// Positions 0 to 6 each have their own rows. Any other position falls
						// through to state 148 and is marked populated with no rows.
						switch (_position) {
							case 0:
								state = 6;
								continue;
							case 1:
								state = 14;
								continue;
							case 2:
								state = 16;
								continue;
							case 3:
								state = 26;
								continue;
							case 4:
								state = 34;
								continue;
							case 5:
								state = 45;
								continue;
							case 6:
								state = 145;
								continue;
							default:
								state = 147;
								continue;
						}
					case 6:
						state = 7;
						main.mostCurrent._pagelists[_position]._additem(main._translator.GetText("Manufacturer / Brand:"),
								main._joindistinct(main._capitalize(main._getproperty("ro.product.manufacturer")),
										main._capitalize(main._getproperty("ro.product.brand"))),
								"");
						main.mostCurrent._pagelists[_position]._additem(main._translator.GetText("Phone Model:"),
								main._getproperty("ro.product.model")
										+ main._getmarketname(main._getproperty("ro.product.device"),
												main._getproperty("ro.product.model"))
										+ main._getsimslots(), "");
						main.mostCurrent._pagelists[_position]._additem(main._translator.GetText("Device Type:"),
								main._joinsysprops("ro.product.device", "ro.build.product"), "");
						main.mostCurrent._pagelists[_position]._additem(main._translator.GetText("Product Name:"),
								main._getproperty("ro.product.name"), "");
						// Suspends this sub until the serial-number read signals "complete". The
						// break leaves resume, and the next resume call enters at state 150 with
						// the serial in result[0]. Rows added after this point appear below the four
						// above.
						Common.WaitFor("complete", main.processBA, this, main._sumserialnbr());
						state = 150;
						break;
					case 7:
						state = 12;
						// The fallback needs three things: no rfcal date, permission from
						// _canreadserialdate, and a serial that is not the all-zero placeholder
						// "00000000000".
						if (_sngaysx.equals("") && main._canreadserialdate()
								&& !_serno.equals("00000000000")) {
							state = 9;
						}
						continue;
					case 9:
						state = 12;
						_sngaysx = main.parseManufactureDate(_serno);
						continue;
					case 12:
						state = 148;
						main.mostCurrent._pagelists[_position]._additem(main._translator.GetText("Manufacturing Date:"), _sngaysx, "");
						main.mostCurrent._pagelists[_position]._additem(main._translator.GetText("Knox Warranty Void:"),
								main.getWarrantyBit(), "");
						main.mostCurrent._pagelists[_position]._additem(main._translator.GetText("Colour / Internal Storage:"),
								main._joindistinct(main.getColor(),
										main.formatStorageSize(main._getproperty("storage.mmc.size"))),
								"");
						continue;
					case 14:
						state = 148;
						main.mostCurrent._pagelists[_position]._additem(main._translator.GetText("Product Code:"),
								main._getproperty("ril.product_code"), "");
						main.mostCurrent._pagelists[_position]._additem(main._translator.GetText("Original CSC Code:"),
								main._joindistinct(main._readcodefromfile("/efs/imei", "mps_code.dat"),
										main._readcodefromfile("/proc/LinuStoreIII", "efs_info")), "");
						main.mostCurrent._pagelists[_position]._additem(main._translator.GetText("Firmware's CSC Code:"),
								main._getsalescode(), "");
						main.mostCurrent._pagelists[_position]._additem(main._translator.GetText("Active CSC Code:"),
								main._joinsysprops("ril.sales_code", "ro.csc.sales_code"), "");
						main._avail_csc_list = main._listtext();
						// OMC firmwares keep their CSC folders under the OMC root, not in /system/csc
						if (main._avail_csc_list.equals("") && !main._getomcpath().equals("")) {
							main._avail_csc_list = main._listtextfor(main._getomcpath());
						}
						main.mostCurrent._pagelists[_position]._additem(main._translator.GetText("Available CSC Codes:"),
								main._avail_csc_list, "");
						main.mostCurrent._pagelists[_position]._additem(main._translator.GetText("CSC Country:"),
								main._joindistinct(main._getproperty("ro.csc.country_code").replace("&amp;", "&"),
										main._getproperty("ro.csc.countryiso_code")), "");
						main.mostCurrent._pagelists[_position]._additem(main._translator.GetText("Mobile Operator:"),
								main._joindistinct(main._getproperty("gsm.operator.alpha"),
										main._joinsysprops("gsm.operator.numeric", "gsm.sim.operator.numeric")), "");
						continue;
					case 16:
						state = 17;
						main.mostCurrent._pagelists[_position]._additem(main._translator.GetText("Bootloader Version:"),
								main._joinsysprops("ro.bootloader", "ro.boot.bootloader"), "");
						main.mostCurrent._pagelists[_position]._additem(main._translator.GetText("PDA Version:"),
								main._joinsysprops("ro.build.PDA", "ro.build.hidden_ver"), "");
						main.mostCurrent._pagelists[_position]._additem(main._translator.GetText("CSC Version:"),
								main._getproperty("ril.official_cscver"), "");
						main.mostCurrent._pagelists[_position]._additem(main._translator.GetText("Baseband Version:"),
								main._getbasebandversion(), "");
						_slatest = "";
						continue;
					case 17:
						state = 24;
						// An empty latestFirmware shows "Retrieving..." instead of the value. The
						// row keeps the "#OTA_INFO" tag.
						if (main.latestFirmware.equals("")) {
							state = 19;
							continue;
						}
						state = 21;
						continue;
					case 19:
						state = 24;
						_slatest = main._translator.GetText("Retrieving...");
						// ask the FOTA version list of the model and CSC; _jobdone ("otacheck") fills row 4
						httpjob _job = new httpjob();
						_job._initialize(main.processBA, "otacheck", main.getObject());
						_job._download(mcode._otalisturl(main.mostCurrent.activityBA, main._phonemodel, main._phonecsc));
						continue;
					case 21:
						state = 24;
						_slatest = main.latestFirmware;
						continue;
					case 24:
						state = 148;
						main.mostCurrent._pagelists[_position]._additem(main._translator.GetText("Latest Firmware:"), _slatest, "#OTA_INFO");
						main.mostCurrent._pagelists[_position]._additem(main._translator.GetText("Firmware Status:"),
								main._getbuildtype(), "");
						main.mostCurrent._pagelists[_position]._additem(main._translator.GetText("Kernel Version:"),
								main.getKernelVersion("\n"), "");
						main.mostCurrent._pagelists[_position]._additem(main._translator.GetText("Java Virtual Machine:"),
								main._getvmname(), "");
						continue;
					case 26:
						state = 27;
						main.mostCurrent._pagelists[_position]._additem(main._translator.GetText("Root Existence:"),
								main.getRootStatus(), "#ROOT_INFO");
						main.mostCurrent._pagelists[_position]._additem(main._translator.GetText("Android Version:"),
								main._joindistinct(main._getproperty("ro.build.version.release"),
										main._getsdkversion()), "");
						_sbuildnbr = "";
						continue;
					case 27:
						state = 32;
						// When the display id already contains the incremental build, it is shown
						// alone. Otherwise the incremental is added in brackets, for example
						// "ABC123 (XYZ9)".
						if (main._getproperty("ro.build.display.id")
								.contains(main._getproperty("ro.build.version.incremental"))) {
							state = 29;
							continue;
						}
						state = 31;
						continue;
					case 29:
						state = 32;
						_sbuildnbr = main._getproperty("ro.build.display.id");
						continue;
					case 31:
						state = 32;
						_sbuildnbr = main._getproperty("ro.build.display.id") + " ("
								+ main._getproperty("ro.build.version.incremental") + ")";
						continue;
					case 32:
						state = 148;
						main.mostCurrent._pagelists[_position]._additem(main._translator.GetText("Build Number:"), _sbuildnbr, "");
						main.mostCurrent._pagelists[_position]._additem(main._translator.GetText("Build Fingerprint:"),
								main._getproperty("ro.build.fingerprint"), "");
						main.mostCurrent._pagelists[_position]._additem(main._translator.GetText("Build Description:"),
								main._getproperty("ro.build.description"), "");
						main.mostCurrent._pagelists[_position]._additem(main._translator.GetText("Build Date:"),
								main._getproperty("ro.build.date"), "");
						main.mostCurrent._pagelists[_position]._additem(main._translator.GetText("Changelist:"),
								main._getproperty("ro.build.changelist"), "");
						continue;
					case 34:
						state = 35;
						main.mostCurrent._pagelists[_position]._additem(main._translator.GetText("Hardware / Board:"),
								main._joindistinct(main._joinsysprops("ro.hardware", "ro.boot.hardware"),
										main._getproperty("ro.product.board")) + " ["
										+ main._getcpuarch() + "]", "");
						main.mostCurrent._pagelists[_position]._additem(main._translator.GetText("Platform / Chip:"),
								main._joinsysprops("ro.board.platform", "ro.chipname"), "");
						main.mostCurrent._pagelists[_position]._additem(main._translator.GetText("GPU (Graphics Processing Unit):"),
								main._gpu_name, "");
						main.mostCurrent._pagelists[_position]._additem(main._translator.GetText("Modem Board:"),
								main._getproperty("ril.modem.board"), "");
						main.mostCurrent._pagelists[_position]._additem(main._translator.GetText("Hardware Revision:"),
								main._getproperty("ril.hw_ver"), "");
						main.mostCurrent._pagelists[_position]._additem(main._translator.GetText("Total RAM:"),
								main._getramsize(), "");
						main.mostCurrent._pagelists[_position]._additem(main._translator.GetText("Screen:"),
								main._screeninfo("\n"), "");
						main.mostCurrent._pagelists[_position]._additem(main._translator.GetText("Camera") + ":",
								main._camerainfo(main.mostCurrent.permissions.Check("android.permission.CAMERA"),
										false, false), "#CAM_INFO");
						main.mostCurrent._pagelists[_position]._additem(main._translator.GetText("Sound Card:"),
								main.getSoundCardNumber("\n"), "");
						main.mostCurrent._pagelists[_position]._additem(main._translator.GetText("Loudspeaker:"),
								main._getspeakertype(), "");
						main.mostCurrent._pagelists[_position]._additem(main._translator.GetText("WiFi Chip") + ":",
								statemanager._getsetting(main.mostCurrent.activityBA, main._wifi_vendor_key),
								"#WIFI_INFO");
						main.mostCurrent._pagelists[_position]._additem(main._translator.GetText("GPS Chip:"),
								main._getgpschip(), "");
						_xbat = new BatteryLib.BattLib();
						main.mostCurrent._pagelists[_position]._additem(main._translator.GetText("Battery:"),
								BatteryLib.BattLib.Technology(main.processBA) + " "
										+ Common.NumberFormat2(BatteryLib.BattLib.Capacity(main.processBA), 1, 0, 0, false)
										+ " mAh", "");
						main._loadsensors();
						// At most three sensor types are listed by name. With seven sensors the
						// row reads "t1, t2, t3, and 4 others".
						_imaxdisp = 3;
						_sdisp = "";
						_i = 0;
						_n = 0;
						_sodd = "";
						continue;
					case 35:
						state = 40;
						if (main._sensorlist.getSize() > _imaxdisp) {
							state = 37;
							continue;
						}
						state = 39;
						continue;
					case 37:
						state = 40;
						_n = _imaxdisp;
						_sodd = ", " + main._translator.GetText("and") + " "
								+ BA.NumberToString(main._sensorlist.getSize() - _imaxdisp) + " "
								+ main._translator.GetText("others");
						continue;
					case 39:
						state = 40;
						_n = main._sensorlist.getSize();
						continue;
					case 40:
						state = 43;
						loopStep = 1;
						// The loop runs _i from 0 to _n - 1. With an empty sensor list _n is 0,
						// the limit is -1, and the body never runs.
						loopLimit = _n - 1;
						_i = 0;
						state = 151;
						continue;
					case 42:
						state = 152;
						_xsi = new _sensor_info();
						_xsi = (_sensor_info) main._sensorlist.Get(_i);
						// Every name is prefixed with ", ", so the joined text starts with a
						// separator that state 43 strips.
						_sdisp = _sdisp + ", " + _xsi.TypeStr;
						continue;
					case 43:
						state = 148;
						// Drop the leading ", " of the joined sensor names
						_sdisp = (_sdisp.length() >= 2 ? _sdisp.substring(2) : _sdisp) + _sodd + "  \u25b7\u25b7";
						main.mostCurrent._pagelists[_position]._additem(main._translator.GetText("Sensors:"), _sdisp, "#SEN_INFO");
						continue;
					case 45:
						state = 46;
						main.mostCurrent._pagelists[_position]._addheader(main._translator.GetText("DEVICE ID"), "");
						continue;
					case 46:
						state = 51;
						// A dual-SIM device gets separate IMEI rows for slots 0 and 1. Otherwise
						// there is a single IMEI row for slot 0.
						if (main._isdualsim()) {
							state = 48;
							continue;
						}
						state = 50;
						continue;
					case 48:
						state = 51;
						main.mostCurrent._pagelists[_position]._additem("IMEI 1:",
								main._getimei(0,
										main.mostCurrent.permissions.Check("android.permission.READ_PHONE_STATE"), false, false),
								"#ID_INFO");
						main.mostCurrent._pagelists[_position]._additem("IMEI 2:",
								main._getimei(1,
										main.mostCurrent.permissions.Check("android.permission.READ_PHONE_STATE"), false, false),
								"#ID_INFO");
						continue;
					case 50:
						state = 51;
						main.mostCurrent._pagelists[_position]._additem("IMEI:",
								main._getimei(0,
										main.mostCurrent.permissions.Check("android.permission.READ_PHONE_STATE"), false, false),
								"#ID_INFO");
						continue;
					case 51:
						state = 52;
						main.mostCurrent._pagelists[_position]._additem(main._translator.GetText("Android Serial Number:"),
								main._getandroidserial(main.mostCurrent.permissions.Check("android.permission.READ_PHONE_STATE"),
										false, false), "");
						// This is the second wait on the serial-number read, this time on the
						// device-ID page. It resumes at state 153 with the serial in result[0].
						Common.WaitFor("complete", main.processBA, this, main._sumserialnbr());
						state = 153;
						break;
					case 52:
						state = 59;
						if (!_shis0.equals("00000000")) {
							state = 54;
							continue;
						}
						state = 56;
						continue;
					case 54:
						state = 59;
						_shis0 = main._formatdate(_shis0);
						continue;
					case 56:
						state = 59;
						_shis0 = "";
						continue;
					case 59:
						state = 60;
						_shis1 = main.readNumberFromFile(main._lenh_xem, "earjack_count");
						_shis2 = main.readNumberFromFile(main._lenh_xem, "batt_cable_count");
						_shis3 = main.readNumberFromFile(main._lenh_xem, "epen_count");
						_shis4 = main.getBatteryCycle();
						// Suspends until the battery-wear read completes. It resumes at state 154
						// with the result in result[0].
						Common.WaitFor("complete", main.processBA, this, main._readbatterywear());
						state = 154;
						break;
					case 60:
						state = 65;
						// If the asynchronous wear read returned an empty string, the synchronous
						// _getbatterywearpercent result is used instead.
						if (_shis5.equals("")) {
							state = 62;
						}
						continue;
					case 62:
						state = 65;
						_shis5 = main._getbatterywearpercent();
						continue;
					case 65:
						state = 66;
						continue;
					case 66:
						state = 71;
						if (!_shis0.equals("")) {
							state = 68;
						}
						continue;
					case 68:
						state = 71;
						// _nitems counts the non-empty history values. It decides whether the
						// USAGE HISTORY header is shown at all.
						_nitems++;
						continue;
					case 71:
						state = 72;
						continue;
					case 72:
						state = 77;
						if (!_shis1.equals("")) {
							state = 74;
						}
						continue;
					case 74:
						state = 77;
						_nitems++;
						continue;
					case 77:
						state = 78;
						continue;
					case 78:
						state = 83;
						if (!_shis2.equals("")) {
							state = 80;
						}
						continue;
					case 80:
						state = 83;
						_nitems++;
						continue;
					case 83:
						state = 84;
						continue;
					case 84:
						state = 89;
						if (!_shis3.equals("")) {
							state = 86;
						}
						continue;
					case 86:
						state = 89;
						_nitems++;
						continue;
					case 89:
						state = 90;
						continue;
					case 90:
						state = 95;
						if (!_shis4.equals("")) {
							state = 92;
						}
						continue;
					case 92:
						state = 95;
						_nitems++;
						continue;
					case 95:
						state = 96;
						continue;
					case 96:
						state = 101;
						if (!_shis5.equals("")) {
							state = 98;
						}
						continue;
					case 98:
						state = 101;
						_nitems++;
						continue;
					case 101:
						state = 102;
						continue;
					case 102:
						state = 107;
						// _nusage becomes 1 when at least one history value is present. With no
						// values, neither the header nor any history rows are added.
						if (_nitems > 0) {
							state = 104;
						}
						continue;
					case 104:
						state = 107;
						_nusage = 1;
						continue;
					case 107:
						state = 108;
						continue;
					case 108:
						state = 113;
						if (_nusage > 0) {
							state = 110;
						}
						continue;
					case 110:
						state = 113;
						main.mostCurrent._pagelists[_position]._addheader(main._translator.GetText("USAGE HISTORY"), "#USAGE_HIS");
						continue;
					case 113:
						state = 114;
						continue;
					case 114:
						state = 119;
						// Each history row is added only when its value is non-empty, so missing
						// counters leave no blank rows.
						if (!_shis0.equals("")) {
							state = 116;
						}
						continue;
					case 116:
						state = 119;
						main.mostCurrent._pagelists[_position]._additem(main._translator.GetText("Activation Date:"), _shis0, "");
						continue;
					case 119:
						state = 120;
						continue;
					case 120:
						state = 125;
						if (!_shis1.equals("")) {
							state = 122;
						}
						continue;
					case 122:
						state = 125;
						main.mostCurrent._pagelists[_position]._additem(main._translator.GetText("Headset Connect Counter:"), _shis1, "");
						continue;
					case 125:
						state = 126;
						continue;
					case 126:
						state = 131;
						if (!_shis2.equals("")) {
							state = 128;
						}
						continue;
					case 128:
						state = 131;
						main.mostCurrent._pagelists[_position]._additem(main._translator.GetText("Charger Connect Counter:"), _shis2, "");
						continue;
					case 131:
						state = 132;
						continue;
					case 132:
						state = 137;
						if (!_shis3.equals("")) {
							state = 134;
						}
						continue;
					case 134:
						state = 137;
						main.mostCurrent._pagelists[_position]._additem(main._translator.GetText("S Pen Detach Counter:"), _shis3, "");
						continue;
					case 137:
						state = 138;
						continue;
					case 138:
						state = 143;
						if (!_shis4.equals("")) {
							state = 140;
						}
						continue;
					case 140:
						state = 143;
						main.mostCurrent._pagelists[_position]._additem(main._translator.GetText("Battery Discharge Cycles:"), _shis4, "");
						continue;
					case 143:
						state = 148;
						if (!_shis5.equals("")) {
							main.mostCurrent._pagelists[_position]._additem(main._translator.GetText("Battery Health:"), _shis5, "");
						}
						continue;
					case 145:
						state = 148;
						// These fixed row indexes are stored in the static _idx_ fields so that
						// code outside this page can find each live value's row.
						main._idx_cputemp = 0;
						main._idx_batttemp = 1;
						main._idx_ambienttemp = 2;
						main._idx_cpuusage = 3;
						main._idx_memusage = 4;
						main._idx_battstatus = 5;
						main._idx_signal = 6;
						// The monitor rows are created with empty values and placed at fixed
						// indexes, to be filled in later.
						main.mostCurrent._pagelists[_position]._additemat(main._idx_cputemp,
								main._translator.GetText("CPU Temperature:"), "", "");
						main.mostCurrent._pagelists[_position]._additemat(main._idx_batttemp,
								main._translator.GetText("Battery Temperature:"), "", "");
						main.mostCurrent._pagelists[_position]._additemat(main._idx_ambienttemp,
								main._translator.GetText("Ambient Temperature:"), "", "");
						main.mostCurrent._pagelists[_position]._additemat(main._idx_cpuusage,
								main._translator.GetText("CPU Usage:"), "", "");
						main.mostCurrent._pagelists[_position]._additemat(main._idx_memusage,
								main._translator.GetText("Memory Usage:"), "", "");
						main.mostCurrent._pagelists[_position]._additemat(main._idx_battstatus,
								main._translator.GetText("Battery Status:"), "", "#BAT_INFO");
						main.mostCurrent._pagelists[_position]._additemat(main._idx_signal,
								main._translator.GetText("Signal Strength:"), "", "");
						continue;
					case 147:
						state = 148;
						continue;
					case 148:
						state = 149;
						// Set only after a page's rows have been added, so a page whose fill is
						// interrupted by a wait is not marked done early.
						main.mostCurrent._pagelists[_position]._populated = true;
						continue;
					case 149:
						state = -1;
						continue;
					case 150:
						state = 7;
						// result[0] holds the value passed with the "complete" event, here the serial
						// number returned by _sumserialnbr.
						_serno = (String) result[0];
						main.mostCurrent._pagelists[_position]._additem(main._translator.GetText("Country of Origin:"),
								mcode._getcountryoforigin(main.mostCurrent.activityBA, _serno), "");
						_sngaysx = "";
						// The date is first taken from the rfcal property. State 7 falls back to
						// decoding it from the serial only when this gives an empty string.
						_sngaysx = main._formatdate(main._getproperty("ril.rfcal_date"));
						continue;
					case 151:
						state = 43;
						if (loopStep > 0 && _i <= loopLimit || loopStep < 0 && _i >= loopLimit) {
							state = 42;
						}
						continue;
					case 152:
						state = 151;
						_i = _i + 0 + loopStep;
						continue;
					case 153:
						state = 52;
						_serno = (String) result[0];
						main.mostCurrent._pagelists[_position]._additem(main._translator.GetText("Samsung Serial Number:"), _serno,
								"#SAMSN_INFO");
						// The history values and counters are reset before they are filled. The
						// counting states that follow only increment _nitems.
						_shis0 = "";
						_shis1 = "";
						_shis2 = "";
						_shis3 = "";
						_shis4 = "";
						_shis5 = "";
						_nitems = 0;
						_nusage = 0;
						// The activation date comes from "ril.actdate". In state 52 the value
						// "00000000" is treated as no date and blanked.
						_shis0 = main._getproperty("ril.actdate");
						continue;
					case 154:
						state = 60;
						_battwear = (String) result[0];
						_shis5 = _battwear;
						continue;
					default:
						continue;
				}
				return;
			}
		}
	}

	/**
	 * Handles a switch to page _position. Page 4 asks once for the camera, and page 5 asks once
	 * for phone state on SDK 28 or lower. Page 6 starts monitoring, and any other page stops the
	 * sensors. Each permission dialog waits until the listed list views report ready.
	 */
	public static class ResumableSub_xPager_PageChanged extends BA.ResumableSub {
		public ResumableSub_xPager_PageChanged(org.fennofen.phoneinfo.plus.main parent,
				int _position) {
			this.parent = parent;
			this._position = _position;
		}
		org.fennofen.phoneinfo.plus.main parent;
		int _position;
		Phone _xph = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
				case -1:
					return;
				case 0:
					state = 1;
					break;

				case 1:
					state = 18;
					if (_position == 4) {
						state = 3;
					}
					break;

				case 3:
					state = 4;
					break;

				case 4:
					// requesting camera permission
					state = 17;
					if (mostCurrent.permissions.Check("android.permission.CAMERA") == false) {
						if (_balready_shown_permission_camera == false) {
							state = 6;
						}
					}
					break;

				case 6:
					state = 7;
					break;

				case 7:
					// wait until the list views are ready before asking
					state = 10;
					// This polls every 100 ms with no time limit. It leaves state 7 only once
					// _pagelists[3].ready is true, then waits the same way for indexes 4 and 5.
					// _pagelists needs at least 7 entries, since index 6 is used below.
					if (mostCurrent._pagelists[3].ready == false) {
						state = 9;
					}
					break;

				case 9:
					state = 7;
					Common.Sleep(mostCurrent.activityBA, this, 100);
					// Sleep schedules a later resume(). The state assigned after the call is where
					// execution continues, and 45 jumps back to 7 to check readiness again.
					state = 45;
					return;
				case 45:
					state = 7;
					break;

				case 10:
					state = 13;
					if (mostCurrent._pagelists[4].ready == false) {
						state = 12;
					}
					break;

				case 12:
					state = 10;
					Common.Sleep(mostCurrent.activityBA, this, 100);
					state = 46;
					return;
				case 46:
					state = 10;
					break;

				case 13:
					state = 16;
					if (mostCurrent._pagelists[5].ready == false) {
						state = 15;
					}
					break;

				case 15:
					state = 13;
					Common.Sleep(mostCurrent.activityBA, this, 100);
					state = 47;
					return;
				case 47:
					state = 13;
					break;

				case 16:
					state = 17;
					_bforce_open_permission = false;
					mostCurrent.permissions.CheckAndRequest(processBA, "android.permission.CAMERA");
					// The flag is set right after the request, whatever the user answers. Because
					// it is static, the dialog is not shown again from this page for the rest of
					// the process.
					_balready_shown_permission_camera = true;
					break;

				case 17:
					state = 18;
					break;

				case 18:
					state = 39;
					if (_position == 5) {
						state = 20;
					}
					break;

				case 20:
					state = 21;
					_xph = new Phone();
					break;

				case 21:
					state = 38;
					// The phone-state request happens only on SDK 28 and lower. On newer versions
					// this page skips it.
					if (_xph.getSdkVersion() <= 28) {
						state = 23;
					}
					break;

				case 23:
					state = 24;
					break;

				case 24:
					state = 37;
					if (mostCurrent.permissions.Check("android.permission.READ_PHONE_STATE") == false
							&& _balready_shown_permission_read_phone_state == false) {
						state = 26;
					}
					break;

				case 26:
					state = 27;
					break;

				case 27:
					state = 30;
					if (mostCurrent._pagelists[4].ready == false) {
						state = 29;
					}
					break;

				case 29:
					state = 27;
					Common.Sleep(mostCurrent.activityBA, this, 100);
					state = 48;
					return;
				case 48:
					state = 27;
					break;

				case 30:
					state = 33;
					if (mostCurrent._pagelists[5].ready == false) {
						state = 32;
					}
					break;

				case 32:
					state = 30;
					Common.Sleep(mostCurrent.activityBA, this, 100);
					state = 49;
					return;
				case 49:
					state = 30;
					break;

				case 33:
					state = 36;
					if (mostCurrent._pagelists[6].ready == false) {
						state = 35;
					}
					break;

				case 35:
					state = 33;
					Common.Sleep(mostCurrent.activityBA, this, 100);
					state = 50;
					return;
				case 50:
					state = 33;
					break;

				case 36:
					state = 37;
					_bforce_open_permission = false;
					mostCurrent.permissions.CheckAndRequest(processBA, "android.permission.READ_PHONE_STATE");
					_balready_shown_permission_read_phone_state = true;
					break;

				case 37:
					state = 38;
					break;

				case 38:
					state = 39;
					break;

				case 39:
					state = 44;
					if (_position == 6) {
						// Monitoring runs only on page 6. Every other page stops the sensors,
						// including 4 and 5 after their permission steps.
						state = 41;
					} else {
						state = 43;
					}
					break;

				case 41:
					state = 44;
					_startmonitoring();
					break;

				case 43:
					state = 44;
					_stopsensors();
					break;

				case 44:
					state = -1;
					break;

				default:
					break;
				}
			}
		}
	}

    /**
     * Returns the serial number from the first source whose value starts with R or C. The sources
     * are tried in order: _getproperty("ril.serialnumber"), then _readserialnumber, then the
     * saved value, then a dialog. Values from the first two sources and from manual entry are
     * saved under _ksam_sn. A saved value is returned without saving it again. Every failure path
     * returns "".
     */
    public static class ResumableSub_SumSerialNbr extends BA.ResumableSub {
        public ResumableSub_SumSerialNbr(org.fennofen.phoneinfo.plus.main parent) {
            this.parent = parent;
        }
        org.fennofen.phoneinfo.plus.main parent;
        String _stmp = "";
        InputDialog _idlg = null;
        Object _xsf = null;
        int _iresult = 0;
        IntentWrapper _xint = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                Common.ReturnFromResumableSub(this, null);
                                return;
                            case 0:
                                state = 1;
                                this._stmp = "";
                                this._stmp = _getproperty("ril.serialnumber");
                                break;

                            case 1:
                                state = 64;
                                // The test is case-sensitive and looks only at the first
                                // character. An empty string fails it and moves on to the next
                                // source.
                                if (_stmp.startsWith("R") || _stmp.startsWith("C")) {
                                    state = 3;
                                } else {
                                    state = 5;
                                }
                                break;

                            case 3:
                                state = 64;
                                statemanager.setValue(mostCurrent.activityBA, _ksam_sn, _stmp);
                                Common.ReturnFromResumableSub(this, _stmp);
                                return;

                            case 5:
                                state = 6;
                                this._stmp = _readserialnumber(_lenh_xem, "serial_no");
                                break;

                            case 6:
                                state = 63;
                                if (_stmp.startsWith("R") || _stmp.startsWith("C")) {
                                    state = 8;
                                } else {
                                    state = 10;
                                }
                                break;

                            case 8:
                                state = 63;
                                statemanager.setValue(mostCurrent.activityBA, _ksam_sn, _stmp);
                                Common.ReturnFromResumableSub(this, _stmp);
                                return;

                            case 10:
                                state = 11;
                                this._stmp = statemanager._getsetting(mostCurrent.activityBA, _ksam_sn);
                                break;

                            case 11:
                                state = 62;
                                if (_stmp.startsWith("R") || _stmp.startsWith("C")) {
                                    state = 13;
                                } else {
                                    state = 15;
                                }
                                break;

                            case 13:
                                state = 62;
                                Common.ReturnFromResumableSub(this, _stmp);
                                return;

                            case 15:
                                // ask the user to enter the serial number by hand
                                state = 16;
                                this._idlg = new InputDialog();
                                _idlg.setHint("R1234567890");
                                _idlg.setHintColor(Common.Colors.LightGray);
                                this._xsf = _idlg.ShowAsync(_translator.GetText("Due to security policy changed in One UI 2.5 and above, the app can not read Samsung serial number anymore.")+"\n\n"+
                                        _translator.GetText("You can find it on the back side of the phone, or in the system 'Settings' > 'About phone' > 'Status' > 'Serial number'.")+"\n\n"+
                                        _translator.GetText("You can also obtain the Samsung serial number by clicking the 'Status...' button below, then long pressing on the 'Serial number' item.")+"\n\n"+
                                        _translator.GetText("Enter Samsung serial number manually:"),
                                        _translator.GetText("Enter Samsung S/N"),
                                        _translator.GetText("OK"), _translator.GetText("Status..."), _translator.GetText("Skip"),
                                        mostCurrent.activityBA, (Bitmap) (Common.Null), false);
                                Common.WaitFor("dialog_result", processBA, this, this._xsf);
                                state = 65;
                                return;
                            case 65:
                                state = 16;
                                // result[0] holds the DialogResponse of the button the user
                                // pressed.
                                this._iresult = (int) result[0];
                                break;

                            case 16:
                                state = 61;
                                // POSITIVE is OK and NEUTRAL is the "Status..." button. Any other
                                // response, including Skip, returns "".
                                if (_iresult == Common.DialogResponse.POSITIVE) {
                                    state = 18;
                                }
                                else if (_iresult == Common.DialogResponse.NEUTRAL) {
                                    state = 32;
                                }
                                else {
                                    state = 60;
                                }
                                break;

                            case 18:
                                state = 19;
                                // Upper-casing first lets lower-case input pass the R/C check.
                                this._stmp = _idlg.getInput().toUpperCase();
                                break;

                            case 19:
                                state = 30;
                                // Manual entry is stricter than the automatic sources above, which
                                // accept any value starting with R or C whatever its length.
                                if ((_stmp.startsWith("R") || _stmp.startsWith("C")) && _stmp.length() >= 8) {
                                    state = 21;
                                }
                                else {
                                    state = 29;
                                }
                                break;

                            case 21:
                                state = 22;
                                // Only the letter O is replaced with the digit zero, and only
                                // after the prefix check, so an entry that starts with O is still
                                // rejected.
                                this._stmp = _stmp.replace("O", "0");
                                break;

                            case 22:
                                state = 27;
                                // After the check above (at least 8 characters), 8 or 9 characters
                                // get "00" appended, 10 or 11 are kept, and longer input is cut to
                                // its first 11. For example "r123456o7" becomes "R12345607" and
                                // then "R1234560700". A 13-character entry keeps only its first
                                // 11.
                                if (_stmp.length() < 10) {
                                    state = 24;
                                }
                                else if (_stmp.length() > 11) {
                                    state = 26;
                                }
                                break;

                            case 24:
                                state = 27;
                                _stmp = _stmp + "00";
                                break;

                            case 26:
                                state = 27;
                                _stmp = _stmp.substring(0, 11);
                                break;

                            case 27:
                                state = 30;
                                statemanager.setValue(mostCurrent.activityBA, _ksam_sn, _stmp);
                                Common.ReturnFromResumableSub(this, _stmp);
                                return;

                            case 29:
                                state = 30;
                                Common.ToastMessageShow(_translator.GetText("Invalid Samsung serial number. Please check again."),
                                        Common.True);
                                Common.ReturnFromResumableSub(this, "");
                                return;

                            case 30:
                                state = 61;
                                break;

                            case 32:
                                // open the system status screen, trying several known entries
                                state = 33;
                                this._xint = new IntentWrapper();
                                break;

                            case 33:
                                state = 58;
                                // catchState must be set before state 35 runs, so that a failing
                                // StartActivity lands in 37 instead of propagating.
                                this.catchState = 37;
                                state = 35;
                                break;

                            case 35:
                                state = 58;
                                this.catchState = 37;
                                _xint.Initialize("android.intent.action.MAIN", "");
                                _xint.SetComponent("com.android.settings/.Settings$StatusActivity");
                                Common.StartActivity(processBA, _xint.getObject());
                                break;

                            case 37:
                                state = 38;
                                this.catchState = 0;
                                break;

                            case 38:
                                state = 57;
                                // Only an ActivityNotFound message moves on to the next screen.
                                // Any other exception ends the attempt and returns "" with no
                                // message.
                                if (Common.LastException(mostCurrent.activityBA).getMessage().contains("ActivityNotFound")) {
                                    state = 40;
                                }
                                break;

                            case 40:
                                state = 41;
                                break;

                            case 41:
                                state = 56;
                                this.catchState = 45;
                                state = 43;
                                break;

                            case 43:
                                state = 56;
                                this.catchState = 45;
                                _xint.Initialize("android.intent.action.MAIN", "");
                                _xint.SetComponent("com.android.settings/.deviceinfo.Status");
                                Common.StartActivity(processBA, _xint.getObject());
                                break;

                            case 45:
                                state = 46;
                                this.catchState = 0;
                                break;

                            case 46:
                                state = 55;
                                if (Common.LastException(mostCurrent.activityBA).getMessage().contains("ActivityNotFound")) {
                                    state = 48;
                                }
                                break;

                            case 48:
                                state = 49;
                                break;

                            case 49:
                                state = 54;
                                this.catchState = 53;
                                state = 51;
                                break;

                            case 51:
                                state = 54;
                                this.catchState = 53;
                                _xint.Initialize("android.settings.DEVICE_INFO_SETTINGS", "");
                                Common.StartActivity(processBA, _xint.getObject());
                                break;

                            case 53:
                                state = 54;
                                this.catchState = 0;
                                // The last fallback shows whatever failure it got as a toast.
                                Common.ToastMessageShow(Common.LastException(mostCurrent.activityBA).getMessage(),
                                        Common.True);
                                break;

                            case 54:
                                state = 55;
                                this.catchState = 0;
                                break;

                            case 55:
                                state = 56;
                                break;

                            case 56:
                                state = 57;
                                this.catchState = 0;
                                break;

                            case 57:
                                state = 58;
                                break;

                            case 58:
                                state = 61;
                                this.catchState = 0;
                                // Opening the status screen never yields a serial number. The
                                // caller gets "" and this routine does not show the dialog again.
                                Common.ReturnFromResumableSub(this, "");
                                return;

                            case 60:
                                state = 61;
                                Common.ReturnFromResumableSub(this, "");
                                return;

                            case 61:
                                state = 62;
                                break;

                            case 62:
                                state = 63;
                                break;

                            case 63:
                                state = 64;
                                break;

                            case 64:
                                state = -1;
                                break;

                            default:
                                break;
                        }
                    }
                } catch (Exception e) {
                    // With catchState at 0 the exception is rethrown. Otherwise it is stored in
                    // processBA, and execution goes on at that handler state, which reads it back
                    // through LastException.
                    if (catchState == 0)
                        throw e;
                    else {
                        state = catchState;
                        processBA.setLastException(e);
                    }
                }
            }
        }
    }

    /**
     * Looks up the vendor for _smac locally first. It falls back to an HTTP request against
     * vendorLookupBase only when _macvendorlookup returns "".
     */
    public static class ResumableSub_WifiVendorFromTotal extends BA.ResumableSub {
        public ResumableSub_WifiVendorFromTotal(org.fennofen.phoneinfo.plus.main parent,String _smac) {
            this.parent = parent;
            this._smac = _smac;
        }
        org.fennofen.phoneinfo.plus.main parent;
        String _smac;
        String _svendor = "";

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        this._svendor = "";
                        Common.ProgressDialogShow(mostCurrent.activityBA, _translator.GetText("Please wait..."));
                        // short pause so the progress dialog can be drawn
                        Common.Sleep(mostCurrent.activityBA, this, 5);
                        state = 7;
                        return;
                    case 7:
                        state = 1;
                        this._svendor = _macvendorlookup(_smac);
                        Common.Sleep(mostCurrent.activityBA, this, 5);
                        state = 8;
                        return;
                    case 8:
                        state = 1;
                        break;

                    case 1:
                        state = 6;
                        if (_svendor.equals("")) {
                            state = 3;
                        }
                        else {
                            state = 5;
                        }
                        break;

                    case 3:
                        state = 6;
                        _getonlineinformation(_smac, vendorLookupBase, "OL1");
                        break;

                    case 5:
                        state = 6;
                        _showwifichip(_svendor);
                        break;

                    case 6:
                        state = -1;
                        // The progress dialog is hidden here on both branches, right after the
                        // request is started or the chip is shown.
                        Common.ProgressDialogHide();
                        break;

                    default:
                        break;
                }
            }
        }
    }
/**
 * Runs as a state machine so the dialog can be awaited: every local lives in a field because
 * resume() is re-entered after each wait, and state picks the step to continue from.
 */
public static class ResumableSub_ShowRationale extends BA.ResumableSub {

	public ResumableSub_ShowRationale(org.fennofen.phoneinfo.plus.main parent,String _spermission,boolean _bshouldshow,boolean _bforceopenpermission) {
		this.parent = parent;
		this._spermission = _spermission;
		this._bshouldshow = _bshouldshow;
		this._bforceopenpermission = _bforceopenpermission;
	}
	org.fennofen.phoneinfo.plus.main parent;
	String _spermission;
	boolean _bshouldshow;
	boolean _bforceopenpermission;
	String _smsg1 = "";
	String _smsg2 = "";
	int _result = 0;
	anywheresoftware.b4a.agraham.reflection.Reflection _xrf = null;
	anywheresoftware.b4a.objects.IntentWrapper _xin = null;

	@Override
	public void resume(BA ba, Object[] result) throws Exception {

    // Each case sets the next state and breaks back into this loop; state -1 ends the sub.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
_smsg1 = "";
_smsg2 = "";
 if (true) break;

case 1:
//select
this.state = 10;
// Gives the index of the matching permission string; any other permission goes to the default case
// and leaves _smsg1 empty, so only the second message is shown.
switch (BA.switchObjectToInt(_spermission,"android.permission.READ_PHONE_STATE","android.permission.CAMERA","android.permission.WRITE_EXTERNAL_STORAGE")) {
case 0:
this.state = 3;
break;
case 1:
this.state = 5;
break;
case 2:
this.state = 7;
break;
default:
this.state = 9;
break;
}
if (true) break;

case 3:
//C
this.state = 10;
_smsg1 = parent.mostCurrent._translator.GetText("The READ_PHONE_STATE permission is required to read an IMEI as well as a serial number (on Android 8.0+).");
 if (true) break;

case 5:
//C
this.state = 10;
_smsg1 = parent.mostCurrent._translator.GetText("The CAMERA permission is required to read camera resolution.");
 if (true) break;

case 7:
//C
this.state = 10;
_smsg1 = parent.mostCurrent._translator.GetText("The WRITE_EXTERNAL_STORAGE permission is required to export the info to the sdcard. Otherwise the info will be exported to the app's internal folder.");
 if (true) break;

case 9:
//C
this.state = 10;
;
 if (true) break;

case 10:
//if
this.state = 15;
if (_bshouldshow) { 
this.state = 12;
}else {
this.state = 14;
}if (true) break;

case 12:
//C
this.state = 15;
_smsg2 = parent.mostCurrent._translator.GetText("You should allow it for the app to work as expected.");
 if (true) break;

case 14:
//C
this.state = 15;
_smsg2 = parent.mostCurrent._translator.GetText("You may want to enable it by opening the App Permissions setting.");
 if (true) break;

case 15:
//if
this.state = 40;
// When forced, the dialog appears whatever _bshouldshow is; otherwise it appears only when
// _bshouldshow is true and the sub ends silently when it is false.
if (_bforceopenpermission) { 
this.state = 17;
}else {
this.state = 29;
}if (true) break;

case 17:
//C
this.state = 18;
// The empty third button text leaves that button out, and the false final argument keeps the
// dialog from being dismissed without pressing a button.
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence(_smsg1+"\n\n"+_smsg2),BA.ObjectToCharSequence(parent.mostCurrent._translator.GetText("Permission Denied")),parent.mostCurrent._translator.GetText("OK"),parent.mostCurrent._translator.GetText("Cancel"),"",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(anywheresoftware.b4a.keywords.Common.Null)),processBA,false);
// Returns here and resumes at state 41 when msgbox_result fires; result[0] then holds the dialog
// response.
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 41;
return;
case 41:
//C
this.state = 18;
_result = (Integer) result[0];
;
 if (true) break;

case 18:
//if
this.state = 27;
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 20;
}if (true) break;

case 20:
//C
this.state = 21;
;
 if (true) break;

case 21:
//if
this.state = 26;
// When _bshouldshow is false the dialog offers the settings screen instead of asking for the
// permission again.
if (_bshouldshow) { 
this.state = 23;
}else {
this.state = 25;
}if (true) break;

case 23:
//C
this.state = 26;
parent.mostCurrent.permissions.CheckAndRequest(processBA, _spermission);
 if (true) break;

case 25:
//C
this.state = 26;
_xrf = new anywheresoftware.b4a.agraham.reflection.Reflection();
_xin = new anywheresoftware.b4a.objects.IntentWrapper();
// The settings screen expects a "package:<name>" URI; the name is read from BA.packageName by
// reflection.
_xin.Initialize("android.settings.APPLICATION_DETAILS_SETTINGS","package:"+BA.ObjectToString(_xrf.GetStaticField("anywheresoftware.b4a.BA", "packageName")));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA, _xin.getObject());
 if (true) break;

case 26:
//C
this.state = 27;
;
 if (true) break;

case 27:
//C
this.state = 40;
;
 if (true) break;

case 29:
//C
this.state = 30;
;
 if (true) break;

case 30:
//if
this.state = 39;
if (_bshouldshow) { 
this.state = 32;
}if (true) break;

case 32:
//C
this.state = 33;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence(_smsg1+"\n\n"+_smsg2),BA.ObjectToCharSequence(parent.mostCurrent._translator.GetText("Permission Denied")),parent.mostCurrent._translator.GetText("OK"),parent.mostCurrent._translator.GetText("Cancel"),"",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(anywheresoftware.b4a.keywords.Common.Null)),processBA,false);
// Same wait as the forced path, resuming at state 42.
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 42;
return;
case 42:
//C
this.state = 33;
_result = (Integer) result[0];
;
 if (true) break;

case 33:
//if
this.state = 38;
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 35;
}if (true) break;

case 35:
//C
this.state = 38;
parent.mostCurrent.permissions.CheckAndRequest(processBA, _spermission);
 if (true) break;

case 38:
//C
this.state = 39;
;
 if (true) break;

case 39:
//C
this.state = 40;
;
 if (true) break;

case 40:
//C
this.state = -1;
;
 if (true) break;
            }
        }
    }

}

    /**
     * Runs the refurbishment check
 as a resumable sub. Every working value is a field, not a
     * local, because resume returns at each Sleep or WaitFor and is called again later. Locals
     * would be lost between those calls. The three flags _bfake, _bhard and _bsoft each add one
     * verdict line. The _swarn fields each hold at most one warning line, and each is printed only
     * when it is not empty.
     */
    public static class ResumableSub_RefurCheck extends BA.ResumableSub {
		public ResumableSub_RefurCheck(org.fennofen.phoneinfo.plus.main parent) {
			this.parent = parent;
		}
        String _stemp = "";
        String _sbuff = "";
        String[] _spart = null;
        String _smsg = "";
        String _swarn1 = "";
        String _swarn2 = "";
        String _swarn3 = "";
        String _swarn4 = "";
        String _swarn5 = "";
        String _swarn6 = "";
        String _swarn7 = "";
        String _swarn8 = "";
        String _swarn9 = "";
        String _swarna = "";
        String _swarnb = "";
        String _swarnc = "";
        String _swarnd = "";
        String _swarne = "";
        String _swarnf = "";
        String _swarng = "";
        String _snote = "";
        boolean _bfake = false;
        boolean _bhard = false;
        boolean _bsoft = false;
        String _serno = "";
        String _smfgd = "";
        String[] _sitem = null;
        int _imonth1 = 0;
        int _imonth2 = 0;
        int _iyear1 = 0;
        int _iyear2 = 0;
        String _sknox = "";
        String _shis0 = "";
        String _shis1 = "";
        String _shis2 = "";
        String _shis3 = "";
        String _susage = "";
        main parent;

        // steps of the check; each Sleep/WaitFor returns and resumes at the next state
        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            // The loop runs state after state until a case returns. Each "if (true) break" leaves
            // only the switch, not the loop, so the next pass runs whatever state was just set. A
            // bare return leaves the loop either to wait for a Sleep or WaitFor, or for good once
            // state is -1.
            while (true) {
                switch (state) {
                    case -1:
                        // Terminal state. Any later resume call returns at once.
                        return;

                    case 0:
                        this.state = 1;
                        _stemp = "";
                        _sbuff = "";
                        // A zero-length array. The fill has nothing to set and only keeps _spart
                        // non-null until the split in state 24.
                        _spart = new String[(int) (0)];
                        Arrays.fill(_spart, "");
                        _smsg = "";
                        _swarn1 = "";
                        _swarn2 = "";
                        _swarn3 = "";
                        _swarn4 = "";
                        _swarn5 = "";
                        _swarn6 = "";
                        _swarn7 = "";
                        _swarn8 = "";
                        _swarn9 = "";
                        _swarna = "";
                        _swarnb = "";
                        _swarnc = "";
                        _swarnd = "";
                        _swarne = "";
                        _swarnf = "";
                        _swarng = "";
                        _snote = "";
                        _bfake = false;
                        _bhard = false;
                        _bsoft = false;
                        // On the Samsung path, _stemp and _sbuff are reused as scratch for every
                        // later property. The manufacturer and model in them are only kept on the
                        // non-Samsung path.
                        _stemp = _getproperty("ro.product.manufacturer");
                        _sbuff = _getproperty("ro.product.model");
                        if (true) break;

                    case 1:
                        this.state = 421;
                        // The manufacturer is compared case-sensitively against lowercase
                        // "samsung". Any other value goes to the "Samsung only" message in state
                        // 420, which never shows the progress dialog.
                        if ((_stemp.equals("samsung"))) { 
                            this.state = 3;
                        }
                        else {
                            this.state = 420;
                        }
                        if (true) break;

                    case 3:
                        this.state = 4;
                        Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence(_translator.GetText("Checking, please wait...")),Common.False);
                        // Returns here. The sub resumes at state 422 after the delay.
                        Common.Sleep(mostCurrent.activityBA,this,2000);
                        this.state = 422;
                        return;
                    case 422:
                        this.state = 4;
                        _stemp = _getproperty("ril.rfcal_date");
                        _stemp = _formatdate(_stemp);
                        if (true) break;

                    case 4:
                        this.state = 48;
                        if ((_stemp.equals(""))) { 
                            this.state = 6;
                        }
                        else if ((_stemp.toUpperCase().equals("UNKNOWN")) || (_stemp.toUpperCase().equals("NONE"))) { 
                            this.state = 12;
                        }
                        else {
                            this.state = 18;
                        }
                        if (true) break;

                    case 6:
                        this.state = 7;
                        if (true) break;

                    case 7:
                        this.state = 10;
                        if (Common.Not(_iswifionly())) { 
                            this.state = 9;
                        }
                        if (true) break;

                    case 9:
                        this.state = 10;
                        _bfake = true;
                        _swarn1 = _translator.GetText("WARNING: Your phone does not have Manufacturing Date information.");
                        if (true) break;

                    case 10:
                        this.state = 48;
                        if (true) break;

                    case 12:
                        this.state = 13;
                        if (true) break;

                    case 13:
                        this.state = 16;
                        if (Common.Not(_iswifionly())) { 
                            this.state = 15;
                        }
                        if (true) break;

                    case 15:
                        this.state = 16;
                        _bhard = true;
                        _swarn1 = _translator.GetText("WARNING: Your phone does not have Manufacturing Date information.");
                        if (true) break;

                    case 16:
                        this.state = 48;
                        if (true) break;

                    case 18:
                        this.state = 19;
                        Common.WaitFor("complete",processBA,this,_sumserialnbr());
                        this.state = 423;
                        return;
                    case 423:
                        this.state = 19;
                        // The cast assumes the event's first argument is a String. Any other type
                        // throws ClassCastException here.
                        this._serno = (String) result[0];
                        if (true) break;

                    case 19:
                        this.state = 22;
                        // An empty serial or the eleven-zero value only adds a note. The
                        // eleven-zero value still goes through state 22, but state 31 and the
                        // format check in state 68 let it pass.
                        if ((_serno.equals("00000000000")) || (_serno.equals(""))) { 
                            this.state = 21;
                        }
                        if (true) break;

                    case 21:
                        this.state = 22;
                        // _snote is printed after all warnings, in state 412, not where it is set.
                        _snote = _translator.GetText("NOTE: Serial Number checking was skipped.") + "\n\n";
                        if (true) break;

                    case 22:
                        this.state = 47;
                        // Date comparison needs both a dotted date and a non-empty serial.
                        // Otherwise it is skipped without a warning.
                        if ((_stemp.contains(".")) && (_serno.equals("") == false)) { 
                            this.state = 24;
                        }
                        if (true) break;

                    case 24:
                        this.state = 25;
                        _spart = Regex.Split("\\.",_stemp);
                        if (true) break;

                    case 25:
                        this.state = 30;
                        if (_spart[(int) (1)].length()==1) { 
                            this.state = 27;
                        }
                        if (true) break;

                    case 27:
                        this.state = 30;
                        // Pads a one-digit middle field, so "2014.3.15" becomes "2014.03.15". The
                        // prefix test in state 31 then compares a two-digit field.
                        _spart[(int) (1)] = "0" + _spart[(int) (1)];
                        if (true) break;

                    case 30:
                        this.state = 31;
                        // Rebuilds _stemp from only the first three split parts. Any fourth part
                        // is dropped before the prefix comparison.
                        _stemp = _spart[(int) (0)]+"."+_spart[(int) (1)]+"."+_spart[(int) (2)];
                        _smfgd = "";
                        // Resets _sitem to an empty array. It is filled only in state 36, when
                        // _smfgd contains a dot.
                        _sitem = new String[(int) (0)];
                        Arrays.fill(_sitem, "");
                        _smfgd = parseManufactureDate(_serno);
                        if (true) break;

                    case 31:
                        this.state = 46;
                        // The dates match when the padded date starts with _smfgd plus a dot. For
                        // example, "2014.03.15" matches "2014.03". The eleven-zero serial is
                        // exempted by the second test.
                        if (!_stemp.startsWith(_smfgd + ".") && !_serno.equals("00000000000")) { 
                            this.state = 33;
                        }
                        if (true) break;

                    case 33:
                        this.state = 34;
                        if (true) break;

                    case 34:
                        this.state = 45;
                        if (_smfgd.contains(".")) { 
                            this.state = 36;
                        }
                        else {
                            // A result from parseManufactureDate with no dot cannot be compared
                            // field by field, so it is treated as a mismatch and sets _bhard.
                            this.state = 44;
                        }
                        if (true) break;

                    case 36:
                        this.state = 37;
                        _sitem = Regex.Split("\\.",_smfgd);
                        _imonth1 = 0;
                        _imonth2 = 0;
                        _iyear1 = 0;
                        _iyear2 = 0;
                        // Year and month come from the first two fields of each dotted string.
                        // _spart is the device date; _sitem is what parseManufactureDate returned.
                        _iyear1 = (int) Double.parseDouble(_spart[(int) (0)]);
                        _iyear2 = (int) Double.parseDouble(_sitem[(int) (0)]);
                        _imonth1 = (int) Double.parseDouble(_spart[(int) (1)]);
                        _imonth2 = (int) Double.parseDouble(_sitem[(int) (1)]);
                        if (true) break;

                    case 37:
                        this.state = 42;
                        // A one-month gap counts as a note instead of a hard warning. That holds
                        // when the years are equal and the months differ by 1, or when the later
                        // year's month is 1 and the earlier year's month is 12. Example: 2014
                        // month 1 against 2013 month 12 gives a note. 2014 month 3 against 2014
                        // month 5, or 2014 month 12 against 2013 month 1, sets _bhard.
                        if ((Common.Abs(_imonth1 - _imonth2)==1 && _iyear1 == _iyear2) || ((_iyear1 - _iyear2==1 && _imonth1 == 1 && _imonth2 == 12) || (_iyear2 - _iyear1==1 && _imonth1 == 12 && _imonth2 == 1))) { 
                            this.state = 39;
                        }
                        else {
                            this.state = 41;
                        }
                        if (true) break;

                    case 39:
                        this.state = 42;
                        // A near-miss date adds to _snote instead of setting a flag, so it does
                        // not change the verdict.
                        _snote = _snote+_translator.GetText("NOTE: Manufacturing Date does not match with the Serial Number.")+"\n\n";
                        if (true) break;

                    case 41:
                        this.state = 42;
                        _bhard = true;
                        _swarn1 = _translator.GetText("WARNING: Manufacturing Date does not match with the Serial Number.");
                        if (true) break;

                    case 42:
                        this.state = 45;
                        if (true) break;

                    case 44:
                        this.state = 45;
                        _bhard = true;
                        _swarn1 = _translator.GetText("WARNING: Manufacturing Date does not match with the Serial Number.");
                        if (true) break;

                    case 45:
                        this.state = 46;
                        if (true) break;

                    case 46:
                        this.state = 47;
                        if (true) break;

                    case 47:
                        this.state = 48;
                        if (true) break;

                    case 48:
                        this.state = 49;
                        // _joinsysprops gives "" only when both properties are empty. The same
                        // empty-only test is used for the PDA version in state 106.
                        _stemp = _joinsysprops("ril.sales_code","ro.csc.sales_code");
                        if (true) break;

                    case 49:
                        this.state = 52;
                        if (_stemp.equals("")) { 
                            this.state = 51;
                        }
                        if (true) break;

                    case 51:
                        this.state = 52;
                        _bsoft = true;
                        _swarn2 = _translator.GetText("WARNING: Your phone does not have active CSC code.");
                        if (true) break;

                    case 52:
                        this.state = 53;
                        _stemp = _getproperty("ril.product_code");
                        if (true) break;

                    case 53:
                        this.state = 56;
                        // Warns when the product code does not end with the current ril.sales_code
                        // value. The values "Not Active" and empty are exempt. State 114 may set
                        // the same _swarn9 text again, so it is printed once.
                        if (!_stemp.endsWith(_getproperty("ril.sales_code")) && !_stemp.equals("Not Active") && !_stemp.equals("")) { 
                            this.state = 55;
                        }
                        if (true) break;

                    case 55:
                        this.state = 56;
                        _bsoft = true;
                        _swarn9 = _translator.GetText("WARNING: Invalid Product Code.");
                        if (true) break;

                    case 56:
                        this.state = 57;
                        _stemp = _getproperty("ro.csc.country_code");
                        _sbuff = _getproperty("ro.csc.countryiso_code");
                        if (true) break;

                    case 57:
                        this.state = 60;
                        // Warns only when both country values are empty. Either one alone is
                        // enough to pass.
                        if (_stemp.equals("") && _sbuff.equals("")) { 
                            this.state = 59;
                        }
                        if (true) break;

                    case 59:
                        this.state = 60;
                        _bsoft = true;
                        _swarna = _translator.GetText("WARNING: Your phone does not have CSC country.");
                        if (true) break;

                    case 60:
                        this.state = 61;
// permission check READ_PHONE_STATE
                        _stemp = _getandroidserial(mostCurrent.permissions.Check("android.permission.READ_PHONE_STATE"),false,false);
                        if (true) break;

                    case 61:
                        this.state = 64;
                        // Sets _bfake when the value equals the literal compared here. Any other
                        // value, including empty, passes.
                        if (_stemp.equals("0123456789ABCDEF")) { 
                            this.state = 63;
                        }
                        if (true) break;

                    case 63:
                        this.state = 64;
                        _bfake = true;
                        _swarnb = _translator.GetText("WARNING: Invalid Android serial number.");
                        if (true) break;

                    case 64:
                        this.state = 65;
                        _stemp = _serno;
                        if (true) break;

                    case 65:
                        this.state = 72;
                        // Format check runs only when a serial was entered. An empty serial adds
                        // no Samsung-serial warning.
                        if (_stemp.equals("") == false) { 
                            this.state = 67;
                        }
                        if (true) break;

                    case 67:
                        this.state = 68;
                        if (true) break;

                    case 68:
                        this.state = 71;
                        // A non-empty serial must be 10 or 11 characters long. Apart from the
                        // eleven-zero value, it must also start with "R" or "C". Example:
                        // "R123456789" passes and "X123456789" sets _bfake.
                        if ((_stemp.length() != 10 && _stemp.length() != 11) || (!_stemp.equals("00000000000") && Common.Not(_stemp.startsWith("R") || _stemp.startsWith("C")))) { 
                            this.state = 70;
                        }
                        if (true) break;

                    case 70:
                        this.state = 71;
                        _bfake = true;
                        _swarnc = _translator.GetText("WARNING: Invalid Samsung serial number.");
                        if (true) break;

                    case 71:
                        this.state = 72;
                        if (true) break;

                    case 72:
                        this.state = 73;
                        _stemp = _joinsysprops("ro.boot.bootloader","ro.bootloader");
                        if (true) break;

                    case 73:
                        this.state = 76;
                        // Empty, "UNKNOWN" and "NONE" are all treated as missing, compared without
                        // regard to case. The same rule is used for baseband, CSC version and
                        // hardware revision.
                        if ((_stemp.equals("")) || (_stemp.toUpperCase().equals("UNKNOWN")) || (_stemp.toUpperCase().equals("NONE"))) { 
                            this.state = 75;
                        }
                        if (true) break;

                    case 75:
                        this.state = 76;
                        _bsoft = true;
                        _swarn5 = _translator.GetText("WARNING: Your phone does not have Bootloader version.");
                        if (true) break;

                    case 76:
                        this.state = 77;
                        _stemp = _joinsysprops("ril.sw_ver","gsm.version.baseband");
                        if (true) break;

                    case 77:
                        this.state = 84;
                        if ((_stemp.equals("")) || (_stemp.toUpperCase().equals("UNKNOWN")) || (_stemp.toUpperCase().equals("NONE"))) { 
                            this.state = 79;
                        }
                        if (true) break;

                    case 79:
                        this.state = 80;
                        if (true) break;

                    case 80:
                        this.state = 83;
                        // Missing baseband is ignored on Wi-Fi-only devices. The same exemption
                        // applies to manufacturing date and hardware revision.
                        if (Common.Not(_iswifionly())) { 
                            this.state = 82;
                        }
                        if (true) break;

                    case 82:
                        this.state = 83;
                        _bsoft = true;
                        _swarn6 = _translator.GetText("WARNING: Your phone does not have Baseband version.");
                        if (true) break;

                    case 83:
                        this.state = 84;
                        if (true) break;

                    case 84:
                        this.state = 85;
                        _stemp = _getproperty("ril.official_cscver");
                        if (true) break;

                    case 85:
                        this.state = 88;
                        if ((_stemp.equals("")) || (_stemp.toUpperCase().equals("UNKNOWN")) || (_stemp.toUpperCase().equals("NONE"))) { 
                            this.state = 87;
                        }
                        if (true) break;

                    case 87:
                        this.state = 88;
                        _bsoft = true;
                        _swarn7 = _translator.GetText("WARNING: Your phone does not have CSC version.");
                        if (true) break;

                    case 88:
                        this.state = 97;
                        // The IMEI is read only when READ_PHONE_STATE is granted. Without it this
                        // step is skipped.
                        if (mostCurrent.permissions.Check("android.permission.READ_PHONE_STATE")) { 
                            this.state = 90;
                        }
                        if (true) break;

                    case 90:
                        this.state = 91;
                        _stemp = _getimei(0,true,false,false);
                        if (true) break;

                    case 91:
                        this.state = 96;
                        if (_stemp.length()==14) { 
                            this.state = 93;
                        }
                        else {
                            this.state = 95;
                        }
                        if (true) break;

                    case 93:
                        this.state = 96;
                        if (true) break;

                    case 95:
                        this.state = 96;
                        if (true) break;

                    case 96:
                        this.state = 97;
                        if (true) break;

                    case 97:
                        this.state = 98;
                        _stemp = _getproperty("ril.hw_ver");
                        if (true) break;

                    case 98:
                        this.state = 105;
                        if ((_stemp.equals("")) || (_stemp.toUpperCase().equals("UNKNOWN")) || (_stemp.toUpperCase().equals("NONE"))) { 
                            this.state = 100;
                        }
                        if (true) break;

                    case 100:
                        this.state = 101;
                        if (true) break;

                    case 101:
                        this.state = 104;
                        if (Common.Not(_iswifionly())) { 
                            this.state = 103;
                        }
                        if (true) break;

                    case 103:
                        this.state = 104;
                        _bhard = true;
                        // Missing hardware revision counts as _bhard, not _bsoft, so it adds the
                        // "refurbished" verdict line.
                        _swarn3 = _translator.GetText("WARNING: Your phone does not have Hardware Revision information.");
                        if (true) break;

                    case 104:
                        this.state = 105;
                        if (true) break;

                    case 105:
                        this.state = 106;
                        _stemp = _joinsysprops("ro.build.PDA","ro.build.hidden_ver");
                        if (true) break;

                    case 106:
                        this.state = 109;
                        if (_stemp.equals("")) { 
                            this.state = 108;
                        }
                        if (true) break;

                    case 108:
                        this.state = 109;
                        _bsoft = true;
                        _swarnd = _translator.GetText("WARNING: Your phone does not have PDA version.");
                        if (true) break;

                    case 109:
                        this.state = 246;
                        // _sbuff last held the CSC country; the Note 3 checks go by the model
                        _sbuff = _getproperty("ro.product.model");
                        if ((_sbuff.equals("SAMSUNG-SM-N900A")) || (_sbuff.startsWith("SM-N900")) || (_sbuff.equals("SCL22")) || (_sbuff.equals("SC-01F"))) { 
                            this.state = 111;
                        }
                        if (true) break;

                    case 111:
                        this.state = 112;
                        _stemp = _getproperty("ril.product_code");
                        if (true) break;

                    case 112:
                        this.state = 115;
                        // Inside this branch a product code starting with "SM-N900" or "SM2N900",
                        // or equal to "Not Active", is accepted. An empty code sets the warning
                        // here, unlike state 53.
                        if (!_stemp.startsWith("SM-N900") && !_stemp.startsWith("SM2N900") && !_stemp.equals("Not Active")) { 
                            this.state = 114;
                        }
                        if (true) break;

                    case 114:
                        this.state = 115;
                        _bsoft = true;
                        _swarn9 = _translator.GetText("WARNING: Invalid Product Code.");
                        if (true) break;

                    case 115:
                        this.state = 116;
                        _stemp = _joinsysprops("ro.hardware","ro.boot.hardware");
                        if (true) break;

                    case 116:
                        this.state = 119;
                        // Inside this branch only "qcom" and "universal5420" are accepted for
                        // hardware. Anything else, including empty, sets _bfake.
                        if (!_stemp.equals("qcom") && !_stemp.equals("universal5420")) { 
                            this.state = 118;
                        }
                        if (true) break;

                    case 118:
                        this.state = 119;
                        _bfake = true;
                        _swarne = _translator.GetText("WARNING: Invalid Hardware information.");
                        if (true) break;

                    case 119:
                        this.state = 120;
                        _stemp = _getproperty("ril.modem.board");
                        if (true) break;

                    case 120:
                        this.state = 123;
                        // Inside this branch only "MSM8974" and "XMM6360" are accepted for the
                        // modem board. Anything else, including empty, sets _bfake.
                        if (!_stemp.equals("MSM8974") && !_stemp.equals("XMM6360")) { 
                            this.state = 122;
                        }
                        if (true) break;

                    case 122:
                        this.state = 123;
                        _bfake = true;
                        _swarnf = _translator.GetText("WARNING: Invalid Modem Board information.");
                        if (true) break;

                    case 123:
                        this.state = 124;
                        _stemp = _getproperty("ro.product.name")+"|"+_getproperty("ro.product.device");
                        if (true) break;

                    case 124:
                        this.state = 183;
                        // BA.switchObjectToInt returns the position of the first option equal to
                        // _stemp, and no match goes to default. The case numbers below are
                        // positions in this list. Adding, removing or reordering an entry means
                        // renumbering the cases to match.
                        switch (BA.switchObjectToInt(_stemp,"SCL22|SCL22","SC-01F|SC-01F","h3gduoszn|hlte","h3gzc|hlte","h3gzm|hlte","hltezm|hlte","hltektt|hltektt","hltelgt|hltelgt","hlteskt|hlteskt","hltesktx|hlteskt","hltespr|hltespr","hltetmo|hltetmo","hlteub|hltecan","hlteuc|hlteatt","hlteusc|hlteusc","hltevj|hlte","hltevl|hltecan","hltexx|hlte","hltexxx|hlte","hltezh|hlte","hltezt|hlte","hltevzw|hltevzw","ha3gxx|ha3g","ha3gzs|ha3g","ha3gub|ha3g","ha3gjv|ha3g","h3gduosctc|hlte","htdltedi|htdlte")) {
                            case 0: {
                                this.state = 126;
                                break;
                            }
                            case 1: {
                                this.state = 128;
                                break;
                            }
                            case 2: {
                                this.state = 130;
                                break;
                            }
                            case 3: {
                                this.state = 132;
                                break;
                            }
                            case 4: {
                                this.state = 134;
                                break;
                            }
                            case 5: {
                                this.state = 136;
                                break;
                            }
                            case 6: {
                                this.state = 138;
                                break;
                            }
                            case 7: {
                                this.state = 140;
                                break;
                            }
                            case 8: {
                                this.state = 142;
                                break;
                            }
                            case 9: {
                                this.state = 144;
                                break;
                            }
                            case 10: {
                                this.state = 146;
                                break;
                            }
                            case 11: {
                                this.state = 148;
                                break;
                            }
                            case 12: {
                                this.state = 150;
                                break;
                            }
                            case 13: {
                                this.state = 152;
                                break;
                            }
                            case 14: {
                                this.state = 154;
                                break;
                            }
                            case 15: {
                                this.state = 156;
                                break;
                            }
                            case 16: {
                                this.state = 158;
                                break;
                            }
                            case 17: {
                                this.state = 160;
                                break;
                            }
                            case 18: {
                                this.state = 162;
                                break;
                            }
                            case 19: {
                                this.state = 164;
                                break;
                            }
                            case 20: {
                                this.state = 166;
                                break;
                            }
                            case 21: {
                                this.state = 168;
                                break;
                            }
                            case 22: {
                                this.state = 170;
                                break;
                            }
                            case 23: {
                                this.state = 172;
                                break;
                            }
                            case 24: {
                                this.state = 174;
                                break;
                            }
                            case 25: {
                                this.state = 176;
                                break;
                            }
                            case 26: {
                                this.state = 178;
                                break;
                            }
                            case 27: {
                                this.state = 180;
                                break;
                            }
                            default: {
                                this.state = 182;
                                break;
                            }
                        }
                        if (true) break;

                    case 126:
                        this.state = 183;
                        if (true) break;

                    case 128:
                        this.state = 183;
                        if (true) break;

                    case 130:
                        this.state = 183;
                        if (true) break;

                    case 132:
                        this.state = 183;
                        if (true) break;

                    case 134:
                        this.state = 183;
                        if (true) break;

                    case 136:
                        this.state = 183;
                        if (true) break;

                    case 138:
                        this.state = 183;
                        if (true) break;

                    case 140:
                        this.state = 183;
                        if (true) break;

                    case 142:
                        this.state = 183;
                        if (true) break;

                    case 144:
                        this.state = 183;
                        if (true) break;

                    case 146:
                        this.state = 183;
                        if (true) break;

                    case 148:
                        this.state = 183;
                        if (true) break;

                    case 150:
                        this.state = 183;
                        if (true) break;

                    case 152:
                        this.state = 183;
                        if (true) break;

                    case 154:
                        this.state = 183;
                        if (true) break;

                    case 156:
                        this.state = 183;
                        if (true) break;

                    case 158:
                        this.state = 183;
                        if (true) break;

                    case 160:
                        this.state = 183;
                        if (true) break;

                    case 162:
                        this.state = 183;
                        if (true) break;

                    case 164:
                        this.state = 183;
                        if (true) break;

                    case 166:
                        this.state = 183;
                        if (true) break;

                    case 168:
                        this.state = 183;
                        if (true) break;

                    case 170:
                        this.state = 183;
                        if (true) break;

                    case 172:
                        this.state = 183;
                        if (true) break;

                    case 174:
                        this.state = 183;
                        if (true) break;

                    case 176:
                        this.state = 183;
                        if (true) break;

                    case 178:
                        this.state = 183;
                        if (true) break;

                    case 180:
                        this.state = 183;
                        if (true) break;

                    case 182:
                        this.state = 183;
                        _bsoft = true;
                        _swarng = _translator.GetText("WARNING: Invalid Product Name or Device Type.");
                        if (true) break;

                    case 183:
                        this.state = 184;
                        _stemp = _getproperty("ro.product.name")+"|"+_getproperty("ro.product.device")+"|"+_getproperty("ro.product.model");
                        if (true) break;

                    case 184:
                        this.state = 245;
                        // The same device table as state 124, with the model appended as
                        // "name|device|model". It has 29 entries, one more than the first list,
                        // because "hlteuc|hlteatt" appears with two model strings. The case
                        // numbers therefore run to 28, and the two switches do not line up by
                        // index.
                        switch (BA.switchObjectToInt(_stemp,"SCL22|SCL22|SCL22","SC-01F|SC-01F|SC-01F","h3gduoszn|hlte|SM-N9002","h3gzc|hlte|SM-N9006","h3gzm|hlte|SM-N9008","hltezm|hlte|SM-N9008V","hltektt|hltektt|SM-N900K","hltelgt|hltelgt|SM-N900L","hlteskt|hlteskt|SM-N900S","hltesktx|hlteskt|SM-N900S","hltespr|hltespr|SM-N900P","hltetmo|hltetmo|SM-N900T","hlteub|hltecan|SM-N900W8","hlteuc|hlteatt|SM-N900A","hlteuc|hlteatt|SAMSUNG-SM-N900A","hlteusc|hlteusc|SM-N900R4","hltevj|hlte|SM-N9005","hltevl|hltecan|SM-N900W8","hltexx|hlte|SM-N9005","hltexxx|hlte|SM-N900X","hltezh|hlte|SM-N9005","hltezt|hlte|SM-N9005","hltevzw|hltevzw|SM-N900V","ha3gxx|ha3g|SM-N900","ha3gzs|ha3g|SM-N900","ha3gub|ha3g|SM-N900","ha3gjv|ha3g|SM-N9000Q","h3gduosctc|hlte|SM-N9009","htdltedi|htdlte|SM-N9007")) {
                            case 0: {
                                this.state = 186;
                                break;
                            }
                            case 1: {
                                this.state = 188;
                                break;
                            }
                            case 2: {
                                this.state = 190;
                                break;
                            }
                            case 3: {
                                this.state = 192;
                                break;
                            }
                            case 4: {
                                this.state = 194;
                                break;
                            }
                            case 5: {
                                this.state = 196;
                                break;
                            }
                            case 6: {
                                this.state = 198;
                                break;
                            }
                            case 7: {
                                this.state = 200;
                                break;
                            }
                            case 8: {
                                this.state = 202;
                                break;
                            }
                            case 9: {
                                this.state = 204;
                                break;
                            }
                            case 10: {
                                this.state = 206;
                                break;
                            }
                            case 11: {
                                this.state = 208;
                                break;
                            }
                            case 12: {
                                this.state = 210;
                                break;
                            }
                            case 13: {
                                this.state = 212;
                                break;
                            }
                            case 14: {
                                this.state = 214;
                                break;
                            }
                            case 15: {
                                this.state = 216;
                                break;
                            }
                            case 16: {
                                this.state = 218;
                                break;
                            }
                            case 17: {
                                this.state = 220;
                                break;
                            }
                            case 18: {
                                this.state = 222;
                                break;
                            }
                            case 19: {
                                this.state = 224;
                                break;
                            }
                            case 20: {
                                this.state = 226;
                                break;
                            }
                            case 21: {
                                this.state = 228;
                                break;
                            }
                            case 22: {
                                this.state = 230;
                                break;
                            }
                            case 23: {
                                this.state = 232;
                                break;
                            }
                            case 24: {
                                this.state = 234;
                                break;
                            }
                            case 25: {
                                this.state = 236;
                                break;
                            }
                            case 26: {
                                this.state = 238;
                                break;
                            }
                            case 27: {
                                this.state = 240;
                                break;
                            }
                            case 28: {
                                this.state = 242;
                                break;
                            }
                            default: {
                                this.state = 244;
                                break;
                            }
                        }
                        if (true) break;

                    case 186:
                        this.state = 245;
                        if (true) break;

                    case 188:
                        this.state = 245;
                        if (true) break;

                    case 190:
                        this.state = 245;
                        if (true) break;

                    case 192:
                        this.state = 245;
                        if (true) break;

                    case 194:
                        this.state = 245;
                        if (true) break;

                    case 196:
                        this.state = 245;
                        if (true) break;

                    case 198:
                        this.state = 245;
                        if (true) break;

                    case 200:
                        this.state = 245;
                        if (true) break;

                    case 202:
                        this.state = 245;
                        if (true) break;

                    case 204:
                        this.state = 245;
                        if (true) break;

                    case 206:
                        this.state = 245;
                        if (true) break;

                    case 208:
                        this.state = 245;
                        if (true) break;

                    case 210:
                        this.state = 245;
                        if (true) break;

                    case 212:
                        this.state = 245;
                        if (true) break;

                    case 214:
                        this.state = 245;
                        if (true) break;

                    case 216:
                        this.state = 245;
                        if (true) break;

                    case 218:
                        this.state = 245;
                        if (true) break;

                    case 220:
                        this.state = 245;
                        if (true) break;

                    case 222:
                        this.state = 245;
                        if (true) break;

                    case 224:
                        this.state = 245;
                        if (true) break;

                    case 226:
                        this.state = 245;
                        if (true) break;

                    case 228:
                        this.state = 245;
                        if (true) break;

                    case 230:
                        this.state = 245;
                        if (true) break;

                    case 232:
                        this.state = 245;
                        if (true) break;

                    case 234:
                        this.state = 245;
                        if (true) break;

                    case 236:
                        this.state = 245;
                        if (true) break;

                    case 238:
                        this.state = 245;
                        if (true) break;

                    case 240:
                        this.state = 245;
                        if (true) break;

                    case 242:
                        this.state = 245;
                        if (true) break;

                    case 244:
                        this.state = 245;
                        _bsoft = true;
                        _swarn4 = _translator.GetText("WARNING: The Product Name and Device Type does not match with the Model Name.");
                        if (true) break;

                    case 245:
                        this.state = 246;
                        if (true) break;

                    case 246:
                        this.state = 251;
                        // Each flag adds its own verdict line in a fixed order: not genuine, then
                        // refurbished, then modified firmware. More than one can appear.
                        if (_bfake) { 
                            this.state = 248;
                        }
                        if (true) break;

                    case 248:
                        this.state = 251;
                        _smsg = _smsg+_translator.GetText("It looks like your phone is NOT a genuine one.")+"\n\n";
                        if (true) break;

                    case 251:
                        this.state = 252;
                        if (true) break;

                    case 252:
                        this.state = 257;
                        if (_bhard) { 
                            this.state = 254;
                        }
                        if (true) break;

                    case 254:
                        this.state = 257;
                        _smsg = _smsg+_translator.GetText("It looks like your phone is a refurbished one.")+"\n\n";
                        if (true) break;

                    case 257:
                        this.state = 258;
                        if (true) break;

                    case 258:
                        this.state = 263;
                        if (_bsoft) { 
                            this.state = 260;
                        }
                        if (true) break;

                    case 260:
                        this.state = 263;
                        _smsg = _smsg+_translator.GetText("It looks like the firmware has been modified.")+"\n\n";
                        if (true) break;

                    case 263:
                        this.state = 264;
                        if (true) break;

                    case 264:
                        this.state = 275;
                        if (_serno.equals("")) { 
                            this.state = 266;
                        }
                        else {
                            this.state = 268;
                        }
                        if (true) break;

                    case 266:
                        this.state = 275;
                        // When no serial was entered, _smsg is replaced rather than appended to.
                        // This drops the verdict lines built in states 246 to 260. Warnings added
                        // from state 275 on are still appended after this note.
                        _smsg = _translator.GetText("NOTE: For better and more reliable checking result, please enter the Samsung serial number when the app starts.")+"\n\n";
                        if (true) break;

                    case 268:
                        this.state = 269;
                        if (true) break;

                    case 269:
                        this.state = 274;
                        // "Congratulations" is shown only when a serial was entered and no flag is
                        // set. In that case _smsg is still empty, so nothing is lost by assigning.
                        if (!_bsoft && !_bhard && !_bfake) { 
                            this.state = 271;
                        }
                        if (true) break;

                    case 271:
                        this.state = 274;
                        _smsg = _translator.GetText("Congratulations!")+"\n\n"+_translator.GetText("Your phone is ORIGINAL.")+"\n\n";
                        if (true) break;

                    case 274:
                        this.state = 275;
                        if (true) break;

                    case 275:
                        this.state = 280;
                        // Warnings are appended in the fixed order 1 to 9, then a to g. Several
                        // checks write the same field, such as _swarn1 and _swarn9, so a later
                        // check replaces an earlier one's text.
                        if (_swarn1.equals("") == false) { 
                            this.state = 277;
                        }
                        if (true) break;

                    case 277:
                        this.state = 280;
                        _smsg = _smsg+_swarn1+"\n\n";
                        if (true) break;

                    case 280:
                        this.state = 281;
                        if (true) break;

                    case 281:
                        this.state = 286;
                        if (_swarn2.equals("") == false) { 
                            this.state = 283;
                        }
                        if (true) break;

                    case 283:
                        this.state = 286;
                        _smsg = _smsg+_swarn2+"\n\n";
                        if (true) break;

                    case 286:
                        this.state = 287;
                        if (true) break;

                    case 287:
                        this.state = 292;
                        if (_swarn3.equals("") == false) { 
                            this.state = 289;
                        }
                        if (true) break;

                    case 289:
                        this.state = 292;
                        _smsg = _smsg+_swarn3+"\n\n";
                        if (true) break;

                    case 292:
                        this.state = 293;
                        if (true) break;

                    case 293:
                        this.state = 298;
                        if (_swarn4.equals("") == false) { 
                            this.state = 295;
                        }
                        if (true) break;

                    case 295:
                        this.state = 298;
                        _smsg = _smsg+_swarn4+"\n\n";
                        if (true) break;

                    case 298:
                        this.state = 299;
                        if (true) break;

                    case 299:
                        this.state = 304;
                        if (_swarn5.equals("") == false) { 
                            this.state = 301;
                        }
                        if (true) break;

                    case 301:
                        this.state = 304;
                        _smsg = _smsg+_swarn5+"\n\n";
                        if (true) break;

                    case 304:
                        this.state = 305;
                        if (true) break;

                    case 305:
                        this.state = 310;
                        if (_swarn6.equals("") == false) { 
                            this.state = 307;
                        }
                        if (true) break;

                    case 307:
                        this.state = 310;
                        _smsg = _smsg+_swarn6+"\n\n";
                        if (true) break;

                    case 310:
                        this.state = 311;
                        if (true) break;

                    case 311:
                        this.state = 316;
                        if (_swarn7.equals("") == false) { 
                            this.state = 313;
                        }
                        if (true) break;

                    case 313:
                        this.state = 316;
                        _smsg = _smsg+_swarn7+"\n\n";
                        if (true) break;

                    case 316:
                        this.state = 317;
                        if (true) break;

                    case 317:
                        this.state = 322;
                        if (_swarn8.equals("") == false) { 
                            this.state = 319;
                        }
                        if (true) break;

                    case 319:
                        this.state = 322;
                        _smsg = _smsg+_swarn8+"\n\n";
                        if (true) break;

                    case 322:
                        this.state = 323;
                        if (true) break;

                    case 323:
                        this.state = 328;
                        if (_swarn9.equals("") == false) { 
                            this.state = 325;
                        }
                        if (true) break;

                    case 325:
                        this.state = 328;
                        _smsg = _smsg+_swarn9+"\n\n";
                        if (true) break;

                    case 328:
                        this.state = 329;
                        if (true) break;

                    case 329:
                        this.state = 334;
                        if (_swarna.equals("") == false) { 
                            this.state = 331;
                        }
                        if (true) break;

                    case 331:
                        this.state = 334;
                        _smsg = _smsg+_swarna+"\n\n";
                        if (true) break;

                    case 334:
                        this.state = 335;
                        if (true) break;

                    case 335:
                        this.state = 340;
                        if (_swarnb.equals("") == false) { 
                            this.state = 337;
                        }
                        if (true) break;

                    case 337:
                        this.state = 340;
                        _smsg = _smsg+_swarnb+"\n\n";
                        if (true) break;

                    case 340:
                        this.state = 341;
                        if (true) break;

                    case 341:
                        this.state = 346;
                        if (_swarnc.equals("") == false) { 
                            this.state = 343;
                        }
                        if (true) break;

                    case 343:
                        this.state = 346;
                        _smsg = _smsg+_swarnc+"\n\n";
                        if (true) break;

                    case 346:
                        this.state = 347;
                        if (true) break;

                    case 347:
                        this.state = 352;
                        if (_swarnd.equals("") == false) { 
                            this.state = 349;
                        }
                        if (true) break;

                    case 349:
                        this.state = 352;
                        _smsg = _smsg+_swarnd+"\n\n";
                        if (true) break;

                    case 352:
                        this.state = 353;
                        if (true) break;

                    case 353:
                        this.state = 358;
                        if (_swarne.equals("") == false) { 
                            this.state = 355;
                        }
                        if (true) break;

                    case 355:
                        this.state = 358;
                        _smsg = _smsg+_swarne+"\n\n";
                        if (true) break;

                    case 358:
                        this.state = 359;
                        if (true) break;

                    case 359:
                        this.state = 364;
                        if (_swarnf.equals("") == false) { 
                            this.state = 361;
                        }
                        if (true) break;

                    case 361:
                        this.state = 364;
                        _smsg = _smsg+_swarnf+"\n\n";
                        if (true) break;

                    case 364:
                        this.state = 365;
                        if (true) break;

                    case 365:
                        this.state = 370;
                        if (_swarng.equals("") == false) { 
                            this.state = 367;
                        }
                        if (true) break;

                    case 367:
                        this.state = 370;
                        _smsg = _smsg+_swarng+"\n\n";
                        if (true) break;

                    case 370:
                        this.state = 371;
                        // Cleared before the warranty test, so no Knox note is shown unless state
                        // 373 runs.
                        _sknox = "";
                        if (true) break;

                    case 371:
                        this.state = 374;
                        // Any "1" anywhere in the returned string counts as tripped.
                        if (getWarrantyBit().contains("1")) { 
                            this.state = 373;
                        }
                        if (true) break;

                    case 373:
                        this.state = 374;
                        _sknox = _translator.GetText("NOTE: The Knox Warranty Void status has been tripped.")+"\n\n";
                        if (true) break;

                    case 374:
                        this.state = 375;
                        _shis0 = "";
                        _shis1 = "";
                        _shis2 = "";
                        _shis3 = "";
                        _susage = "";
                        _shis0 = _getproperty("ril.actdate");
                        if (true) break;

                    case 375:
                        this.state = 382;
                        // "00000000" means no activation date and is cleared. Every other value,
                        // including empty, is passed to _formatdate.
                        if (_shis0.equals("00000000") == false) { 
                            this.state = 377;
                        }
                        else {
                            this.state = 379;
                        }
                        if (true) break;

                    case 377:
                        this.state = 382;
                        _shis0 = _formatdate(_shis0);
                        if (true) break;

                    case 379:
                        this.state = 382;
                        _shis0 = "";
                        if (true) break;

                    case 382:
                        this.state = 383;
                        if (true) break;

                    case 383:
                        this.state = 388;
                        // The activation line is added only when a date remains after formatting.
                        if (_shis0.equals("") == false) { 
                            this.state = 385;
                        }
                        if (true) break;

                    case 385:
                        this.state = 388;
                        _shis0 = _translator.GetText("Activation Date:")+" "+_shis0+"\n\n";
                        if (true) break;

                    case 388:
                        this.state = 389;
//usage counter info
                        _shis1 = readNumberFromFile(_lenh_xem,"earjack_count");
                        _shis2 = readNumberFromFile(_lenh_xem,"batt_cable_count");
                        _shis3 = readNumberFromFile(_lenh_xem,"epen_count");
                        // Shortens the "<root required>" placeholder to "<root>". The match uses
                        // the translated text, so it only works if readNumberFromFile returns that
                        // same translation.
                        _shis1 = _shis1.replace(_translator.GetText("<root required>"),"<root>");
                        _shis2 = _shis2.replace(_translator.GetText("<root required>"),"<root>");
                        _shis3 = _shis3.replace(_translator.GetText("<root required>"),"<root>");
                        if (true) break;

                    case 389:
                        this.state = 394;
                        // Each counter line is added only when its value is not empty. Lines start
                        // with a bullet and end with a single newline.
                        if (_shis1.equals("") == false) { 
                            this.state = 391;
                        }
                        if (true) break;

                    case 391:
                        this.state = 394;
                        _susage = _susage+"\u2022 "+_translator.GetText("Headset connect")+" = "+_shis1+"\n";
                        if (true) break;

                    case 394:
                        this.state = 395;
                        if (true) break;

                    case 395:
                        this.state = 400;
                        if (_shis2.equals("") == false) { 
                            this.state = 397;
                        }
                        if (true) break;

                    case 397:
                        this.state = 400;
                        _susage = _susage+"\u2022 "+_translator.GetText("Charger connect")+" = "+_shis2+"\n";
                        if (true) break;

                    case 400:
                        this.state = 401;
                        if (true) break;

                    case 401:
                        this.state = 406;
                        if (_shis3.equals("") == false) { 
                            this.state = 403;
                        }
                        if (true) break;

                    case 403:
                        this.state = 406;
                        _susage = _susage+"\u2022 "+_translator.GetText("S Pen detach")+" = "+_shis3+"\n";
                        if (true) break;

                    case 406:
                        this.state = 407;
                        if (true) break;

                    case 407:
                        this.state = 412;
                        // The heading is added only when at least one counter line exists. The
                        // trailing "\n" makes the block end in a blank line, like the other parts.
                        if (_susage.equals("") == false) { 
                            this.state = 409;
                        }
                        if (true) break;

                    case 409:
                        this.state = 412;
                        _susage = _translator.GetText("Device usage counter:")+"\n"+_susage+"\n";
                        if (true) break;

                    case 412:
                        this.state = 413;
                        // Fixed output order: verdicts and warnings, serial notes, Knox note,
                        // activation date, usage counters.
                        _smsg = _smsg+_snote+_sknox+_shis0+_susage;
                        if (true) break;

                    case 413:
                        this.state = 418;
                        // Every part appended to _smsg ends in a blank line: verdicts, warnings,
                        // notes, the Knox note, the activation date and the usage block. Only the
                        // final "\n\n" is trimmed, once. For example, "...version.\n\n" becomes
                        // "...version.".
                        if (_smsg.endsWith("\n\n")) { 
                            this.state = 415;
                        }
                        if (true) break;

                    case 415:
                        this.state = 418;
                        // Removes exactly two characters, so this is only correct while the
                        // endsWith test above guards it.
                        _smsg = _smsg.substring((int) (0),(int) (_smsg.length()-2));
                        if (true) break;

                    case 418:
                        this.state = 421;
                        // Short pause before state 424 hides the progress dialog. The message box
                        // in state 421 therefore opens after the dialog is gone.
                        Common.Sleep(mostCurrent.activityBA,this,100);
                        this.state = 424;
                        return;

                    case 420:
                        this.state = 421;
                        _smsg = _translator.GetText("Sorry, this function is applicable for Samsung phone only.")+"\n\n";
                        // On this path _stemp and _sbuff still hold the manufacturer and model
                        // read in state 0, because nothing after state 1 runs.
                        _smsg = _smsg+_translator.GetText("Your phone: ")+_stemp+" "+_sbuff;
                        if (true) break;

                    case 421:
                        this.state = -1;
                        // MsgboxAsync does not wait for the user. The list is scrolled to the top
                        // right away, and state -1 ends the sub.
                        Common.MsgboxAsync(BA.ObjectToCharSequence(_smsg),BA.ObjectToCharSequence(_translator.GetText("Refurbishment Check")),processBA);
                        mostCurrent._listview.SetSelection((int) (0));
                        if (true) break;

                    case 424:
                        this.state = 421;
                        // Only the Samsung path reaches here, so the dialog shown in state 3 is
                        // hidden exactly once.
                        Common.ProgressDialogHide();
                        if (true) break;
                }
            }
        }
    }

    // Computes the battery health as a percentage of the design capacity.
    public static class ResumableSub_ReadBatteryWear extends BA.ResumableSub {
        public ResumableSub_ReadBatteryWear(org.fennofen.phoneinfo.plus.main parent) {
            this.parent = parent;
        }

        org.fennofen.phoneinfo.plus.main parent;
        BatteryLib.BattLib _xbatt = null;
        double _ibattcap = 0.0;
        String _sfullcapnom = "";
        int _ifullcapnom = 0;
        String _sasoc = "";
        int _iasoc = 0;
        String _shealth = "";
        String _sdevice = "";
        String _smodel = "";
        String _serno = "";

        @Override
        public void resume(BA parentBa, Object[] result) throws Exception {
            // Each case sets the next state before doing its work. A continue runs that state at
            // once, while a break reaches the return and ends or suspends the call.
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        break;
                    case 0:
                        state = 1;
                        _xbatt = new BatteryLib.BattLib();
                        _ibattcap = 0.0;
                        _sfullcapnom = "";
                        _ifullcapnom = 0;
                        _sasoc = "";
                        _iasoc = 0;
                        _shealth = "";
                        _ibattcap = BatteryLib.BattLib.Capacity(main.processBA);
                        continue;
                    case 1:
                        state = 53;
                        // A non-positive design capacity skips every read and returns the empty
                        // string.
                        if (_ibattcap > 0.0) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        _sfullcapnom = main._readbatteryvalue("fg_fullcapnom");
                        continue;
                    case 4:
                        state = 9;
                        // A non-numeric value leaves full capacity at 0. Parsing as double and
                        // casting to int truncates, so "2950.7" gives 2950.
                        if (Common.IsNumber(_sfullcapnom)) {
                            state = 6;
                        }
                        continue;
                    case 6:
                        state = 9;
                        _ifullcapnom = (int) Double.parseDouble(_sfullcapnom);
                        continue;
                    case 9:
                        state = 10;
                        _sasoc = main._readbatteryvalue("fg_asoc");
                        continue;
                    case 10:
                        state = 15;
                        if (Common.IsNumber(_sasoc)) {
                            state = 12;
                        }
                        continue;
                    case 12:
                        state = 15;
                        _iasoc = (int) Double.parseDouble(_sasoc);
                        continue;
                    case 15:
                        state = 16;
                        continue;
                    case 16:
                        state = 41;
                        // With both readings, the half-scale check runs. With charge only, the
                        // capacity is derived from it. With full capacity only, device-specific
                        // correction applies. With neither, full capacity stays 0 and the health
                        // string stays empty.
                        if (_ifullcapnom > 0 && _iasoc > 0) {
                            state = 18;
                            continue;
                        }
                        if (_ifullcapnom <= 0 && _iasoc > 0) {
                            state = 24;
                            continue;
                        }
                        if (_ifullcapnom > 0 && _iasoc <= 0) {
                            state = 26;
                            continue;
                        }
                        state = 40;
                        continue;
                    case 18:
                        state = 19;
                        continue;
                    case 19:
                        state = 22;
                        // A reported full capacity under 60% of design, with charge at least 60%,
                        // is read as half-scale and doubled. The third test compares design times
                        // charge against the reported value. With design 3000, full 1400 and
                        // charge 90, 1400/3000 is 0.47 and 3000*90/140000 is 1.93, so full becomes
                        // 2800. _ifullcapnom * 100 is int arithmetic.
                        if (_ifullcapnom / _ibattcap < 0.6 && _iasoc / 100.0 >= 0.6
                                && _ibattcap * _iasoc / (_ifullcapnom * 100) > 1.6) {
                            state = 21;
                        }
                        continue;
                    case 21:
                        state = 22;
                        _ifullcapnom *= 2;
                        continue;
                    case 22:
                        state = 41;
                        continue;
                    case 24:
                        state = 41;
                        // Derives full capacity from the charge percentage: design 3000 with
                        // charge 85 gives 2550.
                        _ifullcapnom = (int) (_ibattcap * _iasoc / 100.0);
                        continue;
                    case 26:
                        state = 27;
                        _sdevice = "";
                        _smodel = "";
                        _sdevice = main._getproperty("ro.product.device");
                        _smodel = main._getproperty("ro.product.model");
                        continue;
                    case 27:
                        state = 38;
                        // && binds tighter than ||, so this matches a "hero" device with a "G93"
                        // model, any "poseidon" device, or either of the two names given as both
                        // device and model.
                        if (_sdevice.startsWith("hero") && _smodel.contains("G93") || _sdevice.startsWith("poseidon")
                                || _sdevice.equals("SC-02H") && _smodel.equals("SC-02H")
                                || _sdevice.equals("SCV33") && _smodel.equals("SCV33")) {
                            state = 29;
                            continue;
                        }
                        state = 37;
                        continue;
                    case 29:
                        state = 30;
                        continue;
                    case 30:
                        state = 35;
                        // For these devices the full capacity is doubled only while twice its
                        // value stays below 102% of design. With design 3000, 1450 becomes 2900
                        // because 2900 is below 3060, while 1600 is kept.
                        if (_ifullcapnom * 2 < _ibattcap * 1.02) {
                            state = 32;
                        }
                        continue;
                    case 32:
                        state = 35;
                        _ifullcapnom *= 2;
                        continue;
                    case 35:
                        state = 38;
                        continue;
                    case 37:
                        state = 38;
                        // The state is set to 54 after WaitFor, and the break reaches the return,
                        // which suspends the sub. It resumes at 54 with the serial number in
                        // result[0].
                        Common.WaitFor("complete", main.processBA, this, main._sumserialnbr());
                        state = 54;
                        break;
                    case 38:
                        state = 41;
                        continue;
                    case 40:
                        state = 41;
                        continue;
                    case 41:
                        state = 46;
                        // Clamps to design capacity so health never exceeds 100%. The int cast
                        // drops any fraction of the design value.
                        if (_ifullcapnom > _ibattcap) {
                            state = 43;
                        }
                        continue;
                    case 43:
                        state = 46;
                        _ifullcapnom = (int) _ibattcap;
                        continue;
                    case 46:
                        state = 47;
                        continue;
                    case 47:
                        state = 52;
                        if (_ifullcapnom > 0) {
                            state = 49;
                        }
                        continue;
                    case 49:
                        state = 52;
                        // Formats with exactly two decimals and no grouping: 2550 of 3000 gives
                        // "85.00 %". Only a positive design capacity reaches this point, so the
                        // division is never by zero.
                        _shealth = Common.NumberFormat2(_ifullcapnom / _ibattcap * 100.0, 1, 2, 2, false) + " %";
                        continue;
                    case 52:
                        state = 53;
                        continue;
                    case 53:
                        state = -1;
                        Common.ReturnFromResumableSub(this, _shealth);
                        break;
                    case 54:
                        state = 38;
                        _serno = (String) result[0];
                        // Scales the full capacity by the factor classifyAge gives for this
                        // serial, build date and capacities. Compound assignment keeps the result
                        // an int, dropping any fraction.
                        _ifullcapnom *= main.classifyAge(_serno,
                                main._formatdate(main._getproperty("ril.rfcal_date")),
                                _ifullcapnom, _ibattcap);
                        continue;
                    default:
                        continue;
                }
                return;
            }
        }
    }

    /**
     * Handles a click on the navigation list. It opens the page matching the selected label, then
     * closes the drawer.
     */
    public static class ResumableSub_mLV_ItemClick extends BA.ResumableSub {
        public ResumableSub_mLV_ItemClick(org.fennofen.phoneinfo.plus.main parent, int _position, Object _value) {
            this.parent = parent;
            this._position = _position;
            this._value = _value;
        }

        org.fennofen.phoneinfo.plus.main parent;
        int _position;
        Object _value;
        Phone.PhoneIntents _pin = null;
        String _sval = "";
        String _scsc = "";
        String _serno = "";

        @Override
        public void resume(BA parentBa, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        break;
                    case 0:
                        state = 1;
                        _pin = new Phone.PhoneIntents();
                        _sval = "";
                        _sval = BA.ObjectToString(_value);
                        continue;
                    case 1:
                        state = 4;
                        // A divider click resets the selection to the first item and returns at
                        // once, leaving the drawer open.
                        if (_sval.equals(main._nav_divider)) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        main.mostCurrent._listview.SetSelection(0);
                        break;
                    case 4:
                        state = 47;
                        // Dispatch uses the currently selected list item, not the clicked value.
                        // The index follows the order of this array, so reordering it reroutes
                        // every case. Text that matches nothing only closes the drawer.
                        switch (BA.switchObjectToInt(
                                main.mostCurrent._listview.GetItem(main.mostCurrent._listview.GetSelection()),
                                new Object[] { main._nav_info, main._nav_secret, main._nav_firmware, main._nav_check,
                                        main._nav_lookup, main._nav_other, main._nav_sn_imei, main._nav_moreapps })) {
                            case 0:
                                state = 6;
                                continue;
                            case 1:
                                state = 8;
                                continue;
                            case 2:
                                state = 10;
                                continue;
                            case 3:
                                state = 36;
                                continue;
                            case 4:
                                state = 38;
                                continue;
                            case 5:
                                state = 40;
                                continue;
                            case 6:
                                state = 42;
                                continue;
                            case 7:
                                state = 44;
                                continue;
                            default:
                                state = 46;
                                continue;
                        }
                    // The info entry only closes the drawer.
                    case 6:
                        state = 47;
                        continue;
                    case 8:
                        state = 47;
                        Common.StartActivity(main.processBA, acode.getObject());
                        continue;
                    case 10:
                        state = 11;
                        _scsc = "";
                        _scsc = main._getproperty("ril.sales_code");
                        continue;
                    case 11:
                        state = 16;
                        // The sales code comes from the first non-empty source, in order: two
                        // properties, then three files. It may still be empty after all five.
                        if (_scsc.equals("")) {
                            state = 13;
                        }
                        continue;
                    case 13:
                        state = 16;
                        _scsc = main._getproperty("ro.csc.sales_code");
                        continue;
                    case 16:
                        state = 17;
                        continue;
                    case 17:
                        state = 22;
                        if (_scsc.equals("")) {
                            state = 19;
                        }
                        continue;
                    case 19:
                        state = 22;
                        _scsc = main._readcodefromfile("/efs/imei", "mps_code.dat");
                        continue;
                    case 22:
                        state = 23;
                        continue;
                    case 23:
                        state = 28;
                        if (_scsc.equals("")) {
                            state = 25;
                        }
                        continue;
                    case 25:
                        state = 28;
                        _scsc = main._readcodefromfile("/proc/LinuStoreIII", "efs_info");
                        continue;
                    case 28:
                        state = 29;
                        continue;
                    case 29:
                        state = 34;
                        if (_scsc.equals("")) {
                            state = 31;
                        }
                        continue;
                    case 31:
                        state = 34;
                        _scsc = main._readcodefromfile("/system/csc", "sales_code.dat");
                        continue;
                    case 34:
                        state = 47;
                        // Model and sales code are stored in static fields before the activity
                        // starts, so they are in place when it launches.
                        afirmware.savedModel = main._getproperty("ro.product.model");
                        afirmware.savedSalesCode = _scsc;
                        Common.StartActivity(main.processBA, afirmware.getObject());
                        continue;
                    case 36:
                        state = 47;
                        main.startRefurCheck();
                        continue;
                    case 38:
                        state = 47;
                        Common.StartActivity(main.processBA, alookup.getObject());
                        continue;
                    case 40:
                        state = 47;
                        // The _nav_other entry waits for the serial number and resumes at 48. The
                        // _nav_sn_imei entry at 42 does the same but resumes at 49, leading to a
                        // different activity.
                        Common.WaitFor("complete", main.processBA, this, main._sumserialnbr());
                        state = 48;
                        break;
                    case 42:
                        state = 47;
                        Common.WaitFor("complete", main.processBA, this, main._sumserialnbr());
                        state = 49;
                        break;
                    case 44:
                        state = 47;
                        Common.StartActivity(main.processBA, Phone.PhoneIntents.OpenBrowser(main._more_apps_url));
                        continue;
                    case 46:
                        state = 47;
                        continue;
                    case 47:
                        // Every path except the divider ends here. State -1 makes the next pass
                        // return.
                        state = -1;
                        main.mostCurrent._navdrawer.CloseDrawer();
                        continue;
                    case 48:
                        state = 47;
                        _serno = (String) result[0];
                        aother._saveddeviceid = _serno;
                        Common.StartActivity(main.processBA, aother.getObject());
                        continue;
                    case 49:
                        state = 47;
                        _serno = (String) result[0];
                        aanalyze._savedserial = _serno;
                        Common.StartActivity(main.processBA, aanalyze.getObject());
                        continue;
                    default:
                        continue;
                }
                return;
            }
        }
    }
    // A tap on a row of the page on show; the row's tag (its value) picks the action.
    public static class ResumableSub_cLV_ItemClick extends BA.ResumableSub {
        public ResumableSub_cLV_ItemClick(org.fennofen.phoneinfo.plus.main parent, int _index, Object _value) {
            this.parent = parent;
            this._index = _index;
            this._value = _value;
        }

        org.fennofen.phoneinfo.plus.main parent;
        int _index;
        Object _value;
        customlistview _clv = null;
        boolean _granted = false;
        String _sroot = "";
        httpjob _job = null;

        @Override
        public void resume(BA parentBa, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = -1;
                        _clv = main.mostCurrent._pagelists[main.mostCurrent._viewpager.getCurrentPage()];
                        switch (BA.switchObjectToInt(BA.ObjectToString(_value), "#ROOT_INFO", "#CAM_INFO", "#ID_INFO",
                                "#WIFI_INFO", "#SEN_INFO", "#OTA_INFO", "#SAMSN_INFO")) {
                            case 0:
                                _sroot = main._rootindicators();
                                if (!_sroot.equals("")) {
                                    Common.MsgboxAsync(BA.ObjectToCharSequence(_sroot),
                                            BA.ObjectToCharSequence(main._translator.GetText("Root Existence:")), main.processBA);
                                }
                                continue;
                            case 1:
                                // asked from a tap, a refusal shows the rationale dialog again
                                main._bforce_open_permission = true;
                                _granted = main.mostCurrent.permissions.Check("android.permission.CAMERA");
                                _clv._setrowvalue(_index, main._camerainfo(_granted, !_granted, true));
                                continue;
                            case 2:
                                main._bforce_open_permission = true;
                                _granted = main.mostCurrent.permissions.Check("android.permission.READ_PHONE_STATE");
                                // the IMEI rows follow the "DEVICE ID" header: row 1 is slot 0
                                _clv._setrowvalue(_index, main._getimei(_index - 1, _granted, !_granted, true));
                                continue;
                            case 3:
                                main._wifivendorfromtotal(main._wifimacaddress());
                                continue;
                            case 4:
                                Common.StartActivity(main.processBA, asensors.getObject());
                                continue;
                            case 5:
                                // JobDone ("OTAinfo") hides the dialog and opens aotainfo
                                Common.ProgressDialogShow(main.mostCurrent.activityBA,
                                        BA.ObjectToCharSequence(main._translator.GetText("Please wait...")));
                                _job = new httpjob();
                                _job._initialize(main.processBA, "OTAinfo", main.getObject());
                                _job._download(main._sota_url);
                                continue;
                            case 6:
                                Common.WaitFor("complete", main.processBA, this, main._sumserialnbr());
                                state = 1;
                                return;
                            default:
                                continue;
                        }
                    case 1:
                        state = -1;
                        _clv._setrowvalue(_index, (String) result[0]);
                        continue;
                    default:
                        state = -1;
                        continue;
                }
            }
        }
    }
    /**
     * Continuation for a finished httpjob. Each case is one state. "if (true) break" leaves the
     * switch so the loop runs the state just set. A return suspends the sub until the framework
     * calls resume again, and state -1 ends it.
     */
    public static class ResumableSub_JobDone extends BA.ResumableSub {
        public ResumableSub_JobDone(main parent,httpjob _hjob) {
            this.parent = parent;
            this._hjob = _hjob;
        }
        main parent;
        httpjob _hjob;
        String _stemp = "";
        anywheresoftware.b4a.objects.collections.List _xlist = null;
        int _i = 0;
        String _sapver = "";
        String _scscver = "";
        String _scpver = "";
        mcode._ota_upgrade _tupgrade = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;
            case 0:
                this.state = 1;
                // _stemp starts empty on every run, before the dispatch on the job name.
                _stemp = "";
                if (true) break;

            case 1:
                // Dispatch on the job name
                this.state = 95;
                // switchObjectToInt gives the index of the matching name, or -1 when none matches.
                // An unknown command falls to state 94 and finishes without releasing the job.
                switch (BA.switchObjectToInt(_hjob._jobname,"otacheck","OL1","OL2","OTAinfo")) {
                    case 0: {
                        this.state = 3;
                        break;
                    }
                    case 1: {
                        this.state = 52;
                        break;
                    }
                    case 2: {
                        this.state = 66;
                        break;
                    }
                    case 3: {
                        this.state = 86;
                        break;
                    }
                    default: {
                        this.state = 94;
                        break;
                    }
                }
                if (true) break;

            case 3:
                this.state = 4;
                _xlist = new anywheresoftware.b4a.objects.collections.List();
                _i = (int) (0);
                _sapver = "";
                _scscver = "";
                _scpver = "";
                // When ro.build.PDA is empty, ro.build.hidden_ver is used. Likewise,
                // gsm.version.baseband stands in for an empty ril.sw_ver.
                _sapver = _getproperty("ro.build.PDA");
                if (true) break;

            case 4:
                this.state = 9;
                if ((_sapver).equals("")) {
                    this.state = 6;
                }if (true) break;

            case 6:
                this.state = 9;
                _sapver = _getproperty("ro.build.hidden_ver");
                if (true) break;

            case 9:
                this.state = 10;
                _scscver = _getproperty("ril.official_cscver");
                _scpver = _getproperty("ril.sw_ver");
                if (true) break;

            case 10:
                this.state = 15;
                if ((_scpver).equals("")) {
                    this.state = 12;
                }if (true) break;

            case 12:
                this.state = 15;
                _scpver = _getproperty("gsm.version.baseband");
                if (true) break;

            case 15:
                this.state = 16;
                if (true) break;

            case 16:
                this.state = 50;
                if (_hjob.success) {
                    this.state = 18;
                }
                else {
                    this.state = 49;
                }if (true) break;

            case 18:
                this.state = 19;
                if (true) break;

            case 19:
                this.state = 47;
                // The check ignores case, so "error" or "Error" anywhere in the body also gives
                // N/A.
                if (_hjob._getstring().toUpperCase().contains("ERROR")) {
                    this.state = 21;
                }
                else {
                    this.state = 23;
                }if (true) break;

            case 21:
                this.state = 47;
                parent.mostCurrent.latestFirmware = parent._translator.GetText("N/A");
                if (true) break;

            case 23:
                this.state = 24;
                _xlist = parent.mostCurrent._mcode._parseotalist(mostCurrent.activityBA,_hjob._getstring());
                if (true) break;

            case 24:
                this.state = 46;
                // A device match sets "Yes" and skips the list scan entirely.
                if (parent.mostCurrent._mcode._matchesdevice(mostCurrent.activityBA,_xlist,_sapver,_scscver,_scpver)) {
                    this.state = 26;
                }
                else {
                    this.state = 28;
                }if (true) break;

            case 26:
                this.state = 46;
                parent.mostCurrent.latestFirmware = parent._translator.GetText("Yes");
                if (true) break;

            case 28:
                this.state = 29;
                parent.mostCurrent.latestFirmware = "";
                if (true) break;

            case 29:
                this.state = 40;
                if (_xlist.IsInitialized()) {
                    this.state = 31;
                }if (true) break;

            case 31:
                this.state = 32;
                if (true) break;

            case 32:
                // Scan the update list for the entry with Order 0
                this.state = 39;
                // The step is 1 and the limit is size-1, so an empty list gives a limit of -1 and
                // the body never runs. For a 3-entry list, _i takes the values 0, 1 and 2.
                step20 = 1;
                limit20 = (int) (_xlist.getSize()-1);
                _i = (int) (0) ;
                this.state = 96;
                if (true) break;

            case 34:
                this.state = 35;
                _tupgrade = new mcode._ota_upgrade();
                _tupgrade = (mcode._ota_upgrade)(_xlist.Get(_i));
                if (true) break;

            case 35:
                this.state = 38;
                if (_tupgrade.Order==0) {
                    this.state = 37;
                }if (true) break;

            case 37:
                this.state = 38;
                // Jumping straight to state 39 stops at the first entry with Order 0, so later
                // Order-0 entries are ignored.
                parent.mostCurrent.latestFirmware = _tupgrade.AP_CSC_CP;
                this.state = 39;
                if (true) break;

            case 38:
                this.state = 97;
                if (true) break;

            case 97:
                this.state = 96;
                _i = _i + step20;
                if (true) break;

            case 39:
                this.state = 40;
                if (true) break;

            case 40:
                this.state = 45;
                // This tests the shared static field, which state 28 clears before the scan.
                if ((parent.mostCurrent.latestFirmware).equals("")) {
                    this.state = 42;
                }if (true) break;

            case 42:
                this.state = 45;
                parent.mostCurrent.latestFirmware = parent._translator.GetText("N/A");
                if (true) break;

            case 45:
                this.state = 46;
                if (true) break;

            case 46:
                this.state = 47;
                if (true) break;

            case 47:
                this.state = 50;
                // The row at index 4 of the third list holds this value, and its label is set here
                // too. The failure path only updates the value.
                parent.mostCurrent._pagelists[2].setRowInfo((int) (4),parent._translator.GetText("Latest Firmware:"),parent.mostCurrent.latestFirmware,"#OTA_INFO");
                if (true) break;

            case 49:
                this.state = 50;
                parent.mostCurrent.latestFirmware = translateErrorMessage(_hjob._errormessage);
                parent.mostCurrent._pagelists[2]._setrowvalue((int) (4),parent.mostCurrent.latestFirmware);
                if (true) break;

            case 50:
                this.state = 95;
                // The job is released before the pause. Sleep(1) yields and resumes in state 98,
                // so the service stops only after the current message has finished.
                _hjob._release();
                anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this, (int) (1));
                this.state = 98;
                return;
            case 98:
                this.state = 95;
                anywheresoftware.b4a.keywords.Common.StopService(processBA,(Object)(parent.mostCurrent._httputils2service.getObject()));
                // The stored-value comparison runs only for otacheck, and only after the service
                // has stopped.
                _comparestoredvalue();
                if (true) break;

            case 52:
                this.state = 53;
                if (true) break;

            case 53:
                this.state = 64;
                if (_hjob.success) {
                    this.state = 55;
                }
                else {
                    this.state = 63;
                }if (true) break;

            case 55:
                this.state = 56;
                _stemp = _hjob._getstring();
                if (true) break;

            case 56:
                this.state = 61;
                // Upper-casing makes all three tests ignore case. An answer passes only when it is
                // non-empty, contains neither " NOT " nor "N'T ", and is not exactly "NO VENDOR".
                if (!_stemp.equals("") && !_stemp.toUpperCase().contains(" NOT ")
                        && !_stemp.toUpperCase().contains("N'T ") && !_stemp.toUpperCase().equals("NO VENDOR")) {
                    this.state = 60;
                }
                else {
                    this.state = 58;
                }if (true) break;

            case 58:
                this.state = 61;
                // A rejected answer is retried against macVendorsApiUrl under the name "OL2",
                // passing the job's tag (the MAC address) as the first argument. The service is
                // not stopped on this path.
                _getonlineinformation(BA.ObjectToString(_hjob._tag),parent.mostCurrent.macVendorsApiUrl,"OL2");
                if (true) break;

            case 60:
                this.state = 61;
                _showwifichip(_stemp);
                _hjob._release();
                anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this, (int) (1));
                this.state = 99;
                return;
            case 99:
                this.state = 61;
                anywheresoftware.b4a.keywords.Common.StopService(processBA,(Object)(parent.mostCurrent._httputils2service.getObject()));
                if (true) break;

            case 61:
                this.state = 64;
                if (true) break;

            case 63:
                this.state = 64;
                // A failed OL1 request takes the same OL2 retry as a rejected answer.
                _getonlineinformation(BA.ObjectToString(_hjob._tag),parent.mostCurrent.macVendorsApiUrl,"OL2");
                if (true) break;

            case 64:
                this.state = 95;
                if (true) break;

            case 66:
                this.state = 67;
                if (true) break;

            case 67:
                this.state = 84;
                if (_hjob.success) {
                    this.state = 69;
                }
                else {
                    this.state = 77;
                }if (true) break;

            case 69:
                this.state = 70;
                _stemp = _hjob._getstring();
                if (true) break;

            case 70:
                this.state = 75;
                if (!_stemp.equals("") && !_stemp.toUpperCase().contains(" NOT ")
                        && !_stemp.toUpperCase().contains("N'T ") && !_stemp.toUpperCase().equals("NO VENDOR")) {
                    this.state = 74;
                }
                else {
                    this.state = 72;
                }if (true) break;

            case 72:
                this.state = 75;
                // On the second lookup, a rejected answer shows the translated errorKey text and
                // is not retried again.
                _showwifichip(parent._translator.GetText(parent.mostCurrent.errorKey));
                if (true) break;

            case 74:
                this.state = 75;
                _showwifichip(_stemp);
                if (true) break;

            case 75:
                this.state = 84;
                if (true) break;

            case 77:
                this.state = 78;
                _stemp = _hjob._errormessage;
                if (true) break;

            case 78:
                // Connection failures are left without a message
                this.state = 83;
                // The match is on the upper-cased error text, so only those exception names count
                // as connection failures.
                if (!_stemp.toUpperCase().contains("UNKNOWNHOSTEXCEPTION") && !_stemp.toUpperCase().contains("SOCKETEXCEPTION")) {
                    this.state = 82;
                }
                else {
                    this.state = 80;
                }if (true) break;

            case 80:
                this.state = 83;
                if (true) break;

            case 82:
                this.state = 83;
                _showwifichip(parent._translator.GetText(parent.mostCurrent.errorKey));
                if (true) break;

            case 83:
                this.state = 84;
                if (true) break;

            case 84:
                this.state = 95;
                _hjob._release();
                anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this, (int) (1));
                this.state = 100;
                return;
            case 100:
                this.state = 95;
                anywheresoftware.b4a.keywords.Common.StopService(processBA,(Object)(parent.mostCurrent._httputils2service.getObject()));
                if (true) break;

            case 86:
                this.state = 87;
                // The progress dialog is hidden before the success check, so it closes on both
                // outcomes.
                anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
                if (true) break;

            case 87:
                this.state = 92;
                if (_hjob.success) {
                    this.state = 89;
                }
                else {
                    this.state = 91;
                }if (true) break;

            case 89:
                this.state = 92;
                // targetUrl must be set before StartActivity so the started activity sees the
                // current _sota_url.
                parent.mostCurrent.aotaInfo.targetUrl = parent.mostCurrent._sota_url;
                anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(parent.mostCurrent.aotaInfo.getObject()));
                if (true) break;

            case 91:
                this.state = 92;
                // The toast uses the long duration and prefixes the translated error with the
                // history label.
                anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(parent._translator.GetText("Firmware Update History")+": "+translateErrorMessage(_hjob._errormessage)),anywheresoftware.b4a.keywords.Common.True);
                if (true) break;

            case 92:
                this.state = 95;
                _hjob._release();
                anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this, (int) (1));
                this.state = 101;
                return;
            case 101:
                this.state = 95;
                anywheresoftware.b4a.keywords.Common.StopService(processBA,(Object)(parent.mostCurrent._httputils2service.getObject()));
                if (true) break;

            case 94:
                this.state = 95;
                if (true) break;

            case 95:
                this.state = -1;
                if (true) break;

            case 96:
                this.state = 39;
                if ((step20 > 0 && _i <= limit20) || (step20 < 0 && _i >= limit20)) this.state = 34;
                if (true) break;

            default:
                if (true) break;
            }
        }
    }

        /**
         * The loop bounds are fields, not locals, so they keep their values across each return and
         * resume.
         */
        int step20;
        int limit20;
    }
    /**
     * Writes the device-ID report of the PERSONAL page to _sdir/_sfile. Holds the arguments and
     * working values of ghifile as fields, which keeps them intact across every suspension of the
     * resumable sub.
     */
    public static class ResumableSub_GhiFile extends BA.ResumableSub {
        public ResumableSub_GhiFile(main parent,String _sdir,String _sfile) {
            this.parent = parent;
            this._sdir = _sdir;
            this._sfile = _sfile;
        }
        main parent;
        String _sdir;
        String _sfile;
        BatteryLib.BattLib _xbat = null;
        String _sbuf = "";
        String _serno = "";
        String _sngaysx = "";
        String _simei1 = "";
        String _simei2 = "";
        String _sserial = "";
        String _shis0 = "";
        String _shis1 = "";
        String _shis2 = "";
        String _shis3 = "";
        String _shis4 = "";
        String _shis5 = "";
        String _susage = "";
        String _battwear = "";
        String _stime = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
try {
switch (state) {
case -1:
return;
case 0:
state = 1;
_xbat = new BatteryLib.BattLib();
_sbuf = "";
// resumes at state 20 with the Samsung serial number in result[0]
Common.WaitFor("complete",main.processBA,this,main._sumserialnbr());
state = 20;
return;
case 20:
state = 1;
_serno = (String) result[0];
continue;
case 1:
state = 2;
_sngaysx = main._formatdate(main._getproperty("ril.rfcal_date"));
if (_sngaysx.equals("") && main._canreadserialdate() && !_serno.equals("") && !_serno.equals("00000000000")) {
_sngaysx = main.parseManufactureDate(_serno);
 };
_simei1 = main._getimei((int) (0),main.mostCurrent.permissions.Check("android.permission.READ_PHONE_STATE"),Common.False,Common.False);
_simei2 = "";
if (main._isdualsim()) {
_simei2 = main._getimei((int) (1),main.mostCurrent.permissions.Check("android.permission.READ_PHONE_STATE"),Common.False,Common.False);
 };
_sserial = main._getandroidserial(main.mostCurrent.permissions.Check("android.permission.READ_PHONE_STATE"),Common.False,Common.False);
_shis0 = main._getproperty("ril.actdate");
if (_shis0.equals("00000000")) {
_shis0 = "";
 }else {
_shis0 = main._formatdate(_shis0);
 };
_shis1 = main.readNumberFromFile(main._lenh_xem,"earjack_count");
_shis2 = main.readNumberFromFile(main._lenh_xem,"batt_cable_count");
_shis3 = main.readNumberFromFile(main._lenh_xem,"epen_count");
_shis4 = main.getBatteryCycle();
// resumes at state 21 with the battery health in result[0]
Common.WaitFor("complete",main.processBA,this,main._readbatterywear());
state = 21;
return;
case 21:
state = 2;
_battwear = (String) result[0];
if (_battwear.equals("")) {
_battwear = main._getbatterywearpercent();
 };
_shis5 = _battwear;
continue;
case 2:
state = -1;
this.catchState = 10;
_stime = new java.text.SimpleDateFormat("yyyy.MM.dd HH:mm:ss",java.util.Locale.US).format(new java.util.Date(DateTime.getNow()));
_susage = "";
if (!_shis0.equals("")) {
_susage = _susage+main._translator.GetText("Activation Date:")+" "+_shis0+Common.CRLF;
 };
if (!_shis1.equals("")) {
_susage = _susage+main._translator.GetText("Headset Connect Counter:")+" "+_shis1+Common.CRLF;
 };
if (!_shis2.equals("")) {
_susage = _susage+main._translator.GetText("Charger Connect Counter:")+" "+_shis2+Common.CRLF;
 };
if (!_shis3.equals("")) {
_susage = _susage+main._translator.GetText("S Pen Detach Counter:")+" "+_shis3+Common.CRLF;
 };
if (!_shis4.equals("")) {
_susage = _susage+main._translator.GetText("Battery Discharge Cycles:")+" "+_shis4+Common.CRLF;
 };
if (!_shis5.equals("")) {
_susage = _susage+main._translator.GetText("Battery Health:")+" "+_shis5+Common.CRLF;
 };
if (!_susage.equals("")) {
_susage = Common.CRLF+main._translator.GetText("USAGE HISTORY")+Common.CRLF+_susage;
 };
_sbuf = "Phone INFO+  "+_stime+Common.CRLF+Common.CRLF;
_sbuf = _sbuf+main._translator.GetText("DEVICE ID")+Common.CRLF;
_sbuf = _sbuf+main._translator.GetText("Phone Model:")+" "+main._getproperty("ro.product.model")+Common.CRLF;
_sbuf = _sbuf+main._translator.GetText("Samsung Serial Number:")+" "+_serno+Common.CRLF;
_sbuf = _sbuf+main._translator.GetText("Manufacturing Date:")+" "+_sngaysx+Common.CRLF;
if (_simei2.equals("")) {
_sbuf = _sbuf+"IMEI: "+_simei1+Common.CRLF;
 }else {
_sbuf = _sbuf+"IMEI 1: "+_simei1+Common.CRLF+"IMEI 2: "+_simei2+Common.CRLF;
 };
_sbuf = _sbuf+main._translator.GetText("Android Serial Number:")+" "+_sserial+Common.CRLF;
_sbuf = _sbuf+main._translator.GetText("Battery:")+" "+BatteryLib.BattLib.Technology(main.processBA)+" "+Common.NumberFormat2(BatteryLib.BattLib.Capacity(main.processBA),(int) (1),(int) (0),(int) (0),Common.False)+" mAh"+Common.CRLF;
_sbuf = _sbuf+_susage;
Common.File.WriteString(_sdir,_sfile,_sbuf);
Common.ToastMessageShow(BA.ObjectToCharSequence(main._translator.GetText("Saved to:")+" "+Common.File.Combine(_sdir,_sfile)),Common.True);
this.catchState = 0;
continue;
case 10:
state = -1;
this.catchState = 0;
Common.ToastMessageShow(BA.ObjectToCharSequence(main._translator.GetText("Error:")+" "+Common.LastException(main.mostCurrent.activityBA).getMessage()),Common.True);
continue;
default:
state = -1;
continue;
}
} catch (Exception e) {
// with catchState 0 the error goes up; otherwise it is kept and the sub goes on at catchState
if (catchState == 0)
throw e;
else {
state = catchState;
main.processBA.setLastException(e);
}
}
}
}
    }

// ---------------------------------------------------------------- events
public static String _tm1_tick() throws Exception{
// the 2 s window for a second Back press is over
_backpresstimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String _tm2_tick() throws Exception{
// wait until the placeholder item added in _activity_create has been replaced
if (mostCurrent._toolbar.getMenu().Size()!=0) {
if (mostCurrent._toolbar.getMenu().GetItem((int) (0)).getTitle().equals(_nav_divider)) {
if (true) return "";
 };
 };
// The timer is stopped first so the items below are added only once. Ids 4 to 8 are the ones
// ResumableSub_xToolbar_MenuItemClick handles.
_fasttimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._toolbar.InitMenuListener();
mostCurrent._toolbar.getMenu().Add((int) (4),(int) (4),BA.ObjectToCharSequence(_translator.GetText("More apps")),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._toolbar.getMenu().Add((int) (5),(int) (5),BA.ObjectToCharSequence(_translator.GetText("Export Info")),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._toolbar.getMenu().Add((int) (6),(int) (6),BA.ObjectToCharSequence(_translator.GetText("Settings")),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._toolbar.getMenu().Add((int) (7),(int) (7),BA.ObjectToCharSequence(_translator.GetText("About")),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._toolbar.getMenu().Add((int) (8),(int) (8),BA.ObjectToCharSequence(_translator.GetText("Tips and Tricks")),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
return "";
}
// Raised by myPhoneStateListener: GSM gives the raw ASU value, CDMA "x dBm".
public static String _signalstrengths_changed(String _level) throws Exception{
String _sval = "";
if (anywheresoftware.b4a.keywords.Common.IsNumber(_level)) {
_sval = _signalstrengthtodbm((int) (Double.parseDouble(_level)));
 }else {
_sval = _level;
 };
mostCurrent._pagelists[(int) (6)]._setrowvalue(_idx_signal,_sval);
return "";
}

// ---------------------------------------------------------------- start-up helpers
// Runs getprop once; _getproperty scans the "[key]: [value]" lines.
public static String[] _buildinfolines() throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _sboutput = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
anywheresoftware.b4a.keywords.StringBuilderWrapper _sberror = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
String[] _lines = new String[0];
try {
_sboutput.Initialize();
_sberror.Initialize();
anywheresoftware.b4a.phone.Phone.Shell("getprop",new String[]{},_sboutput.getObject(),_sberror.getObject());
_lines = anywheresoftware.b4a.keywords.Regex.Split("\n",_sboutput.ToString());
for (int _i = 0; _i <= _lines.length-1; _i++) {
_lines[_i] = _lines[_i].trim();
}
} catch (Exception e) {
processBA.setLastException(e);
_lines = new String[0];
}
return _lines;
}
// One pager page: a panel holding page list _index (event prefix "cLV").
public static String _createpage(int _index,String _title) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.Initialize(mostCurrent.activityBA,"");
mostCurrent._pagelists[_index]._initialize(mostCurrent.activityBA,getObject(),"cLV");
// The page fills the pager, which sits below the toolbar and the tab strip.
_pnl.AddView((android.view.View)(mostCurrent._pagelists[_index]._getlistview().getObject()),(int) (0),(int) (0),mostCurrent._activity.getWidth(),(int) (mostCurrent._activity.getHeight()-_pxtopoffset-_pxtabbar-_pagebottomoffset));
mostCurrent._pagecontainer.AddPage((android.view.View)(_pnl.getObject()),_title);
return "";
}
// Prepares what _startmonitoring starts: the CPU-temperature observer, the ambient sensor and the usage timer.
public static String _startfileobserver() throws Exception{
mostCurrent._fileobserver.Initialize(processBA,"xFob",_watchedfilepath);
// 13 = Sensor.TYPE_AMBIENT_TEMPERATURE
mostCurrent._phonesensors.Initialize((int) (13));
_refreshtimer.Initialize(processBA,"xTmrUsage",(long) (1000));
return "";
}
// Both licence outcomes: keep the phone's model and CSC for the latest-firmware check.
public static String _setmodelcsc(String _model,String _csc) throws Exception{
_phonemodel = _model;
_phonecsc = _csc;
return "";
}

// ---------------------------------------------------------------- monitor page
// Inverse of _startmonitoring; also run from _activity_pause.
public static String _stopsensors() throws Exception{
_refreshtimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._fileobserver.StopWatching();
mostCurrent._phoneevents.StopListening();
mostCurrent._phonesensors.StopListening(processBA);
mostCurrent._agent.RunMethod("stopListenSignal",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
return "";
}
public static float _temp_c2f(float _celsius) throws Exception{
return (float) (_celsius*9/(double)5+32);
}
public static long _cpu_total_before = 0L;
public static long _cpu_idle_before = 0L;
// CPU load since the previous call, from the first line of /proc/stat.
public static String _getcpuusage() throws Exception{
String _line = "";
String[] _fields = null;
long _total = 0L;
long _idle = 0L;
long _dtotal = 0L;
long _didle = 0L;
try {
_line = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList("/proc","stat").Get((int) (0))).trim();
while (_line.contains("  ")) {
_line = _line.replace("  "," ");
}
_fields = anywheresoftware.b4a.keywords.Regex.Split(" ",_line);
if (!_fields[(int) (0)].equals("cpu") || _fields.length<5) {
if (true) return _translator.GetText("N/A");
 };
for (int _i = 1; _i <= _fields.length-1; _i++) {
_total = _total+Long.parseLong(_fields[_i]);
}
// idle + iowait
_idle = Long.parseLong(_fields[(int) (4)]);
if (_fields.length>5) {
_idle = _idle+Long.parseLong(_fields[(int) (5)]);
 };
} catch (Exception e) {
processBA.setLastException(e);
if (true) return _translator.GetText("N/A");
}
_dtotal = _total-_cpu_total_before;
_didle = _idle-_cpu_idle_before;
_cpu_total_before = _total;
_cpu_idle_before = _idle;
if (_dtotal<=0) {
_dtotal = 1;
_didle = 1;
 };
return anywheresoftware.b4a.keywords.Common.NumberFormat2(100.0*(_dtotal-_didle)/(double)_dtotal,(int) (1),(int) (1),(int) (1),anywheresoftware.b4a.keywords.Common.False)+" %";
}
// "used / total (percent)", from ActivityManager, else from /proc/meminfo.
public static String _getmemoryusage() throws Exception{
double _total = 0;
double _avail = 0;
try {
android.app.ActivityManager _am = (android.app.ActivityManager)(BA.applicationContext.getSystemService(android.content.Context.ACTIVITY_SERVICE));
android.app.ActivityManager.MemoryInfo _mi = new android.app.ActivityManager.MemoryInfo();
_am.getMemoryInfo(_mi);
_total = _mi.totalMem;
_avail = _mi.availMem;
} catch (Exception e) {
processBA.setLastException(e);
_total = 0;
}
if (_total<=0) {
_avail = 0;
try {
anywheresoftware.b4a.objects.collections.List _lines = anywheresoftware.b4a.keywords.Common.File.ReadList("/proc","meminfo");
double _free = -1;
for (int _i = 0; _i <= _lines.getSize()-1; _i++) {
String _line = BA.ObjectToString(_lines.Get(_i));
while (_line.contains("  ")) {
_line = _line.replace("  "," ");
}
String[] _f = anywheresoftware.b4a.keywords.Regex.Split(" ",_line);
if (_f.length<2) {
continue;
 };
// values are in kB
if (_f[(int) (0)].equals("MemTotal:")) {
_total = Double.parseDouble(_f[(int) (1)])*1024;
 }else if(_f[(int) (0)].equals("MemAvailable:")) {
_avail = Double.parseDouble(_f[(int) (1)])*1024;
 }else if(_f[(int) (0)].equals("MemFree:")) {
_free = Double.parseDouble(_f[(int) (1)])*1024;
 };
}
if (_avail<=0 && _free>=0) {
_avail = _free;
 };
} catch (Exception e) {
processBA.setLastException(e);
_total = 0;
}
 };
if (_total<=0) {
if (true) return _translator.GetText("N/A");
 };
return anywheresoftware.b4a.keywords.Common.NumberFormat((_total-_avail)/1048576.0,(int) (1),(int) (0))+" MB / "+anywheresoftware.b4a.keywords.Common.NumberFormat(_total/1048576.0,(int) (1),(int) (0))+" MB ("+anywheresoftware.b4a.keywords.Common.NumberFormat2(100.0*(_total-_avail)/_total,(int) (1),(int) (1),(int) (1),anywheresoftware.b4a.keywords.Common.False)+" %)";
}

// ---------------------------------------------------------------- readers
public static String[] _arrayfromlist(anywheresoftware.b4a.objects.collections.List _list) throws Exception{
String[] _arr = new String[_list.getSize()];
for (int _i = 0; _i <= _list.getSize()-1; _i++) {
_arr[_i] = BA.ObjectToString(_list.Get(_i));
}
return _arr;
}
// First trimmed line that is a number, else "".
public static String _firstnumberfrom(String[] _lines) throws Exception{
String _line = "";
for (int _i = 0; _i <= _lines.length-1; _i++) {
_line = _lines[_i].trim();
if (_line.length()>0 && anywheresoftware.b4a.keywords.Common.IsNumber(_line)) {
if (true) return _line;
 };
}
return "";
}
// Card lines of /proc/asound/cards look like " 0 [id        ]: driver - long name".
public static String parseSoundCardList(String[] lines, String separator) throws Exception{
String result = "";
for (int i = 0; i <= lines.length-1; i++) {
String line = lines[i].trim();
int open = line.indexOf(" [");
int close = line.indexOf("]:");
if (open>0 && close>open && Common.IsNumber(line.substring(0,open).trim())) {
String name = line.substring(close+2).trim();
int dash = name.indexOf(" - ");
// the long name when there is one, else the card id
name = (dash>=0 ? name.substring(dash+3).trim() : line.substring(open+2,close).trim());
if (!name.equals("")) {
result = (result.equals("") ? name : result+separator+name);
 };
 };
}
return result;
}
public static String _cscfromproperties() throws Exception{
String _csc = _getproperty("ril.sales_code");
if ((_csc).equals("")) {
_csc = _getproperty("ro.csc.sales_code");
 };
return _csc;
}
public static String _cscfrompath(String _dir) throws Exception{
// _getomcpath gives "" when no OMC folder is set
if ((_dir).equals("")) {
if (true) return "";
 };
return _readcodefromfile(_dir,"sales_code.dat");
}
// The serial-number date code is a Samsung format.
public static boolean _canreadserialdate() throws Exception{
return _getproperty("ro.product.manufacturer").equals("samsung");
}
public static String _getimei(int _slot,boolean _haspermission,boolean _requestpermission,boolean _rationaleoption) throws Exception{
String _imei = "";
// device ids are closed to apps from Android 10
if (anywheresoftware.b4a.phone.Phone.getSdkVersion()>28) {
if (true) return _translator.GetText("N/A (on Android 10+)");
 };
if (_haspermission || anywheresoftware.b4a.phone.Phone.getSdkVersion()<26) {
_imei = getDeviceIMEI(_slot);
 }else if(_requestpermission) {
_showrationale("android.permission.READ_PHONE_STATE",BA.ObjectToBoolean(mostCurrent._agent.RunMethod("shouldShowRationale",new Object[]{(Object)("android.permission.READ_PHONE_STATE")})),_rationaleoption);
 };
if (_imei== null || _imei.equals("null") || _imei.equals("")) {
_imei = _translator.GetText("N/A");
 };
return _imei;
}
public static String _getandroidserial(boolean _haspermission,boolean _requestpermission,boolean _rationaleoption) throws Exception{
String _serial = "";
if (anywheresoftware.b4a.phone.Phone.getSdkVersion()>28) {
if (true) return _translator.GetText("N/A (on Android 10+)");
 };
// Build.getSerial needs READ_PHONE_STATE from Android 8.0; Build.SERIAL before that
if (_haspermission || anywheresoftware.b4a.phone.Phone.getSdkVersion()<26) {
try {
_serial = getAndroidSerialNo();
} catch (Exception e) {
processBA.setLastException(e);
_serial = "";
}
 }else if(_requestpermission) {
_showrationale("android.permission.READ_PHONE_STATE",BA.ObjectToBoolean(mostCurrent._agent.RunMethod("shouldShowRationale",new Object[]{(Object)("android.permission.READ_PHONE_STATE")})),_rationaleoption);
 };
if (_serial== null || _serial.equals("") || _serial.equalsIgnoreCase("unknown")) {
_serial = _translator.GetText("N/A");
 };
return _serial;
}
// Same type numbers as _sensorunit and _sensororder.
public static String _sensortypename(int _type) throws Exception{
String _name = "";
switch (_type) {
case Sensor.TYPE_ACCELEROMETER: _name = "Accelerometer"; break;
case Sensor.TYPE_MAGNETIC_FIELD: _name = "Magnetic Field"; break;
case Sensor.TYPE_ORIENTATION: _name = "Orientation"; break;
case Sensor.TYPE_GYROSCOPE: _name = "Gyroscope"; break;
case Sensor.TYPE_LIGHT: _name = "Light"; break;
case Sensor.TYPE_PRESSURE: _name = "Pressure"; break;
case Sensor.TYPE_TEMPERATURE: _name = "Temperature"; break;
case Sensor.TYPE_PROXIMITY: _name = "Proximity"; break;
case Sensor.TYPE_GRAVITY: _name = "Gravity"; break;
case Sensor.TYPE_LINEAR_ACCELERATION: _name = "Linear Acceleration"; break;
case Sensor.TYPE_ROTATION_VECTOR: _name = "Rotation Vector"; break;
case Sensor.TYPE_RELATIVE_HUMIDITY: _name = "Relative Humidity"; break;
case Sensor.TYPE_AMBIENT_TEMPERATURE: _name = "Ambient Temperature"; break;
case Sensor.TYPE_MAGNETIC_FIELD_UNCALIBRATED: _name = "Magnetic Field Uncalibrated"; break;
case Sensor.TYPE_GAME_ROTATION_VECTOR: _name = "Game Rotation Vector"; break;
case Sensor.TYPE_GYROSCOPE_UNCALIBRATED: _name = "Gyroscope Uncalibrated"; break;
case Sensor.TYPE_SIGNIFICANT_MOTION: _name = "Significant Motion"; break;
case Sensor.TYPE_STEP_DETECTOR: _name = "Step Detector"; break;
case Sensor.TYPE_STEP_COUNTER: _name = "Step Counter"; break;
case Sensor.TYPE_GEOMAGNETIC_ROTATION_VECTOR: _name = "Geomagnetic Rotation Vector"; break;
case Sensor.TYPE_HEART_RATE: _name = "Heart Rate"; break;
case Sensor.TYPE_POSE_6DOF: _name = "Pose 6DOF"; break;
case Sensor.TYPE_STATIONARY_DETECT: _name = "Stationary Detect"; break;
case Sensor.TYPE_MOTION_DETECT: _name = "Motion Detect"; break;
case Sensor.TYPE_HEART_BEAT: _name = "Heart Beat"; break;
default: _name = "Sensor #"+BA.NumberToString(_type); break;
}
return _name;
}

// ---------------------------------------------------------------- Wi-Fi chip lookup (jobs OL1/OL2)
public static String _getonlineinformation(String _value,String _url,String _jobname) throws Exception{
httpjob _job = null;
_job = new httpjob();
_job._initialize(processBA,_jobname,getObject());
// JobDone retries OL1 as OL2 with this value
_job._tag = _value;
_job._download(_url+_value);
return "";
}
// Keeps the vendor for the WiFi Chip row (#WIFI_INFO, row 10 of the HARDWARE page).
public static String _showwifichip(String _vendor) throws Exception{
statemanager.setValue(mostCurrent.activityBA,_wifi_vendor_key,_vendor);
if (mostCurrent._pagelists[(int) (4)]._populated) {
mostCurrent._pagelists[(int) (4)]._setrowvalue((int) (10),_vendor);
 };
return "";
}
// After the firmware check: look the vendor up again when the Wi-Fi MAC changed or no vendor is kept.
public static String _comparestoredvalue() throws Exception{
String _smac = _wifimacaddress();
String _sprev = statemanager._getsetting(mostCurrent.activityBA,_wifi_mac_key);
String _svendor = statemanager._getsetting(mostCurrent.activityBA,_wifi_vendor_key);
if (!_smac.equals("") && (!_smac.equals(_sprev) || _svendor.equals(""))) {
statemanager.setValue(mostCurrent.activityBA,_wifi_mac_key,_smac);
_wifivendorfromtotal(_smac);
 };
return "";
}

// ---------------------------------------------------------------- menu and drawer actions
public static void startRefurCheck() throws Exception{
new ResumableSub_RefurCheck(null).resume(processBA, null);
}
// Toolbar item 5, export: the permission result writes the file (sdcard if granted, else the internal folder).
public static String _exportinfo() throws Exception{
_requeststoragepermission();
return "";
}

// ---------------------------------------------------------------- resumable subs
public static class ResumableSub_Activity_PermissionResult extends BA.ResumableSub {
public ResumableSub_Activity_PermissionResult(org.fennofen.phoneinfo.plus.main parent,String _permission,boolean _result) {
this.parent = parent;
this._permission = _permission;
this._result = _result;
}
org.fennofen.phoneinfo.plus.main parent;
String _permission;
boolean _result;
int _irow = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
return;
case 0:
state = 19;
switch (BA.switchObjectToInt(_permission,"android.permission.CAMERA","android.permission.READ_PHONE_STATE","android.permission.WRITE_EXTERNAL_STORAGE")) {
case 0:
state = 2;
continue;
case 1:
state = 8;
continue;
case 2:
state = 14;
continue;
default:
state = 19;
continue;
}
case 2:
state = 19;
if (!_result) {
state = 6;
 }else if(main.mostCurrent._pagelists[(int) (4)]._populated) {
state = 4;
 };
continue;
case 4:
state = 19;
// the #CAM_INFO row (index 7 of the HARDWARE page) can show resolutions now
main.mostCurrent._pagelists[(int) (4)]._setrowvalue((int) (7),main._camerainfo(anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False));
continue;
case 6:
state = 19;
main._showrationale(_permission,BA.ObjectToBoolean(main.mostCurrent._agent.RunMethod("shouldShowRationale",new Object[]{(Object)(_permission)})),main._bforce_open_permission);
continue;
case 8:
state = 6;
if (_result) {
state = 10;
 };
continue;
case 10:
state = 19;
// the #ID_INFO rows follow the "DEVICE ID" header (row 0) of the PERSONAL page; rows not
// added yet are left alone by the list and read with the permission when the page is filled
_irow = 1;
main.mostCurrent._pagelists[(int) (5)]._setrowvalue(_irow,main._getimei((int) (0),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False));
_irow = _irow+1;
if (main._isdualsim()) {
main.mostCurrent._pagelists[(int) (5)]._setrowvalue(_irow,main._getimei((int) (1),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False));
_irow = _irow+1;
 };
main.mostCurrent._pagelists[(int) (5)]._setrowvalue(_irow,main._getandroidserial(anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False));
continue;
case 14:
state = 19;
// export asked from the toolbar menu (_exportinfo)
if (_result) {
main._ghifile(android.os.Environment.getExternalStorageDirectory().getAbsolutePath(),"phoneinfo.txt");
 }else {
main._ghifile(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"phoneinfo.txt");
 };
continue;
case 19:
state = -1;
continue;
default:
state = -1;
continue;
}
}
}
}
// Restarts the battery listener, and on the MONITOR page the monitoring, that _activity_pause
// stopped. The service _activity_pause stopped is not started again here.
public static class ResumableSub_Activity_Resume extends BA.ResumableSub {
public ResumableSub_Activity_Resume(org.fennofen.phoneinfo.plus.main parent) {
this.parent = parent;
}
org.fennofen.phoneinfo.plus.main parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
return;
case 0:
state = 1;
// the temperature unit asettings keeps ("1" = Fahrenheit), read again on coming back from it
_tempunitflag = statemanager.getValueOrDefault(main.mostCurrent.activityBA,asettings._unitkey,"0");
// battery-capacity sampling (_xpev2_batterychanged)
main.mostCurrent._battery_events.Initialize(main.processBA,"xPEV2");
continue;
case 1:
state = 4;
if (main.mostCurrent._viewpager.IsInitialized() && main.mostCurrent._viewpager.getCurrentPage()==6) {
state = 3;
 };
continue;
case 3:
state = 4;
main._startmonitoring();
continue;
case 4:
state = -1;
continue;
default:
state = -1;
continue;
}
}
}
}
}
