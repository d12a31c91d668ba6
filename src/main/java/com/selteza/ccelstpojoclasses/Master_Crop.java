/*
 * Holds one crop master entry: an int crop code, two name strings, a plot area kept as text and a
 * multi-picking flag kept as text. Each of these sits behind a plain getter and setter with no
 * checks.
 */
package com.selteza.ccelstpojoclasses;

public class Master_Crop{
    String PlotArea;
    String IsMultiPicking;

    public String getIsMultiPicking() {
        return IsMultiPicking;
    }

    public void setIsMultiPicking(String isMultiPicking) {
        IsMultiPicking = isMultiPicking;
    }

    public String getPlotArea() {
        return PlotArea;
    }

    public void setPlotArea(String plotArea) {
        PlotArea = plotArea;
    }

    /**
     * These fields are declared after the methods above, which Java allows for instance fields;
     * the accessors work the same either way. CM_Crop_code reads 0 until it is set.
     */
    int CM_Crop_code;
    String CM_Crop_name_kan;
    String CM_Crop_name_eng;

    public int getCM_Crop_code() {
        return CM_Crop_code;
    }

    public void setCM_Crop_code(int CM_Crop_code) {
        this.CM_Crop_code = CM_Crop_code;
    }

    public String getCM_Crop_name_kan() {
        return CM_Crop_name_kan;
    }

    public void setCM_Crop_name_kan(String CM_Crop_name_kan) {
        this.CM_Crop_name_kan = CM_Crop_name_kan;
    }

    public String getCM_Crop_name_eng() {
        return CM_Crop_name_eng;
    }

    public void setCM_Crop_name_eng(String CM_Crop_name_eng) {
        this.CM_Crop_name_eng = CM_Crop_name_eng;
    }
}
