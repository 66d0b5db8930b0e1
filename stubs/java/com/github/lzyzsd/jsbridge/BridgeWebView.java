package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

// Stand-in for JsBridge's BridgeWebView (not served by any registry): the page calls
// window.JsBridge.callHandler(name, data, callbackId); the registered handler runs on the main
// thread and its reply is passed to window.JsBridgeCallback(callbackId, reply) in the page.
public class BridgeWebView extends WebView {

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addJavascriptInterface(this, "JsBridge");
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        handlers.put(handlerName, handler);
    }

    @JavascriptInterface
    public void callHandler(final String handlerName, final String data, final String callbackId) {
        mainHandler.post(() -> {
            BridgeHandler handler = handlers.get(handlerName);
            if (handler != null) {
                handler.handler(data, reply -> evaluateJavascript("window.JsBridgeCallback && window.JsBridgeCallback("
                        + JSONObject.quote(callbackId) + "," + JSONObject.quote(reply) + ")", null));
            }
        });
    }
}
