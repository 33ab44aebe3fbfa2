package is.dorrezo.beiceland.android;

import android.os.Bundle;

import is.dorrezo.beiceland.android.menu.MenuFragment;
import is.dorrezo.beiceland.android.utils.BeSlidingFragmentActivity;
import is.dorrezo.beiceland.android.utils.Utils;

/**
 * The launcher: the sliding menu behind, and the screen the menu chose in front, Featured first.
 */
public class MainActivity extends BeSlidingFragmentActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		Utils.setApplicationContext(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_content);
		setBehindContentView(R.layout.menu_frame);
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().replace(R.id.menu_frame, new MenuFragment()).commit();
			// The menu's first row.
			onClickMenuItem(1001L, 0);
		}
	}

	public void doSearch(String query) {
		search(query);
	}
}
