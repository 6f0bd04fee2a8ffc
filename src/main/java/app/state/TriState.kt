package app.state

/**
 * Tri-state of a setting.
 */
enum class TriState {
    /** The setting is enabled */
    On,

    /** The setting is disabled */
    Off,

    /** The status of the setting is unknown. */
    Indeterminate;
}
