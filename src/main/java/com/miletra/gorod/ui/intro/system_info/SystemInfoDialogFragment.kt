/*
 * Shows a non-cancelable dialog built from a SystemCheckModal, with one button for each entry in
 * its buttons list. It forwards the LinkType of the pressed button under the "splash_system_info"
 * result key. The modal goes from newInstance through the arguments Bundle into the Koin-injected
 * SystemInfoViewModel, which exposes it as metadata, and showMetadata fills the text, icon and
 * buttons from it. Each button click goes to the view model, whose result event drives setResult.
 * setResult always posts the link type but closes the dialog only for some types.
 */
package com.miletra.gorod.ui.intro.system_info

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.miletra.gorod.R
import com.miletra.gorod.databinding.DialogSystemInfoBinding
import com.miletra.gorod.databinding.ItemAppButtonBinding
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import ru.drarerex.core.model.network.LinkType
import ru.drarerex.core.model.network.SystemButtons
import ru.drarerex.core.model.network.SystemCheckIcon
import ru.drarerex.core.model.network.SystemCheckModal
import ru.drarerex.core_ui.utils.fromHtml

class SystemInfoDialogFragment : AppCompatDialogFragment() {

    //region Вспомогательные
    companion object {

        /**
         * The modal is stored as a Parcelable argument, so it is restored when the system
         * recreates the fragment.
         */
        fun newInstance(modal: SystemCheckModal): SystemInfoDialogFragment {
            val bundle = Bundle()
            bundle.putParcelable("modal_data", modal)

            return SystemInfoDialogFragment()
                .apply {
                    arguments = bundle
                }
        }
    }
    //endregion

    //region Переменные
    private var _binding: DialogSystemInfoBinding? = null
    private val binding get() = _binding!!

    /**
     * Resolved lazily on first access in onViewCreated; the value is read back as a plain
     * Parcelable, and null is passed if there are no arguments.
     */
    private val viewModel: SystemInfoViewModel by inject {
        parametersOf(
            arguments?.let {
                // The typed getter is only available from API 33
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getParcelable("modal_data", Parcelable::class.java)
                else it.getParcelable<Parcelable>("modal_data")
            }
        )
    }
    //endregion

    //region Переопределяемые методы
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only a button whose link type is ENTER, EXIT or RECHECK can close the dialog.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogSystemInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.metadata.observe(this) { showMetadata(it) }
        viewModel.result.observe(this) { setResult(it) }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): AppCompatDialog {
        return AppCompatDialog(requireContext(), R.style.AppTheme_Dialog)
    }
    //endregion

    //region Логика
    private fun addBoundButtonItem(viewGroup: ViewGroup, item: SystemButtons) {
        // This local binding shadows the fragment's binding property. The view is inflated without
        // attaching it, so it is fully styled and wired before addView places it.
        val binding = ItemAppButtonBinding.inflate(layoutInflater, viewGroup, false)
        binding.root.text = item.label

        // primary is nullable, so both null and false give the secondary style: no background and
        // grey text.
        if (item.primary == true) {
            binding.root.background = ContextCompat.getDrawable(requireContext(), R.drawable.state_blue2_6)
            binding.root.setTextColor(ContextCompat.getColor(requireContext(), R.color.white_ffffff))
        } else {
            binding.root.background = null
            binding.root.setTextColor(ContextCompat.getColor(requireContext(), R.color.grey_a4b1c2))
        }

        // The whole item is passed, and the view model reads only its link type.
        binding.root.setOnClickListener { viewModel.processButtonClick(item) }

        viewGroup.addView(binding.root)
    }

    private fun setResult(linkType: LinkType?) {
        // Any other type, or null when a button has no link, leaves the dialog open, yet the
        // result is posted in every case; a button with a null link posts link_type null while the
        // dialog stays visible.
        if (linkType == LinkType.ENTER
            || linkType == LinkType.EXIT
            || linkType == LinkType.RECHECK
        ) {
            dismiss()
        }

        setFragmentResult(
            requestKey = "splash_system_info",
            result = bundleOf("link_type" to linkType)
        )
    }

    private fun showMetadata(data: SystemCheckModal) {
        binding.titleTextView.text = data.title
        // The title is set as plain text, while the body goes through fromHtml with the current
        // context.
        binding.descriptionTextView.text = fromHtml(requireContext(), data.body)

        // Any other icon value, including null, leaves the image view unchanged.
        when (data.icon) {
            SystemCheckIcon.UPDATE -> {
                binding.iconImageView.setImageResource(R.drawable.img_app_update)
            }
            SystemCheckIcon.MAINTENANCE -> {
                binding.iconImageView.setImageResource(R.drawable.img_maintenance)
            }
            else -> Unit
        }

        // Cleared first so that a repeated call replaces the buttons instead of adding a second
        // set; a null buttons list leaves the container empty.
        binding.buttonsContainer.removeAllViews()
        data.buttons?.forEach { addBoundButtonItem(binding.buttonsContainer, it) }
    }
    //endregion
}
