/*
 * Shows the static metabolic layout, with the same analytics calls in onStart and onStop that the
 * menu screen uses.
 */
package net.evravel.diabetes;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import com.flurry.android.FlurryAgent;

import net.evravel.diabetes.objects.SetFlurry;

public class MetabolicActivity extends Activity {
	private ImageView imageView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_metabolic);
	}
	@Override
	protected void onStart()
	{
		super.onStart();
		SetFlurry.getInstance(this, R.string.flurryMetabolic);

	}
	@Override
	protected void onStop()
	{

		super.onStop();
		// Ends the analytics session opened in onStart.
		FlurryAgent.onEndSession(this);
	}

}
