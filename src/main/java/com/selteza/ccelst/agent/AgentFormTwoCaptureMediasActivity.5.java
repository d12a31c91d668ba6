package com.selteza.ccelst.agent;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.location.LocationListener;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.selteza.ccelstdatabase.BaseService;
import com.selteza.ccelstpojoclasses.FormTwoDownloadExperimentDetails;
import com.selteza.ccelstpojoclasses.Form_Two_Capture_Media_Agents;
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
import java.text.SimpleDateFormat;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * Screen where an agent records four photos and four videos per experiment: full field,
 * harvesting, threshing and weighing. Each accepted capture is saved as one row through
 * BaseService, and an encrypted copy of the media is written to the app folders.
 */
public class AgentFormTwoCaptureMediasActivity extends Activity implements View.OnClickListener, LocationListener {

    TextView tvfullimage, tvfullvideo, tvexplimage, tvexplvideo,
            tvthreshimage, tvthreshvideo, tvweighimage, tvweighvideo, tvSurveyNumber;


    String stringLocation;

    File AppMediaFolderImagesEnc;
    int selectedExperimentNumber;
    String MediaType = "";

    /**
     * These are static so the names and URIs set before launching the camera are still there when
     * the result arrives, as long as the process stays alive.
     */
    static String imageName = "", videoName = "";
    static File AppMediaFolderVideosEnc;
    public static Uri imageUri, videoUri;

    /**
     * This holds the output of the latest Encript call. It is read immediately after each call.
     */
    byte[] results;

    /**
     * Each flag is set when its slot's capture is accepted and is never cleared in this method.
     */
    boolean IsImageOneTaken = false, IsImageTwoTaken = false,
            IsImageThreeTaken = false, IsImageFourTaken = false,
            IsVideoOneTaken = false, IsVideoTwoTaken = false,
            IsVideoThreeTaken = false, IsVideoFourTaken = false;

    static String ImagepathOne = "", ImagepathTwo = "", ImagepathThree = "",
            ImagePathFour = "";

    static String rootpath;

    static FormTwoDownloadExperimentDetails formTwoDownloadList = new FormTwoDownloadExperimentDetails();
    /**
     * One record object is shared by every capture. Each branch overwrites only some fields, and
     * the rest carry over from the previous capture. For example, the Is_* flags are set only in
     * the photo branch, so a video row keeps whatever the last photo left there.
     */
    static Form_Two_Capture_Media_Agents agents_media = new Form_Two_Capture_Media_Agents();

    BaseService baseService = new BaseService(this);
    Double latitude = 0.0, longitude = 0.0;
    /**
     * Year and season are part of every row lookup and save key.
     */
    static int SeasonCode, YearCode;
    String TodaysDate;

    CheckBox surveyNochangeCheckBox;

