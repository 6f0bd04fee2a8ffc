package ru.drarerex.bank.ui.main_screens.settings.requisites

import android.app.Application
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import io.reactivex.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.dorlevan.mbdg.android.finance.dto.RequisiteItem
import ru.dorlevan.mbdg.android.finance.dto.Requisites
import ru.dorlevan.mbdg.android.finance.dto.RequisitesDetails
import ru.drarerex.bank.R
import ru.drarerex.bank.di.bankModule
import ru.drarerex.bank.fake
import ru.drarerex.bank.model.BankAccountsType
import ru.drarerex.core.repositories.IBankAuthRepository
import ru.drarerex.core.repositories.IBankRepository

// An account's requisites screen loads the account it is opened for (fake bank repository: the
// real one needs the bank SDK's transport).
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RequisitesActivityTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun showsTheRequisitesOfTheAccountItWasOpenedFor() {
        startKoin {
            modules(bankModule, module {
                single { fake<IBankAuthRepository>() }
                single { fake<IBankRepository>("getRequisites" to { a ->
                    Single.just(Requisites(RequisitesDetails(listOf(RequisiteItem("Account", a[0] as String), RequisiteItem("BIC", "044525256")))))
                }) }
            })
        }
        val intent = RequisitesActivity.makeIntent(ApplicationProvider.getApplicationContext(), "40817", BankAccountsType.CURRENT_ACCOUNT)

        val activity = Robolectric.buildActivity(RequisitesActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val rows = activity.findViewById<ViewGroup>(R.id.requisitesContainer)
        val texts = (0 until rows.childCount).map { i ->
            val row = rows.getChildAt(i)
            row.findViewById<TextView>(R.id.nameTextView).text.toString() + "=" + row.findViewById<TextView>(R.id.valueTextView).text
        }
        assertEquals(listOf("Account=40817", "BIC=044525256"), texts)
        assertEquals(activity.getString(R.string.bank_requisites_title), activity.title.toString())
    }
}
