/*
 * Holds one VA circle entry with district, taluk, hobli and VA circle codes and two name strings.
 * The accessors copy values in and out with no checks.
 */
package com.selteza.ccelstpojoclasses;

public class Master_VACircle{
    /**
     * All four codes are primitive ints that read 0 until set. The class stores them independently
     * and checks no relation among them.
     */
    int District_Code, Taluk_Code, Hobli_Code, VA_Circle_Code;
    String VA_Circle_Name, VA_Circle_Name_KN;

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

    public int getVA_Circle_Code() {
        return VA_Circle_Code;
    }

    /**
     * this. is required here because the parameter has exactly the field's name; without it the
     * field would never change.
     */
    public void setVA_Circle_Code(int VA_Circle_Code) {
        this.VA_Circle_Code = VA_Circle_Code;
    }

    public String getVA_Circle_Name() {
        return VA_Circle_Name;
    }

    public void setVA_Circle_Name(String VA_Circle_Name) {
        this.VA_Circle_Name = VA_Circle_Name;
    }

    public String getVA_Circle_Name_KN() {
        return VA_Circle_Name_KN;
    }

    public void setVA_Circle_Name_KN(String VA_Circle_Name_KN) {
        this.VA_Circle_Name_KN = VA_Circle_Name_KN;
    }
}
