/*
 * Builds and runs a settings screen with a language picker, floating-menu position, theme,
 * temperature unit and two on/off switches, and keeps each choice in the statemanager store under
 * a key from _process_globals. onCreate sets up the process-wide BA once, then WaitForLayout polls
 * until the root layout has a size and calls afterFirstLayout. That method creates activityBA and
 * the view globals and raises activity_create, which _activity_create handles by adding the
 * toolbar, building views in _initviews, scanning assets for translation files and calling
 * _setguilanguage to fill every text and spinner. The static handlers all reach views through
 * mostCurrent, so they only work while an instance is current.
 */
package org.fennofen.phoneinfo.plus;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SpinnerWrapper;

import de.amberhome.objects.appcompat.ACActionBar;
import de.amberhome.objects.appcompat.ACSwitchCompatWrapper;
import de.amberhome.objects.appcompat.ACToolbarDarkWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class asettings extends AppCompatActivity implements B4AActivity{
	/**
	 * Instance that the static event subs use to reach views and modules; set in onCreate and
	 * onResume, cleared in onPause unless dontPause is set.
	 */
	public static asettings mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a laid-out root and run afterFirstLayout; reset in
	 * each onCreate so a new instance waits again.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed as the firsttime argument of activity_create and cleared right after, so only the
	 * first creation in the process sees true.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	BA activityBA;
	ActivityWrapper _activity;
	ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing; a later onCreate finishes it if
     * it is still alive and is not the new instance.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves mostCurrent set and the process BA
     * unpaused.
     */
    public static boolean dontPause;
    /**
     * Process-wide event dispatcher, created by the first onCreate and reused by every later
     * instance.
     */
    public static BA processBA;
    
public ACToolbarDarkWrapper _toolbar = null ;
public ACActionBar _actionbar = null;
public ScrollViewWrapper _scrollview = null;
public LabelWrapper _langlabel = null;
public SpinnerWrapper _langspinner = null;
public LabelWrapper _langhintlabel = null;
public LabelWrapper _floatmenulabel = null;
public SpinnerWrapper _spnfloat = null;
public LabelWrapper _themelabel = null;
public SpinnerWrapper _spntheme = null;
public LabelWrapper _unitlabel = null;
public SpinnerWrapper _spnunit = null;
public ACSwitchCompatWrapper _chkhidesam = null;
public ACSwitchCompatWrapper _chkhidefcm = null;
/**
 * Asset file names made of _lang_base, _lang_div, a language code and _lang_ext are taken as
 * translations; the three parts come from main.xorWithAppKeys in _process_globals.
 */
public static String _lang_base = "";
public static String _lang_div = "";
public static String _lang_ext = "";
public static String _auto_lang = "";
/**
 * Statemanager keys for the stored choices, all filled in _process_globals; the handlers below
 * write to them and _setguilanguage reads them back.
 */
public static String _langkey = "";
public static String _floatkey = "";
public static String _themekey = "";
public static String _hidesamkey = "";
public static String _hidefcmkey = "";
public static String _unitkey = "";
/**
 * Holds one _lang_info per language entry; entry 0 is always the automatic entry, followed by one
 * entry per translation asset in asset-list order.
 */
public static anywheresoftware.b4a.objects.collections.List _langlist = null;
/**
 * Code of the chosen language; set from the stored setting in _activity_create and from the
 * spinner in _spnlang_itemclick.
 */
public static String _sellang = "";
public static de.amberhome.locale.AHTranslator _translator = null;
/**
 * Space kept free under the scroll view; _globals sets it to 0, and _initviews subtracts it from
 * the scroll view height.
 */
public static int _bottommargin = 0;
/**
 * One language spinner entry: LangCode is what gets stored and passed to the translator, LangDisp
 * is the text shown in the spinner.
 */
public static class _lang_info{
public boolean IsInitialized;
public String LangCode;
public String LangDisp;
public void Initialize() {
IsInitialized = true;
LangCode = "";
LangDisp = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * The toolbar goes in first at height _main._pxtopoffset, because _initviews places the scroll
 * view just below that offset. The language list must be filled before _setguilanguage, which
 * rebuilds the spinner from it.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
asettings._lang_info _info = null;
anywheresoftware.b4a.objects.collections.List _files = null;
int _i = 0;
String _filename = "";
String _s = "";
mostCurrent._toolbar.Initialize(mostCurrent.activityBA,"xToolbar");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._toolbar.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),mostCurrent._activity.getWidth(),mostCurrent._main._pxtopoffset);
mostCurrent._toolbar.SetAsActionBar(mostCurrent.activityBA);
mostCurrent._actionbar.Initialize(mostCurrent.activityBA);
mostCurrent._actionbar.setShowUpIndicator(anywheresoftware.b4a.keywords.Common.True);
// The menu listener lets the up indicator raise xToolbar_NavigationItemClick, which finishes the
// activity.
mostCurrent._toolbar.InitMenuListener();
_initviews();
_langlist.Initialize();
// The automatic entry keeps the LangCode set by Initialize and shows _auto_lang, so choosing it
// stores that code and _setguilanguage then sets up the translator without naming a language.
_info = new asettings._lang_info();
_info.Initialize();
_info.LangCode = "";
_info.LangDisp = _auto_lang;
_langlist.Add((Object)(_info));
 // every asset named <base><div><code><ext> is an available translation
_files = new anywheresoftware.b4a.objects.collections.List();
// If ListFiles returns an uninitialized list, only the automatic entry is offered. An empty list
// gives a limit of -1, so the loop body never runs.
_files = anywheresoftware.b4a.keywords.Common.File.ListFiles(anywheresoftware.b4a.keywords.Common.File.getDirAssets());
if (_files.IsInitialized()) { 
{
final int step12 = 1;
final int limit12 = (int) (_files.getSize()-1);
// Counts _i from 0 up to limit12 inclusive; step12 is fixed at 1, so the descending test is never
// true.
for (_i = (int) (0) ; (step12 > 0 && _i <= limit12) || (step12 < 0 && _i >= limit12); _i = ((int)(0 + _i + step12)) ) {
_filename = BA.ObjectToString(_files.Get(_i));
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.IsDirectory(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_filename)) && _filename.startsWith(_lang_base) && _filename.endsWith(_lang_ext)) { 
// The code is the middle part: for a 20-char name with a 5-char base, 1-char divider and 4-char
// extension, substring(6, 16) gives a 10-char code. A name that matches base and extension but is
// shorter than the three parts combined throws here.
_s = _filename.substring((int) (_lang_base.length()+_lang_div.length()),(int) (_filename.length()-_lang_ext.length()));
_info = new asettings._lang_info();
_info.Initialize();
_info.LangCode = _s;
_info.LangDisp = _languagedisplayname(_s);
_langlist.Add((Object)(_info));
 };
 }
};
 };
