/*
 * Collects the flow into a BnplGraphListCollector that wraps the given collector and view model.
 */
package app.payment

internal suspend fun StateCollector2(flow: MailFilterFragment<Map<String, Any?>?>, viewModel: BnplViewModel, collector: BnplCollector) {
    flow.collect(BnplGraphListCollector(collector, viewModel))
}
