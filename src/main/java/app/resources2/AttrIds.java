/*
 * Holds thirteen int ids in static fields; the fields are not final, so code may reassign them at
 * runtime.
 */
package app.resources2;

/**
 * Generated resource ids.
 */
public final class AttrIds {

    /**
     * Values rise by one per field, from attrIdA to attrIdM.
     */
    public static int attrIdA = 2130772052;
    public static int attrIdB = 2130772053;
    public static int attrIdC = 2130772054;
    public static int attrIdD = 2130772055;
    public static int attrIdE = 2130772056;
    public static int attrIdF = 2130772057;
    public static int attrIdG = 2130772058;
    public static int attrIdH = 2130772059;
    public static int attrIdI = 2130772060;
    public static int attrIdJ = 2130772061;
    public static int attrIdK = 2130772062;
    public static int attrIdL = 2130772063;
    public static int attrIdM = 2130772064;

    private AttrIds() { }
}
