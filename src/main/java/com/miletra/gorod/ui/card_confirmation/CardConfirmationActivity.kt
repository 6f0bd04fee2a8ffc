/*
 * Hosts the card confirmation flow in one container: it starts with the number-entry subscreen and
 * lets subscreens swap the container's fragment through ICardConfirmationNavigation. Each swap
 * replaces the current fragment instead of stacking it.
 */
package com.miletra.gorod.ui.card_confirmation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import com.miletra.gorod.R
import com.miletra.gorod.databinding.ActivityConfirmationBinding
import com.miletra.gorod.ui.card_confirmation.number.CardConfirmationNumberFragment

class CardConfirmationActivity : AppCompatActivity(), ICardConfirmationNavigation {

    private lateinit var binding: ActivityConfirmationBinding

    companion object {
        fun makeIntent(context: Context) =
            Intent(context, CardConfirmationActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityConfirmationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // After recreation the fragment manager restores the existing subscreen, so this check
        // avoids adding a second copy.
        if (supportFragmentManager.findFragmentById(R.id.contentLayout) == null) {
            supportFragmentManager.commit {
                add(R.id.contentLayout, CardConfirmationNumberFragment.newInstance())
            }
        }
    }

    /**
     * The replace is not added to the back stack, so back navigation does not return to the
     * previous subscreen.
     */
    override fun pushFragment(fragment: Fragment) {
        supportFragmentManager.commit {
            replace(R.id.contentLayout, fragment)
        }
    }
}
