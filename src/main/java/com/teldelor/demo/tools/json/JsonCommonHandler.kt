/*
 * Gives the parent JSON handler lookup tables that map each key in a sync payload to a handler
 * lambda. Each handler receives a Gson JsonReader positioned at that key's value and turns it into
 * Room database writes. Create and update handlers read array elements one at a time and insert
 * each entity with its link rows. Delete handlers parse id lists, or relation pairs, and remove
 * rows in batches of 100. Each handler consumes exactly its own value so the reader stays usable
 * for the next key, reports progress through the inherited listener after elements, and may start
 * floor-image downloads on background coroutines.
 */
package com.teldelor.demo.tools.json

import android.net.Uri
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.models.Floorplan
import com.teldelor.demo.tools.db.AppDatabase
import com.teldelor.demo.tools.db.entity.common.BrandEntity
import com.teldelor.demo.tools.db.entity.common.CategoryEntity
import com.teldelor.demo.tools.db.entity.common.ContactCategoryEntity
import com.teldelor.demo.tools.db.entity.common.ContactEntity
import com.teldelor.demo.tools.db.entity.common.ContentEntity
import com.teldelor.demo.tools.db.entity.common.ExhibitorCategoryEntity
import com.teldelor.demo.tools.db.entity.common.ExhibitorEntity
import com.teldelor.demo.tools.db.entity.common.HallEntity
import com.teldelor.demo.tools.db.entity.common.MeetingTableEntity
import com.teldelor.demo.tools.db.entity.common.MeetingTagEntity
import com.teldelor.demo.tools.db.entity.common.MeetingZoneEntity
import com.teldelor.demo.tools.db.entity.common.ProductEntity
import com.teldelor.demo.tools.db.entity.common.RelationBrandCategoryEntity
import com.teldelor.demo.tools.db.entity.common.RelationBrandExhibitorEntity
import com.teldelor.demo.tools.db.entity.common.RelationBrandProductEntity
import com.teldelor.demo.tools.db.entity.common.RelationExhibitorCategoryActivityEntity
import com.teldelor.demo.tools.db.entity.common.RelationExhibitorCategoryEntity
import com.teldelor.demo.tools.db.entity.common.RelationExhibitorCategoryInterestEntity
import com.teldelor.demo.tools.db.entity.common.RelationExhibitorImageEntity
import com.teldelor.demo.tools.db.entity.common.RelationExhibitorMediaEntity
import com.teldelor.demo.tools.db.entity.common.RelationExhibitorTagEntity
import com.teldelor.demo.tools.db.entity.common.RelationProductCategoryEntity
import com.teldelor.demo.tools.db.entity.common.RelationProductImageEntity
import com.teldelor.demo.tools.db.entity.common.RelationProductMediaEntity
import com.teldelor.demo.tools.db.entity.common.RelationRoundtableSpeakerEntity
import com.teldelor.demo.tools.db.entity.common.RelationSessionModeratorEntity
import com.teldelor.demo.tools.db.entity.common.RelationSessionToTagEntity
import com.teldelor.demo.tools.db.entity.common.RelationSpeakerSessionEntity
import com.teldelor.demo.tools.db.entity.common.RelationSponsorSessionEntity
import com.teldelor.demo.tools.db.entity.common.RoundTableEntity
import com.teldelor.demo.tools.db.entity.common.SectorEntity
import com.teldelor.demo.tools.db.entity.common.SessionCategoryEntity
import com.teldelor.demo.tools.db.entity.common.SessionEntity
import com.teldelor.demo.tools.db.entity.common.SessionTypeEntity
import com.teldelor.demo.tools.db.entity.common.SessionVisibleRelationEntity
import com.teldelor.demo.tools.db.entity.common.SponsorEntity
import com.teldelor.demo.tools.db.entity.common.SponsorshipEntity
import com.teldelor.demo.tools.db.entity.common.StandEntity
import com.teldelor.demo.tools.db.entity.common.TagEntity
import com.teldelor.demo.tools.db.entity.common.TagSessionEntity
import com.teldelor.demo.tools.db.entity.common.VisitorCategoryEntity
import com.teldelor.demo.tools.db.entity.exhibitorevent.ExhibitoreventEntity
import com.teldelor.demo.tools.db.entity.exhibitorevent.ExhibitoreventSettingsEntity
import com.teldelor.demo.tools.db.entity.exhibitorevent.RelationExhibitoreventChildEntity
import com.teldelor.demo.tools.db.entity.exhibitorevent.RelationExhibitoreventContactEntity
import com.teldelor.demo.tools.db.entity.exhibitorevent.RelationExhibitoreventContentEntity
import com.teldelor.demo.tools.db.entity.exhibitorevent.RelationExhibitoreventModeratorEntity
import com.teldelor.demo.tools.db.entity.exhibitorevent.RelationExhibitoreventProductEntity
import com.teldelor.demo.tools.db.entity.exhibitorevent.RelationExhibitoreventSponsorEntity
import com.teldelor.demo.tools.db.entity.exhibitorevent.RelationExhibitoreventTagEntity
import com.teldelor.demo.tools.db.entity.exhibitorevent.RelationExhibitoreventVisibleForEntity
import com.teldelor.demo.tools.db.pojo.BrandPojo
import com.teldelor.demo.tools.db.pojo.CategoryJsonShadow
import com.teldelor.demo.tools.db.pojo.CategoryPojo
import com.teldelor.demo.tools.db.pojo.ContactCategoryPojo
import com.teldelor.demo.tools.db.pojo.ContactPojo
import com.teldelor.demo.tools.db.pojo.ContentImagePojo
import com.teldelor.demo.tools.db.pojo.ContentMediaPojo
import com.teldelor.demo.tools.db.pojo.EventSettingsPojo
import com.teldelor.demo.tools.db.pojo.ExhibitorPojo
import com.teldelor.demo.tools.db.pojo.HallPojo
import com.teldelor.demo.tools.db.pojo.MeetingTablePojo
import com.teldelor.demo.tools.db.pojo.MeetingTagPojo
import com.teldelor.demo.tools.db.pojo.MeetingZonePojo
import com.teldelor.demo.tools.db.pojo.ProductPojo
import com.teldelor.demo.tools.db.pojo.RelationBrandExhibitorPojo
import com.teldelor.demo.tools.db.pojo.RelationBrandProductPojo
import com.teldelor.demo.tools.db.pojo.RelationExhibitorCategoryPojo
import com.teldelor.demo.tools.db.pojo.RelationProductCategoryPojo
import com.teldelor.demo.tools.db.pojo.RelationSpeakerSessionPojo
import com.teldelor.demo.tools.db.pojo.SectorPojo
import com.teldelor.demo.tools.db.pojo.SessionCategoryPojo
import com.teldelor.demo.tools.db.pojo.SessionPojo
import com.teldelor.demo.tools.db.pojo.SponsorPojo
import com.teldelor.demo.tools.db.pojo.SponsorshipPojo
import com.teldelor.demo.tools.db.pojo.StandPojo
import com.teldelor.demo.tools.db.pojo.TagPojo
import com.teldelor.demo.tools.extension.extendedLog
import com.google.gson.JsonIOException
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Writes only through dbRoom and uses the parent's gson, progressListener and bufferedReader. The
 * handlers are property lambdas rather than methods, which lets the maps below hold them as plain
 * values. Nothing in this class opens a transaction, so each DAO call stands on its own unless the
 * caller wraps the whole run in one.
 */
class JsonCommonHandler(private val dbRoom : AppDatabase, val apiUrl : String) : JsonHandler() {
    companion object {
        /**
         * Payload keys shared by the created, updated and deleted sections. One constant names the
         * same entity type in every map that uses it, so changing a value changes the lookup in
         * all of them at once.
         */
        private const val JSON_EXHIBITOR = "exhibitor"
        private const val JSON_STAND = "stand"
        private const val JSON_HALL = "hall"                                    //зал
        private const val JSON_SECTORS = "sectors"
        private const val JSON_PRODUCT = "product"
        private const val JSON_BRANDS = "brand"
        private const val JSON_BRANDS_EXHIBITOR = "exhibitor_brand_relation"
        private const val JSON_BRANDS_PRODUCT = "product_brand_relation"
        private const val JSON_CATEGORY = "category"
        private const val JSON_PRODUCT_CATEGORY_RELATION = "product_category_relation"
        private const val JSON_EXHIBITOR_CATEGORY = "exhibitor_categories"
        private const val JSON_EXHIBITOR_TAGS = "exhibitor_tags"
        private const val JSON_CATEGORY_Visitor = "visitor_categories"
        private const val JSON_EXHIBITOR_CATEGORY_RELATION = "exhibitor_category_relation"
        private const val JSON_CONTACT_CATEGORY_RELATION = "contacts_category_relation"
        private const val JSON_CONTACT = "contact"
        private const val JSON_EVENT_CATEGORY = "event_category"
        private const val JSON_EVENT = "event"
        private const val JSON_SPONSORS = "sponsors"
        private const val JSON_EVENT_SPEAKER_RELATION = "event_speaker_relation"
        private const val JSON_CONTENT_MEDIA = "content_media"
        private const val JSON_CONTENT_IMAGES = "content_images"
        private const val JSON_SPEAKER = "speaker"
        private const val JSON_Moderator = "moderator"
        private const val JSON_FLOOR = "floor"
        private const val JSON_MEETING_ZONE = "appointment_zones"
        private const val JSON_MEETING_TABLE = "appointment_tables"
        private const val JSON_MEETING_TAGS = "meeting_tags"

        /**
         * These two keys have entries only in the created and updated maps. Exhibitor-event rows
         * are removed through the event key's deleteSessions handler instead.
         */
        private const val JSON_EXHIBITOREVENT = "exhibitor_event"
        private const val JSON_EVENT_SETTINGS = "event_settings"

        /**
         * Log tag passed to extendedLog by most handlers; internal visibility lets other classes
         * in the module use it.
         */
        internal val TAG = JsonCommonHandler::class.java.simpleName
    }

