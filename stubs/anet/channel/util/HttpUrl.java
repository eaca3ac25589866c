// Stand-in for the anet network SDK's parsed URL (anet.channel.util.HttpUrl): host and path of an
// http(s) URL.
package anet.channel.util;

import java.net.MalformedURLException;
import java.net.URL;

public final class HttpUrl {
    private final URL url;

    private HttpUrl(URL url) {
        this.url = url;
    }

    /** Null for a missing or non-http(s) URL. */
    public static HttpUrl parse(String spec) {
        if (spec == null) {
            return null;
        }
        try {
            URL url = new URL(spec);
            String scheme = url.getProtocol();
            return "http".equals(scheme) || "https".equals(scheme) ? new HttpUrl(url) : null;
        } catch (MalformedURLException e) {
            return null;
        }
    }

    public String host() {
        return url.getHost();
    }

    public String path() {
        return url.getPath();
    }
}
