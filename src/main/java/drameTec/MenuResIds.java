/*
 * Holds nine reassignable int constants, menuA to menuI, in ascending order, with pairs such as
 * menuB and menuC one apart; the private constructor stops instantiation.
 */
package drameTec;

public final class MenuResIds {

    public static int menuA = 2131558571;

    public static int menuB = 2131559000;

    public static int menuC = 2131559001;

    public static int menuD = 2131559280;

    public static int menuE = 2131559281;

    public static int menuF = 2131559288;

    public static int menuG = 2131559289;

    public static int menuH = 2131559293;

    public static int menuI = 2131559294;
    private MenuResIds() {
    }
}
