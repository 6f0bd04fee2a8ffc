/*
 * Collects the flow with an AgreementFlowCollector bound to the fragment and suspends until the
 * flow completes.
 */
package app.payment

import kotlinx.coroutines.flow.Flow

internal suspend fun flowCollectCoroutine(flow: Flow<Any?>, bnplFragment: BnplAgreementFragment) {
    val flowCollector = AgreementFlowCollector(bnplFragment)
    flow.collect(flowCollector)
}
