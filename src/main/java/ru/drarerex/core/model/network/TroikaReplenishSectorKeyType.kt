/*
 * Lists the two sector key types; each stores its own letter as its type string.
 */
package ru.drarerex.core.model.network

enum class TroikaReplenishSectorKeyType(val type: String) {
    A(type = "A"),
    B(type = "B"),
}
