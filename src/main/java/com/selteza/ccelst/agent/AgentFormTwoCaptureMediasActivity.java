package com.selteza.ccelst.agent;

import android.app.Activity;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import com.selteza.ccelstdatabase.BaseService;
import com.selteza.ccelstpojoclasses.FormTwoDownloadExperimentDetails;
import com.selteza.ccelstpojoclasses.Form_Two_Capture_Media_Agents;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * Form-two media capture screen. Holds the captured image and video paths and
 * flags, selection and location data, and the initial values of the timing,
 * accuracy, date and objection lists.
 */
public class AgentFormTwoCaptureMediasActivity extends Activity implements
        View.OnClickListener, LocationListener {

    File AppMediaFolderImagesEnc;

    /**
     * Static fields keep their values across instances of the activity for as long as the process
     * lives.
     */
    static File AppMediaFolderVideosEnc;

    static File mediaFile;

    /**
     * Starts as the four-letter text "null", not a null reference, so an unset video path is a
     * non-null string holding that word.
     */
    static String videopath = "null";

    static String imageName = "", videoName = "";

    static String rootpath;

    int newId;

    Spinner spnExpId, spnCropName, spnSurveyNumber, spnVillageName;

    private Location location;

    private final long LOC_SECONDS = 100;

    String mGps;

    String stringLocation;

    ImageButton btnCameraOne, btnVideoOne, btnCameraTwo, btnVideoTwo,
            btnCameraThree, btnVideoThree, btnCameraFour, btnVideoFour;

    int mcount, cropCode, acc = 100, accuracy = 100;

    Button OkMediaActivity,btnNext;

    Button buttonAddObjection;

    TableLayout tableLayoutAgentRow, tableLayoutAgentObjections;

    TextView tvCoordinates, tvSurveyNumber, tvYearSeson, textViewDataCollected,
            tvfullimage, tvfullvideo, tvexplimage, tvexplvideo, tvthreshimage,
            tvthreshvideo, tvweighimage, tvweighvideo;


    /**
     * Fixed once, when the instance is built, so it does not roll over at midnight. The format is
     * day, month, four-digit year, using the default locale and time zone.
     */
    String TodaysDate = new SimpleDateFormat("dd/MM/yyyy").format(new Date(
            System.currentTimeMillis()));

    int TextViewCount, pickingId;

    /**
     * Receives this activity during field initialisation, before onCreate runs.
     */
    BaseService baseService = new BaseService(this);

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, which
     * for a framework-created activity is the main thread.
     */
    Handler handler = new Handler();

    /**
     * Boxed values that start at 0.0 rather than null, so an unset position reads as 0, 0.
     */
    Double latitude = 0.0, longitude = 0.0;

    LocationManager locationManager;

    EditText editTextObjection;

    String MediaType = "", ObjectionId, reasonForRejectedSurveyNumber = "";

    String isMultiPick = "";

    RadioButton radioBtnNoObjection, radioBtnPWNotAllowed,
            radioBtnObjectionRaisedinPW, radioButtonObjection;

    TextView textViewObjection;

    RadioGroup radioGropObjection, radioGroupReasonChangeSurveyNumber;

    RadioButton radioButtonReasonChangeSurveyNumber;

    TextView textViewSelectedObjection;

    LinearLayout linearLayoutCheckbox, layoutSurveyNumber,
            layoutSpnObjectionReason;

    Button btnOKChangeSurveyNumber;

    ArrayAdapter<String> adapterObjectionReasons, adapterCropName,
            adapterExpId, adapterSurveyNo;

    String SelectedSurveyNumber;

     String SelectedVillage;

    int selectedCropCode, farmatedVillageCode, selectedVillageCode,
            selectedExperimentNumber;

    String selectedExNumner;

    HashMap<String, String> hmExperimentid,hmCropName,hmVillageName;

     Integer objectionTypeId;

     CheckBox surveyNochangeCheckBox;

    boolean IsSurveyNoSelected = false,
            IsImageOneTaken = false, IsImageTwoTaken = false, IsImageThreeTaken = false, IsImageFourTaken = false;
    boolean IsVideoOneTaken = false, IsVideoTwoTaken = false, IsVideoThreeTaken = false, IsVideoFourTaken = false;
    String pass;

    int formatedHobliCode;

    static int landcode;

    public static final int PICTURE_RESULT = 1;

    public static final int MEDIA_TYPE_VIDEO = 2;

    static String ImagepathOne = "", ImagepathTwo = "", ImagepathThree = "",
            ImagePathFour = "";

    boolean ibObjectionSelected = false;

    boolean showAlertForSurveyNoChanged = true;
    String name;
    Set<Integer> selectedObjectionSet;

    private static final int VIDEO_CAPTURE = 101;

    static String hobliCode, VillageCode;

    Uri fileUri;
     /**
      * Both objects are created once, when the class loads, and are shared by every instance of
      * this activity.
      */
     static FormTwoDownloadExperimentDetails formTwoDownloadList = new FormTwoDownloadExperimentDetails();
     static Form_Two_Capture_Media_Agents agents_media=new Form_Two_Capture_Media_Agents();


    static int YearCode, SeasonCode;

    List<String> lstCropName = new ArrayList<>();
    List<String> lstExperimentId = new ArrayList<>();
    List<String> lstSurveyNumber = new ArrayList<>();
    List<String> lstVillageName = new ArrayList<>();

    List<String> lstObjectionReasons = new ArrayList<String>();
    String objectionAns = "", selectedObjection;

    String selectedObjreason, locationType;

    String farmerLandPath1 = "", farmerLandPath2 = "", farmerLandPath3 = "", farmerLandPath4 = "";

    public static Uri videoUri;

    public static Uri imageUri;

    byte[] results;

    /**
     * Android builds activities through a public no-argument constructor, so this must stay.
     */
    public AgentFormTwoCaptureMediasActivity() {

    }
}
