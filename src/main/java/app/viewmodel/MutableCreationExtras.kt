/*
 * Writable creation extras seeded from another instance's entries.
 */
package app.viewmodel

class MutableCreationExtras(initialExtras: CreationExtras = CreationExtras.Empty) : CreationExtras() {

    init {
        // Copies the entries into this instance's own map, so later sets here leave initialExtras
        // unchanged.
        mutableExtras.putAll(initialExtras.mutableExtras)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> get(key: Key<T>): T? {
        return mutableExtras[key] as T?
    }

    operator fun <T> set(key: Key<T>, t: T) {
        mutableExtras[key] = t
    }
}
