package org.fennofen.phoneinfo.plus;

import androidx.appcompat.app.AppCompatActivity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.phone.Phone;
import de.amberhome.navdrawer.NavigationDrawer;

import ice.mlv.ListViewWrapper;

import org.fennofen.batterylib.BatteryLib;

/**
 * Activity holding the navigation drawer and its list. The resumable subs reach it through
 * mostCurrent and processBA.
 */
public class main extends AppCompatActivity implements B4AActivity {
    public static main mostCurrent;
    public static BA processBA;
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
    public static String _nav_divider = "";
    public static String _more_apps_url = "";
    public NavigationDrawer navDrawer = null;
    public ListViewWrapper listView = null;
    public aanalyze analyzePage = null;
    public acode codePage = null;
    public afirmware firmwarePage = null;
    public alookup lookupPage = null;
    public aother otherPage = null;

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
                        _sfullcapnom = main.readBatteryValue("fg_fullcapnom");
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
                        _sasoc = main.readBatteryValue("fg_asoc");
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
                        _sdevice = main.getInfoValue("ro.product.device");
                        _smodel = main.getInfoValue("ro.product.model");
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
                        Common.WaitFor("complete", main.processBA, this, main.startSumSerialNbr());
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
                                main.formatBuildDate(main.getInfoValue("ril.rfcal_date")),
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
                        main.mostCurrent.listView.SetSelection(0);
                        break;
                    case 4:
                        state = 47;
                        // Dispatch uses the currently selected list item, not the clicked value.
                        // The index follows the order of this array, so reordering it reroutes
                        // every case. Text that matches nothing only closes the drawer.
                        switch (BA.switchObjectToInt(
                                main.mostCurrent.listView.GetItem(main.mostCurrent.listView.GetSelection()),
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
                        _scsc = main.getInfoValue("ril.sales_code");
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
                        _scsc = main.getInfoValue("ro.csc.sales_code");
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
                        _scsc = main.readShortCode("/efs/imei", "mps_code.dat");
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
                        _scsc = main.readShortCode("/proc/LinuStoreIII", "efs_info");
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
                        _scsc = main.readShortCode("/system/csc", "sales_code.dat");
                        continue;
                    case 34:
                        state = 47;
                        // Model and sales code are stored in static fields before the activity
                        // starts, so they are in place when it launches.
                        afirmware.savedModel = main.getInfoValue("ro.product.model");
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
                        Common.WaitFor("complete", main.processBA, this, main.startSumSerialNbr());
                        state = 48;
                        break;
                    case 42:
                        state = 47;
                        Common.WaitFor("complete", main.processBA, this, main.startSumSerialNbr());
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
                        main.mostCurrent.navDrawer.CloseDrawer();
                        continue;
                    case 48:
                        state = 47;
                        _serno = (String) result[0];
                        aother.savedDeviceId = _serno;
                        Common.StartActivity(main.processBA, aother.getObject());
                        continue;
                    case 49:
                        state = 47;
                        _serno = (String) result[0];
                        aanalyze.savedDeviceId = _serno;
                        Common.StartActivity(main.processBA, aanalyze.getObject());
                        continue;
                    default:
                        continue;
                }
                return;
            }
        }
    }
}
