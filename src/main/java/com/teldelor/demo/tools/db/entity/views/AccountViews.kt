package com.teldelor.demo.tools.db.entity.views

import androidx.room.DatabaseView

/*
 * The account queries' given SQL reads the people by role from tables of their own; the sync keeps
 * them all in `accounts` (role flags, exhibitor and title) and the user's marks in `user_connection`.
 * These views give those names over the synced tables.
 */

/**
 * The persons; the feeds carry no past-visit mark, so `past_visitor` is empty.
 */
@DatabaseView(viewName = "visitors", value = "SELECT id AS visitor, NULL AS past_visitor FROM accounts WHERE ref_type = 'user'")
data class VisitorsView(val visitor: Long)

@DatabaseView(viewName = "speakers", value = "SELECT id AS speaker FROM accounts WHERE isSpeaker")
data class SpeakersView(val speaker: Long)

@DatabaseView(viewName = "moderators", value = "SELECT account, slug FROM accounts WHERE isModerator")
data class ModeratorsView(val account: Long?, val slug: String?)

/**
 * The persons that belong to an exhibitor, under its team.
 */
@DatabaseView(
    viewName = "exhibitor_teammembers",
    value = """SELECT id AS account_id, id AS teammember, exhibitor, 'exhibitor' AS relation_type,
        title AS teammember_title FROM accounts WHERE ref_type = 'user' AND exhibitor IS NOT NULL"""
)
data class ExhibitorTeammembersView(val teammember: Long, val exhibitor: Long)

/**
 * The accounts the user marked as favourite (an account's mark is its `user_connection` row).
 */
@DatabaseView(viewName = "favorites", value = "SELECT id AS account_id FROM user_connection")
data class FavoritesView(val account_id: Long)

/**
 * The exhibitor's account of each exhibitor event: the exhibitor of the event's contacts.
 */
@DatabaseView(
    viewName = "exhibitorevent_exhibitor",
    value = """SELECT rc.session AS exhibitorevent, a.* FROM rel_exhibitorevent_contact rc
        JOIN accounts c ON c.id = rc.contact
        JOIN accounts a ON a.ref_id = c.exhibitor AND a.ref_type = 'exhibitor'
        GROUP BY rc.session"""
)
data class ExhibitoreventExhibitorView(val exhibitorevent: Long) {
    companion object {
        const val eventField = "exhibitorevent"
    }
}
