/*
 * Launches the main activity under Robolectric, lets the main looper run for a while, prints the
 * texts on screen to standard output and renders the window into target/screen.png. The print
 * method walks the view tree recursively and carries a text prefix down to each child. Adapter
 * views are expanded row by row through their adapters. A ViewPager lists its tab titles and
 * descends only into the page on show. Any other view group recurses into each of its children.
 * The latest dialog and toast are reported after the main screen.
 */
package org.fennofen.phoneinfo.plus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Starts the app as a launcher tap would, prints the texts on screen and saves target/screen.png. Not a test. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class Start {

	@Test
	public void start() throws Exception {
		webhost.WebHost.start("stubs/webhost/data"); // web requests go to the local web stand-in
		Activity activity = Robolectric.buildActivity(main.class).create().start().resume().visible().get();
		// Each of the six rounds runs the ready tasks, then advances the clock 500 ms, 3 s in all,
		// so tasks posted with a delay by earlier tasks also run.
		for (int i = 0; i < 6; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		}
		View decor = activity.getWindow().getDecorView();
		System.out.println("=== screen of " + activity.getClass().getName() + " (" + decor.getWidth() + "x" + decor.getHeight() + " px)");
		print(decor, "");
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			System.out.println("=== dialog");
			print(dialog.getWindow().getDecorView(), "");
		}
		if (ShadowToast.getTextOfLatestToast() != null)
			System.out.println("=== toast: " + ShadowToast.getTextOfLatestToast());
		// The bitmap takes the decor view's laid-out size, and createBitmap throws when either
		// side is 0.
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		// The view draws real pixels only because the class runs in NATIVE graphics mode.
		decor.draw(new Canvas(bitmap));
		// The path is relative to the working directory, and FileOutputStream fails if the target
		// folder does not exist.
		File png = new File("target/screen.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("=== saved " + png.getAbsolutePath());
	}

	/** Texts of the shown views; closed drawers (kept INVISIBLE by DrawerLayout) are listed too. */
	private static void print(View v, String where) {
		// A direct child of DrawerLayout with a gravity set is a drawer, while the content view
		// has NO_GRAVITY.
		boolean drawer = v.getParent() instanceof DrawerLayout
				&& ((DrawerLayout.LayoutParams) v.getLayoutParams()).gravity != Gravity.NO_GRAVITY;
		// A hidden view is skipped together with its whole subtree.
		if (v.getVisibility() != View.VISIBLE && !drawer) return;
		// The drawer prefix replaces the one passed in, so rows inside a drawer print as "drawer
		// row 0 ...".
		if (drawer) where = "drawer ";
		if (v instanceof TextView) {
			CharSequence t = ((TextView) v).getText();
			if (t != null && t.length() > 0) System.out.println(where + v.getClass().getSimpleName() + ": " + t);
		}
		// Rows are built afresh by getView with no convertView, so rows outside the visible area
		// print too. The return keeps the list's own children from printing a second time.
		if (v instanceof AdapterView && ((AdapterView<?>) v).getAdapter() != null) {
			AdapterView<?> list = (AdapterView<?>) v;
			Adapter adapter = list.getAdapter();
			for (int i = 0; i < adapter.getCount(); i++)
				print(adapter.getView(i, null, list), where + "row " + i + " ");
			return;
		}
		if (v instanceof ViewPager) {
			ViewPager pager = (ViewPager) v;
			PagerAdapter adapter = pager.getAdapter();
			if (adapter != null)
				for (int i = 0; i < adapter.getCount(); i++)
					System.out.println(where + "tab " + i + (i == pager.getCurrentItem() ? " (on show)" : "") + ": " + adapter.getPageTitle(i));
			for (int i = 0; i < pager.getChildCount(); i++)
				if (pager.getChildAt(i).getLeft() == pager.getScrollX()) print(pager.getChildAt(i), where + "page ");
			return;
		}
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), where);
	}
}
