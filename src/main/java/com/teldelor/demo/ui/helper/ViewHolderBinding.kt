package com.teldelor.demo.ui.helper

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A view holder over a binding whose root is the item view.
 */
open class ViewHolderBinding<T : ViewBinding>(private val binding: T) : RecyclerView.ViewHolder(binding.root) {

    fun withBinding(block: T.() -> Unit) {
        binding.block()
    }
}
