package ru.drarerex.core.model.network

import oj.c_2

/**
 * Each constant carries a lowercase string in its annotation; keep these distinct.
 */
enum class BannerSource {
    @c_2("internal")
    INTERNAL,
    @c_2("yandex")
    YANDEX
}
