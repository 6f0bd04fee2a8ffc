/*
 * Contract for an object that returns a SupplyResult each time supply is called.
 */
package ads

interface ValueSupplier {
    fun supply(): SupplyResult
}