    /**
     * Because this is a getter, a new map is built on every access and reads the handler
     * properties at that moment. As a stored initializer at this position, it would run before the
     * handler properties declared further down are assigned, and would capture nulls. A key
     * missing from this map has no handler in this class.
     */
    override val jsonMapHelperCreated: HashMap<String, (JsonReader) -> Unit>
        get() = hashMapOf(
                Pair(JSON_EXHIBITOR,                     createExhibitors),
                Pair(JSON_STAND,                         createStands),
                Pair(JSON_HALL,                          createHalls),
                Pair(JSON_SECTORS,                       createSectors),
                Pair(JSON_PRODUCT,                       createProducts),
                Pair(JSON_BRANDS,                        createBrands),
                Pair(JSON_BRANDS_EXHIBITOR,              createExhibitorBrandRelation),
                Pair(JSON_BRANDS_PRODUCT,                createBrandProductRelation),
                Pair(JSON_CATEGORY,                      createCategory),
                Pair(JSON_EXHIBITOR_CATEGORY,            createExhibitorCategory),
                Pair(JSON_CATEGORY_Visitor,              createCategoryVisitor),
                Pair(JSON_EXHIBITOR_CATEGORY_RELATION,   createExhibitorCategoryRelation),
                Pair(JSON_PRODUCT_CATEGORY_RELATION,     createProductCategoryRelations),
                Pair(JSON_CONTACT_CATEGORY_RELATION,     createContactCategoryRelation),
                Pair(JSON_CONTACT,                       createContacts),
                Pair(JSON_EVENT_CATEGORY,                createEventCategory),
                Pair(JSON_EVENT,                         createSession),
                Pair(JSON_SPONSORS,                      createSponsors),
                Pair(JSON_EVENT_SPEAKER_RELATION,        createEventSpeakerRelations),
                Pair(JSON_CONTENT_MEDIA,                 createContentMedia),
                Pair(JSON_CONTENT_IMAGES,                createContentImages),
                Pair(JSON_EXHIBITOR_TAGS,                createTags),
                Pair(JSON_MEETING_ZONE,                  createMeetingZonePojo),
                Pair(JSON_MEETING_TABLE,                 createMeetingTablePojo),
                Pair(JSON_MEETING_TAGS,                  createMeetingTags),

                Pair(JSON_EXHIBITOREVENT,                exhibitorEvents),
                Pair(JSON_EVENT_SETTINGS,                exhibitorEventSettings)

        )

    /**
     * Most delete handlers expect a plain array of numeric ids. exhibitor_tags expects tag
     * objects, and the two brand relation keys expect relation objects with both ids. A handler
     * given the wrong shape logs the Gson error and skips the value.
     */
    override val jsonMapHelperDeleted : HashMap<String, (JsonReader) -> Unit>
        get() = hashMapOf(
                Pair(JSON_EXHIBITOR,                     deleteExhibitors),
                Pair(JSON_STAND,                         deleteStands),
                Pair(JSON_HALL,                          deleteHalls),
                Pair(JSON_SECTORS,                       deleteSectors),
                Pair(JSON_PRODUCT,                       deleteProducts),
                Pair(JSON_BRANDS,                        deleteBrand),
                Pair(JSON_BRANDS_EXHIBITOR,              deleteExhibitorBrandRelation),
                Pair(JSON_BRANDS_PRODUCT,                deleteProductBrandRelation),
                Pair(JSON_CATEGORY,                      deleteCategory),
                Pair(JSON_EXHIBITOR_CATEGORY,            deleteExhibitorCategory),
                Pair(JSON_CATEGORY_Visitor,              deleteCategoryVisitor),
                Pair(JSON_EXHIBITOR_CATEGORY_RELATION,   deleteExhibitorCategoryRelation),
                Pair(JSON_PRODUCT_CATEGORY_RELATION,     deleteProductCategoryRelations),
                Pair(JSON_CONTACT_CATEGORY_RELATION,     deleteContactCategories),
                Pair(JSON_CONTACT,                       deleteContacts),
                Pair(JSON_EVENT_CATEGORY,                deleteSessionCategories),
                Pair(JSON_EVENT,                         deleteSessions),
                Pair(JSON_SPONSORS,                      deleteSponsors),
                Pair(JSON_EVENT_SPEAKER_RELATION,        deleteRelationSessionSpeaker),
                Pair(JSON_CONTENT_MEDIA,                 deleteContentMedia),
                Pair(JSON_CONTENT_IMAGES,                deleteContentImage),
                Pair(JSON_EXHIBITOR_TAGS,                deleteTags),
                Pair(JSON_MEETING_ZONE,                  deleteMeetingZone),
                Pair(JSON_MEETING_TABLE,                 deleteMeetingTable),
                Pair(JSON_MEETING_TAGS,                  deleteMeetingTags)
        )

    /**
     * Same pairs as the created map, so an updated record runs exactly the insert path of a new
     * one. Replacing an existing row therefore relies on each DAO's insert conflict handling. For
     * exhibitors and products it also relies on the link rows those handlers clear before
     * reinserting.
     */
    override val jsonMapHelperUpdated : HashMap<String, (JsonReader) -> Unit>
        get() = hashMapOf(
                Pair(JSON_EXHIBITOR,                     createExhibitors),
                Pair(JSON_STAND,                         createStands),
                Pair(JSON_HALL,                          createHalls),
                Pair(JSON_SECTORS,                       createSectors),
                Pair(JSON_PRODUCT,                       createProducts),
                Pair(JSON_BRANDS,                        createBrands),
                Pair(JSON_BRANDS_EXHIBITOR,              createExhibitorBrandRelation),
                Pair(JSON_BRANDS_PRODUCT,                createBrandProductRelation),
                Pair(JSON_CATEGORY,                      createCategory),
                Pair(JSON_EXHIBITOR_CATEGORY,            createExhibitorCategory),
                Pair(JSON_CATEGORY_Visitor,              createCategoryVisitor),
                Pair(JSON_EXHIBITOR_CATEGORY_RELATION,   createExhibitorCategoryRelation),
                Pair(JSON_PRODUCT_CATEGORY_RELATION,     createProductCategoryRelations),
                Pair(JSON_CONTACT_CATEGORY_RELATION,     createContactCategoryRelation),
                Pair(JSON_CONTACT,                       createContacts),
                Pair(JSON_EVENT_CATEGORY,                createEventCategory),
                Pair(JSON_EVENT,                         createSession),
                Pair(JSON_SPONSORS,                      createSponsors),
                Pair(JSON_EVENT_SPEAKER_RELATION,        createEventSpeakerRelations),
                Pair(JSON_CONTENT_MEDIA,                 createContentMedia),
                Pair(JSON_CONTENT_IMAGES,                createContentImages),
                Pair(JSON_EXHIBITOR_TAGS,                createTags),
                Pair(JSON_MEETING_ZONE,                  createMeetingZonePojo),
                Pair(JSON_MEETING_TABLE,                 createMeetingTablePojo),
                Pair(JSON_MEETING_TAGS,                  createMeetingTags),
                Pair(JSON_EXHIBITOREVENT,                exhibitorEvents),
                Pair(JSON_EVENT_SETTINGS,                exhibitorEventSettings)

        )

    /**
     * readCreate, readUpdate and readDelete come from the parent handler. floor and
     * synchronisation_time_stamp are handled by the two lambdas that follow.
     */
    override val jsonMapTopLevel : HashMap<String, (JsonReader) -> Unit>
        get() = hashMapOf(
                Pair("created",  readCreate),
                Pair("updated",  readUpdate),
                Pair("deleted",  readDelete),
                Pair(JSON_FLOOR,  updateFloorFromJsonReader),
                Pair("synchronisation_time_stamp", readTimestamp)
        )

    /**
     * Reads the value with nextLong and hands it to putCommonTime without further checks. A value
     * nextLong cannot read makes it throw, and nothing in this lambda catches that.
     */
    private val readTimestamp: (JsonReader) -> Unit = { reader ->
        val lastTimeStamp = reader.nextLong()
        dbRoom.putCommonTime(lastTimeStamp)
    }

    /**
     * Accepts either a floor-plan object or an array in its place. Only the object form is parsed,
     * can start a download, and updates the stored floor-plan URL.
     */
    private val updateFloorFromJsonReader : (JsonReader) -> Unit = { reader ->
        if (reader.peek() == JsonToken.BEGIN_OBJECT)  {
            // Gson consumes the whole object. A null result skips the apply block, which leaves
            // the stored URL unchanged and starts no download.
            val floor = gson.fromJson<Floorplan>(reader, object : TypeToken<com.teldelor.demo.models.Floorplan>() {}.type)
            floor?.apply {
                this.url?.let {
                    // A download starts only when the incoming URL differs from the one on the app
                    // delegate, so an unchanged floor plan is not fetched again. An empty URL can
                    // pass this test, but downloadFloorImage then does nothing.
                    if (it != AppDelegate.instance.floorplanUrl) {
                        downloadFloorImage(it)
                    }
                }
                // Written after the comparison, and written even when the new URL is null, which
                // clears the remembered value. Example: stored a.png with incoming a.png starts
                // nothing; stored a.png with incoming b.png starts one download and then stores
                // b.png.
                AppDelegate.instance.floorplanUrl = floor.url
            }
            // Progress is reported once for the object; the array branch below reports nothing.
            progressListener.invoke(bufferedReader.totalReaded.toInt())
        } else {
            // The non-object form is read as an array expected to be empty: beginArray and
            // endArray run with nothing between them. An array holding elements, or a value of
            // another type, makes one of these calls throw.
            reader.beginArray()
            reader.endArray()
        }
    }


