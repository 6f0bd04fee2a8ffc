// Stand-in for the YooKassa mobile SDK's colour scheme (ru.yoomoney.sdk.kassa.payments, not served
// here): only the member the market's product confirmation calls.
package ru.yoomoney.sdk.kassa.payments.ui.color

data class ColorScheme(val primaryColor: Int)
