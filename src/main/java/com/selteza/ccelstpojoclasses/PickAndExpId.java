/*
 * Pairs a picking id with an experiment id as boxed Integers, so either one may be null. Unboxing
 * a null value into an int throws NullPointerException.
 */
package com.selteza.ccelstpojoclasses;

public class PickAndExpId {
    private Integer pickId;
    private Integer expId;

    public Integer getPickId() {
        return pickId;
    }

    public void setPickId(Integer pickId) {
        this.pickId = pickId;
    }

    public Integer getExpId() {
        return expId;
    }

    public void setExpId(Integer expId) {
        this.expId = expId;
    }
}
