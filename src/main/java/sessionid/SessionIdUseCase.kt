/*
 * Use case contract whose request type is the session-id request body.
 */
package sessionid

import modern.payments.ecomAndroid.domain.model.request.SessionIdRequestBody
import modern.payments.ecomAndroid.domain.useCase.UseCase

interface SessionIdUseCase : UseCase<SessionIdRequestBody> {

    override suspend fun getRequest(): SessionIdRequestBody
}
