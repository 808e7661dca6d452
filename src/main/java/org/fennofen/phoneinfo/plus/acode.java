/*
 * Lists the hidden dial codes that installed system apps declare, with their app icon and label,
 * and lets the user copy, share or edit a code or sort and rebuild the list. onCreate waits
 * through WaitForLayout for a measured layout, then afterFirstLayout raises the globals and
 * activity_create events. _activity_create builds the toolbar, list view and popup menu, then
 * calls _loadsavedcodes and _refreshcodelist. _loadsavedcodes either reads the cached map file or
 * scans every system app's manifest through _loadapplist, _scanapplist and _scanmanifest, and that
 * scan rewrites the file. The static subs share state only through mostCurrent (_codelist,
 * _secret_map, _selectedcode), so they must run while an instance is current.
 */
package org.fennofen.phoneinfo.plus;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The static B4A subs below reach every instance field through mostCurrent. The Android lifecycle
 * overrides translate platform callbacks into processBA events such as activity_create,
 * activity_resume and activity_pause.
 */
public class acode extends AppCompatActivity implements B4AActivity {
	/**
	 * Set in onCreate and onResume and cleared in onPause unless dontPause is set; null while no
	 * instance of this activity is in the foreground.
	 */
	public static acode mostCurrent;
	/**
	 * Reset to false by every onCreate and set by WaitForLayout, so afterFirstLayout runs at most
	 * once per created instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as its firsttime argument; it is true only for the first create in
	 * the process and false afterwards.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide event dispatcher, built by the first onCreate and reused by later instances of
	 * this activity.
	 */
	public static BA processBA;
    /**
     * Per-instance BA built in afterFirstLayout; it stays null from onCreate until the layout has
     * been measured, which onResume checks.
     */
    BA activityBA;
    anywheresoftware.b4a.objects.ActivityWrapper _activity;
	/**
	 * Filled by addMenuItem and read by onCreateOptionsMenu; a null list makes that method return
	 * false.
	 */
	ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it
     * so only one instance remains.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and does not mark the
     * activity paused.
     */
    public static boolean dontPause;
    /**
     * Lazily cached result of subExists("activity_keypress"); null means the lookup has not run
     * yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
public anywheresoftware.b4a.keywords.Common __c = null;
public de.amberhome.objects.appcompat.ACToolbarDarkWrapper _toolbar = null;
public de.amberhome.objects.appcompat.ACActionBar _actionbar = null;
public anywheresoftware.b4a.objects.collections.List _applist = null;
public anywheresoftware.b4a.objects.collections.List _codelist = null;
/**
 * Created once per process in _process_globals and run at 20 ms by _activity_create to poll the
 * toolbar menu.
 */
public static anywheresoftware.b4a.objects.Timer _ticktimer = null;
/**
 * Maps "package/receiver/scheme/host" keys to "code|prefix|receiver|package|label" values;
 * persisted to _sec_code_file and reread by _loadsavedcodes.
 */
public anywheresoftware.b4a.objects.collections.Map _secret_map = null;
/**
 * Set in _globals to a file in the internal directory that holds the cached _secret_map.
 */
public static String _sec_code_file = "";
/**
 * Field separator used both to join map values in _scanmanifest and to split them in
 * _loadsavedcodes.
 */
public static String _phan_cach = "";
/**
 * Subtracted from the list view height in _setupcodelistview; 0 makes the list reach the bottom
 * edge.
 */
public static int _bottommargin = 0;
/**
 * One code entry: the dialled code, the URI scheme it is declared under, the receiver class name,
 * the owning package and its label. Initialize sets all strings to empty and marks the record
 * initialized.
 */
public static class _secret_code_info{
public boolean IsInitialized;
public String Code;
public String Prefix;
public String Receiver;
public String Package;
public String AppLabel;
public void Initialize() {
IsInitialized = true;
Code = "";
Prefix = "";
Receiver = "";
Package = "";
AppLabel = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);}
}
/**
 * Package name and label of one installed app as collected by _loadapplist and consumed by
 * _scanmanifest.
 */
public static class _app_info{
public boolean IsInitialized;
public String PackageName;
public String AppLabel;
public void Initialize() {
IsInitialized = true;
PackageName = "";
AppLabel = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);}
}
/**
 * Row list for the codes; its event prefix "lvwCode" routes taps to _lvwcode_itemclick.
 */
public org.fennofen.phoneinfo.plus.customlistview _codelistview = null;
/**
 * Popup shown over the tapped row; its prefix "QACT" routes picks to _qact_click.
 */
public de.amberhome.quickaction.QuickAction _quickaction = null;
/**
 * Written by _lvwcode_itemclick and read by _qact_click. Only Code, Prefix and Package are set
 * there, so Receiver and AppLabel keep the empty values from Initialize.
 */
public org.fennofen.phoneinfo.plus.acode._secret_code_info _selectedcode = null;
/**
 * Source of shared settings read here: _pxtopoffset, _darkthemeflag, _nav_secret, _nav_divider and
 * _translator.
 */
public org.fennofen.phoneinfo.plus.main _main = null;
public org.fennofen.phoneinfo.plus.aanalyze _aanalyze = null;
public org.fennofen.phoneinfo.plus.afirmware _afirmware = null;
public org.fennofen.phoneinfo.plus.alookup _alookup = null;
public org.fennofen.phoneinfo.plus.aother _aother = null;
public org.fennofen.phoneinfo.plus.asamdetail _asamdetail = null;
public org.fennofen.phoneinfo.plus.asensors _asensors = null;
public org.fennofen.phoneinfo.plus.asettings _asettings = null;
public org.fennofen.phoneinfo.plus.firebasemessaging _firebasemessaging = null;
public org.fennofen.phoneinfo.plus.httputils2service _httputils2service = null;
public org.fennofen.phoneinfo.plus.aotainfo _aotainfo = null;
public org.fennofen.phoneinfo.plus.atips _atips = null;
/**
 * Supplies the copy, share and edit actions, _colorfromhex and the _secret_code_action string
 * matched in manifests.
 */
