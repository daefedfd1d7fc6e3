/*
 * Shows each page of a PDF as a full-width image, one per pager page, rendering it on bind through
 * the renderer given to setPdfRenderer. Until a renderer is set, the adapter has no items.
 */
package com.teldelor.demo.content.pdf

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.databinding.PdfFullImageItemBinding
import com.teldelor.libraries.utils.pdf.PdfRendererCore

/**
 * The pages of the document, one per pager page.
 */
class PdfFullImageAdapter : RecyclerView.Adapter<PdfFullImageAdapter.Holder>() {
    private var renderer: PdfRendererCore? = null

    /**
     * Setting a renderer redraws every page, since both the page count and the pages may change.
     */
    fun setPdfRenderer(renderer: PdfRendererCore) {
        this.renderer = renderer
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = renderer?.pageCount ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(PdfFullImageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // The content description is the 1-based page number, so position 0 reads as "1".
        holder.binding.pageImage.contentDescription = "${position + 1}"
        // Each page is drawn as wide as the screen.
        val width = holder.itemView.resources.displayMetrics.widthPixels
        holder.binding.pageImage.setImageBitmap(renderer?.renderPage(position, width))
    }

    class Holder(val binding: PdfFullImageItemBinding) : RecyclerView.ViewHolder(binding.root)
}
