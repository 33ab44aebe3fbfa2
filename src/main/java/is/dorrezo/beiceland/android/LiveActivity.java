/*
 * Shows the live layout and answers a click on a detail with a short toast; onClickDetail takes a
 * View so the layout can name it as a click handler.
 */
package is.dorrezo.beiceland.android;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Toast;

public class LiveActivity extends FragmentActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_live);
	}
	
	/**
	 * Shows a short toast when a detail is clicked
	 */
	public void onClickDetail(View v) {
		Toast.makeText(this, "Detail click", Toast.LENGTH_SHORT).show();
	}
}
