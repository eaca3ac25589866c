package storage;

/**
 * Set while an upload is in flight, so that no second upload starts meanwhile.
 */
public final class UploadState {
    public static volatile boolean uploading;
}