public org.fennofen.phoneinfo.plus.mcode _mcode = null;
public org.fennofen.phoneinfo.plus.statemanager _statemanager = null;
/**
 * Runs after _globals has created fresh wrappers, so each Initialize call here works on new
 * objects. The list must be set up before _refreshcodelist fills it, and _loadsavedcodes must fill
 * _codelist before it is sorted and shown.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._toolbar.Initialize(mostCurrent.activityBA,"xToolbar");
// The toolbar spans the full width and is _pxtopoffset pixels tall; _setupcodelistview places the
// list at that same vertical offset.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._toolbar.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),mostCurrent._activity.getWidth(),mostCurrent._main._pxtopoffset /*int*/ );
// A dark-theme flag of "1" selects popup theme 1; any other value selects 2.
if ((mostCurrent._main._darkthemeflag).equals("1")) { 
mostCurrent._toolbar.setPopupTheme((int) (1));
 }else {
mostCurrent._toolbar.setPopupTheme((int) (2));
 };
mostCurrent._toolbar.SetAsActionBar(mostCurrent.activityBA);
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence(mostCurrent._main._nav_secret /*String*/ ));
mostCurrent._actionbar.Initialize(mostCurrent.activityBA);
mostCurrent._actionbar.setShowUpIndicator(anywheresoftware.b4a.keywords.Common.True);
// Routes toolbar menu clicks to _xtoolbar_menuitemclick; _tm2_tick calls it again after rebuilding
// the menu.
mostCurrent._toolbar.InitMenuListener();
_setupcodelistview();
mostCurrent._secret_map.Initialize();
mostCurrent._selectedcode.Initialize();
mostCurrent._quickaction.Initialize(processBA,"QACT");
mostCurrent._quickaction.setAnimateTrack(anywheresoftware.b4a.keywords.Common.True);
// These ids are the ones _qact_click switches on: 0 copy, 1 share, 2 edit and 5 favorite, which
// forwards to toolbar item 1. Each item is selected and not sticky.
_addquickaction((int) (0),"Launch 0",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"menu_launch_0.png"),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
_addquickaction((int) (1),"Launch 1",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"menu_launch_1.png"),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
_addquickaction((int) (2),"Launch 2",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"menu_launch_2.png"),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
_addquickaction((int) (5),"Favorite",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"menu_favorite.png"),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
// Fills _codelist either from the cached file or by scanning installed apps, then _refreshcodelist
// sorts it by code.
_loadsavedcodes();
_refreshcodelist(anywheresoftware.b4a.keywords.Common.True);
 // placeholder item; the real menu is built by TM2_Tick once the toolbar menu is ready
