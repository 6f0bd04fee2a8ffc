/*
 * Bottom-sheet dialog that shows a success or an error result of the Maxima flow. Each newInstance
 * stores its model under its own argument key, so a dialog built that way has only one of the two
 * set. onCreate reads both keys and hands them to ResultPresenter. The presenter fills the view
 * through showInfo, which sets the title, a balance block, a list of steps and an action button.
 * It closes the dialog through showSuccess, which first publishes the link as a fragment result.
 * Taps on the action button go back to the presenter.
 */
package ru.drarerex.maxima.ui.result

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.core.model.network.AdvantageType
import ru.drarerex.core.model.network.BuyProductModalAccount
import ru.drarerex.core.model.network.Link
import ru.drarerex.core.model.network.MaximaAdvantage
import ru.drarerex.core.model.network.MaximaAdventageItem
import ru.drarerex.core.model.network.MaximaWifiSuccessInfo
import ru.drarerex.core.model.network.ResultModal
import ru.drarerex.core.model.network.ResultModalButton
import ru.drarerex.core_ui.ui.base.BaseMvpBottomSheetDialogFragment
import ru.drarerex.core_ui.utils.fromHtml
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.maxima.databinding.DialogMaximaResultBinding
import ru.drarerex.maxima.databinding.ItemMaximaInstructionBinding

class ResultDialogFragment : BaseMvpBottomSheetDialogFragment(), IResultDialogFragment {

    companion object {
        fun newInstance(successModal: MaximaWifiSuccessInfo): ResultDialogFragment {
            val dialog = ResultDialogFragment()
            dialog.arguments = bundleOf("success_modal" to successModal)
            return dialog
        }

        fun newInstance(errorModal: ResultModal): ResultDialogFragment {
            val dialog = ResultDialogFragment()
            dialog.arguments = bundleOf("error_modal" to errorModal)
            return dialog
        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: DialogMaximaResultBinding? = null

    private val binding: DialogMaximaResultBinding
        get() = _binding!!

    /**
     * Resolved from Koin inside moxy's presenter delegate rather than constructed here.
     */
    private val presenter by moxyPresenter { get<ResultPresenter>() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both keys are read on every create; a key that is absent, or missing arguments, yields
        // null for that modal.
        presenter.setSuccessModal(
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> arguments?.getParcelable(
                    "success_modal",
                    MaximaWifiSuccessInfo::class.java
                )

                else -> arguments?.getParcelable("success_modal")
            }
        )
        presenter.setErrorModal(
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> arguments?.getParcelable(
                    "error_modal",
                    ResultModal::class.java
                )

                else -> arguments?.getParcelable("error_modal")
            }
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogMaximaResultBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared so the fragment keeps no reference to views that have been destroyed.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.actionButton.setOnClickListener {
            presenter.processActionClick()
        }
    }

    override fun showSuccess(link: Link?) {
        // Published under request key "maxima_result" with the link under "link"; the link may be
        // null.
        setFragmentResult(
            "maxima_result",
            bundleOf("link" to link)
        )
        // Unlike dismiss, this does not throw when the fragment state has already been saved.
        dismissAllowingStateLoss()
    }

    override fun showInfo(
        title: String?,
        subtitle: String?,
        account: BuyProductModalAccount?,
        advantage: MaximaAdvantage?,
        button: ResultModalButton?
    ) {
        binding.titleTextView.text = title
        binding.subtitleTextView.text = requireContext().fromHtml(subtitle)
        // Each optional section is hidden when its model is null and made visible otherwise, so a
        // repeated call resets visibility fully.
        if (account == null) {
            binding.balanceLayout.gone()
        } else {
            binding.balanceLayout.visible()
            binding.infoTitleTextView.text = account.title
            binding.oldPriceTextView.text = account.oldValue
            binding.newPriceTextView.text = account.newValue
        }
        if (advantage == null) {
            binding.howToTitleTextView.gone()
            binding.howToLayout.gone()
        } else {
            binding.howToTitleTextView.visible()
            binding.howToLayout.visible()
            binding.howToTitleTextView.text = advantage.title
            // Removes rows left by an earlier call so the steps are not duplicated.
            binding.howToLayout.removeAllViews()
            advantage.items?.forEachIndexed { index, item ->
                val isFirst = index <= 0
                val isLast = index >= (advantage.items ?: listOf()).size - 1
                addBoundHowToItem(binding.howToLayout, item, isFirst, isLast)
            }
        }
        if (button == null) {
            binding.actionButton.gone()
        } else {
            binding.actionButton.visible()
            binding.actionButton.text = button.label
        }
    }

    private fun addBoundHowToItem(layout: LinearLayout, item: MaximaAdventageItem, isFirst: Boolean, isLast: Boolean) {
        // Inflated without attaching so the row can be filled before addView puts it in the
        // layout.
        with(ItemMaximaInstructionBinding.inflate(layoutInflater, layout, false)) {
            nameTextView.text = item.body
            // 0 clears the icon for unknown types
            val drawableIcon = when (item.icon) {
                AdvantageType.OK -> ru.drarerex.maxima.R.drawable.pict_check_mark_black_24
                AdvantageType.ARROW -> ru.drarerex.maxima.R.drawable.pict_arrow_curved_black_24
                else -> 0
            }
            iconImageView.setImageResource(drawableIcon)
            // INVISIBLE instead of GONE keeps the row's spacing while hiding the connector above
            // the first row and below the last.
            lineTop.visibility = if (isFirst) View.INVISIBLE else View.VISIBLE
            lineBottom.visibility = if (isLast) View.INVISIBLE else View.VISIBLE
            layout.addView(root)
        }
    }

}
