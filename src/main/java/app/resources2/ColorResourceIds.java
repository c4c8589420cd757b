/*
 * Holds public static non-final int fields with large values. They are not compile-time constants,
 * so they are read at run time rather than inlined and cannot serve as switch case labels.
 */
package app.resources2;

public final class ColorResourceIds {
    public static int colorA = 2131820577;
    public static int colorB = 2131820578;
    public static int colorC = 2131820579;
    public static int colorD = 2131820580;
    public static int colorE = 2131820581;
    public static int colorF = 2131820582;
    public static int colorG = 2131820583;
    /**
     * The values are not fully consecutive: colorG is 2131820583 but colorH is 2131820585.
     */
    public static int colorH = 2131820585;
    public static int colorI = 2131820586;
    public static int colorJ = 2131820587;
    /**
     * The lowercase names hold the lower values, starting with colora at 2131820544; the run
     * continues into the uppercase names, where colorz at 2131820576 is followed by colorA at
     * 2131820577.
     */
    public static int colora = 2131820544;
    public static int colorb = 2131820545;
    public static int colorc = 2131820546;
    public static int colord = 2131820547;
    public static int colore = 2131820548;
    public static int colorf = 2131820549;
    public static int colorg = 2131820550;
    public static int colorh = 2131820553;
    public static int colori = 2131820554;
    public static int colorj = 2131820555;
    public static int colork = 2131820556;
    public static int colorl = 2131820559;
    public static int colorm = 2131820560;
    public static int colorn = 2131820561;
    public static int coloro = 2131820565;
    public static int colorp = 2131820566;
    public static int colorq = 2131820567;
    public static int colorr = 2131820568;
    public static int colors = 2131820569;
    public static int colort = 2131820570;
    public static int coloru = 2131820571;
    public static int colorv = 2131820572;
    public static int colorw = 2131820573;
    public static int colorx = 2131820574;
    public static int colory = 2131820575;
    public static int colorz = 2131820576;

    private ColorResourceIds() {
    }
}
