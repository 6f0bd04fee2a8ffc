package ru.drarerex.core.model.network

import oj.c_2

/**
 * A when over both constants is exhaustive without else when the value is non-null.
 */
enum class StoriesButtonStyle {
    @c_2("solid")
    SOLID,

    @c_2("outline")
    OUTLINE,
}
