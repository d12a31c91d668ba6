package com.selteza.ccelst.agent;

import android.app.Activity;
import android.app.AlertDialog;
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
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.selteza.ccelstdatabase.BaseService;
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
import java.util.Date;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AgentFormTwoCaptureMediasActivity extends Activity implements View.OnClickListener, LocationListener {

	TextView tvSurveyNumber, tvCoordinates;
	static String videoName = "", hobliCode, VillageCode;
	String locationType, name, pass, SelectedSurveyNumber;
	static File mediaFile, AppMediaFolderVideosEnc;
	static String rootpath;
	public static Uri imageUri;
	byte[] results;
	static int YearCode,SeasonCode;
	int selectedExperimentNumber;
	static int landcode;
	int formatedHobliCode;
	int farmatedVillageCode;
	LocationManager locationManager;
	private Location location;
	int acc, accuracy;
	BaseService baseService = new BaseService(this);
	static FormTwoDownloadExperimentDetails formTwoDownloadList = new FormTwoDownloadExperimentDetails();
	static Form_Two_Capture_Media_Agents agents_media=new Form_Two_Capture_Media_Agents();
	Handler handler = new Handler();
	Double latitude, longitude = latitude = 0.0;

	private String getRealPathFromURI(String contentUri) {
		Uri contentUris = Uri.parse(contentUri);
		Cursor cursor = getContentResolver().query(contentUris, null, null, null, null);
		if (cursor == null) {
			return contentUris.getPath();
		} else {
			cursor.moveToFirst();
			int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
			return cursor.getString(index);
		}
	}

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

	private Bitmap timestampItAndSave(Bitmap toEdit, String dateToPut, String picName) {
		Bitmap dest = null;
		String dateTime = DateFormat.getDateTimeInstance().format(new Date());
		dest = toEdit.copy(Bitmap.Config.ARGB_8888, true);
		Canvas cs = new Canvas(dest); //CANVAS
		Paint tPaint = new Paint(); //PAINT
		tPaint.setTextAlign(Paint.Align.CENTER); // ALIGN TEXT TO CENTER
		tPaint.setTextSize(30); // SIZE OF TEXT
		tPaint.setColor(Color.RED); // COLOR
		cs.drawText(dateTime.toString(), dest.getWidth() / 2, dest.getHeight() - 25, tPaint); // TEXT POSITION VARIES ON RELATIVE TO IMAGE SIZE
		return dest;
	}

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

	private String Encript(byte[] input, String pass) throws InvalidKeyException, InvalidAlgorithmParameterException, NoSuchAlgorithmException, NoSuchPaddingException, UnsupportedEncodingException, IllegalBlockSizeException, BadPaddingException {
		String encryptedText;
		Cipher cipher = null;
		cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		int len = 16; // key length
		byte kbytes[] = new byte[len];
		byte pbytes[] = pass.getBytes("UTF-8");
		int numBytes = pbytes.length >= len ? len : pbytes.length;
		System.arraycopy(pbytes, 0, kbytes, 0, numBytes);
		SecretKeySpec keySpec = new SecretKeySpec(kbytes, "AES");
		IvParameterSpec ivSpec = new IvParameterSpec(kbytes);
		cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
		results = cipher.doFinal(input);
		encryptedText = "abcd.mpe";
		return encryptedText;
	}

	private static Uri getOutputMediaFileUri(int type) {
		return Uri.fromFile(getOutputMediaFile(type));
	}

	/** Create a file for saving a video */
	private static File getOutputMediaFile(int type) {
		File picturesDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "MyCameraVideo");
		// Create the storage directory if it does not exist
		if (!picturesDir.exists()) {
			if (!picturesDir.mkdirs()) {
				Log.d("MyCameraVideo", "Failed to create directory MyCameraVideo.");
				return null;
			}
		}
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
		// 2 = video
		if (type == 2) {
			String mediaStorageDirectory = Environment.getExternalStoragePublicDirectory("CCE_Medias").toString();
			File appImageStorageDir = new File(mediaStorageDirectory);
			if (!appImageStorageDir.exists()) {
				appImageStorageDir.mkdirs();
			}
			File videoStorageDir = new File(appImageStorageDir, "/" + YearCode + "/" + SeasonCode + "/Insurance_Agent/" + formTwoDownloadList.getExperimentId() + "/Stage_Two/" + agents_media.getPickingId() + "/" + hobliCode + VillageCode + String.valueOf(landcode) + "/Videos");
			if (!videoStorageDir.exists()) {
				videoStorageDir.mkdirs();
			}
			AppMediaFolderVideosEnc = videoStorageDir;
			// Create a media file name
			mediaFile = new File(videoStorageDir.getPath(), formTwoDownloadList.getExperimentId() + videoName + ".mp4");
			rootpath = mediaFile.toString();
			return mediaFile;
		}
		return null;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.form_two_capture_medias, menu);
		return true;
	}

	public void scheduleSendLocation() {
		handler.postDelayed(new Runnable() {
			public void run() {
				getAccuracy();
				handler.postDelayed(this, 100);
			}
		}, 100);
	}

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
						acc = Math.round(location.getAccuracy());
						if (acc < 100) {
							latitude = location.getLatitude();
							longitude = location.getLongitude();
						}
						accuracy = acc;
						tvCoordinates.setText("GPS Accuracy (" + locationType + "-" + longitude + "-" + latitude + "): " + accuracy + " m");
						acc = 0;
					} else {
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

	private Bitmap decodeUri(Uri selectedImage) throws FileNotFoundException {
		// Decode image size
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(getContentResolver().openInputStream(selectedImage), null, o);
		final int REQUIRED_SIZE = 500;
		int width_tmp = o.outWidth, height_tmp = o.outHeight;
		int scale = 1;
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
		return BitmapFactory.decodeStream(getContentResolver().openInputStream(selectedImage), null, o2);
	}

	private Bitmap StoreByteImage(byte[] ByteArrayImage) { // ROTATES THE IMAGE BY ITS EXIF ORIENTATION AND STORES IT AS JPEG
		Bitmap bitmap = null;
		try {
			String path = null;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
				path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString();
			} else {
				path = Environment.getExternalStorageDirectory().toString();
			}
			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inSampleSize = 0;
			bitmap = BitmapFactory.decodeByteArray(ByteArrayImage, 0, ByteArrayImage.length, opts);
			Matrix matrix = new Matrix();
			ExifInterface ei = null;
			try {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
					InputStream in = getContentResolver().openInputStream(imageUri);
					ei = new ExifInterface(in);
				} else {
					ei = new ExifInterface(imageUri.getPath());
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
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

	public void onBackPressed() {
		Intent i = new Intent(getApplicationContext(), AgentFormTwoHomePageActivity.class);
		i.putExtra("User_Name", name);
		i.putExtra("Password", pass);
		i.putExtra("Year_Code",YearCode);
		i.putExtra("Season_Code",SeasonCode);
		startActivity(i);
	}

	@Override
	public void onLocationChanged(Location location) {
		this.location = location;
		latitude = location.getLatitude();
		longitude = this.location.getLongitude();
	}

	@Override
	public void onProviderDisabled(String provider) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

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
		}
	}

	// Haversine distance; earth radius in miles, result converted to meters
	private double distance(double lat1, double lon1, double lat2, double lon2) {
		double dLat = Math.toRadians(lat2 - lat1);
		double dLon = Math.toRadians(lon2 - lon1);
		double sinDLat = Math.sin(dLat / 2.0);
		double sinDLon = Math.sin(dLon / 2.0);
		double a = Math.pow(sinDLat, 2.0) + Math.pow(sinDLon, 2.0) * Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2));
		return (getMeters(Math.atan2(Math.sqrt(a), Math.sqrt(1.0 - a)) * 2.0 * 3958.75));
	}

	// Miles to meters
	public double getMeters(double dist) {
		double val = dist * 1609.344;
		return val;
	}
}
