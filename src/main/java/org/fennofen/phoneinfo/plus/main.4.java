package org.fennofen.phoneinfo.plus;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.PackageManagerWrapper;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.phone.PhoneEvents;
import anywheresoftware.b4j.object.JavaObject;

import de.amberhome.locale.AHTranslator;
import java.util.Arrays;

import uk.co.martinpearman.b4a.fileobserver.B4AFileObserverWrapper;

public class main extends AppCompatActivity implements B4AActivity {
    public static main mostCurrent;
    public static BA processBA;
    public static AHTranslator _translator = null;
    public static Timer _refreshtimer = null;
    public static String[] _propertylines = null;
    public static String _watchedfilepath = "";
    public static int _filerowindex = 0;
    public static int _statusrowindex = 0;
    public static int _detailrowindex = 0;
    public static int _sensorrowindex = 0;
    BA activityBA;
    public customlistview[] _listviews = null;
    public B4AFileObserverWrapper _fileobserver = null;
    public PhoneEvents _phoneevents = null;
    public Phone.PhoneSensors _phonesensors = null;
    public JavaObject _agent = null;
    public mcode _mcode = null;

    public static boolean _isdualsim() throws Exception {
        // Only a slot count of exactly "2" counts as dual SIM. A missing property gives "" and so
        // false.
        return _getproperty("ro.multisim.simslotcount").equals("2");
    }

    public static String _camerainfo(boolean showResolution, boolean requestPermission, boolean rationaleOption)
            throws Exception {
        int count = (int) BA.ObjectToNumber(mostCurrent._agent.RunMethod("cameraCount",
                (Object[]) Common.Null));
        String result;
        if (showResolution) {
            int last = count - 1;
            result = "";
            for (int i = 0; i <= last; i++) {
                result = result + _cameralabel(i)
                        + _joinparts(_cameramegapixels(i), _cameratype(i)) + "\n";
            }
        } else {
            int last = count - 1;
            result = "";
            for (int i = 0; i <= last; i++) {
                result = result + _cameralabel(i) + _cameratype(i) + "\n";
            }
            // The camera permission rationale is requested only on the path without resolutions.
            if (requestPermission) {
                JavaObject agent = mostCurrent._agent;
                Object[] args = new Object[1];
                args[0] = "android.permission.CAMERA";
                _showrationale("android.permission.CAMERA",
                        BA.ObjectToBoolean(agent.RunMethod("shouldShowRationale", args)), rationaleOption);
            }
        }
        // Each camera line ends with "\n", and only the last one is trimmed. With zero cameras the
        // result is "".
        return result.endsWith("\n") ? result.substring(0, result.length() - 1) : result;
    }

    public static String _cameramegapixels(int cameraId) throws Exception {
        // The max resolution is in pixels. For example, 12192768 / 1E06 rounds to 12.2, which
        // gives "12.2MP".
        return BA.NumberToString(Common.Round2(BA.ObjectToLongNumber(mostCurrent._agent.RunMethod("cameraMaxRes",
                new Object[]{Integer.valueOf(cameraId)})) / 1E06, 1)) + "MP";
    }

    public static void _ghifile(String path, String data) throws Exception {
        new ResumableSub_GhiFile(null, path, data).resume(processBA, null);
    }

    public static String _startmonitoring() throws Exception {
        // _watchedfilepath must contain "/". With no slash, lastIndexOf is -1 and substring(0, -1)
        // throws.
        int lastIndexOf = _watchedfilepath.lastIndexOf("/");
        String dir = _watchedfilepath.substring(0, lastIndexOf);
        String fileName = _watchedfilepath.substring(lastIndexOf + 1);
        if (mcode._fileexists(main.mostCurrent.activityBA, dir, fileName)) {
            customlistview listview = main.mostCurrent._listviews[6];
            int index = _filerowindex;
            listview._setitemtext(index, _filevaluetext(_watchedfilepath));
            // The observer starts only when the file exists; otherwise the row shows "N/A" and
            // nothing is watched.
            main.mostCurrent._fileobserver.StartWatching();
        } else {
            main.mostCurrent._listviews[6]
                    ._setitemtext(_filerowindex, _translator.GetText("N/A"));
        }
        main.mostCurrent._phoneevents.Initialize(processBA, "xPEV");
        // StartListening returns false when no sensor could be registered, and the sensor row then
        // shows "N/A".
        if (!main.mostCurrent._phonesensors.StartListening(processBA, "xPST")) {
            main.mostCurrent._listviews[6]
                    ._setitemtext(_sensorrowindex, _translator.GetText("N/A"));
        }
        main.mostCurrent._listviews[6]
                ._setitemtext(_statusrowindex, _statustext());
        main.mostCurrent._listviews[6]
                ._setitemtext(_detailrowindex, _detailtext());
        // The refresh timer and signal listening start after the rows have their first values.
        _refreshtimer.setEnabled(true);
        main.mostCurrent._agent.RunMethod("startListenSignal", (Object[]) Common.Null);
        return "";
    }

