/*
 * Forwards static k_2 factories to m_2 and n_2; e names n_2 because l_2 extends it, avoiding
 * self-recursion.
 */
package kotlin;

import functions.Callback;

public final class l_2 extends n_2 {
    private l_2() {
    }

    public static k_2 a(Callback initializer) {
        return m_2.a(initializer);
    }

    public static k_2 c(o_2 mode, Callback initializer) {
        return m_2.c(mode, initializer);
    }

    public static k_2 e(Object value) {
        return n_2.e(value);
    }
}
