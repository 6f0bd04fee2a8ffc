/*
 * Shows an info screen for a Maxima entity and turns the user's taps into view model calls.
 * onViewCreated subscribes to the InfoViewModel LiveData streams. From those it renders the
 * loading state, error text, bonus balance and a metadata object that fills the card, agreement,
 * message, advantages, how-to and FAQ blocks. Link taps, retries and clicks on the message, FAQ
 * and action button are passed to the view model, and navigation events come back through
 * makeNavigationActionEvent. The layout binding exists only between onCreateView and
 * onDestroyView, so every rendering method must run inside that window.
 */
package ru.drarerex.maxima.ui.info

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.AdvantageItem
import ru.drarerex.core.model.network.Maxima
import ru.drarerex.core_ui.utils.fromHtml
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.invisible
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.setUrlHandler
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.core_ui.widgets.custom_views.StateView.Companion.State
import ru.drarerex.maxima.R
import ru.drarerex.maxima.databinding.FragmentMaximaInfoBinding
import ru.drarerex.maxima.databinding.ItemMaximaHowToBinding
import ru.drarerex.maxima.databinding.ItemMaxmaAdvantageBinding
import ru.drarerex.maxima.ui.IMaximaSubscreen
import ru.drarerex.maxima.ui.model.MaximaNavigationAction

class InfoFragment : Fragment(), IMaximaSubscreen {

    companion object {
        fun newInstance() = InfoFragment()
    }

    /**
     * Holds the binding only while the view exists; the non-null getter below throws a
     * NullPointerException if it is read before onCreateView or after onDestroyView.
     */
    private var _binding: FragmentMaximaInfoBinding? = null
    private val binding: FragmentMaximaInfoBinding
        get() = _binding!!

    private val viewModel: InfoViewModel by viewModel()

    /**
     * Inflates without attaching to the container and then appends the item, so advantage rows
     * appear in the order they are added; the icon is loaded asynchronously into the row's image
     * view.
     */
    private fun ViewGroup.addBoundAdvantageItem(item: AdvantageItem) {
        val itemBinding = ItemMaxmaAdvantageBinding.inflate(layoutInflater, this, false)
        itemBinding.nameTextView.text = item.name
        Glide
            .with(requireContext())
            .load(item.icon)
            .into(itemBinding.iconImageView)
        addView(itemBinding.root)
    }

    /**
     * Draws one numbered step of the how-to timeline. The neighbours are used only to decide
     * whether the connector lines above and below the step are shown, and index is the number
     * displayed to the user.
     */
    private fun LinearLayout.addBoundHowToItem(
        currentItem: String,
        previousItem: String?,
        nextItem: String?,
        index: Int
    ) {
        val itemBinding = ItemMaximaHowToBinding.inflate(layoutInflater, this, false)
        itemBinding.numberTextView.text = index.toString()
        itemBinding.nameTextView.text = fromHtml(requireContext(), currentItem)
        // The movement method is what lets the link spans react to taps; the URL handler then
        // sends each tapped link to processLinkClick, and it is attached only if the parsed text
        // is a Spannable.
        itemBinding.nameTextView.movementMethod = LinkMovementMethod.getInstance()
        (itemBinding.nameTextView.text as? Spannable)?.setUrlHandler(callback = viewModel::processLinkClick)
        // INVISIBLE rather than GONE keeps the line's space in the layout, so a step with no
        // neighbour on one side stays aligned with the others.
        itemBinding.lineTop.visibility = if (previousItem == null) View.INVISIBLE else View.VISIBLE
        itemBinding.lineBottom.visibility = if (nextItem == null) View.INVISIBLE else View.VISIBLE
        addView(itemBinding.root)
    }

    private fun onMaximaNavigationAction(action: MaximaNavigationAction) {
        // The action is silently dropped when maximaNavigation is null.
        maximaNavigation?.onNavigationAction(action)
    }

    private fun showBonuses(bonuses: Int) {
        binding.toolbarLayout.balanceTextView.text = bonuses.toString()
    }

