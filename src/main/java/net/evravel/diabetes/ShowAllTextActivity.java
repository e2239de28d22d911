/*
 * Lists the AllShowObjects items passed in the launching intent under "ArrayEndItem" through an
 * AllShowAdapter bound to the layout's ListView. Analytics run alongside the visible lifetime:
 * SetFlurry is called with the flurryShow string in onStart, and the Flurry session is ended in
 * onStop.
 */
package net.evravel.diabetes;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.flurry.android.FlurryAgent;

import java.util.ArrayList;

import net.evravel.diabetes.adapters.AllShowAdapter;
import net.evravel.diabetes.objects.AllShowObjects;
import net.evravel.diabetes.objects.SetFlurry;

public class ShowAllTextActivity extends Activity{
	private AllShowAdapter adapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_all_text);	
		// The cast is unchecked, so the sender must put a serialized ArrayList of AllShowObjects
		// under this key.
		ArrayList<AllShowObjects> obj=(ArrayList<AllShowObjects>)getIntent().getSerializableExtra("ArrayEndItem");
		ListView list=(ListView)findViewById(R.id.list_showall);
		adapter=new AllShowAdapter(this,obj);
	    list.setAdapter(adapter);
	}
	@Override
	protected void onStart() {
		super.onStart();
	    SetFlurry.getInstance(this, R.string.flurryShow);
	}
	@Override
	protected void onStop() {
		super.onStop();
		// Pairs with the SetFlurry call in onStart.
		FlurryAgent.onEndSession(this);
	}
}
