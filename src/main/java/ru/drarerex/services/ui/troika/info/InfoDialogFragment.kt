/*
 * Shows a bottom-sheet dialog with a card tooltip's title, HTML-formatted body and button label.
 * newInstance puts the tooltip into the fragment arguments, and onCreate reads it back and hands
 * it to the presenter taken from Koin. initView then fills the three text views from whatever
 * tooltip it receives. Tapping the button background dismisses the sheet.
 */
package ru.drarerex.services.ui.troika.info

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.getKoin
import ru.drarerex.core.model.network.CardTooltip
import ru.drarerex.core_ui.ui.base.BaseMvpBottomSheetDialogFragment
import ru.drarerex.core_ui.utils.fromHtml
import ru.drarerex.services.databinding.DialogServicesInfoBinding

internal class InfoDialogFragment : BaseMvpBottomSheetDialogFragment(), IInfoDialogFragment {

    private val presenter by moxyPresenter {
        getKoin().get<InfoDialogPresenter>()
    }

    private var _binding: DialogServicesInfoBinding? = null
    /**
     * Throws outside the window between onCreateView and onDestroyView, because _binding is null
     * there.
     */
    private val binding get() = requireNotNull(_binding)

    /**
     * A null tooltip leaves every field set from a null value instead of failing.
     */
    override fun initView(tooltip: CardTooltip?) {
        binding.apply {
            titleTextView.text = tooltip?.title
            descriptionTextView.text = requireContext().fromHtml(tooltip?.body)
            btnLabelTextView.text = tooltip?.btnLabel
        }
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        // The tooltip reaches the presenter here, before any view exists; with no arguments it
        // stays null.
        super.onCreate(savedInstanceState)
        // The typed getParcelable overload exists only from API 33
        presenter.tooltip = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("stub", CardTooltip::class.java)
            } else {
                it.getParcelable<CardTooltip>("stub")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogServicesInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Dropping the binding here keeps the fragment from holding views that have been
        // destroyed.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.buttonBgImageView.setOnClickListener {
            dismiss()
        }
    }

    companion object {
        fun newInstance(tooltip: CardTooltip?) =
            InfoDialogFragment().apply {
                arguments = Bundle().apply {
                    // The key has to match the one read in onCreate; a null tooltip is stored as
                    // is.
                    putParcelable("stub", tooltip)
                }
            }
    }
}
