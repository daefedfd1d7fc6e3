/*
 * Configures Glide for the app. applyOptions sets the memory cache size and log level when Glide
 * is built. registerComponents makes an OkHttp client fetch every GlideUrl load.
 */
package com.teldelor.demo.tools.glide

import android.annotation.SuppressLint
import android.content.Context
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import okhttp3.OkHttpClient
import java.io.InputStream

@GlideModule
class EPAppGlideModule : AppGlideModule() {
    @SuppressLint("CheckResult")
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // Sizes the memory cache to about three full screens of pixels, as MemorySizeCalculator
        // works it out for this device.
        val memoryCal = MemorySizeCalculator.Builder(context)
            .setMemoryCacheScreens(3.0F)
            .build()

        // Log level 6 equals android.util.Log.ERROR.
        builder
            .setMemoryCache(LruResourceCache(memoryCal.memoryCacheSize.toLong()))
            .setLogLevel(6)
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        super.registerComponents(context, glide, registry)
        val client = OkHttpClient.Builder()
            .build()
        // replace removes the default GlideUrl to InputStream loaders, so all network fetches go
        // through this client.
        registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(client))
    }

    /**
     * Returning false stops Glide from scanning the manifest for older module declarations.
     */
    override fun isManifestParsingEnabled(): Boolean = false
}
