/*
 * Lists optional SDK features: result view, SBP, SPay, binding, new card.
 */
package modern.payments.ecomAndroid.api

enum class EcomSdkFeature {
    RESULT_VIEW,
    PAY_BY_SBP,
    PAY_BY_SPAY,
    BINDING,
    NEW_CARD
}
