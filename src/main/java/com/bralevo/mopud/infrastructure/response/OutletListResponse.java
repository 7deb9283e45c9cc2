/*
 * Holds the parsed outlet list: data leads to outletlist, whose outlet array becomes a List of
 * Outlet records. Only Outlet is static and Serializable, so it alone can be passed on after
 * parsing; the wrapper levels are plain inner classes read once to reach the list. Any level may
 * be null when its key is absent from the answer.
 */
package com.bralevo.mopud.infrastructure.response;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of request=outletlist: {"data":{"outletlist":{"outlet":[...]}}}, the dining outlets that
 * can be booked.
 */
public class OutletListResponse extends QueryResponse {

    private OutletListHolder data;

    public OutletListHolder getData() {
        return data;
    }

    public void setData(OutletListHolder data) {
        this.data = data;
    }

    /**
     * Wraps the "outletlist" key; the extra level is needed because the JSON nests the array
     * inside an object.
     */
    public class OutletListHolder {
        private OutletListInfo outletlist;

        public OutletListInfo getOutletlist() {
            return outletlist;
        }

        public void setOutletlist(OutletListInfo outletlist) {
            this.outletlist = outletlist;
        }
    }

    public class OutletListInfo {
        /**
         * Outlets in the order the server sent them; null, not empty, if the key is missing.
         */
        private List<Outlet> outlet;

        public List<Outlet> getOutlet() {
            return outlet;
        }

        public void setOutlet(List<Outlet> outlet) {
            this.outlet = outlet;
        }
    }

    /**
     * One outlet. It goes into Bundles ("Outlet", and the "Outlets" list), so it is static and
     * Serializable. type is the cuisine, time1 and time2 the opening hours, details HTML, image
     * and menu URLs.
     */
    public static class Outlet implements Serializable {
        /**
         * A String, as is outletId in ReservationHistory, so matching a reservation to its outlet
         * needs equal text: "12" and "012" differ.
         */
        private String id;
        private String name;
        private String type;
        /**
         * Stored exactly as received, with no format check.
         */
        private String phone;
        private String time1;
        private String time2;
        private String image;
        private String details;
        private String menu;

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

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getTime1() {
            return time1;
        }

        public void setTime1(String time1) {
            this.time1 = time1;
        }

        public String getTime2() {
            return time2;
        }

        public void setTime2(String time2) {
            this.time2 = time2;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getDetails() {
            return details;
        }

        public void setDetails(String details) {
            this.details = details;
        }

        public String getMenu() {
            return menu;
        }

        public void setMenu(String menu) {
            this.menu = menu;
        }
    }
}
