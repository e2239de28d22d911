/*
 * Fills a header and three text lines from the first four entries of the ContactUs string array,
 * and renders all four views in the font loaded from the assets folder.
 */
package net.evravel.diabetes;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

public class ContactUsActivity extends Activity {

	private TextView txtContact1, txtContact2, txtContact3, txtHeader;
	private Integer[] picsHeader;
	private Integer[] TextColors;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contact_us);

		// header image
		picsHeader = new Integer[] { R.drawable.seprator1, R.drawable.seprator2 };

		// Colors

		TextColors = new Integer[] { 0xFF53173E, 0xff073174 };

		txtHeader = (TextView) findViewById(R.id.txtContanctHeader);
		txtContact1 = (TextView) findViewById(R.id.txtContanct1);
		txtContact2 = (TextView) findViewById(R.id.txtContanct2);
		txtContact3 = (TextView) findViewById(R.id.txtContanct3);
		// The font is loaded from assets on each onCreate and shared by all four views.
		Typeface typeface = Typeface.createFromAsset(getAssets(),"fonts/BKOODKBD.TTF");
		txtHeader.setTypeface(typeface);
		txtContact1.setTypeface(typeface);
		txtContact2.setTypeface(typeface);
		txtContact3.setTypeface(typeface);
		// getting Text
		String[] contactUs = getResources().getStringArray(
				R.array.ContactUs);
		// The array must hold at least four items; index 0 goes to the header and 1 to 3 go to the
		// contact lines in order.
		txtHeader.setText(contactUs[0]);
		txtContact1.setText(contactUs[1]);
		txtContact2.setText(contactUs[2]);
		txtContact3.setText(contactUs[3]);

	}

}
