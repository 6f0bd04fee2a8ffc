/*
 * Hosts the chat screen: the injected ChatPresenter drives it through the IChatActivity methods. A
 * progress bar shows while data loads, then the screen either swaps in the chat fragment or toasts
 * an error and closes. The view binding is created in onViewCreated and read by every other
 * method, so it must exist before onCreate touches the toolbar.
 */
package com.miletra.gorod.ui.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.miletra.gorod.R
import com.miletra.gorod.databinding.ActivityChatBinding
import org.koin.android.ext.android.inject
import ru.drarerex.core_ui.ui.base.BaseActivity
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.utils.visible

class ChatActivity : BaseActivity<IChatActivity>(), IChatActivity {
    private val presenter by inject<ChatPresenter>()

    override fun getMvpPresenter() = presenter

    override fun getMvpView() = this

    private lateinit var binding: ActivityChatBinding

    companion object {
        fun makeIntent(context: Context) = Intent(context, ChatActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // binding is lateinit, so onViewCreated must have run by this point or this line throws.
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        binding = ActivityChatBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun showFragment(fragment: Fragment) {
        binding.progressBar.gone()
        supportFragmentManager.beginTransaction().replace(R.id.containerLayout, fragment).commit()
    }

    override fun showProgress() {
        binding.progressBar.visible()
    }

    override fun showError(message: String?) {
        toast(message ?: getString(R.string.toast_connection_error))
        // An error always ends the screen; no retry is offered here.
        finish()
    }
}
