/*
 * Shows one place on a full-screen map. The intent's lat and lon place a marker titled with its
 * heading and drawn with its icon, and the camera centres on it at zoom 14.
 */
package is.dorrezo.beiceland.android;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * One place on the map, started with its lat, lon, heading and icon.
 */
public class MapFullscreenActivity extends FragmentActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mapfullscreen);
		String heading = getIntent().getStringExtra("heading");
		((TextView) findViewById(R.id.txt_heading)).setText(heading);
		// Missing coordinates default to 0.
		LatLng position = new LatLng(getIntent().getDoubleExtra("lat", 0), getIntent().getDoubleExtra("lon", 0));
		// getMap can return null, so the marker and camera are set only when a map is returned.
		GoogleMap map = ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMap();
		if (map != null) {
			map.addMarker(new MarkerOptions().position(position).title(heading)
					.icon(BitmapDescriptorFactory.fromResource(getIntent().getIntExtra("icon", R.drawable.pindetail))));
			map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 14.0f));
		}
	}

	public void onClickBack(View v) {
		finish();
	}
}
