/*
 * Holds the database file name and, table by table, the table name and its column-name strings.
 * Each value is a compile-time String constant, so Java copies it into every class that uses it;
 * changing a value needs those classes rebuilt and changes the table or column they address.
 * Several tables repeat location and audit columns such as District_Code or CreatedUser under
 * separate constants, and the same word is often spelled differently from table to table, so a
 * constant should be taken from the block of the table being queried.
 */
package com.selteza.ccelstdatabase;

public class DBConstants {

  //Database version
  public static final int DATABASE_VERSION = 1;
  public static final String DATABASE_NAME = "ccelstdatabaseagent.db";


  //##################################################
  //##################################################
  /*
  * TABLE_NAME_APP_USER_DETAILS_DETAILS
  * */
  public static final String TABLE_NAME_APP_USER_DETAILS_DETAILS = "App_User_Details";

  //Column Names for App_User_Details Table User Details
  public static final String COLUMN_APP_USER_DETAILS_DETAILS_USER_ID = "UserID";
  public static final String COLUMN_APP_USER_DETAILS_DETAILS_DESIGNATION_ID = "Designation_ID";
  public static final String COLUMN_APP_USER_DETAILS_DETAILS_PASSWORD = "Password";
  public static final String COLUMN_APP_USER_DETAILS_DETAILS_LAST_LOGIN_DATE = "LastLoginDate";
  public static final String COLUMN_APP_USER_DETAILS_DETAILS_LAST_LOGIN_ID = "LastLoginId";
  public static final String COLUMN_APP_USER_DETAILS_DETAILS_USER_CONTACT = "User_Contact";
  public static final String COLUMN_APP_USER_DETAILS_DETAILS_IMEI = "IMEI";
  //##################################################
  //##################################################



  //##################################################
  //##################################################
  /*
  * TABLE_NAME_CCE_MASTER_VA_CIRCLE
  * */
  public static final String TABLE_NAME_CCE_MASTER_VA_CIRCLE = "CCE_Master_VACircle";

  //Column Names for CCE_Master_VACircle Table Master Table
  public static final String COLUMN_CCE_MASTER_VA_CIRCLE_VA_CIRCLE_CODE = "VA_Circle_Code";
  public static final String COLUMN_CCE_MASTER_VA_CIRCLE_VA_CIRCLE_NAME = "VA_Circle_Name";
  public static final String COLUMN_CCE_MASTER_VA_CIRCLE_VA_CIRCLE_NAME_KN = "VA_Circle_Name_KN";
  /**
   * Taluk_Code and, two lines down, District_Code are the same strings as in SurveyNo_Priority and
   * Form_Two_Downloaded_Experiment_Details, but each table has its own constant, so renaming one
   * leaves the others as they are.
   */
  public static final String COLUMN_CCE_MASTER_VA_CIRCLE_TALUK_CODE = "Taluk_Code";
  public static final String COLUMN_CCE_MASTER_VA_CIRCLE_HOBLI_CODE = "Hobli_Code";
  /**
   * The constant's name is spelled differently from its value; only the value District_Code
   * reaches SQL, so the constant can be renamed freely while the string must stay equal to the
   * column's name.
   */
  public static final String COLUMN_CCE_MASTER_VA_CIRCLE_DISTRCT_CODE = "District_Code";
  //##################################################
  //##################################################



  //##################################################
  //##################################################
  /*
  * TABLE_NAME_SURVEY_NUMBER_PRIORITY
  * */

  public static final String TABLE_NAME_SURVEY_NUMBER_PRIORITY = "SurveyNo_Priority";


