/*
 * Feeds a list view from a list of AllShowObjects entries. It inflates one activity_show_text row
 * per item and reuses rows through a ViewHolder kept as the view tag. Each getView call refills
 * every field of the row, so a recycled row never keeps content from its earlier position. Rows
 * alternate header background and text color by position parity.
 */
package net.evravel.diabetes.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import net.evravel.diabetes.R;
import net.evravel.diabetes.objects.AllShowObjects;

public class AllShowAdapter extends BaseAdapter
{
	/**
	 * Caches the row's child views so recycled rows skip findViewById; it is stored with setTag
	 * when the row is inflated and read back with getTag.
	 */
	class ViewHolder
	{
		private ImageView imgPicture_Text;
		private TextView txt1_Text, txt2_Text, txtheader;
	}

	private Context context;
	/**
	 * Backing list, held by reference; getCount, getItem and getView all index into it, so list
	 * positions equal list indices.
	 */
	private ArrayList<AllShowObjects> array;

	public AllShowAdapter(Context context, ArrayList<AllShowObjects> array)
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
			convertView = LayoutInflater.from(context).inflate(R.layout.activity_show_text, parent, false);

			holder = new ViewHolder();
			holder.txtheader = (TextView) convertView.findViewById(R.id.txtHeader);
			holder.txt1_Text = (TextView) convertView.findViewById(R.id.txt1_Text);
			holder.imgPicture_Text = (ImageView) convertView.findViewById(R.id.imgPicture_Text);
			holder.txt2_Text = (TextView) convertView.findViewById(R.id.txt2_Text);

			convertView.setTag(holder);
		}
		else
		{
			holder = (ViewHolder) convertView.getTag();
		}

		// The font is loaded from assets on each call and applied to the three text views, whether
		// the row is new or recycled.
		Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/BKOODKBD.TTF");
		holder.txtheader.setTypeface(tf);
		holder.txt1_Text.setTypeface(tf);
		holder.txt2_Text.setTypeface(tf);

		holder.txtheader.setText(array.get(position).getHeader());

		holder.txt1_Text.setText(array.get(position).getText1());

		// Both branches set visibility because a recycled row may have been hidden or shown for an
		// earlier item; an empty second text hides the view, and GONE takes no space.
		if (array.get(position).getText2().isEmpty())
			holder.txt2_Text.setVisibility(View.GONE);
		else
		{
			holder.txt2_Text.setVisibility(View.VISIBLE);
			holder.txt2_Text.setText(array.get(position).getText2());
		}

		// An image id of 0, the AllShowObjects default, means no picture, so an entry built
		// without setImage hides the ImageView.
		if (array.get(position).getImage() == 0)
			holder.imgPicture_Text.setVisibility(View.GONE);
		else
		{
			holder.imgPicture_Text.setVisibility(View.VISIBLE);
			holder.imgPicture_Text.setImageResource(array.get(position).getImage());
		}

		// Parity picks the style: position 4 gets seprator1 and the first text color, position 5
		// gets seprator2 and the second.
		if (position % 2 == 0)
		{
			holder.txtheader.setBackgroundResource(R.drawable.seprator1);

			holder.txt1_Text.setTextColor(0xFF53173E);
			holder.txt2_Text.setTextColor(0xFF53173E);
		}
		else
		{
			holder.txtheader.setBackgroundResource(R.drawable.seprator2);

			holder.txt1_Text.setTextColor(0xFF073174);
			holder.txt2_Text.setTextColor(0xFF073174);
		}

		return convertView;
	}

}
