/*
 * Collects static helpers over Object, Comparable and primitive byte, short, char, int and long
 * arrays in one uninstantiable class. Every method forwards its arguments in order, unchanged, to
 * the same-named static method of l_2 or m_2 and returns its result, if any, with no state, checks
 * or conversion of its own. Since i_2 extends m_2, each method here hides the inherited one of the
 * same signature, so every body names its target class.
 */
package kotlin.collections;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import functions.Function1;
import ranges.IntRange;

public final class i_2 extends m_2 {
    /**
     * Private, so the class is reached only through its static methods.
     */
    private i_2() {
    }

    /**
     * No null or bounds checks happen here; a null array reaches l_2.t as is, and any exception it
     * throws passes straight to the caller.
     */
    public static List t(Object[] objArr) {
        return l_2.t(objArr);
    }

    /**
     * Takes an array and two ints; the same shape recurs as f1 for bytes, k1 for longs, m1 for
     * shorts and j1 for ints, all forwarding to l_2.
     */
    public static Object[] l1(Object[] objArr, int i, int i2) {
        return l_2.l1(objArr, i, i2);
    }

    public static Object[] B0(Object[] objArr, Object[] objArr2, int i, int i2, int i3) {
        return l_2.B0(objArr, objArr2, i, i2, i3);
    }

    /**
     * The trailing int and Object are passed through like the rest; whatever they control is
     * decided entirely inside l_2.K0. E0 and I0 follow the same seven-argument pattern for bytes
     * and ints.
     */
    public static Object[] K0(Object[] objArr, Object[] objArr2, int i, int i2, int i3, int i4, Object obj) {
        return l_2.K0(objArr, objArr2, i, i2, i3, i4, obj);
    }

    public static Object[] w3(Object[] objArr, Object obj) {
        return l_2.w3(objArr, obj);
    }

    public static void M1(Object[] objArr, Object obj, int i, int i2) {
        l_2.M1(objArr, obj, i, i2);
    }

    /**
     * Returns nothing, so its only observable effects are whatever l_2.V1 does to the passed array
     * or to other state.
     */
    public static void V1(Object[] objArr, Object obj, int i, int i2, int i3, Object obj2) {
        l_2.V1(objArr, obj, i, i2, i3, obj2);
    }

    public static int[] s3(int[] iArr, int[] iArr2) {
        return l_2.s3(iArr, iArr2);
    }

    public static int[] q3(int[] iArr, int i) {
        return l_2.q3(iArr, i);
    }

    public static byte[] g3(byte[] bArr, byte[] bArr2) {
        return l_2.g3(bArr, bArr2);
    }

    public static int[] I0(int[] iArr, int[] iArr2, int i, int i2, int i3, int i4, Object obj) {
        return l_2.I0(iArr, iArr2, i, i2, i3, i4, obj);
    }

    public static byte[] e3(byte[] bArr, byte b) {
        return l_2.e3(bArr, b);
    }

    public static void G1(byte[] bArr, byte b, int i, int i2) {
        l_2.G1(bArr, b, i, i2);
    }

    /**
     * First m_2 target: because this method hides m_2.er, writing er(sArr, i, i2) without the
     * class name would call this method again and recurse until StackOverflowError.
     */
    public static void er(short[] sArr, int i, int i2) {
        m_2.er(sArr, i, i2);
    }

    public static short ht(short[] sArr) {
        return m_2.ht(sArr);
    }

    public static char Vs(char[] cArr) {
        return m_2.Vs(cArr);
    }

    public static byte[] v0(byte[] bArr, byte[] bArr2, int i, int i2, int i3) {
        return l_2.v0(bArr, bArr2, i, i2, i3);
    }

    public static long[] A0(long[] jArr, long[] jArr2, int i, int i2, int i3) {
        return l_2.A0(jArr, jArr2, i, i2, i3);
    }