  //Column Names for SurveyNo_Priority Table Master Table
  public static final String COLUMN_SURVEY_NO_PRIORITY_CCECROPSURVEYORDERID = "CCECropSurveyOrderId";
  public static final String COLUMN_SURVEY_NO_PRIORITY_DISTRICT_CODE = "District_Code";
  public static final String COLUMN_SURVEY_NO_PRIORITY_TALUK_CODE = "Taluk_Code";
  /**
   * Taluk_Code_Main is a column of its own beside Taluk_Code, just as VM_Main_Taluk_code sits
   * beside VM_Taluk_code in Master_Village; the two constants are not interchangeable.
   */
  public static final String COLUMN_SURVEY_NO_PRIORITY_TALUK_CODE_MAIN = "Taluk_Code_Main";
  /**
   * Written HOBLI_Code here but Hobli_Code in the VA circle and downloaded-experiment tables and
   * hobli_Code in the media table; SQLite matches column names without regard to case, yet Java
   * string comparisons such as a HashMap lookup do not.
   */
  public static final String COLUMN_SURVEY_NO_PRIORITY_HOBLI_CODE = "HOBLI_Code";
  /**
   * GP_Code matches the downloaded-experiment and media tables exactly, while Master_Village's
   * constant with GP_CODE in its name holds gpcode.
   */
  public static final String COLUMN_SURVEY_NO_PRIORITY_GP_CODE = "GP_Code";
  public static final String COLUMN_SURVEY_NO_PRIORITY_VILLAGE_CODE = "Village_Code";
  public static final String COLUMN_SURVEY_NO_PRIORITY_CROP_CODE = "Crop_Code";
  public static final String COLUMN_SURVEY_NO_PRIORITY_SEASON_CODE = "Season_Code";
  public static final String COLUMN_SURVEY_NO_PRIORITY_YEAR_CODE = "Year_Code";
  /**
   * SurveyNo is shared with the downloaded-experiment table, whose constant ends in SURVEY_NUMBER;
   * the media table stores surveyNumber instead.
   */
  public static final String COLUMN_SURVEY_NO_PRIORITY_SURVEY_NO = "SurveyNo";
  public static final String COLUMN_SURVEY_NO_PRIORITY_SURNOC = "Surnoc";
  public static final String COLUMN_SURVEY_NO_PRIORITY_HISSA_NO = "HissaNo";
  /**
   * Land_Code here but LandCode, with no underscore, in the downloaded-experiment table; the
   * spellings differ by more than case, so in SQL they name different columns.
   */
  public static final String COLUMN_SURVEY_NO_PRIORITY_LAND_CODE = "Land_Code";
  public static final String COLUMN_SURVEY_NO_PRIORITY_LENGTH = "Length";
  public static final String COLUMN_SURVEY_NO_PRIORITY_BREADTH = "Breadth";
  public static final String COLUMN_SURVEY_NO_PRIORITY_CROP_TYPE = "CropType";
  /**
   * The same word appears as Irrig_Source here, irrig_source in the downloaded-experiment table
   * and irrigation_Source in the media table; only the first two differ just in case.
   */
  public static final String COLUMN_SURVEY_NO_PRIORITY_IRRIG_SOURCE = "Irrig_Source";
  public static final String COLUMN_SURVEY_NO_PRIORITY_RANDOM_ORDER = "RandomOrder";
  /**
   * These four audit columns repeat with identical strings in the downloaded-experiment block, and
   * UpdatedDate also recurs in Configuration_File_Details.
   */
  public static final String COLUMN_SURVEY_NO_PRIORITY_CREATED_USER = "CreatedUser";
  public static final String COLUMN_SURVEY_NO_PRIORITY_CREATED_DATE = "CreatedDate";
  public static final String COLUMN_SURVEY_NO_PRIORITY_UPDATED_USER = "UpdatedUser";
  public static final String COLUMN_SURVEY_NO_PRIORITY_UPDATED_DATE = "UpdatedDate";
  //##################################################

  //##################################################
  //##################################################
  /*
   * DOWNLOADED EXPERIMENT DETAILS
  */
  /**
   * Table Name
   * */
  public static final String TABLE_NAME_FORM_TWO_DOWNLOADED_EXPERIMENT_DETAILS = "Form_Two_Downloaded_Experiment_Details";

