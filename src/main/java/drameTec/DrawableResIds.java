/*
 * Holds 19 reassignable int constants, drawableA to drawableS, in ascending order, split into
 * three runs of consecutive values; the private constructor stops instantiation.
 */
package drameTec;

public final class DrawableResIds {

    public static int drawableA = 2131231562;

    public static int drawableB = 2131231563;

    public static int drawableC = 2131231564;

    public static int drawableD = 2131231565;

    public static int drawableE = 2131231566;

    public static int drawableF = 2131231567;

    /**
     * drawableG starts the second run, 2131231926 to 2131231932, after drawableF ends the first at
     * 2131231567.
     */
    public static int drawableG = 2131231926;

    public static int drawableH = 2131231927;

    public static int drawableI = 2131231928;

    public static int drawableJ = 2131231929;

    public static int drawableK = 2131231930;

    public static int drawableL = 2131231931;

    public static int drawableM = 2131231932;

    /**
     * 2131231933 is absent, so drawableN to drawableS form a third run from 2131231934 to
     * 2131231939.
     */
    public static int drawableN = 2131231934;

    public static int drawableO = 2131231935;

    public static int drawableP = 2131231936;

    public static int drawableQ = 2131231937;

    public static int drawableR = 2131231938;

    public static int drawableS = 2131231939;
    private DrawableResIds() {
    }
}
