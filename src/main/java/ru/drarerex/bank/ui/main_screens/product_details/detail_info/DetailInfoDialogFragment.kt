/*
 * Shows a bottom-sheet dialog with a title and a subtitle text. newInstance packs both strings
 * into the fragment arguments, onCreate hands them to the Moxy presenter, and showData writes them
 * into the inflated view binding; the binding exists only between onCreateView and onDestroyView.
 */
package ru.drarerex.bank.ui.main_screens.product_details.detail_info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.getKoin
import ru.drarerex.bank.databinding.DialogBankDetailInfoBinding
import ru.drarerex.core_ui.ui.base.BaseMvpBottomSheetDialogFragment

class DetailInfoDialogFragment : BaseMvpBottomSheetDialogFragment(), IDetailInfoDialogFragment {

    private var _binding: DialogBankDetailInfoBinding? = null
    /**
     * Throws if used outside the view's lifetime, so showData must only run while the view exists.
     */
    private val binding get() = _binding!!

    private val presenter by moxyPresenter { getKoin().get<DetailInfoPresenter>() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument, or one stored as null by newInstance, becomes an empty string.
        presenter.title = arguments?.getString("title").orEmpty()
        presenter.subtitle = arguments?.getString("subtitle").orEmpty()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = DialogBankDetailInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun showData(title: String, subtitle: String) {
        binding.titleTextView.text = title
        binding.subtitleTextView.text = subtitle
    }

    override fun showSessionEnd() {
        // Allowing state loss means the dismissal does not throw when it happens after the host
        // has saved its state.
        dismissAllowingStateLoss()
    }

    companion object {

        fun newInstance(
            title: String?,
            subtitle: String?,
        ): DetailInfoDialogFragment {
            return DetailInfoDialogFragment().apply {
                arguments = bundleOf(
                    "title" to title,
                    "subtitle" to subtitle,
                )
            }
        }

    }
}
