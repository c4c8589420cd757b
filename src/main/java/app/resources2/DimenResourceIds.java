/*
 * Holds four public static non-final int fields; dimenb and dimenc differ by three, not one.
 */
package app.resources2;

public final class DimenResourceIds {
    public static int dimena = 2131886087;
    public static int dimenb = 2131886088;
    public static int dimenc = 2131886091;
    public static int dimend = 2131886092;

    private DimenResourceIds() {
    }
}
