/*
 * Shows the goods policy text loaded by GoodsPolicyPresenter and reports whether the user accepted
 * it. Callers start it with makeIntent, whose extras supply the presenter's symName and type.
 * Button taps and link taps go to the presenter, which answers through the IGoodsPolicyActivity
 * methods. Accepting returns the same type in the result intent, while any other exit finishes
 * with no result set.
 */
package ru.drarerex.goods.ui.policy

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.method.LinkMovementMethod
import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.core.model.network.About
import ru.drarerex.core.model.network.GoodsScannerHelpModalButtonType
import ru.drarerex.core_ui.utils.fromHtml
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.setUrlHandler
import ru.drarerex.core_ui.utils.startBrowserActivity
import ru.drarerex.goods.R
import ru.drarerex.goods.databinding.ActivityGoodsPolicyBinding

class GoodsPolicyActivity : MvpAppCompatActivity(), IGoodsPolicyActivity {

    companion object {
        /**
         * type defaults to null. Both extras are written even when null, and onCreate reads them
         * back under the same keys.
         */
        fun makeIntent(
            context: Context,
            symName: String?,
            type: GoodsScannerHelpModalButtonType? = null
        ): Intent {
            return Intent(context, GoodsPolicyActivity::class.java)
                .putExtra(ARG_SYM_NAME, symName)
                .putExtra(ARG_TYPE, type)
        }

        private const val ARG_SYM_NAME = "symname"
        private const val ARG_TYPE = "type"
    }

    private val presenter: GoodsPolicyPresenter by moxyPresenter { get() }

    private var binding: ActivityGoodsPolicyBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGoodsPolicyBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        // The presenter reads symName when its view first attaches, so both fields are assigned
        // here in onCreate, before that happens.
        presenter.symName = intent.getStringExtra(ARG_SYM_NAME)
        // The typed getSerializableExtra exists only from API 33. Older versions use the
        // deprecated form with a safe cast, which yields null for a missing or different value.
        presenter.type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(ARG_TYPE, GoodsScannerHelpModalButtonType::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getSerializableExtra(ARG_TYPE) as? GoodsScannerHelpModalButtonType
            }
        setSupportActionBarToActivity(binding!!.toolbar, R.string.goods_policy_title)
        binding!!.disagreeTextView.setOnClickListener {
            presenter.processDisagreeClick()
        }
        binding!!.agreeTextView.setOnClickListener {
            presenter.processAgreeClick()
        }
    }

    override fun showData(about: About) {
        binding!!.textView.text = fromHtml(this, about.body)
        binding!!.textView.movementMethod = LinkMovementMethod.getInstance()
        // The URL handler can only be set on Spannable text, so link clicks reach the presenter
        // only when fromHtml returned such text.
        if (binding!!.textView.text is Spannable) {
            val spannable = binding!!.textView.text as Spannable
            spannable.setUrlHandler {
                presenter.processLinkClick(it)
            }
        }
    }

    override fun openLinkInBrowser(url: String) {
        startBrowserActivity(url)
    }

    override fun exitWithResult(type: GoodsScannerHelpModalButtonType?) {
        val intent = Intent()
        intent.putExtra(ARG_TYPE, type)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * No setResult call is made here, so the caller receives the default cancelled result.
     */
    override fun exit() {
        finish()
    }
}
