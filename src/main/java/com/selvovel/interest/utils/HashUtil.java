/*
 * Computes a file's MD5 as hex text, reading the file in chunks so it is never held in memory
 * whole.
 */
package com.selvovel.interest.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

public class HashUtil {

    private HashUtil() {}

    /**
     * Lower-case hex MD5 of the file's bytes; null when the file cannot be read.
     */
    public static String getMD5String(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                // %02x keeps leading zeros and treats a byte as unsigned, so -1 gives "ff"; the 16
                // digest bytes make 32 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            // Any failure, such as a missing file, is logged and turns into null.
            LogUtils.e(e);
            return null;
        }
    }
}
