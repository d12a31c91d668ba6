/*
 * Maps the app's domain objects to rows of its local database tables and back, through one BaseDao
 * held for the life of the service. Master tables (villages, crops, village circles, objections)
 * are filled by a check-then-write pair: an is...Present method returns 1 or 0, and the caller
 * then picks the update or the save method. Downloaded experiment rows and captured media rows
 * carry 'Y'/'N' flags (collected, data uploaded, media uploaded, confirmed, rejected) that the
 * update methods move along and the list queries filter on. Each Insert and Update call is
 * preceded by open and followed by close in a finally block, while most reads query without
 * opening, so they need openDataBase or an earlier open to have run. User passwords are stored and
 * compared only as PBKDF2 hashes. Errors are mostly printed and turned into 0, null or an empty
 * string rather than thrown.
 */
package com.selteza.ccelstdatabase;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Base64;

import com.selteza.ccelstpojoclasses.App_User_Details;
import com.selteza.ccelstpojoclasses.CCE_Master_Objection;
import com.selteza.ccelstpojoclasses.Configure_Files_Details;
import com.selteza.ccelstpojoclasses.FormTwoDownloadExperimentDetails;
import com.selteza.ccelstpojoclasses.Form_Two_Capture_Media_Agents;
import com.selteza.ccelstpojoclasses.Master_Crop;
import com.selteza.ccelstpojoclasses.Master_VACircle;
import com.selteza.ccelstpojoclasses.Master_Village;
import com.selteza.ccelstpojoclasses.PickAndExpId;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * Conventions shared by the methods below: status columns hold the strings 'Y' and 'N', existence
 * checks return a long of 1 or 0 rather than a boolean, and list getters return null, not an empty
 * list, when no row matches. Callers must therefore null-check every list before iterating.
 */
public class BaseService {
	/**
	 * Single DAO used by every method. An open or close made by one method changes the connection
	 * state that the next method's query runs against, so the order of calls matters.
	 */
	private BaseDao baseDao;
	private Context context;
	
	/*Constructor to get the context*/
	public BaseService(Context context)
	{
		// The DAO is built from the same context, but no open call is made here. openDataBase and
		// the write methods are the places that call open.
		baseDao = new BaseDao(context);
		this.context=context;
	}
/*This procedure is used to open database connection                                      */	
	public void openDataBase()
	{
		// Opens the shared DAO for the read methods that query without opening it themselves, such
		// as the is...Present checks and most list getters.
		baseDao.open();
	}

	/*This method is used to get saved User Name and Password hash from App_User_Details table*/
    public App_User_Details getAppUserDetails()
	{
    	// Stays null when the table has no row or the query fails. Only UserID and the stored
    	// password hash are copied into the result; IMEI, contact, designation and the login
    	// fields are left unset on the returned object.
    	App_User_Details appUserDetails = null;
    	try
    	{
    		String selectAppUserDetails = "select * from App_User_Details";
        	// Runs with no selection, so when saveAppUser has inserted several users, the row the
        	// returned cursor is on decides which user comes back. The cursor is read without any
        	// move call.
        	Cursor cursor = baseDao.RawQuery(selectAppUserDetails, null);
        	if(cursor != null && cursor.getCount() > 0)
               {
        	       appUserDetails = new App_User_Details();
    				   // getColumnIndexOrThrow raises when the column is missing. The object has
    				   // already been created at this point, so the catch then returns a non-null
    				   // object with nothing set, not null.
    				   appUserDetails.setUserID(cursor.getString(cursor.getColumnIndexOrThrow("UserID")));
                         // This is the Base64 PBKDF2 text written by saveAppUser, not the typed
                         // password, so it cannot be compared directly with user input;
                         // IsUserActivated does the comparison by hashing.
                         appUserDetails.setPassword(cursor.getString(cursor.getColumnIndexOrThrow("Password")));
               }
    	}
    	catch(Exception ex)
    	{
    		ex.printStackTrace();
    	}
    	return appUserDetails;
	}
	
	//This function is used to check Village is there in Master_Villages table
	public long isVillagePresent(Master_Village objVillage)
	{
		// There is no try block here, so an exception from RawQuery reaches the caller instead of
		// becoming 0. The result is 1 when at least one row matches all six codes, otherwise 0.
		long villageExists=0;
		String fetchQuery = "select * from Master_Village where VM_District_code = ? and VM_Taluk_code = ? and VM_Hobli_code = ? and Year_Code = ? and Season_Code = ? and VM_Village_code = ?";
		// The codes are bound as text in the same order as the six placeholders: district, taluk,
		// hobli, year, season, village. Reordering either the query or this array without the
		// other silently checks the wrong columns.
		String[] selectionArgs = { String.valueOf(objVillage.getVM_District_code()), String.valueOf(objVillage.getVM_Taluk_code()), String.valueOf(objVillage.getVM_Hobli_code()), String.valueOf(objVillage.getYearCode()), String.valueOf(objVillage.getSeasonCode()), String.valueOf(objVillage.getVM_Village_code()) };
		Cursor cursor = baseDao.RawQuery(fetchQuery, selectionArgs);
        if(cursor != null && cursor.getCount() > 0)
   			villageExists =1;
		return villageExists;
	}
	
	//This function is used to update a village in the Master_Village table
	public void updateMasterVillage(Master_Village objVillage) {
		String Table_Name = "Master_Village";
		// This is the same six-column key as isVillagePresent, but with the village code first.
		// WhereCondition below follows this order, not the one used in isVillagePresent.
		String Where = "VM_Village_code = ? and VM_District_code = ? and VM_Taluk_code = ? and VM_Hobli_code = ? and Year_Code = ? and Season_Code = ? ";
		String[] WhereCondition = { String.valueOf(objVillage.getVM_Village_code()),
				String.valueOf(objVillage.getVM_District_code()), String.valueOf(objVillage.getVM_Taluk_code()),
				String.valueOf(objVillage.getVM_Hobli_code()),String.valueOf(objVillage.getYearCode()),String.valueOf(objVillage.getSeasonCode()) };
		// Every column, the six key columns included, is written back. A row keeps its key only
		// because the new values equal the ones it was matched on. Changing a key getter therefore
		// cannot move a row to a different key, because the match would fail first.
		ContentValues contentValues = new ContentValues();
		contentValues.put("VM_All_code", objVillage.getVM_All_code());
		contentValues.put("VM_District_code", objVillage.getVM_District_code());
		contentValues.put("VM_Taluk_code", objVillage.getVM_Taluk_code());
		contentValues.put("VM_Hobli_code", objVillage.getVM_Hobli_code());
		contentValues.put("VM_Village_code", objVillage.getVM_Village_code());
		contentValues.put("VM_Village_name_kan", objVillage.getVM_Village_name_kan());
		contentValues.put("VM_Village_name_eng", objVillage.getVM_Village_name_eng());
		contentValues.put("VM_Hobli_code_char", objVillage.getVM_Hobli_code_char());
		contentValues.put("VM_status", objVillage.getVM_status());
		contentValues.put("entry_date", objVillage.getEntry_date());
		contentValues.put("delete_date", objVillage.getDelete_date());
		contentValues.put("modified_date", objVillage.getModified_date());
		contentValues.put("gpcode", objVillage.getGpcode());
		contentValues.put("VM_Main_Taluk_code", objVillage.getVM_Main_Taluk_code());
		contentValues.put("VA_CIRCLE_CODE", objVillage.getVA_CIRCLE_CODE());
		contentValues.put("Year_Code", objVillage.getYearCode());
		contentValues.put("Season_Code", objVillage.getSeasonCode());
		try {
			// Opens the DAO before Update, and the finally block closes it even when Update
			// throws. A failure is only printed, so the caller cannot tell a failed update from
			// one that matched no row.
			baseDao.open();
			baseDao.Update(Table_Name, contentValues, Where, WhereCondition);
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			baseDao.close();
		}
	}
	
	// This function is used to save Master_Village into Master_Villages Table
	public void saveMasterVillage(Master_Village objVillage) {
		String Table_Name = "Master_Village";
		// Puts the same seventeen columns that updateMasterVillage writes. No existence check is
		// done here, so callers choose this method or the update from the 1 or 0 returned by
		// isVillagePresent.
		ContentValues values = new ContentValues();
		values.put("VM_All_code", objVillage.getVM_All_code());
		values.put("VM_District_code", objVillage.getVM_District_code());
		values.put("VM_Taluk_code", objVillage.getVM_Taluk_code());
		values.put("VM_Hobli_code", objVillage.getVM_Hobli_code());
		values.put("VM_Village_code", objVillage.getVM_Village_code());
		values.put("VM_Village_name_kan", objVillage.getVM_Village_name_kan());
		values.put("VM_Village_name_eng", objVillage.getVM_Village_name_eng());
		values.put("VM_Hobli_code_char", objVillage.getVM_Hobli_code_char());
		values.put("VM_status", objVillage.getVM_status());
		values.put("entry_date", objVillage.getEntry_date());
		values.put("delete_date", objVillage.getDelete_date());
		values.put("modified_date", objVillage.getModified_date());
		values.put("gpcode", objVillage.getGpcode());
		values.put("VM_Main_Taluk_code", objVillage.getVM_Main_Taluk_code());
		values.put("VA_CIRCLE_CODE", objVillage.getVA_CIRCLE_CODE());
		values.put("Year_Code", objVillage.getYearCode());
		values.put("Season_Code", objVillage.getSeasonCode());
		try {
			baseDao.open();
			// A failed insert is printed and swallowed, the same as the update. The close in
			// finally still runs.
			baseDao.Insert(Table_Name, values);
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			baseDao.close();
		}
	}
	
	/**
	 * Checks Master_Crop by crop code alone, unlike villages, which also need year and season.
	 * Returns 1 when any row has the code, else 0. Query exceptions reach the caller because there
	 * is no try.
	 */
	public long isCropPresent(Master_Crop objCrop)
	{
		long cropExists=0;
		String fetchQuery = "select * from Master_Crop where CM_Crop_code = ?";
		String[] selectionArgs = { String.valueOf(objCrop.getCM_Crop_code()) };
		Cursor cursor = baseDao.RawQuery(fetchQuery, selectionArgs);
        if(cursor != null && cursor.getCount() > 0)
   			cropExists =1;
		return cropExists;
	}
	
	/*This procedure is used to update the Master Crop Details  */
	public void updateDownloadedMasterCrop(Master_Crop objCrop)
	{
		// Matches on CM_Crop_code and rewrites both names, PlotArea and IsMultiPicking.
		// IsMultiPicking is the value later read back by getIsCropMultiPick and getmulipickdata,
		// so a download that changes it takes effect through this update.
		String tableName="Master_Crop";
		ContentValues contentValues = new ContentValues();
		String where = "CM_Crop_code = ? ";
		String[] whereArgs = { String.valueOf(objCrop.getCM_Crop_code())};
		contentValues.put("CM_Crop_code",objCrop.getCM_Crop_code());
		contentValues.put("CM_Crop_name_kan",objCrop.getCM_Crop_name_kan());
		contentValues.put("CM_Crop_name_eng",objCrop.getCM_Crop_name_eng());
       contentValues.put("PlotArea",objCrop.getPlotArea());
       contentValues.put("IsMultiPicking",objCrop.getIsMultiPicking());
		try {
			baseDao.open();
			baseDao.Update(tableName, contentValues, where, whereArgs);
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			baseDao.close();
		}
	}
	
	/*This procedure is used to Save downloaded Crop Details into Master Crop Table     */
	public void saveDownloadedMasterCrop(Master_Crop objCrop)
	{
		// Inserts the same five columns the update writes. Pair it with isCropPresent, because
		// nothing here prevents a second row with the same crop code.
		String tableName="Master_Crop";
		ContentValues contentValues = new ContentValues();
		contentValues.put("CM_Crop_code",objCrop.getCM_Crop_code());
		contentValues.put("CM_Crop_name_kan",objCrop.getCM_Crop_name_kan());
		contentValues.put("CM_Crop_name_eng",objCrop.getCM_Crop_name_eng());
       contentValues.put("PlotArea",objCrop.getPlotArea());
       contentValues.put("IsMultiPicking",objCrop.getIsMultiPicking());
		try {
			baseDao.open();
			baseDao.Insert(tableName, contentValues);
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			baseDao.close();
		}
	}
	
	/**
	 * Looks up CCE_Master_VACircle by VA_Circle_Code only, so the same code in another district is
	 * treated as present. Returns 1 when found, else 0, and lets query errors through.
	 */
	public long isVillageCirclePresent(Master_VACircle objVillageCircle)
	{
		long vilageCircleExists=0;
		String fetchQuery = "select * from CCE_Master_VACircle where VA_Circle_Code = ?";
		String[] selectionArgs = { String.valueOf(objVillageCircle.getVA_Circle_Code()) };
		Cursor cursor = baseDao.RawQuery(fetchQuery, selectionArgs);
		if(cursor != null && cursor.getCount() > 0)
			vilageCircleExists=1;
		return vilageCircleExists;
	}
	
	/*This procedure is used to update the Village Circle Details  */
	public void updateVillageCircle(Master_VACircle objVillageCircle)
	{
		// Keyed on VA_Circle_Code alone. District, taluk and hobli codes are overwritten from the
		// object, so a circle whose area codes changed is updated in place rather than added
		// again.
		String tableName="CCE_Master_VACircle";
		String where = "VA_Circle_Code = ? ";
		String[] whereArgs = { String.valueOf(objVillageCircle.getVA_Circle_Code())};
		ContentValues contentValues = new ContentValues();
		contentValues.put("District_Code", objVillageCircle.getDistrict_Code());
		contentValues.put("Hobli_Code",objVillageCircle.getHobli_Code());
		contentValues.put("Taluk_Code", objVillageCircle.getTaluk_Code());
		contentValues.put("VA_Circle_Code", objVillageCircle.getVA_Circle_Code());
		contentValues.put("VA_Circle_Name",objVillageCircle.getVA_Circle_Name());
		contentValues.put("VA_Circle_Name_KN", objVillageCircle.getVA_Circle_Name_KN());
		try {
			baseDao.open();
			baseDao.Update(tableName, contentValues, where, whereArgs);
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			baseDao.close();
		}
	}
	
	/*This procedure is used to Save Village Circle Details into  CCE_Master_VACircle Table     */
	public void saveVillageCircle(Master_VACircle objVillageCircle)
	{
		// Writes the same six columns as updateVillageCircle. The is/update/save trio for circles
		// follows the same pattern as villages and crops.
		String tableName = "CCE_Master_VACircle";
		ContentValues contentValues = new ContentValues();
		contentValues.put("District_Code", objVillageCircle.getDistrict_Code());
		contentValues.put("Hobli_Code", objVillageCircle.getHobli_Code());
		contentValues.put("Taluk_Code", objVillageCircle.getTaluk_Code());
		contentValues.put("VA_Circle_Code", objVillageCircle.getVA_Circle_Code());
		contentValues.put("VA_Circle_Name", objVillageCircle.getVA_Circle_Name());
		contentValues.put("VA_Circle_Name_KN",objVillageCircle.getVA_Circle_Name_KN());
		try {
			baseDao.open();
			baseDao.Insert(tableName, contentValues);
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			baseDao.close();
		}
	}
	
