/*
 * Runs the stage-two capture screen. Chained spinners pick a village, a crop and an experiment
 * from rows read through BaseService, and picking an experiment restores the stored media flags
 * and the stored objection. Each capture button checks the step before it, GPS, and the live fix
 * against the stored Form-1 point. It then opens the system camera into a folder built from static
 * year, season, experiment, picking, hobli, village and land codes. onActivityResult reads the
 * static slot names set at launch, saves one row per media id and writes an AES-encrypted copy. A
 * 100 ms handler loop and GetLocation keep the fix and its accuracy current.
 */
package com.selteza.ccelst.agent;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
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
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.selteza.ccelstdatabase.BaseService;
import com.selteza.ccelstpojoclasses.CCE_Master_Objection;
import com.selteza.ccelstpojoclasses.FormTwoDownloadExperimentDetails;
import com.selteza.ccelstpojoclasses.Form_Two_Capture_Media_Agents;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Form-two media capture screen, where an insurance agent records stage-two media and objections
 * for one experiment. The agent picks a village, a crop and an experiment, each spinner filling
 * the next, then captures four photos and four videos: full field, harvesting, threshing and
 * weighing. The click handlers for the camera and video buttons check GPS and survey selection
 * before starting capture. Each accepted capture is saved as one row through BaseService, and an
 * encrypted copy of the media is written to the app folders. The screen also registers any images
 * and videos already on external storage. The agent chooses an objection type and may change the
 * survey number; the screen handles the objection submission flow and saves the selected
 * objections. The activity holds the captured image and video paths and flags, selection and
 * location data, and the initial values of the timing, accuracy, date and objection lists, and it
 * receives location updates itself.
 */
