/*
 * Drives the drawer's Refurbishment Check through main and reads back the verdict box. Each test
 * starts the app through InfoTabsTest.start, passing property overrides written as "key=value",
 * then taps drawer row 2 and waits. It then joins the text of every visible TextView in the latest
 * dialog into one newline-separated string and checks that string. The serial prompt is answered
 * by finding the dialog's EditText, typing into it and pressing one of its buttons. The sandbox
 * keeps static state between tests, so an @After hook clears the getprop.file system property.
 */
package org.fennofen.phoneinfo.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The Samsung serial number prompt and the drawer's Refurbishment Check with its verdicts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class RefurbCheckTest {

	/**
	 * Runs after each test so that no test inherits a getprop.file system property left set by
	 * another.
	 */
	@After
	public void samplePhone() {
		System.clearProperty("getprop.file");
	}

	/** Taps "Refurbishment Check" in the drawer and returns the text of the message box it ends with. */
	private static String refurbCheck() {
		ListView drawer = (ListView) main.mostCurrent._listview.getObject();
		// performItemClick needs a row view, so the adapter builds one for position 2 with no
		// recycled view, and both position and id are passed as 2.
		drawer.performItemClick(drawer.getAdapter().getView(2, null, drawer), 2, 2);
		// Lets the main looper run so the check finishes and its dialog exists before the text is
		// read.
		InfoTabsTest.idle(3);
		Dialog d = ShadowDialog.getLatestDialog();
		// The check must end with a dialog still on show, so a dialog that was already dismissed
		// fails here instead of having its old text read.
		assertTrue(d.isShowing());
		return texts(d.getWindow().getDecorView(), new StringBuilder()).toString();
	}

	/**
	 * Depth-first walk in child order: a visible TextView adds its text and a newline, and a
	 * group's children are always visited. A hidden group's own visibility is not checked, only
	 * each TextView's. Title then message gives "Refurbishment Check\nCongratulations!...", the
	 * prefix asserted in agreeingPhoneIsOriginal.
	 */
	private static StringBuilder texts(View v, StringBuilder out) {
		if (v instanceof TextView && v.getVisibility() == View.VISIBLE) out.append(((TextView) v).getText()).append('\n');
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
		return out;
	}

	/**
	 * Returns the first EditText found depth-first, or null when the tree holds none.
	 */
	private static EditText edit(View v) {
		if (v instanceof EditText) return (EditText) v;
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
			if (edit(((ViewGroup) v).getChildAt(i)) != null) return edit(((ViewGroup) v).getChildAt(i));
		return null;
	}

	/** Types text into the serial prompt on show and presses its button. */
	private static void answerPrompt(String text, int button) {
		// Cast to AlertDialog because the prompt's buttons are reached through getButton.
		AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(d.isShowing());
		// Guards that the dialog on show is the serial prompt and not a verdict box, so the text
		// is not typed into the wrong dialog.
		assertTrue(texts(d.getWindow().getDecorView(), new StringBuilder()).toString().contains("Enter Samsung S/N"));
		edit(d.getWindow().getDecorView()).setText(text);
		// button is one of the DialogInterface.BUTTON_* constants.
		d.getButton(button).performClick();
		InfoTabsTest.idle(1);
	}

	@Test
	public void agreeingPhoneIsOriginal() throws Exception {
		// With no overrides the properties give an original verdict with no WARNING line, and the
		// message quotes the date 2019.05.02.
		InfoTabsTest.start();
		String msg = refurbCheck();
		assertTrue(msg, msg.startsWith("Refurbishment Check\nCongratulations!\n\nYour phone is ORIGINAL."));
		assertFalse(msg, msg.contains("WARNING"));
		assertTrue(msg, msg.contains("2019.05.02"));
	}

	@Test
	public void rfcalMonthAgainstSerial() throws Exception {
		// A calibration date of 2019.07.15 against the serial gives the refurbished verdict with a
		// WARNING line.
		InfoTabsTest.start("ril.rfcal_date=2019.07.15");
		String msg = refurbCheck();
		assertTrue(msg, msg.contains("It looks like your phone is a refurbished one."));
		assertTrue(msg, msg.contains("WARNING: Manufacturing Date does not match with the Serial Number."));

		// The undotted form 20190515 is read too, because a NOTE about the date appears instead of
		// no remark.
		InfoTabsTest.start("ril.rfcal_date=20190515"); // one month apart: a note only
		msg = refurbCheck();
		assertTrue(msg, msg.contains("Your phone is ORIGINAL."));
		assertTrue(msg, msg.contains("NOTE: Manufacturing Date does not match with the Serial Number."));
	}

	@Test
	public void productCodeWithoutSalesCode() throws Exception {
		// The product code override alone gives the modified-firmware verdict, and the word
		// ORIGINAL is absent.
		InfoTabsTest.start("ril.product_code=SM-G973FZKDXEF");
		String msg = refurbCheck();
		assertTrue(msg, msg.contains("It looks like the firmware has been modified."));
		assertTrue(msg, msg.contains("WARNING: Invalid Product Code."));
		assertFalse(msg, msg.contains("ORIGINAL"));

		// A tripped warranty bit adds only a NOTE, while an empty hardware revision adds a WARNING
		// and leads to the refurbished verdict.
		InfoTabsTest.start("ro.boot.warranty_bit=1", "ro.warranty_bit=1", "ril.hw_ver=");
		msg = refurbCheck();
		assertTrue(msg, msg.contains("NOTE: The Knox Warranty Void status has been tripped."));
		assertTrue(msg, msg.contains("WARNING: Your phone does not have Hardware Revision information."));
		assertTrue(msg, msg.contains("It looks like your phone is a refurbished one."));
	}

	@Test
	public void note3ModelChecks() throws Exception {
		InfoTabsTest.start("ro.product.model=SM-N9005", "ro.product.name=hltexx", "ro.product.device=hlte", "ro.hardware=qcom",
				"ro.boot.hardware=qcom", "ril.product_code=SM-N9005ZKEXEU");
		String msg = refurbCheck();
		assertTrue(msg, msg.contains("It looks like your phone is NOT a genuine one."));
		assertTrue(msg, msg.contains("WARNING: Invalid Modem Board information.")); // SHANNON5000 is no Note 3 modem
		// Once the modem board fails, none of the hardware, product name or product code lines
		// appear in the message.
		assertFalse(msg, msg.contains("Hardware information") || msg.contains("Product Name") || msg.contains("Product Code"));
	}

	@Test
	public void otherMakerGetsSamsungOnly() throws Exception {
		InfoTabsTest.start("ro.product.manufacturer=Google", "ro.product.model=Pixel 7");
		String msg = refurbCheck();
		// For any maker other than the expected one, the message names the phone as maker plus
		// model and ends the check there.
		assertTrue(msg, msg.contains("Sorry, this function is applicable for Samsung phone only.\n\nYour phone: Google Pixel 7"));
	}

	@Test
	public void serialPrompt() throws Exception {
		InfoTabsTest.start();
		// The first start only provides main.mostCurrent, whose activityBA is used to wipe the
		// serial kept under main._ksam_sn.
		statemanager.setValue(main.mostCurrent.activityBA, main._ksam_sn, ""); // no serial kept from earlier runs
		// no serial in the properties: the GENERAL tab asks for it as the app starts
		InfoTabsTest.start("ril.serialnumber=");
		// "x1234567" is rejected with a toast.
		answerPrompt("x1234567", DialogInterface.BUTTON_POSITIVE);
		assertEquals("Invalid Samsung serial number. Please check again.", ShadowToast.getTextOfLatestToast());

		// the PERSONAL tab asks again: "Status..." opens the system status screen
		((androidx.viewpager.widget.ViewPager) main.mostCurrent._viewpager.getObject()).setCurrentItem(5, false);
		InfoTabsTest.idle(1);
		// The neutral button ignores the empty text and starts the system status activity.
		answerPrompt("", DialogInterface.BUTTON_NEUTRAL);
		assertEquals("com.android.settings.Settings$StatusActivity",
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

		// the check asks too: lower case and O are mended, a short serial gets "00"
		String msg;
		ListView drawer = (ListView) main.mostCurrent._listview.getObject();
		// The tap is written out here instead of calling refurbCheck, because the serial prompt
		// has to be answered before the verdict box appears.
		drawer.performItemClick(drawer.getAdapter().getView(2, null, drawer), 2, 2);
		InfoTabsTest.idle(3);
		answerPrompt("r58m4oab", DialogInterface.BUTTON_POSITIVE);
		// Worked example: "r58m4oab" is upper-cased to "R58M4OAB", its O becomes 0 to give
		// "R58M40AB", and since that is 8 characters "00" is added, which stores the 10-character
		// "R58M40AB00".
		assertEquals("R58M40AB00", statemanager._getsetting(main.mostCurrent.activityBA, main._ksam_sn));
		// Once the prompt closes, the latest dialog is the verdict box.
		msg = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new StringBuilder()).toString();
		assertTrue(msg, msg.contains("Your phone is ORIGINAL."));
	}
}
