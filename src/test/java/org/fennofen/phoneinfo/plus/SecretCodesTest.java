/*
 * Tests acode, which lists secret codes read from seccodes.dat in the app's files folder. open
 * writes that file, then starts main and acode in turn. Rows are read back through the TextView
 * array each row panel keeps as its tag, and the row icon comes from the panel's first child. pkg
 * installs a PackageInfo into the shadow package manager, which gives labels, icons and the
 * Rebuild List scan packages to work on. Menu actions go through the toolbar menu by item id, and
 * quick actions through the popup window that a tap on a row shows.
 */
package org.fennofen.phoneinfo.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Secret Codes screen (acode): the list from seccodes.dat or from a scan, its menu, quick actions and keys. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class SecretCodesTest {
	/**
	 * Holds the manifest and the built apk for the scan test, and is deleted after each test.
	 */
	@Rule public TemporaryFolder tmp = new TemporaryFolder();

	/** Three codes of two apps, as the scan writes them: key = value code|prefix|receiver|package|label. */
	static final String CODES = "com.android.settings/.TestingSettingsBroadcastReceiver/android_secret_code/4636="
			+ "4636|android_secret_code|.TestingSettingsBroadcastReceiver|com.android.settings|Settings\n"
			+ "com.sec.factory/.LcdTestReceiver/android_secret_code/0=0|android_secret_code|.LcdTestReceiver|com.sec.factory|Factory Test\n"
			+ "com.sec.factory/.SysDump/android_secret_code/9900=9900|android_secret_code|.SysDump|com.sec.factory|Factory Test\n";

	static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
	}

	/** The app starts at main; the drawer's Secret Codes then opens acode over it. */
	static acode open(String codes) throws Exception {
		// The file is written before acode is built, so the screen reads this list when it is
		// created.
		Files.write(new File(app().getFilesDir(), "seccodes.dat").toPath(), codes.getBytes("UTF-8"));
		Robolectric.buildActivity(main.class).create().start().resume().visible();
		idle();
		acode a = Robolectric.buildActivity(acode.class).create().start().resume().visible().get();
		idle();
		return a;
	}

	static Toolbar toolbar() {
		return (Toolbar) acode.mostCurrent._toolbar.getObject();
	}

	static TextView[] row(int i) {
		// The tag's array holds the code in [0] and, in [1], the label and receiver on two lines.
		return (TextView[]) ((View) acode.mostCurrent._codelistview._getpanel(i).getObject()).getTag();
	}

	static android.graphics.Bitmap icon(int i) {
		// Child 0 of a row panel is its ImageView, whose drawable is a BitmapDrawable.
		View v = ((ViewGroup) acode.mostCurrent._codelistview._getpanel(i).getObject()).getChildAt(0);
		return ((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView) v).getDrawable()).getBitmap();
	}

	/** Each row as "code / label and receiver" text. */
	static ArrayList<String> rows() {
		ArrayList<String> l = new ArrayList<>();
		for (int i = 0; i < acode.mostCurrent._codelistview._getcount(); i++)
			l.add(row(i)[0].getText() + " / " + row(i)[1].getText().toString().replace("\n", " "));
		return l;
	}

	static void menu(int id) {
		toolbar().getMenu().performIdentifierAction(id, 0);
		idle();
	}

	static PackageInfo pkg(String name, String label, int flags, String apk) {
		PackageInfo pi = new PackageInfo();
		pi.packageName = name;
		pi.applicationInfo = new ApplicationInfo();
		pi.applicationInfo.packageName = name;
		pi.applicationInfo.nonLocalizedLabel = label;
		pi.applicationInfo.flags = flags;
		// The same apk path serves as both source dirs, so the scan reads the given file whichever
		// field it uses.
		pi.applicationInfo.sourceDir = pi.applicationInfo.publicSourceDir = apk;
		// Until a package is installed, the package manager knows no label or icon for it.
		shadowOf(app().getPackageManager()).installPackage(pi);
		return pi;
	}

	@Test
	public void listShowsSavedCodesSortedBothWays() throws Exception {
		// Only the settings package is installed, so the factory rows fall back to the package
		// name, and only the 4636 row can get an app icon.
		pkg("com.android.settings", "Settings", ApplicationInfo.FLAG_SYSTEM, null);
		android.graphics.Bitmap icon = android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888);
		shadowOf(app().getPackageManager()).setApplicationIcon("com.android.settings", new android.graphics.drawable.BitmapDrawable(icon));
		open(CODES);
		// The title counts the rows: 3 for CODES.
		assertEquals("Secret Codes (3 codes)", toolbar().getTitle().toString());
		// sorted by code at start; the label comes from the package manager, else the package name
		assertEquals(Arrays.asList("0 / com.sec.factory .LcdTestReceiver", "4636 / Settings .TestingSettingsBroadcastReceiver",
				"9900 / com.sec.factory .SysDump"), rows());
		// the app's icon, else none.png
		assertTrue(icon(1).sameAs(icon));
		// Row 0 is code 0 from the uninstalled factory package, so it shows the bundled none.png.
		assertTrue(icon(0).sameAs(android.graphics.BitmapFactory.decodeStream(app().getAssets().open("none.png"))));
		ArrayList<String> items = new ArrayList<>();
		for (int i = 0; i < toolbar().getMenu().size(); i++) items.add(toolbar().getMenu().getItem(i).getTitle().toString());
		assertEquals(Arrays.asList("Create Shortcut...", "Sort by App", "Sort by Code", "Rebuild List"), items);

		// Item id 2 is Sort by App: the two factory rows come first and the settings row third.
		menu(2);
		ArrayList<String> byApp = rows();
		assertEquals("4636 / Settings .TestingSettingsBroadcastReceiver", byApp.get(2));
		assertTrue(byApp.get(0).contains("com.sec.factory") && byApp.get(1).contains("com.sec.factory"));
		// Item id 3 brings back code order: 0, 4636, 9900.
		menu(3);
		assertEquals("0 / com.sec.factory .LcdTestReceiver", rows().get(0));
		assertEquals("9900 / com.sec.factory .SysDump", rows().get(2));
	}

	/** Taps row index, then the quick action item at position (0 Launch 0, 1 Launch 1, 2 Launch 2, 3 Favorite). */
	static void quickAction(int index, int position) {
		((View) acode.mostCurrent._codelistview._getpanel(index).getObject()).performClick();
		idle();
		// The tap shows a popup whose content holds the action items as the first child group.
		ViewGroup bar = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		((ViewGroup) bar.getChildAt(0)).getChildAt(position).performClick();
		idle();
	}

	@Test
	public void quickActionsWorkOnTappedCode() throws Exception {
		// The added entry has an empty package and label, so it sorts second as 1234 and shows two
		// spaces where the label was.
		open(CODES + "bad=1234|android_secret_code|.NoPackage||No Package\n");
		assertEquals("1234 /  .NoPackage", rows().get(1));
		// Row 2 is 4636, and action 0 copies the code wrapped as *#*#4636#*#*.
		quickAction(2, 0);
		ClipboardManager cm = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("*#*#4636#*#*", cm.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals("Copied to clipboard: *#*#4636#*#*", ShadowToast.getTextOfLatestToast());

		// Action 1 shares the code: the started chooser wraps an ACTION_SEND intent that carries
		// *#*#0#*#*.
		quickAction(0, 1);
		Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("*#*#0#*#*", send.getStringExtra(Intent.EXTRA_TEXT));

		// Row 3 is 9900, and action 2 starts ACTION_DIAL with the wrapped code.
		quickAction(3, 2);
		Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("*#*#9900#*#*", dial.getData().getSchemeSpecificPart());

		// Favorite is the menu's first item: the Create Shortcut dialog and its market links
		quickAction(0, 3);
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(d).getMessage().toString().contains("Shortcut Master"));
		// The positive button opens the full app's market page.
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("market://details?id=com.example.shortcutmaster",
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData().toString());
		// Item id 1 opens the same dialog, and its negative button opens the lite app's page.
		menu(1);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertEquals("market://details?id=com.example.shortcutmaster.lite",
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData().toString());

		// a row whose value does not split into code, prefix and package selects nothing
		quickAction(1, 0);
		// The selection is left empty, so later actions have no code to use.
		assertEquals("", acode.mostCurrent._selectedcode.Code);
	}

	@Test
	public void rebuildListScansSystemPackages() throws Exception {
		File m = tmp.newFile("AndroidManifest.xml");
		Files.write(m.toPath(), ("<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"com.sec.hwtest\">"
				+ "<application><receiver android:name=\".TestReceiver\"><intent-filter>"
				+ "<action android:name=\"android.provider.Telephony.SECRET_CODE\"/>"
				+ "<data android:scheme=\"android_secret_code\" android:host=\"0842\"/></intent-filter>"
				+ "<intent-filter><action android:name=\"android.intent.action.VIEW\"/>"
				+ "<data android:scheme=\"android_secret_code\" android:host=\"1111\"/></intent-filter></receiver>"
				+ "</application></manifest>").getBytes("UTF-8"));
		File apk = new File(tmp.getRoot(), "hwtest.apk");
		// Builds a real apk from the manifest, which needs aapt and framework-res on the machine,
		// and asserts a zero exit code.
		Process p = new ProcessBuilder("aapt", "package", "-f", "-M", m.getPath(), "-I",
				"/usr/share/android-framework-res/framework-res.apk", "-F", apk.getPath()).inheritIO().start();
		assertEquals(0, p.waitFor());
		pkg("com.sec.hwtest", "HW Test", ApplicationInfo.FLAG_SYSTEM, apk.getPath());
		// The user package shares the apk but has no system flag, so the scan passes over it.
		pkg("com.user.app", "User App", 0, apk.getPath());

		open(CODES);
		assertEquals(3, rows().size());
		// Item id 4 is Rebuild List, which replaces the three saved codes with what the scan
		// finds. Host 1111 sits under a VIEW action and gives no row.
		menu(4);
		// only the system package's SECRET_CODE filter counts; the file now holds what the scan found
		assertEquals(Arrays.asList("0842 / HW Test .TestReceiver"), rows());
		assertEquals("Secret Codes (1 codes)", toolbar().getTitle().toString());
		String file = new String(Files.readAllBytes(new File(app().getFilesDir(), "seccodes.dat").toPath()), "UTF-8");
		assertTrue(file.contains("com.sec.hwtest/.TestReceiver/android_secret_code/0842=0842|android_secret_code|.TestReceiver|com.sec.hwtest|HW Test"));
		// split drops trailing empty strings, so a count of 2 means the file holds exactly two
		// lines of text.
		assertEquals(2, file.split("\n").length);
	}

	@Test
	public void keysAndUpFinish() throws Exception {
		acode a = open(CODES);
		// The menu key is consumed and does not finish the screen.
		assertTrue(a.onKeyDown(android.view.KeyEvent.KEYCODE_MENU, new android.view.KeyEvent(0, android.view.KeyEvent.KEYCODE_MENU)));
		assertTrue(!a.isFinishing());
		for (int i = 0; i < toolbar().getChildCount(); i++)
			if (toolbar().getChildAt(i) instanceof android.widget.ImageButton) toolbar().getChildAt(i).performClick();
		idle();
		assertTrue(a.isFinishing());

		a = open(CODES);
		// The back key finishes a freshly opened screen as well.
		a.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(0, android.view.KeyEvent.KEYCODE_BACK));
		idle();
		assertTrue(a.isFinishing());
	}
}