mostCurrent._toolbar.getMenu().Add((int) (0),(int) (0),BA.ObjectToCharSequence(mostCurrent._main._nav_divider),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
// Event prefix "TM2" makes each 20 ms tick call _tm2_tick until that sub disables the timer.
_ticktimer.Initialize(processBA,"TM2",(long) (20));
_ticktimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Only the menu key is consumed here. For back, switchObjectToInt returns -1, the sub returns
 * false, and HandleKeyDelayed.runDirectly then finishes the activity.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
switch (anywheresoftware.b4a.BA.switchObjectToInt((_keycode),anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_MENU)) {
case 0: {
mostCurrent._toolbar.getMenu().Close();
if (true) return anywheresoftware.b4a.keywords.Common.True;
 break; }
default: {
 break; }
}
;
if (true) return anywheresoftware.b4a.keywords.Common.False;
return false;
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
/**
 * Raised through initializeGlobals before activity_create on every create, so each instance starts
 * with new, uninitialized wrappers and an empty selection.
 */
public static String  _globals() throws Exception{
mostCurrent._toolbar = new de.amberhome.objects.appcompat.ACToolbarDarkWrapper();
mostCurrent._actionbar = new de.amberhome.objects.appcompat.ACActionBar();
// The static file name and separator are reassigned here on each create, before _loadsavedcodes
// reads them.
mostCurrent._sec_code_file = "seccodes.dat";
mostCurrent._phan_cach = "|";
mostCurrent._applist = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._codelist = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._secret_map = new anywheresoftware.b4a.objects.collections.Map();
_bottommargin = 0;
mostCurrent._codelistview = new org.fennofen.phoneinfo.plus.customlistview();
mostCurrent._quickaction = new de.amberhome.quickaction.QuickAction();
mostCurrent._selectedcode = new org.fennofen.phoneinfo.plus.acode._secret_code_info();
return "";
}
/**
 * The value is the string built in _refreshcodelist. For example, "1234\nandroid_secret_code\np.q"
 * splits into three parts and sets Code 1234, Prefix android_secret_code and Package p.q. Any
 * other part count clears all three fields, so a copy, share or edit that follows sees empty
 * strings.
 */
public static String  _lvwcode_itemclick(int _position,Object _value) throws Exception{
String[] _sitem = null;
_sitem = new String[(int) (0)];
java.util.Arrays.fill(_sitem,"");
 // item value is "code\nprefix\npackage"
_sitem = anywheresoftware.b4a.keywords.Common.Regex.Split("\n",BA.ObjectToString(_value));
if (_sitem.length==3) { 
mostCurrent._selectedcode.Code /*String*/  = _sitem[(int) (0)];
mostCurrent._selectedcode.Prefix /*String*/  = _sitem[(int) (1)];
mostCurrent._selectedcode.Package /*String*/  = _sitem[(int) (2)];
 }else {
mostCurrent._selectedcode.Code /*String*/  = "";
mostCurrent._selectedcode.Prefix /*String*/  = "";
mostCurrent._selectedcode.Package /*String*/  = "";
 };
// Anchors the popup to the panel of the tapped row, found by its position.
mostCurrent._quickaction.Show((android.view.View)(mostCurrent._codelistview._getpanel(_position).getObject()));
return "";
}
public static void  _msgbox_result(int _iresult) throws Exception{
}
/**
 * Runs once per process, so the timer object outlives individual activity instances.
 */
public static String  _process_globals() throws Exception{
_ticktimer = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * The action id comes from _addquickaction. Id 5 looks up toolbar item 1 and runs it through the
 * same path as the "Create Shortcut..." menu click.
 */
public static String  _qact_click(int _position,int _actionid) throws Exception{
switch (_actionid) {
case 0: {
mostCurrent._mcode._copycode(mostCurrent.activityBA,mostCurrent._selectedcode);
 break; }
case 1: {
mostCurrent._mcode._sharecode(mostCurrent.activityBA,mostCurrent._selectedcode);
 break; }
case 2: {
mostCurrent._mcode._editcode(mostCurrent.activityBA,mostCurrent._selectedcode);
 break; }
case 5: {
_xtoolbar_menuitemclick(mostCurrent._toolbar.getMenu().FindItem((int) (1)));
 break; }
}
;
return "";
}
public static String  _qact_dismiss() throws Exception{
return "";
}
/**
 * While the menu's first item still carries the _nav_divider title that _activity_create added,
 * the tick returns and the timer keeps firing. Once the menu is empty or its first item differs,
 * the timer stops and items 1 to 4 are added; those ids match the switch in
 * ResumableSub_xToolbar_MenuItemClick.
 */
public static String  _tm2_tick() throws Exception{
 // wait until the placeholder item has been replaced
if (mostCurrent._toolbar.getMenu().Size()!=0) { 
if (mostCurrent._toolbar.getMenu().GetItem((int) (0)).getTitle().equals(mostCurrent._main._nav_divider)) { 
if (true) return "";
 };
 };
_ticktimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._toolbar.InitMenuListener();
mostCurrent._toolbar.getMenu().Add((int) (1),(int) (1),BA.ObjectToCharSequence(mostCurrent._main._translator.GetText("Create Shortcut...")),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._toolbar.getMenu().Add((int) (2),(int) (2),BA.ObjectToCharSequence(mostCurrent._main._translator.GetText("Sort by App")),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._toolbar.getMenu().Add((int) (3),(int) (3),BA.ObjectToCharSequence(mostCurrent._main._translator.GetText("Sort by Code")),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._toolbar.getMenu().Add((int) (4),(int) (4),BA.ObjectToCharSequence(mostCurrent._main._translator.GetText("Rebuild List")),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
return "";
}
/**
 * Sets fonts, sizes in dips and theme colours before the list view is added under the toolbar.
 * getObject() passes this activity's class as the module that receives the "lvwCode" events.
 */
public static String  _setupcodelistview() throws Exception{
mostCurrent._codelistview._initialize(mostCurrent.activityBA,getObject(),"lvwCode");
mostCurrent._codelistview._textsize = (float) (18);
mostCurrent._codelistview._subtitlesize = (float) (16);
mostCurrent._codelistview._titletypeface = (anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD));
mostCurrent._codelistview._typeface = (anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT));
mostCurrent._codelistview._dividerheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1));
mostCurrent._codelistview._paddingleft = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5));
mostCurrent._codelistview._paddingtop = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8));
mostCurrent._codelistview._itemheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
mostCurrent._codelistview._iconsize = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
// A dark-theme flag of "1" paints the activity and list black with a grey row background and white
// or grey text. Otherwise only the two text colours change.
if ((mostCurrent._main._darkthemeflag).equals("1")) { 
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._codelistview._setbackgroundhex("000000");
mostCurrent._codelistview._backgroundcolor = mostCurrent._mcode._colorfromhex /*int*/ (mostCurrent.activityBA,"3C3C3C");
mostCurrent._codelistview._textcolor = anywheresoftware.b4a.keywords.Common.Colors.White;
mostCurrent._codelistview._subtextcolor = anywheresoftware.b4a.keywords.Common.Colors.Gray;
 }else {
mostCurrent._codelistview._textcolor = mostCurrent._mcode._colorfromhex /*int*/ (mostCurrent.activityBA,"555555");
mostCurrent._codelistview._subtextcolor = mostCurrent._mcode._colorfromhex /*int*/ (mostCurrent.activityBA,"858585");
 };
// The height is the activity height less the toolbar offset and _bottommargin, so the list fills
// the space under the toolbar.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._codelistview._getlistview().getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),mostCurrent._main._pxtopoffset /*int*/ ,mostCurrent._activity.getWidth(),(int) (mostCurrent._activity.getHeight()-mostCurrent._main._pxtopoffset /*int*/ -_bottommargin));
return "";
}
/**
 * Wraps the bitmap in a drawable because ActionItem takes a Drawable, then adds the item under the
 * given id with the selected and sticky flags.
 */
public static String  _addquickaction(int _id,String _title,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _icon,boolean _selected,boolean _sticky) throws Exception{
de.amberhome.quickaction.ActionItem _item = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _mbmdrawable = null;
_item = new de.amberhome.quickaction.ActionItem();
_mbmdrawable = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_mbmdrawable.Initialize(_icon.getObject());
_item.Initialize(_id,_title,(android.graphics.drawable.Drawable)(_mbmdrawable.getObject()));
_item.setSelected(_selected);
_item.setSticky(_sticky);
mostCurrent._quickaction.AddActionItem(_item);
return "";
}
/**
 * Resets _codelist and scans each app in _applist. If _applist was never initialized, the list
 * stays empty. The progress dialog is not cancellable.
 */
