package app.api.call;

import com.google.android.gms.common.api.internal.BasePendingResult;

/**
 * Holds a pending result and releases it when this object is finalized.
 */
public final class PendingResultReleaser {
  public final BasePendingResult pendingResult;

  public PendingResultReleaser(BasePendingResult pendingResult) {
    this.pendingResult = pendingResult;
  }

  @Override
  public final void finalize() throws Throwable {
    BasePendingResult.o0(this.pendingResult.O);
    // Called last so the release above runs before the superclass's finalization.
    super.finalize();
  }
}
