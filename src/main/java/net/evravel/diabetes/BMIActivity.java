/*
 * Reads a height in centimeters and a weight from two fields, computes the body mass index when
 * the button is pressed, and shows the rounded value with a category text and color from string
 * resources. Empty fields only trigger warning toasts. All the work happens inside the click
 * listener, which also hides the soft keyboard each time. Analytics calls bracket the visible
 * period in onStart and onStop.
 */
package net.evravel.diabetes;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;

import net.evravel.diabetes.objects.SetFlurry;

public class BMIActivity extends Activity {
	private EditText txtBMI_Height, txtBMI_Weight;
	private TextView txtTitleBMI, txtTitleBMI_Height, txtTitleBMI_Weight,
			txtResult;
	private Button btnResult;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bmi);
		// Creating font
		Typeface typeface = Typeface.createFromAsset(getAssets(),
				"fonts/BKOODKBD.TTF");

		// getting views
		txtBMI_Height = (EditText) findViewById(R.id.txtBMI_Height);
		txtTitleBMI_Height = (TextView) findViewById(R.id.txtTitleBMI_Height);
		txtTitleBMI = (TextView) findViewById(R.id.txtTitleBMI);
		txtBMI_Weight = (EditText) findViewById(R.id.txtBMI_Weight);
		txtTitleBMI_Weight = (TextView) findViewById(R.id.txtTitleBMI_Weight);
		txtResult = (TextView) findViewById(R.id.txtResult);
		btnResult = (Button) findViewById(R.id.btnResult);
		// setting fonts
		txtBMI_Height.setTypeface(typeface);
		txtTitleBMI_Height.setTypeface(typeface);
		txtTitleBMI.setTypeface(typeface);
		txtBMI_Weight.setTypeface(typeface);
		txtTitleBMI_Weight.setTypeface(typeface);
		txtResult.setTypeface(typeface);
		btnResult.setTypeface(typeface);

		btnResult.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Index 0 warns about the height field and index 1 about the weight field; both
				// toasts show when both fields are empty.
				final String[] WarningBMI = getResources().getStringArray(
						R.array.WarningBMI);

				// warning toasts for empty inputs
				if (txtBMI_Height.getText().toString().isEmpty()) {
					Toast.makeText(getBaseContext(), WarningBMI[0],
							Toast.LENGTH_SHORT).show();
				}
				if (txtBMI_Weight.getText().toString().isEmpty()) {
					Toast.makeText(getBaseContext(), WarningBMI[1],
							Toast.LENGTH_SHORT).show();
				}
				// creating answer

				if (!txtBMI_Height.getText().toString().isEmpty()
						&& !txtBMI_Weight.getText().toString().isEmpty()) {
					final String[] TextResult = getResources().getStringArray(
							R.array.Result);
					double numH = Double.parseDouble(txtBMI_Height.getText()
							.toString());
					double numW = Double.parseDouble(txtBMI_Weight.getText()
							.toString());

					double result = 0;
					int bmiColor = 0;
					String bmiShowRes = "";
					// height is given in centimeters
					result = numW / Math.pow(numH / 100, 2);
					// classify by the displayed (rounded) value so no gap is left between ranges
					long roundedResult = Math.round(result);

					// Example: height 170 and weight 70 give 70 / 1.7² ≈ 24.22, which rounds to 24
					// and lands in the second range, so TextResult[1] is shown in green; a raw
					// 19.6 would round to 20 and also count as the second range.
					if (roundedResult <= 19) {
						bmiShowRes = TextResult[0];
						bmiColor = 0xffe9f23a;// yellow

					} else if (roundedResult >= 20 && roundedResult <= 25) {
						bmiShowRes = TextResult[1];
						bmiColor = 0xff02ff11;// green
					} else if (roundedResult >= 26 && roundedResult <= 30) {
						bmiShowRes = TextResult[2];
						bmiColor = 0xffdb8523;// orange
					} else if (roundedResult > 30) {
						bmiShowRes = TextResult[3];
						bmiColor = 0xffff0000;// red
					}

					// The rounded value, not the raw double, is displayed, so the number matches
					// the chosen category.
					txtResult.setText("BMI : " + roundedResult + "\n"
							+ bmiShowRes);

					txtResult.setTextColor(bmiColor);
					// Focus returns to the height field, ready for the next entry.
					txtBMI_Height.requestFocus();
				}
				// Runs whether or not a result was computed, so the keyboard closes even after a
				// warning toast.
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			       imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			}
		});
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Paired with FlurryAgent.onEndSession in onStop, passing this screen's own string
		// resource.
		SetFlurry.getInstance(this, R.string.flurryBMI);
	}

	@Override
	protected void onStop() {
		super.onStop();
		FlurryAgent.onEndSession(this);
	}
}