    private val base64Regex = "src=\"data:image/[^;]+;base64".toRegex()
    /**
     * Two fragments of an inline data-URI image attribute, as found in HTML. The exhibitor and
     * product handlers blank any description that contains both.
     */
    private val basePart1 = "src=\"data:image"
    private val basePart2 = ";base64"
    /**
     * Inserts exhibitors from an array of exhibitor objects. For each one it rebuilds the image,
     * media, tag, activity-category and interest-category links from lists in the same element.
     */
    private val createExhibitors: (JsonReader) -> Unit = { reader ->
        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
            // Elements are read one by one inside the opened array, so a malformed element can be
            // dropped without losing the rest. hasNext turns false at the closing bracket.
            reader.beginArray()
            while (reader.hasNext()) {
                try {
                    // fromJson consumes one array element. A JSON null element yields null, the
                    // also block is skipped, and nothing is written for it.
                    gson.fromJson<ExhibitorPojo>(reader, object : TypeToken<ExhibitorPojo>() {}.type)?.also { pojo ->
                        val entity = ExhibitorEntity(pojo).let {
                            // The two tests are separate substring checks, so the fragments may
                            // appear anywhere and in either order. A description holding <img
                            // src="data:image/png;base64,...> contains both and is stored empty;
                            // one holding only one fragment is kept as sent.
                            if (it.description?.let { s -> s.contains(basePart1) && s.contains(basePart2) } == true) {
                                // The exception is only logged, never thrown. It carries the
                                // exhibitor id and the full original description, and the blanked
                                // entity is still saved.
                                extendedLog(IllegalArgumentException("long description for exhibitor: ${it.id}, '${it.description}'"), TAG, "")
                                it.copy(description = "")
                            } else {
                                it
                            }
                        }
                        // All five link kinds are cleared before the exhibitor is written. A
                        // repeated or updated exhibitor therefore ends with exactly the links
                        // listed in this element, and a null list leaves it with none of that
                        // kind.
                        dbRoom.relationExhibitorImageDAO().deleteByExhibitor(entity.id)
                        dbRoom.relationExhibitorMediaDAO().deleteByExhibitor(entity.id)
                        dbRoom.relationExhibitorTagDAO().deleteByExhibitor(entity.id)
                        dbRoom.relationExhibitorCategoryActivityDAO().deleteByExhibitorId(entity.id)
                        dbRoom.relationExhibitorCategoryInterestDAO().deleteByExhibitorId(entity.id)
                        // Inserted after the clearing and before any new link row. Whether an
                        // existing row with the same id is overwritten depends on the DAO's
                        // conflict strategy.
                        dbRoom.exhibitorDAO().insert(entity)
                        // Each id in the list becomes one link row for this exhibitor, inserted in
                        // a single call. An empty list still reaches insert, as an empty list.
                        pojo.images?.map { id -> RelationExhibitorImageEntity(entity.id, id) }?.apply {
                            dbRoom.relationExhibitorImageDAO().insert(this)
                        }
                        pojo.media?.map { id -> RelationExhibitorMediaEntity(entity.id, id) }?.apply {
                            dbRoom.relationExhibitorMediaDAO().insert(this)
                        }
                        pojo.tags?.map { id -> RelationExhibitorTagEntity(entity.id, id) }?.apply {
                            dbRoom.relationExhibitorTagDAO().insert(this)
                        }
                        pojo.activityCategories?.map { id -> RelationExhibitorCategoryActivityEntity(entity.id, id) }?.apply {
                            dbRoom.relationExhibitorCategoryActivityDAO().insert(this)
                        }

                        pojo.interestCategories?.map { id -> RelationExhibitorCategoryInterestEntity(entity.id, id) }?.apply {
                            dbRoom.relationExhibitorCategoryInterestDAO().insert(this)
                        }

                    }
                } catch (e: JsonIOException) {
                    // Only Gson's IO and syntax exceptions are caught. An exception from any DAO
                    // call leaves the loop and propagates out of the handler, with the reader
                    // still inside the array.
                    extendedLog(e, TAG, "createExhibitorsFromJsonReader")
                    reader.skipValue()
                } catch (e: JsonSyntaxException) {
                    extendedLog(e, TAG, "createExhibitorsFromJsonReader")
                    reader.skipValue() // Ugly fix to skip unreadable element
                }
                // Runs after every element, whether it was stored or skipped. It passes the
                // buffered reader's running total, converted to Int.
                progressListener.invoke(bufferedReader.totalReaded.toInt())
            }
            // Consumes the closing bracket after the last element, so the reader is positioned
            // past this key's value for the caller.
            reader.endArray()
        } else {
            // A null or any other non-array value for this key is consumed and ignored, so no rows
            // change.
            reader.skipValue()
        }
    }

    /**
     * Inserts stands, one row per element with no link rows. Unlike most handlers here, its
     * failures are skipped without being logged.
     */
    private val createStands: (JsonReader) -> Unit = { reader ->
        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
            reader.beginArray()
            while (reader.hasNext()) {
                try {
                    // Each element maps directly to one StandEntity.
                    gson.fromJson<StandPojo>(reader, object : TypeToken<StandPojo>() {}.type)?.also { pojo ->
                        dbRoom.standDAO().insert(StandEntity(pojo))
                    }
                } catch (e: JsonIOException) {
                    reader.skipValue()
                } catch (e: JsonSyntaxException) {
                    reader.skipValue() // Ugly fix to skip unreadable element
                }
                progressListener.invoke(bufferedReader.totalReaded.toInt())
            }
            reader.endArray()
        } else {
            reader.skipValue()
        }
    }

//    JSON_HALL - залы экспонентов
    private val createHalls: (JsonReader) -> Unit = { reader ->
        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
            // Same element loop as the other create handlers, except that a hall with a URL also
            // starts a floor-image download.
            reader.beginArray()
            while (reader.hasNext()) {
                try {
                    gson.fromJson<HallPojo>(reader, object : TypeToken<HallPojo>() {}.type)?.also { pojo ->
                        HallEntity(pojo).apply {
                            // A hall with a null URL is inserted as parsed and starts no download.
                            this.url?.let {
                                // The download gets the full incoming URL, while the row keeps
                                // only the path string built by checkFloorImageUrl. For a URL
                                // whose path is /media/hall1.png, the download uses the full URL
                                // and the row stores media/hall1.png.
                                checkFloorImageUrl(it).let { replUrl ->
                                    downloadFloorImage(it)
                                    if (replUrl != null) {
                                        this.url = replUrl
                                    }
                                }
                            }
                            // The insert runs after the download is launched. The download runs on
                            // its own coroutine and is never waited for, so the row can exist
                            // before its image does.
                            dbRoom.hallDAO().insert(this)
                        }
                    }
                } catch (e: JsonIOException) {
                    reader.skipValue()
                } catch (e: JsonSyntaxException) {
                    reader.skipValue() // Ugly fix to skip unreadable element
                }
                progressListener.invoke(bufferedReader.totalReaded.toInt())
            }
            reader.endArray()
        } else {
            reader.skipValue()
        }
    }

    /**
     * Sectors follow the stand pattern: one entity per element, no link rows, and failures skipped
     * silently.
     */
    private val createSectors: (JsonReader) -> Unit = { reader ->
        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
            reader.beginArray()
            while (reader.hasNext()) {
                try {
                    gson.fromJson<SectorPojo>(reader, object : TypeToken<SectorPojo>() {}.type)?.also { pojo ->
                        dbRoom.sectorDAO().insert(SectorEntity(pojo))
                    }
                } catch (e: JsonIOException) {
                    reader.skipValue()
                } catch (e: JsonSyntaxException) {
                    reader.skipValue() // Ugly fix to skip unreadable element
                }
                progressListener.invoke(bufferedReader.totalReaded.toInt())
            }
            reader.endArray()
        } else {
            reader.skipValue()
        }
    }
//     JSON_PRODUCT - продукты
    private val createProducts: (JsonReader) -> Unit = { reader ->
        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
            reader.beginArray()
            while (reader.hasNext()) {
                try {
                    // For each product element: blank the description if it holds an inline image,
                    // write the product row, then rewrite its custom fields and its image and
                    // media links.
                    gson.fromJson<ProductPojo>(reader, object : TypeToken<ProductPojo>() {}.type)?.also { p ->
                        val pojo = p.description?.let { s ->
                            if (s.contains(basePart1) && s.contains(basePart2)) {
                                // Logged with the product id only; the description itself is not
                                // included here.
                                extendedLog(IllegalArgumentException("long description for exhibitor: ${p.id}"), TAG, "")
                                // copy makes a new pojo with an empty description, and every later
                                // step uses this copy. A null description takes the elvis branch
                                // and keeps p unchanged.
                                p.copy(description = "")
                            } else p
                        } ?: p
                        // Written before the custom-field and link rows, all of which are keyed by
                        // the same pojo.id.
                        dbRoom.productDAO().insert(ProductEntity(pojo))
                        // Every custom-field row of this product is removed before new ones go in.
                        // If customInfo or its data is null, the product ends with no custom
                        // fields.
                        dbRoom.productCustomFieldDao().let { dao ->
                            dao.deleteAll(pojo.id)
                            // Each data entry converts to a list of field rows for this product,
                            // and each list is inserted in batches of at most 100. Example: an
                            // entry converting to 230 rows gives three inserts of 100, 100 and 30.
                            pojo.customInfo?.data?.map { full ->
                                full.convertProduct(pojo.id)
                            }?.forEach { fields ->
                                fields.chunked(100).forEach {
                                    dao.insert(it)
                                }
                            }
                        }
                        // Image links and then media links are cleared and rebuilt after the
                        // product insert. A null list leaves the product without links of that
                        // kind.
                        dbRoom.relationProductImageDAO().deleteByProduct(pojo.id)
                        pojo.images?.map { id -> RelationProductImageEntity(pojo.id, id) }?.apply {
                            dbRoom.relationProductImageDAO().insert(this)
                        }
                        dbRoom.relationProductMediaDAO().deleteByProduct(pojo.id)
                        pojo.media?.map { id -> RelationProductMediaEntity(pojo.id, id) }?.apply {
                            dbRoom.relationProductMediaDAO().insert(this)
                        }
                    }
                } catch (e: JsonIOException) {
                    val s = TAG
                    reader.skipValue()
                } catch (e: JsonSyntaxException) {
                    val s = TAG
                    reader.skipValue()
                }
                progressListener.invoke(bufferedReader.totalReaded.toInt())
            }
            reader.endArray()
        } else {
            reader.skipValue()
        }
    }
//    JSON_BRANDS - бренды
    private val createBrands: (JsonReader) -> Unit = { reader ->
        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
            reader.beginArray()
            while (reader.hasNext()) {
                try {
                    // Writes the brand row, then one category link per id in its categories list.
                    // Nothing in this handler removes category links stored for the brand earlier.
                    gson.fromJson<BrandPojo>(reader, object : TypeToken<BrandPojo>() {}.type)?.also { pojo ->
                        BrandEntity(pojo).apply {

                            dbRoom.brandDAO().insert(this)

                            // Inside the map lambda, this is still the BrandEntity, so this.id is
                            // the brand id. In the following apply, this becomes the list of link
                            // rows passed to insert.
                            pojo.categories?.map { id -> RelationBrandCategoryEntity(this.id, id) }?.apply {
                                dbRoom.relationBrandCategoryDAO().insert(this)
                            }
                        }


                    }
                } catch (e: JsonIOException) {
                    extendedLog(e, TAG, "createBrands")
                    reader.skipValue()
                } catch (e: JsonSyntaxException) {
                    extendedLog(e, TAG, "createBrands")
                    reader.skipValue() // Ugly fix to skip unreadable element
                }
                progressListener.invoke(bufferedReader.totalReaded.toInt())
            }
            reader.endArray()
        } else {
            reader.skipValue()
        }
    }
//    JSON_BRANDS_EXHIBITOR - отношения брендов и экспонентов
    private val createExhibitorBrandRelation: (JsonReader) -> Unit = { reader ->
        if(reader.peek() == JsonToken.BEGIN_ARRAY) {
            reader.beginArray()
            while (reader.hasNext()) {
                try {
                    // One pair per element becomes one brand-exhibitor row.
                    // deleteExhibitorBrandRelation later removes rows using the same pojo type.
                    gson.fromJson<RelationBrandExhibitorPojo>(reader, object : TypeToken<RelationBrandExhibitorPojo>() {}.type)?.also { pojo ->
                        dbRoom.relationBrandExhibitorDAO().insert(RelationBrandExhibitorEntity(pojo))
                    }
                } catch (e: JsonIOException) {
                    extendedLog(e, TAG, "createExhibitorBrandRelation")
                    reader.skipValue()
                } catch (e: JsonSyntaxException) {
                    extendedLog(e, TAG, "createExhibitorBrandRelation")
                    reader.skipValue() // Ugly fix to skip unreadable element
                }
                progressListener.invoke(bufferedReader.totalReaded.toInt())
            }
            reader.endArray()
        } else {
            reader.skipValue()
        }
    }