    public static void _showrationale(String permission, boolean showRationale, boolean rationaleOption)
            throws Exception {
        new ResumableSub_ShowRationale(null, permission, showRationale, rationaleOption).resume(processBA, null);
    }

    public static String _androidcodename(int apiLevel) throws Exception {
        String name;
        switch (apiLevel) {
            case 1:
            case 2:
                name = "Base";
                break;
            case 3:
                name = "Cupcake";
                break;
            case 4:
                name = "Donut";
                break;
            case 5:
            case 6:
            case 7:
                name = "Eclair";
                break;
            case 8:
                name = "Froyo";
                break;
            case 9:
            case 10:
                name = "Gingerbread";
                break;
            case 11:
            case 12:
            case 13:
                name = "Honeycomb";
                break;
            case 14:
            case 15:
                name = "Ice Cream Sandwich";
                break;
            case 16:
            case 17:
            case 18:
                name = "Jelly Bean";
                break;
            case 19:
            case 20:
                name = "KitKat";
                break;
            case 21:
            case 22:
                name = "Lollipop";
                break;
            case 23:
                name = "Marshmallow";
                break;
            case 24:
            case 25:
                name = "Nougat";
                break;
            case 26:
            case 27:
                name = "Oreo";
                break;
            case 28:
                name = "Pie";
                break;
            case 29:
                name = "Android10";
                break;
            case 30:
                name = "Android11";
                break;
            // 10000 is the API level reported by development builds. Any level not listed maps to
            // "".
            case 10000:
                name = "Current Development";
                break;
            default:
                name = "";
                break;
        }
        return name;
    }

    public static String _listtext() throws Exception {
        new List();
        String result;
        try {
            List list = mcode._readlist(mostCurrent.activityBA, false);
            // The entries are sorted ascending before being joined with ", ". Any read failure
            // yields "".
            list.Sort(true);
            int last = list.getSize() - 1;
            result = "";
            for (int i = 0; i <= last; i++) {
                result = result + BA.ObjectToString(list.Get(i)) + ", ";
            }
            if (result.endsWith(", ")) {
                result = result.substring(0, result.length() - 2);
            }
        } catch (Exception e) {
            processBA.setLastException(e);
            result = "";
        }
        return result;
    }

    public static String _listtextfor(String key) throws Exception {
        new List();
        String result = "";
        try {
            List list = mcode._readlistfor(mostCurrent.activityBA, key, false);
            list.Sort(true);
            int last = list.getSize() - 1;
            for (int i = 0; i <= last; i++) {
                result = result + BA.ObjectToString(list.Get(i)) + ", ";
            }
            if (result.endsWith(", ")) {
                result = result.substring(0, result.length() - 2);
            }
        } catch (Exception e) {
            processBA.setLastException(e);
            result = "";
        }
        // The first ", single/" becomes "; ", any later ones become ", "
        int indexOf = result.indexOf(", single/");
        // With "a, single/b, single/c" the result is "a; b, c". Because the test is indexOf > 0, a
        // ", single/" at position 0 is not turned into "; " and falls through to the plain
        // replace.
        return (indexOf > 0 ? result.substring(0, indexOf) + "; " + result.substring(indexOf + ", single/".length()) : result)
                .replace(", single/", ", ");
    }

    public static String _rootindicators() throws Exception {
        List dirs = new List();
        String result = "";
        dirs.Initialize2(Common.ArrayToList(new String[]{"/sbin", "/system/bin", "/system/xbin", "/data/local/xbin",
                "/data/local/bin", "/system/sd/xbin", "/system/bin/failsafe", "/data/local"}));
        int last = dirs.getSize() - 1;
        for (int i = 0; i <= last; i++) {
            if (File.Exists(BA.ObjectToString(dirs.Get(i)), "su")) {
                result = result + BA.ObjectToString(dirs.Get(i)) + "/su\n";
            }
        }
        if (_hassuperuserapk()) {
            result = result + "/system/app/Superuser.apk\n";
        }
        if (_hassupersu()) {
            result = result + "eu.chainfire.supersu\n";
        }
        // Each indicator ends in "\n". With no indicator found, the result is "".
        return _hastestkeys() ? result + "ro.build.tags = test-keys\n" : result;
    }

