/*
 * Abstract base for reading a large JSON object as a stream and acting on each key as it is met.
 * readJsonStream wraps the stream in a UTF-8 reader, a JsonBufferedReader and a JsonReader, then
 * walks the top-level object with jsonMapTopLevel. Each key found in the current map runs its
 * action on the reader, and readCreate, readUpdate and readDelete go one level down through the
 * created, updated and deleted maps. Subclasses supply the four maps and can decode values with
 * the shared gson instance. A broken entry is logged and skipped, but an "Invalid token" error
 * ends the read with UnauthorizedException.
 */
package com.teldelor.demo.tools.json

import android.util.Log
import com.google.gson.stream.MalformedJsonException

import com.teldelor.demo.models.CustomInfoArray
import com.teldelor.demo.models.CustomInfoFullSerializer
import com.teldelor.demo.tools.db.entity.SessionVisibleItem
import com.teldelor.demo.tools.db.entity.helpers.SessionOnlineType
import com.teldelor.demo.tools.extension.extendedLog
import com.teldelor.demo.tools.json.serializer.CryptedStringEmailDeserializer
import com.teldelor.demo.tools.json.serializer.CryptedStringFaxDeserializer
import com.teldelor.demo.tools.json.serializer.CryptedStringPhoneDeserializer
import com.teldelor.demo.tools.json.serializer.CryptedStringWebDeserializer
import com.teldelor.demo.tools.json.serializer.IgnoreFailureTypeAdapterFactory
import com.teldelor.demo.tools.json.serializer.SessionOnlineTypeSerializer
import com.teldelor.demo.tools.json.serializer.SessionVisibleFieldSerializer
import com.teldelor.demo.tools.json.serializer.ZoneIdSerializer
import com.teldelor.demo.tools.json.serializer.ZoneOffsetSerializer
import com.teldelor.demo.tools.json.serializer.ZonedDateTimeSerializer
import com.teldelor.libraries.utils.json.BooleanSerializer
import com.teldelor.libraries.utils.networking.CryptedString
import com.teldelor.libraries.utils.networking.UnauthorizedException
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken

import java.io.InputStream
import java.io.InputStreamReader
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime

abstract class JsonHandler {

    /**
     * Taken from the runtime class, so logs name the concrete subclass.
     */
    private val tagClass = javaClass.simpleName

    /**
     * Shared by subclasses to decode values read from the stream; the registered adapters replace
     * the Gson defaults for these types.
     */
    protected val gson: Gson = GsonBuilder()
            .serializeNulls()
            .setLenient()
            .registerTypeAdapter(CryptedString.Phone::class.java, CryptedStringPhoneDeserializer())
            .registerTypeAdapter(CryptedString.Fax::class.java, CryptedStringFaxDeserializer())
            .registerTypeAdapter(CryptedString.Email::class.java, CryptedStringEmailDeserializer())
            .registerTypeAdapter(CryptedString.Web::class.java, CryptedStringWebDeserializer())
            .registerTypeAdapter(CustomInfoArray::class.java, CustomInfoFullSerializer())
            .registerTypeAdapter(Boolean::class.java, BooleanSerializer())
            .registerTypeAdapter(ZoneOffset::class.java, ZoneOffsetSerializer())
            .registerTypeAdapter(ZoneId::class.java, ZoneIdSerializer())
            .registerTypeAdapter(ZonedDateTime::class.java, ZonedDateTimeSerializer())
            .registerTypeAdapter(SessionOnlineType::class.java, SessionOnlineTypeSerializer())
            .registerTypeAdapter(SessionVisibleItem::class.java, SessionVisibleFieldSerializer())
            .registerTypeAdapterFactory(IgnoreFailureTypeAdapterFactory())
            .create()

    /**
     * Set anew by every read, so a subclass can use it only once readJsonStream has started;
     * before that it throws UninitializedPropertyAccessException.
     */
    protected lateinit var bufferedReader: JsonBufferedReader

    /**
     * Replaced by each readJsonStream call; until then it is a no-op.
     */
    var progressListener: (Int) -> Unit = {}

