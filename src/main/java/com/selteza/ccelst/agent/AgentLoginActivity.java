/*
 * Signs a user in for a chosen year and season, then opens the home page with the user id,
 * password and both codes as extras. onCreate fills and preselects the pickers, and onClick reads
 * the fields and picks one of two background tasks, each calling the SOAP proxy. The ValidateUser
 * task's activation answer is stored in mobileNo, which showOtpDialog and the ValidateOtp task
 * read later. Every path reads the shared name, pass, YearCode and SeasonCode fields, so onClick
 * must set them before any task runs.
 */
package com.selteza.ccelst.agent;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.selteza.ccelstdatabase.BaseService;
import com.selteza.ccelstinternet.Internet;
import com.selteza.ccelstparse.Parser;
import com.selteza.ccelstpojoclasses.App_User_Details;
import com.selteza.ccelstwebservices.SoapProxy;

/**
 * Login screen. A user already activated on this device logs in with the saved password (checked
 * by the server first when online); a new user is activated with an OTP sent to the registered
 * mobile, after which the configuration is downloaded and the app version reported.
 */
public class AgentLoginActivity extends Activity implements View.OnClickListener {

	EditText edtUserId, edtPassword;
	Spinner spnYear, spnSeason;
	Button btnLogin;
	int YearCode, SeasonCode;
	/**
	 * name and pass are written by onClick and read again off the UI thread by getAppUser inside
	 * the tasks; mobileNo holds the server's activation answer until the OTP step uses it.
	 */
	String name, pass, versionName, mobileNo;
	// Year codes in the order of the year picker: 114..120 stand for 2016-17 .. 2022-23, 121 for 2023-24
	int[] YearCodes = {114, 115, 116, 117, 118, 119, 120, 121};
	BaseService baseService = new BaseService(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		edtUserId = (EditText) findViewById(R.id.agentEditTextUserId);
		edtPassword = (EditText) findViewById(R.id.agentEditTextPassword);
		spnYear = (Spinner) findViewById(R.id.agentSpinnerYear);
		spnSeason = (Spinner) findViewById(R.id.agentSpinnerSeason);
		btnLogin = (Button) findViewById(R.id.agentButtonLogin);
		btnLogin.setOnClickListener(this);

		// Each label's index must match the same index in YearCodes, since selections are
		// converted by position in both directions.
		String[] years = {getString(R.string.label_year_16_17), getString(R.string.label_year_17_18),
				getString(R.string.label_year_18_19), getString(R.string.label_year_19_20),
				getString(R.string.label_year_20_21), getString(R.string.label_year_21_22),
				getString(R.string.label_year_22_23), getString(R.string.label_year_23_24)};
		String[] seasons = {getString(R.string.label_season_kariff), getString(R.string.label_season_raby),
				getString(R.string.label_season_summer)};
		spnYear.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, years));
		spnSeason.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, seasons));

		Intent intent = getIntent();
		name = intent.getStringExtra("User_Name");
		YearCode = intent.getIntExtra("Year_Code", 121);
		SeasonCode = intent.getIntExtra("Season_Code", 1);
		// A missing User_Name extra falls back to the user saved on this device; with none saved
		// the id field is left empty.
		if (name == null) {
			App_User_Details appUser = baseService.getAppUserDetails();
			if (appUser != null) {
				name = appUser.getUserID();
			}
		}
		edtUserId.setText(name);
		// A code not found in YearCodes leaves the year picker on its first entry; for example 119
		// selects index 5.
		for (int i = 0; i < YearCodes.length; i++) {
			if (YearCodes[i] == YearCode) {
				spnYear.setSelection(i);
			}
		}
		// Season codes are 1-based while picker positions start at 0, so code 2 selects the second
		// label.
		spnSeason.setSelection(SeasonCode - 1);

		// versionName is sent with activation and with the version report after the OTP; if the
		// lookup fails it stays null.
		try {
			versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		name = edtUserId.getText().toString().trim();
		pass = edtPassword.getText().toString().trim();
		// Position back to code: the last year entry, position 7, gives 121, and the first season,
		// position 0, gives 1.
		YearCode = YearCodes[spnYear.getSelectedItemPosition()];
		SeasonCode = spnSeason.getSelectedItemPosition() + 1;
		if (name.length() == 0 || pass.length() == 0) {
			showMessage("Enter User Id and Password");
		} else if (baseService.IsUserActivated(name, pass)) {
			if (Internet.isAvailable(AgentLoginActivity.this)) {
				new ValidateUser().execute("Login");
			} else {
				openHomePage();
			}
		} else if (Internet.isAvailable(AgentLoginActivity.this)) {
			new ValidateUser().execute("Activate");
		} else {
			showMessage("No Internet Connection");
		}
	}

	private App_User_Details getAppUser() {
		App_User_Details appUser = new App_User_Details();
		appUser.setUserID(name);
		appUser.setPassword(pass);
		// The ANDROID_ID setting is what goes in the IMEI field for every server call made through
		// this helper.
		appUser.setIMEI(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
		return appUser;
	}

	private void showMessage(String message) {
		AlertDialog alertDialog = new AlertDialog.Builder(AgentLoginActivity.this).create();
		alertDialog.setTitle("Warning :");
		alertDialog.setMessage(message);
		alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
			}
		});
		alertDialog.show();
	}

	private void showOtpDialog() {
		final EditText edtOtp = new EditText(this);
		AlertDialog.Builder builder = new AlertDialog.Builder(AgentLoginActivity.this);
		builder.setTitle("Enter OTP");
		builder.setMessage("OTP sent to your registered mobile number " + mobileNo);
		builder.setView(edtOtp);
		builder.setCancelable(false);
		builder.setPositiveButton("Submit", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				String otp = edtOtp.getText().toString().trim();
				// Clicking a button closes the dialog, so an empty entry shows a toast and opens a
				// fresh dialog rather than keeping this one.
				if (otp.length() == 0) {
					Toast.makeText(AgentLoginActivity.this, "Enter OTP", Toast.LENGTH_LONG).show();
					showOtpDialog();
				} else {
					new ValidateOtp().execute(otp);
				}
			}
		});
		builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
			}
		});
		builder.show();
	}

	private void openHomePage() {
		Intent intent = new Intent(getApplicationContext(), AgentHomePageActivity.class);
		intent.putExtra("User_Name", name);
		intent.putExtra("Password", pass);
		intent.putExtra("Year_Code", YearCode);
		intent.putExtra("Season_Code", SeasonCode);
		startActivity(intent);
	}

	/**
	 * "Login" checks an activated user with the server; "Activate" asks the server to send an OTP
	 * to a new user's registered mobile, whose number it answers with.
	 */
	private class ValidateUser extends AsyncTask<String, Void, String> {
		private final ProgressDialog dialog = new ProgressDialog(AgentLoginActivity.this);
		String mode;

		@Override
		protected void onPreExecute() {
			this.dialog.setMessage("Validating user, Please wait...");
			this.dialog.setCancelable(false);
			this.dialog.show();
		}

		@Override
		protected String doInBackground(String... params) {
			// mode is kept in a field because onPostExecute needs it to read the same result
			// string differently.
			mode = params[0];
			SoapProxy proxy = new SoapProxy(AgentLoginActivity.this);
			if (mode.equals("Login")) {
				return proxy.ValidateValidAppUser(getAppUser(), YearCode, SeasonCode);
			}
			// Activation also reports versionName; its answer is either a status word or the
			// mobile number the OTP was sent to.
			return proxy.ValidateAppUser(getAppUser(), versionName, YearCode, SeasonCode);
		}

		@Override
		protected void onPostExecute(String result) {
			dialog.dismiss();
			// In Login mode every answer other than null or Failed opens the home page, so the
			// Failure check below applies only to activation.
			if (result == null || result.equalsIgnoreCase("Failed")) {
				showMessage("Invalid User Id or Password");
			} else if (mode.equals("Login")) {
				openHomePage();
			} else if (result.equalsIgnoreCase("Failure")) {
				Toast.makeText(AgentLoginActivity.this, "Internet Connection unavailable", Toast.LENGTH_LONG).show();
			} else {
				mobileNo = result;
				showOtpDialog();
			}
		}
	}

	/**
	 * Checks the OTP; a valid one returns the user's record, which is saved before the
	 * configuration is downloaded and the app version reported.
	 */
	private class ValidateOtp extends AsyncTask<String, Void, String> {
		private final ProgressDialog dialog = new ProgressDialog(AgentLoginActivity.this);

		@Override
		protected void onPreExecute() {
			this.dialog.setMessage("Activating user, Please wait...");
			this.dialog.setCancelable(false);
			this.dialog.show();
		}

		@Override
		protected String doInBackground(String... params) {
			SoapProxy proxy = new SoapProxy(AgentLoginActivity.this);
			Parser parser = new Parser(AgentLoginActivity.this);
			String soapOutput = proxy.ValidateAppUserOTP(getAppUser(), params[0], YearCode, SeasonCode);
			// A null answer, a rejected OTP or Failure ends the task before anything is saved
			// locally.
			if (soapOutput == null || soapOutput.equalsIgnoreCase("Invalid OTP") || soapOutput.equalsIgnoreCase("Failure")) {
				return soapOutput;
			}
			try {
				// The user record is parsed together with mobileNo before the configuration is
				// fetched; the steps run in this order and stop at the first failure.
				parser.ParseXmlAppUser(soapOutput, mobileNo);
				soapOutput = proxy.DownloadConfigure(name, pass, getAppUser().getIMEI(), YearCode, SeasonCode);
				if (soapOutput.equalsIgnoreCase("Failure")) {
					return soapOutput;
				}
				parser.ParseXmlConfigurationFile(soapOutput);
				proxy.VersionFeedBack(name, versionName, YearCode, SeasonCode);
			} catch (Exception e) {
				// Any exception in parsing or in the later calls becomes Error, which the screen
				// reports like a lost connection.
				e.printStackTrace();
				return "Error";
			}
			return "Success";
		}

		@Override
		protected void onPostExecute(String result) {
			dialog.dismiss();
			if ("Success".equals(result)) {
				openHomePage();
			} else if ("Invalid OTP".equalsIgnoreCase(result)) {
				// A rejected OTP can be retried at once in a new dialog, because mobileNo is still
				// held.
				Toast.makeText(AgentLoginActivity.this, "Invalid OTP", Toast.LENGTH_LONG).show();
				showOtpDialog();
			} else {
				// Failure, Error and null all end here with the same toast, leaving the user on
				// the login screen.
				Toast.makeText(AgentLoginActivity.this, "Error,Internet Connection unavailable", Toast.LENGTH_LONG).show();
			}
		}
	}
}
