package org.fennofen.phoneinfo.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Other Tools screen (aother): its four buttons and the shell runner. This machine has no am, so the
 * buttons' shell commands take the code's own failure paths; the root path runs Debian's su as root.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class OtherToolsTest {

	/** Leaves no CSC list behind (the sandbox keeps static state). */
	@After
	public void forget() {
		main._avail_csc_list = "";
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
	}

	/** The app starts at main; the drawer's Other Tools then opens aother over it. */
	static aother open() {
		Robolectric.buildActivity(main.class).create().start().resume().visible();
		idle();
		aother a = Robolectric.buildActivity(aother.class).create().start().resume().visible().get();
		idle();
		return a;
	}

	static void click(Object button, boolean longClick) {
		if (longClick) ((View) button).performLongClick();
		else ((View) button).performClick();
		idle();
	}

	/** The last SECRET_CODE broadcast as "data package". */
	static String lastSecretCode() {
		List<Intent> l = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		Intent i = l.get(l.size() - 1);
		assertEquals("android.provider.Telephony.SECRET_CODE", i.getAction());
		return i.getDataString() + " " + i.getPackage();
	}

	@Test
	public void cscChangerWarnsAndRunsSelector() {
		open();
		main._avail_csc_list = "KOO, SKC; single/XAA";
		click(aother.mostCurrent.btnChanger.getObject(), false);
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("CSC Changer", shadowOf(d).getTitle().toString());
		String msg = shadowOf(d).getMessage().toString();
		assertTrue(msg, msg.startsWith("Available CSC codes (3):\nKOO, SKC, single/XAA.\n\nWARNING: Changing the CSC will Factory Reset"));
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		// am is missing here: its error text is the message, and no secret code is sent
		assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("CSC Changer: Cannot run program \"am\""));
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().isEmpty());
	}

	@Test
	public void cscVerifierReportsAndOpensSecretCode() {
		open();
		click(aother.mostCurrent.btnCscVerify.getObject(), false);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("CSC Verifier: Cannot run program \"am\""));
		assertEquals("android_secret_code://9920 com.samsung.sec.android.application.csc", lastSecretCode());
	}

	@Test
	public void serviceModeRootOpensSavedCodeAndLongClickChoosesIt() {
		open();
		Object b = aother.mostCurrent.btnServiceModeRoot.getObject();
		click(b, false);
		assertEquals("android_secret_code://27663368378 com.sec.android.RilServiceModeApp", lastSecretCode());
		click(b, true);
		ShadowAlertDialog list = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("*#197328640#", list.getItems()[1].toString());
		list.clickOnItem(1);
		idle();
		assertEquals("android_secret_code://197328640 com.sec.android.RilServiceModeApp", lastSecretCode());
		assertEquals("197328640", statemanager.getValueOrDefault(null, "ServiceModeCode", ""));
		click(b, false);
		assertEquals(3, shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().size());
		assertEquals("android_secret_code://197328640 com.sec.android.RilServiceModeApp", lastSecretCode());
	}

	@Test
	public void serviceModeNoRootShowsInstructions() {
		open();
		click(aother.mostCurrent.btnServiceModeNoRoot.getObject(), false);
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("ServiceMode", shadowOf(d).getTitle().toString());
		assertTrue(shadowOf(d).getMessage().toString().contains("- Enter *#0011# (no need to tap the Call button).\n"));
		assertTrue(shadowOf(d).getMessage().toString().contains("- Enter Q0 (or Q0000), then tap OK."));
	}

	/** A script that writes text to standard error, run as "sh script". */
	static String err(String text) throws Exception {
		File f = File.createTempFile("err", ".sh");
		Files.write(f.toPath(), ("echo '" + text + "' >&2\n").getBytes("UTF-8"));
		return "sh " + f.getPath();
	}

	@Test
	public void runShellCommandMapsResults() throws Exception {
		open();
		assertEquals("OK", aother._runshellcommand("true", false));
		assertEquals("PD", aother._runshellcommand(err("java.lang.SecurityException: Permission Denial: starting Intent"), false));
		assertEquals("NE", aother._runshellcommand(err("Error: Activity class {a/a.B} does not exist."), false));
		assertEquals("Error type 3\n", aother._runshellcommand(err("Error type 3"), false));
		// as root the command goes to su (Debian's su here) through the cache files "run" and "cmd"
		String cmd = err("Permission Denial");
		assertEquals("PD", aother._runshellcommand(cmd, true));
		File cache = RuntimeEnvironment.getApplication().getCacheDir();
		assertEquals(cmd + "\nexit", new String(Files.readAllBytes(new File(cache, "cmd").toPath()), "UTF-8"));
		assertEquals("su < " + new File(cache, "cmd"), new String(Files.readAllBytes(new File(cache, "run").toPath()), "UTF-8"));
	}
}
