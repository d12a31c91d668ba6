/*
 * Lets a field agent choose a village, crop and experiment, then encrypt, upload and confirm up to
 * four recorded videos (codes FV, HV, TV and WV) for that experiment, while keeping the stored
 * status and the on-screen labels in step. The three spinners cascade: a village choice fills the
 * crop list, a crop choice fills the experiment list, and an experiment choice loads the survey
 * number and each video's uploaded or confirmed state. An upload button encrypts the stored video
 * into a .mpe file and checksums it, sends it over FTP with FormTwoUploadMediasForAgent, and on
 * success posts an XML record through FormTwoVideosDetailsUploadForAgent. A confirm button sends a
 * separate XML through FormTwoVideoUploadConfirmForAgent and acts on the server's one-letter
 * verdict. These steps pass data through shared fields (filePath, fileName, fileStatus,
 * checkSumToSend, VideoByteLength, UploadObjAgent), so each chain depends on the click handler
 * setting those fields before the task starts.
 */
package com.selteza.ccelst.agent;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.util.Xml;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.jcraft.jsch.Channel;
import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.Session;
import com.selteza.ccelstdatabase.BaseService;
import com.selteza.ccelstpojoclasses.FormTwoDownloadExperimentDetails;
import com.selteza.ccelstpojoclasses.Form_Two_Capture_Media_Agents;
import com.selteza.ccelstwebservices.SoapProxy;
import com.selteza.ccelstwebservices.WebServiceConstants;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.xmlpull.v1.XmlSerializer;

/**
 * The activity is its own click listener: the four camera buttons start a confirmation, the four
 * video buttons start an upload, and the next button returns to the home page.
 */
public class AgentFormTwoUploadMediasActivity extends Activity implements View.OnClickListener{
	
	String FormTwoMediasXmlForUpload =  "";
	String GetMediaPath;
	String pass, name, isMultiPick = "";
	Button btnNext;
	int serverResponseCode = 0;
	String TodaysDate = new SimpleDateFormat("dd/MM/yyyy").format(new Date(System.currentTimeMillis()));
	TextView tvfullimage,tvfullvideo,tvexplimage,tvexplvideo,tvthreshimage,tvthreshvideo,tvweighimage,tvweighvideo,tvSurveyNumber, tvYearSeason,tvCoordinates;
	Spinner spnCropName,spnExpId,spnVillageName ,spnSurveyNumber ;
	ImageButton btnCameraOne,btnCameraTwo,btnCameraThree,btnCameraFour,btnVideoOne,btnVideoTwo,btnVideoThree,btnVideoFour;	
	ArrayAdapter<String> adapterCropName,adapterExpId,adapterSurveyNo;
	HashMap<String,String> hmCropName,hmVillageName,hmExperimentid;
	LinearLayout layoutSurveyNumber;
	/**
	 * Goes true once a real experiment is chosen and false when the placeholder is chosen again;
	 * every upload and confirm button checks it before doing anything.
	 */
	boolean IsSurveyNoSelected = false;
	boolean IsImageOneTaken = false;
	boolean IsImageTwoTaken = false;
	boolean IsImageThreeTaken = false;
	boolean IsImageFourTaken = false;
	boolean IsVideoOneTaken = false;
	boolean IsVideoTwoTaken = false;
	boolean IsVideoThreeTaken = false;
	boolean IsVideoFourTaken = false;
	/**
	 * selectedVillageCode, selectedCropCode and selectedExperimentNumber are filled by the spinner
	 * handlers in cascade order; the button handlers and async tasks read selectedExperimentNumber
	 * afterwards.
	 */
	int SeasonCode, YearCode,selectedVillageCode,selectedCropCode;
	int formatedHobliCode,selectedExperimentNumber,farmatedVillageCode;
	/**
	 * Set by a confirm button to the media code ("FV", "HV", "TV" or "WV") and written into the
	 * confirm XML as multimediaid.
	 */
	String confirmMediaId;
	/**
	 * FormTwoCaptureMediaAgent is overwritten once per media code during a status refresh;
	 * FormTwoCaptureMediaAgentCreateXml keeps the last record that refresh fetched and feeds the
	 * confirm XML; UploadObjAgent is set by the button handlers, and the async tasks read its
	 * media id to decide which labels and status rows to update.
	 */
	Form_Two_Capture_Media_Agents 	FormTwoCaptureMediaAgent = new Form_Two_Capture_Media_Agents(), 
	FormTwoCaptureMediaAgentCreateXml= new Form_Two_Capture_Media_Agents(), 
	MediaCapture = new Form_Two_Capture_Media_Agents(),
	UploadObjAgent;
	/**
	 * Each list backs one spinner and always starts with the "--Select--" placeholder at index 0;
	 * the selection handlers compare against that exact text to tell "nothing chosen" apart from a
	 * real value.
	 */
	List<String> 
	lstCropName = new ArrayList<String>(),
	lstExperimentId = new ArrayList<String>(),
	lstSurveyNumber = new ArrayList<String>(),
	lstVillageName = new ArrayList<String>();
	/**
	 * Every lookup, insert and status update on this screen goes through this one service object,
	 * created with the activity as its context.
	 */
	BaseService baseService = new BaseService(this);
	/**
	 * These fields are static because the static md5 method writes checkSumToSend and
	 * VideoByteLength and reads filePath and fileName; each new upload or confirmation overwrites
	 * them.
	 */
	static int landcode,VideoByteLength;
	static String VillageCode,hobliCode,fileStatus,fileName;
	/**
	 * Receives the ciphertext from Encript; addMetaDataToVideoFile writes these bytes to the .mpe
	 * file.
	 */
	byte[] results;
	static String checkSumToSend;	
	private FileInputStream fileInputStream;
	/**
	 * The FTP connection opened by FormTwoUploadMediasForAgent, which createDurectory also uses to
	 * walk and create remote folders.
	 */
	FTPClient conn;
	static String filePath;
	/**
	 * Counts blink ticks; its parity picks the header colour, even for black and odd for the
	 * resource colour.
	 */
	int TextViewCount;
	int pickingId;
	static FormTwoDownloadExperimentDetails formTwoDownloadList = new FormTwoDownloadExperimentDetails();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout has to be inflated before any findViewById call below, or every lookup would
		// return null.
		super.onCreate(savedInstanceState);setContentView(R.layout.activity_form_two_upload_agent_medias);
		Intent intent = getIntent();
		// Credentials, year and season come from the launching intent; a missing int extra
		// defaults to 0, and the same four values are passed back when leaving the screen.
		pass = intent.getStringExtra("Password");
		name = intent.getStringExtra("User_Name");
		YearCode = intent.getIntExtra("Year_Code", 0);
		SeasonCode = intent.getIntExtra("Season_Code", 0);
		// The header view that shows year, season and user is also the one blink() recolours.
		tvYearSeason = (TextView) findViewById(R.id.textViewCoordinates);
		String Year = "",Season="";
		// Maps the year code to a label: for example 116 gives the 18-19 label, and any code
		// outside 114 to 120, including the default 0, falls through to the 23-24 label.
		if (YearCode == 114) {
			Year = getResources().getString(R.string.label_year_16_17);
		}else if (YearCode == 115) {
			Year = getResources().getString(R.string.label_year_17_18);
		}else if (YearCode == 116) {
			Year = getResources().getString(R.string.label_year_18_19);
		}else if (YearCode == 117) {
			Year = getResources().getString(R.string.label_year_19_20);
		}else if (YearCode == 118) {
			Year = getResources().getString(R.string.label_year_20_21);
		}else if (YearCode == 119) {
			Year = getResources().getString(R.string.label_year_21_22);
		}else if (YearCode == 120) {
			Year = getResources().getString(R.string.label_year_22_23);
		}
		else {
			Year = getResources().getString(R.string.label_year_23_24);
		}
		// Season code 1 and 2 have their own labels; every other value, including a missing extra
		// (0), shows the summer label.
		if (SeasonCode == 1) {
			Season = getResources().getString(R.string.label_season_kariff);
		}else if (SeasonCode == 2) {
			Season = getResources().getString(R.string.label_season_raby);
		}
		else {
			Season = getResources().getString(R.string.label_season_summer);
		}
		tvYearSeason.setText(Year+", "+Season+", User Id: "+name);
		tvfullimage = (TextView)findViewById(R.id.tvfullimage);
		tvfullvideo = (TextView)findViewById(R.id.tvfullvideo);
		tvexplimage = (TextView)findViewById(R.id.tvexplimage);
		tvexplvideo = (TextView)findViewById(R.id.tvexplvideo);
		tvthreshimage = (TextView)findViewById(R.id.tvthreshimage);
		tvthreshvideo = (TextView)findViewById(R.id.tvthreshvideo);
		tvweighimage = (TextView)findViewById(R.id.tvweighimage);
		tvweighvideo = (TextView)findViewById(R.id.tvweighvideo);
		spnVillageName = (Spinner)findViewById(R.id.spinnerVillageName);
		spnCropName = (Spinner)findViewById(R.id.spinnerCropName);	
		spnExpId = (Spinner)findViewById(R.id.spinnerExperimentId);
		spnSurveyNumber = (Spinner)findViewById(R.id.spinnerSurveyNumber);
		// The survey spinner is hidden, so the survey number the user sees and the one every query
		// uses is the text placed in tvSurveyNumber when an experiment is chosen.
		spnSurveyNumber.setVisibility(View.GONE);
		btnCameraOne = (ImageButton)findViewById(R.id.buttonCamera);
		btnCameraOne.setOnClickListener(this);
		btnCameraTwo = (ImageButton)findViewById(R.id.buttonCameraTwo);
		btnCameraTwo.setOnClickListener(this);
		btnCameraThree = (ImageButton)findViewById(R.id.buttonCameraThree);
		btnCameraThree.setOnClickListener(this);
		btnCameraFour = (ImageButton)findViewById(R.id.buttonCameraFour);
		btnCameraFour.setOnClickListener(this);
		btnVideoOne = (ImageButton)findViewById(R.id.buttonVideoOne);
		btnVideoOne.setOnClickListener(this);
		btnVideoTwo = (ImageButton)findViewById(R.id.buttonVideoTwo);
		btnVideoTwo.setOnClickListener(this);
		btnVideoThree = (ImageButton)findViewById(R.id.buttonVideoThree);
		btnVideoThree.setOnClickListener(this);
		btnVideoFour = (ImageButton)findViewById(R.id.buttonVideoFour);
		btnVideoFour.setOnClickListener(this);
		// Starts the recurring header colour toggle; it keeps running until the activity is
		// destroyed.
		blink();
		tvSurveyNumber = (TextView)findViewById(R.id.textViewSurveyNumber);
		layoutSurveyNumber = (LinearLayout)findViewById(R.id.linearLayoutSpinnerSurveyNumber);
		btnNext = (Button)findViewById(R.id.buttonNextFormTwoCaptureMedias);
		btnNext.setOnClickListener(this);
		
