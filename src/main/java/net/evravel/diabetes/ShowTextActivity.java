/*
 * Shows a header, one or two text blocks and an optional image, all taken from the intent extras
 * "Header", "Text1", "Text2" and "Image". One random index picks both the header background and
 * the matching text colour, and any text containing <br/> is rendered as HTML. Flurry is handled
 * as in the list screen: SetFlurry is called in onStart and the session ends in onStop.
 */
package net.evravel.diabetes;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;

import java.util.Random;

import net.evravel.diabetes.objects.SetFlurry;

public class ShowTextActivity extends Activity{

	private TextView txtHeader;
	private TextView txtText1;
	private TextView txtText2;
	private ImageView img;
	private Integer[]picsHeader;
	private Integer[]TextColors;
	private String text1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_text);

		// This array and TextColors are read with the same random index, so both must keep two
		// entries in matching order.
		picsHeader=new Integer[] { R.drawable.seprator1, R.drawable.seprator2 };
		TextColors=new Integer[] { Color.rgb(83, 23, 62),Color.rgb(7, 49, 116) };
		
		txtHeader=(TextView)findViewById(R.id.txtHeader);
		txtText1=(TextView)findViewById(R.id.txt1_Text);
		txtText2=(TextView)findViewById(R.id.txt2_Text);
		img=(ImageView)findViewById(R.id.imgPicture_Text);
		Typeface typTitr=Typeface.createFromAsset(getAssets(), "fonts/BKOODKBD.TTF");
		txtHeader.setTypeface(typTitr);
		txtText1.setTypeface(typTitr);
		txtText2.setTypeface(typTitr);
		
		// nextInt(2) yields 0 or 1; for example, 1 gives the seprator2 background with rgb(7, 49,
		// 116) text.
		int rand=new Random().nextInt(2);
		txtHeader.setBackgroundResource(picsHeader[rand]);
		txtText1.setTextColor(TextColors[rand]);
		txtText2.setTextColor(TextColors[rand]);
		
		txtHeader.setText(getIntent().getStringExtra("Header"));
		// "Text1" and "Text2" must both be present, because TextIsHtml and the equals check below
		// call methods on them.
		text1=getIntent().getStringExtra("Text1");
		String text2=getIntent().getStringExtra("Text2");
		
		txtText1.setText(TextIsHtml(text1));
		
		// An "Image" of 0, which is also the default when the extra is absent, hides the image;
		// any other value is used as a drawable resource id.
		if(getIntent().getIntExtra("Image",0)==0){
			img.setVisibility(View.GONE);
		}else{
			img.setVisibility(View.VISIBLE);
			img.setImageResource(getIntent().getIntExtra("Image",0));
		}
		// An empty "Text2" hides the second block entirely.
		if(text2.equals("")){
			txtText2.setVisibility(View.GONE);
		}else{
			txtText2.setVisibility(View.VISIBLE);
			txtText2.setText(TextIsHtml(text2));
		}
	}
	// Text is rendered as HTML only when it contains <br/> tags.
	private CharSequence TextIsHtml(String str){
		  // Without <br/>, the raw string is returned, so any other tags in it appear as literal
		  // text.
		  CharSequence html;
		boolean find=str.contains("<br/>");
		if(find)
			html=Html.fromHtml(str);
		else
			html=str;
	        
		return html;
	}
	@Override
	protected void onStart() {
		super.onStart();
		 SetFlurry.getInstance(this, R.string.flurryShow);
	}

	@Override
	protected void onStop() {
		super.onStop();
		FlurryAgent.onEndSession(this);
	}
}
