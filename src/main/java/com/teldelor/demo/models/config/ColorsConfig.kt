/*
 * Holds seven ARGB colour ints for screens, with defaults from ColorManager's Colors entries, and
 * passes them between components as a Parcelable written by hand. The secondary constructor
 * derives onBrand1 from brand1's luminance: black (luminance 0) gives WHITE, and white (luminance
 * 1) gives BLACK.
 */
package com.teldelor.demo.models.config

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import androidx.core.graphics.ColorUtils
import com.teldelor.demo.tools.ColorManager.Colors

/**
 * The parsed colours of a config, as handed to screens and models.
 */
data class ColorsConfig(
    @get:JvmName("textPrimaryValue") val textPrimary: Int = Colors.PrimaryFont.color,
    @get:JvmName("textSecondaryValue") val textSecondary: Int = Colors.SecondaryFont.color,
    val brand1: Int = Colors.PrimaryTint.color,
    val onBrand1: Int = Color.WHITE,
    val brand2: Int = Colors.SecondaryTint.color,
    val sponsored: Int = Colors.SponsorStrokeColor.color,
    val brand3: Int = Colors.ThirdTint.color,
) : Parcelable {

    /**
     * From the config's track colours; text on brand1 is white when brand1 is dark, else black.
     */
    constructor(
        sponsorStrokeColor: Int,
        primaryTint: Int,
        secondaryTint: Int,
        thirdTint: Int,
        primaryFont: Int,
        secondaryFont: Int,
    ) : this(
        primaryFont,
        secondaryFont,
        primaryTint,
        if (ColorUtils.calculateLuminance(primaryTint) < 0.5) Color.WHITE else Color.BLACK,
        secondaryTint,
        sponsorStrokeColor,
        thirdTint,
    )

    // Callers read these in both forms, as properties and as Java-style getters.
    fun getTextPrimary(): Int = textPrimary
    fun getTextSecondary(): Int = textSecondary

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order must match createFromParcel, which passes the ints by position into the
        // primary constructor. Swapping two lines would swap colours with no error.
        parcel.writeInt(textPrimary)
        parcel.writeInt(textSecondary)
        parcel.writeInt(brand1)
        parcel.writeInt(onBrand1)
        parcel.writeInt(brand2)
        parcel.writeInt(sponsored)
        parcel.writeInt(brand3)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ColorsConfig> {
            // onBrand1 is restored as it was written, not computed again from brand1.
            override fun createFromParcel(parcel: Parcel) = ColorsConfig(
                parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(),
                parcel.readInt(), parcel.readInt(), parcel.readInt()
            )

            override fun newArray(size: Int): Array<ColorsConfig?> = arrayOfNulls(size)
        }
    }
}
