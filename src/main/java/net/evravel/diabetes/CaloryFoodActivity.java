/*
 * Lets the user page through food calorie lists letter by letter. onCreate loads the persianAlpha
 * array and hands the pager a FragmentPagerAdapter that builds one FoodFragment per letter. A
 * page-change listener keeps txtIndex on the letter of the selected page. onStart opens an
 * analytics session through SetFlurry with the flurryFood string, and onStop ends it with
 * FlurryAgent.
 */
package net.evravel.diabetes;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;

import net.evravel.diabetes.objects.SetFlurry;
import net.evravel.diabetes.widgets.FoodFragment;

/**
 * Pages the food calories, one FoodFragment per letter of persianAlpha; txtIndex shows the letter
 * of the shown page.
 */
public class CaloryFoodActivity extends FragmentActivity {
	private ViewPager vpPager;
	private TextView txtIndex;
	private String[] persianAlpha;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_calory_food);

		persianAlpha = getResources().getStringArray(R.array.persianAlpha);
		txtIndex = (TextView) findViewById(R.id.txtIndex);
		txtIndex.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BKOODKBD.TTF"));
		// The page-change listener below fires only when the page changes, so the letter for the
		// first page, position 0, is set here.
		txtIndex.setText(persianAlpha[0]);

		vpPager = (ViewPager) findViewById(R.id.vpPager);
		vpPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

			@Override
			public Fragment getItem(int position) {
				// position runs from 0 to getCount() - 1, so it always indexes inside
				// persianAlpha, and each page gets exactly one letter.
				return new FoodFragment(persianAlpha[position]);
			}

			@Override
			public int getCount() {
				return persianAlpha.length;
			}
		});
		vpPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				// Runs on swipes and on setCurrentItem calls; CaloryTest calls setCurrentItem(4)
				// and expects the fifth letter here.
				txtIndex.setText(persianAlpha[position]);
			}
		});
	}

	@Override
	protected void onStart() {
		super.onStart();
		// The session is opened here and closed in onStop, so each visible period of the screen
		// gets one start and one end.
		SetFlurry.getInstance(this, R.string.flurryFood);
	}

	@Override
	protected void onStop() {
		super.onStop();
		FlurryAgent.onEndSession(this);
	}
}
