package callback;

import anet.channel.bytes.ByteArray;

import anetwork.channel.aidl.DefaultFinishEvent;

import java.util.List;
import java.util.Map;

/**
 * What a connection reports while its request runs.
 */
public interface NetworkCallback {
    void onResponseCode(int statusCode, Map<String, List<String>> headers);

    void onData(int offset, int length, ByteArray data);

    void onFinish(DefaultFinishEvent event);
}
