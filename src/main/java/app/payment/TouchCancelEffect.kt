package app.payment

/**
 * Отправляет событие нажатия отмены на экране частей BNPL и передаёт команду отмены
 */
private class TouchCancelEffect(private val viewModel: BnplPartsViewModel) {

    /**
     * Logs the cancel tap first, then hands CancelCommand to the command handler.
     */
    suspend operator fun invoke() {
        viewModel.analytics.logEvent(
            AnalyticsEvent(AnalyticsAction.TOUCH_CANCEL, AnalyticsScreen.BNPL_PARTS_VIEW, AnalyticsActionType.TOUCH)
        )
        viewModel.userInfo.sessionState.value
        viewModel.commandHandler.handle(CancelCommand)
    }
}
