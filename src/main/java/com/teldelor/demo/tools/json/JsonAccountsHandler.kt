/*
 * Imports a JSON sync payload of visitor accounts into the Room database. Top-level keys map to
 * reader lambdas: "created" and "updated" route their "visitors" arrays to createVisitors, and
 * "deleted" routes its array to deleteVisitorsFromJsonReader. The synchronisation timestamp and
 * last-page flag are read into state. After parsing, callers can read lastPage to tell whether
 * more pages follow, and userAccountDelete to tell whether the given user's own account was among
 * the deleted ids.
 */
package com.teldelor.demo.tools.json

import android.util.Log
import com.teldelor.demo.tools.db.AppDatabase
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.entity.common.RelationAccountCategoryInterestEntity
import com.teldelor.demo.tools.db.entity.common.RelationAccountCategoryOwnEntity
import com.teldelor.demo.tools.db.entity.common.RelationAccountRolesEntity
import com.teldelor.demo.tools.db.pojo.AccountPojo
import com.teldelor.demo.tools.extension.extendedLog
import com.google.gson.JsonElement
import com.google.gson.JsonIOException
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken

class JsonAccountsHandler(
    private val dbRoom: AppDatabase,
    private val user: Long?
) : JsonHandler() {

    private var loggedVisitorId: Long? = null
    /**
     * Becomes true once a deleted-id chunk contains user, and is never reset here.
     */
    var userAccountDelete = false
        private set

    companion object {
        private val TAG = JsonAccountsHandler::class.java.simpleName
        private const val JSON_VISITORS = "visitors"
        private const val JSON_LAST_PAGE = "last_page"
    }

    /**
     * Reads the timestamp as a long and stores it through putVisitorTime.
     */
    private val readVisitorTimestamp: (JsonReader) -> Unit = {
        val timeStamp = it.nextLong()

        Log.d(TAG, "Last time stamp is $timeStamp")
        Log.d("$TAG: readVisitorTimestamp()", "Last time stamp is $timeStamp")
        dbRoom.putVisitorTime(timeStamp)
    }

    fun setLoggedVisitorId(id: Long?) {
        loggedVisitorId = id
    }

    /**
     * Each map is a getter, so it is rebuilt on every access. It can therefore name lambdas
     * declared further down, which a stored initializer here would capture before they were
     * assigned.
     */
    override val jsonMapTopLevel: HashMap<String, (JsonReader) -> Unit> get() {
        return hashMapOf(
            "created" to readCreate,
            "updated" to readUpdate,
            "deleted" to readDelete,
            "synchronisation_time_stamp" to readVisitorTimestamp,
            JSON_LAST_PAGE to jasonLastPage
        )
    }

    override val jsonMapHelperCreated: HashMap<String, (JsonReader) -> Unit> get() {
        return hashMapOf(
            JSON_VISITORS to createVisitors
        )
    }

    override val jsonMapHelperUpdated: HashMap<String, (JsonReader) -> Unit> get() {
        return hashMapOf(
            JSON_VISITORS to createVisitors
        )
    }

    override val jsonMapHelperDeleted: HashMap<String, (JsonReader) -> Unit> get() {
        return hashMapOf(
            JSON_VISITORS to deleteVisitorsFromJsonReader
        )
    }

    /**
     * Stays true unless the payload carries "last_page" with the value false.
     */
    var lastPage = true
        private set

    /**
     * An array is read one element at a time. Any other token is skipped whole.
     */
    private val createVisitors: (JsonReader) -> Unit = {
        if(it.peek() == JsonToken.BEGIN_ARRAY) {
            it.beginArray()
            var i = 0L

            while(it.hasNext()) {
                // Pulling each element out as a JsonElement first means a bad element only drops
                // that visitor. The reader stays positioned on the next element.
                val element = gson.fromJson<JsonElement>(it, JsonElement::class.java)
                try {
                    val visitorPojo = gson.fromJson<AccountPojo>(element, object : TypeToken<AccountPojo>() {}.type)
                    visitorPojo ?: continue
                    val entity = AccountEntity(visitorPojo)

                    dbRoom.accountDao().insert(entity)

                    val daoAccountCategoryOwn = dbRoom.relationAccountCategoryOwnDao()
                    // Existing relation rows for this account are cleared before reinserting, so
                    // categories removed on the server disappear locally. A null list leaves the
                    // account with none.
                    daoAccountCategoryOwn.deleteAll(entity.id)
                    visitorPojo.ownCategories?.let { items ->
                        daoAccountCategoryOwn.insert(items.map {
                            RelationAccountCategoryOwnEntity(entity.id, it)
                        })
                    }

                    val daoAccountCategoryInterest = dbRoom.relationAccountCategoryInterestDao()
                    daoAccountCategoryInterest.deleteAll(entity.id)
                    visitorPojo.interestCategories?.let { items ->
                        daoAccountCategoryInterest.insert(items.map {
                            RelationAccountCategoryInterestEntity(entity.id, it)
                        })
                    }

                    val daoAccountCustomField = dbRoom.customFieldDao()
                    daoAccountCustomField.deleteAll(entity.id)
                    // Each custom-field item converts to a list that is inserted in chunks of 100.
                    // For example, 250 rows become inserts of 100, 100 and 50.
                    visitorPojo.customInfo?.data?.map { it.convert(entity.id) }?.forEach { items ->
                        items.chunked(100).forEach {
                            daoAccountCustomField.insert(it)
                        }
                    }

                    visitorPojo.rolesList?.let { roles ->
                        dbRoom.accountDao().insertRoles(roles.map { RelationAccountRolesEntity(entity.id, it) })
                    }

                    // Progress is reported at the 1st, 101st, 201st… element, since i is compared
                    // before it is incremented.
                    if(i++ % 100 == 0L) {
                        progressListener(bufferedReader.totalReaded.toInt())
                    }
                } catch (e: JsonIOException) {
                    extendedLog(e, TAG, "Visitor parse")
                } catch (e: JsonSyntaxException) {
                    extendedLog(e, TAG, "Visitor parse")
                }
            }

            // Runs once, after the whole array is consumed.
            dbRoom.accountDao().deleteDoubleByExtCode()

            it.endArray()
        } else {
            it.skipValue()
        }
    }

    /**
     * The entire id array is read at once as a list of Longs.
     */
    private val deleteVisitorsFromJsonReader: (JsonReader) -> Unit = {
        if(it.peek() == JsonToken.BEGIN_ARRAY) {
            val element = gson.fromJson<JsonElement>(it, JsonElement::class.java)
            try {

                gson.fromJson<List<Long>>(element, object: TypeToken<List<Long>>() {}.type)?.let { list ->
                    list.chunked(100)?.forEach { ids ->
                        dbRoom.accountDao().deleteById(ids)
                        dbRoom.relationAccountCategoryOwnDao().deleteAll(ids)
                        dbRoom.relationAccountCategoryInterestDao().deleteAll(ids)
                        dbRoom.userMeetingHostRelationDAO().deleteByAccounts(ids)
                        dbRoom.userMeetingGuestRelationDAO().deleteByAccounts(ids)
                        dbRoom.userMeetingCheckinDAO().deleteByAccounts(ids)

                        // Only checked when a user id was supplied to the constructor.
                        user?.also {
                            if(ids.contains(user)) userAccountDelete = true
                        }
                    }
                }

            } catch (e: JsonIOException) {
                extendedLog(e, TAG, "Visitor parse")
            } catch (e: JsonSyntaxException) {
                extendedLog(e, TAG, "Visitor parse")
            }

        } else {
            it.skipValue()
        }
    }

    /**
     * Reads the "last_page" boolean into lastPage.
     */
    private val jasonLastPage: (JsonReader) -> Unit = {
        lastPage = it.nextBoolean()

        Log.d(TAG, "last page: $lastPage")
    }
}
