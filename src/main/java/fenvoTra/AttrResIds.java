package fenvoTra;

/**
 * Fields are public static but not final, so any code can reassign them and users read them at
 * runtime. Several values also appear in drameTec.ResIdsGroupA, e.g. attrId1 and resA1 are both
 * 2130968682.
 */
public final class AttrResIds {

    public static int attrId1 = 2130968682;

    public static int attrId2 = 2130969006;

    public static int attrId3 = 2130969258;

    public static int attrId4 = 2130969260;

    public static int attrId5 = 2130969261;

    public static int attrId6 = 2130969262;

    public static int attrId7 = 2130969263;

    public static int attrId8 = 2130969264;

    public static int attrId9 = 2130969265;

    public static int attrId10 = 2130969267;

    public static int attrId11 = 2130969268;

    public static int attrId12 = 2130969269;

    public static int attrId13 = 2130969479;

    public static int attrId14 = 2130969496;

    public static int attrId15 = 2130969497;

    public static int attrId16 = 2130969498;

    public static int attrId17 = 2130969547;

    public static int attrId18 = 2130969557;

    public static int attrId19 = 2130969558;

    public static int attrId20 = 2130970011;

    public static int attrId21 = 2130970232;
    private AttrResIds() {
    }
}
