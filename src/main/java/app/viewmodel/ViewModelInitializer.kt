package app.viewmodel

import androidx.lifecycle.ViewModel

/**
 * An entity class for a map entry with [Class] as a key and [ViewModel] factory as a value.
 *
 * @param T viewmodel type
 * @property clazz viewModel [Class]
 * @property initializer factory taking [CreationExtras] and producing [T]
 * @constructor Creates a [ViewModelInitializer] for the given [clazz] with an [initializer] Lambda
 */
class ViewModelInitializer<T : ViewModel>(
    val clazz: Class<T>,
    val initializer: (CreationExtras) -> T
)
