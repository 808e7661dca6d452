package org.fennofen.phoneinfo.plus;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import de.amberhome.locale.AHTranslator;

import uk.co.martinpearman.b4a.fileobserver.B4AFileObserverWrapper;

public class main extends AppCompatActivity implements B4AActivity {
	public static main mostCurrent;
	public static BA processBA;
	public static AHTranslator _currentlang = null;
	public static List sensorList = null;
	public static String currentPath = "";
	public static int _fileeventcounter = 0;
	/**
	 * Must be above zero before file events arrive, since _xfob_onevent divides by it.
	 */
	public static int _fileeventinterval = 0;
	public static int _fileobserveritemindex = 0;
	public customlistview[] _listviews = null;
	public B4AFileObserverWrapper _xfob = null;
	public RuntimePermissions _permissions = null;

	public static class _sensor_info {
		public boolean IsInitialized;
		public int TypeInt;
		public String TypeStr;
		public String Name;
		public String Vendor;
		public String Unit;
		public boolean ThreeValues;
		public int Order;

		/**
		 * Resets every field to an empty default and marks the record as initialized.
		 */
		public void Initialize() {
			this.IsInitialized = true;
			this.TypeInt = 0;
			this.TypeStr = "";
			this.Name = "";
			this.Vendor = "";
			this.Unit = "";
			this.ThreeValues = false;
			this.Order = 0;
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

	public static String _readbatteryvalue(String _targetfile) throws Exception {
		StringBuilderWrapper _sboutput = new StringBuilderWrapper();
		StringBuilderWrapper _sberror = new StringBuilderWrapper();
		String _line = "";
		String _rv = "";
		// An unreadable path returns "" with no root attempt. The check goes through mostCurrent,
		// so an activity instance must exist.
		if (mcode._canreadfile(mostCurrent.activityBA, "/sys/class/power_supply/battery", _targetfile)) {
			try {
				List _fromfile = File.ReadList("/sys/class/power_supply/battery", _targetfile);
				int _l = _fromfile.getSize() - 1;
				for (int _i = 0; _i <= _l; _i++) {
					_line = BA.ObjectToString(_fromfile.Get(_i));
					_line = _line.trim();
					if (_line.length() > 0 && Common.IsNumber(_line)) {
						return _line;
					}
				}
				return "";
			} catch (Exception e) {
				processBA.setLastException(e);
			}
			// This fallback runs only after the read threw before any line was taken. A readable
			// file with no numeric line has already returned "" above.
			if (_line.equals("")) {
				// Fall back to reading the file through a root shell
				String _tempfile1 = File.Combine(File.getDirInternalCache(), "run");
				String _tempfile2 = File.Combine(File.getDirInternalCache(), "cmd");
				// Both files must be written before Shell runs. "run" feeds "cmd" to su on
				// standard input, and the trailing exit ends the su session so the shell returns.
				File.WriteString(File.getDirInternalCache(), "run", "su < " + _tempfile2);
				File.WriteString(File.getDirInternalCache(), "cmd",
						"cat " + File.Combine("/sys/class/power_supply/battery", _targetfile) + "\nexit");
				_sboutput.Initialize();
				_sberror.Initialize();
				Phone.Shell("sh", new String[]{_tempfile1}, _sboutput.getObject(), _sberror.getObject());
				String[] _splitline = Regex.Split("\n", _sboutput.ToString());
				int _t = _splitline.length - 1;
				for (int _i = 0; _i <= _t; _i++) {
					_line = _splitline[_i].trim();
					if (_line.length() > 0 && Common.IsNumber(_line)) {
						_rv = _line;
						break;
					}
				}
			}
			// This tests the last line examined, not whether a number was found.
			if (_line.equals("")) {
				_rv = _currentlang.GetText("<root required>");
			}
		}
		return _rv;
	}

	public static String _readsysfilevalue(String _targetfullpath) throws Exception {
		StringBuilderWrapper _sboutput = new StringBuilderWrapper();
		StringBuilderWrapper _sberror = new StringBuilderWrapper();
		String _rv = "";
		// The path must contain "/", or substring(0, -1) throws. For example, "/sys/a/temp" gives
		// path "/sys/a" and file "temp".
		int _lpos = _targetfullpath.lastIndexOf("/");
		String _targetpath = _targetfullpath.substring(0, _lpos);
		String _targetfile = _targetfullpath.substring(_lpos + 1);
		if (mcode._canreadfile(mostCurrent.activityBA, _targetpath, _targetfile)) {
			try {
				_rv = _firstnumberfrom(_arrayfromlist(File.ReadList(_targetpath, _targetfile)));
			} catch (Exception e) {
				processBA.setLastException(e);
				// Inside the catch, _rv is still "", because the exception came before the
				// assignment.
				if (_rv.equals("")) {
					// Fall back to reading the file through a root shell
					String _tempfile1 = File.Combine(File.getDirInternalCache(), "run");
					String _tempfile2 = File.Combine(File.getDirInternalCache(), "cmd");
					File.WriteString(File.getDirInternalCache(), "run", "su < " + _tempfile2);
					File.WriteString(File.getDirInternalCache(), "cmd",
							"cat " + File.Combine(_targetpath, _targetfile) + "\nexit");
					_sboutput.Initialize();
					_sberror.Initialize();
					Phone.Shell("sh", new String[]{_tempfile1}, _sboutput.getObject(), _sberror.getObject());
					_rv = _firstnumberfrom(Regex.Split("\n", _sboutput.ToString()));
				}
				if (_rv.equals("")) {
					_rv = _currentlang.GetText("<root required>");
				}
			}
		}
		return _rv;
	}

	public static String _readserialnumber(String _targetpath, String _targetfile) throws Exception {
		StringBuilderWrapper _sboutput = new StringBuilderWrapper();
		StringBuilderWrapper _sberror = new StringBuilderWrapper();
		String _line = "";
		String _rv = "";
		if (mcode._canreadfile(mostCurrent.activityBA, _targetpath, _targetfile)) {
			try {
				List _fromfile = File.ReadList(_targetpath, _targetfile);
				int _l = _fromfile.getSize() - 1;
				for (int _i = 0; _i <= _l; _i++) {
					_line = BA.ObjectToString(_fromfile.Get(_i));
					_line = _line.trim();
					// A serial is accepted only if it is 10 or 11 characters after trimming and
					// starts with "R", "C" or "00000". The first match wins.
					if ((_line.length() == 10 || _line.length() == 11)
							&& (_line.startsWith("R") || _line.startsWith("C") || _line.startsWith("00000"))) {
						return _line;
					}
				}
				return "";
			} catch (Exception e) {
				processBA.setLastException(e);
			}
			// Unlike the other readers, this fallback never yields the root-required text. It
			// returns "" when nothing matches.
			if (_line.equals("")) {
				// Fall back to reading the file through a root shell
				String _tempfile1 = File.Combine(File.getDirInternalCache(), "run");
				String _tempfile2 = File.Combine(File.getDirInternalCache(), "cmd");
				File.WriteString(File.getDirInternalCache(), "run", "su < " + _tempfile2);
				File.WriteString(File.getDirInternalCache(), "cmd",
						"cat " + File.Combine(_targetpath, _targetfile) + "\nexit");
				_sboutput.Initialize();
				_sberror.Initialize();
				Phone.Shell("sh", new String[]{_tempfile1}, _sboutput.getObject(), _sberror.getObject());
				String[] _splitline = Regex.Split("\n", _sboutput.ToString());
				int _t = _splitline.length - 1;
				for (int _i = 0; _i <= _t; _i++) {
					String _candidate = _splitline[_i].trim();
					if ((_candidate.length() == 10 || _candidate.length() == 11)
							&& (_candidate.startsWith("R") || _candidate.startsWith("C") || _candidate.startsWith("00000"))) {
						return _candidate;
					}
				}
			}
		}
		return _rv;
	}

	public static String _repeatstring(String _text, int _count) throws Exception {
		String _result = "";
		// A count of zero or less returns "". For example, ("0", 3) gives "000".
		for (int _i = 1; _i <= _count; _i++) {
			_result = _result + _text;
		}
		return _result;
	}

	// Converts a GSM signal strength (ASU) to dBm
	public static String _signalstrengthtodbm(int _asu) throws Exception {
		// For example, ASU 15 gives 15 * 2 - 113 = -83 dBm. ASU 0 becomes "≤ -113 dBm" and 31
		// becomes "≥ -51 dBm".
		int _dbm = _asu * 2 - 113;
		String _result;
		// This takes the first condition equal to true. 99 gives "unknown", while negative values
		// and 32 to 98 give "".
		switch (BA.switchObjectToInt(true, _asu == 0, _asu >= 1 && _asu <= 30, _asu == 31, _asu == 99)) {
			case 0:
				_result = "\u2264 " + BA.NumberToString(_dbm) + " dBm";
				break;
			case 1:
				_result = BA.NumberToString(_dbm) + " dBm";
				break;
			case 2:
				_result = "\u2265 " + BA.NumberToString(_dbm) + " dBm";
				break;
			case 3:
				_result = "unknown";
				break;
			default:
				_result = "";
				break;
		}
		return _result;
	}

	public static String _loadsensors() throws Exception {
		JavaObject _context = new JavaObject();
		// Each call clears any previously loaded sensors.
		sensorList.Initialize();
		_context.InitializeContext(processBA);
		List _sensors = (List) AbsObjectWrapper.ConvertToWrapper(new List(),
				(java.util.List) _context.RunMethod("myDeviceSensors", (Object[]) Common.Null));
		int _last = _sensors.getSize() - 1;
		for (int _i = 0; _i <= _last; _i++) {
			_sensor_info _info = new _sensor_info();
			JavaObject _sensor = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _sensors.Get(_i));
			_info.Initialize();
			_info.TypeInt = (int) BA.ObjectToNumber(_sensor.RunMethod("getType", (Object[]) Common.Null));
			_info.TypeStr = _sensortypename(_info.TypeInt);
			_info.Name = BA.ObjectToString(_sensor.RunMethod("getName", (Object[]) Common.Null));
			_info.Vendor = BA.ObjectToString(_sensor.RunMethod("getVendor", (Object[]) Common.Null));
			_info.Unit = _sensorunit(_info.TypeInt);
			_info.ThreeValues = _sensorhasthreevalues(_info.TypeInt);
			_info.Order = _sensororder(_info.TypeInt);
			sensorList.Add(_info);
		}
		// The sort is ascending by Order, so types with no mapping (Order 99) come last.
		sensorList.SortType("Order", true);
		return "";
	}

