package com.teldelor.demo.participant.list

import androidx.appcompat.app.AppCompatActivity
import com.teldelor.demo.AppHost
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.stubs.keystore.AndroidKeyStoreProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Set aside until the app signs in here (AppHost.signIn): a participant row shows only where the
 * signed-in user's permissions from the event allow viewing the profile, so without a user the
 * list is rightly empty. Then open the list from the menu instead of hosting the fragment.
 */
@RunWith(RobolectricTestRunner::class)
class PersonsListFragmentTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun device() = AndroidKeyStoreProvider.install()
    }

    private fun person(id: Long, first: String, last: String, company: String) =
        AccountEntity(id = id, _id = id, refType = "user", firstName = first, lastName = last, companyname = company)

    private fun order(screen: String, vararg names: String) = names.map { screen.indexOf(it) }.let { at ->
        at.all { it >= 0 } && at.zipWithNext().all { (a, b) -> a < b }
    }

    @Test
    fun theParticipantsShowAsRowsByLastNameAndTheSortButtonTurnsTheOrder() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        AppHost.settle(activity)
        // Room refuses queries on the main thread, as the app runs them on its IO dispatcher.
        runBlocking(Dispatchers.IO) {
            AppDelegate.instance.dbRoom.accountDao().insert(
                person(1002, "Ben", "Osei", "Osei Logistics"),
                person(1001, "Anna", "Berg", "Nordlicht Tools"),
                person(1003, "Carla", "Mendes", "Demo Expo"),
            )
        }
        activity.supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, PersonsListFragment.newInstance()).commitNow()
        AppHost.settle(activity)
        var screen = AppHost.screen(activity)
        assertTrue(screen, order(screen, "Berg", "Mendes", "Osei") && "Nordlicht Tools" in screen)

        AppHost.act(activity, "tap sorting_button")
        AppHost.settle(activity)
        screen = AppHost.screen(activity)
        assertTrue(screen, order(screen, "Osei", "Mendes", "Berg"))
    }
}