//  JSON_BRANDS_PRODUCT - отношения брендов и продуктов
    private val createBrandProductRelation: (JsonReader) -> Unit = { reader ->
        if(reader.peek() == JsonToken.BEGIN_ARRAY) {
            reader.beginArray()
            while (reader.hasNext()) {
                try {
                    // Brand-product pairs are stored one row per element, in the same way as the
                    // exhibitor pairs above.
                    gson.fromJson<RelationBrandProductPojo>(reader, object : TypeToken<RelationBrandProductPojo>() {}.type)?.also { pojo ->
                        dbRoom.relationBrandProductDAO().insert(RelationBrandProductEntity(pojo))
                    }
                } catch (e: JsonIOException) {
                    extendedLog(e, TAG, "createBrandProductFromJsonReader")
                    reader.skipValue()
                } catch (e: JsonSyntaxException) {
                    extendedLog(e, TAG, "createBrandProductFromJsonReader")
                    reader.skipValue() // Ugly fix to skip unreadable element
                }
                progressListener.invoke(bufferedReader.totalReaded.toInt())
            }
            reader.endArray()
        } else {
            reader.skipValue()
        }
    }
//  JSON_CATEGORY - категории
    private val createCategory: (JsonReader) -> Unit = { reader ->
        if(reader.peek() == JsonToken.BEGIN_ARRAY) {
            reader.beginArray()
            while (reader.hasNext()) {
                try {
                    // One category row per element. Links between categories and exhibitors or
                    // products arrive under their own keys and are not touched here.
                    gson.fromJson<CategoryPojo>(reader, object : TypeToken<CategoryPojo>() {}.type)?.also { pojo ->
                        dbRoom.categoryDAO().insert(CategoryEntity(pojo))
                    }
                } catch (e: JsonIOException) {
                    extendedLog(e, TAG, "createCategoriesFromJsonReader")
                    reader.skipValue()
                } catch (e: JsonSyntaxException) {
                    extendedLog(e, TAG, "createCategoriesFromJsonReader")
                    reader.skipValue() // Ugly fix to skip unreadable element
                }
                progressListener.invoke(bufferedReader.totalReaded.toInt())
            }
            reader.endArray()
        } else {
            reader.skipValue()
        }
    }
//    JSON_EXHIBITOR_CATEGORY - категории экспонентов
    private val createExhibitorCategory: (JsonReader) -> Unit = { reader ->
        if(reader.peek() == JsonToken.BEGIN_ARRAY) {
            reader.beginArray()
            while (reader.hasNext()) {
                try {
                    // Elements are read as CategoryJsonShadow and converted by
                    // ExhibitorCategoryEntity.from. The visitor category handler parses the same
                    // type but builds a different entity.
                    gson.fromJson<CategoryJsonShadow>(reader, object : TypeToken<CategoryJsonShadow>() {}.type)?.also { pojo ->
                        dbRoom.exhibitorCategoryDAO().insert(ExhibitorCategoryEntity.from(pojo))
                    }
                } catch (e: JsonIOException) {
                    extendedLog(e, TAG, "createExhibitorCategory")
                    reader.skipValue()
                } catch (e: JsonSyntaxException) {
                    extendedLog(e, TAG, "createExhibitorCategory")
                    reader.skipValue() // Ugly fix to skip unreadable element
                }
                progressListener.invoke(bufferedReader.totalReaded.toInt())
            }
            reader.endArray()
        } else {
            reader.skipValue()
        }
    }

    private val createCategoryVisitor : (JsonReader) -> Unit = { reader ->
        if(reader.peek() == JsonToken.BEGIN_ARRAY) {
            reader.beginArray()
            while (reader.hasNext()) {
                try {
                    // Visitor categories share the parsing type with exhibitor categories but are
                    // written through their own DAO, so the two lists stay separate.
                    gson.fromJson<CategoryJsonShadow>(reader, object : TypeToken<CategoryJsonShadow>() {}.type)?.also { pojo ->
                        dbRoom.categoryVisitorDAO().insert(VisitorCategoryEntity.from(pojo))
                    }
                } catch (e: JsonIOException) {
                    extendedLog(e, TAG, "createCategoryVisitor")
                    reader.skipValue()
                } catch (e: JsonSyntaxException) {
                    extendedLog(e, TAG, "createCategoryVisitor")
                    reader.skipValue() // Ugly fix to skip unreadable element
                }
                progressListener.invoke(bufferedReader.totalReaded.toInt())
            }
            reader.endArray()
        } else {
            reader.skipValue()
        }
    }
//  JSON_EXHIBITOR_CATEGORY_RELATION - отношения категорий экспонентов
    private val createExhibitorCategoryRelation: (JsonReader) -> Unit = { reader ->
        if(reader.peek() == JsonToken.BEGIN_ARRAY) {
            reader.beginArray()
            while (reader.hasNext()) {
                try {
                    // Each element becomes one exhibitor-category link. These rows are later
                    // removed either by relation id or, when a category is deleted, by category
                    // id.
                    gson.fromJson<RelationExhibitorCategoryPojo>(reader, object : TypeToken<RelationExhibitorCategoryPojo>() {}.type)?.also { pojo ->
                        dbRoom.relationExhibitorCategoryDAO().insert(RelationExhibitorCategoryEntity(pojo))
                    }
                } catch (e: JsonIOException) {
                    extendedLog(e, TAG, "createExhibitorCategoryRelation")
                    reader.skipValue()
                } catch (e: JsonSyntaxException) {
                    extendedLog(e, TAG, "createExhibitorCategoryRelation")
                    reader.skipValue() // Ugly fix to skip unreadable element
                }
                progressListener.invoke(bufferedReader.totalReaded.toInt())
            }
            reader.endArray()
        } else {
            reader.skipValue()
        }
    }
//     JSON_PRODUCT_CATEGORY_RELATION - отношения категорий продуктов
    private val createProductCategoryRelations: (JsonReader) -> Unit = { reader ->
        if(reader.peek() == JsonToken.BEGIN_ARRAY) {
            reader.beginArray()
            while (reader.hasNext()) {
                try {
                    // Each element becomes one product-category link row. Deletion under the same
                    // key later removes these rows by relation id.
                    gson.fromJson<RelationProductCategoryPojo>(reader, object : TypeToken<RelationProductCategoryPojo>(){}.type)?.also { pojo ->
                        dbRoom.relationProductCategoryDAO().insert(RelationProductCategoryEntity(pojo))
                    }
                } catch (e: JsonIOException) {
                    extendedLog(e, TAG, "createProductCategoryRelations")
                    reader.skipValue()
                } catch (e: JsonSyntaxException) {
                    extendedLog(e, TAG, "createProductCategoryRelations")
                    reader.skipValue() // Ugly fix to skip unreadable element
                }
                progressListener.invoke(bufferedReader.totalReaded.toInt())
            }
            reader.endArray()
        } else {
            reader.skipValue()
        }
    }
//  JSON_CONTACT_CATEGORY_RELATION - отношения категорий контактов
    private val createContactCategoryRelation : (JsonReader) -> Unit = { reader ->
        if(reader.peek() == JsonToken.BEGIN_ARRAY) {
            reader.beginArray()
            while (reader.hasNext()) {
                try {
                    // Elements under contacts_category_relation are parsed as ContactCategoryPojo
                    // and written through the contact category DAO. The matching delete handler
                    // removes rows by id from that same DAO.
                    gson.fromJson<ContactCategoryPojo>(reader, object : TypeToken<ContactCategoryPojo>() {}.type)?.also { pojo ->
                        dbRoom.contactCategoryDAO().insert(ContactCategoryEntity(pojo))
                    }
                } catch (e: JsonIOException) {
                    extendedLog(e, TAG, "createContactCategoryRelation")
                    reader.skipValue()
                } catch (e: JsonSyntaxException) {
                    extendedLog(e, TAG, "createContactCategoryRelation")
                    reader.skipValue() // Ugly fix to skip unreadable element
                }
                progressListener.invoke(bufferedReader.totalReaded.toInt())
            }
            reader.endArray()
        } else {
            reader.skipValue()
        }
    }

//  JSON_CONTACT - контакты
    private val createContacts: (JsonReader) -> Unit = { reader ->
        if(reader.peek() == JsonToken.BEGIN_ARRAY) {
            reader.beginArray()
            while (reader.hasNext()) {
                try {
                    // Contacts arrive one object per element and produce no link rows.
                    gson.fromJson<ContactPojo>(reader, object : TypeToken<ContactPojo>() {}.type)?.also { pojo ->
                        ContactEntity(pojo).apply {
                            // The timestamp is replaced with the device clock in milliseconds, as
                            // a decimal string, taken at the moment of insert. Whatever timestamp
                            // the entity constructor set from JSON is discarded.
                            dbRoom.contactDAO().insert(this.copy(timestamp = System.currentTimeMillis().toString()))
                        }
                    }
                } catch (e: JsonIOException) {
                    extendedLog(e, TAG, "createContactCategoryRelation")
                    reader.skipValue()
                } catch (e: JsonSyntaxException) {
                    extendedLog(e, TAG, "createContactCategoryRelation")
                    reader.skipValue() // Ugly fix to skip unreadable element
                }
                progressListener.invoke(bufferedReader.totalReaded.toInt())
            }
            reader.endArray()
        } else {
            reader.skipValue()
        }
    }
