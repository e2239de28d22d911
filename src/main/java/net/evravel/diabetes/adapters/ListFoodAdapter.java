/*
 * Binds a list of FoodObjects to item_list_calory_food rows, each showing a food's name, amount
 * and calorie text. Rows are inflated once and then recycled, with their three text views cached
 * in a ViewHolder stored as the row tag. Every getView call re-applies the font and all three
 * texts, so a recycled row shows only the current item.
 */
package net.evravel.diabetes.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import net.evravel.diabetes.R;
import net.evravel.diabetes.objects.FoodObjects;

public class ListFoodAdapter extends BaseAdapter
{
	/**
	 * Holds the row's three text views so a recycled row needs no lookups.
	 */
	class ViewHolder
	{
		TextView txtAmount, txtCalory, txtName;
	}

	private Context context;
	private ArrayList<FoodObjects> array;

	public ListFoodAdapter(Context context, ArrayList<FoodObjects> array)
	{
		this.context = context;
		this.array = array;
	}

	@Override
	public int getCount()
	{
		return array.size();
	}

	@Override
	public Object getItem(int position)
	{
		return array.get(position);
	}

	@Override
	public long getItemId(int position)
	{ 
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder;

		if (convertView == null)
		{
			convertView = LayoutInflater.from(context).inflate(R.layout.item_list_calory_food, parent, false);
			holder = new ViewHolder();

			holder.txtName = (TextView) convertView.findViewById(R.id.txtName);
			holder.txtAmount = (TextView) convertView.findViewById(R.id.txtAmount);
			holder.txtCalory = (TextView) convertView.findViewById(R.id.txtCalory);

			convertView.setTag(holder);
		}
		else
			holder = (ViewHolder) convertView.getTag();

		// Loaded from the assets folder on each call, for new and recycled rows alike.
		Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/BKOODKBD.TTF");
		holder.txtName.setTypeface(tf);
		holder.txtAmount.setTypeface(tf);
		holder.txtCalory.setTypeface(tf);

		// The values come straight from the item at this position; nothing is formatted here.
		holder.txtName.setText(array.get(position).getName());
		holder.txtAmount.setText(array.get(position).getAmount());
		holder.txtCalory.setText(array.get(position).getCalory());

		return convertView;
	}

}
