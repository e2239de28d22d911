/*
 * Shows a string array as a menu list whose rows alternate between right and left ribbon layouts,
 * each holding one text view cached in a ViewHolder tag. getItemViewType and getViewTypeCount keep
 * the two layouts in separate recycling pools, so the ribbon chosen at inflation stays correct for
 * the position. When a new row is inflated while the list holds fewer than nine children, the
 * children already present get a one-second slide animation.
 */
package net.evravel.diabetes.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.TextView;

import net.evravel.diabetes.R;

public class ListAdapterMenu extends BaseAdapter
{
	class ViewHolder
	{
		TextView txtItem;
	}

	private Context context;
	/**
	 * Menu labels; the array length sets the row count, and each position shows the entry at the
	 * same index.
	 */
	private String[] ItemTextArray;
	/**
	 * Reassigned for each child during the slide loop, so only the last animation created stays in
	 * the field.
	 */
	private Animation animation;

	public ListAdapterMenu(Context context, String[] ItemTextArray)
	{
		this.context = context;
		this.ItemTextArray = ItemTextArray;
	}

	@Override
	public int getCount()
	{

		return ItemTextArray.length;
	}

	@Override
	public Object getItem(int position)
	{

		return ItemTextArray[position];
	}

	@Override
	public long getItemId(int position)
	{

		return position;
	}

	// Two row types, so a row is only recycled for a position with its own ribbon side.
	@Override
	public int getViewTypeCount()
	{
		return 2;
	}

	@Override
	public int getItemViewType(int position)
	{
		// Returns 0 for even and 1 for odd positions, matching the two layouts inflated in
		// getView.
		return position % 2;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder;

		if (convertView == null)
		{
			// The ribbon side is picked when a row is inflated: even positions get the right ribbon
			// and odd positions get the left one.
			if (position % 2 == 0)
				convertView = LayoutInflater.from(context).inflate(R.layout.ribon_right, parent, false);
			else
				convertView = LayoutInflater.from(context).inflate(R.layout.ribon_left, parent, false);

			holder = new ViewHolder();
			holder.txtItem = (TextView) convertView.findViewById(R.id.txt);

			convertView.setTag(holder);

			// The slide runs only while the parent holds fewer than nine children; with nine or
			// more, new rows appear without animation.
			if (parent.getChildCount() < 9)
			{
				for (int i = 0; i < parent.getChildCount(); i++)
				{
					// Each child moves from minus its own top to the first child's top; for a
					// child at top 120 with the first child at 0, it starts drawn at the parent's
					// top and slides down 120 pixels into place.
					animation = new TranslateAnimation(0, 0, -parent.getChildAt(i).getTop(), parent.getChildAt(0).getTop());

					animation.setDuration(1000);
					parent.getChildAt(i).setAnimation(animation);
					animation.startNow();
				}
			}
		}
		else
			holder = (ViewHolder) convertView.getTag();

		// The font and label are applied on every call, so recycled rows show the text of their
		// new position.
		Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/BKOODKBD.TTF");
		holder.txtItem.setTypeface(tf);
		holder.txtItem.setText(ItemTextArray[position]);

		return convertView;
	}

}
