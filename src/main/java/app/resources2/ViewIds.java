package app.resources2;

/**
 * Generated resource ids.
 */
public final class ViewIds {

    // Case Letter 'a'
    public static int viewIdLowerA = 2131099648;
    /**
     * Fields are not final, so code reads them at run time rather than inlining them. The 0 series
     * starts at 2131099805, one past viewIdUpperZ, so every base id sorts below every 0 id.
     */
    public static int viewIdLowerA0 = 2131099805;
    /**
     * The 1 series starts at 2131100672, one past viewIdUpperZ0, and stays above all 0 ids through
     * viewIdUpperK1 at 2131100750.
     */
    public static int viewIdLowerA1 = 2131100672;

    // Case Letter 'b'
    public static int viewIdLowerB = 2131099649;
    public static int viewIdLowerB0 = 2131099806;
    public static int viewIdLowerB1 = 2131100681;

    // Case Letter 'c'
    public static int viewIdLowerC = 2131099650;
    /**
     * Within a letter the base, 0 and 1 ids are always ascending. For c they are 2131099650,
     * 2131099849 and 2131100682.
     */
    public static int viewIdLowerC0 = 2131099849;
    public static int viewIdLowerC1 = 2131100682;

    // Case Letter 'd'
    public static int viewIdLowerD = 2131099651;
    public static int viewIdLowerD0 = 2131099872;
    public static int viewIdLowerD1 = 2131100683;

    // Case Letter 'e'
    public static int viewIdLowerE = 2131099652;
    public static int viewIdLowerE0 = 2131099873;
    public static int viewIdLowerE1 = 2131100684;

    // Case Letter 'f'
    public static int viewIdLowerF = 2131099653;
    public static int viewIdLowerF0 = 2131099874;
    public static int viewIdLowerF1 = 2131100685;

    // Case Letter 'g'
    public static int viewIdLowerG = 2131099681;
    /**
     * Base ids rise with letter order but not evenly: a to f run 2131099648 to 2131099653, then g
     * jumps to 2131099681.
     */
    public static int viewIdLowerG0 = 2131099875;
    public static int viewIdLowerG1 = 2131100686;

    // Case Letter 'h'
    public static int viewIdLowerH = 2131099690;
    public static int viewIdLowerH0 = 2131099876;
    public static int viewIdLowerH1 = 2131100687;

    // Case Letter 'i'
    public static int viewIdLowerI = 2131099691;
    public static int viewIdLowerI0 = 2131099877;
    public static int viewIdLowerI1 = 2131100688;

    // Case Letter 'j'
    public static int viewIdLowerJ = 2131099720;
    public static int viewIdLowerJ0 = 2131099880;
    public static int viewIdLowerJ1 = 2131100691;

    // Case Letter 'k'
    public static int viewIdLowerK = 2131099721;
    public static int viewIdLowerK0 = 2131099881;
    public static int viewIdLowerK1 = 2131100692;

    // Case Letter 'l'
    public static int viewIdLowerL = 2131099722;
    public static int viewIdLowerL0 = 2131099882;
    public static int viewIdLowerL1 = 2131100693;

    // Case Letter 'm'
    public static int viewIdLowerM = 2131099723;
    public static int viewIdLowerM0 = 2131099883;
    public static int viewIdLowerM1 = 2131100694;

    // Case Letter 'n'
    public static int viewIdLowerN = 2131099728;
    /**
     * The 0 series also has gaps: viewIdLowerM0 is 2131099883, while viewIdLowerN0 is 2131099992.
     */
    public static int viewIdLowerN0 = 2131099992;
    public static int viewIdLowerN1 = 2131100695;

    // Case Letter 'o'
    public static int viewIdLowerO = 2131099729;
    public static int viewIdLowerO0 = 2131099993;
    public static int viewIdLowerO1 = 2131100700;

    // Case Letter 'p'
    public static int viewIdLowerP = 2131099730;
    public static int viewIdLowerP0 = 2131099995;
    public static int viewIdLowerP1 = 2131100701;

    // Case Letter 'q'
    public static int viewIdLowerQ = 2131099731;
    public static int viewIdLowerQ0 = 2131099996;
    public static int viewIdLowerQ1 = 2131100702;

    // Case Letter 'r'
    public static int viewIdLowerR = 2131099732;
    public static int viewIdLowerR0 = 2131099997;
    public static int viewIdLowerR1 = 2131100703;

    // Case Letter 's'
    public static int viewIdLowerS = 2131099733;
    public static int viewIdLowerS0 = 2131099998;
    public static int viewIdLowerS1 = 2131100704;

    // Case Letter 't'
    public static int viewIdLowerT = 2131099734;
    public static int viewIdLowerT0 = 2131099999;
    /**
     * viewIdLowerT1 is 2131100728, 24 above viewIdLowerS1 at 2131100704.
     */
    public static int viewIdLowerT1 = 2131100728;

    // Case Letter 'u'
    public static int viewIdLowerU = 2131099735;
    public static int viewIdLowerU0 = 2131100000;
    public static int viewIdLowerU1 = 2131100729;

    // Case Letter 'v'
    public static int viewIdLowerV = 2131099736;
    public static int viewIdLowerV0 = 2131100001;
    public static int viewIdLowerV1 = 2131100730;

    // Case Letter 'w'
    public static int viewIdLowerW = 2131099737;
    public static int viewIdLowerW0 = 2131100002;
    public static int viewIdLowerW1 = 2131100731;

