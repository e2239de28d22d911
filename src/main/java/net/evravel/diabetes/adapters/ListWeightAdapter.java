/*
 * Displays cursor rows as a four-column table: an activity followed by three values, taken from
 * cursor columns 1 to 4. CursorAdapter calls newView to inflate a row and set its font, then
 * bindView to fill it for the cursor's current position; a recycled row gets only bindView. Both
 * methods reassign the four shared text view fields, so those fields point at whichever row was
 * touched last.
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

public class ListWeightAdapter extends CursorAdapter
{
	private TextView txtActivity, txtKG73, txtKG91, txtKG109;

	public ListWeightAdapter(Context context, Cursor c)
	{
		super(context, c);
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor)
	{
		// Bind to the text views of the row being filled, which may be a recycled one
		txtActivity = (TextView) view.findViewById(R.id.txtActivity);
		txtKG73 = (TextView) view.findViewById(R.id.txt73KG);
		txtKG91 = (TextView) view.findViewById(R.id.txt91KG);
		txtKG109 = (TextView) view.findViewById(R.id.txt109KG);

		// Column 0 is not shown; columns 1 to 4 are read by index, so the query behind the cursor
		// must return them in this order.
		txtActivity.setText(cursor.getString(1));
		txtKG73.setText(cursor.getString(2));
		txtKG91.setText(cursor.getString(3));
		txtKG109.setText(cursor.getString(4));
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent)
	{
		View view = LayoutInflater.from(context).inflate(R.layout.item_list_calory_weightsport, parent, false);

		// The font is set only here, at row creation; bindView leaves it alone because recycled
		// rows keep the typeface they were given.
		Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/BKOODKBD.TTF");

		txtActivity = (TextView) view.findViewById(R.id.txtActivity);
		txtKG73 = (TextView) view.findViewById(R.id.txt73KG);
		txtKG91 = (TextView) view.findViewById(R.id.txt91KG);
		txtKG109 = (TextView) view.findViewById(R.id.txt109KG);

		txtActivity.setTypeface(tf);
		txtKG73.setTypeface(tf);
		txtKG91.setTypeface(tf);
		txtKG109.setTypeface(tf);

		return view;
	}

}
