package app.collect;

import subscribe.ui.FrameProvider;

public final class CompositeHolder {
  public final ActionStateO first;
  public final ActionStateP second;
  public final BoundsHolder third;
  public final ResultStubD fourth;

  /**
   * Each cast fails on a mismatched type. Null fields pass through unchanged.
   */
  public CompositeHolder(FrameProvider provider) {
    this.first = (ActionStateO) provider.context;
    this.second = (ActionStateP) provider.data;
    this.third = (BoundsHolder) provider.view;
    this.fourth = (ResultStubD) provider.image;
  }
}
