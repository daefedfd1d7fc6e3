package com.teldelor.demo.synchronization

import com.teldelor.demo.AppHost
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.util.Base64
import androidx.paging.PagingSource
import androidx.room.Room
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.feature.list.core.PagedAppConfig
import com.teldelor.demo.feature.list.core.SortGroup
import com.teldelor.demo.feature.list.sessions.SessionListPresentType
import com.teldelor.demo.models.Event
import com.teldelor.demo.models.User
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.models.config.ServerCredentials
import com.teldelor.demo.tools.SynchroState
import com.teldelor.demo.tools.db.AppDatabase
import com.teldelor.demo.tools.db.entity.common.ExhibitorEntity
import com.teldelor.demo.tools.db.entity.common.SectorEntity
import com.teldelor.demo.tools.db.entity.helpers.SessionInfo
import com.teldelor.demo.tools.db.entity.helpers.StandSessionHelper
import com.teldelor.demo.tools.db.entity.helpers.paged.SessionPaged
import com.teldelor.demo.tools.db.pojo.ExhibitorPojo
import com.teldelor.demo.tools.db.repository.paged.ExhibitorPagedRepositoryImpl
import com.teldelor.demo.tools.db.repository.paged.FavouriteRepositoryImpl
import com.teldelor.demo.tools.db.repository.paged.SessionPagedRepositoryImpl
import com.teldelor.demo.tools.helper.FavouriteState
import com.teldelor.demo.tools.json.JsonCommonHandler
import com.teldelor.demo.tools.request.networking.ApiSimpleRepository
import com.teldelor.stubserver.StubServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The event data as the download screen syncs it: Anna logged in to event 101 on the server
 * stand-in, then the three feeds through Synchronization into the app's database.
 */
