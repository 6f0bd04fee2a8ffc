/*
 * Builds AuthenticationViewModel for a ViewModelProvider and passes it the shared
 * PromptConfigRepository and AuthenticationStateRepository instances; a class that
 * AuthenticationViewModel cannot be assigned to is rejected with IllegalArgumentException.
 */
package biometric.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import repository.AuthenticationStateRepository
import repository.PromptConfigRepository

internal class AuthViewModelFactory: ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The check passes for AuthenticationViewModel or any supertype, such as ViewModel itself,
        // and the unchecked cast below relies on it.
        if (!modelClass.isAssignableFrom(AuthenticationViewModel::class.java)) {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
        @Suppress("UNCHECKED_CAST")
        return AuthenticationViewModel(
            PromptConfigRepository.getInstance(),
            AuthenticationStateRepository.getInstance()
        ) as T
    }
}