    public static byte[] f1(byte[] bArr, int i, int i2) {
        return l_2.f1(bArr, i, i2);
    }

    public static long[] t3(long[] jArr, long j) {
        return l_2.t3(jArr, j);
    }

    public static long[] v3(long[] jArr, long[] jArr2) {
        return l_2.v3(jArr, jArr2);
    }

    public static long[] k1(long[] jArr, int i, int i2) {
        return l_2.k1(jArr, i, i2);
    }

    public static short[] xr(short[] sArr) {
        return m_2.xr(sArr);
    }

    /**
     * Typed on raw Comparable, so the compiler cannot check that the elements compare with each
     * other; the result array comes straight from m_2.Uu.
     */
    public static Comparable[] Uu(Comparable[] comparableArr) {
        return m_2.Uu(comparableArr);
    }

    public static short[] m1(short[] sArr, int i, int i2) {
        return l_2.m1(sArr, i, i2);
    }

    public static short[] C0(short[] sArr, short[] sArr2, int i, int i2, int i3) {
        return l_2.C0(sArr, sArr2, i, i2, i3);
    }

    public static void N1(short[] sArr, short s, int i, int i2) {
        l_2.N1(sArr, s, i, i2);
    }

    public static void dr(short[] sArr) {
        m_2.dr(sArr);
    }

    public static byte Ts(byte[] bArr) {
        return m_2.Ts(bArr);
    }

    public static void Qq(byte[] bArr, int i, int i2) {
        m_2.Qq(bArr, i, i2);
    }

    public static byte[] E0(byte[] bArr, byte[] bArr2, int i, int i2, int i3, int i4, Object obj) {
        return l_2.E0(bArr, bArr2, i, i2, i3, i4, obj);
    }

    /**
     * Returns an IntRange from the ranges package; le, me and oe give the int, long and short
     * counterparts.
     */
    public static IntRange he(byte[] bArr) {
        return m_2.he(bArr);
    }

    public static IntRange le(int[] iArr) {
        return m_2.le(iArr);
    }

    public static byte[] qr(byte[] bArr) {
        return m_2.qr(bArr);
    }

    public static int[] ur(int[] iArr) {
        return m_2.ur(iArr);
    }

    /**
     * The raw Comparator is handed over unchecked, so pairing it with elements it cannot compare
     * is not caught at compile time.
     */
    public static void h4(Object[] objArr, Comparator comparator) {
        l_2.h4(objArr, comparator);
    }

    public static Set jz(int[] iArr) {
        return m_2.jz(iArr);
    }

    public static Iterable Ez(Object[] objArr) {
        return m_2.Ez(objArr);
    }

    /**
     * Raw List return types here and below give callers Object elements and an unchecked
     * conversion warning if they assign to a typed List.
     */
    public static List Ax(Object[] objArr, int i) {
        return m_2.Ax(objArr, i);
    }

    public static List Lv(Object[] objArr, Comparator comparator) {
        return m_2.Lv(objArr, comparator);
    }

    public static Iterable B5(Object[] objArr) {
        return m_2.B5(objArr);
    }

    public static boolean s8(Object[] objArr, Object obj) {
        return m_2.s8(objArr, obj);
    }

    /**
     * All nine arguments, including the Function1 from the functions package and the trailing int
     * and Object, go to m_2.lh in the same order.
     */
    public static String lh(Object[] objArr, CharSequence charSequence, CharSequence charSequence2, CharSequence charSequence3, int i, CharSequence charSequence4, Function1 function1, int i2, Object obj) {
        return m_2.lh(objArr, charSequence, charSequence2, charSequence3, i, charSequence4, function1, i2, obj);
    }

    public static Object Ah(Object[] objArr) {
        return m_2.Ah(objArr);
    }

    public static Object nc(Object[] objArr) {
        return m_2.nc(objArr);
    }

    public static Object At(Object[] objArr) {
        return m_2.At(objArr);
    }

