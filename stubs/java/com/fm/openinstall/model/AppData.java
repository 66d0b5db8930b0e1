package com.fm.openinstall.model;

// Stand-in for OpenInstall's AppData (vendor SDK, in no registry): the install parameters.
public class AppData {

    private final String data;

    public AppData(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }

    @Override
    public String toString() {
        return "AppData{data='" + data + "'}";
    }
}
