/*
 * Resolves CouponCardViewModel through Koin when invoked, combining a view model store, creation
 * extras and the fragment's Koin scope.
 */
package ru.drarerex.market.ui.coupon_card

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.core.scope.Scope
import org.koin.core.qualifier.Qualifier
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition

@OptIn(KoinInternalApi::class)
class ViewModelProducer(
    val fragment: Fragment,
    val qualifier: Qualifier?,
    val ownerProducer: () -> ViewModelStoreOwner,
    val extrasProducer: (() -> CreationExtras)?,
    val parameters: ParametersDefinition?,
) : Function0<ViewModel> {
    override fun invoke(): ViewModel {
        // The owner producer runs on every invocation, so the store comes from whichever owner it
        // returns at that moment.
        val viewModelStore = ownerProducer().viewModelStore
        // Caller-supplied extras take precedence; with no extras producer the fragment's default
        // creation extras are used.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val viewModelScope: Scope = fragment.getKoinScope()
        // Null fills the key position; qualifier and parameters are passed through as given,
        // either of them possibly null.
        return resolveViewModel(
            CouponCardViewModel::class,
            viewModelStore,
            null,
            extras,
            qualifier,
            viewModelScope,
            parameters
        )
    }
}
