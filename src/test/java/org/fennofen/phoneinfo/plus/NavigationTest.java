/*
 * Exercises input on the main screen under Robolectric: the drawer toggle, drawer rows, the popup
 * page picker, toolbar menu items, hardware keys, taps on tagged rows and runtime permission
 * prompts. start builds the activity and clears launches recorded during start-up. Each test then
 * acts through views or shadows and checks the next started Intent, the drawer state, the dialog
 * or toast shown, or a row's text. idle advances the looper in 16 ms frames and calls the drawer's
 * computeScroll after each one, so open and close animations finish. Rows are located by tag
 * through find, not by fixed index.
 */
package org.fennofen.phoneinfo.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Build;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Drawer, popup page jump, toolbar menu, keys, row clicks and permission prompts of the main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class NavigationTest {
	static final String CAMERA = "android.permission.CAMERA", PHONE = "android.permission.READ_PHONE_STATE";
	main act;

	void start() {
		act = Robolectric.buildActivity(main.class).create().start().resume().visible().get();
		idle(2000);
		// Clearing start-up launches means next() returns only activities started by the test's
		// own actions.
		shadowOf(app()).clearNextStartedActivities();
	}

	/** Runs the main looper, drawing the drawer's frames (Robolectric draws none). */
	static void idle(long ms) {
		for (long t = 0; t < ms; t += 16) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
			// mostCurrent is null before any activity exists, so the frame step is skipped then.
			if (main.mostCurrent != null) main.mostCurrent._navdrawer.getObject().computeScroll();
		}
	}

	static android.app.Application app() {
		return RuntimeEnvironment.getApplication();
	}

	static Intent next() {
		return shadowOf(app()).getNextStartedActivity();
	}

	static String target(Intent i) {
		// Explicit intents are named by their short class name and implicit ones by their action,
		// so tests can match either with endsWith.
		return i.getComponent() == null ? i.getAction() : i.getComponent().getShortClassName();
	}

	static boolean drawerOpen() {
		return main.mostCurrent._navdrawer.IsDrawerOpen();
	}

	static void clickDrawer(int row) {
		main.mostCurrent._navdrawer.OpenDrawer();
		// Half a second lets the drawer open before the click, and half a second more lets it
		// close and the launch happen.
		idle(500);
		shadowOf((ListView) main.mostCurrent._listview.getObject()).performItemClick(row);
		idle(500);
	}

	static Menu menu() {
		return ((Toolbar) main.mostCurrent._toolbar.getObject()).getMenu();
	}

	static void key(main act, int code) {
		// Calls onKeyDown directly rather than dispatching, so only the activity's own key
		// handling runs.
		act.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
		idle(500);
	}

	void goTo(int page) {
		main.mostCurrent._viewpager.GotoPage(page, false);
		idle(1500);
	}

	static int find(int page, String tag) {
		customlistview l = main.mostCurrent._pagelists[page];
		for (int i = 0; i < l._getcount(); i++)
			if (tag.equals(l._getitem(i))) return i;
		// A missing tag fails the test with its name rather than returning an index.
		throw new AssertionError("no row " + tag);
	}

	/** Taps the row of the page on show whose tag is tag; returns its index. */
	static int clickTag(int page, String tag) {
		int i = find(page, tag);
		((View) main.mostCurrent._pagelists[page]._getpanel(i).getObject()).performClick();
		idle(1000);
		return i;
	}

	static String rowText(int page, int index) {
		View row = (View) main.mostCurrent._pagelists[page]._getpanel(index).getObject();
		// The row panel's tag array holds its TextViews, and index 1 is the value.
		return ((TextView[]) row.getTag())[1].getText().toString();
	}

	static String asked(main act) {
		// Only the first permission of the most recent request is returned.
		return shadowOf(act).getLastRequestedPermission().requestedPermissions[0];
	}

	static AlertDialog dialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	static String message(AlertDialog d) {
		return shadowOf(d).getMessage().toString();
	}

	@Test
	public void navigationIconAndMenuKeyToggleTheDrawer() {
		start();
		Toolbar tb = (Toolbar) main.mostCurrent._toolbar.getObject();
		View nav = null;
		// The navigation button is taken as the toolbar's last ImageButton child.
		for (int i = 0; i < tb.getChildCount(); i++)
			if (tb.getChildAt(i) instanceof ImageButton) nav = tb.getChildAt(i);
		nav.performClick();
		idle(1000);
		assertTrue(drawerOpen());
		nav.performClick();
		idle(1000);
		assertFalse(drawerOpen());
		// The menu key opens the closed drawer too.
		key(act, KeyEvent.KEYCODE_MENU);
		assertTrue(drawerOpen());
	}

	@Test
	public void drawerItemsReachTheirScreens() {
		start();
		// Expected endings indexed by drawer row. Only rows 1, 4, 5, 6, 7 and 9 are looped over,
		// and row 9 is expected to be a view intent.
		String[] expect = {"", "acode", "", "", "afirmware", "alookup", "aanalyze", "aother", "", Intent.ACTION_VIEW};
		for (int row : new int[] {1, 4, 5, 6, 7, 9}) {
			clickDrawer(row);
			assertTrue(target(next()).endsWith(expect[row]));
			assertFalse(drawerOpen());
		}
		// Opening those screens also stored the sample phone's model, sales code and serial in
		// their static fields.
		assertEquals("SM-G973F", afirmware.savedModel);
		assertEquals("XEU", afirmware.savedSalesCode);
		assertEquals("R58M41ABCDE", aanalyze._savedserial);
		assertEquals("R58M41ABCDE", aother._saveddeviceid);
		// Information only closes the drawer; Refurbishment Check runs the check in place
		clickDrawer(0);
		assertNull(next());
		assertFalse(drawerOpen());
		clickDrawer(2);
		// Refurbishment Check is expected to show a progress dialog instead of starting an
		// activity.
		assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ProgressDialog));
	}

	@Test
	public void dividerRowResetsSelectionAndKeepsDrawerOpen() {
		start();
		clickDrawer(3);
		// Row 3 is a divider: selection resets to 0, the drawer stays open and nothing launches.
		assertEquals(0, main.mostCurrent._listview.GetSelection());
		assertTrue(drawerOpen());
		assertNull(next());
	}

	@Test
	public void popupJumpsToPageAndDisablesCurrent() {
		start();
		main.mostCurrent._flatbutton.getObject().performClick();
		idle(500);
		// On page 0, popup item 1 is disabled, so item ids are page numbers plus one; choosing
		// item 3 lands on page 2.
		assertFalse(main.mostCurrent._popupmenu.GetMenu().getObject().findItem(1).isEnabled());
		assertTrue(main.mostCurrent._popupmenu.GetMenu().getObject().findItem(3).isEnabled());
		main.mostCurrent._popupmenu.GetMenu().getObject().performIdentifierAction(3, 0);
		idle(1500);
		assertEquals(2, main.mostCurrent._viewpager.getCurrentPage());
	}

	@Test
	public void toolbarMenuItemsReachTheirTargets() {
		start();
		Menu m = menu();
		// Toolbar items have ids 4 to 8.
		for (int id = 4; id <= 8; id++) assertNotNull("item " + id, m.findItem(id));
		m.performIdentifierAction(4, 0);
		idle(500);
		assertEquals(Intent.ACTION_VIEW, next().getAction());
		m.performIdentifierAction(6, 0);
		idle(500);
		Intent settings = next();
		assertTrue(target(settings).endsWith("asettings"));
		// the serial read at the start has a key of its own: Settings opens with its controls
		asettings s = Robolectric.buildActivity(asettings.class, settings).setup().get();
		assertEquals(11, ((android.widget.Spinner) s._spnfloat.getObject()).getSelectedItemPosition());
		s.finish();
		m.performIdentifierAction(8, 0);
		idle(500);
		assertTrue(target(next()).endsWith("atips"));
		m.performIdentifierAction(7, 0);
		idle(500);
		AlertDialog about = dialog();
		assertTrue(message(about), message(about).contains("Version: "));
		// The About dialog's negative button is expected to start a view intent.
		about.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle(500);
		assertEquals(Intent.ACTION_VIEW, next().getAction());
	}

	@Test
	public void exportWritesTheDeviceReport() throws Exception {
		start();
		menu().performIdentifierAction(5, 0);
		idle(500);
		assertEquals("android.permission.WRITE_EXTERNAL_STORAGE", asked(act));
		// The storage permission is denied with -1, yet the report is still written to the app's
		// files directory, and the toast names its path.
		act.onRequestPermissionsResult(1, new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"}, new int[] {-1});
		idle(3000);
		java.io.File f = new java.io.File(act.getFilesDir(), "phoneinfo.txt");
		String text = new String(java.nio.file.Files.readAllBytes(f.toPath()), "UTF-8");
		assertTrue(text, text.contains("Samsung Serial Number: R58M41ABCDE"));
		assertTrue(ShadowToast.getTextOfLatestToast().contains(f.getPath()));
	}

	@Test
	public void backClosesDrawerThenWarnsThenLeaves() {
		start();
		main.mostCurrent._navdrawer.OpenDrawer();
		idle(500);
		key(act, KeyEvent.KEYCODE_BACK);
		assertFalse(drawerOpen());
		// The first Back only closes the drawer, so the exit-window timer stays off.
		assertFalse(main._backpresstimer.getEnabled());
		key(act, KeyEvent.KEYCODE_BACK);
		assertEquals("Press Back again to exit", ShadowToast.getTextOfLatestToast());
		assertFalse(act.isFinishing());
		// TM1 ends the window for a second press
		idle(2500);
		assertFalse(main._backpresstimer.getEnabled());
		// After the window ends, one Back only warns again, and a second one within the new window
		// finishes the activity.
		key(act, KeyEvent.KEYCODE_BACK);
		assertFalse(act.isFinishing());
		key(act, KeyEvent.KEYCODE_BACK);
		assertTrue(act.isFinishing());
	}

	@Test
	public void rowTapsByTag() {
		start();
		// The property lines are changed in place after start, so only pages built afterwards see
		// test-keys.
		for (int i = 0; i < main._propertylines.length; i++)
			if (main._propertylines[i].startsWith("[ro.build.tags]")) main._propertylines[i] = "[ro.build.tags]: [test-keys]";
		goTo(3);
		clickTag(3, "#ROOT_INFO");
		assertTrue(message(dialog()).contains("ro.build.tags = test-keys"));
		goTo(4);
		clickTag(4, "#SEN_INFO");
		assertTrue(target(next()).endsWith("asensors"));
		// the web lookups go to a closed local port
		String was = System.setProperty(httputils2service.WEBHOST_PROPERTY, "127.0.0.1:1");
		clickTag(4, "#WIFI_INFO");
		assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
		goTo(2);
		clickTag(2, "#OTA_INFO");
		// Waits up to 50 × 100 ms for the lookup's toast; String.valueOf turns a missing toast
		// into "null" instead of throwing.
		for (int i = 0; i < 50 && !String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Firmware Update History: "); i++) idle(100);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Firmware Update History: "));
		// Puts back the earlier value, or removes the property if there was none.
		if (was == null) System.clearProperty(httputils2service.WEBHOST_PROPERTY);
		else System.setProperty(httputils2service.WEBHOST_PROPERTY, was);
	}

	@Test
	public void serialRowTapAsksForTheSerial() {
		start();
		// a serial the app cannot read and has not kept
		for (int i = 0; i < main._propertylines.length; i++)
			if (main._propertylines[i].startsWith("[ril.serialnumber]")) main._propertylines[i] = "";
		// The kept serial is cleared as well, so nothing can fill the row.
		statemanager.setValue(main.mostCurrent.activityBA, main._ksam_sn, "");
		goTo(5);
		// Entering page 5 without any serial shows the manual entry dialog at once.
		AlertDialog d = dialog();
		assertTrue(message(d).contains("Enter Samsung serial number manually:"));
		d.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle(1000);
		int sn = clickTag(5, "#SAMSN_INFO");
		// After cancelling, the row stays empty, and tapping it opens the entry dialog again.
		assertEquals("", rowText(5, sn));
		d = dialog();
		((android.widget.EditText) shadowOf(d).getView()).setText("r58m41abcde");
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(1000);
		assertEquals("R58M41ABCDE", rowText(5, sn));
	}

	@Test
	public void phoneStatePromptOnPage5OnceGrantRefillsImei() {
		// Below Android 10 the IMEIs are readable, unlike the N/A row in personalTab. The finally
		// block sets 35 back.
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
		try {
			TelephonyManager tm = (TelephonyManager) app().getSystemService("phone");
			// Two slots with distinct IMEIs, expected in rows 1 and 2 after the grant.
			shadowOf(tm).setDeviceId(0, "356789012345678");
			shadowOf(tm).setDeviceId(1, "356789012345686");
			start();
			goTo(5);
			Object asked = shadowOf(act).getLastRequestedPermission();
			assertEquals(PHONE, asked(act));
			// Before the grant, row 1 reads N/A.
			assertEquals("N/A", rowText(5, 1));
			shadowOf(app()).grantPermissions(PHONE);
			act.onRequestPermissionsResult(1, new String[] {PHONE}, new int[] {0});
			idle(1000);
			assertEquals("356789012345678", rowText(5, 1));
			assertEquals("356789012345686", rowText(5, 2));
			goTo(6);
			goTo(5);
			// The same request object after leaving and returning means no second prompt was made.
			assertSame(asked, shadowOf(act).getLastRequestedPermission());
		} finally {
			ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
		}
	}

	@Test
	public void cameraPromptOnPage4GrantedRefillsRow() {
		// A back camera is registered so the camera row has a camera to describe once permission
		// is granted.
		Camera.CameraInfo ci = new Camera.CameraInfo();
		ci.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
		ShadowCamera.addCameraInfo(0, ci);
		start();
		goTo(4);
		Object asked = shadowOf(act).getLastRequestedPermission();
		assertEquals(CAMERA, asked(act));
		shadowOf(app()).grantPermissions(CAMERA);
		act.onRequestPermissionsResult(1, new String[] {CAMERA}, new int[] {0});
		idle(1000);
		int cam = find(4, "#CAM_INFO");
		assertTrue(rowText(4, cam), rowText(4, cam).contains("MP"));
		// asked once only
		goTo(3);
		goTo(4);
		assertSame(asked, shadowOf(act).getLastRequestedPermission());
	}

	@Test
	public void cameraDeniedShowsRationaleAndRowTapAsksAgain() {
		start();
		// With rationale enabled, a denial is expected to bring up the explanation dialog.
		shadowOf(app().getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, true);
		goTo(4);
		act.onRequestPermissionsResult(1, new String[] {CAMERA}, new int[] {-1});
		idle(1000);
		AlertDialog d = dialog();
		assertTrue(message(d), message(d).startsWith("The CAMERA permission is required"));
		d.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle(500);
		clickTag(4, "#CAM_INFO");
		d = dialog();
		assertTrue(d.isShowing());
		// Tapping the row shows the rationale again, and its positive button asks for the camera
		// permission once more.
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(500);
		assertEquals(CAMERA, asked(act));
	}
}
