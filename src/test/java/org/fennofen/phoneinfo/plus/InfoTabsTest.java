/*
 * Drives the main activity through its six information tabs under Robolectric and checks each
 * row's text against a sample set of phone properties. Each test calls start first. start copies
 * the sample property file with the given edits into a temporary file, points the getprop.file
 * system property at it, resumes the activity and runs the main looper for three seconds. page
 * then switches the pager to one tab, runs the looper again and collects each row's first two
 * non-empty texts as a title-to-value map. The @After method clears getprop.file, so every test
 * starts from the unedited sample.
 */
package org.fennofen.phoneinfo.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import anywheresoftware.b4a.agraham.opengl.GLWrapper;
import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSensor;
import javax.microedition.khronos.opengles.GL10;

/** The six information tabs fill their rows from the phone's properties (getprop stand-in) and files. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class InfoTabsTest {

	/** The sample phone with some properties changed ("key=value") or removed ("key="): its file becomes getprop's. */
	static void phone(String... changes) throws Exception {
		// The lines are copied into a mutable list so removeIf and add can edit them; the sample
		// file on disk is only read.
		List<String> lines = new ArrayList<>(Files.readAllLines(Paths.get("stubs/getprop/sample-phone.prop")));
		for (String c : changes) {
			// key keeps the trailing '=', so "ro.product.brand=" removes only that exact property
			// and not ones that merely share its prefix. A change with no '=' gives indexOf -1 and
			// an empty key, which removes every line.
			String key = c.substring(0, c.indexOf('=') + 1);
			lines.removeIf(l -> l.startsWith(key));
			// A change with text after the '=' is appended as the new line. A bare "key=" only
			// removes, so that property is absent rather than empty.
			if (c.length() > key.length()) lines.add(c);
		}
		// Each call writes a fresh temporary file, so a second start in the same test reads its
		// own set.
		File f = File.createTempFile("phone", ".prop");
		f.deleteOnExit();
		Files.write(f.toPath(), lines);
		// Set only after the file is fully written, so the activity built next reads the edited
		// set.
		System.setProperty("getprop.file", f.getPath());
	}

	static main start(String... changes) throws Exception {
		phone(changes);
		// The full create, start, resume and visible sequence lays out the tabs as a real launch
		// would.
		main activity = Robolectric.buildActivity(main.class).create().start().resume().visible().get();
		// Three seconds of looper time let work posted during start-up finish before any row is
		// read.
		idle(3);
		return activity;
	}

	static void idle(int seconds) {
		// Advances the paused main looper in 500 ms steps, seconds × 2 of them, so scheduled tasks
		// run in time order; idle(3) runs six steps.
		for (int i = 0; i < seconds * 2; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
	}

	/** Selects tab p as a swipe would and reads its rows: title -> value (a header maps to ""). */
	static Map<String, String> page(int p) {
		((ViewPager) main.mostCurrent._viewpager.getObject()).setCurrentItem(p, false);
		// The looper runs after the switch so any work triggered by the page change finishes
		// before the rows are read.
		idle(3);
		Map<String, String> rows = new LinkedHashMap<>();
		// _pagelists is indexed by the same page number as the pager.
		customlistview list = main.mostCurrent._pagelists[p];
		for (int i = 0; i < list._getcount(); i++) {
			List<String> t = new ArrayList<>();
			// Texts are gathered depth first in view order, so a row's title comes before its
			// value.
			texts((View) list._getpanel(i).getObject(), t);
			// The first text is the key and the second is the value; a row with one text, such as
			// a header, maps to "". A repeated title overwrites the value but keeps the first
			// position in the LinkedHashMap.
			rows.put(t.get(0), t.size() > 1 ? t.get(1) : "");
		}
		return rows;
	}

	private static void texts(View v, List<String> out) {
		// Only non-empty TextViews are collected, so blank labels do not shift the title and value
		// positions.
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
	}

	@After
	public void samplePhone() {
		// Without this, a later test in the same JVM would still read this test's temporary file.
		System.clearProperty("getprop.file");
	}

	@Test
	public void generalTab() throws Exception {
		// The brand property is removed, and the product code, storage size and both warranty bits
		// are set to the values checked below.
		start("ro.product.brand=", "ril.rfcal_date=", "ril.product_code=SM-G973FZWDXEU", "storage.mmc.size=64000000000",
				"ro.boot.warranty_bit=1", "ro.warranty_bit=1");
		Map<String, String> rows = page(0);
		assertEquals("Samsung", rows.get("Manufacturer / Brand:"));
		assertEquals("SM-G973F / Galaxy S10 (Dual SIM)", rows.get("Phone Model:"));
		assertEquals("beyond1ltexx", rows.get("Product Name:"));
		assertEquals("Vietnam", rows.get("Country of Origin:"));
		assertEquals("2019.04", rows.get("Manufacturing Date:")); // from the serial R58M4...
		assertEquals("0x1", rows.get("Knox Warranty Void:"));
		// 64 GB is expected from storage.mmc.size = 64000000000 bytes, which is 64 × 10^9.
		assertEquals("White / 64 GB", rows.get("Colour / Internal Storage:"));
	}

	@Test
	public void cscTab() throws Exception {
		// The temporary directory serves as the OMC root: XEU and BTU at the top, VOD under
		// single, a folder named etc, and sales_code.dat naming XEU.
		File omc = Files.createTempDirectory("omc").toFile();
		for (String d : new String[] {"XEU", "BTU", "single/VOD", "etc"}) new File(omc, d).mkdirs();
		Files.write(new File(omc, "sales_code.dat").toPath(), "XEU\n".getBytes());
		// The country code carries the HTML entity &amp;, which the CSC Country row is expected to
		// show as '&'. gsm.operator.numeric is removed, yet the operator row still expects 23430.
		start("persist.sys.omc_root=" + omc, "ro.csc.country_code=Bosnia &amp; Herzegovina", "gsm.operator.numeric=");
		Map<String, String> rows = page(1);
		assertEquals("SM-G973FZKDXEU", rows.get("Product Code:"));
		assertEquals("", rows.get("Original CSC Code:"));
		assertEquals("XEU", rows.get("Firmware's CSC Code:"));
		assertEquals("XEU", rows.get("Active CSC Code:"));
		// The expected list puts BTU before XEU, then a semicolon and the code found under single;
		// the etc folder does not appear.
		assertEquals("BTU, XEU; VOD", rows.get("Available CSC Codes:"));
		// The same text is also expected in the static _avail_csc_list field.
		assertEquals("BTU, XEU; VOD", main._avail_csc_list);
		assertEquals("Bosnia & Herzegovina / GB", rows.get("CSC Country:"));
		assertEquals("EE / 23430", rows.get("Mobile Operator:"));
	}

	@Test
	public void firmwareTab() throws Exception {
		// The bootloader and baseband are set and ril.sw_ver is removed.
		// ro.build.official.release=false is what the Firmware Status row is expected to show as
		// Custom.
		start("ro.boot.bootloader=G973FXXU9FVA1", "ril.sw_ver=", "gsm.version.baseband=G973FXXSGHWC2,G973FXXSGHWC2",
				"ro.build.official.release=false");
		Map<String, String> rows = page(2);
		// The part after " / " is the ro.boot.bootloader value set above.
		assertEquals("G973FXXSGHWC2 / G973FXXU9FVA1", rows.get("Bootloader Version:"));
		assertEquals("G973FXXSGHWC2", rows.get("PDA Version:"));
		assertEquals("G973FOXM9HWJ1", rows.get("CSC Version:"));
		assertEquals("G973FXXSGHWC2,G973FXXSGHWC2", rows.get("Baseband Version:"));
		assertEquals("Custom", rows.get("Firmware Status:"));
		// Passing the row as the message prints the whole kernel text when the check fails.
		assertTrue(rows.get("Kernel Version:"), rows.get("Kernel Version:").endsWith("\n64-bit"));
		assertTrue(rows.containsKey("Latest Firmware:"));
	}

	@Test
	public void androidTab() throws Exception {
		// The display id set here differs from the build in the fingerprint, and the Build Number
		// row is expected to show the id followed by the PDA version in parentheses.
		start("ro.build.display.id=RP1A.200720.012", "ro.build.version.sdk=30", "ro.build.version.release=11");
		Map<String, String> rows = page(3);
		// ramBuildNumberAndRootRules covers the Yes case.
		assertEquals("No", rows.get("Root Existence:"));
		assertEquals("11 / SDK 30 (Android11)", rows.get("Android Version:"));
		assertEquals("RP1A.200720.012 (G973FXXSGHWC2)", rows.get("Build Number:"));
		assertEquals("samsung/beyond1ltexx/beyond1:12/SP1A.210812.016/G973FXXSGHWC2:user/release-keys", rows.get("Build Fingerprint:"));
		assertEquals("25796845", rows.get("Changelist:"));
	}

	@Test
	public void hardwareTab() throws Exception {
		SensorManager sm = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		// Sensors are registered before the activity starts so the Sensors row can count them; the
		// last one is given only by its raw type number.
		for (int type : new int[] {Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_LIGHT, Sensor.TYPE_PROXIMITY, Sensor.TYPE_GYROSCOPE, 65601})
			shadowOf(sm).addSensor(ShadowSensor.newInstance(type));
		// A sticky broadcast is delivered to any later receiver, so the battery technology is
		// readable as soon as the activity starts.
		RuntimeEnvironment.getApplication().sendStickyBroadcast(
				new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion"));
		start("ro.product.board=universal9820", "persist.audio.stereospeaker=false", "sys.gps.chipinfo=");
		// the GL probe's surface (no GL here): its vendor and renderer strings
		GLWrapper gl = new GLWrapper();
		// The wrapper's private gl field is replaced by reflection with a dynamic GL10 proxy.
		java.lang.reflect.Field f = GLWrapper.class.getDeclaredField("gl");
		f.setAccessible(true);
		f.set(gl, Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
				(o, m, a) -> (int) a[0] == GL10.GL_VENDOR ? "ARM" : "Mali-G76 (TM) MP12"));
		// Raising the surface-created event by hand hands the wrapper to the activity. The GPU row
		// is expected to join vendor and renderer and to drop the "(TM)" mark.
		main.processBA.raiseEvent(main.mostCurrent._glsv, "glsv_surfacecreated", gl);
		Map<String, String> rows = page(4);
		assertEquals("ARM Mali-G76 MP12", rows.get("GPU (Graphics Processing Unit):"));
		assertEquals("exynos9820 / universal9820 [64-bit]", rows.get("Hardware / Board:"));
		assertEquals("exynos5 / exynos9820", rows.get("Platform / Chip:"));
		assertEquals("SHANNON5000", rows.get("Modem Board:"));
		assertEquals("8 GB", rows.get("Total RAM:"));
		assertEquals("Mono", rows.get("Loudspeaker:"));
		assertEquals("broadcom", rows.get("GPS Chip:"));
		assertEquals("Li-ion 1000 mAh", rows.get("Battery:"));
		// Three sensor names are listed and the remaining two of the five are counted.
		assertEquals("Light, Proximity, Accelerometer, and 2 others  \u25b7\u25b7", rows.get("Sensors:"));
		// The w411dp-h891dp-xxhdpi qualifier fixes the pixels at 411 × 3 = 1233 by 891 × 3 = 2673
		// and the density at 480 dpi. The diagonal and ppi are only matched by pattern.
		assertTrue(rows.get("Screen:"), rows.get("Screen:").matches("[0-9.]+ inches, 1233 \u00d7 2673 pixels\n\\d+ ppi, 480 dpi"));
	}

	@Test
	public void personalTab() throws Exception {
		// One SIM slot and an all-zero activation date: the test expects a single IMEI row and no
		// Activation Date row.
		start("ro.multisim.simslotcount=1", "ril.actdate=00000000");
		Map<String, String> rows = page(5);
		// DEVICE ID is a header row, so page maps it to "".
		assertEquals("", rows.get("DEVICE ID"));
		assertEquals("N/A (on Android 10+)", rows.get("IMEI:"));
		assertFalse(rows.containsKey("IMEI 1:"));
		assertEquals("R58M41ABCDE", rows.get("Samsung Serial Number:"));
		assertFalse(rows.containsKey("Activation Date:"));

		// one stored charge sample of 900000 against the 1000 mAh design capacity
		Files.write(new File(RuntimeEnvironment.getApplication().getFilesDir(), "batcap.dat").toPath(), "1=900000\n".getBytes());
		// With no edits, the sample's own properties apply. The assertions then expect two IMEI
		// rows, the stored charge sample and a dated activation.
		start();
		rows = page(5);
		assertTrue(rows.containsKey("IMEI 1:") && rows.containsKey("IMEI 2:"));
		// 900000 / (1000 × 10) = 90, shown as 90.0 %.
		assertEquals("90.0 %", rows.get("Battery Health:"));
		assertEquals("", rows.get("USAGE HISTORY"));
		assertEquals("2019.05.02", rows.get("Activation Date:"));
	}

	@Test
	public void manufactureDateRules() throws Exception {
		start();
		// The cases read the fourth character as the year letter and the fifth as the month: M and
		// 4 give 2019.04, and K and B give 2018.11.
		assertEquals("2019.04", main.parseManufactureDate("R58M41ABCDE"));
		assertEquals("2018.11", main.parseManufactureDate("RF8KB0XYZ1"));
		assertEquals("Invalid", main.parseManufactureDate("R58O41ABCDE")); // O is no year letter
		// A leading X, like the too-short serial below, gives Invalid.
		assertEquals("Invalid", main.parseManufactureDate("X58M41ABCDE"));
		assertEquals("Invalid", main.parseManufactureDate("R58M4"));
		// Eight digits, six digits with a two-digit year, and dashes all become yyyy.MM.dd.
		// Slashes become dots without padding, mixed separators stay as they are, and plain text
		// passes through.
		assertEquals("2019.04.15", main._formatdate("20190415"));
		assertEquals("2019.04.15", main._formatdate("190415"));
		assertEquals("2019.04.15", main._formatdate("2019-04-15"));
		assertEquals("2021.3.5", main._formatdate("2021/3/5"));
		assertEquals("2021-03/15", main._formatdate("2021-03/15"));
		assertEquals("UNKNOWN", main._formatdate("UNKNOWN"));
	}

	@Test
	public void colourAndStorageRules() throws Exception {
		// The product code ends in the sales code ATT, and storage.mmc.size is removed, so the
		// size must come from the product code.
		start("ril.product_code=SM-N900AZDEATT", "ril.sales_code=ATT", "ro.csc.sales_code=ATT", "ro.product.model=SM-N900A",
				"storage.mmc.size=");
		assertEquals("Gold", main.getColor()); // finish letter Z adds nothing
		assertEquals("32 GB", main.formatStorageSize("")); // from the product code's E on a Note 3
		// Decimal units: exactly 10^9 bytes still reads 1000 MB, and 128035676160 bytes, about
		// 128.04 × 10^9, reads 129 GB, not 128.
		assertEquals("1000 MB", main.formatStorageSize("1000000000"));
		assertEquals("129 GB", main.formatStorageSize("128035676160"));
		start("ril.product_code=SM-G973FTKDXEU");
		assertEquals("Titanium Black", main.getColor());
		assertEquals("", main.getStorageCapacity()); // capacity letters are read for the Note 3 only
		start("ril.product_code=SM-G973FZKDXEF"); // not ending with the sales code XEU
		assertEquals("", main.getColor());
	}

	@Test
	public void ramBuildNumberAndRootRules() throws Exception {
		// The last dram_info field "12 GB" is expected as the RAM size, and test-keys among the
		// build tags marks the phone as rooted.
		start("ro.boot.dram_info=01,06,00,12 GB", "ro.build.tags=release-keys,test-keys");
		assertEquals("12 GB", main._getramsize());
		assertEquals("Yes", page(3).get("Root Existence:"));
		// Only the matching tag is reported, as one line ending in a line break.
		assertEquals("ro.build.tags = test-keys\n", main._rootindicators());
		// Unlike androidTab, this row is expected without a parenthesised PDA version.
		assertEquals("SP1A.210812.016.G973FXXSGHWC2", page(3).get("Build Number:"));
		start("ro.boot.dram_info=01,06,8G");
		assertTrue(main._getramsize(), main._getramsize().matches("[0-9.]+ GB")); // MemTotal of /proc/meminfo
		// Without test-keys in the tags, the indicator text is expected to be empty.
		assertEquals("", main._rootindicators());
	}
}
