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
    this.first = (ActionStateO) (Object) provider.root;
    this.second = (ActionStateP) (Object) provider.dataProvider;
    this.third = (BoundsHolder) (Object) provider.viewProvider;
    this.fourth = (ResultStubD) (Object) provider.imageProvider;
  }
}
