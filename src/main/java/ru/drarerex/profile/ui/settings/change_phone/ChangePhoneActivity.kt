/*
 * Runs the change-phone flow in a single FrameLayout container. It carries out the navigation
 * actions its fragments send through IChangePhoneNavigation: pushing a screen, opening the call
 * center, or closing with a result. The call-center number comes back from ChangePhoneViewModel as
 * LiveData and starts the dialer.
 */
package ru.drarerex.profile.ui.settings.change_phone

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.drarerex.core_ui.utils.startDialActivity
import ru.drarerex.profile.R
import ru.drarerex.profile.model.ChangePhoneNavigationAction
import ru.drarerex.profile.ui.settings.change_phone.phone.PhoneFragment

/**
 * Hosts the change-phone screens (phone, then OTP). Ends with RESULT_OK and the server's
 * micro notification under "micro_notification", which SettingsFragment reads.
 */
class ChangePhoneActivity : AppCompatActivity(), IChangePhoneNavigation {

    private val viewModel: ChangePhoneViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The container is built in code and given R.id.container, so the fragment transactions
        // below have a target without a layout file.
        setContentView(FrameLayout(this).apply { id = R.id.container })
        // Only on first creation; after recreation the fragment manager restores the current
        // screen, and a fresh PhoneFragment would replace it.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, PhoneFragment.newInstance())
                .commit()
        }
        // Tied to the activity's lifecycle, so the dialer opens only while the activity is active.
        viewModel.callCenter.observe(this) { startDialActivity(it) }
    }

    override fun onNavigationAction(action: ChangePhoneNavigationAction) {
        // The back stack lets back return to the previous change-phone screen.
        when (action) {
            is ChangePhoneNavigationAction.PushFragment -> supportFragmentManager.beginTransaction()
                .replace(R.id.container, action.fragment)
                .addToBackStack(null)
                .commit()
            is ChangePhoneNavigationAction.OpenCallCenter -> viewModel.openCallCenter()
            is ChangePhoneNavigationAction.CloseResult -> {
                setResult(Activity.RESULT_OK, Intent().putExtra("micro_notification", action.microalert))
                finish()
            }
        }
    }

    companion object {
        fun makeIntent(context: Context): Intent = Intent(context, ChangePhoneActivity::class.java)
    }
}
