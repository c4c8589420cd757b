/*
 * Holds 17 reassignable int constants in ascending order, each of which reappears in a
 * StyleableResIds array except resA14, which appears in none.
 */
package drameTec;

public final class ResIdsGroupA {

    public static int resA1 = 2130968682;

    public static int resA2 = 2130969258;

    /**
     * resA3 to resA9 equal styleableIdsJ entry for entry, but the array holds literals, so
     * reassigning a field here leaves the array unchanged.
     */
    public static int resA3 = 2130969260;

    public static int resA4 = 2130969261;

    public static int resA5 = 2130969262;

    public static int resA6 = 2130969263;

    public static int resA7 = 2130969264;

    public static int resA8 = 2130969265;

    public static int resA9 = 2130969266;

    public static int resA10 = 2130969267;

    public static int resA11 = 2130969268;

    public static int resA12 = 2130969269;

    public static int resA13 = 2130969480;

    public static int resA14 = 2130969759;

    /**
     * resA15 and resA16 are the two entries of styleableIdsA.
     */
    public static int resA15 = 2130969849;

    public static int resA16 = 2130969934;

    public static int resA17 = 2130970232;
    private ResIdsGroupA() {
    }
}
