/*
 * Three sealed navigation outcomes: push a fragment, deliver an installment success result, or
 * report an installment error.
 */
package ru.drarerex.bank.model

import androidx.fragment.app.Fragment

sealed class InstallmentNavigationAction {
    data class PushFragment(val fragment: Fragment) : InstallmentNavigationAction()
    data class ProcessInstallmentResult(val result: InstallmentSuccessData) :
        InstallmentNavigationAction()

    object ProcessInstallmentError : InstallmentNavigationAction()
}