@RunWith(RobolectricTestRunner::class)
class SynchronizationTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun device() = AppHost.device()
    }

    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var data: File
    private lateinit var server: StubServer
    private val app get() = AppDelegate.instance
    private val db get() = app.dbRoom

    @Before
    fun signIn() = runBlocking {
        // A copy of the server's data, so that a test can change the event.
        data = folder.newFolder("data")
        File("../stubs/server/data/event.json").copyTo(File(data, "event.json"))
        server = StubServer().start(8089, data)
        // The device is online.
        val manager = EPApplication.epApp.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)

        var event: Event? = null
        ApiSimpleRepository().requestEventsList(app.commonSettings.appId, "en") { list, _ -> event = list?.first { it?.id == 101L } }
        val json = ApiSimpleRepository().login("anna.berg@example.org", "anna-2030", 101, "en").data!!
        app.setNewEvent(event!!, User(json.accountId, json.token, 101))
    }

    @After
    fun stop() {
        // A sync ends with a refresh half a second later, off this test: it is let run against this test's app and
        // server, or it would make the next test's app delegate before that app does.
        Thread.sleep(2000)
        server.stop()
        com.teldelor.demo.AppHost.endProcess()
    }

    /** One run as the download screen starts it; the state it ends in. */
    private fun sync(): SynchroState = runBlocking {
        val synchronization = Synchronization(
            EPApplication.epApp, db, app.commonSettings.apiUrl, app.commonSettings.serverCredentials?.base64Credentials,
        )
        assertTrue(synchronization.startFirstSynchro())
        synchronization.progressState.value
    }

    private fun ids(table: String, column: String = "id"): List<Long> =
        db.openHelper.readableDatabase.query("SELECT $column FROM $table ORDER BY $column").use { c ->
            generateSequence { if (c.moveToNext()) c.getLong(0) else null }.toList()
        }

    @Test
    fun theThreeFeedsFillTheTablesAndAChangedEventDeletesRows() {
        // The event's config gives the server credentials.
        app.commonSettings.updateFromConfig(Config(serverCredentials = ServerCredentials("demo", "secret")))
        server.takeRequests()
        assertEquals(SynchroState.Finish, sync())
        assertEquals(listOf(201L, 202L, 203L), ids("exhibitors"))
        assertEquals(listOf(401L, 402L, 403L, 404L), ids("sessions", "session"))
        // The visitors (persons and the exhibitors' own accounts) come in five pages.
        assertEquals(listOf(201L, 202L, 203L, 1001L, 1002L, 1003L, 1004L, 1005L, 1006L), ids("accounts"))
        assertEquals(listOf(401L), ids("user_session"))
        assertEquals(listOf(1002L), ids("user_connection"))
        assertNotNull(db.commonLastTimestamp)
        // The server credentials go with every feed request as HTTP Basic authorization.
        val basic = "Basic " + Base64.encodeToString("demo:secret".toByteArray(), Base64.NO_WRAP)
        assertEquals(listOf(basic), server.takeRequests().filter { it.path!!.startsWith("/appuserdata") }.map { it.getHeader("Authorization") }.distinct())

        // The organiser takes an exhibitor out of the event; the next pass asks only for what
        // changed since the time the last one gave.
        val file = File(data, "event.json")
        file.writeText(file.readLines().filterNot { "\"id\": 202," in it }.joinToString("\n"))
        val apiUrl = app.commonSettings.apiUrl
        assertTrue(runBlocking(kotlinx.coroutines.Dispatchers.IO) {
            Synchronization(EPApplication.epApp, db, apiUrl, null).synchroniseCommonData(JsonCommonHandler(db, apiUrl), db.commonLastTimestamp!!, "en")
        })
        assertEquals(listOf(201L, 203L), ids("exhibitors"))
        assertEquals(listOf(401L, 402L, 403L, 404L), ids("sessions", "session"))
    }

    @Test
    fun anEventWithNoCommonOrVisitorDataStillStoresTheUserData() {
        // The event has no records yet, so app/syncsize answers {"size": 0}; the server starts on
        // that data and Anna signs in to it again.
        server.stop()
        val file = File(data, "event.json")
        val json = com.google.gson.JsonParser.parseString(file.readText()).asJsonObject
        json.getAsJsonObject("common").add("101", com.google.gson.JsonObject())
        json.getAsJsonObject("visitors").add("101", com.google.gson.JsonArray())
        file.writeText(json.toString())
        server = StubServer().start(8089, data)
        val login = runBlocking { ApiSimpleRepository().login("anna.berg@example.org", "anna-2030", 101, "en").data!! }
        db.updateUser(login.accountId, login.token)

        assertEquals(SynchroState.Finish, sync())
        assertEquals(emptyList<Long>(), ids("exhibitors"))
        assertEquals(listOf(401L), ids("user_session"))
    }

    @Test
    fun aRemovedContentMediaLeavesTheBriefcaseNotTheUsersImages() {
        sync()
        // Anna's briefcase holds the media 901; an image of hers has the same id.
        assertEquals(listOf(901L), ids("user_media"))
        db.openHelper.writableDatabase.execSQL("INSERT INTO user_image (id) VALUES (901)")

        // The organiser removes the media from the event.
        val file = File(data, "event.json")
        file.writeText(file.readLines().map { if ("\"content_media\":" in it) "      \"content_media\": []," else it }.joinToString("\n"))
        val apiUrl = app.commonSettings.apiUrl
        assertTrue(runBlocking(kotlinx.coroutines.Dispatchers.IO) {
            Synchronization(EPApplication.epApp, db, apiUrl, null).synchroniseCommonData(JsonCommonHandler(db, apiUrl), db.commonLastTimestamp!!, "en")
        })
        assertEquals(emptyList<Long>(), ids("content_media") + ids("user_media"))
        assertEquals(listOf(901L), ids("user_image"))
    }

    @Test
    fun aMeetingsTagsAreStoredAsItsTagsNotItsImages() {
        // Anna's meeting with Ben carries an image (301) and a tag (71); the server starts on that data.
        server.stop()
        val file = File(data, "event.json")
        file.writeText(file.readText().replace("\"location\": \"stand\"", "\"location\": \"stand\", \"images\": [301], \"tags\": [71]"))
        server = StubServer().start(8089, data)
        val login = runBlocking { ApiSimpleRepository().login("anna.berg@example.org", "anna-2030", 101, "en").data!! }
        db.updateUser(login.accountId, login.token)

        assertEquals(SynchroState.Finish, sync())
        assertEquals(listOf(71L), ids("user_relation_meeting_tag", "tag"))
    }

    @Test
    fun aRefusedTokenEndsTheSyncAsUnauthorisedAccess() {
        db.updateUser(app.user!!.accountId, "not-issued")
        assertEquals(SynchroState.UnAuthorizedAccess, sync())
    }

    @Test
    fun droppingTheEventDataKeepsTheUserTablesUntilTheyAreDroppedToo() = runBlocking {
        sync()
        db.dropCommonTables()
        assertEquals(emptyList<Long>(), ids("exhibitors") + ids("sessions", "session") + ids("accounts"))
        assertEquals(listOf(401L), ids("user_session"))
        assertNull(db.event)
        assertNull(db.commonLastTimestamp)

        db.dropUserTables()
        assertEquals(emptyList<Long>(), ids("user_session") + ids("user_connection"))
        assertNull(db.user)
    }

    @Test
    fun theExhibitorListComesInPagesInNameOrder() = runBlocking {
        sync()
        val source = ExhibitorPagedRepositoryImpl(db, app.user?.accountId).exhibitorsSource(
            PagedAppConfig.fromConfig(app.config), SortGroup.Exhibitors.ExhibitorsSortType.Name, true, null, null,
        )
        val first = source.load(PagingSource.LoadParams.Refresh(null, 1, false)) as PagingSource.LoadResult.Page
        assertEquals(listOf("Greenleaf Energy"), first.data.map { it.company })
        val next = source.load(PagingSource.LoadParams.Append(first.nextKey!!, 2, false)) as PagingSource.LoadResult.Page
        // Anna's company (Nordlicht Tools) is listed: its account is the exhibitor's own, not hers.
        assertEquals(listOf("Nordlicht Tools", "Osei Logistics"), next.data.map { it.company })
        assertNull(next.nextKey)
    }

    @Test
    fun aSessionFavouriteIsSetAndClearedOnTheServerAndInTheDatabase() {
        sync()
        val day = 1893456000L // 2030-01-01, the first day of the event (UTC)
        fun firstDay(): List<SessionPaged> = runBlocking {
            val source = SessionPagedRepositoryImpl(db, app.user?.accountId).sessions(
                null, SessionListPresentType.All, "", emptyMap(), Pair(day, day + 86399), emptyList(),
                SortGroup.Sessions.SessionsSortType.StartTime,
            )
            // A source that a write invalidates while it loads (the sync's later refresh) is replaced, as the pager does.
            (source.load(PagingSource.LoadParams.Refresh(null, 20, false)) as? PagingSource.LoadResult.Page)?.data
        } ?: firstDay()
        fun toggle(item: SessionPaged): FavouriteState? {
            val done = CountDownLatch(1)
            var state: FavouriteState? = null
            FavouriteRepositoryImpl(app.updateRepository).changeFavourite(item) { state = it; done.countDown() }
            assertTrue(done.await(30, TimeUnit.SECONDS))
            return state
        }
        // What the server keeps: the user's favourites as a sync from scratch brings them.
        fun favouritesOnTheServer(): List<Long> {
            db.openHelper.writableDatabase.delete("user_session", null, null)
            db.putUserTime(null)
            sync()
            return ids("user_session")
        }

        val sessions = firstDay()
        assertEquals(listOf(401L, 402L), sessions.map { it.idFavorite })
        assertEquals(listOf(true, false), sessions.map { it.favoriteState.isFavorite })

        assertEquals(FavouriteState.Success(true), toggle(sessions[1]))
        assertEquals(listOf(401L, 402L), ids("user_session"))
        assertEquals(listOf(401L, 402L), favouritesOnTheServer())

        assertEquals(FavouriteState.Success(false), toggle(firstDay()[1]))
        assertEquals(listOf(401L), ids("user_session"))
        assertEquals(listOf(401L), favouritesOnTheServer())
    }

    @Test
    fun aSessionOnAStandIsFavouritedAsASession() {
        sync()
        val session = runBlocking(kotlinx.coroutines.Dispatchers.IO) { db.sessionDAO().sessionById(402)!!.session }
        StandSessionHelper(SessionInfo(session), SectorEntity(1)).changeFavorite(true, app.updateRepository) { _, _, _ -> }
        repeat(150) {
            if (402L !in ids("user_session")) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(100)
            }
        }
        assertEquals(listOf(401L, 402L), ids("user_session"))
        assertEquals(listOf(1002L), ids("user_connection"))
    }

    @Test
    fun aDownloadedEventDatabaseBecomesTheAppDatabase() = runBlocking {
        // The event's prepared database, as the download unpacks it.
        val file = File(folder.root, "expo_101.db")
        Room.databaseBuilder(EPApplication.epApp, AppDatabase::class.java, file.path).allowMainThreadQueries().build().apply {
            exhibitorDAO().insert(ExhibitorEntity(ExhibitorPojo(id = 203, name = "Greenleaf Energy")))
            close()
        }
        app.createDbFomAssets(101, 0, app.user, file)
        assertEquals(listOf(203L), ids("exhibitors"))
        assertEquals(AppDatabase.Version, db.openHelper.readableDatabase.version)
    }
}