// getValueOrDefault returns its third argument when nothing is stored, and _setguilanguage treats
// that same value as the automatic choice.
_sellang = mostCurrent._statemanager.getValueOrDefault(mostCurrent.activityBA,_langkey,"");
_setguilanguage();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Settings are written out only when the user closes the screen; a pause for rotation or switching
// apps relies on the values already held by statemanager.
if (_userclosed) { 
mostCurrent._statemanager._savesettings(mostCurrent.activityBA);
 };
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _adi_adclosed() throws Exception{
return "";
}
public static String  _chkhidefcm_checkedchange(boolean _checked) throws Exception{
String _sval = "";
// Switch states are stored as the strings "1" and "0", and _setguilanguage ticks the switch only
// when the stored value equals "1".
_sval = BA.ObjectToString(((_checked)?((Object)("1")):((Object)("0"))));
mostCurrent._statemanager.setValue(mostCurrent.activityBA,_hidefcmkey,_sval);
return "";
}
public static String  _chkhidesam_checkedchange(boolean _checked) throws Exception{
String _sval = "";
_sval = BA.ObjectToString(((_checked)?((Object)("1")):((Object)("0"))));
mostCurrent._statemanager.setValue(mostCurrent.activityBA,_hidesamkey,_sval);
return "";
}
/**
 * Runs once per instance from initializeGlobals, before activity_create, giving each view field a
 * fresh wrapper that _initviews then initializes.
 */
public static String  _globals() throws Exception{
mostCurrent._toolbar = new de.amberhome.objects.appcompat.ACToolbarDarkWrapper();
mostCurrent._actionbar = new de.amberhome.objects.appcompat.ACActionBar();
mostCurrent._scrollview = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._langlabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._langspinner = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._langhintlabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._floatmenulabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._spnfloat = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._themelabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._spntheme = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._unitlabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._spnunit = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._chkhidesam = new de.amberhome.objects.appcompat.ACSwitchCompatWrapper();
mostCurrent._chkhidefcm = new de.amberhome.objects.appcompat.ACSwitchCompatWrapper();
_bottommargin = (int) (0);
return "";
}
/**
 * Called only through the process-globals chain, so these keys and the translator are shared by
 * all instances. _langlist is only created here; _activity_create initializes it and fills it each
 * time.
 */
