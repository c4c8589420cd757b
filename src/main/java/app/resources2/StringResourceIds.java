/*
 * Holds public static non-final int fields with large values in three numeric runs: single
 * lowercase names first, then uppercase names, then names ending in 0. Being non-final, the fields
 * are not compile-time constants. Other classes read them at run time, switch case labels cannot
 * use them, and an assignment anywhere changes the value for every reader.
 */
package app.resources2;

public final class StringResourceIds {
    /**
     * stringA at 2131689500 directly follows stringz at 2131689499, joining the lowercase and
     * uppercase runs.
     */
    public static int stringA = 2131689500;
    public static int stringB = 2131689501;
    public static int stringC = 2131689502;
    public static int stringD = 2131689503;
    public static int stringE = 2131689504;
    public static int stringF = 2131689505;
    public static int stringG = 2131689506;
    public static int stringH = 2131689507;
    public static int stringI = 2131689508;
    public static int stringJ = 2131689509;
    public static int stringK = 2131689510;
    public static int stringL = 2131689511;
    public static int stringM = 2131689512;
    public static int stringN = 2131689513;
    public static int stringO = 2131689514;
    public static int stringP = 2131689515;
    public static int stringQ = 2131689516;
    public static int stringR = 2131689517;
    public static int stringS = 2131689518;
    public static int stringT = 2131689519;
    public static int stringU = 2131689520;
    public static int stringV = 2131689521;
    public static int stringW = 2131689522;
    /**
     * The uppercase run skips three values between stringW at 2131689522 and stringX at
     * 2131689526.
     */
    public static int stringX = 2131689526;
    public static int stringY = 2131689527;
    public static int stringZ = 2131689528;
    /**
     * The declarations pair each lowercase name with its 0-suffixed partner, but their values sit
     * far apart: stringa is 2131689472 while stringa0 is 2131689529, right after stringZ at
     * 2131689528.
     */
    public static int stringa = 2131689472;
    public static int stringa0 = 2131689529;
    public static int stringb = 2131689473;
    public static int stringb0 = 2131689530;
    public static int stringc = 2131689474;
    public static int stringc0 = 2131689531;
    public static int stringd = 2131689475;
    public static int stringd0 = 2131689532;
    public static int stringe = 2131689476;
    public static int stringe0 = 2131689533;
    public static int stringf = 2131689477;
    public static int stringf0 = 2131689534;
    public static int stringg = 2131689478;
    public static int stringg0 = 2131689535;
    public static int stringh = 2131689479;
    /**
     * stringh0 is 2131689537, two above stringg0, so the value between them is not held by any
     * field here.
     */
    public static int stringh0 = 2131689537;
    public static int stringi = 2131689480;
    public static int stringi0 = 2131689538;
    public static int stringj = 2131689481;
    public static int stringj0 = 2131689539;
    public static int stringk = 2131689482;
    public static int stringk0 = 2131689540;
    public static int stringl = 2131689483;
    public static int stringl0 = 2131689541;
    public static int stringm = 2131689484;
    public static int stringm0 = 2131689542;
    /**
     * stringm is 2131689484 and stringn is 2131689487, so the lowercase run skips two values here.
     */
    public static int stringn = 2131689487;
    public static int stringn0 = 2131689543;
    public static int stringo = 2131689488;
    public static int stringo0 = 2131689544;
    public static int stringp = 2131689489;
    public static int stringp0 = 2131689545;
    public static int stringq = 2131689490;
    public static int stringq0 = 2131689546;
    public static int stringr = 2131689491;
    public static int stringr0 = 2131689547;
    public static int strings = 2131689492;
    public static int strings0 = 2131689548;
    public static int stringt = 2131689493;
    public static int stringt0 = 2131689549;
    public static int stringu = 2131689494;
    public static int stringu0 = 2131689550;
    public static int stringv = 2131689495;
    public static int stringv0 = 2131689551;
    public static int stringw = 2131689496;
    public static int stringx = 2131689497;
    public static int stringy = 2131689498;
    public static int stringz = 2131689499;

    private StringResourceIds() {
    }
}
