/*
 * Binds one intro slide into a RecyclerView row: its title, its HTML body as trimmed text, its
 * image loaded through Glide, and sign-up/sign-in buttons shown or hidden. The create function
 * inflates the row and fixes the click callbacks, and bind can run again each time the holder is
 * reused for another slide.
 */
package ru.drarerex.auth.ui.intro

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import ru.drarerex.auth.databinding.ItemAuthIntroSlideBinding
import ru.drarerex.core.model.network.IntroSplashScreenSlide
import ru.drarerex.core_ui.utils.fromHtml

class SlideHolder private constructor(
    private val binding: ItemAuthIntroSlideBinding,
    onSignUpClick: () -> Unit,
    onSignInClick: () -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Listeners are attached once, so the same callbacks serve every slide bound later.
     */
    init {
        binding.signUpButton.setOnClickListener { onSignUpClick() }
        binding.signInButton.setOnClickListener { onSignInClick() }
    }

    fun bind(slide: IntroSplashScreenSlide, showButtons: Boolean) {
        binding.titleTextView.text = slide.name
        // A null body becomes an empty string before parsing, and trim strips surrounding
        // whitespace from the parsed text.
        binding.descriptionTextView.text = fromHtml(itemView.context, slide.body.orEmpty()).trim()
        Glide.with(itemView)
            .load(slide.image)
            .into(binding.imageView)
        // Both branches assign visibility, so a reused holder never keeps the previous slide's
        // button state.
        binding.signUpButton.visibility = if (showButtons) View.VISIBLE else View.GONE
        binding.signInButton.visibility = if (showButtons) View.VISIBLE else View.GONE
    }

    companion object {
        fun create(
            parent: ViewGroup,
            onSignUpClick: () -> Unit,
            onSignInClick: () -> Unit,
        ): SlideHolder {
            // attachToRoot is false because the RecyclerView adds the row itself.
            val binding = ItemAuthIntroSlideBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return SlideHolder(binding, onSignUpClick, onSignInClick)
        }
    }
}
