/*
 * Holds eight int ids in non-final static fields, listed in ascending order with gaps between some
 * neighbours.
 */
package app.resources2;

/**
 * Generated resource ids.
 */
public final class DimenIds {

    public static int dimenIdA = 2131165328;
    public static int dimenIdB = 2131165416;
    public static int dimenIdC = 2131165957;
    /**
     * dimenIdD through dimenIdG run consecutively.
     */
    public static int dimenIdD = 2131166207;
    public static int dimenIdE = 2131166208;
    public static int dimenIdF = 2131166209;
    public static int dimenIdG = 2131166210;
    public static int dimenIdH = 2131166219;

    private DimenIds() { }
}