public static String  _process_globals() throws Exception{
_lang_base = main.xorWithAppKeys(new byte[]{},988545);
_lang_div = main.xorWithAppKeys(new byte[]{},186977);
_lang_ext = main.xorWithAppKeys(new byte[]{},167026);
_auto_lang = main.xorWithAppKeys(new byte[]{},972188);
_langkey = main.xorWithAppKeys(new byte[]{},269275);
_floatkey = main.xorWithAppKeys(new byte[]{},322215);
_themekey = main.xorWithAppKeys(new byte[]{},454060);
_hidesamkey = main.xorWithAppKeys(new byte[]{},593030);
_hidefcmkey = main.xorWithAppKeys(new byte[]{},732675);
_unitkey = main.xorWithAppKeys(new byte[]{},20302);
_langlist = new anywheresoftware.b4a.objects.collections.List();
_sellang = "";
_translator = new de.amberhome.locale.AHTranslator();
return "";
}
public static String  _spnfloat_itemclick(int _position,Object _value) throws Exception{
// The spinner position is stored as a string; _setguilanguage reads it back with
// Double.parseDouble and selects that index, so the item order in the spinner must not change.
mostCurrent._statemanager.setValue(mostCurrent.activityBA,_floatkey,BA.NumberToString(_position));
return "";
}
/**
 * _langlist has the same order as the spinner, so the clicked position picks its _lang_info.
 * _sellang is set before _setguilanguage runs so the new language applies at once, and it is
 * stored afterwards.
 */
public static String  _spnlang_itemclick(int _position,Object _value) throws Exception{
asettings._lang_info _info = null;
_info = new asettings._lang_info();
_info = (asettings._lang_info)(_langlist.Get(_position));
_sellang = _info.LangCode;
_setguilanguage();
mostCurrent._statemanager.setValue(mostCurrent.activityBA,_langkey,_sellang);
return "";
}
public static String  _spntheme_itemclick(int _position,Object _value) throws Exception{
mostCurrent._statemanager.setValue(mostCurrent.activityBA,_themekey,BA.NumberToString(_position));
return "";
}
public static String  _spnunit_itemclick(int _position,Object _value) throws Exception{
mostCurrent._statemanager.setValue(mostCurrent.activityBA,_unitkey,BA.NumberToString(_position));
return "";
}
/**
 * The event names given to Initialize ("spnLang", "spnFloat", "spnTheme", "spnUnit", "chkHideSam",
 * "chkHideFCM") tie the views to the handler subs of the same names in lower case.
 */
public static String  _initviews() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _panel = null;
mostCurrent._scrollview.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
mostCurrent._langlabel.Initialize(mostCurrent.activityBA,"");
mostCurrent._langspinner.Initialize(mostCurrent.activityBA,"spnLang");
mostCurrent._langhintlabel.Initialize(mostCurrent.activityBA,"");
mostCurrent._floatmenulabel.Initialize(mostCurrent.activityBA,"");
mostCurrent._spnfloat.Initialize(mostCurrent.activityBA,"spnFloat");
mostCurrent._themelabel.Initialize(mostCurrent.activityBA,"");
mostCurrent._spntheme.Initialize(mostCurrent.activityBA,"spnTheme");
mostCurrent._unitlabel.Initialize(mostCurrent.activityBA,"");
mostCurrent._spnunit.Initialize(mostCurrent.activityBA,"spnUnit");
mostCurrent._chkhidesam.Initialize(mostCurrent.activityBA,"chkHideSam");
mostCurrent._chkhidefcm.Initialize(mostCurrent.activityBA,"chkHideFCM");
mostCurrent._langlabel.setTextSize((float) (16));
mostCurrent._langspinner.setTextSize((float) (16));
mostCurrent._langhintlabel.setTextSize((float) (16));
mostCurrent._floatmenulabel.setTextSize((float) (16));
mostCurrent._spnfloat.setTextSize((float) (16));
mostCurrent._themelabel.setTextSize((float) (16));
mostCurrent._spntheme.setTextSize((float) (16));
mostCurrent._unitlabel.setTextSize((float) (16));
mostCurrent._spnunit.setTextSize((float) (16));
mostCurrent._chkhidesam.setTextSize((float) (16));
mostCurrent._chkhidefcm.setTextSize((float) (16));
mostCurrent._langlabel.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
mostCurrent._floatmenulabel.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
mostCurrent._themelabel.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
mostCurrent._unitlabel.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
mostCurrent._chkhidesam.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._chkhidefcm.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
 // dark theme colours
