/*
 * Carries registration terms text nested as data.tnclist, which holds two strings, tc and mem,
 * each stored exactly as given.
 */
package com.bralevo.mopud.infrastructure.response;

public class RegisterTncResponse extends QueryResponse {


    public class Tnclist{
        private String tc;
        private String mem;

        public String getTc() {
            return tc;
        }

        public void setTc(String tc) {
            this.tc = tc;
        }

        public String getMem() {
            return mem;
        }

        public void setMem(String mem) {
            this.mem = mem;
        }
    }

    /**
     * Mirrors one nested object; getTnclist returns null when no list was set.
     */
    public class RegisterTncHolder{
        private Tnclist tnclist;

        public Tnclist getTnclist() {
            return tnclist;
        }

        public void setTnclist(Tnclist tnclist) {
            this.tnclist = tnclist;
        }
    }

    /**
     * Null until set, so getData() must be checked before reaching tc or mem.
     */
    private RegisterTncHolder data;

    public RegisterTncHolder getData() {
        return data;
    }

    public void setData(RegisterTncHolder data) {
        this.data = data;
    }
}