    public static String _cameratype(int cameraId) throws Exception {
        String path = "/devices/virtual/camera/rear/rear_camtype";
        switch (cameraId) {
            case 0:
                {
                    // The rear camera keeps the virtual sysfs path when it exists and falls back
                    // to the class path. Both paths are relative to "/sys".
                    if (!mcode._fileexists(mostCurrent.activityBA, "/sys", "/devices/virtual/camera/rear/rear_camtype")) {
                        if (mcode._fileexists(mostCurrent.activityBA, "/sys", "/class/camera/rear/rear_camtype")) {
                            path = "/class/camera/rear/rear_camtype";
                            break;
                        }
                        path = "!xj21m_ik387nz#";
                    }
                    break;
                }
            case 1:
                {
                    if (mcode._fileexists(mostCurrent.activityBA, "/sys", "/devices/virtual/camera/front/front_camtype")) {
                        path = "/devices/virtual/camera/front/front_camtype";
                        break;
                    }
                    if (mcode._fileexists(mostCurrent.activityBA, "/sys", "/class/camera/front/front_camtype")) {
                        path = "/class/camera/front/front_camtype";
                        break;
                    }
                    path = "!xj21m_ik387nz#";
                    break;
                }
            default:
                path = "!xj21m_ik387nz#";
                break;
        }
        String type;
        if (mcode._fileexists(mostCurrent.activityBA, "/sys", path)) {
            // Multi-line sysfs content is folded onto one line.
            type = File.ReadString("/sys", path).replace("\n", " ").trim();
        } else {
            type = "";
        }
        return type;
    }

    public static String _cameralabel(int cameraId) throws Exception {
        String label;
        // Facing 0 is the back camera and 1 the front. Any other value gets a one-based "Camera
        // #n" label.
        switch ((int) BA.ObjectToNumber(mostCurrent._agent.RunMethod("cameraFacing", new Object[]{cameraId}))) {
            case 0:
                label = _translator.GetText("Rear");
                break;
            case 1:
                label = _translator.GetText("Front");
                break;
            default:
                label = _translator.GetText("Camera") + " #" + BA.NumberToString(cameraId + 1);
                break;
        }
        return label + ": ";
    }

    public static String _capitalize(String text) throws Exception {
        // text must hold at least one character, since substring(0, 1) throws on an empty string.
        return text.substring(0, 1).toUpperCase() + text.substring(1);
    }

    public static boolean _hassubinary() throws Exception {
        List dirs = new List();
        dirs.Initialize2(Common.ArrayToList(new String[]{"/sbin", "/system/bin", "/system/xbin", "/data/local/xbin",
                "/data/local/bin", "/system/sd/xbin", "/system/bin/failsafe", "/data/local"}));
        int last = dirs.getSize() - 1;
        for (int i = 0; i <= last; i++) {
            // The search stops at the first directory holding an "su" file.
            if (File.Exists(BA.ObjectToString(dirs.Get(i)), "su")) {
                return true;
            }
        }
        return false;
    }

    public static boolean _hassuperuserapk() throws Exception {
        return File.Exists("/system/app", "Superuser.apk");
    }

    public static boolean _hassupersu() throws Exception {
        PackageManagerWrapper packageManager = new PackageManagerWrapper();
        String label;
        try {
            // An exception here is taken to mean the package is absent, and it is treated the same
            // as an empty label.
            label = packageManager.GetApplicationLabel("eu.chainfire.supersu");
        } catch (Exception e) {
            processBA.setLastException(e);
            label = "";
        }
        return !label.equals("");
    }

    public static boolean _hastestkeys() throws Exception {
        return _getproperty("ro.build.tags").contains("test-keys");
    }

    public static String _screeninfo(String separator) throws Exception {
        JavaObject context = new JavaObject();
        new JavaObject();
        context.InitializeContext(processBA);
        JavaObject metrics = context.RunMethodJO("getRealScreenMetrics", (Object[]) Common.Null);
        float xdpi = (float) BA.ObjectToNumber(metrics.GetField("xdpi"));
        float ydpi = (float) BA.ObjectToNumber(metrics.GetField("ydpi"));
        int width = (int) BA.ObjectToNumber(metrics.GetField("widthPixels"));
        int height = (int) BA.ObjectToNumber(metrics.GetField("heightPixels"));
        int densityDpi = (int) BA.ObjectToNumber(metrics.GetField("densityDpi"));
        int lcdDensity = 0;
        String lcdDensityText = _getproperty("ro.sf.init.lcd_density");
        if (!lcdDensityText.equals("") && Common.IsNumber(lcdDensityText)) {
            // The text is parsed as a double and truncated, so "480.0" is accepted as 480.
            lcdDensity = (int) Double.parseDouble(lcdDensityText);
        }
        String resolution;
        int ppi;
        // A native LCD density above the reported one means the display is scaled down
        if (lcdDensity > 0 && lcdDensity > densityDpi) {
            float scale = (float) ((double) lcdDensity / densityDpi);
            resolution = BA.NumberToString(Common.Floor(width * scale)) + " \u00d7 "
                    + BA.NumberToString(Common.Floor(height * scale));
            ppi = (int) Common.Ceil(scale * (xdpi + ydpi) / 2.0);
        } else {
            resolution = BA.NumberToString(width) + " \u00d7 " + BA.NumberToString(height);
            ppi = (int) Common.Ceil((xdpi + ydpi) / 2.0);
            // Without a larger native density, the reported densityDpi is shown as the dpi.
            lcdDensity = densityDpi;
        }
        String pixels = resolution + " pixels";
        // The diagonal uses the unscaled pixels over the reported dpi, so it is the same in both
        // branches. For example, 1080/400 and 1920/400 give sqrt(2.7² + 4.8²) ≈ 5.51 inches.
        double widthInchesSquared = Common.Power((double) width / xdpi, 2.0);
        return Common.NumberFormat(Common.Sqrt(Common.Power((double) height / ydpi, 2.0) + widthInchesSquared), 0, 2)
                + " inches, " + pixels + separator
                + BA.NumberToString(ppi) + " ppi, " + BA.NumberToString(lcdDensity) + " dpi";
    }

