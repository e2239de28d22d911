/*
 * Each construction, directly or through getInstance, opens a FlurryAgent session, sets fixed age
 * and gender, records a page view and logs an event named by the string resource Reslog.
 */
package net.evravel.diabetes.objects;

import android.content.Context;

import com.flurry.android.FlurryAgent;

public class SetFlurry
{
	private Context context;
	private int Reslog;

	public SetFlurry(Context context, int Reslog)
	{
		this.Reslog = Reslog;
		this.context = context;

		FlurryAgent.onStartSession(context, "YOUR_FLURRY_API_KEY");
		FlurryAgent.setAge(20);
		FlurryAgent.setGender((byte) 0);
		FlurryAgent.onPageView();
		FlurryAgent.logEvent(context.getResources().getString(Reslog));

	}

	public static SetFlurry getInstance(Context context, int Reslog)
	{
		return new SetFlurry(context, Reslog);
	}

}
