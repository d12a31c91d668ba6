/*
 * Holds one village master entry. It carries district, taluk, hobli and village codes, two names,
 * the hobli code in text form, a status, entry, delete and modified dates, and year, season, GP,
 * main taluk and VA circle codes. Every accessor is a direct field read or write without
 * validation, so related values are not kept in step by this class. Ints read 0 and Strings read
 * null until they are set.
 */
package com.selteza.ccelstpojoclasses;

public class Master_Village {
    /**
     * The three dates are Strings. Nothing here parses them or orders them against each other.
     */
    String entry_date,delete_date,modified_date;
    /**
     * VM_All_code is a separate String and is not built from the individual codes below. Setting
     * any single code leaves it unchanged.
     */
    String VM_All_code;
    int VM_District_code;
    int VM_Taluk_code;
    int VM_Hobli_code;
    int VM_Village_code;
    String VM_Village_name_kan;
    String VM_Village_name_eng;
    /**
     * VM_Hobli_code_char is independent of the int VM_Hobli_code, and writing one never updates
     * the other.
     */
    String VM_Hobli_code_char;
    String VM_status;
    /**
     * gpcode and VA_CIRCLE_CODE follow different naming styles from the VM_ fields and from
     * VA_Circle_Code in Master_VACircle. Their accessors follow each field's own spelling, for
     * example getGpcode and getVA_CIRCLE_CODE.
     */
    int SeasonCode,YearCode,gpcode,VM_Main_Taluk_code, VA_CIRCLE_CODE;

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

    public String getVM_All_code() {
        return VM_All_code;
    }

    public void setVM_All_code(String VM_All_code) {
        this.VM_All_code = VM_All_code;
    }

    public int getVM_District_code() {
        return VM_District_code;
    }

    public void setVM_District_code(int VM_District_code) {
        this.VM_District_code = VM_District_code;
    }

    public int getVM_Taluk_code() {
        return VM_Taluk_code;
    }

    public void setVM_Taluk_code(int VM_Taluk_code) {
        this.VM_Taluk_code = VM_Taluk_code;
    }

    public int getVM_Hobli_code() {
        return VM_Hobli_code;
    }

    public void setVM_Hobli_code(int VM_Hobli_code) {
        this.VM_Hobli_code = VM_Hobli_code;
    }

    public int getVM_Village_code() {
        return VM_Village_code;
    }

    public void setVM_Village_code(int VM_Village_code) {
        this.VM_Village_code = VM_Village_code;
    }

    public String getVM_Village_name_kan() {
        return VM_Village_name_kan;
    }

    public void setVM_Village_name_kan(String VM_Village_name_kan) {
        this.VM_Village_name_kan = VM_Village_name_kan;
    }

    public String getVM_Village_name_eng() {
        return VM_Village_name_eng;
    }

    public void setVM_Village_name_eng(String VM_Village_name_eng) {
        this.VM_Village_name_eng = VM_Village_name_eng;
    }

    public String getVM_Hobli_code_char() {
        return VM_Hobli_code_char;
    }

    public void setVM_Hobli_code_char(String VM_Hobli_code_char) {
        this.VM_Hobli_code_char = VM_Hobli_code_char;
    }

    public String getVM_status() {
        return VM_status;
    }

    public void setVM_status(String VM_status) {
        this.VM_status = VM_status;
    }

    public String getEntry_date() {
        return entry_date;
    }

    public void setEntry_date(String entry_date) {
        this.entry_date = entry_date;
    }

    public String getDelete_date() {
        return delete_date;
    }

    public void setDelete_date(String delete_date) {
        this.delete_date = delete_date;
    }

    public String getModified_date() {
        return modified_date;
    }

    public void setModified_date(String modified_date) {
        this.modified_date = modified_date;
    }

    public int getGpcode() {
        return gpcode;
    }

    public void setGpcode(int gpcode) {
        this.gpcode = gpcode;
    }

    /**
     * VM_Main_Taluk_code is stored alongside VM_Taluk_code with no link between them, and each has
     * its own setter.
     */
    public int getVM_Main_Taluk_code() {
        return VM_Main_Taluk_code;
    }

    public void setVM_Main_Taluk_code(int VM_Main_Taluk_code) {
        this.VM_Main_Taluk_code = VM_Main_Taluk_code;
    }

    public int getVA_CIRCLE_CODE() {
        return VA_CIRCLE_CODE;
    }

    public void setVA_CIRCLE_CODE(int VA_CIRCLE_CODE) {
        this.VA_CIRCLE_CODE = VA_CIRCLE_CODE;
    }
}
