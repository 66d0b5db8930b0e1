package com.netease.mobsec;

// Stand-in for NetEase WatchMan's WatchManConf (not served by any registry): what init may collect.
public class WatchManConf {

    boolean collectApk = true;
    boolean collectSensor = true;

    public void setCollectApk(boolean collectApk) {
        this.collectApk = collectApk;
    }

    public void setCollectSensor(boolean collectSensor) {
        this.collectSensor = collectSensor;
    }
}
