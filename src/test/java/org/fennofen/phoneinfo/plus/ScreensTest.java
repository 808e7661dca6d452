/*
 * Opens the screens that main leads to against a local HTTP host, which serves files under
 * stubs/webhost/data and is started before each test and stopped after it. A screen is reached as
 * the app reaches it, through a drawer row, a toolbar menu item or Common.StartActivity. The
 * started intent is then taken from the shadow application and built into a live activity.
 * Assertions read the visible texts of a screen's customlistview. Network results arrive off the
 * main thread, so waitFor alternates real sleeps with looper idling. Static fields the screens
 * keep are reset after each test.
 */
package org.fennofen.phoneinfo.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import com.sun.net.httpserver.HttpServer;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import webhost.WebHost;

/** The screens main opens: Firmware Browser and Details, CSC Lookup, Sensors, Tips, Firmware Update History. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class ScreensTest {
	private HttpServer server;

	@Before
	public void startWebHost() throws Exception {
		server = WebHost.start("stubs/webhost/data");
	}

	/** Leaves the screens' process globals as a new process has them (the sandbox keeps static state). */
	@After
	public void stopWebHost() {
		WebHost.stop(server);
		// Clears the model, sales code and detail link that the screens keep as statics, so the
		// next test starts with empty fields.
		afirmware.savedModel = "";
		afirmware.savedSalesCode = "";
		asamdetail._link = "";
	}

	private static main startMain() {
		main a = Robolectric.buildActivity(main.class).create().start().resume().visible().get();
		idle(2000);
		return a;
	}

	private static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	private static void waitFor(BooleanSupplier cond) throws Exception {
		// Allows up to 200 rounds of a 20 ms real sleep plus 50 ms of looper time. That gives a
		// condition about 4 s of wall time and 10 s of looper time before the final assert fails.
		for (int i = 0; i < 200 && !cond.getAsBoolean(); i++) {
			Thread.sleep(20);
			idle(50);
		}
		assertTrue(cond.getAsBoolean());
	}

	/** The activity main (or a screen) started last, created and shown. */
	private static <T extends Activity> T started(Class<T> cls) {
		// getNextStartedActivity removes the intent it returns, so each call takes the next start
		// in order, and the class check catches an unexpected screen.
		Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(cls.getName(), i.getComponent().getClassName());
		// The activity is built from the started intent so it sees the extras its caller put
		// there.
		T a = Robolectric.buildActivity(cls, i).create().start().resume().visible().get();
		idle(1000);
		return a;
	}

	private static void drawerClick(int position) {
		ListView drawer = (ListView) main.mostCurrent._listview.getObject();
		drawer.performItemClick(drawer.getAdapter().getView(position, null, drawer), position, position);
		idle(1000);
	}

	/** All texts shown in v, one a line. */
	private static String texts(View v) {
		// A view that is not visible hides its whole subtree, and each TextView adds its text plus
		// a newline.
		if (v.getVisibility() != View.VISIBLE) return "";
		String s = v instanceof TextView ? ((TextView) v).getText() + "\n" : "";
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
			s += texts(((ViewGroup) v).getChildAt(i));
		return s;
	}

	private static String shown(customlistview list) {
		return texts((View) list._getlistview().getObject());
	}

	private static android.webkit.WebView webView(View v) {
		// Children are searched before the view itself, so the first WebView found depth-first is
		// returned, or null if there is none.
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			android.webkit.WebView w = webView(((ViewGroup) v).getChildAt(i));
			if (w != null) return w;
		}
		return v instanceof android.webkit.WebView ? (android.webkit.WebView) v : null;
	}

	/** Firmware Update History shows the page at the address its caller set, as given (no local web host). */
	@Test
	public void updateHistoryLoadsTheAddressItIsGiven() {
		startMain();
		// The static address must be set before the activity is built, because the page is loaded
		// while the activity is set up.
		aotainfo.targetUrl = "https://fota.example/history/SM-G973F";
		aotainfo a = Robolectric.buildActivity(aotainfo.class).setup().get();
		assertEquals("https://fota.example/history/SM-G973F", shadowOf(webView(a.getWindow().getDecorView())).getLastLoadedUrl());
	}

	/** The browser lists the builds of the phone's model and CSC; a tap on a row shows the build's details. */
	@Test
	public void firmwareBrowserFromDrawerListsBuildsAndDetails() throws Exception {
		startMain();
		// Drawer row 4 opens the firmware browser, which starts with the phone's model and CSC
		// filled in.
		drawerClick(4);
		afirmware a = started(afirmware.class);
		assertEquals("SM-G973F", a._txtmodel.getText());
		assertEquals("XEU", a._txtcsc.getText());
		// The build rows come from the local host, so the test waits until three rows are present.
		waitFor(() -> a._list._getcount() == 3);
		assertTrue(shown(a._list), shown(a._list).startsWith("Latest Firmware:\nPDA: G973FXXSGHWC2\nCSC: G973FOXM9HWJ1\nBaseband: G973FXXSGHWC2\nOlder Firmware:\nPDA: G973FXXSGHWA3"));
		((View) a._list._getpanel(1).getObject()).performClick();
		idle(500);
		// Tapping row 1 stores that build's download page in asamdetail._link before the details
		// screen starts.
		assertEquals("https://www.sammobile.com/samsung/firmware/SM-G973F/XEU/download/G973FXXSGHWA3/", asamdetail._link);
		asamdetail d = started(asamdetail.class);
		waitFor(() -> shown(d._list).contains("PDA: G973FXXSGHWA3"));
		assertTrue(shown(d._list), shown(d._list).startsWith("Model: SM-G973F\nModel name: Galaxy S10\nCountry: United Kingdom (XEU)\nVersion: Android 12\nBuild date: 2023-01-12 05:41:10\n"));
		((View) d._linkbutton.getObject()).performClick();
		Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(asamdetail._link, browser.getDataString());
		// With the model empty, Check shows the instruction row instead of sending a request.
		a._txtmodel.setText("");
		((View) a._btncheck.getObject()).performClick();
		assertEquals("Enter the model and the CSC code, then tap Check.\n", shown(a._list));
	}

	/** The details end at the last table before the download buttons, or at the buttons when none closes after "Model". */
	@Test
	public void firmwareDetailsStopAtTheirOwnTable() throws Exception {
		// Reads the stub page straight from disk, so the parser is tested without any host.
		String page = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(
				"stubs/webhost/data/www.sammobile.com/samsung/firmware/SM-G973F/XEU/download/G973FXXSGHWA3/index")));
		String details = asamdetail._parsefirmwarehtml(page);
		assertTrue(details, details.startsWith("Model: SM-G973F\n"));
		// A table added after the download buttons does not change the details.
		String more = page.replace("</body>", "<table><tr><td>Related</td><td>SM-G975F</td></tr></table></body>");
		assertEquals(details, asamdetail._parsefirmwarehtml(more));
		// Here no table closes after "Model", so the text from the specs block up to the buttons
		// comes out as "Model SM-G973F " followed by a blank line.
		String noTable = "<table><tr><td>Menu</td></tr></table><div class=\"specs\">Model SM-G973F<div class=\"firmware-download-buttons\">";
		assertEquals("Model SM-G973F \n\n", asamdetail._parsefirmwarehtml(noTable));
	}

	/** Starts cls as main would (Common.StartActivity). */
	private static void Common_start(Class<?> cls) {
		// main.processBA serves as the process context for the start.
		anywheresoftware.b4a.keywords.Common.StartActivity(main.processBA, cls);
		idle(100);
	}

	@Test
	public void cscLookupFromDrawer() throws Exception {
		startMain();
		drawerClick(5);
		alookup a = started(alookup.class);
		// Lower-case "xeu" is found and shown as XEU, while an unknown code and an empty field
		// each give a single message row.
		a._txtcode.setText("xeu");
		((View) a._btnlookup.getObject()).performClick();
		idle(200);
		assertEquals("CSC Code:\nXEU\nCountry:\nUnited Kingdom\nCarrier:\nUnbranded\n", shown(a._list));
		a._txtcode.setText("ZZZ");
		((View) a._btnlookup.getObject()).performClick();
		idle(200);
		assertEquals("Unknown CSC code: ZZZ\n", shown(a._list));
		a._txtcode.setText("");
		((View) a._btnlookup.getObject()).performClick();
		idle(200);
		assertEquals("Enter a CSC code, e.g. XEU.\n", shown(a._list));
	}

	@Test
	public void sensorsListLiveValues() throws Exception {
		SensorManager sm = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		// Both sensors are added to the shadow manager before main starts, so _loadsensors finds
		// exactly these two and the list shows two rows.
		Sensor acc = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(acc).setName("Accelerometer Sensor");
		Sensor light = ShadowSensor.newInstance(Sensor.TYPE_LIGHT);
		shadowOf(light).setName("Light Sensor");
		shadowOf(sm).addSensor(acc);
		shadowOf(sm).addSensor(light);
		startMain();
		main._loadsensors();
		Common_start(asensors.class);
		asensors a = started(asensors.class);
		assertEquals(2, a._list._getcount());
		// Events go to the registered listeners, and the accelerometer's three floats appear as X,
		// Y and Z in m/s².
		shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder(acc, new float[] {0.5f, -1.25f, 9.81f}).build());
		shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder(light, new float[] {120f}).build());
		idle(200);
		String s = shown(a._list);
		assertTrue(s, s.contains("Accelerometer Sensor\nVendor: "));
		assertTrue(s, s.contains("X: 0.5, Y: -1.25, Z: 9.81 m/s\u00b2"));
		assertTrue(s, s.contains("Light Sensor\nVendor: "));
	}

	/** The tips file's name is hidden (""): only the default tip is shown. */
	@Test
	public void tipsFromToolbarMenu() throws Exception {
		startMain();
		((Toolbar) main.mostCurrent._toolbar.getObject()).getMenu().performIdentifierAction(8, 0);
		idle(500);
		atips a = started(atips.class);
		assertEquals(atips._default_tip + "\n", shown(a._list));
	}
}
