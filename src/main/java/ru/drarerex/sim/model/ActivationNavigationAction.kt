/*
 * Closed set of navigation outcomes for SIM activation: push a fragment, process an activation of
 * a given type, or open Livetex.
 */
package ru.drarerex.sim.model

import androidx.fragment.app.Fragment
import ru.drarerex.core.model.network.SimActivationType

sealed class ActivationNavigationAction {
    data class PushFragment(val fragment: Fragment) : ActivationNavigationAction()
    data class ProcessActivation(val type: SimActivationType) : ActivationNavigationAction()
    data object OpenLivetex : ActivationNavigationAction()
}
