/*
 * Holds the display fields of one reservation: id, title, type, phone, two time strings and an
 * image URL. All are plain strings, set together by the constructor, and each can be replaced
 * through its own setter.
 */
package com.bralevo.mopud.infrastructure.response.model;

import java.io.Serializable;

/**
 * Implementing Serializable lets an instance be written whole through Java serialization; every
 * field is a String, which is itself serializable.
 */
public class ReservationInfo implements Serializable {
    private String id;
    private String titleText;
    private String typeText;
    private String phoneText;
    /**
     * Both time fields are kept as preformatted text; nothing here parses, validates or orders
     * them.
     */
    private String time1Text;
    private String time2Text;
    private String imageUrl;

    /**
     * Takes the seven values in field order; the two time parameters are adjacent Strings, so
     * time1Text must be passed before time2Text or the two silently swap.
     */
    public ReservationInfo(String id, String titleText, String typeText, String phoneText, String time1Text, String time2Text,
                           String imageUrl) {
        this.id = id;
        this.titleText = titleText;
        this.typeText = typeText;
        this.phoneText = phoneText;
        this.time1Text = time1Text;
        this.time2Text = time2Text;
        this.imageUrl = imageUrl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitleText() {
        return titleText;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public String getTypeText() {
        return typeText;
    }

    public void setTypeText(String typeText) {
        this.typeText = typeText;
    }

    public String getPhoneText() {
        return phoneText;
    }

    public void setPhoneText(String phoneText) {
        this.phoneText = phoneText;
    }

    public String getTime1Text() {
        return time1Text;
    }

    public void setTime1Text(String time1Text) {
        this.time1Text = time1Text;
    }

    public String getTime2Text() {
        return time2Text;
    }

    public void setTime2Text(String time2Text) {
        this.time2Text = time2Text;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