if ((mostCurrent._main._darkthemeflag).equals("1")) { 
mostCurrent._activity.setColor(mostCurrent._mcode._getthemecolor(mostCurrent.activityBA,""));
mostCurrent._langlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._langspinner.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._langhintlabel.setTextColor(mostCurrent._mcode._getthemecolor(mostCurrent.activityBA,""));
mostCurrent._langspinner.setDropdownBackgroundColor(mostCurrent._mcode._getthemecolor(mostCurrent.activityBA,""));
mostCurrent._langspinner.setDropdownTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._floatmenulabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._spnfloat.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._spnfloat.setDropdownBackgroundColor(mostCurrent._mcode._getthemecolor(mostCurrent.activityBA,""));
mostCurrent._spnfloat.setDropdownTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._themelabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._spntheme.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._spntheme.setDropdownBackgroundColor(mostCurrent._mcode._getthemecolor(mostCurrent.activityBA,""));
mostCurrent._spntheme.setDropdownTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._unitlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._spnunit.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._spnunit.setDropdownBackgroundColor(mostCurrent._mcode._getthemecolor(mostCurrent.activityBA,""));
mostCurrent._spnunit.setDropdownTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._chkhidesam.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._chkhidefcm.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 }else {
mostCurrent._langhintlabel.setTextColor(mostCurrent._mcode._getthemecolor(mostCurrent.activityBA,""));
 };
// The scroll view fills the screen below the toolbar: height is activity height minus
// _main._pxtopoffset minus _bottommargin.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._scrollview.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),mostCurrent._main._pxtopoffset,mostCurrent._activity.getWidth(),(int) (mostCurrent._activity.getHeight()-mostCurrent._main._pxtopoffset-_bottommargin));
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_panel = mostCurrent._scrollview.getPanel();
// The label takes half the width left after margins on both sides. With width 1080 and _pxmargin
// plus 4dip equal to 24, it gets (1080 - 48) / 2 = 516 px at x = 24.
_panel.AddView((android.view.View)(mostCurrent._langlabel.getObject()),(int) (mostCurrent._main._pxmargin+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))),mostCurrent._main._pxmargin,(int) ((mostCurrent._activity.getWidth()-(mostCurrent._main._pxmargin+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)))*2)/(double)2),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
// The spinner starts where the label ends and takes the rest. In the same example it gets x = 24 +
// 516 = 540 and width 1080 - 516 - 48 = 516, matching the right margin.
_panel.AddView((android.view.View)(mostCurrent._langspinner.getObject()),(int) (mostCurrent._langlabel.getLeft()+mostCurrent._langlabel.getWidth()),mostCurrent._langlabel.getTop(),(int) (mostCurrent._activity.getWidth()-mostCurrent._langlabel.getWidth()-(mostCurrent._main._pxmargin+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)))*2),mostCurrent._langlabel.getHeight());
_panel.AddView((android.view.View)(mostCurrent._langhintlabel.getObject()),mostCurrent._langlabel.getLeft(),(int) (mostCurrent._langspinner.getTop()+mostCurrent._langspinner.getHeight()),(int) (mostCurrent._activity.getWidth()-(mostCurrent._main._pxmargin+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)))*2),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
// Each later row is placed from the top and height of the row above it, so the order of these
// AddView calls decides the vertical order.
mostCurrent._scrollview.getPanel().AddView((android.view.View)(mostCurrent._floatmenulabel.getObject()),mostCurrent._langlabel.getLeft(),(int) (mostCurrent._langhintlabel.getTop()+mostCurrent._langhintlabel.getHeight()),mostCurrent._langlabel.getWidth(),mostCurrent._langlabel.getHeight());
mostCurrent._scrollview.getPanel().AddView((android.view.View)(mostCurrent._spnfloat.getObject()),mostCurrent._langspinner.getLeft(),mostCurrent._floatmenulabel.getTop(),mostCurrent._langspinner.getWidth(),mostCurrent._langspinner.getHeight());
_panel.AddView((android.view.View)(mostCurrent._themelabel.getObject()),mostCurrent._langlabel.getLeft(),(int) (mostCurrent._spnfloat.getTop()+mostCurrent._spnfloat.getHeight()+mostCurrent._main._pxmargin),mostCurrent._langlabel.getWidth(),mostCurrent._langlabel.getHeight());
mostCurrent._scrollview.getPanel().AddView((android.view.View)(mostCurrent._spntheme.getObject()),mostCurrent._langspinner.getLeft(),mostCurrent._themelabel.getTop(),mostCurrent._langspinner.getWidth(),mostCurrent._langspinner.getHeight());
_panel.AddView((android.view.View)(mostCurrent._unitlabel.getObject()),mostCurrent._langlabel.getLeft(),(int) (mostCurrent._spntheme.getTop()+mostCurrent._spntheme.getHeight()+mostCurrent._main._pxmargin),mostCurrent._langlabel.getWidth(),mostCurrent._langlabel.getHeight());
mostCurrent._scrollview.getPanel().AddView((android.view.View)(mostCurrent._spnunit.getObject()),mostCurrent._langspinner.getLeft(),mostCurrent._unitlabel.getTop(),mostCurrent._langspinner.getWidth(),mostCurrent._langspinner.getHeight());
_panel.AddView((android.view.View)(mostCurrent._chkhidesam.getObject()),mostCurrent._langlabel.getLeft(),(int) (mostCurrent._spnunit.getTop()+mostCurrent._spnunit.getHeight()+mostCurrent._main._pxmargin+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12))),(int) (mostCurrent._activity.getWidth()-(mostCurrent._main._pxmargin+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)))*2),mostCurrent._langlabel.getHeight());
_panel.AddView((android.view.View)(mostCurrent._chkhidefcm.getObject()),mostCurrent._langlabel.getLeft(),(int) (mostCurrent._chkhidesam.getTop()+mostCurrent._chkhidesam.getHeight()+mostCurrent._main._pxmargin),(int) (mostCurrent._activity.getWidth()-(mostCurrent._main._pxmargin+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)))*2),mostCurrent._langlabel.getHeight());
// The inner panel height is set to the bottom of the last switch plus one margin so the scroll
// view can scroll to it; a view added below it must move this line too.
_panel.setHeight((int) (mostCurrent._chkhidefcm.getTop()+mostCurrent._chkhidefcm.getHeight()+mostCurrent._main._pxmargin));
return "";
}
/**
 * Builds a locale from the code and returns a display name passed through
 * mcode._translatelanguagename.
 */
