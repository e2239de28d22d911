/*
 * Checks that each screen reports to Flurry, using Robolectric's log capture. It reads back
 * messages logged under the FlurryAgent tag. Each listed screen must log onStartSession and its
 * event string during create and start, and the first call after stop must be onEndSession.
 * ContactUsActivity must log nothing through a full setup, pause and stop.
 */
package net.evravel.diabetes;

import static net.evravel.diabetes.MenuActivityTest.fromTile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import net.evravel.diabetes.objects.AllShowObjects;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

	/**
	 * Returns the FlurryAgent messages logged so far and clears the log. Calling it before a step
	 * therefore discards earlier output, so the next call sees only what that step logged.
	 */
	private static List<String> calls() {
		List<String> calls = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FlurryAgent"))
			calls.add(item.msg);
		ShadowLog.clear();
		return calls;
	}

	private static Intent plain(Class<? extends Activity> type) {
		return new Intent(RuntimeEnvironment.getApplication(), type);
	}

	@Test
	public void eachScreenButContactHoldsASessionFromStartToStop() {
		// ShowAllTextActivity is started with an empty ArrayEndItem list as its extra.
		Intent showAll = plain(ShowAllTextActivity.class).putExtra("ArrayEndItem", new ArrayList<AllShowObjects>());
		// Each row holds the activity class, the intent that starts it and the string resource of
		// the event it must log. MenuActivity and ShowTextActivity are reached through fromTile,
		// so they get the same extras a dashboard tile sends.
		Object[][] screens = {
				{ MainActivity.class, plain(MainActivity.class), R.string.flurryMain },
				{ MenuActivity.class, fromTile(R.id.itemDashBoard_food), R.string.flurryMenu },
				{ ShowTextActivity.class, fromTile(R.id.itemDashBoard_sports), R.string.flurryShow },
				{ ShowAllTextActivity.class, showAll, R.string.flurryShow },
				{ BMIActivity.class, plain(BMIActivity.class), R.string.flurryBMI },
				{ CaloryFoodActivity.class, plain(CaloryFoodActivity.class), R.string.flurryFood },
				{ CaloryTimeSportActivity.class, plain(CaloryTimeSportActivity.class), R.string.flurryTime },
				{ CaloySportWeightActivity.class, plain(CaloySportWeightActivity.class), R.string.flurryWeight },
				{ MetabolicActivity.class, plain(MetabolicActivity.class), R.string.flurryMetabolic },
				{ MaghaleActivity.class, plain(MaghaleActivity.class), R.string.flurryMaghale } };
		for (Object[] screen : screens) {
			@SuppressWarnings("unchecked")
			Class<? extends Activity> type = (Class<? extends Activity>) screen[0];
			String name = type.getSimpleName();
			ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, (Intent) screen[1]);
			// Drains whatever was logged before this screen, including the MainActivity runs that
			// fromTile performed while the array was built.
			calls();
			controller.create().start();
			List<String> started = calls();
			assertTrue(name, started.contains("onStartSession " + name));
			assertTrue(name, started.contains("logEvent " + controller.get().getString((Integer) screen[2])));
			controller.resume().pause().stop();
			// Resume and pause must log nothing, because onEndSession has to be the first message
			// after stop.
			assertEquals(name, "onEndSession " + name, calls().get(0));
		}

		ActivityController<ContactUsActivity> contact = Robolectric.buildActivity(ContactUsActivity.class);
		calls();
		// setup runs create, start and resume, so contact is checked across the same steps as the
		// other screens.
		contact.setup().pause().stop();
		assertTrue(calls().isEmpty());
	}
}
