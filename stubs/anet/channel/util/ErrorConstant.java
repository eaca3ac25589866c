// Stand-in for the anet network SDK's error codes (anet.channel.util.ErrorConstant): the codes the
// pipeline sets and their messages.
package anet.channel.util;

public final class ErrorConstant {
    public static final int ERROR_REQUEST_TIME_OUT = -202;
    public static final int ERROR_IO_EXCEPTION = -301;

    public static String getErrMsg(int code) {
        switch (code) {
            case ERROR_REQUEST_TIME_OUT:
                return "request timed out";
            case ERROR_IO_EXCEPTION:
                return "connection failed";
            default:
                return "unknown error";
        }
    }
}
