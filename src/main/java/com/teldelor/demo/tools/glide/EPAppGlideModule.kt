package com.teldelor.demo.tools.glide

import android.annotation.SuppressLint
import android.content.Context
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.b_2
import com.bumptech.glide.c_2
import h5.g_2
import h5.i_2
import hm.z_2
import j5.h_2
import java.io.InputStream
import r5.a_2

@GlideModule
class EPAppGlideModule : a_2() {
    @SuppressLint("CheckResult")
    override fun applyOptions(context: Context, builder: c_2) {
        val memoryCal = i_2.a_2(context)
            .b(3.0F)
            .a()

        builder
            .c(g_2(memoryCal.d().toLong()))
            .b(6)
    }

    override fun registerComponents(context: Context, glide: b_2, registry: Registry) {
        // The base registrations run first so the registration below comes after them.
        super.registerComponents(context, glide, registry)
        val client = z_2.a_2()
            .c()
        registry.r(h_2::class.java, InputStream::class.java, com.bumptech.glide.integration.okhttp3.b_2.a_2(client))
    }

    /**
     * Returning false stops Glide scanning the manifest for modules, so only annotated modules
     * like this one are applied.
     */
    override fun isManifestParsingEnabled(): Boolean = false
}
