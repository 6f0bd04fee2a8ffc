/*
 * Shows a list of bank entries, each row with the bank name in the configured body font and a
 * logo. A tapped row passes its entry to the caller's callback, while the base list adapter
 * inflates the rows and calls the hooks overridden here.
 */
package sbp2

import app.core.ImageLoadLauncher
import app.ecom.ext.applyFont
import app.ecom.ext.loadImage
import app.payment.api.UiStyleProvider
import app.payment.api.UiStyleProvider.TextStyle
import ecom.ui.BaseListAdapter
import modern.payments.ecomAndroid.EcomSdk
import modern.payments.ecomAndroid.domain.model.response.EcomSbpConfig
import ui.binding.SbpBankItemBinding

class SbpBankAdapter(
    private val uiPreferencesRepository: UiStyleProvider,
    private val itemClickAction: (EcomSbpConfig.SbpBankInfo) -> Unit
) : BaseListAdapter<EcomSbpConfig.SbpBankInfo, SbpBankItemBinding>(SbpBankItemBinding::inflate) {
    override fun getTitle(item: Any): Any = (item as EcomSbpConfig.SbpBankInfo).bankName

    override fun isBankItem(item: Any): Boolean = item is EcomSbpConfig.SbpBankInfo

    /**
     * The row id is the item's hashCode, so entries with equal hash codes share an id.
     */
    override fun EcomSbpConfig.SbpBankInfo.getItemId(): Any = hashCode()

    /**
     * Null when the SDK returns no payment flow subcomponent, yet still passed to loadImage for
     * every row.
     */
    private val imageLoader: ImageLoadLauncher? = EcomSdk.getPaymentFlowSubcomponent()?.getTrackerHolder()

    override fun SbpBankItemBinding.bindViewHolder(item: EcomSbpConfig.SbpBankInfo) {
        title.text = item.bankName
        title.applyFont(uiPreferencesRepository.resolveFontParams(TextStyle.BODY))
        logo.loadImage(imageLoader, item.logoURL)
        root.setOnClickListener {
            itemClickAction.invoke(item)
        }
    }
}
