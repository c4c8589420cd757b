/*
 * Turns a Serializable object into a string and back, writing each byte as two letters from 'a' to
 * 'p', high nibble first, instead of hex digits. serializeToHex runs Java serialization into
 * memory and then bytesToHex; deserializeFromHex reverses this with hexToBytes and
 * ObjectInputStream. Null becomes an empty string, and an empty or null string becomes null.
 */
package com.melrerex.Utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class SerializationUtils {
    public static byte[] hexToBytes(String hexString) {
        byte[] bytes = new byte[hexString.length() / 2];
        for (int i = 0; i < hexString.length(); i += 2) {
            // Rebuilds one byte from two letters. For "dm", ('d'-'a')<<4 is 48 and 'm'-'a' adds
            // 12, giving 60. A string of odd length throws StringIndexOutOfBoundsException on the
            // last pass.
            bytes[i / 2] = (byte) ((hexString.charAt(i) - 'a') << 4);
            bytes[i / 2] += (hexString.charAt(i + 1) - 'a');
        }
        return bytes;
    }

    public static Object deserializeFromHex(String s) throws IOException {
        if (s == null || s.length() == 0) {
            return null;
        }
        Object result;
        try {
            ByteArrayInputStream bais;
            ObjectInputStream ois;
            bais = new ByteArrayInputStream(hexToBytes(s));
            ois = new ObjectInputStream(bais);
            result = ois.readObject();
        } catch (Exception e) {
            // Any failure, such as a bad string or an unknown class, is wrapped in IOException, so
            // callers catch one type.
            throw new IOException("Deserialization error: " + e.getMessage(), e);
        }
        return result;
    }

    public static String bytesToHex(byte[] bytes) {
        StringBuffer strbuf = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xf after the shift drops the sign bits, so byte -1 is written as "pp".
            strbuf.append((char) (((bytes[i] >> 4) & 0xf) + 'a'));
            strbuf.append((char) (((bytes[i]) & 0xf) + 'a'));
        }
        return strbuf.toString();
    }

    public static String serializeToHex(Serializable o) throws IOException {
        if (o == null) {
            return "";
        }
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(o);
            oos.close();
            return bytesToHex(bos.toByteArray());
        } catch (Exception e) {
            throw new IOException("Serialization error: " + e.getMessage(), e);
        }
    }
}
