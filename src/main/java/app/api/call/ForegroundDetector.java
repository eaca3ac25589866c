/*
 * Tracks whether the app is in the background from activity lifecycle and memory-trim callbacks,
 * through one shared static instance. Creating or resuming an activity marks the app as
 * foreground, and a UI-hidden trim marks it as background. Each switch uses compare-and-set, so
 * listeners hear only about real transitions. They are called while the instance lock is held.
 */
package app.api.call;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.annotation.concurrent.GuardedBy;

public final class ForegroundDetector implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {
  public static final ForegroundDetector instance = new ForegroundDetector();

  public final AtomicBoolean inBackground = new AtomicBoolean();
  public final AtomicBoolean hasBeenForegrounded = new AtomicBoolean();

  /**
   * Guarded by the shared instance's lock; both adding and notifying synchronize on it.
   */
  @GuardedBy("instance")
  public final ArrayList<Listener> listeners = new ArrayList<>();

  @GuardedBy("instance")
  public boolean running = false;

  public interface Listener {
    void onStateChanged(boolean isBackground);
  }

  public final void addListener(@NonNull Listener listener) {
    synchronized (instance) {
      listeners.add(listener);
    }
  }

  public final void notifyListeners(boolean isBackground) {
    synchronized (instance) {
      // Listeners run under the lock, so registration from another thread waits until notification
      // ends.
      Iterator it = listeners.iterator();
      while (it.hasNext()) {
        ((Listener) it.next()).onStateChanged(isBackground);
      }
    }
  }

  @Override
  public final void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    // Only a true-to-false switch notifies listeners. When the app is already in the foreground
    // nothing is sent, but hasBeenForegrounded is still set.
    boolean wasInBackground = this.inBackground.compareAndSet(true, false);
    this.hasBeenForegrounded.set(true);
    if (wasInBackground) {
      notifyListeners(false);
    }
  }

  @Override
  public final void onActivityDestroyed(@NonNull Activity activity) {
  }

  @Override
  public final void onActivityPaused(@NonNull Activity activity) {
  }

  @Override
  public final void onActivityResumed(@NonNull Activity activity) {
    boolean wasInBackground = this.inBackground.compareAndSet(true, false);
    this.hasBeenForegrounded.set(true);
    if (wasInBackground) {
      notifyListeners(false);
    }
  }

  @Override
  public final void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
  }

  @Override
  public final void onActivityStarted(@NonNull Activity activity) {
  }

  @Override
  public final void onActivityStopped(@NonNull Activity activity) {
  }

  @Override
  public final void onConfigurationChanged(@NonNull Configuration config) {
  }

  @Override
  public final void onLowMemory() {
  }

  @Override
  public final void onTrimMemory(int level) {
    // The app's UI is no longer visible.
    if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN && this.inBackground.compareAndSet(false, true)) {
      this.hasBeenForegrounded.set(true);
      notifyListeners(true);
    }
  }
}
