/*
 * A UI event that carries one Marker value in mode.
 */
package app.payment

data class UserProfile(val mode: Marker) : UiEvent()
