/*
 * Holds two kinds of public static, non-final fields: ints with small values from 0 to 7, and int
 * arrays of large values. Because none is final, none is a compile-time constant. Other classes
 * read them at run time rather than inlining them, switch case labels cannot use them, and any
 * assignment changes what every reader sees.
 */
package app.resources2;

public final class AttrResourceIds {
    public static int attrA = 4;
    public static int attrB = 5;
    public static int attrC = 6;
    public static int attrD = 7;
    public static int attrF = 0;
    public static int attrG = 1;
    public static int attrH = 2;
    public static int attrI = 3;
    public static int attrJ = 4;
    public static int attrb = 0;
    public static int attrc = 1;
    public static int attre = 0;
    public static int attrg = 0;
    public static int attrh = 1;
    public static int attri = 2;
    public static int attrj = 3;
    public static int attrk = 4;
    public static int attrl = 5;
    public static int attrm = 6;
    public static int attrn = 7;
    public static int attrp = 0;
    public static int attrq = 1;
    public static int attrs = 0;
    public static int attru = 0;
    public static int attrw = 0;
    public static int attrx = 1;
    public static int attry = 2;
    public static int attrz = 3;
    /**
     * Array elements are mutable too; attrf and attrv hold the same eight values but are separate
     * arrays, so writing into one leaves the other unchanged.
     */
    public static int[] attra = new int[]{2130968809, 2130968810};
    public static int[] attrd = new int[]{2130969086};
    public static int[] attrf = new int[]{2130968619, 2130968621, 2130968839, 2130968844, 2130969387, 2130969388, 2130969939, 2130970087};
    public static int[] attro = new int[]{2130969294, 2130969481};
    public static int[] attrr = new int[]{2130969587};
    public static int[] attrt = new int[]{2130968809};
    public static int[] attrv = new int[]{2130968619, 2130968621, 2130968839, 2130968844, 2130969387, 2130969388, 2130969939, 2130970087};
    public static int[] attrE = new int[]{2130969097, 2130969657, 2130969669, 2130970291, 2130970292};

    private AttrResourceIds() {
    }
}
