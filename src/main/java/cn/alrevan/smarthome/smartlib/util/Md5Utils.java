/*
 * Computes the MD5 digest of a string as 32 lowercase hex characters. It encodes the string with
 * the named charset, or with the platform default when no name is given.
 */
package cn.alrevan.smarthome.smartlib.util;

import android.text.TextUtils;

import java.security.MessageDigest;

public class Md5Utils {
    private final static String[] HEX_DIGITS = { "0", "1", "2", "3", "4", "5",
            "6", "7", "8", "9", "a", "b", "c", "d", "e", "f" };

    public static String md5(String origin, String charsetname) {
        String result = new String(origin);
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            if (TextUtils.isEmpty(charsetname))
                result = toHex(md.digest(result.getBytes()));
            else
                result = toHex(md.digest(result.getBytes(charsetname)));
        } catch (Exception exception) {
            // On failure, such as an unknown charset name, the original input is returned instead
            // of a hash.
            exception.printStackTrace();
        }
        return result;
    }

    private static String toHex(byte[] bytes) {

        StringBuffer result = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            result.append(byteToHex(bytes[i]));
        }
        return result.toString();
    }

    private static String byteToHex(byte b) {
        // Bytes are signed, so -1 becomes 255, which splits into digits 15 and 15, giving "ff".
        int n = b;
        if (n < 0)
            n += 256;
        int d1 = n / 16;
        int d2 = n % 16;
        return HEX_DIGITS[d1] + HEX_DIGITS[d2];
    }
}
