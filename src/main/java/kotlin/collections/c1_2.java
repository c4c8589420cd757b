/*
 * Gathers static Set helpers behind one uninstantiable class, each forwarding unchanged to d1_2,
 * e1_2 or f1_2.
 */
package kotlin.collections;

import java.util.Set;

public final class c1_2 extends f1_2 {
    private c1_2() {
    }

    public static Set d() {
        return d1_2.d();
    }

    public static Set e(int i) {
        return d1_2.e(i);
    }

    public static Set f(Object t) {
        return d1_2.f(t);
    }

    public static Set k() {
        return e1_2.k();
    }

    public static Set q(Object... objArr) {
        return e1_2.q(objArr);
    }

    public static Set u(Object... objArr) {
        return e1_2.u(objArr);
    }

    public static Set a(Set set) {
        return d1_2.a(set);
    }

    /**
     * Names f1_2 explicitly: c1_2 extends it, so an unqualified C(set, iterable) would call itself
     * forever.
     */
    public static Set C(Set set, Iterable iterable) {
        return f1_2.C(set, iterable);
    }
}
