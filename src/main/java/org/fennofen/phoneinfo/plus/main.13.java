package org.fennofen.phoneinfo.plus;

import androidx.appcompat.app.AppCompatActivity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.RuntimePermissions;

import de.amberhome.locale.AHTranslator;

import ice.mlv.ListViewWrapper;
import java.util.Arrays;

public class main extends AppCompatActivity implements B4AActivity {
    public static main mostCurrent;
    /**
     * Waits for the "complete" event raised by inputSerialNumber. Its first parameter is taken as
     * the serial string. The check only asks for a serial when a usable date value exists.
     */
    public static BA processBA;
    /**
     * Every user-visible string goes through translator.GetText. It must be assigned before the
     * check runs.
     */
    public static AHTranslator translator = null;
    public static String _lenh_xem = "";
    BA activityBA;
    public ListViewWrapper listView = null;
    public RuntimePermissions permissions = null;

    /**
     * Runs the refurbishment check as a resumable sub. Every working value is a field, not a
     * local, because resume returns at each Sleep or WaitFor and is called again later. Locals
     * would be lost between those calls. The three flags _bfake, _bhard and _bsoft each add one
     * verdict line. The _swarn fields each hold at most one warning line, and each is printed only
     * when it is not empty.
     */
    public static class ResumableSub_RefurCheck extends BA.ResumableSub {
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
                        _stemp = getInfoValue("ro.product.manufacturer");
                        _sbuff = getInfoValue("ro.product.model");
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
                        Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence(translator.GetText("Checking, please wait...")),Common.False);
                        // Returns here. The sub resumes at state 422 after the delay.
                        Common.Sleep(mostCurrent.activityBA,this,2000);
                        this.state = 422;
                        return;
                    case 422:
                        this.state = 4;
                        _stemp = getInfoValue("ril.rfcal_date");
                        // Only the default branch does anything. Every listed "name|device" pair
                        // just continues to state 183. For example, "hltexx|hlte" is entry 17 and
                        // raises no warning.
                        _stemp = formatDate(_stemp);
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
                        if (Common.Not(isWifiOnlyDevice())) { 
                            this.state = 9;
                        }
                        if (true) break;

                    case 9:
                        this.state = 10;
                        _bfake = true;
                        _swarn1 = translator.GetText("WARNING: Your phone does not have Manufacturing Date information.");
                        if (true) break;

                    case 10:
                        this.state = 48;
                        if (true) break;

                    case 12:
                        this.state = 13;
                        if (true) break;

                    case 13:
                        this.state = 16;
                        if (Common.Not(isWifiOnlyDevice())) { 
                            this.state = 15;
                        }
                        if (true) break;

                    case 15:
                        this.state = 16;
                        _bhard = true;
                        _swarn1 = translator.GetText("WARNING: Your phone does not have Manufacturing Date information.");
                        if (true) break;

                    case 16:
                        this.state = 48;
                        if (true) break;

