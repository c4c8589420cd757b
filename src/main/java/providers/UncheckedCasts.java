/*
 * Unchecked cast: a wrong T fails only where the caller uses the result.
 */
package providers;

public final class UncheckedCasts {
    public static <T> T cast(Object obj) {
        return (T) obj;
    }

    private UncheckedCasts() {
    }
}
