package org.fennofen.phoneinfo.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import java.time.Duration;
import java.util.ArrayList;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Settings (asettings): each control stores its choice through statemanager under the key the code
 * gives it and shows it when the screen opens again; main reads them at its next start. The keys
 * come from main.xorWithAppKeys of empty arrays, so all of them are "" and share one entry.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class SettingsTest {
	private ActivityController<asettings> screen;

	/** A new process: statemanager has not read its file yet. */
	@Before
	public void newProcess() throws Exception {
		java.lang.reflect.Field f = statemanager.class.getDeclaredField("settings");
		f.setAccessible(true);
		f.set(null, null);
	}

	/** Leaves no choice behind for the next test class (the sandbox keeps static state). */
	@After
	public void forget() throws Exception {
		newProcess();
		main._darkthemeflag = "";
		main._tempunitflag = "";
	}

	private asettings open() {
		screen = Robolectric.buildActivity(asettings.class).setup();
		idle();
		return asettings.mostCurrent;
	}

	/** Closes the screen as Back does (userclosed: the settings are saved). */
	private void close() {
		screen.get().finish();
		screen.pause().stop().destroy();
		idle();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
	}

	private static Spinner spinner(anywheresoftware.b4a.objects.SpinnerWrapper w) {
		return (Spinner) w.getObject();
	}

	private static void choose(anywheresoftware.b4a.objects.SpinnerWrapper w, int position) {
		spinner(w).setSelection(position);
		idle();
	}

	private static String stored(String key) {
		return statemanager.getValueOrDefault(null, key, "<none>");
	}

	@Test
	public void storeSavesInTheInternalFolderAndReadsBackInANewProcess() throws Exception {
		statemanager.setValue(null, "k", "v");
		assertTrue(new java.io.File(anywheresoftware.b4a.keywords.Common.File.getDirInternal(), statemanager._settings_file).exists());
		newProcess();
		assertEquals("v", statemanager._getsetting(null, "k"));
		assertEquals("d", statemanager.getValueOrDefault(null, "other", "d"));
	}

	@Test
	public void languageListIsMadeFromTheAssetsAndTheScreenIsLabelled() throws Exception {
		asettings a = open();
		// base, divider and extension are hidden (""): every asset file matches, its whole name is the code
		ArrayList<String> codes = new ArrayList<>();
		for (int i = 0; i < asettings._langlist.getSize(); i++) codes.add(((asettings._lang_info) asettings._langlist.Get(i)).LangCode);
		assertEquals("", codes.get(0));
		assertTrue(codes.contains("devmark.dat"));
		assertEquals(asettings._langlist.getSize(), spinner(a._langspinner).getCount());
		assertEquals("Settings", ((Toolbar) a._toolbar.getObject()).getTitle().toString());
		assertEquals("Select language:", ((TextView) a._langlabel.getObject()).getText().toString());
		assertEquals("English: App's default language.", ((TextView) a._langhintlabel.getObject()).getText().toString());
		close();
	}

	@Test
	public void languageSpinnerStoresItsChoice() {
		asettings a = open();
		choose(a._langspinner, 2);
		String code = ((asettings._lang_info) asettings._langlist.Get(2)).LangCode;
		assertEquals(code, stored(asettings._langkey));
		assertEquals(2, spinner(a._langspinner).getSelectedItemPosition());
		close();
		// the float spinner reads the same "" entry and cannot parse the language code: the screen
		// shows the saved language, then stops (the code's behaviour with the hidden keys)
		assertThrows(NumberFormatException.class, this::open);
		assertEquals(2, spinner(asettings.mostCurrent._langspinner).getSelectedItemPosition());
	}

	@Test
	public void floatSpinnerStoresItsChoice() {
		asettings a = open();
		assertEquals(11, spinner(a._spnfloat).getSelectedItemPosition());
		choose(a._spnfloat, 3);
		assertEquals("3", stored(asettings._floatkey));
		close();
		assertEquals(3, spinner(open()._spnfloat).getSelectedItemPosition());
		close();
	}

	@Test
	public void themeSpinnerStoresItsChoice() {
		choose(open()._spntheme, 1);
		assertEquals("1", stored(asettings._themekey));
		close();
		asettings a = open();
		assertEquals(1, spinner(a._spntheme).getSelectedItemPosition());
		// one shared entry: the last choice stands for every control
		assertEquals(1, spinner(a._spnunit).getSelectedItemPosition());
		assertTrue(((SwitchCompat) a._chkhidesam.getObject()).isChecked());
		close();
	}

	@Test
	public void unitSpinnerStoresItsChoice() {
		choose(open()._spnunit, 1);
		assertEquals("1", stored(asettings._unitkey));
		close();
		assertEquals(1, spinner(open()._spnunit).getSelectedItemPosition());
		close();
	}

	@Test
	public void switchesStoreTheirChoice() {
		asettings a = open();
		((SwitchCompat) a._chkhidesam.getObject()).performClick();
		idle();
		assertEquals("1", stored(asettings._hidesamkey));
		((SwitchCompat) a._chkhidefcm.getObject()).performClick();
		idle();
		assertEquals("1", stored(asettings._hidefcmkey));
		close();
		a = open();
		assertTrue(((SwitchCompat) a._chkhidesam.getObject()).isChecked());
		assertTrue(((SwitchCompat) a._chkhidefcm.getObject()).isChecked());
		close();
	}

	@Test
	public void mainReadsThemeLanguageAndUnitAtItsNextStart() throws Exception {
		asettings a = open();
		choose(a._spntheme, 1);
		close();
		newProcess();
		main m = Robolectric.buildActivity(main.class).setup().get();
		idle();
		assertEquals("1", main._darkthemeflag);
		assertEquals("phoneinfo_1.png", main._ic_phoneinfo);
		assertEquals("1", main._tempunitflag);
		assertEquals("1", main._savedlanguage);
		m.finish();
	}
}
