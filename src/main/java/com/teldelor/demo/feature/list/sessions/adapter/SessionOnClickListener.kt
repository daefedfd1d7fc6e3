package com.teldelor.demo.feature.list.sessions.adapter

import com.teldelor.demo.feature.list.sessions.model.SponsorLiteDbModel
import com.teldelor.demo.tools.db.entity.helpers.paged.SessionPaged

/**
 * The actions of a session row that the screen handles.
 */
interface SessionOnClickListener {
    fun onAddToBasket(session: SessionPaged)
    fun onGoToMeeting(session: SessionPaged)
    fun onSponsorSelect(sponsorModel: SponsorLiteDbModel)
}

/**
 * The same actions as the row holder reports them, by adapter position.
 */
interface SessionMemberWithActionOnClickListener {
    fun onAddToBasket(position: Int)
    fun onGoToMeeting(position: Int)
    fun onSponsorSelect(sponsor: SponsorLiteDbModel)
}
