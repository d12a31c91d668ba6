/*
 * Holds one survey-number row: year, season, crop and location codes, a survey number with Surnoc
 * and HissaNo text, land and irrigation codes, length and breadth, a RandomOrder value, an order
 * id, a crop type and audit fields. Accessors pass values straight through. Nothing in this class
 * sorts rows, draws random numbers or checks ranges. Ints read 0, doubles read 0.0 and Strings
 * read null until they are set.
 */
package com.selteza.ccelstpojoclasses;

public class SurveyNoPriority{

    int Year_Code;
    int Season_Code;
    int Crop_Code;
    int District_Code;
    int Taluk_Code;
    int Hobli_Code;
    int Village_Code;
    int GP_Code;
    /**
     * SurveyNo is an int here but a String in FormTwoDownloadExperimentDetails. A value such as
     * 123 needs String.valueOf in one direction and Integer.parseInt in the other, and
     * Integer.parseInt throws NumberFormatException on text that is not numeric.
     */
    int SurveyNo;
    String Surnoc;
    String HissaNo;
    int Land_Code;
    /**
     * Length and Breadth are doubles, while FormTwoDownloadExperimentDetails keeps
     * RandomNumberLength and RandomNumberBreadth as ints. Assigning 12.7 into one of those ints
     * needs a cast, which truncates it to 12.
     */
    double Length;
    double Breadth;
    /**
     * RandomOrder is only stored here; any ordering by it happens in code outside this class.
     */
    int RandomOrder;
    String CreatedDate;
    String CreatedUser;
    String UpdatedDate;
    String UpdatedUser;
    int CCECropSurveyOrderId;
    int Irrig_Source;
    /**
     * CropType is free text, with no set of allowed values enforced.
     */
    String CropType;
    /**
     * Taluk_Code_Main is a separate field from Taluk_Code, and setting one does not change the
     * other.
     */
    int Taluk_Code_Main;

    public int getTaluk_Code_Main() {
        return Taluk_Code_Main;
    }

    public void setTaluk_Code_Main(int taluk_Code_Main) {
        Taluk_Code_Main = taluk_Code_Main;
    }

    public int getCCECropSurveyOrderId() {
        return CCECropSurveyOrderId;
    }

    /**
     * this. is needed because the parameter shadows the field of the same name; an unqualified
     * assignment would leave the field at 0.
     */
    public void setCCECropSurveyOrderId(int CCECropSurveyOrderId) {
        this.CCECropSurveyOrderId = CCECropSurveyOrderId;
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

    public int getCrop_Code() {
        return Crop_Code;
    }

    public void setCrop_Code(int crop_Code) {
        Crop_Code = crop_Code;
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

    public int getVillage_Code() {
        return Village_Code;
    }

    public void setVillage_Code(int village_Code) {
        Village_Code = village_Code;
    }

    public int getGP_Code() {
        return GP_Code;
    }

    public void setGP_Code(int GP_Code) {
        this.GP_Code = GP_Code;
    }

    public int getSurveyNo() {
        return SurveyNo;
    }

    public void setSurveyNo(int surveyNo) {
        SurveyNo = surveyNo;
    }

    public String getSurnoc() {
        return Surnoc;
    }

    public void setSurnoc(String surnoc) {
        Surnoc = surnoc;
    }

    public String getHissaNo() {
        return HissaNo;
    }

    public void setHissaNo(String hissaNo) {
        HissaNo = hissaNo;
    }

    public int getLand_Code() {
        return Land_Code;
    }

    public void setLand_Code(int land_Code) {
        Land_Code = land_Code;
    }

    public double getLength() {
        return Length;
    }

    public void setLength(double length) {
        Length = length;
    }

    public double getBreadth() {
        return Breadth;
    }

    public void setBreadth(double breadth) {
        Breadth = breadth;
    }

    public int getRandomOrder() {
        return RandomOrder;
    }

    public void setRandomOrder(int randomOrder) {
        RandomOrder = randomOrder;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public void setCreatedDate(String createdDate) {
        CreatedDate = createdDate;
    }

    public String getCreatedUser() {
        return CreatedUser;
    }

    public void setCreatedUser(String createdUser) {
        CreatedUser = createdUser;
    }

    public String getUpdatedDate() {
        return UpdatedDate;
    }

    public void setUpdatedDate(String updatedDate) {
        UpdatedDate = updatedDate;
    }

    public String getUpdatedUser() {
        return UpdatedUser;
    }

    public void setUpdatedUser(String updatedUser) {
        UpdatedUser = updatedUser;
    }

    public int getIrrig_Source() {
        return Irrig_Source;
    }

    public void setIrrig_Source(int irrig_Source) {
        Irrig_Source = irrig_Source;
    }

    public String getCropType() {
        return CropType;
    }

    public void setCropType(String cropType) {
        CropType = cropType;
    }
}
