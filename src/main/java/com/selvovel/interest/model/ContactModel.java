package com.selvovel.interest.model;

import com.selvovel.interest.entity.ContactBean;

import java.util.List;

/**
 * Request body that uploads the device's address book to find registered friends.
 */
public class ContactModel {

    /**
     * Null until setContacts runs; by default Gson omits null fields.
     */
    private List<ContactBean> contacts;

    public void setContacts(List<ContactBean> contacts) {
        this.contacts = contacts;
    }
}
