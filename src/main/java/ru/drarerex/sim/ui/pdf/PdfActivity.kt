/*
 * Hosts one PDF screen: a caller builds the launch Intent with makeIntent, and onCreate reads the
 * url and title back from it and places the fragment supplied by the injected help router into the
 * container layout.
 */
package ru.drarerex.sim.ui.pdf

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import org.koin.android.ext.android.inject
import ru.drarerex.core.routers.IHelpRouter
import ru.drarerex.sim.R
import ru.drarerex.sim.databinding.ActivitySimPdfBinding

class PdfActivity : AppCompatActivity() {

    companion object {
        /**
         * These keys are shared by makeIntent and onCreate, so renaming one side alone makes
         * onCreate read null, which then becomes an empty string.
         */
        private const val EXTRA_URL = "url"
        private const val EXTRA_TITLE = "title"

        fun makeIntent(
            context: Context,
            url: String,
            title: String,
        ): Intent {
            return Intent(context, PdfActivity::class.java).apply {
                putExtra(EXTRA_URL, url)
                putExtra(EXTRA_TITLE, title)
            }
        }
    }

    private lateinit var binding: ActivitySimPdfBinding

    /**
     * Koin resolves this lazily on first access, which happens in onCreate.
     */
    private val helpRouter: IHelpRouter by inject()

    private fun pushFragment(fragment: Fragment) {
        // replace swaps out whatever fragment sits in the container, and commit only schedules the
        // transaction, so the fragment attaches after onCreate returns.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.containerLayout, fragment)
            .commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySimPdfBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Missing extras become empty strings, so the router always receives non-null values.
        val url = intent.getStringExtra(EXTRA_URL).orEmpty()
        val title = intent.getStringExtra(EXTRA_TITLE).orEmpty()

        // This runs on every onCreate, including recreation, so a new fragment replaces any
        // restored one.
        pushFragment(helpRouter.getPdfFragment(url, title))
    }

}
