/*
 * Masks a nickname by starring every other digit, ASCII letter or character in the 一–鿥 range. Any
 * other character is copied unchanged and does not advance the count.
 */
package app.text.mask;

import android.text.TextUtils;

import java.util.regex.Pattern;

public final class TextMaskUtils {
    public static final Pattern maskPattern = Pattern.compile("[0-9]*[a-zA-Z]*[一-鿥]*");

    // Replaces every second digit, letter or CJK character with '*'.
    public static String maskString(String nickName) {
        if (TextUtils.isEmpty(nickName)) {
            return nickName;
        }
        int length = nickName.length();
        // A single character is always fully masked, even one the pattern would not match.
        if (1 == length) {
            return String.valueOf('*');
        }
        StringBuilder stringBuilder = new StringBuilder(length);
        // Starting at 1 leaves the first matching character visible; for example "ab_cd" becomes
        // "a*_c*".
        int matchCount = 1;
        for (int i = 0; i < length; i++) {
            char ch = nickName.charAt(i);
            if (maskPattern.matcher(String.valueOf(ch)).matches()) {
                if (matchCount % 2 == 0) {
                    ch = '*';
                }
                matchCount++;
            }
            stringBuilder.append(ch);
        }
        return stringBuilder.toString();
    }

    public static void checkEmpty(String nickName) {
        if (TextUtils.isEmpty(nickName)) {
            return;
        }
        TextUtils.isEmpty(nickName);
    }

}
