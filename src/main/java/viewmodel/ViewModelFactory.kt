package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

/**
 * Builds the payment screens' view models from the graph's providers, one per view-model class.
 */
class ViewModelFactory<T>(private val providers: Map<Class<out ViewModel>, Provider<out ViewModel>>) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <VM : ViewModel> create(modelClass: Class<VM>): VM =
        (providers[modelClass] ?: throw IllegalArgumentException("Unknown view model $modelClass")).get() as VM
}
