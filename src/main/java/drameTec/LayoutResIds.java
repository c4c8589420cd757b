/*
 * Holds one reassignable int constant, layoutA; the private constructor stops instantiation.
 */
package drameTec;

public final class LayoutResIds {

    public static int layoutA = 2131427407;
    private LayoutResIds() {
    }
}
