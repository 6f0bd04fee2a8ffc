/*
 * Two management modes, packages or tariff list, with no behaviour beyond the constants.
 */
package ru.drarerex.sim.model

enum class ManagementType {
    PACKAGES, TARIFF_LIST
}