    /**
     * Maps a key to the action that reads its value; a missing key or a null action makes
     * readObjects skip the value.
     */
    abstract val jsonMapHelperCreated: Map<String, JsonAction?>
    abstract val jsonMapHelperUpdated: Map<String, JsonAction?>
    abstract val jsonMapHelperDeleted: Map<String, JsonAction?>
    abstract val jsonMapTopLevel: Map<String, JsonAction?>

    /**
     * A non-object value must be an array. The entries of a non-empty one are skipped whole, so
     * the reader leaves the array behind.
     */
    protected val readCreate = { reader: JsonReader ->
        if (reader.peek() == JsonToken.BEGIN_OBJECT) {
            readObjects(jsonMapHelperCreated, reader)
        } else {
            reader.beginArray()
            while (reader.hasNext()) reader.skipValue()
            reader.endArray()
        }
    }

    /**
     * Same as readCreate, but goes down through jsonMapHelperUpdated.
     */
    protected val readUpdate = { reader: JsonReader ->

        if (reader.peek() == JsonToken.BEGIN_OBJECT) {
            readObjects(jsonMapHelperUpdated, reader)
        } else {
            reader.beginArray()
            while (reader.hasNext()) reader.skipValue()
            reader.endArray()
        }
    }

    /**
     * Same as readCreate, but goes down through jsonMapHelperDeleted.
     */
    protected val readDelete = { reader: JsonReader ->
        if (reader.peek() == JsonToken.BEGIN_OBJECT) {
            readObjects(jsonMapHelperDeleted, reader)
        } else {
            reader.beginArray()
            while (reader.hasNext()) reader.skipValue()
            reader.endArray()
        }
    }

    /**
     * The whole input must be a single JSON object, read with the top-level map.
     */
    private fun read(reader: InputStreamReader) {
        bufferedReader = JsonBufferedReader(reader)

        val jsonReader = JsonReader(bufferedReader)

        readObjects(jsonMapTopLevel, jsonReader)
    }

    /**
     * Reads one object key by key; each action must consume exactly its own value, or the next
     * nextName call is out of step.
     */
    private fun readObjects(map: Map<String, JsonAction?>, reader: JsonReader) {
        try {
            reader.beginObject()
            while (reader.hasNext()) {
                var name: String? = null
                try {
                    name = reader.nextName()
                    val isNull: Boolean
                    if (reader.peek() == JsonToken.NULL) {
                        isNull = true
                    } else isNull = false
                    // An "error" key with a string value is logged; only "Invalid token" aborts,
                    // so {"error":"Invalid token"} throws UnauthorizedException and any other
                    // message is only logged.
                    if (name == "error" && !isNull) {
                        val s = reader.nextString()
                        Log.e(tagClass, "error: $s")
                        if ("Invalid token" == s)
                            throw UnauthorizedException(s)
                        // The value is read already: skipping it again would drop the next entry.
                        continue
                    }

                    // Null values are skipped even when an action exists, so actions never see a
                    // JSON null.
                    val func = map[name]
                    if (func != null && !isNull) {
                        func(reader)
                    } else
                        reader.skipValue()
                } catch (e: IllegalStateException) {
                    // a broken entry is logged and the next one is read
                    extendedLog(e, tagClass, "name: $name")
                }
            }
            reader.endObject()
        } catch (e: MalformedJsonException) {
            extendedLog(e, tagClass)
        }
    }

    /**
     * The listener is stored before parsing so actions can report progress; the caller still owns
     * the stream, and nothing here closes it.
     */
    open fun readJsonStream(stream: InputStream, listener: (Int) -> Unit) {
        val reader = InputStreamReader(stream, "UTF-8")
        progressListener = listener
        read(reader)
    }

    companion object {
        const val TAG = "JsonHandler"

        const val JSON_TIME_STAMP = "synchronisation_time_stamp"
        const val JSON_CREATED = "created"
        const val JSON_UPDATED = "updated"
        const val JSON_DELETED = "deleted"
    }
}
