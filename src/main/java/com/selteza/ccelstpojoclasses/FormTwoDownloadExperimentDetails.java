/*
 * Carries one experiment record as a mutable bean: location codes from year and season down to
 * village, crop, land and irrigation codes, a survey number, farmer details, status flags, audit
 * fields, GPS text and an OTP. Each getter returns its field as stored and each setter overwrites
 * it. No accessor validates, converts or has side effects, so values come out exactly as they went
 * in. An instance made by the implicit no-argument constructor reads 0 in every int field and null
 * in every String field until the matching setter runs.
 */
package com.selteza.ccelstpojoclasses;

public class FormTwoDownloadExperimentDetails {

    /**
     * The code fields are package-private primitive ints, so a record that was never filled in
     * reports 0 for them rather than null. Nothing here marks a code as unset apart from that 0.
     */
    int Year_Code;
    int Season_Code;
    int District_Code;
    int Taluk_Code;
    int Hobli_Code;
    int GP_Code;
    int Village_Code;
    int SurveyNoPriority;
    int Crop_Code;
    int Land_Code;
    int irrig_source;
    int RandomNumberLength;
    int RandomNumberBreadth;
    int ExperimentId;
    /**
     * SurveyNo is text here, while SurveyNoPriority keeps its survey number as an int, so moving a
     * value between the two classes needs an explicit conversion.
     */
    String SurveyNo;
    String Farmer_Name;
    String Farmer_Contact;
    /**
     * The status flags are Strings, not booleans, and this class never reads their contents. No
     * set of allowed values is enforced, so whatever a caller stores is returned unchanged.
     */
    String IsDataCollected;
    /**
     * isMediaUploaded starts with a lower-case letter, unlike the neighbouring flags, but its
     * accessors are still getIsMediaUploaded and setIsMediaUploaded.
     */
    String isMediaUploaded;
    String IsUploaded;
    String createdUser;
    /**
     * Dates are plain Strings, and no format is parsed or checked in this class.
     */
    String createdDate;
    String updatedDate;
    String updatedUser;
    String GPS_Coordinates;
    String OTP;
    String IsSurveyNoRejected;

    public String getIsSurveyNoRejected() {
        return IsSurveyNoRejected;
    }

    /**
     * The parameter differs from the field only in its first letter, so the unqualified assignment
     * still reaches the field. If the parameter were renamed to the field's exact spelling, this.
     * would become necessary.
     */
    public void setIsSurveyNoRejected(String isSurveyNoRejected) {
        IsSurveyNoRejected = isSurveyNoRejected;
    }

    public String getGPS_Coordinates() {
        return GPS_Coordinates;
    }

    /**
     * this. is required because the parameter has the same name as the field. Without it the
     * assignment would write the parameter back to itself and leave the field unchanged. The same
     * holds for every setter below that uses this.
     */
    public void setGPS_Coordinates(String GPS_Coordinates) {
        this.GPS_Coordinates = GPS_Coordinates;
    }

    public String getOTP() {
        return OTP;
    }

    public void setOTP(String OTP) {
        this.OTP = OTP;
    }

    public int getYear_Code() {
        return Year_Code;
    }

    public void setYear_Code(int year_Code) {
        Year_Code = year_Code;
    }

    public int getSeason_Code() {
        return Season_Code;
    }

    public void setSeason_Code(int season_Code) {
        Season_Code = season_Code;
    }

    public String getIsDataCollected() {
        return IsDataCollected;
    }

    public void setIsDataCollected(String isDataCollected) {
        IsDataCollected = isDataCollected;
    }

    public String getIsUploaded() {
        return IsUploaded;
    }

    public void setIsUploaded(String isUploaded) {
        IsUploaded = isUploaded;
    }

    public int getSurveyNoPriority() {
        return SurveyNoPriority;
    }

    public void setSurveyNoPriority(int surveyNoPriority) {
        SurveyNoPriority = surveyNoPriority;
    }

    public int getRandomNumberLength() {
        return RandomNumberLength;
    }

    public void setRandomNumberLength(int randomNumberLength) {
        RandomNumberLength = randomNumberLength;
    }

    public int getRandomNumberBreadth() {
        return RandomNumberBreadth;
    }

    public void setRandomNumberBreadth(int randomNumberBreadth) {
        RandomNumberBreadth = randomNumberBreadth;
    }

    public int getExperimentId() {
        return ExperimentId;
    }

    public void setExperimentId(int experimentId) {
        ExperimentId = experimentId;
    }

    public int getDistrict_Code() {
        return District_Code;
    }

    public void setDistrict_Code(int district_Code) {
        District_Code = district_Code;
    }

    public int getTaluk_Code() {
        return Taluk_Code;
    }

    public void setTaluk_Code(int taluk_Code) {
        Taluk_Code = taluk_Code;
    }

    public int getHobli_Code() {
        return Hobli_Code;
    }

    public void setHobli_Code(int hobli_Code) {
        Hobli_Code = hobli_Code;
    }

    public int getGP_Code() {
        return GP_Code;
    }

    public void setGP_Code(int GP_Code) {
        this.GP_Code = GP_Code;
    }

    public int getVillage_Code() {
        return Village_Code;
    }

    public void setVillage_Code(int village_Code) {
        Village_Code = village_Code;
    }

    public String getSurveyNo() {
        return SurveyNo;
    }

    public void setSurveyNo(String surveyNo) {
        SurveyNo = surveyNo;
    }

    public int getIrrig_source() {
        return irrig_source;
    }

    public void setIrrig_source(int irrig_source) {
        this.irrig_source = irrig_source;
    }

    public int getCrop_Code() {
        return Crop_Code;
    }

    public void setCrop_Code(int crop_Code) {
        Crop_Code = crop_Code;
    }

    public int getLand_Code() {
        return Land_Code;
    }

    public void setLand_Code(int land_Code) {
        Land_Code = land_Code;
    }

    public String getFarmer_Name() {
        return Farmer_Name;
    }

    public void setFarmer_Name(String farmer_Name) {
        Farmer_Name = farmer_Name;
    }

    public String getFarmer_Contact() {
        return Farmer_Contact;
    }

    public void setFarmer_Contact(String farmer_Contact) {
        Farmer_Contact = farmer_Contact;
    }

    public String getCreatedUser() {
        return createdUser;
    }

    public void setCreatedUser(String createdUser) {
        this.createdUser = createdUser;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getUpdatedDate() {
        return updatedDate;
    }

    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }

    public String getUpdatedUser() {
        return updatedUser;
    }

    public void setUpdatedUser(String updatedUser) {
        this.updatedUser = updatedUser;
    }

    public String getIsMediaUploaded() {
        return isMediaUploaded;
    }

    public void setIsMediaUploaded(String isMediaUploaded) {
        this.isMediaUploaded = isMediaUploaded;
    }
}
