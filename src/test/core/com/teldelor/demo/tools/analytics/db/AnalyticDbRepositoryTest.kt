/*
 * Exercises DbRepositoryImpl against an in-memory AnalyticDatabase that allows main-thread
 * queries; each test instance builds its own database, which is closed after the test. One test
 * walks a stored sponsor action through its send cycle: saved, marked prepared, put back after a
 * failed send, then removed. The other checks the order in which timing rows are handed out and
 * that a row leaves only when deleteTiming names its uuid.
 */
package com.teldelor.demo.tools.analytics.db

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.teldelor.demo.tools.analytics.AnalyticAction
import com.teldelor.demo.tools.analytics.AnalyticSponsorActionItem
import com.teldelor.demo.tools.analytics.AnalyticSponsorPlace
import com.teldelor.demo.tools.analytics.ObjectTypes
import com.teldelor.libraries.utils.networking.CryptedString
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnalyticDbRepositoryTest {

    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AnalyticDatabase::class.java)
        .allowMainThreadQueries().build()
    private val repository: DbRepository = DbRepositoryImpl(db)

    @After
    fun close() {
        db.close()
        com.teldelor.demo.AppHost.endProcess()
    }

    @Test
    fun actionsWaitUntilSentAndFailedOnesComeBack() {
        // Stored as AnalyticManager.saveSponsorAnalytics builds it.
        repository.saveInfo(
            AnalyticEntity(
                accountId = 7, accountKey = CryptedString.Token("tok"), eventId = 3,
                eventObjectTypes = ObjectTypes(exhibitor = true),
                data = AnalyticSponsorActionItem(AnalyticAction.values().first(), AnalyticSponsorPlace.values().first(), "11", "dev"),
            )
        )
        // single() also asserts that the save stored exactly one row.
        val stored = repository.info(false).single()
        assertEquals(AnalyticEntity.Channel.Sponsor, stored.channel)
        assertEquals("tok", stored.token?.value)
        assertEquals("exhibitor", stored.accountTypes)
        // The action item is kept as serialized text, so its object id is matched as a field in
        // that text.
        assertTrue(stored.action.contains("\"object_id\":\"11\""))

        // Marked while the worker sends it; a failed send puts it back for the next run.
        repository.updatePrepared(listOf(stored.id))
        assertTrue(repository.info(false).isEmpty())
        repository.updatePreparedFail(listOf(stored.id))
        assertEquals(listOf(stored.id), repository.info(false).map { it.id })

        repository.removeItemsByIdList(listOf(stored.id))
        // Checking both info(false) and info(true) shows the row is gone under either flag, not
        // just moved out of one view.
        assertTrue(repository.info(false).isEmpty() && repository.info(true).isEmpty())
    }

    @Test
    fun timingRowsStayUntilTheirUuidIsAcknowledged() {
        fun timing(uuid: String, end: Long) =
            AnalyticTimingEntity(uuid, "/main", "contacts", 1000, end, 3, 7, "dev", TimingEntityType.Ordinal)
        repository.addTiming(timing("b", 1060))
        repository.addTiming(timing("a", 1030))
        // Added as b then a but listed as a then b, so the order comes from the repository, not
        // from insertion.
        assertEquals(listOf("a", "b"), repository.timingToSend().map { it.uuid })

        repository.deleteTiming("a")
        assertEquals(listOf("b"), repository.timingToSend().map { it.uuid })
    }
}
