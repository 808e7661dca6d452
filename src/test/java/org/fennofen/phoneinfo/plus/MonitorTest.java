/*
 * Checks page index 6, whose rows show live values. Battery temperature and status come from the
 * sticky battery broadcast, ambient temperature from a sensor, CPU temperature from a watched
 * file, CPU and memory use from a timer, and signal from the telephony service. Tests move the
 * pager to that page, feed Robolectric shadows and read the value texts back through row. Other
 * tests check that leaving the page or pausing stops the timer and sensor listener, the
 * Celsius-to-Fahrenheit conversion, and how stored capacity samples give a wear percentage.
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
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;
import java.time.Duration;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.CellSignalStrengthGsmBuilder;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SignalStrengthBuilder;

/** The MONITOR page (index 6): each live row from its source, stopping on leaving, and the battery rules. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class MonitorTest {
	/**
	 * Row indexes in page 6's list, in the order the monitor rows are expected.
	 */
	static final int CPU_TEMP = 0, BATT_TEMP = 1, AMBIENT = 2, CPU_USE = 3, MEM_USE = 4, BATT_STATUS = 5, SIGNAL = 6;
	/**
	 * Kept as a controller so tests can pause and resume the same activity.
	 */
	ActivityController<main> ctl;
	Context app = RuntimeEnvironment.getApplication();

	void startOnMonitor() {
		ctl = Robolectric.buildActivity(main.class).create().start().resume().visible();
		idle(2000);
		// Monitoring is checked only once the pager has reached page 6.
		goTo(6);
	}

	static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	static void goTo(int page) {
		// Animation is off, and 1.5 s of looper time lets the page-change handling run.
		main.mostCurrent._viewpager.GotoPage(page, false);
		idle(1500);
	}

	static String row(int index) {
		View v = (View) main.mostCurrent._pagelists[6]._getpanel(index).getObject();
		// Each row panel keeps its TextViews in a tag array, and index 1 holds the value.
		return ((TextView[]) v.getTag())[1].getText().toString();
	}

	void battery(int tenthsC, int level) {
		// Temperature is in tenths of a degree, so 315 means 31.5 °C. level over scale 100 is the
		// percent, and voltage is fixed at 4012 mV.
		app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("temperature", tenthsC)
				.putExtra("level", level).putExtra("scale", 100).putExtra("voltage", 4012));
		idle(100);
	}

	SensorManager sensors() {
		return (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
	}

	@Test
	public void batteryBroadcastFillsTemperatureInUnitAndStatus() {
		startOnMonitor();
		battery(315, 80);
		assertEquals("31.5\u00b0C", row(BATT_TEMP));
		assertEquals("4012 mV, 80 %", row(BATT_STATUS));
		// the unit chosen in Settings counts once main is back on show
		statemanager.setValue(main.mostCurrent.activityBA, asettings._unitkey, "1");
		// Pausing and resuming makes the activity pick up the changed unit setting.
		ctl.pause().resume();
		idle(500);
		battery(315, 79);
		// 31.5 × 9 / 5 + 32 = 88.7.
		assertEquals("88.7\u00b0F", row(BATT_TEMP));
		assertEquals("4012 mV, 79 %", row(BATT_STATUS));
		// Put back to 0 so later tests see Celsius.
		statemanager.setValue(main.mostCurrent.activityBA, asettings._unitkey, "0");
	}

	@Test
	public void ambientSensorEventFillsItsRowOrNA() {
		startOnMonitor();
		// No ambient sensor exists at start, so the row reads N/A.
		assertEquals("N/A", row(AMBIENT));
		Sensor s = ShadowSensor.newInstance(Sensor.TYPE_AMBIENT_TEMPERATURE);
		shadowOf(sensors()).addSensor(s);
		// Leaving page 6 and returning registers the listeners again, so the newly added sensor
		// now gets one.
		goTo(5);
		goTo(6);
		shadowOf(sensors()).sendSensorEventToListeners(SensorEventBuilder.newBuilder(s, new float[] {22.5f}).build());
		idle(100);
		assertEquals("22.5\u00b0C", row(AMBIENT));
	}

	@Test
	public void watchedFileChangeFillsCpuTemperature() throws Exception {
		// Starts at 41000, which the row is expected to show unchanged as raw text.
		java.io.File f = java.io.File.createTempFile("temp", "", app.getCacheDir());
		java.nio.file.Files.write(f.toPath(), "41000\n".getBytes());
		ctl = Robolectric.buildActivity(main.class).create().start().resume().visible();
		idle(2000);
		// the thermal file main watches is a field; point it and its observer at our file
		main._watchedfilepath = f.getPath();
		// The observer is initialised on the new path under the event name xFob before page 6 is
		// entered.
		main.mostCurrent._fileobserver.Initialize(main.processBA, "xFob", f.getPath());
		goTo(6);
		assertEquals("41000", row(CPU_TEMP));
		// File observers report from a background thread, so the loop rewrites the file up to 40
		// times until the row changes. Each pass sleeps 100 ms of real time and then runs the
		// looper. Values are "52" + i + "00": 52000, then 52100, up to 523900, all starting with
		// 52.
		for (int i = 0; i < 40 && row(CPU_TEMP).equals("41000"); i++) {
			java.nio.file.Files.write(f.toPath(), ("52" + i + "00\n").getBytes());
			Thread.sleep(100);
			idle(100);
		}
		assertTrue(row(CPU_TEMP), row(CPU_TEMP).startsWith("52"));
	}

	@Test
	public void timerTickRefreshesUsageRows() {
		startOnMonitor();
		// Blanking both rows shows that values seen after 1.1 s come from a timer tick, not from
		// start-up.
		main.mostCurrent._pagelists[6]._setrowvalue(CPU_USE, "");
		main.mostCurrent._pagelists[6]._setrowvalue(MEM_USE, "");
		idle(1100);
		assertTrue(row(CPU_USE), row(CPU_USE).endsWith(" %"));
		assertTrue(row(MEM_USE), row(MEM_USE).contains(" MB / "));
	}

	@Test
	public void signalChangeFillsSignalRow() {
		startOnMonitor();
		signal(-83);
		assertEquals("-83 dBm", row(SIGNAL));
		signal(-51);
		// -51 is shown with a leading ≥ sign, while -83 is shown plain.
		assertEquals("\u2265 -51 dBm", row(SIGNAL));
	}

	void signal(int rssi) {
		// One GSM cell with the given RSSI is set on the shadow TelephonyManager, which tells
		// registered listeners.
		SignalStrength ss = SignalStrengthBuilder.newBuilder()
				.setCellSignalStrengths(Arrays.asList(CellSignalStrengthGsmBuilder.newBuilder().setRssi(rssi).build())).build();
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSignalStrength(ss);
		idle(100);
	}

	@Test
	public void leavingThePageOrPausingStopsTheRows() {
		Sensor s = ShadowSensor.newInstance(Sensor.TYPE_AMBIENT_TEMPERATURE);
		shadowOf(sensors()).addSensor(s);
		startOnMonitor();
		// On page 6 the timer runs. Moving to page 5 disables it and removes every sensor
		// listener.
		assertTrue(main._refreshtimer.getEnabled());
		goTo(5);
		assertFalse(main._refreshtimer.getEnabled());
		assertEquals(0, shadowOf(sensors()).getListeners().size());
		battery(300, 50);
		signal(-83);
		// Battery and signal updates sent while away must not reach the rows, which stay empty.
		assertEquals("", row(BATT_STATUS));
		assertEquals("", row(SIGNAL));
		goTo(6);
		battery(300, 50);
		assertEquals("4012 mV, 50 %", row(BATT_STATUS));
		signal(-85);
		assertEquals("-85 dBm", row(SIGNAL));
		// Pausing on page 6 stops monitoring just as leaving the page does.
		ctl.pause();
		assertFalse(main._refreshtimer.getEnabled());
		assertEquals(0, shadowOf(sensors()).getListeners().size());
		// back on show, page 7 still selected: monitoring restarts
		ctl.resume();
		idle(500);
		assertTrue(main._refreshtimer.getEnabled());
		// Exactly one listener is back, for the ambient sensor added at the start.
		assertEquals(1, shadowOf(sensors()).getListeners().size());
	}

	@Test
	public void unitConversion() throws Exception {
		// F = C × 9 / 5 + 32: 100 gives 212, and -40 is where both scales agree.
		assertEquals(212f, main._temp_c2f(100f), 0.001);
		assertEquals(-40f, main._temp_c2f(-40f), 0.001);
		assertEquals(88.7f, main._temp_c2f(31.5f), 0.001);
	}

	@Test
	public void capacitySamplesFillSlotsRoundRobinAndGiveWear() throws Exception {
		ctl = Robolectric.buildActivity(main.class).create().start().resume().visible();
		idle(2000);
		BatteryManager bm = (BatteryManager) app.getSystemService(Context.BATTERY_SERVICE);
		// The design capacity is read at run time, so the charge values below are scaled to it
		// rather than fixed.
		double design = org.fennofen.batterylib.BatteryLib.BattLib.Capacity(main.processBA);
		// sample i is charge (uAh) * 100 / level = design * 10 * (100 - i): 17 distinct ones fill
		// slots 1..15 and wrap to 1, 2
		for (int i = 1; i <= 17; i++) {
			// Levels run 24, 28, … 88, so every broadcast carries a new level.
			int level = 20 + 4 * i;
			shadowOf(bm).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, level);
			// With design 1000, i = 1 and level 24: 1000 × 99 × 24 / 10 = 237600 µAh, and 237600 ×
			// 100 / 24 = 990000 = 1000 × 10 × 99.
			shadowOf(bm).setIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER, (int) Math.round(design * (100 - i) * level / 10));
			battery(300, level);
		}
		anywheresoftware.b4a.objects.collections.Map stt = anywheresoftware.b4a.keywords.Common.File.ReadMap(app.getFilesDir().getPath(), "batstt.dat");
		// STT is 2, the slot the 17th sample lands in after 16 wraps to 1.
		assertEquals("2", String.valueOf(stt.Get("STT")));
		anywheresoftware.b4a.objects.collections.Map cap = anywheresoftware.b4a.keywords.Common.File.ReadMap(app.getFilesDir().getPath(), "batcap.dat");
		assertEquals(15, cap.getSize());
		// slots hold i = 16, 17, 3..15: their mean 90 % of the design capacity
		assertEquals("90.0 %", main._getbatterywearpercent());
		// a value already stored takes no slot
		battery(300, 30);
		// The battery manager still reports the i = 17 values, so the sample equals one already
		// stored and STT stays 2.
		assertEquals("2", String.valueOf(anywheresoftware.b4a.keywords.Common.File.ReadMap(app.getFilesDir().getPath(), "batstt.dat").Get("STT")));
	}
}
