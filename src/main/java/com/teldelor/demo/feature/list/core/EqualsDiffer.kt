package com.teldelor.demo.feature.list.core

import androidx.recyclerview.widget.DiffUtil

/**
 * Diffs list rows through their own EqualsInterface; the change payload is the new row's payload
 * against the old one.
 */
object EqualsDiffer : DiffUtil.ItemCallback<PagedPresentModel>() {
    override fun areItemsTheSame(oldItem: PagedPresentModel, newItem: PagedPresentModel): Boolean =
        newItem.isEqualItem(oldItem)

    override fun areContentsTheSame(oldItem: PagedPresentModel, newItem: PagedPresentModel): Boolean =
        newItem.isEqualContent(oldItem)

    override fun getChangePayload(oldItem: PagedPresentModel, newItem: PagedPresentModel): Any? =
        newItem.payloadBy(oldItem)
}

/**
 * The same diff for any EqualsInterface rows.
 */
object EqualsDifferByInterface : DiffUtil.ItemCallback<EqualsInterface>() {
    override fun areItemsTheSame(oldItem: EqualsInterface, newItem: EqualsInterface): Boolean =
        newItem.isEqualItem(oldItem)

    override fun areContentsTheSame(oldItem: EqualsInterface, newItem: EqualsInterface): Boolean =
        newItem.isEqualContent(oldItem)

    override fun getChangePayload(oldItem: EqualsInterface, newItem: EqualsInterface): Any? =
        newItem.payloadBy(oldItem)
}
