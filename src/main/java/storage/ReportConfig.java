package storage;

/**
 * The report settings given at init; its token goes with every event.
 */
public final class ReportConfig {
    public String token;
    public String processName;
    public ReportListener listener;
    public java.util.List<String> tags;
    public boolean debug;
    public boolean clearCache;
    public PrivacyProvider privacy;
    public boolean flag1;
    public boolean flag2;
    /** A user id to report under instead of the device id. */
    public String userIdOverride;
}
