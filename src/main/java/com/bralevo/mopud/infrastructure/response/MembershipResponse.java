/*
 * Maps the membership reply, whose memberships sit under a doubled key:
 * {"data":{"membership":{"membership":[...]}}}. The list is reached through
 * getData().getMembership().getMembership(), and each MembershipInfo carries display strings, a
 * purchase flag and the memberships already joined as model Membership objects.
 */
package com.bralevo.mopud.infrastructure.response;

import com.google.gson.annotations.SerializedName;
import com.bralevo.mopud.infrastructure.response.model.Membership;

import java.io.Serializable;
import java.util.List;

public class MembershipResponse extends QueryResponse {
    private MembershipHolder data;

    public MembershipHolder getData() {
        return data;
    }

    public void setData(MembershipHolder data) {
        this.data = data;
    }

    /**
     * Matches the first membership key under data, which holds an object rather than a list.
     */
    public class MembershipHolder {
        private MembershipHolderInfo membership;

        public MembershipHolderInfo getMembership() {
            return membership;
        }

        public void setMembership(MembershipHolderInfo membership) {
            this.membership = membership;
        }
    }

    /**
     * Matches the second, inner membership key, which holds the list.
     */
    public class MembershipHolderInfo {
        private List<MembershipInfo> membership;

        public List<MembershipInfo> getMembership() {
            return membership;
        }

        public void setMembership(List<MembershipInfo> membership) {
            this.membership = membership;
        }
    }

    /**
     * Serializable so one entry can be passed through Java serialization. Its joined list holds
     * model Membership objects, which must also be serializable for that to succeed.
     */
    public class MembershipInfo implements Serializable {

        private String id;
        private String image;
        /**
         * The JSON key canbuy maps to canBuy. A missing key leaves it false.
         */
        @SerializedName("canbuy")
        private boolean canBuy;
        private String benefit;
        private String banner;
        /**
         * Memberships already joined under this entry. It stays null, not empty, when the key is
         * absent.
         */
        private List<Membership> joined;
        private String rewarddetail;
        private String thumb;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getBenefit() {
            return benefit;
        }

        public void setBenefit(String benefit) {
            this.benefit = benefit;
        }

        public String getRewardDetail() {
            return rewarddetail;
        }

        public void setRewardDetail(String rewarddetail) {
            this.rewarddetail = rewarddetail;
        }

        public String getBanner() {
            return banner;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }

        public boolean isCanBuy() {
            return canBuy;
        }

        public void setCanBuy(boolean canBuy) {
            this.canBuy = canBuy;
        }

        public List<Membership> getJoined() {
            return joined;
        }

        public void setJoined(List<Membership> joined) {
            this.joined = joined;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }
    }
}
