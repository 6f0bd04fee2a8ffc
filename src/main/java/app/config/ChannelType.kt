/*
 * Channel kinds, each paired with a single-digit string code.
 */
package app.config

enum class ChannelType(val code: String) {
    BRW("0"),
    APP("1"),
    THREE_RI("2")
}