  /**
   * Column Names
   * */
  public static final String COLUMN_FORM_TWO_DOWNLOADED_EXPERIMENT_DETAILS_EXPERIMENT_ID = "ExperimentId";
  /**
   * Year_Code, Season_Code and Crop_Code match SurveyNo_Priority exactly, while the media table
   * uses year_Code, season_Code and crop_Code and Master_Crop keeps CM_Crop_code.
   */
  public static final String COLUMN_FORM_TWO_DOWNLOADED_EXPERIMENT_DETAILS_YEAR_CODE = "Year_Code";
  public static final String COLUMN_FORM_TWO_DOWNLOADED_EXPERIMENT_DETAILS_SEASON_CODE = "Season_Code";
  public static final String COLUMN_FORM_TWO_DOWNLOADED_EXPERIMENT_DETAILS_CROP_CODE = "Crop_Code";
  public static final String COLUMN_FORM_TWO_DOWNLOADED_EXPERIMENT_DETAILS_DISTRICT_CODE = "District_Code";
  public static final String COLUMN_FORM_TWO_DOWNLOADED_EXPERIMENT_DETAILS_TALUK_CODE = "Taluk_Code";
  public static final String COLUMN_FORM_TWO_DOWNLOADED_EXPERIMENT_DETAILS_HOBLI_CODE = "Hobli_Code";
  public static final String COLUMN_FORM_TWO_DOWNLOADED_EXPERIMENT_DETAILS_GP_CODE = "GP_Code";
  public static final String COLUMN_FORM_TWO_DOWNLOADED_EXPERIMENT_DETAILS_VILLAGE_CODE = "Village_Code";
  public static final String COLUMN_FORM_TWO_DOWNLOADED_EXPERIMENT_DETAILS_LAND_CODE = "LandCode";
  public static final String COLUMN_FORM_TWO_DOWNLOADED_EXPERIMENT_DETAILS_SURVEY_NUMBER = "SurveyNo";
  public static final String COLUMN_FORM_TWO_DOWNLOADED_EXPERIMENT_DETAILS_IRRIGATION_SOURCE = "irrig_source";
  /**
   * RandomNumberLength and RandomNumberBreadth are this table's names; SurveyNo_Priority holds
   * Length, Breadth and RandomOrder under different strings.
   */
  public static final String COLUMN_FORM_TWO_DOWNLOADED_EXPERIMENT_DETAILS_RANDOM_NUMBER_LENGTH = "RandomNumberLength";
  public static final String COLUMN_FORM_TWO_DOWNLOADED_EXPERIMENT_DETAILS_RANDOM_NUMBER_BREADTH = "RandomNumberBreadth";
  public static final String COLUMN_FORM_TWO_DOWNLOADED_EXPERIMENT_DETAILS_SURVEY_NO_PRIORITY = "SurveyNoPriority";
  public static final String COLUMN_FORM_TWO_DOWNLOADED_EXPERIMENT_DETAILS_CREATED_USER = "CreatedUser";
  public static final String COLUMN_FORM_TWO_DOWNLOADED_EXPERIMENT_DETAILS_CREATED_DATE = "CreatedDate";
  public static final String COLUMN_FORM_TWO_DOWNLOADED_EXPERIMENT_DETAILS_UPDATED_USER = "UpdatedUser";
  public static final String COLUMN_FORM_TWO_DOWNLOADED_EXPERIMENT_DETAILS_UPDATED_DATE = "UpdatedDate";
  /**
   * IsDataCollected and IsUploaded belong to this table only; the media table keeps its own flags
   * under is_Data_Collected, is_Data_Uploaded and is_Media_Uploaded, so updating one table's
   * constants does not touch the other's.
   */
  public static final String COLUMN_FORM_TWO_DOWNLOADED_EXPERIMENT_DETAILS_IS_DATA_COLLECTED = "IsDataCollected";
  public static final String COLUMN_FORM_TWO_DOWNLOADED_EXPERIMENT_DETAILS_IS_UPLOADED = "IsUploaded";

  /**
   * The constants from OTP down to isMediaUploaded follow a blank line but still belong to
   * Form_Two_Downloaded_Experiment_Details, as their prefix shows.
   */
  public static final String COLUMN_FORM_TWO_DOWNLOADED_EXPERIMENT_DETAILS_OTP = "OTP";
  public static final String COLUMN_FORM_TWO_DOWNLOADED_EXPERIMENT_DETAILS_GPS_COORDINATES = "GPS_Coordinates";
  public static final String COLUMN_FORM_TWO_DOWNLOADED_EXPERIMENT_DETAILS_REJECTED_REASON = "RejectedReason";
  public static final String COLUMN_FORM_TWO_DOWNLOADED_EXPERIMENT_DETAILS_IS_SURVEYNUMBER_REJECTED = "IsSurveyNoRejected";
  /**
   * isMediaUploaded begins in lower case, unlike the other columns of this table; the media
   * table's is_Media_Uploaded differs by underscores and is a separate column.
   */
  public static final String COLUMN_FORM_TWO_DOWNLOADED_EXPERIMENT_DETAILS_IS_MEDIA_UPLOADED = "isMediaUploaded";

  //##################################################
  //##################################################


  //##################################################
  //##################################################
  /*
  * TABLE_NAME_MASTER_CROP
  * */

  public static final String TABLE_NAME_MASTER_CROP = "Master_Crop";


