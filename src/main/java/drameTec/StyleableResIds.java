/*
 * Holds six int arrays, each in ascending order, and 38 int fields that count up from 0 in six
 * runs. Each run matches one array, and its length equals that array's size; for example, flagK to
 * flagQ run 0 to 6 and styleableIdsJ has seven entries. Fields and arrays are public and not
 * final, so any code may reassign a field or overwrite an array element.
 */
package drameTec;

public final class StyleableResIds {
    /**
     * flagB, flagE, flagK and flagS have no initializer, so they start at 0 by Java default and
     * open their runs.
     */
    public static int flagB;
    public static int flagC = 1;
    public static int flagE;
    public static int flagF = 1;
    public static int flagG = 2;
    public static int flagH = 3;
    public static int flagI = 4;
    public static int flagK;
    public static int flagL = 1;
    public static int flagM = 2;
    public static int flagN = 3;
    public static int flagO = 4;
    public static int flagP = 5;
    public static int flagQ = 6;
    public static int flagS;
    public static int flagT = 1;
    public static int flagU = 2;
    public static int flagV = 3;
    public static int flagW = 4;
    public static int flagX = 5;
    public static int flagY = 6;
    public static int flagZ = 7;
    public static int flagUpperA = 8;
    public static int flagUpperB = 9;
    /**
     * flagUpperD to flagUpperO run 0 to 11, matching the twelve entries of styleableIdsC.
     */
    public static int flagUpperD = 0;
    public static int flagUpperE = 1;
    public static int flagUpperF = 2;
    public static int flagUpperG = 3;
    public static int flagUpperH = 4;
    public static int flagUpperI = 5;
    public static int flagUpperJ = 6;
    public static int flagUpperK = 7;
    public static int flagUpperL = 8;
    public static int flagUpperM = 9;
    public static int flagUpperN = 10;
    public static int flagUpperO = 11;
    public static int flagUpperQ = 0;
    public static int flagUpperR = 1;
    public static int[] styleableIdsA = {2130969849, 2130969934};
    public static int[] styleableIdsC = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static int[] styleableIdsD = {16843173, 16843551, 16844359, 2130968682, 2130969480};
    public static int[] styleableIdsJ = {2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266};
    public static int[] styleableIdsP = {16843173, 16844052};
    public static int[] styleableIdsR = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969258, 2130969267, 2130969268, 2130969269, 2130970232};

    private StyleableResIds() {
    }
}