                    case 18:
                        this.state = 19;
                        // As in state 124, only an unlisted triple sets _bsoft and _swarn4. For
                        // example, "hlteuc|hlteatt|SAMSUNG-SM-N900A" is entry 14.
                        Common.WaitFor("complete",processBA,this,inputSerialNumber());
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
                        _snote = translator.GetText("NOTE: Serial Number checking was skipped.") + "\n\n";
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
                        // example, "2014.03.15" matches "2014.03". The eleven-zero serial never
                        // reaches the comparison.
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
                        // when the years are equal and the months differ by 1, or when the years
                        // differ by 1 and the months are 1 and 12 in either order. Example: 2014
                        // month 1 against 2013 month 12 gives a note. 2014 month 3 against 2014
                        // month 5 sets _bhard.
                        if ((Common.Abs(_imonth1 - _imonth2)==1 && _iyear1 == _iyear2) || ((Common.Abs(_iyear1 - _iyear2)==1 && (((_imonth1 == 1 && _imonth2 == 12) || (_imonth1 == 12 && _imonth2 == 1))) ))) { 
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
                        _snote = _snote+translator.GetText("NOTE: Manufacturing Date does not match with the Serial Number.")+"\n\n";
                        if (true) break;

                    case 41:
                        this.state = 42;
                        _bhard = true;
                        _swarn1 = translator.GetText("WARNING: Manufacturing Date does not match with the Serial Number.");
                        if (true) break;

                    case 42:
                        this.state = 45;
                        if (true) break;

                    case 44:
                        this.state = 45;
                        _bhard = true;
                        _swarn1 = translator.GetText("WARNING: Manufacturing Date does not match with the Serial Number.");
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
                        // Empty means both properties gave nothing, going by how mergeDeviceNames
                        // results are tested throughout this sub. The same empty-only test is used
                        // for the PDA version in state 106.
                        _stemp = mergeDeviceNames("ril.sales_code","ro.csc.sales_code");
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
                        _swarn2 = translator.GetText("WARNING: Your phone does not have active CSC code.");
                        if (true) break;

                    case 52:
                        this.state = 53;
                        _stemp = getInfoValue("ril.product_code");
                        if (true) break;

                    case 53:
                        this.state = 56;
                        // Warns when the product code does not end with the current ril.sales_code
                        // value. The values "Not Active" and empty are exempt. State 114 may set
                        // the same _swarn9 text again, so it is printed once.
                        if (!_stemp.endsWith(getInfoValue("ril.sales_code")) && !_stemp.equals("Not Active") && !_stemp.equals("")) { 
                            this.state = 55;
                        }
                        if (true) break;

                    case 55:
                        this.state = 56;
                        _bsoft = true;
                        _swarn9 = translator.GetText("WARNING: Invalid Product Code.");
                        if (true) break;

                    case 56:
                        this.state = 57;
                        _stemp = getInfoValue("ro.csc.country_code");
                        _sbuff = getInfoValue("ro.csc.countryiso_code");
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
                        _swarna = translator.GetText("WARNING: Your phone does not have CSC country.");
                        if (true) break;

                    case 60:
                        this.state = 61;
//mpermission check READ_PHONE_STATE
                        _stemp = getSerialNumber(mostCurrent.permissions.Check("android.permission.READ_PHONE_STATE"),false,false);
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
                        _swarnb = translator.GetText("WARNING: Invalid Android serial number.");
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
                        _swarnc = translator.GetText("WARNING: Invalid Samsung serial number.");
                        if (true) break;

                    case 71:
                        this.state = 72;
                        if (true) break;

                    case 72:
                        this.state = 73;
                        _stemp = mergeDeviceNames("ro.boot.bootloader","ro.bootloader");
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
                        _swarn5 = translator.GetText("WARNING: Your phone does not have Bootloader version.");
                        if (true) break;

                    case 76:
                        this.state = 77;
                        _stemp = mergeDeviceNames("ril.sw_ver","gsm.version.baseband");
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
                        if (Common.Not(isWifiOnlyDevice())) { 
                            this.state = 82;
                        }
                        if (true) break;

                    case 82:
                        this.state = 83;
                        _bsoft = true;
                        _swarn6 = translator.GetText("WARNING: Your phone does not have Baseband version.");
                        if (true) break;

                    case 83:
                        this.state = 84;
                        if (true) break;

                    case 84:
                        this.state = 85;
                        _stemp = getInfoValue("ril.official_cscver");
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
                        _swarn7 = translator.GetText("WARNING: Your phone does not have CSC version.");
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
                        _stemp = getImei(0,true,false,false);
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
                        _stemp = getInfoValue("ril.hw_ver");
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
                        if (Common.Not(isWifiOnlyDevice())) { 
                            this.state = 103;
                        }
                        if (true) break;

                    case 103:
                        this.state = 104;
                        _bhard = true;
                        // Missing hardware revision counts as _bhard, not _bsoft, so it adds the
                        // "refurbished" verdict line.
                        _swarn3 = translator.GetText("WARNING: Your phone does not have Hardware Revision information.");
                        if (true) break;

                    case 104:
                        this.state = 105;
                        if (true) break;

                    case 105:
                        this.state = 106;
                        _stemp = mergeDeviceNames("ro.build.PDA","ro.build.hidden_ver");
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
                        _swarnd = translator.GetText("WARNING: Your phone does not have PDA version.");
                        if (true) break;

                    case 109:
                        this.state = 246;
                        if ((_sbuff.equals("SAMSUNG-SM-N900A")) || (_sbuff.startsWith("SM-N900")) || (_sbuff.equals("SCL22")) || (_sbuff.equals("SC-01F"))) { 
                            this.state = 111;
                        }
                        if (true) break;

                    case 111:
                        this.state = 112;
                        _stemp = getInfoValue("ril.product_code");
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
                        _swarn9 = translator.GetText("WARNING: Invalid Product Code.");
                        if (true) break;

                    case 115:
                        this.state = 116;
                        _stemp = mergeDeviceNames("ro.hardware","ro.boot.hardware");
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
                        _swarne = translator.GetText("WARNING: Invalid Hardware information.");
                        if (true) break;

                    case 119:
                        this.state = 120;
                        _stemp = getInfoValue("ril.modem.board");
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
                        _swarnf = translator.GetText("WARNING: Invalid Modem Board information.");
                        if (true) break;

                    case 123:
                        this.state = 124;
                        _stemp = getInfoValue("ro.product.name")+"|"+getInfoValue("ro.product.device");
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
                        _swarng = translator.GetText("WARNING: Invalid Product Name or Device Type.");
                        if (true) break;

                    case 183:
                        this.state = 184;
                        _stemp = getInfoValue("ro.product.name")+"|"+getInfoValue("ro.product.device")+"|"+getInfoValue("ro.product.model");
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
                        _swarn4 = translator.GetText("WARNING: The Product Name and Device Type does not match with the Model Name.");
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
                        _smsg = _smsg+translator.GetText("It looks like your phone is NOT a genuine one.")+"\n\n";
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
                        _smsg = _smsg+translator.GetText("It looks like your phone is a refurbished one.")+"\n\n";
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
                        _smsg = _smsg+translator.GetText("It looks like the firmware has been modified.")+"\n\n";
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
                        _smsg = translator.GetText("NOTE: For better and more reliable checking result, please enter the Samsung serial number when the app starts.")+"\n\n";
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
                        _smsg = translator.GetText("Congratulations!")+"\n\n"+translator.GetText("Your phone is ORIGINAL.")+"\n\n";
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
                        _sknox = translator.GetText("NOTE: The Knox Warranty Void status has been tripped.")+"\n\n";
                        if (true) break;

                    case 374:
                        this.state = 375;
                        _shis0 = "";
                        _shis1 = "";
                        _shis2 = "";
                        _shis3 = "";
                        _susage = "";
                        _shis0 = getInfoValue("ril.actdate");
                        if (true) break;

                    case 375:
                        this.state = 382;
                        // "00000000" means no activation date and is cleared. Every other value,
                        // including empty, is passed to formatDate.
                        if (_shis0.equals("00000000") == false) { 
                            this.state = 377;
                        }
                        else {
                            this.state = 379;
                        }
                        if (true) break;

                    case 377:
                        this.state = 382;
                        _shis0 = formatDate(_shis0);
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
                        _shis0 = translator.GetText("Activation Date:")+" "+_shis0+"\n\n";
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
                        _shis1 = _shis1.replace(translator.GetText("<root required>"),"<root>");
                        _shis2 = _shis2.replace(translator.GetText("<root required>"),"<root>");
                        _shis3 = _shis3.replace(translator.GetText("<root required>"),"<root>");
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
                        _susage = _susage+"\u2022 "+translator.GetText("Headset connect")+" = "+_shis1+"\n";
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
                        _susage = _susage+"\u2022 "+translator.GetText("Charger connect")+" = "+_shis2+"\n";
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
                        _susage = _susage+"\u2022 "+translator.GetText("S Pen detach")+" = "+_shis3+"\n";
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
                        _susage = translator.GetText("Device usage counter:")+"\n"+_susage+"\n";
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
                        _smsg = translator.GetText("Sorry, this function is applicable for Samsung phone only.")+"\n\n";
                        // On this path _stemp and _sbuff still hold the manufacturer and model
                        // read in state 0, because nothing after state 1 runs.
                        _smsg = _smsg+translator.GetText("Your phone: ")+_stemp+" "+_sbuff;
                        if (true) break;

                    case 421:
                        this.state = -1;
                        // MsgboxAsync does not wait for the user. The list is scrolled to the top
                        // right away, and state -1 ends the sub.
                        Common.MsgboxAsync(BA.ObjectToCharSequence(_smsg),BA.ObjectToCharSequence(translator.GetText("Refurbishment Check")),processBA);
                        mostCurrent.listView.SetSelection((int) (0));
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
}
