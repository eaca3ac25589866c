// Stand-in for the Umeng push SDK's runnable dv$1$1 (not served by any registry): on the view's
// UI thread, it shows the bitmap that dv received.
package com.umeng.message.proguard;

final class dv$1$1 implements Runnable {
    final dv$1 outer;

    dv$1$1(dv$1 outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.val$a.setImageBitmap(outer.this$0.bitmap);
    }
}
