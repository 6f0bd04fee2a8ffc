/*
 * A UI event that carries a single FraudMonResultMode value.
 */
package app.payment

data class FraudMonReview(
        val fraudMonResultMode: FraudMonResultMode
) : UiEvent()