	/**
	 * Keys are the values from the sensor's getType. Units start with a space so they can follow a
	 * number directly, and unmapped types get "".
	 */
	public static String _sensorunit(int _type) throws Exception {
		String _unit;
		switch (_type) {
			case 1:
				_unit = " m/s\u00b2";
				break;
			case 2:
				_unit = " \u00b5T";
				break;
			case 3:
				_unit = " \u00b0";
				break;
			case 4:
				_unit = " rad/s";
				break;
			case 5:
				_unit = " lux";
				break;
			case 6:
				_unit = " hPa";
				break;
			case 7:
				_unit = " \u00b0C";
				break;
			case 8:
				_unit = " cm";
				break;
			case 9:
				_unit = " m/s\u00b2";
				break;
			case 10:
				_unit = " m/s\u00b2";
				break;
			case 11:
				_unit = "";
				break;
			case 12:
				_unit = " %";
				break;
			case 13:
				_unit = " \u00b0C";
				break;
			case 14:
				_unit = " \u00b5T";
				break;
			case 15:
				_unit = "";
				break;
			case 16:
				_unit = " rad/s";
				break;
			case 17:
				_unit = "";
				break;
			case 18:
				_unit = "";
				break;
			case 19:
				_unit = "";
				break;
			case 20:
				_unit = "";
				break;
			case 21:
				_unit = " beat/min";
				break;
			case 28:
				_unit = "";
				break;
			case 29:
				_unit = "";
				break;
			case 30:
				_unit = "";
				break;
			case 31:
				_unit = "";
				break;
			default:
				_unit = "";
				break;
		}
		return _unit;
	}

