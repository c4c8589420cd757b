/*
 * Holds 74 reassignable int constants in three series: lowercase-letter fields, uppercase-letter
 * fields, and lowercase fields ending in 0. Read in the order A to Z, A to Z, then A0 to V0, each
 * value is larger than the one before, so no two fields share a value. Declaration order
 * interleaves the first and third series. The private constructor stops instantiation.
 */
package drameTec;

public final class ViewResIds {
    /**
     * viewIdLowerA is 2131361829 and 2131361830 is skipped, since viewIdLowerB is 2131361831; from
     * there each letter adds one, up to viewIdLowerZ at 2131361855.
     */
    public static int viewIdLowerA = 2131361829;
    /**
     * The 0-suffixed series covers only A0 to V0, which is 22 fields, from 2131363644 to
     * 2131364495; viewIdLowerW to viewIdLowerZ have no 0 partner.
     */
    public static int viewIdLowerA0 = 2131363644;
    public static int viewIdLowerB = 2131361831;
    public static int viewIdLowerB0 = 2131363648;
    public static int viewIdLowerC = 2131361832;
    public static int viewIdLowerC0 = 2131363649;
    public static int viewIdLowerD = 2131361833;
    public static int viewIdLowerD0 = 2131364033;
    public static int viewIdLowerE = 2131361834;
    public static int viewIdLowerE0 = 2131364034;
    public static int viewIdLowerF = 2131361835;
    /**
     * viewIdLowerF0 to viewIdLowerR0 are thirteen consecutive values, 2131364388 to 2131364400.
     */
    public static int viewIdLowerF0 = 2131364388;
    public static int viewIdLowerG = 2131361836;
    public static int viewIdLowerG0 = 2131364389;
    public static int viewIdLowerH = 2131361837;
    public static int viewIdLowerH0 = 2131364390;
    public static int viewIdLowerI = 2131361838;
    public static int viewIdLowerI0 = 2131364391;
    public static int viewIdLowerJ = 2131361839;
    public static int viewIdLowerJ0 = 2131364392;
    public static int viewIdLowerK = 2131361840;
    public static int viewIdLowerK0 = 2131364393;
    public static int viewIdLowerL = 2131361841;
    public static int viewIdLowerL0 = 2131364394;
    public static int viewIdLowerM = 2131361842;
    public static int viewIdLowerM0 = 2131364395;
    public static int viewIdLowerN = 2131361843;
    public static int viewIdLowerN0 = 2131364396;
    public static int viewIdLowerO = 2131361844;
    public static int viewIdLowerO0 = 2131364397;
    public static int viewIdLowerP = 2131361845;
    public static int viewIdLowerP0 = 2131364398;
    public static int viewIdLowerQ = 2131361846;
    public static int viewIdLowerQ0 = 2131364399;
    public static int viewIdLowerR = 2131361847;
    public static int viewIdLowerR0 = 2131364400;
    public static int viewIdLowerS = 2131361848;
    public static int viewIdLowerS0 = 2131364433;
    public static int viewIdLowerT = 2131361849;
    public static int viewIdLowerT0 = 2131364435;
    public static int viewIdLowerU = 2131361850;
    public static int viewIdLowerU0 = 2131364491;
    public static int viewIdLowerV = 2131361851;
    public static int viewIdLowerV0 = 2131364495;
    public static int viewIdLowerW = 2131361852;
    public static int viewIdLowerX = 2131361853;
    public static int viewIdLowerY = 2131361854;
    public static int viewIdLowerZ = 2131361855;
    /**
     * viewIdUpperA continues straight on from viewIdLowerZ at 2131361856, and the run stays
     * consecutive up to viewIdUpperG at 2131361862.
     */
    public static int viewIdUpperA = 2131361856;
    public static int viewIdUpperB = 2131361857;
    public static int viewIdUpperC = 2131361858;
    public static int viewIdUpperD = 2131361859;
    public static int viewIdUpperE = 2131361860;
    public static int viewIdUpperF = 2131361861;
    public static int viewIdUpperG = 2131361862;
    /**
     * From viewIdUpperH the steps widen; for example, 2131361878 is followed by viewIdUpperI at
     * 2131361880.
     */
    public static int viewIdUpperH = 2131361878;
    public static int viewIdUpperI = 2131361880;
    public static int viewIdUpperJ = 2131361881;
    public static int viewIdUpperK = 2131361888;
    public static int viewIdUpperL = 2131361889;
    public static int viewIdUpperM = 2131362110;
    public static int viewIdUpperN = 2131362182;
    public static int viewIdUpperO = 2131362328;
    public static int viewIdUpperP = 2131362504;
    public static int viewIdUpperQ = 2131362573;
    public static int viewIdUpperR = 2131362800;
    public static int viewIdUpperS = 2131362871;
    public static int viewIdUpperT = 2131363017;
    public static int viewIdUpperU = 2131363023;
    public static int viewIdUpperV = 2131363052;
    public static int viewIdUpperW = 2131363246;
    public static int viewIdUpperX = 2131363303;
    public static int viewIdUpperY = 2131363304;
    /**
     * viewIdUpperZ, at 2131363633, is the largest uppercase value and is still below viewIdLowerA0
     * at 2131363644.
     */
    public static int viewIdUpperZ = 2131363633;

    private ViewResIds() {
    }
}
