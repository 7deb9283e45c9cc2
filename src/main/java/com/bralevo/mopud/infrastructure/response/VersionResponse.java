package com.bralevo.mopud.infrastructure.response;

public class VersionResponse extends QueryResponse {

    public class VersionDetail{
        private int forceupdate;

        /**
         * This returns an int, not a boolean, despite the is prefix. It reads 0 until set.
         */
        public int isForceupdate() {
            return forceupdate;
        }

        public void setForceupdate(int forceupdate) {
            this.forceupdate = forceupdate;
        }
    }

    private VersionDetail data;

    public VersionDetail getData() {
        return data;
    }

    public void setData(VersionDetail data) {
        this.data = data;
    }
}
