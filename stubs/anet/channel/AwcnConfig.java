// Stand-in for the anet network SDK's switches (anet.channel.AwcnConfig): whether the host app
// does its own launch setup (off).
package anet.channel;

public final class AwcnConfig {
    public static volatile boolean tbNextLaunch;

    public static boolean isTbNextLaunch() {
        return tbNextLaunch;
    }
}
