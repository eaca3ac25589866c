package storage;

/**
 * The report settings given at init; its token goes with every event.
 */
public final class ReportConfig {
    public String token;
}
