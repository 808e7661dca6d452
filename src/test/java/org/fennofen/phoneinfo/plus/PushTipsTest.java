package org.fennofen.phoneinfo.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import anywheresoftware.b4a.objects.FirebaseNotificationsService;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * Push tips: a message reaches the firebasemessaging service as the extras of its start intent.
 * The topic names, the tips file name, its separator and the notify key are hidden (""): with atips
 * not on show the message stops at the tips file, so nothing is notified.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class PushTipsTest {

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
	}

	/** Starts the service with a message as the FCM stand-in hands it on. */
	private static void push(String title, String body, String topic) {
		Context ctx = RuntimeEnvironment.getApplication();
		Intent i = new Intent(ctx, firebasemessaging.class).putExtra("title", title).putExtra("body", body)
				.putExtra("topic", topic).putExtra("subtitle", "").putExtra("ticker", "");
		Robolectric.buildService(firebasemessaging.class, i).create().startCommand(0, 1);
		idle();
	}

	private static int notifications() {
		Context ctx = RuntimeEnvironment.getApplication();
		return shadowOf((NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE)).size();
	}

	@Test
	public void mainSubscribesToTheTopicsAtFirstStart() {
		main.isFirst = true;
		FirebaseNotificationsService.subscribedTopics.clear();
		ActivityController<main> m = Robolectric.buildActivity(main.class).setup();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		// both topic names are hidden (""): one topic recorded
		assertEquals(java.util.Arrays.asList(firebasemessaging._topic_tipntrick), FirebaseNotificationsService.subscribedTopics);
		assertEquals(firebasemessaging._topic_promotion, firebasemessaging._topic_tipntrick);
		m.pause().stop().destroy();
	}

	@Test
	public void messageArrivesAndStopsAtTheHiddenTipsFile() {
		Robolectric.buildActivity(atips.class).setup().pause().stop().destroy(); // atips not on show
		// File.Exists(DirInternal, "") finds the folder itself, and reading it as the tips file fails
		RuntimeException e = assertThrows(RuntimeException.class, () -> push("Tip", "Hold the key", firebasemessaging._topic_tipntrick));
		Throwable c = e;
		while (c.getCause() != null) c = c.getCause();
		assertTrue(c.toString(), c instanceof java.io.IOException);
		assertTrue(ShadowLog.getLogsForTag("B4A").stream().anyMatch(l -> l.msg.startsWith("Message data: ") && l.msg.contains("Hold the key")));
		assertEquals(0, notifications());
	}

	@Test
	public void withTipsOnShowTheTipReachesItsList() {
		ActivityController<atips> t = Robolectric.buildActivity(atips.class).setup();
		idle();
		push("Tip", "Hold the key", firebasemessaging._topic_tipntrick);
		customlistview list = atips.mostCurrent._list;
		assertEquals(2, list._getcount());
		assertEquals("Hold the key", list._getitem(0));
		assertEquals(atips._default_tip, list._getitem(1));
		// the tips file has no name to be kept in: a later tip replaces the earlier one on the list
		push("Tip", "Swipe down", firebasemessaging._topic_tipntrick);
		assertEquals(2, list._getcount());
		assertEquals("Swipe down", list._getitem(0));
		assertEquals(0, notifications());
		t.pause().stop().destroy();
	}
}
