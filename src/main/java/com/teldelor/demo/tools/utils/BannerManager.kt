/*
 * Keeps a rotating set of sponsor banners for each list type, fed from the database sponsorship
 * flow, and warms Glide's cache for every banner image. The init block collects the flow on the
 * main dispatcher and hands each emission to update. update groups the rows by list type and
 * sponsor on Default, then rebuilds banners on Main. getNext returns the banner last handed out
 * for a list type and falls back to getNextAndRotate, which takes the queue head, records it as
 * current and appends it to the tail again.
 */
package com.teldelor.demo.tools.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Log
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.teldelor.demo.tools.db.AppDatabase
import com.teldelor.demo.tools.db.entity.helpers.SponsorInfo
import com.teldelor.demo.tools.db.pojo.SponsorshipPojo
import com.teldelor.demo.tools.db.repository.DbRepositoryRoom
import com.teldelor.libraries.utils.SingleRunner
import com.teldelor.libraries.utils.extension.weak
import java.util.LinkedList
import java.util.Queue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BannerManager(
        private val db: AppDatabase,
        internal val context: Context
    )
: CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.Main) {
    companion object {
        internal val TAG = BannerManager::class.java.simpleName
    }
    /**
     * Each queue is a LinkedList rebuilt by update; rotation moves the head to the tail, so a
     * container is never dropped between updates.
     */
    internal val banners: HashMap<SponsorshipPojo.ListType, Queue<SponsorImageContainer>> = hashMapOf()
    /**
     * Filled only by getNextAndRotate; update does not clear it, so an entry can outlive the
     * containers now held in banners.
     */
    private val bannersCurrent: HashMap<SponsorshipPojo.ListType, SponsorImageContainer> = hashMapOf()
    private val controlledRunner = SingleRunner()

    data class SponsorImage(val imageType: SponsorshipPojo.ImageType, val imageLink: String)
    data class SponsorImageContainer(
        val sponsor: Long, val link: String?,
        val images: ArrayList<SponsorImage> = arrayListOf()
    ) {
        // Set only by preloadImage's success callback; while false, getNext and getNextAndRotate
        // start the preloads again.
        var imageReady: Boolean = false
    }

    internal fun preloadImage(container: SponsorImageContainer, imageLink: String) {
        launch(Dispatchers.IO) {
            // Read through the weak delegate; if it yields null when the load succeeds, no flag is
            // set.
            var weakInfo: SponsorImageContainer? by weak(container)
            Glide.with(context)
                .load(imageLink)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?, model: Any?,
                        target: Target<Drawable>, isFirstResource: Boolean
                    ): Boolean {
                        // Returning true stops Glide from notifying the preload target; imageReady
                        // stays false, so a later getNext retries.
                        return true
                    }

                    override fun onResourceReady(
                        resource: Drawable, model: Any, target: Target<Drawable>?,
                        dataSource: DataSource, isFirstResource: Boolean
                    ): Boolean {
                        // A single successful image marks the whole container ready, even if its
                        // other images fail.
                        weakInfo?.imageReady = true
                        return true
                    }
                }).preload()
        }
    }

    init {
        launch {
            DbRepositoryRoom(db).sponsorShips().onEach { sponsorList ->
                Log.d(TAG, "sponsorShips size: ${sponsorList.size}")
                update(sponsorList)
            }.launchIn(this)
        }
    }

    internal suspend fun update(list: List<SponsorInfo>) {
        controlledRunner.afterPrevious {
            withContext(Dispatchers.Default) {
                val tempHashMap: HashMap<SponsorshipPojo.ListType, ArrayList<SponsorImageContainer>> = hashMapOf()
                for (info in list) {
                    Log.d(TAG, "info: ${info.listType}")
                    // Rows are grouped per list type, then per sponsor: (TOP,5,a), (TOP,5,b),
                    // (SIDE,5,c) become TOP holding sponsor 5 with images a and b, and SIDE
                    // holding sponsor 5 with c.
                    val infoList = tempHashMap.getOrPut(info.listType) { // if listType key not exist, create new array
                        arrayListOf()
                    }
                    Log.d(TAG, "info array size: ${infoList.size}")
                    Log.d(TAG, "info.sponsor: ${info.sponsor}")
                    val found = infoList.firstOrNull { s -> s.sponsor == info.sponsor }
                    Log.d(TAG, "item: $found")
                    val item = found ?: kotlin.run {
                        // The link comes from the first row seen for this sponsor; later rows only
                        // add images.
                        val i = SponsorImageContainer(info.sponsor, info.sponsorLink)
                        infoList.add(i)
                        i
                    }
                    item.images.add(SponsorImage(info.imageType, info.imageLink))
                }

                // Only the grouping runs on Default; banners is cleared and refilled on Main, the
                // scope's own dispatcher.
                withContext(Dispatchers.Main) {
                // List types missing from this emission lose their queue, so getNextAndRotate
                // returns null for them.
                banners.clear()

                for (bKey in tempHashMap.keys) {
                    Log.d(TAG, "banners.key: $bKey")
                    val list = banners.getOrPut(bKey){ LinkedList()}
                    tempHashMap[bKey]?.toList()?.forEach { container ->
                        list.add(container)
                        container.images.forEach {
                            // Starts one preload per image, each on IO.
                            preloadImage(container, it.imageLink)
                        }
                    }
                    Log.d(TAG, "bannersList.size: ${list.size}")
                }
                }
            }
        }
    }

    /**
     * Repeated calls return the same container until getNextAndRotate runs; the result is null
     * only when there is no current entry and the queue is missing or empty.
     */
    fun getNext(listType: SponsorshipPojo.ListType): SponsorImageContainer? {
        return bannersCurrent[listType]?.also { container ->
            Log.d(TAG, "getNextAndRotate info: $container")
            if(! container.imageReady){
                container.images.forEach {  preloadImage(container, it.imageLink) }
            }
        } ?: kotlin.run {
            getNextAndRotate(listType)
        }
    }
    fun getNextAndRotate(listType: SponsorshipPojo.ListType): SponsorImageContainer? {
        // With queue [A, B, C], A is polled, becomes current and is appended, leaving [B, C, A].
        return banners[listType]?.poll()?.also { container ->
            bannersCurrent[listType] = container
            Log.d(TAG, "getNextAndRotate info: $container")
            banners[listType]?.add(container)
            if(! container.imageReady){
                container.images.forEach {  preloadImage(container, it.imageLink) }
            }
        }
    }
}
