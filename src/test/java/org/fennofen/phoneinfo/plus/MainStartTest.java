/*
 * Launches the main activity through the full lifecycle under Robolectric and runs the main looper
 * for two seconds. It then reads the toolbar title, the label of each drawer row and the title of
 * each pager page, and compares them with fixed lists.
 */
package org.fennofen.phoneinfo.plus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;
import java.time.Duration;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The app starts as a launcher tap would: toolbar title, drawer rows and the seven tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class MainStartTest {

	@Test
	public void mainScreenShowsTitleDrawerAndTabs() {
		main activity = Robolectric.buildActivity(main.class).create().start().resume().visible().get();
		// Two seconds of looper time let start-up work posted to the main thread run before the
		// views are read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

		assertEquals("Phone INFO+", ((Toolbar) main.mostCurrent._toolbar.getObject()).getTitle().toString());

		ArrayList<String> rows = new ArrayList<>();
		android.widget.ListView drawer = (android.widget.ListView) main.mostCurrent._listview.getObject();
		for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
			// The adapter builds each row with no recycled view. Divider rows have no text and are
			// recorded as "".
			TextView label = findText(drawer.getAdapter().getView(i, null, drawer));
			rows.add(label == null ? "" : label.getText().toString());
		}
		assertEquals(java.util.Arrays.asList("Information", "Secret Codes", "Refurbishment Check", "",
				"Firmware Browser", "CSC Lookup", "S/N and IMEI Analyzer", "Other Tools...", "", "More apps..."), rows);

		ViewPager pager = (ViewPager) main.mostCurrent._viewpager.getObject();
		ArrayList<String> tabs = new ArrayList<>();
		for (int i = 0; i < pager.getAdapter().getCount(); i++) tabs.add(pager.getAdapter().getPageTitle(i).toString());
		assertEquals(java.util.Arrays.asList("GENERAL", "CSC CODE", "FIRMWARE", "ANDROID", "HARDWARE", "PERSONAL", "MONITOR"), tabs);
		activity.finish();
	}

	static TextView findText(android.view.View v) {
		// Depth-first search that returns the first TextView with non-empty text, skipping icons
		// and blank labels; it returns null when there is none.
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) return (TextView) v;
		if (v instanceof android.view.ViewGroup)
			for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
				TextView t = findText(((android.view.ViewGroup) v).getChildAt(i));
				if (t != null) return t;
			}
		return null;
	}
}
