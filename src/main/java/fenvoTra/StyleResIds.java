/*
 * Holds eight reassignable int constants in ascending order; styleId1 and styleId2 are
 * consecutive, as are styleId6 and styleId7, and the private constructor stops instantiation.
 */
package fenvoTra;

public final class StyleResIds {

    public static int styleId1 = 2132017822;

    public static int styleId2 = 2132017823;

    public static int styleId3 = 2132017825;

    public static int styleId4 = 2132017828;

    public static int styleId5 = 2132017830;

    public static int styleId6 = 2132018218;

    public static int styleId7 = 2132018219;

    public static int styleId8 = 2132018520;
    private StyleResIds() {
    }
}
