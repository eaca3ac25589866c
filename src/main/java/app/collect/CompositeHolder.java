/*
 * Groups four fields of a VipExpireFeatureItemBinding, each cast through Object into its own
 * holder type; a mismatched runtime type makes the constructor fail with ClassCastException.
 */
package app.collect;

import subscribe.ui.VipExpireFeatureItemBinding;

public final class CompositeHolder {
  public final ActionStateO first;
  public final ActionStateP second;
  public final BoundsHolder third;
  public final ResultStubD fourth;

  public CompositeHolder(VipExpireFeatureItemBinding provider) {
    this.first = (ActionStateO) (Object) provider.root;
    this.second = (ActionStateP) (Object) provider.contentBox;
    this.third = (BoundsHolder) (Object) provider.imageView;
    this.fourth = (ResultStubD) (Object) provider.textView;
  }
}
