package ru.drarerex.core.model.network

import oj.c_2

/**
 * SystemCheckModal parcels these by constant name, so renaming a constant breaks restoring parcels
 * written before the rename.
 */
enum class SystemCheckIcon {

    @c_2("update")
    UPDATE,

    @c_2("maintenance")
    MAINTENANCE, // не работаем
}
