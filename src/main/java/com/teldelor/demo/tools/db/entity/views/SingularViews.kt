package com.teldelor.demo.tools.db.entity.views

import androidx.room.DatabaseView

/*
 * The paged lists' raw SQL names some tables in the singular and some columns under other names
 * than the tables the sync writes. These views give those names over the synced tables, so the
 * given SQL runs as it is written.
 */

/**
 * The persons (ref_type 'user') and the exhibitors' own accounts of accounts, under the column names of
 * the person lists (they leave out the accounts an exhibitor names; the exhibitor list reads its accounts here).
 */
@DatabaseView(
    viewName = "visitor",
    value = """SELECT id, gender, firstName, lastName, companyname AS company, title AS position,
        isSpeaker AS speaker, isModerator AS moderator, photo, category, country_id, exhibitor, gdpr,
        isBuyer AS is_buyer, status
        FROM accounts WHERE ref_type IN ('user', 'exhibitor')"""
)
data class VisitorView(val id: Long)

/**
 * The exhibitors with the title of their first stand and its hall.
 */
@DatabaseView(
    viewName = "exhibitor",
    value = """SELECT e.*, e.name AS company,
        (SELECT st.name FROM stand st WHERE st.exhibitor = e.id ORDER BY st.id LIMIT 1) AS stand_title,
        (SELECT h.name FROM stand st JOIN halls h ON h.id = st.hall WHERE st.exhibitor = e.id ORDER BY st.id LIMIT 1) AS hall_title
        FROM exhibitors e"""
)
data class ExhibitorView(val id: Long)

@DatabaseView(viewName = "session", value = "SELECT s.*, s.session AS id FROM sessions s")
data class SessionView(val id: Long)

@DatabaseView(viewName = "product", value = "SELECT p.*, p.name AS title, p.image AS logo, p.ref_id AS exhibitor FROM products p")
data class ProductView(val id: Long)

@DatabaseView(viewName = "brand", value = "SELECT * FROM brands")
data class BrandView(val id: Long)

@DatabaseView(viewName = "relation_session_moderator", value = "SELECT * FROM relation_sessions_moderators")
data class RelationSessionModeratorView(val session: Long, val moderator: Long)

/**
 * The recommended items by kind, in the server's order.
 */
@DatabaseView(viewName = "user_recomendations", value = "SELECT item_id AS id, data AS kind FROM recom ORDER BY rowid")
data class UserRecommendationView(val id: Long, val kind: String)

/**
 * The persons' user accounts with their role (the queries tell buyers by it), under the name the
 * account and recommendation queries read them by. The feeds carry no accreditation, type, QR code
 * or exhibition of a person, so those columns that the user account query reads are empty (and so
 * its subscription columns, joined by exhibition).
 */
@DatabaseView(
    viewName = "user_accounts",
    value = """SELECT id, account, email, phone, role, exhibitor, NULL AS accreditation, NULL AS typeId,
        NULL AS qr, NULL AS exhibition FROM accounts WHERE ref_type = 'user'"""
)
data class UserAccountsView(val id: Long)

/**
 * The category links of products and of persons, under the one name the category queries read:
 * a person's own categories are its activity, its interest categories its interest.
 */
@DatabaseView(
    viewName = "relation_content_categories",
    value = """SELECT product AS ref_id, category AS category_id, 'product' AS ref_type FROM relation_product_category
        UNION ALL SELECT account, category, 'activity' FROM relation_visitor_category_own
        UNION ALL SELECT account, category, 'interest' FROM relation_visitor_category_interest"""
)
data class RelationContentCategoriesView(val ref_id: Long?, val category_id: Long?, val ref_type: String)

/**
 * The rooms of the sessions: a session's room is a sector (the feeds give rooms no image).
 */
@DatabaseView(viewName = "session_rooms", value = "SELECT session, room FROM sessions WHERE room IS NOT NULL")
data class SessionRoomsView(val session: Long, val room: Long)

@DatabaseView(viewName = "rooms", value = "SELECT id AS room, name, NULL AS image FROM sectors")
data class RoomsView(val room: Long)

/**
 * The tags under the names the speaker recommendations read them by.
 */
@DatabaseView(viewName = "content_tags", value = "SELECT id, name AS tag_name FROM tags")
data class ContentTagsView(val id: Long, val tag_name: String?)
