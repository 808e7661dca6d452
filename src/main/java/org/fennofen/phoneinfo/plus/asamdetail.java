/*
 * Shows the firmware details behind the URL in the public static _link: creating the screen builds
 * a toolbar, a text list and a link button, then starts an HTTP job that downloads _link. When the
 * job ends, _jobdone parses the page HTML into plain text for the list, or shows an error, and
 * then stops the HTTP service. The static handlers reach views only through the static
 * mostCurrent, so they need a live, current instance. Lifecycle callbacks forward to processBA as
 * named events and hooks, and the create event waits until the layout has a nonzero width.
 */
package org.fennofen.phoneinfo.plus;

import android.app.Activity;
import android.content.Intent;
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
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.phone.Phone;

import de.amberhome.objects.appcompat.ACActionBar;
import de.amberhome.objects.appcompat.ACFlatButtonWrapper;
import de.amberhome.objects.appcompat.ACToolbarDarkWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class asamdetail extends AppCompatActivity implements B4AActivity{
	/**
	 * Set by onCreate and onResume and cleared in onPause unless dontPause is true; static
	 * handlers dereference it, so calling them while it is null throws.
	 */
	public static asamdetail mostCurrent;
	/**
	 * Becomes true once WaitForLayout has measured the layout and run afterFirstLayout; each
	 * onCreate resets it so the next instance waits again.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed as the first-time argument of "activity_create"; only the first create in the process
	 * sees true.
	 */
	static boolean isFirst =true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide context made by the first onCreate and kept for later instances, whereas
	 * activityBA belongs to one instance and is made in afterFirstLayout.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Holds an instance that paused without finishing; the next onCreate finishes it so that only
     * one instance stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises "activity_pause" but leaves the activity marked as running
     * and keeps mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Null means the check has not run yet; the first key event stores whether the keypress sub
     * exists, and later events reuse that answer.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    /**
     * URL downloaded in _activity_create and opened by the link button; _process_globals resets it
     * to "".
     */
    public static String _link = "";
	/**
	 * Extra pixels kept free below the link button in _initlayout; _globals sets it to 0 on every
	 * create.
	 */
	public static int _bottommargin = 0;
	public Common __c = null;
	public ACToolbarDarkWrapper _toolbar = null;
	public ACActionBar _actionbar = null;
	public customlistview _list = null;
	public ACFlatButtonWrapper _linkbutton = null;
	/**
	 * Module references: _main supplies the top offset, the margin, the translator and the dark
	 * theme flag, and _mcode supplies the page fetch, the error text and the colour and style
	 * helpers.
	 */
	public main _main = null;
	public aanalyze _aanalyze = null;
	public acode _acode = null;
	public afirmware _afirmware = null;
	public alookup _alookup = null;
	public aother _aother = null;
	public asensors _asensors = null;
	public asettings _asettings = null;
	public firebasemessaging _firebasemessaging = null;
	public aotainfo _aotainfo = null;
	public atips _atips = null;
	public mcode _mcode = null;
	public statemanager _statemanager = null;
	public httputils2service _httputils2service = null;

/**
 * Looks up the main class by package name and calls its static initializeProcessGlobals by
 * reflection; a missing class or method, or any exception it throws, is rethrown unchecked and
 * aborts the create.
 */
public static void initializeProcessGlobals() {
    try {
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}
/**
 * Builds everything on every create, because _firsttime is never read. The toolbar must be added
 * first, since _initlayout places the list below _pxtopoffset. The job is named "samdetail" so
 * that the resumable handler accepts its result, and the loading message stays until _jobdone
 * clears the list.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
	mostCurrent._toolbar.Initialize(mostCurrent.activityBA,"xToolbar");
	// Full width at the top, with the height taken from the main module's top offset.
	mostCurrent._activity.AddView((View)(mostCurrent._toolbar.getObject()), Common.DipToCurrent((int) (0)),Common.DipToCurrent((int) (0)),mostCurrent._activity.getWidth(),mostCurrent._main._pxtopoffset );
	mostCurrent._toolbar.SetAsActionBar(mostCurrent.activityBA);
	mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence(mostCurrent._main._translator.GetText("Firmware Details")) );
	mostCurrent._actionbar.Initialize(mostCurrent.activityBA);
	mostCurrent._actionbar.setShowUpIndicator(Common.True);

	mostCurrent._toolbar.InitMenuListener();
	_initlayout();
	httpjob job1 = new httpjob();
	mostCurrent._list._clear();
	mostCurrent._list.showMessage(mostCurrent._main._translator.GetText("Loading, please wait...") );
	job1._initialize(processBA,"samdetail",getObject());
	job1._download(_link);
	return "";
}
/**
 * Nothing to do on pause; the lifecycle code still raises this event with isFinishing as the
 * argument.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}

public static String  _adi_adclosed() throws Exception{
return "";
}
public static String  _btnsamlink_click() throws Exception{
if (_link.startsWith("http")==Common.True) { 
Common.StartActivity(processBA,Phone.PhoneIntents.OpenBrowser(_link));
 };
return "";
}
/**
 * Raised through initializeGlobals before "activity_create", so each create starts with fresh
 * wrappers that stay uninitialized until _activity_create and _initlayout set them up.
 */
public static String  _globals() throws Exception{
mostCurrent._toolbar = new ACToolbarDarkWrapper();
mostCurrent._actionbar = new ACActionBar();
mostCurrent._list = new customlistview();
mostCurrent._linkbutton = new ACFlatButtonWrapper();
_bottommargin = (int) (0);
return "";
}
/**
 * The parent is passed as null, which works because the handler reads mostCurrent, a static field,
 * through it; Java resolves a static field without using the reference.
 */
public static void  _jobdone(httpjob _job) throws Exception{
ResumableSub_JobDone rsub = new ResumableSub_JobDone(null,_job);
rsub.resume(processBA, null);
}
/**
 * Resumable state machine in which each case picks the next state and breaks back into the loop,
 * and -1 ends it. Success runs 0 (clear the list), 1, 3, 4, 6 (parse and show), 9 and 12; failure
 * runs 0, 1, 11 (show the error) and 12; state 12 releases the job and sleeps, and 13 stops the
 * service.
 */
public static class ResumableSub_JobDone extends BA.ResumableSub {
public ResumableSub_JobDone(asamdetail parent,httpjob _job) {
this.parent = parent;
this._job = _job;
}
asamdetail parent;
httpjob _job;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent.mostCurrent._list._clear();
if (true) break;

case 1:
this.state = 12;
// A failed job goes to case 11 and shows the error text instead of parsing.
if (_job.success) { 
this.state = 3;
}else {
this.state = 11;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 9;
// A job with any other name skips to case 9 and leaves the list empty, because case 0 has already
// cleared it.
if (_job._jobname.equals("samdetail")) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 9;
// The raw response first passes through _fetchfirmwarepage and then through _parsefirmwarehtml;
// the result is shown with an empty second argument.
parent.mostCurrent._list.setContent(_parsefirmwarehtml(parent.mostCurrent._mcode._fetchfirmwarepage(mostCurrent.activityBA,_job._getstring())),"");
 if (true) break;

case 9:
this.state = 12;
 if (true) break;

case 11:
this.state = 12;
// The job's error message is turned into display text by the helper module.
parent.mostCurrent._list.showMessage(parent.mostCurrent._mcode._errortext(mostCurrent.activityBA,_job._errormessage));
 if (true) break;

case 12:
this.state = -1;
_job._release();
// Pauses for 1 ms. State is set to 13 before the return, so the next resume call continues at
// case 13 and stops the service only after the job is released.
Common.Sleep(mostCurrent.activityBA,this,(int) (1));
this.state = 13;
return;
case 13:
this.state = -1;
// Runs after the sleep on both the success and the failure path, so the HTTP service is stopped
// once per finished job.
Common.StopService(processBA,(Object)(parent.mostCurrent._httputils2service.getObject()));
if (true) break;

            }
        }
    }
}
public static String  _process_globals() throws Exception{
_link = "";
return "";
}
/**
 * Must run after the first layout, because it reads the activity's width and height. The button is
 * pinned to the bottom and the list fills the space between the toolbar and the button. Example
 * with height 1000, 55 dip = 110 px, _bottommargin 0, margin 16 and top offset 112: the button top
 * is 1000-110-0-16 = 874, the list top is 128 and its height is 874-112-32 = 730, so the list ends
 * at 858 with a 16 px gap.
 */
