package org.fennofen.phoneinfo.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import com.sun.net.httpserver.HttpServer;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import webhost.WebHost;

/** The S/N and IMEI Analyzer screen, opened from main's drawer with the serial of the sample phone (R58M41ABCDE). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class AnalyzerTest {
	static final String FULL_14 = "• Type Allocation Code: 356938\n• Reporting Body Identifier: 35\n• Mobile Equipment Type: 6938\n"
			+ "• Final Assembly Code: 03\n• Serial Number: 564380\n";

	/**
	 * Settings stay in memory between tests of a class (each test has a new files folder): begin
	 * each empty, so no "Fetch" = "1" is left over, nor the serial main saves under the hidden key ""
	 * that main reads back as the language at its next start.
	 */
	@Before
	public void emptySettings() throws Exception {
		java.lang.reflect.Field f = statemanager.class.getDeclaredField("settings");
		f.setAccessible(true);
		f.set(null, null);
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	/** Main screen, drawer row "S/N and IMEI Analyzer", then the screen main starts. */
	static aanalyze open() {
		main m = Robolectric.buildActivity(main.class).create().start().resume().visible().get();
		idle();
		ListView drawer = (ListView) main.mostCurrent._listview.getObject();
		drawer.performItemClick(null, 6, 6);
		idle();
		aanalyze a = Robolectric.buildActivity(aanalyze.class, shadowOf(m).getNextStartedActivity()).create().start().resume().visible().get();
		idle();
		return a;
	}

	static void click(Object view) {
		((View) view).performClick();
		idle();
	}

	/** Types serial and IMEI, taps Analyze and returns the list's rows as shown (title, then text). */
	static String analyze(aanalyze a, String sn, String imei) {
		((EditText) a._txtsn.getObject()).setText(sn);
		((EditText) a._txtimei.getObject()).setText(imei);
		click(a._btnanalyze.getObject());
		return shown((View) a._custlst._getlistview().getObject());
	}

	static String shown(View v) {
		if (v.getVisibility() != View.VISIBLE) return "";
		if (v instanceof TextView) return ((TextView) v).getText() + "|";
		String s = "";
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s += shown(((ViewGroup) v).getChildAt(i));
		return s;
	}

	@Test
	public void mySerialFillsSavedSerialAndMyImeiSaysNotOnAndroid10() {
		aanalyze a = open();
		assertEquals("S/N and IMEI Analyzer", ((androidx.appcompat.widget.Toolbar) a._toolbar.getObject()).getTitle().toString());
		click(a._btnmysn.getObject());
		assertEquals("R58M41ABCDE", a._txtsn.getText());
		click(a._btnmyid.getObject());
		assertEquals("N/A (on Android 10+)", ShadowToast.getTextOfLatestToast());
		assertEquals("", a._txtimei.getText());
	}

	@Test
	public void analyzeDecodesSerialAndChecksImei() {
		aanalyze a = open();
		String sn = "S/N Analyzer:|• Country of Origin: Vietnam\n• Manufacturing Date: April 2019|";
		assertEquals(sn + "IMEI Analyzer:|Full IMEI: 356938035643809\n\n" + FULL_14 + "• Check Digit: (missing)\n• Luhn Check Digit: 9|",
				analyze(a, "R58M41ABCDE", "35693803564380"));
		assertEquals(sn + "IMEI Analyzer:|The Check Digit is correct.\nThe IMEI looks valid.\n\n" + FULL_14 + "• Check Digit: 9\n• Luhn Check Digit: 9|",
				analyze(a, "R58M41ABCDE", "356938035643809"));
		assertEquals("IMEI Analyzer:|Invalid IMEI number.\nThe Check Digit is not correct.\n\n" + FULL_14 + "• Check Digit: 1\n• Luhn Check Digit: 9|",
				analyze(a, "", "356938035643801"));
		assertEquals(sn + "IMEI Analyzer:|Invalid IMEI number.\n\nThe IMEI should be 14 or 15 digits in length.|",
				analyze(a, "R58M41ABCDE", "3569380356438"));
	}

	/** Analyze with Fetch on: the list once the job has answered (it runs on another thread). */
	static String fetch(aanalyze a, String imei) throws Exception {
		String s = analyze(a, "", imei);
		for (int i = 0; i < 200 && s.contains("Retrieving..."); i++) {
			Thread.sleep(20);
			idle();
			s = shown((View) a._custlst._getlistview().getObject());
		}
		return s;
	}

	@Test
	public void fetchReadsBrandAndModelFromImeiInfo() throws Exception {
		HttpServer server = WebHost.start("stubs/webhost/data");
		try {
			aanalyze a = open();
			click(a._chkfetch.getObject());
			assertEquals("1", statemanager._getsetting(null, "Fetch"));
			assertTrue(fetch(a, "35226710123456").endsWith("Luhn Check Digit: 4\n\nData from www.imei.info:\n• Brand: Samsung\n• Model: Galaxy S10 (SM-G973F)|"));
			// a page without the phone's data, then no server at the address
			assertTrue(fetch(a, "35693803564380").endsWith("Data from www.imei.info:\n• Brand: N/A\n• Model: N/A|"));
			server.stop(0);
			assertTrue(fetch(a, "35693803564380").endsWith("Data from www.imei.info:\nError: java.net.ConnectException: Connection refused|"));
		} finally {
			WebHost.stop(server);
		}
	}

	@Test
	public void clearEmptiesFieldsAndList() {
		aanalyze a = open();
		analyze(a, "R58M41ABCDE", "35693803564380");
		assertEquals(2, a._custlst._getcount());
		click(a._btnclear.getObject());
		assertEquals("", a._txtsn.getText() + a._txtimei.getText());
		assertEquals(0, a._custlst._getcount());
	}

	@Test
	public void serialRules() throws Exception {
		open();
		String help = "Invalid serial number.\n\nSamsung S/N is located on the back of the phone, behind the battery.\n\nIf the number contains a 0, enter the numeral 0.";
		// 10 or 11 characters, first R or C, 4th the year, 5th the month 1-9/A-C; plant from the 2nd and 3rd
		assertEquals("• Country of Origin: South Korea\n• Manufacturing Date: December 2013", aanalyze._analyzeserial("RF8DC12345"));
		assertEquals("• Country of Origin: India\n• Manufacturing Date: January 2021", aanalyze._analyzeserial("CZ8R1ABCDE"));
		assertEquals("• Country of Origin: Unknown\n• Manufacturing Date: October 2012", aanalyze._analyzeserial("RS9CAGASE8Z"));
		for (String bad : new String[] {"R58M41ABC", "R58M41ABCDEF", "X58M41ABCDE", "R58O41ABCDE", "R58M01ABCDE", "R58MD1ABCDE", ""})
			assertEquals(bad, help, aanalyze._analyzeserial(bad));
	}

	@Test
	public void luhnRules() throws Exception {
		assertEquals("8", aanalyze._luhncheckdigit("49015420323751"));
		assertEquals("8", aanalyze._luhncheckdigit("490154203237510")); // the 15th digit is not counted
		assertEquals("7", aanalyze._luhncheckdigit("12345678901234"));
		assertEquals("0", aanalyze._luhncheckdigit("35209900176144")); // a sum ending in 0 gives 0, not 10
		for (String bad : new String[] {"4901542032375", "4901542032375181", "4901542032375a", ""})
			assertEquals(bad, "", aanalyze._luhncheckdigit(bad));
	}
}
