package com.fenvazo.hdcall.model;

/**
 * One phone-book entry: a contact's name and one of its numbers.
 */
public class ContactModel {
    private String contactName;
    private String contactNo;

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactNo() {
        return contactNo;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }
}
