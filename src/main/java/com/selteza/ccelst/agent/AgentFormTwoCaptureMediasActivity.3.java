package com.selteza.ccelst.agent;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.location.LocationListener;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.selteza.ccelstdatabase.BaseService;
import com.selteza.ccelstpojoclasses.CCE_Master_Objection;
import com.selteza.ccelstpojoclasses.FormTwoDownloadExperimentDetails;
import com.selteza.ccelstpojoclasses.Form_Two_Capture_Media_Agents;
import java.io.File;
import java.util.Set;

/**
 * Screen where an insurance agent records stage-two media and objections for one experiment. It
 * registers any images and videos already on external storage and saves the selected objections.
 */
public class AgentFormTwoCaptureMediasActivity extends Activity implements android.view.View.OnClickListener, LocationListener {
	String SelectedSurveyNumber;
	int selectedExperimentNumber;
	int TextViewCount;
	String name, pass;
	TextView tvSurveyNumber;
	/**
	 * These codes are static, so they are shared by every instance of this activity and keep their
	 * values after it closes.
	 */
	static int YearCode;
	static int SeasonCode;
	static String hobliCode;
	static String VillageCode;
	static int landcode;
	int formatedHobliCode;
	int farmatedVillageCode;
	BaseService baseService = new BaseService(this);
	String TodaysDate;
	/**
	 * Static as well, so the experiment details and the picking id used in the media paths carry
	 * over between instances.
	 */
	static FormTwoDownloadExperimentDetails formTwoDownloadList = new FormTwoDownloadExperimentDetails();
	static Form_Two_Capture_Media_Agents agents_media = new Form_Two_Capture_Media_Agents();
	Integer objectionTypeId;
	Set<Integer> selectedObjectionSet;
	TableLayout tableLayoutAgentObjections;
	TableLayout tableLayoutAgentRow;
	/**
	 * Rebuilds the objection table from scratch. A null or empty set hides the table and clears
	 * its rows. Otherwise it adds one header row, then one row per objection id in the set's
	 * iteration order.
	 */
	protected void createTableObjection(Set<Integer> selectedObjectionSet){
		if(selectedObjectionSet!=null) {
			int index = 1;
			Integer count = index;
			if (selectedObjectionSet.size() > 0) {
				tableLayoutAgentObjections.setVisibility(View.VISIBLE);
				// Old rows must go first, because the delete handler calls this method again on
				// the same layout.
				tableLayoutAgentRow.removeAllViews();
				// count always starts at 1, so the header row is always added when the set is
				// non-empty.
				if (count.intValue() == 1) {
					TableRow tableRow = (TableRow) getLayoutInflater().inflate(
							R.layout.tablerow_agentobjection,
							null, false);
					TextView textView1 = (TextView) tableRow
							.findViewById(R.id.textView1);
					TextView textView2 = (TextView) tableRow
							.findViewById(R.id.textView2);
					TextView textView3 = (TextView) tableRow
							.findViewById(R.id.textView3);

					textView1.setSingleLine(false);
					textView2.setSingleLine(true);
					textView3.setSingleLine(false);

					textView1.setBackgroundColor(Color.BLACK);
					textView2.setBackgroundColor(Color.BLACK);
					textView3.setBackgroundColor(Color.BLACK);

					textView1.setText("Id");
					textView2.setText("Objection");
					textView3.setText("Delete");

					textView1.setTextColor(Color.WHITE);
					textView2.setTextColor(Color.WHITE);
					textView3.setTextColor(Color.WHITE);

					tableLayoutAgentRow.addView(tableRow);
					count++;
				}
				for (Integer objectionID : selectedObjectionSet) {
					CCE_Master_Objection ccSMasterObjection = baseService.getObjectionById(objectionID);

					final TableRow tableRow = (TableRow) getLayoutInflater().inflate(
							R.layout.tablerow_agentobjection,
							null, false);
					final TextView textView1 = (TextView) tableRow
							.findViewById(R.id.textView1);
					final TextView textView2 = (TextView) tableRow
							.findViewById(R.id.textView2);
					final TextView textView3 = (TextView) tableRow
							.findViewById(R.id.textView3);

					textView1.setSingleLine(false);
					textView2.setSingleLine(false);
					textView3.setSingleLine(false);

					textView1.setBackgroundColor(Color.WHITE);
					textView2.setBackgroundColor(Color.WHITE);
					textView3.setBackgroundColor(Color.WHITE);

					textView1.setText("" + ccSMasterObjection.getObjectionId());
					textView2.setText(ccSMasterObjection.getObjection_En());
					textView3.setText("Delete");

					textView1.setTextColor(Color.BLACK);
					textView2.setTextColor(Color.BLACK);
					textView3.setTextColor(Color.BLUE);

					textView3.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// The id is read back from the row's first cell, which holds the
							// objection id written below.
							int id = Integer.parseInt(textView1.getText().toString());
							// This removes from the field, not the method parameter. The rebuild
							// below reads the field, so the removal shows up. Removing the last id
							// hides the table.
							AgentFormTwoCaptureMediasActivity.this.selectedObjectionSet.remove(id);
							AgentFormTwoCaptureMediasActivity.this.createTableObjection(AgentFormTwoCaptureMediasActivity.this.selectedObjectionSet);
							objectionTypeId = null;
						}
					});
					tableLayoutAgentRow.addView(tableRow);
				}
			} else {
				tableLayoutAgentObjections.setVisibility(View.GONE);
				tableLayoutAgentRow.removeAllViews();
			}
		}else{
			tableLayoutAgentObjections.setVisibility(View.GONE);
			tableLayoutAgentRow.removeAllViews();
		}
	}

	/**
	 * Toggles the year/season label between black and the blink colour about every 500 ms. Each
	 * run schedules the next one, so it never stops on its own. The Handler binds to the calling
	 * thread's looper, so this must start on the UI thread for the view update to be legal.
	 */
	private void blink() {
		final Handler handler = new Handler();
		new Thread(new Runnable() {
			public void run() {

				try {
					Thread.sleep(500);
				} catch (Exception e) {

				}

				handler.post(new Runnable() {
					public void run() {
						TextView TextViewYearSeason = (TextView) findViewById(R.id.textViewYearSeason);
						// Even counts paint black and odd counts paint the blink colour, so the
						// colour flips on each tick.
						if (TextViewCount % 2 == 0) {
							TextViewYearSeason.setTextColor(Color
									.parseColor("#000000"));
						} else {
							TextViewYearSeason.setTextColor(Color.parseColor(getResources().getString(R.string.blink_color)));

						}
						TextViewCount++;

						blink();
					}
				});
			}
		}).start();
	}

	/**
	 * Registers media files that already exist on disk and have no database record yet. Any
	 * exception is swallowed, so a failure part-way keeps the records made before it.
	 */
	private void RecoverImages(String surveyNo) {
		try {

			formatedHobliCode = formTwoDownloadList.getHobli_Code();
			// Codes below 10 are zero-padded to two digits. With hobli 5, village 12 and land code
			// 347, the folder segment is "0512347".
			if (formatedHobliCode <= 9) {
				hobliCode = String.format("%02d", formatedHobliCode);
			} else {
				hobliCode = String.valueOf(formatedHobliCode);
			}
			farmatedVillageCode = formTwoDownloadList.getVillage_Code();
			if (farmatedVillageCode <= 9) {
				VillageCode = String.format("%02d", farmatedVillageCode);
			} else {
				VillageCode = String.valueOf(farmatedVillageCode);
			}

			// landcode is refreshed only when a survey number is selected. Otherwise the static
			// value from an earlier call is used in the path. The lookup reads the text view, not
			// SelectedSurveyNumber.
			if (SelectedSurveyNumber != null && !SelectedSurveyNumber.equals("")) {
				landcode = baseService.getLandCode(tvSurveyNumber.getText().toString(), selectedExperimentNumber, YearCode, SeasonCode);
			}

			String extr = Environment.getExternalStorageDirectory().toString();

			File folder = new File(extr + "/CCE_Medias");

			if (!folder.exists()) {
				folder.mkdirs();
			}

			long m = 0;
			// experiment Id is taken from the downloaded experiment details
			String selectedExperimentID = formTwoDownloadList.getExperimentId();
			// Layout is CCE_Medias/<year>/<season>/Insurance_Agent/<experiment
			// id>/Stage_Two/<picking id>/<hobli><village><land code>/Images. The video path below
			// must match it apart from the last segment.
			File imagesfolderpath = new File(folder, "/" + YearCode + "/"
					+ SeasonCode + "/Insurance_Agent/" + selectedExperimentID+"/Stage_Two/"+agents_media.getPickingId()+"/" + hobliCode
					+ VillageCode + String.valueOf(landcode) + "/Images");

			if (!imagesfolderpath.exists()) {
				imagesfolderpath.mkdirs();
			}

			String imagepath;

			String coordinates = baseService.getSavedCoordinatesForAgent(formTwoDownloadList.getExperimentId(), tvSurveyNumber.getText().toString(), YearCode, SeasonCode);
			// mark the data as collected and not yet uploaded
			formTwoDownloadList.setIsDataCollected("Y");
			formTwoDownloadList.setIsUploaded("N");

			File image = new File(imagesfolderpath, formTwoDownloadList
					.getExperimentId() + "_cce_full_field_.jpg");

			// Images follow the same pattern. When a lookup for the type code (FI, HI, TI, WI)
			// returns a count above 0, the file is skipped. Otherwise it is stored with media kind
			// "1".
			if (image.exists()) {
				imagepath = image.toString();
				m = baseService.getMediaDetailsForAgent(selectedExperimentNumber, "FI", YearCode, SeasonCode);

				if (m > 0) {

				} else {
					baseService.updateImagesDataForAgent(formTwoDownloadList, tvSurveyNumber.getText().toString(),"FI", "1", coordinates, imagepath, YearCode, SeasonCode);
					Toast.makeText(getApplicationContext(), "Image one updated", Toast.LENGTH_LONG).show();
				}

			}

			File image1 = new File(imagesfolderpath, formTwoDownloadList.getExperimentId() + "_cce_harvesting_" + ".jpg");

			if (image1.exists()) {
				imagepath = image1.toString();
				m = baseService.getMediaDetailsForAgent(selectedExperimentNumber, "HI", YearCode, SeasonCode);
				formTwoDownloadList.setIsDataCollected("Y");
				formTwoDownloadList.setIsUploaded("N");
				if (m > 0) {

				} else {

					baseService.updateImagesDataForAgent(formTwoDownloadList, tvSurveyNumber.getText().toString(), "HI", "1", coordinates, imagepath, YearCode, SeasonCode);
					Toast.makeText(getApplicationContext(), "Image two updated", Toast.LENGTH_LONG).show();
				}

			}

			File image2 = new File(imagesfolderpath, formTwoDownloadList.getExperimentId() + "_cce_threshing_process_" + ".jpg");
			if (image2.exists()) {
				imagepath = image2.toString();
				m = baseService.getMediaDetailsForAgent(selectedExperimentNumber, "TI", YearCode, SeasonCode);
				formTwoDownloadList.setIsDataCollected("Y");
				formTwoDownloadList.setIsUploaded("N");
				if (m > 0) {

				} else {
					baseService.updateImagesDataForAgent(formTwoDownloadList, tvSurveyNumber.getText().toString(), "TI", "1", coordinates, imagepath, YearCode, SeasonCode);
					Toast.makeText(getApplicationContext(), "Image three updated", Toast.LENGTH_LONG).show();
				}

			}

			File image3 = new File(imagesfolderpath, formTwoDownloadList.getExperimentId() + "_cce_weighing_process_" + ".jpg");
			if (image3.exists()) {

				imagepath = image3.toString();
				m = baseService.getMediaDetailsForAgent(selectedExperimentNumber, "WI", YearCode, SeasonCode);
				formTwoDownloadList.setIsDataCollected("Y");
				formTwoDownloadList.setIsUploaded("N");
				if (m > 0) {
				} else {
					baseService.updateImagesDataForAgent(formTwoDownloadList, tvSurveyNumber.getText().toString(), "WI", "1", coordinates, imagepath, YearCode, SeasonCode);
					Toast.makeText(getApplicationContext(), "Image four updated", Toast.LENGTH_LONG).show();
				}

			}

			File folder1 = new File(extr + "/CCE_Medias");

			if (!folder1.exists()) {
				folder1.mkdirs();
			}

			String selectedExperimentID1 = formTwoDownloadList.getExperimentId();
			File folderPathForVideo = new File(folder, "/" + YearCode + "/"
					+ SeasonCode + "/Insurance_Agent/" + selectedExperimentID1+"/Stage_Two/"+agents_media.getPickingId()+"/" + hobliCode
					+ VillageCode + String.valueOf(landcode) + "/Videos");

			if (!folderPathForVideo.exists()) {
				folderPathForVideo.mkdirs();
			}

			File video = new File(folderPathForVideo.getPath(),
					formTwoDownloadList.getExperimentId()
							+ "_full_field_video_.mp4");

			// Videos use media kind "2". Here the collected and not-uploaded flags are set only
			// when no record exists yet.
			if (video.exists()) {
				imagepath = video.toString();

				m = baseService.getMediaDetailsForAgent(selectedExperimentNumber, "FV", YearCode, SeasonCode);
				if (m > 0) {

				} else {

					formTwoDownloadList.setIsDataCollected("Y");
					formTwoDownloadList.setIsUploaded("N");
					Toast.makeText(getApplicationContext(), "Video One updated", Toast.LENGTH_LONG).show();

					baseService.updateImagesDataForAgent(formTwoDownloadList, tvSurveyNumber.getText().toString(), "FV", "2", coordinates, imagepath, YearCode, SeasonCode);
				}

			}

			File video1 = new File(folderPathForVideo.getPath(),
					formTwoDownloadList.getExperimentId() + "_harvesting_"
							+ ".mp4");
			if (video1.exists()) {
				imagepath = video1.toString();
				m = baseService.getMediaDetailsForAgent(selectedExperimentNumber, "HV", YearCode, SeasonCode);
				// Unlike the other media, the harvesting video is written again even when a record
				// already exists.
				if (m > 0) {
					baseService.updateImagesDataForAgent(formTwoDownloadList, tvSurveyNumber.getText().toString(), "HV", "2", coordinates, imagepath, YearCode, SeasonCode);

				} else {
					formTwoDownloadList.setIsDataCollected("Y");
					formTwoDownloadList.setIsUploaded("N");
					baseService.updateImagesDataForAgent(formTwoDownloadList, tvSurveyNumber.getText().toString(), "HV", "2", coordinates, imagepath, YearCode, SeasonCode);
					Toast.makeText(getApplicationContext(), "Video Two updated", Toast.LENGTH_LONG).show();

				}
			}

			File video2 = new File(folderPathForVideo.getPath(),
					formTwoDownloadList.getExperimentId() + "_threshing_process_"
							+ ".mp4");

			if (video2.exists()) {
				imagepath = video2.toString();
				m = baseService.getMediaDetailsForAgent(selectedExperimentNumber, "TV", YearCode, SeasonCode);

				if (m > 0) {

				} else {
					formTwoDownloadList.setIsDataCollected("Y");
					formTwoDownloadList.setIsUploaded("N");
					baseService.updateImagesDataForAgent(formTwoDownloadList, tvSurveyNumber.getText().toString(), "TV", "2", coordinates, imagepath, YearCode, SeasonCode);
					Toast.makeText(getApplicationContext(), "Video Three updated", Toast.LENGTH_LONG).show();
				}

			}

			File video3 = new File(folderPathForVideo.getPath(),
					formTwoDownloadList.getExperimentId() + "_weighing_process_"
							+ ".mp4");
			if (video3.exists()) {

				imagepath = video3.toString();
				m = baseService.getMediaDetailsForAgent(selectedExperimentNumber, "WV", YearCode, SeasonCode);
				if (m > 0) {

				} else {
					formTwoDownloadList.setIsDataCollected("Y");
					formTwoDownloadList.setIsUploaded("N");
					baseService.updateImagesDataForAgent(formTwoDownloadList, tvSurveyNumber.getText().toString(), "WV", "2", coordinates, imagepath, YearCode, SeasonCode);
					Toast.makeText(getApplicationContext(), "Video Four updated", Toast.LENGTH_LONG).show();

				}
			}


		} catch (Exception ex) {

		}

	}

	/**
	 * Asks for confirmation before saving the objections. Whichever way the save goes, the user
	 * ends up on the form-two home page.
	 */
	private void saveObjections() {


		AlertDialog.Builder builder1 = new AlertDialog.Builder(AgentFormTwoCaptureMediasActivity.this);
		builder1.setTitle("Warning :");
		builder1.setMessage("Are you sure you want to save the data?");
		builder1.setPositiveButton("Yes",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
					long count = baseService.IsDataSavedForAgentObjection(selectedExperimentNumber, tvSurveyNumber.getText().toString(),TodaysDate,YearCode,SeasonCode);
						// A count above 0 means a record for this experiment and survey number
						// exists for today's date. Only then are the objections and status
						// updated.
						if (count >0) {

							baseService.updateFormTwoCaptureMediaForAgentObjection(agents_media, TodaysDate, selectedExperimentNumber, YearCode, SeasonCode);
							baseService.updateFormTwostatusForAgent(name, selectedExperimentNumber, tvSurveyNumber.getText().toString(), YearCode, SeasonCode);

							// The home page gets the user name, password, year code and season
							// code again. It is opened the same way on both branches.
							Intent intent = new Intent(getApplicationContext(), AgentFormTwoHomePageActivity.class);
							intent.putExtra("User_Name", name);
							intent.putExtra("Password", pass);
							intent.putExtra("Year_Code", YearCode);
							intent.putExtra("Season_Code", SeasonCode);
							startActivity(intent);

						} else {
							// With no record for today, nothing is written. The user is only told
							// that data from another day cannot be changed.
							AlertDialog alertDialog = new AlertDialog.Builder(AgentFormTwoCaptureMediasActivity.this).create();

							alertDialog.setTitle("Message :");

							alertDialog
									.setMessage("You cannot alter the data as the data was collected other day");

							alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {

									Intent intent = new Intent(getApplicationContext(), AgentFormTwoHomePageActivity.class);
									intent.putExtra("User_Name", name);
									intent.putExtra("Password", pass);
									intent.putExtra("Year_Code", YearCode);
									intent.putExtra("Season_Code", SeasonCode);
									startActivity(intent);

								}
							});

							alertDialog.show();

						}
					}
				});

		builder1.setNegativeButton("No",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});

		AlertDialog alert11 = builder1.create();
		alert11.show();

	}
}