public static String  _languagedisplayname(String _localecode) throws Exception{
de.amberhome.locale.AHLocale _lo = null;
String _display = "";
_lo = new de.amberhome.locale.AHLocale();
_lo.Initialize2(_localecode);
_display = "";
// This branch runs when the English name equals the display name while the English name differs
// from the code. Otherwise the code is checked against the switch literals: a match gives a blank
// name and anything else is translated.
if (_lo.getEnglishLanguage().equals(_lo.getDisplayLanguage()) && _lo.getEnglishLanguage().equals(_localecode)==anywheresoftware.b4a.keywords.Common.False) { 
_display = mostCurrent._mcode._translatelanguagename(mostCurrent.activityBA,_lo.getDisplayLanguage());
 }else {
switch (BA.switchObjectToInt(_localecode,"","")) {
case 0:
case 1:
_display = "";
 break;
default:
_display = mostCurrent._mcode._translatelanguagename(mostCurrent.activityBA,_lo.getDisplayLanguage());
 break;
}
;
 };
return _display;
}
 // applies the selected language to all texts of the screen
public static void  _setguilanguage() throws Exception{
ResumableSub_SetGUILanguage rsub = new ResumableSub_SetGUILanguage(null);
rsub.resume(processBA, null);
}
/**
 * The switch below is a state machine: each case sets the next state and breaks so the loop runs
 * it. Returning from resume suspends it, and state -1 ends it. parent is null here, and every
 * parent field read is static, so it works through the class.
 */
public static class ResumableSub_SetGUILanguage extends BA.ResumableSub {
public ResumableSub_SetGUILanguage(org.fennofen.phoneinfo.plus.asettings parent) {
this.parent = parent;
}
org.fennofen.phoneinfo.plus.asettings parent;
org.fennofen.phoneinfo.plus.asettings._lang_info _tmpli = null;
int _i = 0;
int _isel = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_tmpli = new asettings._lang_info();
_i = 0;
_isel = 0;
if (true) break;

case 1:
this.state = 6;
// The translator is set up without a language when _sellang still equals the default used in
// _activity_create; otherwise it is given _sellang as the language.
if ((parent._sellang).equals("")) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
parent._translator.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),parent._lang_base);
 if (true) break;

