/*
 * Holds one marketing record as seventeen String fields, set all together by the constructor and
 * then read or replaced one at a time through matching getters and setters. Every value is kept as
 * text, including the charges, the cable lengths and the expected time, so any parsing or
 * formatting is left to the code that reads it. No field is checked, so null or empty strings are
 * stored exactly as given.
 */
package com.quadavio.phclineman.Models;

public class MarketingModel {
    private String id;
    private String name;
    private String username;
    private String address;
    private String phone;
    /**
     * Kept as a String rather than a number, so callers must parse it before doing any arithmetic.
     */
    private String moveCharge;
    private String finalConnectionCharge;
    /**
     * cableLength and finalLength are separate fields, and nothing here keeps them consistent with
     * each other.
     */
    private String cableLength;
    private String finalCable;
    private String cableCode;
    private String finalLength;
    private String senderId;
    /**
     * The underscore form is kept in the getter and setter names as well: getExpected_time and
     * setExpected_time.
     */
    private String expected_time;
    private String remark;
    private String referby;
    private String reference;
    private String status;

    /**
     * All seventeen parameters are Strings and are matched by position, so swapping two arguments
     * still compiles. Every caller must pass them in exactly this order.
     */
    public MarketingModel(String id, String name, String username, String address, String phone, String moveCharge, String finalConnectionCharge, String cableLength, String finalCable, String cableCode, String finalLength, String senderId, String expected_time, String remark, String referby, String reference, String status) {
        this.id = id;
        this.name = name;
        this.username = username;
        this.address = address;
        this.phone = phone;
        this.moveCharge = moveCharge;
        this.finalConnectionCharge = finalConnectionCharge;
        this.cableLength = cableLength;
        this.finalCable = finalCable;
        this.cableCode = cableCode;
        this.finalLength = finalLength;
        this.senderId = senderId;
        this.expected_time = expected_time;
        this.remark = remark;
        this.referby = referby;
        this.reference = reference;
        this.status = status;
    }

    // Getters and setters
    public String getId() {
        return id;
    }

    /**
     * Replaces the id with no check, so nothing here stops two records from holding the same id.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getMoveCharge() {
        return moveCharge;
    }

    public void setMoveCharge(String moveCharge) {
        this.moveCharge = moveCharge;
    }

    public String getFinalConnectionCharge() {
        return finalConnectionCharge;
    }

    public void setFinalConnectionCharge(String finalConnectionCharge) {
        this.finalConnectionCharge = finalConnectionCharge;
    }

    public String getCableLength() {
        return cableLength;
    }

    public void setCableLength(String cableLength) {
        this.cableLength = cableLength;
    }

    public String getFinalCable() {
        return finalCable;
    }

    public void setFinalCable(String finalCable) {
        this.finalCable = finalCable;
    }

    public String getCableCode() {
        return cableCode;
    }

    public void setCableCode(String cableCode) {
        this.cableCode = cableCode;
    }

    public String getFinalLength() {
        return finalLength;
    }

    public void setFinalLength(String finalLength) {
        this.finalLength = finalLength;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    /**
     * Returns the stored text as it is, with no date or time parsing.
     */
    public String getExpected_time() {
        return expected_time;
    }

    public void setExpected_time(String expected_time) {
        this.expected_time = expected_time;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getReferby() {
        return referby;
    }

    public void setReferby(String referby) {
        this.referby = referby;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
