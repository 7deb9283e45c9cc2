/*
 * Holds the shop catalogue, reached through data, then shop, then a products array of Product
 * records. Product is static and Serializable so a parsed product can outlive the answer; the two
 * wrappers are plain inner classes. Prices and stock stay as text until a caller parses them, and
 * an absent key leaves its field null.
 */
package com.bralevo.mopud.infrastructure.response;

import java.io.Serializable;
import java.util.List;

/**
 * Answer to request=shop: {"data": {"shop": {"products": [ {product}, ... ]}}}.
 */
public class ShopResponse extends QueryResponse {

    private ShopHolder data;

    public ShopHolder getData() {
        return data;
    }

    public void setData(ShopHolder data) {
        this.data = data;
    }

    /**
     * Wraps the "shop" object; null if that key is missing.
     */
    public class ShopHolder {
        private ShopList shop;

        public ShopList getShop() {
            return shop;
        }

        public void setShop(ShopList shop) {
            this.shop = shop;
        }
    }

    public class ShopList {
        /**
         * Products in JSON order; null rather than empty when the key is absent.
         */
        private List<Product> products;

        public List<Product> getProducts() {
            return products;
        }

        public void setProducts(List<Product> products) {
            this.products = products;
        }
    }

    /**
     * Static so it can go into a Bundle ("product") and sit in the cart maps. All values are
     * strings: price is a decimal ("1234.50"), stock an integer.
     */
    public static class Product implements Serializable {
        private String id;
        private String name;
        private String brief;
        private String detail;
        /**
         * Parse it as a decimal: new BigDecimal("1234.50") keeps 1234.50 exactly, while
         * Integer.parseInt("1234.50") throws.
         */
        private String price;
        /**
         * Integer text, e.g. "3"; comparing it with a wanted quantity needs Integer.parseInt
         * first.
         */
        private String stock;
        private String image;
        private String thumb;
        private String tnc;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getStock() {
            return stock;
        }

        public void setStock(String stock) {
            this.stock = stock;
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

        public String getTnc() {
            return tnc;
        }

        public void setTnc(String tnc) {
            this.tnc = tnc;
        }
    }
}
