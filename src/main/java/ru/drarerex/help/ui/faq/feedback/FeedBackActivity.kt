/*
 * Hosts the feedback flow in a single fragment container and carries out navigation that
 * FeedBackViewModel decides. Fragments report actions through onNavigationAction. The view model
 * turns each action into a one-shot event, and the activity observes those events to add, replace
 * or finish screens.
 */
package ru.drarerex.help.ui.faq.feedback

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.drarerex.core.model.network.Link
import ru.drarerex.help.R
import ru.drarerex.help.databinding.ActivityHelpAskBinding
import ru.drarerex.help.model.AskNavigationAction

class FeedBackActivity : AppCompatActivity(), IFeedBackNavigation {

    companion object {

        fun makeIntent(context: Context): Intent {
            return Intent(context, FeedBackActivity::class.java)
        }

    }

    private var binding: ActivityHelpAskBinding? = null
    private val viewModel by viewModel<FeedBackViewModel>()

    /**
     * Only stores the result under the key "link". The activity stays open until closeScreen calls
     * finish.
     */
    private fun closeResult(link: Link) {
        setResult(RESULT_OK, Intent().putExtra("link", link))
    }

    private fun closeScreen() {
        finish()
    }

    /**
     * Each pushed form goes on the back stack, so Back returns to the previous form.
     */
    private fun openForm(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.containerLayout, fragment)
            .addToBackStack(null)
            .commit()
    }

    private fun openFormInitial(fragment: Fragment) {
        // Skips the add when the container already holds a fragment, such as one restored after
        // recreation, so the first form is not added twice.
        if (supportFragmentManager.findFragmentById(R.id.containerLayout) == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.containerLayout, fragment)
                .commit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ActivityHelpAskBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)

        // The observers are bound to this activity's lifecycle, so events are delivered only while
        // it is at least started.
        viewModel.openFormInitialEvent.observe(this, { openFormInitial(it) })
        viewModel.openFormEvent.observe(this, { openForm(it) })
        viewModel.closeScreenEvent.observe(this, { closeScreen() })
        viewModel.closeResultEvent.observe(this, { closeResult(it) })
    }

    override fun onNavigationAction(action: AskNavigationAction) {
        viewModel.processNavigationAction(action)
    }

}