    /**
     * Takes an Object array and an element and returns m_2.If's int; Cf, Gf, Hf, Jf and the Gh,
     * Kh, Lh, Nh set share this array-plus-element shape for primitives.
     */
    public static int If(Object[] objArr, Object obj) {
        return m_2.If(objArr, obj);
    }

    public static Object Pe(Object[] objArr, int i) {
        return m_2.Pe(objArr, i);
    }

    public static void Xq(int[] iArr) {
        m_2.Xq(iArr);
    }

    public static boolean n8(char[] cArr, char c) {
        return m_2.n8(cArr, c);
    }

    public static boolean r5(short[] sArr) {
        return m_2.r5(sArr);
    }

    public static List tA(Object[] objArr, Object[] objArr2) {
        return m_2.tA(objArr, objArr2);
    }

    public static List Jy(Object[] objArr) {
        return m_2.Jy(objArr);
    }

    public static List Ty(Object[] objArr) {
        return m_2.Ty(objArr);
    }

    public static int bt(int[] iArr) {
        return m_2.bt(iArr);
    }

    public static long cw(long[] jArr) {
        return m_2.cw(jArr);
    }

    /**
     * Void like V1; its six arguments reach l_2.T1 unchanged.
     */
    public static void T1(int[] iArr, int i, int i2, int i3, int i4, Object obj) {
        l_2.T1(iArr, i, i2, i3, i4, obj);
    }

    public static void Pq(byte[] bArr) {
        m_2.Pq(bArr);
    }

    public static int wh(int[] iArr) {
        return m_2.wh(iArr);
    }

    public static long yh(long[] jArr) {
        return m_2.yh(jArr);
    }

    public static int Cf(byte[] bArr, byte b) {
        return m_2.Cf(bArr, b);
    }

    public static int Gf(int[] iArr, int i) {
        return m_2.Gf(iArr, i);
    }

    public static int Hf(long[] jArr, long j) {
        return m_2.Hf(jArr, j);
    }

    public static int Jf(short[] sArr, short s) {
        return m_2.Jf(sArr, s);
    }

    public static byte Fb(byte[] bArr) {
        return m_2.Fb(bArr);
    }

    public static boolean l5(int[] iArr) {
        return m_2.l5(iArr);
    }

    public static int Gh(byte[] bArr, byte b) {
        return m_2.Gh(bArr, b);
    }

    public static boolean m8(byte[] bArr, byte b) {
        return m_2.m8(bArr, b);
    }

    public static byte oh(byte[] bArr) {
        return m_2.oh(bArr);
    }

    public static int ue(int[] iArr) {
        return m_2.ue(iArr);
    }

    public static int Kh(int[] iArr, int i) {
        return m_2.Kh(iArr, i);
    }

    public static boolean q8(int[] iArr, int i) {
        return m_2.q8(iArr, i);
    }

    public static boolean d5(byte[] bArr) {
        return m_2.d5(bArr);
    }

    public static int Lh(long[] jArr, long j) {
        return m_2.Lh(jArr, j);
    }

    public static boolean n5(long[] jArr) {
        return m_2.n5(jArr);
    }

    public static boolean r8(long[] jArr, long j) {
        return m_2.r8(jArr, j);
    }

    /**
     * kotlin.sequences.m_2 is written in full because the simple name m_2 in this package resolves
     * to the superclass kotlin.collections.m_2, a different type.
     */
    public static kotlin.sequences.m_2 K5(Object[] objArr) {
        return m_2.K5(objArr);
    }

    public static int Nh(short[] sArr, short s) {
        return m_2.Nh(sArr, s);
    }

    public static int xe(short[] sArr) {
        return m_2.xe(sArr);
    }

    public static boolean t8(short[] sArr, short s) {
        return m_2.t8(sArr, s);
    }

    public static Object di(Object[] objArr) {
        return m_2.di(objArr);
    }

    public static int qe(byte[] bArr) {
        return m_2.qe(bArr);
    }

