package openinstall;

import android.content.Context;
import android.os.Build;

public class KeyValueStoreManager {
    private static KeyValueStoreManager instance;
    private final KeyValueStore store;
    private static final Object instanceLock = new Object();

    private KeyValueStoreManager(Context context) {
        SdkConfig cfg = SdkConfig.getInstance();
        boolean restricted = cfg.getDataHandler().isRestricted();
        if (restricted || !PermissionUtils.hasExternalStoragePermission(context)) {
            // 没有存储权限或受限制
            store = new FallbackKeyValueStore();
        } else {
            // 有存储权限，根据系统版本选择存储方式
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                store = new ModernKeyValueStore(context);
            } else {
                store = new LegacyKeyValueStore(context);
            }
        }
    }

    public static KeyValueStoreManager getInstance(Context context) {
        synchronized (instanceLock) {
            if (instance == null) {
                context = context.getApplicationContext();
                instance = new KeyValueStoreManager(context);
            }
        }
        return instance;
    }

    public String getValue(String key) {
        return store.get(key);
    }

    public void putValue(String key, String value) {
        store.put(key, value);
    }

    public void saveIfChanged(String key, String value) {
        String old = getValue(key);
        if (old == null || !old.equals(value)) {
            putValue(key, value);
        }
    }
}
