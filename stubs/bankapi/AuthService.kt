/* Stand-in for the bank SDK's chat API (not in the tree, not served): the chat's settings and the one-step secret for the chat's
 * backend, as BankChatRepository calls them, run at once by client.ApiClientFactory against the bank (backend.BankStandIn in the tests). */
package bankapi

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import ru.dorlevan.mbdg.android.core.api.transport.ErrorResultException
import ru.dorlevan.mbdg.android.dialog.omnichat.dto.ChatSettingsEnvelopeDto
import ru.dorlevan.mbdg.android.dialog.omnichat.dto.OmniTokenEnvelopeDto

interface AuthService {
    @Throws(ErrorResultException::class) @POST("omnichat/token") fun fetch(): Response<OmniTokenEnvelopeDto>
    @Throws(ErrorResultException::class) @GET("omnichat/settings") fun settings(): Response<ChatSettingsEnvelopeDto>
}
