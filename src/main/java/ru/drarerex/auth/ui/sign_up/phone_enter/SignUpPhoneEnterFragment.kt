/*
 * Phone-number entry screen of the sign-up flow, built as a Moxy view. Keypad input, clicks and
 * link taps go to the presenter, and the presenter renders state back through the show and update
 * methods. The view binding exists only between onCreateView and onDestroyView, so every
 * view-touching method relies on being called inside that window. The phone number from the
 * arguments is handed to the presenter in onCreate, before any view is built. Back presses either
 * leave the screen through the presenter or collapse the motion container and wipe the input.
 */
package ru.drarerex.auth.ui.sign_up.phone_enter

import android.os.Bundle
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import ru.drarerex.auth.R
import ru.drarerex.auth.databinding.FragmentAuthSignUpPhoneEnterBinding
import ru.drarerex.auth.model.CheckBoxType
import ru.drarerex.auth.model.SignUpNavigationAction
import ru.drarerex.auth.ui.sign_up.ISignUpSubscreen
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.AuthRegistrationPhoneMetadata
import ru.drarerex.core.routers.IHelpRouter
import ru.drarerex.core_ui.utils.fromHtml
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.setUrlHandler
import ru.drarerex.core_ui.utils.showParentDialogFragment
import ru.drarerex.core_ui.utils.startBrowserActivity
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.widgets.custom_views.StateView

class SignUpPhoneEnterFragment : MvpAppCompatFragment(), ISignUpPhoneEnterFragment, ISignUpSubscreen {

    private var _binding: FragmentAuthSignUpPhoneEnterBinding? = null
    /**
     * Throws if read outside the view lifecycle, for example after onDestroyView has cleared the
     * backing field.
     */
    private val binding
        get() = _binding!!

    /**
     * The presenter comes from Koin through get, and Moxy controls when this factory runs.
     */
    private val presenter by moxyPresenter { get<SignUpPhoneEnterPresenter>() }
    private val helpRouter by inject<IHelpRouter>()

    /**
     * Enabled from construction. It is registered with viewLifecycleOwner in onViewCreated, so it
     * is removed when the view is destroyed, before the binding it reads is cleared.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Progress exactly 0 means the container is at its start state. Any other value,
            // including one partway through a transition, counts as expanded.
            if (binding.motionContainer.progress == 0f) {
                presenter.processBackPress()
            } else {
                // Collapsing also resets the entry: the presenter's input is cleared and the field
                // is emptied, so both start blank.
                binding.motionContainer.transitionToStart()
                presenter.clearInput()
                binding.inputEditText.setText("")
            }
        }
    }

    /**
     * The presenter calls this to expand the container. The back handler undoes the expansion.
     */
    override fun animationEnd() {
        binding.motionContainer.transitionToEnd()
    }

    override fun makeNavigationAction(action: SignUpNavigationAction) {
        // The safe call drops the action if no sign-up navigation is found for this fragment.
        getSignUpNavigation(this)?.onNavigationAction(action)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument, or the null stored by newInstance's default, becomes an empty
        // string. For example, newInstance() gives a phoneNumber of "".
        presenter.phoneNumber = arguments?.getString("phone_number") ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentAuthSignUpPhoneEnterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared before super so the destroyed view hierarchy is not kept alive through the
        // binding.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSupportActionBarToActivity(binding.toolbar)
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressedCallback
        )

