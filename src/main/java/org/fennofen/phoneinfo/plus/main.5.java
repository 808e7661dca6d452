package org.fennofen.phoneinfo.plus;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4j.object.JavaObject;

import de.amberhome.locale.AHTranslator;
import java.util.Arrays;

import org.fennofen.batterylib.BatteryLib;

public class main extends AppCompatActivity implements B4AActivity {
    public static main mostCurrent;
    public static BA processBA;
    public static long _dev_market_db_size = 0L;
    public static AHTranslator _translator = null;
    public static String _bat_cap_file = "";
    public static long _long_min_value = 0L;
    public Map _batcapmap = null;

    /**
     * Starts the resumable sub at once; it runs until its first wait, and the returned wrapper
     * lets a caller wait for its completion.
     */
    public static Common.ResumableSubWrapper _readbatterywear() throws Exception {
        ResumableSub_ReadBatteryWear wear = new ResumableSub_ReadBatteryWear(null);
        wear.resume(processBA, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), wear);
    }

    // Average of the stored charge samples relative to the design capacity, in percent.
    public static String _getbatterywearpercent() throws Exception {
        double percent = 100.0;
        new BatteryLib.BattLib();
        String dirInternal = File.getDirInternal();
        if (File.Exists(dirInternal, _bat_cap_file)) {
            main.mostCurrent._batcapmap.Clear();
            main current = main.mostCurrent;
            String dirInternal1 = File.getDirInternal();
            current._batcapmap = File.ReadMap(dirInternal1, _bat_cap_file);
            if (main.mostCurrent._batcapmap.getSize() > 0) {
                int lastIndex = main.mostCurrent._batcapmap.getSize() - 1;
                double sum = 0.0;
                for (int i = 0; i <= lastIndex; i++) {
                    sum += BA.ObjectToNumber(main.mostCurrent._batcapmap.GetValueAt(i));
                }
                double capacity = BatteryLib.BattLib.Capacity(processBA);
                double ratio;
                if (capacity > 0.0) {
                    // Samples are divided by 1000 times the design capacity, so they are taken as
                    // 1000 units per capacity unit. Example: samples 3000000 and 2800000 with
                    // capacity 4000 give 5800000 * 100 / (4000 * 2 * 1000) = 72.5, shown as "72.5
                    // %".
                    ratio = sum * 100.0 / (capacity * (main.mostCurrent._batcapmap.getSize() * 1000));
                } else {
                    ratio = 0.0;
                }
                // A ratio above 100 leaves percent at its initial 100, so the result is capped at
                // "100.0 %". A zero capacity gives 0, which returns "".
                if (!(ratio > 100.0)) {
                    percent = ratio;
                }
                if (percent > 0.0) {
                    return Common.NumberFormat2(percent, 1, 1, 1, false) + " %";
                }
            }
        }
        return "";
    }

    public static String _getcpuarch() throws Exception {
        String cpuInfo = "";
        if (File.Exists("/proc", "cpuinfo")) {
            cpuInfo = File.ReadString("/proc", "cpuinfo");
        }
        String abiList = _getsysprop("ro.product.cpu.abilist");
        String abi = abiList.equals("") ? _getsysprop("ro.product.cpu.abi") : abiList;
        // Either signal is enough for "64-bit": "aarch64" in cpuinfo, or "64" anywhere in the ABI
        // list, as in "arm64-v8a,armeabi-v7a".
        return !cpuInfo.toLowerCase().contains("aarch64") && !abi.contains("64") ? "32-bit" : "64-bit";
    }

    public static String _getbuildtype() throws Exception {
        String value = _getsysprop("ro.build.official.release").toUpperCase();
        // Yes-like values become "Official" and no-like values become "Custom". Anything else,
        // including "", reaches the translator uppercased.
        if (!value.equals("1") && !value.equals("Y") && !value.equals("YES") && !value.equals("TRUE")) {
            if (value.equals("0") || value.equals("N") || value.equals("NO") || value.equals("FALSE")) {
                value = "Custom";
            }
        } else {
            value = "Official";
        }
        return _translator.GetText(value);
    }

    // Normalizes a date string such as "20210315" or "2021-03-15" to "2021.03.15".
    public static String _formatdate(String date) throws Exception {
        String separator = "";
        int separatorCount = 0;
        boolean invalid = false;
        String result = date.trim();
        int lastIndex = result.length() - 1;
        for (int i = 0; i <= lastIndex; i++) {
            String ch = BA.ObjectToString(result.charAt(i));
            // Index 0 is a digit and 1 an allowed separator. Any other character gives the default
            // and marks the string invalid, so it comes back trimmed but otherwise unchanged.
            switch (BA.switchObjectToInt(true, "1234567890".contains(ch), "./- ".contains(ch))) {
                case 0:
                    break;
                case 1:
                    separatorCount++;
                    if (separator.equals("")) {
                        separator = ch;
                        break;
                    }
                    // Mixing separators, as in "2021-03/15", counts as invalid.
                    if (!separator.equals(ch)) {
                        invalid = true;
                    }
                    break;
                default:
                    invalid = true;
                    break;
            }
        }
        if (Common.Not(invalid)) {
            if (!separator.equals("")) {
                // A separator is replaced only when it occurs exactly twice. Parts are not padded,
                // so "2021-3-5" becomes "2021.3.5".
                if (separatorCount == 2) {
                    result = result.replace(separator, ".");
                }
            } else {
                // Lengths 7, 6 and 5 are stretched to 8 digits. "2021315" gets a 0 after the year
                // (month assumed one digit). "210315" gets the "20" century prefix. "21315" gets
                // both. Other lengths, including "", are left alone.
                switch (BA.switchObjectToInt(result.length(), 7, 6, 5)) {
                    case 0:
                        result = result.substring(0, 4) + "0" + result.substring(4);
                        break;
                    case 1:
                        result = "20" + result;
                        break;
                    case 2:
                        {
                            String padded = "20" + result;
                            result = padded.substring(0, 4) + "0" + padded.substring(4);
                            break;
                        }
                    default:
                        break;
                }
                if (result.length() == 8) {
                    result = result.substring(0, 4) + "." + result.substring(4, 6) + "." + result.substring(6);
                }
            }
        }
        return result;
    }

    public static String _getsdkversion() throws Exception {
        String sdk = _getsysprop("ro.build.version.sdk");
        String label = "SDK " + sdk;
        // A non-numeric SDK value passes 0 to the name lookup. The label then falls back to plain
        // "SDK x" whenever the lookup returns "".
        String versionName = _androidversionname(Common.IsNumber(sdk) ? (int) Double.parseDouble(sdk) : 0);
        return !versionName.equals("") ? label + " (" + versionName + ")" : label;
    }

    public static String _getcsc() throws Exception {
        // Sources are tried in order and the first non-empty value wins.
        String csc = _cscfromproperties();
        if (csc.equals("")) {
            csc = _cscfrompath(_getomcpath());
        }
        if (csc.equals("")) {
            csc = _cscfrompath("/system/omc");
        }
        return csc.equals("") ? _cscfrompath("/odm/omc") : csc;
    }

    public static String _getomcpath() throws Exception {
        Arrays.fill(new String[0], "");
        Arrays.fill(new String[0], "");
        Arrays.fill(new String[0], "");
        String omcRoot = "";
        String omcPath = "";
        String salesCode = "";
        String[] rootKeys = {"persist.sys.omc_root"};
        String[] pathKeys = {"persist.sys.omc_path", "persist.sys.omc_etcpath", "persist.sys.omcnw_path",
                "persist.sys.omcnw_path2"};
        String[] salesCodeKeys = {"ril.sales_code", "ro.csc.sales_code", "ro.boot.carrierid", "ro.csc.omcnw_code",
                "ro.csc.omcnw_code2", "persist.audio.sales_code"};
        int lastRoot = rootKeys.length - 1;
        for (int i = 0; i <= lastRoot; i++) {
            omcRoot = _getsysprop(rootKeys[i]);
            if (!omcRoot.equals("")) {
                break;
            }
        }
        // A non-empty omc_root is returned as it is. Only when it is empty is the root derived
        // from a path property.
        if (omcRoot.equals("")) {
            int lastPath = pathKeys.length - 1;
            for (int i = 0; i <= lastPath; i++) {
                omcPath = _getsysprop(pathKeys[i]);
                if (!omcPath.equals("")) {
                    break;
                }
            }
            if (!omcPath.equals("")) {
                int lastSales = salesCodeKeys.length - 1;
                for (int i = 0; i <= lastSales; i++) {
                    salesCode = _getsysprop(salesCodeKeys[i]);
                    // Looks for a 3-character sales code that appears as a path segment. If no key
                    // matches, salesCode keeps the last key's value, which the indexOf check below
                    // still guards.
                    if (salesCode.length() == 3 && omcPath.contains("/" + salesCode)) {
                        break;
                    }
                }
                if (!salesCode.equals("")) {
                    int indexOf = omcPath.indexOf("/" + salesCode);
                    // Cuts the path just before the code segment: "/a/b/XYZ/conf" with code "XYZ"
                    // gives "/a/b". A match at position 0, or no match, returns "".
                    if (indexOf > 0) {
                        return omcPath.substring(0, indexOf);
                    }
                }
                return omcRoot;
            }
            return omcRoot;
        }
        return omcRoot;
    }

    public static String _getbasebandversion() throws Exception {
        String version = _getsysprop("ril.sw_ver");
        return version.equals("") ? _getsysprop("gsm.version.baseband") : version;
    }

    // Reads a BatteryManager property; returns _long_min_value when unsupported.
    public static long _getbatteryproperty(String property, boolean isLong, int minSdk) throws Exception {
        int propertyId = 4;
        new Phone();
        JavaObject context = new JavaObject();
        new JavaObject();
        // From SDK 28 getIntProperty reports an unsupported property as Integer.MIN_VALUE, and
        // before that as 0. Either value is mapped to _long_min_value below.
        int unsupportedValue = Phone.getSdkVersion() >= 28 ? Integer.MIN_VALUE : 0;
        // The ids below match the BatteryManager constants. CAPACITY stays at 4 and an unknown
        // name becomes 0.
        switch (BA.switchObjectToInt(property, "BATTERY_PROPERTY_CAPACITY", "BATTERY_PROPERTY_CHARGE_COUNTER",
                "BATTERY_PROPERTY_ENERGY_COUNTER", "BATTERY_PROPERTY_CURRENT_AVERAGE", "BATTERY_PROPERTY_CURRENT_NOW",
                "BATTERY_PROPERTY_STATUS")) {
            case 0:
                break;
            case 1:
                propertyId = 1;
                break;
            case 2:
                propertyId = 5;
                break;
            case 3:
                propertyId = 3;
                break;
            case 4:
                propertyId = 2;
                break;
            case 5:
                propertyId = 6;
                break;
            default:
                propertyId = 0;
                break;
        }
        context.InitializeContext(processBA);
        JavaObject batteryManager = context.RunMethodJO("getBatteryParams", (Object[]) (Object[]) Common.Null);
        long value;
        // Below minSdk the platform call is not made at all.
        if (Phone.getSdkVersion() >= minSdk) {
            if (isLong) {
                value = BA.ObjectToLongNumber(batteryManager.RunMethod("getLongProperty", new Object[]{propertyId}));
            } else {
                int intValue = (int) BA.ObjectToNumber(batteryManager.RunMethod("getIntProperty", new Object[]{propertyId}));
                value = intValue == unsupportedValue ? _long_min_value : intValue;
            }
        } else {
            value = _long_min_value;
        }
        return value;
    }

    public static String _getsalescode() throws Exception {
        String salesCode = _readfiletext("/system/csc", "sales_code.dat");
        if (salesCode.equals("")) {
            salesCode = _readfiletext(_getomcpath(), "sales_code.dat");
        }
        if (salesCode.equals("")) {
            salesCode = _readfiletext("/system/omc", "sales_code.dat");
        }
        return salesCode.equals("") ? _readfiletext("/odm/omc", "sales_code.dat") : salesCode;
    }

    public static String _getsimslots() throws Exception {
        String simLabel = "";
        String slotCount = _getsysprop("ro.multisim.simslotcount");
        if (!slotCount.equals("") && Common.IsNumber(slotCount)) {
            // "1" and counts other than 2 or 3 give "". The label begins with a space so it can be
            // appended to other text.
            switch (BA.switchObjectToInt(slotCount, "1", "2", "3")) {
                case 0:
                    simLabel = "";
                    break;
                case 1:
                    simLabel = " (Dual SIM)";
                    break;
                case 2:
                    simLabel = " (Multi SIM)";
                    break;
                default:
                    break;
            }
        }
        return simLabel;
    }

    public static String _getgpschip() throws Exception {
        String vendor = _getsysprop("sys.gps.chipvendor");
        String chipInfo = _getsysprop("sys.gps.chipinfo");
        if (!vendor.equals("") && !chipInfo.equals("")) {
            chipInfo = vendor + " " + chipInfo;
        } else if (!vendor.equals("") || chipInfo.equals("")) {
            if (!vendor.equals("") && chipInfo.equals("")) {
                chipInfo = vendor;
            } else {
                chipInfo = "";
            }
        }
        return chipInfo;
    }

    public static String _getramsize() throws Exception {
        Arrays.fill(new String[0], "");
        String dramInfo = _getsysprop("ro.boot.dram_info").trim();
        String result;
        if (!dramInfo.equals("")) {
            // Needs at least three commas and a trailing G or GB. The last field has its spaces
            // removed and is split at the first G: "12 GB" gives "12 GB", and "8G" gives "8 G",
            // then "8 GB".
            if (Regex.IsMatch(".*,.*,.*,.*", dramInfo) && (dramInfo.endsWith("G") || dramInfo.endsWith("GB"))) {
                String[] parts = Regex.Split(",", dramInfo);
                String size = parts[parts.length - 1].replace(" ", "");
                result = size.substring(0, size.indexOf("G")) + " " + size.substring(size.indexOf("G"));
                if (result.endsWith("G")) {
                    result = result + "B";
                }
                return result;
            }
        }
        result = _getmeminfototal();
        return result;
    }

    // Total memory from /proc/meminfo, scaled to the largest fitting unit.
    public static String _getmeminfototal() throws Exception {
        new List();
        Arrays.fill(new String[0], "");
        if (File.Exists("/proc", "meminfo")) {
            List list = File.ReadList("/proc", "meminfo");
            if (list.IsInitialized()) {
                int lastIndex = list.getSize() - 1;
                int index = 0;
                while (true) {
                    double total;
                    String unit;
                    if (index <= lastIndex) {
                        String line;
                        // Collapses runs of spaces so "MemTotal:     7823456 kB" splits into
                        // exactly three fields. Lines with any other field count are skipped.
                        for (line = BA.ObjectToString(list.Get(index)); line.contains("  "); line = line.replace("  ", " ")) {}
                        String[] fields = Regex.Split(" ", line);
                        if (fields.length != 3 || !fields[0].toUpperCase().startsWith("MEMTOTAL")) {
                            index++;
                            continue;
                        }
                        total = Double.parseDouble(fields[1]);
                        unit = fields[2];
                    } else {
                        unit = "";
                        total = 0.0;
                    }
                    // A MemTotal of 0 ends the search and returns "".
                    if (total > 0.0) {
                        // Each division by 1024 moves the unit up one step. 7823456 kB gives
                        // 7640.09 MB and then 7.46 GB, shown as "7.46 GB". An unrecognised unit
                        // becomes "??" after the first step.
                        while (total >= 1024.0) {
                            total /= 1024.0;
                            switch (BA.switchObjectToInt(unit.toUpperCase(), "B", "KB", "MB", "GB", "TB", "PB", "EB", "ZB")) {
                                case 0:
                                    unit = "KB";
                                    continue;
                                case 1:
                                    unit = "MB";
                                    continue;
                                case 2:
                                    unit = "GB";
                                    continue;
                                case 3:
                                    unit = "TB";
                                    continue;
                                case 4:
                                    unit = "PB";
                                    continue;
                                case 5:
                                    unit = "EB";
                                    continue;
                                case 6:
                                    unit = "ZB";
                                    continue;
                                case 7:
                                    unit = "YB";
                                    continue;
                                default:
                                    unit = "??";
                                    continue;
                            }
                        }
                        return Common.NumberFormat(total, 0, 2) + " " + unit;
                    }
                    break;
                }
            }
        }
        return "";
    }

    public static String _getjavaproperty(String name) throws Exception {
        JavaObject system = new JavaObject();
        system.InitializeStatic("java.lang.System");
        Object[] args = new Object[1];
        args[0] = name;
        return BA.ObjectToString(system.RunMethod("getProperty", args));
    }

    public static String _getvmname() throws Exception {
        String vmName = _getjavaproperty("java.vm.name");
        String vmVersion = _getjavaproperty("java.vm.version");
        // On ART the VM name is reported as "Dalvik" with a version starting "2.", so that
        // combination is labelled "ART".
        return (vmVersion.startsWith("2.") && vmName.toLowerCase().contains("dalvik") && Common.Not(vmName.toUpperCase().contains("ART"))
                ? "ART" : vmName) + " " + vmVersion;
    }

    public static String _getspeakertype() throws Exception {
        String value = _getsysprop("persist.audio.stereospeaker").toUpperCase();
        // Unrecognised values are returned uppercased and untranslated.
        if (!value.equals("1") && !value.equals("Y") && !value.equals("YES") && !value.equals("TRUE")) {
            if (value.equals("0") || value.equals("N") || value.equals("NO") || value.equals("FALSE")) {
                value = "Mono";
            }
        } else {
            value = "Stereo";
        }
        return value;
    }

    // Looks up the market name in the bundled device database, refreshing it from the assets when outdated.
    public static String _getmarketname(String codename, String model) throws Exception {
        SQL sql = new SQL();
        new SQL.CursorWrapper();
        if (File.Exists(File.getDirInternal(), "dev.db")) {
            // The file size stands in for a version check. Any mismatch with _dev_market_db_size
            // overwrites dev.db with the asset copy.
            if (File.Size(File.getDirInternal(), "dev.db") != _dev_market_db_size) {
                String dirAssets = File.getDirAssets();
                File.Copy(dirAssets, "devmark.dat", File.getDirInternal(), "dev.db");
            }
        } else {
            String dirAssets = File.getDirAssets();
            File.Copy(dirAssets, "devmark.dat", File.getDirInternal(), "dev.db");
        }
        sql.Initialize(File.getDirInternal(), "dev.db", false);
        SQL.CursorWrapper wrapper = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                sql.ExecQuery2("SELECT name FROM devices WHERE codename = ? AND model = ?", new String[]{codename, model}));
        String name;
        // Only the first matching row is used. The leading " / " lets the name be appended
        // directly, and no match gives "".
        if (wrapper.getRowCount() >= 1) {
            wrapper.setPosition(0);
            name = wrapper.GetString("name");
        } else {
            name = "";
        }
        sql.Close();
        return !name.equals("") ? " / " + name : name;
    }

    public static String _joindistinct(String first, String second) throws Exception {
        // Case-insensitively equal values return second. If one side is empty, the other is
        // returned. Otherwise both are joined as "first / second".
        if (!first.toUpperCase().equals(second.toUpperCase())) {
            switch (BA.switchObjectToInt("", first, second)) {
                case 0:
                    break;
                case 1:
                    second = first;
                    break;
                default:
                    second = first + " / " + second;
                    break;
            }
        }
        return second;
    }

    public static String _joinsysprops(String key1, String key2) throws Exception {
        String value1 = _getsysprop(key1);
        String value2 = _getsysprop(key2);
        if (!value1.toUpperCase().equals(value2.toUpperCase())) {
            // When one value is a comma list that starts or ends with the other, the longer list
            // is kept. "arm64-v8a,armeabi-v7a" and "arm64-v8a" give the former. A match in the
            // middle of a list is not detected.
            if (!value1.toUpperCase().startsWith(value2.toUpperCase() + ",")
                    && !value1.toUpperCase().endsWith("," + value2.toUpperCase())) {
                if (!value2.toUpperCase().startsWith(value1.toUpperCase() + ",")
                        && !value2.toUpperCase().endsWith("," + value1.toUpperCase())) {
                    switch (BA.switchObjectToInt("", value1, value2)) {
                        case 0:
                            break;
                        case 1:
                            value2 = value1;
                            break;
                        default:
                            value2 = value1 + " / " + value2;
                            break;
                    }
                }
            } else {
                value2 = value1;
            }
        }
        return value2;
    }

    public static Common.ResumableSubWrapper _sumserialnbr() throws Exception {
        ResumableSub_SumSerialNbr nbr = new ResumableSub_SumSerialNbr(null);
        nbr.resume(processBA, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), nbr);
    }

    public static boolean _iswifionly() throws Exception {
        // The match is case-sensitive, so "WiFi" does not count.
        return _getsysprop("ro.product.device").contains("wifi")
                || _getsysprop("ro.build.product").contains("wifi")
                || _getsysprop("ro.product.name").contains("wifi");
    }
}
