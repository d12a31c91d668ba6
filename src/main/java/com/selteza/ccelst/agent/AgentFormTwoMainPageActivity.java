/*
 * Shows the agent's form-two main menu. It reads the user name, password, year code and season
 * code from the launching Intent and shows them in a blinking header. It then passes the same four
 * extras on to whichever screen the user opens next. Tapping the capture-media panel opens the
 * capture screen, while the back button and the system Back key both open the form-two home page.
 * The blink loop keeps rescheduling itself through a main-thread Handler until the activity is
 * destroyed, and the parity of TextViewCount picks the header colour on each tick.
 */
package com.selteza.ccelst.agent;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selteza.ccelstdatabase.BaseService;

public class AgentFormTwoMainPageActivity extends Activity implements View.OnClickListener {
	
	int YearCode;
	int SeasonCode;
	TextView tvYearSeason;
	LinearLayout agentlinearLayoutCaptureMedias;
	String pass;
	String name;
	/**
	 * Its parity picks the header colour on each blink tick; only the posted blink callbacks read
	 * or change it, and they all run on the main thread.
	 */
	int TextViewCount;
	int DeptId;
	Button agentbtnBack;
	/**
	 * Built in the field initializer, so the BaseService already holds this activity as its
	 * context before onCreate runs.
	 */
	BaseService baseService = new BaseService(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_form_two_main_page);
		Intent intent=getIntent();
		pass=intent.getStringExtra("Password");
		name=intent.getStringExtra("User_Name");
		// A missing extra gives 0 for either code, which falls into the final else branches below:
		// the 2023-24 label and the summer season.
		YearCode=intent.getIntExtra("Year_Code", 0);
		SeasonCode=intent.getIntExtra("Season_Code", 0);
		tvYearSeason = (TextView) findViewById(R.id.agenttextViewCoordinates);
		String year = "";
		String season = "";
		// Year codes 114..120 stand for 2016-17 .. 2022-23; anything else is 2023-24
		if (YearCode == 114) {
			year = getResources().getString(R.string.label_year_16_17);
		} else if (YearCode == 115) {
			year = getResources().getString(R.string.label_year_17_18);
		} else if (YearCode == 116) {
			year = getResources().getString(R.string.label_year_18_19);
		} else if (YearCode == 117) {
			year = getResources().getString(R.string.label_year_19_20);	
		} else if (YearCode == 118) {
			year = getResources().getString(R.string.label_year_20_21);
		}else if (YearCode == 119) {
			year = getResources().getString(R.string.label_year_21_22);	
		}else if (YearCode == 120) {
			year = getResources().getString(R.string.label_year_22_23);
		} else {
			year = getResources().getString(R.string.label_year_23_24);
		}

		// Codes 1 and 2 pick the kariff and raby labels; any other value, including the default 0,
		// shows summer.
		if (SeasonCode == 1) {
			season = getResources().getString(R.string.label_season_kariff);
		} else if (SeasonCode == 2) {
			season = getResources().getString(R.string.label_season_raby);
		} else {
			season = getResources().getString(R.string.label_season_summer);
		}
		tvYearSeason.setText(year + ", " + season + ", User Id: "+name);
		agentbtnBack=(Button)findViewById(R.id.agentbuttonBackFormTwoMainPage);
		agentbtnBack.setOnClickListener(this);
		agentlinearLayoutCaptureMedias=(LinearLayout)findViewById(R.id.agentLinearLayoutCaptureMedias);
		agentlinearLayoutCaptureMedias.setOnClickListener(this);
		// Started after the header text is set; each call schedules exactly one colour change.
		blink();
		DeptId=baseService.getDeprtmentId(name);
	}
	/**
	 * Each call starts a thread that sleeps, then posts one colour change to the Handler; that
	 * posted change calls blink again, giving an endless chain of one thread per tick.
	 */
	private void blink() {
		// Created on the main thread, since blink is first called from onCreate and later only
		// from runnables posted to this same looper, so the posted UI work always runs on the main
		// thread.
		final Handler handler = new Handler();
		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					Thread.sleep(500); // You can manage the blinking time with this parameter
				} catch (Exception e) {
				}
				handler.post(new Runnable() {
					@Override
					public void run() {
						TextView tv = (TextView) findViewById(R.id.agenttextViewCoordinates);
						// Worked sequence: count 0 gives black, 1 gives blink_color, 2 gives black
						// again, so each colour lasts about 500 ms and a full cycle takes about 1
						// s.
						if (TextViewCount % 2 == 0) {
							tv.setTextColor(Color.parseColor("#000000"));
						} else {
							String color=getResources().getString(R.string.blink_color);
							tv.setTextColor(Color.parseColor(color));
						}
						TextViewCount++;
						// Ends the chain once the activity is destroyed; without this check,
						// threads would keep being started after the screen is gone.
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
		getMenuInflater().inflate(R.menu.form_two_main_page, menu);
		return true;
	}

	@Override
	public void onClick(View v) {
		// Both clickable views registered in onCreate share this listener and are told apart by
		// id.
		int id=v.getId();
		
		switch(id){
		 case R.id.agentLinearLayoutCaptureMedias:
			 Intent intent=new Intent(getApplicationContext(),AgentFormTwoCaptureMediasActivity.class);
			 intent.putExtra("User_Name", name);
			 intent.putExtra("Password", pass);
			 intent.putExtra("Year_Code", YearCode);
			 intent.putExtra("Season_Code", SeasonCode);
			 startActivity(intent);
			
		 break;
		 case R.id.agentbuttonBackFormTwoMainPage:
			 Intent formTwoHomeIntent=new Intent(getApplicationContext(),AgentFormTwoHomePageActivity.class);
			 formTwoHomeIntent.putExtra("User_Name", name);
			 formTwoHomeIntent.putExtra("Password", pass);
			 formTwoHomeIntent.putExtra("Year_Code", YearCode);
			 formTwoHomeIntent.putExtra("Season_Code", SeasonCode);
			
			 startActivity(formTwoHomeIntent);
		 break;
		 }

	}
	
	/**
	 * super.onBackPressed is not called, so this activity is not finished; a new home page is
	 * started with the same four extras.
	 */
	@Override
	public void onBackPressed() {
		Intent formTwoHomeIntent=new Intent(getApplicationContext(),AgentFormTwoHomePageActivity.class);
		 formTwoHomeIntent.putExtra("User_Name", name);
		 formTwoHomeIntent.putExtra("Password", pass);
		 formTwoHomeIntent.putExtra("Year_Code", YearCode);
		 formTwoHomeIntent.putExtra("Season_Code", SeasonCode);
		 startActivity(formTwoHomeIntent);
    }

}
