/*
 * Holds eight reassignable int constants: stringExtraA to stringExtraG run consecutively from
 * 2131952330 to 2131952336, while stringExtraH stands apart at 2131955420.
 */
package drameTec;

public final class StringResIdsExtra {
    public static int stringExtraA = 2131952330;
    public static int stringExtraB = 2131952331;
    public static int stringExtraC = 2131952332;
    public static int stringExtraD = 2131952333;
    public static int stringExtraE = 2131952334;
    public static int stringExtraF = 2131952335;
    public static int stringExtraG = 2131952336;
    public static int stringExtraH = 2131955420;

    private StringResIdsExtra() {
    }
}