  //Column Names for Master_Crop Table Master Table
  public static final String COLUMN_MASTER_CROP_CM_CROP_CODE = "CM_Crop_code";
  public static final String COLUMN_MASTER_CROP_CM_CROP_NAME_ENG = "CM_Crop_name_eng";
  public static final String COLUMN_MASTER_CROP_CM_CROP_NAME_KAN = "CM_Crop_name_kan";
  public static final String COLUMN_MASTER_CROP_SECTOR_ID = "sector_id";
  public static final String COLUMN_MASTER_CROP_CATEGORY_ID = "category_id";
  public static final String COLUMN_MASTER_CROP_CROP_TYPE = "crop_type";
  public static final String COLUMN_MASTER_CROP_CM_STATUS = "CM_status";
  public static final String COLUMN_MASTER_CROP_ENTRY_DATE = "entry_date";
  public static final String COLUMN_MASTER_CROP_MODIFIED_DATE = "modified_date";
  /**
   * entry_date, modified_date and delete_date repeat with the same strings in Master_Village; the
   * delete-date constants end in DELETED_DATE here and DELETE_DATE there, but both hold
   * delete_date.
   */
  public static final String COLUMN_MASTER_CROP_DELETED_DATE = "delete_date";
  public static final String COLUMN_MASTER_CROP_PLOT_AREA = "PlotArea";
  public static final String COLUMN_MASTER_CROP_IS_MULTIPICKING = "IsMultiPicking";
  public static final String COLUMN_MASTER_CROP_IS_ROW_CROP = "IsRowCrop";
  public static final String COLUMN_MASTER_CROP_APPR_DATE = "appr_date";
  //##################################################



  //##################################################
  //##################################################
   /*
  * TABLE_NAME_MASTER_VILLAGE
  * */

  public static final String TABLE_NAME_MASTER_VILLAGE = "Master_Village";


  //Column Names for Master_Village Table Master Table
  public static final String COLUMN_MASTER_VILLAGE_VM_ALL_CODE = "VM_All_code";
  /**
   * Master_Village prefixes most column names with VM_; gpcode, the three date columns,
   * VA_CIRCLE_CODE, Year_Code and Season_Code are the exceptions.
   */
  public static final String COLUMN_MASTER_VILLAGE_VM_VILLAGE_NAME_ENG = "VM_Village_name_eng";
  public static final String COLUMN_MASTER_VILLAGE_VM_VILLAGE_NAME_KAN = "VM_Village_name_kan";
  public static final String COLUMN_MASTER_VILLAGE_VM_MAIN_TALUK_CODE = "VM_Main_Taluk_code";
  public static final String COLUMN_MASTER_VILLAGE_VM_TALUK_CODE = "VM_Taluk_code";
  public static final String COLUMN_MASTER_VILLAGE_VM_HOBLI_CODE = "VM_Hobli_code";
  /**
   * VM_Hobli_code_char is a separate column from VM_Hobli_code; the two constants differ only by
   * their final word.
   */
  public static final String COLUMN_MASTER_VILLAGE_VM_HOBLI_CODE_CHAR = "VM_Hobli_code_char";
  public static final String COLUMN_MASTER_VILLAGE_VM_DISTRICT_CODE = "VM_District_code";
  public static final String COLUMN_MASTER_VILLAGE_GP_CODE = "gpcode";
  public static final String COLUMN_MASTER_VILLAGE_VM_VILLAGE_CODE = "VM_Village_code";
  public static final String COLUMN_MASTER_VILLAGE_VM_STATUS = "VM_status";
  public static final String COLUMN_MASTER_VILLAGE_ENTRY_DATE = "entry_date";
  public static final String COLUMN_MASTER_VILLAGE_MODIFIED_DATE = "modified_date";
  public static final String COLUMN_MASTER_VILLAGE_DELETE_DATE = "delete_date";
  /**
   * VA_CIRCLE_CODE is upper case here and VA_Circle_Code in CCE_Master_VACircle; the two strings
   * differ only in case.
   */
  public static final String COLUMN_MASTER_VILLAGE_VA_CIRCLE_CODE = "VA_CIRCLE_CODE";
  public static final String COLUMN_MASTER_VILLAGE_YEAR_CODE = "Year_Code";
  public static final String COLUMN_MASTER_VILLAGE_SEASON_CODE = "Season_Code";
  //##################################################



  //##################################################
  //##################################################
  /*
  * TABLE_NAME_CONFIGURATION_FILE_DETAILS
  * */

