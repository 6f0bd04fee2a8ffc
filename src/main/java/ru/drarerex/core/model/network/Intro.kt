/*
 * Network model holding one optional splash screen description.
 */
package ru.drarerex.core.model.network

data class Intro(
    val splashScreen: IntroSplashScreen?
)
