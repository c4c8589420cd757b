/*
 * A single-method callback, contravariant in the value it accepts.
 */
package app.bridge

fun interface ResultCallback<in Type> {
    fun accept(value: Type)
}
