package com.flurry.android;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Flurry analytics SDK, a service that is not rebuilt here. It sends nothing: it
 * writes each call the app makes to the log under the tag FlurryAgent.
 */
public final class FlurryAgent
{
	private static final String TAG = "FlurryAgent";

	private FlurryAgent()
	{
	}

	public static void onStartSession(Context context, String apiKey)
	{
		Log.i(TAG, "onStartSession " + context.getClass().getSimpleName());
	}

	public static void setAge(int age)
	{
		Log.i(TAG, "setAge " + age);
	}

	public static void setGender(byte gender)
	{
		Log.i(TAG, "setGender " + gender);
	}

	public static void onPageView()
	{
		Log.i(TAG, "onPageView");
	}

	public static void logEvent(String eventId)
	{
		Log.i(TAG, "logEvent " + eventId);
	}

	public static void onEndSession(Context context)
	{
		Log.i(TAG, "onEndSession " + context.getClass().getSimpleName());
	}
}
