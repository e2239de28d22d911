/*
 * Lists the weight-based sport calorie rows from the database. The helper's getAllItem_WeightSport
 * cursor backs a ListWeightAdapter on the ListView, and the cursor lives until onDestroy closes
 * it.
 */
package net.evravel.diabetes;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.ListView;

import com.flurry.android.FlurryAgent;

import net.evravel.diabetes.adapters.ListWeightAdapter;
import net.evravel.diabetes.database.DataBaseHelper;
import net.evravel.diabetes.objects.SetFlurry;

public class CaloySportWeightActivity extends Activity {
	private ListView list;
	/**
	 * Held so onDestroy can close the cursor that the adapter keeps reading while the list is on
	 * screen.
	 */
	private Cursor cursor;
	private DataBaseHelper db;
	private ListWeightAdapter Wadapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_caloy_sport_weight);
		
		db = new DataBaseHelper(this);
		cursor = db.getAllItem_WeightSport();
		list = (ListView) findViewById(R.id.list_caloryWeight);

		Wadapter = new ListWeightAdapter(this, cursor);
		list.setAdapter(Wadapter);
		// Only the helper is closed here. The cursor stays with the adapter until onDestroy.
		db.close();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		cursor.close();
	}

	@Override
	protected void onStart() {
		super.onStart();
        // Opens the analytics pairing that onStop ends with FlurryAgent.onEndSession.
        SetFlurry.getInstance(this,R.string.flurryWeight);

	}


	@Override
	protected void onStop() {
		super.onStop();
		 FlurryAgent.onEndSession(this);
		
	}
	}
