/*
 * Holds four text values named html, outJump, returnUrl and url. They are plain fields with no
 * checks, so any of them may be null, and choosing which one to use is left to callers.
 */
package com.alpha.origin.entity.chess;

public class GameLaunchInfo {

    private String html;
    private String outJump;
    private String returnUrl;
    private String url;

    public String getHtml() {
        return html;
    }

    public String getOutJump() {
        return outJump;
    }

    public String getReturnUrl() {
        return returnUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public void setOutJump(String outJump) {
        this.outJump = outJump;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
