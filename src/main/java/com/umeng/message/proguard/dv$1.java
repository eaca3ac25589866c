package com.umeng.message.proguard;

import android.graphics.Bitmap;
import android.widget.ImageView;

final class dv$1
  implements cd.a_2
{
  final dv this$0;
  final ImageView val$a;

  public dv$1(dv outer, ImageView imageview)
{
  this$0 = outer;

    val$a = imageview;
}

  // Hands the loaded bitmap to the owner, then continues on the view's UI thread.
  @Override
  public final void a(Bitmap bitmap)
{
  dv.a(this$0, bitmap);
    // post only queues the runnable; it runs later on the UI thread, never inline.
    val$a.post(new dv$1$1(this));
}
}
