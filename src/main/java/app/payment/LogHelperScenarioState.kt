package app.payment

/**
 * Логирование состояния помогашек HELPER SCENARIO
 */
internal val LOG_HELPER_SCENARIO_STATES_AS_DEBUG_MESSAGE: () -> Unit = {
    SdkLogger.Default
        .tag("HELPER SCENARIO STATE")
        .log("У клиента есть карты, но ни на одной не хватает денег на оплату и помогашки отключены")
    Unit
}
