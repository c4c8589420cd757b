/*
 * Holds six reassignable int constants in three pairs of consecutive values; for example, resB1 is
 * 2131099692 and resB2 is 2131099693.
 */
package drameTec;

public final class ResIdsGroupB {

    public static int resB1 = 2131099692;

    public static int resB2 = 2131099693;

    public static int resB3 = 2131099766;

    public static int resB4 = 2131099767;

    public static int resB5 = 2131100648;

    public static int resB6 = 2131100649;
    private ResIdsGroupB() {
    }
}
