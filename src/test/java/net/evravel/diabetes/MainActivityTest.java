/*
 * Tests the dashboard screen. It covers the twelve tile labels, the icon animation, and a rating
 * notification that is posted once and then suppressed by a preference. It also covers the share
 * chooser, the back-press dialog, and the screen and extras each tile starts. TILES and LABELS are
 * parallel arrays, and MenuActivityTest and AnalyticsTest pick tiles from them by id.
 */
package net.evravel.diabetes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * The order is the tile order used by the arrays in eachTileStartsItsScreenWithItsExtras;
	 * index i in each array refers to TILES[i].
	 */
	static final int[] TILES = { R.id.itemDashBoard_diabetes, R.id.itemDashBoard_food,
			R.id.itemDashBoard_help, R.id.itemDashBoard_biology, R.id.itemDashBoard_problems,
			R.id.itemDashBoard_belief, R.id.itemDashBoard_fat, R.id.itemDashBoard_sports,
			R.id.itemDashBoard_pregnancy, R.id.itemDashBoard_Cookery, R.id.itemDashBoard_bmi,
			R.id.itemDashBoard_about };
	static final int[] LABELS = { R.string.diabetMenu, R.string.foodMenu, R.string.DarmanMenu,
			R.string.BiologyMenu, R.string.ProblemsMenu, R.string.BeliefMenu, R.string.FatMenu,
			R.string.SportMenu, R.string.PregnancyMenu, R.string.CookeryMenu, R.string.BMIMenu,
			R.string.AboutMenu };

	/**
	 * The store link is built from the package name, so it matches whatever package the test runs
	 * under.
	 */
	private static String bazaar(Context context) {
		return "bazaar://details?id=" + context.getPackageName();
	}

	@Test
	public void startShowsTwelveTilesAndPostsTheRatingOnce() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		for (int i = 0; i < TILES.length; i++) {
			TextView label = (TextView) activity.findViewById(TILES[i]).findViewById(R.id.text);
			assertEquals(activity.getString(LABELS[i]), label.getText().toString());
			System.out.println("tile " + i + ": " + label.getText());
		}
		// Only the first tile's icon is checked for an animation, and the last tile's icon must
		// have none.
		assertNotNull(activity.findViewById(R.id.itemDashBoard_diabetes).findViewById(R.id.icon).getAnimation());
		assertNull(activity.findViewById(R.id.itemDashBoard_about).findViewById(R.id.icon).getAnimation());

		NotificationManager nm = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
		List<Notification> posted = shadowOf(nm).getAllNotifications();
		assertEquals(1, posted.size());
		Intent store = shadowOf(posted.get(0).contentIntent).getSavedIntent();
		assertEquals(bazaar(activity), store.getDataString());
		// Posting the notification sets showNotification to false, which is why a second start
		// below posts nothing.
		assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("showNotification", true));

		// Cancelling first makes the count after the second start reflect only what that start
		// posted.
		nm.cancelAll();
		Robolectric.buildActivity(MainActivity.class).setup();
		assertEquals(0, shadowOf(nm).getAllNotifications().size());
	}

	@Test
	public void shareSendsPlainTextThroughAChooser() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The share view is found by position: it is the last child of the column inside the
		// scroll view under the content root. A layout change that moves it breaks this lookup.
		ViewGroup scroll = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		ViewGroup column = (ViewGroup) scroll.getChildAt(0);
		column.getChildAt(column.getChildCount() - 1).performClick();

		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals(activity.getString(R.string.share), send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void backAsksThenOkClosesAndRatingOpensTheStore() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		activity.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.ExitText), shadowOf(dialog).getMessage().toString());
		// The positive button opens the store and leaves the activity running.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(bazaar(activity), shadowOf(activity).getNextStartedActivity().getDataString());
		assertFalse(activity.isFinishing());

		activity.onBackPressed();
		// The neutral button is the one that finishes the activity.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void eachTileStartsItsScreenWithItsExtras() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The arrays are parallel to TILES. A nonzero menuCodes entry means the tile opens
		// MenuActivity with that code and menu array; for example, tile 1 (food) sends code 1 with
		// FoodMenu. A zero entry means ShowTextActivity.
		int[] menuCodes = { 0, 1, 2, 3, 4, 0, 6, 0, 0, 0, 10, 11 };
		int[] menus = { 0, R.array.FoodMenu, R.array.HelpMenu, R.array.BiologyMenu, R.array.ProblemsMenu,
				0, R.array.FatMenu, 0, 0, 0, R.array.BMIMenu, R.array.AboutMenu };
		// For text tiles, a nonzero entry is the expected Text1 with an empty Text2. The zero
		// entry among text tiles is index 8, pregnancy, which sends two Pregnancy texts and a
		// picture.
		int[] texts = { R.string.Diabetes, 0, 0, 0, 0, R.string.Belief, 0, R.string.Sport, 0,
				R.string.CookeryText, 0, 0 };
		for (int i = 0; i < TILES.length; i++) {
			activity.findViewById(TILES[i]).performClick();
			Intent started = shadowOf(activity).getNextStartedActivity();
			if (menuCodes[i] != 0) {
				assertEquals(MenuActivity.class.getName(), started.getComponent().getClassName());
				assertEquals(menuCodes[i], started.getIntExtra("MenuClicked", -1));
				// Only the first element of the sent array is compared.
				assertEquals(activity.getResources().getStringArray(menus[i])[0],
						started.getStringArrayExtra("Array")[0]);
				continue;
			}
			assertEquals(ShowTextActivity.class.getName(), started.getComponent().getClassName());
			assertEquals(activity.getString(LABELS[i]), started.getStringExtra("Header"));
			if (texts[i] != 0) {
				assertEquals(activity.getString(texts[i]), started.getStringExtra("Text1"));
				assertEquals("", started.getStringExtra("Text2"));
			} else {
				String[] pregnancy = activity.getResources().getStringArray(R.array.Pregnancy);
				assertEquals(pregnancy[0], started.getStringExtra("Text1"));
				assertEquals(pregnancy[1], started.getStringExtra("Text2"));
				assertEquals(R.drawable.bardari, started.getIntExtra("Image", 0));
			}
		}
	}
}
