/*
 * Sends the chosen BankCard to the fragment's view model as a CardSelectedEvent; the cast throws
 * for any other view model type.
 */
package app.payment

internal class EventForwarder(
    private val holder: CardSelectionFragment
) : kotlin.jvm.internal.Lambda<Unit>(1), Function1<BankCard, Unit> {

    override fun invoke(p0: BankCard) {
        (holder.viewModel as CardSelectionViewModel).onEvent(CardSelectedEvent(p0))
    }

}
