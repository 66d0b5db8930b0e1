package openinstall;

import android.content.ClipData;
import android.content.Context;

import androidx.annotation.NonNull;

import config.DataHandler;

public class SdkConfig {
    private Context appContext;
    private String appKey;
    private String channelCode;
    private DataHandler dataHandler;
    private Boolean enabledFlag;
    private ClipData clipData;
    private final static SdkConfig instance = new SdkConfig();
    private Boolean debugFlag;
    private Boolean cachedFlag;

    private SdkConfig() {

    }

    public static SdkConfig getInstance() {
        return instance;
    }

    public void setDataHandler(DataHandler dataHandler) {
        this.dataHandler = dataHandler;
    }

    public void setAppContext(Context context) {
        this.appContext = context.getApplicationContext();
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public Context getAppContext() {
        return appContext;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getChannelCode() {
        return channelCode;
    }

    @NonNull
    public DataHandler getDataHandler() {
        if (this.dataHandler == null) {
            this.dataHandler = DataHandler.getDefault();
        }
        return this.dataHandler;
    }

    @NonNull
    public Boolean getEnabledFlag() {
        if (this.enabledFlag == null) {
            this.enabledFlag = ContextChecks.isEnabled(appContext);
        }
        return this.enabledFlag;
    }

    public ClipData getClipData() {
        return this.clipData;
    }

    @NonNull
    public Boolean getDebugFlag() {
        if (this.debugFlag == null) {
            this.debugFlag = true;
        }
        return this.debugFlag;
    }

    public Boolean getCachedFlag() {
        if (this.cachedFlag == null) {
            this.cachedFlag = ContextChecks.isCached(appContext);
        }
        return cachedFlag;
    }
}
