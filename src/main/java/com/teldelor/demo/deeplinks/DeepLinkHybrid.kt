package com.teldelor.demo.deeplinks

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A hybrid session page: the session's uid in the path, opened in the sessions list.
 */
@Parcelize
class DeepLinkHybrid(
    override val eventId: Long,
    val uid: String,
    var title: String? = null
) : DeepLinkParent(), Parcelable
