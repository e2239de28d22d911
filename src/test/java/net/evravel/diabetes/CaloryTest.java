/*
 * Checks the calorie screens against the database. The food tests compare the pager and each
 * page's list with DataBaseHelper's query for the same letter. Both sport tests read fixed rows
 * from the lists. Screens are opened with tool(n), which taps row n of the BMI tools menu. Row 1
 * opens the food pager, 2 the time sport list and 3 the weight sport list.
 */
package net.evravel.diabetes;

import static net.evravel.diabetes.MenuActivityTest.open;
import static net.evravel.diabetes.MenuActivityTest.tool;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import net.evravel.diabetes.database.DataBaseHelper;

@RunWith(RobolectricTestRunner.class)
public class CaloryTest {

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/**
	 * FragmentPagerAdapter tags each fragment as "android:switcher:" + pager id + ":" + position,
	 * so this finds the page at that position only after the pager has created it.
	 */
	private static ListView foodPage(CaloryFoodActivity activity, int page) {
		return (ListView) activity.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.vpPager + ":" + page).getView()
				.findViewById(R.id.list_caloryfood);
	}

	@Test
	public void foodPagesListEachLettersFoods() {
		CaloryFoodActivity activity = open(CaloryFoodActivity.class, tool(1));
		String[] alpha = activity.getResources().getStringArray(R.array.persianAlpha);
		ViewPager pager = (ViewPager) activity.findViewById(R.id.vpPager);
		TextView index = (TextView) activity.findViewById(R.id.txtIndex);
		assertEquals(alpha.length, pager.getAdapter().getCount());
		assertEquals(alpha[0], index.getText().toString());

		ListView first = foodPage(activity, 0);
		// The expected rows come from the same letter query, so the test follows the database
		// script rather than fixed counts.
		Cursor rows = new DataBaseHelper(activity).getIndexItems_FoodName(alpha[0]);
		assertEquals(rows.getCount(), first.getAdapter().getCount());
		rows.moveToFirst();
		View row = first.getChildAt(0);
		assertEquals(rows.getString(2), text(row, R.id.txtName));
		assertEquals(rows.getString(3), text(row, R.id.txtAmount));
		assertEquals(rows.getString(4), text(row, R.id.txtCalory));

		// the fifth letter has no foods
		pager.setCurrentItem(4);
		// Idling the main looper delivers the page change, which updates txtIndex and creates the
		// page-4 fragment that foodPage looks up.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(alpha[4], index.getText().toString());
		assertEquals(0, foodPage(activity, 4).getAdapter().getCount());
	}

	@Test
	public void aRecreatedFoodPageKeepsItsLetter() {
		ActivityController<CaloryFoodActivity> controller = Robolectric.buildActivity(CaloryFoodActivity.class, tool(1))
				.setup().recreate();
		shadowOf(Looper.getMainLooper()).idle();
		CaloryFoodActivity activity = controller.get();
		String alpha = activity.getResources().getStringArray(R.array.persianAlpha)[0];
		Cursor rows = new DataBaseHelper(activity).getIndexItems_FoodName(alpha);
		assertEquals(rows.getCount(), foodPage(activity, 0).getAdapter().getCount());
	}

	@Test
	public void foodQueryReturnsOnlyThatLettersRows() {
		DataBaseHelper db = new DataBaseHelper(RuntimeEnvironment.getApplication());
		Cursor rows = db.getIndexItems_FoodName("ب");
		// The database is closed before the cursor is read. This works because the helper forces
		// the cursor to load its rows before returning it.
		db.close();
		assertEquals(2, rows.getCount());
		while (rows.moveToNext())
			assertEquals("ب", rows.getString(1));
	}

	@Test
	public void timeSportListsTheDatabaseRows() {
		CaloryTimeSportActivity activity = open(CaloryTimeSportActivity.class, tool(2));
		ListView list = (ListView) activity.findViewById(R.id.list_caloryTime);
		// Expects eight rows in TimeSport; the first row's calorie column holds "149".
		assertEquals(8, list.getAdapter().getCount());
		assertEquals("149", text(list.getChildAt(0), R.id.txtConsumeCalory_Time));
		assertTrue(text(list.getChildAt(0), R.id.txtActivity_Time).startsWith("پیاده‌روی"));
	}

	@Test
	public void weightSportListsThreeWeightColumns() {
		CaloySportWeightActivity activity = open(CaloySportWeightActivity.class, tool(3));
		ListView list = (ListView) activity.findViewById(R.id.list_caloryWeight);
		assertEquals(10, list.getAdapter().getCount());
		View row = list.getChildAt(0);
		assertEquals("ایروبیک پرتحرک", text(row, R.id.txtActivity));
		// The three weight columns show KG73, KG91 and KG109 of the first WeightSport row.
		assertEquals("533", text(row, R.id.txt73KG));
		assertEquals("664", text(row, R.id.txt91KG));
		assertEquals("796", text(row, R.id.txt109KG));
	}
}
