package com.github.lzyzsd.jsbridge;

// Stand-in for JsBridge's CallBackFunction (not served by any registry): the reply to one page call.
public interface CallBackFunction {

    void onCallBack(String data);
}
