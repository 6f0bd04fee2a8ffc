/*
 * Shows one regulations text, chosen by a type string kept in the fragment arguments, as HTML with
 * tappable links. The fragment only renders. AboutPagePresenter loads the text and calls
 * showProgress, then either showInfo or showError. Each of these reads binding, so they work only
 * between onCreateView and onDestroyView.
 */
package com.miletra.gorod.ui.about.page

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import com.miletra.gorod.R
import com.miletra.gorod.databinding.FragmentAboutPageBinding
import org.koin.android.ext.android.inject
import ru.drarerex.core.model.network.About
import ru.drarerex.core_ui.ui.base.BaseFragment
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.startBrowserActivity
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.core_ui.widgets.LinkTransformationMethod

class AboutPageFragment : BaseFragment<IAboutPageFragment>(),
    IAboutPageFragment {

    companion object {
        fun newInstance(
            type: String
        ) = AboutPageFragment().apply {
            // The "type" key must match the key AboutPagePresenter.onExtras reads; any other key
            // leaves the presenter's type null.
            arguments = bundleOf(
                "type" to type
            )
        }
    }

    private var _binding: FragmentAboutPageBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, when _binding is null.
     */
    private val binding get() = _binding!!

    private val presenter by inject<AboutPagePresenter>()

    override fun getMvpPresenter() = presenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentAboutPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.textView.apply {
            // The lambda sends each link value to startBrowserActivity, and LinkMovementMethod
            // makes the link spans react to taps.
            transformationMethod = LinkTransformationMethod { startBrowserActivity(it) }
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    override fun onDestroyView() {
        // Cleared so the fragment keeps no view after it is destroyed; later view calls throw.
        _binding = null
        super.onDestroyView()
    }

    override fun getMvpView() = this

    override fun showProgress() {
        binding.progressLayout.root.visible()
    }

    override fun showInfo(info: About) {
        binding.progressLayout.root.gone()
        // A null body shows as empty text. Legacy mode puts blank lines between block elements.
        binding.textView.text = HtmlCompat.fromHtml(info.body.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    override fun showError(message: String?) {
        binding.progressLayout.root.gone()
        // A null message, which every non-client error produces, falls back to the generic
        // connection error string.
        toast(message ?: getString(R.string.toast_connection_error))
    }
}
