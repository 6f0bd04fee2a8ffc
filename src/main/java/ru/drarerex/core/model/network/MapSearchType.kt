package ru.drarerex.core.model.network

import oj.c_2

// "address" | "partner"
enum class MapSearchType {
    /**
     * Each constant carries its string through c_2, and the constant name differs from that
     * string.
     */
    @c_2("address") ADRESS, @c_2("partner") PARTNER
}
