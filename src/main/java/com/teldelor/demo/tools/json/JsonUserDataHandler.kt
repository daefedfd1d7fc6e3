/*
 * Reads one user's sync payload from a streaming Gson JsonReader and mirrors it into Room tables
 * and into the scan store. Four maps pair JSON keys with reader lambdas. The top-level map sends
 * created, updated and deleted to inherited readers and handles scalar flags itself, while three
 * helper maps pair the section keys with create or delete lambdas. Each lambda consumes one JSON
 * value, writes id lists in batches of 100, logs Gson errors instead of rethrowing them, and
 * reports bytes read through progressListener. Flags, URLs, the deep link and newly seen
 * notifications stay in public fields for the caller to read once parsing ends.
 */
package com.teldelor.demo.tools.json

import android.util.Log
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.deeplinks.DeepLinkActivation
import com.teldelor.demo.deeplinks.DeepLinkActivationInfo
import com.teldelor.demo.models.MeetingStatus
import com.teldelor.demo.notification.FCMHandler
import com.teldelor.demo.tools.db.AppDatabase
import com.teldelor.demo.tools.db.entity.exhibitorevent.UserExhibitoreventEntity
import com.teldelor.demo.tools.db.entity.update.AccountEmailUpdate
import com.teldelor.demo.tools.db.entity.user.UserBlockedTimeEntity
import com.teldelor.demo.tools.db.entity.user.UserBlockedTimeToAccountRelationEntity
import com.teldelor.demo.tools.db.entity.user.UserBrandEntity
import com.teldelor.demo.tools.db.entity.user.UserConnectionEntity
import com.teldelor.demo.tools.db.entity.user.UserConnectionExtEntity
import com.teldelor.demo.tools.db.entity.user.UserImageEntity
import com.teldelor.demo.tools.db.entity.user.UserMediaEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingCheckinRelationEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingGuestRelationEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingHostRelationEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingImageRelationEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingMediaEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingMediaRelationEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingProductEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingRatingEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingRatingFieldEntity
import com.teldelor.demo.tools.db.entity.user.UserNotificationEntity
import com.teldelor.demo.tools.db.entity.user.UserProductEntity
import com.teldelor.demo.tools.db.entity.user.UserRelationMeetingTagEntity
import com.teldelor.demo.tools.db.entity.user.UserScanMeEntity
import com.teldelor.demo.tools.db.entity.user.UserSessionBasketEntity
import com.teldelor.demo.tools.db.entity.user.UserSessionBoughtEntity
import com.teldelor.demo.tools.db.entity.user.UserSessionEntity
import com.teldelor.demo.tools.db.entity.user.UserSessionRatingEntity
import com.teldelor.demo.tools.db.entity.user.UserStandVisitedEntity
import com.teldelor.demo.tools.db.pojo.BlockedTimePojo
import com.teldelor.demo.tools.db.pojo.DeleteSessionRatingHelper
import com.teldelor.demo.tools.db.pojo.UserMeetingPojo
import com.teldelor.demo.tools.db.pojo.UserNotificationPojo
import com.teldelor.demo.tools.db.pojo.UserScanMePojo
import com.teldelor.demo.tools.db.pojo.UserScanPojo
import com.teldelor.demo.tools.db.pojo.UserSessionBasketPojo
import com.teldelor.demo.tools.db.pojo.UserSessionBoughtPojo
import com.teldelor.demo.tools.db.pojo.UserSessionRatingPojo
import com.teldelor.demo.tools.extension.extendedLog
import com.teldelor.demo.tools.scanstore.ScanStoreManager
import com.teldelor.libraries.utils.networking.CryptedString
import com.google.gson.JsonIOException
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * dbRoom receives every table write except scans, which go to scanStore together with event,
 * place, user, token and isLead. event, token and user also seed a DeepLinkActivation when a force
 * flag arrives while deepLink is still null. deepLink is public and mutable, so a caller can pass
 * in an existing link and read back the updated one after parsing.
 */
