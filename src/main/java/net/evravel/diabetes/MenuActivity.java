/*
 * Shows a list of headers taken from the launching intent and, on a tap, opens content for that
 * row. The "MenuClicked" extra picks which group of string resources fills arrayAllshowObject or
 * which screen is launched. A tap disables the list, slides the other visible rows out and, after
 * a 1.2 second timer, runs the branch for the menu group. Each branch rebuilds arrayAllshowObject,
 * whose index i matches row i and HeaderItems[i], and then passes the chosen entry or the whole
 * list to another activity. Groups 11 and 12 relaunch this activity with new extras, and back
 * moves from 12 to 11.
 */
package net.evravel.diabetes;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ListView;

import com.flurry.android.FlurryAgent;

import java.util.ArrayList;

import net.evravel.diabetes.adapters.ListAdapterMenu;
import net.evravel.diabetes.objects.AllShowObjects;
import net.evravel.diabetes.objects.SetFlurry;

public class MenuActivity extends Activity {
	/**
	 * Selects the switch branch and defaults to 1 when the extra is absent; the handled groups are
	 * 1, 2, 3, 4, 6, 10, 11 and 12, and any other value does nothing on a tap.
	 */
	private int menuClicked;
	private ListView listMenu;
	private ListAdapterMenu adapterMenu;
	private ArrayList<AllShowObjects> arrayAllshowObject;
	/**
	 * Both intents are built once in onCreate and reused, so each tap overwrites the same extra
	 * keys before starting them.
	 */
	Intent ShowText;
	Intent ShowAll;
	private String[] HeaderItems;

	@Override
	protected void onResume() {

		super.onResume();
		// Asks the list to redraw its rows whenever the activity comes back to the front.
		adapterMenu.notifyDataSetChanged();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Undoes the disabling done in the click handler, because pausing happens when the next
		// screen opens.
		listMenu.setEnabled(true);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_menu);

		ShowText = new Intent(this, ShowTextActivity.class);
		ShowAll = new Intent(this, ShowAllTextActivity.class);
		ShowText.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		ShowAll.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		HeaderItems = getIntent().getStringArrayExtra("Array");
		menuClicked = getIntent().getIntExtra("MenuClicked", 1);

		listMenu = (ListView) findViewById(R.id.list_menu);
		adapterMenu = new ListAdapterMenu(MenuActivity.this, HeaderItems);

		listMenu.setAdapter(adapterMenu);

		listMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			private Animation animation;

