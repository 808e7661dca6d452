package org.fennofen.phoneinfo.plus;

import androidx.appcompat.app.AppCompatActivity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.opengl.GLWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.Timer;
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
import java.util.Arrays;

import uk.co.martinpearman.b4a.fileobserver.B4AFileObserverWrapper;

public class main extends AppCompatActivity implements B4AActivity {
    public static main mostCurrent;
    public static BA processBA;
    public static AHTranslator _translator = null;
    public static Timer _backpresstimer = null;
    public static String _mac_vendor_api_url = "";
    public static String _mac_vendor_fallback_url = "";
    public static String _unknown_text = "";
    public static String _wifi_mac_key = "";
    public static String _wifi_vendor_key = "";
    public static int _ihw_info = 0;
    public static int _iwifi_info = 0;
    public static int _iusage_his = 0;
    public static String[] _string_items = null;
    public static String _tab_general = "";
    public static String _tab_csc = "";
    public static String _tab_firmware = "";
    public static String _tab_os = "";
    public static String _tab_hardware = "";
    public static String _tab_id_usage = "";
    public static String _tab_monitor = "";
    public static int _mode = 0;
    public static String _gpu_name = "";
    public static String _info_text = "";
    public static String _status_text = "";
    public static String _last_value = "";
    public static int _counter = 0;
    public static int _counter_max = 0;
    public static int _position = 0;
    public static long _time_start = 0L;
    public static long _time_end = 0L;
    public static int _total = 0;
    public static int _used = 0;
    public static int _free = 0;
    public static int _level = 0;
    public static int _min_level = 0;
    public static int _max_level = 0;
    public static int _average = 0;
    public static String _sota_url = "";
    public static boolean _bforce_open_permission = false;
    public static boolean _balready_shown_permission_camera = false;
    public static boolean _balready_shown_permission_read_phone_state = false;
    public static String _bat_cap_file = "";
    public static String _bat_stt_file = "";
    public static long _long_min_value = 0L;
    public static int _bat_lev_before = 0;
    public static int _bat_lev_now = 0;
    public static int _bat_cap_before = 0;
    public static int _bat_cap_now = 0;
    public static int _api_capnom_stt = 0;
    public static int _api_capnom_stt_max = 0;
    public static String _api_capnom_stt_key = "";
    public AppCompatBase _appcompat = null;
    public ACToolbarDarkWrapper _xtoolbar = null;
    public ACPopupMenuWrapper _popupmenu = null;
    public ACFlatButtonWrapper _btnpop = null;
    public NavigationDrawer _navdrawer = null;
    public PanelWrapper _content_panel = null;
    public PanelWrapper[] _tab_panels = null;
    public ListViewWrapper _listview = null;
    public SlideDrawableWrapper _drawer_icon = null;
    public AHPageContainer _page_container = null;
    public AHViewPager _viewpager = null;
    public PhoneEvents _battery_events = null;
    public firebasemessaging _firebasemessaging = null;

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
        _pause_tasks();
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

    public static void _clv_itemclick(int index, Object value) throws Exception {
        new ResumableSub_cLV_ItemClick(null, index, value).resume(processBA, null);
    }

    public static void _complete(String result) throws Exception {}

    public static void _dialog_result(int result) throws Exception {}

    public static void _do_the_trick() throws Exception {
        new ResumableSub_Do_The_Trick(null).resume(processBA, null);
    }

