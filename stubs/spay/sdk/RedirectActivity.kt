// Stands in for the SberPay SDK (spay.sdk), which is not served here: only the members the code calls.
package spay.sdk

import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity

open class RedirectActivity : AppCompatActivity() {
    var webView: WebView? = null
}
