/*
 * Binds the time-based sport cursor to list rows. CursorAdapter calls newView only when it needs a
 * fresh row view; that step inflates the row layout and sets the font. bindView runs for every row
 * shown, including reused views, and fills the two text views from the current cursor row. Both
 * fields are overwritten on every call, so they only ever refer to the last row handled.
 */
package net.evravel.diabetes.adapters;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.support.v4.widget.CursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.evravel.diabetes.R;

/**
 * CursorAdapter for the time-based sport rows: column 1 is the activity and column 2 the calories
 * it burns.
 */
public class ListTimeAdpter extends CursorAdapter
{
	private TextView txtActivity, txtConsumeCalory;

	public ListTimeAdpter(Context context, Cursor c)
	{
		super(context, c);
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor)
	{
		txtActivity = (TextView) view.findViewById(R.id.txtActivity_Time);
		txtConsumeCalory = (TextView) view.findViewById(R.id.txtConsumeCalory_Time);

		// The column numbers match getAllItem_TimeSport's SELECT, which is _id, Activity, Calory;
		// _id stays at column 0 for CursorAdapter.
		txtActivity.setText(cursor.getString(1));
		txtConsumeCalory.setText(cursor.getString(2));
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent)
	{
		View view = LayoutInflater.from(context).inflate(R.layout.item_list_calory_timesport, parent, false);

		// The font is loaded here because reused row views keep it, so bindView does not need to
		// set it again.
		Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/BKOODKBD.TTF");

		txtActivity = (TextView) view.findViewById(R.id.txtActivity_Time);
		txtConsumeCalory = (TextView) view.findViewById(R.id.txtConsumeCalory_Time);

		txtActivity.setTypeface(tf);
		txtConsumeCalory.setTypeface(tf);

		return view;
	}

}
