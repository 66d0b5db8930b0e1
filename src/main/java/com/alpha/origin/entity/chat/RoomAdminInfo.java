/*
 * Holds a single isAdmin value as a string, not a boolean, so callers must compare text.
 */
package com.alpha.origin.entity.chat;

public class RoomAdminInfo {

    private String isAdmin;

    public String getIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(String isAdmin) {
        this.isAdmin = isAdmin;
    }
}
