/*
 * Holds the voucher answer: data leads to voucher, which holds a list of types with their labels
 * and a list of groups, each group a type key and its VoucherItem list. VoucherItem and its three
 * record classes for transfer out, redeem and transfer in are static and Serializable, so an item
 * can be cached or passed on with its records, while the wrappers are plain inner classes. Four
 * VoucherItem fields are app state carried alongside the server data. Missing keys leave fields
 * null, or 0 and false for the primitives.
 */
package com.bralevo.mopud.infrastructure.response;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of request=voucher: {"data":{"voucher":{"type":[{"type","text"}...],
 * "voucher":[{"type","item":[...]}...]}}}. The history groups are the types "redeemed",
 * "transferout" and "transferin".
 */
public class VoucherResponse extends QueryResponse {

    private VoucherHolder data;

    public VoucherHolder getData() {
        return data;
    }

    public void setData(VoucherHolder data) {
        this.data = data;
    }

    /**
     * Wraps the "voucher" object; the same key also names its inner list one level down.
     */
    public class VoucherHolder {
        private VoucherHolderInfo voucher;

        public VoucherHolderInfo getVoucher() {
            return voucher;
        }

        public void setVoucher(VoucherHolderInfo voucher) {
            this.voucher = voucher;
        }
    }

    /**
     * Two lists side by side: type gives the order and labels, voucher the contents of each group.
     */
    public class VoucherHolderInfo {
        /**
         * Display order and labels for the groups; a null list means the key was missing, not that
         * there are no types.
         */
        private List<VouchersType> type;
        /**
         * One VoucherInfo per type, in JSON order; nothing but equal type strings ties an entry
         * here to one in the type list.
         */
        private List<VoucherInfo> voucher;

        public List<VouchersType> getType() {
            return type;
        }

        public void setType(List<VouchersType> type) {
            this.type = type;
        }

        /**
         * Gson fills this with an ArrayList; VouchersFragment casts it to one.
         */
        public List<VoucherInfo> getVoucher() {
            return voucher;
        }

        public void setVoucher(List<VoucherInfo> voucher) {
            this.voucher = voucher;
        }
    }

    /**
     * A type key and its display text, in display order.
     */
    public class VouchersType {
        /**
         * Key such as "redeemed", "transferout" or "transferin"; as a String, any match against it
         * is case-sensitive.
         */
        private String type;
        private String text;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    /**
     * The vouchers of one type.
     */
    public class VoucherInfo {
        /**
         * Same kind of key as VouchersType.type; the group has no label of its own.
         */
        private String type;
        /**
         * The items do not get their own type from the server; per the VoucherItem comment the app
         * sets it, so an item lifted out of this list has a null type until then.
         */
        private List<VoucherItem> item;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public List<VoucherItem> getItem() {
            return item;
        }

        public void setItem(List<VoucherItem> item) {
            this.item = item;
        }
    }

    /**
     * One voucher. It travels in Bundles under "item" and sits in DataSingleton.cachedVoucherItems,
     * so it and its sub-objects are static and Serializable. type, displayContent, groupedCount and
     * history are set by the app, not by the server, and travel with it.
     */
    public static class VoucherItem implements Serializable {
        private String id;
        private String title;
        private String name;
        private String brief;
        private String tnc;
        private String image;
        private String thumb;
        /**
         * Expiry as server text; no date parsing happens here.
         */
        private String expdate;
        private String vouchercode;
        /**
         * Compare it as text: it is a String, so a JSON 0 also arrives as "0" and meets the
         * getter's rule.
         */
        private String cantransfer;
        /**
         * Gson leaves any of these three records null when its key is absent, so check each one
         * before reading it.
         */
        private VoucherTransferOut transferout;
        private VoucherRedeem redeem;
        private VoucherTransferIn transferin;

        /**
         * Unless the app sets them, type and displayContent are null, groupedCount is 0 and
         * history is false, since the server does not send them; as ordinary non-transient fields,
         * they are kept when the item is serialized into a Bundle.
         */
        private String type;
        private String displayContent;
        /**
         * Defaults to 0, not 1, for an item that was never grouped, so a reader treating it as a
         * count must handle 0.
         */
        private int groupedCount;
        private boolean history;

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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getBrief() {
            return brief;
        }

        public void setBrief(String brief) {
            this.brief = brief;
        }

        public String getTnc() {
            return tnc;
        }

        public void setTnc(String tnc) {
            this.tnc = tnc;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getExpdate() {
            return expdate;
        }

        public void setExpdate(String expdate) {
            this.expdate = expdate;
        }

        public String getVouchercode() {
            return vouchercode;
        }

        public void setVouchercode(String vouchercode) {
            this.vouchercode = vouchercode;
        }

        /**
         * "0" means the voucher can't be transferred.
         */
        public String getCantransfer() {
            return cantransfer;
        }

        public void setCantransfer(String cantransfer) {
            this.cantransfer = cantransfer;
        }

        public VoucherTransferOut getTransferout() {
            return transferout;
        }

        public void setTransferout(VoucherTransferOut transferout) {
            this.transferout = transferout;
        }

        public VoucherRedeem getRedeem() {
            return redeem;
        }

        public void setRedeem(VoucherRedeem redeem) {
            this.redeem = redeem;
        }

        public VoucherTransferIn getTransferin() {
            return transferin;
        }

        public void setTransferin(VoucherTransferIn transferin) {
            this.transferin = transferin;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getDisplayContent() {
            return displayContent;
        }

        public void setDisplayContent(String displayContent) {
            this.displayContent = displayContent;
        }

        public int getGroupedCount() {
            return groupedCount;
        }

        public void setGroupedCount(int groupedCount) {
            this.groupedCount = groupedCount;
        }

        public boolean isHistory() {
            return history;
        }

        public void setHistory(boolean history) {
            this.history = history;
        }
    }

    /**
     * Sent record of a "transferout" item.
     */
    public static class VoucherTransferOut implements Serializable {
        private String to;
        /**
         * time is plain text in all three record classes; none of them parses it.
         */
        private String time;

        public String getTo() {
            return to;
        }

        public void setTo(String to) {
            this.to = to;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }

    /**
     * Redeem record of a "redeemed" item; code is the transaction code.
     */
    public static class VoucherRedeem implements Serializable {
        /**
         * The fields come in a different order than in VoucherTransferIn, but Gson matches by key
         * name, so field order has no effect.
         */
        private String time;
        private String code;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }

    /**
     * Received record of a "transferin" item; code is the transaction code.
     */
    public static class VoucherTransferIn implements Serializable {
        private String from;
        private String time;
        private String code;

        public String getFrom() {
            return from;
        }

        public void setFrom(String from) {
            this.from = from;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
