// Stand-in for the anet network SDK's session center (anet.channel.SessionCenter): remembers the
// context it is set up with.
package anet.channel;

import android.content.Context;

public final class SessionCenter {
    public static volatile Context context;

    public static void init(Context value) {
        context = value.getApplicationContext() != null ? value.getApplicationContext() : value;
    }
}