public static String  _scanapplist() throws Exception{
int _i = 0;
org.fennofen.phoneinfo.plus.acode._app_info _apkinfo = null;
_apkinfo = new org.fennofen.phoneinfo.plus.acode._app_info();
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence(mostCurrent._main._translator.GetText("Loading, please wait...")),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._codelist.Initialize();
if (mostCurrent._applist.IsInitialized()) { 
{
final int step5 = 1;
final int limit5 = (int) (mostCurrent._applist.getSize()-1);
for (_i = (int) (0) ; (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5)) ) {
// Lets queued UI messages run between apps so the progress dialog keeps drawing during a long
// scan.
anywheresoftware.b4a.keywords.Common.DoEvents();
_scanmanifest((org.fennofen.phoneinfo.plus.acode._app_info)(mostCurrent._applist.Get(_i)));
 }
};
 };
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
/**
 * A cached file holding at least one entry rebuilds _codelist from its values without scanning. A
 * missing file or an empty map clears the map and rescans system apps, and that scan writes the
 * file again.
 */
public static String  _loadsavedcodes() throws Exception{
int _i = 0;
String[] _sfields = null;
org.fennofen.phoneinfo.plus.acode._secret_code_info _codeinfo = null;
_sfields = new String[(int) (0)];
java.util.Arrays.fill(_sfields,"");
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._sec_code_file /*String*/ )) { 
mostCurrent._secret_map = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._sec_code_file /*String*/ );
if (mostCurrent._secret_map.getSize()>0) { 
mostCurrent._codelist.Initialize();
{
final int step5 = 1;
final int limit5 = (int) (mostCurrent._secret_map.getSize()-1);
for (_i = (int) (0) ; (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5)) ) {
 // stored value: code|prefix|receiver|package|label
_sfields = anywheresoftware.b4a.keywords.Common.Regex.Split("\\"+mostCurrent._phan_cach /*String*/ ,BA.ObjectToString(mostCurrent._secret_map.GetValueAt(_i)));
_codeinfo = new org.fennofen.phoneinfo.plus.acode._secret_code_info();
_codeinfo.Initialize();
_codeinfo.Code /*String*/  = _sfields[(int) (0)];
_codeinfo.Prefix /*String*/  = _sfields[(int) (1)];
_codeinfo.Receiver /*String*/  = _sfields[(int) (2)];
_codeinfo.Package /*String*/  = _sfields[(int) (3)];
_codeinfo.AppLabel /*String*/  = _sfields[(int) (4)];
mostCurrent._codelist.Add((Object)(_codeinfo));
 }
};
 }else {
mostCurrent._secret_map.Clear();
// Mode 1 keeps only packages whose flags have bit 1 set, the system-app flag, so only system apps
// are scanned.
mostCurrent._applist = _loadapplist((int) (1));
_scanapplist();
 };
 }else {
mostCurrent._secret_map.Clear();
mostCurrent._applist = _loadapplist((int) (1));
_scanapplist();
 };
return "";
}
/**
 * Sorts _codelist in place on one field, then rebuilds every row from scratch. Each row resolves
 * its icon and label from the package manager at display time, with fallbacks.
 */
public static String  _refreshcodelist(boolean _sortbycode) throws Exception{
org.fennofen.phoneinfo.plus.acode._secret_code_info _codeinfo = null;
anywheresoftware.b4a.phone.PackageManagerWrapper _appmanager = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _mbmdrawable = null;
String _s = "";
int _i = 0;
_appmanager = new anywheresoftware.b4a.phone.PackageManagerWrapper();
_s = "";
_mbmdrawable = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence(mostCurrent._main._translator.GetText("Please wait...")),anywheresoftware.b4a.keywords.Common.False);
// Two DoEvents calls give the progress dialog a chance to draw before the sort and the row
// building block the UI thread.
anywheresoftware.b4a.keywords.Common.DoEvents();
anywheresoftware.b4a.keywords.Common.DoEvents();
if (_sortbycode) { 
// Sorts the custom-type list ascending and case-insensitively by the named field, Code here or
// AppLabel below.
mostCurrent._codelist.SortTypeCaseInsensitive("Code",anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._codelist.SortTypeCaseInsensitive("AppLabel",anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._codelistview._clear();
{
final int step20 = 1;
final int limit20 = (int) (mostCurrent._codelist.getSize()-1);
for (_i = (int) (0) ; (step20 > 0 && _i <= limit20) || (step20 < 0 && _i >= limit20); _i = ((int)(0 + _i + step20)) ) {
_codeinfo = new org.fennofen.phoneinfo.plus.acode._secret_code_info();
_codeinfo = (org.fennofen.phoneinfo.plus.acode._secret_code_info)(mostCurrent._codelist.Get(_i));
try {
// Any exception, such as a package that is no longer installed or an icon that is not a
// BitmapDrawable so the cast fails, falls back to none.png from the assets.
_mbmdrawable = (anywheresoftware.b4a.objects.drawable.BitmapDrawable)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.BitmapDrawable(), (android.graphics.drawable.BitmapDrawable)(_appmanager.GetApplicationIcon(_codeinfo.Package /*String*/ ))));
 } 
       catch (Exception e21) {
			processBA.setLastException(e21);
_mbmdrawable.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"none.png").getObject()));
 };
try {
// If the label cannot be read, the package name is shown instead.
_s = _appmanager.GetApplicationLabel(_codeinfo.Package /*String*/ );
 } 
       catch (Exception e25) {
			processBA.setLastException(e25);
_s = _codeinfo.Package /*String*/ ;
 };
// Codes declared under any scheme other than android_secret_code show that scheme after the label.
// For example, label Settings and prefix x give "Settings <x>".
if ((_codeinfo.Prefix /*String*/ ).equals("android_secret_code") == false) { 
_s = _s+" <"+_codeinfo.Prefix /*String*/ +">";
 };
