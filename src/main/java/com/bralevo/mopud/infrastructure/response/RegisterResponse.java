/*
 * Carries the reply to a registration: the new user's id is reached as getData().getUser().getId()
 * through a holder that mirrors a nested user object.
 */
package com.bralevo.mopud.infrastructure.response;

public class RegisterResponse extends QueryResponse {

    public class RegisterDetail {
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    public class RegisterHolder {
        private RegisterDetail user;

        public RegisterDetail getUser() {
            return user;
        }

        public void setUser(RegisterDetail user) {
            this.user = user;
        }
    }

    /**
     * Null until set; each level of the chain must be checked before reading the id.
     */
    private RegisterHolder data;

    public RegisterHolder getData() {
        return data;
    }

    public void setData(RegisterHolder data) {
        this.data = data;
    }
}
