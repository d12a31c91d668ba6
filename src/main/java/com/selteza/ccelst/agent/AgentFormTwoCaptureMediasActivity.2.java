package com.selteza.ccelst.agent;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import com.selteza.ccelstdatabase.BaseService;
import com.selteza.ccelstpojoclasses.CCE_Master_Objection;
import com.selteza.ccelstpojoclasses.FormTwoDownloadExperimentDetails;
import com.selteza.ccelstpojoclasses.Form_Two_Capture_Media_Agents;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Screen where an agent picks a village, a crop and an experiment, each spinner filling the next,
 * then captures four images and four videos. The agent also chooses an objection type and may
 * change the survey number. The activity receives location updates itself.
 */
public class AgentFormTwoCaptureMediasActivity extends Activity implements View.OnClickListener, LocationListener {

    ImageButton btnCameraOne, btnCameraTwo, btnCameraThree, btnCameraFour;
    ImageButton btnVideoOne, btnVideoTwo, btnVideoThree, btnVideoFour;

    String ObjectionId;

    Button btnNext, btnOKChangeSurveyNumber;
    Spinner spnVillageName, spnCropName, spnExpId, spnSurveyNumber;
    LinearLayout linearLayoutCheckbox, layoutSurveyNumber, layoutSpnObjectionReason;
    CheckBox surveyNochangeCheckBox;
    /**
     * Maps village name to its code path, crop name to that path plus crop code, and experiment id
     * to the full path.
     */
    HashMap<String, String> hmCropName, hmExperimentid, hmVillageName;

    TextView tvfullimage, tvfullvideo, tvexplimage, tvexplvideo, tvthreshimage, tvthreshvideo, tvweighimage, tvweighvideo;

    RadioGroup radioGropObjection, radioGroupReasonChangeSurveyNumber;
    RadioButton radioButtonReasonChangeSurveyNumber;
    RadioButton radioButtonObjection, radioBtnObjectionRaisedinPW, radioBtnNoObjection, radioBtnPWNotAllowed;


    Button buttonAddObjection;
    EditText editTextObjection;
    TextView textViewSelectedObjection;
    /**
     * Null when no objection id is waiting to be added.
     */
    Integer objectionTypeId;
    TableLayout tableLayoutAgentObjections, tableLayoutAgentRow;

    String reasonForRejectedSurveyNumber = "";
    String isMultiPick = "";

    boolean IsSurveyNoSelected = false;
    /**
     * A HashSet, so a repeated id is kept once and the order of entry is lost.
     */
    Set<Integer> selectedObjectionSet;

    /**
     * Set true from stored media. The fourth image flag gates the objection choice.
     */
    boolean IsImageOneTaken = false;
    boolean IsImageTwoTaken = false;
    boolean IsImageThreeTaken = false;
    boolean IsImageFourTaken = false;

    boolean IsVideoOneTaken = false;
    boolean IsVideoTwoTaken = false;
    boolean IsVideoThreeTaken = false;
    boolean IsVideoFourTaken = false;
    boolean showAlertForSurveyNoChanged = true;


    List<String> lstCropName = new ArrayList<String>();
    List<String> lstExperimentId = new ArrayList<String>();
    List<String> lstSurveyNumber = new ArrayList<String>();
    List<String> lstVillageName = new ArrayList<String>();
    List<String> lstObjectionReasons = new ArrayList<String>();

    ArrayAdapter<String> adapterCropName, adapterExpId, adapterSurveyNo;

    BaseService baseService = new BaseService(this);

    String selectedExNumner;

    /**
     * Static, so these records outlive this activity and are shared by every instance. The
     * experiment listener replaces agents_media with a stored record.
     */
    static FormTwoDownloadExperimentDetails formTwoDownloadList = new FormTwoDownloadExperimentDetails();
    static Form_Two_Capture_Media_Agents agents_media = new Form_Two_Capture_Media_Agents();

    int mcount, selectedVillageCode, selectedCropCode;
    TextView tvSurveyNumber, tvYearSeson;

