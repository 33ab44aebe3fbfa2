/*
 * Shows a location's full description from intent extras. It reads the serialized LocationDetail
 * "item", the "description" text and the "heading", converts CRLF line breaks to HTML, and applies
 * custom fonts. For categories other than 3 and 4, it fills two side-by-side columns with element
 * and detail lines and picks the left subheading by category. Finally it records a "/description"
 * screen view.
 */
package is.dorrezo.beiceland.android;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import is.dorrezo.beiceland.android.location.LocDetail;
import is.dorrezo.beiceland.android.location.LocationDetail;
import is.dorrezo.beiceland.android.location.LocationElement;
import is.dorrezo.beiceland.android.utils.Utils;

public class DescriptionFullScreenActivity extends Activity {

	private TextView txtDescription;
	private TextView txtSubHeadLeft;
	private TextView txtSubHeadRight;
	private TextView txtValueLeft;
	private TextView txtValueRight;
	private LinearLayout containerHeadLeft;
	private LinearLayout containerHeadRight;
	private LocationDetail item;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.locationdescription);

		// Requires "item" and "description" extras, because both are dereferenced without checks.
		item = (LocationDetail) getIntent().getSerializableExtra("item");

		Typeface tfCondMedium = Typeface.createFromAsset(getAssets(),
				"fonts/DINCond-Medium.otf");

		txtDescription = (TextView) findViewById(R.id.txt_description1);
		txtDescription.setTypeface(tfCondMedium);
		// Html.fromHtml collapses raw newlines, so CRLF pairs become <br/>. A lone "\n" is left as
		// is.
		String desc = getIntent().getStringExtra("description").replaceAll(
				"\r\n", "<br/>");
		txtDescription.setText(Html.fromHtml(desc));

		TextView heading = (TextView) findViewById(R.id.txt_heading);
		Typeface tfDinProBold = Typeface.createFromAsset(getAssets(),
				"fonts/DINPro-Bold.otf");
		heading.setTypeface(tfDinProBold);		
		String heading1 = getIntent().getStringExtra("heading");
		
		heading.setText(heading1);
		containerHeadLeft = (LinearLayout) findViewById(R.id.containhead_left);
		containerHeadRight = (LinearLayout) findViewById(R.id.containhead_right);
		
		txtSubHeadLeft = (TextView) findViewById(R.id.txt_subhead_left);
		txtSubHeadLeft.setTypeface(tfDinProBold);
		txtSubHeadRight = (TextView) findViewById(R.id.txt_subhead_right);
		txtSubHeadRight.setTypeface(tfDinProBold);

		txtValueLeft = (TextView) findViewById(R.id.txt_value_left);
		txtValueLeft.setTypeface(tfCondMedium);
		txtValueRight = (TextView) findViewById(R.id.txt_value_right);
		txtValueRight.setTypeface(tfCondMedium);

		// Categories 3 and 4 hide both columns, and none of the column text is built for them.
		if (item.getCategoryId().equals(3L) || item.getCategoryId().equals(4L)) {
			containerHeadLeft.setVisibility(View.GONE);
			containerHeadRight.setVisibility(View.GONE);
		}else{
			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
				
			containerHeadLeft.setVisibility(View.VISIBLE);
			containerHeadRight.setVisibility(View.VISIBLE);
			
			
			ViewGroup.LayoutParams lp = containerHeadLeft.getLayoutParams();
			// Each column gets 49% of the screen width, so 1080 px gives (int) 529.2 = 529 px.
			// Together the columns fill 98% of the width.
			lp.width = (int) (metrics.widthPixels * 0.49);
			containerHeadLeft.setLayoutParams(lp);
	
			ViewGroup.LayoutParams lp1 = containerHeadRight.getLayoutParams();
			lp1.width = (int) (metrics.widthPixels * 0.49);
			containerHeadRight.setLayoutParams(lp1);
			
			StringBuilder left = new StringBuilder();
			StringBuilder right = new StringBuilder();
	
			// Each line has the form "> name" and ends with a newline, so the text shows one item
			// per line.
			for (LocationElement lementItem : item.getElements()) {
				left.append("> ").append(lementItem.getName()).append("\n");
			}
	
			if (item.getCategoryId().equals(1L)) {
				for (LocDetail pro : item.getDetails()) {
					// In category 1, the left column takes details whose type is neither 1 nor 276
					// or above. For example, type 275 goes left, while type 276 appears in neither
					// column.
					if (pro.getValueType() != 1 && pro.getValueType()<276) {
						left.append("> ").append(pro.getName()).append(" ")
								.append(pro.getValue()).append("\n");
					}
				}
			}
			txtValueLeft.setText(left.toString());
	
			// In category 1, the right column shows only details of type 1. In every other
			// category, it shows all details.
			for (LocDetail pro : item.getDetails()) {
				if (item.getCategoryId().equals(1L)) {
					if (pro.getValueType() == 1) {
						right.append("> ").append(pro.getName()).append(" ")
								.append(pro.getValue()).append("\n");
					}
				} else {
					right.append("> ").append(pro.getName()).append(" ")
							.append(pro.getValue()).append("\n");
				}
			}
			txtValueRight.setText(right.toString());
	
			// Categories 5 and 6 share one subheading. Other categories keep the layout's text,
			// and the right subheading is never set.
			if (item.getCategoryId().equals(1L)) {
				txtSubHeadLeft.setText(getString(R.string.sub_head_facilities));
			} else if (item.getCategoryId().equals(2L)) {
				txtSubHeadLeft.setText(getString(R.string.sub_head_cusine));
			} else if (item.getCategoryId().equals(5L)) {
				txtSubHeadLeft.setText(getString(R.string.sub_head_wehave));
			} else if (item.getCategoryId().equals(6L)) {
				txtSubHeadLeft.setText(getString(R.string.sub_head_wehave));
			}
		}

		// Runs for every category, including those whose columns are hidden.
		Utils.sendViewTrackerBeIceland("/description", this);
	}

	public void onClickBack(View v) {
		onBackPressed();
	}
}
