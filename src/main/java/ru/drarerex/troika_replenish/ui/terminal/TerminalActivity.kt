/*
 * Explains how to top up at a terminal by loading instructions for either a ground terminal or a
 * regular one. It renders the title, picture, name, how-to steps and action button. The terminal
 * kind arrives in the "type" extra set by makeIntent and is copied into the presenter in onCreate,
 * so it is set by the time loading starts. Loading progress and errors are mirrored onto a
 * StateView whose retry calls the presenter. The action button only asks the presenter to close
 * the screen.
 */
package ru.drarerex.troika_replenish.ui.terminal

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.TroikaReplenishWriteTerminalMethod
import ru.drarerex.core.model.network.TroikaReplenishWriteTerminalMethodHowToItem
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.widgets.custom_views.StateView
import ru.drarerex.troika_replenish.R
import ru.drarerex.troika_replenish.databinding.ActivityTroikaTerminalBinding
import ru.drarerex.troika_replenish.databinding.ItemTroikaReplenishHowToBinding

class TerminalActivity : MvpAppCompatActivity(), ITerminalActivity {

    private val presenter by moxyPresenter { get<TerminalPresenter>() }
    private lateinit var binding: ActivityTroikaTerminalBinding

    companion object {
        fun makeIntent(context: Context, isGroundTerminal: Boolean) =
            Intent(context, TerminalActivity::class.java).putExtra("type", isGroundTerminal)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTroikaTerminalBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra defaults to a regular, non-ground terminal.
        presenter.isGroundTerminal = intent.getBooleanExtra("type", false)
        setSupportActionBarToActivity(binding.toolbar)

        // Retry re-runs the metadata request for the same terminal kind.
        binding.metadataStateView.onRetryClick = (presenter::processRetry)
        binding.actionButton.setOnClickListener { presenter.processActionClick() }
    }

    override fun showMetadata(isGroundTerminal: Boolean, metadata: TroikaReplenishWriteTerminalMethod) {
        title = metadata.title
        // The picture is chosen from the flag, not from anything in the metadata.
        binding.terminalImageView.setImageResource(if (isGroundTerminal) R.drawable.img_ground_terminal_2 else R.drawable.img_terminal_2)
        binding.nameTextView.text = metadata.name
        val howTo = metadata.howTo
        // Old steps are removed before new ones are added, so a second showMetadata, for example
        // after a retry, does not stack them. A null howTo leaves the section empty.
        binding.howToLayout.removeAllViews()
        howTo?.let {
            it.forEachIndexed { index, howToItem -> addBoundHowToView(binding.howToLayout, howToItem, index, it.size) }
        }
        binding.actionButton.text = metadata.btnLabel
    }

    override fun showMetadataLoadingState(state: LoadingState, errorText: String?) {
        binding.metadataStateView.errorText = (errorText)
        // Each LoadingState maps one-to-one onto a StateView state. The error text is set first
        // and is passed through even when it is null.
        binding.metadataStateView.state = (
            when (state) {
                LoadingState.NONE -> StateView.Companion.State.NOT_LOADING
                LoadingState.LOADING -> StateView.Companion.State.LOADING
                LoadingState.ERROR -> StateView.Companion.State.ERROR
            }
        )
    }

    private fun addBoundHowToView(container: ViewGroup, howToItem: TroikaReplenishWriteTerminalMethodHowToItem, position: Int, size: Int) {
        ItemTroikaReplenishHowToBinding.inflate(layoutInflater, container, false).also {
            // Glide loads the icon asynchronously from howToItem.icon, so the image may appear
            // after the row has been added.
            Glide.with(container).load(howToItem.icon).into(it.iconImageView)
            // The last step hides its connecting line and bottom spacing. With 3 steps, positions
            // 0 and 1 show them and position 2 hides them.
            it.lineImageView.visibility = if (position >= size - 1) View.GONE else View.VISIBLE
            it.bottomSpace.visibility = if (position >= size - 1) View.GONE else View.VISIBLE
            it.bodyTextView.text = howToItem.body
            container.addView(it.root)
        }
    }

    override fun closeScreen() {
        finish()
    }
}
