/*
 * Shows a bottom-sheet dialog that explains a custom permission and returns the user's answer to
 * the parent under the fragment result key "custom_permission". The permission type goes from
 * `newInstance` into the arguments bundle and then into `CustomPermissionViewModel` as its Koin
 * parameter. Agree, close and system dismissal all go to the view model, and its `closeResult`
 * event is what publishes the result and finishes the dismissal. The view binding exists only
 * between `onCreateView` and `onDestroyView`.
 */
package ru.drarerex.help.ui.custom_permission

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.TIRAMISU
import android.os.Bundle
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.drarerex.core.model.entity.CustomPermissionType
import ru.drarerex.core.model.network.About
import ru.drarerex.core_ui.ui.base.BaseBottomSheetDialogFragment
import ru.drarerex.core_ui.ui.base.BaseView
import ru.drarerex.core_ui.utils.fromHtml
import ru.drarerex.core_ui.utils.setUrlHandler
import ru.drarerex.core_ui.utils.startBrowserActivity
import ru.drarerex.help.databinding.DialogHelpCustomPermissionBinding
import java.io.Serializable

class CustomPermissionDialogFragment : BaseBottomSheetDialogFragment<BaseView>() {

    companion object {

        fun newInstance(type: CustomPermissionType): CustomPermissionDialogFragment {
            return CustomPermissionDialogFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("type", type)
                }
            }
        }

    }

    private var _binding: DialogHelpCustomPermissionBinding? = null
    /**
     * Throws if used before `onCreateView` or after `onDestroyView`, because `_binding` is null
     * outside that window.
     */
    private val binding get() = _binding!!

    /**
     * The view model is created lazily on first access, with the serialized type as its
     * constructor parameter. The fragment needs arguments from `newInstance`, or the parameter is
     * null.
     */
    private val viewModel by viewModel<CustomPermissionViewModel> { parametersOf(typeArgument) }

    private val typeArgument: Serializable?
        get() {
            return arguments?.let {
                // API 33 and later use the typed `getSerializable` overload, and older versions
                // fall back to the deprecated untyped call.
                if (SDK_INT >= TIRAMISU) it.getSerializable("type", Serializable::class.java)
                else @Suppress("DEPRECATION") it.getSerializable("type")
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogHelpCustomPermissionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    // The dialog is closed through the view model so that a result is always delivered
    @SuppressLint("MissingSuperCall")
    override fun onDismiss(dialog: DialogInterface) {
        // `super.onDismiss` is not called here; it runs later in `closeResult`, after the result
        // has been set.
        viewModel.processDismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both observers are tied to `viewLifecycleOwner`, so they stop when the view is destroyed
        // and the binding becomes null.
        viewModel.data.observe(viewLifecycleOwner, ::showData)
        viewModel.closeResult.observe(viewLifecycleOwner, ::closeResult)

        binding.agreeButton.setOnClickListener { viewModel.processAgreeClick() }
        binding.closeButton.setOnClickListener { viewModel.processCloseClick() }
    }

    private fun showData(data: About) {
        // A null body is shown as empty text, and `trim` drops leading and trailing whitespace
        // from the converted HTML.
        binding.bodyTextView.text = requireContext().fromHtml(data.body ?: "").trim()
        // The movement method makes links tappable. The URL handler is attached only when the text
        // is `Spannable`, because the safe cast skips it otherwise.
        binding.bodyTextView.movementMethod = LinkMovementMethod.getInstance()
        (binding.bodyTextView.text as? Spannable)?.setUrlHandler { startBrowserActivity(it) }
    }

    private fun closeResult(data: Pair<Boolean, CustomPermissionType>) {
        // The parent reads "success" to learn whether the user agreed and "type" to learn which
        // permission the answer is for.
        setFragmentResult("custom_permission", bundleOf(
            "success" to data.first,
            "type" to data.second,
        ))
        // Completes the default dismissal that the `onDismiss` override skipped. Calling `super`
        // directly does not go back into `processDismiss`.
        super.onDismiss(requireDialog())
    }

}
