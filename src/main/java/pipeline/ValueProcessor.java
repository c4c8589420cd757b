/*
 * Declares one processing step that maps a value of type T to another.
 */
package pipeline;

public interface ValueProcessor<T> {
    T process(T value);
}
