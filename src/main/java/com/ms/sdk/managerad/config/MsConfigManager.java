/*
 * Singleton whose initConfig only delegates to OnlineConfig's own singleton. It also declares a
 * package-private callback for reporting the names of initialized bid adapters.
 */
package com.ms.sdk.managerad.config;

import java.util.List;

public class MsConfigManager {

    public static MsConfigManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private MsConfigManager() {
    }

    public void initConfig() {
        OnlineConfig.getInstance().initConfig();
    }

    interface MsBidAdapterInitCallback {
        void onAllAadapterInitCompleted(List<String> initedNames);
    }

    private static class SingletonHolder {
      private static final MsConfigManager INSTANCE = new MsConfigManager();
    }
}