        // Each keypad digit and each backspace goes to the presenter. The presenter then pushes
        // the resulting text back through showInput, so the field is not edited directly here.
        binding.digitalKeyboardView.setOnInput { presenter.processInput(it) }
        binding.digitalKeyboardView.setOnBackspace { presenter.processBackspace() }
        // The retry button on the metadata state view asks the presenter to reload the screen
        // metadata.
        binding.metadataStateView.setOnRetryClick(presenter::processMetadataRetryClick)
        binding.inputEditText.setOnClickListener { presenter.processInputClick() }
        binding.actionButton.setOnClickListener { presenter.processActionClick() }
        binding.rulesCheckBoxImageView.setOnClickListener { presenter.processRulesCheckBoxClick() }
    }

    override fun openLinkInBrowser(link: String) {
        startBrowserActivity(link)
    }

    override fun openRegulations(phoneNumber: String) {
        showParentDialogFragment(helpRouter.getRegulationsDialogFragment(phoneNumber))
    }

    override fun showDialog(dialog: DialogFragment) {
        showParentDialogFragment(dialog)
    }

    override fun showInput(input: String) {
        binding.inputEditText.setText(input)
    }

    override fun showMetadata(metadata: AuthRegistrationPhoneMetadata) {
        binding.titleTextView.text = metadata.title
        binding.subtitleTextView.text = metadata.subtitle
        binding.actionButton.text = metadata.btnLabel
        // The agreement body may be null, and it is rendered from HTML. LinkMovementMethod makes
        // the links in it tappable.
        binding.rulesTextView.text = requireContext().fromHtml(metadata.agreement?.body)
        binding.rulesTextView.movementMethod = LinkMovementMethod.getInstance()
        val spannable = binding.rulesTextView.text
        // Only a Spannable result gets the URL handler, which routes link taps to the presenter.
        // Any other text keeps the default link behaviour.
        if (spannable is Spannable) {
            spannable.setUrlHandler {
                presenter.processLinkClick(it)
            }
        }
    }

    override fun showMetadataLoadingState(state: LoadingState, errorText: String?) {
        binding.metadataStateView.setErrorText(errorText)
        binding.metadataStateView.setState(
            state = when (state) {
                LoadingState.NONE -> StateView.Companion.State.NOT_LOADING
                LoadingState.LOADING -> StateView.Companion.State.LOADING
                LoadingState.ERROR -> StateView.Companion.State.ERROR
            }
        )
    }

    override fun showPhoneSendingState(state: LoadingState, errorText: String?) {
        binding.actionStateView.setState(
            state = when (state) {
                LoadingState.LOADING -> StateView.Companion.State.LOADING
                else -> StateView.Companion.State.NOT_LOADING
            }
        )
        // While Moxy replays saved commands to a recreated view, the toast is skipped so an old
        // error does not pop up again. With no error text, the generic connection-error string is
        // used.
        if (state == LoadingState.ERROR && !presenter.isInRestoreState(this)) {
            toast(errorText ?: getString(R.string.toast_connection_error))
        }
    }

    override fun showRulesState(type: CheckBoxType) {
        // CHECKED and UNCHECKED differ only in the checkbox icon. ERROR also turns the rules text
        // and its links red.
        when (type) {
            CheckBoxType.CHECKED -> {
                binding.rulesCheckBoxImageView.setImageResource(R.drawable.pict_cbx_purple_24_active)
                binding.rulesTextView.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.grey_1d1d1b
                    )
                )
                binding.rulesTextView.setLinkTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.grey_1d1d1b
                    )
                )
            }
            CheckBoxType.UNCHECKED -> {
                binding.rulesCheckBoxImageView.setImageResource(R.drawable.pict_cbx_purple_24_inactive)
                binding.rulesTextView.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.grey_1d1d1b
                    )
                )
                binding.rulesTextView.setLinkTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.grey_1d1d1b
                    )
                )
            }
            CheckBoxType.ERROR -> {
                binding.rulesCheckBoxImageView.setImageResource(R.drawable.pict_cbx_purple_24_warning)
                binding.rulesTextView.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.red_F64E62
                    )
                )
                binding.rulesTextView.setLinkTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.red_F64E62
                    )
                )
            }
        }
    }

    override fun updateActionButton(enabled: Boolean) {
        binding.actionButton.isEnabled = enabled
    }

    companion object {
        /**
         * The argument is stored even when it is null. onCreate turns a null into an empty string.
         */
        fun newInstance(phoneNumber: String? = null): SignUpPhoneEnterFragment {
            val fragment = SignUpPhoneEnterFragment()

            val bundle = Bundle()
            bundle.putString("phone_number", phoneNumber)
            fragment.arguments = bundle

            return fragment
        }
    }
}
