/*
 * Home dashboard: on first launch it posts a one-time notification that opens the app's store
 * rating page. It then wires twelve dashboard views so each starts either ShowTextActivity with
 * header and text extras or MenuActivity with a string array and a numeric menu code. A flag in
 * the default shared preferences records that the notification was sent. The back key is replaced
 * by a dialog offering to rate or exit, and the analytics session is opened in onStart and ended
 * in onStop.
 */
package net.evravel.diabetes;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;
import android.view.View;

import com.flurry.android.FlurryAgent;

import net.evravel.diabetes.objects.SetFlurry;

public class MainActivity extends Activity {

	/**
	 * Default shared preferences hold the showNotification flag that limits the rating
	 * notification to the first launch.
	 */
	private SharedPreferences preferences;
	private SharedPreferences.Editor editor;
	private boolean showNotification;
	/* for DashMenu */
	private View itemDashBoard_diabetes;
	/**
	 * Twelve dashboard views, each given a click listener in onCreate; they are plain Views, so
	 * any clickable layout element works.
	 */
	private View itemDashBoard_food;
	private View itemDashBoard_help;
	private View itemDashBoard_biology;
	private View itemDashBoard_problems;
	private View itemDashBoard_belief;
	private View itemDashBoard_fat;
	private View itemDashBoard_sports;
	private View itemDashBoard_pregnancy;
	private View itemDashBoard_Cookery;
	private View itemDashBoard_bmi;
	private View itemDashBoard_about;

