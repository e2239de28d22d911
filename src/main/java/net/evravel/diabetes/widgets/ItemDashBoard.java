/*
 * A vertical LinearLayout built from XML that inflates item_dashboard once and fills its icon and
 * label from the ItemAttr attributes icon, Text and AnimationStart. The label gets the asset font.
 * When AnimationStart is set, icon and label share one anim_items animation started during
 * construction. The child is added only after it is fully set up.
 */
package net.evravel.diabetes.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.evravel.diabetes.R;

public class ItemDashBoard extends LinearLayout
{
	private boolean StartAnimation;
	private int TEXT_SIZE, ITEM_WIDTH, ITEM_HEIGHT;

	public ItemDashBoard(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		setOrientation(LinearLayout.VERTICAL);

		TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.ItemAttr);

		// The start-animation flag defaults to false.
		StartAnimation = attributes.getBoolean(R.styleable.ItemAttr_AnimationStart, false);

		// Inflated without a parent, so layout_ attributes on the child's root are not used;
		// addView at the end gives it this layout's default parameters.
		View child = LayoutInflater.from(context).inflate(R.layout.item_dashboard, null, false);

		ImageView icon = (ImageView) child.findViewById(R.id.icon);
		icon.setImageDrawable(attributes.getDrawable(R.styleable.ItemAttr_icon));

		TextView text = (TextView) child.findViewById(R.id.text);
		text.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/BKOODKBD.TTF"));
		text.setText(attributes.getString(R.styleable.ItemAttr_Text));
		// Recycled only after the drawable and string have been read; no attribute read may follow
		// this line.
		attributes.recycle();

		if (StartAnimation)
		{
			Animation animation = AnimationUtils.loadAnimation(context, R.anim.anim_items);

			// One Animation instance drives both views, so icon and label move in step.
			icon.setAnimation(animation);
			text.setAnimation(animation);

			animation.startNow();
		}

		addView(child);
	}
}
