/*
 * Builds a view model by finding its class among the given initializers.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class InitializerViewModelFactory(
    private vararg val initializers: ViewModelInitializer<*>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
        initializers
            .fold<ViewModelInitializer<*>, T?>(null) { instance, initializer ->
                if (initializer.clazz == modelClass) {
                    // Every initializer whose class matches is invoked, and the last match wins.
                    // If that result cannot be cast to T, the fold yields null and creation
                    // throws.
                    initializer.initializer(extras) as? T
                } else {
                    instance
                }
            }
            ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
}
