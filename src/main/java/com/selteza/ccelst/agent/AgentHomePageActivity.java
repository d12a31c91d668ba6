/*
 * Home screen for a logged-in agent. It reads the four Intent extras, shows the blinking header
 * and reads the app's version name. Each time it is created, it also copies the agent's database
 * file into a backup folder for that season and year under the app's external files directory. The
 * form-two panel forwards all four extras to the form-two home page. The back button and the Back
 * key return to the login screen and pass on only the year and season codes.
 */
package com.selteza.ccelst.agent;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selteza.ccelstdatabase.BaseService;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;

public class AgentHomePageActivity extends Activity implements View.OnClickListener {

	int YearCode;
	int SeasonCode;
	TextView tvYearSeason;
	String pass;
	String name;
	LinearLayout agentlinearLayoutFormTwo;
	Button back;
	BaseService baseService = new BaseService(this);
	/**
	 * Its parity picks the header colour on each blink tick; it is changed only on the main
	 * thread.
	 */
	int TextViewCount = 0;
	int DeptId;
	String versionName;
	/**
	 * Holds the season and year codes as "season_year", for example season 1 and year 119 give
	 * "1_119"; it names the per-season backup folder.
	 */
	String dbPath;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home_page);
		agentlinearLayoutFormTwo = (LinearLayout) findViewById(R.id.agentLinearLayoutFormTwo);
		agentlinearLayoutFormTwo.setOnClickListener(this);
		back = (Button) findViewById(R.id.agentbuttonBackHomePage);
		back.setOnClickListener(this);

		tvYearSeason = (TextView) findViewById(R.id.agenttextViewCoordinates);
		Intent intent = getIntent();
		pass = intent.getStringExtra("Password");
		name = intent.getStringExtra("User_Name");
		YearCode = intent.getIntExtra("Year_Code", 0);
		SeasonCode = intent.getIntExtra("Season_Code", 0);

		// Must be set before copyDatabaseToSdcard runs further down, because every backup path is
		// built from it.
		dbPath = SeasonCode + "_" + YearCode;

		String year;
		String season;
		// Year codes 118..120 stand for 2020-21 .. 2022-23; anything else is 2023-24
		if (YearCode == 118) {
			year = getResources().getString(R.string.label_year_20_21);
		} else if (YearCode == 119) {
			year = getResources().getString(R.string.label_year_21_22);
		} else if (YearCode == 120) {
			year = getResources().getString(R.string.label_year_22_23);
		} else {
			year = getResources().getString(R.string.label_year_23_24);
		}

		// Codes 1 and 2 pick kariff and raby; any other value, including the default 0, shows
		// summer.
		if (SeasonCode == 1) {
			season = getResources().getString(R.string.label_season_kariff);
		} else if (SeasonCode == 2) {
			season = getResources().getString(R.string.label_season_raby);
		} else {
			season = getResources().getString(R.string.label_season_summer);
		}
		tvYearSeason.setText(year + ", " + season + ", User Id: " + name);
		DeptId = baseService.getDeprtmentId(name);
	
		// Runs on the main thread during every onCreate, so each visit to this screen replaces the
		// previous backup copy.
		copyDatabaseToSdcard();
		blink();

		PackageInfo pInfo;
		try {
			// If the package lookup throws NameNotFoundException, versionName stays null.
			pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			versionName = pInfo.versionName;

		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		String lastLoginId = baseService.getLastLoginId();
		if (!lastLoginId.equals(name)) {
			lastLoginId.equals("N");
		}

	}

	private void blink() {
		final Handler handler = new Handler();
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					Thread.sleep(500); // You can manage the blinking time
										// with this parameter
				} catch (Exception e) {
				}
				handler.post(new Runnable() {
					@Override
					public void run() {
						TextView tv = (TextView) findViewById(R.id.agenttextViewCoordinates);
						if (TextViewCount % 2 == 0) {
							tv.setTextColor(Color.parseColor("#000000"));
						} else {
							String color = getResources().getString(
									R.string.blink_color);
							tv.setTextColor(Color.parseColor(color));
						}
						TextViewCount++;
						if (!isDestroyed()) {
							blink();
						}
					}
				});
			}
		}).start();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.home_page, menu);
		return true;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();

		switch (id) {
		case R.id.agentLinearLayoutFormTwo:
			Intent intent = new Intent(getApplicationContext(),
					AgentFormTwoHomePageActivity.class);
			intent.putExtra("User_Name", name);
			intent.putExtra("Password", pass);
			intent.putExtra("Year_Code", YearCode);
			intent.putExtra("Season_Code", SeasonCode);
			startActivity(intent);
			break;

		case R.id.agentbuttonBackHomePage:
			// Only the year and season codes go to the login screen; the user name and password
			// are not passed on.
			Intent loginIntent = new Intent(this, AgentLoginActivity.class);
			loginIntent.putExtra("Year_Code", YearCode);
			loginIntent.putExtra("Season_Code", SeasonCode);
			startActivity(loginIntent);
			break;

		}

	}

	/**
	 * Creates the folder tree AGENT_CCE_DB/<dbPath>/DATA_BASE with DatabaseBackup and Database
	 * subfolders inside the app's external files directory. It then copies the app's database file
	 * into DatabaseBackup. mkdirs also creates any missing parent folders, so each level is
	 * created on first use.
	 */
	private void copyDatabaseToSdcard() {
		System.out.println(" AGENT_CCE_DB dbcreated");
		try {

			File sd = new File(getExternalFilesDir(null), "AGENT_CCE_DB");
			File data = Environment.getDataDirectory();
			File yearSeasonDir = new File(sd + "/" + dbPath);
			if (!yearSeasonDir.exists()) {
				yearSeasonDir.mkdirs();
			}
			File dataBaseRootDir = new File(yearSeasonDir.getPath() + "/" + "DATA_BASE");
			if (!dataBaseRootDir.exists()) {
				dataBaseRootDir.mkdirs();
			}
			File backupDir = new File(dataBaseRootDir.getPath() + "/" + "DatabaseBackup");
			if (!backupDir.exists()) {
				backupDir.mkdirs();
			}
			File databaseDir = new File(dataBaseRootDir.getPath() + "/" + "Database");
			if (!databaseDir.exists()) {
				databaseDir.mkdirs();
			}
			// The folders above are created whether or not this check passes; only the file copy
			// depends on it.
			if (sd.canWrite()) {

				// Resolves inside the DatabaseBackup folder created above, for example
				// AGENT_CCE_DB/1_119/DATA_BASE/DatabaseBackup/ccelstdatabaseagent.db; java.io.File
				// collapses the repeated slashes.
				String currentDBPath = "//" + dbPath + "//DATA_BASE//DatabaseBackup//ccelstdatabaseagent.db";
				// Points into the app's private databases folder under the device data directory.
				File currentDB = new File(data,"//data//com.selteza.ccelst.agent//databases//ccelstdatabaseagent.db");
				File backupDB = new File(sd, currentDBPath);

				// If the database file has not been created yet, nothing is copied and no backup
				// file appears.
				if (currentDB.exists()) {
					// try-with-resources closes both channels even if the transfer fails; opening
					// FileOutputStream truncates any existing backup, so the old copy is replaced.
					try (FileChannel src = new FileInputStream(currentDB).getChannel();
							FileChannel dst = new FileOutputStream(backupDB).getChannel()) {
						dst.transferFrom(src, 0, src.size());
					}
				}

			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Behaves like the back button; super is not called, so this activity is not finished when the
	 * login screen opens.
	 */
	@Override
	public void onBackPressed() {
		Intent intent = new Intent(this, AgentLoginActivity.class);
		intent.putExtra("Year_Code", YearCode);
		intent.putExtra("Season_Code", SeasonCode);
		startActivity(intent);
	}

}