			@Override
			public void onItemClick(AdapterView<?> parent, final View view,
					final int position, long id) {
				arrayAllshowObject = new ArrayList<AllShowObjects>();

				// Disabling blocks a second tap while the animation and the timer run.
				parent.setEnabled(false);
				// getChildCount counts only rows currently laid out; even indexes slide left with
				// the app's animation and odd ones slide right with the platform's.
				for (int i = 0; i < parent.getChildCount(); i++)
				{
					if (i % 2 == 0) {
						animation = AnimationUtils.loadAnimation(
								MenuActivity.this, R.anim.slide_out_left);
					} else {
						animation = AnimationUtils.loadAnimation(
								MenuActivity.this, android.R.anim.slide_out_right);
					}
					if (parent.getChildAt(i) != view) {
						// At 1500 ms the slide outlasts the 1200 ms timer, so the next screen
						// starts before it ends.
						animation.setDuration(1500);
						parent.getChildAt(i).startAnimation(animation);
					}
				}

				// Let the slide-out animation run before opening the selected item
				new CountDownTimer(1200, 1200) {

					// With an interval equal to the total time, only onFinish does any work.
					@Override
					public void onTick(long millisUntilFinished) {
					}

					@Override
					public void onFinish() {

						switch (menuClicked) {
						case 1:
							// FoodTexts[2] becomes text2 of the second item, together with the
							// pyramid image.
							AllShowObjects FoodallShowObjects_food = new AllShowObjects();
							AllShowObjects FoodallShowObjects_heram = new AllShowObjects();
							AllShowObjects FoodallShowObjects_vitamin = new AllShowObjects();

							String[] Food_Texts = getResources()
									.getStringArray(R.array.FoodTexts);
							FoodallShowObjects_food.setText1(Food_Texts[0]);
							FoodallShowObjects_heram.setText1(Food_Texts[1]);
							FoodallShowObjects_heram.setText2(Food_Texts[2]);
							FoodallShowObjects_heram.setImage(R.drawable.pyramid);
							FoodallShowObjects_vitamin.setText1(Food_Texts[3]);

							arrayAllshowObject.add(FoodallShowObjects_food);
							arrayAllshowObject.add(FoodallShowObjects_heram);
							arrayAllshowObject.add(FoodallShowObjects_vitamin);

							// Tapping the list's last row shows all three items together; any
							// other row shows one item.
							startWithEndItemList(position);

							break;
						case 2:
							String[] HelpTexts = getResources().getStringArray(
									R.array.HelpTexts);
							// Builds one item per row of the list, so HelpTexts needs at least that
							// many entries.
							SetText1ForArray(HelpTexts);
							startShowText(position);
							break;

						case 3:
							// BiologyTexts maps as follows: [0] and [1] go to the first item, [2]
							// to the second, [3] to the third and [4] to the fourth as text2.
							AllShowObjects BiologyallShowObjects_zist = new AllShowObjects();
							AllShowObjects BiologyallShowObjects_nodiabet = new AllShowObjects();
							AllShowObjects BiologyallShowObjects_govaresh = new AllShowObjects();
							AllShowObjects BiologyallShowObjects_mitokondri = new AllShowObjects();
							String[] BiologyText = getResources().getStringArray(
									R.array.BiologyTexts);
							BiologyallShowObjects_zist.setText1(BiologyText[0]);
							BiologyallShowObjects_zist.setText2(BiologyText[1]);
							BiologyallShowObjects_zist
									.setImage(R.drawable.picbiology);
							BiologyallShowObjects_nodiabet
									.setText1(BiologyText[2]);
							BiologyallShowObjects_govaresh
									.setText1(BiologyText[3]);
							BiologyallShowObjects_mitokondri
									.setImage(R.drawable.mitokonderi);
							BiologyallShowObjects_mitokondri
									.setText2(BiologyText[4]);

							arrayAllshowObject
									.add(BiologyallShowObjects_zist);
							arrayAllshowObject
									.add(BiologyallShowObjects_nodiabet);
							arrayAllshowObject
									.add(BiologyallShowObjects_govaresh);
							arrayAllshowObject
									.add(BiologyallShowObjects_mitokondri);
							startWithEndItemList(position);

							break;

						case 4:
							String[] Problem_Text = getResources()
									.getStringArray(R.array.ProblemsTexts);
							AllShowObjects objects_ghalbi = new AllShowObjects();
							AllShowObjects objects_asabi = new AllShowObjects();
							AllShowObjects objects_kolyavi = new AllShowObjects();
							AllShowObjects objects_cheshm = new AllShowObjects();
							AllShowObjects objects_govaresh = new AllShowObjects();
							AllShowObjects objects_paha = new AllShowObjects();
							AllShowObjects objects_orjance = new AllShowObjects();
							AllShowObjects objects_gereftari = new AllShowObjects();


							// The setters are chained here; for example, the second item gets
							// Problem_Text[1] as text1 and Problem_Text[2] as text2.
							objects_ghalbi.setImage(R.drawable.problem_text1).setText2(Problem_Text[0]);
							objects_asabi.setText1(Problem_Text[1])
									.setImage(R.drawable.problem_text2).setText2(Problem_Text[2]);
							objects_kolyavi.setText1(Problem_Text[3])
							.setImage(R.drawable.problem_text3);
							objects_cheshm.setImage(R.drawable.problem_text4).setText2(Problem_Text[4]);
							objects_govaresh.setImage(R.drawable.problem_text5)
							.setText2(Problem_Text[5]);
							objects_paha.setText1(Problem_Text[6]).setText2(Problem_Text[7])
							.setImage(R.drawable.problem_text6);
							objects_orjance.setText1(Problem_Text[8]);
							objects_gereftari.setText1(Problem_Text[9]);

							arrayAllshowObject.add(objects_ghalbi);
							arrayAllshowObject.add(objects_asabi);
							arrayAllshowObject.add(objects_kolyavi);
							arrayAllshowObject.add(objects_cheshm);
							arrayAllshowObject.add(objects_govaresh);
							arrayAllshowObject.add(objects_paha);
							arrayAllshowObject.add(objects_orjance);
							arrayAllshowObject.add(objects_gereftari);
							// This group always shows a single item and has no "show all" row.
							startShowText(position);

							break;


						case 6:

							String[] Fat_Texts = getResources().getStringArray(
									R.array.FatTexts);

							AllShowObjects Fat_allShowObjects_fat = new AllShowObjects();
							AllShowObjects Fat_allShowObjects_porkhori = new AllShowObjects();
							AllShowObjects Fat_allShowObjects_arsenik = new AllShowObjects();
							AllShowObjects Fat_allShowObjects_Jive = new AllShowObjects();
							AllShowObjects Fat_allShowObjects_Chaghi = new AllShowObjects();


							// Only the fourth item has two texts (Fat_Texts[3] and [4]) plus an
							// image.
							Fat_allShowObjects_fat.setText1(Fat_Texts[0]);
							Fat_allShowObjects_porkhori.setText1(Fat_Texts[1]);
							Fat_allShowObjects_arsenik.setText1(Fat_Texts[2]);
							Fat_allShowObjects_Jive.setText1(Fat_Texts[3]);
							Fat_allShowObjects_Jive.setText2(Fat_Texts[4]);
							Fat_allShowObjects_Jive.setImage(R.drawable.fishes);
							Fat_allShowObjects_Chaghi.setText1(Fat_Texts[5]);

							arrayAllshowObject.add(Fat_allShowObjects_fat);
							arrayAllshowObject
							.add(Fat_allShowObjects_porkhori);
							arrayAllshowObject
							.add(Fat_allShowObjects_arsenik);
							arrayAllshowObject.add(Fat_allShowObjects_Jive);
							arrayAllshowObject
							.add(Fat_allShowObjects_Chaghi);

							startShowText(position);

							break;




						case 10:
							// The row position indexes this array directly, so only rows 0 to 4
							// are valid.
							Intent[] intents = new Intent[5];
							intents[0] = new Intent(MenuActivity.this,
									BMIActivity.class);
							intents[1] = new Intent(MenuActivity.this,
									CaloryFoodActivity.class);
							intents[2] = new Intent(MenuActivity.this,
									CaloryTimeSportActivity.class);
							intents[3] = new Intent(MenuActivity.this,
									CaloySportWeightActivity.class);
							intents[4] = new Intent(MenuActivity.this,
									MetabolicActivity.class);

							// The list stays disabled until onPause runs for the new screen.
							startActivity(intents[position]);

							break;
						case 11:
							// Row 2 relaunches this activity in place with the article titles and
							// group 12 rather than showing text.
							if (position == 2) {
								Intent thisIntent = getIntent();
								thisIntent.putExtra("Array", getResources()
										.getStringArray(R.array.maghaleTitles));
								thisIntent.putExtra("MenuClicked", 12);
								thisIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								startActivity(thisIntent);
								break;
							}
							String[] About_Text = getResources()
									.getStringArray(R.array.About);

							AllShowObjects about_biography = new AllShowObjects();
							AllShowObjects about_fake = new AllShowObjects();
							AllShowObjects about_bimar = new AllShowObjects();
							AllShowObjects about_tamas = new AllShowObjects();
							AllShowObjects about_developer = new AllShowObjects();
							about_biography.setText1(About_Text[0]);
							about_bimar.setText1(About_Text[1]);
							about_fake.setText1(About_Text[2]);
							about_tamas.setText1(About_Text[3]).setImage(R.drawable.address);
							about_developer.setText1(About_Text[4]);
							// Items are added in the order biography, bimar, fake, so row 1 gets
							// about_bimar with About_Text[1].
							arrayAllshowObject.add(about_biography);
							arrayAllshowObject.add(about_bimar);
							arrayAllshowObject.add(about_fake);
							arrayAllshowObject.add(about_tamas);
							arrayAllshowObject.add(about_developer);
							startShowText(position);
							break;



						case 12:
							// Each article row opens MaghaleActivity with its index as "link" if a
							// network is connected; otherwise a dialog offers the Wi-Fi settings.
							if (menuClicked == 12) {
								if (hasConnection()) {
									Intent maghale = new Intent(MenuActivity.this,MaghaleActivity.class);
									maghale.putExtra("link", position);
									maghale.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
									startActivity(maghale);
								} else {
									AlertDialog.Builder builderNet = new AlertDialog.Builder(
											MenuActivity.this);
									builderNet.setTitle(R.string.Warning);
									builderNet.setMessage(R.string.TextWifiSetting);
									builderNet
									.setPositiveButton(
											R.string.ButtonWifiSetting,
											new DialogInterface.OnClickListener() {

												@Override
												public void onClick(
														DialogInterface dialog,
														int which) {
													// Opens the system Wi-Fi settings screen and closes
													// the dialog.
													Intent intent = new Intent(
															Settings.ACTION_WIFI_SETTINGS);
													startActivity(intent);
													dialog.dismiss();
												}
											});
									// No screen opens here, so onPause will not re-enable the list.
									listMenu.setEnabled(true);
									builderNet.create().show();
								}
							}
							break;
						default:
							break;
						}
					}
				}.start();

			}
		});

	}

	/**
	 * Sends the header, both texts and the image for one row; position must be within both
	 * HeaderItems and arrayAllshowObject, or get throws.
	 */
	private void startShowText(int position) {
		ShowText.putExtra("Header", HeaderItems[position]);
		ShowText.putExtra("Text1", arrayAllshowObject.get(position).getText1());
		ShowText.putExtra("Text2", arrayAllshowObject.get(position).getText2());
		ShowText.putExtra("Image", arrayAllshowObject.get(position).getImage());
		startActivity(ShowText);
	}

	/**
	 * Before sending the whole list under "ArrayEndItem", each item takes its header from
	 * HeaderItems at the same index.
	 */
	private void startWithEndItemList(int position) {
		// The last row of the list opens all; for example, with four rows, position 3 opens all.
		if (position == listMenu.getCount() - 1) {
			for (int i = 0; i < arrayAllshowObject.size(); i++) {
				// HeaderItems needs at least as many entries as the list has items.
				arrayAllshowObject.get(i).setHeader(HeaderItems[i]);
			}
			ShowAll.putExtra("ArrayEndItem", arrayAllshowObject);
			startActivity(ShowAll);
		} else {
			startShowText(position);
		}
	}

	/**
	 * Creates one item per list row with only text1 set; with an empty list nothing is added.
	 */
	public void SetText1ForArray(String[] MenuTexts) {
		for (int i = 0; i <= listMenu.getCount() - 1; i++) {
			AllShowObjects allShowObjects = new AllShowObjects();
			allShowObjects.setText1(MenuTexts[i]);
			arrayAllshowObject.add(allShowObjects);
		}
	}

	@Override
	public void onBackPressed() {
		// From the article list, back rebuilds the About menu by relaunching this activity as
		// group 11; every other group simply closes.
		if (menuClicked == 12) {
			Intent thisIntent = getIntent();
			thisIntent.putExtra("Array",
					getResources().getStringArray(R.array.AboutMenu));
			thisIntent.putExtra("MenuClicked", 11);
			thisIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(thisIntent);
		} else
			finish();
	}

	/**
	 * Checks Wi-Fi, then mobile, then the active network, and returns true at the first one that
	 * is connected; getNetworkInfo gives null for a type the device lacks, hence the null checks.
	 */
	private boolean hasConnection() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifiNetwork = cm
				.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if (wifiNetwork != null && wifiNetwork.isConnected()) {
			return true;
		}
		NetworkInfo mobileNetwork = cm
				.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		if (mobileNetwork != null && mobileNetwork.isConnected()) {
			return true;
		}
		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		if (activeNetwork != null && activeNetwork.isConnected()) {
			return true;
		}
		return false;

	}
	@Override
	protected void onStart()
	{
		super.onStart();
		// Starts analytics for this screen, paired with the session end in onStop.
		SetFlurry.getInstance(this, R.string.flurryMenu);

	}
	@Override
	protected void onStop()
	{

		super.onStop();
		// Ends the Flurry session opened in onStart.
		FlurryAgent.onEndSession(this);
	}

}
