/*
 * Tests the tools reached from the BMI tile, the article pages under the about menu, and the
 * contact page. bmi types a height and weight, presses the result button and returns the result
 * text. articles opens the title menu through about-menu row 2, which the article, connection and
 * back tests start from. The connection test clears every network info in the shadow
 * ConnectivityManager, so the screen sees no connection.
 */
package net.evravel.diabetes;

import static net.evravel.diabetes.MenuActivityTest.fromTile;
import static net.evravel.diabetes.MenuActivityTest.open;
import static net.evravel.diabetes.MenuActivityTest.tap;
import static net.evravel.diabetes.MenuActivityTest.tool;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

	/**
	 * Both fields are set before the click, and the result is read back from txtResult as shown
	 * text.
	 */
	private static String bmi(BMIActivity activity, String height, String weight) {
		((EditText) activity.findViewById(R.id.txtBMI_Height)).setText(height);
		((EditText) activity.findViewById(R.id.txtBMI_Weight)).setText(weight);
		activity.findViewById(R.id.btnResult).performClick();
		return ((TextView) activity.findViewById(R.id.txtResult)).getText().toString();
	}

	@Test
	public void bmiShowsTheRoundedValueWithItsCategory() {
		BMIActivity activity = open(BMIActivity.class, tool(0));
		String[] result = activity.getResources().getStringArray(R.array.Result);
		// 65 / 1.7² = 22.49, which shows as 22 with Result[1] on the next line.
		assertEquals("BMI : 22\n" + result[1], bmi(activity, "170", "65"));
		assertEquals(0xff02ff11, ((TextView) activity.findViewById(R.id.txtResult)).getCurrentTextColor());

		// with a height of 100 cm the BMI is the weight itself
		String[] weights = { "19.4", "19.5", "25.4", "25.5", "30.4", "30.5" };
		// Paired values around each boundary fix where the halves fall. For example, 19.4 gives
		// category 0, 19.5 gives category 1, 25.5 gives category 2 and 30.5 gives category 3.
		int[] category = { 0, 1, 1, 2, 2, 3 };
		for (int i = 0; i < weights.length; i++)
			assertTrue(weights[i], bmi(activity, "100", weights[i]).endsWith("\n" + result[category[i]]));
	}

	@Test
	public void anEmptyFieldWarnsAndGivesNoResult() {
		BMIActivity activity = open(BMIActivity.class, tool(0));
		// With the weight empty the result stays blank, and the toast shows WarningBMI[1].
		assertEquals("", bmi(activity, "170", ""));
		assertEquals(activity.getResources().getStringArray(R.array.WarningBMI)[1], ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void metabolicPageOpens() {
		Intent intent = tool(4);
		assertEquals(MetabolicActivity.class.getName(), intent.getComponent().getClassName());
		MetabolicActivity activity = open(MetabolicActivity.class, intent);
		ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
		// The title is taken as the first child of the layout's root view.
		TextView title = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
		assertEquals(activity.getString(R.string.title_activity_metabolic), title.getText().toString());
	}

	private static MenuActivity articles() {
		MenuActivity about = open(MenuActivity.class, fromTile(R.id.itemDashBoard_about));
		Intent titles = tap(about, 2);
		// Row 2 of the about menu opens the article titles with menu code 12.
		assertEquals(12, titles.getIntExtra("MenuClicked", 0));
		return open(MenuActivity.class, titles);
	}

	@Test
	public void anArticleLoadsItsLinkWithAConnection() {
		MenuActivity titles = articles();
		Intent article = tap(titles, 1);
		// The article row's index is sent as the link extra, and the page loads maghaleLink at
		// that index.
		assertEquals(1, article.getIntExtra("link", -1));

		MaghaleActivity page = open(MaghaleActivity.class, article);
		WebView web = (WebView) page.findViewById(R.id.webMaghale);
		assertEquals(page.getResources().getStringArray(R.array.maghaleLink)[1], shadowOf(web).getLastLoadedUrl());
		Dialog wait = ShadowDialog.getLatestDialog();
		// A progress dialog must be showing while the page loads.
		assertTrue(wait instanceof ProgressDialog && wait.isShowing());
	}

	@Test
	public void withoutAConnectionAnArticleOffersWifiSettings() {
		MenuActivity titles = articles();
		ConnectivityManager cm = (ConnectivityManager) titles.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Clearing the active, wifi and mobile network infos leaves the screen with no connection.
		shadowOf(cm).setActiveNetworkInfo(null);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		tap(titles, 0);

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(titles.getString(R.string.Warning), shadowOf(dialog).getTitle().toString());
		// dismissed without opening the settings, the list takes taps again
		dialog.cancel();
		assertTrue(titles.findViewById(R.id.list_menu).isEnabled());
		tap(titles, 0);
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The positive button opens the wifi settings screen.
		assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(titles).getNextStartedActivity().getAction());
	}

	@Test
	public void backFromTheTitlesReturnsToTheAboutMenu() {
		MenuActivity titles = articles();
		titles.onBackPressed();
		Intent about = shadowOf(titles).getNextStartedActivity();
		// Back from the titles starts the about menu again with code 11 and the AboutMenu array.
		assertEquals(11, about.getIntExtra("MenuClicked", 0));
		assertArrayEquals(titles.getResources().getStringArray(R.array.AboutMenu), about.getStringArrayExtra("Array"));
	}

	@Test
	public void contactPageShowsItsTexts() {
		ContactUsActivity activity = open(ContactUsActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), ContactUsActivity.class));
		String[] texts = activity.getResources().getStringArray(R.array.ContactUs);
		// The views are listed in the order of the ContactUs array, so view i must show texts[i].
		int[] views = { R.id.txtContanctHeader, R.id.txtContanct1, R.id.txtContanct2, R.id.txtContanct3 };
		for (int i = 0; i < views.length; i++)
			assertEquals(texts[i], ((TextView) activity.findViewById(views[i])).getText().toString());
	}
}
