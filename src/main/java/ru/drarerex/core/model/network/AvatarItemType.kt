package ru.drarerex.core.model.network

import oj.c_2

/**
 * A when expression over this type must cover both constants.
 */
enum class AvatarItemType {
    @c_2("character")
    CHARACTER,
    @c_2("background")
    BACKGROUND
}