case 5:
this.state = 6;
parent._translator.Initialize2(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),parent._lang_base,parent._sellang);
 if (true) break;

case 6:
this.state = 11;
// A non-empty current language means a translation file was loaded. The hint then names the
// language and the translator credit; otherwise it shows a fixed English note.
if ((parent._translator.getCurrentLanguage()).equals("") == false) { 
this.state = 8;
}else {
this.state = 10;
}if (true) break;

case 8:
this.state = 11;
parent.mostCurrent._langhintlabel.setText(BA.ObjectToCharSequence(parent._translator.GetText2("Translated into {1} by {2}.",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{_languagedisplayname(parent._translator.getCurrentLanguage()),parent._translator.GetText("Translator")}))));
// Sleep hands control back to the message loop, and a later call to resume continues at state 43.
// The labels below are set only after that delay.
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (1));
this.state = 43;
return;
case 43:
this.state = 11;
;
 if (true) break;

case 10:
this.state = 11;
parent.mostCurrent._langhintlabel.setText(BA.ObjectToCharSequence("English: App's default language."));
 if (true) break;

case 11:
this.state = 12;
;
// From here on every text goes through the translator, so a missing translation leaves GetText to
// return its own fallback text.
parent.mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence(parent._translator.GetText("Settings")));
parent.mostCurrent._langlabel.setText(BA.ObjectToCharSequence(parent._translator.GetText("Select language:")));
parent.mostCurrent._floatmenulabel.setText(BA.ObjectToCharSequence(parent._translator.GetText("Floating menu:")));
parent.mostCurrent._themelabel.setText(BA.ObjectToCharSequence(parent._translator.GetText("Select theme:")));
parent.mostCurrent._unitlabel.setText(BA.ObjectToCharSequence(parent._translator.GetText("Temperature unit:")));
// The spinner is cleared before refilling so a language change does not add the entries a second
// time.
parent.mostCurrent._langspinner.Clear();
_tmpli.Initialize();
if (true) break;

// States 44, 14, 15, 17, 20 and 45 form a loop over _langlist: 44 tests _i against limit20, 14
// adds the display text, 15 and 17 remember the index whose code equals _sellang, and 45 steps _i.
case 12:
 // fill the language spinner and remember the selected entry
this.state = 21;
// step20 and limit20 are fields, not locals, so the loop bounds survive between calls to resume.
// An empty list gives limit20 = -1 and the loop is skipped.
step20 = 1;
limit20 = (int) (parent._langlist.getSize()-1);
_i = (int) (0) ;
this.state = 44;
if (true) break;

case 14:
this.state = 15;
_tmpli = (asettings._lang_info)(parent._langlist.Get(_i));
parent.mostCurrent._langspinner.Add(_tmpli.LangDisp);
if (true) break;

case 15:
this.state = 20;
if ((_tmpli.LangCode).equals(parent._sellang)) { 
this.state = 17;
}if (true) break;

case 17:
this.state = 20;
_isel = _i;
 if (true) break;

case 20:
this.state = 45;
;
 if (true) break;

case 44:
this.state = 21;
if ((step20 > 0 && _i <= limit20) || (step20 < 0 && _i >= limit20)) {
this.state = 14;
}if (true) break;

case 45:
this.state = 44;
_i = _i + 0 + step20;
if (true) break;

case 21:
this.state = 26;
;
// When no language is stored, selection is forced to entry 0, the automatic entry, even if a later
// entry had a matching code.
if ((parent._sellang).equals("")) { 
this.state = 23;
}if (true) break;

case 23:
this.state = 26;
_isel = (int) (0);
 if (true) break;

