/*
 * Shows one web page chosen by index. The int extra "link" (0 when absent) selects an entry of the
 * maghaleLink string array, which loads in a WebView with built-in zoom while a progress dialog
 * covers the wait.
 */
package net.evravel.diabetes;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.flurry.android.FlurryAgent;

import net.evravel.diabetes.objects.SetFlurry;

public class MaghaleActivity extends Activity {
	private int link;
	private WebView web;
	private String[] urls;
	private ProgressDialog dialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_maghale);
		web = (WebView)findViewById(R.id.webMaghale);
		web.getSettings().setBuiltInZoomControls(true);
		urls = getResources().getStringArray(R.array.maghaleLink);
		link = getIntent().getIntExtra("link",0);
		dialog = new ProgressDialog(this);
		dialog.setMessage(getResources().getString(R.string.Waitting));
		// The dialog stays up until the page finishes loading, since touches outside cannot cancel
		// it.
		dialog.setCanceledOnTouchOutside(false);
		web.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				// onPageFinished may run more than once, so the check avoids dismissing a dialog
				// that is already closed.
				if(dialog.isShowing())
				dialog.dismiss();
			}
			
		});
		dialog.show();
		web.loadUrl(urls[link]);
	}

	@Override
	protected void onStart() {
		super.onStart();
		SetFlurry.getInstance(this, R.string.flurryMaghale);

	}
	
	@Override
	protected void onStop() {
		super.onStop();
		 FlurryAgent.onEndSession(this);
	}
}