public static String  _initlayout() throws Exception{
// Uses this class as the event target with an empty event name.
mostCurrent._list._initialize(mostCurrent.activityBA,asamdetail.getObject(),"");
mostCurrent._linkbutton.Initialize(mostCurrent.activityBA,"btnSamlink");
mostCurrent._list._textsize = (float) (16);
mostCurrent._list._textstyle = 0;
mostCurrent._list._setfontname("");
mostCurrent._list._typeface = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT);
mostCurrent._list._padding = Common.DipToCurrent((int) (5));
mostCurrent._linkbutton.setTextSize((float) (16));
mostCurrent._linkbutton.setText(BA.ObjectToCharSequence(mostCurrent._main._translator.GetText("Open download link from SamMobile")));
// dark theme
if ((mostCurrent._main._darkthemeflag).equals("1")) { 
mostCurrent._activity.setColor(mostCurrent._mcode._colorfromhex(mostCurrent.activityBA,"404040"));
mostCurrent._linkbutton.setTextColor(Colors.White);
mostCurrent._list._setbackgroundhex("212121");
mostCurrent._list._textcolor = Colors.White;
mostCurrent._list._dividercolor = Colors.LightGray;
 }else {
mostCurrent._list._textcolor = mostCurrent._mcode._colorfromhex(mostCurrent.activityBA,"555555");
 };
