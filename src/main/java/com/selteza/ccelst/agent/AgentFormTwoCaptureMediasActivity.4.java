package com.selteza.ccelst.agent;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.selteza.ccelstdatabase.BaseService;
import com.selteza.ccelstpojoclasses.FormTwoDownloadExperimentDetails;
import com.selteza.ccelstpojoclasses.Form_Two_Capture_Media_Agents;
import java.io.File;
import java.util.Set;

/**
 * Agent form-two media capture activity. It handles the click events for the camera and
 * video buttons, checking GPS and survey selection before starting capture, and the
 * objection submission flow.
 */
public class AgentFormTwoCaptureMediasActivity extends Activity implements LocationListener, View.OnClickListener {

    /**
     * These are the targets handed to the camera app as EXTRA_OUTPUT. Because they are static,
     * they hold the most recent capture target across all instances of this activity.
     */
    public static Uri imageUri, videoUri;
    /**
     * Set to "Image" or "Video" just before each capture starts.
     */
    String MediaType = "";

    /**
     * Holds what getOutputMediaFileUri returns for videos; the URI actually passed to the camera
     * is videoUri.
     */
    Uri fileUri; // file url to store image

    TextView tvSurveyNumber;

    String pass, name;

    /**
     * The static file a video is written to. It is read right after getOutputMediaFileUri to build
     * videoUri.
     */
    static File mediaFile;

    /**
     * These are static, so their values persist across instances; landcode is reused when no
     * survey number is selected.
     */
    static int YearCode, SeasonCode, landcode;
    /**
     * The step suffixes are "_full_field_video_" or "_full_field_image_", "_harvesting_",
     * "_threshing_process_" and "_weighing_process_". hobliCode and VillageCode hold the padded
     * strings built in onClick.
     */
    static String videoName = "", imageName = "", hobliCode, VillageCode;
    /**
     * The same hobli and village codes, unpadded.
     */
    int formatedHobliCode, farmatedVillageCode;


    /**
     * Capture progress flags; each later step checks the photo and video pair of the step before
     * it.
     */
    boolean IsSurveyNoSelected = false, IsImageOneTaken = false,
            IsImageTwoTaken = false, IsImageThreeTaken = false, IsImageFourTaken = false, IsVideoOneTaken = false,
            IsVideoTwoTaken = false, IsVideoThreeTaken = false, IsVideoFourTaken = false;
    BaseService baseService = new BaseService(this);
    /**
     * Static and shared. onClick reads the hobli, village and experiment id from it, so it must
     * hold the current experiment before any button is pressed.
     */
    static FormTwoDownloadExperimentDetails formTwoDownloadList = new FormTwoDownloadExperimentDetails();

    /**
     * Static; it supplies the picking id for the folder path and receives the joined objection
     * ids.
     */
    static Form_Two_Capture_Media_Agents agents_media = new Form_Two_Capture_Media_Agents();

    /**
     * The image folder built by the most recent click.
     */
    File AppMediaFolderImagesEnc;

    /**
     * SelectedSurveyNumber keys the Form-1 coordinate lookup; selectedObjection is a comma-joined
     * id list or "0".
     */
    String SelectedSurveyNumber, selectedObjection;

    /**
     * Passed to both the land code lookup and the Form-1 coordinate lookup.
     */
    int selectedExperimentNumber;

    /**
     * The full-field photo path; like the other three photo paths, it is static.
     */
    static String ImagepathOne = "";

    static String ImagepathTwo = "";

    static String ImagepathThree = "";

    static String ImagePathFour = "";



    LocationManager locationManager;

    /**
     * Its pending work is cleared when Next is pressed.
     */
    Handler handler = new Handler();


    RadioGroup radioGropObjection;
    RadioButton radioButtonObjection;
    /**
     * Ids of the chosen objection reasons; the set may be null.
     */
    Set<Integer> selectedObjectionSet;

    /**
     * A value of 0.0 in either coordinate is treated as no fix.
     */
    Double latitude = 0.0, longitude = 0.0;