	/**
	 * Shares the app's share text as plain text through the system chooser; the View parameter
	 * only gives it the shape of a click handler.
	 */
	public void onClickShare(View v) {
		Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		String shareBody = getResources().getString(R.string.share);
		sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Sharing");
		sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
		// createChooser shows the app picker each time instead of a remembered default.
		startActivity(Intent.createChooser(sharingIntent, "Share via"));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		// A missing key counts as true, so a fresh install shows the notification once.
		showNotification = preferences.getBoolean("showNotification", true);
		editor = preferences.edit();
		// one-time notification asking the user to rate the app
		if (showNotification) {
			Uri soundUri = RingtoneManager
					.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
			// The same rating intent used by the back dialog, wrapped in a PendingIntent so
			// tapping the notification opens the store page.
			Intent intent = scoreBazaar();
			PendingIntent pIntent = PendingIntent.getActivity(this, 0, intent,
					0);
			NotificationCompat.Builder builder = new NotificationCompat.Builder(
					this);
			// The title is the Persian app name and the body is the Score string; auto-cancel
			// removes the notification once tapped.
			builder.setContentIntent(pIntent).setSmallIcon(R.drawable.ic_launcher)
					.setAutoCancel(true).setSound(soundUri)
					.setContentTitle(getResources().getString(R.string.app_name_persian))
					.setContentText(getResources().getString(R.string.Score));

			// The builder's settings, including auto-cancel and the default notification sound,
			// are turned into the Notification here.
			Notification notification = builder.getNotification();
			NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			notification.flags |= Notification.FLAG_AUTO_CANCEL;
			// The string resource id serves only as an int notification id, so a later notify with
			// the same id would replace this one.
			nm.notify(R.string.app_name, notification);
			// Writing false and committing right away means later onCreate calls, including after
			// rotation, skip this block.
			showNotification = false;
			editor.putBoolean("showNotification", showNotification);
			editor.commit();
		}
		/* Set VIEW's */
		itemDashBoard_diabetes = findViewById(R.id.itemDashBoard_diabetes);
		itemDashBoard_food = findViewById(R.id.itemDashBoard_food);
		itemDashBoard_help = findViewById(R.id.itemDashBoard_help);
		itemDashBoard_biology = findViewById(R.id.itemDashBoard_biology);
		itemDashBoard_problems = findViewById(R.id.itemDashBoard_problems);
		itemDashBoard_belief = findViewById(R.id.itemDashBoard_belief);
		itemDashBoard_fat = findViewById(R.id.itemDashBoard_fat);
		itemDashBoard_sports = findViewById(R.id.itemDashBoard_sports);
		itemDashBoard_pregnancy = findViewById(R.id.itemDashBoard_pregnancy);
		itemDashBoard_Cookery = findViewById(R.id.itemDashBoard_Cookery);
		itemDashBoard_bmi = findViewById(R.id.itemDashBoard_bmi);
		itemDashBoard_about = findViewById(R.id.itemDashBoard_about);
		/* Listener */

		/* Diabetes */
		itemDashBoard_diabetes.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// ShowTextActivity items pass a Header plus Text1 and Text2; Text2 is empty for
				// every item except pregnancy.
				Intent data = new Intent(MainActivity.this,
						ShowTextActivity.class);
				data.putExtra("Header", getResources().getString(R.string.diabetMenu));
				data.putExtra("Text1",
						getResources().getString(R.string.Diabetes));
				data.putExtra("Text2", "");

				startActivity(data);
			}
		});
		/* Food */
		itemDashBoard_food.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// MenuActivity items pass the menu's string array under Array and a code under
				// MenuClicked. The codes 1, 2, 3, 4, 6, 10 and 11 equal each item's position in
				// the lookup order above, counting diabetes as 0.
				Intent data = new Intent(MainActivity.this, MenuActivity.class);
				data.putExtra("Array", getResources().getStringArray(R.array.FoodMenu));
				data.putExtra("MenuClicked", 1);
				startActivity(data);

			}
		});
		/* Help */
		itemDashBoard_help.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent data = new Intent(MainActivity.this, MenuActivity.class);

				data.putExtra("Array", getResources().getStringArray(R.array.HelpMenu));
				data.putExtra("MenuClicked", 2);

				startActivity(data);
			}
		});
		/* Biology */
		itemDashBoard_biology.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent data = new Intent(MainActivity.this, MenuActivity.class);
				data.putExtra("Array",
						getResources().getStringArray(R.array.BiologyMenu));
				data.putExtra("MenuClicked", 3);

				startActivity(data);
			}
		});
		/* Problems */
		itemDashBoard_problems.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent data = new Intent(MainActivity.this, MenuActivity.class);
				data.putExtra("Array", getResources().getStringArray(R.array.ProblemsMenu));
				data.putExtra("MenuClicked", 4);

				startActivity(data);
			}
		});
		/* Belief */
		itemDashBoard_belief.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent data = new Intent(MainActivity.this,
						ShowTextActivity.class);
				data.putExtra("Header", getResources().getString(R.string.BeliefMenu));
				data.putExtra("Text1", getResources().getString(R.string.Belief));
				data.putExtra("Text2", "");
				startActivity(data);
			}
		});
		/* Fat */
		itemDashBoard_fat.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent data = new Intent(MainActivity.this, MenuActivity.class);
				data.putExtra("Array", getResources().getStringArray(R.array.FatMenu));
				data.putExtra("MenuClicked", 6);

				startActivity(data);
			}
		});

		/* Sport */

		itemDashBoard_sports.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent data = new Intent(MainActivity.this,
						ShowTextActivity.class);
				data.putExtra("Header", getResources().getString(R.string.SportMenu));
				data.putExtra("Text1", getResources().getString(R.string.Sport));
				data.putExtra("Text2", "");
				startActivity(data);
			}
		});
		// Pregnancy is the only item that also sends an Image extra, and its two texts come from
		// indexes 0 and 1 of the Pregnancy array.
		itemDashBoard_pregnancy.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent data = new Intent(MainActivity.this,
						ShowTextActivity.class);
				final String[] bardari = getResources().getStringArray(
						R.array.Pregnancy);
				data.putExtra("Header", getResources().getString(R.string.PregnancyMenu));
				data.putExtra("Text1", bardari[0]);
				data.putExtra("Image", R.drawable.bardari);
				data.putExtra("Text2", bardari[1]);
				startActivity(data);
			}
		});

		/* Cookery */
		itemDashBoard_Cookery.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent data = new Intent(MainActivity.this,
						ShowTextActivity.class);
				data.putExtra("Header", getResources().getString(R.string.CookeryMenu));
				data.putExtra("Text1",
						getResources().getString(R.string.CookeryText));
				data.putExtra("Text2", "");
				startActivity(data);
			}
		});
		/* BMI */
		itemDashBoard_bmi.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent data = new Intent(MainActivity.this, MenuActivity.class);
				data.putExtra("Array", getResources().getStringArray(R.array.BMIMenu));
				data.putExtra("MenuClicked", 10);

				startActivity(data);
			}
		});
		/* About us */
		itemDashBoard_about.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent data = new Intent(MainActivity.this, MenuActivity.class);
				data.putExtra("Array",
						getResources().getStringArray(R.array.AboutMenu));
				data.putExtra("MenuClicked", 11);

				startActivity(data);
			}
		});
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Each visible period starts the analytics pairing that onStop closes with onEndSession.
		SetFlurry.getInstance(this, R.string.flurryMain);
	}

	@Override
	protected void onStop() {
		super.onStop();
		FlurryAgent.onEndSession(this);
	}

	/**
	 * Replaces the default back action: the activity closes only through the dialog's OK button.
	 */
	@Override
	public void onBackPressed() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(R.string.ExitText);
		builder.setPositiveButton(R.string.ExitScore, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {

				// Opens the store rating page and leaves this activity running underneath.
				startActivity(scoreBazaar());
				dialog.dismiss();

			}
		});
		builder.setNeutralButton(R.string.OK, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				// Dismissing before finish closes the dialog window before its activity goes away.
				finish();
			}
		});
		// Cancelling the dialog, for example with back, leaves the activity open.
		builder.create().show();
	}

	// intent that opens this app's rating page in the Bazaar store
	private Intent scoreBazaar() {

		// The package name is read at runtime, so the link always points at the installed app id;
		// the intent uses the EDIT action with this bazaar URI.
		String str = "bazaar://details?id=" + getApplication().getPackageName();
		Intent localIntent = new Intent("android.intent.action.EDIT");
		localIntent.setData(Uri.parse(str));
		return localIntent;
	}

}
