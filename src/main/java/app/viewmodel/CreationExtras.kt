/*
 * Typed key-value bag passed to view model initializers, where Empty answers null for every key.
 */
package app.viewmodel

abstract class CreationExtras {

    object Empty : CreationExtras() {
        override fun <T> get(key: Key<T>): T? = null
    }

    interface Key<T>

    val mutableExtras: MutableMap<Key<*>, Any?> = mutableMapOf()

    abstract operator fun <T> get(key: Key<T>): T?
}
