/*
 * Scans the text of custom block menu items for URLs and uses them to fill two caches: filter
 * lists for front-host links that carry a hash query parameter, and Glide's image cache for links
 * whose last path segment names an image. Filter lists come from the local database first and from
 * the front server otherwise, and successful answers are written back. parseCustomBlockMenu starts
 * the scan, and getFiltersByHash serves callers with the same cache-then-network lookup. All work
 * runs as coroutines on this object's Main-dispatched scope, switching to IO or Default for
 * blocking or heavy steps.
 */
package com.teldelor.demo.tools.utils.links

import android.content.Context
import android.net.Uri
import androidx.core.net.toUri
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.models.config.TitleMenuUppercase
import com.teldelor.demo.models.menu.ApplicationMenuInterface
import com.teldelor.demo.models.menu.CustomBlockMenuItem
import com.teldelor.demo.models.menu.Section
import com.teldelor.demo.tools.db.AppDatabase
import com.teldelor.demo.tools.db.entity.common.LinkHashEntity
import com.teldelor.libraries.utils.networking.Resource
import com.teldelor.libraries.utils.networking.ResponseHandler
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The SupervisorJob keeps one failed lookup or preload from cancelling the others, and nothing in
 * this class cancels the scope.
 */
class LinkHashRepository(
    private val db: AppDatabase?,
    val frontUrl: String,
): CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.Main) {

    companion object {
        private val TAG = LinkHashRepository::class.java.simpleName
    }

    /**
     * Every request gets the app's User-Agent header, replacing any value set earlier, and may
     * take at most 10 seconds to connect and 10 seconds to read.
     */
    private val api: Api = OkHttpClient.Builder()
        .addInterceptor(Interceptor { chain: Interceptor.Chain ->
            chain.proceed(
                chain.request().newBuilder()
                    .header("User-Agent", AppDelegate.userAgent)
                    .build()
            )
        })
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(10, TimeUnit.SECONDS)
        .build()
        .let {
            // Retrofit throws here if frontUrl is not a valid base URL ending in '/', so a bad
            // value fails when the repository is built.
            Retrofit.Builder()
                .client(it)
                .baseUrl(frontUrl)
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                .build()
                .create(Api::class.java)
        }

    /**
     * Every capture group of a match is passed to handleUrl, not only the whole match, so one URL
     * in the text may be handled more than once.
     */
    private val regex = "((([A-Za-z]{3,9}:(?://)?)(?:[-;:&=+$,\\w]+@)?[A-Za-z0-9.-]+|(?:www.|[-;:&=+$,\\w]+@)[A-Za-z0-9.-]+)((?:/[+~%/.\\w-_]*)?\\??(?:[-+=&;%@.\\w_]*)#?(?:[\\w]*))?)".toRegex()
    /**
     * Holds hashes whose preload is in progress. It is only touched from coroutines on the Main
     * dispatcher, so it has no locking.
     */
    private val hashList = HashSet<String>()

    private fun handleUrl(
        uri: Uri,
        frontHost: String?,
    ) {
        // The segment is lowercased so that 'Banner.PNG' becomes 'banner.png' and passes the
        // extension test below.
        val extension = uri.lastPathSegment?.lowercase(Locale.ROOT)
        // A front-host link only starts a lookup if it has a hash parameter, and that lookup has
        // no callback.
        if (uri.host == frontHost) {
            uri.getQueryParameter("hash")?.let {
                launch {
                    queryFilters(hash = it)
                }
            }
        } else if (!extension.isNullOrEmpty() && (extension.contains(".jpg") || extension.contains(".jpeg") || extension.contains(".png") || extension.contains(".webp"))) {
            launch {
                preLoadImage(uri)
            }
        }
    }

    private fun preLoadImage(uri: Uri) {
        Glide.with(EPApplication.epApp)
            .asBitmap()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .load(uri)
            .preload()
    }

    private suspend fun queryFilters(
        hash: String,
        callback: ((List<QueryFilter>?) -> Unit)? = null,
    ) {
        // A second preload (no callback) for a hash already in flight returns at once. A caller with
        // a callback makes its own lookup, so it always gets an answer.
        if (callback == null && hashList.contains(hash)) return
        hashList.add(hash)

        // An empty result counts as a miss, the same as having no database.
        val loaded = withContext(Dispatchers.IO) { db?.linkHashDao()?.getByHash(hash) }
        if (!loaded.isNullOrEmpty()) {
            hashList.remove(hash)
            callback?.invoke(loaded)
            return
        }

        val response = withContext(Dispatchers.IO) {
            ResponseHandler().handleRequest { api.filtersByHash(hash) }
        }
        when(response.status) {
            is Resource.Status.Error -> {
                FirebaseCrashlytics.getInstance().recordException(response.status.error.exception)
                callback?.invoke(null)
            }
            Resource.Status.Loading -> {}
            Resource.Status.Success -> {
                val data = response.data
                // Only a body code of 200 is stored. Other codes leave the cache empty, so a later
                // call asks again, and the callback gets null.
                if (data?.code == 200) {
                    // Items with a null filterType are dropped. If the body has no list, the
                    // result is null and the callback gets null.
                    withContext(Dispatchers.Default) {
                        data.data?.link?.list?.mapNotNull { it.filterType }
                    }?.also {
                        // The callback runs before the rows are saved. An empty list is still
                        // passed on but stores no rows, so the next lookup asks the server again.
                        callback?.invoke(it)
                        withContext(Dispatchers.IO) {
                            db?.linkHashDao()?.insert(it.map{ filter -> LinkHashEntity(hash, filter) })
                        }
                    } ?: callback?.invoke(null)
                } else callback?.invoke(null)
            }
        }
        // This is also reached after an error or Loading, so the hash can be preloaded again
        // later.
        hashList.remove(hash)
    }

    /**
     * The database is read here and, on a miss, again inside queryFilters before the network call.
     * The callback is invoked on the Main dispatcher.
     */
    fun getFiltersByHash(
        hash: String,
        callback: (List<QueryFilter>?) -> Unit,
    ) {
        launch {
            val list = withContext(Dispatchers.IO) {
                db?.linkHashDao()?.getByHash(hash)
            }

            if (list.isNullOrEmpty()) {
                queryFilters(hash, callback)
            } else {
                callback.invoke(list)
            }
        }
    }

    fun parseCustomBlockMenu(
        list: List<ApplicationMenuInterface>?,
        context: Context,
        titleUppercase: TitleMenuUppercase,
    ) {
        launch {
            withContext(Dispatchers.Default) {
                val host = frontUrl.toUri().host
                // Only Section entries are read. Their items for the given uppercase setting are
                // flattened, and the non-null content of each CustomBlockMenuItem's info entries
                // is searched.
                list?.filterIsInstance(Section::class.java)
                    ?.mapNotNull {
                        it.getMenuItems(titleUppercase)
                    }
                    ?.flatten()
                    ?.filterIsInstance(CustomBlockMenuItem::class.java)
                    ?.mapNotNull { it.info }
                    ?.flatten()
                    ?.filter { it.content != null }
                    ?.forEach { item ->
                        item.content?.let { text ->
                            regex.findAll(text).forEach {
                                it.groupValues.forEach {
                                    // Optional groups that did not match come back as empty
                                    // strings, and return@forEach skips only that group.
                                    if (it.isEmpty()) return@forEach
                                    handleUrl(it.toUri(), host)
                                }
                            }
                        }
                    }
            }
        }
    }

    internal interface Api {
        /**
         * Because of the leading slash, Retrofit resolves this path against frontUrl's host and
         * drops any path that frontUrl has.
         */
        @GET("/api/v1/index/getShortUrl")
        suspend fun filtersByHash(@Query("hash") hash: String): LinkHashResponse
    }
}
