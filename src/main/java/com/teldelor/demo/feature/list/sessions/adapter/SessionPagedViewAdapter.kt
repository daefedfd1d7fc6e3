/*
 * Creates the rows of the paged session lists and turns the positions that rows report back into
 * the SessionPaged item at that place. Each callback peeks the paged data first; when the position
 * holds something other than loaded session content, the tap is dropped. The adapter passes itself
 * to every holder as its action listener and forwards those actions to the optional screen
 * listener.
 */
package com.teldelor.demo.feature.list.sessions.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.RequestBuilder
import com.teldelor.demo.databinding.FeatureSessionItemListBinding
import com.teldelor.demo.feature.list.core.BindableViewHolder
import com.teldelor.demo.feature.list.core.EqualsDiffer
import com.teldelor.demo.feature.list.core.PagedListAdapter
import com.teldelor.demo.feature.list.core.PagedPresentModel
import com.teldelor.demo.feature.list.sessions.SessionPresentType
import com.teldelor.demo.feature.list.sessions.SessionTypeEnum
import com.teldelor.demo.feature.list.sessions.model.SponsorLiteDbModel
import com.teldelor.demo.tools.db.entity.helpers.paged.SessionPaged
import com.teldelor.libraries.utils.interfaces.Imaginable

/**
 * Adapter of the session lists (main, recommended top list, on-demand): every row is a
 * [SessionViewHolder]; its taps are turned from positions into the session of the row.
 */
class SessionPagedViewAdapter(
    val type: SessionTypeEnum,
    private val presentType: SessionPresentType,
    glideRequest: (Imaginable) -> RequestBuilder<*>?,
    private val onItemSelect: (SessionPaged) -> Unit,
    private val onSchedule: (SessionPaged) -> Unit,
    private val onExhibitorClick: (SessionPaged) -> Unit,
    private val listener: SessionOnClickListener?,
) : PagedListAdapter(glideRequest, EqualsDiffer), SessionMemberWithActionOnClickListener {

    /**
     * Gives null for any present model that is not Content, or whose item is not a SessionPaged,
     * so callers simply skip such rows.
     */
    private fun session(position: Int): SessionPaged? =
        (peek(position) as? PagedPresentModel.Content<*>)?.item as? SessionPaged

    /**
     * The lambdas look the session up when tapped, not when the holder is created, so a recycled
     * holder reports the row it currently shows.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder = SessionViewHolder(
        requireNotNull(FeatureSessionItemListBinding.inflate(LayoutInflater.from(parent.context), parent, false)),
        presentType,
        { session(it)?.let(onItemSelect) },
        { session(it)?.let(onSchedule) },
        { session(it)?.let(onExhibitorClick) },
        this
    )

    override fun onAddToBasket(position: Int) {
        // Nothing happens when there is no listener or no session at the position.
        session(position)?.let { listener?.onAddToBasket(it) }
    }

    override fun onGoToMeeting(position: Int) {
        session(position)?.let { listener?.onGoToMeeting(it) }
    }

    override fun onSponsorSelect(sponsor: SponsorLiteDbModel) {
        // A sponsor tap already carries the sponsor, so no position lookup is needed.
        listener?.onSponsorSelect(sponsor)
    }
}
