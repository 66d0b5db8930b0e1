// Stand-in for RongCloud IMKit's RongExtensionManager: the registered extension modules; a module
// is initialised with the app key when registered after init.
package io.rong.imkit;

import java.util.ArrayList;
import java.util.List;

public class RongExtensionManager {
    private static final RongExtensionManager INSTANCE = new RongExtensionManager();
    private final List<IExtensionModule> modules = new ArrayList<>();
    private String appKey;

    public static RongExtensionManager getInstance() {
        return INSTANCE;
    }

    void init(String appKey) {
        this.appKey = appKey;
        for (IExtensionModule module : new ArrayList<>(modules)) {
            module.onInit(appKey);
        }
    }

    public void registerExtensionModule(IExtensionModule module) {
        if (!modules.contains(module)) {
            modules.add(module);
            if (appKey != null) {
                module.onInit(appKey);
            }
        }
    }

    public void unregisterExtensionModule(IExtensionModule module) {
        modules.remove(module);
    }

    public List<IExtensionModule> getExtensionModules() {
        return new ArrayList<>(modules);
    }
}
