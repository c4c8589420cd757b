/*
 * Holds 22 int constants as public static fields that are not final, so any code may reassign
 * them; the private constructor stops instantiation.
 */
package drameTec;

public final class DimenResIds {

    /**
     * dimenA to dimenG are seven consecutive values, 2131165321 to 2131165327.
     */
    public static int dimenA = 2131165321;

    public static int dimenB = 2131165322;

    public static int dimenC = 2131165323;

    public static int dimenD = 2131165324;

    public static int dimenE = 2131165325;

    public static int dimenF = 2131165326;

    public static int dimenG = 2131165327;

    /**
     * dimenH to dimenV are fifteen consecutive values, 2131166192 to 2131166206.
     */
    public static int dimenH = 2131166192;

    public static int dimenI = 2131166193;

    public static int dimenJ = 2131166194;

    public static int dimenK = 2131166195;

    public static int dimenL = 2131166196;

    public static int dimenM = 2131166197;

    public static int dimenN = 2131166198;

    public static int dimenO = 2131166199;

    public static int dimenP = 2131166200;

    public static int dimenQ = 2131166201;

    public static int dimenR = 2131166202;

    public static int dimenS = 2131166203;

    public static int dimenT = 2131166204;

    public static int dimenU = 2131166205;

    public static int dimenV = 2131166206;
    private DimenResIds() {
    }
}
