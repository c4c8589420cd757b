/*
 * Static helpers that reduce strings, longs and boxed numbers to 64-bit hashes, plus a
 * process-wide decreasing id counter. hashChars xors each char into a fixed start value and
 * multiplies by a fixed constant, and mix scrambles one long with three xor-shifts. The combining
 * methods fold parts together with multiply-by-31-and-add, so argument order changes the result.
 * All arithmetic wraps silently on overflow.
 */
package com.melrerex;

public final class HashUtil {
    private HashUtil() {
    }

    /**
     * Zero maps to zero. For 1, the first step gives 2097153, the second leaves it unchanged, and
     * the third gives 35651601.
     */
    public static long mix(long h) {
        h ^= h << 21;
        h ^= h >>> 35;
        h ^= h << 4;
        return h;
    }

    public static long hashChars(CharSequence c) {
        // null returns 0 while "" returns the start constant, so null and empty strings hash
        // differently.
        if (c == null) {
            return 0;
        }
        long ret = 0xcbf29ce484222325L;
        int len = c.length();
        for (int i = 0; i < len; i++) {
            // Uses each UTF-16 char value, so the hash is case-sensitive.
            ret ^= c.charAt(i);
            ret *= 1099511628211L;
        }
        return ret;
    }

    /**
     * Shared by all callers: the first nextId returns -1, then -2, -3 and so on.
     */
    private static long counter = -1;

    /**
     * Returns the current counter value and then decrements it.
     */
    public static long nextId()
    {
        return counter--;
    }

    public static long identity(long a) {
      return a;
  }

    /**
     * Combines two values into a hash code.
     */
    public static long combineLongs(long a, long b) {
        // Order matters: combineLongs(0, 1) is 35651601, but combineLongs(1, 0) is 35651601 * 31 =
        // 1105199631.
        return identity(mix(a) * 31 + mix(b));
    }

    public static long hashString(CharSequence cs) {
        return identity(hashChars(cs));
    }

    public static long hashStringWithLong(CharSequence cs, long l) {
        return identity(hashChars(cs) * 31 + mix(l));
    }

    public static long hashStrings(CharSequence cs, CharSequence... otherStrings) {
        long ret = hashChars(cs);
        if (otherStrings != null) {
            for (CharSequence s : otherStrings) {
                ret *= 31;
                ret += hashChars(s);
            }
        }
        return identity(ret);
    }

    public static long hashNumbers(Number... nums) {
        long ret = 0;
        if (nums != null) {
            for (Number n : nums) {
                ret *= 31;
                // A null entry adds mix(0) = 0 but still multiplies earlier entries by 31. Integer
                // 1 and Long 1 share hashCode 1 and so hash the same.
                ret += mix(n == null ? 0 : n.hashCode());
            }
        }
        return identity(ret);
    }
}