    // Case Letter 'x'
    public static int viewIdLowerX = 2131099738;
    public static int viewIdLowerX0 = 2131100003;
    public static int viewIdLowerX1 = 2131100734;

    // Case Letter 'y'
    public static int viewIdLowerY = 2131099739;
    public static int viewIdLowerY0 = 2131100004;
    public static int viewIdLowerY1 = 2131100735;

    // Case Letter 'z'
    public static int viewIdLowerZ = 2131099740;
    public static int viewIdLowerZ0 = 2131100005;
    public static int viewIdLowerZ1 = 2131100736;



    // Case Letter 'A'
    public static int viewIdUpperA = 2131099741;
    /**
     * Uppercase continues the lowercase order in each series. viewIdUpperA is 2131099741, one past
     * viewIdLowerZ at 2131099740, and viewIdUpperA0 directly follows viewIdLowerZ0.
     */
    public static int viewIdUpperA0 = 2131100006;
    /**
     * viewIdUpperA1 at 2131100737 likewise follows viewIdLowerZ1 at 2131100736.
     */
    public static int viewIdUpperA1 = 2131100737;

    // Case Letter 'B'
    public static int viewIdUpperB = 2131099742;
    public static int viewIdUpperB0 = 2131100007;
    public static int viewIdUpperB1 = 2131100739;

    // Case Letter 'C'
    public static int viewIdUpperC = 2131099743;
    public static int viewIdUpperC0 = 2131100008;
    public static int viewIdUpperC1 = 2131100742;

    // Case Letter 'D'
    public static int viewIdUpperD = 2131099745;
    public static int viewIdUpperD0 = 2131100009;
    public static int viewIdUpperD1 = 2131100743;

    // Case Letter 'E'
    public static int viewIdUpperE = 2131099746;
    public static int viewIdUpperE0 = 2131100010;
    public static int viewIdUpperE1 = 2131100744;

    // Case Letter 'F'
    public static int viewIdUpperF = 2131099747;
    public static int viewIdUpperF0 = 2131100011;
    public static int viewIdUpperF1 = 2131100745;

    // Case Letter 'G'
    public static int viewIdUpperG = 2131099748;
    public static int viewIdUpperG0 = 2131100012;
    public static int viewIdUpperG1 = 2131100746;

    // Case Letter 'H'
    public static int viewIdUpperH = 2131099749;
    public static int viewIdUpperH0 = 2131100013;
    public static int viewIdUpperH1 = 2131100747;

    // Case Letter 'I'
    public static int viewIdUpperI = 2131099750;
    public static int viewIdUpperI0 = 2131100014;
    public static int viewIdUpperI1 = 2131100748;

    // Case Letter 'J'
    public static int viewIdUpperJ = 2131099757;
    public static int viewIdUpperJ0 = 2131100015;
    public static int viewIdUpperJ1 = 2131100749;

    // Case Letter 'K'
    public static int viewIdUpperK = 2131099762;
    /**
     * The 0 series jumps here: viewIdUpperJ0 is 2131100015 and viewIdUpperK0 is 2131100429.
     */
    public static int viewIdUpperK0 = 2131100429;
    public static int viewIdUpperK1 = 2131100750;

    // Case Letter 'L'
    public static int viewIdUpperL = 2131099763;
    /**
     * From L through Z there is no 1 field, so viewIdUpperK1 is the last 1 id. Code indexing the 1
     * series by letter must stop at K.
     */
    public static int viewIdUpperL0 = 2131100430;

    // Case Letter 'M'
    public static int viewIdUpperM = 2131099772;
    public static int viewIdUpperM0 = 2131100587;

    // Case Letter 'N'
    public static int viewIdUpperN = 2131099773;
    public static int viewIdUpperN0 = 2131100588;

    // Case Letter 'O'
    public static int viewIdUpperO = 2131099774;
    public static int viewIdUpperO0 = 2131100589;

    // Case Letter 'P'
    public static int viewIdUpperP = 2131099782;
    public static int viewIdUpperP0 = 2131100590;

    // Case Letter 'Q'
    public static int viewIdUpperQ = 2131099783;
    public static int viewIdUpperQ0 = 2131100591;

    // Case Letter 'R'
    public static int viewIdUpperR = 2131099784;
    public static int viewIdUpperR0 = 2131100647;

    // Case Letter 'S'
    public static int viewIdUpperS = 2131099796;
    public static int viewIdUpperS0 = 2131100661;

    // Case Letter 'T'
    public static int viewIdUpperT = 2131099797;
    public static int viewIdUpperT0 = 2131100664;

    // Case Letter 'U'
    public static int viewIdUpperU = 2131099798;
    public static int viewIdUpperU0 = 2131100665;

    // Case Letter 'V'
    public static int viewIdUpperV = 2131099799;
    public static int viewIdUpperV0 = 2131100667;

    // Case Letter 'W'
    public static int viewIdUpperW = 2131099801;
    public static int viewIdUpperW0 = 2131100668;

    // Case Letter 'X'
    public static int viewIdUpperX = 2131099802;
    public static int viewIdUpperX0 = 2131100669;

    // Case Letter 'Y'
    public static int viewIdUpperY = 2131099803;
    public static int viewIdUpperY0 = 2131100670;

    // Case Letter 'Z'
    public static int viewIdUpperZ = 2131099804;
    public static int viewIdUpperZ0 = 2131100671;


    /**
     * Private constructor: the class only holds static ids and is never instantiated.
     */
    private ViewIds() { }
}