    String farmerLandPath1, farmerLandPath2, farmerLandPath3, farmerLandPath4;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // This returns true for every item, so all menu selections are consumed. The item id is
        // read but not used.
        item.getItemId();
        return true;
    }

    /**
     * Handles the camera result. MediaType decides whether this is the photo branch (request code
     * 1) or the video branch (request code 101), so it must be set before the camera is launched.
     * With MediaType still empty, no branch runs.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap bitmap = null;
        byte[] resultArray = null;
        String PathOfmedia = "";
        if (MediaType.equalsIgnoreCase("Image")) {

            if (requestCode == 1) {
                //Handle the Orination and Decrease the size of Image

                if (resultCode == RESULT_OK) {

                    AlertDialog alertDialog;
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

                        // imageName picks the slot. The two-letter id set here is part of the
                        // lookup key below. If no name matches, the previous slot's id and path
                        // stay in the record, and the save goes to that slot's row.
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
                            // Only the weighing photo, the last slot, updates the agent's media
                            // status.
                            baseService.UpdateMediaStatusForAgent(selectedExperimentNumber);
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
                        agents_media.setIs_Data_Collected("Y");
                        agents_media.setIs_Data_Uploaded("N");
                        agents_media.setIs_Media_Uploaded("N");
                        agents_media.setIs_Media_Confirmed("N");
                        agents_media.setCoordinates(stringLocation);



                        // Insert or update. If a row already matches the picking id, date,
                        // experiment, survey number, media id, year and season, it is updated.
                        // Retaking the same slot on the same day therefore replaces the row, while
                        // a retake on another day adds a new row.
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

                            // These 40-quality JPEG bytes feed both StoreByteImage and the
                            // encrypted .img file. The resized file at PathOfmedia is written
                            // separately, below.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 40, bos);
                            timestampItAndSave(bitmap, "time stamp", "date text");
                            resultArray = bos.toByteArray();
                            StoreByteImage(resultArray);
                            // The file name comes only from the slot name, so a retake of the same
                            // slot overwrites the earlier encrypted copy.
                            File file = new File(AppMediaFolderImagesEnc + "/" + imageName + ".img");

                            if (!file.exists()) {
                                try {
                                    file.createNewFile();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }

                            // Encript leaves its output in the field results, which the write
                            // below reads. It must be called first. If Encript throws, the file is
                            // not written.
                            Encript(resultArray, "1212121212");
                            FileOutputStream fileOutputStreamImage = new FileOutputStream(file.getPath());
                            fileOutputStreamImage.write(results);
                            fileOutputStreamImage.close();
                        }

                        // The first non-empty farmer land path wins, checked in order 1 to 4,
                        // whatever imageName is. On Android R and later that stored path is used.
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

                        // The first decode reads only the dimensions, so no pixels are loaded
                        // before the target size is chosen.
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(PathOfmedia, options);
                        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss");
                        int actualHeight = options.outHeight;
                        int actualWidth = options.outWidth;
                        // Fits the image inside 612x816, whose ratio is 0.75, and keeps the aspect
                        // ratio. For example, 4000x3000 (ratio 1.33) becomes 612x459, 1000x2000
                        // (ratio 0.5) becomes 408x816, and 3000x4000 (ratio exactly 0.75) becomes
                        // 612x816. Images already inside the box keep their size.
                        float imgRatio = (float) actualWidth / actualHeight;
                        float maxHeight = 816.0f;
                        float maxWidth = 612.0f;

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
                        // The second decode loads pixels, subsampled by the computed factor, using
                        // a 16 KiB temporary decode buffer.
                        options.inSampleSize = calculateInSampleSize(options, actualWidth, actualHeight);
                        options.inJustDecodeBounds = false;
                        options.inPurgeable = true;
                        options.inInputShareable = true;
                        options.inTempStorage = new byte[16 * 1024];
                        Bitmap bmp = timestampItAndSave(BitmapFactory.decodeFile(PathOfmedia, options), "time stamp", dateFormat.toString());

                        try {
                            bitmap = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.ARGB_8888);
                        } catch (OutOfMemoryError exception) {
                            exception.printStackTrace();

                        }
                        // After the full decode, options.outWidth and outHeight hold the
                        // subsampled size. For example, if that decode gives 1000x750 and the
                        // target is 612x459, both ratios are 0.612. Scaling about the centre then
                        // fits the centred bitmap to the new canvas.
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
                            // On R and later the EXIF data is read through the content resolver
                            // stream. Earlier versions read it from the file path.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                InputStream in = getContentResolver().openInputStream(imageUri);
                                exif = new ExifInterface(in);
                            } else {
                                exif = new ExifInterface(PathOfmedia);
                            }

                            // These are standard EXIF orientation values: 6 means rotate 90, 3
                            // means 180 and 8 means 270. A missing tag reads as 0, which leaves
                            // the matrix as identity, so the copy below keeps its size and angle.
                            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);

                            Log.d("EXIF", "Exif: " + orientation);
                            Matrix matrix = new Matrix();
                            if (orientation == 6) {
                                matrix.postRotate(90);
                                Log.d("EXIF", "Exif: " + orientation);
                            } else if (orientation == 3) {
                                matrix.postRotate(180);
                                Log.d("EXIF", "Exif: " + orientation);
                            } else if (orientation == 8) {
                                matrix.postRotate(270);
                                Log.d("EXIF", "Exif: " + orientation);
                            }
                            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true); // rotating bitmap
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        FileOutputStream out = null;
                        try {
                            // This overwrites the file at PathOfmedia with the resized and rotated
                            // JPEG at quality 80.
                            out = new FileOutputStream(PathOfmedia);
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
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
            super.onActivityResult(requestCode, resultCode, data);

            if (requestCode == 101) {
                if (resultCode == RESULT_OK) {
                    AlertDialog alertDialog = new AlertDialog.Builder(this).create();
                    alertDialog.setTitle("Message :");
                    alertDialog.setMessage("Video Recorded Successfully");
                    alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    alertDialog.show();

                    // Every video slot records rootpath as its media path. Videos use multimedia
                    // type 2 and photos use type 1. Only the full-field video hides the
                    // survey-number checkbox.
                    if (videoName.equals("_full_field_video_")) {
                        agents_media.setMediaPath(rootpath);
                        agents_media.setMultiMediaId("FV");
                        agents_media.setMultimediaType(2);
                        tvfullvideo.setText("Video Recorded.");
                        tvfullvideo.setTextColor(Color.parseColor("#228B22"));
                        IsVideoOneTaken = true;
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
                    // Video rows store "latitude,longitude", for example "12.97,77.59", or
                    // "0.0,0.0" before any fix. Photo rows use stringLocation instead.
                    agents_media.setCoordinates(latitude + "," + longitude);

                    if (baseService.IsDataSavedForAgent(agents_media.getPickingId(), TodaysDate, selectedExperimentNumber,
                            tvSurveyNumber.getText().toString(), agents_media.getMultiMediaId(), YearCode, SeasonCode) > 0) {
                        baseService.updateFormTwoCaptureMediaForAgent(agents_media, agents_media.getPickingId(), selectedExperimentNumber, YearCode, SeasonCode);
                    } else {
                        baseService.insertFormTwoCaptureMediaForAgent(agents_media, agents_media.getPickingId(), selectedExperimentNumber, YearCode, SeasonCode);
                    }


                    // Thumbnail bytes are stored only when decodeUri yields a bitmap for the video
                    // URI.
                    Bitmap bm = null;
                    try {
                        bm = decodeUri(videoUri);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    if (bm != null) {
                        ByteArrayOutputStream bos = new ByteArrayOutputStream();

                        bm.compress(Bitmap.CompressFormat.JPEG, 40, bos);
                        byte[] resultArray1 = bos.toByteArray();
                        StoreByteImage(resultArray1);
                    }


                    // The whole clip is read into one byte array before encryption, so memory use
                    // grows with the length of the recording.
                    InputStream iStream = null;
                    try {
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

                    // As with photos, the file is named only by the slot, so a retake overwrites
                    // the earlier encrypted video.
                    File file = new File(AppMediaFolderVideosEnc + "/" + videoName + ".mpe");
                    if (!file.exists()) {
                        try {
                            file.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    try {

                        // Encript fills results, which the next write uses. If it throws, no file
                        // content is written.
                        Encript(inputData, "1212121212");
                        FileOutputStream fileOutputStreamForImage = new FileOutputStream(file.getPath());
                        fileOutputStreamForImage.write(results);
                        fileOutputStreamForImage.close();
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
                } else if (resultCode == 0) {
                    AlertDialog alertDialog = new AlertDialog.Builder(this).create();
                    alertDialog.setTitle("Warning :");
                    alertDialog.setMessage("Video Recording has been cancelled.");
                    alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    alertDialog.show();
                } else {
                    AlertDialog alertDialog = new android.app.AlertDialog.Builder(this).create();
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
}
