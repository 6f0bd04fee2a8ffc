package modern.payments.ecomAndroid.api

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Параметры для типов оплаты со SPay
 */
sealed interface EcomSPayMethod : Parcelable {

    /**
     * Sealed set. Adding a subtype breaks exhaustive when expressions until the new case is
     * handled.
     */
    @Parcelize
    object WithoutRefresh : EcomSPayMethod

    /**
     * Параметр для позиции со SPay - РАССРОЧКА
     */
    @Parcelize
    object WithPartPay : EcomSPayMethod

    /**
     * Параметр для позиции со SPay - оплата бонусами
     */
    @Parcelize
    object WithBonuses : EcomSPayMethod

    @Parcelize
    object WithPaymentAccount : EcomSPayMethod

    @Parcelize
    object Default : EcomSPayMethod

    /**
     * Параметр для позиции с SPay, но в качестве source используется BankInvoiceId
     */
    @Parcelize
    object WithBankInvoiceId : EcomSPayMethod

    @Parcelize
    data class WithPhoneNumber(val phoneNumber: String) : EcomSPayMethod

    /**
     * Value is parcelled as given, with no check for an empty id.
     */
    @Parcelize
    data class WithBinding(val bindingId: String) : EcomSPayMethod

}
