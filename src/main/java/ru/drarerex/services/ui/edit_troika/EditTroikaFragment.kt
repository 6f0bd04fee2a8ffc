/*
 * Shows an edit form for one saved card, chosen by the id argument, and acts as the view layer for
 * EditTroikaViewModel. User input goes one way: name text, the masked number, the icon click, the
 * action button, the delete menu item and the color chooser's result are all forwarded to the view
 * model. The view model's LiveData streams come back the other way and are rendered into the
 * views, dialogs and toasts. The binding and every listener exist only between onCreateView and
 * onDestroyView. When the view model emits a result, this fragment publishes "troika_edit" and
 * navigates back.
 */
package ru.drarerex.services.ui.edit_troika

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle

import com.redmadrobot.inputmask.MaskedTextChangedListener

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.TroikaSavedEditMetadata
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.showParentDialogFragment
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.core_ui.widgets.custom_views.StateView
import ru.drarerex.core_ui.widgets.listeners.SimpleTextWatcher
import ru.drarerex.services.R
import ru.drarerex.services.databinding.FragmentServicesTroikaEditBinding
import ru.drarerex.services.model.AddEditTroikaErrorType
import ru.drarerex.services.ui.color_chooser.ColorChooserDialogFragment

class EditTroikaFragment : Fragment(), IMainSubscreen {

    companion object {

        /**
         * The id is stored under "id", the same key the viewModel delegate reads to build its
         * parameter.
         */
        fun newInstance(id: Long): EditTroikaFragment {
            return EditTroikaFragment().apply {
                arguments = Bundle().apply {
                    putLong("id", id)
                }
            }
        }

    }

    private var _binding: FragmentServicesTroikaEditBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so only view-lifecycle code may
     * use it.
     */
    private val binding get() = _binding!!

    /**
     * With no arguments the parameter is null; with arguments lacking "id", getLong yields 0.
     */
    private val viewModel: EditTroikaViewModel by viewModel { parametersOf(arguments?.getLong("id")) }

