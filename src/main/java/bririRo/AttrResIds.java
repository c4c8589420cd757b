package bririRo;

/**
 * Same class name as fenvoTra.AttrResIds but no shared values, so check which import is used.
 */
public final class AttrResIds {

    public static int attrId1 = 2130969206;

    public static int attrId2 = 2130969207;

    public static int attrId3 = 2130969208;

    public static int attrId4 = 2130969209;

    public static int attrId5 = 2130969210;

    public static int attrId6 = 2130969495;

    public static int attrId7 = 2130969859;

    public static int attrId8 = 2130969868;

    public static int attrId9 = 2130969974;

    public static int attrId10 = 2130969993;
    private AttrResIds() {
    }
}
