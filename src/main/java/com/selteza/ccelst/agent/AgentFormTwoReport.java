/*
 * Shows an agent's form-two media records for the chosen year and season as a table. onCreate
 * reads the four Intent extras and starts the blinking header. It then asks BaseService for the
 * distinct picking/experiment id pairs, fetches one report record for each pair and passes that
 * record to createTableForAgent. That method uses the count field to put a black header row before
 * the first data row only. It then appends a white row whose cells come from the record plus
 * BaseService lookups for the village and crop names. The back button and the Back key both reopen
 * the form-two home page with the same extras.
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
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.selteza.ccelstdatabase.BaseService;
import com.selteza.ccelstpojoclasses.Form_Two_Capture_Media_Agents;
import com.selteza.ccelstpojoclasses.PickAndExpId;

import java.util.List;

public class AgentFormTwoReport extends Activity {

	TableLayout tableReportList, tableLayoutReportList;
	Button buttonBack;
	int YearCode;
	int SeasonCode;
	String pass;
	String name;
	String irr;
	TextView tvYearSeason;
	int TextViewCount;
	BaseService baseService = new BaseService(this);
	Form_Two_Capture_Media_Agents agents = new Form_Two_Capture_Media_Agents();
	/**
	 * Acts as a header flag: 1 means the header row has not been written yet, and
	 * createTableForAgent raises it to 2 once the header is added.
	 */
	Integer count;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_form_two_report_for_agent);
		Intent intent = getIntent();
		pass = intent.getStringExtra("Password");
		name = intent.getStringExtra("User_Name");
		YearCode = intent.getIntExtra("Year_Code", 0);
		SeasonCode = intent.getIntExtra("Season_Code", 0);
		tvYearSeason = (TextView) findViewById(R.id.textViewCoordinates);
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
		// Season codes 1 and 2 pick kariff and raby; any other value, including the default 0 when
		// the extra is missing, shows summer.
		if (SeasonCode == 1) {
			season = getResources().getString(R.string.label_season_kariff);
		} else if (SeasonCode == 2) {
			season = getResources().getString(R.string.label_season_raby);
		} else {
			season = getResources().getString(R.string.label_season_summer);
		}
		tvYearSeason.setText(year + ", " + season + ", User Id: " + name);
		blink();
		
		tableLayoutReportList = (TableLayout) findViewById(R.id.tableLayoutReportList);
		tableReportList = (TableLayout) findViewById(R.id.tableReportList);
		buttonBack = (Button) findViewById(R.id.buttonBack);
		buttonBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(AgentFormTwoReport.this,
						AgentFormTwoHomePageActivity.class);
				intent.putExtra("User_Name", name);
				intent.putExtra("Password", pass);
				intent.putExtra("Year_Code", YearCode);
				intent.putExtra("Season_Code", SeasonCode);
				startActivity(intent);
			}
		});
		Form_Two_Capture_Media_Agents agents = new Form_Two_Capture_Media_Agents();
		// Reset to 1 before the loop so that the first record processed clears the table and
		// writes the header.
		count = 1;
		// The order of this list sets the row order in the table; if it is empty, the loop adds
		// nothing, not even the header row.
		List<PickAndExpId> listpickid = baseService.getDistinctPickAndExpId(name, YearCode, SeasonCode, null);
		for(int i=0; i <listpickid.size();i++){
			PickAndExpId pe = listpickid.get(i);
			// One BaseService lookup per pair, so the table gets exactly one data row per pair
			// returned above.
			agents =  baseService.getMediaReportRow(pe.getPickId(), pe.getExpId(), YearCode, SeasonCode);
			createTableForAgent(agents);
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
						TextView tv = (TextView) findViewById(R.id.textViewCoordinates);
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
		getMenuInflater().inflate(R.menu.form_two_report_for_agent, menu);
		return true;
	}

	/**
	 * Appends one data row for the given record, first clearing the table and adding a header row
	 * when count is still 1. Every call inflates a fresh TableRow from report_form_two and fills
	 * its eight TextViews.
	 */
	private void createTableForAgent(Form_Two_Capture_Media_Agents agent) {
		// Set on every call; when no pairs are found this method never runs, and the layout keeps
		// its own visibility setting.
		tableLayoutReportList.setVisibility(View.VISIBLE);
		TableRow tr;
		TextView village, croptype, pickingid, harveststartDate, experimentid, surveyno, media_flag, media_uploadstatus;

		if (count == 1) {
			// Clears whatever the table held before, so the header is always the first child.
			tableReportList.removeAllViews();
			// Inflated with no parent and not attached, because the row is added to the table
			// explicitly with addView below.
			tr = (TableRow) getLayoutInflater().inflate(R.layout.report_form_two, null, false);
			village = (TextView) tr.findViewById(R.id.textView1);
			croptype = (TextView) tr.findViewById(R.id.textView2);
			pickingid = (TextView) tr.findViewById(R.id.textView3);
			harveststartDate = (TextView) tr.findViewById(R.id.textView4);
			experimentid = (TextView) tr.findViewById(R.id.textView5);
			surveyno = (TextView) tr.findViewById(R.id.textView6);
			media_flag = (TextView) tr.findViewById(R.id.textView7);
			media_uploadstatus = (TextView) tr.findViewById(R.id.textView8);

			// Only the village cell may wrap onto several lines; every other column stays on one
			// line.
			village.setSingleLine(false);
			croptype.setSingleLine(true);
			pickingid.setSingleLine(true);
			harveststartDate.setSingleLine(true);
			experimentid.setSingleLine(true);
			surveyno.setSingleLine(true);
			media_flag.setSingleLine(true);
			media_uploadstatus.setSingleLine(true);

			village.setBackgroundColor(Color.BLACK);
			croptype.setBackgroundColor(Color.BLACK);
			pickingid.setBackgroundColor(Color.BLACK);
			harveststartDate.setBackgroundColor(Color.BLACK);
			experimentid.setBackgroundColor(Color.BLACK);
			surveyno.setBackgroundColor(Color.BLACK);
			media_flag.setBackgroundColor(Color.BLACK);
			media_uploadstatus.setBackgroundColor(Color.BLACK);

			village.setText("Village Name");
			croptype.setText("Crop Name");
			pickingid.setText("Picking Id");
			harveststartDate.setText("Harvesting Date");
			experimentid.setText("Experiment Id");
			surveyno.setText("Survey No");
			media_flag.setText("Is Media Captured");
			media_uploadstatus.setText("Media Upload Status");

			village.setTextColor(Color.WHITE);
			croptype.setTextColor(Color.WHITE);
			pickingid.setTextColor(Color.WHITE);
			harveststartDate.setTextColor(Color.WHITE);
			experimentid.setTextColor(Color.WHITE);
			surveyno.setTextColor(Color.WHITE);
			media_flag.setTextColor(Color.WHITE);
			media_uploadstatus.setTextColor(Color.WHITE);
			// After this, count is 2, so later calls skip the header block and only append data
			// rows.
			count++;

			tableReportList.addView(tr);
		}
		tr = (TableRow) getLayoutInflater().inflate(R.layout.report_form_two,null, false);
		village = (TextView) tr.findViewById(R.id.textView1);
		croptype = (TextView) tr.findViewById(R.id.textView2);
		pickingid = (TextView) tr.findViewById(R.id.textView3);
		harveststartDate = (TextView) tr.findViewById(R.id.textView4);
		experimentid = (TextView) tr.findViewById(R.id.textView5);
		surveyno = (TextView) tr.findViewById(R.id.textView6);
		media_flag = (TextView) tr.findViewById(R.id.textView7);
		media_uploadstatus = (TextView) tr.findViewById(R.id.textView8);

		village.setSingleLine(false);
		croptype.setSingleLine(true);
		pickingid.setSingleLine(true);
		harveststartDate.setSingleLine(true);
		experimentid.setSingleLine(true);
		surveyno.setSingleLine(true);
		media_flag.setSingleLine(true);
		media_uploadstatus.setSingleLine(true);
		village.setBackgroundColor(Color.WHITE);
		croptype.setBackgroundColor(Color.WHITE);
		pickingid.setBackgroundColor(Color.WHITE);
		harveststartDate.setBackgroundColor(Color.WHITE);
		experimentid.setBackgroundColor(Color.WHITE);
		surveyno.setBackgroundColor(Color.WHITE);
		media_flag.setBackgroundColor(Color.WHITE);
		media_uploadstatus.setBackgroundColor(Color.WHITE);
		// The village name lookup needs the year and season codes as well as the record itself.
		village.setText(baseService.getVillageNameForAgent(agent, YearCode, SeasonCode));
		// The crop code is turned into a String for the lookup by concatenating it with an empty
		// string.
		String cpname = baseService.getCropNameForUser(""+ agent.getCrop_Code());
		int ir = agent.getIrrigation_Source();
			if (ir == 1) {
				irr = "Irrigated";
			} else if (ir == 2) {
				irr = "UnIrrigated";
			} else if (ir == 3) {
				irr = "UnSpecified";
			}
		// For example, a crop name followed by "-Irrigated" when the irrigation source is 1.
		croptype.setText(cpname+"-"+irr);
		// Concatenating with "" turns each value into text; an object value that is null is shown
		// as the word null.
		pickingid.setText(""+ agent.getPickingId());
		harveststartDate.setText(""+ agent.getHarvestingDate());
		experimentid.setText(""+ agent.getExperimentId());
		surveyno.setText(agent.getSurveyNo());
		String medFlag = agent.getIs_Data_Collected();
		// Only an exact "Y" counts as captured; any other value, including a lowercase "y", shows
		// No.
		if (medFlag.equals("Y")) {
			media_flag.setText("Yes");
		} else {
			media_flag.setText("No");
		}
		String uploadMediaFlg = agent.getIs_Media_Uploaded();
		// Y, N and S map to Uploaded, Not Uploaded and Upload Confirmed; any other value leaves
		// the cell with whatever text the layout gives it.
		if (uploadMediaFlg.equals("Y")) {
			media_uploadstatus.setText("Uploaded");
			
		}else if (uploadMediaFlg.equals("N")) {
			media_uploadstatus.setText("Not Uploaded");
		}else if (uploadMediaFlg.equals("S")) {
		media_uploadstatus.setText("Upload Confirmed");
		}
		
		tableReportList.addView(tr);
	}

	/**
	 * Same destination and extras as the back button; super is not called, so this activity stays
	 * in the back stack.
	 */
	@Override
	public void onBackPressed() {

		Intent intent = new Intent(getApplicationContext(),AgentFormTwoHomePageActivity.class);
		intent.putExtra("User_Name", name);
		intent.putExtra("Password", pass);
		intent.putExtra("Year_Code", YearCode);
		intent.putExtra("Season_Code", SeasonCode);
		startActivity(intent);
	}
}
