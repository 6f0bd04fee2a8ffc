/*
 * Copies an EcomBindingInfo's id, masked card number and logo URL into a BindingItem.
 */
package app.ecom.ext

import modern.payments.ecomAndroid.domain.model.EcomBindingInfo
import paymode.BindingItem

internal fun EcomBindingInfo.toBindingItem(): BindingItem =
    BindingItem(
        index = bindingId,
        mask = maskedPan,
        logoUrl = cardLogoUrl,
    )
