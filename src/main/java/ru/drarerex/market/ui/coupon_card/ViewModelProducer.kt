package ru.drarerex.market.ui.coupon_card

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.core.scope.Scope
import org.koin.core.qualifier.Qualifier
import y5.CreationExtras

class ViewModelProducer(
    val fragment: Fragment,
    val qualifier: Qualifier?,
    val ownerProducer: () -> ViewModelStoreOwner,
    val extrasProducer: (() -> CreationExtras)?,
    val parameters: (() -> Parameters)?,
) : Function0<ViewModel> {
    override fun invoke(): ViewModel {
        // The store comes from ownerProducer, which can be an owner other than this fragment.
        val viewModelStore = ownerProducer().viewModelStore
        // Explicit extras win, and the fragment's default creation extras are only a fallback.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val viewModelScope: Scope = f20.a_2.a(fragment)
        // Parameters are passed as a producer, so they are evaluated only if creation needs them.
        return f30.b_2.c(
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
