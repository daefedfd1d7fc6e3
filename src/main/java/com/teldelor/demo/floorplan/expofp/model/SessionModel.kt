/*
 * Holds one session entry for the floor plan and passes it between Android components as a
 * Parcelable. The secondary constructor flattens a StandSessionHelper, a config and an image into
 * the flat fields. writeToParcel and the nested Creator must keep the same field order, because
 * Parcel data carries no field names.
 */
package com.teldelor.demo.floorplan.expofp.model

import android.os.Parcel
import android.os.Parcelable
import com.teldelor.demo.floorplan.expofp.ExpoFPViewModel
import com.teldelor.demo.floorplan.expofp.search.TimeContainer
import com.teldelor.demo.floorplan.expofp.standinfo.ImageInfo
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.models.config.ColorsConfig
import com.teldelor.demo.tools.db.entity.helpers.StandSessionHelper

data class SessionModel(
    val id: Long,
    override val title: String?,
    val time: TimeContainer,
    val track: String?,
    val trackColor: Int,
    override val standId: Long,
    override val standTitle: String?,
    override val imageInfo: ImageInfo,
    override val colors: ColorsConfig,
): Parcelable, ModelInterface {

    /**
     * Track name and colour come from the session's optional category. With no category, track is
     * null and the colour falls back to ColorManager.onBrand1. The stand id and title come from
     * the sector, and only the colours are taken from cfg.
     */
    constructor(model: StandSessionHelper, cfg: ExpoFPViewModel.ConfigInfo, image: ImageInfo) : this(
        model.id, model.title,
        TimeContainer(model.session.session.start, model.session.session.end, model.session.session.online),
        model.session.category?.title, model.session.category?.colorParsed ?: ColorManager.onBrand1,
        model.sector.id, model.sector.title,
        image, cfg.colors
    )

    override fun describeContents(): Int = 0

    /**
     * Writes the fields in declaration order. The nested time, image and colour objects are
     * written inline with no null marker, so none of them may be null here, and Creator must read
     * them back in exactly this sequence.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(title)
        time.writeToParcel(out, flags)
        out.writeString(track)
        out.writeInt(trackColor)
        out.writeLong(standId)
        out.writeString(standTitle)
        imageInfo.writeToParcel(out, flags)
        colors.writeToParcel(out, flags)
    }

    companion object {
        @JvmField @Suppress("UNUSED")
        val CREATOR: Parcelable.Creator<SessionModel> = Creator()
    }

    class Creator : Parcelable.Creator<SessionModel> {

        /**
         * Reads mirror the writeToParcel order; nested objects are read through their own CREATOR
         * (the parcelized ImageInfo field by field) because they were written inline.
         */
        override fun createFromParcel(parcel: Parcel): SessionModel = SessionModel(
            parcel.readLong(),
            parcel.readString(),
            TimeContainer.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            parcel.readInt(),
            parcel.readLong(),
            parcel.readString(),
            ImageInfo(parcel.readString(), parcel.readString(), parcel.readInt() != 0),
            ColorsConfig.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<SessionModel?> = arrayOfNulls(size)
    }
}
