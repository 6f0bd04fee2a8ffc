package ru.drarerex.profile.ui.settings.change_phone

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.compose.ui.text.input.TextFieldValue
import io.reactivex.rxjava3.core.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.drarerex.core.model.entity.InputTextFieldState
import ru.drarerex.core.model.network.MicroNotification
import ru.drarerex.core.model.network.ProfileEditPhoneMetadata
import ru.drarerex.core.repositories.IProfileRepository
import ru.drarerex.core.repositories.ISystemRepository
import ru.drarerex.profile.R
import ru.drarerex.profile.model.ChangePhoneNavigationAction
import ru.drarerex.profile.ui.settings.change_phone.phone.PhoneFragment
import ru.drarerex.profile.ui.settings.change_phone.phone.PhoneViewAction
import ru.drarerex.profile.ui.settings.change_phone.phone.PhoneViewModel
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChangePhoneTest {

    // The profile repository answers the phone metadata; any other call fails the test.
    private val profile = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IProfileRepository::class.java)) { _, m, _ ->
        when (m.name) {
            "getProfileEditPhoneMetadata" -> Single.just(ProfileEditPhoneMetadata("New phone", "Enter it", "Note"))
            "hashCode" -> 0
            "toString" -> "profile"
            else -> throw AssertionError(m.name)
        }
    } as IProfileRepository
    private val system = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ISystemRepository::class.java)) { _, m, _ ->
        if (m.name == "hashCode") 0 else if (m.name == "toString") "system" else throw AssertionError(m.name)
    } as ISystemRepository

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theSettingsIntentOpensThePhoneScreenAndAResultClosesWithTheNotification() {
        startKoin { modules(module { viewModel { PhoneViewModel(profile) }; viewModel { ChangePhoneViewModel(system) } }) }
        val context = androidx.test.core.app.ApplicationProvider.getApplicationContext<Application>()
        context.setTheme(com.miletra.gorod.R.style.AppTheme)
        val activity = Robolectric.buildActivity(ChangePhoneActivity::class.java, ChangePhoneActivity.makeIntent(context))
            .also { it.get().setTheme(com.miletra.gorod.R.style.AppTheme) }.setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.container) is PhoneFragment)

        val note = MicroNotification(null, null, "Phone changed")
        activity.onNavigationAction(ChangePhoneNavigationAction.CloseResult(note))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(note, shadowOf(activity).resultIntent.getParcelableExtra<MicroNotification>("micro_notification"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theActionIsEnabledOnlyForATenDigitNumber() {
        val model = PhoneViewModel(profile)
        fun type(text: String): Boolean {
            model.process(PhoneViewAction.OnPhoneChange(InputTextFieldState(TextFieldValue(text))))
            return model.container.stateFlow.value.actionAvailability
        }
        assertEquals(false, type("999123456"))
        assertEquals(true, type("9991234567"))
        assertEquals(false, type(""))
    }
}
