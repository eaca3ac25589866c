// Stand-in for the anet network SDK's byte chunk (anet.channel.bytes.ByteArray): a buffer and how
// much of it holds data.
package anet.channel.bytes;

public final class ByteArray {
    private final byte[] buffer;
    private final int dataLength;

    public ByteArray(byte[] buffer, int dataLength) {
        this.buffer = buffer;
        this.dataLength = dataLength;
    }

    public byte[] getBuffer() {
        return buffer;
    }

    public int getDataLength() {
        return dataLength;
    }
}
