package org.fennofen.phoneinfo.plus;

import androidx.appcompat.app.AppCompatActivity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;

import de.amberhome.locale.AHTranslator;

import org.fennofen.batterylib.BatteryLib;

/**
 * Fields shared by every instance are static. Code reaches the live activity through mostCurrent
 * and the process context through processBA.
 */
public class main extends AppCompatActivity implements B4AActivity{
    public static main mostCurrent;
    public static BA processBA;
    public static AHTranslator translator = null;
    /**
     * An empty string means "not set". The OTA case replaces an empty latestFirmware with the
     * translated N/A.
     */
    public static String macVendorsApiUrl = "";
    public static String errorKey = "";
    public static String latestFirmware = "";

    public static String _sota_url = "";
    BA activityBA;
    /**
     * The OTA result is written to listViews[2] at row 4, so the array needs at least three
     * entries.
     */
    public customlistview[] listViews = null;
    public aotainfo aotaInfo = null;
    public mcode countryLookup = null;
    public httputils2service httpService = null;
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
                switch (BA.switchObjectToInt(_hjob.command,"otacheck","OL1","OL2","OTAinfo")) {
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
                _sapver = _getinfovalue("ro.build.PDA");
                if (true) break;

            case 4:
                this.state = 9;
                if ((_sapver).equals("")) {
                    this.state = 6;
                }if (true) break;

            case 6:
                this.state = 9;
                _sapver = _getinfovalue("ro.build.hidden_ver");
                if (true) break;

            case 9:
                this.state = 10;
                _scscver = _getinfovalue("ril.official_cscver");
                _scpver = _getinfovalue("ril.sw_ver");
                if (true) break;

            case 10:
                this.state = 15;
                if ((_scpver).equals("")) {
                    this.state = 12;
                }if (true) break;

            case 12:
                this.state = 15;
                _scpver = _getinfovalue("gsm.version.baseband");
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
                if (_hjob.getResult().toUpperCase().contains("ERROR")) {
                    this.state = 21;
                }
                else {
                    this.state = 23;
                }if (true) break;

            case 21:
                this.state = 47;
                parent.mostCurrent.latestFirmware = parent.translator.GetText("N/A");
                if (true) break;

            case 23:
                this.state = 24;
                _xlist = parent.mostCurrent.countryLookup._parseotalist(mostCurrent.activityBA,_hjob.getResult());
                if (true) break;

            case 24:
                this.state = 46;
                // A device match sets "Yes" and skips the list scan entirely.
                if (parent.mostCurrent.countryLookup._matchesdevice(mostCurrent.activityBA,_xlist,_sapver,_scscver,_scpver)) {
                    this.state = 26;
                }
                else {
                    this.state = 28;
                }if (true) break;

            case 26:
                this.state = 46;
                parent.mostCurrent.latestFirmware = parent.translator.GetText("Yes");
                if (true) break;

            case 28:
                this.state = 29;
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
                // This tests the shared static field, and this sub does not clear it before the
                // scan.
                if ((parent.mostCurrent.latestFirmware).equals("")) {
                    this.state = 42;
                }if (true) break;

            case 42:
                this.state = 45;
                parent.mostCurrent.latestFirmware = parent.translator.GetText("N/A");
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
                parent.mostCurrent.listViews[2].setRowInfo((int) (4),parent.translator.GetText("Latest Firmware:"),parent.mostCurrent.latestFirmware,"#OTA_INFO");
                if (true) break;

            case 49:
                this.state = 50;
                parent.mostCurrent.latestFirmware = _translateerrormessage(_hjob.errorMessage);
                parent.mostCurrent.listViews[2].setRowValue((int) (4),parent.mostCurrent.latestFirmware);
                if (true) break;

            case 50:
                this.state = 95;
                // The job is released before the pause. Sleep(1) yields and resumes in state 98,
                // so the service stops only after the current message has finished.
                _hjob.release();
                anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this, (int) (1));
                this.state = 98;
                return;
            case 98:
                this.state = 95;
                anywheresoftware.b4a.keywords.Common.StopService(processBA,(Object)(parent.mostCurrent.httpService.getObject()));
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
                _stemp = _hjob.getResult();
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
                // passing errorValue as the first argument. The service is not stopped on this
                // path.
                _getonlineinformation(BA.ObjectToString(_hjob.errorValue),parent.mostCurrent.macVendorsApiUrl,"OL2");
                if (true) break;

            case 60:
                this.state = 61;
                _showwifichip(_stemp);
                _hjob.release();
                anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this, (int) (1));
                this.state = 99;
                return;
            case 99:
                this.state = 61;
                anywheresoftware.b4a.keywords.Common.StopService(processBA,(Object)(parent.mostCurrent.httpService.getObject()));
                if (true) break;

            case 61:
                this.state = 64;
                if (true) break;

            case 63:
                this.state = 64;
                // A failed OL1 request takes the same OL2 retry as a rejected answer.
                _getonlineinformation(BA.ObjectToString(_hjob.errorValue),parent.mostCurrent.macVendorsApiUrl,"OL2");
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
                _stemp = _hjob.getResult();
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
                _showwifichip(parent.translator.GetText(parent.mostCurrent.errorKey));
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
                _stemp = _hjob.errorMessage;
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
                _showwifichip(parent.translator.GetText(parent.mostCurrent.errorKey));
                if (true) break;

            case 83:
                this.state = 84;
                if (true) break;

            case 84:
                this.state = 95;
                _hjob.release();
                anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this, (int) (1));
                this.state = 100;
                return;
            case 100:
                this.state = 95;
                anywheresoftware.b4a.keywords.Common.StopService(processBA,(Object)(parent.mostCurrent.httpService.getObject()));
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
                anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(parent.translator.GetText("Firmware Update History")+": "+_translateerrormessage(_hjob.errorMessage)),anywheresoftware.b4a.keywords.Common.True);
                if (true) break;

            case 92:
                this.state = 95;
                _hjob.release();
                anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this, (int) (1));
                this.state = 101;
                return;
            case 101:
                this.state = 95;
                anywheresoftware.b4a.keywords.Common.StopService(processBA,(Object)(parent.mostCurrent.httpService.getObject()));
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
     * Holds the arguments and working values of ghifile as fields. This keeps them intact across
     * every suspension of the resumable sub.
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
    }
}
