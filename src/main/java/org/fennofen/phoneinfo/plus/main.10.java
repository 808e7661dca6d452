package org.fennofen.phoneinfo.plus;

import androidx.appcompat.app.AppCompatActivity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.collections.List;

import de.amberhome.locale.AHTranslator;

import org.fennofen.batterylib.BatteryLib;

public class main extends AppCompatActivity implements B4AActivity {
	public static main mostCurrent;
	public static BA processBA;
	public static AHTranslator _translator = null;
	public static List _sensorlist = null;
	public static String _lenh_xem = "";
	public static String _avail_csc_list = "";
	public static String _wifichipkey = "";
	public static String _gpuinfo = "";
	public static String _latestfirmware = "";
	// Row indexes of the live values on the monitor page
	public static int _idx_cputemp = 0;
	public static int _idx_cpuusage = 0;
	public static int _idx_memusage = 0;
	public static int _idx_batttemp = 0;
	public static int _idx_battstatus = 0;
	public static int _idx_ambienttemp = 0;
	public static int _idx_signal = 0;
	BA activityBA;
	/**
	 * Indexed by pager position, 0 to 6. Each list's _populated flag stops it from being filled
	 * twice.
	 */
	public customlistview[] _pagelists = null;
	public RuntimePermissions _rtpermissions = null;
	public mcode _mcode = null;
	public statemanager _statemanager = null;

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

	// Fills the list of a pager page the first time the page is created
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

		public ResumableSub_xPager_PageCreated(main parent, int _position) {
			this.parent = parent;
			this._position = _position;
		}

