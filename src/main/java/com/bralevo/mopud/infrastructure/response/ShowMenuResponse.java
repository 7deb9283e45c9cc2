/*
 * Wraps one boolean saying whether a menu should be shown; the constructor sets it and there is no
 * setter.
 */
package com.bralevo.mopud.infrastructure.response;

public class ShowMenuResponse {
    private boolean showMenu = false;

    public ShowMenuResponse(boolean showMenu){
        this.showMenu = showMenu;
    }

    public boolean isShowMenu() {
        return showMenu;
    }
}