//  JSON_EVENT_CATEGORY - категории мероприятий/сессий
    private val createEventCategory : (JsonReader) -> Unit = { reader ->
        if(reader.peek() == JsonToken.BEGIN_ARRAY) {
            reader.beginArray()
            while (reader.hasNext()) {
                try {
                    // Session categories are stored one row per element; the sessions themselves
                    // arrive under the event key.
                    gson.fromJson<SessionCategoryPojo>(reader, object : TypeToken<SessionCategoryPojo>() {}.type)?.also { pojo ->
                        dbRoom.sessionCategoryDAO().insert(SessionCategoryEntity(pojo))
                    }
                } catch (e: JsonIOException) {
                    extendedLog(e, TAG, "createContactCategoryRelation")
                    reader.skipValue()
                } catch (e: JsonSyntaxException) {
                    extendedLog(e, TAG, "createContactCategoryRelation")
                    reader.skipValue() // Ugly fix to skip unreadable element
                }
                progressListener.invoke(bufferedReader.totalReaded.toInt())
            }
            reader.endArray()
        } else {
            reader.skipValue()
        }
    }

    /**
     * Inserts sessions from event elements, together with moderator, sponsor, round-table,
     * round-table speaker, visibility, tag and type rows. Link rows are only added here; none are
     * cleared first.
     */
    private val createSession: (JsonReader) -> Unit = { reader ->
        if(reader.peek() == JsonToken.BEGIN_ARRAY) {
            reader.beginArray()
            while (reader.hasNext()) {
                try {
                    gson.fromJson<SessionPojo>(reader, object : TypeToken<SessionPojo>() {}.type)?.also { pojo ->
                        val entity = SessionEntity(pojo).apply {
                            // The session row is written inside apply, before any relation row
                            // that refers to its id.
                            dbRoom.sessionDAO().insert(this)

                        }
                        // entity.id is asserted non-null whenever a moderator, sponsor, visibility
                        // or tag list has elements. The resulting NullPointerException is not one
                        // of the two caught types, so it leaves the handler.
                        pojo.moderators?.map { id -> RelationSessionModeratorEntity(entity.id!!, id) }?.apply {
                            dbRoom.relationSessionModeratorDAO().insert(this)
                        }
                        pojo.sponsors?.map { id -> RelationSponsorSessionEntity(entity.id!!, id) }?.apply {
                            dbRoom.relationSessionSponsorDAO().insert(this)
                        }
                        // Each round table is attached to this session by setting session to
                        // pojo.id, and the whole list is inserted in one call.
                        pojo.roundtables
                                ?.map { rtPojo -> RoundTableEntity(rtPojo).apply { session = pojo.id } }
                                ?.apply { dbRoom.roundTableDAO().insert(this) }
                        // A second pass over the same round-table list adds one speaker link per
                        // speaker id, keyed by the round table's own id. Round tables without
                        // speakers add nothing.
                        pojo.roundtables?.forEach { relationItem ->
                            relationItem.speakers?.map { speaker_id ->
                                RelationRoundtableSpeakerEntity(relationItem.id, speaker_id)
                            }?.apply { dbRoom.relationRoundtableSpeakerDAO().insert(this) }
                        }
                        // Each visibleFor value becomes one visibility row for this session.
                        pojo.visibleFor?.map { value -> SessionVisibleRelationEntity(entity.id!!, value) }?.apply {
                            dbRoom.sessionVisibleDAO().insert(this)
                        }
                        // Each tag object is written to the tag table and then linked to the
                        // session: two inserts per tag, not batched.
                        pojo.tags?.forEach { tagItem ->
                            dbRoom.sessionDAO().insertTag(TagSessionEntity(tagItem))
                            dbRoom.sessionDAO().insertTagRelation(RelationSessionToTagEntity(sessionsId = entity.id!!, tagId = tagItem.id))
                        }
                        // A null typeId returns from the also block. Because this is the last
                        // step, only the type row is skipped; any step added after this line would
                        // be skipped too for sessions without a type.
                        dbRoom.sessionDAO().insertType(SessionTypeEntity(pojo.typeId?.toLong() ?: return@also, pojo.typeName))
                    }
                } catch (e: JsonIOException) {
                    extendedLog(e, TAG, "createSession")
                    reader.skipValue()
                } catch (e: JsonSyntaxException) {
                    extendedLog(e, TAG, "createSession")
                    // If the failure left the reader just before the element's closing brace,
                    // endObject consumes that brace, so hasNext then sees the following element.
                    // In every other position, the next value is skipped as in the other handlers.
                    if (reader.peek() == JsonToken.END_OBJECT) {
                        reader.endObject()
                    } else {
                        reader.skipValue() // Ugly fix to skip unreadable element
                    }
                }
                progressListener.invoke(bufferedReader.totalReaded.toInt())
            }
            reader.endArray()
        } else {
            reader.skipValue()
        }
    }

    /**
     * Elements under exhibitor_event use the same SessionPojo as sessions but are stored through
     * the exhibitor-event DAO. Each gets moderator, sponsor, tag, type, contact, content, product
     * and child links.
     */
    private val exhibitorEvents: (JsonReader) -> Unit = { reader ->
        if(reader.peek() == JsonToken.BEGIN_ARRAY) {
            // The DAO is fetched once, only when the value is an array, and shared by every
            // element.
            dbRoom.exhibitorEventDAO().also { dao ->
                reader.beginArray()
                while (reader.hasNext()) {
                    try {
                        gson.fromJson<SessionPojo>(reader, object : TypeToken<SessionPojo>() {}.type)?.also { pojo ->
                            val entity = ExhibitoreventEntity(pojo).apply {
                                dao.insert(this)
                            }
                            // Every relation list maps each id to one row keyed by entity.id,
                            // without an assertion. None of these rows are cleared before insert.
                            pojo.moderators?.map { id -> RelationExhibitoreventModeratorEntity(entity.id, id) }?.apply {
                                dao.insertModeratorsRelation(this)
                            }

                            pojo.sponsors?.map { id -> RelationExhibitoreventSponsorEntity(entity.id, id) }?.apply {
                                dao.insertSponsorsRelation(this)
                            }

                            // Tags are written in two passes: tag rows first, then link rows, each
                            // in batches of at most 100. Example: 150 tags give tag inserts of 100
                            // and 50, then link inserts of 100 and 50.
                            pojo.tags?.map { tagItem -> TagSessionEntity(tagItem) }?.apply {
                                chunked(100).forEach {
                                    dao.insertTags(it)
                                }
                            }

                            pojo.tags?.map { tagItem -> RelationExhibitoreventTagEntity(entity.id, tagItem.id) }?.apply {
                                chunked(100).forEach { dao.insertTagRelation(it) }
                            }
                            // Unlike the session handler, a null typeId only skips the type row.
                            // The contact, content, product and child links after it are still
                            // written.
                            pojo.typeId?.toLong()?.let { typeId ->
                                dao.insertType(SessionTypeEntity(typeId, pojo.typeName))
                            }

                            // Contact ids become link rows for this exhibitor event, inserted in
                            // batches of at most 100.
                            pojo.contacts?.map { RelationExhibitoreventContactEntity(entity.id, it) }?.apply {
                                chunked(100).forEach {
                                    dao.insertContactsRelation(it)
                                }
                            }

                            pojo.contents?.map { RelationExhibitoreventContentEntity(entity.id, it) }?.apply {
                                chunked(100).forEach {
                                    dao.insertContentsRelation(it)
                                }
                            }

                            pojo.products?.map { RelationExhibitoreventProductEntity(entity.id, it) }?.apply {
                                chunked(100).forEach {
                                    dao.insertProductsRelation(it)
                                }
                            }

                            // Each id in childs becomes a child link of this exhibitor event, in
                            // batches of at most 100.
                            pojo.childs?.map { RelationExhibitoreventChildEntity(entity.id, it) }?.apply {
                                chunked(100).forEach {
                                    dao.insertChildrenRelation(it)
                                }
                            }

                        }
                    } catch (e: JsonIOException) {
                        extendedLog(e, TAG, "createSession")
                        reader.skipValue()
                    } catch (e: JsonSyntaxException) {
                        extendedLog(e, TAG, "createSession")
                        // Same recovery as in the session handler: a pending closing brace is
                        // consumed with endObject, and any other value is skipped.
                        if (reader.peek() == JsonToken.END_OBJECT) {
                            reader.endObject()
                        } else {
                            reader.skipValue() // Ugly fix to skip unreadable element
                        }
                    }
                    progressListener.invoke(bufferedReader.totalReaded.toInt())
                }
                reader.endArray()
            }
        } else {
            reader.skipValue()
        }
    }

    /**
     * Reads objects under event_settings into settings rows, each followed by one visibility row
     * per visibleFor value.
     */
    private val exhibitorEventSettings: (JsonReader) -> Unit = { reader ->
        if(reader.peek() == JsonToken.BEGIN_ARRAY) {
            dbRoom.exhibitorEventSettingsDAO().also { dao ->
                reader.beginArray()
                while (reader.hasNext()) {
                    try {
                        gson.fromJson<EventSettingsPojo>(reader, object : TypeToken<EventSettingsPojo>() {}.type)?.also { pojo ->
                            val entity = ExhibitoreventSettingsEntity(pojo).apply {
                                dao.insert(this)
                            }

                            // Visibility rows are keyed by the settings entity's id and inserted
                            // in one call. A null list adds none.
                            pojo.visibleFor?.map { value -> RelationExhibitoreventVisibleForEntity(entity.id, value) }?.apply {
                                dao.insertVisibleRelation(this)
                            }
                        }
                    } catch (e: JsonIOException) {
                        extendedLog(e, "JsonHandler", "exhibitorEventSettings")
                        reader.skipValue()
                    } catch (e: JsonSyntaxException) {
                        extendedLog(e, "JsonHandler", "exhibitorEventSettings")
                        if (reader.peek() == JsonToken.END_OBJECT) {
                            reader.endObject()
                        } else {
                            reader.skipValue() // Ugly fix to skip unreadable element
                        }
                    }
                    progressListener.invoke(bufferedReader.totalReaded.toInt())
                }
                reader.endArray()
            }
        } else {
            reader.skipValue()
        }
    }



    /**
     * Inserts each sponsor, then upserts up to ten sponsorship image rows: one for each of five
     * list types and two image kinds that has a value.
     */
    private val createSponsors : (JsonReader) -> Unit = { reader ->
        if(reader.peek() == JsonToken.BEGIN_ARRAY) {
            reader.beginArray()
            while (reader.hasNext()) {
                try {
                    gson.fromJson<SponsorPojo>(reader, object : TypeToken<SponsorPojo>() {}.type)?.also  { pojo ->
                        SponsorEntity(pojo).also { entity ->
                            dbRoom.sponsorDAO().insert(entity)
                            // When the sponsorship object is null, only the sponsor row is
                            // written.
                            pojo.sponsorship?.apply {
                                // An empty or null value writes nothing, so any row stored earlier
                                // for that list and image kind stays as it was. Example: with
                                // exhibitors.portrait set to x.png and exhibitors.tablet empty,
                                // exactly one upsert, for Exhibitors and Portrait, runs. Inside
                                // apply, this is the image string.
                                exhibitors?.portrait?.takeIf { s -> s.isNotEmpty() }?.apply {
                                    dbRoom.sponsorshipDAO().upsert(SponsorshipEntity(entity.id, SponsorshipPojo.ListType.Exhibitors, SponsorshipPojo.ImageType.Portrait, this))
                                }
                                exhibitors?.tablet?.takeIf { s -> s.isNotEmpty() }?.apply {
                                    dbRoom.sponsorshipDAO().upsert(SponsorshipEntity(entity.id, SponsorshipPojo.ListType.Exhibitors, SponsorshipPojo.ImageType.Tablet, this))
                                }
                                products?.portrait?.takeIf { s -> s.isNotEmpty() }?.apply {
                                    dbRoom.sponsorshipDAO().upsert(SponsorshipEntity(entity.id, SponsorshipPojo.ListType.Products, SponsorshipPojo.ImageType.Portrait, this))
                                }
                                products?.tablet?.takeIf { s -> s.isNotEmpty() }?.apply {
                                    dbRoom.sponsorshipDAO().upsert(SponsorshipEntity(entity.id, SponsorshipPojo.ListType.Products, SponsorshipPojo.ImageType.Tablet, this))
                                }
                                speakers?.portrait?.takeIf { s -> s.isNotEmpty() }?.apply {
                                    dbRoom.sponsorshipDAO().upsert(SponsorshipEntity(entity.id, SponsorshipPojo.ListType.Speakers, SponsorshipPojo.ImageType.Portrait, this))
                                }
                                speakers?.tablet?.takeIf { s -> s.isNotEmpty() }?.apply {
                                    dbRoom.sponsorshipDAO().upsert(SponsorshipEntity(entity.id, SponsorshipPojo.ListType.Speakers, SponsorshipPojo.ImageType.Tablet, this))
                                }
                                visitors?.portrait?.takeIf { s -> s.isNotEmpty() }?.apply {
                                    dbRoom.sponsorshipDAO().upsert(SponsorshipEntity(entity.id, SponsorshipPojo.ListType.Visitors, SponsorshipPojo.ImageType.Portrait, this))
                                }
                                visitors?.tablet?.takeIf { s -> s.isNotEmpty() }?.apply {
                                    dbRoom.sponsorshipDAO().upsert(SponsorshipEntity(entity.id, SponsorshipPojo.ListType.Visitors, SponsorshipPojo.ImageType.Tablet, this))
                                }
                                sessions?.portrait?.takeIf{ s -> s.isNotEmpty() }?.apply {
                                    dbRoom.sponsorshipDAO().upsert(SponsorshipEntity(entity.id, SponsorshipPojo.ListType.Sessions, SponsorshipPojo.ImageType.Portrait, this))
                                }
                                sessions?.tablet?.takeIf { s -> s.isNotEmpty() }?.apply {
                                    dbRoom.sponsorshipDAO().upsert(SponsorshipEntity(entity.id, SponsorshipPojo.ListType.Sessions, SponsorshipPojo.ImageType.Tablet, this))
                                }
                            }
                        }
                    }
                } catch (e: JsonIOException) {
                    extendedLog(e, TAG, "createSponsors")
                    reader.skipValue()
                } catch (e: JsonSyntaxException) {
                    extendedLog(e, TAG, "createSponsors")
                    reader.skipValue() // Ugly fix to skip unreadable element
                }
                progressListener.invoke(bufferedReader.totalReaded.toInt())
            }
            reader.endArray()
        } else {
            reader.skipValue()
        }
    }

    private val createEventSpeakerRelations: (JsonReader) -> Unit = { reader ->
        if(reader.peek() == JsonToken.BEGIN_ARRAY) {
            reader.beginArray()
            while (reader.hasNext()) {
                try {
                    // Each element becomes one speaker-session link. Deletion under the same key
                    // later removes these rows by id.
                    gson.fromJson<RelationSpeakerSessionPojo>(reader, object : TypeToken<RelationSpeakerSessionPojo>() {}.type)?.also {  pojo ->
                        dbRoom.relationSpeakerSessionDAO().insert(RelationSpeakerSessionEntity(pojo))
                    }
                } catch (e: JsonIOException) {
                    extendedLog(e, TAG, "createEventSpeakerRelations")
                    reader.skipValue()
                } catch (e: JsonSyntaxException) {
                    extendedLog(e, TAG, "createEventSpeakerRelations")
                    reader.skipValue() // Ugly fix to skip unreadable element
                }
                progressListener.invoke(bufferedReader.totalReaded.toInt())
            }
            reader.endArray()
        } else {
            reader.skipValue()
        }
    }

    private val createContentImages : (JsonReader) -> Unit = { reader ->
        if(reader.peek() == JsonToken.BEGIN_ARRAY) {
            reader.beginArray()
            while (reader.hasNext()) {
                try {
                    // Content images are stored one row per element. Their delete handler also
                    // removes user image and user meeting image rows that use the same ids.
                    gson.fromJson<ContentImagePojo>(reader, object : TypeToken<ContentImagePojo>() {}.type)?.also { pojo ->
                        dbRoom.contentImageDAO().insert(ContentEntity.ContentImageEntity(pojo))
                    }
                } catch (e: JsonIOException) {
                    extendedLog(e, TAG, "createContentImages")
                    reader.skipValue()
                } catch (e: JsonSyntaxException) {
                    extendedLog(e, TAG, "createContentImages") // Ugly fix to skip unreadable element
                    reader.skipValue()
                }
                progressListener.invoke(bufferedReader.totalReaded.toInt())
            }
            reader.endArray()
        } else {
            reader.skipValue()
        }
    }

    private val createContentMedia: (JsonReader) -> Unit = { reader ->
        if(reader.peek() == JsonToken.BEGIN_ARRAY) {
            reader.beginArray()
            while (reader.hasNext()) {
                try {
                    // Content media are stored one row per element. Their delete handler also
                    // removes matching user media and user meeting media rows.
                    gson.fromJson<ContentMediaPojo>(reader, object : TypeToken<ContentMediaPojo>(){}.type)?.also { pojo ->
                        dbRoom.contentMediaDAO().insert(ContentEntity.ContentMediaEntity(pojo))
                    }
                } catch (e: JsonIOException) {
                    extendedLog(e, TAG, "createContentMedia")
                    reader.skipValue()
                } catch (e: JsonSyntaxException) {
                    extendedLog(e, TAG, "createContentMedia") // Ugly fix to skip unreadable element
                    reader.skipValue()
                }
                progressListener.invoke(bufferedReader.totalReaded.toInt())
            }
            reader.endArray()
        } else {
            reader.skipValue()
        }
    }

    private val createTags: (JsonReader) -> Unit = { reader ->
        if(reader.peek() == JsonToken.BEGIN_ARRAY) {
            reader.beginArray()
            while (reader.hasNext()) {
                try {
                    // Tag objects under exhibitor_tags become TagEntity rows. Exhibitors link to
                    // them through the tags lists in exhibitor elements.
                    gson.fromJson<TagPojo>(reader, object : TypeToken<TagPojo>() {}.type)?.also { pojo ->
                        dbRoom.tagDAO().insert(TagEntity(pojo))
                    }
                } catch (e: JsonIOException) {
                    extendedLog(e, TAG, "createTags")
                    reader.skipValue()
                } catch (e: JsonSyntaxException) {
                    extendedLog(e, TAG, "createTags") // Ugly fix to skip unreadable element
                    reader.skipValue()
                }
                progressListener.invoke(bufferedReader.totalReaded.toInt())
            }
            reader.endArray()
        } else {
            reader.skipValue()
        }
    }
