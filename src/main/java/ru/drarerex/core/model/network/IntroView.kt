package ru.drarerex.core.model.network

import oj.c_2

/**
 * There are screen and modal variants, but no modal constant for image only.
 */
enum class IntroView {
    @c_2("screen_text_image")
    SCREEN_TEXT_IMAGE,
    @c_2("screen_image")
    SCREEN_IMAGE,
    @c_2("modal_text_image")
    MODAL_TEXT_IMAGE
}
