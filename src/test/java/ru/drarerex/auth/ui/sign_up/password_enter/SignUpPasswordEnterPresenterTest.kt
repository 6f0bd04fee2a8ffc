/*
 * Checks SignUpPasswordEnterPresenter's four-digit rule, with fakes recording each password passed
 * to registrationPassword and each string passed to showInput.
 */
package ru.drarerex.auth.ui.sign_up.password_enter

import android.app.Application
import io.reactivex.rxjava3.core.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.drarerex.core.repositories.IAuthRepository
import ru.drarerex.testing.fake

// The older sign-up password step (reached by nothing): its four-digit entry rule.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignUpPasswordEnterPresenterTest {

    @Test
    fun inputPastFourDigitsIsDroppedWholeAndTheFourthDigitSendsThePassword() {
        val sent = mutableListOf<String>()
        val shown = mutableListOf<String>()
        val presenter = SignUpPasswordEnterPresenter(fake<IAuthRepository> { name, args ->
            if (name == "registrationPassword") sent += args[0] as String
            // Never emits, so no reply from the repository reaches the presenter during the test.
            Single.never<Any>()
        })
        presenter.attachView(fake<ISignUpPasswordEnterFragment> { name, args ->
            if (name == "showInput") shown += args[0] as String
            null
        })

        presenter.processInput("12")
        presenter.processInput("3")
        // 123 plus 45 would be five digits, so the whole chunk is dropped and 123 stays.
        presenter.processInput("45")
        assertEquals("123", shown.last())
        assertEquals(emptyList<String>(), sent)

        presenter.processInput("4")
        // With 1234 already sent, 5 is dropped and no second password goes out.
        presenter.processInput("5")
        assertEquals("1234", shown.last())
        assertEquals(listOf("1234"), sent)

        // Removes the last digit: 1234 becomes 123.
        presenter.processBackspace()
        assertEquals("123", shown.last())
    }
}
