/*
 * Plain holder for one app user's details, set and read only through its getters and setters, with
 * no checks. The login screen fills only UserID, Password and IMEI, putting the device's
 * ANDROID_ID in IMEI, before each server call; in that object the other fields stay null and
 * DesignationId stays 0.
 */
package com.selteza.ccelstpojoclasses;

public class App_User_Details {
    String UserID,Password,IMEI,LastLoginDate,LastLoginId,User_Contact;
    int DesignationId;

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public String getIMEI() {
        return IMEI;
    }

    public void setIMEI(String IMEI) {
        this.IMEI = IMEI;
    }

    public String getLastLoginDate() {
        return LastLoginDate;
    }

    public void setLastLoginDate(String lastLoginDate) {
        LastLoginDate = lastLoginDate;
    }

    public String getLastLoginId() {
        return LastLoginId;
    }

    public void setLastLoginId(String lastLoginId) {
        LastLoginId = lastLoginId;
    }

    public String getUser_Contact() {
        return User_Contact;
    }

    public void setUser_Contact(String user_Contact) {
        User_Contact = user_Contact;
    }

    public int getDesignationId() {
        return DesignationId;
    }

    public void setDesignationId(int designationId) {
        DesignationId = designationId;
    }
}
