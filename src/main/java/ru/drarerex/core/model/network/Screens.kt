/*
 * Wraps a mutable list of registration screens.
 */
package ru.drarerex.core.model.network

class Screens (
    var screens: List<RegistrationScreen>
)
