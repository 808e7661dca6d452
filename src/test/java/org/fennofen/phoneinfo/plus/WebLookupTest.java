package org.fennofen.phoneinfo.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.sun.net.httpserver.HttpServer;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import webhost.WebHost;

/** Web lookups of the main screen against the local web stand-in: Wi-Fi chip vendor, latest firmware (update history: NavigationTest). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class WebLookupTest {
	private HttpServer server;

	@Before
	public void startWebHost() throws Exception {
		server = WebHost.start("stubs/webhost/data");
	}

	/** Forgets the settings the jobs stored (the sandbox keeps static state). */
	@After
	public void stopWebHost() throws Exception {
		WebHost.stop(server);
		java.lang.reflect.Field f = statemanager.class.getDeclaredField("settings");
		f.setAccessible(true);
		f.set(null, null);
	}

	private static main start() {
		main a = Robolectric.buildActivity(main.class).create().start().resume().visible().get();
		idle(2000);
		return a;
	}

	static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** Runs the main looper until cond holds (the jobs answer from other threads), at most 10 s. */
	static void waitFor(BooleanSupplier cond) throws Exception {
		for (int i = 0; i < 200 && !cond.getAsBoolean(); i++) {
			Thread.sleep(20);
			idle(50);
		}
		assertTrue(cond.getAsBoolean());
	}

	private static void showPage(int page) {
		((ViewPager) main.mostCurrent._viewpager.getObject()).setCurrentItem(page);
		idle(1000);
	}

	/** Title (0) or text (1) of a row of a tab page. */
	private static String row(int page, int index, int line) {
		View row = (View) main.mostCurrent._pagelists[page]._getpanel(index).getObject();
		return row == null ? "" : ((TextView[]) row.getTag())[line].getText().toString();
	}

	@Test
	public void wifiChipVendorFromMacdbServerOrUnknown() throws Exception {
		start();
		showPage(4);
		assertEquals("WiFi Chip:", row(4, 10, 0));
		// in macdb.dat: shown without a request (the server knows no vendor for it)
		main._wifivendorfromtotal("00:10:18:AB:CD:EF");
		waitFor(() -> row(4, 10, 1).equals("Broadcom"));
		Thread.sleep(300);
		idle(500);
		assertEquals("Broadcom", row(4, 10, 1));
		// not in macdb.dat: job OL1 answers
		main._wifivendorfromtotal("84:25:19:AB:CD:EF");
		waitFor(() -> row(4, 10, 1).equals("Samsung Electronics"));
		// OL1 has no vendor: job OL2 answers
		main._wifivendorfromtotal("C8:41:8A:AB:CD:EF");
		waitFor(() -> row(4, 10, 1).equals("Samsung Electronics.,LTD"));
		// neither knows it: the code's unknown text, kept for the next start
		main._wifivendorfromtotal("02:00:00:AB:CD:EF");
		waitFor(() -> row(4, 10, 1).equals("<Unknown>"));
		assertEquals("<Unknown>", statemanager._getsetting(null, main._wifi_vendor_key));
	}

	/** The Firmware tab's "otacheck" job against the FOTA version list of the phone's model and CSC. */
	@Test
	public void latestFirmwareYesNewestBuildOrNA() throws Exception {
		String[][] phones = {{}, {"ro.build.PDA=G973FXXSGHWA3"}, {"ro.product.model=SM-A515F"}};
		String[] shown = {"Yes", "G973FXXSGHWC2/G973FOXM9HWJ1/G973FXXSGHWC2", "N/A"};
		try {
			for (int i = 0; i < phones.length; i++) {
				InfoTabsTest.phone(phones[i]);
				start();
				showPage(2);
				assertEquals("Latest Firmware:", row(2, 4, 0));
				String want = shown[i];
				waitFor(() -> row(2, 4, 1).equals(want));
			}
			// a model checked in the Firmware Browser is not the phone's: the tab checks the phone's own
			InfoTabsTest.phone();
			start();
			afirmware browser = Robolectric.buildActivity(afirmware.class).setup().get();
			browser._txtmodel.setText("SM-A515F");
			((View) browser._btncheck.getObject()).performClick();
			browser.finish();
			showPage(2);
			waitFor(() -> row(2, 4, 1).equals("Yes"));
		} finally {
			System.clearProperty("getprop.file");
		}
	}

	@Test
	public void otaListParserAndDeviceMatch() throws Exception {
		start();
		String xml = "<versioninfo><firmware><version><latest o=\"12\">A2/C2/M2</latest><upgrade>"
				+ "<value rcount=\"1\">A1/C1/M1</value><value rcount=\"1\">A0/C0/</value></upgrade></version></firmware></versioninfo>";
		anywheresoftware.b4a.objects.collections.List l = mcode._parseotalist(null, xml);
		assertEquals(3, l.getSize());
		mcode._ota_upgrade first = (mcode._ota_upgrade) l.Get(0);
		assertEquals(0, first.Order);
		assertEquals("A2/C2/M2", first.AP_CSC_CP);
		assertEquals(2, ((mcode._ota_upgrade) l.Get(2)).Order);
		assertTrue(mcode._matchesdevice(null, l, "A2", "C2", "M2"));
		assertFalse(mcode._matchesdevice(null, l, "A1", "C1", "M1"));
		assertFalse(mcode._matchesdevice(null, l, "A2", "C2", "M9"));
		// Wi-Fi only models: no CP in the list
		assertTrue(mcode._matchesdevice(null, mcode._parseotalist(null, "<latest>A2/C2/</latest>"), "A2", "C2", ""));
		// no <latest>: an uninitialized list, never a match
		anywheresoftware.b4a.objects.collections.List none = mcode._parseotalist(null, "<Error><Code>AccessDenied</Code></Error>");
		assertFalse(none.IsInitialized());
		assertFalse(mcode._matchesdevice(null, none, "A2", "C2", "M2"));
	}

	@Test
	public void errorTexts() throws Exception {
		start();
		assertEquals("Connection timed out", main.translateErrorMessage("java.net.SocketTimeoutException: connect timed out"));
		assertEquals("No network connection", main.translateErrorMessage("java.net.UnknownHostException: fota-cloud-dn.ospserver.net"));
		assertEquals("Not Found", main.translateErrorMessage("404 Not Found"));
		assertEquals("N/A", main.translateErrorMessage("<Error><Code>AccessDenied</Code><Message>Access Denied</Message></Error>"));
		assertEquals("Connection timed out.", mcode._errortext(null, "java.net.SocketTimeoutException: Read timed out"));
		assertEquals("No network connection.", mcode._errortext(null, "java.net.SocketException: Connection reset"));
		assertEquals("Not Found", mcode._errortext(null, "404 Not Found"));
		assertEquals("500 Internal Server Error", mcode._errortext(null, "500 Internal Server Error"));
	}
}
