/*
 * Holds public static non-final int fields. Lacking final, they are not compile-time constants, so
 * readers fetch them at run time and cannot use them as switch case labels. Their values do not
 * follow declaration order.
 */
package app.resources2;

public final class StyleResourceIds {
    /**
     * styleA through styleH run consecutively from 2132017848, directly after stylez at
     * 2132017847.
     */
    public static int styleA = 2132017848;
    public static int styleB = 2132017849;
    public static int styleC = 2132017850;
    public static int styleD = 2132017851;
    public static int styleE = 2132017852;
    public static int styleF = 2132017853;
    public static int styleG = 2132017854;
    public static int styleH = 2132017855;
    /**
     * styleI, at 2132018037, is higher than every field from styleJ to styleQ declared after it.
     */
    public static int styleI = 2132018037;
    /**
     * styleJ to styleM hold 2132017944 to 2132017947, while styleN to styleQ hold the four values
     * just below, 2132017940 to 2132017943.
     */
    public static int styleJ = 2132017944;
    public static int styleK = 2132017945;
    public static int styleL = 2132017946;
    public static int styleM = 2132017947;
    public static int styleN = 2132017940;
    public static int styleO = 2132017941;
    public static int styleP = 2132017942;
    public static int styleQ = 2132017943;
    public static int styleR = 2132018142;
    public static int styleS = 2132018143;
    public static int styleT = 2132018144;
    /**
     * styleU and styleV hold the two highest values in the class, six apart.
     */
    public static int styleU = 2132018521;
    public static int styleV = 2132018527;
    /**
     * stylea, at 2132017198, is the lowest value in the class, well below stylec at 2132017285.
     */
    public static int stylea = 2132017198;
    public static int styleb = 2132017199;
    public static int stylec = 2132017285;
    public static int styled = 2132017495;
    public static int stylee = 2132017496;
    public static int stylef = 2132017497;
    public static int styleg = 2132017498;
    public static int styleh = 2132017499;
    public static int stylei = 2132017500;
    public static int stylej = 2132017533;
    public static int stylek = 2132017614;
    public static int stylel = 2132017615;
    public static int stylem = 2132017616;
    public static int stylen = 2132017637;
    public static int styleo = 2132017687;
    public static int stylep = 2132017688;
    public static int styleq = 2132017689;
    public static int styler = 2132017707;
    public static int styles = 2132017708;
    public static int stylet = 2132017709;
    public static int styleu = 2132017710;
    public static int stylev = 2132017843;
    public static int stylew = 2132017844;
    public static int stylex = 2132017845;
    public static int styley = 2132017846;
    public static int stylez = 2132017847;

    private StyleResourceIds() {
    }
}
