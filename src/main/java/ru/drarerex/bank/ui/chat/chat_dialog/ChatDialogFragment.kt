/*
 * Bottom sheet that leads into the support chat. A tap on the action button goes to
 * ChatDialogPresenter, which answers either with openBankChat, launching ChatActivity and closing
 * the sheet, or with showSessionEnd.
 */
package ru.drarerex.bank.ui.chat.chat_dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.bank.databinding.DialogBankChatBinding
import ru.drarerex.bank.ui.chat.ChatActivity
import ru.drarerex.core_ui.ui.base.BaseMvpBottomSheetDialogFragment

class ChatDialogFragment : BaseMvpBottomSheetDialogFragment(), IChatDialogFragment {

    private var _binding: DialogBankChatBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws.
     */
    private val binding get() = _binding!!
    private val presenter by moxyPresenter { get<ChatDialogPresenter>() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogBankChatBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared so the fragment does not hold on to a destroyed view hierarchy while it stays
        // alive.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.actionButton.setOnClickListener {
            presenter.processActionClick()
        }
    }

    override fun openBankChat() {
        val intent = ChatActivity.makeIntent(requireContext())
        startActivity(intent)
        dismiss()
    }

    override fun showSessionEnd() {
        // The state-loss variant still dismisses a session end that arrives after state is saved,
        // instead of throwing.
        dismissAllowingStateLoss()
    }

    companion object {

        fun newInstance(): ChatDialogFragment {
            // An empty Bundle is set so the arguments are never null.
            return ChatDialogFragment().apply { arguments = Bundle() }
        }
    }
}
