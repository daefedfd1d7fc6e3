package com.teldelor.demo.floorplan

import android.content.Context
import android.net.Uri
import android.util.Log
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.EPApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

/**
 * The folder that holds the floor-plan files (hall images from the sync, the floor data of the
 * event's config), and the download of that floor data. [baseUrl] is the folder's path ending in
 * "/", so that it also serves as the path prefix the hall plans' web views load from.
 */
class FloorPlanInfoHelper private constructor(val baseUrl: String) {

    /** Fetches the event's floor data (config floorDataUrl) into the base folder. */
    fun requestMashFloorData() {
        val url = AppDelegate.instance.config?.floorDataUrl ?: return
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            try {
                File(baseUrl).mkdirs()
                val name = Uri.parse(url).lastPathSegment ?: "floor_data"
                OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
                    if (response.isSuccessful) {
                        response.body?.byteStream()?.use { input ->
                            File(baseUrl, name).outputStream().use { input.copyTo(it) }
                        }
                    }
                }
            } catch (e: Exception) {
                Log.e(TAG, "requestMashFloorData($url)", e)
            }
        }
    }

    companion object {
        private const val TAG = "FloorPlanInfoHelper"

        fun create(context: Context): FloorPlanInfoHelper =
            FloorPlanInfoHelper(File(context.getExternalFilesDir(null) ?: context.filesDir, "floorplan").path + "/")

        /** Makes the folder ready once storage may be used. */
        fun prepareFloorPlanInfo(context: Context) {
            File(EPApplication.floorPlanInfoHelper.baseUrl).mkdirs()
        }
    }
}
