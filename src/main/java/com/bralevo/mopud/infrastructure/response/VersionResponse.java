/*
 * Carries a version-check reply whose data holds one int, forceupdate, read through
 * getData().getForceupdate().
 */
package com.bralevo.mopud.infrastructure.response;

public class VersionResponse extends QueryResponse {

    public class VersionDetail{
        private int forceupdate;

        /**
         * It reads 0 until set.
         */
        public int getForceupdate() {
            return forceupdate;
        }

        public void setForceupdate(int forceupdate) {
            this.forceupdate = forceupdate;
        }
    }

    /**
     * Null until set, so getData() must be checked before reading forceupdate.
     */
    private VersionDetail data;

    public VersionDetail getData() {
        return data;
    }

    public void setData(VersionDetail data) {
        this.data = data;
    }
}
