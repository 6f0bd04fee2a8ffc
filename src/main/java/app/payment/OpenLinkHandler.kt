/*
 * Opens a Uri with an ACTION_VIEW intent; requireActivity throws if the fragment is detached.
 */
package app.payment

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment

class OpenLinkHandler(private val owner: Fragment) : Function1<Uri, Unit> {
    
    override fun invoke(uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW, uri)
        owner.requireActivity().startActivity(intent)
    }
}