public class AgentFormTwoCaptureMediasActivity extends Activity implements
        View.OnClickListener, LocationListener {

    /**
     * Assigned on every onClick, before the switch, to the Images folder built from the current
     * path parts. onActivityResult writes the encrypted copy of each photo into this folder, named
     * after imageName with an ".img" suffix, for example "_harvesting_.img". The click that opened
     * the camera therefore decides which folder receives the copy.
     */
    File AppMediaFolderImagesEnc;

    /**
     * Static Videos folder of the current experiment, set by getOutputMediaFile each time a video
     * capture is prepared. onActivityResult puts the encrypted video copy in it, named videoName
     * plus ".mpe", so it names the folder of the video prepared most recently.
     */
    static File AppMediaFolderVideosEnc;

    /**
     * Static target file of the next video, assigned by getOutputMediaFile. Each video case first
     * calls getOutputMediaFileUri and then builds videoUri from this field. That order must be
     * kept, or the camera would receive the file of the previous step.
     */
    static File mediaFile;

    static String videopath = "null";

    /**
     * The step suffixes are "_full_field_video_" or "_full_field_image_", "_harvesting_",
     * "_threshing_process_" and "_weighing_process_".
     *
     * These are static so the names and URIs set before launching the camera are still there when
     * the result arrives, as long as the process stays alive.
     */
    static String imageName = "", videoName = "";

    /**
     * Static string form of mediaFile, stored by getOutputMediaFile together with it.
     * onActivityResult saves it as the media path of the video row, so it holds the file name of
     * the step prepared last, for example "5_threshing_process_.mp4" in the Videos folder of
     * experiment 5.
     */
    static String rootpath;

    int newId;

    /**
     * The village, crop and experiment spinners form a chain. Each selection builds a new adapter
     * for the spinner below it, and choosing the placeholder resets that spinner to a one-item
     * list. The survey number spinner is hidden and only feeds SelectedSurveyNumber.
     */
    Spinner spnExpId, spnCropName, spnSurveyNumber, spnVillageName;

    /**
     * Most recent Location object seen, written by onLocationChanged, getAccuracy and GetLocation.
     * Only getAccuracy reads it back, and only for its accuracy value. The coordinates used for
     * capture are copied into latitude and longitude instead.
     */
    private Location location;

    private final long LOC_SECONDS = 100;

    /**
     * Stored Form-1 coordinates for the chosen experiment and survey number, read through
     * BaseService before each capture. The text "0.00,0.00" means no point was stored. Any other
     * value is split at the comma into latitude and longitude for the 500 m distance check.
     */
    String mGps;

    /**
     * Live fix as "latitude,longitude". The capture cases write it just before the camera opens,
     * and onActivityResult copies it into the photo row when the result arrives. Choosing an
     * experiment with a stored weighing photo also sets it from the stored record.
     */
    String stringLocation;

    /**
     * One camera button and one video button per step, in capture order: full field, harvesting,
     * threshing, weighing. All of them route through onClick by view id. The experiment listener
     * disables each button whose media id already has a stored row and enables it again otherwise.
     */
    ImageButton btnCameraOne, btnVideoOne, btnCameraTwo, btnVideoTwo,
            btnCameraThree, btnVideoThree, btnCameraFour, btnVideoFour;

    /**
     * acc holds the rounded accuracy of the fix read in getAccuracy and is set back to 0 before
     * each tick returns. accuracy keeps the value shown and gates the capture cases, which need it
     * below 100 m. Both start at 100, so capture stays blocked until a tick reads a better fix.
     * mcount holds the survey count checked by the survey-change box, and cropCode is the code
     * looked up for the chosen crop name.
     */
    int mcount, cropCode, acc = 100, accuracy = 100;

    /**
     * btnNext is routed through onClick, where it either saves the objection choice or goes back
     * to the home page.
     */
    Button OkMediaActivity,btnNext;

    Button buttonAddObjection;

    /**
     * tableLayoutAgentObjections is the container that createTableObjection shows or hides.
     * tableLayoutAgentRow receives the header row and one row per chosen objection id, and it is
     * emptied before each redraw.
     */
    TableLayout tableLayoutAgentRow, tableLayoutAgentObjections;

    /**
     * Each tv*image and tv*video label reports one step. It reads "Capture Photo." or "Record
     * Video." in black while the step is pending, and turns green once the media is stored or just
     * captured. tvCoordinates shows the provider, coordinates and accuracy written by getAccuracy.
     */
    TextView tvCoordinates, tvSurveyNumber, tvYearSeson, textViewDataCollected,
            tvfullimage, tvfullvideo, tvexplimage, tvexplvideo, tvthreshimage,
            tvthreshvideo, tvweighimage, tvweighvideo;


    /**
     * Formatted once, as dd/MM/yyyy, when the activity object is built. It keys the multi-pick row
     * count, the saved-row checks and the created date of each row saved from onActivityResult.
     * All rows saved during one visit to the screen therefore share this date, even if the clock
     * passes midnight.
     */
    String TodaysDate = new SimpleDateFormat("dd/MM/yyyy").format(new Date(
            System.currentTimeMillis()));

    /**
     * TextViewCount grows by one on each blink tick. Even values paint the title black and odd
     * values paint it in the blink colour.
     */
    int TextViewCount, pickingId;

    /**
     * Created during field initialisation with this activity as its context, so it exists before
     * onCreate runs. Every database read and write on this screen goes through this one instance.
     */
    BaseService baseService = new BaseService(this);

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, which
     * for a framework-created activity is the main thread.
     *
     * Its pending work is cleared when Next is pressed and when the screen is destroyed.
     */
    Handler handler = new Handler();

    /**
     * Boxed values that start at 0.0 rather than null, so an unset position reads as 0, 0.
     *
     * A value of 0.0 in either coordinate is treated as no fix.
     */
    Double latitude = 0.0, longitude = 0.0;

    /**
     * Set in onCreate, and set again by GetLocation from the same system service. getAccuracy, the
     * capture cases and GetLocation register this activity as a listener on it, and onDestroy
     * removes all of those registrations at once.
     */
    LocationManager locationManager;

    /**
     * Field for typing an objection id. Its watcher turns every edit into objectionTypeId and the
     * label beside it. The add button empties the field after a successful add.
     */
    EditText editTextObjection;

    /**
     * MediaType is "Image" or "Video". A capture case sets it before opening the camera, and
     * onActivityResult branches on it before it checks the request code. ObjectionId keeps the
     * comma-joined ids read from a stored record. reasonForRejectedSurveyNumber stays empty until
     * a reason radio is chosen, and the survey-change OK button does nothing but warn while it is
     * empty.
     */
    String MediaType = "", ObjectionId, reasonForRejectedSurveyNumber = "";

    /**
     * Multi-pick flag returned for the crop, year, season and user. "N" fixes the picking id at 1.
     * "Y" uses one more than the count returned for the experiment and today's date, so a count of
     * 2 gives picking id 3. Any other value, or null, keeps the picking id from before.
     */
    String isMultiPick = "";

    /**
     * The three objection type choices. Their label text, compared without regard to case, decides
     * objection type id 1, 2 or 3 in the group listener. The strings in the code must therefore
     * match the layout labels.
     */
    RadioButton radioBtnNoObjection, radioBtnPWNotAllowed,
            radioBtnObjectionRaisedinPW, radioButtonObjection;

    TextView textViewObjection;

    /**
     * radioGropObjection holds the three objection types. radioGroupReasonChangeSurveyNumber holds
     * the reasons offered when the agent changes the survey number. onCreate clears both, so no
     * choice starts selected.
     */
    RadioGroup radioGropObjection, radioGroupReasonChangeSurveyNumber;

    RadioButton radioButtonReasonChangeSurveyNumber;

    TextView textViewSelectedObjection;

    /**
     * linearLayoutCheckbox is shown once the agent confirms a survey change, and hidden again when
     * the change is done or backed out. layoutSpnObjectionReason is shown only while the third
     * objection type is chosen.
     */
    LinearLayout linearLayoutCheckbox, layoutSurveyNumber,
            layoutSpnObjectionReason;

    /**
     * Confirms a survey change. Its listener needs a chosen reason, updates the status of the
     * current survey number with that reason, and then moves to a survey number returned for its
     * priority.
     */
    Button btnOKChangeSurveyNumber;

    /**
     * These adapters are rebuilt, not updated, whenever the spinner above them changes. The reset
     * branches read adapterCropName and adapterExpId to find the "--Select--" position on the old
     * adapter before they replace it.
     */
    ArrayAdapter<String> adapterObjectionReasons, adapterCropName,
            adapterExpId, adapterSurveyNo;

    /**
     * SelectedSurveyNumber keys the Form-1 coordinate lookup.
     */
    String SelectedSurveyNumber;

     String SelectedVillage;

    /**
     * selectedExperimentNumber is passed to both the land code lookup and the Form-1 coordinate
     * lookup. farmatedVillageCode holds the village code, unpadded; VillageCode holds the padded
     * string.
     */
    int selectedCropCode, farmatedVillageCode, selectedVillageCode,
            selectedExperimentNumber;

    /**
     * String form of the chosen experiment id. The survey-number, objection and data-collected
     * queries take this string, while the media queries take the int selectedExperimentNumber.
     */
    String selectedExNumner;

    /**
     * hmVillageName maps a village name to "district/taluk/hobli/village". hmCropName maps a crop
     * name to that path plus "/crop code". hmExperimentid maps an experiment id to the crop path
     * plus "/id". The names are the keys, so two entries with the same name keep only the later
     * path.
     */
    HashMap<String, String> hmExperimentid,hmCropName,hmVillageName;

     /**
      * Id parsed from the objection field and found by the lookup, or null when the field names no
      * known objection. The add button needs it to be non-null and sets it to null after adding.
      * Deleting a table row also sets it to null.
      */
     Integer objectionTypeId;

     /**
      * Ticking it runs the survey-change flow, and unticking it hides the reason controls. The
      * experiment listener hides the box when more than one data-collected entry is counted, and a
      * recorded full field video hides it too.
      */
     CheckBox surveyNochangeCheckBox;

    /**
     * Set true from stored media. The fourth image flag gates the objection choice.
     *
     * Capture progress flags; each later step checks the photo and video pair of the step before
     * it.
     *
     * Each flag is set when its slot's capture is accepted and cleared when an experiment is chosen.
     */
    boolean IsSurveyNoSelected = false,
            IsImageOneTaken = false, IsImageTwoTaken = false, IsImageThreeTaken = false, IsImageFourTaken = false;
    /**
     * The video flags follow the same rules as the photo flags above. The weighing photo also
     * needs IsVideoFourTaken, so at the last step the video must come first.
     */
    boolean IsVideoOneTaken = false, IsVideoTwoTaken = false, IsVideoThreeTaken = false, IsVideoFourTaken = false;
    /**
     * Password from the launch intent, passed back in every intent to the home page.
     */
    String pass;

    /**
     * The hobli code, unpadded; hobliCode holds the padded string.
     */
    int formatedHobliCode;

    /**
     * landcode is reused when no survey number is selected.
     */
    static int landcode;

    /**
     * Request code for photo capture. onActivityResult acts on it only while MediaType is "Image".
     */
    public static final int PICTURE_RESULT = 1;

    /**
     * The only type getOutputMediaFile accepts. For any other value it returns null.
     */
    public static final int MEDIA_TYPE_VIDEO = 2;

    /**
     * Static target path of each step's photo. It is set when that step's camera is opened, and it
     * is saved as the media path of the step's row when the result comes back.
     */
    static String ImagepathOne = "", ImagepathTwo = "", ImagepathThree = "",
            ImagePathFour = "";

    boolean ibObjectionSelected = false;

    /**
     * Starts true and is not changed in this class, so ticking the box always goes on to the
     * survey count check.
     */
    boolean showAlertForSurveyNoChanged = true;
    /**
     * User id from the launch intent. It is shown in the title and passed to the
     * downloaded-experiment, multi-pick and data-collected lookups.
     */
    String name;
    /**
     * A HashSet, so a repeated id is kept once and the order of entry is lost.
     *
     * Ids of the chosen objection reasons; the set may be null.
     */
    Set<Integer> selectedObjectionSet;

    /**
     * Request code for video capture. onActivityResult matches it only while MediaType is "Video".
     */
    private static final int VIDEO_CAPTURE = 101;

    /**
     * hobliCode and VillageCode hold the padded strings built in onClick.
     */
    static String hobliCode, VillageCode;

    Uri fileUri; // file url to store image
     /**
      * Both objects are created once, when the class loads, and are shared by every instance of
      * this activity.
      *
      * Static, so these records outlive this activity and are shared by every instance.
      *
      * Static and shared. onClick reads the hobli, village and experiment id from it, so it must
      * hold the current experiment before any button is pressed.
      */
     static FormTwoDownloadExperimentDetails formTwoDownloadList = new FormTwoDownloadExperimentDetails();
    /**
     * Static; it supplies the picking id for the folder path and receives the joined objection
     * ids. The experiment listener replaces agents_media with a stored record.
     *
     * Static as well, so the experiment details and the picking id used in the media paths carry
     * over between instances.
     *
     * One record object is shared by every capture. Each branch overwrites only some fields, and
     * the rest carry over from the previous capture. For example, the Is_* flags are set only in
     * the photo branch, so a video row keeps whatever the last photo left there.
     */
     static Form_Two_Capture_Media_Agents agents_media=new Form_Two_Capture_Media_Agents();


    /**
     * Static, and overwritten by every onCreate from the launching intent.
     *
     * These codes are static, so they are shared by every instance of this activity and keep their
     * values after it closes.
     *
     * These are static, so their values persist across instances.
     *
     * Year and season are part of every row lookup and save key.
     */
    static int YearCode, SeasonCode;

    /**
     * Backing lists for the spinners. The listeners assign new list objects before building new
     * adapters, so an adapter made earlier keeps pointing at the list that was current when it was
     * built.
     */
    List<String> lstCropName = new ArrayList<>();
    List<String> lstExperimentId = new ArrayList<>();
    List<String> lstSurveyNumber = new ArrayList<>();
    List<String> lstVillageName = new ArrayList<>();

    /**
     * Holds "--Select--" first, followed by any agent reasons returned from the database. A null
     * result leaves only the placeholder.
     */
    List<String> lstObjectionReasons = new ArrayList<String>();
    /**
     * selectedObjection is a comma-joined id list or "0".
     */
    String objectionAns = "", selectedObjection;

    /**
     * locationType names the provider that getAccuracy polls and that GetLocation checks when it
     * finishes. It starts as the network provider and becomes GPS only when onCreate or
     * GetLocation falls back to it. GetLocation sets it back to the network provider at the start
     * of each run.
     */
    String selectedObjreason, locationType;

    /**
     * Each photo case also writes its step's path here. onActivityResult takes the first non-empty
     * one as the file to resize, rotate and rewrite.
     */
    String farmerLandPath1 = "", farmerLandPath2 = "", farmerLandPath3 = "", farmerLandPath4 = "";

    /**
     * Static URI given to the video camera, built from mediaFile. On Android 11 (R) and later it
     * is a FileProvider content URI; before that it is a file URI. onActivityResult reads the
     * recorded bytes back through it and also tries to decode a bitmap from it.
     */
    public static Uri videoUri;

    /**
     * Static URI given to the photo camera. StoreByteImage and the EXIF read in onActivityResult
     * both read it back, so it must still point at the photo just taken when the result is
     * handled.
     */
    public static Uri imageUri;

    /**
     * Ciphertext written by Encript. Callers read it straight after the call, so another Encript
     * call in between would replace the bytes they are about to write.
     */
    byte[] results;

    public AgentFormTwoCaptureMediasActivity() {

    }

    /**
     * Reads the login and season extras, binds the views, and wires the objection, survey-change
     * and spinner listeners. It then starts location polling and the title blink, and fills the
     * village spinner from the downloaded experiments. The listeners run later, on user input, by
     * which time the fields they read have been set here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insurance_agent_media);
        // A VmPolicy built from an empty builder enables no checks and replaces any VM policy
        // already in force. As a result, the file URIs passed to the camera on the branches for
        // versions before Android 11 do not raise the file URI exposure error.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        Intent launchIntent = getIntent();
        pass = launchIntent.getStringExtra("Password");
        name = launchIntent.getStringExtra("User_Name");
        // Missing extras default to 0. Year and season are static, so they also feed
        // getOutputMediaFile and every row key for as long as the process lives.
        YearCode = launchIntent.getIntExtra("Year_Code", 0);
        SeasonCode = launchIntent.getIntExtra("Season_Code", 0);

        tvYearSeson = (TextView) findViewById(R.id.textViewYearSeason);
        String yearCd = "";
        String yesonCd = "";

        // Year codes 114 to 120 each map to their own label. Any other code, including the default
        // 0, shows the last label.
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

        // Seasons 1 and 2 have their own labels. Any other code, including 0, shows the summer
        // label.
        if (SeasonCode == 1) {
            yesonCd = getResources().getString(R.string.label_season_kariff);
        } else if (SeasonCode == 2) {
            yesonCd = getResources().getString(R.string.label_season_raby);
        } else {
            yesonCd = getResources().getString(R.string.label_season_summer);
        }

        // The title reads "year, season, User Id: name", and blink then toggles its colour.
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
        // Hidden from the start. The chosen experiment's first survey number is shown in
        // tvSurveyNumber instead, and the later queries read it from there.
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
        // Hidden until the agent confirms a survey-number change.
        linearLayoutCheckbox.setVisibility(View.GONE);

        radioGroupReasonChangeSurveyNumber = (RadioGroup) findViewById(R.id.radioGroupSurveyNoChangeReason);
        // Starts with no reason checked, so reasonForRejectedSurveyNumber stays empty until the
        // agent picks one.
        radioGroupReasonChangeSurveyNumber.clearCheck();
        btnOKChangeSurveyNumber = (Button) findViewById(R.id.buttonOKChangeSurveyNumber);
        
        textViewDataCollected=(TextView)findViewById(R.id.textViewDataCollected);
        // Shown only when the experiment listener restores a stored objection type.
        textViewDataCollected.setVisibility(View.GONE);

        layoutSurveyNumber = (LinearLayout) findViewById(R.id.linearLayoutSpinnerSurveyNumber);
        btnNext = (Button) findViewById(R.id.buttonNextFormTwoCaptureMedias);
        btnNext.setOnClickListener(this);
        tvCoordinates = (TextView) findViewById(R.id.textViewCoordinates);
        radioGropObjection = (RadioGroup) findViewById(R.id.radioGroupObj);
        radioBtnObjectionRaisedinPW = (RadioButton) findViewById(R.id.radioBtnObjectionRaisedInPWMobile);
        radioBtnNoObjection = (RadioButton) findViewById(R.id.radioBtnNoObjection);
        radioBtnPWNotAllowed = (RadioButton) findViewById(R.id.radioBtnPWNotAllowedToRaise);
        // Starts with no type checked. Next asks for one before saving objections.
        radioGropObjection.clearCheck();

        buttonAddObjection = (Button) findViewById(R.id.buttonAddObjections);

        layoutSpnObjectionReason = (LinearLayout) findViewById(R.id.linearLayoutSpinnerObjectionReason);
        layoutSpnObjectionReason.setVisibility(View.GONE);
        surveyNochangeCheckBox = (CheckBox) findViewById(R.id.surveyNoChangecheckBox);
        // One set per activity instance. The add button, the Delete links, the type listener and
        // the experiment listener all change this same object.
        selectedObjectionSet = new HashSet<Integer>();
        tableLayoutAgentObjections = (TableLayout) findViewById(R.id.tableLayoutAgentObjections);
        tableLayoutAgentRow = (TableLayout) findViewById(R.id.tableLayoutAgentRow);
        // Hidden and emptied until createTableObjection has ids to show.
        tableLayoutAgentObjections.setVisibility(View.GONE);
        tableLayoutAgentRow.removeAllViews();

        editTextObjection = (EditText) findViewById(R.id.editTextObjections);
        textViewSelectedObjection = (TextView) findViewById(R.id.textViewSelectedObjections);
        // Every keystroke parses the whole field and looks the id up. Non-numeric text throws and
        // clears the id. A blank field is skipped.
        editTextObjection.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    if (!editTextObjection.getText().toString().trim().equals("")) {
                        objectionTypeId = Integer.parseInt(editTextObjection.getText().toString());
                        // For example, typing 1 and then 2 looks up 1 and then 12. If 12 is
                        // unknown, the label set for 1 is cleared, objectionTypeId becomes null
                        // and a warning shows for that keystroke.
                        CCE_Master_Objection objection = baseService.getObjectionById(objectionTypeId);
                        if (objection != null) {
                            textViewSelectedObjection.setText(objection.getObjection_Kn());
                        } else {
                            textViewSelectedObjection.setText("");
                            // An unknown id is dropped at once, so the add button cannot add it,
                            // even though the typed text stays in the field.
                            objectionTypeId = null;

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
                    objectionTypeId = null;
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
                // Clearing the field after the add fires the watcher with blank text, which it
                // skips, so the id stays null. Adding an id that is already in the set leaves the
                // set unchanged but still redraws the table.
                if (objectionTypeId != null) {
                    selectedObjectionSet.add(objectionTypeId);
                    objectionTypeId = null;
                    createTableObjection(selectedObjectionSet);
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

        // Added first, so the placeholder stays at index 0 ahead of the stored reasons.
        lstObjectionReasons.add("--Select--");
        List<String> lstReasons = baseService.getAllAgentReasons();
        if (lstReasons != null) {
            lstObjectionReasons.addAll(lstReasons);
        }

        radioGropObjection.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // clearCheck also fires this listener with -1. That case is skipped, so clearing
                // the group shows no warning and changes no objection fields.
                int selectedId = radioGropObjection.getCheckedRadioButtonId();
                if (selectedId != -1) {
                    // A type may be chosen only after the weighing photo is stored or captured.
                    // Otherwise the warning shows and the radio stays checked, but none of the
                    // objection fields are set.
                    if (IsImageFourTaken) {
                        int checkedButtonId = radioGropObjection.getCheckedRadioButtonId();
                        radioButtonObjection = (RadioButton) findViewById(checkedButtonId);
                        try {
                            String selectedObj = radioButtonObjection.getText().toString();
                            // The first two types set objection id "0", empty the chosen set and
                            // hide the objection entry. The third keeps the set and shows the
                            // entry so ids can be added. A label that matches none of the three
                            // changes nothing.
                            if (selectedObj.equalsIgnoreCase("Already Objection Raised in Primary Worker Mobile")) {
                                layoutSpnObjectionReason.setVisibility(View.GONE);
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
                                // The third type leaves the objection id and the chosen set as
                                // they are. The ids are joined into agents_media only when Next is
                                // pressed.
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

        surveyNochangeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // All three spinners must be past "--Select--" before the change flow runs.
                // Otherwise a warning shows and the box stays as the agent left it.
                if (!spnVillageName.getSelectedItem().toString().equals("--Select--") && !spnCropName.getSelectedItem().toString().equals("--Select--") && !spnExpId.getSelectedItem().toString().equals("--Select--")) {
                    if (surveyNochangeCheckBox.isChecked()) {
                        if (showAlertForSurveyNoChanged) {
                            // mcount is the count returned for the experiment, year and season.
                            // Above 1 the confirm dialog opens. At 1 or less a warning shows whose
                            // Ok unticks the box, so a count of 2 asks for confirmation and a
                            // count of 1 keeps the current survey number.
                            mcount = baseService.getcountofNonRejectedSurveyNo(selectedExNumner, YearCode, SeasonCode);
                            if (mcount > 1) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(AgentFormTwoCaptureMediasActivity.this);
                                builder.setTitle("Warning :");
                                builder.setMessage("Do You want to change survey no? Confirm it ");
                                builder.setPositiveButton("Yes, I want to change", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // On Yes, a non-null survey list reveals the reason
                                        // controls. A null list looks up the rejected survey
                                        // numbers and then unticks the box instead.
                                        List<String> surveyNosRejected = baseService.getAllSurveyNumberListForFormTwoSelectedExpIdForAgent(selectedExNumner, YearCode, SeasonCode);
                                        if (surveyNosRejected != null) {
                                            linearLayoutCheckbox.setVisibility(View.VISIBLE);
                                        } else {
                                            List<String> unselectedSurveyNoList = baseService.getAllRejectedSurveyNumberIdentifyingCoordinates(selectedExNumner);
                                            if (unselectedSurveyNoList != null) {
                                                String joinedSurveyNos = "";
                                                for (String data : unselectedSurveyNoList) {
                                                    joinedSurveyNos = joinedSurveyNos + ":" + data;
                                                }
                                            }
                                            surveyNochangeCheckBox.setChecked(false);
                                        }
                                    }
                                });
                                builder.setNegativeButton("No, Back", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Unticking re-enters the box listener with the box
                                        // cleared. The calls after it clear the reason radios and
                                        // hide the controls directly.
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
                                        // Ok unticks the box, which re-enters this listener with
                                        // isChecked false and hides the reason controls.
                                        surveyNochangeCheckBox.setChecked(false);
                                    }
                                });
                                objError.show();
                            }
                        }
                    } else {
                        // Unticking clears the reason radios and hides the controls.
                        // reasonForRejectedSurveyNumber keeps its last value, because the clear
                        // does not pass through any branch that resets it.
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

        radioGroupReasonChangeSurveyNumber.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                try {
                    // clearCheck also calls this with no checked button. findViewById(-1) then
                    // gives null, getText throws and the catch logs it, so the stored reason is
                    // left as it was.
                    int checkedButtonId = radioGroupReasonChangeSurveyNumber.getCheckedRadioButtonId();
                    radioButtonReasonChangeSurveyNumber = (RadioButton) findViewById(checkedButtonId);
                    String selectedReason = radioButtonReasonChangeSurveyNumber.getText().toString();
                    // The stored reason is the label text itself. A label outside these three
                    // leaves the previous reason in place.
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
                // Needs a chosen reason. The priority of the current survey number is read before
                // its status is updated with the reason. Survey numbers are then requested for
                // that priority, and the first one returned becomes current.
                if (!(reasonForRejectedSurveyNumber.equals(""))) {
                    int priorityOfRejectedSurveyNo = baseService.getPriorityOfSurveyNumber(selectedExNumner, tvSurveyNumber.getText().toString(), YearCode, SeasonCode);
                    baseService.UpdateStatusForAgent(selectedExNumner, reasonForRejectedSurveyNumber, tvSurveyNumber.getText().toString(), YearCode, SeasonCode);
                    List<String> modifiedList = baseService.getAllSurveyNumberIdentifyingCoordinatesNew(selectedExNumner, priorityOfRejectedSurveyNo, YearCode, SeasonCode);
                    // A null list leaves the survey number, the reason controls and the stored
                    // reason as they were, and shows no message.
                    if (modifiedList != null) {
                        // Entries are separated by "|", with the survey number first. The limit of
                        // 3 keeps any further "|" in the last part, so "45/2|x|y|z" gives "45/2",
                        // "x" and "y|z", and only the first part is shown.
                        String firstSurveyEntry = modifiedList.get(0);
                        String firstSurveyFields[] = firstSurveyEntry.split("\\|", 3);
                        // Appended to the list object that is current at this point. Later lookups
                        // read tvSurveyNumber, not the hidden spinner.
                        lstSurveyNumber.addAll(modifiedList);
                        tvSurveyNumber.setText(firstSurveyFields[0]);

                        linearLayoutCheckbox.setVisibility(View.GONE);
                        radioGroupReasonChangeSurveyNumber.clearCheck();
                        reasonForRejectedSurveyNumber = "";
                        // Unticking runs the box listener's else branch, which repeats the
                        // clearing above. The reason string was already reset on the line before.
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
        // Network updates, with a 10 ms minimum interval and no distance filter, go to
        // onLocationChanged on the main looper, because onCreate runs on the main thread.
        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 10, 0, this);
        locationType = LocationManager.NETWORK_PROVIDER;
        // Starts the 100 ms accuracy loop before the provider choice below, so the first tick
        // shows the label even when no provider is enabled.
        scheduleSendLocation();
        // Prefers the network provider and falls back to GPS. With neither enabled, the agent is
        // pointed to the location settings. Either provider seeds location with its last known fix
        // and starts a GetLocation task.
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


        // Repeats the lookups above. The same views come back, so the adapters and listeners below
        // attach to the spinners already set up.
        spnVillageName = (Spinner) findViewById(R.id.spinnerVillageName);
        spnCropName = (Spinner) findViewById(R.id.spinnerCropName);
        spnExpId = (Spinner) findViewById(R.id.spinnerExperimentId);
        spnSurveyNumber = (Spinner) findViewById(R.id.spinnerSurveyNumber);

        // The crop, experiment and survey spinners start with only "--Select--" until the spinner
        // above them is chosen.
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
        // Each downloaded experiment adds its village name to the list. A name seen twice is
        // listed twice, while the map keeps only the code path of the later row. A null result
        // leaves hmVillageName null and only the placeholder listed.
        List<FormTwoDownloadExperimentDetails> lst = baseService.getFormTwoDownloadedDetails(name, YearCode, SeasonCode);
        if (lst != null) {
            hmVillageName = new HashMap<String, String>();
            for (FormTwoDownloadExperimentDetails iterator : lst) {
                String villageName = baseService.getVillageforAgent(iterator);
                // The codes are joined with "/", so district 1, taluk 2, hobli 3 and village 4
                // give "1/2/3/4". The crop query receives this path.
                hmVillageName.put(villageName, iterator.getDistrict_Code() + "/" + iterator.getTaluk_Code() + "/" + iterator.getHobli_Code() + "/" + iterator.getVillage_Code());
                lstVillageName.add(villageName);
            }
        }
        ArrayAdapter<String> adapterVillageName = new ArrayAdapter<String>
                (this, android.R.layout.simple_spinner_item, lstVillageName);
        adapterVillageName.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        spnVillageName.setAdapter(adapterVillageName);
        spnVillageName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Choosing a village rebuilds the crop list from the crop codes for its path.
                // Choosing the placeholder resets the crop spinner to a list holding only the
                // placeholder.
                String selectedVillagename = spnVillageName.getSelectedItem().toString();
                if (!selectedVillagename.equals("--Select--")) {
                    hmCropName = new HashMap<String, String>();
                    // Both the code and the path are looked up by village name. The code is parsed
                    // with Integer.parseInt, so a non-numeric value throws out of this listener.
                    String villageCodes = baseService.getVillageCodeOfVIllage(selectedVillagename, YearCode, SeasonCode);
                    String villagePath = hmVillageName.get(selectedVillagename);
                    List<String> cropCodes = baseService.getAllCropCodeForFormTwoVillage(villagePath, YearCode,SeasonCode);
                    selectedVillageCode = Integer.parseInt(villageCodes);
                    lstCropName = new ArrayList<String>();
                    lstCropName.add("--Select--");
                    String lastCropLabel = "";
                    for (String iterator : cropCodes) {
                        // Each entry is "crop/type". Types 1, 2 and 3 read Irrigated, UnIrrigated
                        // and Unspecified, and any other type gives an empty suffix. For example,
                        // "12/1" with crop name X is listed as "X-Irrigated".
                        String cropAndType[] = iterator.split("/", 2);
                        String cropTypeLabel = "";
                        if (cropAndType[1].equals("1")) {
                            cropTypeLabel = "Irrigated";
                        } else if (cropAndType[1].equals("2")) {
                            cropTypeLabel = "UnIrrigated";
                        } else if (cropAndType[1].equals("3")) {
                            cropTypeLabel = "Unspecified";
                        }
                        String forCropName = baseService.getCropNameForUser(cropAndType[0]);
                        String splitHashMapCrop = baseService.getCropNameForUser(cropAndType[0]);
                        // The map is keyed by crop name alone, so the irrigated and unirrigated
                        // entries of one crop share a key and the later put wins. Both entries
                        // carry the same village path and crop code.
                        hmCropName.put(splitHashMapCrop, villagePath + "/" + cropAndType[0]);

                        if (forCropName != null) {
                            // Only consecutive repeats are dropped, by comparing with the last
                            // label added. A null crop name is not listed, but it still enters the
                            // map.
                            if (!lastCropLabel.equals(forCropName + "-" + cropTypeLabel)) {
                                lstCropName.add((forCropName + "-" + cropTypeLabel));
                                lastCropLabel = forCropName + "-" + cropTypeLabel;
                            }
                        }
                    }
                    ArrayAdapter<String> adapterCropName = new ArrayAdapter<String>
                            (AgentFormTwoCaptureMediasActivity.this, android.R.layout.simple_spinner_item, lstCropName);
                    adapterCropName.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
                    spnCropName.setAdapter(adapterCropName);

                } else {
                    // Selects the placeholder on the old adapter, then replaces the list and the
                    // adapter with fresh ones holding only the placeholder.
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
                    // The label splits at its first hyphen, so "X-Irrigated" gives "X" and
                    // "Irrigated". The type word maps back to code 1, 2 or 3, and any other word
                    // is passed on unchanged.
                    String[] crops = selectedCropname.split("-", 2);
                    cropCode = baseService.getCropCode(crops[0]);
                    String cropTypeCode = crops[1];
                    if (crops[1].equals("Irrigated")) {
                        cropTypeCode = "1";
                    } else if (crops[1].equals("UnIrrigated")) {
                        cropTypeCode = "2";
                    } else if (crops[1].equals("Unspecified")) {
                        cropTypeCode = "3";
                    }
                    selectedCropCode = cropCode;
                    hmExperimentid = new HashMap<String, String>();
                    // The crop path is found by crop name, so it carries the village path and crop
                    // code recorded under that name.
                    String cropPath = hmCropName.get(crops[0]);
                    // Each returned experiment id is listed and mapped to the crop path plus
                    // "/id". The query takes the path, the type code, the year and the season.
                    List<String> exp = baseService.getAllExperimenteForFormTwoSelectedCrop(cropPath, cropTypeCode, YearCode,SeasonCode);
                    lstExperimentId = new ArrayList<String>();
                    lstExperimentId.add("--Select--");
                    for (String iterator : exp) {
                        lstExperimentId.add(iterator);
                        hmExperimentid.put(iterator, cropPath + "/" + iterator);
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

        spnExpId.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Changing the experiment, even to the placeholder, first unticks the survey box
                // and clears the objection type. The group listener ignores the cleared state.
                surveyNochangeCheckBox.setChecked(false);
                radioGropObjection.clearCheck();
                String selectedExpId = spnExpId.getSelectedItem().toString();

                if (!(selectedExpId.equals("--Select--"))) {
                    // Reset so the flags of the previous experiment cannot unlock later steps.
                    // They are set again below from stored rows.
                    IsSurveyNoSelected = true;
                    IsImageOneTaken = IsImageTwoTaken = IsImageThreeTaken = IsImageFourTaken = false;
                    IsVideoOneTaken = IsVideoTwoTaken = IsVideoThreeTaken = IsVideoFourTaken = false;
                    lstSurveyNumber = new ArrayList<String>();
                    lstSurveyNumber.add("--Select--");
                    // The experiment label is parsed directly, so it must be an integer string.
                    selectedExperimentNumber = Integer.parseInt(selectedExpId);
                    selectedExNumner = selectedExpId;

                    // This count uses tvSurveyNumber as it stands before the new experiment's
                    // survey number is written below. More than one entry hides the survey change
                    // box.
                    int dataCollectedSurveyNumber = baseService.getDatacollectedSurveyNo(name, selectedExNumner, tvSurveyNumber.getText().toString(), YearCode, SeasonCode);
                    if (dataCollectedSurveyNumber > 1) {
                        surveyNochangeCheckBox.setVisibility(View.GONE);
                    } else {
                        surveyNochangeCheckBox.setVisibility(View.VISIBLE);
                    }

                    // The first survey number returned becomes current, in both the text view and
                    // SelectedSurveyNumber. A null list keeps the previous values.
                    List<String> listS = baseService.getAllSurveyNumberListForFormTwoSelectedExpIdForAgent(selectedExpId, YearCode, SeasonCode);
                    if (listS != null) {
                        tvSurveyNumber.setText(listS.get(0));
                        SelectedSurveyNumber = listS.get(0);
                    }
                    adapterSurveyNo = new ArrayAdapter<String>
                            (AgentFormTwoCaptureMediasActivity.this, android.R.layout.simple_spinner_item, lstSurveyNumber);
                    adapterSurveyNo.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
                    spnSurveyNumber.setAdapter(adapterSurveyNo);
                    // Sets the picking id before the saved-data check below, which takes it from
                    // agents_media.
                    isMultiPick = baseService.getIsCropMultiPick(selectedCropCode, YearCode, SeasonCode, name);
                    if (isMultiPick != null) {
                        if (isMultiPick.equalsIgnoreCase("N")) {
                            // Single-pick crops use picking id 1. The harvesting date is set to
                            // today in both cases.
                            agents_media.setPickingId(1);
                            agents_media.setHarvestingDate(TodaysDate);
                        } else if (isMultiPick.equalsIgnoreCase("Y")) {
                            // The row count is taken for the experiment and today's date. The
                            // picking id is that count plus one, so a first multi-pick visit today
                            // gets 1.
                            int rowCount = baseService.getRowCountMultiCropForAgent(selectedExperimentNumber, TodaysDate, YearCode, SeasonCode);
                            agents_media.setPickingId(rowCount + 1);
                            agents_media.setHarvestingDate(TodaysDate);
                        }
                    }

                    // Reloaded after the picking id is set, so the folder paths built on the next
                    // click match this experiment and survey number.
                    formTwoDownloadList = baseService.getAllDataforMediaCaptureForAgent(selectedExperimentNumber, tvSurveyNumber.getText().toString());

                    // A positive count means rows already exist for this picking id, date,
                    // experiment and survey number. Each media id is then checked, and its label,
                    // flag and button are restored. Otherwise every label and button returns to
                    // the capture state.
                    long counter = baseService.IsDataPresentinMediaCaptureForAgent(agents_media.getPickingId(), TodaysDate,
                            selectedExperimentNumber, tvSurveyNumber.getText().toString(), isMultiPick);
                    if (counter > 0) {
                        try {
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

                                // The stored objection record replaces the shared agents_media.
                                // Its saved type checks the matching radio, which fires the type
                                // listener. IsImageFourTaken is already set above, so that
                                // listener accepts the choice and writes the type fields again.
                                agents_media = baseService.getObjectionDetailsForAgent(selectedExperimentNumber, YearCode, SeasonCode);
                                stringLocation=agents_media.getCoordinates();
                                if (agents_media.getObjectionType().equalsIgnoreCase("Already Objection Raised in Primary Worker Mobile")) {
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
                                    // Stored ids are comma-joined, so "3,7" refills the set with 3
                                    // and 7 and redraws the table. A non-numeric part throws; the
                                    // catch below logs it, and the weighing video check still
                                    // runs.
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
                        // No rows exist for this picking id and date, so all eight labels, colours
                        // and buttons return to the capture state and the data-collected note is
                        // hidden.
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
                    // The placeholder clears the survey text and blocks capture, but it leaves the
                    // labels, buttons and flags shown for the previous experiment.
                    tvSurveyNumber.setText("");
                    IsSurveyNoSelected = false;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
        spnSurveyNumber.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                String selectedSurveyNumbeer = spnSurveyNumber.getSelectedItem().toString();

                // Any real entry becomes SelectedSurveyNumber. Choosing the placeholder keeps the
                // earlier value.
                if (!selectedSurveyNumbeer.equals("--Select--")) {
                    SelectedSurveyNumber = selectedSurveyNumbeer;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
    }

    /**
     * Redraws the objection table from scratch: a black header row, then one white row per id with
     * a blue Delete link. Rows follow the set's iteration order. An empty or null set hides the
     * container and removes all rows. Each id is looked up again so its row shows the English
     * objection text.
     */
    protected void createTableObjection(Set<Integer> selectedObjectionSet){
        if(selectedObjectionSet!=null) {
            int count = 1;
            if (selectedObjectionSet.size() > 0) {
                tableLayoutAgentObjections.setVisibility(View.VISIBLE);
                tableLayoutAgentRow.removeAllViews();
                // count starts at 1, so the header is added once per redraw.
                if (count == 1) {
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
                    // Ids enter the set after the watcher has found them, or from a stored record.
                    // Each one is looked up again here for its text.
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
                            // The id is read back from the row's first cell and removed from the
                            // set, and the table is redrawn. Any pending typed id is dropped too.
                            int id = Integer.parseInt(textView1.getText().toString());
                            // remove takes an Object, so the int is boxed to an Integer and
                            // matches the stored element.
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
     * run schedules the next one until the activity is destroyed. The Handler binds to the calling
     * thread's looper, so this must start on the UI thread for the view update to be legal.
     */
    private void blink() {
        final Handler blinkHandler = new Handler();
        // Each tick starts a new thread that only sleeps, so the UI thread is not blocked. The
        // colour change is posted back through blinkHandler to the thread that called blink.
        new Thread(new Runnable() {
            public void run() {

                try {
                    Thread.sleep(500);
                } catch (Exception e) {

                }

                blinkHandler.post(new Runnable() {
                    public void run() {
                        TextView TextViewYearSeason = (TextView) findViewById(R.id.textViewYearSeason);
                        if (TextViewCount % 2 == 0) {
                            TextViewYearSeason.setTextColor(Color
                                    .parseColor("#000000"));
                        } else {
                            // The colour comes from a string resource and must be in a form
                            // Color.parseColor accepts, such as "#RRGGBB", or the call throws.
                            TextViewYearSeason.setTextColor(Color.parseColor(getResources().getString(R.string.blink_color)));

                        }
                        TextViewCount++;

                        // isDestroyed ends the chain, so no new thread starts after onDestroy. A
                        // tick posted just before still runs once.
                        if (!isDestroyed()) {
                            blink();
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Scans this experiment's Images and Videos folders for the eight expected file names. For
     * each file found whose media id has no row yet, it writes a row with the saved coordinates,
     * marks the data collected and not uploaded, and shows a toast naming the step. The harvesting
     * video is written whether or not a row exists. Any exception ends the scan without a message.
     */
    private void RecoverImages(String surveyNo) {
        try {

            formatedHobliCode = formTwoDownloadList.getHobli_Code();
            // Codes up to 9 are zero-padded to two digits, so 4 gives "04" while 12 stays "12".
            // The padded hobli and village strings and the land code are joined into one folder
            // name, so 4, 7 and 15 give "040715".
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

            // The guard reads SelectedSurveyNumber, but the lookup uses the survey number in the
            // text view. The experiment listener sets both together.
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
            String selectedExperimentID = String.valueOf(formTwoDownloadList.getExperimentId());
            // Joining gives
            // CCE_Medias/year/season/Insurance_Agent/experiment/Stage_Two/picking/folder/Images.
            // For example, year 120, season 1, experiment 5, picking 1 and folder "040715" give
            // CCE_Medias/120/1/Insurance_Agent/5/Stage_Two/1/040715/Images under external storage.
            File imagesfolderpath = new File(folder, "/" + YearCode + "/"
                    + SeasonCode + "/Insurance_Agent/" + selectedExperimentID+"/Stage_Two/"+agents_media.getPickingId()+"/" + hobliCode
                    + VillageCode + String.valueOf(landcode) + "/Images");

            if (!imagesfolderpath.exists()) {
                imagesfolderpath.mkdirs();
            }

            String imagepath;

            // The coordinates come from the saved record for the experiment and survey number, not
            // from the live fix, and every file found in this scan gets the same value.
            String coordinates = baseService.getSavedCoordinatesForAgent(formTwoDownloadList.getExperimentId(), tvSurveyNumber.getText().toString(), YearCode, SeasonCode);
            // mark the data as collected and not yet uploaded
            formTwoDownloadList.setIsDataCollected("Y");
            formTwoDownloadList.setIsUploaded("N");

            File image = new File(imagesfolderpath, formTwoDownloadList
                    .getExperimentId() + "_cce_full_field_.jpg");

            if (image.exists()) {
                imagepath = image.toString();
                // A positive count means a row already exists for the media id, and the file is
                // then left alone. The photo steps pass media type "1".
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

            String selectedExperimentID1 = String.valueOf(formTwoDownloadList.getExperimentId());
            // Built from the first folder object. The second CCE_Medias File above names the same
            // directory.
            File folderPathForVideo = new File(folder, "/" + YearCode + "/"
                    + SeasonCode + "/Insurance_Agent/" + selectedExperimentID1+"/Stage_Two/"+agents_media.getPickingId()+"/" + hobliCode
                    + VillageCode + String.valueOf(landcode) + "/Videos");

            if (!folderPathForVideo.exists()) {
                folderPathForVideo.mkdirs();
            }

            File video = new File(folderPathForVideo.getPath(),
                    formTwoDownloadList.getExperimentId()
                            + "_full_field_video_.mp4");

            if (video.exists()) {
                imagepath = video.toString();

                m = baseService.getMediaDetailsForAgent(selectedExperimentNumber, "FV", YearCode, SeasonCode);
                if (m > 0) {

                } else {

                    formTwoDownloadList.setIsDataCollected("Y");
                    formTwoDownloadList.setIsUploaded("N");
                    Toast.makeText(getApplicationContext(), "Video One updated", Toast.LENGTH_LONG).show();

                    // Videos pass media type "2", matching the multimedia type 2 set on captured
                    // video rows.
                    baseService.updateImagesDataForAgent(formTwoDownloadList, tvSurveyNumber.getText().toString(), "FV", "2", coordinates, imagepath, YearCode, SeasonCode);
                }

            }

            File video1 = new File(folderPathForVideo.getPath(),
                    formTwoDownloadList.getExperimentId() + "_harvesting_"
                            + ".mp4");
            if (video1.exists()) {
                imagepath = video1.toString();
                m = baseService.getMediaDetailsForAgent(selectedExperimentNumber, "HV", YearCode, SeasonCode);
                if (m > 0) {
                    // Unlike the other steps, the harvesting video row is written when a row
                    // already exists as well, without setting the collected flags or showing a
                    // toast.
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
     * Asks for confirmation. On Yes, when a row for today exists, it saves the objection fields of
     * agents_media and the form status, then opens the home page. When no row exists, it says data
     * from another day cannot be changed and opens the home page after Ok. No only closes the
     * dialog.
     */
    private void saveObjections() {


        AlertDialog.Builder builder1 = new AlertDialog.Builder(AgentFormTwoCaptureMediasActivity.this);
        builder1.setTitle("Warning :");
        builder1.setMessage("Are you sure you want to save the data?");
        builder1.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    // The check is keyed on today's date, so data saved on another day falls to
                    // the refusal branch.
                    long count = baseService.IsDataSavedForAgentObjection(selectedExperimentNumber, tvSurveyNumber.getText().toString(),TodaysDate,YearCode,SeasonCode);
                        if (count >0) {

                            // agents_media must already hold the objection type from the radio
                            // listener and the joined ids from onClick. This call saves them.
                            baseService.updateFormTwoCaptureMediaForAgentObjection(agents_media, TodaysDate, selectedExperimentNumber, YearCode, SeasonCode);
                            baseService.updateFormTwostatusForAgent(name, selectedExperimentNumber, tvSurveyNumber.getText().toString(), YearCode, SeasonCode);

                            Intent intent = new Intent(getApplicationContext(), AgentFormTwoHomePageActivity.class);
                            intent.putExtra("User_Name", name);
                            intent.putExtra("Password", pass);
                            intent.putExtra("Year_Code", YearCode);
                            intent.putExtra("Season_Code", SeasonCode);
                            startActivity(intent);

                        } else {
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

    /**
     * Every click first rebuilds the Images folder from formTwoDownloadList and the land code,
     * then dispatches on the view id. Each capture case checks the experiment choice, the step
     * before it, GPS, and the distance to a stored Form-1 point. It opens the camera only while
     * accuracy is under 100 m, except on the NO answer to the retry prompt. Failed checks show a
     * warning or restart GetLocation.
     */
    @Override
    public void onClick(View v) {
        // The padded codes are static and getOutputMediaFile reads them, so they must be set here
        // before any video case asks it for a file.
        int hob = formTwoDownloadList.getHobli_Code();
        formatedHobliCode = hob;
        if (hob <= 9) {
            hobliCode = String.format("%02d", hob);
        } else hobliCode = String.valueOf(hob);
        int village = formTwoDownloadList.getVillage_Code();
        farmatedVillageCode = village;
        if (village <= 9) {
            VillageCode = String.format("%02d", village);
        } else VillageCode = String.valueOf(village);


        // landcode is static, so getOutputMediaFile reads the value set here as well.
        if (SelectedSurveyNumber != null && !SelectedSurveyNumber.equals(""))
            landcode = baseService.getLandCode(tvSurveyNumber.getText().toString(), selectedExperimentNumber, YearCode, SeasonCode);
        String ExtStrPath = Environment.getExternalStorageDirectory().toString();
        File AppMediaFolders = new File(ExtStrPath + "/CCE_Medias");
        if (!AppMediaFolders.exists()) {
            AppMediaFolders.mkdirs();
        }
        // Uses the same layout as the video folder in getOutputMediaFile, but ends in Images. Both
        // resolve under the CCE_Medias folder at the root of external storage.
        File AppMediaFolderImages = new File(AppMediaFolders, "/" + YearCode + "/" + SeasonCode + "/Insurance_Agent/" +
                formTwoDownloadList.getExperimentId() + "/Stage_Two/" + agents_media.getPickingId() + "/" + hobliCode + VillageCode + landcode + "/Images");
        if (!AppMediaFolderImages.exists()) {
            AppMediaFolderImages.mkdirs();
        }

        // Kept in a field so onActivityResult can put the encrypted photo copy in this folder.
        AppMediaFolderImagesEnc = AppMediaFolderImages;

        switch (v.getId()) {
            case R.id.buttonNextFormTwoCaptureMedias:
                // The accuracy loop is not restarted here. If the agent stays on the screen after
                // Next, accuracy and the coordinates label keep their last values.
                handler.removeCallbacksAndMessages(null);
                // Without the weighing photo, Next goes straight to the home page and saves no
                // objections.
                if (IsImageFourTaken) {
                    // A type must be checked; otherwise a warning asks for one.
                    if (radioGropObjection.getCheckedRadioButtonId() != -1) {
                        radioButtonObjection = (RadioButton) findViewById(radioGropObjection.getCheckedRadioButtonId());
                        String griveancestatus = radioButtonObjection.getText().toString();
                        selectedObjection = "";
                        if (selectedObjectionSet != null) {
                            if (selectedObjectionSet.size() > 0) {
                                // Ids are joined with commas and the trailing comma is cut, so a
                                // set holding 4 and 9 gives "4,9" in the set's iteration order. An
                                // empty or null set gives "0".
                                for (Integer integer : selectedObjectionSet) {
                                    selectedObjection = selectedObjection + integer + ",";
                                }
                                selectedObjection = selectedObjection.substring(0, selectedObjection.length() - 1);
                            } else {
                                selectedObjection = "0";
                            }
                        } else {
                            selectedObjection = "0";
                        }
                        // The joined ids are stored on agents_media before the type test, so
                        // saveObjections sees them whichever type is chosen.
                        agents_media.setObjectionId(selectedObjection);
                        // The type is matched by radio label, ignoring case, in the same way as in
                        // the group listener.
                        if (griveancestatus.equalsIgnoreCase("Already Objection Raised in Primary Worker Mobile")) {
                            saveObjections();
                        } else if (griveancestatus.equalsIgnoreCase("No Objection")) {
                            saveObjections();
                        } else if (!selectedObjection.equalsIgnoreCase("")) {
                            saveObjections();
                        } else {
                            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(AgentFormTwoCaptureMediasActivity.this);
                            alertBuilder.setTitle("Warning :");
                            alertBuilder.setMessage("Please select one of the objection reason");
                            alertBuilder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });
                            alertBuilder.show();
                        }
                    } else {
                        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(AgentFormTwoCaptureMediasActivity.this);
                        alertBuilder.setTitle("Warning :");
                        alertBuilder.setMessage("Please select one of the objection Type");
                        alertBuilder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                        alertBuilder.show();
                    }

                } else {
                    Intent homePageIntent = new Intent(getApplicationContext(), AgentFormTwoHomePageActivity.class);
                    homePageIntent.putExtra("User_Name", name);
                    homePageIntent.putExtra("Password", pass);
                    homePageIntent.putExtra("Year_Code", YearCode);
                    homePageIntent.putExtra("Season_Code", SeasonCode);
                    startActivity(homePageIntent);
                }
                break;
            case R.id.buttonVideoOne:
                if (IsSurveyNoSelected) {
                    // GPS must be enabled even when the fix in use came from the network provider.
                    if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                        buildAlertMessageNoGps();
                    } else {
                        // The stored Form-1 point decides the path. "0.00,0.00" means none was
                        // recorded, and only the live fix is checked. Any other value requires the
                        // live fix to lie within 500 m of it.
                        mGps = baseService.getFormTowGPS(selectedExperimentNumber, SelectedSurveyNumber);
                        if (mGps.trim().equalsIgnoreCase("0.00,0.00") || mGps == null) {
                            // latitude and longitude are Doubles compared with an int, so they are
                            // unboxed and compared by value.
                            if (latitude != 0 && longitude != 0) {
                                stringLocation = latitude + "," + longitude;
                                // At 100 m or worse nothing happens here: no warning and no new
                                // location request.
                                if (accuracy < 100) {
                                    MediaType = "Video";
                                    videoName = "_full_field_video_";
                                    // getOutputMediaFileUri sets mediaFile, rootpath and
                                    // AppMediaFolderVideosEnc from videoName, so videoName must be
                                    // assigned before the call, as it is here.
                                    fileUri = getOutputMediaFileUri(MEDIA_TYPE_VIDEO); // create a file to save the video
                                    // On Android 11 (R) and later the camera gets a content URI
                                    // from the FileProvider authority named in resources. Earlier
                                    // versions get a plain file URI.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                                        videoUri = FileProvider.getUriForFile(AgentFormTwoCaptureMediasActivity.this, getString(R.string.file_provider_authority), mediaFile);
                                    } else {
                                        videoUri = Uri.fromFile(mediaFile);
                                    }
                                    Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                                    intent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri);
                                    // The limit is in seconds: 20 for the full field and
                                    // harvesting videos, 10 for threshing and weighing. Quality 0
                                    // asks the camera app for low quality.
                                    intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 20);
                                    intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
                                    startActivityForResult(intent, VIDEO_CAPTURE);
                                }
                            } else {
                                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(AgentFormTwoCaptureMediasActivity.this);
                                // set title
                                alertDialogBuilder.setTitle("Warning :");
                                // set dialog message
                                alertDialogBuilder.setMessage("No GPS Co-ordinates Found, Would you like to retry Once again?");
                                alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener()
                                {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // OK starts a new location search instead of capturing.
                                        // The agent presses the button again once the search ends.
                                        new GetLocation().execute();
                                        dialog.cancel();

                                    }
                                });
                                alertDialogBuilder.setNegativeButton("NO", new DialogInterface.OnClickListener()
                                {
                                    public void onClick(DialogInterface dialog, int id)
                                    {
                                        // NO captures anyway with the coordinates held, which may
                                        // be 0.0,0.0, and skips the accuracy check.
                                        stringLocation = latitude + "," + longitude;
                                        MediaType = "Video";
                                        videoName = "_full_field_video_";
                                        fileUri = getOutputMediaFileUri(MEDIA_TYPE_VIDEO); // create a file to save the video
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                                            videoUri = FileProvider.getUriForFile(AgentFormTwoCaptureMediasActivity.this, getString(R.string.file_provider_authority), mediaFile);
                                        } else {
                                            videoUri = Uri.fromFile(mediaFile);
                                        }
                                        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                                        intent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri);
                                        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 20);
                                        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
                                        startActivityForResult(intent, VIDEO_CAPTURE);
                                        dialog.cancel();
                                    }
                                });
                                // show alert
                                alertDialogBuilder.show();

                            }
                        } else {
                            // The stored point is split at the comma, so "1.5,2.25" gives 1.5 and
                            // 2.25. A value with no comma throws here.
                            Double sLatitude = Double.valueOf(mGps.split(",")[0]);
                            Double sLongitude = Double.valueOf(mGps.split(",")[1]);
                            if (latitude != 0 && longitude != 0) {
                                stringLocation = latitude + "," + longitude;
                                // distance returns metres, so this is a 500 m radius around the
                                // Form-1 point.
                                if (distance(latitude, longitude, sLatitude, sLongitude) < 500) {
                                    if (accuracy < 100) {
                                        MediaType = "Video";
                                        videoName = "_full_field_video_";
                                        fileUri = getOutputMediaFileUri(MEDIA_TYPE_VIDEO); // create a file to save the video
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                                            videoUri = FileProvider.getUriForFile(AgentFormTwoCaptureMediasActivity.this, getString(R.string.file_provider_authority), mediaFile);
                                        } else {
                                            videoUri = Uri.fromFile(mediaFile);
                                        }
                                        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                                        intent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri);
                                        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 20);
                                        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
                                        startActivityForResult(intent, VIDEO_CAPTURE);
                                    } else {
                                        // A fix that is close enough but too coarse restarts
                                        // GetLocation, so the agent can retry with better
                                        // accuracy.
                                        new GetLocation().execute();
                                    }
                                } else {
                                    // The fix is too far from the Form-1 point. The warning's Ok
                                    // starts another location search.
                                    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(AgentFormTwoCaptureMediasActivity.this);
                                    alertBuilder.setTitle("Warning :");
                                    alertBuilder.setMessage("Form-1 and Form-2 co-ordinates are not matching, please capture photo and video where Form-1 is catpured");
                                    alertBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            new GetLocation().execute();
                                            dialog.cancel();
                                        }
                                    });
                                    alertBuilder.show();
                                }
                            } else {
                                // There is no live fix yet, so a toast shows and a new search
                                // starts, with no capture.
                                Toast.makeText(AgentFormTwoCaptureMediasActivity.this, "GPS Coordinates not found", Toast.LENGTH_SHORT).show();
                                new GetLocation().execute();
                            }
                        }
                    }
                } else {
                    AlertDialog alertDialog = new AlertDialog.Builder(AgentFormTwoCaptureMediasActivity.this).create();
                    alertDialog.setTitle("Warning :");
                    alertDialog.setMessage("Please select all the fields before taking videos and photo");
                    alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            return;
                        }
                    });
                    alertDialog.show();
                }
                break;
            case R.id.buttonCamera:
                // The full field steps need only the experiment choice. Later steps also need both
                // media of the step before.
                if (IsSurveyNoSelected) {
                    if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                        buildAlertMessageNoGps();
                    } else {
                        mGps = baseService.getFormTowGPS(selectedExperimentNumber, SelectedSurveyNumber);
                        if (mGps.trim().equalsIgnoreCase("0.00,0.00") || mGps == null) {
                            if (latitude != 0 && longitude != 0) {
                                stringLocation = latitude + "," + longitude;
                                if (accuracy < 100) {
                                    MediaType = "Image";
                                    imageName = "_full_field_image_";
                                    // The full field photo name is written out here instead of
                                    // being built from imageName. It matches the name
                                    // RecoverImages looks for, so experiment 5 gives
                                    // "5_cce_full_field_.jpg".
                                    File imageFile = new File(AppMediaFolderImages, formTwoDownloadList.getExperimentId() + "_cce_full_field_.jpg");
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                                        imageUri = FileProvider.getUriForFile(AgentFormTwoCaptureMediasActivity.this, getString(R.string.file_provider_authority), imageFile);
                                    } else {
                                        imageUri = Uri.fromFile(imageFile);
                                    }
                                    // The path is stored twice. farmerLandPath1 picks the file to
                                    // resize in onActivityResult, and ImagepathOne becomes the
                                    // row's media path.
                                    farmerLandPath1 = String.valueOf(imageFile);
                                    ImagepathOne = imageFile.toString();
                                    Intent intentDocCam = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                    intentDocCam.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                                    // The camera writes into imageUri through EXTRA_OUTPUT.
                                    // onActivityResult treats a result with no data URI as
                                    // success.
                                    startActivityForResult(intentDocCam, PICTURE_RESULT);
                                }
                            } else {
                                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(AgentFormTwoCaptureMediasActivity.this);
                                // set title
                                alertDialogBuilder.setTitle("Warning :");
                                // set dialog message
                                alertDialogBuilder.setMessage("No GPS Co-ordinates Found, Would you like to retry Once again?");
                                alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener()
                                {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        new GetLocation().execute();
                                        dialog.cancel();

                                    }
                                });
                                alertDialogBuilder.setNegativeButton("NO", new DialogInterface.OnClickListener()
                                {
                                    public void onClick(DialogInterface dialog, int id)
                                    {
                                        stringLocation = latitude + "," + longitude;
                                        MediaType = "Image";
                                        imageName = "_full_field_image_";
                                        File imageFile = new File(AppMediaFolderImages, formTwoDownloadList.getExperimentId() + "_cce_full_field_.jpg");
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                                            imageUri = FileProvider.getUriForFile(AgentFormTwoCaptureMediasActivity.this, getString(R.string.file_provider_authority), imageFile);
                                        } else {
                                            imageUri = Uri.fromFile(imageFile);
                                        }
                                        farmerLandPath1 = String.valueOf(imageFile);
                                        ImagepathOne = imageFile.toString();
                                        Intent intentDocCam = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                        intentDocCam.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                                        startActivityForResult(intentDocCam, PICTURE_RESULT);
                                        dialog.cancel();
                                    }
                                });
                                // show alert
                                alertDialogBuilder.show();

                            }
                        } else {
                            Double sLatitude = Double.valueOf(mGps.split(",")[0]);
                            Double sLongitude = Double.valueOf(mGps.split(",")[1]);
                            if (latitude != 0 && longitude != 0) {
                                stringLocation = latitude + "," + longitude;
                                if (distance(latitude, longitude, sLatitude, sLongitude) < 500) {
                                    if (accuracy < 100) {
                                        MediaType = "Image";
                                        imageName = "_full_field_image_";
                                        File imageFile = new File(AppMediaFolderImages, formTwoDownloadList.getExperimentId() + "_cce_full_field_.jpg");
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                                            imageUri = FileProvider.getUriForFile(AgentFormTwoCaptureMediasActivity.this, getString(R.string.file_provider_authority), imageFile);
                                        } else {
                                            imageUri = Uri.fromFile(imageFile);
                                        }
                                        farmerLandPath1 = String.valueOf(imageFile);
                                        ImagepathOne = imageFile.toString();
                                        Intent intentDocCam = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                        intentDocCam.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                                        startActivityForResult(intentDocCam, PICTURE_RESULT);
                                    } else {
                                        new GetLocation().execute();
                                    }
                                } else {
                                    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(AgentFormTwoCaptureMediasActivity.this);
                                    alertBuilder.setTitle("Warning :");
                                    alertBuilder.setMessage("Form-1 and Form-2 co-ordinates are not matching, please capture photo and video where Form-1 is catpured");
                                    alertBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            new GetLocation().execute();
                                            dialog.cancel();
                                        }
                                    });
                                    alertBuilder.show();
                                }
                            } else {
                                new GetLocation().execute();
                                Toast.makeText(AgentFormTwoCaptureMediasActivity.this, "GPS Coordinates not found", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                } else {
                    AlertDialog alertDialog = new AlertDialog.Builder(AgentFormTwoCaptureMediasActivity.this).create();
                    alertDialog.setTitle("Warning :");
                    alertDialog.setMessage("Please select all the fields before taking videos and photo");
                    alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            return;
                        }
                    });
                    alertDialog.show();
                }
                break;
            case R.id.buttonVideoTwo:
                if (IsSurveyNoSelected) {
                    // Harvesting opens only after both the full field photo and the full field
                    // video are taken. The flags come from stored rows or from captures made
                    // during this visit.
                    if (IsImageOneTaken && IsVideoOneTaken) {
                        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                            buildAlertMessageNoGps();
                        } else {
                            mGps = baseService.getFormTowGPS(selectedExperimentNumber, SelectedSurveyNumber);
                            if (mGps.trim().equalsIgnoreCase("0.00,0.00") || mGps == null) {
                                if (latitude != 0 && longitude != 0) {
                                    stringLocation = latitude + "," + longitude;
                                    if (accuracy < 100) {
                                        MediaType = "Video";
                                        videoName = "_harvesting_";
                                        // Sets mediaFile to the experiment id plus
                                        // "_harvesting_.mp4" in the Videos folder.
                                        fileUri = getOutputMediaFileUri(MEDIA_TYPE_VIDEO); // create a file to save the video
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                                            videoUri = FileProvider.getUriForFile(AgentFormTwoCaptureMediasActivity.this, getString(R.string.file_provider_authority), mediaFile);
                                        } else {
                                            videoUri = Uri.fromFile(mediaFile);
                                        }
                                        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                                        intent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri);
                                        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 20);
                                        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
                                        startActivityForResult(intent, VIDEO_CAPTURE);
                                    }
                                } else {
                                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(AgentFormTwoCaptureMediasActivity.this);
                                    // set title
                                    alertDialogBuilder.setTitle("Warning :");
                                    // set dialog message
                                    alertDialogBuilder.setMessage("No GPS Co-ordinates Found, Would you like to retry Once again?");
                                    alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener()
                                    {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            new GetLocation().execute();
                                            dialog.cancel();

                                        }
                                    });
                                    alertDialogBuilder.setNegativeButton("NO", new DialogInterface.OnClickListener()
                                    {
                                        public void onClick(DialogInterface dialog, int id)
                                        {
                                            stringLocation = latitude + "," + longitude;
                                            MediaType = "Video";
                                            videoName = "_harvesting_";
                                            fileUri = getOutputMediaFileUri(MEDIA_TYPE_VIDEO); // create a file to save the video
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                                                videoUri = FileProvider.getUriForFile(AgentFormTwoCaptureMediasActivity.this, getString(R.string.file_provider_authority), mediaFile);
                                            } else {
                                                videoUri = Uri.fromFile(mediaFile);
                                            }
                                            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                                            intent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri);
                                            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 20);
                                            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
                                            // Only this NO branch zeroes the held coordinates
                                            // before opening the camera. The video row therefore
                                            // saves "0.0,0.0" unless onLocationChanged delivers a
                                            // fix before the result arrives.
                                            longitude = 0.0;
                                            latitude = 0.0;
                                            startActivityForResult(intent, VIDEO_CAPTURE);
                                            dialog.cancel();
                                        }
                                    });
                                    // show alert
                                    alertDialogBuilder.show();

                                }
                            } else {
                                Double sLatitude = Double.valueOf(mGps.split(",")[0]);
                                Double sLongitude = Double.valueOf(mGps.split(",")[1]);
                                if (latitude != 0 && longitude != 0) {
                                    stringLocation = latitude + "," + longitude;
                                    if (distance(latitude, longitude, sLatitude, sLongitude) < 500) {
                                        if (accuracy < 100) {
                                            MediaType = "Video";
                                            videoName = "_harvesting_";
                                            fileUri = getOutputMediaFileUri(MEDIA_TYPE_VIDEO); // create a file to save the video
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                                                videoUri = FileProvider.getUriForFile(AgentFormTwoCaptureMediasActivity.this, getString(R.string.file_provider_authority), mediaFile);
                                            } else {
                                                videoUri = Uri.fromFile(mediaFile);
                                            }
                                            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                                            intent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri);
                                            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 20);
                                            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
                                            startActivityForResult(intent, VIDEO_CAPTURE);
                                        } else {
                                            new GetLocation().execute();
                                        }
                                    } else {
                                        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(AgentFormTwoCaptureMediasActivity.this);
                                        alertBuilder.setTitle("Warning :");
                                        alertBuilder.setMessage("Form-1 and Form-2 co-ordinates are not matching, please capture photo and video where Form-1 is catpured");
                                        alertBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                new GetLocation().execute();
                                                dialog.cancel();
                                            }
                                        });
                                        alertBuilder.show();
                                    }
                                } else {
                                    Toast.makeText(AgentFormTwoCaptureMediasActivity.this, "GPS Coordinates not found", Toast.LENGTH_SHORT).show();
                                    new GetLocation().execute();
                                }
                            }
                        }
                    } else {
                        AlertDialog alertDialog = new AlertDialog.Builder(AgentFormTwoCaptureMediasActivity.this).create();
                        alertDialog.setTitle("Warning :");
                        alertDialog.setMessage("Capture Full field process");
                        alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                return;
                            }
                        });
                        alertDialog.show();
                    }
                } else {
                    AlertDialog alertDialog = new AlertDialog.Builder(AgentFormTwoCaptureMediasActivity.this).create();
                    alertDialog.setTitle("Warning :");
                    alertDialog.setMessage("Please select all the fields before taking videos and photo");
                    alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            return;
                        }
                    });
                    alertDialog.show();
                }
                break;
            case R.id.buttonCameraTwo:
                if (IsSurveyNoSelected) {
                    // The harvesting photo needs the same full field pair as the harvesting video,
                    // so the two harvesting media may be taken in either order.
                    if (IsImageOneTaken && IsVideoOneTaken) {
                        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                            buildAlertMessageNoGps();
                        } else {
                            mGps = baseService.getFormTowGPS(selectedExperimentNumber, SelectedSurveyNumber);
                            if (mGps.trim().equalsIgnoreCase("0.00,0.00") || mGps == null) {
                                if (latitude != 0 && longitude != 0) {
                                    stringLocation = latitude + "," + longitude;
                                    if (accuracy < 100) {
                                        MediaType = "Image";
                                        imageName = "_harvesting_";

                                        // Built from imageName, so experiment 5 gives
                                        // "5_cce_harvesting_.jpg", the name RecoverImages checks.
                                        File imageFile = new File(AppMediaFolderImages, formTwoDownloadList.getExperimentId() + "_cce" + imageName + ".jpg");
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                                            imageUri = FileProvider.getUriForFile(AgentFormTwoCaptureMediasActivity.this, getString(R.string.file_provider_authority), imageFile);
                                        } else {
                                            imageUri = Uri.fromFile(imageFile);
                                        }
                                        farmerLandPath2 = String.valueOf(imageFile);
                                        ImagepathTwo = imageFile.toString();
                                        Intent intentDocCam = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                        intentDocCam.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                                        startActivityForResult(intentDocCam, PICTURE_RESULT);
                                    }
                                } else {
                                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(AgentFormTwoCaptureMediasActivity.this);
                                    // set title
                                    alertDialogBuilder.setTitle("Warning :");
                                    // set dialog message
                                    alertDialogBuilder.setMessage("No GPS Co-ordinates Found, Would you like to retry Once again?");
                                    alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener()
                                    {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            new GetLocation().execute();
                                            dialog.cancel();

                                        }
                                    });
                                    alertDialogBuilder.setNegativeButton("NO", new DialogInterface.OnClickListener()
                                    {
                                        public void onClick(DialogInterface dialog, int id)
                                        {
                                            stringLocation = latitude + "," + longitude;
                                            MediaType = "Image";
                                            imageName = "_harvesting_";
                                            File imageFile = new File(AppMediaFolderImages, formTwoDownloadList.getExperimentId() + "_cce" +imageName + ".jpg");
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                                                imageUri = FileProvider.getUriForFile(AgentFormTwoCaptureMediasActivity.this, getString(R.string.file_provider_authority), imageFile);
                                            } else {
                                                imageUri = Uri.fromFile(imageFile);
                                            }
                                            farmerLandPath2 = String.valueOf(imageFile);
                                            ImagepathTwo = imageFile.toString();
                                            Intent intentDocCam = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                            intentDocCam.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                                            startActivityForResult(intentDocCam, PICTURE_RESULT);
                                            dialog.cancel();
                                        }
                                    });
                                    // show alert
                                    alertDialogBuilder.show();

                                }
                            } else {
                                Double sLatitude = Double.valueOf(mGps.split(",")[0]);
                                Double sLongitude = Double.valueOf(mGps.split(",")[1]);
                                if (latitude != 0 && longitude != 0) {
                                    stringLocation = latitude + "," + longitude;
                                    if (distance(latitude, longitude, sLatitude, sLongitude) < 500) {
                                        if (accuracy < 100) {
                                            MediaType = "Image";
                                            imageName = "_harvesting_";

                                            File imageFile = new File(AppMediaFolderImages, formTwoDownloadList.getExperimentId() + "_cce" + imageName + ".jpg");
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                                                imageUri = FileProvider.getUriForFile(AgentFormTwoCaptureMediasActivity.this, getString(R.string.file_provider_authority), imageFile);
                                            } else {
                                                imageUri = Uri.fromFile(imageFile);
                                            }
                                            farmerLandPath2 = String.valueOf(imageFile);
                                            ImagepathTwo = imageFile.toString();
                                            Intent intentDocCam = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                            intentDocCam.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                                            startActivityForResult(intentDocCam, PICTURE_RESULT);
                                        } else {
                                            new GetLocation().execute();
                                        }
                                    } else {
                                        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(AgentFormTwoCaptureMediasActivity.this);
                                        alertBuilder.setTitle("Warning :");
                                        alertBuilder.setMessage("Form-1 and Form-2 co-ordinates are not matching, please capture photo and video where Form-1 is catpured");
                                        alertBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                new GetLocation().execute();
                                                dialog.cancel();
                                            }
                                        });
                                        alertBuilder.show();
                                    }
                                } else {
                                    Toast.makeText(AgentFormTwoCaptureMediasActivity.this, "GPS Coordinates not found", Toast.LENGTH_SHORT).show();
                                    new GetLocation().execute();
                                }
                            }
                        }
                    } else {
                        AlertDialog alertDialog = new AlertDialog.Builder(AgentFormTwoCaptureMediasActivity.this).create();
                        alertDialog.setTitle("Warning :");
                        alertDialog.setMessage("Capture Full Filed Photo");
                        alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                return;
                            }
                        });
                        alertDialog.show();
                    }
                } else {
                    AlertDialog alertDialog = new AlertDialog.Builder(AgentFormTwoCaptureMediasActivity.this).create();
                    alertDialog.setTitle("Warning :");
                    alertDialog.setMessage("Please select all the fields before taking videos and photo");
                    alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            return;
                        }
                    });
                    alertDialog.show();
                }
                break;
            case R.id.buttonVideoThree:
                if (IsSurveyNoSelected) {
                    // Threshing needs both harvesting media.
                    if (IsImageTwoTaken && IsVideoTwoTaken) {
                        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                            buildAlertMessageNoGps();
                        } else {
                            mGps = baseService.getFormTowGPS(selectedExperimentNumber, SelectedSurveyNumber);
                            if (mGps.trim().equalsIgnoreCase("0.00,0.00") || mGps == null) {
                                if (latitude != 0 && longitude != 0) {
                                    stringLocation = latitude + "," + longitude;
                                    if (accuracy < 100) {
                                        MediaType = "Video";
                                        videoName = "_threshing_process_";
                                        fileUri = getOutputMediaFileUri(MEDIA_TYPE_VIDEO); // create a file to save the video
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                                            videoUri = FileProvider.getUriForFile(AgentFormTwoCaptureMediasActivity.this, getString(R.string.file_provider_authority), mediaFile);
                                        } else {
                                            videoUri = Uri.fromFile(mediaFile);
                                        }
                                        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                                        intent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri);
                                        // The threshing and weighing videos are capped at 10
                                        // seconds.
                                        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
                                        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
                                        startActivityForResult(intent, VIDEO_CAPTURE);
                                    }
                                } else {
                                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(AgentFormTwoCaptureMediasActivity.this);
                                    // set title
                                    alertDialogBuilder.setTitle("Warning :");
                                    // set dialog message
                                    alertDialogBuilder.setMessage("No GPS Co-ordinates Found, Would you like to retry Once again?");
                                    alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener()
                                    {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            new GetLocation().execute();
                                            dialog.cancel();

                                        }
                                    });
                                    alertDialogBuilder.setNegativeButton("NO", new DialogInterface.OnClickListener()
                                    {
                                        public void onClick(DialogInterface dialog, int id)
                                        {
                                            stringLocation = latitude + "," + longitude;
                                            MediaType = "Video";
                                            videoName = "_threshing_process_";
                                            fileUri = getOutputMediaFileUri(MEDIA_TYPE_VIDEO); // create a file to save the video
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                                                videoUri = FileProvider.getUriForFile(AgentFormTwoCaptureMediasActivity.this, getString(R.string.file_provider_authority), mediaFile);
                                            } else {
                                                videoUri = Uri.fromFile(mediaFile);
                                            }
                                            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                                            intent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri);
                                            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
                                            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
                                            startActivityForResult(intent, VIDEO_CAPTURE);
                                            dialog.cancel();
                                        }
                                    });
                                    // show alert
                                    alertDialogBuilder.show();

                                }
                            } else {
                                Double sLatitude = Double.valueOf(mGps.split(",")[0]);
                                Double sLongitude = Double.valueOf(mGps.split(",")[1]);
                                if (latitude != 0 && longitude != 0) {
                                    stringLocation = latitude + "," + longitude;
                                    if (distance(latitude, longitude, sLatitude, sLongitude) < 500) {
                                        if (accuracy < 100) {
                                            MediaType = "Video";
                                            videoName = "_threshing_process_";
                                            fileUri = getOutputMediaFileUri(MEDIA_TYPE_VIDEO); // create a file to save the video
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                                                videoUri = FileProvider.getUriForFile(AgentFormTwoCaptureMediasActivity.this, getString(R.string.file_provider_authority), mediaFile);
                                            } else {
                                                videoUri = Uri.fromFile(mediaFile);
                                            }
                                            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                                            intent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri);
                                            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
                                            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
                                            startActivityForResult(intent, VIDEO_CAPTURE);
                                        } else {
                                            new GetLocation().execute();
                                        }
                                    } else {
                                        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(AgentFormTwoCaptureMediasActivity.this);
                                        alertBuilder.setTitle("Warning :");
                                        alertBuilder.setMessage("Form-1 and Form-2 co-ordinates are not matching, please capture photo and video where Form-1 is catpured");
                                        alertBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                new GetLocation().execute();
                                                dialog.cancel();
                                            }
                                        });
                                        alertBuilder.show();
                                    }
                                } else {
                                    Toast.makeText(AgentFormTwoCaptureMediasActivity.this, "GPS Coordinates not found", Toast.LENGTH_SHORT).show();
                                    new GetLocation().execute();
                                }
                            }
                        }
                    } else {
                        AlertDialog alertDialog = new AlertDialog.Builder(AgentFormTwoCaptureMediasActivity.this).create();
                        alertDialog.setTitle("Warning :");
                        alertDialog.setMessage("Capture marked and harvesting process");
                        alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                return;
                            }
                        });
                        alertDialog.show();
                    }
                } else {
                    AlertDialog alertDialog = new AlertDialog.Builder(AgentFormTwoCaptureMediasActivity.this).create();
                    alertDialog.setTitle("Warning: ");
                    alertDialog.setMessage("Please select all the fields before taking videos and photo");
                    alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            return;
                        }
                    });
                    alertDialog.show();
                }
                break;
            case R.id.buttonCameraThree:
                if (IsSurveyNoSelected) {
                    // The threshing photo also needs both harvesting media, so the threshing photo
                    // and video may be taken in either order.
                    if (IsImageTwoTaken && IsVideoTwoTaken) {
                        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                            buildAlertMessageNoGps();
                        } else {
                            mGps = baseService.getFormTowGPS(selectedExperimentNumber, SelectedSurveyNumber);
                            if (mGps.trim().equalsIgnoreCase("0.00,0.00") || mGps == null) {
                                if (latitude != 0 && longitude != 0) {
                                    stringLocation = latitude + "," + longitude;
                                    if (accuracy < 100) {
                                        MediaType = "Image";
                                        imageName = "_threshing_process_";
                                        // Named from imageName, so experiment 5 gives
                                        // "5_cce_threshing_process_.jpg".
                                        File imageFile = new File(AppMediaFolderImages, formTwoDownloadList.getExperimentId() + "_cce" +imageName + ".jpg");
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                                            imageUri = FileProvider.getUriForFile(AgentFormTwoCaptureMediasActivity.this, getString(R.string.file_provider_authority), imageFile);
                                        } else {
                                            imageUri = Uri.fromFile(imageFile);
                                        }
                                        farmerLandPath3 = String.valueOf(imageFile);
                                        ImagepathThree = imageFile.toString();
                                        Intent intentDocCam = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                        intentDocCam.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                                        startActivityForResult(intentDocCam, PICTURE_RESULT);
                                    }
                                } else {
                                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(AgentFormTwoCaptureMediasActivity.this);
                                    // set title
                                    alertDialogBuilder.setTitle("Warning :");
                                    // set dialog message
                                    alertDialogBuilder.setMessage("No GPS Co-ordinates Found, Would you like to retry Once again?");
                                    alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener()
                                    {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            new GetLocation().execute();
                                            dialog.cancel();

                                        }
                                    });
                                    alertDialogBuilder.setNegativeButton("NO", new DialogInterface.OnClickListener()
                                    {
                                        public void onClick(DialogInterface dialog, int id)
                                        {
                                            stringLocation = latitude + "," + longitude;
                                            MediaType = "Image";
                                            imageName = "_threshing_process_";
                                            File imageFile = new File(AppMediaFolderImages, formTwoDownloadList.getExperimentId() + "_cce" +imageName + ".jpg");
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                                                imageUri = FileProvider.getUriForFile(AgentFormTwoCaptureMediasActivity.this, getString(R.string.file_provider_authority), imageFile);
                                            } else {
                                                imageUri = Uri.fromFile(imageFile);
                                            }
                                            farmerLandPath3 = String.valueOf(imageFile);
                                            ImagepathThree = imageFile.toString();
                                            Intent intentDocCam = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                            intentDocCam.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                                            startActivityForResult(intentDocCam, PICTURE_RESULT);
                                            dialog.cancel();
                                        }
                                    });
                                    // show alert
                                    alertDialogBuilder.show();

                                }
                            } else {
                                Double sLatitude = Double.valueOf(mGps.split(",")[0]);
                                Double sLongitude = Double.valueOf(mGps.split(",")[1]);
                                if (latitude != 0 && longitude != 0) {
                                    stringLocation = latitude + "," + longitude;
                                    if (distance(latitude, longitude, sLatitude, sLongitude) < 500) {
                                        if (accuracy < 100) {
                                            MediaType = "Image";
                                            imageName = "_threshing_process_";
                                            File imageFile = new File(AppMediaFolderImages, formTwoDownloadList.getExperimentId() + "_cce" + imageName + ".jpg");
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                                                imageUri = FileProvider.getUriForFile(AgentFormTwoCaptureMediasActivity.this, getString(R.string.file_provider_authority), imageFile);
                                            } else {
                                                imageUri = Uri.fromFile(imageFile);
                                            }
                                            farmerLandPath3 = String.valueOf(imageFile);
                                            ImagepathThree = imageFile.toString();
                                            Intent intentDocCam = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                            intentDocCam.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                                            startActivityForResult(intentDocCam, PICTURE_RESULT);
                                        } else {
                                            new GetLocation().execute();
                                        }
                                    } else {
                                        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(AgentFormTwoCaptureMediasActivity.this);
                                        alertBuilder.setTitle("Warning :");
                                        alertBuilder.setMessage("Form-1 and Form-2 co-ordinates are not matching, please capture photo and video where Form-1 is catpured");
                                        alertBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                new GetLocation().execute();
                                                dialog.cancel();
                                            }
                                        });
                                        alertBuilder.show();
                                    }
                                } else {
                                    Toast.makeText(AgentFormTwoCaptureMediasActivity.this, "GPS Coordinates not found", Toast.LENGTH_SHORT).show();
                                    new GetLocation().execute();
                                }
                            }
                        }
                    } else {
                        AlertDialog alertDialog = new AlertDialog.Builder(AgentFormTwoCaptureMediasActivity.this).create();
                        alertDialog.setTitle("Warning :");
                        alertDialog.setMessage("Capture marked area and harvesting process");
                        alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                return;
                            }
                        });
                        alertDialog.show();
                    }
                } else {
                    AlertDialog alertDialog = new AlertDialog.Builder(AgentFormTwoCaptureMediasActivity.this).create();
                    alertDialog.setTitle("Warning :");
                    alertDialog.setMessage("Please select all the fields before taking videos and photo");
                    alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            return;
                        }
                    });
                    alertDialog.show();
                }
                break;
            case R.id.buttonVideoFour:
                if (IsSurveyNoSelected) {
                    // The weighing video needs both threshing media.
                    if (IsImageThreeTaken && IsVideoThreeTaken) {
                        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                            buildAlertMessageNoGps();
                        } else {
                            mGps = baseService.getFormTowGPS(selectedExperimentNumber, SelectedSurveyNumber);
                            if (mGps.trim().equalsIgnoreCase("0.00,0.00") || mGps == null) {
                                if (latitude != 0 && longitude != 0) {
                                    stringLocation = latitude + "," + longitude;
                                    if (accuracy < 100) {
                                        MediaType = "Video";
                                        videoName = "_weighing_process_";
                                        // Sets mediaFile to the experiment id plus
                                        // "_weighing_process_.mp4".
                                        fileUri = getOutputMediaFileUri(MEDIA_TYPE_VIDEO); // create a file to save the video
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                                            videoUri = FileProvider.getUriForFile(AgentFormTwoCaptureMediasActivity.this, getString(R.string.file_provider_authority), mediaFile);
                                        } else {
                                            videoUri = Uri.fromFile(mediaFile);
                                        }
                                        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                                        intent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri);
                                        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
                                        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
                                        startActivityForResult(intent, VIDEO_CAPTURE);
                                    }
                                } else {
                                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(AgentFormTwoCaptureMediasActivity.this);
                                    // set title
                                    alertDialogBuilder.setTitle("Warning :");
                                    // set dialog message
                                    alertDialogBuilder.setMessage("No GPS Co-ordinates Found, Would you like to retry Once again?");
                                    alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener()
                                    {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            new GetLocation().execute();
                                            dialog.cancel();

                                        }
                                    });
                                    alertDialogBuilder.setNegativeButton("NO", new DialogInterface.OnClickListener()
                                    {
                                        public void onClick(DialogInterface dialog, int id)
                                        {
                                            stringLocation = latitude + "," + longitude;
                                            MediaType = "Video";
                                            videoName = "_weighing_process_";
                                            fileUri = getOutputMediaFileUri(MEDIA_TYPE_VIDEO); // create a file to save the video
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                                                videoUri = FileProvider.getUriForFile(AgentFormTwoCaptureMediasActivity.this, getString(R.string.file_provider_authority), mediaFile);
                                            } else {
                                                videoUri = Uri.fromFile(mediaFile);
                                            }
                                            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                                            intent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri);
                                            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
                                            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
                                            startActivityForResult(intent, VIDEO_CAPTURE);
                                            dialog.cancel();
                                        }
                                    });
                                    // show alert
                                    alertDialogBuilder.show();

                                }
                            } else {
                                Double sLatitude = Double.valueOf(mGps.split(",")[0]);
                                Double sLongitude = Double.valueOf(mGps.split(",")[1]);
                                if (latitude != 0 && longitude != 0) {
                                    stringLocation = latitude + "," + longitude;
                                    if (distance(latitude, longitude, sLatitude, sLongitude) < 500) {
                                        if (accuracy < 100) {
                                            MediaType = "Video";
                                            videoName = "_weighing_process_";
                                            fileUri = getOutputMediaFileUri(MEDIA_TYPE_VIDEO); // create a file to save the video
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                                                videoUri = FileProvider.getUriForFile(AgentFormTwoCaptureMediasActivity.this, getString(R.string.file_provider_authority), mediaFile);
                                            } else {
                                                videoUri = Uri.fromFile(mediaFile);
                                            }
                                            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                                            intent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri);
                                            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
                                            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
                                            startActivityForResult(intent, VIDEO_CAPTURE);
                                        } else {
                                            new GetLocation().execute();
                                        }
                                    } else {
                                        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(AgentFormTwoCaptureMediasActivity.this);
                                        alertBuilder.setTitle("Warning :");
                                        alertBuilder.setMessage("Form-1 and Form-2 co-ordinates are not matching, please capture photo and video where Form-1 is catpured");
                                        alertBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                new GetLocation().execute();
                                                dialog.cancel();
                                            }
                                        });
                                        alertBuilder.show();
                                    }
                                } else {
                                    Toast.makeText(AgentFormTwoCaptureMediasActivity.this, "GPS Coordinates not found", Toast.LENGTH_SHORT).show();
                                    new GetLocation().execute();
                                }
                            }
                        }
                    } else {
                        AlertDialog alertDialog = new AlertDialog.Builder(AgentFormTwoCaptureMediasActivity.this).create();
                        alertDialog.setTitle("Warning :");
                        alertDialog.setMessage("Capture Threshing process");
                        alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                return;
                            }
                        });
                        alertDialog.show();
                    }
                } else {
                    AlertDialog alertDialog = new AlertDialog.Builder(AgentFormTwoCaptureMediasActivity.this).create();
                    alertDialog.setTitle("Warning");
                    alertDialog.setMessage("Please select all the fields before taking videos and photo");
                    alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            return;
                        }
                    });
                    alertDialog.show();
                }
                break;
            case R.id.buttonCameraFour:
                if (IsSurveyNoSelected) {
                    if (IsImageThreeTaken && IsVideoThreeTaken) {
                        // The weighing photo also waits for the weighing video. It is the only
                        // step where the photo depends on its own video. Capturing it unlocks the
                        // objection choice and marks the media status in onActivityResult.
                        if (IsVideoFourTaken) {
                            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                                buildAlertMessageNoGps();
                            } else {
                                mGps = baseService.getFormTowGPS(selectedExperimentNumber, SelectedSurveyNumber);
                                if (mGps.trim().equalsIgnoreCase("0.00,0.00") || mGps == null) {
                                    if (latitude != 0 && longitude != 0) {
                                        stringLocation = latitude + "," + longitude;
                                        if (accuracy < 100) {
                                            MediaType = "Image";
                                            imageName = "_weighing_process_";
                                            File imageFile = new File(AppMediaFolderImages, formTwoDownloadList.getExperimentId() + "_cce" +imageName + ".jpg");
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                                                imageUri = FileProvider.getUriForFile(AgentFormTwoCaptureMediasActivity.this, getString(R.string.file_provider_authority), imageFile);
                                            } else {
                                                imageUri = Uri.fromFile(imageFile);
                                            }
                                            farmerLandPath4 = String.valueOf(imageFile);
                                            ImagePathFour = imageFile.toString();
                                            Intent intentDocCam = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                            intentDocCam.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                                            startActivityForResult(intentDocCam, PICTURE_RESULT);
                                        }
                                    } else {
                                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(AgentFormTwoCaptureMediasActivity.this);
                                        // set title
                                        alertDialogBuilder.setTitle("Warning :");
                                        // set dialog message
                                        alertDialogBuilder.setMessage("No GPS Co-ordinates Found, Would you like to retry Once again?");
                                        alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener()
                                        {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                new GetLocation().execute();
                                                dialog.cancel();

                                            }
                                        });
                                        alertDialogBuilder.setNegativeButton("NO", new DialogInterface.OnClickListener()
                                        {
                                            public void onClick(DialogInterface dialog, int id)
                                            {
                                                stringLocation = latitude + "," + longitude;
                                                MediaType = "Image";
                                                imageName = "_weighing_process_";
                                                File imageFile = new File(AppMediaFolderImages, formTwoDownloadList.getExperimentId() + "_cce" +imageName + ".jpg");
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                                                    imageUri = FileProvider.getUriForFile(AgentFormTwoCaptureMediasActivity.this, getString(R.string.file_provider_authority), imageFile);
                                                } else {
                                                    imageUri = Uri.fromFile(imageFile);
                                                }
                                                farmerLandPath4 = String.valueOf(imageFile);
                                                ImagePathFour = imageFile.toString();
                                                Intent intentDocCam = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                                intentDocCam.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                                                startActivityForResult(intentDocCam, PICTURE_RESULT);
                                                dialog.cancel();
                                            }
                                        });
                                        // show alert
                                        alertDialogBuilder.show();

                                    }
                                } else {
                                    Double sLatitude = Double.valueOf(mGps.split(",")[0]);
                                    Double sLongitude = Double.valueOf(mGps.split(",")[1]);
                                    if (latitude != 0 && longitude != 0) {
                                        stringLocation = latitude + "," + longitude;
                                        if (distance(latitude, longitude, sLatitude, sLongitude) < 500) {
                                            if (accuracy < 100) {
                                                MediaType = "Image";
                                                imageName = "_weighing_process_";
                                                File imageFile = new File(AppMediaFolderImages, formTwoDownloadList.getExperimentId() + "_cce" +imageName + ".jpg");
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                                                    imageUri = FileProvider.getUriForFile(AgentFormTwoCaptureMediasActivity.this, getString(R.string.file_provider_authority), imageFile);
                                                } else {
                                                    imageUri = Uri.fromFile(imageFile);
                                                }
                                                farmerLandPath4 = String.valueOf(imageFile);
                                                ImagePathFour = imageFile.toString();
                                                Intent intentDocCam = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                                intentDocCam.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                                                startActivityForResult(intentDocCam, PICTURE_RESULT);
                                            } else {
                                                new GetLocation().execute();
                                            }
                                        } else {
                                            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(AgentFormTwoCaptureMediasActivity.this);
                                            alertBuilder.setTitle("Warning :");
                                            alertBuilder.setMessage("Form-1 and Form-2 co-ordinates are not matching, please capture photo and video where Form-1 is catpured");
                                            alertBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    new GetLocation().execute();
                                                    dialog.cancel();
                                                }
                                            });
                                            alertBuilder.show();
                                        }
                                    } else {
                                        Toast.makeText(AgentFormTwoCaptureMediasActivity.this, "GPS Coordinates not found", Toast.LENGTH_SHORT).show();
                                        new GetLocation().execute();
                                    }
                                }
                            }
                        } else {
                            AlertDialog alertDialog = new AlertDialog.Builder(AgentFormTwoCaptureMediasActivity.this).create();
                            alertDialog.setTitle("Warning :");
                            alertDialog.setMessage("First Record Video");
                            alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    return;
                                }
                            });
                            alertDialog.show();
                        }
                    } else {
                        AlertDialog alertDialog = new AlertDialog.Builder(AgentFormTwoCaptureMediasActivity.this).create();
                        alertDialog.setTitle("Warning :");
                        alertDialog.setMessage("Capture Threshing process");
                        alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                return;
                            }
                        });
                        alertDialog.show();
                    }
                } else {
                    AlertDialog alertDialog = new AlertDialog.Builder(AgentFormTwoCaptureMediasActivity.this).create();
                    alertDialog.setTitle("Warning :");
                    alertDialog.setMessage("Please select all the fields before taking videos and photo");
                    alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            return;
                        }
                    });
                    alertDialog.show();
                }
                break;
            default:
                break;
        }

    }

    /**
     * Reports every menu item as handled. The item id is read and discarded, so selecting an item
     * has no effect here.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();
        return true;
    }

    /**
     * Handles the camera result for the step named by the static imageName or videoName. A
     * successful photo updates its label and flag, fills agents_media and saves its row. It then
     * stores compressed, rotated and encrypted copies and rewrites the photo at a smaller size. A
     * successful video saves its row and an encrypted copy of the recording. A cancelled photo
     * does nothing; a cancelled video shows a message.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap bitmap = null;
        byte[] resultArray = null;
        String PathOfmedia = "";
        // MediaType is tested before the request code, so it must still hold the type set by the
        // click that opened the camera.
        if (MediaType.equalsIgnoreCase("Image")) {

            if (requestCode == PICTURE_RESULT) {
                //Handle the Orination and Decrease the size of Image

                if (resultCode == RESULT_OK) {

                    AlertDialog alertDialog;
                    // A null data intent, or one with no data URI, counts as success because the
                    // camera wrote to imageUri. A returned data URI counts as not captured and
                    // replaces imageUri, although the processing below still runs.
                    if (data == null || data.getData() == null) {
                        alertDialog = new AlertDialog.Builder(this).create();
                        alertDialog.setTitle("Message :");
                        alertDialog.setMessage("Photo Captured Successfully");
                        alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                        alertDialog.show();

                        if (imageName.equals("_full_field_image_")) {
                            agents_media.setMediaPath(ImagepathOne);
                            agents_media.setMultiMediaId("FI");
                            agents_media.setMultimediaType(1);
                            tvfullimage.setText("Photo Captured");
                            tvfullimage.setTextColor(Color.parseColor("#228B22"));
                            IsImageOneTaken = true;
                        } else if (imageName.equals("_harvesting_")) {
                            agents_media.setMediaPath(ImagepathTwo);
                            agents_media.setMultiMediaId("HI");
                            agents_media.setMultimediaType(1);
                            tvexplimage.setText("Photo Captured.");
                            tvexplimage.setTextColor(Color.parseColor("#228B22"));
                            IsImageTwoTaken = true;
                        } else if (imageName.equals("_threshing_process_")) {
                            agents_media.setMediaPath(ImagepathThree);
                            agents_media.setMultiMediaId("TI");
                            agents_media.setMultimediaType(1);
                            tvthreshimage.setText("Photo Captured.");
                            tvthreshimage.setTextColor(Color.parseColor("#228B22"));
                            IsImageThreeTaken = true;
                        } else if (imageName.equals("_weighing_process_")) {
                            agents_media.setMediaPath(ImagePathFour);
                            agents_media.setMultiMediaId("WI");
                            agents_media.setMultimediaType(1);
                            tvweighimage.setText("Photo Captured.");
                            tvweighimage.setTextColor(Color.parseColor("#228B22"));
                            IsImageFourTaken = true;
                            // Only the weighing photo updates the experiment's media status.
                            baseService.UpdateMediaStatusForAgent(selectedExperimentNumber);
                        }

                        // The location, crop and user fields come from formTwoDownloadList, so it
                        // must hold this experiment's details, as loaded when the experiment was
                        // chosen.
                        agents_media.setExperimentId(selectedExperimentNumber);
                        agents_media.setSurveyNo(tvSurveyNumber.getText().toString());
                        agents_media.setDistrict_Code(formTwoDownloadList.getDistrict_Code());
                        agents_media.setTaluk_Code(formTwoDownloadList.getTaluk_Code());
                        agents_media.setHobli_Code(formTwoDownloadList.getHobli_Code());
                        agents_media.setVillage_Code(formTwoDownloadList.getVillage_Code());
                        agents_media.setGP_Code(formTwoDownloadList.getGP_Code());
                        agents_media.setCrop_Code(formTwoDownloadList.getCrop_Code());
                        agents_media.setIrrigation_Source(formTwoDownloadList.getIrrig_source());
                        agents_media.setCreatedUser(formTwoDownloadList.getCreatedUser());
                        agents_media.setCreatedDate(TodaysDate);
                        agents_media.setIs_Data_Collected("Y");
                        agents_media.setIs_Data_Uploaded("N");
                        agents_media.setIs_Media_Uploaded("N");
                        agents_media.setIs_Media_Confirmed("N");
                        // stringLocation was set at click time, so the row keeps the fix from the
                        // moment the camera opened.
                        agents_media.setCoordinates(stringLocation);



                        // When a row with this picking id, date, experiment, survey number, media
                        // id, year and season exists, it is updated; otherwise one is inserted.
                        // Retaking a photo on the same day therefore replaces its row.
                        if (baseService.IsDataSavedForAgent(agents_media.getPickingId(), TodaysDate, selectedExperimentNumber,
                                tvSurveyNumber.getText().toString(), agents_media.getMultiMediaId(), YearCode, SeasonCode) > 0) {
                            baseService.updateFormTwoCaptureMediaForAgent(agents_media, agents_media.getPickingId(), selectedExperimentNumber, YearCode, SeasonCode);
                        } else {
                            baseService.insertFormTwoCaptureMediaForAgent(agents_media, agents_media.getPickingId(), selectedExperimentNumber, YearCode, SeasonCode);
                        }
                    } else {
                        imageUri = data.getData();
                        alertDialog = new AlertDialog.Builder(this).create();
                        alertDialog.setTitle("Warning");
                        alertDialog.setMessage("Photo Not Captured");
                        alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                        alertDialog.show();
                    }

                    try {
                        //Take care of OOM problems
                        //imageUri Typecasting to Bitmap  -- [ Encryption ]

                        bitmap = decodeUri(imageUri);
                        if (bitmap != null) {
                            ByteArrayOutputStream bos = new ByteArrayOutputStream();

                            // These quality-40 JPEG bytes are what StoreByteImage decodes and what
                            // Encript encrypts.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 40, bos);
                            timestampItAndSave(bitmap, "time stamp", "date text");
                            resultArray = bos.toByteArray();
                            StoreByteImage(resultArray);
                            // One encrypted copy per step, named after imageName, for example
                            // "_harvesting_.img". FileOutputStream truncates the file, so a retake
                            // overwrites it.
                            File file = new File(AppMediaFolderImagesEnc + "/" + imageName + ".img");

                            if (!file.exists()) {
                                try {
                                    file.createNewFile();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }

                            Encript(resultArray, "1212121212");
                            FileOutputStream fileOutputStreamImage = new FileOutputStream(file.getPath());
                            fileOutputStreamImage.write(results);
                            fileOutputStreamImage.close();
                        }

                        // Only the path set by this photo's click is non-empty, as the paths are
                        // cleared after use. On Android R and later that stored path is used.
                        // Earlier versions resolve the path from the image URI instead.
                        if (!farmerLandPath1.equals("")) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                PathOfmedia = farmerLandPath1;
                            } else {
                                PathOfmedia = getRealPathFromURI(imageUri.toString());
                            }
                        } else if (!farmerLandPath2.equals("")) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                PathOfmedia = farmerLandPath2;
                            } else {
                                PathOfmedia = getRealPathFromURI(imageUri.toString());
                            }
                        } else if (!farmerLandPath3.equals("")) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                PathOfmedia = farmerLandPath3;
                            } else {
                                PathOfmedia = getRealPathFromURI(imageUri.toString());
                            }

                        } else if (!farmerLandPath4.equals("")) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                PathOfmedia = farmerLandPath4;
                            } else {
                                PathOfmedia = getRealPathFromURI(imageUri.toString());
                            }
                        }
                        farmerLandPath1 = farmerLandPath2 = farmerLandPath3 = farmerLandPath4 = "";

                        // A bounds-only decode reads the saved photo's width and height without
                        // loading its pixels.
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(PathOfmedia, options);
                        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss");
                        int actualHeight = options.outHeight;
                        int actualWidth = options.outWidth;
                        float imgRatio = (float) actualWidth / actualHeight;
                        float maxHeight = 816.0f;
                        float maxWidth = 612.0f;

                        // Fits the photo inside 612 x 816 while keeping its shape. Ratios below
                        // 0.75 fit by height, ratios above fit by width, and exactly 0.75 takes
                        // both limits. So 2000 x 4000 gives 408 x 816, 4000 x 3000 gives 612 x
                        // 459, and 3000 x 4000 gives 612 x 816.
                        if (actualHeight > maxHeight || actualWidth > maxWidth) {
                            if (imgRatio < 0.75f) {
                                actualWidth = (int) ((maxHeight / actualHeight) * actualWidth);
                                actualHeight = (int) maxHeight;
                            } else if (imgRatio > 0.75f) {
                                actualHeight = (int) ((maxWidth / actualWidth) * actualHeight);
                                actualWidth = (int) maxWidth;
                            } else {
                                actualHeight = (int) maxHeight;
                                actualWidth = (int) maxWidth;

                            }
                        }
                        // The sample size is computed from the original bounds, still held in
                        // options, and from the new target size.
                        options.inSampleSize = calculateInSampleSize(options, actualWidth, actualHeight);
                        options.inJustDecodeBounds = false;
                        options.inPurgeable = true;
                        options.inInputShareable = true;
                        options.inTempStorage = new byte[16 * 1024];
                        // Draws the current date and time near the bottom of the sampled photo.
                        Bitmap bmp = timestampItAndSave(BitmapFactory.decodeFile(PathOfmedia, options), "time stamp", dateFormat.toString());

                        try {
                            // A blank bitmap of the target size receives the scaled photo. If
                            // allocation fails, bitmap still holds the image decoded earlier from
                            // imageUri.
                            bitmap = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.ARGB_8888);
                        } catch (OutOfMemoryError exception) {
                            exception.printStackTrace();

                        }
                        // options.outWidth and outHeight now hold the sampled size, so the ratios
                        // scale it to the target. For example, a 750 x 1000 decode scaled to 612 x
                        // 816 uses 0.816 on both axes, around the centre.
                        float ratioX = actualWidth / (float) options.outWidth;
                        float ratioY = actualHeight / (float) options.outHeight;
                        float middleX = actualWidth / 2.0f;
                        float middleY = actualHeight / 2.0f;

                        Matrix scaleMatrix = new Matrix();
                        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);

                        Canvas canvas = new Canvas(bitmap);
                        canvas.setMatrix(scaleMatrix);
                        canvas.drawBitmap(bmp, middleX - bmp.getWidth() / 2, middleY - bmp.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));
                        ExifInterface exif = null;
                        try {
                            // On Android 11 and later the EXIF is read through the content
                            // resolver from imageUri. Earlier versions read it from the file path.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                InputStream in = getContentResolver().openInputStream(imageUri);
                                exif = new ExifInterface(in);
                                in.close();
                            } else {
                                exif = new ExifInterface(PathOfmedia);
                            }

                            // A missing tag reads as ORIENTATION_UNDEFINED, which leaves the
                            // matrix as identity, so the copy below keeps its size and angle.
                            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);

                            Log.d("EXIF", "Exif: " + orientation);
                            Matrix matrix = new Matrix();
                            // A 90 or 270 degree turn swaps the result's sides, so 612 x 816
                            // becomes 816 x 612. A 180 degree turn keeps them.
                            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                                matrix.postRotate(90);
                                Log.d("EXIF", "Exif: " + orientation);
                            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                                matrix.postRotate(180);
                                Log.d("EXIF", "Exif: " + orientation);
                            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                                matrix.postRotate(270);
                                Log.d("EXIF", "Exif: " + orientation);
                            }
                            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true); // rotating bitmap
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        FileOutputStream out = null;
                        try {
                            // The resized, stamped and rotated JPEG, at quality 80, overwrites the
                            // photo the camera wrote, at the same path.
                            out = new FileOutputStream(PathOfmedia);
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                            out.close();
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (InvalidKeyException e) {
                        e.printStackTrace();
                    } catch (InvalidAlgorithmParameterException e) {
                        e.printStackTrace();
                    } catch (NoSuchAlgorithmException e) {
                        e.printStackTrace();
                    } catch (NoSuchPaddingException e) {
                        e.printStackTrace();
                    } catch (IllegalBlockSizeException e) {
                        e.printStackTrace();
                    } catch (BadPaddingException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (MediaType.equalsIgnoreCase("Video")) {
            if (requestCode == VIDEO_CAPTURE) {
                if (resultCode == RESULT_OK) {
                    AlertDialog alertDialog = new AlertDialog.Builder(this).create();
                    alertDialog.setTitle("Message :");
                    alertDialog.setMessage("Video Recorded Successfully");
                    alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    alertDialog.show();

                    // videoName is static, so the step is still known when the camera returns. The
                    // row's media path is rootpath, the file getOutputMediaFile prepared.
                    if (videoName.equals("_full_field_video_")) {
                        agents_media.setMediaPath(rootpath);
                        agents_media.setMultiMediaId("FV");
                        agents_media.setMultimediaType(2);
                        tvfullvideo.setText("Video Recorded.");
                        tvfullvideo.setTextColor(Color.parseColor("#228B22"));
                        IsVideoOneTaken = true;
                        // After the full field video the survey number can no longer be changed,
                        // so the change box is hidden.
                        surveyNochangeCheckBox.setVisibility(View.GONE);
                    } else if (videoName.equals("_harvesting_")) {
                        agents_media.setMediaPath(rootpath);
                        agents_media.setMultiMediaId("HV");
                        agents_media.setMultimediaType(2);
                        tvexplvideo.setText("Video Recorded.");
                        tvexplvideo.setTextColor(Color.parseColor("#228B22"));
                        IsVideoTwoTaken = true;
                    } else if (videoName.equals("_threshing_process_")) {
                        agents_media.setMediaPath(rootpath);
                        agents_media.setMultiMediaId("TV");
                        agents_media.setMultimediaType(2);
                        tvthreshvideo.setText("Video Recorded.");
                        tvthreshvideo.setTextColor(Color.parseColor("#228B22"));
                        IsVideoThreeTaken = true;
                    } else if (videoName.equals("_weighing_process_")) {
                        agents_media.setMediaPath(rootpath);
                        agents_media.setMultiMediaId("WV");
                        agents_media.setMultimediaType(2);
                        tvweighvideo.setText("Video Recorded.");
                        tvweighvideo.setTextColor(Color.parseColor("#228B22"));
                        IsVideoFourTaken = true;
                    }

                    agents_media.setExperimentId(selectedExperimentNumber);
                    agents_media.setSurveyNo(tvSurveyNumber.getText().toString());
                    agents_media.setDistrict_Code(formTwoDownloadList.getDistrict_Code());
                    agents_media.setTaluk_Code(formTwoDownloadList.getTaluk_Code());
                    agents_media.setHobli_Code(formTwoDownloadList.getHobli_Code());
                    agents_media.setVillage_Code(formTwoDownloadList.getVillage_Code());
                    agents_media.setGP_Code(formTwoDownloadList.getGP_Code());
                    agents_media.setCrop_Code(formTwoDownloadList.getCrop_Code());
                    agents_media.setIrrigation_Source(formTwoDownloadList.getIrrig_source());
                    agents_media.setCreatedUser(formTwoDownloadList.getCreatedUser());
                    agents_media.setCreatedDate(TodaysDate);
                    // Videos save the fix held when the result arrives, not the stringLocation set
                    // at click time.
                    agents_media.setCoordinates(latitude + "," + longitude);

                    // Uses the same insert-or-update rule as photos, keyed on the video media id.
                    if (baseService.IsDataSavedForAgent(agents_media.getPickingId(), TodaysDate, selectedExperimentNumber,
                            tvSurveyNumber.getText().toString(), agents_media.getMultiMediaId(), YearCode, SeasonCode) > 0) {
                        baseService.updateFormTwoCaptureMediaForAgent(agents_media, agents_media.getPickingId(), selectedExperimentNumber, YearCode, SeasonCode);
                    } else {
                        baseService.insertFormTwoCaptureMediaForAgent(agents_media, agents_media.getPickingId(), selectedExperimentNumber, YearCode, SeasonCode);
                    }


                    Bitmap bm = null;
                    try {
                        // BitmapFactory returns null for bytes it cannot decode as an image, so
                        // for a video this step usually produces nothing.
                        bm = decodeUri(videoUri);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (bm != null) {
                        ByteArrayOutputStream bos = new ByteArrayOutputStream();

                        bm.compress(Bitmap.CompressFormat.JPEG, 40, bos);
                        byte[] resultArray1 = bos.toByteArray();
                        StoreByteImage(resultArray1);
                    }


                    InputStream iStream = null;
                    try {
                        // The whole recording is read into one byte array, then encrypted and
                        // written in a single call.
                        iStream = getContentResolver().openInputStream(videoUri);
                    } catch (FileNotFoundException e1) {
                        e1.printStackTrace();
                    }

                    byte[] inputData = null;
                    try {
                        inputData = getBytes(iStream);
                    } catch (IOException ioe) {
                        ioe.printStackTrace();
                    }

                    // One encrypted copy per step, in the Videos folder prepared last, named
                    // videoName plus ".mpe", for example "_weighing_process_.mpe".
                    File file = new File(AppMediaFolderVideosEnc + "/" + videoName + ".mpe");
                    if (!file.exists()) {
                        try {
                            file.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    try {

                        Encript(inputData, "1212121212");
                        FileOutputStream fileOutputStreamVideo = new FileOutputStream(file.getPath());
                        fileOutputStreamVideo.write(results);
                        fileOutputStreamVideo.close();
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
                } else if (resultCode == RESULT_CANCELED) {
                    AlertDialog alertDialog = new AlertDialog.Builder(this).create();
                    alertDialog.setTitle("Warning :");
                    alertDialog.setMessage("Video Recording has been cancelled.");
                    alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    alertDialog.show();
                } else {
                    AlertDialog alertDialog = new AlertDialog.Builder(this).create();
                    alertDialog.setTitle("Warning :");
                    alertDialog.setMessage("Video Recording has been cancelled.");
                    alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    alertDialog.show();
                }
            }
        }

    }

    private String getRealPathFromURI(String contentUri) {
        Uri contentUris = Uri.parse(contentUri);
        Cursor cursor = getContentResolver().query(contentUris, null, null, null, null);
        if (cursor == null) {
            return contentUris.getPath();
        } else {
            cursor.moveToFirst();
            // The data column of a media store row holds its file path. The cursor is closed
            // before the method returns.
            int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            String path = cursor.getString(index);
            cursor.close();
            return path;
        }
    }

    /**
     * Starts from the smaller of the rounded height and width ratios, then raises the value until
     * the sampled pixel count is at most twice the requested count. For 3000 x 4000 requested as
     * 612 x 816, both ratios round to 5. Then 12,000,000 / 25 = 480,000, which is under the
     * 998,784 cap, so 5 is returned. An image already within the request starts at 1.
     */
    public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = Math.round((float) height / (float) reqHeight);
            final int halfWidth = Math.round((float) width / (float) reqWidth);
            inSampleSize = halfHeight < halfWidth ? halfHeight : halfWidth;
        }
        final float totalPixels = width * height;
        final float totalReqPixelsCap = reqWidth * reqHeight * 2;
        while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) inSampleSize++;
        return inSampleSize;
    }

    /**
     * Returns a mutable ARGB_8888 copy of the bitmap with the current date and time drawn on it.
     * The text uses the default locale's format, is red and 30 px in size, is centred
     * horizontally, and has its baseline 25 px above the bottom edge. The input bitmap is not
     * changed.
     */
    private Bitmap timestampItAndSave(Bitmap toEdit, String dateToPut, String picName) {
        Bitmap dest = null;
        String dateTime = DateFormat.getDateTimeInstance().format(new Date());
        dest = toEdit.copy(Bitmap.Config.ARGB_8888, true);
        Canvas cs = new Canvas(dest); //CANVAS
        Paint tPaint = new Paint(); //PAINT
        tPaint.setTextAlign(Paint.Align.CENTER); // ALIGN TEXT TO CENTER
        tPaint.setTextSize(30); // SIZE OF TEXT
        tPaint.setColor(Color.RED); // COLOR
        cs.drawText(dateTime, dest.getWidth() / 2, dest.getHeight() - 25, tPaint); // TEXT POSITION VARIES ON RELATIVE TO IMAGE SIZE
        return dest;
    }

    /**
     * Copies the stream in 1024-byte chunks until read returns -1, then returns all the bytes. The
     * caller keeps the stream, which is not closed here.
     */
    public byte[] getBytes(InputStream inputStream) throws IOException { // CONVERTING INPUT STREAM TO BYTE ARRAY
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
     * Encrypts the input with AES in CBC mode with PKCS5 padding. The ciphertext goes to the
     * results field, and the return value is a constant string. The output is the input rounded up
     * to the next 16-byte block, with a whole extra block when the input is already aligned, so
     * 100 bytes give 112 and 32 give 48.
     */
    private String Encript(byte[] input, String pass) throws InvalidKeyException, InvalidAlgorithmParameterException, NoSuchAlgorithmException, NoSuchPaddingException, UnsupportedEncodingException, IllegalBlockSizeException, BadPaddingException {
        String encryptedText;
        Cipher cipher = null;
        cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        int len = 16; // key length
        byte kbytes[] = new byte[len];
        byte pbytes[] = pass.getBytes("UTF-8");
        // The key is the passphrase's UTF-8 bytes placed in a 16-byte array. A longer passphrase
        // is cut at 16 bytes and a shorter one is zero-filled at the end, so a 20-byte passphrase
        // keeps its first 16 bytes.
        int numBytes = pbytes.length >= len ? len : pbytes.length;
        System.arraycopy(pbytes, 0, kbytes, 0, numBytes);
        SecretKeySpec keySpec = new SecretKeySpec(kbytes, "AES");
        // The same 16 bytes also form the IV.
        IvParameterSpec ivSpec = new IvParameterSpec(kbytes);
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
        // doFinal encrypts the whole input in one call, so the output needs about as much memory
        // as the input plus one block.
        results = cipher.doFinal(input);
        encryptedText = "abcd.mpe";
        return encryptedText;
    }

    /**
     * Wraps getOutputMediaFile in a file URI. Callers keep the result in fileUri, but build the
     * camera's URI from mediaFile, which the same call sets.
     */
    private static Uri getOutputMediaFileUri(int type) {
        return Uri.fromFile(getOutputMediaFile(type));
    }

    /** Create a file for saving a video */
    private static File getOutputMediaFile(int type) {
        // A MyCameraVideo folder under the public Pictures folder is created first. If that fails,
        // the method returns null before any video path is built, leaving mediaFile as it was.
        File picturesDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "MyCameraVideo");
        // Create the storage directory if it does not exist
        if (!picturesDir.exists()) {
            if (!picturesDir.mkdirs()) {
                Log.d("MyCameraVideo", "Failed to create directory MyCameraVideo.");
                return null;
            }
        }
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        if (type == MEDIA_TYPE_VIDEO) {
            // Builds
            // CCE_Medias/year/season/Insurance_Agent/experiment/Stage_Two/picking/hobli+village+land/Videos
            // from the static fields, and names the file with the experiment id plus videoName,
            // for example "5_harvesting_.mp4".
            String mediaStorageDirectory = Environment.getExternalStoragePublicDirectory("CCE_Medias").toString();
            File appImageStorageDir = new File(mediaStorageDirectory);
            if (!appImageStorageDir.exists()) {
                appImageStorageDir.mkdirs();
            }
            File videoStorageDir = new File(appImageStorageDir, "/" + YearCode + "/" + SeasonCode + "/Insurance_Agent/" + formTwoDownloadList.getExperimentId() + "/Stage_Two/" + agents_media.getPickingId() + "/" + hobliCode + VillageCode + String.valueOf(landcode) + "/Videos");
            if (!videoStorageDir.exists()) {
                videoStorageDir.mkdirs();
            }
            // The result is also left in static fields: AppMediaFolderVideosEnc for the encrypted
            // copy, mediaFile for the camera URI, and rootpath for the row's media path.
            AppMediaFolderVideosEnc = videoStorageDir;
            // Create a media file name
            mediaFile = new File(videoStorageDir.getPath(), formTwoDownloadList.getExperimentId() + videoName + ".mp4");
            rootpath = mediaFile.toString();
            return mediaFile;
        }
        return null;
    }

    /**
     * Inflates the screen menu. onOptionsItemSelected consumes any item without acting on it.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.form_two_capture_medias, menu);
        return true;
    }

    /**
     * Each run calls getAccuracy and re-posts the same Runnable 100 ms later, so one call starts a
     * loop that lasts until the handler's callbacks are removed. A second call would start a
     * second loop.
     */
    public void scheduleSendLocation() {
        handler.postDelayed(new Runnable() {
            public void run() {
                getAccuracy();
                handler.postDelayed(this, 100);
            }
        }, 100);
    }

    /**
     * acc is non-zero only on the first tick, because it starts at 100 and is zeroed before the
     * method returns; that tick just shows the label. Later ticks, while locationType is enabled,
     * request updates again and read the last known fix. An accuracy of 35.6 rounds to 36, copies
     * the coordinates and allows capture. An accuracy of 140.2 rounds to 140, keeps the old
     * coordinates and blocks capture.
     */
    private void getAccuracy() {
        if (acc != 0) {
            tvCoordinates.setText("GPS Accuracy (" + locationType + "-" + longitude + "-" + latitude + "): " + accuracy + " m");
            acc = 0;
        } else {
            if (locationManager.isProviderEnabled(locationType)) {
                locationManager.requestLocationUpdates(locationType, 10, 0, this);
                if (locationManager != null) {
                    location = locationManager.getLastKnownLocation(locationType);
                    if (location != null) {
                        // Math.round turns the float accuracy into an int, so 99.6 becomes 100,
                        // which no longer passes the below-100 test.
                        acc = Math.round(location.getAccuracy());
                        if (acc < 100) {
                            latitude = location.getLatitude();
                            longitude = location.getLongitude();
                        }
                        accuracy = acc;
                        tvCoordinates.setText("GPS Accuracy (" + locationType + "-" + longitude + "-" + latitude + "): " + accuracy + " m");
                        acc = 0;
                    } else {
                        // No last known fix sets accuracy to 150, which blocks capture until a
                        // later tick finds one.
                        accuracy = 150;
                    }
                    acc = 0;
                    tvCoordinates.setText("GPS Accuracy (" + locationType + "-" + longitude + "-" + latitude + "): " + accuracy + " m");
                } else {
                    accuracy = 150;
                }
            }
        }
    }

    /**
     * Shows a warning whose Ok opens the system location settings. It does not check the providers
     * itself, so callers test isProviderEnabled first.
     */
    private void buildAlertMessageNoGps() {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle("Warning :");
        alertDialog.setMessage("Turn On GPS");
        alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            }
        });
        alertDialog.show();
    }

    /**
     * Decodes in two passes: first the bounds only, then with a sample size that doubles while
     * both halved sides stay at least 500 px. For example, 4000 x 3000 halves to 2000 x 1500 and
     * then 1000 x 750, and stops because 375 is below 500, giving scale 4 and about 1000 x 750.
     * Each pass opens and closes its own stream.
     */
    private Bitmap decodeUri(Uri selectedImage) throws IOException {
        // Decode image size
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        try (InputStream in = getContentResolver().openInputStream(selectedImage)) {
            BitmapFactory.decodeStream(in, null, o);
        }
        final int REQUIRED_SIZE = 500;
        int width_tmp = o.outWidth, height_tmp = o.outHeight;
        int scale = 1;
        // Bytes that are not an image leave the bounds at -1, so the loop stops at once with scale
        // 1, and the final decode returns null.
        while (true) {
            if (width_tmp / 2 < REQUIRED_SIZE || height_tmp / 2 < REQUIRED_SIZE) {
                break;
            }
            width_tmp /= 2;
            height_tmp /= 2;
            scale *= 2;
        }
        // Decode with inSampleSize
        BitmapFactory.Options o2 = new BitmapFactory.Options();
        o2.inSampleSize = scale;
        try (InputStream in = getContentResolver().openInputStream(selectedImage)) {
            return BitmapFactory.decodeStream(in, null, o2);
        }
    }

    /**
     * Decodes the compressed bytes and rotates them by the EXIF orientation read from imageUri,
     * not from the bytes. It then writes a quality 80 JPEG under /sdcard/CIMS/FarmerFolder with a
     * "C-" prefix. Failures to open or write the file are logged, and the rotated bitmap is still
     * returned.
     */
    private Bitmap StoreByteImage(byte[] ByteArrayImage) { // ROTATES THE IMAGE BY ITS EXIF ORIENTATION AND STORES IT AS JPEG
        Bitmap bitmap = null;
        try {
            String path = null;
            // The base path stripped from imageUri's path below is the public DCIM folder on
            // Android 11 and later, and the external storage root before that.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString();
            } else {
                path = Environment.getExternalStorageDirectory().toString();
            }
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // A sample size of 0 is treated as 1, so the bytes decode at full size.
            opts.inSampleSize = 0;
            bitmap = BitmapFactory.decodeByteArray(ByteArrayImage, 0, ByteArrayImage.length, opts);
            Matrix matrix = new Matrix();
            ExifInterface ei = null;
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    InputStream in = getContentResolver().openInputStream(imageUri);
                    ei = new ExifInterface(in);
                    in.close();
                } else {
                    ei = new ExifInterface(imageUri.getPath());
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // A failed EXIF read leaves ei null and counts as normal orientation. Flips and
            // undefined values fall through the switch with no rotation.
            int orientation = ei != null ? ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL) : ExifInterface.ORIENTATION_NORMAL;
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    matrix.postRotate(90);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    matrix.postRotate(180);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    matrix.postRotate(270);
                    break;
                case ExifInterface.ORIENTATION_NORMAL:
                    break;
            }
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            // The file name is imageUri's path with the base path plus "/CIMS/FarmerFolder/"
            // removed. For example, base "/storage/emulated/0" and path
            // "/storage/emulated/0/CIMS/FarmerFolder/a.jpg" give
            // "/sdcard/CIMS/FarmerFolder/C-a.jpg". A path outside that folder is appended whole
            // after "C-".
            String s = "/sdcard/CIMS/FarmerFolder/C-" + imageUri.getPath().replace(path + "/CIMS/FarmerFolder/", "");
            FileOutputStream fos = new FileOutputStream(s);
            BufferedOutputStream bos = new BufferedOutputStream(fos, 8129);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            bos.flush();
            bos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Back opens the home page with the login and season extras. super is not called, so this
     * activity is not finished and stays below the new page.
     */
    public void onBackPressed() {
        Intent i = new Intent(getApplicationContext(), AgentFormTwoHomePageActivity.class);
        i.putExtra("User_Name", name);
        i.putExtra("Password", pass);
        i.putExtra("Year_Code",YearCode);
        i.putExtra("Season_Code",SeasonCode);
        startActivity(i);
    }

    /**
     * Stops the accuracy loop and removes every location request made with this activity as
     * listener, including those from getAccuracy and GetLocation. The blink loop stops on its own
     * through isDestroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        locationManager.removeUpdates(this);
    }

    /**
     * Copies every delivered fix into latitude and longitude with no accuracy filter, unlike
     * getAccuracy. accuracy itself changes only on getAccuracy's next tick.
     */
    @Override
    public void onLocationChanged(Location location) {
        this.location = location;
        latitude = location.getLatitude();
        longitude = this.location.getLongitude();
    }

    /**
     * The provider state callbacks are empty. Provider state is checked at click time through
     * isProviderEnabled.
     */
    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    /**
     * Runs the same scan as RecoverImages with three differences. Every file found is written
     * whether or not its row exists. The collected flags are set for each photo found. A failure
     * shows a toast with the exception message instead of ending silently.
     */
    private void RecoverImagesManually(String highestExperimentId) {
        try {

            formatedHobliCode = formTwoDownloadList.getHobli_Code();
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

            /** Getting land code based on survey number */
            if (SelectedSurveyNumber != null && !SelectedSurveyNumber.equals("")) {
                landcode = baseService.getLandCode(tvSurveyNumber.getText().toString(),selectedExperimentNumber,YearCode,SeasonCode);
            }
            String path = Environment.getExternalStorageDirectory().toString();
            /** Creating directory if not exists */
            File appPhotoStorageDirEnc = new File(path + "/CCE_Medias");
            if (!appPhotoStorageDirEnc.exists()) {
                appPhotoStorageDirEnc.mkdirs();
            }

            File appImageStorageDirEnc = new File(appPhotoStorageDirEnc,"/" + YearCode + "/" + SeasonCode + "/Insurance_Agent/"+ formTwoDownloadList.getExperimentId() + "/Stage_Two/" + agents_media.getPickingId() + "/"+ hobliCode  + VillageCode + String.valueOf(landcode)+ "/Images");
            if (!appImageStorageDirEnc.exists()) {
                appImageStorageDirEnc.mkdirs();
            }
            /** Getting the farmer coordinate info */
            String strLatitudeLongitude = baseService.getSavedCoordinatesForAgent(formTwoDownloadList.getExperimentId(),tvSurveyNumber.getText().toString(),YearCode,SeasonCode);
            /** checking the first image */
            File toBeEncrypted1 = new File(appImageStorageDirEnc, formTwoDownloadList.getExperimentId() + "_cce_full_field_.jpg");
            if (toBeEncrypted1.exists()) {
                String imagefile = toBeEncrypted1.toString();
                long ImageRecordId=baseService.getMediaDetailsForAgent(selectedExperimentNumber,"FI",YearCode,SeasonCode);
                formTwoDownloadList.setIsDataCollected("Y");
                formTwoDownloadList.setIsUploaded("N");
                // Both branches make the same update call. They differ only in the toast shown
                // when no row was found.
                if(ImageRecordId>0){
                    baseService.updateImagesDataForAgent(formTwoDownloadList,tvSurveyNumber.getText().toString(),"FI","1",strLatitudeLongitude,imagefile,YearCode,SeasonCode);
                }else{
                    baseService.updateImagesDataForAgent(formTwoDownloadList,tvSurveyNumber.getText().toString(),"FI","1",strLatitudeLongitude,imagefile,YearCode,SeasonCode);
                    Toast.makeText(getApplicationContext(), "Image one updated", Toast.LENGTH_LONG).show();
                }
            }
            /** checking the second image */
            File toBeEncrypted2 = new File(appImageStorageDirEnc,formTwoDownloadList.getExperimentId() + "_cce_harvesting_.jpg");
            if (toBeEncrypted2.exists()) {
                String imagefile = toBeEncrypted2.toString();
                long ImageRecordId=baseService.getMediaDetailsForAgent(selectedExperimentNumber,"HI",YearCode,SeasonCode);
                formTwoDownloadList.setIsDataCollected("Y");
                formTwoDownloadList.setIsUploaded("N");
                if(ImageRecordId>0){
                    baseService.updateImagesDataForAgent(formTwoDownloadList,tvSurveyNumber.getText().toString(),"HI","1",strLatitudeLongitude,imagefile,YearCode,SeasonCode);
                }else{
                    baseService.updateImagesDataForAgent(formTwoDownloadList,tvSurveyNumber.getText().toString(),"HI","1",strLatitudeLongitude,imagefile,YearCode,SeasonCode);
                    Toast.makeText(getApplicationContext(), "Image two updated", Toast.LENGTH_LONG).show();
                }
            }
            /** checking the third image */
            File toBeEncrypted3 = new File(appImageStorageDirEnc, formTwoDownloadList.getExperimentId() + "_cce_threshing_process_.jpg");
            if (toBeEncrypted3.exists()) {
                String imagefile = toBeEncrypted3.toString();
                long ImageRecordId=baseService.getMediaDetailsForAgent(selectedExperimentNumber,"TI",YearCode,SeasonCode);
                formTwoDownloadList.setIsDataCollected("Y");
                formTwoDownloadList.setIsUploaded("N");
                if(ImageRecordId>0){
                    baseService.updateImagesDataForAgent(formTwoDownloadList,tvSurveyNumber.getText().toString(),"TI","1",strLatitudeLongitude,imagefile,YearCode,SeasonCode);
                }else{
                    baseService.updateImagesDataForAgent(formTwoDownloadList,tvSurveyNumber.getText().toString(),"TI","1",strLatitudeLongitude,imagefile,YearCode,SeasonCode);
                    Toast.makeText(getApplicationContext(), "Image three updated", Toast.LENGTH_LONG).show();
                }
            }
            /** checking the fourth image */
            File toBeEncrypted4 = new File(appImageStorageDirEnc, formTwoDownloadList.getExperimentId() + "_cce_weighing_process_.jpg");
            if (toBeEncrypted4.exists()) {
                String imagefile = toBeEncrypted4.toString();
                long ImageRecordId=baseService.getMediaDetailsForAgent(selectedExperimentNumber,"WI",YearCode,SeasonCode);
                formTwoDownloadList.setIsDataCollected("Y");
                formTwoDownloadList.setIsUploaded("N");
                if(ImageRecordId>0){
                    baseService.updateImagesDataForAgent(formTwoDownloadList,tvSurveyNumber.getText().toString(),"WI","1",strLatitudeLongitude,imagefile,YearCode,SeasonCode);
                }else{
                    baseService.updateImagesDataForAgent(formTwoDownloadList,tvSurveyNumber.getText().toString(),"WI","1",strLatitudeLongitude,imagefile,YearCode,SeasonCode);
                    Toast.makeText(getApplicationContext(), "Image four updated", Toast.LENGTH_LONG).show();
                }
            }
            File appPhotoStorageDirEnc1 = new File(path + "/CCE_Medias");
            if (!appPhotoStorageDirEnc1.exists()) {
                appPhotoStorageDirEnc1.mkdirs();
            }
            File AppMediaFolderVideosEnc1 = new File(appPhotoStorageDirEnc,"/" + YearCode + "/" + SeasonCode + "/Insurance_Agent/" + formTwoDownloadList.getExperimentId() + "/Stage_Two/" + agents_media.getPickingId() + "/" + hobliCode + VillageCode + String.valueOf(landcode) + "/Videos");
            if (!AppMediaFolderVideosEnc1.exists()) {
                AppMediaFolderVideosEnc1.mkdirs();
            }
            // Videos are written with media type "2", and this scan does not set the collected
            // flags for them.
            File toBeEncrypted5 = new File(AppMediaFolderVideosEnc1.getPath(),formTwoDownloadList.getExperimentId() + "_full_field_video_" + ".mp4");
            if (toBeEncrypted5.exists()) {
                String videofile = toBeEncrypted5.toString();
                long ImageRecordId=baseService.getMediaDetailsForAgent(selectedExperimentNumber,"FV",YearCode,SeasonCode);
                if(ImageRecordId>0){
                    baseService.updateImagesDataForAgent(formTwoDownloadList,tvSurveyNumber.getText().toString(),"FV","2",strLatitudeLongitude,videofile,YearCode,SeasonCode);
                }else{
                    Toast.makeText(getApplicationContext(), "Video One updated", Toast.LENGTH_LONG).show();
                    baseService.updateImagesDataForAgent(formTwoDownloadList,tvSurveyNumber.getText().toString(),"FV","2",strLatitudeLongitude,videofile,YearCode,SeasonCode);
                }
            }
            File toBeEncrypted6 = new File(AppMediaFolderVideosEnc1.getPath(),formTwoDownloadList.getExperimentId() + "_harvesting_" + ".mp4");
            if (toBeEncrypted6.exists()) {
                String videofile = toBeEncrypted6.toString();
                long ImageRecordId=baseService.getMediaDetailsForAgent(selectedExperimentNumber,"HV",YearCode,SeasonCode);
                if(ImageRecordId>0){
                    baseService.updateImagesDataForAgent(formTwoDownloadList,tvSurveyNumber.getText().toString(),"HV","2",strLatitudeLongitude,videofile,YearCode,SeasonCode);
                }else{
                    baseService.updateImagesDataForAgent(formTwoDownloadList,tvSurveyNumber.getText().toString(),"HV","2",strLatitudeLongitude,videofile,YearCode,SeasonCode);
                    Toast.makeText(getApplicationContext(), "Video Two updated", Toast.LENGTH_LONG).show();
                }
            }
            File toBeEncrypted7 = new File(AppMediaFolderVideosEnc1.getPath(),formTwoDownloadList.getExperimentId() + "_threshing_process_" + ".mp4");
            if (toBeEncrypted7.exists()) {
                String videofile = toBeEncrypted7.toString();
                long ImageRecordId=baseService.getMediaDetailsForAgent(selectedExperimentNumber,"TV",YearCode,SeasonCode);
                if(ImageRecordId>0){
                    baseService.updateImagesDataForAgent(formTwoDownloadList,tvSurveyNumber.getText().toString(),"TV","2",strLatitudeLongitude,videofile,YearCode,SeasonCode);

                }else{
                    baseService.updateImagesDataForAgent(formTwoDownloadList,tvSurveyNumber.getText().toString(),"TV","2",strLatitudeLongitude,videofile,YearCode,SeasonCode);
                    Toast.makeText(getApplicationContext(), "Video Three updated", Toast.LENGTH_LONG).show();
                }
            }
            File toBeEncrypted8 = new File(AppMediaFolderVideosEnc1.getPath(),formTwoDownloadList.getExperimentId() + "_weighing_process_" + ".mp4");
            if (toBeEncrypted8.exists()) {
                String videofile = toBeEncrypted8.toString();
                long ImageRecordId=baseService.getMediaDetailsForAgent(selectedExperimentNumber,"WV",YearCode,SeasonCode);
                if(ImageRecordId>0){
                    baseService.updateImagesDataForAgent(formTwoDownloadList,tvSurveyNumber.getText().toString(),"WV","2",strLatitudeLongitude,videofile,YearCode,SeasonCode);
                }else{
                    baseService.updateImagesDataForAgent(formTwoDownloadList,tvSurveyNumber.getText().toString(),"WV","2",strLatitudeLongitude,videofile,YearCode,SeasonCode);
                    Toast.makeText(getApplicationContext(), "Video Four updated", Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Medias not recovered: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    // Haversine distance; earth radius in miles, result converted to meters
    private double distance(double lat1, double lon1, double lat2, double lon2) {
        // For example, points 0.001 degrees of latitude apart give dLat 1.745e-5 rad and a about
        // 7.6e-11. The central angle of 1.745e-5 times 3958.75 miles is 0.0691 miles, about 111 m,
        // well inside the 500 m radius.
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double sinDLat = Math.sin(dLat / 2.0);
        double sinDLon = Math.sin(dLon / 2.0);
        // The longitude term is scaled by the cosines of both latitudes, so the same longitude gap
        // counts for less away from the equator.
        double a = Math.pow(sinDLat, 2.0) + Math.pow(sinDLon, 2.0) * Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2));
        // Doubling atan2 of sqrt(a) and sqrt(1 - a) gives the central angle in radians. That angle
        // times the radius gives miles, which getMeters converts.
        return (getMeters(Math.atan2(Math.sqrt(a), Math.sqrt(1.0 - a)) * 2.0 * 3958.75));
    }

    // Miles to meters
    public double getMeters(double dist) {
        // 1609.344 metres per statute mile, so 0.31 miles gives about 499 m, just inside the
        // capture radius.
        return dist * 1609.344;
    }

    /**
     * Shows a blocking progress dialog while a background thread keeps registering for updates and
     * reading the last known fix: up to 1000 network tries, then up to 10000 GPS tries. It stops
     * when accuracy drops below 50 m on network or below 100 m on GPS. It never assigns accuracy
     * itself; only getAccuracy changes it, on the UI thread.
     */
    private class GetLocation extends AsyncTask<String, Void, String> {

        /**
         * Created with the activity as its context when each task object is built, which happens
         * on the UI thread at every execute call.
         */
        private final ProgressDialog dialog = new ProgressDialog(
                AgentFormTwoCaptureMediasActivity.this);

        @Override
        protected void onPreExecute() {
            // Not cancelable, so the agent waits until the loops end.
            this.dialog.setMessage("Fetching location please wait..!");
            this.dialog.setCancelable(false);
            this.dialog.show();

        }

        @Override
        protected String doInBackground(String... arg0) {

            String locationResult = "";

            try {

                int i;

                // Looking the service up again here replaces the shared field with the same system
                // service.
                locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
                // Provider name read later by isProviderEnabled in onPostExecute.
                locationType = LocationManager.NETWORK_PROVIDER;
                // Each try registers with the main looper, because this background thread has
                // none. Callbacks go to onLocationChanged on the UI thread.
                for (i = 1; i <= 1000; i++) {
                    locationManager.requestLocationUpdates(
                            LocationManager.NETWORK_PROVIDER, 10L, 0F,
                            AgentFormTwoCaptureMediasActivity.this, Looper.getMainLooper());
                    location = locationManager
                            .getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

                    // Success on the network provider needs accuracy below 50 m, which is stricter
                    // than the 100 m capture gate.
                    if (accuracy < 50) {
                        locationResult = "Success";
                        break;
                    } else {
                        locationResult = "Unsuccess";
                    }
                }

                // Fall back to GPS when the network provider gave no accurate fix
                if (locationResult.equalsIgnoreCase("Unsuccess")) {
                    // Switches to GPS only when no network try succeeded. From then on,
                    // getAccuracy polls GPS through locationType.
                    locationManager.requestLocationUpdates(
                            LocationManager.GPS_PROVIDER, 10L, 0F,
                            AgentFormTwoCaptureMediasActivity.this, Looper.getMainLooper());
                    locationType = LocationManager.GPS_PROVIDER;
                    // Up to 10000 GPS tries against the 100 m bound. If none succeeds, the result
                    // stays "Unsuccess".
                    for (i = 1; i <= 10000; i++) {
                        locationManager.requestLocationUpdates(
                                LocationManager.GPS_PROVIDER, 10L, 0F,
                                AgentFormTwoCaptureMediasActivity.this, Looper.getMainLooper());
                        location = locationManager
                                .getLastKnownLocation(LocationManager.GPS_PROVIDER);

                        if (accuracy < 100) {
                            locationResult = "Success";
                            break;
                        } else {
                            locationResult = "Unsuccess";
                        }
                    }

                }
            } catch (Exception e) {
                // Any exception ends here and shows the internet message.
                locationResult = "Error";
                e.printStackTrace();
            }
            return locationResult;

        }

        @Override
        protected void onPostExecute(final String result) {

            // Dismisses the dialog, then maps the result to a toast: "Error" reports no
            // connection, "Success" asks the agent to try the button again, and "Unsuccess" asks
            // them to try later.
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
                // If the provider named by locationType is disabled, the settings prompt also
                // appears, after either toast.
                if (!locationManager.isProviderEnabled(locationType)) {
                    buildAlertMessageNoGps();
                }
            } else {
                Toast.makeText(getApplicationContext(), "Please try later",
                        Toast.LENGTH_SHORT).show();
                if (!locationManager.isProviderEnabled(locationType)) {
                    buildAlertMessageNoGps();
                }
            }
        }
    }
}
