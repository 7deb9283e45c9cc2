/*
 * Maps the membership-detail answer with Gson: data.membershipdetail holds the list of packages
 * for one membership type and that type's terms. MembershipDetailInfo, MembershipTnc and Package
 * are static nested classes implementing Serializable, so the detail can be written into a Bundle
 * and rebuilt from it. The holder class is inner and not Serializable, since only the detail
 * itself is passed on.
 */
package com.bralevo.mopud.infrastructure.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of membershipdetail: data.membershipdetail holds the packages on sale for one membership
 * type and that type's terms.
 */
public class MembershipDetailResponse extends QueryResponse {

    /**
     * null when the answer has no data object.
     */
    private MembershipDetailHolder data;

    public MembershipDetailHolder getData() {
        return data;
    }

    public void setData(MembershipDetailHolder data) {
        this.data = data;
    }

    /**
     * Inner and not Serializable, unlike the classes below; only its MembershipDetailInfo is
     * passed on.
     */
    public class MembershipDetailHolder {
        /**
         * Maps the lower-case JSON key onto the camel-case field.
         */
        @SerializedName("membershipdetail")
        private MembershipDetailInfo membershipDetail;

        public MembershipDetailInfo getMembershipDetail() {
            return membershipDetail;
        }

        public void setMembershipDetail(MembershipDetailInfo membershipDetail) {
            this.membershipDetail = membershipDetail;
        }
    }

    /**
     * Static and Serializable, because it travels in a Bundle under "detail".
     */
    public static class MembershipDetailInfo implements Serializable {
        /**
         * "package" is a Java keyword and cannot name a field, so the annotation maps that JSON
         * key onto membershipPackage.
         */
        @SerializedName("package")
        private List<Package> membershipPackage;
        /**
         * The JSON key membership holds only the terms text, read through MembershipTnc.
         */
        private MembershipTnc membership;

        public List<Package> getMembershipPackage() {
            return membershipPackage;
        }

        public void setMembershipPackage(List<Package> membershipPackage) {
            this.membershipPackage = membershipPackage;
        }

        public MembershipTnc getMembership() {
            return membership;
        }

        public void setMembership(MembershipTnc membership) {
            this.membership = membership;
        }
    }

    /**
     * Must be Serializable too, because it is reached from MembershipDetailInfo when that is
     * written into a Bundle.
     */
    public static class MembershipTnc implements Serializable {
        private String tnc;

        public String getTnc() {
            return tnc;
        }

        public void setTnc(String tnc) {
            this.tnc = tnc;
        }
    }

    /**
     * One package on sale. price is a plain decimal string such as "1000.00".
     */
    public static class Package implements Serializable {
        /**
         * Package id, as text.
         */
        private String id;
        private String title;
        private String brief;
        /**
         * Parse it before doing arithmetic; new BigDecimal("1000.00") keeps both decimals exactly,
         * where a double may not.
         */
        private String price;
        /**
         * Content shown for the package, taken as given from the server.
         */
        private String displayContent;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getBrief() {
            return brief;
        }

        public void setBrief(String brief) {
            this.brief = brief;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getDisplayContent() {
            return displayContent;
        }

        public void setDisplayContent(String displayContent) {
            this.displayContent = displayContent;
        }
    }
}
