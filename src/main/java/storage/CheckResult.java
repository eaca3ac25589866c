package storage;

/** One device check: 0 = nothing to read, 1 = a known emulator value, 2 = a normal value. */
public final class CheckResult {
    public final int code;

    public CheckResult(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