		// The crop, experiment and survey spinners start with only the placeholder until a
		// selection higher in the cascade fills them.
		lstCropName.add("--Select--");
		adapterCropName = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,lstCropName);
		adapterCropName.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
		spnCropName.setAdapter(adapterCropName);		
		
		
		lstExperimentId.add("--Select--");
		adapterExpId = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,lstExperimentId);
		adapterExpId.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
		spnExpId.setAdapter(adapterExpId);	
		
		lstSurveyNumber.add("--Select--");
		adapterSurveyNo = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,lstSurveyNumber);
		adapterSurveyNo.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
		spnSurveyNumber.setAdapter(adapterSurveyNo);		
		
		lstVillageName.add("--Select--");

		// Each record names one village the agent has data for in this year and season; a null
		// result leaves the village spinner with only the placeholder.
		List<Form_Two_Capture_Media_Agents> objVillageList = baseService.getFormTwoUploadMediasUploadForAgent(name, YearCode, SeasonCode);
		hmVillageName = new HashMap<String, String>();
		if(objVillageList!=null){
			for (Form_Two_Capture_Media_Agents lst : objVillageList) {
				String villageName = baseService.getVillageforAgentForUpload(lst);
				// The map value is "district/taluk/hobli/village", for example "1/2/3/44"; if two
				// records give the same village name, the later code replaces the earlier one in
				// the map while both names still go into the list.
				hmVillageName.put(villageName, lst.getDistrict_Code()+"/"+lst.getTaluk_Code()+"/"+lst.getHobli_Code()+"/"+lst.getVillage_Code());
				lstVillageName.add(villageName);

			}
		}

		final ArrayAdapter<String> villageAdapter = new ArrayAdapter<String>(AgentFormTwoUploadMediasActivity.this,android.R.layout.simple_spinner_item,lstVillageName);
		villageAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
		spnVillageName.setAdapter(villageAdapter);		
		spnVillageName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,int position, long id) {
				// Fires on every selection, including the first automatic one for the placeholder
				// when the adapter is attached.
				String selectedVillage = spnVillageName.getSelectedItem().toString();
				if(!selectedVillage.equals("--Select--")){
					String villageCode = hmVillageName.get(selectedVillage);
					// Splits the stored code, so "1/2/3/44" gives four parts and part 3 ("44")
					// becomes selectedVillageCode.
					String[] splitVillCode = villageCode.split("/");

					hmCropName = new HashMap<String, String>();

					selectedVillageCode = Integer.valueOf(splitVillCode[3]);

					// Each returned string has the form "cropCode/irrigationType", for the chosen
					// village in this year and season.
					List<String> objCropList = baseService.getAllCropCodeForFormTwoForAgent(villageCode, YearCode, SeasonCode);
					List<String> lstTempCropName = new ArrayList<String>();
					// A new list object replaces the old one, so the crop adapter built afterwards
					// shows only this village's crops plus the placeholder.
					lstCropName = new ArrayList<String>();
					lstCropName.add("--Select--");
					String temp = "";
					for (String splitCode : objCropList) {
						// Limit 2 splits only at the first slash, so "5/1" gives crop code "5" and
						// irrigation "1".
						String[] splitCropCode = splitCode.split("/",2);
						String irrigationType = "";
						// Irrigation 1, 2 and 3 become Irrigated, UnIrrigated and UnSpecified; any
						// other value leaves the label empty, so the entry reads "Name-".
						if(splitCropCode[1].equals("1")){
							irrigationType = "Irrigated";
						}
						else if(splitCropCode[1].equals("2")){
							irrigationType = "UnIrrigated";
						}
						else if(splitCropCode[1].equals("3")){
							irrigationType = "UnSpecified";
						}
						String cropName = baseService.getCropNameForUser(splitCropCode[0]);
						// The map is keyed by crop name alone, so the same crop under two
						// irrigation types keeps only the later village/crop code.
						hmCropName.put(cropName, villageCode+"/"+splitCropCode[0]);
						if(cropName!=null){
							// Only consecutive duplicates are skipped: entries "5/1", "5/1", "5/2"
							// yield "Name-Irrigated" once and then "Name-UnIrrigated"; a repeat
							// that is not adjacent is added again.
							if(!temp.equals(cropName+"-"+irrigationType)){
								lstTempCropName.add(cropName+"-"+irrigationType);
								lstCropName.add(cropName+"-"+irrigationType);
								temp = cropName+"-"+irrigationType;
							}					
						}
					}

					final ArrayAdapter<String> cropAdapter = new ArrayAdapter<String>(AgentFormTwoUploadMediasActivity.this,android.R.layout.simple_spinner_item,lstCropName);
					cropAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
					spnCropName.setAdapter(cropAdapter);
				}
				else{
					// Placeholder chosen: the crop spinner is reset to a list holding only the
					// placeholder, which also clears any crop choice made for an earlier village.
					int spinnerPosition = adapterCropName.getPosition("--Select--");
					spnCropName.setSelection(spinnerPosition);
					lstCropName = new ArrayList<String>();
					lstCropName.add("--Select--");
					adapterCropName = new ArrayAdapter<String>(AgentFormTwoUploadMediasActivity.this,android.R.layout.simple_spinner_item,lstCropName);
					adapterCropName.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
					spnCropName.setAdapter(adapterCropName);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {                                               
			}
		});

		spnCropName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,int position, long id) {
				// The selected text has the form "CropName-IrrigationLabel", as built by the
				// village handler.
				String selectedCrop = spnCropName.getSelectedItem().toString();
				if(!selectedCrop.equals("--Select--")){

					// Limit 2 splits at the first hyphen, so "Ragi-UnIrrigated" gives the name
					// "Ragi" and the label "UnIrrigated".
					String[] cropCode = selectedCrop.split("-",2);

					// The crop code is looked up again from the name rather than taken from
					// hmCropName.
					int spinnerCropCode = baseService.getCropCode(cropCode[0]);

					// Turns the label back into the code the query expects: Irrigated to "1",
					// UnIrrigated to "2", UnSpecified to "3"; any other label is passed on
					// unchanged.
					if(cropCode[1].equals("Irrigated"))
					{cropCode[1] = "1";}
					else if(cropCode[1].equals("UnIrrigated"))
					{cropCode[1] = "2";}
					else if(cropCode[1].equals("UnSpecified"))
					{cropCode[1] = "3";}

					selectedCropCode = spinnerCropCode;

					// Experiments are filtered by crop, village, irrigation code, year and season;
					// the result is added after the placeholder.
					List<String> lstExpId = baseService.getAllExperimentForFormTwoSelectedCropForVideoUploadForAgent(spinnerCropCode, selectedVillageCode, cropCode[1], YearCode, SeasonCode);
					lstExperimentId = new ArrayList<String>();
					lstExperimentId.add("--Select--");
					lstExperimentId.addAll(lstExpId);
					adapterExpId = new ArrayAdapter<String>(AgentFormTwoUploadMediasActivity.this,android.R.layout.simple_spinner_item,lstExperimentId);
					adapterExpId.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
					spnExpId.setAdapter(adapterExpId);
				}
				else{
					// Placeholder chosen: the experiment spinner is reset to a list holding only
					// the placeholder.
					int spinnerPosition = adapterExpId.getPosition("--Select--");
					spnExpId.setSelection(spinnerPosition);
					lstExperimentId = new ArrayList<String>();
					lstExperimentId.add("--Select--");
					adapterExpId = new ArrayAdapter<String>(AgentFormTwoUploadMediasActivity.this,android.R.layout.simple_spinner_item,lstExperimentId);
					adapterExpId.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
					spnExpId.setAdapter(adapterExpId);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {                                               
			}
		});

		spnExpId.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,int position, long id) {
				String selectedExpId = spnExpId.getSelectedItem().toString();

				// A real experiment id turns on the upload and confirm buttons and triggers a full
				// status refresh for its four videos.
				if(!selectedExpId.equals("--Select--")){
					IsSurveyNoSelected = true;
					lstSurveyNumber = new ArrayList<String>();
					lstSurveyNumber.add("--Select--");

					// Experiment entries must be numeric strings; parseInt throws on anything
					// else.
					selectedExperimentNumber = Integer.parseInt(selectedExpId);	

					// Only the first survey number is used: it goes into tvSurveyNumber, and every
					// later query on this screen reads it from there.
					List<String> surveyNoList = baseService.getAllSurveyNumberListForFormTwoSelectedExpIdCropYieldForVideoUploadForAgent(selectedExpId, YearCode, SeasonCode);
					if(surveyNoList!=null){
						lstSurveyNumber.addAll(surveyNoList);
						tvSurveyNumber.setText(surveyNoList.get(0).toString());
					}

					adapterSurveyNo = new ArrayAdapter<String>(AgentFormTwoUploadMediasActivity.this,android.R.layout.simple_spinner_item,lstSurveyNumber);
					adapterSurveyNo.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
					spnSurveyNumber.setAdapter(adapterSurveyNo);	

					// A count of zero means no stored media exist for this experiment and survey
					// number, and all eight labels are reset to the red "to do" state below.
					long ispresent = baseService.IsDataPresentforUploadMediaForMediaUploadForAgent(selectedExperimentNumber, tvSurveyNumber.getText().toString(), YearCode, SeasonCode);	

					if(ispresent > 0){	
						try{
							//FULL FIELD VIDEO 
							long countFull=baseService.getMediaDetailsforuploadForAgent(selectedExperimentNumber,"FV", YearCode, SeasonCode);
							if(countFull > 0){
								FormTwoCaptureMediaAgent = baseService.getAllCaptureMediaDetailsForAgent(selectedExperimentNumber, tvSurveyNumber.getText().toString(), "FV", YearCode, SeasonCode);

								// Checks run in this order: uploaded "Y" shows
								// uploaded-but-not-confirmed, then confirmed "Y" shows both green,
								// otherwise both stay red, so a record flagged both uploaded and
								// confirmed shows the first state.
								if(FormTwoCaptureMediaAgent.getExperimentId() == selectedExperimentNumber &&
										FormTwoCaptureMediaAgent.getMultiMediaId().equals("FV") &&
										FormTwoCaptureMediaAgent.getIs_Media_Uploaded().equals("Y")){
									tvfullvideo.setText("Video Uploaded");
									tvfullimage.setText("Confirm Video");
									tvfullvideo.setTextColor(Color.parseColor("#228B22"));
									tvfullimage.setTextColor(Color.parseColor("#FF0000"));
									IsVideoOneTaken = true;
								}
								else if(FormTwoCaptureMediaAgent.getExperimentId() == selectedExperimentNumber &&
										FormTwoCaptureMediaAgent.getMultiMediaId().equals("FV") &&
										FormTwoCaptureMediaAgent.getIs_Media_Confirmed().equals("Y")){
									tvfullvideo.setText("Video Uploaded");
									tvfullimage.setText("Video Confirmed");
									tvfullimage.setTextColor(Color.parseColor("#228B22"));
									tvfullvideo.setTextColor(Color.parseColor("#228B22"));
								}
								else{
									tvfullvideo.setText("Upload Video");
									tvfullimage.setText("Confirm Video");
									tvfullimage.setTextColor(Color.parseColor("#FF0000"));
									tvfullvideo.setTextColor(Color.parseColor("#FF0000"));
								}							
							}
						}catch(Exception e){
							e.printStackTrace();
						}
						//HARVESTING VIDEO
						try{
							long countHV = baseService.getMediaDetailsforuploadForAgent(selectedExperimentNumber, "HV", YearCode, SeasonCode);
							if(countHV >0){
								FormTwoCaptureMediaAgent = baseService.getAllCaptureMediaDetailsForAgent(selectedExperimentNumber, tvSurveyNumber.getText().toString(), "HV", YearCode, SeasonCode);

								if(FormTwoCaptureMediaAgent.getExperimentId() == selectedExperimentNumber &&
										FormTwoCaptureMediaAgent.getMultiMediaId().equals("HV") &&
										FormTwoCaptureMediaAgent.getIs_Media_Uploaded().equals("Y")){
									tvexplvideo.setText("Video Uploaded");
									tvexplimage.setText("Confirm Video");
									tvexplvideo.setTextColor(Color.parseColor("#228B22"));
									tvexplimage.setTextColor(Color.parseColor("#FF0000"));
									IsVideoThreeTaken = true;
								}
								else if(FormTwoCaptureMediaAgent.getExperimentId() == selectedExperimentNumber &&
										FormTwoCaptureMediaAgent.getMultiMediaId().equals("HV") &&
										FormTwoCaptureMediaAgent.getIs_Media_Confirmed().equals("Y")){
									tvexplvideo.setText("Video Uploaded.");
									tvexplimage.setText("Video Confirmed");
									tvexplimage.setTextColor(Color.parseColor("#228B22"));
									tvexplvideo.setTextColor(Color.parseColor("#228B22"));
								}
								else{
									tvexplimage.setText("Confirm Video.");
									tvexplvideo.setText("Upload Video.");
									tvexplimage.setTextColor(Color.parseColor("#FF0000"));
									tvexplvideo.setTextColor(Color.parseColor("#FF0000"));
								}	
							}
						}catch(Exception e){
							e.printStackTrace();
						}
						//THRESHING VIDEO
						try{
							long countTV = baseService.getMediaDetailsforuploadForAgent(selectedExperimentNumber, "TV", YearCode, SeasonCode);
							if(countTV > 0){
								FormTwoCaptureMediaAgent = baseService.getAllCaptureMediaDetailsForAgent(selectedExperimentNumber, tvSurveyNumber.getText().toString(), "TV", YearCode, SeasonCode);

								if(FormTwoCaptureMediaAgent.getExperimentId() == selectedExperimentNumber &&
										FormTwoCaptureMediaAgent.getMultiMediaId().equals("TV") &&
										FormTwoCaptureMediaAgent.getIs_Media_Uploaded().equals("Y")){
									tvthreshvideo.setText("Video Uploaded.");
									tvthreshimage.setText("Confirm Video.");
									tvthreshvideo.setTextColor(Color.parseColor("#228B22"));
									tvthreshimage.setTextColor(Color.parseColor("#FF0000"));
									IsVideoThreeTaken = true;
								}
								else if(FormTwoCaptureMediaAgent.getExperimentId() == selectedExperimentNumber &&
										FormTwoCaptureMediaAgent.getMultiMediaId().equals("TV") &&
										FormTwoCaptureMediaAgent.getIs_Media_Confirmed().equals("Y")){
									tvthreshvideo.setText("Video Uploaded.");
									tvthreshimage.setText("Video Confirmed");
									tvthreshimage.setTextColor(Color.parseColor("#228B22"));
									tvthreshvideo.setTextColor(Color.parseColor("#228B22"));
								}
								else{
									tvthreshvideo.setText("Upload Video.");
									tvthreshimage.setText("Confirm Video.");
									tvthreshimage.setTextColor(Color.parseColor("#FF0000"));
									tvthreshvideo.setTextColor(Color.parseColor("#FF0000"));
								}
							}
						}catch(Exception e){
							e.printStackTrace();
						}				
						//WEIGHING VIDEO
						try{
							long countWV = baseService.getMediaDetailsforuploadForAgent(selectedExperimentNumber, "WV", YearCode, SeasonCode);
							if(countWV > 0){
								FormTwoCaptureMediaAgent = baseService.getAllCaptureMediaDetailsForAgent(selectedExperimentNumber, tvSurveyNumber.getText().toString(), "WV", YearCode, SeasonCode);

								if(FormTwoCaptureMediaAgent.getExperimentId() == selectedExperimentNumber &&
										FormTwoCaptureMediaAgent.getMultiMediaId().equals("WV") &&
										FormTwoCaptureMediaAgent.getIs_Media_Uploaded().equals("Y")){
									tvweighvideo.setText("Video Uploaded.");
									tvweighimage.setText("Confirm Video.");
									tvweighvideo.setTextColor(Color.parseColor("#228B22"));
									tvweighimage.setTextColor(Color.parseColor("#FF0000"));
									IsVideoFourTaken = true;
								}
								else if(FormTwoCaptureMediaAgent.getExperimentId() == selectedExperimentNumber &&
										FormTwoCaptureMediaAgent.getMultiMediaId().equals("WV") &&
										FormTwoCaptureMediaAgent.getIs_Media_Confirmed().equals("Y")){
									tvweighvideo.setText("Video Uploaded.");
									tvweighimage.setText("Video Confirmed.");
									tvweighimage.setTextColor(Color.parseColor("#228B22"));
									tvweighvideo.setTextColor(Color.parseColor("#228B22"));
								}
								else{
									tvweighvideo.setText("Upload Video.");
									tvweighimage.setText("Confirm Video.");

									tvweighimage.setTextColor(Color.parseColor("#FF0000"));
									tvweighvideo.setTextColor(Color.parseColor("#FF0000"));
								}
							}

							// Runs whether or not a WV record exists, so it caches the last record
							// fetched in this refresh, which the confirm XML later reads for
							// experiment id, picking id and harvesting date.
							FormTwoCaptureMediaAgentCreateXml = FormTwoCaptureMediaAgent;

						}catch(Exception e){
							e.printStackTrace();
						}

					}
					else{
						// No stored media: every upload and confirm label goes red.
						tvfullimage.setText("Confirm Video.");
						tvfullvideo.setText("Upload Video.");
						tvfullimage.setTextColor(Color.parseColor("#FF0000"));
						tvfullvideo.setTextColor(Color.parseColor("#FF0000"));

						tvexplimage.setText("Confirm Video.");
						tvexplvideo.setText("Upload Video.");
						tvexplimage.setTextColor(Color.parseColor("#FF0000"));
						tvexplvideo.setTextColor(Color.parseColor("#FF0000"));

						tvthreshimage.setText("Confirm Video.");
						tvthreshvideo.setText("Upload Video.");
						tvthreshimage.setTextColor(Color.parseColor("#FF0000"));
						tvthreshvideo.setTextColor(Color.parseColor("#FF0000"));

						tvweighimage.setText("Confirm Video.");
						tvweighvideo.setText("Upload Video.");
						tvweighimage.setTextColor(Color.parseColor("#FF0000"));
						tvweighvideo.setTextColor(Color.parseColor("#FF0000"));


					}

				}
				else{
					// Choosing the placeholder clears the survey number and turns off the buttons,
					// leaving the labels as they were.
					tvSurveyNumber.setText("");
					IsSurveyNoSelected = false;
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {                                               
			}
		});


	}

	/**
	 * Toggles the header colour every half second: a background thread sleeps 500 ms, then posts
	 * the colour change to the main thread through a Handler created on the main thread, and the
	 * posted step calls blink() again.
	 */
	private void blink() {
		final Handler handler = new Handler();
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					Thread.sleep(500);
				} catch (Exception e) {
				}
				handler.post(new Runnable() {
					@Override
					public void run() {
						TextView txt = (TextView) findViewById(R.id.textViewCoordinates);
						if (TextViewCount % 2 == 0) {
							txt.setTextColor(Color.parseColor("#000000"));
						} else {
							// Odd ticks use the colour string from resources, which must parse as
							// a colour for Color.parseColor.
							txt.setTextColor(Color.parseColor(getResources().getString(R.string.blink_color)));
						}
						TextViewCount++;
						// The chain stops after the activity is destroyed; until then every tick
						// starts one new short-lived thread.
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
		getMenuInflater().inflate(R.menu.form_two_upload_medias, menu);
		return true;
	}


	@Override
	public void onClick(View v) {
		// Camera buttons confirm a video and video buttons upload one; each pair of cases differs
		// only in media code and file name.
		switch (v.getId()) {
		case R.id.buttonCamera:
			//confirm video
			if(IsSurveyNoSelected){
				fileName = "_full_field_video_";
				confirmMediaId = "FV"; 
				// Loads the stored media record for this experiment and code; its path is the
				// recorded video, and its media id steers the confirm task's follow-up.
				UploadObjAgent = baseService.getAllMediaDetailsForVideoUploadForAgent(selectedExperimentNumber, "FV", YearCode, SeasonCode);					  
				if(UploadObjAgent!=null){
					if(!UploadObjAgent.getMediaPath().equals(null)){
						filePath = UploadObjAgent.getMediaPath();
						File file = new File(filePath);
						// Confirmation refers to the encrypted file, not the recording: for
						// example ".../CCE_Medias/A/Videos/12_full_field_video_.mp4" becomes
						// ".../CCE_Medias/A/Videos/_full_field_video_.mpe".
						filePath = file.getParent()+"/"+fileName+".mpe";
						// Runs the confirmation in the background; its result handler updates the
						// FV labels through UploadObjAgent's media id.
						new FormTwoVideoUploadConfirmForAgent().execute();
					}
					else{
						AlertDialog alertdialog = new AlertDialog.Builder(this).create();
						alertdialog.setTitle("Warning :");
						alertdialog.setMessage("No Video to confirm.");
						alertdialog.setButton("Ok", new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog, int which) {
								//do nothing
							}
						});
						alertdialog.show();
					}
				}
			}else{
				// Without an experiment selection, every button only shows this warning.
				AlertDialog alertdialog = new AlertDialog.Builder(this).create();
				alertdialog.setTitle("Warning :");
				alertdialog.setMessage("Please select all the fields before uploading videos");
				alertdialog.setButton("Ok", new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						//do nothing
					}
				});
				alertdialog.show();
			}
			break;
		case R.id.buttonCameraTwo:
			//confirm video
			if(IsSurveyNoSelected){
				// Same confirmation flow for the HV video.
				fileName = "_harvesting_";
				confirmMediaId = "HV";

				UploadObjAgent = baseService.getAllMediaDetailsForVideoUploadForAgent(selectedExperimentNumber, "HV", YearCode, SeasonCode);					  
				if(UploadObjAgent!=null){
					if(!UploadObjAgent.getMediaPath().equals(null)){
						filePath = UploadObjAgent.getMediaPath();
						File file = new File(filePath);
						filePath = file.getParent()+"/"+fileName+".mpe";
						new FormTwoVideoUploadConfirmForAgent().execute();
					}
					else{
						AlertDialog alertdialog = new AlertDialog.Builder(this).create();
						alertdialog.setTitle("Warning :");
						alertdialog.setMessage("No video to confirm");
						alertdialog.setButton("Ok", new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog, int which) {

							}
						});
						alertdialog.show();
					}
				}

			}else{
				AlertDialog alertdialog = new AlertDialog.Builder(this).create();
				alertdialog.setTitle("Warning :");
				alertdialog.setMessage("Please select all the fields before uploading videos");
				alertdialog.setButton("Ok", new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {

					}
				});
				alertdialog.show();
			}
			break;
		case R.id.buttonCameraThree:
			//confirm video
			if(IsSurveyNoSelected){
				// Same confirmation flow for the TV video; the null check and path check are
				// combined in one condition, so both cases show the same warning.
				fileName = "_threshing_process_";
				confirmMediaId = "TV";
				UploadObjAgent = baseService.getAllMediaDetailsForVideoUploadForAgent(selectedExperimentNumber, "TV", YearCode, SeasonCode);					  
				if(UploadObjAgent!=null && !UploadObjAgent.getMediaPath().equals(null)){
					filePath = UploadObjAgent.getMediaPath();
					File file = new File(filePath);
					filePath = file.getParent()+"/"+fileName+".mpe";
					new FormTwoVideoUploadConfirmForAgent().execute();
				}
				else{
					AlertDialog alertdialog = new AlertDialog.Builder(this).create();
					alertdialog.setTitle("Warning :");
					alertdialog.setMessage("No video to confirm.");
					alertdialog.setButton("Ok", new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog, int which) {
							//do nothing
						}
					});
					alertdialog.show();
				}
			}else{
				AlertDialog alertdialog = new AlertDialog.Builder(this).create();
				alertdialog.setTitle("Warning :");
				alertdialog.setMessage("Please select all the fields before uploading videos");
				alertdialog.setButton("Ok", new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						//do nothing
					}
				});
				alertdialog.show();
			}
			break;
		case R.id.buttonCameraFour:
			//confirm video
			if(IsSurveyNoSelected){
				// Same confirmation flow for the WV video.
				fileName = "_weighing_process_";
				confirmMediaId = "WV";
				UploadObjAgent = baseService.getAllMediaDetailsForVideoUploadForAgent(selectedExperimentNumber, "WV", YearCode, SeasonCode);					  
				if(UploadObjAgent!=null && !UploadObjAgent.getMediaPath().equals(null)){
					filePath = UploadObjAgent.getMediaPath();
					File file = new File(filePath);
					filePath = file.getParent()+"/"+fileName+".mpe";
					new  FormTwoVideoUploadConfirmForAgent().execute();
				}
				else{
					AlertDialog alertdialog = new AlertDialog.Builder(this).create();
					alertdialog.setTitle("Warning :");
					alertdialog.setMessage("No video to confirm.");
					alertdialog.setButton("Ok", new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog, int which) {
							//do nothing
						}
					});
					alertdialog.show();
				}
			}else{
				AlertDialog alertdialog = new AlertDialog.Builder(this).create();
				alertdialog.setTitle("Warning :");
				alertdialog.setMessage("Please select all the fields before uploading videos");
				alertdialog.setButton("Ok", new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						//do nothing
					}
				});
				alertdialog.show();
			}
			break;
		case R.id.buttonVideoOne:
			//upload video
			if(IsSurveyNoSelected){

				Form_Two_Capture_Media_Agents objUploadconfirm = baseService.getAllCaptureMediaDetailsForAgent(selectedExperimentNumber, tvSurveyNumber.getText().toString(), "FV", YearCode, SeasonCode);
				// With no capture record for FV yet, one is built from the crop-yield data and the
				// saved coordinates, then read back so the confirmed check below has a record.
				if(objUploadconfirm==null)
				{
					Form_Two_Capture_Media_Agents objUpload = baseService.getAllDataCropYieldForAgent(selectedExperimentNumber, tvSurveyNumber.getText().toString(), YearCode, SeasonCode);
					String strCoordinates = baseService.getSavedCoordinatesAndPathForAgent(selectedExperimentNumber, tvSurveyNumber.getText().toString(), YearCode, SeasonCode);

					// The saved value has the form "coordinates|path"; for example
					// "12.9,77.5|/x/CCE_Medias/A/Videos/old.mp4" gives coordinates "12.9,77.5"
					// and, for experiment 12, the path
					// "/x/CCE_Medias/A/Videos/12_full_field_video_.mp4".
					String[] explode = strCoordinates.split("\\|");
					String Coordinates = explode[0];
					String videoPath = explode[1].split("Videos")[0]+"Videos/"+selectedExperimentNumber+"_full_field_video_.mp4";

					// Inserts the record with media code "FV" and type "2", which the details XML
					// also uses for video.
					baseService.InsertIntoMedisForUploadForAgent(objUpload, tvSurveyNumber.getText().toString(), "FV", "2", Coordinates, videoPath, YearCode, SeasonCode);
					objUploadconfirm = baseService.getAllCaptureMediaDetailsForAgent(selectedExperimentNumber, tvSurveyNumber.getText().toString(), "FV", YearCode, SeasonCode);

				}
				// A video that is already confirmed is not uploaded again; the user is told it was
				// uploaded.
				if(!objUploadconfirm.getIs_Media_Confirmed().equals("Y")){


					fileName = "_full_field_video_";
					UploadObjAgent = baseService.getAllMediaDetailsForVideoUploadForAgent(selectedExperimentNumber, "FV", YearCode, SeasonCode);					  
					if(!UploadObjAgent.getMediaPath().equals(null)){
						filePath = UploadObjAgent.getMediaPath();
						File file = new File(filePath);
						// Needs the original recorded path: it reads that file, encrypts it next
						// to itself as fileName.mpe, and starts the upload chain.
						addMetaDataToVideoFile(filePath);
						// From here on, filePath names the encrypted file that the upload and the
						// details XML refer to.
						filePath = file.getParent()+"/"+fileName+".mpe";
					}
					else{
						AlertDialog alertdialog = new AlertDialog.Builder(this).create();
						alertdialog.setTitle("Warning");
						alertdialog.setMessage("No Video to upload");
						alertdialog.setButton("Ok", new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog, int which) {
								//do nothing
							}
						});
						alertdialog.show();
					}
				}else{
					AlertDialog alertdialog = new AlertDialog.Builder(this).create();
					alertdialog.setTitle("Warning :");
					alertdialog.setMessage("Video Uploaded");
					alertdialog.setButton("Ok", new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog, int which) {
							//do nothing
						}
					});
					alertdialog.show();
				}
			}else{
				AlertDialog alertdialog = new AlertDialog.Builder(this).create();
				alertdialog.setTitle("Warning :");
				alertdialog.setMessage("Please select all the fields before uploading videos");
				alertdialog.setButton("Ok", new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						//do nothing
					}
				});
				alertdialog.show();
			}
			break;
		case R.id.buttonVideoTwo:
			//upload video
			if(IsSurveyNoSelected){
				// Same upload flow for the HV video, using the file name "_harvesting_".
				Form_Two_Capture_Media_Agents objUploadconfirm = baseService.getAllCaptureMediaDetailsForAgent(selectedExperimentNumber, tvSurveyNumber.getText().toString(), "HV", YearCode, SeasonCode);
				if(objUploadconfirm==null)
				{
					Form_Two_Capture_Media_Agents objUpload = baseService.getAllDataCropYieldForAgent(selectedExperimentNumber, tvSurveyNumber.getText().toString(), YearCode, SeasonCode);
					String strCoordinates = baseService.getSavedCoordinatesAndPathForAgent(selectedExperimentNumber, tvSurveyNumber.getText().toString(), YearCode, SeasonCode);

					String[] explode = strCoordinates.split("\\|");
					String Coordinates = explode[0];
					String videoPath = explode[1].split("Videos")[0]+"Videos/"+selectedExperimentNumber+"_harvesting_.mp4";

					baseService.InsertIntoMedisForUploadForAgent(objUpload, tvSurveyNumber.getText().toString(), "HV", "2", Coordinates, videoPath, YearCode, SeasonCode);
					objUploadconfirm = baseService.getAllCaptureMediaDetailsForAgent(selectedExperimentNumber, tvSurveyNumber.getText().toString(), "HV", YearCode, SeasonCode);

				}
				if(!objUploadconfirm.getIs_Media_Confirmed().equals("Y")){


					fileName = "_harvesting_";
					UploadObjAgent = baseService.getAllMediaDetailsForVideoUploadForAgent(selectedExperimentNumber, "HV", YearCode, SeasonCode);					  
					if(!UploadObjAgent.getMediaPath().equals(null)){
						filePath = UploadObjAgent.getMediaPath();
						File file = new File(filePath);
						addMetaDataToVideoFile(filePath);
						filePath = file.getParent()+"/"+fileName+".mpe";
					}
					else{
						AlertDialog alertdialog = new AlertDialog.Builder(this).create();
						alertdialog.setTitle("Warning :");
						alertdialog.setMessage("No Video to upload");
						alertdialog.setButton("Ok", new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog, int which) {
								//do nothing
							}
						});
						alertdialog.show();
					}
				}else{
					AlertDialog alertdialog = new AlertDialog.Builder(this).create();
					alertdialog.setTitle("Warning :");
					alertdialog.setMessage("Video Uploaded");
					alertdialog.setButton("Ok", new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog, int which) {
							//do nothing
						}
					});
					alertdialog.show();
				}
			}else{
				AlertDialog alertdialog = new AlertDialog.Builder(this).create();
				alertdialog.setTitle("Warning :");
				alertdialog.setMessage("Please select all the fields before uploading videos");
				alertdialog.setButton("Ok", new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						//do nothing
					}
				});
				alertdialog.show();
			}
			break;
		case R.id.buttonVideoThree:
			//upload video
			if(IsSurveyNoSelected){
				// Same upload flow for the TV video, using the file name "_threshing_process_".
				Form_Two_Capture_Media_Agents objUploadconfirm = baseService.getAllCaptureMediaDetailsForAgent(selectedExperimentNumber, tvSurveyNumber.getText().toString(), "TV", YearCode, SeasonCode);
				if(objUploadconfirm==null)
				{
					Form_Two_Capture_Media_Agents objUpload = baseService.getAllDataCropYieldForAgent(selectedExperimentNumber, tvSurveyNumber.getText().toString(), YearCode, SeasonCode);
					String strCoordinates = baseService.getSavedCoordinatesAndPathForAgent(selectedExperimentNumber, tvSurveyNumber.getText().toString(), YearCode, SeasonCode);

					String[] explode = strCoordinates.split("\\|");
					String Coordinates = explode[0];
					String videoPath = explode[1].split("Videos")[0]+"Videos/"+selectedExperimentNumber+"_threshing_process_.mp4";

					baseService.InsertIntoMedisForUploadForAgent(objUpload, tvSurveyNumber.getText().toString(), "TV", "2", Coordinates, videoPath, YearCode, SeasonCode);
					objUploadconfirm = baseService.getAllCaptureMediaDetailsForAgent(selectedExperimentNumber, tvSurveyNumber.getText().toString(), "TV", YearCode, SeasonCode);

				}
				if(!objUploadconfirm.getIs_Media_Confirmed().equals("Y")){


					fileName = "_threshing_process_";
					UploadObjAgent = baseService.getAllMediaDetailsForVideoUploadForAgent(selectedExperimentNumber, "TV", YearCode, SeasonCode);					  
					if(!UploadObjAgent.getMediaPath().equals(null)){
						filePath = UploadObjAgent.getMediaPath();
						File file = new File(filePath);
						addMetaDataToVideoFile(filePath);
						filePath = file.getParent()+"/"+fileName+".mpe";
					}
					else{
						AlertDialog alertdialog = new AlertDialog.Builder(this).create();
						alertdialog.setTitle("Warning :");
						alertdialog.setMessage("No Video to upload.");
						alertdialog.setButton("Ok", new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog, int which) {
								//do nothing
							}
						});
						alertdialog.show();
					}
				}else{
					AlertDialog alertdialog = new AlertDialog.Builder(this).create();
					alertdialog.setTitle("Warning :");
					alertdialog.setMessage("Video Uploaded");
					alertdialog.setButton("Ok", new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog, int which) {
							//do nothing
						}
					});
					alertdialog.show();
				}
			}else{
				AlertDialog alertdialog = new AlertDialog.Builder(this).create();
				alertdialog.setTitle("Warning :");
				alertdialog.setMessage("Please select all the fields before uploading videos");
				alertdialog.setButton("Ok", new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						//do nothing
					}
				});
				alertdialog.show();
			}

			break;
		case R.id.buttonVideoFour:
			//upload video
			if(IsSurveyNoSelected){
				// Same upload flow for the WV video, using the file name "_weighing_process_".
				Form_Two_Capture_Media_Agents objUploadconfirm = baseService.getAllCaptureMediaDetailsForAgent(selectedExperimentNumber, tvSurveyNumber.getText().toString(), "WV", YearCode, SeasonCode);
				if(objUploadconfirm==null)
				{
					Form_Two_Capture_Media_Agents objUpload = baseService.getAllDataCropYieldForAgent(selectedExperimentNumber, tvSurveyNumber.getText().toString(), YearCode, SeasonCode);
					String strCoordinates = baseService.getSavedCoordinatesAndPathForAgent(selectedExperimentNumber, tvSurveyNumber.getText().toString(), YearCode, SeasonCode);

					String[] explode = strCoordinates.split("\\|");
					String Coordinates = explode[0];
					String videoPath = explode[1].split("Videos")[0]+"Videos/"+selectedExperimentNumber+"_weighing_process_.mp4";

					baseService.InsertIntoMedisForUploadForAgent(objUpload, tvSurveyNumber.getText().toString(), "WV", "2", Coordinates, videoPath, YearCode, SeasonCode);
					objUploadconfirm = baseService.getAllCaptureMediaDetailsForAgent(selectedExperimentNumber, tvSurveyNumber.getText().toString(), "WV", YearCode, SeasonCode);

				}   				
				if(!objUploadconfirm.getIs_Media_Confirmed().equals("Y")){
					fileName = "_weighing_process_";
					UploadObjAgent = baseService.getAllMediaDetailsForVideoUploadForAgent(selectedExperimentNumber, "WV", YearCode, SeasonCode);					  
					if(!UploadObjAgent.getMediaPath().equals(null)){
						filePath = UploadObjAgent.getMediaPath();
						File file = new File(filePath);
						addMetaDataToVideoFile(filePath);
						filePath = file.getParent()+"/"+fileName+".mpe";
					}
					else{
						AlertDialog alertdialog = new AlertDialog.Builder(this).create();
						alertdialog.setTitle("Warning :");
						alertdialog.setMessage("No Video to upload");
						alertdialog.setButton("Ok", new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog, int which) {
								//do nothing
							}
						});
						alertdialog.show();
					}
				}else{
					AlertDialog alertdialog = new AlertDialog.Builder(this).create();
					alertdialog.setTitle("Warning :");
					alertdialog.setMessage("Video Uploaded");
					alertdialog.setButton("Ok", new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog, int which) {
							//do nothing
						}
					});
					alertdialog.show();
				}
			}else{
				AlertDialog alertdialog = new AlertDialog.Builder(this).create();
				alertdialog.setTitle("Warning");
				alertdialog.setMessage("Please select all the fields before uploading videos");
				alertdialog.setButton("Ok", new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						//do nothing
					}
				});
				alertdialog.show();
			}
			break;
		case R.id.buttonNextFormTwoCaptureMedias:
			// Returns to the home page with the same user, password, year and season this screen
			// was started with.
			Intent homeIntent = new Intent(getApplicationContext(), AgentFormTwoHomePageActivity.class);
			homeIntent.putExtra("User_Name", name);
			homeIntent.putExtra("Password", pass);
			homeIntent.putExtra("Year_Code", YearCode);
			homeIntent.putExtra("Season_Code", SeasonCode);
			startActivity(homeIntent);
			break;

		default:
			break;
		}
	}
	/**
	 * Encrypts the video at FilePath into fileName.mpe beside it, then either starts the FTP
	 * upload (status "U") or, when the file is missing or empty, posts the details with status "F"
	 * and the checksum "FileNotFound".
	 */
	private void addMetaDataToVideoFile(String FilePath){
		File oldfile =new File(FilePath);

		if (oldfile.exists() && !oldfile.isDirectory()) {
			String Path = oldfile.getParent();

			//video metadata
			InputStream videoStream = null;
			try {
				File videoFile = new File(FilePath);
				// The file is read through the content resolver with a file URI; if opening fails,
				// the stream stays null and the read below fails into its catch.
				videoStream = getContentResolver().openInputStream(Uri.fromFile(videoFile));
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}

			String metadata = "";
			byte[] myBytes = null;

			try {
				// The whole video is held in memory as one array, and the encrypted copy is built
				// from it.
				myBytes = getBytes(videoStream);
				videoStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}

			File parentDir = new File(Path);
			// Creates the parent folder if needed before the .mpe file is created in it.
			if(!parentDir.exists()){
				parentDir.mkdirs();
			}
			// The encrypted file's name is fileName plus ".mpe" only, so each media code has one
			// .mpe per folder and a new upload replaces the old one.
			File file = new File(parentDir+"/"+fileName+".mpe");
			if (!file.exists()) {
				try {
					file.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			try {
				// Encript returns null for an empty source file or on any internal error;
				// otherwise it has put the ciphertext in results.
				metadata = Encript(myBytes,"1212121212");					
				if(metadata!=null){
					FileOutputStream fos = new FileOutputStream(file.getPath());
					// Writes the ciphertext, not the returned string, to the .mpe file.
					fos.write(results);
					fos.close();
					try {
						InputStream inputStreamPath = getContentResolver().openInputStream(Uri.fromFile(file));
						// Hashes the encrypted file just written; md5 stores the checksum in
						// checkSumToSend and the .mpe length in VideoByteLength for the details
						// XML.
						md5(inputStreamPath);						
						inputStreamPath.close();
						// Status "U" goes with a real file; the upload task's success handler then
						// runs the details upload, so the details are posted only after the file
						// has reached the server.
						fileStatus = "U";
						new FormTwoUploadMediasForAgent().execute();
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					}
				}
				else{
					// An empty or unencryptable file skips the FTP step and posts only the
					// details, marked "F".
					fileStatus = "F";
					checkSumToSend = "FileNotFound";
					new FormTwoVideosDetailsUploadForAgent().execute();						
				}

			} catch (InvalidKeyException e) {
				e.printStackTrace();
			} catch (InvalidAlgorithmParameterException e) {
				e.printStackTrace();
			} catch (NoSuchAlgorithmException e) {
				e.printStackTrace();
			} catch (NoSuchPaddingException e) {
				e.printStackTrace();
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (IllegalBlockSizeException e) {
				e.printStackTrace();
			} catch (BadPaddingException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

		}else{
			// A missing recording is reported, then its details are still posted with status "F".
			Toast.makeText(this, "File not found in given directory", Toast.LENGTH_LONG).show();
			fileStatus = "F";
			checkSumToSend = "FileNotFound";
			new FormTwoVideosDetailsUploadForAgent().execute();
		}
	}
	/**
	 * Copies the stream into memory in 1024-byte reads until read returns -1; for example a
	 * 2,500-byte stream takes reads of 1024, 1024 and 452 bytes. The caller closes the stream.
	 */
	public byte[] getBytes(InputStream inputStream) throws IOException {
		ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();

		int bufferSize = 1024;
		byte[] buffer = new byte[bufferSize];

		int len = 0;
		while ((len = inputStream.read(buffer)) != -1) {
			byteBuffer.write(buffer, 0, len);
		}
		return byteBuffer.toByteArray();
	}
	/**
	 * Builds a 200-byte header holding the .mpe path, appends the video bytes, and encrypts the
	 * whole with AES/CBC/PKCS5Padding into results; it returns a non-null marker on success and
	 * null on an empty source or any error.
	 */
	private String Encript(byte[] FileData,String uniqueKey) 
			throws InvalidKeyException, 
			InvalidAlgorithmParameterException, 
			NoSuchAlgorithmException,
			NoSuchPaddingException, 
			UnsupportedEncodingException, 
			IllegalBlockSizeException, 
			BadPaddingException{
		File oldfile;
		try {
			String encryptedFilePath = new File(filePath).getParent()+"/"+fileName+".mpe"; 
			oldfile =new File(filePath); 
			// Records the original file's length; md5 later replaces it with the encrypted file's
			// length.
			VideoByteLength = (int) oldfile.length();

			// A zero-length source returns null, which the caller treats as "F".
			if(VideoByteLength > 0){	
				// the first 200 bytes carry the file path, the video data follows
				byte[] filePathBytes = encryptedFilePath.getBytes();
				byte[] pathAndVideo = new byte[FileData.length+200];
				System.out.println(pathAndVideo.length);    
				System.arraycopy(filePathBytes, 0, pathAndVideo, 0, filePathBytes.length);
				System.arraycopy(FileData, 0, pathAndVideo, 200, FileData.length);
				System.out.println(pathAndVideo.length);

				int headerLength = 200; 
				// Layout: bytes 0 to 199 hold the path bytes padded with zeros (truncated at 200),
				// then the video starts at offset 200; a 1,000,000-byte video gives 1,000,200
				// plain bytes.
				byte[] plainBytes = new byte[200+FileData.length];
				System.arraycopy(filePathBytes,0,plainBytes,0,Math.min(headerLength,filePathBytes.length));
				System.arraycopy(FileData, 0,plainBytes,headerLength,FileData.length);
				System.out.println(plainBytes.length);

				Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
				// The key is the UTF-8 bytes of uniqueKey copied into a 16-byte array: a 10-byte
				// key fills bytes 0 to 9 and leaves bytes 10 to 15 zero, and a longer key is cut
				// at 16 bytes.
				byte[] keyBytes = new byte[16];
				byte[] b = uniqueKey.getBytes("UTF-8");		    
				int len = b.length;
				if (len > keyBytes.length) len = keyBytes.length;
				System.arraycopy(b, 0, keyBytes, 0, len);
				SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
				// The same 16 bytes serve as both AES key and CBC IV, so reading the file back
				// needs only uniqueKey.
				IvParameterSpec ivSpec = new IvParameterSpec(keyBytes);
				cipher.init(Cipher.ENCRYPT_MODE,keySpec,ivSpec);				 
				// PKCS5 padding rounds up to the next multiple of 16: 1,000,200 plain bytes leave
				// remainder 8, so 8 padding bytes give 1,000,208 ciphertext bytes.
				this.results = cipher.doFinal(plainBytes);
			}
			else
				return null;
			return "abcd.mpe";
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	/**
	 * Hashes the stream in 4096-byte reads and returns the Base64 of the 16-byte MD5 digest; as
	 * side effects it sets checkSumToSend and sets VideoByteLength to the length of the .mpe named
	 * by filePath and fileName.
	 */
	public static String md5(InputStream is) throws IOException {
		String md5="";
		try {  
			byte[] buffer = new byte[4096];
			MessageDigest messagedigest = MessageDigest.getInstance("MD5");
			// The loop starts with x = 0, so the first update hashes nothing; after that each
			// read's byte count is hashed until read returns -1.
			for (int x = 0; x != -1; x = is.read(buffer)) {
				messagedigest.update(buffer, 0, x);
			}
			// A 16-byte digest gives 24 Base64 characters, and Base64.DEFAULT adds a line break at
			// the end, which is sent as part of the checksum.
			md5=toBase64(messagedigest.digest());			
			checkSumToSend = md5;
			// Relies on filePath still pointing into the same folder as the .mpe, which holds
			// while addMetaDataToVideoFile runs.
			String path = new File(filePath).getParent();
			String encryptedFilePath = path+"/"+fileName+".mpe";
			File oldfile = new File(encryptedFilePath);
			VideoByteLength = (int) oldfile.length();
		}catch (Exception e) {
			e.printStackTrace();
		}

		return md5;
	}
	private static String toBase64(byte[] data) throws IOException
	{	 
		return Base64.encodeToString(data,Base64.DEFAULT);
	}  

	/**
	 * Posts the video details XML for the current upload and, on success, marks the video uploaded
	 * in the status table and turns its label green.
	 */
	private class FormTwoVideosDetailsUploadForAgent extends AsyncTask<String, Void, String > {
		private final ProgressDialog dialog = new ProgressDialog(AgentFormTwoUploadMediasActivity.this);
		/**
		 * This task has its own service object built from the application context, separate from
		 * the activity's.
		 */
		BaseService baseService = new BaseService(getApplicationContext());
		@Override
		protected void onPreExecute() {
			this.dialog.setMessage("Video is uploading, please wait..");
			this.dialog.setCancelable(false);
			this.dialog.show();
		}

		@Override
		protected String doInBackground(String... params) {
			// Stays "Error" only if an exception is thrown; otherwise it ends up as the last
			// mapped result.
			String repo = "Error";
			String result = "";
			try{
				SoapProxy sp = new SoapProxy(AgentFormTwoUploadMediasActivity.this);
				// Goes over every experiment that has uploaded videos for this user, year and
				// season, not only the selected one.
				List<Integer>lstCount = baseService.getAllExperimentIdForVideoUploadedForAgent(name, YearCode, SeasonCode);
				if(lstCount!=null){
					for (int j = 0; j <lstCount.size(); j++) {
						List<Form_Two_Capture_Media_Agents>lstMediaDetails = baseService.getAllFormTwoImagesdetailsForAgent(name, lstCount.get(j));
						String multiple_pick_data = baseService.getmulipickdata(name, lstCount.get(j));

						for (int i = 0; i < lstMediaDetails.size(); i++) {
							int isImage = 1;
							// Only detail rows of multimedia type 1 trigger a post.
							if(lstMediaDetails.get(i).getMultimediaType()== isImage){
								// The XML always describes UploadObjAgent and the shared length,
								// checksum, path and status fields, not the loop's own row, so
								// every post in this loop carries the current upload.
								String UploadvideosData = createUploadedVideoDetailsForAgent(
										UploadObjAgent,VideoByteLength,
										checkSumToSend,filePath,fileStatus, multiple_pick_data);
								result = sp.ICA_UploadloadForm2AgentVideoDetails(name, UploadvideosData, YearCode, SeasonCode);

								// Failed maps to "Error", Failure to "InternetconectionProblem"
								// and Success stays "Success"; the break leaves only the inner
								// loop, so a later experiment can overwrite the result, and an
								// empty experiment list leaves "" which ends in "Data not
								// uploaded".
								if(result.equalsIgnoreCase("Failed")){
									result = "Error";
									break;						
								}else if(result.equalsIgnoreCase("Failure")){
									result = "InternetconectionProblem";
									break;
								}else if(result.equalsIgnoreCase("Success")){
									result = "Success";
									break;
								}
							}
						}

					}
				}else{
					// Only a null experiment list gives this message; an empty list does not.
					result = "No data to upload";
				}
				repo = result;

			} catch (Exception e) {
				e.printStackTrace();
			}
			return repo;
		}

		@Override
		protected void onPostExecute(final String result) {
			this.dialog.dismiss();            
			if (result.equals("Error")) {                
				Toast.makeText(AgentFormTwoUploadMediasActivity.this, "Error, Connection failed", Toast.LENGTH_LONG).show();
			}
			else if (result
					.equals("InternetconectionProblem")) {                 
				Toast.makeText(AgentFormTwoUploadMediasActivity.this, "Response Failure", Toast.LENGTH_LONG).show();
			} else if (result
					.equals("No data to upload")){
				AlertDialog alertdialog = new AlertDialog.Builder(AgentFormTwoUploadMediasActivity.this).create();
				alertdialog.setTitle("Warning");
				alertdialog.setMessage("No data to upload");
				alertdialog.setButton("Ok", new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						//do nothing
					}
				});
				alertdialog.show();

			}
			else if (result
					.equals("Success")) {
				AlertDialog alertdialog = new AlertDialog.Builder(AgentFormTwoUploadMediasActivity.this).create();
				alertdialog.setTitle("Warning :");
				alertdialog.setMessage("Form-2 video uploaded");
				alertdialog.setButton("Ok", new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						//do nothing
					}
				});
				alertdialog.show();

				// On success the status row and label for UploadObjAgent's media code are updated;
				// a code outside the four known ones changes nothing.
				if (UploadObjAgent.getMultiMediaId().equals("FV")) {
					baseService.UpdateStatustableForvideoDetailsForagent(name,selectedExperimentNumber,"FV");

					tvfullvideo.setText("Video Uploaded.");
					tvfullvideo.setTextColor(Color.parseColor("#228B22"));
				}
				else if (UploadObjAgent.getMultiMediaId().equals("HV")) {
					baseService.UpdateStatustableForvideoDetailsForagent(name,selectedExperimentNumber,"HV");
					tvexplvideo.setText("Video Uploaded.");
					tvexplvideo.setTextColor(Color.parseColor("#228B22"));
				}
				else if (UploadObjAgent.getMultiMediaId().equals("TV")) {
					baseService.UpdateStatustableForvideoDetailsForagent(name,selectedExperimentNumber,"TV");
					tvthreshvideo.setText("Video Uploaded.");
					tvthreshvideo.setTextColor(Color.parseColor("#228B22"));
				}
				else if (UploadObjAgent.getMultiMediaId().equals("WV")) {
					baseService.UpdateStatustableForvideoDetailsForagent(name,selectedExperimentNumber,"WV");
					tvweighvideo.setText("Video Uploaded.");
					tvweighvideo.setTextColor(Color.parseColor("#228B22"));
				}



			}
			else {
				Toast.makeText(AgentFormTwoUploadMediasActivity.this, "Data not uploaded", Toast.LENGTH_LONG).show();
			}
		}
	}
	/**
	 * Sends the confirm XML for the chosen media code and, depending on the server's reply, marks
	 * the video confirmed or sends the user back to upload it again.
	 */
	private class FormTwoVideoUploadConfirmForAgent extends AsyncTask<String, Void, String > {
		private final ProgressDialog dialog = new ProgressDialog(AgentFormTwoUploadMediasActivity.this);
		@Override
		protected void onPreExecute() {
			this.dialog.setMessage("Video is confirming, please wait..");
			this.dialog.setCancelable(false);
			this.dialog.show();
		}

		@Override
		protected String doInBackground(String... params) {
			String repo = "Error";
			String videoConfirmDataFinal = "";
			try{
				SoapProxy sp = new SoapProxy(AgentFormTwoUploadMediasActivity.this);
				// The XML combines the cached record from the last status refresh, the current
				// UploadObjAgent path and user, the chosen media code and file name.
				String videoConformXml = xmlConfirmUploadedVideoForAgent(FormTwoCaptureMediaAgentCreateXml, name,confirmMediaId, fileName);
				videoConfirmDataFinal = sp.ICA_ConfirmForm2VideoUploadedStatus(videoConformXml, name, YearCode, SeasonCode);

				// "NoUpdates" skips the mapping and is returned as is, which ends in "Video not
				// Confirmed".
				if(!videoConfirmDataFinal.equalsIgnoreCase("NoUpdates")){
					// Failure returns "Error"; C, E, X, U and F pass through; S becomes "Success";
					// comparison ignores case.
					if(videoConfirmDataFinal.equalsIgnoreCase("Failure")){
						return repo;
					}else if(videoConfirmDataFinal.equalsIgnoreCase("C")){
						return "C";
					}else if(videoConfirmDataFinal.equalsIgnoreCase("E")){
						return "E";	
					}else if(videoConfirmDataFinal.equalsIgnoreCase("X")){
						return "X";
					}else if(videoConfirmDataFinal.equalsIgnoreCase("U")){
						return "U"; 
					}else if(videoConfirmDataFinal.equalsIgnoreCase("S")){
						return "Success"; 
					}else if(videoConfirmDataFinal.equalsIgnoreCase("F")){
						return "F"; 
					}
					System.out.println(videoConfirmDataFinal);
				}
				// Any reply outside the known codes is returned unchanged and shows "Video not
				// Confirmed".
				repo = videoConfirmDataFinal;
			} catch (Exception e) {
				e.printStackTrace();
			}
			return repo;
		}
		@Override
		protected void onPostExecute(final String result) {
			this.dialog.dismiss();            
			if (result.equals("Error")) {               
				Toast.makeText(AgentFormTwoUploadMediasActivity.this, "Error, connection failed", Toast.LENGTH_LONG).show();
			}
			else if (result
					.equals("InternetconectionProblem")) {                
				Toast.makeText(AgentFormTwoUploadMediasActivity.this, "Response failed", Toast.LENGTH_LONG).show();
			}
			else if (result
					.equals("U")) {         
				Toast.makeText(AgentFormTwoUploadMediasActivity.this, "Server is processing please try after some time", Toast.LENGTH_LONG).show();
				AlertDialog alertdialog = new AlertDialog.Builder(AgentFormTwoUploadMediasActivity.this).create();
				alertdialog.setMessage("Server is busy, please try after some time");
				alertdialog.setButton("Ok", new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						//do nothing
					}
				});
				alertdialog.show();
			}
			else if (result
					.equals("C")) {                
				Toast.makeText(AgentFormTwoUploadMediasActivity.this, "Check sum error, Please upload once again", Toast.LENGTH_LONG).show();
				changeUploadedVideoStatus();

				AlertDialog alertdialog = new AlertDialog.Builder(AgentFormTwoUploadMediasActivity.this).create();
				alertdialog.setMessage("Check sum error, please upload once again ");
				alertdialog.setButton("Ok", new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {

					}
				});
				alertdialog.show();
				checkForUpdates();
			}
			else if (result
					.equals("E")) {                
				Toast.makeText(AgentFormTwoUploadMediasActivity.this, "File bytes miss match,Please upload once again", Toast.LENGTH_LONG).show();
				changeUploadedVideoStatus();

				AlertDialog alertdialog = new AlertDialog.Builder(AgentFormTwoUploadMediasActivity.this).create();
				alertdialog.setMessage("Video file is not uploaded to server, please upload once.");
				alertdialog.setButton("Ok", new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						//do nothing
					}
				});
				alertdialog.show();
				checkForUpdates();
			}
			else if (result
					.equals("X")) {              
				Toast.makeText(AgentFormTwoUploadMediasActivity.this, "Please upload video once again",Toast.LENGTH_LONG).show();
				changeUploadedVideoStatus();

				AlertDialog alertdialog = new AlertDialog.Builder(AgentFormTwoUploadMediasActivity.this).create();
				alertdialog.setMessage("Once again upload video.");
				alertdialog.setButton("Ok", new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {

					}
				});
				alertdialog.show();
				checkForUpdates();
			}
			else if (result
					.equals("Success") || result.equals("F")) {
				AlertDialog alertdialog = new AlertDialog.Builder(AgentFormTwoUploadMediasActivity.this).create();
				alertdialog.setMessage("Video Confirmed.");
				alertdialog.setButton("Ok", new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {

					}
				});
				alertdialog.show();				

				if (UploadObjAgent.getMultiMediaId().equals("FV")) {
					baseService.UpdateConfirmVideoStatusForAgent(name,selectedExperimentNumber,"FV", YearCode, SeasonCode);
					tvfullimage.setText("Video confirmed.");
					tvfullimage.setTextColor(Color.parseColor("#228B22"));
				}
				else if (UploadObjAgent.getMultiMediaId().equals("HV")) {
					baseService.UpdateConfirmVideoStatusForAgent(name,selectedExperimentNumber,"HV", YearCode, SeasonCode);
					tvexplimage.setText("Video confirmed.");
					tvexplimage.setTextColor(Color.parseColor("#228B22"));
				}
				else if (UploadObjAgent.getMultiMediaId().equals("TV")) {
					baseService.UpdateConfirmVideoStatusForAgent(name,selectedExperimentNumber,"TV", YearCode, SeasonCode);
					tvthreshimage.setText("Video confirmed.");
					tvthreshimage.setTextColor(Color.parseColor("#228B22"));
				}
				else if (UploadObjAgent.getMultiMediaId().equals("WV")) {
					baseService.UpdateConfirmVideoStatusForAgent(name,selectedExperimentNumber,"WV", YearCode, SeasonCode);
					tvweighimage.setText("Video confirmed.");
					tvweighimage.setTextColor(Color.parseColor("#228B22"));
				}
			}else{
				Toast.makeText(AgentFormTwoUploadMediasActivity.this, "Video not Confirmed", Toast.LENGTH_LONG).show();			 
			} 
		}
	}
	/**
	 * Uploads the .mpe file over FTP into a folder path taken from the part of the local path from
	 * "CCE_Medias" on; on success it records the upload and starts the details post.
	 */
	private class FormTwoUploadMediasForAgent extends AsyncTask<String, Void, String > {
		private final ProgressDialog dialog = new ProgressDialog(AgentFormTwoUploadMediasActivity.this);
		private String Content;
		BaseService baseService = new BaseService(getApplicationContext());
		/**
		 * Captured when the task is constructed, so it uses filePath as it is at that moment.
		 */
		File  sourceFile = new File(filePath);
		private String Error = null;

		@Override
		protected void onPreExecute() {
			this.dialog.setMessage("Video is uploading, please wait...");
			this.dialog.setCancelable(false);
			this.dialog.show();

		}

		@Override
		protected String doInBackground(String... params) {
			String strResponse = "";

			try{
				// Opened here so the finally block can close it; the stored bytes come from a
				// separate stream on filePath.
				fileInputStream = new FileInputStream(sourceFile);
				conn = new FTPClient();
				conn.connect(WebServiceConstants.FTP_HOST,WebServiceConstants.FTP_PORT);
				// If login is refused, nothing is uploaded and strResponse stays empty, which
				// onPostExecute reports as a failed upload.
				if (conn.login("ftp_user", "FTP_PASSWORD"))
				{
					// Passive mode makes the client open the data connections, and binary type
					// sends the encrypted bytes unchanged.
					conn.enterLocalPassiveMode();
					conn.setFileType(FTP.BINARY_FILE_TYPE);

					String localFilePath = filePath;					    		

					String GetFilePath = new File(filePath).getParent();
					// Keeps the path from "CCE_Medias" on: a parent of "/x/CCE_Medias/A/Videos"
					// gives "CCE_Medias/A/Videos"; a path without "CCE_Medias" makes substring(-1)
					// throw, which ends as "Error".
					String uploadPath = GetFilePath.substring(GetFilePath.indexOf("CCE_Medias"));

					// Its return value is not checked; the store below uses a path that starts
					// with "/".
					createDurectory(uploadPath);				

					boolean done;
					try (InputStream inputStream = new FileInputStream(new File(localFilePath))) {
						// The remote file is named only fileName.mpe, for example
						// "/CCE_Medias/A/Videos/_harvesting_.mpe"; try-with-resources closes the
						// local stream either way.
						done = conn.storeFile("/" + uploadPath+"/"+fileName+".mpe", inputStream);
					}
					// A refused store leaves strResponse empty, so it also ends as a failed
					// upload.
					if (done) {
						Log.v("upload result", "succeeded");
						strResponse = "Success";
					}
					conn.logout();
					conn.disconnect();	 
				}

			}catch(Exception e){
				strResponse = "Error";
				e.printStackTrace();
			}finally{
				try{
					if(fileInputStream!=null){
						fileInputStream.close();
					}
					if(conn!=null && conn.isConnected()){
						conn.disconnect();
					}
				}catch(IOException e){
					e.printStackTrace();
				}
			}
			return strResponse;
		}


		@Override
		protected void onPostExecute(final String result) {
			this.dialog.dismiss();            
			if (result.equals("Error")) {		    
				Toast.makeText(AgentFormTwoUploadMediasActivity.this, "Internet Connection unavailable", Toast.LENGTH_LONG).show();			
			} else if (result
					.equals("InternetconectionProblem")) {	
				Toast.makeText(AgentFormTwoUploadMediasActivity.this, "Internet Disconnected", Toast.LENGTH_LONG).show();
			} else if (result
					.equals("UserName does not exists!")) {	
				Toast.makeText(AgentFormTwoUploadMediasActivity.this, "Please login with valid user", Toast.LENGTH_LONG).show();
			}else if (result.equals("No data to upload")) {
				Toast.makeText(getApplicationContext(),"No data available for upload", Toast.LENGTH_SHORT).show();			
			}
			else if (result
					.equals("Success")) {

				// On success the uploaded flag is stored for UploadObjAgent's media code and its
				// upload label turns green.
				if (UploadObjAgent.getMultiMediaId().equals("FV")) {
					baseService.UpdateStatustableUploadedVideoForagent(name,selectedExperimentNumber,"FV");
					tvfullvideo.setText("Video Uploaded.");
					tvfullvideo.setTextColor(Color.parseColor("#228B22"));
				}
				else if (UploadObjAgent.getMultiMediaId().equals("HV")) {
					baseService.UpdateStatustableUploadedVideoForagent(name,selectedExperimentNumber,"HV");
					tvexplvideo.setText("Video Uploaded.");
					tvexplvideo.setTextColor(Color.parseColor("#228B22"));
				}
				else if (UploadObjAgent.getMultiMediaId().equals("TV")) {
					baseService.UpdateStatustableUploadedVideoForagent(name,selectedExperimentNumber,"TV");
					tvthreshvideo.setText("Video Uploaded.");
					tvthreshvideo.setTextColor(Color.parseColor("#228B22"));
				}
				else if (UploadObjAgent.getMultiMediaId().equals("WV")) {
					baseService.UpdateStatustableUploadedVideoForagent(name,selectedExperimentNumber,"WV");
					tvweighvideo.setText("Video Uploaded.");
					tvweighvideo.setTextColor(Color.parseColor("#228B22"));
				}
				// The details post runs only after a successful file upload, carrying the checksum
				// and length that md5 stored.
				new FormTwoVideosDetailsUploadForAgent().execute();
			} else if (result
					.equals("UnSuccess")) {	
				Toast.makeText(AgentFormTwoUploadMediasActivity.this, "Uploaded Failed", Toast.LENGTH_LONG).show();

			}else{
				Toast.makeText(AgentFormTwoUploadMediasActivity.this, "Uploaded Failed", Toast.LENGTH_LONG).show();
			}
		}
	}
	/**
	 * Makes uploadPath the FTP working directory, creating missing folders one level at a time; it
	 * returns true only if at least one folder was created, and false when the path already
	 * existed or a creation failed.
	 */
	private boolean createDurectory(String uploadPath) throws IOException {
		boolean status = false;

		try {
			// The first attempt changes into the whole path at once; only if that fails is it
			// walked part by part.
			status = conn.changeWorkingDirectory(uploadPath);
		} catch (IOException e) {
			status = false;
			e.printStackTrace();
		}
		if (!status) {
			try {
				// "CCE_Medias/A/Videos" gives three parts; each is entered if it exists, otherwise
				// created and then entered, so every step is relative to the folder entered before
				// it.
				String[] token = uploadPath.split("/");
				boolean directoryExists = false; 
				if (token != null){
					for (String directoryName : token) {
						directoryExists = conn.changeWorkingDirectory(directoryName);
						if (!directoryExists) {
							boolean directoryCreated = conn.makeDirectory(directoryName);
							if(directoryCreated) {
								System.out.println("CREATED directory: " + directoryName);
								conn.changeWorkingDirectory(directoryName);
								status = directoryCreated;
							} else {
								System.out.println("COULD NOT create directory: " + directoryName);
								// Stops at the first folder that cannot be created, leaving the
								// working directory at the last folder entered.
								return false;
							}
						}
					}                
				}
			} catch (IOException e) {
				e.printStackTrace();
			}

		}else{
			// the whole path already existed, nothing was created
			status = false;
		}
		return status;
	}

	/**
	 * Sends fileName.mpe from localFile's folder twice: first over FTP into the server's current
	 * folder, then over SFTP with JSch into the SFTP login folder.
	 */
	public void sendFileViaSFTP(String localFile){  
		FTPClient clt = new FTPClient();
		try {
			clt.connect("203.0.113.10",9559);
			clt.login("ftp_user", "FTP_PASSWORD");
			clt.enterLocalPassiveMode();
			clt.setFileType(FTP.BINARY_FILE_TYPE);
			File firstFileName = new File(localFile);
			
			// Over FTP the remote name is only fileName.mpe, while the bytes come from localFile
			// itself.
			String firstRemoteFile = fileName+".mpe";			
			InputStream inputStream = new FileInputStream(firstFileName);
			System.out.println("Start uploading first file");
			boolean done = clt.storeFile(firstRemoteFile, inputStream);
			inputStream.close();
			if (done) {
				System.out.println("The first file is uploaded successfully.");
				
			} 	
		} catch (IOException e) {   
			System.out.println("Error: " + e.getMessage());
			e.printStackTrace();
		}finally {  
			try {  
				if (clt.isConnected()) {  
					clt.logout();  
					clt.disconnect();  
				}  
			} catch (IOException f) {   
				f.printStackTrace();  
			}  
		}

		
		String PathDestination =  new File(localFile).getParent();
		
		String RemoteHost = "203.0.113.20";
		String remoteUser ="sftp_user";
		String RemotePassword = "SFTP_PASSWORD";
		int    RemotePort =22;
		Session session = null;
		Channel channel = null;

		//Create the SSH client and connect to the remote host
		System.out.println("preparing the host information for sftp.");
		try {
			JSch jsch = new JSch();
			session = jsch.getSession(remoteUser, RemoteHost, RemotePort);
			session.setPassword(RemotePassword);
			Properties config = new Properties();
			// With this JSch setting the session connects without needing the server's key in a
			// known-hosts list.
			config.put("StrictHostKeyChecking", "no");
			session.setConfig(config);
			session.connect();
			channel = session.openChannel("sftp");
			channel.connect();
			ChannelSftp sftpChannel = (ChannelSftp) channel;
			String sourcefile = PathDestination+"/"+fileName+".mpe";
			File f = new File(sourcefile);
			// Uploads the .mpe from localFile's folder under its own name into the SFTP channel's
			// current folder.
			sftpChannel.put(new FileInputStream(f), f.getName());
		}
		catch (Exception e){
			e.printStackTrace();
		}

	}

	/**
	 * Builds the confirm XML (NewDataSet, Table, cce_form_two_videos_confirm) and writes a copy to
	 * external storage; it runs on the background thread, so errors are reported through
	 * runOnUiThread.
	 */
	private String xmlConfirmUploadedVideoForAgent(Form_Two_Capture_Media_Agents Obj, String UserId, String MediaName, String FileName){
		String xml = "";
		XmlSerializer serializer = Xml.newSerializer();
		StringWriter writer = new StringWriter();
		try{
			serializer.setOutput(writer);
			serializer.startTag("", "NewDataSet");//Outer Main Tag
			serializer.startTag("", "Table");//Inner Main Tag
			serializer.startTag("", "cce_form_two_videos_confirm");//Attributes Tag
			serializer.startTag("", "ExperimentId");
			// Experiment id, picking id and harvesting date come from Obj, which is the record
			// cached by the last status refresh.
			serializer.text(""+Obj.getExperimentId());
			serializer.endTag("", "ExperimentId");

			serializer.startTag("", "pickingId");
			serializer.text(""+Obj.getPickingId());
			serializer.endTag("", "pickingId");

			serializer.startTag("", "harvestingDate");
			serializer.text(""+Obj.getHarvestingDate());
			serializer.endTag("", "harvestingDate");

			serializer.startTag("", "videopath");

			// The video path is cut to start at "CCE_Medias" and its file name replaced by
			// FileName.mpe, matching where the FTP upload stored the file.
			String sDirectory = UploadObjAgent.getMediaPath();			
			String uploadPath = sDirectory.substring(sDirectory.indexOf("CCE_Medias"));			
			File getCompleteFilePath = new File(uploadPath);			
			String GetFilePath = getCompleteFilePath.getParent()+"/"+FileName+".mpe"; 
			serializer.text(GetFilePath);
			serializer.endTag("", "videopath");

			serializer.startTag("", "createduser");
			serializer.text(""+UploadObjAgent.getCreatedUser());
			serializer.endTag("", "createduser");

			serializer.startTag("", "multimediaid");
			serializer.text(MediaName);
			serializer.endTag("", "multimediaid");

			serializer.endTag("", "cce_form_two_videos_confirm");//Attributes Tag
			serializer.endTag("", "Table");//Inner Main Tag
			serializer.endTag("", "NewDataSet");//Outer Main Tag
			serializer.endDocument();
			xml = writer.toString();			

			// Saves the XML under Agent_CCE_Xml with the experiment id in the name, replacing any
			// earlier copy for that experiment.
			String  root = Environment.getExternalStorageDirectory().toString();
			File myDir = new File(root+"/Agent_CCE_Xml");
			if(!myDir.exists()){
				myDir.mkdirs();
			}	
			File f = new File(myDir+"/Agent_Form_Two_Upload_Videos_Confirm_Details_Xml_"+Obj.getExperimentId()+".xml");
			f.createNewFile();
			FileOutputStream fos = new FileOutputStream(f);
			OutputStreamWriter or = new OutputStreamWriter(fos);
			or.append(xml);
			or.close();
			fos.close();
		}catch(Exception e){
			e.printStackTrace();
			runOnUiThread(new Runnable() {
				public void run() {
					Toast.makeText(getApplicationContext(),"Xml File not created", Toast.LENGTH_LONG).show();
				}
			});
		}
		return xml;
	}

	/**
	 * Resets the stored confirm status for UploadObjAgent's media code and turns its confirm label
	 * red; a code outside the four known ones changes nothing.
	 */
	public void changeUploadedVideoStatus(){
		if(UploadObjAgent.getMultiMediaId().equals("FV")){
			baseService.changeVideoStatusForAgent(name,selectedExperimentNumber,"FV", YearCode, SeasonCode);
			tvfullimage.setText("Confirm Video.");
			tvfullimage.setTextColor(Color.parseColor("#FF0000"));
		}else if(UploadObjAgent.getMultiMediaId().equals("HV")){
			baseService.changeVideoStatusForAgent(name,selectedExperimentNumber,"HV", YearCode, SeasonCode);
			tvexplimage.setText("Confirm Video.");
			tvexplimage.setTextColor(Color.parseColor("#FF0000"));	
		}else if(UploadObjAgent.getMultiMediaId().equals("TV")){
			baseService.changeVideoStatusForAgent(name,selectedExperimentNumber,"TV", YearCode, SeasonCode);
			tvthreshimage.setText("Confirm Video.");
			tvthreshimage.setTextColor(Color.parseColor("#FF0000"));
		}else if(UploadObjAgent.getMultiMediaId().equals("WV")){
			baseService.changeVideoStatusForAgent(name,selectedExperimentNumber,"WV", YearCode, SeasonCode);
			tvweighimage.setText("Confirm Video.");
			tvweighimage.setTextColor(Color.parseColor("#FF0000"));
		}
	}

	/**
	 * Builds the details XML (NewDataSet, Table, cce_form_two_agent_videos) for one uploaded video
	 * from Obj and the passed length, checksum, path and status, and writes a copy to external
	 * storage.
	 */
	private String createUploadedVideoDetailsForAgent(Form_Two_Capture_Media_Agents Obj, int VideoByteLength,String checkSum,String VideoPath,String fileStatus,String MultiplePickData) {
		String xml = "";
		XmlSerializer serializer = Xml.newSerializer();
		StringWriter writer = new StringWriter();
		try {
			serializer.setOutput(writer);
			serializer.startTag("", "NewDataSet");//Outer Main Tag
			serializer.startTag("", "Table");//Inner Main Tag
			serializer.startTag("", "cce_form_two_agent_videos");//Attributes Tag
			serializer.startTag("", "pickingId");
			serializer.text(""+Obj.getPickingId());
			serializer.endTag("", "pickingId");

			serializer.startTag("", "harvestDate");
			serializer.text(""+Obj.getHarvestingDate());
			serializer.endTag("", "harvestDate");

			serializer.startTag("", "ExperimentId");
			serializer.text(""+Obj.getExperimentId());
			serializer.endTag("", "ExperimentId");

			serializer.startTag("", "multimediaid");
			serializer.text(""+Obj.getMultiMediaId());
			serializer.endTag("", "multimediaid");
			
			serializer.startTag("", "coordinates");
			serializer.text(""+Obj.getCoordinates());
			serializer.endTag("", "coordinates");

			serializer.startTag("", "multimediatype");
			// The media type is always written as 2, the same value used when a capture record is
			// inserted for a video.
			int isVideo = 2;
			serializer.text(isVideo+"");
			serializer.endTag("", "multimediatype");

			serializer.startTag("", "createduser");
			serializer.text(""+Obj.getCreatedUser());
			serializer.endTag("", "createduser");

			serializer.startTag("", "videopath");
			String sDirectory =VideoPath;
			// Only the part of VideoPath from "CCE_Medias" on is sent; a path without it throws,
			// which ends in the catch and an empty result.
			String uploadPath = sDirectory.substring(sDirectory.indexOf("CCE_Medias"));
			serializer.text(""+uploadPath);
			serializer.endTag("", "videopath");

			serializer.startTag("", "videobytearraylength");
			serializer.text(""+VideoByteLength);
			serializer.endTag("", "videobytearraylength");

			serializer.startTag("", "videobytearraychecksum");
			serializer.text(checkSum);
			serializer.endTag("", "videobytearraychecksum");

			serializer.startTag("", "IsVideoConfirmed");
			// Carries fileStatus: "U" after a real encrypted upload, "F" when the file was missing
			// or empty.
			serializer.text(fileStatus);
			serializer.endTag("", "IsVideoConfirmed");			

			serializer.endTag("", "cce_form_two_agent_videos");//Attributes Tag
			serializer.endTag("", "Table");//Inner Main Tag
			serializer.endTag("", "NewDataSet");//Outer Main Tag
			serializer.endDocument();
			xml = writer.toString();

			String  root = Environment.getExternalStorageDirectory().toString();
			File myDir = new File(root+"/Agent_CCE_Xml");
			if (!myDir.exists())
			{
				myDir.mkdirs();
			}

			// One fixed file name, so each call replaces the previous copy.
			File f = new File(myDir+"/Agent_Form_Two_Upload_Videos_Details_Xml.xml");
			f.createNewFile();
			FileOutputStream fos = new FileOutputStream(f);
			OutputStreamWriter or = new OutputStreamWriter(fos);
			or.append(xml);
			or.close();
			fos.close();
		}catch(Exception e){
			e.printStackTrace();
			runOnUiThread(new Runnable() {
				public void run() {
					Toast.makeText(getApplicationContext(),"Xml File not created", Toast.LENGTH_LONG).show();
				}
			});
		}
		return xml;
	}

	/**
	 * Re-reads the stored state for the selected experiment and its survey number and redraws all
	 * eight labels with the same rules as the experiment selection; it does not update
	 * FormTwoCaptureMediaAgentCreateXml.
	 */
	void checkForUpdates(){
		long ispresent = baseService.IsDataPresentforUploadMediaForMediaUploadForAgent(selectedExperimentNumber, tvSurveyNumber.getText().toString(), YearCode, SeasonCode);	

		if(ispresent > 0){	
			try{
				//FULL FIELD VIDEO 
				long countFull=baseService.getMediaDetailsforuploadForAgent(selectedExperimentNumber,"FV", YearCode, SeasonCode);
				if(countFull > 0){
					FormTwoCaptureMediaAgent = baseService.getAllCaptureMediaDetailsForAgent(selectedExperimentNumber, tvSurveyNumber.getText().toString(), "FV", YearCode, SeasonCode);

					if(FormTwoCaptureMediaAgent.getExperimentId() == selectedExperimentNumber &&
							FormTwoCaptureMediaAgent.getMultiMediaId().equals("FV") &&
							FormTwoCaptureMediaAgent.getIs_Media_Uploaded().equals("Y")){
						tvfullvideo.setText("Video Uploaded.");
						tvfullimage.setText("Confirm Video.");
						tvfullvideo.setTextColor(Color.parseColor("#228B22"));
						tvfullimage.setTextColor(Color.parseColor("#FF0000"));
						IsVideoOneTaken = true;
					}
					else if(FormTwoCaptureMediaAgent.getExperimentId() == selectedExperimentNumber &&
							FormTwoCaptureMediaAgent.getMultiMediaId().equals("FV") &&
							FormTwoCaptureMediaAgent.getIs_Media_Confirmed().equals("Y")){
						tvfullvideo.setText("Video Uploaded.");
						tvfullimage.setText("Video Confirmed.");
						tvfullimage.setTextColor(Color.parseColor("#228B22"));
						tvfullvideo.setTextColor(Color.parseColor("#228B22"));
					}
					else{
						tvfullvideo.setText("Upload Video.");
						tvfullimage.setText("Confirm Video.");
						tvfullimage.setTextColor(Color.parseColor("#FF0000"));
						tvfullvideo.setTextColor(Color.parseColor("#FF0000"));
					}							
				}
			}catch(Exception e){
				e.printStackTrace();
			}
			//HARVESTING VIDEO
			try{
				long countHV = baseService.getMediaDetailsforuploadForAgent(selectedExperimentNumber, "HV", YearCode, SeasonCode);
				if(countHV >0){
					FormTwoCaptureMediaAgent = baseService.getAllCaptureMediaDetailsForAgent(selectedExperimentNumber, tvSurveyNumber.getText().toString(), "HV", YearCode, SeasonCode);

					if(FormTwoCaptureMediaAgent.getExperimentId() == selectedExperimentNumber &&
							FormTwoCaptureMediaAgent.getMultiMediaId().equals("HV") &&
							FormTwoCaptureMediaAgent.getIs_Media_Uploaded().equals("Y")){
						tvexplvideo.setText("Video Uploaded.");
						tvexplimage.setText("Confirm Video.");
						tvexplvideo.setTextColor(Color.parseColor("#228B22"));
						tvexplimage.setTextColor(Color.parseColor("#FF0000"));
						IsVideoThreeTaken = true;
					}
					else if(FormTwoCaptureMediaAgent.getExperimentId() == selectedExperimentNumber &&
							FormTwoCaptureMediaAgent.getMultiMediaId().equals("HV") &&
							FormTwoCaptureMediaAgent.getIs_Media_Confirmed().equals("Y")){
						tvexplvideo.setText("Video Uploaded.");
						tvexplimage.setText("Video Confirmed");
						tvexplimage.setTextColor(Color.parseColor("#228B22"));
						tvexplvideo.setTextColor(Color.parseColor("#228B22"));
					}
					else{
						tvexplimage.setText("Confirm Video.");
						tvexplvideo.setText("Upload Video.");
						tvexplimage.setTextColor(Color.parseColor("#FF0000"));
						tvexplvideo.setTextColor(Color.parseColor("#FF0000"));
					}	
				}
			}catch(Exception e){
				e.printStackTrace();
			}
			//THRESHING VIDEO
			try{
				long countTV = baseService.getMediaDetailsforuploadForAgent(selectedExperimentNumber, "TV", YearCode, SeasonCode);
				if(countTV > 0){
					FormTwoCaptureMediaAgent = baseService.getAllCaptureMediaDetailsForAgent(selectedExperimentNumber, tvSurveyNumber.getText().toString(), "TV", YearCode, SeasonCode);

					if(FormTwoCaptureMediaAgent.getExperimentId() == selectedExperimentNumber &&
							FormTwoCaptureMediaAgent.getMultiMediaId().equals("TV") &&
							FormTwoCaptureMediaAgent.getIs_Media_Uploaded().equals("Y")){
						tvthreshvideo.setText("Video Uploaded.");
						tvthreshimage.setText("Confirm Video.");
						tvthreshvideo.setTextColor(Color.parseColor("#228B22"));
						tvthreshimage.setTextColor(Color.parseColor("#FF0000"));
						IsVideoThreeTaken = true;
					}
					else if(FormTwoCaptureMediaAgent.getExperimentId() == selectedExperimentNumber &&
							FormTwoCaptureMediaAgent.getMultiMediaId().equals("TV") &&
							FormTwoCaptureMediaAgent.getIs_Media_Confirmed().equals("Y")){
						tvthreshvideo.setText("Video Uploaded.");
						tvthreshimage.setText("Video confirmed");
						tvthreshimage.setTextColor(Color.parseColor("#228B22"));
						tvthreshvideo.setTextColor(Color.parseColor("#228B22"));
					}
					else{
						tvthreshvideo.setText("Upload Video.");
						tvthreshimage.setText("Confirm Video.");
						tvthreshimage.setTextColor(Color.parseColor("#FF0000"));
						tvthreshvideo.setTextColor(Color.parseColor("#FF0000"));
					}
				}
			}catch(Exception e){
				e.printStackTrace();
			}				
			//WEIGHING VIDEO
			try{
				long countWV = baseService.getMediaDetailsforuploadForAgent(selectedExperimentNumber, "WV", YearCode, SeasonCode);
				if(countWV > 0){
					FormTwoCaptureMediaAgent = baseService.getAllCaptureMediaDetailsForAgent(selectedExperimentNumber, tvSurveyNumber.getText().toString(), "WV", YearCode, SeasonCode);

					if(FormTwoCaptureMediaAgent.getExperimentId() == selectedExperimentNumber &&
							FormTwoCaptureMediaAgent.getMultiMediaId().equals("WV") &&
							FormTwoCaptureMediaAgent.getIs_Media_Uploaded().equals("Y")){
						tvweighvideo.setText("Video Uploaded.");
						tvweighimage.setText("Confirm Video.");
						tvweighvideo.setTextColor(Color.parseColor("#228B22"));
						tvweighimage.setTextColor(Color.parseColor("#FF0000"));
						IsVideoFourTaken = true;
					}
					else if(FormTwoCaptureMediaAgent.getExperimentId() == selectedExperimentNumber &&
							FormTwoCaptureMediaAgent.getMultiMediaId().equals("WV") &&
							FormTwoCaptureMediaAgent.getIs_Media_Confirmed().equals("Y")){
						tvweighvideo.setText("Video Uploaded.");
						tvweighimage.setText("Video confirmed.");
						tvweighimage.setTextColor(Color.parseColor("#228B22"));
						tvweighvideo.setTextColor(Color.parseColor("#228B22"));
					}
					else{
						tvweighvideo.setText("Upload Video.");
						tvweighimage.setText("Confirm Video.");

						tvweighimage.setTextColor(Color.parseColor("#FF0000"));
						tvweighvideo.setTextColor(Color.parseColor("#FF0000"));
					}
				}

			}catch(Exception e){
				e.printStackTrace();
			}

		}
		else{
			tvfullimage.setText("Confirm Video.");
			tvfullvideo.setText("Upload Video.");
			tvfullimage.setTextColor(Color.parseColor("#FF0000"));
			tvfullvideo.setTextColor(Color.parseColor("#FF0000"));

			tvexplimage.setText("Confirm Video.");
			tvexplvideo.setText("Upload Video.");
			tvexplimage.setTextColor(Color.parseColor("#FF0000"));
			tvexplvideo.setTextColor(Color.parseColor("#FF0000"));

			tvthreshimage.setText("Confirm Video.");
			tvthreshvideo.setText("Upload Video.");
			tvthreshimage.setTextColor(Color.parseColor("#FF0000"));
			tvthreshvideo.setTextColor(Color.parseColor("#FF0000"));

			tvweighimage.setText("Confirm Video.");
			tvweighvideo.setText("Upload Video.");
			tvweighimage.setTextColor(Color.parseColor("#FF0000"));
			tvweighvideo.setTextColor(Color.parseColor("#FF0000"));
		}
	}

	@Override
	public void onBackPressed() {

		Intent homeIntent = new Intent(getApplicationContext(), AgentFormTwoHomePageActivity.class);
		homeIntent.putExtra("User_Name", name);
		homeIntent.putExtra("Password", pass);
		homeIntent.putExtra("Year_Code", YearCode);
		homeIntent.putExtra("Season_Code", SeasonCode);
		startActivity(homeIntent);
	}
}
