/*
 * Declares a child graph reached through EcomComponent.builder(), whose Builder takes no arguments
 * and only builds it. Each inject method fills the members of one screen class or of EcomActivity,
 * and the two getters hand out single objects from the graph to code that holds the component.
 */
package app.di

import app.binding.Ecom3DsMethodFragment
import app.binding.EcomActionsFragment
import app.binding.EcomAddNewCardFragment
import app.binding.EcomBottomSheetDialogFragment
import app.binding.EcomChallengeFragment
import app.binding.EcomDefaultErrorFragment
import app.binding.EcomLoadingFragment
import app.binding.OperationStatusFailureFragment
import app.binding.OperationStatusSuccessFragment
import app.core.ImageLoadLauncher
import app.rendaren.PaymentModeFragment
import app.sensor.NoOpSensorListener
import modern.payments.ecomAndroid.EcomActivity
import sbp.EcomSbpFragment

interface EcomFragmentComponent {

    fun inject3DsMethodFragment(ecom3DsMethodFragment: Ecom3DsMethodFragment)

    fun injectAddNewCardFragment(ecomAddNewCardFragment: EcomAddNewCardFragment)

    fun injectActivity(ecomActivity: EcomActivity)

    fun injectBottomSheetFragment(ecomBottomSheetDialogFragment: EcomBottomSheetDialogFragment)

    fun injectChallengeFragment(ecomChallengeFragment: EcomChallengeFragment)

    fun injectDefaultErrorFragment(ecomDefaultErrorFragment: EcomDefaultErrorFragment)

    fun injectLoadingFragment(ecomLoadingFragment: EcomLoadingFragment)

    /**
     * The accepted type is EcomActionsFragment, whatever the method name says; passing another
     * fragment does not compile.
     */
    fun injectNoInternetFragment(ecomNoInternetFragment: EcomActionsFragment)

    fun injectOperationStatusSuccessFragment(ecomOperationStatusSuccessFragment: OperationStatusSuccessFragment)

    fun injectPaymentModeFragment(rendaRenFragment: PaymentModeFragment)

    fun injectSbpFragment(ecomSbpFragment: EcomSbpFragment)

    /**
     * Likewise, what this accepts is set by its OperationStatusFailureFragment parameter, not by
     * its name.
     */
    fun injectServerUnavailableFragment(ecomServerUnavailableFragment: OperationStatusFailureFragment)

    fun getTrackerHolder(): ImageLoadLauncher

    fun getRouter(): NoOpSensorListener

    interface Builder {

        fun build(): EcomFragmentComponent
    }
}