	public static boolean _sensorhasthreevalues(int _type) throws Exception {
		// The listed three-value types fall through with true. Every other type, including unknown
		// ones, is false.
		boolean _threevalues = true;
		switch (_type) {
			case 1:
			case 2:
			case 3:
			case 4:
			case 9:
			case 10:
			case 11:
			case 14:
			case 15:
			case 16:
			case 20:
			case 28:
				break;
			case 5:
				_threevalues = false;
				break;
			case 6:
				_threevalues = false;
				break;
			case 7:
				_threevalues = false;
				break;
			case 8:
				_threevalues = false;
				break;
			case 12:
				_threevalues = false;
				break;
			case 13:
				_threevalues = false;
				break;
			case 17:
				_threevalues = false;
				break;
			case 18:
				_threevalues = false;
				break;
			case 19:
				_threevalues = false;
				break;
			case 21:
				_threevalues = false;
				break;
			case 29:
				_threevalues = false;
				break;
			case 30:
				_threevalues = false;
				break;
			case 31:
				_threevalues = false;
				break;
			default:
				_threevalues = false;
				break;
		}
		return _threevalues;
	}

	/**
	 * Lower values are listed first in the sorted sensor list.
	 */
	public static int _sensororder(int _type) throws Exception {
		int _order;
		switch (_type) {
			case 1:
				_order = 12;
				break;
			case 2:
				_order = 14;
				break;
			case 3:
				_order = 16;
				break;
			case 4:
				_order = 20;
				break;
			case 5:
				_order = 5;
				break;
			case 6:
				_order = 4;
				break;
			case 7:
				_order = 2;
				break;
			case 8:
				_order = 10;
				break;
			case 9:
				_order = 11;
				break;
			case 10:
				_order = 13;
				break;
			case 11:
				_order = 17;
				break;
			case 12:
				_order = 3;
				break;
			case 13:
				_order = 1;
				break;
			case 14:
				_order = 15;
				break;
			case 15:
				_order = 18;
				break;
			case 16:
				_order = 21;
				break;
			case 17:
				_order = 9;
				break;
			case 18:
				_order = 8;
				break;
			case 19:
				_order = 7;
				break;
			case 20:
				_order = 19;
				break;
			case 21:
				_order = 6;
				break;
			case 28:
				_order = 22;
				break;
			case 29:
				_order = 23;
				break;
			case 30:
				_order = 24;
				break;
			case 31:
				_order = 25;
				break;
			default:
				_order = 99;
				break;
		}
		return _order;
	}