mostCurrent._activity.AddView((View)(mostCurrent._linkbutton.getObject()),mostCurrent._main._pxmargin,(int) ((mostCurrent._activity.getHeight()-Common.DipToCurrent((int) (55)))-_bottommargin-mostCurrent._main._pxmargin),(mostCurrent._activity.getWidth()-(int)(2*mostCurrent._main._pxmargin)),Common.DipToCurrent((int) (55)));
// Reads the button's top, so the button must be added first; otherwise the height would be
// computed from a position that is not set yet.
mostCurrent._activity.AddView((View)(mostCurrent._list._getlistview().getObject()),mostCurrent._main._pxmargin,(int) (mostCurrent._main._pxtopoffset+mostCurrent._main._pxmargin),(int) (mostCurrent._activity.getWidth()-(int)(2*mostCurrent._main._pxmargin)),(int) ((mostCurrent._linkbutton.getTop()-mostCurrent._main._pxtopoffset)-(int)(2*mostCurrent._main._pxmargin)));
mostCurrent._mcode._styleview(mostCurrent.activityBA,((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._linkbutton.getObject()))),"","","",Common.DipToCurrent((int) (1)));
return "";
}
// Turns the firmware page HTML into plain text: the detail rows, the selected country and the rows after the selector.
public static String  _parsefirmwarehtml(String _content) throws Exception{
String _details_row = "";
String _stuff_start = "";
String _stuff_end = "";
String _details_out = "";
String _stuff_start_out = "";
String _stuff_end_out = "";
String[] _new_row = null;
String[] _stuff_start_rows = null;
String[] _stuff_end_rows = null;
int _max_i_new_row = 0;
int _i_new_row = 0;
int _z = 0;
int _m = 0;
int _select_start = 0;
int _select_end = 0;
int _tmp = 0;
// With no specs div, no Model text or no end marker, every part stays empty and the method returns
// "".
int _index = _content.indexOf("<div class=\"specs");
if (_index>-1) { 
int _m_start = _content.indexOf("Model",_index);
if (_m_start>-1) { 
// Prefers the download-buttons div as the end and falls back to the notice div.
int _m_end = _content.indexOf("<div class=\"firmware-download-buttons",_m_start);
if (_m_end==-1) { 
_m_end = _content.indexOf("<div class=\"widget-firmware-notice",_m_start);
 };
if (_m_end>-1) { 
// The end is the last "</table>" before the marker div found above, when it closes after the Model
// text; else the marker div itself.
int _tag_end = _content.lastIndexOf("</table>",_m_end);
// When the last "</table>" before the marker lies before the Model text, it belongs to an earlier
// table, so the slice ends at the marker instead.
if (_tag_end>_m_start) { 
_details_row = _content.substring(_m_start,_tag_end);
 }else {
_details_row = _content.substring(_m_start,_m_end);
 };
int _stuff_start_index = _details_row.indexOf("<div class=\"input-group firmware-country-select-input-group");
int _stuff_select_start_index = _details_row.indexOf("<select id=\"firmware-country-input",(int) (_stuff_start_index+1));
// switchObjectToInt returns the index of the first condition equal to True: 0 when both the
// country group div and the select exist, 1 when only the div exists, 2 when only the select
// exists, and the default when neither does. In each found case, the country markup goes to
// _stuff_start, the text after it goes to _stuff_end, and the details are cut before the selector.
switch (BA.switchObjectToInt(Common.True,(_stuff_start_index>-1 && _stuff_select_start_index>-1),(_stuff_start_index>-1 && _stuff_select_start_index==-1),(_stuff_start_index==-1 && _stuff_select_start_index>-1))) {
case 0: {
_select_end = _details_row.indexOf("</select>",(int) (_stuff_select_start_index+1));
_stuff_end = _details_row.substring((int) (_select_end+("</select>").length()));
_stuff_start = _details_row.substring((int) (_stuff_select_start_index+("<select id=\"firmware-country-input").length()),_select_end);
_details_row = _details_row.substring((int) (0),_stuff_start_index);
 break; }
case 1: {
// Without a select, the group's text runs up to the next "</div>".
_select_end = _details_row.indexOf("</div>",(int) (_stuff_start_index+1));
_stuff_end = _details_row.substring((int) (_select_end+("</div>").length()));
_stuff_start = _details_row.substring((int) (_stuff_start_index+("<div class=\"input-group firmware-country-select-input-group").length()),_select_end);
_details_row = _details_row.substring((int) (0),_stuff_start_index);
 break; }
case 2: {
_select_end = _details_row.indexOf("</select>",(int) (_stuff_select_start_index+1));
_stuff_end = _details_row.substring((int) (_select_end+("</select>").length()));
_stuff_start = _details_row.substring((int) (_stuff_select_start_index+("<select id=\"firmware-country-input").length()),_select_end);
_details_row = _details_row.substring((int) (0),_stuff_select_start_index);
 break; }
default: {
_stuff_end = "";
_stuff_start = "";
 break; }
}
;
// Removing tabs and newlines keeps each row's markup on one line, and splitting on "</tr>" then
// gives one element per table row.
_details_row = _details_row.replace("\t","");
_details_row = _details_row.replace("\n","");
_new_row = Regex.Split("</tr>",_details_row);
_max_i_new_row = (int) (_new_row.length-1);
{
final int step62 = 1;
final int limit62 = _max_i_new_row;
_i_new_row = (int) (0) ;
// Strips each row to "label: value" text. Example: "<tr><td>Model</td> <td>ABC</td>" loses "<tr>",
// then "</td> <td>" becomes ": ", and removing the remaining cell tags leaves "Model: ABC".
for (;_i_new_row <= limit62 ;_i_new_row = _i_new_row + step62 ) {
// Repeats because one replace only halves a run of spaces: four spaces become two, then one.
while (_new_row[_i_new_row].indexOf("  ")>-1) {
_new_row[_i_new_row] = _new_row[_i_new_row].replace("  "," ");
 }
;
_new_row[_i_new_row] = _new_row[_i_new_row].replace("+0000","");
_new_row[_i_new_row] = _new_row[_i_new_row].replace("<tr>","");
_new_row[_i_new_row] = _new_row[_i_new_row].replace("</td> <td>",": ");
_new_row[_i_new_row] = _new_row[_i_new_row].replace("</td><td>",": ");
_new_row[_i_new_row] = _new_row[_i_new_row].replace("<td>","");
_new_row[_i_new_row] = _new_row[_i_new_row].replace("</td>","");
_new_row[_i_new_row] = _new_row[_i_new_row].replace("</div>","");
_new_row[_i_new_row] = _new_row[_i_new_row].replace("</table>","");
// Removes only the first "<a …>" opening tag in a row but every "</a>", so link text stays.
// Example: "x <a href=\"u\">Get</a>" becomes "x Get".
_z = _new_row[_i_new_row].indexOf("<a href");
if (_z>-1) { 
_m = _new_row[_i_new_row].indexOf(">",_z);
if (_m>-1) { 
_new_row[_i_new_row] = _new_row[_i_new_row].substring((int) (0),_z)+_new_row[_i_new_row].substring((int) (_m+1));
_new_row[_i_new_row] = _new_row[_i_new_row].replace("</a>","");
 };
 };
// Collapses spaces again, because removing tags can leave doubled spaces.
while (_new_row[_i_new_row].indexOf("  ")>-1) {
_new_row[_i_new_row] = _new_row[_i_new_row].replace("  "," ");
 }
;
_new_row[_i_new_row] = _new_row[_i_new_row].trim();
// Every row, including one that becomes empty, adds a newline.
_details_out = _details_out+_new_row[_i_new_row]+"\n";
 }
};
// Replaces the final newline with a space so that the country text continues on the same line.
// Example: "A\nB\n" becomes "A\nB ".
if (_details_out.endsWith("\n")) { 
_details_out = _details_out.substring((int) (0),(int) (_details_out.length()-1))+" ";
 };
// Applies the same row cleanup to the country selector markup.
_stuff_start = _stuff_start.replace("\t","");
_stuff_start = _stuff_start.replace("\n","");
_stuff_start_rows = Regex.Split("</tr>",_stuff_start);
_max_i_new_row = (int) (_stuff_start_rows.length-1);
{
final int step88 = 1;
final int limit88 = _max_i_new_row;
_i_new_row = (int) (0) ;
for (;_i_new_row <= limit88 ;_i_new_row = _i_new_row + step88 ) {
while (_stuff_start_rows[_i_new_row].indexOf("  ")>-1) {
_stuff_start_rows[_i_new_row] = _stuff_start_rows[_i_new_row].replace("  "," ");
 }
;
_stuff_start_rows[_i_new_row] = _stuff_start_rows[_i_new_row].replace("+0000","");
_stuff_start_rows[_i_new_row] = _stuff_start_rows[_i_new_row].replace("<tr>","");
_stuff_start_rows[_i_new_row] = _stuff_start_rows[_i_new_row].replace("</td> <td>",": ");
_stuff_start_rows[_i_new_row] = _stuff_start_rows[_i_new_row].replace("</td><td>",": ");
_stuff_start_rows[_i_new_row] = _stuff_start_rows[_i_new_row].replace("<td>","");
_stuff_start_rows[_i_new_row] = _stuff_start_rows[_i_new_row].replace("</td>","");
_stuff_start_rows[_i_new_row] = _stuff_start_rows[_i_new_row].replace("</div>","");
_stuff_start_rows[_i_new_row] = _stuff_start_rows[_i_new_row].replace("</table>","");
_z = _stuff_start_rows[_i_new_row].indexOf("<a href");
if (_z>-1) { 
_m = _stuff_start_rows[_i_new_row].indexOf(">",_z);
if (_m>-1) { 
_stuff_start_rows[_i_new_row] = _stuff_start_rows[_i_new_row].substring((int) (0),_z)+_stuff_start_rows[_i_new_row].substring((int) (_m+1));
_stuff_start_rows[_i_new_row] = _stuff_start_rows[_i_new_row].replace("</a>","");
 };
 };
while (_stuff_start_rows[_i_new_row].indexOf("  ")>-1) {
_stuff_start_rows[_i_new_row] = _stuff_start_rows[_i_new_row].replace("  "," ");
 }
;
_stuff_start_rows[_i_new_row] = _stuff_start_rows[_i_new_row].trim();
_stuff_start_out = _stuff_start_out+_stuff_start_rows[_i_new_row]+"\n";
 }
};
// keep only the text of the selected country option
_tmp = _stuff_start_out.indexOf("selected");
if (_tmp>-1) { 
// Takes the text between the first ">" and the first "<" after the word "selected". Example:
// "<option value=\"X\" selected>Germany</option>" gives "Germany". Without "selected", the whole
// cleaned text is kept untrimmed, with its trailing newline.
_select_start = _stuff_start_out.indexOf(">",(int) (_tmp+1));
_select_end = _stuff_start_out.indexOf("<",(int) (_tmp+1));
if (_select_start>-1 && _select_end>-1 && _select_end>_select_start) { 
_stuff_start_out = _stuff_start_out.substring((int) (_select_start+1),_select_end);
 };
_stuff_start_out = _stuff_start_out.trim();
 };
// Applies the same cleanup to the rows after the selector; each keeps its newline, the last one
// included.
_stuff_end = _stuff_end.replace("\t","");
_stuff_end = _stuff_end.replace("\n","");
_stuff_end_rows = Regex.Split("</tr>",_stuff_end);
_max_i_new_row = (int) (_stuff_end_rows.length-1);
{
final int step129 = 1;
final int limit129 = _max_i_new_row;
_i_new_row = (int) (0) ;
for (;_i_new_row <= limit129 ;_i_new_row = _i_new_row + step129 ) {
while (_stuff_end_rows[_i_new_row].indexOf("  ")>-1) {
_stuff_end_rows[_i_new_row] = _stuff_end_rows[_i_new_row].replace("  "," ");
 }
;
_stuff_end_rows[_i_new_row] = _stuff_end_rows[_i_new_row].replace("+0000","");
_stuff_end_rows[_i_new_row] = _stuff_end_rows[_i_new_row].replace("<tr>","");
_stuff_end_rows[_i_new_row] = _stuff_end_rows[_i_new_row].replace("</td> <td>",": ");
_stuff_end_rows[_i_new_row] = _stuff_end_rows[_i_new_row].replace("</td><td>",": ");
_stuff_end_rows[_i_new_row] = _stuff_end_rows[_i_new_row].replace("<td>","");
_stuff_end_rows[_i_new_row] = _stuff_end_rows[_i_new_row].replace("</td>","");
_stuff_end_rows[_i_new_row] = _stuff_end_rows[_i_new_row].replace("</div>","");
_stuff_end_rows[_i_new_row] = _stuff_end_rows[_i_new_row].replace("</table>","");
_z = _stuff_end_rows[_i_new_row].indexOf("<a href");
if (_z>-1) { 
_m = _stuff_end_rows[_i_new_row].indexOf(">",_z);
if (_m>-1) { 
_stuff_end_rows[_i_new_row] = _stuff_end_rows[_i_new_row].substring((int) (0),_z)+_stuff_end_rows[_i_new_row].substring((int) (_m+1));
_stuff_end_rows[_i_new_row] = _stuff_end_rows[_i_new_row].replace("</a>","");
 };
 };
while (_stuff_end_rows[_i_new_row].indexOf("  ")>-1) {
_stuff_end_rows[_i_new_row] = _stuff_end_rows[_i_new_row].replace("  "," ");
 }
;
_stuff_end_rows[_i_new_row] = _stuff_end_rows[_i_new_row].trim();
_stuff_end_out = _stuff_end_out+_stuff_end_rows[_i_new_row]+"\n";
 }
};
 };
 };
 };
// Joins the details, the country and the trailing rows in that order.
return _details_out+_stuff_start_out+_stuff_end_out;
}
/**
 * The toolbar's up arrow closes this screen.
 */
