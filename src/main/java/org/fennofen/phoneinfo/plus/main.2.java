package org.fennofen.phoneinfo.plus;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.object.XmlLayoutBuilder;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.Map;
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

/**
 * Main activity. The static fields live for the whole process and survive the activity being
 * recreated. The instance fields belong to the activity object that mostCurrent points to.
 */
public class main extends AppCompatActivity implements B4AActivity{
	public static main mostCurrent;
    public static BA processBA;
    public static String _languagekey = "";
    public static String _themekey = "";
    public static String _lang_base = "";
    public static String _savedlanguage = "";
    public static AHTranslator _translator = null;
    public static String _darkthemeflag = "";
    public static int _fill_parent = 0;
    public static int _pxbottombar = 0;
    public static int _pxtopoffset = 0;
    public static Timer _backpresstimer = null;
    public static Timer _fasttimer = null;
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
    public static String _khoa_ckhai = "";
    public static String _chuoi_muoi = "";
    public static String[] _infolines = null;
    public static String _tab_general = "";
    public static String _tab_csc = "";
    public static String _tab_firmware = "";
    public static String _tab_os = "";
    public static String _tab_hardware = "";
    public static String _tab_id_usage = "";
    public static String _tab_monitor = "";
    public static int _pagebottomoffset = 0;
    public static String _currentpath = "";
    ActivityWrapper _activity;
    BA activityBA;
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
    public JavaObject _androididobject = null;
    public Map _batterycapacitymap = null;
    public Map _cachemap = null;
    public firebasemessaging _firebaseservice = null;
    public mcode _mcode = null;
    public statemanager _statemanager = null;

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
_darkthemeflag = statemanager._getsetting(mostCurrent.activityBA,_themekey,"0");
if ((_darkthemeflag).equals("1")) {
mostCurrent._activity.setColor(mcode._colorfromhex(mostCurrent.activityBA,"212121"));
 };
mostCurrent._batterycapacitymap.Initialize();
mostCurrent._cachemap.Initialize();
mostCurrent._androididobject.InitializeContext(processBA);
_pagebottomoffset = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0));
_savedlanguage = statemanager._getsetting(mostCurrent.activityBA,_languagekey,"");
// An empty saved language loads only the base language. Otherwise the saved language is loaded on
// top of the base.
if ((_savedlanguage).equals("")) {
_translator.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_lang_base);
 }else {
_translator.Initialize2(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_lang_base,_savedlanguage);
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
_infolines = _buildinfolines();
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
mostCurrent._panels[(int) (0)].AddView((android.view.View)(mostCurrent._pagertabs.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),mostCurrent._activity.getWidth(),_pxbottombar);
// The pager sits under the tab bar and fills the rest of the content area. Example: height 1920,
// top offset 168 and bar 144 give 1920 - 168 - 144 = 1608.
mostCurrent._panels[(int) (0)].AddView((android.view.View)(mostCurrent._viewpager.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),_pxbottombar,mostCurrent._activity.getWidth(),(int) (mostCurrent._activity.getHeight()-_pxtopoffset-_pxbottombar));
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
_currentpath = _path;
// The first existing file wins, and later candidates are not checked.
if (true) break;
 };
 }
};
// When none of the files exist, a fixed path is used instead, so _currentpath is never empty when
// the observer starts.
if ((_currentpath).equals("")) { 
_currentpath = "/abc/xyz";};
// Must run after _currentpath is settled.
_startfileobserver();
_lc = new anywheresoftware.b4a.objects.LicenseCheckerWrapper();
// The salt is passed as the UTF-8 bytes of _chuoi_muoi, and the device's Android ID comes from the
// context object initialized above.
_lc.Initialize("LC",BA.ObjectToString(mostCurrent._androididobject.RunMethod("getAndroidID",(Object[])(anywheresoftware.b4a.keywords.Common.Null))),_khoa_ckhai,_chuoi_muoi.getBytes("UTF8"));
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
}
