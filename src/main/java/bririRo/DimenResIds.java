package bririRo;

/**
 * Shares no values with drameTec.DimenResIds despite the same name.
 */
public final class DimenResIds {

    public static int dimenId1 = 2131165417;

    public static int dimenId2 = 2131165418;

    public static int dimenId3 = 2131165419;

    public static int dimenId4 = 2131165573;

    public static int dimenId5 = 2131165574;

    public static int dimenId6 = 2131165575;
    private DimenResIds() {
    }
}
