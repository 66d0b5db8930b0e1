/*
 * Holds a single flag written by its only setter; nothing in the class reads it back.
 */
package com.alpha.origin.entity.agent;

/**
 * Login state the web bridge hands to the page as JSON.
 */
public class AgentLoginStatus {
    private boolean loginStatus;

    public void setLoginStatus(boolean loginStatus) {
        this.loginStatus = loginStatus;
    }
}
