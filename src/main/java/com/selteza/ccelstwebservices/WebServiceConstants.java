/*
 * Holds the service namespace and endpoint, plus, for each SOAP operation SoapProxy calls, the
 * operation name and the name of its response element. By the ASMX convention, that name is the
 * operation name followed by "Result". SoapProxy pairs each ..._METHOD constant with one
 * ..._REQRESULT constant, so renaming one without the other breaks that operation's result lookup.
 */
package com.selteza.ccelstwebservices;

public class WebServiceConstants {
    /**
     * The default namespace of .NET ASMX services. SoapProxy uses it both as the request element
     * namespace and as the prefix of every SOAP action.
     */
    public static final String NAMESPACE = "http://tempuri.org/";
    public static String HOST_URL = "https://www.crop-survey.example/ws/";
    /** Host and port of the FTP media server the upload screen stores videos on. */
    public static String FTP_HOST = "203.0.113.10";
    public static int FTP_PORT = 9559;
    /**
     * Computed once, when the class is initialized, from HOST_URL plus "MobileServices.asmx", so
     * assigning HOST_URL later does not change it. HOST_URL must stay declared above this line, or
     * the initializer will not compile.
     */
    public static String HOST_URL_FOR_DOWNLOAD_TABLES = HOST_URL
            + "MobileServices.asmx";
    /**
     * These final String literals are compile-time constants copied into SoapProxy when it
     * compiles, so a change here needs both classes rebuilt.
     */
    public static final String VALIDATE_USER_METHOD = "GetOTPForRegistration";
    public static final String VALIDATE_USER_OTP_METHOD = "DownloadLoginDetails";
    public static final String DOWNLOAD_CONFIGURATION_FILE_METHOD = "DownloadConfigurationFile";
    public static final String VALIDATE_VALID_USER_METHOD = "DownloadUserDetails";
    public static final String SEND_FEEDBACK_METHOD = "SaveUserActivity";
    public static final String VERSION_FEEDBACK_METHOD = "SendMobileAppUpdatedDetails";
    public static final String DOWNLOAD_FORM_TWO_MASTER_TABLES_METHOD = "GetMasterTables";
    public static final String DOWNLOAD_FORM_TWO_EXPERIMENTS_METHOD = "DownloadStage2Experiments";
    public static final String UPLOAD_ICA_FORM_TWO_EXPERIMENT_DATA_METHOD = "ICA_UploadInsurenceAgentForm2Experiments";
    public static final String UPLOAD_ICA_FORM_TWO_EXPERIMENT_IMAGES_WITH_DATA_METHOD = "ICA_UploadInsurenceAgentForm2Images";
    public static final String UPLOAD_ICA_FORM_TWO_EXPERIMENT_VIDEO_UPLOAD_METHOD = "ICA_UploadloadForm2AgentVideoDetails";
    public static final String UPLOAD_ICA_FORM_TWO_VIDEO_CONFIRMATION_METHOD = "ICA_ConfirmForm2VideoUploadedStatus";
    /**
     * Unlike the operation names, these are not final, so code can reassign them at runtime, and
     * SoapProxy reads the current value on each call.
     */
    public static String VALIDATE_USER_METHOD_REQRESULT = "GetOTPForRegistrationResult";
    public static String VALIDATE_USER_OTP_METHOD_REQRESULT = "DownloadLoginDetailsResult";
    public static String DOWNLOAD_CONFIGURATION_FILE_METHOD_REQRESULT = "DownloadConfigurationFileResult";
    public static String VALIDATE_USER_VALID_METHOD_REQRESULT = "DownloadUserDetailsResult";
    public static String SEND_FEEDBACK_METHOD_REQRESULT = "SaveUserActivityResult";
    public static String VERSION_FEEDBACK_METHOD_REQRESULT = "SendMobileAppUpdatedDetailsResult";
    public static String DOWNLOAD_FORM_TWO_MASTER_TABLES_METHOD_REQRESULT = "GetMasterTablesResult";
    public static String DOWNLOAD_FORM_TWO_EXPERIMENTS_METHOD_REQRESULT = "DownloadStage2ExperimentsResult";
    public static String UPLOAD_IA_FORM_TWO_EXPERIMENT_DATA_METHOD_REQRESULT = "ICA_UploadInsurenceAgentForm2ExperimentsResult";
    public static String UPLOAD_IA_FORM_TWO_EXPERIMENT_IMAGES_WITH_DATA_METHOD_REQRESULT = "ICA_UploadInsurenceAgentForm2ImagesResult";
    public static String UPLOAD_ICA_FORM_TWO_EXPERIMENT_VIDEO_UPLOAD_METHOD_REQRESULT = "ICA_UploadloadForm2AgentVideoDetailsResult";
    public static String UPLOAD_ICA_FORM_TWO_VIDEO_CONFIRMATION_METHOD_REQRESULT = "ICA_ConfirmForm2VideoUploadedStatusResult";

}
