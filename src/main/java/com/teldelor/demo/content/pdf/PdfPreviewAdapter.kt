/*
 * Shows thumbnails of the same PDF pages and marks one selected page by opacity. setPdfRenderer
 * supplies the pages, a tap reports the tapped position to onSelect, and the mark moves only when
 * updateSelected is called.
 */
package com.teldelor.demo.content.pdf

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.databinding.PdfPreviewListItemBinding
import com.teldelor.demo.ui.setOnSingleClickListener
import com.teldelor.libraries.utils.pdf.PdfRendererCore

/**
 * The strip of page thumbnails; a tap selects the page, the selected one is shown opaque.
 */
class PdfPreviewAdapter(private val onSelect: (position: Int) -> Unit) : RecyclerView.Adapter<PdfPreviewAdapter.Holder>() {
    private var renderer: PdfRendererCore? = null
    private var selected = 0

    fun setPdfRenderer(renderer: PdfRendererCore) {
        this.renderer = renderer
        notifyDataSetChanged()
    }

    /**
     * Only the old and the new row are rebound, so just their opacity changes. When both positions
     * are the same, the same row is simply notified twice.
     */
    fun updateSelected(position: Int) {
        val old = selected
        selected = position
        notifyItemChanged(old)
        notifyItemChanged(position)
    }

    override fun getItemCount(): Int = renderer?.pageCount ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(PdfPreviewListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // The selected page is fully opaque and every other page is at half opacity.
        holder.binding.root.alpha = if (position == selected) 1f else 0.5f
        // Thumbnails are a fifth of the screen wide.
        val width = holder.itemView.resources.displayMetrics.widthPixels / 5
        holder.binding.pageImage.setImageBitmap(renderer?.renderPage(position, width))
        // The position is read when tapped rather than captured at bind time, so it still matches
        // after rows move.
        holder.binding.root.setOnSingleClickListener { onSelect(holder.absoluteAdapterPosition) }
    }

    class Holder(val binding: PdfPreviewListItemBinding) : RecyclerView.ViewHolder(binding.root)
}
