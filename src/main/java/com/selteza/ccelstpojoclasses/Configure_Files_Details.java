/*
 * Plain holder for one configuration record with no logic: an int id and string fields for who
 * updated it and when, whom it applies to, a version number and type, an expiry date, a web
 * service address, a notification, an SMS receiver number, an application address, a functional
 * flag and an update date.
 */
package com.selteza.ccelstpojoclasses;

public class Configure_Files_Details {
    /**
     * ConfigurationId is the only numeric field and reads 0 until set; every other field reads
     * null until set.
     */
    int ConfigurationId;
    /**
     * Dates and the IsFunctional flag are plain strings stored as given, so callers must parse or
     * compare them themselves; no setter checks its value.
     */
    String ConfigurationUpdatedBy,ConfigurationUpdatedDate,ApplicableTo,VersionNo,versionType,DateofExpairy;
    String WebServiceURL,Notification,SMSreceiverMobNo,ApplicationURL,IsFunctional,UpdatedDate;

    /**
     * Each getter returns exactly what the matching setter last stored; the setters assign
     * directly and accept null.
     */
    public int getConfigurationId() {
        return ConfigurationId;
    }

    public void setConfigurationId(int configurationId) {
        ConfigurationId = configurationId;
    }

    public String getConfigurationUpdatedBy() {
        return ConfigurationUpdatedBy;
    }

    public void setConfigurationUpdatedBy(String configurationUpdatedBy) {
        ConfigurationUpdatedBy = configurationUpdatedBy;
    }

    public String getConfigurationUpdatedDate() {
        return ConfigurationUpdatedDate;
    }

    public void setConfigurationUpdatedDate(String configurationUpdatedDate) {
        ConfigurationUpdatedDate = configurationUpdatedDate;
    }

    public String getApplicableTo() {
        return ApplicableTo;
    }

    public void setApplicableTo(String applicableTo) {
        ApplicableTo = applicableTo;
    }

    public String getVersionNo() {
        return VersionNo;
    }

    public void setVersionNo(String versionNo) {
        VersionNo = versionNo;
    }

    public String getVersionType() {
        return versionType;
    }

    public void setVersionType(String versionType) {
        this.versionType = versionType;
    }

    public String getDateofExpairy() {
        return DateofExpairy;
    }

    public void setDateofExpairy(String dateofExpairy) {
        DateofExpairy = dateofExpairy;
    }

    public String getWebServiceURL() {
        return WebServiceURL;
    }

    public void setWebServiceURL(String webServiceURL) {
        WebServiceURL = webServiceURL;
    }

    public String getNotification() {
        return Notification;
    }

    public void setNotification(String notification) {
        Notification = notification;
    }

    public String getSMSreceiverMobNo() {
        return SMSreceiverMobNo;
    }

    public void setSMSreceiverMobNo(String SMSreceiverMobNo) {
        this.SMSreceiverMobNo = SMSreceiverMobNo;
    }

    public String getApplicationURL() {
        return ApplicationURL;
    }

    public void setApplicationURL(String applicationURL) {
        ApplicationURL = applicationURL;
    }

    public String getIsFunctional() {
        return IsFunctional;
    }

    public void setIsFunctional(String isFunctional) {
        IsFunctional = isFunctional;
    }

    public String getUpdatedDate() {
        return UpdatedDate;
    }

    public void setUpdatedDate(String updatedDate) {
        UpdatedDate = updatedDate;
    }
}