// The row shows the code, then the label line and the receiver. The hidden value
// "code\nprefix\npackage" is what _lvwcode_itemclick splits back into three parts.
mostCurrent._codelistview._additem(_codeinfo.Code /*String*/ ,_s+"\n"+_codeinfo.Receiver /*String*/ ,(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(_mbmdrawable.getBitmap()))),_codeinfo.Code /*String*/ +"\n"+_codeinfo.Prefix /*String*/ +"\n"+_codeinfo.Package /*String*/ );
 }
};
// Counts the rows actually added; for 12 rows the title reads the _nav_secret text followed by "
// (12 codes)" with "codes" translated.
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence(mostCurrent._main._nav_secret /*String*/ +" ("+BA.NumberToString(mostCurrent._codelistview._getcount())+" "+mostCurrent._main._translator.GetText("codes")+")"));
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
/**
 * Opens the app's own context with flags 0 and reads its compiled AndroidManifest.xml through a
 * pull parser. Three booleans track nesting (application, then receiver, then intent-filter),
 * _bindname remembers the current receiver's name, and _issecretcode marks a filter whose action
 * matched. Failures, such as a package context that cannot be created, propagate out of this sub.
 */
public static String  _scanmanifest(org.fennofen.phoneinfo.plus.acode._app_info _apkinfo) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _svc = null;
anywheresoftware.b4a.agraham.reflection.Reflection _apk = null;
anywheresoftware.b4a.agraham.reflection.Reflection _xml = null;
int _eventtype = 0;
boolean _isapplication = false;
boolean _isreceiver = false;
boolean _isintent = false;
boolean _issecretcode = false;
String _bindname = "";
String _attrname = "";
String _attrvalue = "";
int _i = 0;
String _schema = "";
String _host_1 = "";
org.fennofen.phoneinfo.plus.acode._secret_code_info _codeinfo = null;
String _k = "";
String _v = "";
_svc = new anywheresoftware.b4a.agraham.reflection.Reflection();
_apk = new anywheresoftware.b4a.agraham.reflection.Reflection();
_xml = new anywheresoftware.b4a.agraham.reflection.Reflection();
_svc.Target = (Object)(_svc.GetContext(processBA));
_svc.Target = _svc.RunMethod3("createPackageContext",(Object)(_apkinfo.PackageName /*String*/ ),"java.lang.String",BA.NumberToString(0),"java.lang.int");
_apk.Target = _svc.RunMethod("getAssets");
_xml.Target = _apk.RunMethod2("openXmlResourceParser","AndroidManifest.xml","java.lang.String");
_eventtype = (int)(BA.ObjectToNumber(_xml.RunMethod("getEventType")));
 // 1 = XmlPullParser.END_DOCUMENT, 2 = START_TAG, 3 = END_TAG
while (_eventtype!=1) {
// Maps the event to an index: 0 gives 0, START_TAG (2) gives 1, END_TAG (3) gives 2 and 4 gives 3.
// Only indexes 1 and 2 are handled; every other event falls to default.
switch (BA.switchObjectToInt(_eventtype,(int) (0),(int) (2),(int) (3),(int) (4))) {
case 1: {
// Tag indexes are application 0, receiver 1, intent-filter 2, action 3 and data 4.
switch (BA.switchObjectToInt(BA.ObjectToString(_xml.RunMethod("getName")),"application","receiver","intent-filter","action","data")) {
case 0: {
_isapplication = anywheresoftware.b4a.keywords.Common.True;
 break; }
case 1: {
// Receivers are only recorded inside an application element; the last attribute called "name"
// becomes the receiver name.
if (_isapplication) { 
{
final int step38 = 1;
final int limit38 = (int) ((double)(BA.ObjectToNumber(_xml.RunMethod("getAttributeCount")))-1);
for (_i = (int) (0) ; (step38 > 0 && _i <= limit38) || (step38 < 0 && _i >= limit38); _i = ((int)(0 + _i + step38)) ) {
_attrname = BA.ObjectToString(_xml.RunMethod2("getAttributeName",BA.NumberToString(_i),"java.lang.int"));
_attrvalue = BA.ObjectToString(_xml.RunMethod2("getAttributeValue",BA.NumberToString(_i),"java.lang.int"));
if ((_attrname).equals("name")) { 
_bindname = _attrvalue;};
 }
};
 };
// A receiver counts only when it is nested in an application element.
_isreceiver = _isapplication;
 break; }
case 2: {
// A filter counts only when it sits inside a counted receiver.
_isintent = _isreceiver;
 break; }
case 3: {
if (_isintent) { 
{
final int step52 = 1;
final int limit52 = (int) ((double)(BA.ObjectToNumber(_xml.RunMethod("getAttributeCount")))-1);
for (_i = (int) (0) ; (step52 > 0 && _i <= limit52) || (step52 < 0 && _i >= limit52); _i = ((int)(0 + _i + step52)) ) {
_attrname = BA.ObjectToString(_xml.RunMethod2("getAttributeName",BA.NumberToString(_i),"java.lang.int"));
_attrvalue = BA.ObjectToString(_xml.RunMethod2("getAttributeValue",BA.NumberToString(_i),"java.lang.int"));
// Any action in the filter whose name equals the secret-code action string marks the filter. Later
// actions in the same filter cannot unmark it.
if ((_attrname).equals("name") && (_attrvalue).equals(mcode._secret_code_action)) { 
_issecretcode = anywheresoftware.b4a.keywords.Common.True;
 };
 }
};
 };
 break; }
case 4: {
if (_isintent) { 
{
final int step61 = 1;
final int limit61 = (int) ((double)(BA.ObjectToNumber(_xml.RunMethod("getAttributeCount")))-1);
for (_i = (int) (0) ; (step61 > 0 && _i <= limit61) || (step61 < 0 && _i >= limit61); _i = ((int)(0 + _i + step61)) ) {
_attrname = BA.ObjectToString(_xml.RunMethod2("getAttributeName",BA.NumberToString(_i),"java.lang.int"));
_attrvalue = BA.ObjectToString(_xml.RunMethod2("getAttributeValue",BA.NumberToString(_i),"java.lang.int"));
// The scheme is remembered across data elements and filters, so a host uses the most recent scheme
// seen. For scheme "android_secret_code" and host "1234", the entry becomes Code 1234 with Prefix
// android_secret_code.
if ((_attrname).equals("scheme")) { 
_schema = _attrvalue;
 }else if((_attrname).equals("host") && _issecretcode) { 
_host_1 = _attrvalue;
_codeinfo = new org.fennofen.phoneinfo.plus.acode._secret_code_info();
_codeinfo.Initialize();
_codeinfo.Code /*String*/  = _host_1;
_codeinfo.Prefix /*String*/  = _schema;
_codeinfo.Receiver /*String*/  = _bindname;
_codeinfo.Package /*String*/  = _apkinfo.PackageName /*String*/ ;
_codeinfo.AppLabel /*String*/  = _apkinfo.AppLabel /*String*/ ;
// Every matching host adds a list entry, even when its map key already exists.
mostCurrent._codelist.Add((Object)(_codeinfo));
// With key package/receiver/scheme/host, a repeated declaration overwrites the map entry instead
// of adding a second one.
_k = _apkinfo.PackageName /*String*/ +"/"+_bindname+"/"+_schema+"/"+_host_1;
_v = _host_1+mostCurrent._phan_cach /*String*/ +_schema+mostCurrent._phan_cach /*String*/ +_bindname+mostCurrent._phan_cach /*String*/ +_apkinfo.PackageName /*String*/ +mostCurrent._phan_cach /*String*/ +_apkinfo.AppLabel /*String*/ ;
mostCurrent._secret_map.Put((Object)(_k),(Object)(_v));
// The whole map is rewritten after each code found, so the file always holds every entry found so
// far.
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._sec_code_file /*String*/ ,mostCurrent._secret_map);
 };
 }
};
 };
 break; }
}
;
 break; }
case 2: {
switch (BA.switchObjectToInt(BA.ObjectToString(_xml.RunMethod("getName")),"application","receiver","intent-filter","action","data")) {
case 0: {
// End tags clear the matching flag. Closing an intent-filter also clears _issecretcode, so the
// next filter must match the action again.
_isapplication = anywheresoftware.b4a.keywords.Common.False;
 break; }
case 1: {
_isreceiver = anywheresoftware.b4a.keywords.Common.False;
 break; }
case 2: {
_isintent = anywheresoftware.b4a.keywords.Common.False;
_issecretcode = anywheresoftware.b4a.keywords.Common.False;
 break; }
default: {
 break; }
}
;
 break; }
default: {
 break; }
}
;
// next() returns the following event type; the loop stops when it reaches END_DOCUMENT (1).
_eventtype = (int)(BA.ObjectToNumber(_xml.RunMethod("next")));
 }