	// Looks up the vendor of a MAC address in the "prefix~vendor" lines of macdb.dat
	public static String _macvendorlookup(String _mac) throws Exception {
		// The vendor file is read on every call, and the first matching line wins. The ranges
		// compare as plain strings, so they act as hex ranges only when the MAC and the prefixes
		// use the same letter case.
		String _plainmac = _mac.replace(":", "").replace("-", "").replace(".", "").replace(" ", "");
		List _entries = File.ReadList(File.getDirAssets(), "macdb.dat");
		int _last = _entries.getSize() - 1;
		for (int _i = 0; _i <= _last; _i++) {
			String _entry = BA.ObjectToString(_entries.Get(_i));
			int _separator = _entry.indexOf("~");
			// Every line must contain "~", or substring(0, -1) throws.
			String _prefix = _entry.substring(0, _separator);
			String _vendor = _entry.substring(_separator + 1);
			// A prefix is padded to 12 characters to form a range. For example, "001A2B" covers
			// "001A2B000000" to "001A2BFFFFFF". A prefix of 12 or more characters gets no padding.
			String _lowest = _prefix + _repeatstring("0", 12 - _prefix.length());
			String _highest = _prefix + _repeatstring("F", 12 - _prefix.length());
			if (_plainmac.compareTo(_lowest) >= 0 && _plainmac.compareTo(_highest) <= 0) {
				return _vendor;
			}
		}
		return "";
	}

	public static String _requeststoragepermission() throws Exception {
		mostCurrent._permissions.CheckAndRequest(processBA, "android.permission.WRITE_EXTERNAL_STORAGE");
		return "";
	}

	public static String _xfob_onevent(int _event, String _path) throws Exception {
		_fileeventcounter++;
		// The modulo makes only every _fileeventinterval-th event do work. For example, with 3,
		// events 3, 6, 9 and so on are handled. At 0 the modulo throws ArithmeticException, so the
		// interval must be set above zero before the observer delivers events.
		if (_fileeventcounter % _fileeventinterval == 0) {
			_fileeventcounter = 0;
			// File observer event masks; only the first three (write-related) trigger a refresh
			switch (BA.switchObjectToInt(_event, 2, 8, 16, 256, 32, 1, 4, 512, 1024, 2048, 64, 128)) {
				case 0:
				case 1:
				case 2:
					// currentPath must be a full path containing "/", because _readsysfilevalue
					// splits it at the last slash.
					mostCurrent._listviews[6]._updatevalue(_fileobserveritemindex, _readsysfilevalue(currentPath));
					break;
				default:
					break;
			}
		}
		return "";
	}

	public static String _xnavdrawer_drawerslide(float _offset, int _gravity) throws Exception {
		mostCurrent._drawertoggle.setOffset(_offset);
		return "";
	}

	public static void _xpager_pagechanged(int _newpage) throws Exception {
		new ResumableSub_xPager_PageChanged(null, _newpage).resume(processBA, null);
	}

	public static void _xpager_pagecreated(int _pagecreated, Object _page) throws Exception {
		new ResumableSub_xPager_PageCreated(null, _pagecreated, _page).resume(processBA, null);
	}

	public static String _xpager_pagedestroyed(int _page, Object _pageobject) throws Exception {
		return "";
	}
}