    public static String _wifimacaddress() throws Exception {
        new JavaObject();
        return BA.ObjectToString(((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), getObject()))
                .RunMethod("getWifiMacAddress", (Object[]) Common.Null));
    }

    public static void _wifivendorfromtotal(String macAddress) throws Exception {
        new ResumableSub_WifiVendorFromTotal(null, macAddress).resume(processBA, null);
    }

    // Looks up a system property in the "[key]: [value]" lines
    public static String _getproperty(String key) throws Exception {
        String value = "";
        // _propertylines must be set before any property lookup. An unknown key yields "".
        int last = _propertylines.length - 1;
        for (int i = 0; i <= last; i++) {
            // The first line containing "[key]" wins. The match is a substring test, so the
            // bracketed key may appear anywhere in the line.
            if (_propertylines[i].contains("[" + key + "]")) {
                // "[ro.build.tags]: [test-keys]" becomes "ro.build.tags: test-keys", and the value
                // is the text after the first ": ". Brackets inside the value are stripped too.
                String line = _propertylines[i].replace("[", "").replace("]", "");
                value = line.substring(line.indexOf(": ") + 2);
                break;
            }
        }
        return value;
    }

    // Returns the first three-character line of the file; if reading fails, retries through a root shell
    public static String _readcodefromfile(String dir, String fileName) throws Exception {
        Arrays.fill(new String[0], "");
        new Phone();
        StringBuilderWrapper stdOut = new StringBuilderWrapper();
        StringBuilderWrapper stdErr = new StringBuilderWrapper();
        new List();
        String line = "";
        String code = "";
        // A missing file returns "" without trying the root shell.
        if (mcode._fileexists(mostCurrent.activityBA, dir, fileName)) {
            try {
                List list = File.ReadList(dir, fileName);
                int last = list.getSize() - 1;
                for (int i = 0; i <= last; i++) {
                    line = BA.ObjectToString(list.Get(i));
                    line = line.trim();
                    if (line.length() == 3) {
                        return line;
                    }
                }
                // A readable file with no three-character line returns "" here, so the root shell
                // is tried only when reading throws.
                line = "";
                return line;
            } catch (Exception e) {
                processBA.setLastException(e);
            }
            // After an exception, line keeps whatever was last read, so if the failure came
            // mid-file the root fallback is skipped and code stays "".
            if (line.equals("")) {
                String runScript = File.Combine(File.getDirInternalCache(), "run");
                String cmdScript = File.Combine(File.getDirInternalCache(), "cmd");
                // "run" feeds the "cmd" file into su; "cmd" cats the target and exits, so the file
                // is read with root rights.
                File.WriteString(File.getDirInternalCache(), "run", "su < " + cmdScript);
                String dirInternalCache = File.getDirInternalCache();
                File.WriteString(dirInternalCache, "cmd", "cat " + File.Combine(dir, fileName) + "\nexit");
                stdOut.Initialize();
                stdErr.Initialize();
                Phone.Shell("sh", new String[]{runScript}, stdOut.getObject(), stdErr.getObject());
                String[] lines = Regex.Split("\n", stdOut.ToString());
                int last = lines.length - 1;
                for (int i = 0; i <= last; i++) {
                    line = lines[i].trim();
                    if (line.length() == 3) {
                        code = line;
                        break;
                    }
                }
            }
            // When no output line had three characters, line holds the last trimmed output line.
            // The "<root required>" text is set only if that line is empty.
            if (line.equals("")) {
                code = _translator.GetText("<root required>");
            }
        }
        return code;
    }
}