;
_xml.RunMethod("close");
return "";
}
/**
 * Lists installed packages through reflection on the package manager. Mode 2 keeps all of them;
 * any other mode keeps a package only when its flags bit 1 equals mode, so 1 selects system apps
 * and 0 the rest. Labels fall back to the package name when getApplicationLabel fails.
 */
public static anywheresoftware.b4a.objects.collections.List  _loadapplist(int _mode) throws Exception{
Object[] _params = null;
anywheresoftware.b4a.agraham.reflection.Reflection _am_manager = null;
anywheresoftware.b4a.agraham.reflection.Reflection _app_list = null;
anywheresoftware.b4a.agraham.reflection.Reflection _info = null;
int _k = 0;
org.fennofen.phoneinfo.plus.acode._app_info _apkinfo = null;
int _packagecount = 0;
anywheresoftware.b4a.objects.collections.List _resultoflist = null;
String[] _typegeneric = null;
// A one-slot argument array reused for every getApplicationLabel call; its slot is overwritten
// with the current ApplicationInfo before each use.
_params = new Object[(int) (1)];
{
int d0 = _params.length;
for (int i0 = 0;i0 < d0;i0++) {
_params[i0] = new Object();
}
}
;
_typegeneric = new String[(int) (1)];
java.util.Arrays.fill(_typegeneric,"");
_am_manager = new anywheresoftware.b4a.agraham.reflection.Reflection();
_app_list = new anywheresoftware.b4a.agraham.reflection.Reflection();
_info = new anywheresoftware.b4a.agraham.reflection.Reflection();
_am_manager.Target = (Object)(_am_manager.GetContext(processBA));
_am_manager.Target = _am_manager.RunMethod("getPackageManager");
_app_list.Target = _am_manager.RunMethod2("getInstalledPackages",BA.NumberToString(0),"java.lang.int");
_packagecount = (int)(BA.ObjectToNumber(_app_list.RunMethod("size")));
_resultoflist = new anywheresoftware.b4a.objects.collections.List();
_resultoflist.Initialize();
{
final int step23 = 1;
final int limit23 = (int) (_packagecount-1);
for (_k = (int) (0) ; (step23 > 0 && _k <= limit23) || (step23 < 0 && _k >= limit23); _k = ((int)(0 + _k + step23)) ) {
anywheresoftware.b4a.keywords.Common.DoEvents();
_apkinfo = new org.fennofen.phoneinfo.plus.acode._app_info();
// Each element is a PackageInfo; its packageName is read first because _info.Target is then
// replaced by its applicationInfo.
_info.Target = _app_list.RunMethod2("get",BA.NumberToString(_k),"java.lang.int");
_apkinfo.PackageName /*String*/  = BA.ObjectToString(_info.GetField("packageName"));
_info.Target = _info.GetField("applicationInfo");
 // mode 2 lists all apps; otherwise mode is compared with the system-app flag bit
if (_mode==2) { 
_params[(int) (0)] = _info.Target;
_typegeneric = new String[]{"android.content.pm.ApplicationInfo"};
try {
_apkinfo.AppLabel /*String*/  = BA.ObjectToString(_am_manager.RunMethod4("getApplicationLabel",_params,_typegeneric));
 } 
       catch (Exception e39) {
			processBA.setLastException(e39);
_apkinfo.AppLabel /*String*/  = _apkinfo.PackageName /*String*/ ;
 };
_resultoflist.Add((Object)(_apkinfo));
 }else {
// For example, flags 5 give 5 AND 1 = 1 and match mode 1, while flags 4 give 0 and are skipped.
if (anywheresoftware.b4a.keywords.Common.Bit.And((int)(BA.ObjectToNumber(_info.GetField("flags"))),(int) (1))==_mode) { 
_params[(int) (0)] = _info.Target;
_typegeneric = new String[]{"android.content.pm.ApplicationInfo"};
try {
_apkinfo.AppLabel /*String*/  = BA.ObjectToString(_am_manager.RunMethod4("getApplicationLabel",_params,_typegeneric));
 } 
       catch (Exception e45) {
			processBA.setLastException(e45);
_apkinfo.AppLabel /*String*/  = _apkinfo.PackageName /*String*/ ;
 };
_resultoflist.Add((Object)(_apkinfo));
 };
 };
 }
};
if (true) return _resultoflist;
return null;
}
/**
 * Starts the resumable sub with a null parent. The sub reads only parent.mostCurrent and
 * parent.processBA, which are static, so no instance is dereferenced. The call returns as soon as
 * the sub waits on a dialog.
 */
