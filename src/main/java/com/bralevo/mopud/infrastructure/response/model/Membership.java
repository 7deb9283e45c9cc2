package com.bralevo.mopud.infrastructure.response.model;

import com.bralevo.mopud.infrastructure.response.MembershipResponse;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One membership card. The server sends id, cardowner, cardno, expdate and rewardpoint for each
 * entry of a type's joined list; the other fields are copied from the card's type by
 * MembershipCardListFragment.
 */
public class Membership implements Serializable {

    private String id;
    @SerializedName("cardowner")
    private String cardOwner;
    @SerializedName("cardno")
    private String cardNo;
    @SerializedName("expdate")
    private String expDate;
    @SerializedName("rewardpoint")
    private String rewardPoint;

    private String image;
    private String banner;
    private String thumb;
    private String benefit;
    private String rewardDetail;
    private boolean canBuy;
    private boolean isValid;
    private MembershipResponse.MembershipInfo info;

    public Membership() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCardOwner() {
        return cardOwner;
    }

    public void setCardOwner(String cardOwner) {
        this.cardOwner = cardOwner;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    /**
     * The expiry date with the label in front, e.g. "Expiry Date 2025-12-31"; an empty label
     * gives the date alone.
     */
    public String getExpDate(String label) {
        if ("".equals(label)) {
            return expDate;
        }
        return label + " " + expDate;
    }

    public void setExpDate(String expDate) {
        this.expDate = expDate;
    }

    /**
     * The points balance with the prefix in front; an empty prefix gives the balance alone.
     */
    public String getRewardPoint(String prefix) {
        if ("".equals(prefix)) {
            return rewardPoint;
        }
        return prefix + " " + rewardPoint;
    }

    public void setRewardPoint(String rewardPoint) {
        this.rewardPoint = rewardPoint;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setBenefit(String benefit) {
        this.benefit = benefit;
    }

    public String getRewardDetail() {
        return rewardDetail;
    }

    public void setRewardDetail(String rewardDetail) {
        this.rewardDetail = rewardDetail;
    }

    public void setCanBuy(boolean canBuy) {
        this.canBuy = canBuy;
    }

    public boolean isValid() {
        return isValid;
    }

    public void setIsValid(boolean isValid) {
        this.isValid = isValid;
    }

    public MembershipResponse.MembershipInfo getInfo() {
        return info;
    }

    public void setInfo(MembershipResponse.MembershipInfo info) {
        this.info = info;
    }
}
