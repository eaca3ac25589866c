/*
 * Abstraction for starting an activity for a result, and for reaching the current activity if one
 * exists.
 */
package app.api.call;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ActivityLauncher {
    @Nullable
    Activity getActivity();

    void startActivityForResult(@NonNull Intent intent, int requestCode);
}