public static String  _xtoolbar_navigationitemclick() throws Exception{
mostCurrent._activity.Finish();
return "";
}

/**
 * Runs once per created instance when the layout has a size, and does nothing if a newer instance
 * has already become current. It creates activityBA and the activity wrapper, then raises the
 * globals and "activity_create" with isFirst, and only after that the resume event.
 */
private void afterFirstLayout() {
    if (this != mostCurrent)
        return;
    activityBA = new BA(this, layout, processBA, "org.fennofen.phoneinfo.plus", "org.fennofen.phoneinfo.plus.asamdetail");
    processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
    ViewWrapper.lastId = 0;
    _activity = new ActivityWrapper(activityBA, "activity");
    Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "org.fennofen.phoneinfo.plus.asamdetail", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals and then the "globals" event must run before "activity_create", because
        // _activity_create uses the wrappers that _globals creates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (asamdetail) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again after the create event, so a resume is never raised for an instance that
		// has lost its place as current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (asamdetail) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Rebuilds the options menu so that onCreateOptionsMenu runs again and picks up items
        // added through addMenuItem during the create event.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }

      @Override
    protected void onActivityResult(int requestCode, int resultCode,
    	      Intent data) {
    	  processBA.onActivityResult(requestCode, resultCode, data);
          processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }
	/**
	 * This class object is the event target passed to the list and to the HTTP job.
	 */
	public static Class<?> getObject() {
		return asamdetail.class;
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Creates processBA only once per process; on later creates it finishes any paused earlier
     * instance. The activity stays marked paused until afterFirstLayout, and the first layout poll
     * is posted 5 ms later only when startFromActivity returns true.
     */
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "org.fennofen.phoneinfo.plus", "org.fennofen.phoneinfo.plus.asamdetail");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale( getApplicationContext().getResources().getDisplayMetrics().density);
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (asamdetail).");
				p.finish();
			}
		}
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Cleared so that no shared code reaches the old instance's context before
		// afterFirstLayout sets the new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the current layout has a nonzero width, fixes the layout params to
	 * the measured size and then calls afterFirstLayout. The flag stops any further runs, and a
	 * null mostCurrent ends polling.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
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
	 * Creates the list on first use; items keep the order they were added, and duplicates are
	 * kept.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
    /**
     * Enables the home button when a home-click sub exists. A hook returning true replaces the
     * default handling. Otherwise each stored item is added in order, with action 1 (show if room)
     * for bar items, and returning false when there are no items means no menu is shown.
     */
    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
	        try {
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
		for (final B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul, so a click raises "<name>_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // The home button raises "activity_actionbarhomeclick" and consumes the selection; other items
    // go to the default handling.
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
    // Always returns true, so the menu stays displayable after the hook runs.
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
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // Raised only when the sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			// Raises the event with the item's title as the sender and always consumes the click.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the reference keeps a later onCreate from finishing an already destroyed
        // instance.
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }
    /**
     * A hook returning true consumes the key first. When the keypress sub exists, back on SDK 18
     * or higher is posted and consumed at once, while other keys run the sub immediately and fall
     * through to default handling when it returns false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // the back key is handled later so that the event sub can run outside of the key callback
            if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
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
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        /**
         * A null or true result consumes the key. A false result finishes the activity for back,
         * and returns false for other keys.
         */
        public boolean runDirectly(int keyCode) {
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
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Follows the same order as onKeyDown without a special case for back: hook first, then
        // "activity_keyup", where a null or true result consumes the key.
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
    @Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so that later getIntent calls return it instead of the launching
		// one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
		@Override 
	public void onPause() {
		super.onPause();
        // Returns early while the create is still pending (_activity is null) or when another
        // instance is current, so a stale instance raises no pause event.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (asamdetail) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (asamdetail) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that pauses without finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	/**
	 * Posted from onResume; when run, it raises "activity_resume" only if the same instance is
	 * still current.
	 */
	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
			asamdetail mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (asamdetail) Resume **");
		    if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
	}
    @Override
	public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Posting instead of raising directly lets onResume return before the event code runs.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    @Override
	public void onRequestPermissionsResult(int requestCode,
		String[] permissions, int[] grantResults) {
		// Raises one event per permission, with granted true when its result is 0; grantResults
		// must be at least as long as permissions.
		for (int i = 0;i < permissions.length;i++) {
			Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}
            
	}
}
