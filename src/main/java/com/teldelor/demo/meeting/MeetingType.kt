package com.teldelor.demo.meeting

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The kind of meeting the wizard books: a regular meeting at a place of choice, or a table in a
 * meeting zone. It travels to the wizard as a Parcelable extra.
 */
@Parcelize
enum class MeetingType : Parcelable {
    Regular, Table
}
