/*
 * Tests the topic menus and text pages, and holds the navigation helpers the other test classes
 * import. fromTile clicks a dashboard tile, open builds an activity and idles the looper, and tap
 * clicks a list row, waits for the delayed start and returns the intent. tool chains these steps
 * through the BMI tile. Each helper builds new activities, so the tests share no screen state.
 */
package net.evravel.diabetes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;

import net.evravel.diabetes.objects.AllShowObjects;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

	/** Clicks a dashboard tile and returns the intent it starts. */
	static Intent fromTile(int tile) {
		// Each call builds its own MainActivity, so the returned intent is the only thing it
		// starts.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(tile).performClick();
		return shadowOf(main).getNextStartedActivity();
	}

	static <T extends Activity> T open(Class<T> type, Intent intent) {
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		// Idling runs work posted during setup, so lists have laid-out children before a test
		// reads getChildAt.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/** Taps a menu row, lets the 1.2 s timer run and returns the intent it starts. */
	static Intent tap(MenuActivity menu, int position) {
		ListView list = (ListView) menu.findViewById(R.id.list_menu);
		// getChildAt counts only the visible children. For example, if the first visible position
		// is 2, position 3 is child 1.
		list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, position);
		// The started intent is read only after this idle, so a tap without the 1.2 s wait would
		// return null.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
		return shadowOf(menu).getNextStartedActivity();
	}

	/** Opens the BMI tools menu from the dashboard and taps the given row. */
	static Intent tool(int row) {
		// In the tools menu, rows 0 to 4 open BMI, food calories, time sport, weight sport and
		// metabolic, as the tests expect.
		return tap(open(MenuActivity.class, fromTile(R.id.itemDashBoard_bmi)), row);
	}

	@Test
	public void aRowOpensItsPageWithItsTextsAndPicture() {
		MenuActivity menu = open(MenuActivity.class, fromTile(R.id.itemDashBoard_problems));
		ListView list = (ListView) menu.findViewById(R.id.list_menu);
		assertEquals(menu.getResources().getStringArray(R.array.ProblemsMenu)[1],
				((TextView) list.getChildAt(1).findViewById(R.id.txt)).getText().toString());

		Intent page = tap(menu, 1);

		String[] texts = menu.getResources().getStringArray(R.array.ProblemsTexts);
		assertEquals(ShowTextActivity.class.getName(), page.getComponent().getClassName());
		assertEquals(menu.getResources().getStringArray(R.array.ProblemsMenu)[1], page.getStringExtra("Header"));
		// Row 1 of the problems menu takes ProblemsTexts[1] as Text1, ProblemsTexts[2] as Text2
		// and the problem_text2 picture.
		assertEquals(texts[1], page.getStringExtra("Text1"));
		assertEquals(texts[2], page.getStringExtra("Text2"));
		assertEquals(R.drawable.problem_text2, page.getIntExtra("Image", 0));
	}

	@Test
	public void everyTopicRowOpensAPageWithItsHeader() {
		int[] tiles = { R.id.itemDashBoard_food, R.id.itemDashBoard_help, R.id.itemDashBoard_biology,
				R.id.itemDashBoard_problems, R.id.itemDashBoard_fat, R.id.itemDashBoard_about };
		for (int tile : tiles) {
			Intent start = fromTile(tile);
			String[] headers = start.getStringArrayExtra("Array");
			int code = start.getIntExtra("MenuClicked", 0);
			for (int row = 0; row < headers.length; row++) {
				// Skipped rows open something other than a text page. The last row of menus 1 and
				// 3 opens the show-all list, and row 2 of menu 11 opens the article titles.
				boolean showAll = (code == 1 || code == 3) && row == headers.length - 1;
				if (showAll || (code == 11 && row == 2))
					continue;
				Intent page = tap(open(MenuActivity.class, start), row);
				assertEquals(ShowTextActivity.class.getName(), page.getComponent().getClassName());
				assertEquals(headers[row], page.getStringExtra("Header"));
				// Passes when at least one of the two texts is non-empty.
				assertFalse(TextUtils.isEmpty(page.getStringExtra("Text1"))
						&& TextUtils.isEmpty(page.getStringExtra("Text2")));
			}
		}
	}

	@Test
	@Config(qualifiers = "h150dp")
	public void onAShortScreenEachRowStillOpensItsOwnPage() {
		MenuActivity menu = open(MenuActivity.class, fromTile(R.id.itemDashBoard_help));
		ListView list = (ListView) menu.findViewById(R.id.list_menu);
		// setSelection(3) scrolls the list so that row 3 is on screen; the tap then finds it at a
		// child index below 3.
		list.setSelection(3);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(list.getChildCount() < 4);
		Intent page = tap(menu, 3);
		assertEquals(menu.getResources().getStringArray(R.array.HelpTexts)[3], page.getStringExtra("Text1"));

		// the last row on screen is not the last row of the biology menu
		menu = open(MenuActivity.class, fromTile(R.id.itemDashBoard_biology));
		// On this short screen the last visible row comes before the menu's final show-all row, so
		// it must still open ShowTextActivity.
		int lastShown = ((ListView) menu.findViewById(R.id.list_menu)).getChildCount() - 1;
		page = tap(menu, lastShown);
		assertEquals(ShowTextActivity.class.getName(), page.getComponent().getClassName());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void lastFoodRowShowsAllItemsWithAlternatingColours() {
		MenuActivity menu = open(MenuActivity.class, fromTile(R.id.itemDashBoard_food));
		String[] headers = menu.getResources().getStringArray(R.array.FoodMenu);
		Intent all = tap(menu, headers.length - 1);
		assertEquals(ShowAllTextActivity.class.getName(), all.getComponent().getClassName());
		ArrayList<AllShowObjects> items = (ArrayList<AllShowObjects>) all.getSerializableExtra("ArrayEndItem");
		// The show-all list carries one item per menu header.
		assertEquals(headers.length, items.size());

		ShowAllTextActivity page = open(ShowAllTextActivity.class, all);
		ListView list = (ListView) page.findViewById(R.id.list_showall);
		assertEquals(headers.length, list.getAdapter().getCount());
		View first = list.getChildAt(0);
		View second = list.getChildAt(1);
		assertEquals(headers[0], ((TextView) first.findViewById(R.id.txtHeader)).getText().toString());
		assertEquals(headers[1], ((TextView) second.findViewById(R.id.txtHeader)).getText().toString());
		// Rows alternate between these two text colours, starting with the first.
		assertEquals(0xFF53173E, ((TextView) first.findViewById(R.id.txt1_Text)).getCurrentTextColor());
		assertEquals(0xFF073174, ((TextView) second.findViewById(R.id.txt1_Text)).getCurrentTextColor());
		// The first item has no picture and no second text, so both views are hidden; the second
		// item shows both.
		assertEquals(View.GONE, first.findViewById(R.id.imgPicture_Text).getVisibility());
		assertEquals(View.GONE, first.findViewById(R.id.txt2_Text).getVisibility());
		assertEquals(View.VISIBLE, second.findViewById(R.id.imgPicture_Text).getVisibility());
		assertEquals(View.VISIBLE, second.findViewById(R.id.txt2_Text).getVisibility());
	}

	@Test
	public void textPageHidesEmptyPartsAndRendersBreaksAsHtml() {
		ShowTextActivity page = open(ShowTextActivity.class, fromTile(R.id.itemDashBoard_diabetes));
		TextView header = (TextView) page.findViewById(R.id.txtHeader);
		TextView text1 = (TextView) page.findViewById(R.id.txt1_Text);
		assertEquals(page.getString(R.string.diabetMenu), header.getText().toString());
		assertNotNull(header.getBackground());
		// A single page uses one of the same two colours.
		assertTrue(text1.getCurrentTextColor() == 0xFF53173E || text1.getCurrentTextColor() == 0xFF073174);
		// The text's break tags are rendered as HTML, so they become line breaks.
		assertFalse(text1.getText().toString().contains("<br/>"));
		assertTrue(text1.getText().toString().contains("\n"));
		assertEquals(View.GONE, page.findViewById(R.id.txt2_Text).getVisibility());
		assertEquals(View.GONE, page.findViewById(R.id.imgPicture_Text).getVisibility());

		page = open(ShowTextActivity.class, fromTile(R.id.itemDashBoard_pregnancy));
		assertEquals(View.VISIBLE, page.findViewById(R.id.txt2_Text).getVisibility());
		assertEquals(View.VISIBLE, page.findViewById(R.id.imgPicture_Text).getVisibility());
	}
}