case 26:
this.state = 27;
;
parent.mostCurrent._langspinner.setSelectedIndex(_isel);
parent.mostCurrent._spnfloat.Clear();
// Twelve entries, so stored positions run 0 to 11; the default "11" selects "Bottom". Percentages
// are not translated.
parent.mostCurrent._spnfloat.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{parent._translator.GetText("<Hide>"),parent._translator.GetText("Top"),"10%","20%","30%","40%",parent._translator.GetText("Center"),"60%","70%","80%","90%",parent._translator.GetText("Bottom")}));
// The stored value is parsed as a double and cut to int; a value that is not a number throws
// NumberFormatException here.
parent.mostCurrent._spnfloat.setSelectedIndex((int) (Double.parseDouble(parent.mostCurrent._statemanager.getValueOrDefault(parent.mostCurrent.activityBA,parent._floatkey,"11"))));
parent.mostCurrent._spntheme.Clear();
parent.mostCurrent._spntheme.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{parent._translator.GetText("Light"),parent._translator.GetText("Dark")}));
// Two theme entries: the default "0" selects "Light" and "1" selects "Dark", matching the
// positions _spntheme_itemclick stores.
parent.mostCurrent._spntheme.setSelectedIndex((int) (Double.parseDouble(parent.mostCurrent._statemanager.getValueOrDefault(parent.mostCurrent.activityBA,parent._themekey,"0"))));
parent.mostCurrent._spnunit.Clear();
// Unit names are fixed strings and not sent through the translator; position 0 (Celsius) is the
// default.
parent.mostCurrent._spnunit.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Celsius (°C)","Fahrenheit (°F)"}));
parent.mostCurrent._spnunit.setSelectedIndex((int) (Double.parseDouble(parent.mostCurrent._statemanager.getValueOrDefault(parent.mostCurrent.activityBA,parent._unitkey,"0"))));
parent.mostCurrent._chkhidesam.setText(BA.ObjectToCharSequence(parent._translator.GetText("Do not show Samsung in the title bar")));
if (true) break;

case 27:
this.state = 34;
// _getsetting is used here instead of getValueOrDefault, so any value other than "1" leaves the
// switch unticked.
if ((parent.mostCurrent._statemanager._getsetting(parent.mostCurrent.activityBA,parent._hidesamkey)).equals("1")) { 
this.state = 29;
}else {
this.state = 31;
}if (true) break;

case 29:
this.state = 34;
parent.mostCurrent._chkhidesam.setChecked(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 31:
this.state = 34;
parent.mostCurrent._chkhidesam.setChecked(anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 34:
this.state = 35;
;
parent.mostCurrent._chkhidefcm.setText(BA.ObjectToCharSequence(parent._translator.GetText("Do not show notification message from the author")));
if (true) break;

case 35:
this.state = 42;
if ((parent.mostCurrent._statemanager._getsetting(parent.mostCurrent.activityBA,parent._hidefcmkey)).equals("1")) { 
this.state = 37;
}else {
this.state = 39;
}if (true) break;

case 37:
this.state = 42;
parent.mostCurrent._chkhidefcm.setChecked(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 39:
this.state = 42;
parent.mostCurrent._chkhidefcm.setChecked(anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 42:
this.state = -1;
;
if (true) break;

            }
        }
    }
    int limit20;
    int step20;

}
/**
 * The up indicator on the toolbar only closes this screen; activity_pause then sees userclosed
 * true and saves settings.
 */
public static String  _xtoolbar_navigationitemclick() throws Exception{
mostCurrent._activity.Finish();
return "";
}
    /**
     * Finishes an older instance still held in previousOne so that only one copy of the screen
     * stays alive. The BA work waits for the first layout, since views need a real size.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "org.fennofen.phoneinfo.plus", "org.fennofen.phoneinfo.plus.asettings");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
        else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (asettings).");
                p.finish();
            }
        }
        // Marked paused until afterFirstLayout unpauses it, and activityBA is cleared so events
        // are not sent to a stale activity BA meanwhile.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The starter helper gets the WaitForLayout; only when it returns true does this instance
        // post it itself after 5 ms.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
            BA.handler.postDelayed(wl, 5);
    }
    /**
     * Reflects into the main class of the same package and calls its initializeProcessGlobals; any
     * failure becomes a RuntimeException, which stops creation.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    private static void initializeGlobals() {
        // Raises the globals event, handled by _globals, which gives this instance new view
        // wrappers.
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
/**
 * Posted from onResume; it holds the activity weakly and raises activity_resume only if that
 * activity is still mostCurrent when the message runs.
 */