class JsonUserDataHandler(
    private val dbRoom: AppDatabase,
    private val scanStore: ScanStoreManager,
    private val event: Long,
    private val place: Long,
    internal val user: Long,
    private val token: String,
    private val isLead: Boolean,
    var deepLink: DeepLinkActivation?,
) : JsonHandler() {
    /**
     * Collects notifications that were found neither by uuid nor by id and were still unread when
     * parsed. Entries are appended in stream order and the list is never cleared here, so reusing
     * one handler for several payloads keeps earlier entries. Each entry is the object returned by
     * UserNotificationEntity.checkUpdateInfo, the same object that is inserted into the table.
     */
    var notifications = ArrayList<UserNotificationEntity>()
    /**
     * Stays null unless vat_rules arrives as a JSON boolean. Only the top-level handler assigns
     * it, so a non-null value always comes from the payload.
     */
    var vatEnabled: Boolean? = null
        private set

    var enableSendNotification = false

    /**
     * Set only when external_scanner_url holds a JSON string. Any other token type is skipped and
     * leaves the previous value in place.
     */
    var externalScannerUrl: String? = null
        private set

    /**
     * Set only when external_badge_url holds a JSON string. Otherwise the value is skipped and the
     * field keeps what it had.
     */
    var externalBadgeUrl: String? = null
        private set

    /**
     * Starts false and changes only when hideReschedule carries a boolean.
     */
    var hideRescheduleButton: Boolean = false
        private set

    /**
     * Adds connection ids from an array of longs. Gson reads the whole array in one call, and the
     * ids are then inserted 100 at a time. For example, 250 ids give inserts of 100, 100 and 50,
     * with a progress report after each. A value that is not an array, including null, is skipped,
     * so the reader stays positioned for the next key.
     */
    private val createConnection: (JsonReader) -> Unit = { reader ->
        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
            try {
                // The anonymous TypeToken keeps the generic List<Long> type, so Gson builds Long
                // elements instead of its default numeric type for an untyped list.
                val ids = gson.fromJson<List<Long>>(
                    reader,
                    object : TypeToken<List<Long>>() {}.type
                )
                // The null check only matters for a JSON null, which the BEGIN_ARRAY test above
                // already routes to skipValue.
                ids?.let {
                    it.chunked(100).forEach { list ->
                        dbRoom.userConnectionDAO().insert(list.map { id -> UserConnectionEntity(id) })
                        // Progress is the number of bytes read so far from bufferedReader,
                        // narrowed to Int. This handler reports it after every batch, while most
                        // others report once at the end.
                        progressListener(bufferedReader.totalReaded.toInt())
                    }
                }
            } catch (e: JsonIOException) {
                // Gson I/O and syntax errors are logged and swallowed, so a bad connection list
                // does not abort the remaining keys. skipValue is then called on wherever the
                // failed read left the reader.
                extendedLog(e, TAG, "createConnection")
                reader.skipValue()
            } catch (e: JsonSyntaxException) {
                extendedLog(e, TAG, "createConnection")
                reader.skipValue()
            }
        } else {
            reader.skipValue()
        }
    }

    /**
     * Same flow as createConnection, but the ids go to the external connection table through
     * userConnectionExtDAO, with progress reported after each batch of 100.
     */
    private val createConnectionExt: (JsonReader) -> Unit = { reader ->
        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
            try {
                val ids = gson.fromJson<List<Long>>(
                    reader,
                    object : TypeToken<List<Long>>() {}.type
                )
                ids?.let {
                    it.chunked(100).forEach { list ->
                        dbRoom.userConnectionExtDAO().insert(list.map { id -> UserConnectionExtEntity(id) })
                        progressListener(bufferedReader.totalReaded.toInt())
                    }
                }
            } catch (e: JsonIOException) {
                extendedLog(e, TAG, "createConnection")
                reader.skipValue()
            } catch (e: JsonSyntaxException) {
                extendedLog(e, TAG, "createConnection")
                reader.skipValue()
            }
        } else {
            reader.skipValue()
        }
    }

    /**
     * Walks the meetings array one object at a time, so each meeting and its child rows are
     * written before the next one is parsed. For each meeting it inserts the meeting row, then
     * rating rows and rating fields, check-ins, hosts, guests, products, images, media and tags.
     * It then schedules or cancels a reminder and stores media info. A Gson failure on one element
     * is logged, and the loop goes back to hasNext.
     */
    private val createMeetings: (JsonReader) -> Unit = { reader ->
        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
            // The array is opened and closed here because the loop handles elements itself, and
            // each gson.fromJson call below reads only one meeting object.
            reader.beginArray()
            while (reader.hasNext()) {
                try {
                    val meeting = gson.fromJson<UserMeetingPojo>(
                        reader,
                        object : TypeToken<UserMeetingPojo>() {}.type
                    )
                    // A JSON null element makes Gson return null, and such an element writes
                    // nothing.
                    meeting?.let {
                        // The meeting row is inserted first, and every child relation below uses
                        // meetingEntity.id as its key.
                        val meetingEntity = UserMeetingEntity(it)
                        dbRoom.userMeetingDAO().insert(meetingEntity)
                        // filledFields gathers the form data of every non-null rating into one
                        // flat list of field rows. The rating rows themselves are inserted in the
                        // same block. When ratings is null, the result is an empty list and no
                        // field insert happens.
                        val filledFields = it.ratings?.filterNotNull()?.let { ratings ->
                            dbRoom.userMeetingRatingDAO().insert(ratings.map { rating ->
                                UserMeetingRatingEntity(meetingEntity, rating)
                            })
                            // Each formData entry becomes one row keyed by meeting id, the
                            // rating's contactId and the entry key. Entries with a null value are
                            // dropped, and the other values are stored as their toString form.
                            ratings.mapNotNull { rating ->
                                rating.formData?.entries?.mapNotNull { entry ->
                                    entry.value?.let { value ->
                                        UserMeetingRatingFieldEntity(
                                            meetingId = meetingEntity.id,
                                            contactId = rating.contactId,
                                            fieldId = entry.key,
                                            value = value.toString(),
                                        )
                                    }
                                }?.chunked(100)?.flatMap { list -> list }
                            }.flatMap { list -> list }
                        } ?: listOf()

                        // Skips the DAO call when no rating carried any filled field.
                        if (filledFields.isNotEmpty()) {
                            dbRoom.userMeetingRatingFieldDAO().insert(filledFields)
                        }

                        // Each checked id becomes one check-in relation row for this meeting. A
                        // null checked list writes nothing.
                        it.checked?.let { checked ->
                            dbRoom.userMeetingCheckinDAO().insert(checked.map { chk ->
                                UserMeetingCheckinRelationEntity(meetingEntity.id, chk)
                            })
                        }
                        // Host rows are written only when the hosts list is present. When hosts is
                        // null nothing is stored, even if the single host value is set.
                        it.hosts?.let { hosts ->
                            val rel: List<UserMeetingHostRelationEntity> = hosts.map { host ->
                                UserMeetingHostRelationEntity(meetingEntity.id, host)
                            }
                            // Fallback for an empty hosts array. For example, hosts=[] with host=7
                            // stores the single relation (meetingId, 7). A non-empty list is
                            // inserted as it is.
                            if (rel.isEmpty() && it.host != null) {
                                dbRoom.userMeetingHostRelationDAO().insert(UserMeetingHostRelationEntity(meetingEntity.id, it.host.toLong()))
                            } else {
                                dbRoom.userMeetingHostRelationDAO().insert(rel)
                            }
                        }
                        // Guests follow the same rule as hosts, but the single-guest fallback
                        // reads guest from meetingEntity rather than from the pojo.
                        it.guests?.let { guests ->
                            val rel = guests.map { guest ->
                                UserMeetingGuestRelationEntity(meetingEntity.id, guest)
                            }
                            if (rel.isEmpty() && meetingEntity.guest != null) {
                                dbRoom.userMeetingGuestRelationDAO().insert(UserMeetingGuestRelationEntity(meetingEntity.id, meetingEntity.guest.toLong()))
                            } else {
                                dbRoom.userMeetingGuestRelationDAO().insert(rel)
                            }
                        }
                        // Products, images, media ids and tags each become one relation row per id
                        // for this meeting. Nothing is written for a list that is null in the
                        // pojo.
                        it.products?.let { products ->
                            dbRoom.userMeetingProductDao().insert(products.map { product ->
                                UserMeetingProductEntity(meetingEntity.id, product)
                            })
                        }
                        it.images?.let { images ->
                            dbRoom.userMeetingImageDao().insert(images.map { image ->
                                UserMeetingImageRelationEntity(meetingEntity.id, image)
                            })
                        }
                        it.media?.let { media ->
                            dbRoom.userMeetingMediaDao().insert(media.map { media ->
                                UserMeetingMediaRelationEntity(meetingEntity.id, media)
                            })
                        }

                        it.tags?.let { tags ->
                            dbRoom.userRelationMeetingTagDAO().insert(tags.map { tag ->
                                UserRelationMeetingTagEntity(meetingEntity.id, tag)
                            })
                        }

                        // Reminder
                        if (meetingEntity.status == MeetingStatus.Confirmed) {
                            // Only a confirmed meeting that has an end time gets a reminder, built
                            // from the end converted to LocalDateTime. A confirmed meeting without
                            // an end neither schedules nor cancels a reminder.
                            val end = meetingEntity.end
                            if (end != null) {
                                val endDate = end.toLocalDateTime()
                                // Runs in a fresh CoroutineScope on Dispatchers.Default and is not
                                // awaited. Parsing continues while scheduling runs, and the order
                                // in which reminders for different meetings finish is not fixed.
                                CoroutineScope(Dispatchers.Default).launch {
                                    scheduleMeetingReminder(this@JsonUserDataHandler, meetingEntity, endDate)
                                }
                            }
                        } else {
                            // Any status other than Confirmed cancels this meeting's reminder. A
                            // meeting that leaves the confirmed state therefore loses its reminder
                            // on the next sync that carries it.
                            CoroutineScope(Dispatchers.Default).launch {
                                cancelMeetingReminder(meetingEntity)
                            }
                        }

                        // Null media info entries are filtered out first, and the remaining
                        // entries are inserted 100 per DAO call.
                        it.mediaInfo?.filterNotNull()?.let { mediaInfo ->
                            mediaInfo.map { media ->
                                UserMeetingMediaEntity(meetingEntity.id, media)
                            }.chunked(100).forEach { chunked ->
                                dbRoom.userMeetingMediaInfoDAO().insert(chunked)
                            }
                        }
                    }
                } catch (e: JsonIOException) {
                    // The failure is logged and skipValue is called before the loop tests hasNext
                    // again.
                    extendedLog(e, TAG, "createMeetings")
                    reader.skipValue()
                } catch (e: JsonSyntaxException) {
                    extendedLog(e, TAG, "createMeetings")
                    reader.skipValue()
                }
            }
            // Closes the meetings array opened above, once hasNext reports no more elements.
            reader.endArray()
            // Progress is reported once after the whole array rather than after each meeting.
            progressListener(bufferedReader.totalReaded.toInt())
        } else {
            // Values that are not arrays, including null, are skipped so that the next key can be
            // read.
            reader.skipValue()
        }
    }

    /**
     * Favorite product ids, batched 100 per insert. Progress is reported once after the try block,
     * whether or not parsing failed.
     */
    private val createFavoriteProducts: (JsonReader) -> Unit = { reader ->
        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
            try {
                val ids = gson.fromJson<List<Long>>(reader, object: TypeToken<List<Long>>(){}.type)
                ids?.let {
                    it.chunked(100).forEach { list ->
                        dbRoom.userProductDAO().insert(list.map { id -> UserProductEntity(id) })
                    }
                }
            } catch (e: JsonIOException) {
                extendedLog(e, TAG, "createFavoriteProducts")
                reader.skipValue()
            } catch (e: JsonSyntaxException) {
                extendedLog(e, TAG, "createFavoriteProducts")
                reader.skipValue()
            }
            progressListener(bufferedReader.totalReaded.toInt())
        } else {
            reader.skipValue()
        }
    }

    /**
     * Favorite brand ids, stored through userBrandDAO 100 per insert.
     */
    private val createBrandConnection: (JsonReader) -> Unit = { reader ->
        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
            try {
                val ids = gson.fromJson<List<Long>>(reader, object: TypeToken<List<Long>>(){}.type)
                ids?.let {
                    it.chunked(100).forEach { list ->
                        dbRoom.userBrandDAO().insert(list.map { id -> UserBrandEntity(id) })
                    }
                }
            } catch (e: JsonIOException) {
                extendedLog(e, TAG, "createBrandConnection")
                reader.skipValue()
            } catch (e: JsonSyntaxException) {
                extendedLog(e, TAG, "createBrandConnection")
                reader.skipValue()
            }
            progressListener(bufferedReader.totalReaded.toInt())
        } else {
            reader.skipValue()
        }
    }

    /**
     * Ids under the favorite_event key are stored as favorite session rows through userSessionDAO.
     */
    private val createFavoriteSession: (JsonReader) -> Unit = { reader ->
        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
            try {
                val ids = gson.fromJson<List<Long>>(reader, object: TypeToken<List<Long>>(){}.type)
                ids?.let {
                    it.chunked(100).forEach { list ->
                        dbRoom.userSessionDAO().insert(list.map { id -> UserSessionEntity(id) })
                    }
                }
            } catch (e: JsonIOException) {
                extendedLog(e, TAG, "createFavoriteEvent")
                reader.skipValue()
            } catch (e: JsonSyntaxException) {
                extendedLog(e, TAG, "createFavoriteEvent")
                reader.skipValue()
            }
            progressListener(bufferedReader.totalReaded.toInt())
        } else {
            reader.skipValue()
        }
    }

    /**
     * Favorite exhibitor event ids, stored through userExhibitorEventDAO 100 per insert.
     */
    private val createFavoriteExhibitorEvent: (JsonReader) -> Unit = { reader ->
        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
            try {
                val ids = gson.fromJson<List<Long>>(reader, object: TypeToken<List<Long>>(){}.type)
                ids?.let {
                    it.chunked(100).forEach { list ->
                        dbRoom.userExhibitorEventDAO().insert(list.map { id -> UserExhibitoreventEntity(id) })
                    }
                }
            } catch (e: JsonIOException) {
                extendedLog(e, TAG, "createFavoriteEvent")
                reader.skipValue()
            } catch (e: JsonSyntaxException) {
                extendedLog(e, TAG, "createFavoriteEvent")
                reader.skipValue()
            }
            progressListener(bufferedReader.totalReaded.toInt())
        } else {
            reader.skipValue()
        }
    }

    /**
     * Basket entries are objects rather than ids, so each element is parsed and inserted on its
     * own, wrapped in a UserSessionBasketEntity.
     */
    private val createSessionBasket: (JsonReader) -> Unit = { reader ->
        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
            reader.beginArray()
            while (reader.hasNext()) {
                try {
                    val session = gson.fromJson<UserSessionBasketPojo>(reader, object : TypeToken<UserSessionBasketPojo>() {}.type)
                    session?.let {
                        dbRoom.userSessionBasketDAO().insert(UserSessionBasketEntity(it))
                    }
                } catch (e: JsonIOException) {
                    extendedLog(e, TAG, "createSessionBasket")
                    reader.skipValue()
                } catch (e: JsonSyntaxException) {
                    extendedLog(e, TAG, "createSessionBasket")
                    reader.skipValue()
                }
            }
            reader.endArray()
            progressListener(bufferedReader.totalReaded.toInt())
        } else {
            reader.skipValue()
        }
    }

    /**
     * Bought sessions are objects, each parsed and inserted singly as a UserSessionBoughtEntity.
     */
    private val createSessionBought: (JsonReader) -> Unit = { reader ->
        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
            reader.beginArray()
            while (reader.hasNext()) {
                try {
                    val session = gson.fromJson<UserSessionBoughtPojo>(reader, object : TypeToken<UserSessionBoughtPojo>() {}.type)
                    session?.let {
                        dbRoom.userSessionBoughtDAO().insert(UserSessionBoughtEntity(it))
                    }
                } catch (e: JsonIOException) {
                    extendedLog(e, TAG, "createSessionBought")
                    reader.skipValue()
                } catch (e: JsonSyntaxException) {
                    extendedLog(e, TAG, "createSessionBought")
                    reader.skipValue()
                }
            }
            reader.endArray()
            progressListener(bufferedReader.totalReaded.toInt())
        } else {
            reader.skipValue()
        }
    }

    /**
     * Each scan is handed to scanStore.insertFromJson with this handler's event, place, user,
     * token and isLead, rather than written straight to Room. A scan can also refresh an account's
     * stored email.
     */
    private val createScans: (JsonReader) -> Unit = { reader ->
        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
            reader.beginArray()
            // Counts processed elements so that progress reports can be throttled inside a
            // potentially long array.
            var timer = 0L
            while (reader.hasNext()) {
                try {
                    val scan = gson.fromJson<UserScanPojo>(reader, object : TypeToken<UserScanPojo>() {}.type)
                    scan?.let {
                        scanStore.insertFromJson(event, place, user, token, isLead, it)
                        // The email is updated only when both accountId and email are present. It
                        // is wrapped in CryptedString.Email before being written through
                        // accountDao.
                        it.accountId?.let { accountId ->
                            it.email?.let { email ->
                                dbRoom.accountDao().updateEmail(AccountEmailUpdate(accountId.toLong(), CryptedString.Email(email)))
                            }
                        }
                    }
                    // The post-increment tests the old count, so progress fires on the 1st, 101st,
                    // 201st element and so on. An element whose parse throws never reaches this
                    // line and does not advance the count.
                    if (timer++ % 100 == 0L)
                        progressListener(bufferedReader.totalReaded.toInt())
                } catch (e: JsonIOException) {
                    extendedLog(e, TAG, "createFavoriteProducts")
                    reader.skipValue()
                } catch (e: JsonSyntaxException) {
                    extendedLog(e, TAG, "createFavoriteProducts")
                    reader.skipValue()
                }
            }
            reader.endArray()
            // A final report after the array closes covers the elements since the last throttled
            // report.
            progressListener(bufferedReader.totalReaded.toInt())
        } else {
            reader.skipValue()
        }
    }

    /**
     * Each scanned-me entry is an object inserted on its own as a UserScanMeEntity.
     */
    private val createScansMe: (JsonReader) -> Unit = { reader ->
        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
            reader.beginArray()
            while (reader.hasNext()) {
                try {
                    val scan = gson.fromJson<UserScanMePojo>(reader, object : TypeToken<UserScanMePojo>() {}.type)
                    scan?.let {
                        dbRoom.scannedMeDAO().insert(UserScanMeEntity(it))
                    }
                } catch (e: JsonIOException) {
                    extendedLog(e, TAG, "createFavoriteProducts")
                    reader.skipValue()
                } catch (e: JsonSyntaxException) {
                    extendedLog(e, TAG, "createFavoriteProducts")
                    reader.skipValue()
                }
            }
            reader.endArray()
            progressListener(bufferedReader.totalReaded.toInt())
        } else {
            reader.skipValue()
        }
    }

    /**
     * Merges incoming notifications into the table and collects the new ones for the caller. Each
     * pojo becomes an entity and is looked up both by uuid and by id. It is then normalised by
     * checkUpdateInfo before the writes below.
     */
    private val createNotification: (JsonReader) -> Unit = { reader ->
        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
            reader.beginArray()
            while (reader.hasNext()) {
                try {
                    val notification =
                        gson.fromJson<UserNotificationPojo>(
                            reader,
                            object : TypeToken<UserNotificationPojo>() {}.type
                        )
                    notification?.let {
                        val entity = UserNotificationEntity(it)

                        // The uuid lookup runs only when the entity has a uuid. Without one, it
                        // counts as not found.
                        val peekNotificationByUUID = entity.uuid?.let { uuid -> dbRoom.userNotificationDAO().get(uuid) }
                        val peekNotificationByID = dbRoom.userNotificationDAO().get(entity.id)
                        val updateInfo = UserNotificationEntity.checkUpdateInfo(entity)

                        // A notification counts as new only if neither lookup found it, and read
                        // ones are never collected. For example, an unseen unread id 42 is added,
                        // but the same id arriving on a later sync is found by id and is not added
                        // again.
                        if (peekNotificationByUUID == null && peekNotificationByID == null && !entity.isRead) {
                            notifications.add(updateInfo)
                        }

                        // For a read notification, the matching system notification is cleared by
                        // id through FCMHandler using the application instance.
                        if (entity.isRead) {
                            FCMHandler.clearNotification(EPApplication.epApp, entity.id)
                        }

                        // When a row with this uuid exists but none with this id, the uuid row is
                        // deleted first. The insert below then holds the notification under its
                        // new id only.
                        if (peekNotificationByUUID != null && peekNotificationByID == null) {
                            dbRoom.userNotificationDAO().deleteByUUID(entity.uuid)
                        }
                        // Runs for every parsed notification, whether new or already known.
                        dbRoom.userNotificationDAO().insert(updateInfo)
                    }
                } catch (e: JsonIOException) {
                    extendedLog(e, TAG, "createNotification")
                    reader.skipValue()
                } catch (e: JsonSyntaxException) {
                    extendedLog(e, TAG, "createNotification")
                    reader.skipValue()
                }
            }
            reader.endArray()
            progressListener(bufferedReader.totalReaded.toInt())
        } else {
            reader.skipValue()
        }
    }

    /**
     * Briefcase media ids, inserted 100 per DAO call.
     */
    private val createBriefcaseMedia: (JsonReader) -> Unit = { reader ->
        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
            try {
                val ids = gson.fromJson<List<Long>>(reader, object : TypeToken<List<Long>>() {}.type)
                ids?.let { list ->
                    list.chunked(100).forEach { chunk ->
                        dbRoom.userMediaDAO().insert(
                            chunk.map { id ->
                                UserMediaEntity(id)
                            },
                        )
                    }
                }
            } catch (e: JsonIOException) {
                extendedLog(e, TAG, "createBriefcaseMedia")
                reader.skipValue()
            } catch (e: JsonSyntaxException) {
                extendedLog(e, TAG, "createBriefcaseMedia")
                reader.skipValue()
            }
            progressListener(bufferedReader.totalReaded.toInt())
        } else {
            reader.skipValue()
        }
    }

    /**
     * Briefcase image ids, inserted 100 per DAO call.
     */
    private val createBriefcaseImages: (JsonReader) -> Unit = { reader ->
        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
            try {
                val ids = gson.fromJson<List<Long>>(reader, object : TypeToken<List<Long>>() {}.type)
                ids?.let { list ->
                    list.chunked(100).forEach { chunk ->
                        dbRoom.userImageDAO().insert(chunk.map { UserImageEntity(it) })
                    }
                }
            } catch (e: JsonIOException) {
                extendedLog(e, TAG, "createBriefcaseImages")
                reader.skipValue()
            } catch (e: JsonSyntaxException) {
                extendedLog(e, TAG, "createBriefcaseImages")
                reader.skipValue()
            }
            progressListener(bufferedReader.totalReaded.toInt())
        } else {
            reader.skipValue()
        }
    }

    /**
     * Visited stand ids, inserted 100 per DAO call.
     */
    private val createVisitedStands: (JsonReader) -> Unit = { reader ->
        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
            try {
                val ids = gson.fromJson<List<Long>>(reader, object : TypeToken<List<Long>>() {}.type)
                ids?.let {
                    it.chunked(100).forEach { list ->
                        dbRoom.userStandVisitedDAO().insert(list.map { id -> UserStandVisitedEntity(id) })
                    }
                }
            } catch (e: JsonIOException) {
                extendedLog(e, TAG, "createVisitedStands")
                reader.skipValue()
            } catch (e: JsonSyntaxException) {
                extendedLog(e, TAG, "createVisitedStands")
                reader.skipValue()
            }
            progressListener(bufferedReader.totalReaded.toInt())
        } else {
            reader.skipValue()
        }
    }

    /**
     * Session ratings are objects, each inserted on its own as a UserSessionRatingEntity.
     */
    private val createSessionRating: (JsonReader) -> Unit = { reader ->
        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
            reader.beginArray()
            while (reader.hasNext()) {
                try {
                    val session = gson.fromJson<UserSessionRatingPojo>(reader, object : TypeToken<UserSessionRatingPojo>() {}.type)
                    session?.let {
                        dbRoom.userSessionRatingDAO().insert(UserSessionRatingEntity(it))
                    }
                } catch (e: JsonIOException) {
                    extendedLog(e, TAG, "createSessionRating")
                    reader.skipValue()
                } catch (e: JsonSyntaxException) {
                    extendedLog(e, TAG, "createSessionRating")
                    reader.skipValue()
                }
            }
            reader.endArray()
            progressListener(bufferedReader.totalReaded.toInt())
        } else {
            reader.skipValue()
        }
    }

    /**
     * Each blocked time row is inserted first. Its account list then becomes relation rows keyed
     * by the pojo id, inserted 100 at a time; for example, 230 accounts give calls of 100, 100 and
     * 30.
     */
    private val createBlockedTime: (JsonReader) -> Unit = { reader ->
        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
            reader.beginArray()
            while (reader.hasNext()) {
                try {
                    val session = gson.fromJson<BlockedTimePojo>(reader, object : TypeToken<BlockedTimePojo>() {}.type)
                    session?.let { pojo ->
                        dbRoom.blockedTimeDAO().insert(UserBlockedTimeEntity(pojo))
                        pojo.account?.let { accounts ->
                            accounts.map { account ->
                                UserBlockedTimeToAccountRelationEntity(pojo.id, account)
                            }.chunked(100).forEach { relationList ->
                                dbRoom.blockedTimeDAO().insertRelations(relationList)
                            }
                        }
                    }
                } catch (e: JsonIOException) {
                    extendedLog(e, TAG, "createBlockedTime")
                    reader.skipValue()
                } catch (e: JsonSyntaxException) {
                    extendedLog(e, TAG, "createBlockedTime")
                    reader.skipValue()
                }
            }
            reader.endArray()
            progressListener(bufferedReader.totalReaded.toInt())
        } else {
            reader.skipValue()
        }
    }

    /**
     * The delete handlers read an array of ids and remove matching rows, 100 ids per DAO call.
     * They keep the same error logging, skip handling and progress reporting as the create
     * handlers.
     */
    private val deleteConnection: (JsonReader) -> Unit = { reader ->
        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
            try {
                val ids = gson.fromJson<List<Long>>(reader, object : TypeToken<List<Long>>() {}.type)
                ids?.let {
                    it.chunked(100).forEach { list ->
                        dbRoom.userConnectionDAO().deleteById(list)
                    }
                }
            } catch (e: JsonIOException) {
                extendedLog(e, TAG, "deleteConnection")
                reader.skipValue()
            } catch (e: JsonSyntaxException) {
                extendedLog(e, TAG, "deleteConnection")
                reader.skipValue()
            }
            progressListener(bufferedReader.totalReaded.toInt())
        } else {
            reader.skipValue()
        }
    }

    private val deleteConnectionExt: (JsonReader) -> Unit = { reader ->
        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
            try {
                val ids = gson.fromJson<List<Long>>(reader, object : TypeToken<List<Long>>() {}.type)
                ids?.let {
                    it.chunked(100).forEach { list ->
                        dbRoom.userConnectionExtDAO().deleteById(list)
                    }
                }
            } catch (e: JsonIOException) {
                extendedLog(e, TAG, "deleteConnectionExt")
                reader.skipValue()
            } catch (e: JsonSyntaxException) {
                extendedLog(e, TAG, "deleteConnectionExt")
                reader.skipValue()
            }
            progressListener(bufferedReader.totalReaded.toInt())
        } else {
            reader.skipValue()
        }
    }

    /**
     * Each batch of meeting rows is deleted, and reminder cancellation for that same batch is
     * launched in a detached coroutine. Cancellation can therefore finish after parsing has moved
     * on.
     */
    private val deleteMeeting: (JsonReader) -> Unit = { reader ->
        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
            try {
                val ids = gson.fromJson<List<Long>>(reader, object : TypeToken<List<Long>>() {}.type)
                ids?.let {
                    it.chunked(100).forEach { list ->
                        dbRoom.userMeetingDAO().deleteById(list)
                        CoroutineScope(Dispatchers.Default).launch {
                            cancelMeetingReminders(list)
                        }
                    }
                }
            } catch (e: JsonIOException) {
                extendedLog(e, TAG, "deleteMeeting")
                reader.skipValue()
            } catch (e: JsonSyntaxException) {
                extendedLog(e, TAG, "deleteMeeting")
                reader.skipValue()
            }
            progressListener(bufferedReader.totalReaded.toInt())
        } else {
            reader.skipValue()
        }
    }

    private val deleteFavoriteProducts: (JsonReader) -> Unit = { reader ->
        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
            try {
                val ids = gson.fromJson<List<Long>>(reader, object: TypeToken<List<Long>>() {}.type)
                ids?.let {
                    it.chunked(100).forEach { list ->
                        dbRoom.userProductDAO().deleteById(list)
                    }
                }
            } catch (e: JsonIOException) {
                extendedLog(e, TAG, "deleteFavoriteProducts")
                reader.skipValue()
            } catch (e: JsonSyntaxException) {
                extendedLog(e, TAG, "deleteFavoriteProducts")
                reader.skipValue()
            }
            progressListener(bufferedReader.totalReaded.toInt())
        } else {
            reader.skipValue()
        }
    }

    private val deleteBrandConnection: (JsonReader) -> Unit = { reader ->
        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
            try {
                val ids = gson.fromJson<List<Long>>(reader, object: TypeToken<List<Long>>() {}.type)
                ids?.let {
                    it.chunked(100).forEach { list ->
                        dbRoom.userBrandDAO().deleteById(list)
                    }
                }
            } catch (e: JsonIOException) {
                extendedLog(e, TAG, "deleteBrandConnection")
                reader.skipValue()
            } catch (e: JsonSyntaxException) {
                extendedLog(e, TAG, "deleteBrandConnection")
                reader.skipValue()
            }
            progressListener(bufferedReader.totalReaded.toInt())
        } else {
            reader.skipValue()
        }
    }

    private val deleteFavoriteExhibitorEvent: (JsonReader) -> Unit = { reader ->
        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
            try {
                val ids = gson.fromJson<List<Long>>(reader, object: TypeToken<List<Long>>() {}.type)
                ids?.let {
                    it.chunked(100).forEach { list ->
                        dbRoom.userExhibitorEventDAO().deleteById(list)
                    }
                }
            } catch (e: JsonIOException) {
                extendedLog(e, TAG, "deleteFavoriteEvent")
                reader.skipValue()
            } catch (e: JsonSyntaxException) {
                extendedLog(e, TAG, "deleteFavoriteEvent")
                reader.skipValue()
            }
            progressListener(bufferedReader.totalReaded.toInt())
        } else {
            reader.skipValue()
        }
    }

    /**
     * Removes favorite session rows through userSessionDAO, the reverse of createFavoriteSession
     * for the same key.
     */
    private val deleteFavoriteEvent: (JsonReader) -> Unit = { reader ->
        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
            try {
                val ids = gson.fromJson<List<Long>>(reader, object: TypeToken<List<Long>>() {}.type)
                ids?.let {
                    it.chunked(100).forEach { list ->
                        dbRoom.userSessionDAO().deleteById(list)
                    }
                }
            } catch (e: JsonIOException) {
                extendedLog(e, TAG, "deleteFavoriteEvent")
                reader.skipValue()
            } catch (e: JsonSyntaxException) {
                extendedLog(e, TAG, "deleteFavoriteEvent")
                reader.skipValue()
            }
            progressListener(bufferedReader.totalReaded.toInt())
        } else {
            reader.skipValue()
        }
    }

    /**
     * Scans are deleted through scanStore, scoped to this handler's event and user, rather than
     * through a Room DAO.
     */
    private val deleteScans: (JsonReader) -> Unit = { reader ->
        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
            try {
                val ids = gson.fromJson<List<Long>>(reader, object: TypeToken<List<Long>>() {}.type)
                ids?.let {
                    it.chunked(100).forEach { list ->
                        scanStore.deleteScansFromJson(event, user, list)
                    }
                }
            } catch (e: JsonIOException) {
                extendedLog(e, TAG, "deleteScans")
                reader.skipValue()
            } catch (e: JsonSyntaxException) {
                extendedLog(e, TAG, "deleteScans")
                reader.skipValue()
            }
            progressListener(bufferedReader.totalReaded.toInt())
        } else {
            reader.skipValue()
        }
    }

    /**
     * Deletes scanned-me rows by id in batches of 100.
     */
    private val deleteScannedMe: (JsonReader) -> Unit = { reader ->
        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
            try {
                val ids = gson.fromJson<List<Long>>(reader, object: TypeToken<List<Long>>() {}.type)
                ids?.let {
                    it.chunked(100).forEach { list ->
                        dbRoom.scannedMeDAO().deleteById(list)
                    }
                }
            } catch (e: JsonIOException) {
                extendedLog(e, TAG, "deleteScans")
                reader.skipValue()
            } catch (e: JsonSyntaxException) {
                extendedLog(e, TAG, "deleteScans")
                reader.skipValue()
            }
            progressListener(bufferedReader.totalReaded.toInt())
        } else {
            reader.skipValue()
        }
    }

    /**
     * Notification deletions match on id, not on uuid.
     */
    private val deleteUserNotification: (JsonReader) -> Unit = { reader ->
        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
            try {
                val ids = gson.fromJson<List<Long>>(reader, object: TypeToken<List<Long>>() {}.type)
                ids?.let {
                    it.chunked(100).forEach { list ->
                        dbRoom.userNotificationDAO().deleteById(list)
                    }
                }
            } catch (e: JsonIOException) {
                extendedLog(e, TAG, "deleteScans")
                reader.skipValue()
            } catch (e: JsonSyntaxException) {
                extendedLog(e, TAG, "deleteScans")
                reader.skipValue()
            }
            progressListener(bufferedReader.totalReaded.toInt())
        } else {
            reader.skipValue()
        }
    }

    private val deleteBriefcaseImages: (JsonReader) -> Unit = { reader ->
        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
            try {
                val ids = gson.fromJson<List<Long>>(reader, object: TypeToken<List<Long>>(){}.type)
                ids?.let { list ->
                    list.chunked(100).forEach { chunk ->
                        dbRoom.userImageDAO().deleteById(chunk)
                    }
                }
            } catch (e: JsonIOException) {
                extendedLog(e, TAG, "deleteBriefcaseImages")
                reader.skipValue()
            } catch (e: JsonSyntaxException) {
                extendedLog(e, TAG, "deleteBriefcaseImages")
                reader.skipValue()
            }
            progressListener(bufferedReader.totalReaded.toInt())
        } else {
            reader.skipValue()
        }
    }

    private val deleteBriefcaseMedia: (JsonReader) -> Unit = { reader ->
        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
            try {
                val ids = gson.fromJson<List<Long>>(reader, object: TypeToken<List<Long>>(){}.type)
                ids?.let { list ->
                    list.chunked(100).forEach { chunk ->
                        dbRoom.userMediaDAO().deleteById(chunk)
                    }
                }
            } catch (e: JsonIOException) {
                extendedLog(e, TAG, "deleteBriefcaseMedia")
                reader.skipValue()
            } catch (e: JsonSyntaxException) {
                extendedLog(e, TAG, "deleteBriefcaseMedia")
                reader.skipValue()
            }
            progressListener(bufferedReader.totalReaded.toInt())
        } else {
            reader.skipValue()
        }
    }

    private val deleteVisitedStands: (JsonReader) -> Unit = { reader ->
        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
            try {
                val ids = gson.fromJson<List<Long>>(reader, object: TypeToken<List<Long>>() {}.type)
                ids?.let {
                    it.chunked(100).forEach { list ->
                        dbRoom.userStandVisitedDAO().deleteById(list)
                    }
                }
            } catch (e: JsonIOException) {
                extendedLog(e, TAG, "deleteVisitedStands")
                reader.skipValue()
            } catch (e: JsonSyntaxException) {
                extendedLog(e, TAG, "deleteVisitedStands")
                reader.skipValue()
            }
            progressListener(bufferedReader.totalReaded.toInt())
        } else {
            reader.skipValue()
        }
    }

    /**
     * Entries here are objects carrying session_id rather than bare ids. Entries without a
     * session_id are ignored, and all collected ids are deleted in a single call. For example,
     * [{session_id:5},{}] deletes only session 5, and an empty array calls deleteById with an
     * empty list.
     */
    private val deleteSessionRating: (JsonReader) -> Unit = { reader ->
        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
            try {
                // After the BEGIN_ARRAY check, Gson returns a list here, so sessions is iterated
                // without a null check.
                val sessions = gson.fromJson<List<DeleteSessionRatingHelper>>(reader, object : TypeToken<List<DeleteSessionRatingHelper>>() {}.type)
                val ids = ArrayList<Long>()
                sessions.forEach {
                    val sessionId = it.session_id
                    if (sessionId != null)
                        ids.add(sessionId)
                }
                dbRoom.userSessionRatingDAO().deleteById(ids)
            } catch (e: JsonIOException) {
                extendedLog(e, TAG, "deleteSessionRating")
                reader.skipValue()
            } catch (e: JsonSyntaxException) {
                extendedLog(e, TAG, "deleteSessionRating")
                reader.skipValue()
            }
            progressListener(bufferedReader.totalReaded.toInt())
        } else {
            reader.skipValue()
        }
    }

    private val deleteSessionBasket: (JsonReader) -> Unit = { reader ->
        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
            try {
                val ids = gson.fromJson<List<Long>>(reader, object: TypeToken<List<Long>>() {}.type)
                ids?.let {
                    it.chunked(100).forEach { list ->
                        dbRoom.userSessionBasketDAO().deleteById(list)
                    }
                }
            } catch (e: JsonIOException) {
                extendedLog(e, TAG, "deleteSessionBasket")
                reader.skipValue()
            } catch (e: JsonSyntaxException) {
                extendedLog(e, TAG, "deleteSessionBasket")
                reader.skipValue()
            }
            progressListener(bufferedReader.totalReaded.toInt())
        } else {
            reader.skipValue()
        }
    }

    private val deleteSessionBought: (JsonReader) -> Unit = { reader ->
        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
            try {
                val ids = gson.fromJson<List<Long>>(reader, object: TypeToken<List<Long>>() {}.type)
                ids?.let {
                    it.chunked(100).forEach { list ->
                        dbRoom.userSessionBoughtDAO().deleteById(list)
                    }
                }
            } catch (e: JsonIOException) {
                extendedLog(e, TAG, "deleteSessionBought")
                reader.skipValue()
            } catch (e: JsonSyntaxException) {
                extendedLog(e, TAG, "deleteSessionBought")
                reader.skipValue()
            }
            progressListener(bufferedReader.totalReaded.toInt())
        } else {
            reader.skipValue()
        }
    }

    /**
     * Blocked times are removed by id through blockedTimeDAO, 100 ids per call.
     */
    private val deleteBlockedTime: (JsonReader) -> Unit = { reader ->
        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
            try {
                val ids = gson.fromJson<List<Long>>(reader, object: TypeToken<List<Long>>() {}.type)
                ids?.let {
                    it.chunked(100).forEach { list ->
                        dbRoom.blockedTimeDAO().deleteById(list)
                    }
                }
            } catch (e: JsonIOException) {
                extendedLog(e, TAG, "deleteBlockedTime")
                reader.skipValue()
            } catch (e: JsonSyntaxException) {
                extendedLog(e, TAG, "deleteBlockedTime")
                reader.skipValue()
            }
            progressListener(bufferedReader.totalReaded.toInt())
        } else {
            reader.skipValue()
        }
    }

    /**
     * Top-level timestamp handler. It reads the value as a long, logs it and stores it through
     * putUserTime.
     */
    private val readUserTimestamp: (JsonReader) -> Unit = { reader ->
        val lastUserTimestamp = reader.nextLong()
        Log.d(TAG, "Last user time stamp is $lastUserTimestamp")
        dbRoom.putUserTime(lastUserTimestamp)
    }

    /**
     * The getter builds a new HashMap on every access but reuses the same lambda instances. Each
     * section key names one data kind, and the same key is shared by the created, updated and
     * deleted maps.
     */
    override val jsonMapHelperCreated: HashMap<String, (JsonReader) -> Unit> get() {
        return hashMapOf(
            JSON_CONNECTION         to createConnection,
            JSON_CONNECTION_EXT     to createConnectionExt,
            JSON_MEETINGS           to createMeetings,
            JSON_FAVORITE_PRODUCTS  to createFavoriteProducts,
            JSON_FAVORITE_EVENT     to createFavoriteSession,
            JSON_SESSION_BASKET     to createSessionBasket,
            JSONSessionBought       to createSessionBought,
            JSON_SCANS              to createScans,
            JSON_SCANS_ME           to createScansMe,
            JSON_NOTIFICATION       to createNotification,
            JSON_BRIEFCASE_IMAGES   to createBriefcaseImages,
            JSON_BRIEFCASE_MEDIA    to createBriefcaseMedia,
            JSON_VISITED_STANDS     to createVisitedStands,
            JSON_SESSION_RATING     to createSessionRating,
            JSON_BRAND_CONNECTION   to createBrandConnection,
            JSON_FAVORITE_EXHIBITOR_EVENT to createFavoriteExhibitorEvent,
            JSON_BLOCKED_TIME       to createBlockedTime,
        )
    }

    /**
     * Pairs each section key with the removal counterpart of its create handler.
     */
    override val jsonMapHelperDeleted: HashMap<String, (JsonReader) -> Unit> get() {
        return hashMapOf(
            JSON_CONNECTION         to deleteConnection,
            JSON_CONNECTION_EXT     to deleteConnectionExt,
            JSON_MEETINGS           to deleteMeeting,
            JSON_FAVORITE_PRODUCTS  to deleteFavoriteProducts,
            JSON_FAVORITE_EVENT     to deleteFavoriteEvent,
            JSON_SESSION_BASKET     to deleteSessionBasket,
            JSONSessionBought       to deleteSessionBought,
            JSON_SCANS              to deleteScans,
            JSON_SCANS_ME           to deleteScannedMe,
            JSON_NOTIFICATION       to deleteUserNotification,
            JSON_BRIEFCASE_IMAGES   to deleteBriefcaseImages,
            JSON_BRIEFCASE_MEDIA    to deleteBriefcaseMedia,
            JSON_VISITED_STANDS     to deleteVisitedStands,
            JSON_SESSION_RATING     to deleteSessionRating,
            JSON_BRAND_CONNECTION   to deleteBrandConnection,
            JSON_FAVORITE_EXHIBITOR_EVENT to deleteFavoriteExhibitorEvent,
            JSON_BLOCKED_TIME       to deleteBlockedTime,
        )
    }

    /**
     * Updated sections reuse the create handlers, so an update is written through the same insert
     * calls as a creation.
     */
    override val jsonMapHelperUpdated: HashMap<String, (JsonReader) -> Unit> get() {
        return hashMapOf(
            JSON_CONNECTION         to createConnection,
            JSON_CONNECTION_EXT     to createConnectionExt,
            JSON_MEETINGS           to createMeetings,
            JSON_FAVORITE_PRODUCTS  to createFavoriteProducts,
            JSON_FAVORITE_EVENT     to createFavoriteSession,
            JSON_SESSION_BASKET     to createSessionBasket,
            JSONSessionBought       to createSessionBought,
            JSON_SCANS              to createScans,
            JSON_SCANS_ME           to createScansMe,
            JSON_NOTIFICATION       to createNotification,
            JSON_BRIEFCASE_IMAGES   to createBriefcaseImages,
            JSON_BRIEFCASE_MEDIA    to createBriefcaseMedia,
            JSON_VISITED_STANDS     to createVisitedStands,
            JSON_SESSION_RATING     to createSessionRating,
            JSON_BRAND_CONNECTION   to createBrandConnection,
            JSON_FAVORITE_EXHIBITOR_EVENT to createFavoriteExhibitorEvent,
            JSON_BLOCKED_TIME       to createBlockedTime,
        )
    }

    /**
     * The three section names go to inherited readers, and timestamp goes to readUserTimestamp.
     * Each remaining key reads exactly one value and sets a flag or field on this handler.
     */
    override val jsonMapTopLevel: HashMap<String, (JsonReader) -> Unit> get() {
        return hashMapOf(
            "created"   to readCreate,
            "updated"   to readUpdate,
            "deleted"   to readDelete,
            JSON_USER_TIME_STAMP   to readUserTimestamp,
            JSONForcePassword to { reader ->
                if (reader.nextInt() == 1) {
                    // A value of 1 first makes sure a deep link exists, built from this handler's
                    // event, token and user. Any other integer leaves deepLink unchanged.
                    if (deepLink == null) {
                        deepLink = DeepLinkActivation(event, token, user, null, null)
                    }
                    // If no activation info exists yet, a new one carries only this flag;
                    // otherwise the flag is set on the existing info. Several force keys in one
                    // payload therefore add up; for example, force_password=1 followed by
                    // force_photo=1 leaves both flags true.
                    if (deepLink?.activationInfo == null) {
                        deepLink?.activationInfo = DeepLinkActivationInfo(null, user, forcePassword = true)
                    } else {
                        deepLink?.activationInfo?.forcePassword = true
                    }
                }
            },
            JSONForcePhoto to { reader ->
                if (reader.nextInt() == 1) {
                    // Same steps as the password flag, setting forcePhoto.
                    if (deepLink == null) {
                        deepLink = DeepLinkActivation(event, token, user, null, null)
                    }
                    if (deepLink?.activationInfo == null) {
                        deepLink?.activationInfo = DeepLinkActivationInfo(null, user, forcePhoto = true)
                    } else {
                        deepLink?.activationInfo?.forcePhoto = true
                    }
                }
            },
            JSONForceMessage to { reader ->
                if (reader.nextInt() == 1) {
                    // The bm_message key drives forceMessage through the same steps.
                    if (deepLink == null) {
                        deepLink = DeepLinkActivation(event, token, user, null, null)
                    }
                    if (deepLink?.activationInfo == null) {
                        deepLink?.activationInfo = DeepLinkActivationInfo(null, user, forceMessage = true)
                    } else {
                        deepLink?.activationInfo?.forceMessage = true
                    }
                }
            },
            VATRules to { reader ->
                if (reader.peek() == JsonToken.BOOLEAN) {
                    // Only a boolean token is accepted. Any other value is skipped and leaves
                    // vatEnabled as it was.
                    vatEnabled = reader.nextBoolean()
                } else {
                    reader.skipValue()
                }
            },
            EXTERNAL_SCANNER_URL to { reader ->
                if (reader.peek() == JsonToken.STRING) {
                    // Only a string token is stored. Anything else is skipped.
                    externalScannerUrl = reader.nextString()
                } else {
                    reader.skipValue()
                }
            },
            EXTERNAL_BADGE_URL to { reader ->
                if (reader.peek() == JsonToken.STRING)
                    // Only a string token is stored. Anything else is skipped.
                    externalBadgeUrl = reader.nextString()
                else
                    reader.skipValue()
            },
            JSON_HIDE_RESCHEDULE to { reader ->
                if (reader.peek() == JsonToken.BOOLEAN) {
                    // Only a boolean token is stored. Anything else is skipped.
                    hideRescheduleButton = reader.nextBoolean()
                } else {
                    reader.skipValue()
                }
            }
        )
    }

    companion object {
        /**
         * Log tag used by every extendedLog and Log.d call in this class.
         */
        private val TAG = JsonUserDataHandler::class.java.simpleName
        /**
         * Top-level string keys read into externalScannerUrl and externalBadgeUrl.
         */
        private const val EXTERNAL_SCANNER_URL = "external_scanner_url"
        private const val EXTERNAL_BADGE_URL = "external_badge_url"
        /**
         * Section keys for arrays of briefcase media ids and briefcase image ids.
         */
        private const val JSON_BRIEFCASE_MEDIA = "briefcase_media"
        private const val JSON_BRIEFCASE_IMAGES = "briefcase_image"
        // Array of IDs for Connection List
        private const val JSON_CONNECTION = "connection"
        // Array of IDs for Connection External List
        private const val JSON_CONNECTION_EXT = "connection_ext"
        // Array of Meeting objects
        private const val JSON_MEETINGS = "meetings"
        // Array of IDs for Favorite List
        private const val JSON_FAVORITE_PRODUCTS = "favorite_products"
        private const val JSON_FAVORITE_SPEAKER = "favorite_speaker"
        // Array of IDs for Favorite Session Events List
        private const val JSON_FAVORITE_EVENT = "favorite_event"
        // Array of Objects for Basket Session List
        private const val JSON_SESSION_BASKET = "basket_event"
        /**
         * Array of objects for bought sessions, parsed as UserSessionBoughtPojo.
         */
        private const val JSONSessionBought = "bought_event"
        // Array of Objects for the user's scans
        private const val JSON_SCANS = "scans"
        // Array of Objects for Attendee Scanned Me
        private const val JSON_SCANS_ME = "scanned_me"
        // Array of Objects of User Notifications
        private const val JSON_NOTIFICATION = "notifications"
        // Attendee Force Password Change
        private const val JSONForcePassword = "force_password"
        // Attendee Force Photo Change
        private const val JSONForcePhoto = "force_photo"
        // Attendee Force Message Change
        private const val JSONForceMessage = "bm_message"
        // VAT enabled
        private const val VATRules = "vat_rules"
        // IDs of Visited Stand
        private const val JSON_VISITED_STANDS = "visited_stands"
        // Array of Objects for Session Rating
        private const val JSON_SESSION_RATING = "session_rating"
        // Array of IDs for BrandConnection
        private const val JSON_BRAND_CONNECTION = "favorite_brands"
        // Array of IDs for Favorite Exhibitor Events
        private const val JSON_FAVORITE_EXHIBITOR_EVENT = "favorite_exhibitor_event"
        // Timestamp of the User
        private const val JSON_USER_TIME_STAMP = "timestamp"
        // Blocked times for Accounts
        private const val JSON_BLOCKED_TIME = "blocked_times"

        /**
         * Top-level boolean key that sets hideRescheduleButton.
         */
        private const val JSON_HIDE_RESCHEDULE = "hideReschedule"
    }
}
