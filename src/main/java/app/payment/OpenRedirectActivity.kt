package app.payment

import android.content.Context
import android.content.Intent
import android.net.Uri
import spay.sdk.RedirectActivity

internal class OpenRedirectActivity(
    private val context: Context
) : kotlin.jvm.internal.Lambda<Unit>(1), Function1<String, Unit> {

    override fun invoke(bankInvoiceId: String) {
        // The explicit component means only RedirectActivity gets this intent, whatever the URI.
        val intent = Intent(
            "android.intent.action.VIEW",
            Uri.parse("spaysdk://payment"),
            context, RedirectActivity::class.java
        )
        // This has to run before startActivity so the flags are set at launch.
        SetNewTaskFlagAction(intent)
        context.startActivity(intent)
    }

}