    private fun showMetadata(maxima: Maxima) {
        requireActivity().title = maxima.title
        binding.serviceTextView.text = maxima.card?.title
        binding.nameTextView.text = maxima.card?.name
        binding.statusTextView.text = maxima.card?.status?.name
        // A missing status or missing active flag counts as inactive and gets the grey background.
        binding.statusTextView.setBackgroundResource(
            if (maxima.card?.status?.active == true) R.drawable.rect_yellow_4 else R.drawable.rect_grey_4
        )
        // The presence of a button picks the layout: with a button, the message sits above it;
        // without one, the message moves below and the button becomes invisible while still taking
        // space.
        if (maxima.card?.button != null) {
            binding.topMessageTextView.text = maxima.card?.message
            binding.actionButton.text = maxima.card?.button?.label
            // A missing availability flag disables the button.
            binding.actionButton.isEnabled = maxima.card?.button?.available == true

            binding.topMessageTextView.visible()
            binding.bottomMessageTextView.gone()
            binding.actionButton.visible()
        } else {
            binding.bottomMessageTextView.text = maxima.card?.message

            binding.topMessageTextView.gone()
            binding.bottomMessageTextView.visible()
            binding.actionButton.invisible()
        }

        if (maxima.agreement != null) {
            // The agreement is HTML, so it gets the same link handling as the how-to steps.
            binding.agreementTextView.text = fromHtml(requireContext(), maxima.agreement?.body)
            binding.agreementTextView.movementMethod = LinkMovementMethod.getInstance()
            (binding.agreementTextView.text as? Spannable)?.setUrlHandler(callback = viewModel::processLinkClick)
            binding.agreementTextView.visible()
        } else {
            binding.agreementTextView.gone()
        }

        if (maxima.message != null) {
            if (maxima.message?.title != null) {
                binding.messageTitleTextView.text = maxima.message?.title
                binding.messageTitleTextView.visible()
            } else {
                binding.messageTitleTextView.gone()
            }

            if (maxima.message?.body != null) {
                binding.messageBodyTextView.text = maxima.message?.body
                binding.messageBodyTextView.visible()
            } else {
                binding.messageBodyTextView.gone()
            }

            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, for
            // example one that is not in "#RRGGBB" form.
            maxima.message?.backgroundColor?.let { binding.messageLayout.backgroundTintList = ColorStateList.valueOf(Color.parseColor(it)) }
            // One text colour is applied to the title, the body and the arrow tint together.
            maxima.message?.textColor?.let { textColor ->
                binding.messageTitleTextView.setTextColor(Color.parseColor(textColor))
                binding.messageBodyTextView.setTextColor(Color.parseColor(textColor))
                ImageViewCompat.setImageTintList(
                    binding.messageArrowImageView,
                    ColorStateList.valueOf(Color.parseColor(textColor))
                )
            }
            // The arrow only hints that the message leads somewhere; the whole message layout
            // stays clickable either way.
            if (maxima.message?.link != null) {
                binding.messageArrowImageView.visible()
            } else {
                binding.messageArrowImageView.gone()
            }

            binding.messageLayout.visible()
        } else {
            binding.messageLayout.gone()
        }

        if (maxima.advantages != null) {
            binding.advantagesTextView.text = maxima.advantages?.title
            // If the advantages have a title but no item list, the heading and an empty container
            // are still shown.
            maxima.advantages?.items?.let { items ->
                for (item in items) {
                    binding.advantagesContainer.addBoundAdvantageItem(item)
                }
            }
            binding.advantagesTextView.visible()
            binding.advantagesContainer.visible()
        } else {
            binding.advantagesTextView.gone()
            binding.advantagesContainer.gone()
        }

        if (maxima.howTo != null) {
            binding.howToTextView.text = maxima.howTo?.title
            // With three items, the steps are numbered 1 to 3; step 1 has no previous item, so its
            // top line is hidden, and step 3 has no next item, so its bottom line is hidden. A
            // single item hides both lines.
            maxima.howTo?.items?.let { items ->
                for ((index, item) in items.withIndex()) {
                    binding.howToContainer.addBoundHowToItem(
                        currentItem = item,
                        previousItem = maxima.howTo?.items?.getOrNull(index - 1),
                        nextItem = maxima.howTo?.items?.getOrNull(index + 1),
                        index = index + 1
                    )
                }
            }
            binding.howToTextView.visible()
            binding.howToContainer.visible()
        } else {
            binding.howToTextView.gone()
            binding.howToContainer.gone()
        }


        if (maxima.faq != null) {
            binding.faqTitleTextView.text = maxima.faq?.title
            binding.faqSubtitleTextView.text = maxima.faq?.subtitle
            binding.faqLayout.visible()
        } else {
            binding.faqLayout.gone()
        }
    }

    private fun showMetadataErrorMessage(errorMessage: String?) {
        binding.metadataStateView.errorText = (errorMessage)
    }

    private fun showMetadataLoadingState(loadingState: LoadingState) {
        // Maps each LoadingState one-to-one onto the StateView state; the when is exhaustive, so a
        // new enum value makes this fail to compile until it is mapped.
        val state = when (loadingState) {
            LoadingState.NONE -> State.NOT_LOADING
            LoadingState.LOADING -> State.LOADING
            LoadingState.ERROR -> State.ERROR
        }
        binding.metadataStateView.state = (state)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        _binding = FragmentMaximaInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The fragment can outlive its view, so the binding is released here so that destroyed
        // views are not kept in memory.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSupportActionBarToActivity(binding.toolbarLayout.toolbar)

        // A retry tap goes straight to the view model, which is expected to start loading again
        // and update metadataLoadingState.
        binding.metadataStateView.onRetryClick = (viewModel::processRetryClick)

        // The observers are bound to viewLifecycleOwner, so they stop before the binding is
        // cleared and are registered again on each new view. LiveData then delivers the latest
        // values to the new observers.
        viewModel.metadataLoadingState.observe(viewLifecycleOwner, ::showMetadataLoadingState)
        viewModel.metadataErrorMessage.observe(viewLifecycleOwner, ::showMetadataErrorMessage)
        viewModel.bonuses.observe(viewLifecycleOwner, ::showBonuses)
        viewModel.metadata.observe(viewLifecycleOwner, ::showMetadata)
        viewModel.makeNavigationActionEvent.observe(viewLifecycleOwner, ::onMaximaNavigationAction)

        // The click handlers carry no logic of their own; every decision about what a click does
        // is made in the view model.
        binding.messageLayout.setOnClickListener {
            viewModel.processMessageClick()
        }

        binding.faqLayout.setOnClickListener {
            viewModel.processFaqClick()
        }

        binding.actionButton.setOnClickListener {
            viewModel.processActionButtonClick()
        }
    }
}