public static void  _xtoolbar_menuitemclick(de.amberhome.objects.appcompat.ACMenuItemWrapper _item) throws Exception{
ResumableSub_xToolbar_MenuItemClick rsub = new ResumableSub_xToolbar_MenuItemClick(null,_item);
rsub.resume(processBA, null);
}
/**
 * A state machine. Each resume call runs states until it reaches -1 or suspends in WaitFor; state
 * 21 is where it resumes with the dialog result.
 */
public static class ResumableSub_xToolbar_MenuItemClick extends BA.ResumableSub {
public ResumableSub_xToolbar_MenuItemClick(org.fennofen.phoneinfo.plus.acode parent,de.amberhome.objects.appcompat.ACMenuItemWrapper _item) {
this.parent = parent;
this._item = _item;
}
org.fennofen.phoneinfo.plus.acode parent;
de.amberhome.objects.appcompat.ACMenuItemWrapper _item;
String _smsg = "";
anywheresoftware.b4a.phone.Phone.PhoneIntents _pin = null;
String _slink = "";
int _iret = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case sets the next state and breaks out of the switch back into this loop; state -1
    // returns and ends the sub.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 20;
// Menu ids 1 to 4 map to indexes 0 to 3; any other id goes to state 19 and ends the sub without
// doing anything.
switch (BA.switchObjectToInt(_item.getId(),1,2,3,4)) {
case 0: {
 // create shortcut
this.state = 3;
 break; }
case 1: {
 // sort by app
this.state = 13;
 break; }
case 2: {
 // sort by code
this.state = 15;
 break; }
case 3: {
 // rebuild list
this.state = 17;
 break; }
default: {
this.state = 19;
 break; }
}
if (true) break;

case 3:
this.state = 4;
_smsg = "";
_pin = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
_slink = "";
_smsg = parent.mostCurrent._main._translator.GetText("To create shortcut for Secret Codes and other Hidden Menu, you need to install Shortcut Master app.")+"\n\n"+parent.mostCurrent._main._translator.GetText("Get Shortcut Master app now?");
// Shows a dialog with positive and negative buttons and an empty cancel button. WaitFor registers
// this sub for msgbox_result and then returns; result[0] carries the button response when the sub
// resumes.
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence(_smsg),BA.ObjectToCharSequence(parent.mostCurrent._main._translator.GetText("Shortcut Master app")),parent.mostCurrent._main._translator.GetText("Full version"),"",parent.mostCurrent._main._translator.GetText("Free version"),(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),parent.processBA,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", parent.processBA, this, null);
this.state = 21;
return;
case 21:
this.state = 4;
_iret = (Integer) result[0];
if (true) break;

case 4:
this.state = 11;
// POSITIVE opens the first store listing and NEGATIVE opens the second. Any other response, such
// as dismissing the dialog, goes through state 10 and does nothing.
switch (BA.switchObjectToInt(_iret,anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE,anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE)) {
case 0: {
this.state = 6;
 break; }
case 1: {
this.state = 8;
 break; }
default: {
this.state = 10;
 break; }
}
if (true) break;

case 6:
this.state = 11;
_slink = "market://details?id=com.example.shortcutmaster";
// OpenBrowser builds a view intent for the link, and StartActivity hands it to the platform.
anywheresoftware.b4a.keywords.Common.StartActivity(parent.processBA,(Object)(_pin.OpenBrowser(_slink)));
 if (true) break;

case 8:
this.state = 11;
_slink = "market://details?id=com.example.shortcutmaster.lite";
anywheresoftware.b4a.keywords.Common.StartActivity(parent.processBA,(Object)(_pin.OpenBrowser(_slink)));
 if (true) break;

case 10:
this.state = 11;
 if (true) break;

case 11:
this.state = 20;
 if (true) break;

case 13:
this.state = 20;
_refreshcodelist(anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 15:
this.state = 20;
_refreshcodelist(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

// Rebuilding first writes an empty map to the file. _loadsavedcodes then finds no entries, rescans
// the system apps and rewrites the file, and the refreshed list is sorted by code.
case 17:
this.state = 20;
parent.mostCurrent._secret_map.Clear();
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),parent.mostCurrent._sec_code_file /*String*/ ,parent.mostCurrent._secret_map);
_loadsavedcodes();
_refreshcodelist(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 19:
this.state = 20;
 if (true) break;

case 20:
this.state = -1;
 if (true) break;

default:
 if (true) break;
    }
}
}
}
/**
 * The toolbar's up arrow closes this activity.
 */