    int cropCode;
    String TodaysDate;
    String name, pass;
    int selectedExperimentNumber;
    /**
     * Static, and overwritten by every onCreate from the launching intent.
     */
    static int YearCode, SeasonCode;
    String SelectedSurveyNumber;
    String stringLocation;
    TextView tvCoordinates;
    LocationManager locationManager;
    private Location location;
    String locationType;
    TextView  textViewDataCollected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insurance_agent_media);
        // An empty builder sets a VM policy with no checks enabled, replacing any stricter one set
        // earlier in the process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        Intent can = getIntent();
        pass = can.getStringExtra("Password");
        name = can.getStringExtra("User_Name");
        YearCode = can.getIntExtra("Year_Code", 0);
        SeasonCode = can.getIntExtra("Season_Code", 0);

        tvYearSeson = (TextView) findViewById(R.id.textViewYearSeason);
        String yearCd = "";
        String yesonCd = "";

        // Codes not listed here, including the 0 given when the extra is missing, fall through to
        // the last label.
        if (YearCode == 114) {
            yearCd = getResources().getString(R.string.label_year_16_17);
        } else if (YearCode == 115) {
            yearCd = getResources().getString(R.string.label_year_17_18);
        } else if (YearCode == 116) {
            yearCd = getResources().getString(R.string.label_year_18_19);
        } else if (YearCode == 117) {
            yearCd = getResources().getString(R.string.label_year_19_20);
        } else if (YearCode == 118) {
            yearCd = getResources().getString(R.string.label_year_20_21);
        } else if(YearCode==119)
        {
            yearCd = getResources().getString(R.string.label_year_21_22);
        } else if(YearCode==120)
        {
            yearCd = getResources().getString(R.string.label_year_22_23);
        } else
        {
            yearCd = getResources().getString(R.string.label_year_23_24);
        }

        // Any code other than 1 or 2, including a missing extra (0), shows the summer label.
        if (SeasonCode == 1) {
            yesonCd = getResources().getString(R.string.label_season_kariff);
        } else if (SeasonCode == 2) {
            yesonCd = getResources().getString(R.string.label_season_raby);
        } else {
            yesonCd = getResources().getString(R.string.label_season_summer);
        }

        tvYearSeson.setText(yearCd + ", " + yesonCd + ", User Id: " + name);
        tvfullimage = (TextView) findViewById(R.id.tvfullimage);
        tvfullvideo = (TextView) findViewById(R.id.tvfullvideo);
        tvexplimage = (TextView) findViewById(R.id.tvexplimage);
        tvexplvideo = (TextView) findViewById(R.id.tvexplvideo);
        tvthreshimage = (TextView) findViewById(R.id.tvthreshimage);
        tvthreshvideo = (TextView) findViewById(R.id.tvthreshvideo);
        tvweighimage = (TextView) findViewById(R.id.tvweighimage);
        tvweighvideo = (TextView) findViewById(R.id.tvweighvideo);

        spnVillageName = (Spinner) findViewById(R.id.spinnerVillageName);
        spnCropName = (Spinner) findViewById(R.id.spinnerCropName);
        spnExpId = (Spinner) findViewById(R.id.spinnerExperimentId);

        spnSurveyNumber = (Spinner) findViewById(R.id.spinnerSurveyNumber);
        spnSurveyNumber.setVisibility(View.GONE);

        btnCameraOne = (ImageButton) findViewById(R.id.buttonCamera);
        btnCameraOne.setOnClickListener(this);

        btnCameraTwo = (ImageButton) findViewById(R.id.buttonCameraTwo);
        btnCameraTwo.setOnClickListener(this);

        btnCameraThree = (ImageButton) findViewById(R.id.buttonCameraThree);
        btnCameraThree.setOnClickListener(this);

        btnCameraFour = (ImageButton) findViewById(R.id.buttonCameraFour);
        btnCameraFour.setOnClickListener(this);

        btnVideoOne = (ImageButton) findViewById(R.id.buttonVideoOne);
        btnVideoOne.setOnClickListener(this);

        btnVideoTwo = (ImageButton) findViewById(R.id.buttonVideoTwo);
        btnVideoTwo.setOnClickListener(this);

        btnVideoThree = (ImageButton) findViewById(R.id.buttonVideoThree);
        btnVideoThree.setOnClickListener(this);

        btnVideoFour = (ImageButton) findViewById(R.id.buttonVideoFour);
        btnVideoFour.setOnClickListener(this);

        tvSurveyNumber = (TextView) findViewById(R.id.textViewSurveyNumber);

        linearLayoutCheckbox = (LinearLayout) findViewById(R.id.linearLayoutCheckbox);
        linearLayoutCheckbox.setVisibility(View.GONE);

        radioGroupReasonChangeSurveyNumber = (RadioGroup) findViewById(R.id.radioGroupSurveyNoChangeReason);
        radioGroupReasonChangeSurveyNumber.clearCheck();
        btnOKChangeSurveyNumber = (Button) findViewById(R.id.buttonOKChangeSurveyNumber);
        
        textViewDataCollected=(TextView)findViewById(R.id.textViewDataCollected);
        textViewDataCollected.setVisibility(View.GONE);

        layoutSurveyNumber = (LinearLayout) findViewById(R.id.linearLayoutSpinnerSurveyNumber);
        btnNext = (Button) findViewById(R.id.buttonNextFormTwoCaptureMedias);
        btnNext.setOnClickListener(this);
        tvCoordinates = (TextView) findViewById(R.id.textViewCoordinates);
        radioGropObjection = (RadioGroup) findViewById(R.id.radioGroupObj);
        radioBtnObjectionRaisedinPW = (RadioButton) findViewById(R.id.radioBtnObjectionRaisedInPWMobile);
        radioBtnNoObjection = (RadioButton) findViewById(R.id.radioBtnNoObjection);
        radioBtnPWNotAllowed = (RadioButton) findViewById(R.id.radioBtnPWNotAllowedToRaise);
        radioGropObjection.clearCheck();

        buttonAddObjection = (Button) findViewById(R.id.buttonAddObjections);

        layoutSpnObjectionReason = (LinearLayout) findViewById(R.id.linearLayoutSpinnerObjectionReason);
        layoutSpnObjectionReason.setVisibility(View.GONE);
        surveyNochangeCheckBox = (CheckBox) findViewById(R.id.surveyNoChangecheckBox);
        selectedObjectionSet = new HashSet<Integer>();
        tableLayoutAgentObjections = (TableLayout) findViewById(R.id.tableLayoutAgentObjections);
        tableLayoutAgentRow = (TableLayout) findViewById(R.id.tableLayoutAgentRow);
        tableLayoutAgentObjections.setVisibility(View.GONE);
        tableLayoutAgentRow.removeAllViews();

        editTextObjection = (EditText) findViewById(R.id.editTextObjections);
        textViewSelectedObjection = (TextView) findViewById(R.id.textViewSelectedObjections);
        // Every keystroke parses the whole field and looks the id up. Non-numeric text throws and
        // is dropped by the empty catch. A blank field is skipped.
        editTextObjection.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    if (!editTextObjection.getText().toString().trim().equals("")) {
                        objectionTypeId = Integer.parseInt(editTextObjection.getText().toString());
                        CCE_Master_Objection objection = baseService.getObjectionById(objectionTypeId);
                        if (objection != null) {
                            textViewSelectedObjection.setText(objection.getObjection_Kn());
                        } else {
                            textViewSelectedObjection.setText("");

                            AlertDialog objError = new AlertDialog.Builder(AgentFormTwoCaptureMediasActivity.this).create();
                            objError.setTitle("Instruction :");
                            objError.setMessage("Please Select Correct Objection");
                            objError.setButton("Ok ", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface errorsubmit, int which) {
                                }
                            });
                            objError.show();
                        }
                    }
                } catch (Exception ex) {
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        buttonAddObjection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is cleared after adding, so each objection must be typed again. The set
                // keeps a repeated id only once.
                if (objectionTypeId != null) {
                    selectedObjectionSet.add(objectionTypeId);
                    objectionTypeId = null;
                    createTableObjection(selectedObjectionSet);
                    // Clearing the field runs the watcher with empty text, which it skips, so no
                    // dialog appears.
                    editTextObjection.setText("");
                } else {
                    AlertDialog objError = new AlertDialog.Builder(AgentFormTwoCaptureMediasActivity.this).create();
                    objError.setTitle("Instruction :");
                    objError.setMessage("Please Select Correct Objection");
                    objError.setButton("Ok ", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface errorsubmit, int which) {
                        }
                    });
                    objError.show();
                }
            }
        });

        // The reasons list starts with the placeholder. A null result from storage leaves only the
        // placeholder.
        lstObjectionReasons.add("--Select--");
        List<String> lstReasons = baseService.getAllAgentReasons();
        if (lstReasons != null) {
            lstObjectionReasons.addAll(lstReasons);
        }

        // Clearing the group also calls this with no checked button, which the -1 check ignores. A
        // choice is accepted only once the fourth image exists. Matching uses the visible button
        // text, so these strings must stay equal to the labels in the layout.
        radioGropObjection.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                Integer selectedId = radioGropObjection.getCheckedRadioButtonId();
                if (selectedId != -1) {
                    if (IsImageFourTaken) {
                        int selectedIdfour = radioGropObjection.getCheckedRadioButtonId();
                        radioButtonObjection = (RadioButton) findViewById(selectedIdfour);
                        try {
                            String selectedObj = radioButtonObjection.getText().toString();
                            if (selectedObj.equalsIgnoreCase("Already Objection Raised in Primary Worker Mobile")) {
                                layoutSpnObjectionReason.setVisibility(View.GONE);
                                // Types 1 and 2 carry no objection ids: ObjectionId becomes "0"
                                // and the table is emptied. Type 3 keeps the current set and shows
                                // the reason section.
                                agents_media.setObjectionTypeId(1);
                                agents_media.setObjectionType("Already Objection Raised in Primary Worker Mobile");
                                agents_media.setObjectionId("0");
                                selectedObjectionSet.clear();
                                createTableObjection(selectedObjectionSet);
                            } else if (selectedObj.equalsIgnoreCase("No Objection")) {
                                layoutSpnObjectionReason.setVisibility(View.GONE);
                                agents_media.setObjectionTypeId(2);
                                agents_media.setObjectionType("No Objection");
                                agents_media.setObjectionId("0");
                                selectedObjectionSet.clear();
                                createTableObjection(selectedObjectionSet);
                            } else if (selectedObj.equalsIgnoreCase("Primary Worker not allowed to raise the objection in his mobile")) {
                                agents_media.setObjectionTypeId(3);
                                agents_media.setObjectionType("Primary Worker not allowed to raise the objection in his mobile");
                                layoutSpnObjectionReason.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception ex) {

                        }
                    } else {
                        AlertDialog objError = new AlertDialog.Builder(AgentFormTwoCaptureMediasActivity.this).create();
                        objError.setTitle("Warning :");
                        objError.setMessage("Please Take all the 4th image before selecting Objection");
                        objError.setButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface errorsubmit, int which) {
                            }
                        });
                        objError.show();
                    }
                }
            }
        });

        // Calling setChecked(false) from inside this listener runs it again with isChecked false,
        // which clears the reason group and hides its layout. All three spinners must be off their
        // placeholder before a check is handled.
        surveyNochangeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!spnVillageName.getSelectedItem().toString().equals("--Select--") && !spnCropName.getSelectedItem().toString().equals("--Select--") && !spnExpId.getSelectedItem().toString().equals("--Select--")) {
                    if (surveyNochangeCheckBox.isChecked()) {
                        if (showAlertForSurveyNoChanged) {
                            mcount = baseService.getcountofRejectedSurveyNo(selectedExNumner, YearCode, SeasonCode);
                            // A change is offered only when the count is above 1. With 1 or fewer
                            // the agent stays on the current survey number.
                            if (mcount > 1) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(AgentFormTwoCaptureMediasActivity.this);
                                builder.setTitle("Warning :");
                                builder.setMessage("Do You want to change survey no? Confirm it ");
                                builder.setPositiveButton("Yes, I want to change", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        List<String> surveyNosRejected = baseService.getAllSurveyNumberListForFormTwoSelectedExpIdForAgent(selectedExNumner, YearCode, SeasonCode);
                                        // A non-null list opens the reason section. Otherwise the
                                        // checkbox is unchecked and the survey number stays.
                                        if (surveyNosRejected != null) {
                                            linearLayoutCheckbox.setVisibility(View.VISIBLE);
                                        } else {
                                            List<String> unselectedSurveyNoList = baseService.getAllRejectedSurveyNumberIdentifyingCoordinates(selectedExNumner);
                                            if (unselectedSurveyNoList != null) {
                                                String soo = "";
                                                for (String data : unselectedSurveyNoList) {
                                                    soo = soo + ":" + data;
                                                }
                                            }
                                            surveyNochangeCheckBox.setChecked(false);
                                        }
                                    }
                                });
                                builder.setNegativeButton("No, Back", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Going back unchecks the box, clears any chosen reason
                                        // button and hides the reason section.
                                        surveyNochangeCheckBox.setChecked(false);
                                        radioGroupReasonChangeSurveyNumber.clearCheck();
                                        linearLayoutCheckbox.setVisibility(View.GONE);
                                        dialog.cancel();
                                    }
                                });

                                builder.show();
                            } else {
                                AlertDialog objError = new AlertDialog.Builder(AgentFormTwoCaptureMediasActivity.this).create();
                                objError.setTitle("Warning :");
                                objError.setMessage("Now You are having only one survey no, you have to continue with this survey no only");
                                objError.setButton("Ok", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface errorsubmit, int which) {
                                        surveyNochangeCheckBox.setChecked(false);
                                    }
                                });
                                objError.show();
                            }
                        }
                    } else {
                        radioGroupReasonChangeSurveyNumber.clearCheck();
                        linearLayoutCheckbox.setVisibility(View.GONE);
                    }
                } else {
                    AlertDialog objError = new AlertDialog.Builder(AgentFormTwoCaptureMediasActivity.this).create();
                    objError.setTitle("Warning :");
                    objError.setMessage("Please select all the fields");
                    objError.setButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface errorsubmit, int which) {
                        }
                    });
                    objError.show();
                }
            }
        });

        // After clearCheck no button is checked, so findViewById(-1) gives null and the catch
        // absorbs the failure. The stored reason then keeps its value. A label matching none of
        // the three also leaves it unchanged.
        radioGroupReasonChangeSurveyNumber.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                try {
                    int selectedIdfour = radioGroupReasonChangeSurveyNumber.getCheckedRadioButtonId();
                    radioButtonReasonChangeSurveyNumber = (RadioButton) findViewById(selectedIdfour);
                    String selectedReason = radioButtonReasonChangeSurveyNumber.getText().toString();
                    if (selectedReason.equalsIgnoreCase("The crop has already been harvested.")) {
                        reasonForRejectedSurveyNumber = "The crop has already been harvested.";
                    } else if (selectedReason.equalsIgnoreCase("There is no crop due to flood / other reasons.")) {
                        reasonForRejectedSurveyNumber = "There is no crop due to flood / other reasons.";
                    } else if (selectedReason.equalsIgnoreCase("The farmer has sowed another crop.")) {
                        reasonForRejectedSurveyNumber = "The farmer has sowed another crop.";
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        btnOKChangeSurveyNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty reason means none was chosen since the last change, because it is reset
                // after each successful change.
                if (!(reasonForRejectedSurveyNumber.equals(""))) {
                    // The priority of the current survey number is read before that number is
                    // marked rejected. It is then passed to the lookup for the replacement.
                    int priorityOfRejectedSurveyNo = baseService.getPriorityOfSurveyNumber(selectedExNumner, tvSurveyNumber.getText().toString(), YearCode, SeasonCode);
                    baseService.UpdateStatusForAgent(selectedExNumner, reasonForRejectedSurveyNumber, tvSurveyNumber.getText().toString(), YearCode, SeasonCode);
                    List<String> modifiedList = baseService.getAllSurveyNumberIdentifyingCoordinatesNew(selectedExNumner, priorityOfRejectedSurveyNo, YearCode, SeasonCode);
                    if (modifiedList != null) {
                        // Entries are split on "|" into at most three fields and the first is
                        // shown, e.g. "45|a|b" shows "45". A null list leaves the screen and the
                        // reason as they are, with no message.
                        String selsu = modifiedList.get(0);
                        String selsur[] = selsu.split("\\|", 3);
                        lstSurveyNumber.addAll(modifiedList);
                        tvSurveyNumber.setText(selsur[0]);

                        linearLayoutCheckbox.setVisibility(View.GONE);
                        radioGroupReasonChangeSurveyNumber.clearCheck();
                        reasonForRejectedSurveyNumber = "";
                        // Unchecking re-fires the checkbox listener, which clears the reason group
                        // again.
                        surveyNochangeCheckBox.setChecked(false);

                        AlertDialog objError = new AlertDialog.Builder(AgentFormTwoCaptureMediasActivity.this).create();
                        objError.setTitle("Message :");
                        objError.setMessage("Survey No has been changed.");
                        objError.setButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface errorsubmit, int which) {
                            }
                        });
                        objError.show();
                    }
                } else {
                    AlertDialog objError = new AlertDialog.Builder(AgentFormTwoCaptureMediasActivity.this).create();
                    objError.setTitle("Warning :");
                    objError.setMessage("Please Select Correct Reason.");
                    objError.setButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface errorsubmit, int which) {
                        }
                    });
                    objError.show();
                }
            }
        });
        locationManager = (LocationManager) this
                .getSystemService(Context.LOCATION_SERVICE);
        // A 10 ms minimum time and a 0 m minimum distance ask for every network fix the provider
        // delivers.
        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 10, 0, this);
        locationType = LocationManager.NETWORK_PROVIDER;
        scheduleSendLocation();
        // The network provider is preferred over GPS, and with neither enabled a dialog is shown.
        // getLastKnownLocation returns null when the provider has no fix yet.
        if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            locationType = LocationManager.NETWORK_PROVIDER;
            new GetLocation().execute();
        } else if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            locationType = LocationManager.GPS_PROVIDER;
            new GetLocation().execute();
        } else
            buildAlertMessageNoGps();
        blink();


        spnVillageName = (Spinner) findViewById(R.id.spinnerVillageName);
        spnCropName = (Spinner) findViewById(R.id.spinnerCropName);
        spnExpId = (Spinner) findViewById(R.id.spinnerExperimentId);
        spnSurveyNumber = (Spinner) findViewById(R.id.spinnerSurveyNumber);

        // Every list starts with "--Select--", and the listeners compare against this exact text
        // to detect no selection.
        lstCropName.add("--Select--");
        adapterCropName = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, lstCropName);
        adapterCropName.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        spnCropName.setAdapter(adapterCropName);

        lstExperimentId.add("--Select--");
        adapterExpId = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, lstExperimentId);
        adapterExpId.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        spnExpId.setAdapter(adapterExpId);

        lstSurveyNumber.add("--Select--");
        adapterSurveyNo = new ArrayAdapter<String>
                (this, android.R.layout.simple_spinner_item, lstSurveyNumber);
        adapterSurveyNo.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        spnSurveyNumber.setAdapter(adapterSurveyNo);

        lstVillageName.add("--Select--");
        // Villages are keyed by name. A repeated name appears twice in the list, but the map keeps
        // only the codes of the last one. Values look like district/taluk/hobli/village, e.g.
        // "1/2/3/4".
        List<FormTwoDownloadExperimentDetails> lst = baseService.getFormTwoDownloadedDetails(name, YearCode, SeasonCode);
        if (lst != null) {
            hmVillageName = new HashMap<String, String>();
            for (FormTwoDownloadExperimentDetails iterator : lst) {
                String villageName = baseService.getVillageforAgent(iterator);
                hmVillageName.put(villageName, iterator.getDistrict_Code() + "/" + iterator.getTaluk_Code() + "/" + iterator.getHobli_Code() + "/" + iterator.getVillage_Code());
                lstVillageName.add(villageName);
            }
        }
        ArrayAdapter<String> adapterVillageName = new ArrayAdapter<String>
                (this, android.R.layout.simple_spinner_item, lstVillageName);
        adapterVillageName.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        spnVillageName.setAdapter(adapterVillageName);
        // A spinner reports its first item when its adapter is set, so this also runs for the
        // placeholder and takes the reset branch.
        spnVillageName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selectedVillagename = spnVillageName.getSelectedItem().toString();
                if (!selectedVillagename.equals("--Select--")) {
                    hmCropName = new HashMap<String, String>();
                    String villageCodes = baseService.getVillageCodeOfVIllage(selectedVillagename, YearCode, SeasonCode);
                    String splitHashMap = hmVillageName.get(selectedVillagename);
                    List<String> cropCodes = baseService.getAllCropCodeForFormTwoVillage(splitHashMap, YearCode,SeasonCode);
                    // Throws NumberFormatException unless the stored village code is a decimal
                    // string, and nothing here catches it.
                    selectedVillageCode = Integer.valueOf(villageCodes);
                    lstCropName = new ArrayList<String>();
                    lstCropName.add("--Select--");
                    String tempo = "";
                    for (String iterator : cropCodes) {
                        // Each entry is a crop code and a type split at the first "/", e.g. "12/1"
                        // gives crop 12, Irrigated. An entry without "/" throws. An unknown type
                        // gives an empty label.
                        String cropAndType[] = iterator.split("/", 2);
                        String cropTypeSplit = "";
                        if (cropAndType[1].equals("1")) {
                            cropTypeSplit = "Irrigated";
                        } else if (cropAndType[1].equals("2")) {
                            cropTypeSplit = "UnIrrigated";
                        } else if (cropAndType[1].equals("3")) {
                            cropTypeSplit = "Unspecified";
                        }
                        String forCropName = baseService.getCropNameForUser(cropAndType[0]);
                        String splitHashMapCrop = baseService.getCropNameForUser(cropAndType[0]);
                        // Keyed by crop name only, so the type is not part of the key. The value
                        // appends the crop code to the village path, e.g. "1/2/3/4/12".
                        hmCropName.put(splitHashMapCrop, splitHashMap + "/" + cropAndType[0]);

                        if (forCropName != null) {
                            // Only consecutive repeats of the same name and type are dropped. A
                            // repeat further down the list is added again.
                            if (!tempo.equals(forCropName + "-" + cropTypeSplit)) {
                                lstCropName.add((forCropName + "-" + cropTypeSplit));
                                tempo = forCropName + "-" + cropTypeSplit;
                            }
                        }
                    }
                    ArrayAdapter<String> adapterCropName = new ArrayAdapter<String>
                            (AgentFormTwoCaptureMediasActivity.this, android.R.layout.simple_spinner_item, lstCropName);
                    adapterCropName.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
                    spnCropName.setAdapter(adapterCropName);

                } else {
                    int j = adapterCropName.getPosition("--Select--");
                    spnCropName.setSelection(j);
                    lstCropName = new ArrayList<String>();
                    lstCropName.add("--Select--");
                    adapterCropName = new ArrayAdapter<String>
                            (AgentFormTwoCaptureMediasActivity.this, android.R.layout.simple_spinner_item, lstCropName);
                    adapterCropName.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
                    spnCropName.setAdapter(adapterCropName);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
        spnCropName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                String selectedCropname = spnCropName.getSelectedItem().toString();
                if (!selectedCropname.equals("--Select--")) {
                    // Splits at the first "-" into the name and type label built by the village
                    // listener, e.g. "X-UnIrrigated" gives type "2". A label other than the three
                    // is passed on unchanged.
                    String[] crops = selectedCropname.split("-", 2);
                    cropCode = baseService.getCropCode(crops[0]);
                    String cropsplit = crops[1];
                    if (crops[1].equals("Irrigated")) {
                        cropsplit = "1";
                    } else if (crops[1].equals("UnIrrigated")) {
                        cropsplit = "2";
                    } else if (crops[1].equals("Unspecified")) {
                        cropsplit = "3";
                    }
                    selectedCropCode = cropCode;
                    hmExperimentid = new HashMap<String, String>();
                    // v is the village path plus crop code stored for this crop name.
                    String v = hmCropName.get(crops[0]);
                    List<String> exp = baseService.getAllExperimenteForFormTwoSelectedCrop(v, cropsplit, YearCode,SeasonCode);
                    lstExperimentId = new ArrayList<String>();
                    lstExperimentId.add("--Select--");
                    for (String iterator : exp) {
                        lstExperimentId.add(iterator);
                        // Each experiment id maps to the crop path plus the id.
                        hmExperimentid.put(iterator, v + "/" + iterator);
                    }
                    adapterExpId = new ArrayAdapter<String>
                            (AgentFormTwoCaptureMediasActivity.this, android.R.layout.simple_spinner_item, lstExperimentId);
                    adapterExpId.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
                    spnExpId.setAdapter(adapterExpId);
                } else {
                    int z = adapterExpId.getPosition("--Select--");
                    spnExpId.setSelection(z);
                    lstExperimentId = new ArrayList<String>();
                    lstExperimentId.add("--Select--");
                    adapterExpId = new ArrayAdapter<String>
                            (AgentFormTwoCaptureMediasActivity.this, android.R.layout.simple_spinner_item, lstExperimentId);
                    adapterExpId.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
                    spnExpId.setAdapter(adapterExpId);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        // Any selection here first resets the change checkbox and the objection choice before the
        // experiment is loaded.
        spnExpId.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                surveyNochangeCheckBox.setChecked(false);
                radioGropObjection.clearCheck();
                String selectedCropCode = spnExpId.getSelectedItem().toString();

                if (!(selectedCropCode.equals("--Select--"))) {
                    IsSurveyNoSelected = true;
                    lstSurveyNumber = new ArrayList<String>();
                    lstSurveyNumber.add("--Select--");
                    // Experiment ids must be decimal integers. parseInt throws otherwise and
                    // nothing catches it.
                    selectedExperimentNumber = Integer.parseInt(selectedCropCode);
                    selectedExNumner = selectedCropCode;

                    int dataCollectedSurveyNumber = baseService.getDatacollectedSurveyNo(name, selectedExNumner, tvSurveyNumber.getText().toString(), YearCode, SeasonCode);
                    // When the count is above 1 the survey number can no longer be changed, so the
                    // checkbox is hidden.
                    if (dataCollectedSurveyNumber > 1) {
                        surveyNochangeCheckBox.setVisibility(View.GONE);
                    } else {
                        surveyNochangeCheckBox.setVisibility(View.VISIBLE);
                    }

                    List<String> listS = baseService.getAllSurveyNumberListForFormTwoSelectedExpIdForAgent(selectedCropCode, YearCode, SeasonCode);
                    if (listS != null) {
                        // The first survey number in the list becomes the current one. A null list
                        // keeps the previous text.
                        tvSurveyNumber.setText(listS.get(0));
                        SelectedSurveyNumber = listS.get(0);
                    }
                    // The survey spinner gets only the placeholder. The current number is shown in
                    // tvSurveyNumber instead.
                    adapterSurveyNo = new ArrayAdapter<String>
                            (AgentFormTwoCaptureMediasActivity.this, android.R.layout.simple_spinner_item, lstSurveyNumber);
                    adapterSurveyNo.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
                    spnSurveyNumber.setAdapter(adapterSurveyNo);
                    // The this-qualified name reads the crop code field set by the crop spinner.
                    // The local String of the same name in this listener holds the experiment id.
                    isMultiPick = baseService.getIsCropMultiPick(AgentFormTwoCaptureMediasActivity.this.selectedCropCode, YearCode, SeasonCode, name);
                    if (isMultiPick != null) {
                        // A single pick is always picking 1. For multi pick the id is one more
                        // than the rows already saved for this date, e.g. 2 rows give 3. Any other
                        // value, or null, leaves the picking id as it was.
                        if (isMultiPick.equalsIgnoreCase("N")) {
                            agents_media.setPickingId(1);
                            agents_media.setHarvestingDate(TodaysDate);
                        } else if (isMultiPick.equalsIgnoreCase("Y")) {
                            int rowCount = baseService.getRowCountMultiCropForAgent(selectedExperimentNumber, TodaysDate, YearCode, SeasonCode);
                            agents_media.setPickingId(rowCount + 1);
                            agents_media.setHarvestingDate(TodaysDate);
                        }
                    }

                    formTwoDownloadList = baseService.getAllDataforMediaCaptureForAgent(selectedExperimentNumber, tvSurveyNumber.getText().toString());

                    // A positive count means media was saved before for this pick, so the image
                    // and video state of each slot is restored from storage.
                    long counter = baseService.IsDataPresentinMediaCaptureForAgent(agents_media.getPickingId(), TodaysDate,
                            selectedExperimentNumber, tvSurveyNumber.getText().toString(), isMultiPick);
                    if (counter > 0) {
                        try {
                            // Each media code is checked in its own try, so one failure does not
                            // stop the others. Captured media turns its label green and disables
                            // its button so it cannot be taken again.
                            long FImage = baseService.getMediaDetailsForAgent(selectedExperimentNumber, "FI", YearCode, SeasonCode);
                            if (FImage > 0) {
                                tvfullimage.setText("Photo Captured.");
                                tvfullimage.setTextColor(Color.parseColor("#228B22"));
                                IsImageOneTaken = true;
                                btnCameraOne.setEnabled(false);
                            } else {
                                tvfullimage.setTextColor(Color.parseColor("#000000"));
                                tvfullimage.setText("Capture Photo.");
                                btnCameraOne.setEnabled(true);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        try {
                            long FVideo = baseService.getMediaDetailsForAgent(selectedExperimentNumber, "FV", YearCode, SeasonCode);
                            if (FVideo > 0) {
                                tvfullvideo.setText("Video Recorded.");
                                tvfullvideo.setTextColor(Color.parseColor("#228B22"));
                                IsVideoOneTaken = true;
                                btnVideoOne.setEnabled(false);
                            } else {
                                tvfullvideo.setText("Record Video.");
                                tvfullvideo.setTextColor(Color.parseColor("#000000"));
                                btnVideoOne.setEnabled(true);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        try {
                            long HImage = baseService.getMediaDetailsForAgent(selectedExperimentNumber, "HI", YearCode, SeasonCode);
                            if (HImage > 0) {
                                tvexplimage.setText("Photo Captured.");
                                tvexplimage.setTextColor(Color.parseColor("#228B22"));
                                IsImageTwoTaken = true;
                                btnCameraTwo.setEnabled(false);
                            } else {
                                tvexplimage.setTextColor(Color.parseColor("#000000"));
                                tvexplimage.setText("Capture Photo.");
                                btnCameraTwo.setEnabled(true);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        try {
                            long HVideo = baseService.getMediaDetailsForAgent(selectedExperimentNumber, "HV", YearCode, SeasonCode);
                            if (HVideo > 0) {
                                tvexplvideo.setText("Video Recorded.");
                                tvexplvideo.setTextColor(Color.parseColor("#228B22"));
                                IsVideoTwoTaken = true;
                                btnVideoTwo.setEnabled(false);
                            } else {
                                tvexplvideo.setTextColor(Color.parseColor("#000000"));
                                tvexplvideo.setText("Record Video.");
                                btnVideoTwo.setEnabled(true);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        try {
                            long THVImage = baseService.getMediaDetailsForAgent(selectedExperimentNumber, "TI", YearCode, SeasonCode);
                            if (THVImage > 0) {
                                tvthreshimage.setText("Photo Captured.");
                                tvthreshimage.setTextColor(Color.parseColor("#228B22"));
                                IsImageThreeTaken = true;
                                btnCameraThree.setEnabled(false);
                            } else {
                                tvthreshimage.setTextColor(Color.parseColor("#000000"));
                                tvthreshimage.setText("Capture Photo.");
                                btnCameraThree.setEnabled(true);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        try {
                            long THVVideo = baseService.getMediaDetailsForAgent(selectedExperimentNumber, "TV", YearCode, SeasonCode);
                            if (THVVideo > 0) {
                                tvthreshvideo.setText("Video Recorded.");
                                tvthreshvideo.setTextColor(Color.parseColor("#228B22"));
                                IsVideoThreeTaken = true;
                                btnVideoThree.setEnabled(false);
                            } else {
                                tvthreshvideo.setTextColor(Color.parseColor("#000000"));
                                tvthreshvideo.setText("Record Video.");
                                btnVideoThree.setEnabled(true);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        try {
                            long WVImage = baseService.getMediaDetailsForAgent(selectedExperimentNumber, "WI", YearCode, SeasonCode);
                            if (WVImage > 0) {
                                tvweighimage.setText("Photo Captured.");
                                tvweighimage.setTextColor(Color.parseColor("#228B22"));
                                IsImageFourTaken = true;
                                btnCameraFour.setEnabled(false);

                                // A stored fourth image means the objection choice was saved
                                // before, so the static record is replaced by the stored one and
                                // its coordinates are kept. A null objection type throws here and
                                // the catch below skips the rest of this block, while the next
                                // media check still runs.
                                agents_media = baseService.getObjectionDetailsForAgent(selectedExperimentNumber, YearCode, SeasonCode);
                                stringLocation=agents_media.getCoordinates();
                                if (agents_media.getObjectionType().equalsIgnoreCase("Already Objection Raised in Primary Worker Mobile")) {
                                    // Checking a radio button fires the objection listener, which
                                    // writes the type back into this record. For the first two
                                    // types it also clears the objection set.
                                    radioBtnObjectionRaisedinPW.setChecked(true);
                                    textViewDataCollected.setVisibility(View.VISIBLE);
                                    textViewDataCollected.setText("Data Collected");
                                } else if (agents_media.getObjectionType().equalsIgnoreCase("No Objection")) {
                                    radioBtnNoObjection.setChecked(true);
                                    textViewDataCollected.setVisibility(View.VISIBLE);
                                    textViewDataCollected.setText("Data Collected");
                                } else if (agents_media.getObjectionType().equalsIgnoreCase("Primary Worker not allowed to raise the objection in his mobile")) {
                                    radioBtnPWNotAllowed.setChecked(true);
                                    textViewDataCollected.setVisibility(View.VISIBLE);
                                    textViewDataCollected.setText("Data Collected");
                                    // Objection ids are stored comma separated, e.g. "4,7" becomes
                                    // {4, 7}. A non-numeric part throws and the table is not
                                    // rebuilt. The set is refilled after the button is checked,
                                    // since for this type the listener leaves the set alone.
                                    ObjectionId = agents_media.getObjectionId();
                                    String objectionIDS[] = ObjectionId.split(",");
                                    selectedObjectionSet.clear();
                                    for (String iterator : objectionIDS) {
                                        selectedObjectionSet.add(Integer.parseInt(iterator));
                                    }
                                    createTableObjection(selectedObjectionSet);
                                }
                            } else {
                                tvweighimage.setTextColor(Color.parseColor("#000000"));
                                tvweighimage.setText("Capture Photo.");
                                btnCameraFour.setEnabled(true);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        try {
                            long WVVideo = baseService.getMediaDetailsForAgent(selectedExperimentNumber, "WV", YearCode, SeasonCode);
                            if (WVVideo > 0) {
                                tvweighvideo.setText("Video Recorded.");
                                tvweighvideo.setTextColor(Color.parseColor("#228B22"));
                                IsVideoFourTaken = true;
                                btnVideoFour.setEnabled(false);
                            } else {
                                tvweighvideo.setTextColor(Color.parseColor("#000000"));
                                tvweighvideo.setText("Record Video.");
                                btnVideoFour.setEnabled(true);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    } else {
                        // With nothing saved, every label goes back to its prompt in black and
                        // every capture button is enabled.
                        textViewDataCollected.setVisibility(View.GONE);

                        tvfullimage.setText("Capture Photo.");
                        tvfullvideo.setText("Record Video.");
                        tvexplimage.setText("Capture Photo.");
                        tvexplvideo.setText("Record Video.");
                        tvthreshimage.setText("Capture Photo.");
                        tvthreshvideo.setText("Record Video.");
                        tvweighimage.setText("Capture Photo.");
                        tvweighvideo.setText("Record Video.");
                        btnCameraOne.setEnabled(true);
                        btnCameraTwo.setEnabled(true);
                        btnCameraThree.setEnabled(true);
                        btnCameraFour.setEnabled(true);
                        btnVideoOne.setEnabled(true);
                        btnVideoTwo.setEnabled(true);
                        btnVideoThree.setEnabled(true);
                        btnVideoFour.setEnabled(true);
                        tvfullimage.setTextColor(Color.parseColor("#000000"));
                        tvfullvideo.setTextColor(Color.parseColor("#000000"));
                        tvexplimage.setTextColor(Color.parseColor("#000000"));
                        tvexplvideo.setTextColor(Color.parseColor("#000000"));
                        tvthreshimage.setTextColor(Color.parseColor("#000000"));
                        tvthreshvideo.setTextColor(Color.parseColor("#000000"));
                        tvweighimage.setTextColor(Color.parseColor("#000000"));
                        tvweighvideo.setTextColor(Color.parseColor("#000000"));
                    }
                } else {
                    // With the placeholder chosen there is no current survey number.
                    tvSurveyNumber.setText("");
                    IsSurveyNoSelected = false;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
        // This spinner is hidden in onCreate. When it is shown, only real entries update the
        // selected survey number.
        spnSurveyNumber.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                String selectedSurveyNumbeer = spnSurveyNumber.getSelectedItem().toString();

                if (!selectedSurveyNumbeer.equals("--Select--")) {
                    SelectedSurveyNumber = selectedSurveyNumbeer;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
    }

}
