/*
 * Declares a holder exposing a component store and its configuration.
 */
package ads

interface ComponentHolder {

    val store: ComponentStore

    val config: ComponentConfig

}
