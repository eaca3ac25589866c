/*
 * Immutable value holding one theme id, with equality decided by that id alone. hashCode returns
 * the id itself, so two instances with equal ids also hash equally, as hash-based collections
 * need.
 */
package app.onekey;

public final class OneKeyLoginUiParam {

    public final int themeId;

    public final String toString() {
        return "OneKeyLoginUIParam(themeId=" + themeId + ')';
    }

    public OneKeyLoginUiParam(int themeId) {
        this.themeId = themeId;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OneKeyLoginUiParam)) {
            return false;
        }
        OneKeyLoginUiParam other_ = (OneKeyLoginUiParam) other;
        return this.themeId == other_.themeId;
    }

    public final int hashCode() {
        return this.themeId;
    }
}