  public static final String TABLE_NAME_CONFIGURATION_FILE_DETAILS = "Configuration_File_Details";

  //Column Names for Configuration_File_Details Table Configuration File Details
  public static final String COLUMN_CONFIGURATION_FILE_DETAILS_VERSION_TYPE = "versionType";
  public static final String COLUMN_CONFIGURATION_FILE_DETAILS_APPLICABLE_TO = "ApplicableTo";
  public static final String COLUMN_CONFIGURATION_FILE_DETAILS_VERSION_NO = "VersionNo";
  public static final String COLUMN_CONFIGURATION_FILE_DETAILS_IS_FUNCTIONABLE = "IsFunctionable";
  public static final String COLUMN_CONFIGURATION_FILE_DETAILS_SMS_RECEIVER_MOB_NO = "SMSreceiverMobNo";
  public static final String COLUMN_CONFIGURATION_FILE_DETAILS_WEBSERVICE_URL = "WebServiceURL";
  public static final String COLUMN_CONFIGURATION_FILE_DETAILS_APPLICATION_URL = "ApplicationURL";
  public static final String COLUMN_CONFIGURATION_FILE_DETAILS_NOTIFICATION = "Notification";
  public static final String COLUMN_CONFIGURATION_FILE_DETAILS_UPDATED_DATE = "UpdatedDate";
  /**
   * The constant's name and its value are spelled differently; DateofExpairy is what SQL sees, so
   * changing the string changes the column that every user of this constant addresses.
   */
  public static final String COLUMN_CONFIGURATION_FILE_DETAILS_DATE_OF_EXPIRY = "DateofExpairy";
  public static final String COLUMN_CONFIGURATION_FILE_DETAILS_CONFIGURATION_ID = "ConfigurationId";
  public static final String COLUMN_CONFIGURATION_FILE_DETAILS_CONFIGURATION_UPDATED_BY = "ConfigurationUpdatedBy";
  public static final String COLUMN_CONFIGURATION_FILE_DETAILS_CONFIGURATION_UPDATED_DATE = "ConfigurationUpdatedDate";
  //##################################################




  //##################################################
  //##################################################

  /*
  * TABLE_NAME_CCE_MASTER_OBJECTION
  * */

  public static final String TABLE_NAME_CCE_MASTER_OBJECTION = "CCE_Master_Objection";


  //Column Names for CCE_Master_Objection Table

  public static final String COLUMN_CCE_MASTER_OBJECTION_ID = "objectionId";
  /**
   * The objectionId string above is also used for a column of the media table, while objection_En,
   * objection_Kn, roleType and roleId appear only in this block.
   */
  public static final String COLUMN_CCE_MASTER_OBJECTION_ID_OBJECTION_EN = "objection_En";
  public static final String COLUMN_CCE_MASTER_OBJECTION_ID_OBJECTION_KN = "objection_Kn";
  public static final String COLUMN_CCE_MASTER_OBJECTION_ID_OBJECTION_ROLE_TYPE = "roleType";
  public static final String COLUMN_CCE_MASTER_OBJECTION_ID_OBJECTION_ROLE_ID = "roleId";

  //##################################################



  //##################################################
  //##################################################

  /*
   * TABLE_NAME_FORM_TWO_CAPTURE_MEDIAS_DETAILS_AGENTS
   * */

  public static final String TABLE_NAME_FORM_TWO_CAPTURE_MEDIAS_DETAILS_AGENTS = "Form_Two_Capture_Medias_Agents";

