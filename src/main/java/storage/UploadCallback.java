package storage;

import java.util.List;

/**
 * Ends an upload of the events with the given ids: what the server took is deleted, and the next
 * upload may start.
 */
public final class UploadCallback {
    public final List<Long> ids;

    public UploadCallback(List<Long> ids) {
        this.ids = ids;
    }

    public void onSuccess() {
        try {
            EventStore.getInstance(StatsReporter.context).deleteEvents(EventStore.TABLE_BEHAVIOR, ids);
        } finally {
            UploadState.uploading = false;
        }
    }

    /**
     * The events stay stored and go with a later upload.
     */
    public void onFailure(Exception e) {
        UploadState.uploading = false;
    }
}