		@Override
		public void resume(BA ba, Object[] os) throws Exception {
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
								main._joinvalues(main._formatname(main._getprop("ro.product.manufacturer")),
										main._formatname(main._getprop("ro.product.brand"))),
								"");
						main.mostCurrent._pagelists[_position]._additem(main._translator.GetText("Phone Model:"),
								main._getprop("ro.product.model")
										+ main._getmodelalias(main._getprop("ro.product.device"),
												main._getprop("ro.product.model"))
										+ main._getmodelsuffix(), "");
						main.mostCurrent._pagelists[_position]._additem(main._translator.GetText("Device Type:"),
								main._getpropeither("ro.product.device", "ro.build.product"), "");
						main.mostCurrent._pagelists[_position]._additem(main._translator.GetText("Product Name:"),
								main._getprop("ro.product.name"), "");
						// Suspends this sub until the serial-number read signals "complete". The
						// break leaves resume, and the next resume call enters at state 150 with
						// the serial in os[0]. Rows added after this point appear below the four
						// above.
						Common.WaitFor("complete", main.processBA, this, main._readserialnumber());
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
						_sngaysx = main._datefromserial(_serno);
						continue;
					case 12:
						state = 148;
						main.mostCurrent._pagelists[_position]._additem(main._translator.GetText("Manufacturing Date:"), _sngaysx, "");
						main.mostCurrent._pagelists[_position]._additem(main._translator.GetText("Knox Warranty Void:"),
								main._getknoxwarranty(), "");
						main.mostCurrent._pagelists[_position]._additem(main._translator.GetText("Colour / Internal Storage:"),
								main._joinvalues(main._getcolour(),
										main._formatstorage(main._getprop("storage.mmc.size"))),
								"");
						continue;
					case 14:
						state = 148;
						main.mostCurrent._pagelists[_position]._additem(main._translator.GetText("Product Code:"),
								main._getprop("ril.product_code"), "");
						main.mostCurrent._pagelists[_position]._additem(main._translator.GetText("Original CSC Code:"),
								main._joinvalues(main._readfile("/efs/imei", "mps_code.dat"),
										main._readfile("/proc/LinuStoreIII", "efs_info")), "");
						main.mostCurrent._pagelists[_position]._additem(main._translator.GetText("Firmware's CSC Code:"),
								main._getfirmwarecsc(), "");
						main.mostCurrent._pagelists[_position]._additem(main._translator.GetText("Active CSC Code:"),
								main._getpropeither("ril.sales_code", "ro.csc.sales_code"), "");
						main._avail_csc_list = main._getavailablecsc();
						main.mostCurrent._pagelists[_position]._additem(main._translator.GetText("Available CSC Codes:"),
								main._avail_csc_list, "");
						main.mostCurrent._pagelists[_position]._additem(main._translator.GetText("CSC Country:"),
								main._joinvalues(main._getprop("ro.csc.country_code").replace("&amp;", "&"),
										main._getprop("ro.csc.countryiso_code")), "");
						main.mostCurrent._pagelists[_position]._additem(main._translator.GetText("Mobile Operator:"),
								main._joinvalues(main._getprop("gsm.operator.alpha"),
										main._getpropeither("gsm.operator.numeric", "gsm.sim.operator.numeric")), "");
						continue;
					case 16:
						state = 17;
						main.mostCurrent._pagelists[_position]._additem(main._translator.GetText("Bootloader Version:"),
								main._getpropeither("ro.bootloader", "ro.boot.bootloader"), "");
						main.mostCurrent._pagelists[_position]._additem(main._translator.GetText("PDA Version:"),
								main._getpropeither("ro.build.PDA", "ro.build.hidden_ver"), "");
						main.mostCurrent._pagelists[_position]._additem(main._translator.GetText("CSC Version:"),
								main._getprop("ril.official_cscver"), "");
						main.mostCurrent._pagelists[_position]._additem(main._translator.GetText("Baseband Version:"),
								main._getbaseband(), "");
						_slatest = "";
						continue;
					case 17:
						state = 24;
						// An empty _latestfirmware shows "Retrieving..." instead of the value. The
						// row keeps the "#OTA_INFO" tag.
						if (main._latestfirmware.equals("")) {
							state = 19;
							continue;
						}
						state = 21;
						continue;
					case 19:
						state = 24;
						_slatest = main._translator.GetText("Retrieving...");
						continue;
					case 21:
						state = 24;
						_slatest = main._latestfirmware;
						continue;
					case 24:
						state = 148;
						main.mostCurrent._pagelists[_position]._additem(main._translator.GetText("Latest Firmware:"), _slatest, "#OTA_INFO");
						main.mostCurrent._pagelists[_position]._additem(main._translator.GetText("Firmware Status:"),
								main._getfirmwarestatus(), "");
						main.mostCurrent._pagelists[_position]._additem(main._translator.GetText("Kernel Version:"),
								main._getkernelversion("\n"), "");
						main.mostCurrent._pagelists[_position]._additem(main._translator.GetText("Java Virtual Machine:"),
								main._getjvminfo(), "");
						continue;
					case 26:
						state = 27;
						main.mostCurrent._pagelists[_position]._additem(main._translator.GetText("Root Existence:"),
								main._getrootstatus(), "#ROOT_INFO");
						main.mostCurrent._pagelists[_position]._additem(main._translator.GetText("Android Version:"),
								main._joinvalues(main._getprop("ro.build.version.release"),
										main._getandroidcodename()), "");
						_sbuildnbr = "";
						continue;
					case 27:
						state = 32;
						// When the display id already contains the incremental build, it is shown
						// alone. Otherwise the incremental is added in brackets, for example
						// "ABC123 (XYZ9)".
						if (main._getprop("ro.build.display.id")
								.contains(main._getprop("ro.build.version.incremental"))) {
							state = 29;
							continue;
						}
						state = 31;
						continue;
					case 29:
						state = 32;
						_sbuildnbr = main._getprop("ro.build.display.id");
						continue;
					case 31:
						state = 32;
						_sbuildnbr = main._getprop("ro.build.display.id") + " ("
								+ main._getprop("ro.build.version.incremental") + ")";
						continue;
					case 32:
						state = 148;
						main.mostCurrent._pagelists[_position]._additem(main._translator.GetText("Build Number:"), _sbuildnbr, "");
						main.mostCurrent._pagelists[_position]._additem(main._translator.GetText("Build Fingerprint:"),
								main._getprop("ro.build.fingerprint"), "");
						main.mostCurrent._pagelists[_position]._additem(main._translator.GetText("Build Description:"),
								main._getprop("ro.build.description"), "");
						main.mostCurrent._pagelists[_position]._additem(main._translator.GetText("Build Date:"),
								main._getprop("ro.build.date"), "");
						main.mostCurrent._pagelists[_position]._additem(main._translator.GetText("Changelist:"),
								main._getprop("ro.build.changelist"), "");
						continue;
					case 34:
						state = 35;
						main.mostCurrent._pagelists[_position]._additem(main._translator.GetText("Hardware / Board:"),
								main._joinvalues(main._getpropeither("ro.hardware", "ro.boot.hardware"),
										main._getprop("ro.product.board")) + " ["
										+ main._gethardwaretag() + "]", "");
						main.mostCurrent._pagelists[_position]._additem(main._translator.GetText("Platform / Chip:"),
								main._getpropeither("ro.board.platform", "ro.chipname"), "");
						main.mostCurrent._pagelists[_position]._additem(main._translator.GetText("GPU (Graphics Processing Unit):"),
								main._gpuinfo, "");
						main.mostCurrent._pagelists[_position]._additem(main._translator.GetText("Modem Board:"),
								main._getprop("ril.modem.board"), "");
						main.mostCurrent._pagelists[_position]._additem(main._translator.GetText("Hardware Revision:"),
								main._getprop("ril.hw_ver"), "");
						main.mostCurrent._pagelists[_position]._additem(main._translator.GetText("Total RAM:"),
								main._gettotalram(), "");
						main.mostCurrent._pagelists[_position]._additem(main._translator.GetText("Screen:"),
								main._getscreeninfo("\n"), "");
						main.mostCurrent._pagelists[_position]._additem(main._translator.GetText("Camera") + ":",
								main._getcamerainfo(main.mostCurrent._rtpermissions.Check("android.permission.CAMERA"),
										false, false), "#CAM_INFO");
						main.mostCurrent._pagelists[_position]._additem(main._translator.GetText("Sound Card:"),
								main._getsoundcard("\n"), "");
						main.mostCurrent._pagelists[_position]._additem(main._translator.GetText("Loudspeaker:"),
								main._getloudspeaker(), "");
						main.mostCurrent._pagelists[_position]._additem(main._translator.GetText("WiFi Chip") + ":",
								statemanager._getsetting(main.mostCurrent.activityBA, main._wifichipkey),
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
										main.mostCurrent._rtpermissions.Check("android.permission.READ_PHONE_STATE"), false, false),
								"#ID_INFO");
						main.mostCurrent._pagelists[_position]._additem("IMEI 2:",
								main._getimei(1,
										main.mostCurrent._rtpermissions.Check("android.permission.READ_PHONE_STATE"), false, false),
								"#ID_INFO");
						continue;
					case 50:
						state = 51;
						main.mostCurrent._pagelists[_position]._additem("IMEI:",
								main._getimei(0,
										main.mostCurrent._rtpermissions.Check("android.permission.READ_PHONE_STATE"), false, false),
								"#ID_INFO");
						continue;
					case 51:
						state = 52;
						main.mostCurrent._pagelists[_position]._additem(main._translator.GetText("Android Serial Number:"),
								main._getandroidserial(main.mostCurrent._rtpermissions.Check("android.permission.READ_PHONE_STATE"),
										false, false), "");
						// This is the second wait on the serial-number read, this time on the
						// device-ID page. It resumes at state 153 with the serial in os[0].
						Common.WaitFor("complete", main.processBA, this, main._readserialnumber());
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
						_shis1 = main._readhistory(main._lenh_xem, "earjack_count");
						_shis2 = main._readhistory(main._lenh_xem, "batt_cable_count");
						_shis3 = main._readhistory(main._lenh_xem, "epen_count");
						_shis4 = main._getdischargecycles();
						// Suspends until the battery-wear read completes. It resumes at state 154
						// with the result in os[0].
						Common.WaitFor("complete", main.processBA, this, main._readbatterywear());
						state = 154;
						break;
					case 60:
						state = 65;
						// If the asynchronous wear read returned an empty string, the synchronous
						// _getbatterywear result is used instead.
						if (_shis5.equals("")) {
							state = 62;
						}
						continue;
					case 62:
						state = 65;
						_shis5 = main._getbatterywear();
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
						continue;
					case 145:
						state = 148;
						// These fixed row indexes are stored in the static _idx_ fields so that
						// code outside this page can find each live value's row. They must match
						// the _additemat positions below.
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
						// os[0] holds the value passed with the "complete" event, here the serial
						// number read before the wait.
						_serno = (String) os[0];
						main.mostCurrent._pagelists[_position]._additem(main._translator.GetText("Country of Origin:"),
								mcode._getcountryoforigin(main.mostCurrent.activityBA, _serno), "");
						_sngaysx = "";
						// The date is first taken from the rfcal property. State 7 falls back to
						// decoding it from the serial only when this gives an empty string.
						_sngaysx = main._formatdate(main._getprop("ril.rfcal_date"));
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
						_serno = (String) os[0];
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
						_shis0 = main._getprop("ril.actdate");
						continue;
					case 154:
						state = 60;
						_battwear = (String) os[0];
						_shis5 = _battwear;
						continue;
					default:
						continue;
				}
				return;
			}
		}
	}
}
