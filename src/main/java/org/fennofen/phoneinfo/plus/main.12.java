package org.fennofen.phoneinfo.plus;
import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import de.amberhome.locale.AHTranslator;

public class main extends AppCompatActivity implements B4AActivity{
	public static main mostCurrent;
	public static BA processBA;
    public static AHTranslator translator = null;

	public RuntimePermissions permissions = null;

	public static class ResumableSub_RefurCheck extends BA.ResumableSub {

		public ResumableSub_RefurCheck(org.fennofen.phoneinfo.plus.main parent) {
			this.parent = parent;
		}
		org.fennofen.phoneinfo.plus.main parent;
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
_smsg1 = parent.mostCurrent.translator.GetText("The READ_PHONE_STATE permission is required to read an IMEI as well as a serial number (on Android 8.0+).");
 if (true) break;

case 5:
//C
this.state = 10;
_smsg1 = parent.mostCurrent.translator.GetText("The CAMERA permission is required to read camera resolution.");
 if (true) break;

case 7:
//C
this.state = 10;
_smsg1 = parent.mostCurrent.translator.GetText("The WRITE_EXTERNAL_STORAGE permission is required to export the info to the sdcard. Otherwise the info will be exported to the app's internal folder.");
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
_smsg2 = parent.mostCurrent.translator.GetText("You should allow it for the app to work as expected.");
 if (true) break;

case 14:
//C
this.state = 15;
_smsg2 = parent.mostCurrent.translator.GetText("You may want to enable it by opening the App Permissions setting.");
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
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence(_smsg1+"\n\n"+_smsg2),BA.ObjectToCharSequence(parent.mostCurrent.translator.GetText("Permission Denied")),parent.mostCurrent.translator.GetText("OK"),parent.mostCurrent.translator.GetText("Cancel"),"",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(anywheresoftware.b4a.keywords.Common.Null)),processBA,false);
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
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence(_smsg1+"\n\n"+_smsg2),BA.ObjectToCharSequence(parent.mostCurrent.translator.GetText("Permission Denied")),parent.mostCurrent.translator.GetText("OK"),parent.mostCurrent.translator.GetText("Cancel"),"",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(anywheresoftware.b4a.keywords.Common.Null)),processBA,false);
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
}
