/*
 * Builds a BnplSum from value and currency, and a null value yields null.
 */
package app.payment

class ValueWithTextCombiner : suspend (Long?, String?) -> BnplSum? {

    override suspend fun invoke(value: Long?, currency: String?): BnplSum? =
        value?.let { BnplSum(value, currency) }
}