    /**
     * stringLocation is the current fix written as "lat,lon", e.g. "12.5,76.25". mGps is the
     * Form-1 reference read from the database.
     */
    String stringLocation, mGps;
    /**
     * Captures require this accuracy to be below 100.
     */
    int accuracy;
    /**
     * Paths of the four photos, one per step, also copied into the static Imagepath fields.
     */
    String farmerLandPath1, farmerLandPath2, farmerLandPath3,
            farmerLandPath4;

    /**
     * Builds the media folder for the current experiment and survey, then either handles Next or
     * starts one capture step. Steps run in order: full field, harvesting, threshing, weighing.
     * Each capture is gated on survey selection, the GPS provider, a current fix, its accuracy
     * and, when a Form-1 point is stored, the distance from it.
     */
    @Override
    public void onClick(View v) {
        int hob = formTwoDownloadList.getHobli_Code();
        formatedHobliCode = hob;
        // Codes below 10 are zero-padded to two digits, e.g. 5 becomes "05"; larger codes are used
        // as they are, e.g. 123 stays "123".
        if (hob <= 9) {
            String str = String.format("%02d", hob);
            hobliCode = str;
        } else hobliCode = String.valueOf(hob);
        int village = formTwoDownloadList.getVillage_Code();
        farmatedVillageCode = village;
        // Village codes are padded the same way, e.g. 7 becomes "07".
        if (village <= 9) {
            String str = String.format("%02d", village);
            VillageCode = str;
        } else VillageCode = String.valueOf(village);


        // landcode is static, so when no survey number is selected it keeps the value from the
        // last lookup, or 0 if none ran. The lookup key is the text shown in tvSurveyNumber, not
        // SelectedSurveyNumber.
        if (SelectedSurveyNumber != null && !SelectedSurveyNumber.equals(""))
            landcode = baseService.getLandCode(tvSurveyNumber.getText().toString(), selectedExperimentNumber, YearCode, SeasonCode);
        // The folder is recomputed and created on every click, the Next button included, so it
        // exists even when no capture follows.
        String ExtStrPath = Environment.getExternalStorageDirectory().toString();
        File AppMediaFolders = new File(ExtStrPath + "/CCE_Medias");
        if (!AppMediaFolders.exists()) {
            AppMediaFolders.mkdirs();
        }
        // The layout is
        // CCE_Medias/<year>/<season>/Insurance_Agent/<experiment>/Stage_Two/<picking>/<hobli><village><land>/Images.
        // With hobli 5, village 12 and land code 7, the folder just above Images is "05127".
        File AppMediaFolderImages = new File(AppMediaFolders, "/" + YearCode + "/" + SeasonCode + "/Insurance_Agent/" +
                formTwoDownloadList.getExperimentId() + "/Stage_Two/" + agents_media.getPickingId() + "/" + hobliCode + VillageCode + landcode + "/Images");
        if (!AppMediaFolderImages.exists()) {
            AppMediaFolderImages.mkdirs();
        }

        AppMediaFolderImagesEnc = AppMediaFolderImages;

        // Each later step requires the photo and video flags of the step before it. The full-field
        // step needs only a selected survey.
        switch (v.getId()) {
            case R.id.buttonNextFormTwoCaptureMedias:
                // This clears every pending callback and message on this handler, not one task,
                // before leaving or saving.
                handler.removeCallbacksAndMessages(null);
                // Next saves only once the weighing photo is flagged as taken. Before that it
                // returns to the form-two home page instead.
                if (IsImageFourTaken) {
                    // RadioGroup returns -1 when no button is checked.
                    if (radioGropObjection.getCheckedRadioButtonId() != -1) {
                        // The checked button is read through findViewById, so its id must belong
                        // to a view in this activity's layout.
                        radioButtonObjection = (RadioButton) findViewById(radioGropObjection.getCheckedRadioButtonId());
                        String griveancestatus = radioButtonObjection.getText().toString();
                        selectedObjection = "";
                        if (selectedObjectionSet != null) {
                            if (selectedObjectionSet.size() > 0) {
                                for (Integer integer : selectedObjectionSet) {
                                    selectedObjection = selectedObjection + integer + ",";
                                }
                                // Drops the trailing comma. A set holding 3 and 7 builds "3,7,"
                                // and ends as "3,7"; the order follows the set's own iteration
                                // order.
                                selectedObjection = selectedObjection.substring(0, selectedObjection.length() - 1);
                            } else {
                                // An empty set is sent as "0" rather than as an empty string.
                                selectedObjection = "0";
                            }
                        } else {
                            // A null set is treated the same as an empty one.
                            selectedObjection = "0";
                        }
                        // The ids are stored on the shared agents_media before the status is
                        // checked, so they are set whichever status was chosen.
                        agents_media.setObjectionId(selectedObjection);
                        // Both fixed statuses save without any reason from selectedObjectionSet.
                        // The match ignores case but must otherwise equal the radio button text
                        // exactly.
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
                    // This carries the login and the year and season codes back to the home page;
                    // saveObjections is not called on this path.
                    Intent agentFormOne = new Intent(getApplicationContext(), AgentFormTwoHomePageActivity.class);
                    agentFormOne.putExtra("User_Name", name);
                    agentFormOne.putExtra("Password", pass);
                    agentFormOne.putExtra("Year_Code", YearCode);
                    agentFormOne.putExtra("Season_Code", SeasonCode);
                    startActivity(agentFormOne);
                }
                break;
            case R.id.buttonVideoOne:
                // The survey check comes first, so no GPS or database lookup runs until a survey
                // is selected.
                if (IsSurveyNoSelected) {
                    // With the GPS provider off, only the enable-GPS prompt is shown and nothing
                    // is captured.
                    if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                        buildAlertMessageNoGps();
                    } else {
                        // Fetches the Form-1 coordinates saved for this experiment and survey as a
                        // "lat,lon" string.
                        mGps = baseService.getFormTowGPS(selectedExperimentNumber, SelectedSurveyNumber);
                        // A stored reference of "0.00,0.00" (spaces and case ignored) means there
                        // is no Form-1 point to compare with. In that case the distance check is
                        // skipped, and only a current fix and its accuracy are required.
                        if (mGps.trim().equalsIgnoreCase("0.00,0.00") || mGps == null) {
                            // A value of 0.0 in either coordinate counts as no current fix.
                            if (latitude != 0 && longitude != 0) {
                                stringLocation = latitude + "," + longitude;
                                // The fix must report accuracy below 100. Otherwise this branch
                                // neither captures nor retries, so the click has no visible
                                // effect.
                                if (accuracy < 100) {
                                    MediaType = "Video";
                                    videoName = "_full_field_video_";
                                    // This call must come before videoUri is built, because the
                                    // URI below is taken from the static mediaFile and not from
                                    // fileUri.
                                    fileUri = getOutputMediaFileUri(2); // create a file to save the video
                                    // On R (API 30) and later the camera app receives a content
                                    // URI from this app's FileProvider authority. getUriForFile
                                    // throws IllegalArgumentException if the file lies outside the
                                    // provider's configured paths. Earlier versions get a plain
                                    // file URI.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                                        videoUri = FileProvider.getUriForFile(AgentFormTwoCaptureMediasActivity.this, getString(R.string.file_provider_authority), mediaFile);
                                    } else {
                                        videoUri = Uri.fromFile(mediaFile);
                                    }
                                    Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                                    // The camera app writes the recording straight to videoUri.
                                    intent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri);
                                    // Caps the full-field video at 20 seconds; the harvesting
                                    // video uses 20 as well, and the threshing and weighing videos
                                    // use 10.
                                    intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 20);
                                    // A value of 0 asks EXTRA_VIDEO_QUALITY for its low-quality
                                    // setting.
                                    intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
                                    // Every video step uses request code 101. The steps are told
                                    // apart only by MediaType and videoName, which are set just
                                    // above.
                                    startActivityForResult(intent, 101);
                                }
                            } else {
                                // This dialog is reached when the stored reference is zero and
                                // there is no current fix. OK retries the location lookup, and NO
                                // captures anyway.
                                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(AgentFormTwoCaptureMediasActivity.this);
                                // set title
                                alertDialogBuilder.setTitle("Warning :");
                                // set dialog message
                                alertDialogBuilder.setMessage("No GPS Co-ordinates Found, Would you like to retry Once again?");
                                alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener()
                                {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // OK only restarts the lookup; the user has to press the
                                        // capture button again after a fix arrives.
                                        new GetLocation().execute();
                                        dialog.cancel();

                                    }
                                });
                                // NO starts the recording with whatever latitude and longitude
                                // hold, with no accuracy check. With no fix, stringLocation
                                // becomes "0.0,0.0".
                                alertDialogBuilder.setNegativeButton("NO", new DialogInterface.OnClickListener()
                                {
                                    public void onClick(DialogInterface dialog, int id)
                                    {
                                        stringLocation = latitude + "," + longitude;
                                        MediaType = "Video";
                                        videoName = "_full_field_video_";
                                        fileUri = getOutputMediaFileUri(2); // create a file to save the video
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                                            videoUri = FileProvider.getUriForFile(AgentFormTwoCaptureMediasActivity.this, getString(R.string.file_provider_authority), mediaFile);
                                        } else {
                                            videoUri = Uri.fromFile(mediaFile);
                                        }
                                        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                                        intent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri);
                                        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 20);
                                        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
                                        startActivityForResult(intent, 101);
                                        dialog.cancel();
                                    }
                                });
                                // show alert
                                alertDialogBuilder.show();

                            }
                        } else {
                            // mGps must be "lat,lon". Without a comma the [1] index throws
                            // ArrayIndexOutOfBoundsException, and a non-numeric part makes
                            // Double.valueOf throw NumberFormatException; neither is caught here.
                            Double sLatitude = Double.valueOf(mGps.split(",")[0]);
                            Double sLongitude = Double.valueOf(mGps.split(",")[1]);
                            if (latitude != 0 && longitude != 0) {
                                stringLocation = latitude + "," + longitude;
                                // The current fix must be closer than 500 to the Form-1 point, in
                                // whatever units distance() returns. Accuracy is tested only after
                                // this distance check passes.
                                if (distance(latitude, longitude, sLatitude, sLongitude) < 500) {
                                    if (accuracy < 100) {
                                        MediaType = "Video";
                                        videoName = "_full_field_video_";
                                        fileUri = getOutputMediaFileUri(2); // create a file to save the video
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                                            videoUri = FileProvider.getUriForFile(AgentFormTwoCaptureMediasActivity.this, getString(R.string.file_provider_authority), mediaFile);
                                        } else {
                                            videoUri = Uri.fromFile(mediaFile);
                                        }
                                        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                                        intent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri);
                                        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 20);
                                        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
                                        startActivityForResult(intent, 101);
                                    } else {
                                        // A fix with accuracy of 100 or more starts a new location
                                        // lookup instead of capturing. The user has to press the
                                        // button again.
                                        new GetLocation().execute();
                                    }
                                } else {
                                    // The fix is too far from the Form-1 point. This dialog never
                                    // starts a capture; OK only restarts the location lookup.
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
                                // When a reference exists but there is no current fix, the user
                                // has no option to capture anyway, unlike on the zero-reference
                                // path.
                                Toast.makeText(AgentFormTwoCaptureMediasActivity.this, "GPS Coordinates not found", Toast.LENGTH_SHORT).show();
                                new GetLocation().execute();
                            }
                        }
                    }
                } else {
                    // The listener only returns, so pressing Ok just dismisses the dialog.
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
            // The full-field photo goes through the same survey and GPS checks as the full-field
            // video. Neither of the two requires the other.
            case R.id.buttonCamera:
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
                                    // File names are fixed per step, so a retake writes over the
                                    // earlier photo. This name ends in "_cce_full_field_.jpg" and
                                    // does not use imageName, unlike the later photo steps.
                                    File AppMediaFolderImgThali = new File(AppMediaFolderImages, formTwoDownloadList.getExperimentId() + "_cce_full_field_.jpg");
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                                        imageUri = FileProvider.getUriForFile(AgentFormTwoCaptureMediasActivity.this, getString(R.string.file_provider_authority), AppMediaFolderImgThali);
                                    } else {
                                        imageUri = Uri.fromFile(AppMediaFolderImgThali);
                                    }
                                    // The path is kept in both farmerLandPath1 and the static
                                    // ImagepathOne; the static copy is shared by every instance of
                                    // this activity.
                                    farmerLandPath1 = String.valueOf(AppMediaFolderImgThali);
                                    ImagepathOne = AppMediaFolderImgThali.toString();
                                    Intent intentDocCam = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                    intentDocCam.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                                    // Every photo step uses request code 1. The steps are told
                                    // apart only by MediaType and imageName, which are set just
                                    // above.
                                    startActivityForResult(intentDocCam, 1);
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
                                        // As on the video NO branch, the capture starts with
                                        // whatever fix is held, possibly 0,0.
                                        stringLocation = latitude + "," + longitude;
                                        MediaType = "Image";
                                        imageName = "_full_field_image_";
                                        File AppMediaFolderImgThali = new File(AppMediaFolderImages, formTwoDownloadList.getExperimentId() + "_cce_full_field_.jpg");
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                                            imageUri = FileProvider.getUriForFile(AgentFormTwoCaptureMediasActivity.this, getString(R.string.file_provider_authority), AppMediaFolderImgThali);
                                        } else {
                                            imageUri = Uri.fromFile(AppMediaFolderImgThali);
                                        }
                                        farmerLandPath1 = String.valueOf(AppMediaFolderImgThali);
                                        ImagepathOne = AppMediaFolderImgThali.toString();
                                        Intent intentDocCam = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                        intentDocCam.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                                        startActivityForResult(intentDocCam, 1);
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
                                        File AppMediaFolderImgThali = new File(AppMediaFolderImages, formTwoDownloadList.getExperimentId() + "_cce_full_field_.jpg");
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                                            imageUri = FileProvider.getUriForFile(AgentFormTwoCaptureMediasActivity.this, getString(R.string.file_provider_authority), AppMediaFolderImgThali);
                                        } else {
                                            imageUri = Uri.fromFile(AppMediaFolderImgThali);
                                        }
                                        farmerLandPath1 = String.valueOf(AppMediaFolderImgThali);
                                        ImagepathOne = AppMediaFolderImgThali.toString();
                                        Intent intentDocCam = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                        intentDocCam.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                                        startActivityForResult(intentDocCam, 1);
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
            // The harvesting video requires both full-field captures; it does not check the
            // harvesting photo.
            case R.id.buttonVideoTwo:
                if (IsSurveyNoSelected) {
                    // Both the photo and the video from the full-field step must be flagged as
                    // taken.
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
                                        // The harvesting video is also capped at 20 seconds below.
                                        fileUri = getOutputMediaFileUri(2); // create a file to save the video
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                                            videoUri = FileProvider.getUriForFile(AgentFormTwoCaptureMediasActivity.this, getString(R.string.file_provider_authority), mediaFile);
                                        } else {
                                            videoUri = Uri.fromFile(mediaFile);
                                        }
                                        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                                        intent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri);
                                        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 20);
                                        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
                                        startActivityForResult(intent, 101);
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
                                            fileUri = getOutputMediaFileUri(2); // create a file to save the video
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                                                videoUri = FileProvider.getUriForFile(AgentFormTwoCaptureMediasActivity.this, getString(R.string.file_provider_authority), mediaFile);
                                            } else {
                                                videoUri = Uri.fromFile(mediaFile);
                                            }
                                            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                                            intent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri);
                                            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 20);
                                            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
                                            // Only this path clears the stored fix after copying
                                            // it into stringLocation. The next GPS-checked click
                                            // in any step then sees 0,0 until latitude and
                                            // longitude are set again.
                                            longitude = 0.0;
                                            latitude = 0.0;
                                            startActivityForResult(intent, 101);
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
                                            fileUri = getOutputMediaFileUri(2); // create a file to save the video
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                                                videoUri = FileProvider.getUriForFile(AgentFormTwoCaptureMediasActivity.this, getString(R.string.file_provider_authority), mediaFile);
                                            } else {
                                                videoUri = Uri.fromFile(mediaFile);
                                            }
                                            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                                            intent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri);
                                            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 20);
                                            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
                                            startActivityForResult(intent, 101);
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
                        // Shown when either full-field flag is still false.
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
            // The harvesting photo needs the same two flags as the harvesting video, so those two
            // can be taken in either order.
            case R.id.buttonCameraTwo:
                if (IsSurveyNoSelected) {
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

                                        // With experiment id 42 this gives
                                        // "42_cce_harvesting_.jpg".
                                        File AppMediaFolderImgThali = new File(AppMediaFolderImages, formTwoDownloadList.getExperimentId() + "_cce" + imageName + ".jpg");
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                                            imageUri = FileProvider.getUriForFile(AgentFormTwoCaptureMediasActivity.this, getString(R.string.file_provider_authority), AppMediaFolderImgThali);
                                        } else {
                                            imageUri = Uri.fromFile(AppMediaFolderImgThali);
                                        }
                                        // The path is kept in both farmerLandPath2 and the static
                                        // ImagepathTwo.
                                        farmerLandPath2 = String.valueOf(AppMediaFolderImgThali);
                                        ImagepathTwo = AppMediaFolderImgThali.toString();
                                        Intent intentDocCam = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                        intentDocCam.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                                        startActivityForResult(intentDocCam, 1);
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
                                            File AppMediaFolderImgThali = new File(AppMediaFolderImages, formTwoDownloadList.getExperimentId() + "_cce" +imageName + ".jpg");
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                                                imageUri = FileProvider.getUriForFile(AgentFormTwoCaptureMediasActivity.this, getString(R.string.file_provider_authority), AppMediaFolderImgThali);
                                            } else {
                                                imageUri = Uri.fromFile(AppMediaFolderImgThali);
                                            }
                                            farmerLandPath2 = String.valueOf(AppMediaFolderImgThali);
                                            ImagepathTwo = AppMediaFolderImgThali.toString();
                                            Intent intentDocCam = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                            intentDocCam.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                                            startActivityForResult(intentDocCam, 1);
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

                                            File AppMediaFolderImgThali = new File(AppMediaFolderImages, formTwoDownloadList.getExperimentId() + "_cce" + imageName + ".jpg");
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                                                imageUri = FileProvider.getUriForFile(AgentFormTwoCaptureMediasActivity.this, getString(R.string.file_provider_authority), AppMediaFolderImgThali);
                                            } else {
                                                imageUri = Uri.fromFile(AppMediaFolderImgThali);
                                            }
                                            farmerLandPath2 = String.valueOf(AppMediaFolderImgThali);
                                            ImagepathTwo = AppMediaFolderImgThali.toString();
                                            Intent intentDocCam = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                            intentDocCam.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                                            startActivityForResult(intentDocCam, 1);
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
            // Threshing requires both the harvesting photo and the harvesting video.
            case R.id.buttonVideoThree:
                if (IsSurveyNoSelected) {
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
                                        fileUri = getOutputMediaFileUri(2); // create a file to save the video
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                                            videoUri = FileProvider.getUriForFile(AgentFormTwoCaptureMediasActivity.this, getString(R.string.file_provider_authority), mediaFile);
                                        } else {
                                            videoUri = Uri.fromFile(mediaFile);
                                        }
                                        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                                        intent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri);
                                        // Threshing and weighing videos are capped at 10 seconds.
                                        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
                                        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
                                        startActivityForResult(intent, 101);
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
                                            // Unlike the harvesting NO branch, the held fix is
                                            // left in place here.
                                            stringLocation = latitude + "," + longitude;
                                            MediaType = "Video";
                                            videoName = "_threshing_process_";
                                            fileUri = getOutputMediaFileUri(2); // create a file to save the video
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                                                videoUri = FileProvider.getUriForFile(AgentFormTwoCaptureMediasActivity.this, getString(R.string.file_provider_authority), mediaFile);
                                            } else {
                                                videoUri = Uri.fromFile(mediaFile);
                                            }
                                            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                                            intent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri);
                                            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
                                            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
                                            startActivityForResult(intent, 101);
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
                                            fileUri = getOutputMediaFileUri(2); // create a file to save the video
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                                                videoUri = FileProvider.getUriForFile(AgentFormTwoCaptureMediasActivity.this, getString(R.string.file_provider_authority), mediaFile);
                                            } else {
                                                videoUri = Uri.fromFile(mediaFile);
                                            }
                                            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                                            intent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri);
                                            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
                                            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
                                            startActivityForResult(intent, 101);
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
            // The threshing photo needs the same flags as the threshing video, so those two can be
            // taken in either order.
            case R.id.buttonCameraThree:
                if (IsSurveyNoSelected) {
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
                                        // With experiment id 42 this gives
                                        // "42_cce_threshing_process_.jpg".
                                        File AppMediaFolderImgThali = new File(AppMediaFolderImages, formTwoDownloadList.getExperimentId() + "_cce" +imageName + ".jpg");
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                                            imageUri = FileProvider.getUriForFile(AgentFormTwoCaptureMediasActivity.this, getString(R.string.file_provider_authority), AppMediaFolderImgThali);
                                        } else {
                                            imageUri = Uri.fromFile(AppMediaFolderImgThali);
                                        }
                                        // The path is kept in both farmerLandPath3 and the static
                                        // ImagepathThree.
                                        farmerLandPath3 = String.valueOf(AppMediaFolderImgThali);
                                        ImagepathThree = AppMediaFolderImgThali.toString();
                                        Intent intentDocCam = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                        intentDocCam.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                                        startActivityForResult(intentDocCam, 1);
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
                                            File AppMediaFolderImgThali = new File(AppMediaFolderImages, formTwoDownloadList.getExperimentId() + "_cce" +imageName + ".jpg");
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                                                imageUri = FileProvider.getUriForFile(AgentFormTwoCaptureMediasActivity.this, getString(R.string.file_provider_authority), AppMediaFolderImgThali);
                                            } else {
                                                imageUri = Uri.fromFile(AppMediaFolderImgThali);
                                            }
                                            farmerLandPath3 = String.valueOf(AppMediaFolderImgThali);
                                            ImagepathThree = AppMediaFolderImgThali.toString();
                                            Intent intentDocCam = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                            intentDocCam.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                                            startActivityForResult(intentDocCam, 1);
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
                                            File AppMediaFolderImgThali = new File(AppMediaFolderImages, formTwoDownloadList.getExperimentId() + "_cce" + imageName + ".jpg");
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                                                imageUri = FileProvider.getUriForFile(AgentFormTwoCaptureMediasActivity.this, getString(R.string.file_provider_authority), AppMediaFolderImgThali);
                                            } else {
                                                imageUri = Uri.fromFile(AppMediaFolderImgThali);
                                            }
                                            farmerLandPath3 = String.valueOf(AppMediaFolderImgThali);
                                            ImagepathThree = AppMediaFolderImgThali.toString();
                                            Intent intentDocCam = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                            intentDocCam.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                                            startActivityForResult(intentDocCam, 1);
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
            // The weighing video requires both threshing captures but not the weighing photo.
            case R.id.buttonVideoFour:
                if (IsSurveyNoSelected) {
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
                                        fileUri = getOutputMediaFileUri(2); // create a file to save the video
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                                            videoUri = FileProvider.getUriForFile(AgentFormTwoCaptureMediasActivity.this, getString(R.string.file_provider_authority), mediaFile);
                                        } else {
                                            videoUri = Uri.fromFile(mediaFile);
                                        }
                                        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                                        intent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri);
                                        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
                                        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
                                        startActivityForResult(intent, 101);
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
                                            fileUri = getOutputMediaFileUri(2); // create a file to save the video
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                                                videoUri = FileProvider.getUriForFile(AgentFormTwoCaptureMediasActivity.this, getString(R.string.file_provider_authority), mediaFile);
                                            } else {
                                                videoUri = Uri.fromFile(mediaFile);
                                            }
                                            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                                            intent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri);
                                            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
                                            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
                                            startActivityForResult(intent, 101);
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
                                            fileUri = getOutputMediaFileUri(2); // create a file to save the video
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                                                videoUri = FileProvider.getUriForFile(AgentFormTwoCaptureMediasActivity.this, getString(R.string.file_provider_authority), mediaFile);
                                            } else {
                                                videoUri = Uri.fromFile(mediaFile);
                                            }
                                            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                                            intent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri);
                                            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
                                            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
                                            startActivityForResult(intent, 101);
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
                        // The weighing photo is the only step gated on its own video. The weighing
                        // video must already be flagged as recorded, on top of the threshing photo
                        // and video, before this photo can be taken.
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
                                            // With experiment id 42 this gives
                                            // "42_cce_weighing_process_.jpg".
                                            File AppMediaFolderImgThali = new File(AppMediaFolderImages, formTwoDownloadList.getExperimentId() + "_cce" +imageName + ".jpg");
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                                                imageUri = FileProvider.getUriForFile(AgentFormTwoCaptureMediasActivity.this, getString(R.string.file_provider_authority), AppMediaFolderImgThali);
                                            } else {
                                                imageUri = Uri.fromFile(AppMediaFolderImgThali);
                                            }
                                            // The path is kept in both farmerLandPath4 and the
                                            // static ImagePathFour. Next checks IsImageFourTaken
                                            // rather than this path.
                                            farmerLandPath4 = String.valueOf(AppMediaFolderImgThali);
                                            ImagePathFour = AppMediaFolderImgThali.toString();
                                            Intent intentDocCam = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                            intentDocCam.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                                            startActivityForResult(intentDocCam, 1);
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
                                                File AppMediaFolderImgThali = new File(AppMediaFolderImages, formTwoDownloadList.getExperimentId() + "_cce" +imageName + ".jpg");
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                                                    imageUri = FileProvider.getUriForFile(AgentFormTwoCaptureMediasActivity.this, getString(R.string.file_provider_authority), AppMediaFolderImgThali);
                                                } else {
                                                    imageUri = Uri.fromFile(AppMediaFolderImgThali);
                                                }
                                                farmerLandPath4 = String.valueOf(AppMediaFolderImgThali);
                                                ImagePathFour = AppMediaFolderImgThali.toString();
                                                Intent intentDocCam = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                                intentDocCam.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                                                startActivityForResult(intentDocCam, 1);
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
                                                File AppMediaFolderImgThali = new File(AppMediaFolderImages, formTwoDownloadList.getExperimentId() + "_cce" +imageName + ".jpg");
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                                                    imageUri = FileProvider.getUriForFile(AgentFormTwoCaptureMediasActivity.this, getString(R.string.file_provider_authority), AppMediaFolderImgThali);
                                                } else {
                                                    imageUri = Uri.fromFile(AppMediaFolderImgThali);
                                                }
                                                farmerLandPath4 = String.valueOf(AppMediaFolderImgThali);
                                                ImagePathFour = AppMediaFolderImgThali.toString();
                                                Intent intentDocCam = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                                intentDocCam.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                                                startActivityForResult(intentDocCam, 1);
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
                            // Shown when the threshing captures exist but the weighing video has
                            // not been recorded.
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
}
