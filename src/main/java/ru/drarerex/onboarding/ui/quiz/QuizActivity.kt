/*
 * Android screen for a quiz that alternates between an informational "meta" layout and a question
 * layout whose choices are listed in a RecyclerView backed by QuizAdapter. The Koin-injected
 * QuizPresenter drives the screen through the IQuizActivity methods, and user actions go back to
 * it through nextStage, saveCurrentChoice and checkChoice. The binding is created in onViewCreated
 * and read right after super.onCreate returns, so that override must have run by then. The label
 * and click action of the single test button, and the top image, are rewired each time a choice
 * changes status.
 */
package ru.drarerex.onboarding.ui.quiz

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import org.koin.android.ext.android.inject
import ru.drarerex.core.model.network.QuizChoice
import ru.drarerex.core.model.network.QuizChoiceStatus
import ru.drarerex.core.model.network.QuizMetaScreen
import ru.drarerex.core.model.network.QuizQuest
import ru.drarerex.core_ui.ui.base.BaseActivity
import ru.drarerex.core_ui.utils.fromHtml
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.onboarding.R
import ru.drarerex.onboarding.databinding.ActivityOnboardingQuizBinding
import ru.drarerex.onboarding.ui.quiz.adapter.QuizAdapter

class QuizActivity : BaseActivity<IQuizActivity>(), IQuizActivity {

    companion object {
        fun makeIntent(context: Context): Intent {
            return Intent(context, QuizActivity::class.java)
        }
    }

    private val presenter by inject<QuizPresenter>()
    private lateinit var binding: ActivityOnboardingQuizBinding
    private lateinit var adapter: QuizAdapter
    /**
     * Holds only the most recently shown progress dialog, so hideProgress dismisses that one
     * alone.
     */
    private var dialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Built before super.onCreate, so any view call made during that call that reaches the
        // adapter, such as initQuizView, finds it initialized.
        adapter = QuizAdapter(ArrayList()) {
            onChooseItem(it)
        }

        super.onCreate(savedInstanceState)

        // Closes the screen directly, without notifying the presenter.
        binding.closeFrameLayout.setOnClickListener { finish() }

        initQuizRecycler()
    }

    private fun initQuizRecycler() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
    }

    /**
     * Acts only when the adapter accepts the selection. The button is then wired to check the
     * tapped choice, and the choice is saved in the presenter.
     */
    private fun onChooseItem(position: Int) {
        if (adapter.setSelectedItem(position)) {
            binding.testButton.visible()
            binding.testButton.setOnClickListener {
                presenter.checkChoice(adapter.getChoice(position))
            }
            presenter.saveCurrentChoice(adapter.getChoice(position))

            // Posted so the scroll runs after the newly visible button has been laid out, which
            // brings it into view.
            binding.nestedScrollView.post {
                binding.nestedScrollView.fullScroll(View.FOCUS_DOWN)
            }
        }
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        binding = ActivityOnboardingQuizBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }


    override fun initCurrentProgressCount(currentProgress: Int) {
        binding.progress.progress = currentProgress
    }

    override fun initMaxProgress(size: Int) {
        binding.progress.max = size
    }

    /**
     * A null screen leaves the texts null and passes a null URL to Glide. The button advances the
     * presenter to its next stage.
     */
    override fun initMetaView(screen: QuizMetaScreen?, isFinal: Boolean) {
        binding.metaLayout.visible()
        binding.quizLayout.gone()

        binding.titleTextView.text = screen?.name
        binding.bodyTextView.text = fromHtml(this, screen?.body)

        val url = screen?.images?.default
        Glide.with(this)
            .load(url)
            .into(binding.image)

        binding.btnMeta.text = screen?.nextBtnLabel
        binding.btnMeta.setOnClickListener {
            presenter.nextStage()
        }
    }

    override fun initQuizView(quest: QuizQuest?) {
        binding.metaLayout.gone()
        binding.quizLayout.visible()
        // The answer button stays hidden until a choice is tapped or updateChoice shows it.
        binding.testButton.gone()

        val url = quest?.images?.default
        Glide.with(this)
            .load(url)
            .into(binding.topImageView)

        binding.testTitleTextView.text = quest?.name
        binding.testButton.text = quest?.answerBtnLabel

        // A quest with no choices clears the list instead of keeping the previous question's
        // items.
        val list = quest?.choices ?: ArrayList()
        adapter.setData(list)
    }

    /**
     * Shows a non-cancelable dialog whose own cancel text is the only way to dismiss it; that also
     * tells the presenter to clear its disposables. A second call replaces the stored reference
     * without dismissing the first dialog.
     */
    override fun showProgress() {
        val view: View =
            LayoutInflater.from(this)
                .inflate(
                    R.layout.dialog_progress,
                    null
                )
        view.findViewById<TextView>(R.id.cancelTextView)
            .setOnClickListener {
                dialog?.dismiss()
                presenter.clearDisposables()
            }

        dialog = AlertDialog.Builder(this, R.style.AppTheme_Dialog2)
            .setView(view)
            .setCancelable(false)
            .show()
    }

    override fun hideProgress() {
        dialog?.dismiss()
        dialog = null
    }

    override fun closeQuiz() {
        finish()
    }

    override fun showToastError(message: String?) {
        // Falls back to the generic connection-error text when no message is given.
        toast(message ?: getString(R.string.toast_connection_error))
    }

    override fun getMvpView() = this

    override fun getMvpPresenter() = presenter

    /**
     * Maps the status to the button's action: SELECTED checks the answer, WRONG and CORRECT
     * advance with the matching image, and NONE hides the button. A null status hits the empty
     * branch, so the button is shown with its previous label and listener.
     */
    override fun updateChoice(currentChoice: QuizChoice?, quizQuest: QuizQuest?) {
        adapter.updateChoice(currentChoice)
        binding.testButton.visible()

        when (currentChoice?.choiceStatus) {
            QuizChoiceStatus.SELECTED -> {
                binding.testButton.text = quizQuest?.answerBtnLabel
                binding.testButton.setOnClickListener {
                    presenter.checkChoice(currentChoice)
                }
                val url = quizQuest?.images?.default
                Glide.with(this).load(url).into(binding.topImageView)
            }
            QuizChoiceStatus.WRONG -> {
                binding.testButton.text = quizQuest?.nextBtnLabel
                binding.testButton.setOnClickListener {
                    presenter.nextStage()
                }
                val url = quizQuest?.images?.wrong
                Glide.with(this).load(url).into(binding.topImageView)
            }
            QuizChoiceStatus.CORRECT -> {
                binding.testButton.text = quizQuest?.nextBtnLabel
                binding.testButton.setOnClickListener {
                    presenter.nextStage()
                }
                val url = quizQuest?.images?.correct
                Glide.with(this).load(url).into(binding.topImageView)
            }
            QuizChoiceStatus.NONE -> {
                binding.testButton.text = quizQuest?.answerBtnLabel
                binding.testButton.gone()
                val url = quizQuest?.images?.default
                Glide.with(this).load(url).into(binding.topImageView)
            }
            else -> {}
        }
    }

}
