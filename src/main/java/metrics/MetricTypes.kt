/*
 * Gives the metric vocabulary as enums: each action family implements MetricAction and answers
 * actionValue with its constant's own name, so renaming a constant changes the value it reports,
 * while step kinds and outcomes carry an explicit code string.
 */
package metrics

/**
 * The SDK's metric vocabulary: what happened (action), on which screen (view), the kind of step
 * (request, response, touch, lifecycle, exception) and its outcome.
 */
interface MetricAction {
    val actionValue: String
}

/**
 * The code is kept apart from the name, so a constant can be renamed without changing the string
 * it carries; for now each code matches its constant's name.
 */
enum class MetricActionType(val code: String) {
    RQ("RQ"), RS("RS"), TOUCH("TOUCH"), LC("LC"), EX("EX")
}

enum class MetricActionStatus(val code: String) {
    GOOD("GOOD"), FAIL("FAIL")
}

enum class MetricView {
    NONE, AUTH_VIEW, MERCHANT_VIEW, PAYMENT_METHOD, PAYMENT_VIEW, SBP_VIEW, STATUS_VIEW, WEB_VIEW
}

enum class ApiMethod : MetricAction {
    BINDING, CANCEL, FINISH_3DS_METHOD, FINISH_3DS_PAYMENT, NEW_CARD, PAY, PAYMENT_ORDER, PAYMENT_TOKEN, SBP, SPAY;

    override val actionValue: String get() = name
}

enum class SessionIdMethod : MetricAction {
    AUTH_VIEW_APPEARED, AUTH_VIEW_DISAPPEARED, EX_PAY, IP, SESSION_ID;

    override val actionValue: String get() = name
}

enum class DeactivateBindingMethod : MetricAction {
    DEACTIVATE_BINDING, PAYMENT_METHOD_VIEW_APPEARED, PAYMENT_METHOD_VIEW_DISAPPEARED;

    override val actionValue: String get() = name
}

enum class ConfigMethod : MetricAction {
    REMOTE_CONFIG;

    override val actionValue: String get() = name
}

enum class SbpMethod : MetricAction {
    SBP_CONFIG;

    override val actionValue: String get() = name
}