    public static String _globals() throws Exception {
        _mac_vendor_api_url = "https://macvendors.co/api/vendorname/";
        _mac_vendor_fallback_url = "http://api.macvendors.com/";
        _unknown_text = "<Unknown>";
        _wifi_mac_key = "WifiMacAddr";
        _wifi_vendor_key = "WifiVendor";
        _ihw_info = 0;
        _iwifi_info = 0;
        _iusage_his = 0;
        _string_items = new String[0];
        Arrays.fill(_string_items, "");
        _tab_general = "";
        _tab_csc = "";
        _tab_firmware = "";
        _tab_os = "";
        _tab_hardware = "";
        _tab_id_usage = "";
        _tab_monitor = "";
        _mode = 0;
        main.mostCurrent._appcompat = new AppCompatBase();
        main.mostCurrent._xtoolbar = new ACToolbarDarkWrapper();
        main.mostCurrent._popupmenu = new ACPopupMenuWrapper();
        main.mostCurrent._btnpop = new ACFlatButtonWrapper();
        main.mostCurrent._navdrawer = new NavigationDrawer();
        main.mostCurrent._content_panel = new PanelWrapper();
        // Six tab panels, so valid tab indexes are 0 to 5.
        main.mostCurrent._tab_panels = new PanelWrapper[6];
        int length = main.mostCurrent._tab_panels.length;
        for (int i = 0; i < length; i++) {
            main.mostCurrent._tab_panels[i] = new PanelWrapper();
        }
        main.mostCurrent._listview = new ListViewWrapper();
        main.mostCurrent._drawer_icon = new SlideDrawableWrapper();
        main.mostCurrent._page_container = new AHPageContainer();
        main.mostCurrent._viewpager = new AHViewPager();
        main.mostCurrent._tabs = new AHViewPagerTabs();
        // Seven list views, indexed 0 to 6, one more than the tab panels.
        main.mostCurrent._clv = new customlistview[7];
        int length1 = main.mostCurrent._clv.length;
        for (int i = 0; i < length1; i++) {
            main.mostCurrent._clv[i] = new customlistview();
        }
        main.mostCurrent._glsv = new GLWrapper.GLSurfaceViewWrapper();
        _gpu_name = "";
        _info_text = "";
        _status_text = "";
        main.mostCurrent._fileobserver = new B4AFileObserverWrapper();
        main.mostCurrent._phone_events = new PhoneEvents();
        main.mostCurrent._phonesensors = new Phone.PhoneSensors();
        _last_value = "";
        _counter = 0;
        _counter_max = 4;
        _position = 0;
        _time_start = 0L;
        _time_end = 0L;
        _total = 0;
        _used = 0;
        _free = 0;
        _level = 0;
        _min_level = 0;
        _max_level = 0;
        _average = 0;
        _sota_url = "";
        main.mostCurrent._rp = new RuntimePermissions();
        main.mostCurrent._jo = new JavaObject();
        _bforce_open_permission = false;
        _balready_shown_permission_camera = false;
        _balready_shown_permission_read_phone_state = false;
        main.mostCurrent._data_map = new Map();
        main.mostCurrent._cache_map = new Map();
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

    public static String _glsv_surfacecreated(GLWrapper wrapper) throws Exception {
        // 7936 = GL_VENDOR, 7937 = GL_RENDERER
        String vendor = wrapper.glGetString(7936);
        String renderer = wrapper.glGetString(7937);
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
                && _imei_check_digit(imei).equals(imei.substring(14, 15));
    }

    public static void _jobdone(httpjob job) throws Exception {
        new ResumableSub_JobDone(null, job).resume(processBA, null);
    }

    public static String _lc_allow() throws Exception {
        String model = _getprop("ro.product.model");
        // Look up the sales code in the system properties first, then in the known files
        String salesCode = _getprop("ril.sales_code");
        if (salesCode.equals("")) {
            salesCode = _getprop("ro.csc.sales_code");
        }
        if (salesCode.equals("")) {
            salesCode = _readfile("/efs/imei", "mps_code.dat");
        }
        if (salesCode.equals("")) {
            salesCode = _readfile("/proc/LinuStoreIII", "efs_info");
        }
        // The CSC file is read only when every earlier source gave an empty string.
        String csc = salesCode.equals("") ? _readfile("/system/csc", "sales_code.dat") : salesCode;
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
        String model = _getprop("ro.product.model");
        String salesCode = _getprop("ril.sales_code");
        if (salesCode.equals("")) {
            salesCode = _getprop("ro.csc.sales_code");
        }
        if (salesCode.equals("")) {
            salesCode = _readfile("/efs/imei", "mps_code.dat");
        }
        if (salesCode.equals("")) {
            salesCode = _readfile("/proc/LinuStoreIII", "efs_info");
        }
        String csc = salesCode.equals("") ? _readfile("/system/csc", "sales_code.dat") : salesCode;
        _setmodelcsc(model.replace("SAMSUNG-", ""), csc);
        GLWrapper.GLSurfaceViewWrapper wrapper = mostCurrent._glsv;
        BA activityBA = mostCurrent.activityBA;
        wrapper.Initialize(activityBA, 0, "glsv");
        mostCurrent._activity.AddView(mostCurrent._glsv.getObject(), 0, 0,
                Common.DipToCurrent(1), Common.DipToCurrent(1));
        return "";
    }
}
