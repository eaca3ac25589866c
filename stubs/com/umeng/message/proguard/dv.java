// Stand-in for the Umeng push SDK's notification view dv (not served by any registry): it keeps
// the bitmap its loader hands back, for dv$1$1 to show.
package com.umeng.message.proguard;

import android.graphics.Bitmap;

public class dv {
    Bitmap bitmap;

    static void a(dv owner, Bitmap bitmap) {
        owner.bitmap = bitmap;
    }
}