  /**
   * Media column constants use the prefix COLUMN_FORM_TWO_MEDIAS_DETAILS_AGENTS, shorter than the
   * table constant's name; the harvestingDate constant at the end drops AGENTS though its comment
   * ties it to this table.
   */
  public static final String COLUMN_FORM_TWO_MEDIAS_DETAILS_AGENTS_MULTIMEDIAID = "multiMediaId";
  public static final String COLUMN_FORM_TWO_MEDIAS_DETAILS_AGENTS_FORM_SURVEY_ID = "formSurveyId";
  public static final String COLUMN_FORM_TWO_MEDIAS_DETAILS_AGENTS_EXPERIMENT_ID = "experimentId";
  public static final String COLUMN_FORM_TWO_MEDIAS_DETAILS_AGENTS_PICKING_ID = "pickingId";
  /**
   * Same string as the objection table's objectionId column; objectionType and ObjectionTypeId
   * below are two further columns.
   */
  public static final String COLUMN_FORM_TWO_MEDIAS_DETAILS_AGENTS_OBJECTION_ID = "objectionId";
  public static final String COLUMN_FORM_TWO_MEDIAS_DETAILS_AGENTS_MULTIMEDIA_TYPE = "multimediaType";
  public static final String COLUMN_FORM_TWO_MEDIAS_DETAILS_AGENTS_OBJECTION_TYPE = "objectionType";
  public static final String COLUMN_FORM_TWO_MEDIAS_DETAILS_AGENTS_SURVEY_NUMBER = "surveyNumber";
  public static final String COLUMN_FORM_TWO_MEDIAS_DETAILS_AGENTS_CREATED_USER = "createdUser";
  public static final String COLUMN_FORM_TWO_MEDIAS_DETAILS_AGENTS_CREATED_DATE = "createdDate";
  public static final String COLUMN_FORM_TWO_MEDIAS_DETAILS_AGENTS_MEDIA_PATH = "mediaPath";
  /**
   * ObjectionTypeId starts with a capital, unlike its neighbours; SQLite would match
   * objectionTypeId to the same column, but Java code comparing strings sees them as different.
   */
  public static final String COLUMN_FORM_TWO_MEDIAS_DETAILS_AGENTS_OBJECTION_TYPE_ID = "ObjectionTypeId";
  /**
   * year_Code through village_Code hold lower-case versions of the Year_Code, Season_Code,
   * Crop_Code, District_Code, Taluk_Code, Hobli_Code and Village_Code strings used elsewhere,
   * while GP_Code keeps its capitals.
   */
  public static final String COLUMN_FORM_TWO_MEDIAS_DETAILS_AGENTS_YEAR_CODE= "year_Code";
  public static final String COLUMN_FORM_TWO_MEDIAS_DETAILS_AGENTS_SEASON_CODE= "season_Code";
  public static final String COLUMN_FORM_TWO_MEDIAS_DETAILS_AGENTS_CROP_CODE= "crop_Code";
  public static final String COLUMN_FORM_TWO_MEDIAS_DETAILS_AGENTS_DISTRICT_CODE= "district_Code";
  public static final String COLUMN_FORM_TWO_MEDIAS_DETAILS_AGENTS_TALUK_CODE= "taluk_Code";
  public static final String COLUMN_FORM_TWO_MEDIAS_DETAILS_AGENTS_HOBLI_CODE= "hobli_Code";
  public static final String COLUMN_FORM_TWO_MEDIAS_DETAILS_AGENTS_GP_CODE= "GP_Code";
  public static final String COLUMN_FORM_TWO_MEDIAS_DETAILS_AGENTS_VILLAGE_CODE= "village_Code";
  public static final String COLUMN_FORM_TWO_MEDIAS_DETAILS_AGENTS_PLOT_INFOID = "plot_InfoId";
  public static final String COLUMN_FORM_TWO_MEDIAS_DETAILS_AGENTS_IRRIGATION_SOURCE= "irrigation_Source";
  public static final String COLUMN_FORM_TWO_MEDIAS_DETAILS_AGENTS_IS_MEDIA_UPLOADED = "is_Media_Uploaded";
  /**
   * is_Media_Confirmed has no similarly named column in the downloaded-experiment table; the other
   * three is_ flags have similarly named but separate columns there.
   */
  public static final String COLUMN_FORM_TWO_MEDIAS_DETAILS_AGENTS_IS_MEDIA_CONFIRMED = "is_Media_Confirmed";
  public static final String COLUMN_FORM_TWO_MEDIAS_DETAILS_AGENTS_IS_DATA_COLLECTED = "is_Data_Collected";
  public static final String COLUMN_FORM_TWO_MEDIAS_DETAILS_AGENTS_IS_DATA_UPLOADED = "is_Data_Uploaded";
  /**
   * coordinates here, while the downloaded-experiment table names a column GPS_Coordinates.
   */
  public static final String COLUMN_FORM_TWO_MEDIAS_DETAILS_AGENTS_COORDINATES = "coordinates";





  //##################################################
  //##################################################

  /*
  * Harvesting Date Column Name used For TABLE_NAME_FORM_TWO_CAPTURE_MEDIAS_DETAILS_AGENTS
  * */

  public static final String COLUMN_FORM_TWO_MEDIAS_DETAILS_HARVESTING_DATE = "harvestingDate";

  //##################################################


}
