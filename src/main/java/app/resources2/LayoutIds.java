/*
 * Holds fifteen ascending int ids in non-final static fields that any code may overwrite.
 */
package app.resources2;

/**
 * Generated resource ids.
 */
public final class LayoutIds {

    public static int layoutIdA = 2130903040;
    public static int layoutIdB = 2130903041;
    /**
     * Two values are skipped before this id, so the ids are not contiguous.
     */
    public static int layoutIdC = 2130903044;
    public static int layoutIdD = 2130903045;
    public static int layoutIdE = 2130903046;
    public static int layoutIdF = 2130903047;
    public static int layoutIdG = 2130903048;
    /**
     * Another two-value gap comes before layoutIdH; from here through layoutIdO each id is one
     * greater than the last.
     */
    public static int layoutIdH = 2130903051;
    public static int layoutIdI = 2130903052;
    public static int layoutIdJ = 2130903053;
    public static int layoutIdK = 2130903054;
    public static int layoutIdL = 2130903055;
    public static int layoutIdM = 2130903056;
    public static int layoutIdN = 2130903057;
    public static int layoutIdO = 2130903058;

    private LayoutIds() { }
}
