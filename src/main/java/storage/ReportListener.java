package storage;

/**
 * Callbacks of the report set-up; every one has a default, so a listener overrides only what it needs.
 */
public interface ReportListener {
}
