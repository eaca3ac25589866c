package app.api.call;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.lang.reflect.Field;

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
    BasePendingResult.zal(heldResult(this.pendingResult));
    // Called last so the release above runs before the superclass's finalization.
    super.finalize();
  }

  /**
   * The result the pending result holds, read from its private field: the library's only getter
   * consumes it.
   */
  private static Result heldResult(BasePendingResult pendingResult) throws ReflectiveOperationException {
    Field field = BasePendingResult.class.getDeclaredField("zaj");
    field.setAccessible(true);
    return (Result) field.get(pendingResult);
  }
}