//   JSON_MEETING_ZONE - зоны переговорных в мероприятиях
    private val createMeetingZonePojo: (JsonReader) -> Unit = { reader ->
        if(reader.peek() == JsonToken.BEGIN_ARRAY) {
            reader.beginArray()
            while (reader.hasNext()) {
                try {
                    // Elements under appointment_zones are stored as meeting zone rows, one per
                    // element.
                    gson.fromJson<MeetingZonePojo>(reader, object : TypeToken<MeetingZonePojo>() {}.type)?.also { pojo ->
                        dbRoom.meetingZoneDAO().insert(MeetingZoneEntity(pojo))
                    }
                } catch (e: JsonIOException) {
                    extendedLog(e, TAG, "createTags")
                    reader.skipValue()
                } catch (e: JsonSyntaxException) {
                    extendedLog(e, TAG, "createTags") // Ugly fix to skip unreadable element
                    reader.skipValue()
                }
                progressListener.invoke(bufferedReader.totalReaded.toInt())
            }
            reader.endArray()
        } else {
            reader.skipValue()
        }
    }
//  JSON_MEETING_TABLE - столы для переговоров на мероприятиях
    private val createMeetingTablePojo: (JsonReader) -> Unit = { reader ->
        if(reader.peek() == JsonToken.BEGIN_ARRAY) {
            reader.beginArray()
            while (reader.hasNext()) {
                try {
                    // Elements under appointment_tables are stored as meeting table rows, one per
                    // element.
                    gson.fromJson<MeetingTablePojo>(reader, object : TypeToken<MeetingTablePojo>() {}.type)?.also { pojo ->
                        dbRoom.meetingTableDAO().insert(MeetingTableEntity(pojo))
                    }
                } catch (e: JsonIOException) {
                    extendedLog(e, TAG, "createTags")
                    reader.skipValue()
                } catch (e: JsonSyntaxException) {
                    extendedLog(e, TAG, "createTags") // Ugly fix to skip unreadable element
                    reader.skipValue()
                }
                progressListener.invoke(bufferedReader.totalReaded.toInt())
            }
            reader.endArray()
        } else {
            reader.skipValue()
        }
    }

    private val createMeetingTags: (JsonReader) -> Unit = { reader ->
        if(reader.peek() == JsonToken.BEGIN_ARRAY) {
            reader.beginArray()
            while (reader.hasNext()) {
                try {
                    // Meeting tags are stored one row per element, separate from the session and
                    // exhibitor tag tables.
                    gson.fromJson<MeetingTagPojo>(reader, object : TypeToken<MeetingTagPojo>() {}.type)?.also { pojo ->
                        dbRoom.meetingTagDAO().insert(MeetingTagEntity(pojo))
                    }
                } catch (e: JsonIOException) {
                    extendedLog(e, TAG, "createMeetingTags")
                    reader.skipValue()
                } catch (e: JsonSyntaxException) {
                    extendedLog(e, TAG, "createMeetingTags") // Ugly fix to skip unreadable element
                    reader.skipValue()
                }
                progressListener.invoke(bufferedReader.totalReaded.toInt())
            }
            reader.endArray()
        } else {
            reader.skipValue()
        }
    }

    /**
     * Removes the listed exhibitors. Only the exhibitor rows are deleted here; their image, media,
     * tag and category links are left in place.
     */
    private val deleteExhibitors: (JsonReader) -> Unit = { reader ->
        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
            try {
                // The whole id array is parsed into one list before any delete runs. A single
                // unreadable entry therefore means that no exhibitor in this array is deleted.
                gson.fromJson<List<Long>>(reader, object : TypeToken<List<Long>>() {}.type)?.apply {
                    // Ids reach the DAO in batches of at most 100. Example: 250 ids become three
                    // calls with 100, 100 and 50 ids.
                    this.chunked(100).forEach { list ->
                        dbRoom.exhibitorDAO().deleteById(list)
                    }
                }
            } catch (e: JsonIOException) {
                extendedLog(e, TAG, "deleteExhibitors")
                // No progress is reported by id-list deletes, either on success or after a
                // failure.
                reader.skipValue()
            } catch (e: JsonSyntaxException) {
                extendedLog(e, TAG, "deleteExhibitors")
                reader.skipValue()
            }
        } else {
            reader.skipValue()
        }
    }

    /**
     * Tag deletions arrive as tag objects, not bare ids. Each batch of up to 100 is reduced to its
     * ids.
     */
    private val deleteTags: (JsonReader) -> Unit = { reader ->
        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
            try {
                gson.fromJson<List<TagPojo>>(reader, object : TypeToken<List<TagPojo>>() {}.type)?.apply {
                    this.chunked(100).forEach { chunk ->
                        chunk.map { tagPojo -> tagPojo.id }.let { list ->
                            dbRoom.tagDAO().deleteById(list)
                            // The same ids remove every exhibitor link pointing at those tags, so
                            // no exhibitor keeps a link to a deleted tag.
                            dbRoom.relationExhibitorTagDAO().deleteByTags(list)
                        }
                    }
                }
            } catch (e: JsonIOException) {
                extendedLog(e, TAG, "deleteTags")
                reader.skipValue()
            } catch (e: JsonSyntaxException) {
                extendedLog(e, TAG, "deleteTags")
                reader.skipValue()
            }
        } else {
            reader.skipValue()
        }
    }

    /**
     * Stand ids are deleted in batches. A null or non-array value is skipped and removes nothing.
     */
    private val deleteStands: (JsonReader) -> Unit = { reader ->
        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
            try {
                gson.fromJson<List<Long>>(reader, object : TypeToken<List<Long>>() {}.type)?.let {
                    it.chunked(100).forEach { list ->
                        dbRoom.standDAO().deleteById(list)
                    }
                }
            } catch (e: JsonIOException) {
                extendedLog(e, TAG, "deleteStands")
                reader.skipValue()
            } catch (e: JsonSyntaxException) {
                extendedLog(e, TAG, "deleteStands")
                reader.skipValue()
            }
        } else {
            reader.skipValue()
        }
    }

    /**
     * Sector ids are deleted in batches of at most 100, with no related rows touched.
     */
    private val deleteSectors: (JsonReader) -> Unit = { reader ->
        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
            try {
                gson.fromJson<List<Long>>(reader, object : TypeToken<List<Long>>() {}.type)?.let {
                    it.chunked(100).forEach { list ->
                        dbRoom.sectorDAO().deleteById(list)
                    }
                }
            } catch (e: JsonIOException) {
                extendedLog(e, TAG, "deleteSectors")
                reader.skipValue()
            } catch (e: JsonSyntaxException) {
                extendedLog(e, TAG, "deleteSectors")
                reader.skipValue()
            }
        } else {
            reader.skipValue()
        }
    }

    /**
     * Hall rows are removed by id. Nothing in this handler removes images downloaded for those
     * halls.
     */
    private val deleteHalls: (JsonReader) -> Unit = { reader ->
        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
            try {
                gson.fromJson<List<Long>>(reader, object : TypeToken<List<Long>>() {}.type)?.let {
                    it.chunked(100).forEach { list ->
                        dbRoom.hallDAO().deleteById(list)
                    }
                }
            } catch (e: JsonIOException) {
                extendedLog(e, TAG, "deleteHalls")
                reader.skipValue()
            } catch (e: JsonSyntaxException) {
                extendedLog(e, TAG, "deleteHalls")
                reader.skipValue()
            }
        } else {
            reader.skipValue()
        }
    }

    /**
     * Each batch removes the product rows and the user meeting product rows for the same ids.
     */
    private val deleteProducts: (JsonReader) -> Unit = { reader ->
        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
            try {
                gson.fromJson<List<Long>>(reader, object : TypeToken<List<Long>>() {}.type)?.let {
                    it.chunked(100).forEach { list ->
                        dbRoom.productDAO().deleteById(list)
                        // Product custom-field, image and media rows are not removed by this
                        // handler.
                        dbRoom.userMeetingProductDao().deleteByProducts(list)
                    }
                }
            } catch (e: JsonIOException) {
                extendedLog(e, TAG, "deleteProducts")
                reader.skipValue()
            } catch (e: JsonSyntaxException) {
                extendedLog(e, TAG, "deleteProducts")
                reader.skipValue()
            }
        } else {
            reader.skipValue()
        }
    }

    /**
     * Exhibitor-category links are removed by their own relation ids here, unlike deleteCategory,
     * which removes them by category id.
     */
    private val deleteExhibitorCategoryRelation: (JsonReader) -> Unit = { reader ->
        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
            try {
                gson.fromJson<List<Long>>(reader, object : TypeToken<List<Long>>() {}.type)?.apply {
                    chunked(100).forEach {
                        dbRoom.relationExhibitorCategoryDAO().deleteById(it)
                    }
                }
            } catch (e: JsonIOException) {
                extendedLog(e, TAG, "deleteExhibitorCategoryRelation")
                reader.skipValue()
            } catch (e: JsonSyntaxException) {
                extendedLog(e, TAG, "deleteExhibitorCategoryRelation")
                reader.skipValue()
            }
        } else {
            reader.skipValue()
        }
    }

    /**
     * Product-category links are removed by relation id in batches; the products and categories
     * themselves stay.
     */
    private val deleteProductCategoryRelations: (JsonReader) -> Unit = { reader ->
        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
            try {
                gson.fromJson<List<Long>>(reader, object : TypeToken<List<Long>>() {}.type)?.apply {
                    chunked(100).forEach {
                        dbRoom.relationProductCategoryDAO().deleteById(it)
                    }
                }
            } catch (e: JsonIOException) {
                extendedLog(e, TAG, "deleteProductCategoryRelations")
                reader.skipValue()
            } catch (e: JsonSyntaxException) {
                extendedLog(e, TAG, "deleteProductCategoryRelations")
                reader.skipValue()
            }
        } else {
            reader.skipValue()
        }
    }

    /**
     * Removes contact category rows by id through the same DAO that createContactCategoryRelation
     * writes to.
     */
    private val deleteContactCategories: (JsonReader) -> Unit = { reader ->
        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
            try {
                gson.fromJson<List<Long>>(reader, object : TypeToken<List<Long>>() {}.type)?.apply {
                    chunked(100).forEach {
                        dbRoom.contactCategoryDAO().deleteById(it)
                    }
                }
            } catch (e: JsonIOException) {
                extendedLog(e, TAG, "deleteContactCategories")
                reader.skipValue()
            } catch (e: JsonSyntaxException) {
                extendedLog(e, TAG, "deleteContactCategories")
                reader.skipValue()
            }
        } else {
            reader.skipValue()
        }
    }

    /**
     * Contact rows are removed by id in batches of at most 100.
     */
    private val deleteContacts: (JsonReader) -> Unit = { reader ->
        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
            try {
                gson.fromJson<List<Long>>(reader, object : TypeToken<List<Long>>() {}.type)?.apply {
                    chunked(100).forEach {
                        dbRoom.contactDAO().deleteById(it)
                    }
                }
            } catch (e: JsonIOException) {
                extendedLog(e, TAG, "deleteContacts")
                reader.skipValue()
            } catch (e: JsonSyntaxException) {
                extendedLog(e, TAG, "deleteContacts")
                reader.skipValue()
            }
        } else {
            reader.skipValue()
        }
    }

    /**
     * Session category rows are removed by id; sessions that refer to them are not changed here.
     */
    private val deleteSessionCategories: (JsonReader) -> Unit = { reader ->
        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
            try {
                gson.fromJson<List<Long>>(reader, object : TypeToken<List<Long>>() {}.type)?.apply {
                    chunked(100).forEach {
                        dbRoom.sessionCategoryDAO().deleteById(it)
                    }
                }
            } catch (e: JsonIOException) {
                extendedLog(e, TAG, "deleteSessionCategories")
                reader.skipValue()
            } catch (e: JsonSyntaxException) {
                extendedLog(e, TAG, "deleteSessionCategories")
                reader.skipValue()
            }
        } else {
            reader.skipValue()
        }
    }

    /**
     * Deletes under the event key apply to sessions and exhibitor events alike. Each batch of ids
     * is removed from both tables together with their tag links; an id present in only one of them
     * is simply not found in the other.
     */
    private val deleteSessions: (JsonReader) -> Unit = { reader ->
        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
            // Both DAOs are fetched once, before the id list is parsed, and reused for every
            // batch.
            val sessionDAO = dbRoom.sessionDAO()
            val exhibitoreventDAO = dbRoom.exhibitorEventDAO()
            try {
                gson.fromJson<List<Long>>(reader, object : TypeToken<List<Long>>() {}.type)?.apply {
                    chunked(100).forEach {
                        // Within a batch, session rows and session tag links go first, then
                        // exhibitor-event rows and their tag links.
                        sessionDAO.deleteById(it)
                        sessionDAO.deleteRelationTags(it)
                        exhibitoreventDAO.deleteById(it)
                        exhibitoreventDAO.deleteRelationTags(it)
                    }
                }
            } catch (e: JsonIOException) {
                extendedLog(e, TAG, "deleteSessions")
                reader.skipValue()
            } catch (e: JsonSyntaxException) {
                extendedLog(e, TAG, "deleteSessions")
                reader.skipValue()
            }
        } else {
            reader.skipValue()
        }
    }

    /**
     * Only sponsor rows are removed; sponsorship image rows written by createSponsors are left in
     * place.
     */
    private val deleteSponsors: (JsonReader) -> Unit = { reader ->
        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
            try {
                gson.fromJson<List<Long>>(reader, object : TypeToken<List<Long>>() {}.type)?.apply {
                    chunked(100).forEach {
                        dbRoom.sponsorDAO().deleteById(it)
                    }
                }
            } catch (e: JsonIOException) {
                extendedLog(e, TAG, "deleteSponsors")
                reader.skipValue()
            } catch (e: JsonSyntaxException) {
                extendedLog(e, TAG, "deleteSponsors")
                reader.skipValue()
            }
        } else {
            reader.skipValue()
        }
    }

    /**
     * Speaker-session links are removed by relation id in batches of at most 100.
     */
    private val deleteRelationSessionSpeaker: (JsonReader) -> Unit = { reader ->
        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
            try {
                gson.fromJson<List<Long>>(reader, object : TypeToken<List<Long>>() {}.type)?.apply {
                    chunked(100).forEach {
                        dbRoom.relationSpeakerSessionDAO().deleteById(it)
                    }
                }
            } catch (e: JsonIOException) {
                extendedLog(e, TAG, "deleteRelationSessionSpeaker")
                reader.skipValue()
            } catch (e: JsonSyntaxException) {
                extendedLog(e, TAG, "deleteRelationSessionSpeaker")
                reader.skipValue()
            }
        } else {
            reader.skipValue()
        }
    }

    /**
     * Each batch of media ids is removed from the content media, user media and user meeting media
     * tables, so user-held references disappear along with the content.
     */
    private val deleteContentMedia: (JsonReader) -> Unit = { reader ->
        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
            try {
                gson.fromJson<List<Long>>(reader, object : TypeToken<List<Long>>() {}.type)?.apply {
                    chunked(100).forEach {
                        dbRoom.contentMediaDAO().deleteById(it)
                        // The user media and user meeting media deletes use the same content ids
                        // as the content delete above them.
                        dbRoom.userMediaDAO().deleteById(it)
                        dbRoom.userMeetingMediaDao().deleteByMedia(it)
                    }
                }
            } catch (e: JsonIOException) {
                extendedLog(e, TAG, "deleteContentMedia")
                reader.skipValue()
            } catch (e: JsonSyntaxException) {
                extendedLog(e, TAG, "deleteContentMedia")
                reader.skipValue()
            }
        } else {
            reader.skipValue()
        }
    }

    /**
     * Each batch of image ids is removed from the content image, user image and user meeting image
     * tables.
     */
    private val deleteContentImage: (JsonReader) -> Unit = { reader ->
        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
            try {
                gson.fromJson<List<Long>>(reader, object : TypeToken<List<Long>>() {}.type)?.apply {
                    chunked(100).forEach {
                        dbRoom.contentImageDAO().deleteById(it)
                        dbRoom.userImageDAO().deleteById(it)
                        dbRoom.userMeetingImageDao().deleteByImage(it)
                    }
                }
            } catch (e: JsonIOException) {
                extendedLog(e, TAG, "deleteContentImage")
                reader.skipValue()
            } catch (e: JsonSyntaxException) {
                extendedLog(e, TAG, "deleteContentImage")
                reader.skipValue()
            }
        } else {
            reader.skipValue()
        }
    }

    /**
     * Brand rows are removed by id. Brand-category links written in createBrands are not cleared
     * here.
     */
    private val deleteBrand: (JsonReader) -> Unit = { reader ->
        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
            try {
                gson.fromJson<List<Long>>(reader, object : TypeToken<List<Long>>() {}.type)?.apply {
                    chunked(100).forEach {
                        dbRoom.brandDAO().deleteById(it)
                    }
                }
            } catch (e: JsonIOException) {
                extendedLog(e, TAG, "deleteBrand")
                reader.skipValue()
            } catch (e: JsonSyntaxException) {
                extendedLog(e, TAG, "deleteBrand")
                reader.skipValue()
            }
        } else {
            reader.skipValue()
        }
    }

    /**
     * Unlike the id-list deletes, this handler walks the array element by element, because each
     * entry is a brand-exhibitor pair rather than an id. One bad pair is skipped while the others
     * are still deleted.
     */
    private val deleteExhibitorBrandRelation: (JsonReader) -> Unit = { reader ->
        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
            reader.beginArray()
            while (reader.hasNext()) {
                try {
                    gson.fromJson<RelationBrandExhibitorPojo>(reader, object : TypeToken<RelationBrandExhibitorPojo>() {}.type)?.apply {
                        // The pair becomes the same entity type that createExhibitorBrandRelation
                        // inserts, and is handed to the DAO's delete.
                        dbRoom.relationBrandExhibitorDAO().delete(RelationBrandExhibitorEntity(this))
                    }
                } catch (e: JsonIOException) {
                    extendedLog(e, TAG, "deleteExhibitorBrandRelation")
                    reader.skipValue()
                } catch (e: JsonSyntaxException) {
                    extendedLog(e, TAG, "deleteExhibitorBrandRelation")
                    reader.skipValue()
                }
                // Progress is reported after each pair, as in the create handlers.
                progressListener.invoke(bufferedReader.totalReaded.toInt())
            }
            reader.endArray()
        } else {
            reader.skipValue()
        }
    }

    /**
     * Same element-by-element removal, for brand-product pairs.
     */
    private val deleteProductBrandRelation: (JsonReader) -> Unit = { reader ->
        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
            reader.beginArray()
            while (reader.hasNext()) {
                try {
                    gson.fromJson<RelationBrandProductPojo>(reader, object : TypeToken<RelationBrandProductPojo>() {}.type)?.apply {
                        dbRoom.relationBrandProductDAO().delete(RelationBrandProductEntity(this))
                    }
                } catch (e: JsonIOException) {
                    extendedLog(e, TAG, "deleteProductBrandRelation")
                    reader.skipValue()
                } catch (e: JsonSyntaxException) {
                    extendedLog(e, TAG, "deleteProductBrandRelation")
                    reader.skipValue()
                }
                progressListener.invoke(bufferedReader.totalReaded.toInt())
            }
            reader.endArray()
        } else {
            reader.skipValue()
        }
    }

    /**
     * Deleting categories also removes, batch by batch, the exhibitor-category, activity and
     * interest links that name them. Brand and product category links are not touched.
     */
    private val deleteCategory : (JsonReader) -> Unit = { reader ->
        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
            try {
                gson.fromJson<List<Long>>(reader, object : TypeToken<List<Long>>() {}.type)?.apply {
                    chunked(100).forEach {
                        dbRoom.categoryDAO().deleteById(it)
                        dbRoom.relationExhibitorCategoryDAO().deleteByCategoryId(it)
                        dbRoom.relationExhibitorCategoryActivityDAO().deleteByCategories(it)
                        dbRoom.relationExhibitorCategoryInterestDAO().deleteByCategories(it)
                    }
                }
            } catch (e: JsonIOException) {
                extendedLog(e, TAG, "deleteCategory")
                reader.skipValue()
            } catch (e: JsonSyntaxException) {
                extendedLog(e, TAG, "deleteCategory")
                reader.skipValue()
            }
        } else {
            reader.skipValue()
        }
    }

    /**
     * Exhibitor category rows are removed by id. Links that name them are cleared only through
     * deleteCategory.
     */
    private val deleteExhibitorCategory : (JsonReader) -> Unit = { reader ->
        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
            try {
                gson.fromJson<List<Long>>(reader, object : TypeToken<List<Long>>() {}.type)?.apply {
                    chunked(100).forEach {
                        dbRoom.exhibitorCategoryDAO().deleteById(it)
                    }
                }
            } catch (e: JsonIOException) {
                extendedLog(e, TAG, "deleteCategory")
                reader.skipValue()
            } catch (e: JsonSyntaxException) {
                extendedLog(e, TAG, "deleteCategory")
                reader.skipValue()
            }
        } else {
            reader.skipValue()
        }
    }

    /**
     * Visitor category rows are removed by id in batches of at most 100.
     */
    private val deleteCategoryVisitor : (JsonReader) -> Unit = { reader ->
        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
            try {
                gson.fromJson<List<Long>>(reader, object : TypeToken<List<Long>>() {}.type)?.apply {
                    chunked(100).forEach {
                        dbRoom.categoryVisitorDAO().deleteById(it)
                    }
                }
            } catch (e: JsonIOException) {
                extendedLog(e, TAG, "deleteCategoryVisitor")
                reader.skipValue()
            } catch (e: JsonSyntaxException) {
                extendedLog(e, TAG, "deleteCategoryVisitor")
                reader.skipValue()
            }
        } else {
            reader.skipValue()
        }
    }

    /**
     * Meeting zone rows are removed by id; tables in those zones are not touched here.
     */
    private val deleteMeetingZone: (JsonReader) -> Unit = { reader ->
        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
            try {
                gson.fromJson<List<Long>>(reader, object : TypeToken<List<Long>>() {}.type)?.apply {
                    chunked(100).forEach {
                        dbRoom.meetingZoneDAO().deleteById(it)
                    }
                }
            } catch (e: JsonIOException) {
                extendedLog(e, TAG, "deleteTags")
                reader.skipValue()
            } catch (e: JsonSyntaxException) {
                extendedLog(e, TAG, "deleteTags")
                reader.skipValue()
            }
        } else {
            reader.skipValue()
        }
    }

    /**
     * Meeting table rows are removed by id in batches of at most 100.
     */
    private val deleteMeetingTable: (JsonReader) -> Unit = { reader ->
        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
            try {
                gson.fromJson<List<Long>>(reader, object : TypeToken<List<Long>>() {}.type)?.apply {
                    chunked(100).forEach {
                        dbRoom.meetingTableDAO().deleteById(it)
                    }
                }
            } catch (e: JsonIOException) {
                extendedLog(e, TAG, "deleteTags")
                reader.skipValue()
            } catch (e: JsonSyntaxException) {
                extendedLog(e, TAG, "deleteTags")
                reader.skipValue()
            }
        } else {
            reader.skipValue()
        }
    }

    /**
     * Meeting tag rows are removed by id in batches of at most 100.
     */
    private val deleteMeetingTags: (JsonReader) -> Unit = { reader ->
        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
            try {
                gson.fromJson<List<Long>>(reader, object : TypeToken<List<Long>>() {}.type)?.apply {
                    chunked(100).forEach {
                        dbRoom.meetingTagDAO().deleteById(it)
                    }
                }
            } catch (e: JsonIOException) {
                extendedLog(e, TAG, "deleteTags")
                reader.skipValue()
            } catch (e: JsonSyntaxException) {
                extendedLog(e, TAG, "deleteTags")
                reader.skipValue()
            }
        } else {
            reader.skipValue()
        }
    }

    // Rebuilds the URL path segments into a relative path
    private fun checkFloorImageUrl(url : String) : String?{
        // pathSegments drops the scheme, host, query and fragment, and returns the segments
        // decoded. Joining them with slashes gives a path with no leading slash: a path of
        // /floors/main%20hall.png yields floors/main hall.png. An empty string yields an empty
        // result, never null.
        return Uri.parse(url).pathSegments.joinToString("/")
    }

    /**
     * Starts an image download in the background and returns at once, so the calling handler keeps
     * parsing without waiting.
     */
    private fun downloadFloorImage(url : String) {
        // An empty URL starts nothing. This is the only check, so any other string goes to the
        // download task as given.
        if(url.isNotEmpty()){
            // Each call creates its own scope on the IO dispatcher. Nothing here keeps the
            // launched job, so this class neither waits for it nor cancels it.
            CoroutineScope(Dispatchers.IO).launch {
                // this@JsonCommonHandler passes the handler itself, since inside launch this
                // refers to the coroutine scope.
                downloadFloorImageTask(url, this@JsonCommonHandler)
            }
        }
    }
}
