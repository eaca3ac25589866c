/*
 * Takes a CountDownBinding's root layout as the width and its text view as the label, by casting
 * each field.
 */
package app.collect;

import subscribe.ui.CountDownBinding;

public final class Dimensions {
  public final Float width;
  public final String label;

  public Dimensions(CountDownBinding binding) {
    this.width = (Float) (Object) binding.rootLayout;
    this.label = (String) binding.textView;
  }
}