	/*This procedure is used to get the Village code For the corresponding Village */
	public String getVillageCodeOfVIllage(String villageName,int intYearCode,int intSeasonCode)
	{
		// Finds a village by its exact English name within one year and season. If two villages
		// share the name, only the row the cursor is on is used. Returns null when no row matches
		// or the lookup throws.
		String villageCode = null;
		try
		{
			String fetchQuery = "select VM_Village_code from Master_Village where VM_Village_name_eng = ? and Year_Code = ? and Season_Code = ?";
			String[] selectionArgs = { String.valueOf(villageName), String.valueOf(intYearCode), String.valueOf(intSeasonCode) };
			Cursor cursor = baseDao.RawQuery(fetchQuery, selectionArgs);
			if(cursor != null && cursor.getCount() > 0)
			{
					// The code is read as text here, while getCropCode reads its code as an int,
					// so callers get a String village code.
					villageCode = cursor.getString(cursor.getColumnIndex("VM_Village_code"));
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		return villageCode;
	}
	
	/*This procedure is used to get the Crop Name For the corresponding Crop Code  */
	public String getCropNameForUser(String cropCode)
	{
		// Returns the English crop name for a code, or null when the code is unknown or the lookup
		// fails. The Kannada name column is not read.
		String cropName = null;
		try
		{
			String fetchQuery = "select CM_Crop_name_eng from Master_Crop where CM_Crop_code = ?";
			String[] selectionArgs = { String.valueOf(cropCode) };
			Cursor cursor = baseDao.RawQuery(fetchQuery, selectionArgs);
			if(cursor != null && cursor.getCount() > 0)
			{
				cropName = cursor.getString(cursor.getColumnIndex("CM_Crop_name_eng"));
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		return cropName;
	}
	
	/*This procedure is used to get the Crop Code For the corresponding Crop Name  */
	public int getCropCode(String cropName)
	{
		// Reverse of getCropNameForUser. It starts at 0 and keeps 0 when the name is not found or
		// the query throws, so a caller cannot tell a missing crop from a crop whose code is 0.
		int cropCode = 0;
		try
		{
			String fetchQuery = "select CM_Crop_code from Master_Crop where CM_Crop_name_eng = ?";
			String[] selectionArgs = { String.valueOf(cropName) };
			Cursor cursor = baseDao.RawQuery(fetchQuery, selectionArgs);
			if(cursor != null && cursor.getCount() > 0)
			{
				cropCode = cursor.getInt(cursor.getColumnIndex("CM_Crop_code"));
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		return cropCode;
	}
	
	/*This procedure is used to delete the Contents of Table	*/
	public void deleteTableContent(String tableName)
	{
		// tableName is appended as written, and with no WHERE clause every row of the table is
		// removed. Unlike the write methods, nothing here opens or closes the DAO, and the
		// statement goes through RawQuery rather than a delete call.
		String deleteQuery = "delete from " + tableName;
		baseDao.RawQuery(deleteQuery,null);
	}
	
	/*This procedure is used to get Land Code */
	public int getLandCode(String surveyNo, int experiementId, int intYearCode,int intSeasonCode)
	{
		// Reads LandCode from one downloaded experiment row. It returns 0 when nothing matches or
		// the query fails, so a real land code of 0 looks the same as a miss.
		int landCode=0;
		try
		{
			// The values follow the condition's order: survey number, year, season, experiment id.
			// The survey number is passed as it is, so a null surveyNo goes into the binding array
			// unchanged.
			String[] whereCondition = {surveyNo,String.valueOf(intYearCode),String.valueOf(intSeasonCode),String.valueOf(experiementId)};
			Cursor cursor = baseDao.Query("Form_Two_Downloaded_Experiment_Details", "SurveyNo = ? and Year_Code = ? and Season_Code = ? and ExperimentId = ? ",whereCondition);
			if(cursor != null && cursor.getCount() > 0)
			{
				landCode = cursor.getInt(cursor.getColumnIndex("LandCode"));
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		return landCode;
	}	
	
	/**
	 * Builds the user row from the details object and stores the output of hashPassword in the
	 * Password column. IsUserActivated later recomputes the same hash from the typed password and
	 * user id to find this row.
	 */
	public void saveAppUser(App_User_Details objAppUserDetails)
	{
		// Every call inserts a new user row, and nothing here removes an earlier one. The
		// password is stored as its hash.
		String Table_Name = "App_User_Details";
		ContentValues values = new ContentValues();
		values.put("UserID", objAppUserDetails.getUserID());
		// The hash is salted with the user id, so the same password under two user ids gives two
		// different stored values. A null password stores null. hashPassword runs before the try,
		// so its IllegalStateException is not caught here.
		values.put("Password", hashPassword(objAppUserDetails.getUserID(), objAppUserDetails.getPassword()));
		values.put("IMEI", objAppUserDetails.getIMEI());
		values.put("LastLoginDate", objAppUserDetails.getLastLoginDate());
		values.put("LastLoginId", objAppUserDetails.getLastLoginId());
		values.put("User_Contact", objAppUserDetails.getUser_Contact());
		// The getter is getDesignationId but the column is Designation_ID, which getDeprtmentId
		// reads back as an int.
		values.put("Designation_ID", objAppUserDetails.getDesignationId());
		
		try
		{
			baseDao.open();
			baseDao.Insert(Table_Name, values);			
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			baseDao.close();
		}
	}
	
/*This function is used to check IsUserActivated or not	*/
	public boolean IsUserActivated(String strUserID,String strPassword)
	{
		// status only turns true inside the try. An error during the query leaves it false, the
		// same answer as a wrong password.
		boolean status = false;
		// UserID and the password's hash are compared exactly. The result is true only when a row
		// matches both.
		String[] whereCondition = {strUserID,hashPassword(strUserID,strPassword)};
		// The hash on the line above is computed before this try, so an IllegalStateException from
		// hashPassword reaches the caller instead of producing false.
		try
		{
			// Opens the DAO itself, unlike most reads, and no close is called before returning.
			baseDao.open();
			String Table_Name = "App_User_Details";
			String Condition = "UserID=? and Password = ? ";			
			Cursor cursor = baseDao.Query(Table_Name, Condition, whereCondition);
			// Any count above zero is enough. Two identical user rows from repeated saveAppUser
			// calls still give true.
			if(cursor != null && cursor.getCount() > 0)
				status=true;            
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}		
		return status;
	}

	/*The password is kept as a PBKDF2 hash salted with the user id, never as typed*/
	private static String hashPassword(String strUserID, String strPassword)
	{
		// A null password gives null instead of a hash, so saveAppUser stores null and the
		// password argument of IsUserActivated binds null.
		if(strPassword == null)
			return null;
		try
		{
			// PBEKeySpec receives the password characters, a salt made of the UTF-8 bytes of
			// 'App_User_Details/' plus the user id, 10000 iterations and a 256-bit key length. For
			// user id u1 the salt is the 19 bytes of App_User_Details/u1. A null user id is
			// appended as the text null.
			PBEKeySpec spec = new PBEKeySpec(strPassword.toCharArray(), ("App_User_Details/" + strUserID).getBytes(StandardCharsets.UTF_8), 10000, 256);
			// The 256-bit key is 32 bytes, which Base64 encodes as 44 characters ending in one '='
			// pad. NO_WRAP keeps it on one line without a newline, so the stored text and a later
			// recomputed hash compare equal.
			return Base64.encodeToString(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded(), Base64.NO_WRAP);
		}
		catch(GeneralSecurityException e)
		{
			// A missing algorithm or rejected key spec becomes an unchecked exception. Both
			// callers compute the hash outside their try blocks, so it propagates to their
			// callers.
			throw new IllegalStateException(e);
		}
	}
	
	 /*This function is used to get Configuration File Details	*/
	public Configure_Files_Details getAllConfigureFileDetails()
	{
		// Maps twelve columns of the Configuration_File_Details row the cursor is on into the
		// object. UpdatedDate is not among them; getUpdatedDate reads it separately.
		Configure_Files_Details objConfigureFileDetails = null;
		try
		{
			// This read opens the DAO and the finally below closes it, so it does not depend on an
			// earlier openDataBase, but it leaves the DAO closed for whatever runs next.
			baseDao.open();
			String CheckSQL = "select * from Configuration_File_Details";
			Cursor cursor = baseDao.RawQuery(CheckSQL, null);
				if(cursor != null && cursor.getCount() > 0)
			{
					objConfigureFileDetails = new Configure_Files_Details();    		        			
					objConfigureFileDetails.setConfigurationId(cursor.getInt(cursor.getColumnIndex("ConfigurationId")));
    		    	objConfigureFileDetails.setConfigurationUpdatedBy(cursor.getString(cursor.getColumnIndex("ConfigurationUpdatedBy")));
    		    	objConfigureFileDetails.setConfigurationUpdatedDate(cursor.getString(cursor.getColumnIndex("ConfigurationUpdatedDate")));
    		    	objConfigureFileDetails.setApplicableTo(cursor.getString(cursor.getColumnIndex("ApplicableTo")));
    		    	objConfigureFileDetails.setVersionNo(cursor.getString(cursor.getColumnIndex("VersionNo")));
    		    	objConfigureFileDetails.setVersionType(cursor.getString(cursor.getColumnIndex("versionType")));
    		    	objConfigureFileDetails.setDateofExpairy(cursor.getString(cursor.getColumnIndex("DateofExpairy")));    		    	   		    	
    		    	objConfigureFileDetails.setWebServiceURL(cursor.getString(cursor.getColumnIndex("WebServiceURL")));
    		    	objConfigureFileDetails.setNotification(cursor.getString(cursor.getColumnIndex("Notification")));
    		    	objConfigureFileDetails.setSMSreceiverMobNo(cursor.getString(cursor.getColumnIndex("SMSreceiverMobNo")));  
    		    	objConfigureFileDetails.setApplicationURL(cursor.getString(cursor.getColumnIndex("ApplicationURL")));
    		    	// The column is spelled IsFunctionable while the setter is setIsFunctional;
    		    	// insertIntoConfigureFile writes the same column spelling, so both sides must
    		    	// change together.
    		    	objConfigureFileDetails.setIsFunctional(cursor.getString(cursor.getColumnIndex("IsFunctionable")));   		    	
			}   			
		}
		catch(Exception e)
		{
			e.printStackTrace();
			// Returning null here still runs the finally block, so the DAO is closed on the error
			// path as well. An error thrown after the object is made therefore yields null, not a
			// partly filled object.
			return null;
		}
		finally {
			baseDao.close();
		}
		
		return objConfigureFileDetails;
	}
	
	 /*This function is used to Insert Configuration File Details	*/
	public long insertIntoConfigureFile(Configure_Files_Details objConfigureFileDetails)
	{
		// Writes thirteen columns, one more than getAllConfigureFileDetails reads: UpdatedDate,
		// which getUpdatedDate and updateDate handle.
		String Table_Name = "Configuration_File_Details";
		ContentValues values = new ContentValues();
		values.put("ConfigurationId", objConfigureFileDetails.getConfigurationId());
		values.put("ConfigurationUpdatedDate", objConfigureFileDetails.getConfigurationUpdatedDate());
		values.put("ConfigurationUpdatedBy", objConfigureFileDetails.getConfigurationUpdatedBy());
		values.put("ApplicableTo", objConfigureFileDetails.getApplicableTo());
		values.put("VersionNo", objConfigureFileDetails.getVersionNo());
		values.put("DateofExpairy", objConfigureFileDetails.getDateofExpairy());
		values.put("SMSreceiverMobNo", objConfigureFileDetails.getSMSreceiverMobNo());		
		values.put("WebServiceURL", objConfigureFileDetails.getWebServiceURL());
		values.put("Notification", objConfigureFileDetails.getNotification());
		values.put("versionType",objConfigureFileDetails.getVersionType());
		values.put("ApplicationURL", objConfigureFileDetails.getApplicationURL());
		values.put("IsFunctionable", objConfigureFileDetails.getIsFunctional());
		values.put("UpdatedDate", objConfigureFileDetails.getUpdatedDate());
		// UID holds whatever Insert returns. It stays 0 when Insert throws, since the catch only
		// prints.
		long UID = 0;
		try
		{
			baseDao.open();
			UID = baseDao.Insert(Table_Name, values);			
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			baseDao.close();
		}
		return UID;
	}
	
	/*This function is used to check Form_Two_Download_Experiment_Details already downloded or not	*/
	public long isFormTwoExpInDb(FormTwoDownloadExperimentDetails objFormTwo,String strPrebookedOrNot)
	{
		// Keys on experiment, year, season and survey number, the same four columns
		// saveFormTwoExperimentData writes. Returns 1 when a row exists, else 0, with query errors
		// printed and treated as 0.
		long formTwoExists=0;
		String fetchQuery = "select * from Form_Two_Downloaded_Experiment_Details where ExperimentId = ? and Year_Code = ? and Season_Code = ? and SurveyNo = ?";
		String[] selectionArgs = { String.valueOf(objFormTwo.getExperimentId()), String.valueOf(objFormTwo.getYear_Code()), String.valueOf(objFormTwo.getSeason_Code()), String.valueOf(objFormTwo.getSurveyNo()) };
		try
		{
			Cursor cursor = baseDao.RawQuery(fetchQuery, selectionArgs);
			if(cursor != null && cursor.getCount() > 0)
			{
					formTwoExists =1;
					System.out.println(formTwoExists);
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		return formTwoExists;
	}
	
	/*This procedure is used to save downloaded Form Two Experiment details*/
	public void saveFormTwoExperimentData(FormTwoDownloadExperimentDetails objForm_Two_Downloaded_Experiment_Details) {
		// Inserts one downloaded experiment row with IsSurveyNoRejected and IsUploaded set to 'N',
		// which puts it into the lists that filter on those two flags.
		String Table_Name = "Form_Two_Downloaded_Experiment_Details";
		ContentValues values = new ContentValues();
		values.put("Year_Code", objForm_Two_Downloaded_Experiment_Details.getYear_Code());
		values.put("Season_Code", objForm_Two_Downloaded_Experiment_Details.getSeason_Code());
		values.put("ExperimentId", objForm_Two_Downloaded_Experiment_Details.getExperimentId());
		values.put("SurveyNo", objForm_Two_Downloaded_Experiment_Details.getSurveyNo());
		values.put("CreatedUser", objForm_Two_Downloaded_Experiment_Details.getCreatedUser());
		values.put("Crop_Code", objForm_Two_Downloaded_Experiment_Details.getCrop_Code());
		values.put("District_Code", objForm_Two_Downloaded_Experiment_Details.getDistrict_Code());
		values.put("CreatedDate", objForm_Two_Downloaded_Experiment_Details.getCreatedDate());
		// The getter is getLand_Code but the column is LandCode, the one getLandCode reads.
		values.put("LandCode", objForm_Two_Downloaded_Experiment_Details.getLand_Code());
		values.put("GP_Code", objForm_Two_Downloaded_Experiment_Details.getGP_Code());
		values.put("Hobli_Code", objForm_Two_Downloaded_Experiment_Details.getHobli_Code());		
		
		values.put("irrig_source", objForm_Two_Downloaded_Experiment_Details.getIrrig_source());
		values.put("Taluk_Code", objForm_Two_Downloaded_Experiment_Details.getTaluk_Code());
		values.put("Village_Code", objForm_Two_Downloaded_Experiment_Details.getVillage_Code());
		
	 	values.put("RandomNumberBreadth", objForm_Two_Downloaded_Experiment_Details.getRandomNumberBreadth());
	 	values.put("RandomNumberLength", objForm_Two_Downloaded_Experiment_Details.getRandomNumberLength());
	 	values.put("SurveyNoPriority", objForm_Two_Downloaded_Experiment_Details.getSurveyNoPriority());
		
		// These two flags are fixed here and not taken from the object. UpdateStatusForAgent later
		// turns IsSurveyNoRejected to 'Y', and updateDownloadFormTwodataChangeStatus sets
		// IsUploaded back to 'N'.
		values.put("IsSurveyNoRejected","N");
		values.put("IsUploaded", "N");
		values.put("OTP", objForm_Two_Downloaded_Experiment_Details.getOTP());
		values.put("GPS_Coordinates", objForm_Two_Downloaded_Experiment_Details.getGPS_Coordinates());
		try
		{
			baseDao.open();
			baseDao.Insert(Table_Name, values);
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		finally
		{
			baseDao.close();
		}
	}
	
	// This function is used to get Form_Two_Download_Expeiment_Details Details From the Table Form_Two_Downloaded_Experiment_Details 
	public List<FormTwoDownloadExperimentDetails> getFormTwoDownloadedDetails(String createdBy,int intYearCode,int intSeasonCode)
	{
		// Returns one object per distinct combination of village, taluk, hobli, district, year and
		// season that still has rows with IsUploaded 'N' for the user. Other fields of each object
		// stay at their defaults.
		List<FormTwoDownloadExperimentDetails> lstFormTwoList = null;
		String fetchQuery = "select distinct Village_Code,Taluk_Code,Hobli_Code,District_Code,Year_Code,Season_Code from Form_Two_Downloaded_Experiment_Details where CreatedUser = ? and IsUploaded = 'N' and Year_Code = ? and Season_Code = ?";
		String[] selectionArgs = { createdBy, String.valueOf(intYearCode), String.valueOf(intSeasonCode) };
		try
		{
			Cursor cursor = baseDao.RawQuery(fetchQuery, selectionArgs);
			if(cursor != null && cursor.getCount() > 0)
			{
				lstFormTwoList = new ArrayList<FormTwoDownloadExperimentDetails>();
				// The loop reads from the current position to the end without calling moveToFirst,
				// so it starts wherever the returned cursor is placed and ends when isAfterLast
				// turns true.
				while(!cursor.isAfterLast())
				{
					FormTwoDownloadExperimentDetails objFormTwo = new FormTwoDownloadExperimentDetails();	
					objFormTwo.setVillage_Code(cursor.getInt(cursor.getColumnIndexOrThrow("Village_Code")));
					objFormTwo.setDistrict_Code(cursor.getInt(cursor.getColumnIndexOrThrow("District_Code")));
					objFormTwo.setTaluk_Code(cursor.getInt(cursor.getColumnIndexOrThrow("Taluk_Code")));
					objFormTwo.setHobli_Code(cursor.getInt(cursor.getColumnIndex("Hobli_Code")));
					objFormTwo.setYear_Code(cursor.getInt(cursor.getColumnIndex("Year_Code")));
					objFormTwo.setSeason_Code(cursor.getInt(cursor.getColumnIndex("Season_Code")));
					lstFormTwoList.add(objFormTwo);
					cursor.moveToNext();
				}
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		return lstFormTwoList;
	}
	
	// This function is used to get All_Crop_Code_ForSelectedVillage Details From the Table Form_Two_Downloaded_Experiment_Details 
	public List<String> getAllCropCodeForFormTwoVillage(String strVillageCodeInfo,int intYearCode,int intSeasonCode)
	{
		// Returns 'crop/irrigation' strings, one per matching row and not de-duplicated. A crop
		// with two experiments in the village appears twice, and callers that need unique pairs
		// must filter them.
		List<String> lstCrop = null;
		// Split into at most six '/' parts, of which the first four are district, taluk, hobli and
		// village. For '12/3/7/145' the query binds District_Code 12, Taluk_Code 3, Hobli_Code 7,
		// Village_Code 145. Fewer than four parts throws ArrayIndexOutOfBoundsException before the
		// try.
		String[] strSplitVillageInfo = strVillageCodeInfo.split("/", 6);
		String[] whereCondition = {strSplitVillageInfo[0],strSplitVillageInfo[1],strSplitVillageInfo[2],strSplitVillageInfo[3],"N",String.valueOf(intYearCode),String.valueOf(intSeasonCode)};
		try
		{
			Cursor cursor = baseDao.Query("Form_Two_Downloaded_Experiment_Details", "District_Code = ? and Taluk_Code = ? and Hobli_Code = ? and Village_Code = ? and IsUploaded = ? and Year_Code = ? and Season_Code = ? ", whereCondition);
			if(cursor != null && cursor.getCount() > 0)
			{
				lstCrop = new ArrayList<String>();
				while(!cursor.isAfterLast())
				{
					// Both columns are read as ints and joined with '/'. Crop_Code 21 with
					// irrig_source 1 gives '21/1', which callers can split back on '/'.
					lstCrop.add(cursor.getInt(cursor.getColumnIndexOrThrow("Crop_Code")) +"/" + cursor.getInt(cursor.getColumnIndexOrThrow("irrig_source")));
					cursor.moveToNext();
				}

			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		return lstCrop;
	}	
	
	// This function is used to get All Experiement Crop Details From the Table Form_Two_Downloaded_Experiment_Details 
	public List<String> getAllExperimenteForFormTwoSelectedCrop(String strFormTwoCriteria,String irrig_source,int intYearCode,int intSeasonCode)
	{
		// Finds distinct experiment ids for one crop and irrigation source in one village
		// location, limited to rows with IsUploaded 'N' in the given year and season.
		List<String> lstExperimente = null;

		// Split into at most seven '/' parts; the first five are district, taluk, hobli, village
		// and crop. '12/3/7/145/21' gives crop code 21 for village 145. Fewer than five parts
		// throws before the try, so the exception reaches the caller.
		String[] strSplitFormTwoCriteria = strFormTwoCriteria.split("/", 7);
		String strDistrictCode = strSplitFormTwoCriteria[0];
		String strTalukCode = strSplitFormTwoCriteria[1];
		String strHobliCode = strSplitFormTwoCriteria[2];
		String strVillageCode = strSplitFormTwoCriteria[3];
		String strCropCode = strSplitFormTwoCriteria[4];	

		String strYearCode = String.valueOf(intYearCode);
		String strSeason = String.valueOf(intSeasonCode);
		
		String fetchQuery = "select distinct ExperimentId from Form_Two_Downloaded_Experiment_Details where Crop_Code = ? and District_Code = ? and Taluk_Code = ? and Hobli_Code = ? and Village_Code = ? and IsUploaded = 'N' and irrig_source = ? and Year_Code = ? and Season_Code = ?";
		// Bound in query order: crop first, then the four location codes, then irrigation source,
		// year and season. irrig_source is bound as text, so null becomes the string null.
		String[] selectionArgs = { strCropCode, strDistrictCode, strTalukCode, strHobliCode, strVillageCode, String.valueOf(irrig_source), strYearCode, strSeason };
		try
		{
			Cursor cursor = baseDao.RawQuery(fetchQuery, selectionArgs);
			if(cursor !=null && cursor.getCount() > 0 )
			{
				lstExperimente =  new ArrayList<String>();
				while(!cursor.isAfterLast())
				{
					String strExperimentId = cursor.getString(cursor.getColumnIndexOrThrow("ExperimentId"));
					// Null ids are skipped. If every matching row has a null ExperimentId, the
					// result is an empty list rather than null.
					if(strExperimentId !=null)
					 lstExperimente.add(strExperimentId);
					cursor.moveToNext();
				}
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		return lstExperimente;
	}
	
	// This function is used to get All Experiement Crop Details From the Table Form_Two_Downloaded_Experiment_Details 
	public List<String> getAllExperimenteForFormTwoSelectedCropForMultipick(String strFormTwoCriteria,String irrig_source,int intYearCode,int intSeasonCode)
	{
		// Runs the same split and the identical query as getAllExperimenteForFormTwoSelectedCrop,
		// so both return the same ids for the same input.
		List<String> lstExperimente = null;

		String[] strSplitFormTwoCriteria = strFormTwoCriteria.split("/", 7);
		String strDistrictCode = strSplitFormTwoCriteria[0];
		String strTalukCode = strSplitFormTwoCriteria[1];
		String strHobliCode = strSplitFormTwoCriteria[2];
		String strVillageCode = strSplitFormTwoCriteria[3];
		String strCropCode = strSplitFormTwoCriteria[4];
		
		String strYearCode = String.valueOf(intYearCode);
		String strSeason = String.valueOf(intSeasonCode);
		
		String fetchQuery = "select distinct ExperimentId from Form_Two_Downloaded_Experiment_Details where Crop_Code = ? and District_Code = ? and Taluk_Code = ? and Hobli_Code = ? and Village_Code = ? and IsUploaded = 'N' and irrig_source = ? and Year_Code = ? and Season_Code = ?";
		String[] selectionArgs = { strCropCode, strDistrictCode, strTalukCode, strHobliCode, strVillageCode, String.valueOf(irrig_source), strYearCode, strSeason };
		try
		{
			Cursor cursor = baseDao.RawQuery(fetchQuery, selectionArgs);
			if(cursor !=null && cursor.getCount() > 0 )
			{
				lstExperimente =  new ArrayList<String>();
				while(!cursor.isAfterLast())
				{
					String strExperimentId = cursor.getString(cursor.getColumnIndexOrThrow("ExperimentId"));
					if(strExperimentId !=null)
						lstExperimente.add(strExperimentId);
					cursor.moveToNext();
				}
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		return lstExperimente;
	}
	
	/*This procedure is used to update Mobile Number in App User Details */
	public long UpdateMobileNumber(String strMobileNumber,String createdBy)
	{
		// Sets User_Contact on every App_User_Details row whose UserID equals createdBy and
		// returns what Update returns. The count stays 0 when the update throws.
		long count = 0;		
		ContentValues contentValues = new ContentValues();
		String tableName = "App_User_Details";
		String where = "UserID = ? ";
		String[] whereArgs = { createdBy };
		contentValues.put("User_Contact", strMobileNumber);
		try {
			baseDao.open();
			count = baseDao.Update(tableName, contentValues, where, whereArgs);
		} catch (Exception e) {
			e.printStackTrace();
		}
		finally
		{
			baseDao.close();
		}
		return count;
	}
	
	// This function is used to get the collected data of an experiment From the Table Form_Two_Capture_Medias_Agents
	public Form_Two_Capture_Media_Agents getAllDataForAgent(String CreatedUser,int intExpId)
	{
		Form_Two_Capture_Media_Agents objIdentifyingSurveyNo = null;
		try
		{
			// Only collected rows of the user count, and only the row the cursor is positioned on
			// is read. Returns null when none match.
			String fetchQuery = "select * from Form_Two_Capture_Medias_Agents where createdUser = ? and is_Data_Collected = 'Y' and experimentId = ?";
			String[] selectionArgs = { CreatedUser, String.valueOf(intExpId) };
			Cursor cursor = baseDao.RawQuery(fetchQuery, selectionArgs);
			if(cursor != null && cursor.getCount() > 0)
			{
				objIdentifyingSurveyNo = new Form_Two_Capture_Media_Agents();
				// All fields come from the single row the cursor is on, although an experiment can
				// have several collected media rows. multiMediaId, mediaPath and the upload flags
				// are not read.
				objIdentifyingSurveyNo.setPickingId(cursor.getInt(cursor.getColumnIndex("pickingId")));
				objIdentifyingSurveyNo.setHarvestingDate((cursor.getString(cursor.getColumnIndex("harvestingDate"))));
				objIdentifyingSurveyNo.setExperimentId(cursor.getInt(cursor.getColumnIndex("experimentId")));
				objIdentifyingSurveyNo.setSurveyNo(cursor.getString(cursor.getColumnIndex("surveyNumber")));
				objIdentifyingSurveyNo.setCoordinates(cursor.getString(cursor.getColumnIndex("coordinates")));
				objIdentifyingSurveyNo.setDistrict_Code(cursor.getInt(cursor.getColumnIndex("district_Code")));
				objIdentifyingSurveyNo.setTaluk_Code(cursor.getInt(cursor.getColumnIndex("taluk_Code")));
				objIdentifyingSurveyNo.setHobli_Code(cursor.getInt(cursor.getColumnIndex("hobli_Code")));				
				objIdentifyingSurveyNo.setGP_Code(cursor.getInt(cursor.getColumnIndex("GP_Code")));						
				objIdentifyingSurveyNo.setVillage_Code(cursor.getInt(cursor.getColumnIndex("village_Code")));				
				objIdentifyingSurveyNo.setCrop_Code(cursor.getInt(cursor.getColumnIndex("crop_Code")));
				objIdentifyingSurveyNo.setIrrigation_Source(cursor.getInt(cursor.getColumnIndex("irrigation_Source")));
				objIdentifyingSurveyNo.setCreatedUser((cursor.getString(cursor.getColumnIndex("createdUser"))));
				objIdentifyingSurveyNo.setCreatedDate(cursor.getString(cursor.getColumnIndex("createdDate")));
				objIdentifyingSurveyNo.setYearCode(cursor.getInt(cursor.getColumnIndex("year_Code")));
				objIdentifyingSurveyNo.setSeasonCode(cursor.getInt(cursor.getColumnIndex("season_Code")));
				objIdentifyingSurveyNo.setObjectionTypeId(cursor.getInt(cursor.getColumnIndex("ObjectionTypeId")));
				objIdentifyingSurveyNo.setObjectionType((cursor.getString(cursor.getColumnIndex("objectionType"))));
				objIdentifyingSurveyNo.setObjectionId((cursor.getString(cursor.getColumnIndex("objectionId"))));
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		return objIdentifyingSurveyNo;
	}
	
	 /*This function is used to check is there any data for download or not	*/
	public int CkeckForTwoDownloadData(String createdBy,int yearCode, int seasonCode)
	{
		// Counts all downloaded rows of the user for the year and season, whatever their upload or
		// rejection flags. 0 means nothing has been downloaded or the query failed.
		int downloadCount=0;
		String fetchQuery = "select * from Form_Two_Downloaded_Experiment_Details where CreatedUser = ? and Year_Code = ? and Season_Code = ?";
		String[] selectionArgs = { createdBy, String.valueOf(yearCode), String.valueOf(seasonCode) };
		try
		{
			Cursor cursor = baseDao.RawQuery(fetchQuery, selectionArgs);
			if(cursor != null && cursor.getCount() > 0)
				downloadCount = cursor.getCount();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		return downloadCount;
	}

	/*This function is used to get DeprtmentId*/
	public int getDeprtmentId(String userID)
	{
		// Returns the Designation_ID that saveAppUser stored for the user, or 0 when the user is
		// missing or the query throws.
		int DeprtmentId=0;
		String fetchQuery = "select * from App_User_Details where UserID = ?";
		String[] selectionArgs = { String.valueOf(userID) };
		try
		{
			Cursor cursor = baseDao.RawQuery(fetchQuery, selectionArgs);
			if(cursor != null && cursor.getCount() > 0)
				DeprtmentId = cursor.getInt(cursor.getColumnIndex("Designation_ID"));
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		return DeprtmentId;
	}
	
	/*This procedure is used get the User Id From App User Details Table    */
	public String getLastLoginId()
	{
		// No UserID filter is applied, so with several user rows the row the cursor is on decides
		// the result. The empty string comes back when the table is empty. The DAO is opened here
		// and not closed afterwards.
		String strLastLoginID = "";
		try
		{
			baseDao.open();
			String selectLastInsertedRecord = "Select * from App_User_Details";
			Cursor rowIDCursor = baseDao.RawQuery(selectLastInsertedRecord, null);
			if(rowIDCursor != null && rowIDCursor.getCount() > 0)
			{
				strLastLoginID = rowIDCursor.getString(rowIDCursor.getColumnIndex("LastLoginId"));
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		return strLastLoginID;
	}

	// This function is used to get All Rejected SurveyNo Details From the Table Form_Two_Downloaded_Experiment_Details 
	public List<String> getAllRejectedSurveyNumberIdentifyingCoordinates(String strExperimentId)
	{
		// Lists survey numbers of one experiment whose rows are marked rejected, across all years
		// and seasons, since neither is in the filter. The flag is the one UpdateStatusForAgent
		// sets.
		List<String> lstSurveryNo = null;
		String fetchQuery = "Select * from Form_Two_Downloaded_Experiment_Details where ExperimentId = ? and IsSurveyNoRejected = 'Y'";
		String[] selectionArgs = { String.valueOf(strExperimentId) };
		try
		{
			baseDao.open();
			Cursor cursor = baseDao.RawQuery(fetchQuery, selectionArgs);
			if(cursor != null && cursor.getCount() > 0)
			{
				lstSurveryNo = new ArrayList<String>();
				while(!cursor.isAfterLast())
				{
					String strSurveyNo = cursor.getString(cursor.getColumnIndex("SurveyNo"));
					// Empty survey numbers are left out. A null SurveyNo makes equals throw, and
					// the catch then returns only the entries gathered before that row.
					if(!strSurveyNo.equals(""))
					lstSurveryNo.add(strSurveyNo);
					
					cursor.moveToNext();
				}
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		return lstSurveryNo;
	}
	
	/**
	 * Returns SurveyNoPriority for one survey number of an experiment in a year and season, or 0
	 * when not found. getAllSurveyNumberIdentifyingCoordinatesNew takes such a priority and looks
	 * one step past it.
	 */
	public int getPriorityOfSurveyNumber(String strExperimentId,String strSurveyNo,int intYearCode,int intSeasonCode)
	{
		int intSurveyNoPriority = 0;
		String fetchQuery = "select * from Form_Two_Downloaded_Experiment_Details where ExperimentId = ? and Year_Code = ? and Season_Code = ? and SurveyNo = ?";
		String[] selectionArgs = { String.valueOf(strExperimentId), String.valueOf(intYearCode), String.valueOf(intSeasonCode), String.valueOf(strSurveyNo) };
		try
		{
			Cursor cursor = baseDao.RawQuery(fetchQuery, selectionArgs);
			if(cursor != null && cursor.getCount() > 0)
			{
				intSurveyNoPriority = cursor.getInt(cursor.getColumnIndex("SurveyNoPriority"));
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		return intSurveyNoPriority;
	}
	
	// This function is used to get All SurveyNo Details From the Table Form_Two_Downloaded_Experiment_Details 
	public List<String> getAllSurveyNumberIdentifyingCoordinatesNew(String strExpId,int intPriority,int intYearCode,int intSeasonCode)
	{
		// Only rows that are not rejected and not uploaded are listed, distinct on survey number
		// and both random numbers. Returns null when nothing is found at that priority.
		List<String> lstSurveyNoList = null;
		String fetchQuery = "select distinct SurveyNo,RandomNumberLength,RandomNumberBreadth from Form_Two_Downloaded_Experiment_Details where ExperimentId = ? and IsSurveyNoRejected = 'N' and SurveyNoPriority = ? and Year_Code = ? and Season_Code = ? and IsUploaded = 'N' ";
		// The bound priority is intPriority + 1, not intPriority. With the current survey at
		// priority 1 the query returns the surveys with SurveyNoPriority 2, and passing 0 asks for
		// priority 1.
		String[] selectionArgs = { String.valueOf(strExpId), String.valueOf(intPriority + 1), String.valueOf(intYearCode), String.valueOf(intSeasonCode) };
		try
		{
			Cursor cursor = baseDao.RawQuery(fetchQuery, selectionArgs);
			if(cursor != null && cursor.getCount() > 0)
			{
				lstSurveyNoList = new ArrayList<String>();
				while(!cursor.isAfterLast())
				{
					// Each entry is "SurveyNo|Length|Breadth", e.g. survey "45" with 3 and 7 gives
					// "45|3|7".
					lstSurveyNoList.add(cursor.getString(cursor.getColumnIndexOrThrow("SurveyNo")) + "|" + cursor.getInt(cursor.getColumnIndexOrThrow("RandomNumberLength")) + "|" + cursor.getInt(cursor.getColumnIndexOrThrow("RandomNumberBreadth")));
					cursor.moveToNext();
				}
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}		
		return lstSurveyNoList;
	}
	/*This procedure is used to update Download Form Two Details and change status For Uploaded    */
	public void updateDownloadFormTwodataChangeStatus(String strCreatedUser,String strExperimentIdInfo)
	{
		// Sets IsUploaded back to 'N' on the user's rows of one experiment, for every survey
		// number, year and season with that id.
		ContentValues contentValues = new ContentValues();
		String tableName="Form_Two_Downloaded_Experiment_Details";
		// Only the part before the first '/' is used: '5021/3' gives experiment 5021, and a string
		// with no '/' is used whole. A null user name makes trim throw before the try.
		String[] strExperimentId = strExperimentIdInfo.split("/", 2);		
		String where = "CreatedUser = ? and ExperimentId = ? ";
		// CreatedUser is trimmed and compared exactly.
		String[] whereCondition={strCreatedUser.trim(),strExperimentId[0]};
		contentValues.put("IsUploaded","N");		
		try
		{
			baseDao.open();
			baseDao.Update(tableName, contentValues, where, whereCondition);
			baseDao.close();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		finally
		{
			baseDao.close();
		}
	}
	
/*This procedure is used to reset the status of the user's medias in Form_Two_Capture_Medias_Agents
 * for the given year and season:
 * Data Collected to 'Y' 
 * Data Uploaded to 'N'
 * Media Uploaded to 'N'
 * Media Confirmed to 'N'
 * */
	public void UpdateStatustableMediasCaptureChangeStatus(String strCreatedUser,int intYearCode,int intSeasonCode)
	{
		ContentValues contentValues = new ContentValues();
		String tableName="Form_Two_Capture_Medias_Agents";
		String where = "createdUser = ? and year_Code = ? and season_Code = ? ";
		// The user name is trimmed before binding, so ' ab ' matches rows stored as 'ab', but rows
		// stored with spaces are not matched. A null name throws before the try.
		String[] whereCondition = { strCreatedUser.trim(),String.valueOf(intYearCode),String.valueOf(intSeasonCode)};
		contentValues.put("is_Data_Collected", "Y");
		contentValues.put("is_Data_Uploaded", "N");
		contentValues.put("is_Media_Uploaded", "N");
		contentValues.put("is_Media_Confirmed", "N");
		try
		{
			baseDao.open();
			baseDao.Update(tableName, contentValues, where, whereCondition);
			baseDao.close();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		finally
		{
			baseDao.close();
		}
	}
	
	/*This function is used to get the multi picking flag of a crop*/
	public String getIsCropMultiPick(int intCropCode,int intYearCode,int intSeasonCode,String strUserID)
	{
		// Returns null when the crop is unknown or the query fails. The value is whatever text the
		// crop download stored in IsMultiPicking.
		String isMultipick = null;
		try
		{
			// The crop code is placed into the SQL text inside quotes, so crop 21 produces
			// CM_Crop_code = '21' rather than a bound argument.
			String fetchQuery = "select * from Master_Crop where CM_Crop_code = '" + intCropCode + "'";
			Cursor cursor = baseDao.RawQuery(fetchQuery, null);
			if(cursor != null && cursor.getCount() > 0)
			{
				isMultipick = cursor.getString(cursor.getColumnIndex("IsMultiPicking"));
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		return isMultipick;
	}
	
	/**
	 * Returns UpdatedDate from the Configuration_File_Details row the cursor is on. Three
	 * outcomes: an empty string when the table has no row, null on any error, and the column's
	 * value otherwise.
	 */
	public String getUpdatedDate()
	{
		String strUpdatedDate = "";
		try
		{
			String query = "select * from Configuration_File_Details";
		Cursor cursor = baseDao.RawQuery(query, null);
		if (cursor != null && cursor.getCount() > 0) {
			strUpdatedDate = cursor.getString(cursor.getColumnIndex("UpdatedDate"));
		}
		}catch(Exception ex){
			return null;
		}
		return strUpdatedDate;
	}
	
	public long updateDate(String updatedDate)
	{
		long recordId = 0;

		String tableName = "Configuration_File_Details";
		ContentValues contentValues = new ContentValues();
		// A time of midnight is appended to the given day, so a value d is stored as d followed by
		// a space and 00:00:00, which callers reading UpdatedDate get back whole.
		contentValues.put("UpdatedDate",updatedDate+" 00:00:00");

		try {

			baseDao.open();
			// Null where clause and arguments: every row of Configuration_File_Details receives
			// the new UpdatedDate.
			baseDao.Update(tableName, contentValues, null, null);
		} catch (Exception e) {
			e.printStackTrace();
		}

		finally {
			baseDao.close();
		}
		return recordId;
		
	}
	
	/*This procedure is used to get Form Two GPS Coordinates*/
	public String getFormTowGPS(int intExperimentId,String strSurveyNo)
	{
		// Reads GPS_Coordinates for an experiment and survey number across all years and seasons.
		// Returns null when none match. There is no try, so a query exception reaches the caller.
		String strFormTwoGPS = null;
		String where[] = {String.valueOf(intExperimentId),strSurveyNo};
		Cursor objCursor = baseDao.Query("Form_Two_Downloaded_Experiment_Details", "ExperimentId= ? and SurveyNo= ?", where);
		if(objCursor !=null && objCursor.getCount() > 0)
		{
			strFormTwoGPS = objCursor.getString(objCursor.getColumnIndex("GPS_Coordinates"));
		}
		return strFormTwoGPS;
	}
	
	/*This function is used to check Objection is there in CCE_Master_Objection Table	*/
	public long isMasterObjection(CCE_Master_Objection objObjection)
	{
		// Returns 1 when the objectionId already exists in CCE_Master_Objection, else 0. Callers
		// use it to choose between updateMasterObjection and saveMasterObjection.
		long Exists=0;
		String fetchQuery = "select * from CCE_Master_Objection where objectionId = ?";
		String[] selectionArgs = { String.valueOf(objObjection.getObjectionId()) };
		Cursor cursor = baseDao.RawQuery(fetchQuery, selectionArgs);
		if(cursor != null && cursor.getCount() > 0)
			Exists =1;

		return Exists;
	}
	
	public void updateMasterObjection(CCE_Master_Objection objObjection)
	{
		String tableName="CCE_Master_Objection";
		
			// Keyed on objectionId. Unlike the village and crop updates, the key column is not
			// written again, only the two texts and the role fields.
			String where = "objectionId = ? ";
		String[] whereCondition = { String.valueOf(objObjection.getObjectionId())};
		ContentValues contentValues = new ContentValues();
		contentValues.put("objection_En", objObjection.getObjection_En());
		contentValues.put("objection_Kn", objObjection.getObjection_Kn());
		contentValues.put("roleId", objObjection.getRoleId());
		contentValues.put("roleType", objObjection.getRoleType());
		try
		{
			baseDao.open();
			baseDao.Update(tableName, contentValues, where, whereCondition);
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		finally
		{
			baseDao.close();
		}
	}
	
	/*This procedure is used to save user objections Details*/
	public void saveMasterObjection(CCE_Master_Objection objObjection)
	{
		String tableName = "CCE_Master_Objection";

		ContentValues contentValues = new ContentValues();
		// The id is written explicitly, so a row saved here can later be found by
		// isMasterObjection, getObjectionById and the ordering in getAllAgentReasons.
		contentValues.put("objectionId", objObjection.getObjectionId());
		contentValues.put("objection_En", objObjection.getObjection_En());
		contentValues.put("objection_Kn", objObjection.getObjection_Kn());
		contentValues.put("roleId",objObjection.getRoleId());
		contentValues.put("roleType", objObjection.getRoleType());
		
		try
		{
			baseDao.open();
			baseDao.Insert(tableName, contentValues);
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		finally
		{
			baseDao.close();
		}
	}
	
	// This function is used to get Form Two Download Expeiment Details From the Table Form_Two_Downloaded_Experiment_Details 
	public List<FormTwoDownloadExperimentDetails> getFormTwoDownloadedDetailsforAgent(
			String createdBy, int intYearCode, int intSeasonCode) {
		// Same shape as getFormTwoDownloadedDetails, but it picks locations that still have rows
		// with IsDataCollected 'N', the flag updateFormTwostatusForAgent sets to 'Y'. Uploaded
		// rows are not excluded here.
		List<FormTwoDownloadExperimentDetails> lstFormTwoList = null;
		String fetchQuery = "select distinct Village_Code,Taluk_Code,Hobli_Code,District_Code,Year_Code,Season_Code from Form_Two_Downloaded_Experiment_Details where CreatedUser = ? and IsDataCollected = 'N' and Year_Code = ? and Season_Code = ?";
		String[] selectionArgs = { createdBy, String.valueOf(intYearCode), String.valueOf(intSeasonCode) };
		try {
			Cursor cursor = baseDao.RawQuery(fetchQuery, selectionArgs);
			if (cursor != null && cursor.getCount() > 0) {
				lstFormTwoList = new ArrayList<FormTwoDownloadExperimentDetails>();
				while (!cursor.isAfterLast()) {
					FormTwoDownloadExperimentDetails objFormTwo = new FormTwoDownloadExperimentDetails();
					objFormTwo.setVillage_Code(cursor.getInt(cursor.getColumnIndexOrThrow("Village_Code")));
					objFormTwo.setDistrict_Code(cursor.getInt(cursor.getColumnIndexOrThrow("District_Code")));
					objFormTwo.setTaluk_Code(cursor.getInt(cursor.getColumnIndexOrThrow("Taluk_Code")));
					objFormTwo.setHobli_Code(cursor.getInt(cursor.getColumnIndex("Hobli_Code")));
					objFormTwo.setYear_Code(cursor.getInt(cursor.getColumnIndex("Year_Code")));
					objFormTwo.setSeason_Code(cursor.getInt(cursor.getColumnIndex("Season_Code")));
					lstFormTwoList.add(objFormTwo);
					cursor.moveToNext();
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return lstFormTwoList;
	}
	
	/*This function is used to get  village Name based on village code For Agent Login*/
	public String getVillageforAgent(FormTwoDownloadExperimentDetails objFormTwoDownloadExperimentDetails)
	{
		String strVillageName = "";
		// Each of the six codes is quoted into the SQL text rather than bound. A village code of
		// 145 becomes VM_Village_code = '145'. An empty string is returned when no name matches.
		String fetchQuery = "select distinct VM_Village_name_eng from Master_Village where VM_Village_code = '"	+ objFormTwoDownloadExperimentDetails.getVillage_Code()	+ "' and VM_Hobli_code = '"	+ objFormTwoDownloadExperimentDetails.getHobli_Code()+ "' and VM_District_code = '"+ objFormTwoDownloadExperimentDetails.getDistrict_Code()
		+ "' and VM_Taluk_code = '"+ objFormTwoDownloadExperimentDetails.getTaluk_Code() + "' and Year_Code = '"+ objFormTwoDownloadExperimentDetails.getYear_Code()+ "' and Season_Code = '"+ objFormTwoDownloadExperimentDetails.getSeason_Code()+ "'";
		try {
			Cursor cursor = baseDao.RawQuery(fetchQuery, null);
			if (cursor != null && cursor.getCount() > 0) 
			{
			strVillageName = cursor.getString(cursor.getColumnIndex("VM_Village_name_eng"));
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return strVillageName;
	}
	
	/*This function is used to get All Survey number from Form_Two_Downloaded_Experiment_Details Table according to the selected ExpId For Agent*/
	public List<String> getAllSurveyNumberListForFormTwoSelectedExpIdForAgent(String strExpId,int intYearCode,int intSeasonCode)
	{
		// The result is sorted by SurveyNoPriority, so the first entry is the survey with the
		// lowest priority value. Rejected and uploaded rows are left out, and null is returned
		// when none remain.
		List<String> lstSurveyNoList = null;
		String fetchQuery = "select distinct SurveyNo from Form_Two_Downloaded_Experiment_Details where ExperimentId = ? and IsSurveyNoRejected = 'N' and Year_Code = ? and Season_Code = ? and IsUploaded = 'N'  order by SurveyNoPriority";
		String[] selectionArgs = { String.valueOf(strExpId), String.valueOf(intYearCode), String.valueOf(intSeasonCode) };
		try
		{
			Cursor cursor = baseDao.RawQuery(fetchQuery, selectionArgs);
			if(cursor != null && cursor.getCount() > 0)
			{
				lstSurveyNoList = new ArrayList<String>();
				while(!cursor.isAfterLast())
				{
					lstSurveyNoList.add(cursor.getString(cursor.getColumnIndexOrThrow("SurveyNo")));
					cursor.moveToNext();
				}
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		return lstSurveyNoList;
	}
	
	// This function is used to get All Data for media Capute FormTwo Download Experiment Details From the Table Form_Two_Downloaded_Experiment_Details 
	public FormTwoDownloadExperimentDetails getAllDataforMediaCaptureForAgent(int intExperimentId,String strSurveyNo)
	{
		// Maps twelve columns of the download row for an experiment and survey number across all
		// years and seasons. GP_Code, LandCode and the flags are not read, so an object built here
		// and passed to updateImagesDataForAgent carries their default values.
		FormTwoDownloadExperimentDetails objFormTwoDownloadExperimentDetails = null;
		try
		{
			String fetchQuery = "select * from Form_Two_Downloaded_Experiment_Details where ExperimentId = ? and SurveyNo = ?";
			String[] selectionArgs = { String.valueOf(intExperimentId), String.valueOf(strSurveyNo) };
			Cursor cursor = baseDao.RawQuery(fetchQuery, selectionArgs);
			if(cursor != null && cursor.getCount() > 0)
			{
				objFormTwoDownloadExperimentDetails = new FormTwoDownloadExperimentDetails();
				objFormTwoDownloadExperimentDetails.setDistrict_Code(cursor.getInt(cursor.getColumnIndex("District_Code")));
				objFormTwoDownloadExperimentDetails.setTaluk_Code(cursor.getInt(cursor.getColumnIndex("Taluk_Code")));
				objFormTwoDownloadExperimentDetails.setHobli_Code(cursor.getInt(cursor.getColumnIndex("Hobli_Code")));
				objFormTwoDownloadExperimentDetails.setVillage_Code(cursor.getInt(cursor.getColumnIndex("Village_Code")));
				objFormTwoDownloadExperimentDetails.setCrop_Code(cursor.getInt(cursor.getColumnIndex("Crop_Code")));
				objFormTwoDownloadExperimentDetails.setIrrig_source(cursor.getInt(cursor.getColumnIndex("irrig_source")));
				objFormTwoDownloadExperimentDetails.setExperimentId(cursor.getInt(cursor.getColumnIndex("ExperimentId")));
				objFormTwoDownloadExperimentDetails.setCreatedUser(cursor.getString(cursor.getColumnIndex("CreatedUser")));
				objFormTwoDownloadExperimentDetails.setCreatedDate(cursor.getString(cursor.getColumnIndex("CreatedDate")));
				objFormTwoDownloadExperimentDetails.setSurveyNo(cursor.getString(cursor.getColumnIndex("SurveyNo")));
				objFormTwoDownloadExperimentDetails.setYear_Code(cursor.getInt(cursor.getColumnIndex("Year_Code")));
				objFormTwoDownloadExperimentDetails.setSeason_Code(cursor.getInt(cursor.getColumnIndex("Season_Code")));
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		return objFormTwoDownloadExperimentDetails;
	}
	
	/*This function is used to check is any data is already present for Agent*/
	public long IsDataPresentinMediaCaptureForAgent(int intPickingId, String strHarvestingDate, int intExperimentId, String strSurveyNo,String strIsDataCollected)
	{
		long imageSaved=0;
		Date lastHarvestingDate = null;
		// One formatter parses both the given date and the stored one, so both must be in
		// dd/MM/yyyy for the comparison below to work.
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
		Date givenHarvestingDate = null;
		try {
			// strHarvestingDate must be in dd/MM/yyyy. A parse failure is only printed and leaves
			// givenHarvestingDate null.
			givenHarvestingDate = sdf.parse(strHarvestingDate);

		} catch (ParseException e) {
			e.printStackTrace();
		}
		// Year and season are not part of this check. A picking of the same experiment and survey
		// in another season also counts.
		String checkQuery = "select * from Form_Two_Capture_Medias_Agents where experimentId = ? and pickingId = ? and surveyNumber = ?";
		String[] selectionArgs = { String.valueOf(intExperimentId), String.valueOf(intPickingId), String.valueOf(strSurveyNo) };
		Cursor cursor = baseDao.RawQuery(checkQuery, selectionArgs);
		if (cursor != null && cursor.getCount() > 0) 
		{
			String imsgeDate = null;
			try 
			{
				// Only the row the cursor is on is compared, even when several media rows share
				// the picking, experiment and survey number.
				imsgeDate = cursor.getString(cursor.getColumnIndex("harvestingDate"));
				if (imsgeDate != null && !imsgeDate.isEmpty()) 
				{
					lastHarvestingDate = sdf.parse(cursor.getString(cursor.getColumnIndex("harvestingDate")));
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}
			if (imsgeDate != null && !imsgeDate.isEmpty()) 
			{
				// With strIsDataCollected 'N' the result is 1 whenever a date is stored, whatever
				// its value. With 'Y' the stored and given dates must fall on the same day.
				if (lastHarvestingDate.compareTo(givenHarvestingDate) == 0 || !strIsDataCollected.equalsIgnoreCase("Y")) 
				{
					imageSaved=1;
				}
			}
		}
	return imageSaved;
	}
	
	/*This function is used to get the objection details from Form_Two_Capture_Medias_Agents Table*/
	public Form_Two_Capture_Media_Agents getObjectionDetailsForAgent(int intExperimentId,int yearCode, int seasonCode)
	{
		// The three codes are quoted into the SQL text. Location and objection fields come only
		// from the row the cursor is on; other media rows of the experiment are not looked at.
		// Returns null when none match.
		Form_Two_Capture_Media_Agents objCheckObjectionDetails = null;
		String queryCheck = "select * from Form_Two_Capture_Medias_Agents where experimentId = '"+intExperimentId+"' and year_Code = '"+yearCode+"' and season_Code = '"+seasonCode+"'";
		try
		{
			Cursor cursorCheckObjection = baseDao.RawQuery(queryCheck, null);
			if(cursorCheckObjection != null && cursorCheckObjection.getCount() > 0)
			{
				objCheckObjectionDetails = new Form_Two_Capture_Media_Agents();
				objCheckObjectionDetails.setDistrict_Code(cursorCheckObjection.getInt(cursorCheckObjection.getColumnIndex("district_Code")));
				objCheckObjectionDetails.setTaluk_Code(cursorCheckObjection.getInt(cursorCheckObjection.getColumnIndex("taluk_Code")));
				objCheckObjectionDetails.setHobli_Code(cursorCheckObjection.getInt(cursorCheckObjection.getColumnIndex("hobli_Code")));
				objCheckObjectionDetails.setVillage_Code(cursorCheckObjection.getInt(cursorCheckObjection.getColumnIndex("village_Code")));
				objCheckObjectionDetails.setGP_Code(cursorCheckObjection.getInt(cursorCheckObjection.getColumnIndex("GP_Code")));
				objCheckObjectionDetails.setObjectionTypeId(cursorCheckObjection.getInt(cursorCheckObjection.getColumnIndex("ObjectionTypeId")));
				objCheckObjectionDetails.setObjectionType((cursorCheckObjection.getString(cursorCheckObjection.getColumnIndex("objectionType"))));
				objCheckObjectionDetails.setObjectionId((cursorCheckObjection.getString(cursorCheckObjection.getColumnIndex("objectionId"))));

			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		return objCheckObjectionDetails;
	}
	
	/*This function is used to insert the captured image details into Form_Two_Capture_Medias_Agents Table*/
	public long updateImagesDataForAgent(FormTwoDownloadExperimentDetails objFormTwo,String strIsMediaUploaded,String strMultiMediaId,String strMultimediaType, String strCoordinates, String strMediaPath,int yearCode, int seasonCode)
	{
		long rowId = 0;
		
		// The row takes its location, crop and creator from the download object and its media
		// fields from the arguments. pickingId, harvestingDate and is_Data_Uploaded are not put,
		// so those columns get whatever the table gives unset columns.
		ContentValues values = new ContentValues();
		// A new row is always inserted. No existing row is updated.
		values.put("experimentId", objFormTwo.getExperimentId());
		values.put("surveyNumber", objFormTwo.getSurveyNo());
		values.put("multiMediaId",strMultiMediaId);
		values.put("multimediaType", strMultimediaType);
		values.put("mediaPath", strMediaPath);
		values.put("district_Code",objFormTwo.getDistrict_Code());	
		values.put("taluk_Code", objFormTwo.getTaluk_Code());
		values.put("hobli_Code", objFormTwo.getHobli_Code());
		values.put("GP_Code", objFormTwo.getGP_Code());
		values.put("village_Code", objFormTwo.getVillage_Code());
		values.put("crop_Code", objFormTwo.getCrop_Code());
		values.put("irrigation_Source", objFormTwo.getIrrig_source());
		values.put("createdUser", objFormTwo.getCreatedUser());
		values.put("createdDate", objFormTwo.getCreatedDate());
		// The two flag columns take the download object's IsDataCollected and IsUploaded values.
		values.put("is_Data_Collected", objFormTwo.getIsDataCollected());
		values.put("is_Media_Uploaded", objFormTwo.getIsUploaded());
		values.put("coordinates", strCoordinates);
		values.put("year_Code", yearCode);
		values.put("season_Code", seasonCode);
		
		try {
			baseDao.open();
			baseDao.Insert("Form_Two_Capture_Medias_Agents", values);
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			baseDao.close();
		}
		return rowId;
	}
	
	/*This function is used to update Form_Two_Capture_Medias_Agents table after saving */
	public void updateFormTwoCaptureMediaForAgent(Form_Two_Capture_Media_Agents objFormTwo,int pckingId,int multiMediaId,int yearCode, int seasonCode)
	{
		// The match values come from objFormTwo, so its picking id, survey number and multiMediaId
		// must equal the row's current ones. Changing them in the object changes which row
		// matches, not the row's key.
		String Table_Name = "Form_Two_Capture_Medias_Agents";
		String WhereCluase = "experimentId = ? and pickingId = ? and surveyNumber = ? and year_Code = ? and season_Code = ? and multiMediaId = ? ";
		String[] WhereValue = {String.valueOf(objFormTwo.getExperimentId()),String.valueOf(objFormTwo.getPickingId()),objFormTwo.getSurveyNo(),String.valueOf(yearCode),String.valueOf(seasonCode),objFormTwo.getMultiMediaId()};
		ContentValues contentValues = new ContentValues();
					
		contentValues.put("pickingId", objFormTwo.getPickingId());
		contentValues.put("experimentId", objFormTwo.getExperimentId());
		contentValues.put("harvestingDate", objFormTwo.getHarvestingDate());
		contentValues.put("formSurveyId", objFormTwo.getFormSurveyId());
		contentValues.put("surveyNumber", objFormTwo.getSurveyNo());
		contentValues.put("multiMediaId", objFormTwo.getMultiMediaId());
		contentValues.put("plot_InfoId", objFormTwo.getPlot_InfoId());
		contentValues.put("multimediaType", objFormTwo.getMultimediaType());
		contentValues.put("mediaPath", objFormTwo.getMediaPath());
		contentValues.put("district_Code",objFormTwo.getDistrict_Code());	
		contentValues.put("taluk_Code", objFormTwo.getTaluk_Code());
		contentValues.put("hobli_Code", objFormTwo.getHobli_Code());
		contentValues.put("GP_Code", objFormTwo.getGP_Code());
		contentValues.put("village_Code", objFormTwo.getVillage_Code());
		contentValues.put("crop_Code", objFormTwo.getCrop_Code());
		contentValues.put("irrigation_Source", objFormTwo.getIrrigation_Source());
		contentValues.put("createdUser", objFormTwo.getCreatedUser());
		contentValues.put("createdDate", objFormTwo.getCreatedDate());
		contentValues.put("is_Data_Collected", objFormTwo.getIs_Data_Collected());
		contentValues.put("is_Data_Uploaded", objFormTwo.getIs_Data_Uploaded());
		contentValues.put("is_Media_Uploaded", objFormTwo.getIs_Media_Uploaded());
		// Every status flag is copied from the object, so this update can also reset flags.
		// objectionType and objectionId are not written, while ObjectionTypeId is.
		contentValues.put("is_Media_Confirmed", objFormTwo.getIs_Media_Confirmed());
		contentValues.put("coordinates", objFormTwo.getCoordinates());
		contentValues.put("year_Code", yearCode);
		contentValues.put("season_Code", seasonCode);
		contentValues.put("ObjectionTypeId", objFormTwo.getObjectionTypeId());
		try {
			baseDao.open();
			baseDao.Update(Table_Name,contentValues,WhereCluase,WhereValue);
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			baseDao.close();
		}
	}
	
	/*This function is used to insert Form_Two_Capture_Medias_Agents*/
	public void insertFormTwoCaptureMediaForAgent(Form_Two_Capture_Media_Agents objFormTwo,int intMultimediaType,int intCoordinatesStatus,int yearCode, int seasonCode)
	{
		String Table_Name = "Form_Two_Capture_Medias_Agents";
		ContentValues contentValues = new ContentValues();
		
		// Inserts a new media row with the upload and confirm flags fixed at 'N' and
		// ObjectionTypeId 0, so a fresh capture always starts unuploaded and without an objection.
		// is_Data_Collected is taken from the object.
		contentValues.put("pickingId", objFormTwo.getPickingId());
		contentValues.put("harvestingDate", objFormTwo.getHarvestingDate());
		contentValues.put("experimentId", objFormTwo.getExperimentId());
		contentValues.put("formSurveyId", objFormTwo.getFormSurveyId());
		contentValues.put("surveyNumber", objFormTwo.getSurveyNo());
		contentValues.put("multiMediaId", objFormTwo.getMultiMediaId());
		contentValues.put("plot_InfoId", objFormTwo.getPlot_InfoId());
		contentValues.put("multimediaType", objFormTwo.getMultimediaType());
		contentValues.put("mediaPath", objFormTwo.getMediaPath());
		contentValues.put("district_Code",objFormTwo.getDistrict_Code());	
		contentValues.put("taluk_Code", objFormTwo.getTaluk_Code());
		contentValues.put("hobli_Code", objFormTwo.getHobli_Code());
		contentValues.put("GP_Code", objFormTwo.getGP_Code());
		contentValues.put("village_Code", objFormTwo.getVillage_Code());
		contentValues.put("crop_Code", objFormTwo.getCrop_Code());
		contentValues.put("irrigation_Source", objFormTwo.getIrrigation_Source());
		contentValues.put("createdUser", objFormTwo.getCreatedUser());
		contentValues.put("createdDate", objFormTwo.getCreatedDate());
		contentValues.put("is_Data_Collected", objFormTwo.getIs_Data_Collected());
		contentValues.put("is_Data_Uploaded", "N");
		contentValues.put("is_Media_Uploaded", "N");
		contentValues.put("is_Media_Confirmed", "N");
		contentValues.put("coordinates", objFormTwo.getCoordinates());
		contentValues.put("year_Code", yearCode);
		contentValues.put("season_Code", seasonCode);
		contentValues.put("ObjectionTypeId", 0);
		try {
			baseDao.open();
			baseDao.Insert(Table_Name, contentValues);			
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			baseDao.close();
		}
	}
	
	/*This function is used to check whether image is saved or not in Form_Two_Capture_Medias_Agents table*/
	public long IsDataSavedForAgent(int picking, String harvestingDate,int experimentId, String strSurveyNo,String multiMediaId,int yearCode, int seasonCode)
	{
		// Returns 1 when a row matches all seven values, else 0. The harvesting date is compared
		// as stored text, so it must be written in the same form as when the row was saved. There
		// is no try.
		long checkSaved=0;
		String queryCheck = "select * from Form_Two_Capture_Medias_Agents where pickingId = ? and experimentId = ? and year_Code = ? and harvestingDate = ? and season_Code = ? and multiMediaId = ? and surveyNumber = ?";
		String[] selectionArgs = { String.valueOf(picking), String.valueOf(experimentId), String.valueOf(yearCode), String.valueOf(harvestingDate), String.valueOf(seasonCode), String.valueOf(multiMediaId), String.valueOf(strSurveyNo) };
		Cursor cursor = baseDao.RawQuery(queryCheck, selectionArgs);
		if (cursor != null && cursor.getCount() > 0)
		 checkSaved=1;
		return checkSaved;	
	}
	
	/*This function is used to Get Previously saved GPS Coordinates from Form_Two_Capture_Medias_Agents table*/
	public String getSavedCoordinatesForAgent(int intExperimentId, String strSurveyNo,int yearCode, int seasonCode)
	{
		// Returns the coordinates of the row the cursor is on, an empty string when no row
		// matches, and null when that column is null. The DAO is opened here and not closed
		// afterwards.
		String strSavedCoordinates = "";
		String fetchSavedQuery = "Select * from Form_Two_Capture_Medias_Agents where experimentId = ? and year_Code = ? and season_Code = ? and surveyNumber = ?";
		String[] selectionArgs = { String.valueOf(intExperimentId), String.valueOf(yearCode), String.valueOf(seasonCode), String.valueOf(strSurveyNo) };
		try
		{
			baseDao.open();
			Cursor cursor = baseDao.RawQuery(fetchSavedQuery, selectionArgs);
    		if(cursor != null && cursor.getCount() > 0)
    		{
    			strSavedCoordinates = cursor.getString(cursor.getColumnIndex("coordinates"));
    		}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		return strSavedCoordinates;
	}
	
	/*This procedure is used to reset the status of an experiment's medias in Form_Two_Capture_Medias_Agents:
	 * Data Collected to 'Y' 
	 * Data Uploaded to 'N'
	 * Media Uploaded to 'N'
	 * Media Confirmed to 'N'
	 * */
	public void UpdateMediaStatusForAgent(int experimentId)
	{
		ContentValues contentValues = new ContentValues();
		String tableName="Form_Two_Capture_Medias_Agents";
		String where = "experimentId = ? ";
		// Only experimentId narrows the update, so rows of every user, year and season with that
		// id are reset.
		String[] whereCondition = {String.valueOf(experimentId) };
		contentValues.put("is_Data_Collected", "Y");
		contentValues.put("is_Data_Uploaded", "N");
		contentValues.put("is_Media_Uploaded", "N");
		contentValues.put("is_Media_Confirmed", "N");
		try
		{
			baseDao.open();
			baseDao.Update(tableName, contentValues, where, whereCondition);
			baseDao.close();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		finally
		{
			baseDao.close();
		}
	}
	
	/*This function is used to get all the experiments for image upload from Form_Two_Capture_Medias_Agents table*/
	public List<PickAndExpId> getAllExperimentsForMediaUpload(String createdUser,int intYearCode, int intSeasonCode)
	{
		// Collects distinct picking and experiment pairs of the user whose type '1' rows are
		// collected, data-uploaded and confirmed. The list has the shape the lstPickAndExp
		// parameter of getAllExperimentsForMediaUploadForAgent takes.
		List<PickAndExpId> lstExpIds = null;
		String fetchQuery = "select distinct pickingId,experimentId from Form_Two_Capture_Medias_Agents where createdUser = ? and multimediaType = '1' and is_Data_Collected = 'Y' and is_Data_Uploaded = 'Y' and is_Media_Confirmed = 'Y' and year_Code = ? and season_Code = ?";
		String[] selectionArgs = { String.valueOf(createdUser), String.valueOf(intYearCode), String.valueOf(intSeasonCode) };
		try
		{
			Cursor cursorExpIds = baseDao.RawQuery(fetchQuery, selectionArgs);
			if(cursorExpIds != null && cursorExpIds.getCount() > 0)
			{
				lstExpIds = new ArrayList<PickAndExpId>();
				while(!cursorExpIds.isAfterLast())
				{
					PickAndExpId objExpId = new PickAndExpId();
					objExpId.setExpId(cursorExpIds.getInt(cursorExpIds.getColumnIndexOrThrow("experimentId")));
					objExpId.setPickId(cursorExpIds.getInt(cursorExpIds.getColumnIndexOrThrow("pickingId")));
					lstExpIds.add(objExpId);
					cursorExpIds.moveToNext();
				}				
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		return lstExpIds;
	}
	
	/*This function is used to get all the experiments for uploading videos from Form_Two_Capture_Medias_Agents table*/
	public List<Form_Two_Capture_Media_Agents> getAllExperimentsForMediaUploadForAgent(String createdUser,int intYearCode, int intSeasonCode,List<PickAndExpId> lstPickAndExp)
	{		
		// For each pair, the user's type '2' rows that are collected but not confirmed are
		// appended to one list. The list is created on the first hit, so null comes back when no
		// pair has rows.
		List<Form_Two_Capture_Media_Agents> lstFormTwoSurveyNoVideo = null;
		// A null lstPickAndExp throws here, outside any try. An empty list skips the loop and
		// returns null.
		for(PickAndExpId objId : lstPickAndExp)
		{
			// Picking and experiment ids are appended as bare numbers, while user, year and season
			// are bound, so three placeholders remain for the three selection arguments.
			String fetchQuery = "select * from Form_Two_Capture_Medias_Agents where createdUser = ? and multimediaType = '2' and year_Code = ? and season_Code = ? and is_Data_Collected = 'Y'  and is_Media_Confirmed = 'N' and pickingId = "+objId.getPickId()+" and experimentId = "+objId.getExpId();
			String[] selectionArgs = { String.valueOf(createdUser), String.valueOf(intYearCode), String.valueOf(intSeasonCode) };
			try
			{
				Cursor cursor = baseDao.RawQuery(fetchQuery, selectionArgs);
				if(cursor != null && cursor.getCount() > 0)
				{
					if(lstFormTwoSurveyNoVideo == null)
						lstFormTwoSurveyNoVideo= new ArrayList<Form_Two_Capture_Media_Agents>();
					while(!cursor.isAfterLast()){
						
						Form_Two_Capture_Media_Agents objVideo = new Form_Two_Capture_Media_Agents();
						objVideo.setExperimentId(cursor.getInt(cursor.getColumnIndexOrThrow("experimentId")));
						objVideo.setPickingId(cursor.getInt(cursor.getColumnIndexOrThrow("pickingId")));
						objVideo.setHarvestingDate(cursor.getString(cursor.getColumnIndexOrThrow("harvestingDate")));
						objVideo.setSurveyNo(cursor.getString(cursor.getColumnIndexOrThrow("surveyNumber")));
						objVideo.setDistrict_Code(cursor.getInt(cursor.getColumnIndexOrThrow("district_Code") ));
						objVideo.setTaluk_Code(cursor.getInt(cursor.getColumnIndexOrThrow("taluk_Code") ));
						objVideo.setHobli_Code(cursor.getInt(cursor.getColumnIndexOrThrow("hobli_Code") ));
						objVideo.setVillage_Code(cursor.getInt(cursor.getColumnIndexOrThrow("village_Code") ));
						objVideo.setGP_Code(cursor.getInt(cursor.getColumnIndexOrThrow("GP_Code") ));
						objVideo.setCrop_Code(cursor.getInt(cursor.getColumnIndexOrThrow("crop_Code")));
						objVideo.setIrrigation_Source(cursor.getInt(cursor.getColumnIndexOrThrow("irrigation_Source")));
						objVideo.setCreatedUser(cursor.getString(cursor.getColumnIndexOrThrow("createdUser")));
						objVideo.setCreatedDate(cursor.getString(cursor.getColumnIndexOrThrow("createdDate")));
						objVideo.setYearCode(cursor.getInt(cursor.getColumnIndexOrThrow("year_Code")));
						objVideo.setSeasonCode(cursor.getInt(cursor.getColumnIndexOrThrow("season_Code")));
						lstFormTwoSurveyNoVideo.add(objVideo);
						cursor.moveToNext();
					}
										
				}
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
				// a failed experiment discards what was collected so far and the loop goes on
				lstFormTwoSurveyNoVideo = null;
			}
		}
		return lstFormTwoSurveyNoVideo;
	}
	
	// This function is used to get the crop code and irrigation source of the collected data From the Table Form_Two_Capture_Medias_Agents
	public List<String> getAllCropCodeForFormTwoForAgent(String strVillageCodeInfo,int intYearCode,int intSeasonCode)
	{
		// Reads media rows instead of downloads: only rows whose multiMediaId is 'FI' and whose
		// data is collected count, giving one 'crop/irrigation' entry per row, duplicates
		// included.
		List<String> lstCrop = null;
		// Limit 4 keeps any further '/' inside the fourth part. '12/3/7/145/x' gives village
		// '145/x', which then matches no village code. Fewer than four parts throws before the
		// try.
		String[] strSplitVillageInfo = strVillageCodeInfo.split("/", 4);
		String[] whereCondition = {strSplitVillageInfo[0],strSplitVillageInfo[1],strSplitVillageInfo[2],strSplitVillageInfo[3],"FI","Y",String.valueOf(intYearCode),String.valueOf(intSeasonCode)};
		try
		{
			Cursor cursor = baseDao.Query("Form_Two_Capture_Medias_Agents", "district_Code = ? and taluk_Code = ? and hobli_Code = ? and village_Code = ? and multiMediaId = ? and is_Data_Collected = ? and year_Code = ? and season_Code = ? ", whereCondition);
			if(cursor != null && cursor.getCount() > 0)
			{
				lstCrop = new ArrayList<String>();
				while(!cursor.isAfterLast())
				{
					lstCrop.add(cursor.getInt(cursor.getColumnIndexOrThrow("crop_Code")) +"/" + cursor.getInt(cursor.getColumnIndexOrThrow("irrigation_Source")));
					cursor.moveToNext();
				}
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		return lstCrop;
	}	
	
	// This function is used to get All Experiement Crop Details For Video Upload From the Table Form_Two_Capture_Medias_Agents
	public List<String> getAllExperimentForFormTwoSelectedCropForVideoUploadForAgent(int intCropCode,int intVillageCode,String strIrrigSource,int intYearCode,int intSeasonCode)
	{
		
		// Returns distinct experiment ids of collected, unconfirmed type '2' rows for one crop,
		// village and irrigation source in a year and season. District, taluk and hobli are not
		// part of the filter.
		String strCropCode = String.valueOf(intCropCode);
		String strVillCode = String.valueOf(intVillageCode);
		String strYearCode = String.valueOf(intYearCode);
		String strSeason = String.valueOf(intSeasonCode);
		List<String> lstExperimente = null;
		String fetchQuery = "select distinct experimentId from Form_Two_Capture_Medias_Agents where crop_Code = ? and village_Code = ? and irrigation_Source = ? and year_Code = ? and season_Code = ? and multimediaType = '2' and is_Data_Collected = 'Y' and is_Media_Confirmed = 'N' ";
		String[] selectionArgs = { strCropCode, strVillCode, String.valueOf(strIrrigSource), strYearCode, strSeason };
			try
			{
				Cursor cursor = baseDao.RawQuery(fetchQuery, selectionArgs);
				if(cursor !=null && cursor.getCount() > 0 )
				{	
				lstExperimente =  new ArrayList<String>();
					while(!cursor.isAfterLast())
					{
					String strExperimentId = cursor.getString(cursor.getColumnIndexOrThrow("experimentId"));
						if(strExperimentId !=null)
						 lstExperimente.add(strExperimentId);
					cursor.moveToNext();
					}
				}
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}
		return lstExperimente;
	}
	
	/*This function is used to get Form_Two_Capture_Media_Agents details from Table according to given conditions */
	public Form_Two_Capture_Media_Agents getAllCaptureMediaDetailsForAgent(int experimentId,String surveyNo, String multimediaId,int yearCode, int seasonCode)
	{
		// Reads the one row selected by experiment, survey number, year, season and multiMediaId,
		// including its four status flags. Location and crop codes are not read. Returns null when
		// none match.
		Form_Two_Capture_Media_Agents objCaptureMedia = null;
		String fetchQuery = "select * from Form_Two_Capture_Medias_Agents where experimentId = ? and surveyNumber = ? and year_Code = ? and season_Code = ? and multiMediaId = ?";
		String[] selectionArgs = { String.valueOf(experimentId), String.valueOf(surveyNo), String.valueOf(yearCode), String.valueOf(seasonCode), String.valueOf(multimediaId) };
		
		try
		{
			Cursor cursor = baseDao.RawQuery(fetchQuery, selectionArgs);
			if(cursor != null && cursor.getCount() > 0)
			{
				objCaptureMedia=new Form_Two_Capture_Media_Agents();
				objCaptureMedia.setPickingId(cursor.getInt(cursor.getColumnIndex("pickingId")));
				objCaptureMedia.setHarvestingDate(cursor.getString(cursor.getColumnIndex("harvestingDate")));
				objCaptureMedia.setExperimentId(cursor.getInt(cursor.getColumnIndex("experimentId")));			
				objCaptureMedia.setFormSurveyId(cursor.getInt(cursor.getColumnIndex("formSurveyId")));
				objCaptureMedia.setSurveyNo(cursor.getString(cursor.getColumnIndex("surveyNumber")));			
				objCaptureMedia.setPlot_InfoId(cursor.getInt(cursor.getColumnIndex("plot_InfoId")));
				objCaptureMedia.setMultiMediaId(cursor.getString(cursor.getColumnIndex("multiMediaId")));
				objCaptureMedia.setMultimediaType(cursor.getInt(cursor.getColumnIndex("multimediaType")));				
				objCaptureMedia.setMediaPath(cursor.getString(cursor.getColumnIndex("mediaPath")));
				objCaptureMedia.setObjectionTypeId(cursor.getInt(cursor.getColumnIndex("ObjectionTypeId")));
				objCaptureMedia.setObjectionType((cursor.getString(cursor.getColumnIndex("objectionType"))));
				objCaptureMedia.setObjectionId((cursor.getString(cursor.getColumnIndex("objectionId"))));
				objCaptureMedia.setCreatedDate(cursor.getString(cursor.getColumnIndex("createdDate")));
				objCaptureMedia.setIs_Data_Collected(cursor.getString(cursor.getColumnIndex("is_Data_Collected")));
				objCaptureMedia.setIs_Data_Uploaded(cursor.getString(cursor.getColumnIndex("is_Data_Uploaded")));
				objCaptureMedia.setIs_Media_Uploaded(cursor.getString(cursor.getColumnIndex("is_Media_Uploaded")));
				objCaptureMedia.setIs_Media_Confirmed(cursor.getString(cursor.getColumnIndex("is_Media_Confirmed")));
				
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		return objCaptureMedia;
	}
	
	/*This function is used to get the details for videos from Form_Two_Capture_Medias_Agents table */
	public Form_Two_Capture_Media_Agents getAllMediaDetailsForVideoUploadForAgent(int experimentId,String multiMediaId,int yearCode, int seasonCode)
	{
		// Same kind of lookup without the survey number. When one multiMediaId exists for several
		// survey numbers, the row the cursor is on decides which is read.
		Form_Two_Capture_Media_Agents objMediaDetails = null;
		String fetchQuery = "select * from Form_Two_Capture_Medias_Agents where experimentId = ? and multiMediaId = ? and year_Code = ? and season_Code = ?";
		String[] selectionArgs = { String.valueOf(experimentId), String.valueOf(multiMediaId), String.valueOf(yearCode), String.valueOf(seasonCode) };
		
		try
		{
			Cursor cursor = baseDao.RawQuery(fetchQuery, selectionArgs);
			if(cursor != null && cursor.getCount() > 0)
			{
				objMediaDetails=new Form_Two_Capture_Media_Agents();
				objMediaDetails.setPickingId(cursor.getInt(cursor.getColumnIndex("pickingId")));
				objMediaDetails.setHarvestingDate(cursor.getString(cursor.getColumnIndex("harvestingDate")));
				objMediaDetails.setObjectionTypeId(cursor.getInt(cursor.getColumnIndex("ObjectionTypeId")));
				objMediaDetails.setObjectionType((cursor.getString(cursor.getColumnIndex("objectionType"))));
				objMediaDetails.setObjectionId((cursor.getString(cursor.getColumnIndex("objectionId"))));
				objMediaDetails.setExperimentId(cursor.getInt(cursor.getColumnIndex("experimentId")));
				objMediaDetails.setSurveyNo(cursor.getString(cursor.getColumnIndex("surveyNumber")));
				objMediaDetails.setPlot_InfoId(cursor.getInt(cursor.getColumnIndex("plot_InfoId")));
				objMediaDetails.setFormSurveyId(cursor.getInt(cursor.getColumnIndex("formSurveyId")));
				objMediaDetails.setMultiMediaId(cursor.getString(cursor.getColumnIndex("multiMediaId")));
				objMediaDetails.setMultimediaType(cursor.getInt(cursor.getColumnIndex("multimediaType")));
				objMediaDetails.setMediaPath(cursor.getString(cursor.getColumnIndex("mediaPath")));
				objMediaDetails.setCoordinates(cursor.getString(cursor.getColumnIndex("coordinates")));
				objMediaDetails.setCreatedUser(cursor.getString(cursor.getColumnIndex("createdUser")));						
				
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		return objMediaDetails;
	}
	
	/*This function is used to get the Agents Reasons list from CCE_Master_Objection Table */
	public List<String> getAllAgentReasons()
	{
		// Lists English objection texts in ascending objectionId order, so index 0 holds the
		// lowest id. Returns null when the table is empty or the query fails.
		List<String> lstAgentReasons = null;	
		try
		{
			String fetchAppUserDetails = "select objection_En from CCE_Master_Objection order by objectionId asc";
			Cursor cursor = baseDao.RawQuery(fetchAppUserDetails, null);
			if(cursor != null && cursor.getCount() > 0)
			{
				lstAgentReasons = new ArrayList<String>();
				while(!cursor.isAfterLast())
				{
					lstAgentReasons.add(cursor.getString(cursor.getColumnIndexOrThrow("objection_En")));
					cursor.moveToNext();
				}
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		return lstAgentReasons;
	}
	
	/*This function is used to get the last picking number of an experiment from Form_Two_Capture_Medias_Agents for multicrop */
	public int getRowCountMultiCropForAgent(int experimentId,String harvestingDate,int yearCode, int seasonCode)
	{
		// Works out the last completed picking number of an experiment in a year and season from
		// the highest pickingId and the harvesting date read with it, relative to the given date.
		Date headerDate = null;
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
		Date dateFromDB = null;
		try {
			headerDate = sdf.parse(harvestingDate);

		} catch (ParseException e) {
			e.printStackTrace();
		}
		int rowCount = 0;
		// Year, season and experiment are quoted into the SQL text. The aggregate query returns
		// one row even when no media row matches, so the branch below is taken with null values.
		String checkQuery = "select MAX (pickingId), harvestingDate from Form_Two_Capture_Medias_Agents where experimentId = '"
				+ experimentId + "' and year_Code = '" + yearCode
				+ "' and season_Code = '" + seasonCode + "'";
		Cursor cursor = baseDao.RawQuery(checkQuery, null);
		// With no matching media the aggregate row has a null date, and the method ends with 0.
		if (cursor != null && cursor.getCount() > 0) {
			cursor.moveToFirst();
			String imsgeDate = null;
			try {
				imsgeDate = cursor.getString(cursor.getColumnIndex("harvestingDate"));
				if (imsgeDate != null && !imsgeDate.isEmpty()) {
					dateFromDB = sdf.parse(cursor.getString(cursor.getColumnIndex("harvestingDate")));
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}
			if (imsgeDate != null && !imsgeDate.isEmpty()) {
				// Same date as the given one means the highest picking is still in progress, so
				// the count steps back one: a maximum of 3 gives 2.
				if (dateFromDB.compareTo(headerDate) == 0) {

					rowCount = cursor.getInt(0) - 1;
					
				} else {
					// A different date starts from the maximum itself. With a maximum of 3,
					// picking 3 stays at 3 only if it has at least 8 media rows; otherwise the
					// result is 2.
					rowCount = cursor.getInt(0);

					String pickingMediaQuery = "select * from Form_Two_Capture_Medias_Agents where experimentId = '"
							+ experimentId + "' and pickingId = '" + rowCount
							+ "' and year_Code = '" + yearCode
							+ "' and season_Code = '" + seasonCode + "'";

					Cursor cursorImages = baseDao.RawQuery(pickingMediaQuery, null);
					int imageCount = cursorImages.getCount();
					// a picking with fewer than 8 medias is not complete yet
					if (imageCount < 8) {
						rowCount = rowCount - 1;
					}

				}

			} else {
				rowCount = 0;

			}
		} else {
			rowCount = 0;

		}
		return rowCount;
	}
	
	/*This function is used to check whether objection data is saved or not in Form_Two_Capture_Medias_Agents table*/
	public long IsDataSavedForAgentObjection(int experimentId, String strSurveyNo,String harvestingDate, int yearCode, int seasonCode)
	{
		// Returns 1 when any media row of the survey number has the given harvesting date text in
		// the year and season, whatever its picking or media id, else 0.
		long checkSaved=0;
		String queryCheck = "select * from Form_Two_Capture_Medias_Agents where experimentId = ? and harvestingDate = ? and year_Code = ? and season_Code = ? and surveyNumber = ?";
		String[] selectionArgs = { String.valueOf(experimentId), String.valueOf(harvestingDate), String.valueOf(yearCode), String.valueOf(seasonCode), String.valueOf(strSurveyNo) };
		Cursor cursor = baseDao.RawQuery(queryCheck, selectionArgs);
		if (cursor != null && cursor.getCount() > 0)
		 checkSaved=1;
		return checkSaved;	
	}
	
	/*This function is used to update Form_Two_Capture_Medias_Agents table after saving */
	public void updateFormTwoCaptureMediaForAgentObjection(Form_Two_Capture_Media_Agents objFormTwo,String strHarvestingDate,int intExperimentId,int yearCode, int seasonCode)
	{
		// Writes the three objection fields onto every media row of the experiment with that
		// harvesting date in the year and season, across survey numbers and pickings. objFormTwo
		// supplies only the objection values.
		String Table_Name = "Form_Two_Capture_Medias_Agents";
		String WhereCluase = "experimentId = ? and harvestingDate = ? and year_Code = ? and season_Code = ? ";
		String[] WhereValue = {String.valueOf(intExperimentId),strHarvestingDate,String.valueOf(yearCode),String.valueOf(seasonCode)};
		ContentValues contentValues = new ContentValues();
	
		contentValues.put("ObjectionTypeId", objFormTwo.getObjectionTypeId());
		contentValues.put("objectionType", objFormTwo.getObjectionType());
		contentValues.put("objectionId", objFormTwo.getObjectionId());
		
		try {
			baseDao.open();
			baseDao.Update(Table_Name,contentValues,WhereCluase,WhereValue);
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			baseDao.close();
		}
	}
	
	/*This function is used to insert Form_Two_Capture_Medias_Agents*/
	public void insertFormTwoCaptureMediaForAgentObjection(Form_Two_Capture_Media_Agents objFormTwo,int intCoordinatesStatus,int yearCode, int seasonCode)
	{
		// Inserts a media row carrying the objection fields. Unlike
		// insertFormTwoCaptureMediaForAgent it writes no upload or confirm flags, so those columns
		// take the table's defaults.
		String Table_Name = "Form_Two_Capture_Medias_Agents";
		ContentValues contentValues = new ContentValues();
		
		contentValues.put("pickingId", objFormTwo.getPickingId());
		contentValues.put("harvestingDate", objFormTwo.getHarvestingDate());
		contentValues.put("experimentId", objFormTwo.getExperimentId());
		contentValues.put("formSurveyId", objFormTwo.getFormSurveyId());
		contentValues.put("surveyNumber", objFormTwo.getSurveyNo());
		contentValues.put("multiMediaId", objFormTwo.getMultiMediaId());
		contentValues.put("plot_InfoId", objFormTwo.getPlot_InfoId());
		contentValues.put("multimediaType", objFormTwo.getMultimediaType());
		contentValues.put("mediaPath", objFormTwo.getMediaPath());
		contentValues.put("district_Code",objFormTwo.getDistrict_Code());	
		contentValues.put("taluk_Code", objFormTwo.getTaluk_Code());
		contentValues.put("hobli_Code", objFormTwo.getHobli_Code());
		contentValues.put("GP_Code", objFormTwo.getGP_Code());
		contentValues.put("village_Code", objFormTwo.getVillage_Code());
		contentValues.put("crop_Code", objFormTwo.getCrop_Code());
		contentValues.put("irrigation_Source", objFormTwo.getIrrigation_Source());
		contentValues.put("createdUser", objFormTwo.getCreatedUser());
		contentValues.put("createdDate", objFormTwo.getCreatedDate());
		contentValues.put("is_Data_Collected", objFormTwo.getIs_Data_Collected());
		contentValues.put("coordinates", objFormTwo.getCoordinates());
		contentValues.put("ObjectionTypeId", objFormTwo.getObjectionTypeId());
		contentValues.put("objectionType", objFormTwo.getObjectionType());
		contentValues.put("objectionId", objFormTwo.getObjectionId());
		contentValues.put("year_Code", yearCode);
		contentValues.put("season_Code", seasonCode);
		
		try {
			baseDao.open();
			baseDao.Insert(Table_Name, contentValues);			
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			baseDao.close();
		}
	}
	
	/*This procedure is used to Update Rejected Status in Form_Two_Downloaded_Experiment_Details*/
	public void UpdateStatusForAgent(String strExpId,String strReason,String strSurveyNo,int yearCode, int seasonCode )
	{
		// Marks one survey number of an experiment rejected and stores the reason. The survey then
		// drops out of the lists that filter IsSurveyNoRejected 'N' and appears in
		// getAllRejectedSurveyNumberIdentifyingCoordinates.
		ContentValues contentValues = new ContentValues();
		String tableName="Form_Two_Downloaded_Experiment_Details";
		String where = "ExperimentId = ? and SurveyNo = ? and Year_Code = ? and Season_Code = ?";
		String[] whereCondition = {strExpId,strSurveyNo,String.valueOf(yearCode), String.valueOf(seasonCode)};
		contentValues.put("IsSurveyNoRejected", "Y");
		contentValues.put("RejectedReason", strReason);
		try
		{
			baseDao.open();
			baseDao.Update(tableName, contentValues, where, whereCondition);
			baseDao.close();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		finally
		{
			baseDao.close();
		}
	}
	
	/*This function is used to get  village Name based on village code For Agent Login*/
	public String getVillageforAgentForUpload(Form_Two_Capture_Media_Agents objFormTwoDownloadExperimentDetails)
	{
		// Same lookup as getVillageforAgent, but the codes come from a media object, whose year
		// and season getters are getYearCode and getSeasonCode. An empty string is returned when
		// none match.
		String strVillageName = "";
		String fetchQuery = "select distinct VM_Village_name_eng from Master_Village where VM_Village_code = '"	+ objFormTwoDownloadExperimentDetails.getVillage_Code()	+ "' and VM_Hobli_code = '"	+ objFormTwoDownloadExperimentDetails.getHobli_Code()+ "' and VM_District_code = '"+ objFormTwoDownloadExperimentDetails.getDistrict_Code()
		+ "' and VM_Taluk_code = '"+ objFormTwoDownloadExperimentDetails.getTaluk_Code() + "' and Year_Code = '"+ objFormTwoDownloadExperimentDetails.getYearCode()+ "' and Season_Code = '"+ objFormTwoDownloadExperimentDetails.getSeasonCode()+ "'";
		try {
			Cursor cursor = baseDao.RawQuery(fetchQuery, null);
			if (cursor != null && cursor.getCount() > 0) 
			{
				strVillageName = cursor.getString(cursor.getColumnIndex("VM_Village_name_eng"));
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return strVillageName;
	}
	
	/*This function is used to get Data from Form_Two_Capture_Medias_Agents table For Crop Yield*/
	public Form_Two_Capture_Media_Agents getAllDataCropYieldForAgent(int intExperimentId,String strSurveyNo,int yearCode, int seasonCode)
	{
		// Reads the row the cursor is on for an experiment and survey number in a year and season,
		// including the objection and plot fields but not media path, coordinates or flags.
		Form_Two_Capture_Media_Agents objCropYieldSurveyNo = null;
		try
		{
			String fetchQuery = "select * from Form_Two_Capture_Medias_Agents where experimentId = ? and year_Code = ? and season_Code = ? and surveyNumber = ?";
			String[] selectionArgs = { String.valueOf(intExperimentId), String.valueOf(yearCode), String.valueOf(seasonCode), String.valueOf(strSurveyNo) };
			Cursor cursor = baseDao.RawQuery(fetchQuery, selectionArgs);
			if(cursor != null && cursor.getCount() > 0)
			{	
				objCropYieldSurveyNo = new Form_Two_Capture_Media_Agents();
				objCropYieldSurveyNo.setPickingId(cursor.getInt(cursor.getColumnIndex("pickingId")));
				objCropYieldSurveyNo.setHarvestingDate(cursor.getString(cursor.getColumnIndex("harvestingDate")));
				objCropYieldSurveyNo.setObjectionTypeId(cursor.getInt(cursor.getColumnIndex("ObjectionTypeId")));
				objCropYieldSurveyNo.setObjectionType((cursor.getString(cursor.getColumnIndex("objectionType"))));
				objCropYieldSurveyNo.setObjectionId((cursor.getString(cursor.getColumnIndex("objectionId"))));
				objCropYieldSurveyNo.setDistrict_Code(cursor.getInt(cursor.getColumnIndex("district_Code")));
				objCropYieldSurveyNo.setTaluk_Code(cursor.getInt(cursor.getColumnIndex("taluk_Code")));
				objCropYieldSurveyNo.setHobli_Code(cursor.getInt(cursor.getColumnIndex("hobli_Code")));				
				objCropYieldSurveyNo.setGP_Code(cursor.getInt(cursor.getColumnIndex("GP_Code")));						
				objCropYieldSurveyNo.setVillage_Code(cursor.getInt(cursor.getColumnIndex("village_Code")));				
				objCropYieldSurveyNo.setCrop_Code(cursor.getInt(cursor.getColumnIndex("crop_Code")));
				objCropYieldSurveyNo.setIrrigation_Source(cursor.getInt(cursor.getColumnIndex("irrigation_Source")));
				objCropYieldSurveyNo.setCreatedUser(cursor.getString(cursor.getColumnIndex("createdUser")));
				objCropYieldSurveyNo.setPlot_InfoId(cursor.getInt(cursor.getColumnIndex("plot_InfoId")));
				objCropYieldSurveyNo.setFormSurveyId(cursor.getInt(cursor.getColumnIndex("formSurveyId")));
				objCropYieldSurveyNo.setExperimentId(cursor.getInt(cursor.getColumnIndex("experimentId")));
				objCropYieldSurveyNo.setSurveyNo(cursor.getString(cursor.getColumnIndex("surveyNumber")));
				objCropYieldSurveyNo.setCreatedDate(cursor.getString(cursor.getColumnIndex("createdDate")));
				objCropYieldSurveyNo.setYearCode(cursor.getInt(cursor.getColumnIndex("year_Code")));	
				objCropYieldSurveyNo.setSeasonCode(cursor.getInt(cursor.getColumnIndex("season_Code")));
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		return objCropYieldSurveyNo;
	}
	
	/*This function is used to insert into medias table for crop yield data For Agent*/
	public long InsertIntoMedisForUploadForAgent(Form_Two_Capture_Media_Agents objImages,String strIsMediaUploaded,String strMultiMediaId,String strMultimediaType, String strCoordinates, String strMediaPath,int yearCode, int seasonCode)
	{
		// The flags are fixed rather than taken from the arguments or the object: collected 'Y',
		// media uploaded 'Y', confirmed 'N'. is_Data_Uploaded is not put.
		long row = 0L;
		ContentValues contentValues = new ContentValues();
		contentValues.put("pickingId", objImages.getPickingId());
		contentValues.put("harvestingDate", objImages.getHarvestingDate());
		contentValues.put("experimentId", objImages.getExperimentId());
		contentValues.put("formSurveyId", objImages.getFormSurveyId());
		contentValues.put("surveyNumber", objImages.getSurveyNo());
		contentValues.put("multiMediaId", strMultiMediaId);
		contentValues.put("plot_InfoId", objImages.getPlot_InfoId());
		contentValues.put("multimediaType", strMultimediaType);
		contentValues.put("mediaPath", strMediaPath);
		contentValues.put("district_Code", objImages.getDistrict_Code());
		contentValues.put("taluk_Code", objImages.getTaluk_Code());
		contentValues.put("hobli_Code", objImages.getHobli_Code());
		contentValues.put("GP_Code", objImages.getGP_Code());
		contentValues.put("village_Code", objImages.getVillage_Code());
		contentValues.put("crop_Code", objImages.getCrop_Code());
		contentValues.put("irrigation_Source",objImages.getIrrigation_Source());
		contentValues.put("createdUser", objImages.getCreatedUser());
		contentValues.put("createdDate", objImages.getCreatedDate());		
		contentValues.put("is_Data_Collected", "Y");
		contentValues.put("is_Media_Confirmed", "N");
		contentValues.put("is_Media_Uploaded", "Y");
		contentValues.put("coordinates",strCoordinates);
		contentValues.put("ObjectionTypeId",objImages.getObjectionTypeId());
		contentValues.put("objectionType",objImages.getObjectionType());
		contentValues.put("objectionId",objImages.getObjectionId());
		contentValues.put("year_Code", yearCode);
		contentValues.put("season_Code", seasonCode);
		try {
			baseDao.open();
			baseDao.Insert("Form_Two_Capture_Medias_Agents", contentValues);
		} catch (Exception ex) {

			ex.printStackTrace();
		} finally {
			baseDao.close();
		}
		return row;
	}
	
	/*This function is used to get SavedCoordinates if data is already saved*/
	public String getSavedCoordinatesAndPathForAgent(int intExperimentId,String surveyNo,int yearCode, int seasonCode)
	{
		// Returns coordinates and media path of a type '1' row joined by '|': 'c|p' for stored
		// values, '|' when no row matches, and the text null for a null column, since string
		// concatenation writes null.
		String strSavedCoordinates = "";
		String strMediaPath = "";
		String fetchSavedQuery = "Select * from Form_Two_Capture_Medias_Agents where experimentId = ? and year_Code = ? and season_Code = ? and multimediaType = '1' and surveyNumber = ?";
		String[] selectionArgs = { String.valueOf(intExperimentId), String.valueOf(yearCode), String.valueOf(seasonCode), String.valueOf(surveyNo) };
		try
		{
			baseDao.open();
			Cursor cursor = baseDao.RawQuery(fetchSavedQuery, selectionArgs);
    		if(cursor != null && cursor.getCount() > 0)
    		{
    			strSavedCoordinates = cursor.getString(cursor.getColumnIndex("coordinates"));
    			strMediaPath = cursor.getString(cursor.getColumnIndex("mediaPath"));
    		}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		return strSavedCoordinates +"|"+ strMediaPath;
	}
	
	// This function is used to get All SurveyNo Details For Crop Yield Data From the Table Form_Two_Capture_Medias_Agents
	public List<String> getAllSurveyNumberListForFormTwoSelectedExpIdCropYieldForVideoUploadForAgent(String strExpId,int yearCode, int seasonCode)
	{
		// Distinct survey numbers that have any media row for the experiment in the year and
		// season, whatever their flags or media type.
		List<String> lstSurveyNoList = null;
		String fetchQuery = "select distinct surveyNumber from Form_Two_Capture_Medias_Agents where experimentId = ? and year_Code = ? and season_Code = ?";
		String[] selectionArgs = { String.valueOf(strExpId), String.valueOf(yearCode), String.valueOf(seasonCode) };
		try
		{
			Cursor cursor = baseDao.RawQuery(fetchQuery, selectionArgs);
			if(cursor != null && cursor.getCount() > 0)
			{
				lstSurveyNoList = new ArrayList<String>();
				while(!cursor.isAfterLast())
				{
					lstSurveyNoList.add(cursor.getString(cursor.getColumnIndexOrThrow("surveyNumber")));
					cursor.moveToNext();
				}
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		return lstSurveyNoList;
	}
	
	/*This procedure is used to mark a survey number of Form_Two_Downloaded_Experiment_Details as Data Collected 'Y'*/
	public void updateFormTwostatusForAgent(String strCreatedBy,int experimentId,String strSurveyNo,int yearCode, int seasonCode)
	{
		// Sets IsDataCollected 'Y' on one survey number's download row. Its location then leaves
		// getFormTwoDownloadedDetailsforAgent once every row there is set, and the row can join in
		// getAllExperimentIdForVideoUploadedForAgent.
		ContentValues contentValues = new ContentValues();
		String tableName="Form_Two_Downloaded_Experiment_Details";
		String where = "ExperimentId = ? and CreatedUser = ? and SurveyNo = ? and Year_Code = ? and Season_Code = ?";
		String[] whereCondition = {String.valueOf(experimentId),strCreatedBy,strSurveyNo,String.valueOf(yearCode),String.valueOf(seasonCode)};
		contentValues.put("IsDataCollected", "Y");
		
		try
		{
			baseDao.open();
			baseDao.Update(tableName, contentValues, where, whereCondition);
			baseDao.close();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		finally
		{
			baseDao.close();
		}
	}
	
	/*This procedure is used to change form two status if image uploaded data is lost*/
	public void updateFormTwostatus(String createdUser,int yearCode, int seasonCode )
	{
		// Sets isMediaUploaded 'N' on all of the user's download rows in the year and season, for
		// every experiment.
		ContentValues contentValues = new ContentValues();
		String tableName="Form_Two_Downloaded_Experiment_Details";
		String where = "CreatedUser = ? and Year_Code = ? and Season_Code = ?";
		String[] whereCondition = {createdUser,String.valueOf(yearCode),String.valueOf(seasonCode)};
		contentValues.put("isMediaUploaded", "N");
		try
		{
			baseDao.open();
			baseDao.Update(tableName, contentValues, where, whereCondition);
			baseDao.close();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		finally
		{
			baseDao.close();
		}
	}
	
	// This function is used to get All Experiement Id Details For Video Upload From the Tables Form_Two_Downloaded_Experiment_Details and Form_Two_Capture_Medias_Agents
	public List<Integer> getAllExperimentIdForVideoUploadedForAgent(String strCreatedBy,int yearCode, int seasonCode)
	{
		// Joins download rows to media rows on experiment id and keeps the ids whose download row
		// is marked collected and that have a collected type '1' media row in the same year and
		// season.
		List<Integer> lstExperimente = null;
		String fetchQuery = "select distinct a.ExperimentId as expId  from Form_Two_Downloaded_Experiment_Details a"+
		" inner join Form_Two_Capture_Medias_Agents b on b.experimentId = a.ExperimentId where a.CreatedUser = ? and a.Year_Code = ? "+
		" and a.Season_Code = ? "+
		" and a.IsDataCollected = 'Y' "+
		" and b.is_Data_Collected = 'Y' "+
		" and b.multimediaType = '1' "+
		" and b.year_Code = ? "+
		" and b.season_Code = ? ";
		// Year and season are bound twice, once for each table, matching the five placeholders in
		// order: user, download year, download season, media year, media season.
		String[] selectionArgs = { String.valueOf(strCreatedBy), String.valueOf(yearCode), String.valueOf(seasonCode), String.valueOf(yearCode), String.valueOf(seasonCode) };
		try
		{
			Cursor cursorExp = baseDao.RawQuery(fetchQuery, selectionArgs);
			if(cursorExp != null && cursorExp.getCount() > 0)
			{
				lstExperimente = new ArrayList<Integer>();
				cursorExp.moveToFirst();
				while(!cursorExp.isAfterLast())
				{
					lstExperimente.add(cursorExp.getInt(cursorExp.getColumnIndexOrThrow("expId")));					
					cursorExp.moveToNext();
				}
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		return lstExperimente;
	}
	
	/*This function is used to get the image details of an experiment from Form_Two_Capture_Medias_Agents table*/
	public List<Form_Two_Capture_Media_Agents> getAllFormTwoImagesdetailsForAgent(String createdUser,Integer intExpId)
	{
		// Lists every type '1' media row of the user for an experiment, across all years and
		// seasons and whatever their flags. Returns null when none exist.
		List<Form_Two_Capture_Media_Agents> lstFormTwoImageDetails = null;
		try
		{
			String fetchQuery = "select * from Form_Two_Capture_Medias_Agents where createdUser = ?  and multimediaType = '1'  and experimentId = ?" ;
			String[] selectionArgs = { String.valueOf(createdUser), String.valueOf(intExpId) };
			Cursor cursor = baseDao.RawQuery(fetchQuery, selectionArgs);
			if(cursor != null && cursor.getCount() > 0)
			{
				
				lstFormTwoImageDetails = new ArrayList<Form_Two_Capture_Media_Agents>();
				while(!cursor.isAfterLast()){
					
					Form_Two_Capture_Media_Agents objExpDetails = new Form_Two_Capture_Media_Agents();
					objExpDetails.setPickingId(cursor.getInt(cursor.getColumnIndex("pickingId")));
					objExpDetails.setHarvestingDate(cursor.getString(cursor.getColumnIndex("harvestingDate")));
					objExpDetails.setExperimentId(cursor.getInt(cursor.getColumnIndex("experimentId")));					
					objExpDetails.setFormSurveyId(cursor.getInt(cursor.getColumnIndex("formSurveyId")));
					objExpDetails.setCoordinates(cursor.getString(cursor.getColumnIndex("coordinates")));
					objExpDetails.setMediaPath(cursor.getString(cursor.getColumnIndex("mediaPath")));
					objExpDetails.setMultiMediaId(cursor.getString(cursor.getColumnIndex("multiMediaId")));
					objExpDetails.setMultimediaType(cursor.getInt(cursor.getColumnIndex("multimediaType")));
					objExpDetails.setPlot_InfoId(cursor.getInt(cursor.getColumnIndex("plot_InfoId")));
					objExpDetails.setSurveyNo(cursor.getString(cursor.getColumnIndex("surveyNumber")));
					objExpDetails.setDistrict_Code(cursor.getInt(cursor.getColumnIndex("district_Code")));
					objExpDetails.setTaluk_Code(cursor.getInt(cursor.getColumnIndex("taluk_Code")));
					objExpDetails.setHobli_Code(cursor.getInt(cursor.getColumnIndex("hobli_Code")));
					objExpDetails.setVillage_Code(cursor.getInt(cursor.getColumnIndex("village_Code")));
					objExpDetails.setIrrigation_Source(cursor.getInt(cursor.getColumnIndex("irrigation_Source")));
					objExpDetails.setCreatedUser(cursor.getString(cursor.getColumnIndex("createdUser")));
					objExpDetails.setCreatedDate(cursor.getString(cursor.getColumnIndex("createdDate")));
					objExpDetails.setCrop_Code(cursor.getInt(cursor.getColumnIndex("crop_Code")));
					objExpDetails.setGP_Code(cursor.getInt(cursor.getColumnIndex("GP_Code")));
					objExpDetails.setYearCode(cursor.getInt(cursor.getColumnIndex("year_Code")));
					objExpDetails.setSeasonCode(cursor.getInt(cursor.getColumnIndex("season_Code")));
					lstFormTwoImageDetails.add(objExpDetails);
					cursor.moveToNext();
				}
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		return lstFormTwoImageDetails;
	}
	
	/*This function is used to get the cropIS multipicking or not*/
	public String getmulipickdata(String strcreatedBy,Integer intExpId)
	{
		String isMULTIPICK = null;
		// The experiment id is appended into the text while the user is bound. The crop is found
		// through the user's download rows, and the first joined row decides the flag returned.
		String fetchQuery = "select * from Master_Crop a"
						+" inner join Form_Two_Downloaded_Experiment_Details b on b.crop_code = a.CM_crop_code"
				+" where b.Experimentid = "+intExpId +" and b.CreatedUser= ?";
		String[] selectionArgs = { String.valueOf(strcreatedBy) };
		
		try
		{
			Cursor cursor = baseDao.RawQuery(fetchQuery, selectionArgs);
			if(cursor !=null && cursor.getCount() > 0)
			{
				cursor.moveToFirst();
				isMULTIPICK = cursor.getString(cursor.getColumnIndex("IsMultiPicking"));
			}
				
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return isMULTIPICK;
	}
	
	
	/*This procedure is used to mark a media as uploaded*/
	public void UpdateStatustableUploadedVideoForagent(String strCreatedBy,int experimentId,String strMultiMediaId)
	{
		// Sets is_Media_Uploaded 'Y' for one media id of an experiment, across all years and
		// seasons, since neither is in the match.
		ContentValues contentValues = new ContentValues();
		String tableName="Form_Two_Capture_Medias_Agents";
		String where = "createdUser = ? and experimentId = ? and multiMediaId = ? ";
		String[] whereCondition = {strCreatedBy,String.valueOf(experimentId),strMultiMediaId};
		
		contentValues.put("is_Media_Uploaded", "Y");
		
		try
		{
			baseDao.open();
			baseDao.Update(tableName, contentValues, where, whereCondition);
			baseDao.close();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		finally
		{
			baseDao.close();
		}
	}
	
	/*This procedure is used to mark the data of a media in Form_Two_Capture_Medias_Agents as uploaded*/
	public void UpdateStatustableForvideoDetailsForagent(String strCreatedBy,int experimentId,String strMultiMediaId)
	{
		// Uses the same match as UpdateStatustableUploadedVideoForagent but sets is_Data_Uploaded
		// instead; the data and media flags are marked separately.
		ContentValues contentValues = new ContentValues();
		String tableName="Form_Two_Capture_Medias_Agents";
		String where = "createdUser = ? and experimentId = ? and multiMediaId = ? ";
		String[] whereCondition = {strCreatedBy,String.valueOf(experimentId),strMultiMediaId};
		
		contentValues.put("is_Data_Uploaded", "Y");
		
		try
		{
			baseDao.open();
			baseDao.Update(tableName, contentValues, where, whereCondition);
			baseDao.close();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		finally
		{
			baseDao.close();
		}
	}
	
	/*This function is used to check whether data is saved before going to upload medias Activity*/
	public long IsDataPresentforUploadMediaForMediaUploadForAgent(int intExperimentId, String strSurveyNo,int yearCode, int seasonCode)
	{
		// Returns 1 when any collected media row exists for the survey number in the year and
		// season, else 0. Query errors reach the caller.
		long isDataPresent=0;
		String fetchQuery = "select * from Form_Two_Capture_Medias_Agents where experimentId = ? and surveyNumber = ? and is_Data_Collected = 'Y' and year_Code = ? and season_Code = ?";
		String[] selectionArgs = { String.valueOf(intExperimentId), String.valueOf(strSurveyNo), String.valueOf(yearCode), String.valueOf(seasonCode) };
		Cursor cursor = baseDao.RawQuery(fetchQuery, selectionArgs);
		if(cursor != null && cursor.getCount() > 0)
			 isDataPresent=1;
		return isDataPresent;
	}
	
	/*This function is used to get details for Form Two Capture Media table*/
	public long getMediaDetailsforuploadForAgent(int intExperimentId, String strMultiMediaID,int yearCode, int seasonCode)
	{
		// Returns the number of media rows with that multiMediaId for the experiment in the year
		// and season, an int count widened to long. 0 when none or on error.
		int rowCount=0;
		String fetchQuery = "select * from Form_Two_Capture_Medias_Agents where experimentId = ? and year_Code = ? and season_Code = ? and multiMediaId = ?";
		String[] selectionArgs = { String.valueOf(intExperimentId), String.valueOf(yearCode), String.valueOf(seasonCode), String.valueOf(strMultiMediaID) };
		try
		{
			Cursor objCursor = baseDao.RawQuery(fetchQuery, selectionArgs);
			if(objCursor!= null && objCursor.getCount() > 0)
			{
				rowCount = objCursor.getCount();
				Form_Two_Capture_Media_Agents objExpDetails = new Form_Two_Capture_Media_Agents();
				objExpDetails.setDistrict_Code(objCursor.getInt(objCursor.getColumnIndex("district_Code")));
				objExpDetails.setTaluk_Code(objCursor.getInt(objCursor.getColumnIndex("taluk_Code")));
				objExpDetails.setHobli_Code(objCursor.getInt(objCursor.getColumnIndex("hobli_Code")));
				objExpDetails.setVillage_Code(objCursor.getInt(objCursor.getColumnIndex("village_Code")));
				objExpDetails.setCreatedDate(objCursor.getString(objCursor.getColumnIndex("createdDate")));
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		return rowCount;
	}
	
	/*This function is used to get Village name based on the village code*/
	public String getVillageNameForAgent(Form_Two_Capture_Media_Agents objBaseData,int yearCode, int seasonCode)
	{
		String strVillageName = "";
		// Codes come from the media object, but year and season from the arguments. All six are
		// quoted into the SQL text, and an empty string is returned when none match.
		String fetchQuery = "select VM_Village_name_eng from Master_Village where VM_Village_code = '" + objBaseData.getVillage_Code() + "' and VM_Hobli_code = '" + objBaseData.getHobli_Code() + "' and VM_District_code = '" + objBaseData.getDistrict_Code() + "' and Year_Code = '" + yearCode + "' and Season_Code = '" + seasonCode + "' and VM_Taluk_code = '" + objBaseData.getTaluk_Code()  + "'";
		try
		{
			Cursor cursor = baseDao.RawQuery(fetchQuery, null);
			if(cursor != null && cursor.getCount() > 0)
			{
				strVillageName = cursor.getString(cursor.getColumnIndex("VM_Village_name_eng"));
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		return strVillageName;
	}
	
	/**
	 * Lists distinct picking and experiment pairs of the user's media rows in a year and season.
	 * Year and season are appended into the SQL while the user is bound. Returns null when none
	 * are found.
	 */
	public List<PickAndExpId> getDistinctPickAndExpId(String strCreatedUser,int intYearCode,int intSeasonCode,Integer intFormOneExpId)
	{
		List<PickAndExpId> lstPickAndExp = null;
		String strDistinctPickAndExpId = "SELECT distinct pickingId, experimentId FROM Form_Two_Capture_Medias_Agents where createdUser=?"+" and year_Code="+intYearCode+" and season_Code = "+intSeasonCode;
		String[] selectionArgs = { String.valueOf(strCreatedUser) };
		Cursor cursor = baseDao.RawQuery(strDistinctPickAndExpId, selectionArgs);
		if(cursor !=null)
		{
			try
			{
				if(cursor.getCount() > 0)
				{
					lstPickAndExp = new ArrayList<PickAndExpId>();
					while(!cursor.isAfterLast())
					{
						PickAndExpId objPickAndExpId = new PickAndExpId();
						objPickAndExpId.setPickId(cursor.getInt(cursor.getColumnIndex("pickingId")));
						objPickAndExpId.setExpId(cursor.getInt(cursor.getColumnIndex("experimentId")));
						lstPickAndExp.add(objPickAndExpId);
						cursor.moveToNext();
					}
				}
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}
		}		
		 return lstPickAndExp;
	}
	
	/*This function is used to build a report row of a picking; a status is 'Y' only when all 8 medias have it*/
	public Form_Two_Capture_Media_Agents getMediaReportRow(Integer intPickId,Integer intExperimentId,Integer intYearCode,Integer intSeasonCode)
	{
		// Builds one report row from four queries on a single picking of an experiment in a year
		// and season. Each status counts as complete only when exactly 8 rows qualify.
		Form_Two_Capture_Media_Agents rowObjectMedia = null;
		String queryCheckData = "SELECT * FROM Form_Two_Capture_Medias_Agents where pickingId = "+intPickId+" and experimentId = "+intExperimentId+" and year_code ="+intYearCode+" and season_code ="+intSeasonCode+" and is_data_collected = 'Y'";	
		Cursor cursor = baseDao.RawQuery(queryCheckData, null);
		String IsDataCollected=null;
		if(cursor != null)
		{
			try
			{
				// Exactly 8 collected rows give 'Y'. Both 7 and 9 give 'N'.
				if(cursor.getCount()== 8)
				{
					IsDataCollected="Y";
				}
				else
				{
					IsDataCollected="N";
				}
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}
		}
		
		// Counts rows with both data and media uploaded.
		String queryIsDataUploaded = "SELECT * FROM Form_Two_Capture_Medias_Agents where pickingId = "+intPickId+" and experimentId = "+intExperimentId+" and year_code ="+intYearCode+" and season_code ="+intSeasonCode+" and is_Data_Uploaded = 'Y' and is_Media_Uploaded = 'Y'";
		Cursor cursorIsDataUploaded = baseDao.RawQuery(queryIsDataUploaded, null);
		String IsDataCollectedAndMediaUploaded=null;
		if(cursorIsDataUploaded != null)
		{
			try
			{
				if(cursorIsDataUploaded.getCount() == 8)
				{
					IsDataCollectedAndMediaUploaded="Y";
				}
				else
				{
					IsDataCollectedAndMediaUploaded="N";
				}
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}
		}
		// Counts confirmed rows, whatever their upload flags.
		String queryIsDataMediaConfirmed= "SELECT * FROM Form_Two_Capture_Medias_Agents where pickingId = "+intPickId+" and experimentId = "+intExperimentId+" and year_code ="+intYearCode+" and season_code ="+intSeasonCode+" and is_Media_Confirmed = 'Y'";
		String IsDataMediaConfirmed=null;
		Cursor cursorMediaConfirmed = baseDao.RawQuery(queryIsDataMediaConfirmed, null);
		if(cursorMediaConfirmed != null )
		{
			try
			{
				if(cursorMediaConfirmed.getCount() == 8)
				{
					IsDataMediaConfirmed="Y";
				}
				else
				{
					IsDataMediaConfirmed="N";
				}
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}	
		}
		String queryForRow = "SELECT * FROM Form_Two_Capture_Medias_Agents where pickingId = "+intPickId+" and experimentId = "+intExperimentId+" and year_code ="+intYearCode+" and season_code ="+intSeasonCode;
		Cursor cursorRow = baseDao.RawQuery(queryForRow, null);
		if(cursorRow != null )
		{
			try
			{
				// Location, crop and picking fields come from the first row of the picking. The
				// three counts above decide the flags.
				if(cursorRow.getCount() > 0)
				{
					rowObjectMedia = new Form_Two_Capture_Media_Agents();
					cursorRow.moveToFirst();
					rowObjectMedia.setVillage_Code(cursorRow.getInt(cursorRow.getColumnIndex("village_Code")));
					rowObjectMedia.setDistrict_Code(cursorRow.getInt(cursorRow.getColumnIndex("district_Code")));
					rowObjectMedia.setTaluk_Code(cursorRow.getInt(cursorRow.getColumnIndex("taluk_Code")));
					rowObjectMedia.setHobli_Code(cursorRow.getInt(cursorRow.getColumnIndex("hobli_Code")));
					rowObjectMedia.setGP_Code(cursorRow.getInt(cursorRow.getColumnIndex("GP_Code")));
					rowObjectMedia.setCrop_Code(cursorRow.getInt(cursorRow.getColumnIndex("crop_Code")));
					rowObjectMedia.setPickingId(cursorRow.getInt(cursorRow.getColumnIndex("pickingId")));
					rowObjectMedia.setHarvestingDate(cursorRow.getString(cursorRow.getColumnIndex("harvestingDate")));
					rowObjectMedia.setExperimentId(cursorRow.getInt(cursorRow.getColumnIndex("experimentId")));	
					rowObjectMedia.setSurveyNo(cursorRow.getString(cursorRow.getColumnIndex("surveyNumber")));
					rowObjectMedia.setIrrigation_Source(cursorRow.getInt(cursorRow.getColumnIndex("irrigation_Source")));
					rowObjectMedia.setIs_Data_Collected(IsDataCollected);
					// Confirmation takes precedence: 8 confirmed rows show 'S' whatever the upload
					// count; otherwise the uploaded 'Y' or 'N' is used. For example, 8 confirmed
					// and 5 uploaded gives 'S', while 3 confirmed and 8 uploaded gives 'Y'.
					if(IsDataMediaConfirmed.equalsIgnoreCase("Y"))
						rowObjectMedia.setIs_Media_Uploaded("S");
					else
						rowObjectMedia.setIs_Media_Uploaded(IsDataCollectedAndMediaUploaded);
				}
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}
		}
		return rowObjectMedia;
	}
	// This function is used to get all media rows of the user From the Table Form_Two_Capture_Medias_Agents
	public List<Form_Two_Capture_Media_Agents> getAgentAllDetails(String createdUser,int yearCode, int seasonCode)
	{
		List<Form_Two_Capture_Media_Agents> lstExperimentsDetails = null;
		// Rows come back ordered by experimentId.
		// Returns null when none.
		String fetchQuery = "SELECT * FROM Form_Two_Capture_Medias_Agents where createdUser = ? and year_Code = ? and season_Code = ?  order by experimentId";
		String[] selectionArgs = { createdUser, String.valueOf(yearCode), String.valueOf(seasonCode) };
		try
			{
				Cursor cursor = baseDao.RawQuery(fetchQuery, selectionArgs);
				if(cursor !=null && cursor.getCount() > 0 )
				{
					lstExperimentsDetails =  new ArrayList<Form_Two_Capture_Media_Agents>();
					while(!cursor.isAfterLast())
					{
						Form_Two_Capture_Media_Agents objRow = new Form_Two_Capture_Media_Agents();
						// Each row keeps its three status flags as stored, unlike
						// getMediaReportRow, which folds them into one value per picking.
						objRow.setPickingId(cursor.getInt(cursor.getColumnIndex("pickingId")));
						objRow.setHarvestingDate(cursor.getString(cursor.getColumnIndex("harvestingDate")));
						objRow.setExperimentId(cursor.getInt(cursor.getColumnIndex("experimentId")));	
						objRow.setSurveyNo(cursor.getString(cursor.getColumnIndex("surveyNumber")));
						objRow.setIs_Data_Collected(cursor.getString(cursor.getColumnIndex("is_Data_Collected")));
						objRow.setIs_Data_Uploaded(cursor.getString(cursor.getColumnIndex("is_Data_Uploaded")));
						objRow.setIs_Media_Uploaded(cursor.getString(cursor.getColumnIndex("is_Media_Uploaded")));
						objRow.setCrop_Code(cursor.getInt(cursor.getColumnIndex("crop_Code")));
						objRow.setVillage_Code(cursor.getInt(cursor.getColumnIndex("village_Code")));
						objRow.setDistrict_Code(cursor.getInt(cursor.getColumnIndex("district_Code")));
						objRow.setTaluk_Code(cursor.getInt(cursor.getColumnIndex("taluk_Code")));
						objRow.setHobli_Code(cursor.getInt(cursor.getColumnIndex("hobli_Code")));
						objRow.setIrrigation_Source(cursor.getInt(cursor.getColumnIndex("irrigation_Source")));
						lstExperimentsDetails.add(objRow);
						cursor.moveToNext();
					}
				}
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}
		return lstExperimentsDetails;
	}
	/**
	 * Counts media rows with that multiMediaId for the experiment in the year and season, in the
	 * same way as getMediaDetailsforuploadForAgent. 0 when none or on error.
	 */
	public long getMediaDetailsForAgent(int intExperimentId, String strMultiMediaID,int yearCode, int seasonCode)
	{
		int rowCount=0;
		String fetchQuery = "select * from Form_Two_Capture_Medias_Agents where experimentId = ? and year_Code = ? and season_Code = ? and multiMediaId = ?";
		String[] selectionArgs = { String.valueOf(intExperimentId), String.valueOf(yearCode), String.valueOf(seasonCode), String.valueOf(strMultiMediaID) };
		try
		{
			Cursor objCursor = baseDao.RawQuery(fetchQuery, selectionArgs);
			if(objCursor!= null && objCursor.getCount() > 0)
			{
				rowCount = objCursor.getCount();
				Form_Two_Capture_Media_Agents objExpDetails = new Form_Two_Capture_Media_Agents();
				objExpDetails.setDistrict_Code(objCursor.getInt(objCursor.getColumnIndex("district_Code")));
				objExpDetails.setTaluk_Code(objCursor.getInt(objCursor.getColumnIndex("taluk_Code")));
				objExpDetails.setHobli_Code(objCursor.getInt(objCursor.getColumnIndex("hobli_Code")));
				objExpDetails.setVillage_Code(objCursor.getInt(objCursor.getColumnIndex("village_Code")));
				objExpDetails.setGP_Code(objCursor.getInt(objCursor.getColumnIndex("GP_Code")));
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		return rowCount;
	}

	// This function is used to get the experiment ids of the collected data From the Table Form_Two_Capture_Medias_Agents
	public List<String> getAllExperimentIdForChangeUploadStatus(String createdUser,int yearCode, int seasonCode)
	{
		List<String> lstExpId = null;
		// Distinct is taken over picking and experiment together but only the experiment id is
		// kept, so an experiment with pickings 1 and 2 appears twice.
		String fetchQuery = "select distinct pickingId, experimentId from Form_Two_Capture_Medias_Agents where createdUser = ? and is_Data_Collected = 'Y'  and year_Code = ?  and season_Code = ? ";
		String[] selectionArgs = { createdUser, String.valueOf(yearCode), String.valueOf(seasonCode) };
		try
			{
				Cursor cursor = baseDao.RawQuery(fetchQuery, selectionArgs);
				if(cursor !=null && cursor.getCount() > 0 )
				{
					lstExpId =  new ArrayList<String>();
					cursor.moveToFirst();
					while(!cursor.isAfterLast())
					{						
						lstExpId.add(cursor.getString(cursor.getColumnIndex("experimentId")));
					cursor.moveToNext();
					}
				}
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}
		return lstExpId;
	}
	
	/*This function is used to get an Objection from CCE_Master_Objection table based on objectionId*/
	public CCE_Master_Objection getObjectionById(Integer intObjectionId)
	{
		CCE_Master_Objection obj = null;
		// The id is appended into the SQL. A null Integer becomes the text null, and a comparison
		// with null matches no row, so null is returned.
		String fetchQuery="select * from CCE_Master_Objection where objectionId = "+intObjectionId;
		Cursor cursor = baseDao.RawQuery(fetchQuery, null);
		if(cursor != null)
		{
			try
			{
				if(cursor.getCount() > 0)
				{
					obj = new CCE_Master_Objection();
					obj.setObjectionId(cursor.getInt(cursor.getColumnIndex("objectionId")));
					obj.setObjection_En(cursor.getString(cursor.getColumnIndex("objection_En")));
					obj.setObjection_Kn(cursor.getString(cursor.getColumnIndex("objection_Kn")));
					obj.setRoleId(cursor.getInt(cursor.getColumnIndex("roleId")));
					obj.setRoleType(cursor.getString(cursor.getColumnIndex("roleType")));
				}
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}
		}
		return obj;
	}
	
	/*This procedure is used to change the status for Confirmed Status for Video */
	public void UpdateConfirmVideoStatusForAgent(String strCreatedBy,int experimentId,String strMultiMediaId,int yearcode,int seasoncode)
	{
		// Sets is_Media_Confirmed 'Y' on the user's row of one media id. Confirmed rows leave the
		// lists that need is_Media_Confirmed 'N' and count toward the 'S' shown by
		// getMediaReportRow.
		ContentValues contentValues = new ContentValues();
		String tableName="Form_Two_Capture_Medias_Agents";
		String where = "createdUser = ? and experimentId = ? and year_Code = ? and season_Code = ? and multiMediaId = ? ";
		String[] whereCondition = {strCreatedBy,String.valueOf(experimentId),String.valueOf(yearcode),String.valueOf(seasoncode),strMultiMediaId};		
		contentValues.put("is_Media_Confirmed", "Y");		
		try
		{
			baseDao.open();
			baseDao.Update(tableName, contentValues, where, whereCondition);
			baseDao.close();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		finally
		{
			baseDao.close();
		}
	}
	
	/*This procedure is used to change the Media image upload status of MediaUploaded to N*/
	public void changeVideoStatusForAgent(String strCreatedUser,int experimentId,String strMultiMediaId,int yearcode, int seasoncode)
	{
		// Sets is_Media_Uploaded back to 'N' using the same match as
		// UpdateConfirmVideoStatusForAgent, leaving confirmation as it is.
		ContentValues contentValues = new ContentValues();
		String tableName="Form_Two_Capture_Medias_Agents";
		String where = "createdUser = ? and experimentId = ? and year_Code = ? and season_Code = ? and multiMediaId = ? ";
		String[] whereCondition = {strCreatedUser,String.valueOf(experimentId),String.valueOf(yearcode),String.valueOf(seasoncode),strMultiMediaId};		
		contentValues.put("is_Media_Uploaded", "N");
		try
		{
			baseDao.open();
			baseDao.Update(tableName, contentValues, where, whereCondition);
			baseDao.close();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		finally
		{
			baseDao.close();
		}
	}
	
	/*This function is used to get all the Experiments which are not uploaded For Agents*/
	public List<Integer> getAllNonUploadedExperimentIds(String strCreatedUser,int yearCode,int seasonCode)
	{
		// Experiment ids that have at least one collected media row, of any type, whose data,
		// media and confirm flags are all still 'N'. Each id appears once.
		List<Integer> lstNonUploadedExpId = null;
		String fetchQuery = "select distinct experimentId from Form_Two_Capture_Medias_Agents where createdUser = ? and year_Code = ? and season_Code = ? and is_Data_Uploaded = 'N' and is_Media_Uploaded = 'N' and is_Media_Confirmed = 'N' and is_Data_Collected = 'Y' ";
		String[] selectionArgs = { strCreatedUser, String.valueOf(yearCode), String.valueOf(seasonCode) };
		try
		{
			Cursor cursor = baseDao.RawQuery(fetchQuery, selectionArgs);
			if(cursor != null && cursor.getCount() > 0)
			{
				lstNonUploadedExpId = new ArrayList<Integer>();
				cursor.moveToFirst();
				while(!cursor.isAfterLast())
				{
					lstNonUploadedExpId.add(cursor.getInt(cursor.getColumnIndexOrThrow("experimentId")));					
					cursor.moveToNext();
				}
			}
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		return lstNonUploadedExpId;
	}
	
	public List<Integer> getAllNonUploadedExperimentIdsForAgent(String strCreatedUser,int yearCode,int seasonCode)
	{
		List<Integer> lstNonUploadedExpId = null;
		// Same flags as getAllNonUploadedExperimentIds but limited to type '1' and taken per
		// picking, so an experiment repeats once per pending picking. Year and season are appended
		// as numbers.
		String fetchQuery = "select distinct pickingId, experimentId from Form_Two_Capture_Medias_Agents where multimediaType='1' and createdUser = ? and year_Code="+yearCode+" and season_Code = "+seasonCode+" and is_Data_Uploaded = 'N' and is_Media_Uploaded = 'N' and is_Media_Confirmed = 'N' and is_Data_Collected = 'Y' ";
		String[] selectionArgs = { strCreatedUser };
		try
		{
			Cursor cursor = baseDao.RawQuery(fetchQuery, selectionArgs);
			if(cursor != null && cursor.getCount() > 0)
			{
				lstNonUploadedExpId = new ArrayList<Integer>();
				cursor.moveToFirst();
				while(!cursor.isAfterLast())
				{
					lstNonUploadedExpId.add(cursor.getInt(cursor.getColumnIndexOrThrow("experimentId")));					
					cursor.moveToNext();
				}
			}
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		return lstNonUploadedExpId;
	}
	
	/*This procedure is used to update status for Images uploaded successfully*/
	public void updateStatusForImageDataUploaded(Integer intExperimentId,String strCreatedUserName, int intYearCode, int intSeasonCode)
	{
		ContentValues contentValues = new ContentValues();
		String tableName="Form_Two_Capture_Medias_Agents";
		// Marks the type '1' rows of an experiment as data uploaded while resetting media upload
		// and confirmation to 'N'. This is the state getAllExperimentsForImageUploadForAgent
		// selects.
		String where = "experimentId = ? and createdUser = ? and multimediaType = 1 and year_Code = ? and season_Code = ?";
		String[] whereCondition = {String.valueOf(intExperimentId),strCreatedUserName,String.valueOf(intYearCode),String.valueOf(intSeasonCode)};
		contentValues.put("is_Data_Collected", "Y");
		contentValues.put("is_Data_Uploaded", "Y");
		contentValues.put("is_Media_Uploaded", "N");
		contentValues.put("is_Media_Confirmed", "N");
		try
		{
			baseDao.open();
			baseDao.Update(tableName, contentValues, where, whereCondition);
			baseDao.close();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		finally
		{
			baseDao.close();
		}
	}

	public void updateStatusForPhotosUploaded(Integer intExperimentId,String strCreatedUserName, int intYearCode, int intSeasonCode)
	{
		ContentValues contentValues = new ContentValues();
		String tableName="Form_Two_Capture_Medias_Agents";
		// Same match as updateStatusForImageDataUploaded. It sets media uploaded and confirmed to
		// 'Y' and leaves is_Data_Uploaded as the earlier step set it.
		String where = "experimentId = ? and createdUser = ? and multimediaType = 1 and year_Code = ? and season_Code = ?";
		String[] whereCondition = {String.valueOf(intExperimentId),strCreatedUserName,String.valueOf(intYearCode),String.valueOf(intSeasonCode)};
		contentValues.put("is_Media_Confirmed", "Y");
		contentValues.put("is_Media_Uploaded", "Y");
		try
		{
			baseDao.open();
			baseDao.Update(tableName, contentValues, where, whereCondition);
			baseDao.close();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		finally
		{
			baseDao.close();
		}
	}
	
	/*This function is used to get the distinct locations of the collected data from Form_Two_Capture_Medias_Agents table*/
	public List<Form_Two_Capture_Media_Agents> getFormTwoUploadMediasUploadForAgent(String strCreatedUser,int intYearCode,int intSeasonCode)
	{
		List<Form_Two_Capture_Media_Agents> lstLocations = null;
		// Distinct locations with collected media rows of the user in the year and season, one
		// object per district, taluk, hobli, village, year and season.
		String fetchQuery = "select distinct district_Code,taluk_Code,hobli_Code,year_Code,season_Code,village_Code from Form_Two_Capture_Medias_Agents where createdUser = ? and is_Data_Collected = 'Y'  and year_Code = ? and season_Code = ?";
		String[] selectionArgs = { strCreatedUser, String.valueOf(intYearCode), String.valueOf(intSeasonCode) };
		try
		{
			Cursor cursorLocations = baseDao.RawQuery(fetchQuery, selectionArgs);
			if(cursorLocations != null && cursorLocations.getCount() > 0)
			{
				lstLocations = new ArrayList<Form_Two_Capture_Media_Agents>();
				while(!cursorLocations.isAfterLast())
				{
					Form_Two_Capture_Media_Agents objLocation = new Form_Two_Capture_Media_Agents();
					objLocation.setDistrict_Code(cursorLocations.getInt(cursorLocations.getColumnIndexOrThrow("district_Code")));
					objLocation.setTaluk_Code(cursorLocations.getInt(cursorLocations.getColumnIndexOrThrow("taluk_Code")));
					objLocation.setHobli_Code(cursorLocations.getInt(cursorLocations.getColumnIndexOrThrow("hobli_Code")));
					objLocation.setVillage_Code(cursorLocations.getInt(cursorLocations.getColumnIndexOrThrow("village_Code")));
					objLocation.setYearCode(cursorLocations.getInt(cursorLocations.getColumnIndexOrThrow("year_Code")));
					objLocation.setSeasonCode(cursorLocations.getInt(cursorLocations.getColumnIndexOrThrow("season_Code")));
					lstLocations.add(objLocation);
					cursorLocations.moveToNext();
				}
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}		
		return lstLocations;
	}
	
	/*This function is used to get the count of non-rejected, not uploaded survey numbers For Agent Login*/
		public int getcountofNonRejectedSurveyNo(String strExperimentId,int yearCode,int seasonCode)
		{
			int intSurveyCount=0;
			// Counts non-rejected, not uploaded download rows of an experiment in a year and
			// season; the ordering clause does not change the count. 0 when none or on error.
			String fetchQuery = "select * from Form_Two_Downloaded_Experiment_Details where ExperimentId = ? and Year_Code = ? and Season_Code = ? and IsUploaded = 'N' and IsSurveyNoRejected = 'N' order by SurveyNoPriority asc";
			String[] selectionArgs = { String.valueOf(strExperimentId), String.valueOf(yearCode), String.valueOf(seasonCode) };
			try
			{
				Cursor cursor = baseDao.RawQuery(fetchQuery, selectionArgs);
				if(cursor != null && cursor.getCount() > 0)
				{
					intSurveyCount=cursor.getCount();
				}
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}
			return intSurveyCount;
		}
		
		/*This function is used to get all the experiments for image upload from Form_Two_Capture_Medias_Agents table*/
		public List<Integer> getAllExperimentsForImageUploadForAgent(String strCreatedUser,int intYearCode, int intSeasonCode)
		{		
			List<Integer> lstExperimentsIdsList = null;
			// Type '1' pickings whose data is uploaded but whose media is neither uploaded nor
			// confirmed, one entry per picking. Year and season are appended as numbers.
			String strQuery = "select distinct pickingId, experimentId from Form_Two_Capture_Medias_Agents where multimediaType='1' and createdUser = ? and year_Code="+intYearCode+" and season_Code = "+intSeasonCode+" and is_Data_Uploaded = 'Y' and is_Media_Uploaded = 'N' and is_Media_Confirmed = 'N' and is_Data_Collected = 'Y' ";
			String[] selectionArgs = { strCreatedUser };
			try
			{
				Cursor cursor = baseDao.RawQuery(strQuery, selectionArgs);
				if(cursor != null && cursor.getCount() > 0)
				{
					lstExperimentsIdsList = new ArrayList<Integer>();
					cursor.moveToFirst();
					while(!cursor.isAfterLast())
					{
						lstExperimentsIdsList.add(cursor.getInt(cursor.getColumnIndexOrThrow("experimentId")));					
						cursor.moveToNext();
					}
				}
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}
			return lstExperimentsIdsList;
		}
		
		/*This function is used to get the harvesting date (dd/MM/yyyy) of the collected data For Agent Login*/
		public Date getHarvestDate(String loginName,String strImageURI,int yearCode, int seasonCode)
		{
			// Returns null when there is no collected row, when the stored text is null, or when
			// parsing in dd/MM/yyyy fails. Only the first row's date is used.
			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
			Date dateFromDB = null;
			try
			{
				// The date comes from the first collected row of the user in the year and season.
				String fetchQuery = "select harvestingDate from Form_Two_Capture_Medias_Agents where is_Data_Collected = 'Y' and createdUser = ? and year_Code = ? and season_Code = ?";
				String[] selectionArgs = { loginName, String.valueOf(yearCode), String.valueOf(seasonCode) };
				Cursor cursor = baseDao.RawQuery(fetchQuery, selectionArgs);
				if(cursor != null && cursor.getCount() > 0)
				{
					cursor.moveToFirst();
					String imsgeDate=cursor.getString(cursor.getColumnIndex("harvestingDate"));
					if(imsgeDate!=null && imsgeDate != "")
						dateFromDB=sdf.parse(cursor.getString(cursor.getColumnIndex("harvestingDate")));
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}
			
			return dateFromDB;
		}
		
		/*This function is used to get Count for DataCollected Numbers For Agent Login*/
		public int getDatacollectedSurveyNo(String strCreatedUser,String strExperimentId,String surveyNo,int yearCode,int seasonCode)
		{
			int intSurveyCount=0;
			// The count spans every survey number of the experiment for the user in the year and
			// season. 0 when none or on error.
			String fetchQuery = "select * from Form_Two_Capture_Medias_Agents where createdUser = ? and experimentId = ? and Year_Code = ? and Season_Code = ? and is_Data_Collected = 'Y'";
			String[] selectionArgs = { String.valueOf(strCreatedUser), String.valueOf(strExperimentId), String.valueOf(yearCode), String.valueOf(seasonCode) };
			try
			{
				Cursor cursor = baseDao.RawQuery(fetchQuery, selectionArgs);
				if(cursor != null && cursor.getCount() > 0)
				{
					intSurveyCount=cursor.getCount();
				}
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}
			return intSurveyCount;
		}
		
		public void updateFormTwoExperimentData(FormTwoDownloadExperimentDetails objForm_Two_Downloaded_Experiment_Details) {
			String tableName="Form_Two_Downloaded_Experiment_Details";
			// Writes GPS_Coordinates on every download row with this experiment id, across survey
			// numbers, years and seasons. getFormTowGPS reads it back per survey number.
			String where = "ExperimentId = ? ";
			String[] whereCondition = { String.valueOf(objForm_Two_Downloaded_Experiment_Details.getExperimentId())};
			ContentValues values = new ContentValues();
			values.put("GPS_Coordinates", objForm_Two_Downloaded_Experiment_Details.getGPS_Coordinates());
			try
			{
				baseDao.open();
				baseDao.Update(tableName, values, where, whereCondition);
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}
			finally
			{
				baseDao.close();
			}
		}
		
	
}
