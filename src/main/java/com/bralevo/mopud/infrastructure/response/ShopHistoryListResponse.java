/*
 * Holds purchase history, reached through data, then history, then an orders array of ShopHistory
 * records, each with its own item lines and thumbnails. ShopHistory and ShopHistoryItem are static
 * and Serializable, so an order and its items can be passed together; the two wrappers are plain
 * inner classes. Money and counts arrive as strings, and absent keys leave fields null.
 */
package com.bralevo.mopud.infrastructure.response;

import java.io.Serializable;
import java.util.List;

/**
 * Answer to request=purchasehistory: {"data": {"history": {"orders": [ {order}, ... ]}}}.
 * Each order carries its thumbnails and its items.
 */
public class ShopHistoryListResponse extends QueryResponse {

    private ShopHistoryHolder data;

    public ShopHistoryHolder getData() {
        return data;
    }

    public void setData(ShopHistoryHolder data) {
        this.data = data;
    }

    /**
     * Wraps the "history" object; null if that key is missing.
     */
    public class ShopHistoryHolder {
        private ShopHistoryList history;

        public ShopHistoryList getHistory() {
            return history;
        }

        public void setHistory(ShopHistoryList history) {
            this.history = history;
        }
    }

    public class ShopHistoryList {
        private List<ShopHistory> orders;

        public List<ShopHistory> getOrders() {
            return orders;
        }

        public void setOrders(List<ShopHistory> orders) {
            this.orders = orders;
        }
    }

    /**
     * One order. Static and Serializable: it is passed to the detail screen in a Bundle.
     * totalprice is an integer string.
     */
    public static class ShopHistory implements Serializable {
        private String id;
        private String orderdate;
        /**
         * Integer text: Integer.parseInt("1500") gives 1500, while a decimal such as "1500.00"
         * would throw, so it is read differently from Product.price.
         */
        private String totalprice;
        /**
         * A list of plain strings kept apart from items, so showing thumbnails needs no walk
         * through the items.
         */
        private List<String> thumbs;
        /**
         * Each ShopHistoryItem is Serializable too, which serializing the whole order relies on;
         * the List must also be serializable, as the ArrayList Gson builds is.
         */
        private List<ShopHistoryItem> items;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrderdate() {
            return orderdate;
        }

        public void setOrderdate(String orderdate) {
            this.orderdate = orderdate;
        }

        public String getTotalprice() {
            return totalprice;
        }

        public void setTotalprice(String totalprice) {
            this.totalprice = totalprice;
        }

        public List<String> getThumbs() {
            return thumbs;
        }

        public void setThumbs(List<String> thumbs) {
            this.thumbs = thumbs;
        }

        public List<ShopHistoryItem> getItems() {
            return items;
        }

        public void setItems(List<ShopHistoryItem> items) {
            this.items = items;
        }
    }

    /**
     * One line of an order. unitprice is an integer string.
     */
    public static class ShopHistoryItem implements Serializable {
        private String name;
        private String brief;
        private String unitprice;
        /**
         * Text like unitprice, so any arithmetic must parse both first, e.g. "250" and "2" become
         * 250 and 2.
         */
        private String quantity;
        private String image;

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

        public String getUnitprice() {
            return unitprice;
        }

        public void setUnitprice(String unitprice) {
            this.unitprice = unitprice;
        }

        public String getQuantity() {
            return quantity;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
