package com.github.lzyzsd.jsbridge;

// Stand-in for JsBridge's BridgeHandler (not served by any registry): handles one named page call.
public interface BridgeHandler {

    void handler(String data, CallBackFunction function);
}
