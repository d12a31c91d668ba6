package com.selteza.ccelst.agent;

import android.app.Activity;
import android.app.ProgressDialog;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

public class AgentFormTwoCaptureMediasActivity extends Activity implements View.OnClickListener, LocationListener {

	String locationType;
	private Location location;
	int accuracy;
	LocationManager locationManager;

	/**
	 * Fetches a location in the background behind a blocking dialog and reports "Success",
	 * "Unsuccess" or "Error" to onPostExecute.
	 */
	private class GetLocation extends AsyncTask<String, Void, String> {

		private final ProgressDialog dialog = new ProgressDialog(
				AgentFormTwoCaptureMediasActivity.this);

		@Override
		protected void onPreExecute() {
			this.dialog.setMessage("Fetching location please wait..!");
			this.dialog.setCancelable(false);
			this.dialog.show();

		}

		@Override
		protected String doInBackground(String... arg0) {

			String uploadPojoResult = new String();

			try {

				int i;

				locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
				// Provider name read later by isProviderEnabled in onPostExecute; it matches
				// NETWORK_PROVIDER, and "gps" below matches GPS_PROVIDER.
				locationType = "network";
				for (i = 1; i <= 1000; i++) {
					locationManager.requestLocationUpdates(
							LocationManager.NETWORK_PROVIDER, 10L, 0F,
							AgentFormTwoCaptureMediasActivity.this);
					location = locationManager
							.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

					// Only the accuracy field decides success; the fetched location is not checked
					// here. Network needs below 50, GPS below 100.
					if (accuracy < 50) {
						uploadPojoResult = "Success";
						break;
					} else {
						uploadPojoResult = "Unsuccess";
					}
				}

				// Fall back to GPS when the network provider gave no accurate fix
				if (uploadPojoResult.equalsIgnoreCase("Unsuccess")) {
					locationManager.requestLocationUpdates(
							LocationManager.GPS_PROVIDER, 10L, 0F,
							AgentFormTwoCaptureMediasActivity.this);
					// Set before the GPS loop so onPostExecute checks the GPS provider whenever
					// the network attempt failed.
					locationType = "gps";
					for (i = 1; i <= 10000; i++) {
						locationManager.requestLocationUpdates(
								LocationManager.GPS_PROVIDER, 10L, 0F,
								AgentFormTwoCaptureMediasActivity.this);
						location = locationManager
								.getLastKnownLocation(LocationManager.GPS_PROVIDER);

						if (accuracy < 100) {
							uploadPojoResult = "Success";
							break;
						} else {
							uploadPojoResult = "Unsuccess";
						}
					}

				}
			} catch (Exception unknownHostException) {
				// Any exception, not only a host lookup failure, ends here and shows the internet
				// message.
				uploadPojoResult = "Error";
				unknownHostException.printStackTrace();
			}
			return uploadPojoResult;

		}

		@Override
		protected void onPostExecute(final String result) {

			this.dialog.dismiss();
			if (result.equals("Error")) {
				Toast.makeText(AgentFormTwoCaptureMediasActivity.this,
						"Internet Connection unavailable", Toast.LENGTH_LONG)
						.show();

			} else if (result.equals("InternetconectionProblem")) {
				Toast.makeText(AgentFormTwoCaptureMediasActivity.this,
						"Internet Disconnected", Toast.LENGTH_LONG).show();

			} else if (result.equals("UserName does not exists!")) {
				Toast.makeText(AgentFormTwoCaptureMediasActivity.this,
						"Login with correct User Id", Toast.LENGTH_LONG).show();

			} else if (result.equals("No data to upload")) {

			} else if (result.equalsIgnoreCase("Success")) {
				Toast.makeText(getApplicationContext(), "Please try now",
						Toast.LENGTH_SHORT).show();
				if (!locationManager.isProviderEnabled(locationType)) {
					buildAlertMessageNoGps();
				}
			} else {
				Toast.makeText(getApplicationContext(), "Please try later",
						Toast.LENGTH_SHORT).show();
				// Runs for "Unsuccess", the result when neither provider met its accuracy limit.
				if (!locationManager.isProviderEnabled(locationType)) {
					buildAlertMessageNoGps();
				}
			}
		}
	}
}
