/*
 * A bottom sheet that shows a regulations text chosen either by a type string or by an object id.
 * A newInstance overload stores one of these in the arguments, and the view model is created from
 * those arguments. Once the view exists, the fragment observes the view model's data and error.
 * Data is shown as HTML whose links open in a browser. An error shows a toast and closes the
 * sheet.
 */
package ru.drarerex.help.ui.regualtions

import android.os.Bundle
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.drarerex.core.model.network.About
import ru.drarerex.core_ui.ui.base.BaseBottomSheetDialogFragment
import ru.drarerex.core_ui.ui.base.BaseView
import ru.drarerex.core_ui.utils.setUrlHandler
import ru.drarerex.core_ui.utils.fromHtml
import ru.drarerex.core_ui.utils.startBrowserActivity
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.help.R
import ru.drarerex.help.databinding.DialogHelpRegulationsBinding

class RegulationsDialogFragment : BaseBottomSheetDialogFragment<BaseView>() {

    companion object {

        fun newInstance(type: String): RegulationsDialogFragment {
            val regulationsDialogFragment = RegulationsDialogFragment()
            regulationsDialogFragment.arguments = Bundle().apply {
                putString("type", type)
            }
            return regulationsDialogFragment
        }

        fun newInstance(objectId: Long): RegulationsDialogFragment {
            val regulationsDialogFragment = RegulationsDialogFragment()
            regulationsDialogFragment.arguments = Bundle().apply {
                putLong("object_id", objectId)
            }
            return regulationsDialogFragment
        }
    }

    private var _binding: DialogHelpRegulationsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws.
     */
    private val binding get() = _binding!!

    // A missing object id is stored as -1 and passed on as null
    private val viewModel by viewModel<RegulationsViewModel> {
        // A sheet built with a type has no object id, and one built with an object id has no type,
        // so at most one of these two values is non-null.
        parametersOf(
            arguments?.getString("type"),
            arguments?.getLong("object_id", -1L)?.takeIf { it != -1L },
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogHelpRegulationsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Dropping the binding here keeps the fragment from holding the destroyed view hierarchy.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops callbacks after onDestroyView, so showData and
        // showError never reach a null binding.
        viewModel.data.observe(viewLifecycleOwner, ::showData)
        viewModel.error.observe(viewLifecycleOwner, ::showError)
    }

    private fun showData(data: About) {
        binding.textView.text = requireContext().fromHtml(data.body)
        // Without a movement method, the link spans in the text do not respond to taps.
        binding.textView.movementMethod = LinkMovementMethod.getInstance()
        (binding.textView.text as? Spannable)?.setUrlHandler { url ->
            startBrowserActivity(url)
        }
    }

    private fun showError(error: String?) {
        // A null error means the failure was not a ClientException, so a generic connection
        // message is shown; the sheet then closes, since there is nothing to display.
        toast(error ?: getString(R.string.toast_connection_error))
        dismiss()
    }
}
