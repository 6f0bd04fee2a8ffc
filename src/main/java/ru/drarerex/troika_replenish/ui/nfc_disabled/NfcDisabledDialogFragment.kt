/*
 * Shows a bottom sheet telling the user that NFC is off, with one button that opens the system NFC
 * settings and one that just closes the sheet. The view binding exists only between onCreateView
 * and onDestroyView, and the click listeners are set in onViewCreated, in that window.
 */
package ru.drarerex.troika_replenish.ui.nfc_disabled

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ru.drarerex.core_ui.ui.base.BaseBottomSheetDialogFragment
import ru.drarerex.core_ui.ui.base.BaseView
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.troika_replenish.R
import ru.drarerex.troika_replenish.databinding.DialogTroikaReplenishModalBinding

class NfcDisabledDialogFragment : BaseBottomSheetDialogFragment<BaseView>() {

    /**
     * Holds the inflated layout only while the view exists; it is null before onCreateView and
     * after onDestroyView.
     */
    private var _binding: DialogTroikaReplenishModalBinding? = null
    /**
     * Throws if read outside the view's lifetime, so use it only from view callbacks.
     */
    private val binding get() = _binding!!

    private fun openSetting() {
        // The sheet is closed before the settings screen is launched, so it is gone whether the
        // launch works or not.
        dismiss()
        try {
            startActivity(Intent(Settings.ACTION_NFC_SETTINGS))
        } catch (e: Exception) {
            toast(R.string.troika_replenish_nfc_settings_error)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogTroikaReplenishModalBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Dropping the binding here releases the view hierarchy while the fragment itself may live
        // on.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.actionButton.setOnClickListener {
            openSetting()
        }
        binding.cancelButton.setOnClickListener {
            dismiss()
        }
    }

    companion object {
        fun newInstance(): NfcDisabledDialogFragment {
            val dialog = NfcDisabledDialogFragment()
            // The arguments bundle is empty; it only makes sure arguments is not null.
            val args = Bundle()
            dialog.arguments = args
            return dialog
        }
    }
}
