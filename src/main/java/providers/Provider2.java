/*
 * Generic supplier whose one method, get2, returns a T.
 */
package providers;

public interface Provider2<T> {
    T get2();
}
