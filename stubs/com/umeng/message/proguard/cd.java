// Stand-in for the Umeng push SDK's image loader type cd (not served by any registry): only the
// bitmap callback interface that dv$1 implements.
package com.umeng.message.proguard;

import android.graphics.Bitmap;

public final class cd {
    public interface a_2 {
        void a(Bitmap bitmap);
    }
}
