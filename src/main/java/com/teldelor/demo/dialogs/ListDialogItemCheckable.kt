package com.teldelor.demo.dialogs

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One row of the list dialog: an account id with its title and position line, whether it may be
 * picked and whether it is picked.
 */
@Parcelize
data class ListDialogItemCheckable(
    val id: Long,
    val title: String,
    val position: String?,
    val isEnabled: Boolean,
    val isChecked: Boolean
) : Parcelable
