/*
 * Holds one captured media item together with its survey context. That context covers survey and
 * experiment ids, plot and picking ids, location and crop codes, year and season, objection
 * details, coordinates, a harvesting date and several status flags kept as text. Each getter
 * returns its field as stored and each setter overwrites it, with no checks and no derived values.
 * An instance from the implicit constructor reads 0 in every int field and null in every String
 * field.
 */
package com.selteza.ccelstpojoclasses;

public class Form_Two_Capture_Media_Agents {
    int FormSurveyId;
    /**
     * Several fields share each declaration, and every name in one comma list takes that list's
     * type. A field that must become numeric therefore has to move to the int list on the next
     * line, and its accessors have to change with it.
     */
    String SurveyNo,CreatedUser,CreatedDate,objectionId,objectionType,Coordinates,harvestingDate,is_Data_Collected,is_Media_Uploaded,is_Data_Uploaded;
    /**
     * Ids that are ints here, such as ExperimentId and pickingId, read 0 when never set.
     * objectionTypeId is numeric, while objectionId on the line above is text.
     */
    int District_Code,Taluk_Code,Hobli_Code,Village_Code,GP_Code,Crop_Code,Irrigation_Source,YearCode,SeasonCode,Plot_InfoId,ExperimentId,MultimediaType,objectionTypeId,pickingId;
    /**
     * MultiMediaId is a String while MultimediaType is an int. MediaPath and is_Media_Confirmed
     * are stored verbatim, with no check on the path or the flag value.
     */
    String MultiMediaId,MediaPath, is_Media_Confirmed;


    public int getPickingId() {
        return pickingId;
    }

    public void setPickingId(int pickingId) {
        this.pickingId = pickingId;
    }

    public String getHarvestingDate() {
        return harvestingDate;
    }

    public void setHarvestingDate(String harvestingDate) {
        this.harvestingDate = harvestingDate;
    }

    public int getFormSurveyId() {
        return FormSurveyId;
    }

    public void setFormSurveyId(int formSurveyId) {
        FormSurveyId = formSurveyId;
    }

    public int getExperimentId() {
        return ExperimentId;
    }

    public void setExperimentId(int experimentId) {
        ExperimentId = experimentId;
    }

    public String getSurveyNo() {
        return SurveyNo;
    }

    public void setSurveyNo(String surveyNo) {
        SurveyNo = surveyNo;
    }

    public int getPlot_InfoId() {
        return Plot_InfoId;
    }

    public void setPlot_InfoId(int plot_InfoId) {
        Plot_InfoId = plot_InfoId;
    }

    public String getMultiMediaId() {
        return MultiMediaId;
    }

    public void setMultiMediaId(String multiMediaId) {
        MultiMediaId = multiMediaId;
    }

    public int getMultimediaType() {
        return MultimediaType;
    }

    public void setMultimediaType(int multimediaType) {
        MultimediaType = multimediaType;
    }

    public String getMediaPath() {
        return MediaPath;
    }

    public void setMediaPath(String mediaPath) {
        MediaPath = mediaPath;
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

    public int getCrop_Code() {
        return Crop_Code;
    }

    public void setCrop_Code(int crop_Code) {
        Crop_Code = crop_Code;
    }

    public int getIrrigation_Source() {
        return Irrigation_Source;
    }

    public void setIrrigation_Source(int irrigation_Source) {
        Irrigation_Source = irrigation_Source;
    }

    public String getCreatedUser() {
        return CreatedUser;
    }

    public void setCreatedUser(String createdUser) {
        CreatedUser = createdUser;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public void setCreatedDate(String createdDate) {
        CreatedDate = createdDate;
    }

    /**
     * The is_ flag getters return the raw String, which may be null. No boolean view is offered,
     * so callers compare the contents themselves.
     */
    public String getIs_Data_Collected() {
        return is_Data_Collected;
    }

    public void setIs_Data_Collected(String is_Data_Collected) {
        this.is_Data_Collected = is_Data_Collected;
    }

    public String getIs_Media_Uploaded() {
        return is_Media_Uploaded;
    }

    public void setIs_Media_Uploaded(String is_Media_Uploaded) {
        this.is_Media_Uploaded = is_Media_Uploaded;
    }

    public String getIs_Data_Uploaded() {
        return is_Data_Uploaded;
    }

    public void setIs_Data_Uploaded(String is_Data_Uploaded) {
        this.is_Data_Uploaded = is_Data_Uploaded;
    }

    public String getIs_Media_Confirmed() {
        return is_Media_Confirmed;
    }

    public void setIs_Media_Confirmed(String is_Media_Confirmed) {
        this.is_Media_Confirmed = is_Media_Confirmed;
    }

    public String getCoordinates() {
        return Coordinates;
    }

    public void setCoordinates(String coordinates) {
        Coordinates = coordinates;
    }

    /**
     * The objection id, type id and type text are three independent fields. Setting one never
     * fills in or clears the others.
     */
    public int getObjectionTypeId() {
        return objectionTypeId;
    }

    public void setObjectionTypeId(int objectionTypeId) {
        this.objectionTypeId = objectionTypeId;
    }

    public String getObjectionType() {
        return objectionType;
    }

    public void setObjectionType(String objectionType) {
        this.objectionType = objectionType;
    }

    public String getObjectionId() {
        return objectionId;
    }

    public void setObjectionId(String objectionId) {
        this.objectionId = objectionId;
    }

    /**
     * YearCode and SeasonCode have no underscore here, unlike Year_Code and Season_Code in
     * FormTwoDownloadExperimentDetails. Copying between the two classes has to pair these
     * accessors by hand.
     */
    public int getYearCode() {
        return YearCode;
    }

    public void setYearCode(int yearCode) {
        YearCode = yearCode;
    }

    public int getSeasonCode() {
        return SeasonCode;
    }

    public void setSeasonCode(int seasonCode) {
        SeasonCode = seasonCode;
    }
}
