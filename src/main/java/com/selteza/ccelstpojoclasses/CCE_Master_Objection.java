/*
 * Plain holder for one objection entry: an int objectionId and roleId, a role type string, and two
 * text strings, objection_En and objection_Kn. It has no logic; each getter returns what its
 * setter stored, with 0 or null before anything is set.
 */
package com.selteza.ccelstpojoclasses;

public class CCE_Master_Objection {
    int objectionId,roleId;
    String objection_En,objection_Kn,roleType;

    public int getObjectionId() {
        return objectionId;
    }

    public void setObjectionId(int objectionId) {
        this.objectionId = objectionId;
    }

    public String getObjection_En() {
        return objection_En;
    }

    public void setObjection_En(String objection_En) {
        this.objection_En = objection_En;
    }

    public String getObjection_Kn() {
        return objection_Kn;
    }

    public void setObjection_Kn(String objection_Kn) {
        this.objection_Kn = objection_Kn;
    }

    public int getRoleId() {
        return roleId;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public String getRoleType() {
        return roleType;
    }

    public void setRoleType(String roleType) {
        this.roleType = roleType;
    }
}