    public static int ve(long[] jArr) {
        return m_2.ve(jArr);
    }

    /**
     * Collection and IntRange variants come as differently named pairs rather than overloads: gu
     * and hu for long, Wt and Xt for byte, ku and lu for short, eu and fu for int.
     */
    public static long[] gu(long[] jArr, Collection collection) {
        return m_2.gu(jArr, collection);
    }

    public static long[] hu(long[] jArr, IntRange range) {
        return m_2.hu(jArr, range);
    }

    public static byte[] Wt(byte[] bArr, Collection collection) {
        return m_2.Wt(bArr, collection);
    }

    public static short[] lu(short[] sArr, IntRange range) {
        return m_2.lu(sArr, range);
    }

    public static int[] fu(int[] iArr, IntRange range) {
        return m_2.fu(iArr, range);
    }

    public static short[] ku(short[] sArr, Collection collection) {
        return m_2.ku(sArr, collection);
    }

    public static byte[] Xt(byte[] bArr, IntRange range) {
        return m_2.Xt(bArr, range);
    }

    public static int[] eu(int[] iArr, Collection collection) {
        return m_2.eu(iArr, collection);
    }

    public static int Nb(int[] iArr) {
        return m_2.Nb(iArr);
    }

    public static long[] vr(long[] jArr) {
        return m_2.vr(jArr);
    }

    public static long Pb(long[] jArr) {
        return m_2.Pb(jArr);
    }

    public static short Tb(short[] sArr) {
        return m_2.Tb(sArr);
    }

    public static List Ta(Object[] objArr) {
        return m_2.Ta(objArr);
    }

    public static void ar(long[] jArr, int i, int i2) {
        m_2.ar(jArr, i, i2);
    }

    public static void Yq(int[] iArr, int i, int i2) {
        m_2.Yq(iArr, i, i2);
    }

    public static void Zq(long[] jArr) {
        m_2.Zq(jArr);
    }

    public static int aw(int[] iArr) {
        return m_2.aw(iArr);
    }

    public static long dt(long[] jArr) {
        return m_2.dt(jArr);
    }

    public static List l9(Object[] objArr, int i) {
        return m_2.l9(objArr, i);
    }

    public static IntRange me(long[] jArr) {
        return m_2.me(jArr);
    }

    public static IntRange oe(short[] sArr) {
        return m_2.oe(sArr);
    }

    public static int we(Object[] objArr) {
        return m_2.we(objArr);
    }

    /**
     * A3 takes a short value and B3 a second short array, matching in shape the long-typed t3 and
     * v3, the int-typed q3 and s3, and the byte-typed e3 and g3.
     */
    public static short[] A3(short[] sArr, short s) {
        return l_2.A3(sArr, s);
    }

    public static short[] B3(short[] sArr, short[] sArr2) {
        return l_2.B3(sArr, sArr2);
    }

    public static short Ch(short[] sArr) {
        return m_2.Ch(sArr);
    }

    /**
     * K1, L1, M1, G1 and N1 share one shape: an array, a value of its element type and two ints,
     * forwarded to l_2 with nothing returned.
     */
    public static void K1(int[] iArr, int i, int i2, int i3) {
        l_2.K1(iArr, i, i2, i3);
    }

    public static void L1(long[] jArr, long j, int i, int i2) {
        l_2.L1(jArr, j, i, i2);
    }

    public static Object Rb(Object[] objArr) {
        return m_2.Rb(objArr);
    }

    public static int[] j1(int[] iArr, int i, int i2) {
        return l_2.j1(iArr, i, i2);
    }

    /**
     * Last forwarder; z0 and its siblings B0, v0, A0 and C0 each take two arrays of one type and
     * three ints and hand them to l_2.
     */
    public static int[] z0(int[] iArr, int[] iArr2, int i, int i2, int i3) {
        return l_2.z0(iArr, iArr2, i, i2, i3);
    }
}
