/*
 * Declares a use case over DeactivateBindingRequestBody, plus a suspend deactivate(bindingId) that
 * builds that body.
 */
package useCase

import modern.payments.ecomAndroid.domain.model.request.DeactivateBindingRequestBody
import useCase.base.UseCase

interface DeactivateBindingUseCase : UseCase<DeactivateBindingRequestBody> {
    suspend fun deactivate(bindingId: String): DeactivateBindingRequestBody
}