    private var troikaNumberChangedListener: MaskedTextChangedListener? = null
    /**
     * Created once per fragment instance, so the same watcher is added on each view creation and
     * removed on each view destruction.
     */
    private val troikaNameTextWatcher = SimpleTextWatcher { viewModel.processTroikaNameInput(it) }
    /**
     * The provider is registered against the view lifecycle and RESUMED state, so the menu exists
     * only while the view is resumed.
     */
    private val menuProvider = object : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menuInflater.inflate(R.menu.options_troika_edit, menu)
        }

        // Returning false for other items lets other menu handlers process them.
        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            return when (menuItem.itemId) {
                R.id.item_delete -> {
                    viewModel.processDeleteClick()
                    true
                }
                else -> false
            }
        }
    }

    /**
     * Kept in a field so onDestroyView can drop the reference along with the view.
     */
    private var troikaNumberValueListener: MaskedTextChangedListener.ValueListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentServicesTroikaEditBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // All detaching happens before _binding is nulled, because the binding getter throws
        // afterwards.
        binding.troikaNumberEditText.removeTextChangedListener(troikaNumberChangedListener)
        binding.troikaNumberEditText.onFocusChangeListener = null
        troikaNumberValueListener = null
        binding.troikaNameEditText.removeTextChangedListener(troikaNameTextWatcher)
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSupportActionBarToActivity(binding.toolbar)
        viewModel.actionLoadingState.observe(viewLifecycleOwner) {
            showActionLoadingState(it)
        }
        viewModel.metadata.observe(viewLifecycleOwner) {
            showMetadata(it)
        }
        viewModel.alert.observe(viewLifecycleOwner) {
            showAlert()
        }
        viewModel.colorChooser.observe(viewLifecycleOwner) {
            showColorChooser()
        }
        viewModel.result.observe(viewLifecycleOwner) {
            showResult()
        }
        viewModel.fieldsErrors.observe(viewLifecycleOwner) {
            showFieldsErrors(it)
        }
        viewModel.processErrorEvent.observe(viewLifecycleOwner) {
            showError(it)
        }
        viewModel.buttonAvailability.observe(viewLifecycleOwner) {
            showButtonAvailability(it)
        }

        // Deleting takes several steps: the item calls processDeleteClick, the view model emits
        // alert, and only the dialog's positive button calls processDelete.
        requireActivity().addMenuProvider(menuProvider, viewLifecycleOwner, Lifecycle.State.RESUMED)

        binding.iconLayout.setOnClickListener {
            viewModel.processIconClick()
        }
        binding.actionButton.setOnClickListener {
            viewModel.processActionButtonClick()
        }

        binding.troikaNameEditText.addTextChangedListener(troikaNameTextWatcher)
        // The mask library reports the value without its formatting. For example, typing
        // 1234567890 shows "1234 567 890" but sends "1234567890".
        troikaNumberValueListener = object : MaskedTextChangedListener.ValueListener {
            override fun onTextChanged(
                maskFilled: Boolean,
                extractedValue: String,
                formattedValue: String,
                tailPlaceholder: String
            ) {
                viewModel.processTroikaNumberInput(extractedValue)
            }
        }
        // The mask takes ten digits in groups of 4, 3 and 3, and autoskip inserts the separating
        // spaces while typing.
        troikaNumberChangedListener = MaskedTextChangedListener(
            "[0000] [000] [000]",
            autoskip = true,
            field = binding.troikaNumberEditText,
            valueListener = troikaNumberValueListener
        )
        binding.troikaNumberEditText.apply {
            addTextChangedListener(troikaNumberChangedListener)
            // The same listener object also handles focus changes on the field.
            onFocusChangeListener = troikaNumberChangedListener
        }

        // A result under "color_chooser" is handed to the view model with its key and bundle,
        // which then decides the icon update.
        setFragmentResultListener("color_chooser") { requestKey, bundle ->
            viewModel.processDialogResult(requestKey, bundle)
        }
    }

    private fun clearErrorsAndErrorPadding() {
        binding.troikaNameInputLayout.error = null
        // Disabling the error also removes the space the layout reserves for error text.
        binding.troikaNameInputLayout.isErrorEnabled = false
    }

    private fun showAlert() {
        AlertDialog
            .Builder(requireActivity())
            .setTitle(R.string.services_card_edit_alert_title)
            .setPositiveButton(R.string.services_card_edit_alert_positive_button) { _, _ ->
                viewModel.processDelete()
            }
            .setNegativeButton(R.string.services_card_edit_alert_negative_button) { _, _ -> }
            .show()
    }

    private fun showColorChooser() {
        showParentDialogFragment(ColorChooserDialogFragment.newInstance())
    }

    private fun showResult() {
        // An empty bundle is sent, so the listener learns only that editing finished, then the
        // screen is popped.
        setFragmentResult("troika_edit", bundleOf())
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun showActionLoadingState(loadingState: LoadingState) {
        binding.actionStateView.state = (
            when (loadingState) {
                // Only LOADING shows the spinner; every other state, failures included, shows the
                // idle state.
                LoadingState.LOADING -> StateView.Companion.State.LOADING
                else -> StateView.Companion.State.NOT_LOADING
            }
        )
    }

    private fun showButtonAvailability(isAvailable: Boolean) {
        binding.actionButton.isEnabled = isAvailable
    }

    private fun showError(text: String) {
        toast(text)
    }

    private fun showFieldsErrors(errors: Map<AddEditTroikaErrorType, String>) {
        // Clearing first makes a name error disappear once a later emission no longer contains the
        // NAME key.
        clearErrorsAndErrorPadding()
        errors.keys.forEach {
            when (it) {
                // Only NAME is rendered on a field; other error types in the map are ignored. For
                // example, {NAME -> "Required"} shows "Required" under the name input.
                AddEditTroikaErrorType.NAME -> binding.troikaNameInputLayout.error = errors[it]
                else -> {}
            }
        }
    }

    private fun showMetadata(data: TroikaSavedEditMetadata) {
        // A null title becomes an empty title rather than leaving the previous one.
        requireActivity().title = data.title.orEmpty()
        binding.apply {
            // These setText calls fire the watchers added in onViewCreated, so the loaded number
            // and name also reach the view model as input.
            troikaNumberEditText.setText(data.number)
            troikaNameEditText.setText(data.name)
            if (data.nameNote != null) {
                nameHelperTextView.text = data.nameNote
                nameHelperTextView.visible()
            } else {
                nameHelperTextView.gone()
            }
            // A null icon, null color or empty color string leaves the icon's current tint
            // unchanged.
            data.icon?.color?.takeIf { it.isNotEmpty() }?.let { color ->
                ImageViewCompat.setImageTintList(
                    iconImageView,
                    ColorStateList.valueOf(Color.parseColor(color))
                )
            }
            actionButton.text = data.btnLabel
        }

    }

}
