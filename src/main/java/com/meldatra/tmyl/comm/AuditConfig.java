package com.meldatra.tmyl.comm;

/**
 * Whether the server has the app in live-audit mode (prices and calls hidden).
 */
public class AuditConfig {
    private static final AuditConfig INSTANCE = new AuditConfig();

    public static AuditConfig getInstance() {
        return INSTANCE;
    }

    public boolean isLiveAuditMode() {
        // Reads the config on every call; a missing value, or any value other than "true" in any
        // letter case, gives false.
        return Boolean.parseBoolean(ConfigManager.getInstance().getConfig().getConfigValue("liveAuditMode"));
    }
}