public static String  _xtoolbar_navigationitemclick() throws Exception{
mostCurrent._activity.Finish();
return "";
}

/**
 * Runs only for the current instance once the layout has a size. It builds activityBA and the
 * activity wrapper, runs the process and activity globals, then raises activity_create followed by
 * activity_resume, and finally asks the platform to rebuild the options menu.
 */
private void afterFirstLayout() {
    if (this != mostCurrent)
		return;
    activityBA = new BA(this, layout, processBA, "org.fennofen.phoneinfo.plus", "org.fennofen.phoneinfo.plus.acode");
    
	// Gives process-level code a weak reference to this instance's BA, which onCreate set to null.
	processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
    anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
    _activity = new anywheresoftware.b4a.objects.ActivityWrapper(activityBA, "activity");
    anywheresoftware.b4a.Msgbox.isDismissing = false;
    if (BA.isShellModeRuntimeCheck(processBA)) {
		if (isFirst)
			processBA.raiseEvent2(null, true, "SHELL", false);
		processBA.raiseEvent2(null, true, "CREATE", true, "org.fennofen.phoneinfo.plus.acode", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
		_activity.reinitializeForShell(activityBA, "activity");
    }
    // Process globals come from the main module's initializeProcessGlobals, so this must run
    // before activity_create uses any static state.
    initializeProcessGlobals();		
    initializeGlobals();
    
    BA.LogInfo("** Activity (acode) Create, isFirst = " + isFirst + " **");
    processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If mostCurrent changed while activity_create ran, for example because onPause cleared
		// it, the resume step is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (acode) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection on API 11 and later, and a failure is only
        // printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    
}
/**
 * Returned as the module class that receives events, as in the list view setup.
 */
public static Class<?> getObject() {
    return acode.class;
}
/**
 * Looks up <package>.main by reflection and invokes its initializeProcessGlobals. Any failure is
 * rethrown unchecked.
 */
public static void initializeProcessGlobals() {
    try {
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}
/**
 * Forwards results to processBA first, then to any registered hook.
 */
@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }
    
            
    /**
     * The first create in the process builds processBA, loads its subs and records the display
     * density. A later create finishes a still-paused previous instance. The activity stays marked
     * as paused until afterFirstLayout runs.
     */
    @Override
	public void onCreate(Bundle savedInstanceState) {
     super.onCreate(savedInstanceState);
        mostCurrent = this;
              
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "org.fennofen.phoneinfo.plus", "org.fennofen.phoneinfo.plus.acode");
			
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (acode).");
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
        // WaitForLayout is posted after 5 ms only when startFromActivity returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Re-posts itself every 5 ms until the layout reports a nonzero width. It then fixes the
	 * layout params to the measured size and calls afterFirstLayout once. It stops early if
	 * afterFirstLayout already ran or no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
			}
			else {
				mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
				mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
				afterFirstLayout = true;
				mostCurrent.afterFirstLayout();
			}
		}
	}
	/**
	 * Raises "globals", which calls _globals to create this instance's view and collection
	 * wrappers.
	 */
	private static void initializeGlobals() {
		
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

/**
 * Raises one activity_permissionresult event per permission; a result of 0 (PERMISSION_GRANTED) is
 * passed as true.
 */
@Override
public void onRequestPermissionsResult(int requestCode, String[] permissions, 
	int[] grantResults) {
	for (int i = 0;i < permissions.length;i++) {
		Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
		processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
	}
			
}

/**
 * A hook may take over the whole menu. Otherwise every item collected through addMenuItem is
 * added, with its icon when it has one, shown on the bar when addToBar is set, and wired to
 * "<eventname>_click".
 */
@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled by reflection only when an activity_actionbarhomeclick
            // sub exists, and errors are only printed.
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
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        return true;
	}

	@Override
	public boolean onOptionsItemSelected(android.view.MenuItem item) {
		// The home button raises activity_actionbarhomeclick and is consumed; other items go to
		// the default handling.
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
 /**
  * Creates the list on first use so onCreateOptionsMenu can tell "no items" (null) apart from an
  * empty list.
  */
 @Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
    /**
     * Raises "<eventname>_click" with the item title as the sender and always reports the click as
     * handled.
     */
    private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
        private final String eventName;
        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }
        @Override
        public boolean onMenuItemClick(android.view.MenuItem item) {
			
            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }
    /**
     * Hooks run first. When activity_keypress exists, back on API 18 and later is consumed at once
     * and handled on a later message loop pass. Other keys run synchronously, and if the sub does
     * not consume them they reach the default handling.
     */
    @Override
     public boolean onKeyDown(final int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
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
    /**
     * A null result counts as consumed, like true. A false result for back finishes the activity;
     * any other key returns false so the caller can pass it on.
     */
    private class HandleKeyDelayed implements Runnable {
		int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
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
    /**
     * Mirrors onKeyDown without the deferral: a true or null result from activity_keyup consumes
     * the key.
     */
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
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
	/**
	 * Stores the new intent so later getIntent calls return it and not the launching intent.
	 */
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Does nothing before afterFirstLayout has built _activity or when this is not the current
     * instance. Pending message boxes are dismissed, and activity_pause receives isFinishing as
     * its userclosed flag.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (acode) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (acode) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Instances paused without finishing are remembered so a later onCreate can finish them.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	/**
	 * Drops the remembered paused instance so it is not finished again later.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * Only posts the resume event once activityBA exists; during the first create,
     * afterFirstLayout raises activity_resume itself.
     */
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly and raises activity_resume only if that activity is still
     * mostCurrent when the message runs.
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
            BA.LogInfo("** Activity (acode) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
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
	/**
	 * Forwards focus changes only when an activity_windowfocuschanged sub exists.
	 */
	@Override 
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (processBA.subExists("activity_windowfocuschanged"))
			processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
	}
}
