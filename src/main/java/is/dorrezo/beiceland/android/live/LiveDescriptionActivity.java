/*
 * Shows one description screen: the "description" extra is rendered as HTML in a condensed font,
 * and the "heading" extra is shown as plain text. It reports a "/description" view through Utils,
 * and its back button behaves like the system back key.
 */
package is.dorrezo.beiceland.android.live;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import is.dorrezo.beiceland.android.R;
import is.dorrezo.beiceland.android.utils.Utils;

//Activity for describing each service and place
public class LiveDescriptionActivity extends Activity {
	
	private TextView txtDescription;
	
	@Override	
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);

		// get font
		setContentView(R.layout.livedescription);
		Typeface tfCondMedium = Typeface.createFromAsset(getAssets(), "fonts/DINCond-Medium.otf");
		
		txtDescription = (TextView)findViewById(R.id.txt_description1);
		txtDescription.setTypeface(tfCondMedium);
		// Html.fromHtml turns tags in the extra into styled text, so markup shows as formatting
		// rather than as literal tags.
		txtDescription.setText(Html.fromHtml(getIntent().getStringExtra("description")));
		
		TextView txtHeading = (TextView)findViewById(R.id.txt_heading);
		txtHeading.setText(getIntent().getStringExtra("heading"));

        Utils.sendViewTrackerBeIceland("/description", this);
	}
	
	public void onClickBack(View view) {
		this.onBackPressed();
	}

}
