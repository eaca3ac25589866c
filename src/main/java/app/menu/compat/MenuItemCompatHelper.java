/*
 * Static pass-throughs that set a content description or tooltip on a SupportMenuItem and return
 * whatever MenuItem that call returns, so callers can chain further setters on it. A null text is
 * forwarded as is.
 */
package app.menu.compat;

import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.internal.view.SupportMenuItem;

public final class MenuItemCompatHelper {

  @NonNull
  public static MenuItem setContentDescription(SupportMenuItem menuItem, @Nullable CharSequence contentDescription) {
    return menuItem.setContentDescription(contentDescription);
  }

  @NonNull
  public static MenuItem setTooltipText(SupportMenuItem menuItem, @Nullable CharSequence tooltipText) {
    return menuItem.setTooltipText(tooltipText);
  }

}
