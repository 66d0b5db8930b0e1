/*
 * Plain bean that holds four string parameters, appid, tokenid, xiaochengxuid and lujing, each
 * with a getter and setter and no checks; each field stays null until its setter is called, and
 * nothing here validates or combines them.
 */
package com.alpha.origin.entity.charge;

/**
 *
 * 小程序信息参数
 *
 */
public class MiniProgramConfig {

    private String appid;
    private String tokenid;
    private String xiaochengxuid;
    private String lujing;

    public String getAppid() {
        return appid;
    }

    public String getLujing() {
        return lujing;
    }

    public String getTokenid() {
        return tokenid;
    }

    public String getXiaochengxuid() {
        return xiaochengxuid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setLujing(String lujing) {
        this.lujing = lujing;
    }

    public void setTokenid(String tokenid) {
        this.tokenid = tokenid;
    }

    public void setXiaochengxuid(String xiaochengxuid) {
        this.xiaochengxuid = xiaochengxuid;
    }
}