private static class ResumeMessage implements Runnable {
    private final WeakReference<Activity> activity;    
    public ResumeMessage(Activity activity) {
        this.activity = new WeakReference<Activity>(activity);
    }
    @Override
    public void run() {
        asettings mc = mostCurrent;
        if (mc == null || mc != activity.get())
            return;
		processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (asettings) Resume **");
        if (mc != mostCurrent)
            return;
		processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
    }
}
@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
		try {
            // The home button is enabled through reflection only when an
            // activity_actionbarhomeclick sub exists; a failure is printed and the menu is still
            // built.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
					getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		// A hook that returns true takes over the menu and skips the items below.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // Passes 1, the show-if-room flag of MenuItem, for items marked addToBar.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Clicks raise the item event name in lower case with "_click" appended, and the item
			// title goes along as the sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    } else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
	processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
 }
 protected void onStart() {
    super.onStart();
	processBA.runHook("onstart", this, null);
}
protected void onStop() {
    super.onStop();
	processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
	public static Class<?> getObject() {
		return asettings.class;
	}
	/**
	 * Cache whether the keypress and keyup subs exist, so subExists is checked only once per
	 * instance.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On SDK 18 and later Back is handled in a posted HandleKeyDelayed and always reported
			// as consumed; other keys run at once and fall through to the default handling if not
			// consumed.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hkd = new HandleKeyDelayed();
				hkd.kc = keyCode;
				BA.handler.post(hkd);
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
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// A null result, like true, counts as consumed; only an explicit false passes the key
			// to the default handler.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
            }
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Nothing is done when no activity wrapper exists yet or when a newer instance is already
        // current, so a stale instance cannot send events.
        if (_activity == null || this != mostCurrent)
            return;
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (asettings) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (asettings) Pause event (activity is not paused). **");
		if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // With dontPause the activity_pause event still fires, but mostCurrent stays set and the
        // process BA is not paused.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A paused instance that is not finishing is kept in previousOne so the next onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
	 public void onRequestPermissionsResult(int requestCode, String[] permissions,
	   int[] grantResults) {
		 // Raises one activity_permissionresult per permission, passing true when its grant result
		 // is 0, the Android granted value.
		 for (int i = 0;i < permissions.length;i++) {
			 Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
			 processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		 }
			 
	}
    @Override
	public void onResume() {
		super.onResume();
        mostCurrent = this; 
        Msgbox.isDismissing = false;
		// A resume during creation raises nothing here, because afterFirstLayout raises
		// activity_resume itself once activityBA exists.
		if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
			
		}
        processBA.runHook("onresume", this, null);
	}
	 @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// A null or true result from activity_keypress consumes the key. A false result on
			// Back finishes the activity and still reports it consumed, and any other key returns
			// false.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
	/**
	 * Re-posts itself every 5 ms until the root layout has a nonzero width, then fixes the layout
	 * params to the measured size so later view changes do not resize the root.
	 */
	static class WaitForLayout implements Runnable {

		@Override
		public void run() {
			// Stops if layout already ran or no instance is current, so a posted copy left over
			// from an old instance does nothing.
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
	private void afterFirstLayout() {
        // An instance replaced while it waited for layout stops here and creates nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "org.fennofen.phoneinfo.plus", "org.fennofen.phoneinfo.plus.asettings");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resetting the view id counter makes views created in this activity start numbering again
        // from the start.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new anywheresoftware.b4a.objects.ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "org.fennofen.phoneinfo.plus.asettings", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come first, then per-instance globals, then activity_create, because
        // _activity_create uses both the keys and the view wrappers.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (asettings) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may start another activity that becomes current; if so this instance
		// skips its own resume event.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (asettings) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				// Rebuilds the options menu through reflection so items added during
				// activity_create appear.
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears previousOne so a later onCreate does not try to finish a destroyed instance.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Other parts of the program this screen uses: _main supplies layout offsets, margins and the
 * dark-theme flag, _mcode supplies theme colours and language names, and _statemanager stores the
 * settings.
 */
public org.fennofen.phoneinfo.plus.main _main = null;
public org.fennofen.phoneinfo.plus.mcode _mcode = null;
public org.fennofen.phoneinfo.plus.aanalyze _aanalyze = null;
public org.fennofen.phoneinfo.plus.acode _acode = null;
public org.fennofen.phoneinfo.plus.afirmware _afirmware = null;
public org.fennofen.phoneinfo.plus.alookup _alookup = null;
public org.fennofen.phoneinfo.plus.aother _aother = null;
public org.fennofen.phoneinfo.plus.asamdetail _asamdetail = null;
public org.fennofen.phoneinfo.plus.asensors _asensors = null;
public org.fennofen.phoneinfo.plus.firebasemessaging _firebasemessaging = null;
public org.fennofen.phoneinfo.plus.aotainfo _aotainfo = null;
public org.fennofen.phoneinfo.plus.atips _atips = null;
public org.fennofen.phoneinfo.plus.statemanager _statemanager = null;
public org.fennofen.phoneinfo.plus.httputils2service _httputils2service = null;
}
