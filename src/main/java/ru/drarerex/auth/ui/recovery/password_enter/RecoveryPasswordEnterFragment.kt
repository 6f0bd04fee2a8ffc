/*
 * Phone recovery step where the user types a code on an on-screen digital keyboard. Key presses
 * and backspaces go straight to the presenter, which keeps the typed value and calls back
 * showInput or clearCode. The field receives only the length, never the characters. Navigation
 * requests are forwarded to the sign-in host, and the tech-support menu item is routed to the
 * presenter.
 */
package ru.drarerex.auth.ui.recovery.password_enter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.auth.R
import ru.drarerex.auth.databinding.FragmentAuthRecoveryPasswordEnterBinding
import ru.drarerex.auth.model.SignInNavigationAction
import ru.drarerex.auth.ui.sign_in.ISignInSubscreen

class RecoveryPasswordEnterFragment :
    MvpAppCompatFragment(),
    IRecoveryPasswordEnterFragment,
    ISignInSubscreen {

    private var _binding: FragmentAuthRecoveryPasswordEnterBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private val presenter: RecoveryPasswordEnterPresenter by moxyPresenter {
        get()
    }

    companion object {

        fun newInstance() = RecoveryPasswordEnterFragment().apply {
            arguments = Bundle()
        }
    }

    override fun makeNavigationAction(sigInNavigationAction: SignInNavigationAction) {
        // When no sign-in navigation is found for this fragment, the action is silently dropped.
        getSignInNavigation(this)?.onNavigationAction(sigInNavigationAction)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.options_auth_sign_in, menu)
        menu.findItem(R.id.item_tech_support).isVisible = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentAuthRecoveryPasswordEnterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Releases the view hierarchy while the fragment itself may stay alive on the back stack.
        _binding = null
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.item_tech_support -> {
                presenter.processTechSupportClick()
                true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.digitalKeyboardView.apply {
            setOnInput { presenter.processInput(it) }
            setOnBackspace { presenter.processBackspace() }
        }
    }

    override fun showInput(input: String) {
        // Only the count of entered digits is passed, e.g. input "123" gives check(3), so the
        // field shows progress without the digits.
        binding.inputEditText.check(input.length)
    }

    override fun clearCode() {
        // Resets the shown progress to zero; the stored input itself lives in the presenter.
        binding.inputEditText.check(0)
    }
}
