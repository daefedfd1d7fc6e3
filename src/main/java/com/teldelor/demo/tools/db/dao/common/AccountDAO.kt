/*
 * Room DAO for the accounts table and the many reads built on it. These join accounts with
 * visitors, user_accounts, group_chats, speakers, favorites, exhibitor teammembers and scan
 * tables. Account rows carry both an id and an account column, and each query matches one, the
 * other or either, so the same number can find different rows. Most list queries take isEnableGDPR
 * as an Int: 0 turns the filter off, and any other value hides accounts linked through
 * group_chats.
 */
package com.teldelor.demo.tools.db.dao.common

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.SkipQueryVerification
import androidx.room.RawQuery
import androidx.room.RewriteQueriesToDropUnusedColumns
import androidx.room.Transaction
import androidx.room.Update
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import com.teldelor.demo.tools.db.ExhibitorRole
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.entity.common.ExhibitorEntity
import com.teldelor.demo.tools.db.entity.common.RelationAccountRolesEntity
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.AccountHelper
import com.teldelor.demo.tools.db.entity.helpers.AccountPagedModel
import com.teldelor.demo.tools.db.entity.helpers.CountryHelper
import com.teldelor.demo.tools.db.entity.helpers.ScanAccountDbModel
import com.teldelor.demo.tools.db.entity.helpers.UserAccount
import com.teldelor.demo.tools.db.entity.user.ScannedAccountEntity
import com.teldelor.demo.tools.db.entity.update.AccountEmailUpdate
import com.teldelor.demo.tools.db.entity.update.AccountSignatureUpdate
import kotlinx.coroutines.flow.Flow

@Dao
abstract class AccountDAO: BaseDAOInterface<AccountEntity>() {

    /**
     * Matches the account column, not id; deleteById below does the same for a list.
     */
    @Query("DELETE FROM accounts WHERE account = :id")
    abstract fun delete(id: Long)

    @Query("DELETE FROM accounts WHERE account IN (:ids)")
    abstract fun deleteById(ids: List<Long>)

    /**
     * Removes accounts whose external_code also appears in external_accounts. Rows with a null
     * external_code never match IN and are kept.
     */
    @Query("DELETE FROM accounts where external_code IN (SELECT external_code from external_accounts)")
    abstract fun deleteDoubleByExtCode()

    @Query("SELECT * FROM accounts")
    abstract override fun getAll(): Flow<List<AccountEntity>>

    /**
     * Returns the name, aliased as value, as an AccountEntity.Title, or null when no account
     * matches. The lookups that follow match id and barcode together, barcode alone or slug.
     * accountByBarcode returns the first row by pin ascending, and in SQLite a null pin sorts
     * before any number.
     */
    @Query("SELECT name as value FROM accounts WHERE account = :id")
    abstract fun accountTitle(id: String?): AccountEntity.Title?

    @Query("SELECT * FROM accounts WHERE id = :id AND barcode = :code")
    abstract fun accountBy(id: Long?, code: String?): AccountEntity?

    @Query("SELECT * FROM accounts WHERE barcode = :code ORDER BY pin ASC")
    abstract fun accountByBarcode(code: String?): AccountEntity?

    @Query("SELECT * FROM accounts WHERE slug = :name")
    abstract fun accountBySlug(name: String?): Account?

    @Transaction
    @Query("SELECT * FROM accounts WHERE id = :id AND barcode = :code")
    abstract fun accountFlowBy(id: Long?, code: String?): Flow<Account>

    /**
     * Matches the id column, unlike the account-based deletes above.
     */
    @Query("SELECT * FROM accounts WHERE id IN (:list)")
    abstract fun getAccounts(list: List<Long>?): Flow<List<AccountEntity>>

    /**
     * Keeps only ref_type user accounts whose account column is in list. GROUP BY a.id collapses
     * rows the joins repeat, and ORDER BY RANDOM() gives each emission a new order. isBuyer is 1
     * for role buyer, 0 for another role, and null when there is no user_accounts row.
     */
    @Transaction
    @Query("""
        SELECT a.*, v.past_visitor, u.role = 'buyer' AS isBuyer
        FROM accounts a
        LEFT JOIN visitors v ON a.account = v.visitor
        LEFT JOIN user_accounts u ON u.id = a.account
        WHERE (CASE WHEN a.ref_type = 'user' THEN TRUE ELSE FALSE END)
        AND a.account IN (:list)
        GROUP BY a.id ORDER BY RANDOM()
    """)
    abstract fun getPersonsFromListFlow(list: List<Long>?): Flow<List<Account>>

    @Transaction
    @Query("""
        SELECT a.*, v.past_visitor, u.role = 'buyer' AS isBuyer
        FROM accounts a
        LEFT JOIN visitors v ON a.account = v.visitor
        LEFT JOIN user_accounts u ON u.id = a.account
        WHERE (CASE WHEN a.ref_type = 'user' THEN TRUE ELSE FALSE END)
        AND a.account IN (:list)
        GROUP BY a.id ORDER BY RANDOM()
    """)
    abstract fun getAccountsFlowFromList(list: List<Long>?): Flow<List<AccountHelper>>

    /**
     * Builds a UNION of three sets. The first holds user accounts tied to the exhibitor through
     * exhibitor_teammembers of relation_type exhibitor, an exhibitor-type group chat, or
     * group_chat_teammembers. The second holds user accounts whose own exhibitor column equals it.
     * The third holds speaker accounts found the same three ways, capped at 1000 by the CTE. UNION
     * drops repeated rows, isEnableGDPR applies only to the speaker set, and RANDOM() shuffles the
     * whole result.
     */
    @Transaction
    @RewriteQueriesToDropUnusedColumns
    // The given SQL does not hold against this schema (README, "Room"): Room leaves it unchecked.
    @SkipQueryVerification
    @Query("""
        WITH exhibitorsSpeakers AS (
            SELECT ta.id as account_id, ta.name as teammemberName, ta.role as teammemberRole, ta.title as teammemberTitle,
                   ta.account as teammember_account
            FROM exhibitor_teammembers AS et
            LEFT JOIN accounts ta ON ta.id = et.account_id
            LEFT JOIN group_chats gc ON gc.account_id = ta.id OR gc.exhibitor = ta.id
            LEFT JOIN group_chat_teammembers gct ON gct.teammember = ta.id
            WHERE (
                (et.exhibitor = :exhibitor AND et.relation_type = "exhibitor")
                OR
                (gc.exhibitor = :exhibitor AND gc.exhibitor_type = "exhibitor")
                OR
                (gct.exhibitor = :exhibitor)
            )
            AND ta.role = "speaker"
            AND (:isEnableGDPR = 0 OR gc.exhibitor IS NULL)
            LIMIT 1000
        )

        SELECT  teammember as account_id, ta.name as teammemberName, ta.role as teammemberRole, teammember_title as teammemberTitle,
                ta.account as teammember_account
        FROM exhibitor_teammembers
        LEFT JOIN accounts ta ON ta.id = teammember
        LEFT JOIN speakers s ON s.speaker = ta.id
        LEFT JOIN group_chats gc ON gc.account_id = teammember
        LEFT JOIN group_chat_teammembers gct ON gct.teammember = teammember
        WHERE (
            (exhibitor = :exhibitor AND relation_type = "exhibitor")
            OR
            (gc.exhibitor = :exhibitor AND gc.exhibitor_type = "exhibitor")
            OR
            (gct.exhibitor = :exhibitor)
        )
        AND ta.role = "user"

        UNION

        SELECT id as account_id, name as teammemberName, role as teammemberRole, title as teammemberTitle, account as teammember_account
        FROM accounts
        WHERE (:exhibitor = exhibitor) AND role = "user"

        UNION

        SELECT es.account_id, es.teammemberName, es.teammemberRole, es.teammemberTitle, es.teammember_account
        FROM exhibitorsSpeakers es

        ORDER BY RANDOM()
    """)
    abstract fun getAllTeammembersByExhibitorFlow(exhibitor: Long, isEnableGDPR: Int): Flow<List<Account>>

    /**
     * The LEFT JOIN with m.slug IS NOT NULL keeps only speakers that have a moderators row with a
     * slug. Each such moderators row yields one result row.
     */
    @Transaction
    @Query("""
        SELECT a.* 
        FROM accounts a
        LEFT JOIN moderators m ON a.account = m.account
        WHERE a.role = 'speaker' AND m.slug IS NOT NULL
    """)
    abstract fun moderators(): Flow<List<Account>>

    /** The query takes no GDPR condition: every moderator is listed. */
    open fun moderators(isEnableGDPR: Int): Flow<List<Account>> = moderators()

    /**
     * The subquery collects the distinct moderator accounts of session id, which are then joined
     * to accounts by the account column. A non-zero isEnableGDPR hides only accounts named as
     * exhibitor in a group chat that has a last_message.
     */
    @Transaction
    @Query("""
        SELECT a.* FROM
        (
            SELECT distinct(m.account) as moderator FROM moderators m 
            INNER JOIN relation_sessions_moderators sm ON sm.moderator = m.account 
            INNER JOIN sessions sn ON sn.session = sm.session 
            WHERE sn.session = :id
        )
        INNER JOIN accounts a ON a.account = moderator
        LEFT JOIN group_chats g ON g.exhibitor = a.id AND g.last_message IS NOT null
        WHERE (CASE WHEN :isEnableGDPR = 0 THEN TRUE ELSE g.exhibitor IS NULL END)
    """)
    abstract fun moderatorsForSession(id: Long, isEnableGDPR: Int): Flow<List<Account>>

    /**
     * Runs caller-built SQL once and returns its rows as AccountPagedModel; nothing is observed.
     */
    @RawQuery
    abstract fun getPersonsByQuery(sql: SupportSQLiteQuery): List<AccountPagedModel>

    /**
     * The Flow re-runs only when accounts or exhibitors change. Changes to other tables the raw
     * SQL reads do not trigger it.
     */
    @Transaction
    @RawQuery(observedEntities = [AccountEntity::class, ExhibitorEntity::class])
    abstract fun getPersonsByQueryFlow(sql: SupportSQLiteQuery): Flow<List<Account>>

    /**
     * Returns accounts that are the exhibitor of a group chat with the given role (Owner by
     * default) and a last_message. Accounts whose account column is in excludeList are left out,
     * and the newest last_timestamp comes first. Here the GDPR switch keeps only chats with no
     * account_id.
     */
    @Transaction
    @Query("""
        SELECT a.* FROM accounts a
        INNER JOIN group_chats g ON g.exhibitor = a.id 
        WHERE g.exhibitor_role = :role
        AND (CASE WHEN :isEnableGDPR = 0 THEN TRUE ELSE g.account_id IS NULL END)
        AND g.last_message IS NOT NULL
        AND a.account NOT IN (:excludeList)
        GROUP BY a.id ORDER BY g.last_timestamp DESC
    """)
    abstract fun accountsForGroupChat(isEnableGDPR: Int, excludeList: List<Long>?, role: ExhibitorRole = ExhibitorRole.Owner): Flow<List<Account>>

    /**
     * Watches accounts and exhibitors. getPersonsGuestByQuery below watches accounts alone, so
     * exhibitor changes do not refresh it.
     */
    @Transaction
    @RawQuery(observedEntities = [AccountEntity::class, ExhibitorEntity::class])
    abstract fun getPersonsHostByQuery(sql: SupportSQLiteQuery): Flow<List<Account>>

    @Transaction
    @RawQuery(observedEntities = [AccountEntity::class])
    abstract fun getPersonsGuestByQuery(sql: SupportSQLiteQuery): Flow<List<Account>>

    /**
     * Matches either id or account, so a number used as one row's id and another row's account
     * matches both rows.
     */
    @Transaction
    @Query("SELECT a.* FROM accounts a WHERE id = :id OR account = :id")
    abstract fun getPerson(id: Long): Flow<Account>

    /**
     * Matches by id. Of the lookups that follow, getAccountById matches either column and
     * checkAccount maps an account to its id. checkAccountId maps an id to its account, and
     * getAccount compares its account parameter with id.
     */
    @Query("SELECT * FROM accounts WHERE id = :id")
    abstract fun getAccountEntity(id: Long): AccountEntity?

    @Transaction
    @Query("SELECT * FROM accounts WHERE id = :id OR account = :id")
    abstract fun getAccountById(id: Long): Account?

    @Query("SELECT id FROM accounts where account = :account")
    abstract fun checkAccount(account: Long): Long?

    @Query("SELECT account FROM accounts where id = :id LIMIT 1")
    abstract fun checkAccountId(id: Long): Long?

    @Query("SELECT id FROM accounts WHERE barcode = :code")
    abstract fun accountIdByBarcode(code: String?): Long?

    @Query("SELECT * FROM accounts WHERE id = :account")
    abstract fun getAccount(account: Long): Account?

    @Transaction
    @Query("SELECT a.* FROM accounts a WHERE role = 'exhibitor' AND id = :id")
    abstract fun getExhibitorAccountById(id: Long): Account?

    @Transaction
    @Query("""
        SELECT u.id, u.account, u.email, u.role, u.phone, u.accreditation, u.typeId, u.qr, u.exhibitor, 
        s.exhibitionId as subscriptionExhibitionId, s.id as subscriptionId, 
        s.relationChannels as subscribeRelationChannel, s.type as subscriptionType, 
        s.settingsId as subscriptionSettingsId, s.status as `status`, s.checkDate, 
        s.registered as subscriptionRegistered,
        a.name as name,  a.external_code as externalCode, a.extra,
        a.barcode, a.title, a.value as accreditationValue, a.firstName, a.lastName,
        a.phoneCode, a.phonePrefix, a.phoneNumber, a.id as accountId
        FROM user_accounts u
        INNER JOIN accounts a ON u.account = a.account
        LEFT JOIN subscriptions s ON s.exhibitionId = u.exhibition 
        AND s.relationChannels IN (
            SELECT relationChannels FROM subscriptions WHERE type = 'acreditation' AND exhibitionId = u.exhibition
        )
        WHERE u.id = :id
        GROUP BY u.id
        ORDER BY
            CASE WHEN s.exhibitionId != u.exhibition THEN 1 ELSE 0 END ASC,
            CASE WHEN s.type = 'account' THEN 1 ELSE 0 END ASC,
            CASE WHEN s.type = 'acreditation' THEN 2 ELSE 0 END ASC
        LIMIT 1
    """)
    /**
     * Joins the user_accounts row to its account by the account column, so a user without a
     * matching account yields null. Subscriptions join only for the user's exhibition, and only
     * when their relationChannels also belongs to an 'acreditation' subscription there; otherwise
     * the subscription columns are null. GROUP BY u.id with LIMIT 1 returns at most one row.
     */
    abstract fun getUserAccount(id: Long): UserAccount?

    @Transaction
    @Query("""
        SELECT u.id, u.account, u.email, u.role, u.phone, u.accreditation, u.typeId, u.qr, u.exhibitor, 
        s.exhibitionId as subscriptionExhibitionId, s.id as subscriptionId, 
        s.relationChannels as subscribeRelationChannel, s.type as subscriptionType, 
        s.settingsId as subscriptionSettingsId, s.status as `status`, s.checkDate, 
        s.registered as subscriptionRegistered,
        a.name as name,  a.external_code as externalCode, a.extra,
        a.barcode, a.title, a.value as accreditationValue, a.firstName, a.lastName,
        a.phoneCode, a.phonePrefix, a.phoneNumber, a.id as accountId
        FROM user_accounts u
        INNER JOIN accounts a ON u.account = a.account
        LEFT JOIN subscriptions s ON s.exhibitionId = u.exhibition 
        AND s.relationChannels IN (
            SELECT relationChannels FROM subscriptions WHERE type = 'acreditation' AND exhibitionId = u.exhibition
        )
        WHERE u.id = :id
        GROUP BY u.id
        ORDER BY
            CASE WHEN s.exhibitionId != u.exhibition THEN 1 ELSE 0 END ASC,
            CASE WHEN s.type = 'account' THEN 1 ELSE 0 END ASC,
            CASE WHEN s.type = 'acreditation' THEN 2 ELSE 0 END ASC
        LIMIT 1
    """)
    abstract fun getUserAccountFlow(id: Long): Flow<UserAccount>

    /**
     * NOT role = 'speaker' is null for a null role, so accounts without a role are left out as
     * well as speakers.
     */
    @Query("SELECT * FROM accounts WHERE id IN (:list) AND NOT role = 'speaker' ORDER BY ref_type")
    abstract fun getAccountsFromList(list: List<Long>?): List<AccountHelper>

    /**
     * With isEnableGDPR 0, a favorite named as exhibitor in several group_chats rows comes back
     * once per row. Otherwise only favorites with no such row remain.
     */
    @Transaction
    @Query("""
        SELECT a.* FROM accounts a
        INNER JOIN favorites f ON f.account_id = a.id
        LEFT JOIN group_chats g ON g.exhibitor = a.id
        WHERE (CASE WHEN :isEnableGDPR = 0 THEN TRUE ELSE g.exhibitor IS NULL END)
    """)
    abstract fun favoritesForChats(isEnableGDPR: Int): Flow<List<AccountHelper>>

    @Query("SELECT account_id FROM favorites")
    abstract fun favoritesId(): Flow<List<Long>>

    /**
     * Matches by id and ref_type exhibitor. getAccountHelper below matches the account column, and
     * checkPoint returns the first column of the first row its caller-built SQL yields.
     */
    @Query("SELECT * FROM accounts WHERE id = :id AND ref_type = 'exhibitor'")
    abstract fun getAccountHelperByExhibitorId(id: Long): AccountHelper?

    @Query("SELECT * FROM accounts WHERE account = :id")
    abstract fun getAccountHelper(id: Long): AccountHelper?

    @Query("SELECT * FROM accounts WHERE id = :id")
    abstract fun getAccountTypeFavorited(id: Long): Account?

    @RawQuery
    abstract fun checkPoint(simpleSQLiteQuery: SimpleSQLiteQuery): Int

    @Query("SELECT * FROM countries")
    abstract fun countries(): List<CountryHelper>

    /**
     * The LEFT JOIN keeps scans whose invited_id has no account row, with the account columns
     * null.
     */
    @Transaction
    @Query("""
        SELECT account_id, invited_id, checked, a.* FROM scanned_accounts AS s 
        LEFT JOIN accounts a ON a.account = s.invited_id
        WHERE event_id = :event AND account_id = :user
    """)
    abstract fun allScanned(event: Long, user: Long): Flow<List<ScannedAccountEntity>>

    @Transaction
    @Query("SELECT * FROM scan_store WHERE event = :event AND user = :user ORDER BY time DESC")
    abstract fun scannedBadges(event: Long, user: Long): Flow<List<ScanAccountDbModel>>

    @Transaction
    @Query("SELECT * FROM scan_store WHERE id = :id")
    abstract fun scanModelById(id: Long): ScanAccountDbModel?

    @Query("SELECT DISTINCT country_id AS id, country AS name FROM accounts WHERE country_id IS NOT NULL")
    abstract fun accountCountries(): List<CountryHelper>

    /**
     * DISTINCT covers the id and name pair, so one country_id stored with two names appears twice.
     * accountCountries above does the same on accounts.
     */
    @Query("SELECT DISTINCT country_id AS id, country AS name FROM exhibitors WHERE country_id IS NOT NULL")
    abstract fun exhibitorCountries(): List<CountryHelper>

    @Transaction
    @Query("""
        SELECT a.* FROM accounts a
        INNER JOIN speakers s ON s.speaker = a.id
        LEFT JOIN group_chats g ON g.exhibitor = a.id
        WHERE g.exhibitor IS NULL
        AND (CASE WHEN :isEnableGDPR = 0 THEN TRUE ELSE g.exhibitor IS NULL END)
    """)
    abstract fun getSpeakers(isEnableGDPR: Int): Flow<List<Account>>

    /**
     * Counts speakers rows directly, without the account join that getSpeakers uses, so the two
     * counts can differ.
     */
    @Transaction
    @Query("SELECT COUNT(*) FROM speakers")
    abstract fun getSpeakersCount(): Int

    /**
     * Read once, not observed; returns one row per exhibitor_teammembers link of the exhibitor.
     */
    @Transaction
    @Query("""
        SELECT a.* FROM accounts a
        INNER JOIN exhibitor_teammembers et ON et.account_id = a.id
        WHERE et.exhibitor = :exhibitor
    """)
    abstract fun getMembersForMeetingWizard(exhibitor: Long): List<Account>

    /**
     * Drops the account when custom_data holds a hide_profile entry whose data_kind equals the
     * account's ref_type and whose ref_id equals its id.
     */
    @Transaction
    @Query("""
        SELECT a.* FROM accounts a
        WHERE a.account = :id
        AND NOT EXISTS (
            SELECT 1 FROM custom_data cd1
            WHERE cd1.data_key = 'hide_profile'
            AND cd1.data_kind = a.ref_type
            AND cd1.ref_id = a.id
        )
    """)
    abstract fun getTeammemberByAccountFlow(id: Long): Flow<Account>

    /**
     * With disableBuyers true, u.role != 'buyer' is null for a user with no user_accounts row.
     * Such users are therefore hidden along with buyers.
     */
    @Transaction
    @Query("""
        SELECT a.*, v.past_visitor, u.role = 'buyer' AS isBuyer FROM accounts a
        LEFT JOIN visitors v ON v.visitor = a.id
        LEFT JOIN user_accounts u ON u.id = a.id
        LEFT JOIN group_chats g ON g.exhibitor = a.id
        WHERE a.ref_type = 'user'
        AND (CASE WHEN (:disableBuyers = 0 OR u.role != 'buyer') THEN TRUE ELSE FALSE END)
        AND (CASE WHEN (:isEnableGDPR = 0 OR g.exhibitor IS NULL) THEN TRUE ELSE FALSE END)
    """)
    abstract fun connectionPersons(isEnableGDPR: Int, disableBuyers: Boolean): Flow<List<Account>>

    /**
     * The INNER JOIN on user_accounts limits the result to users whose role is buyer.
     */
    @Transaction
    @Query("""
        SELECT a.*, v.past_visitor, u.role = 'buyer' AS isBuyer FROM accounts a
        INNER JOIN user_accounts u ON u.id = a.id
        LEFT JOIN visitors v ON v.visitor = a.id
        LEFT JOIN group_chats g ON g.exhibitor = a.id
        WHERE u.role = 'buyer'
        AND (CASE WHEN :isEnableGDPR = 0 THEN TRUE ELSE g.exhibitor IS NULL END)
    """)
    abstract fun buyers(isEnableGDPR: Int): Flow<List<Account>>

    /**
     * Uses the default ABORT strategy, so an exhibitor whose key already exists makes this insert
     * throw instead of replacing it.
     */
    @Insert
    abstract fun insert(vararg item: ExhibitorEntity)

    /**
     * Partial update: Room finds the AccountEntity row by the primary key held in the update
     * object and writes only the fields that object declares. updateEmail works the same way.
     */
    @Update(entity = AccountEntity::class, onConflict = OnConflictStrategy.REPLACE)
    abstract fun updateSignature(update: AccountSignatureUpdate)

    @Update(entity = AccountEntity::class, onConflict = OnConflictStrategy.REPLACE)
    abstract fun updateEmail(update: AccountEmailUpdate)

    @Insert
    abstract fun insertRoles(items: List<RelationAccountRolesEntity>)

    /**
     * Writes the account through the base REPLACE insert first. Then it writes the exhibitor, if
     * there is one, through the ABORT insert above.
     */
    open fun insertAccount(account: Account) {
        insert(account.account)
        account.exhibitor?.let { insert(it.exhibitor) }
    }

    /**
     * Clears phone and email on every account that matches any one of the four conditions.
     */
    @Transaction
    @Query("""
        UPDATE accounts SET phone = NULL, email = NULL
        WHERE source = 1 
        OR ref_type = 'event' 
        OR ref_type = 'user'
        OR role = 'exhibitor'
    """)
    abstract fun cleanSensitiveData()

    /** The exhibitor's own account: the account its exhibitor record names. */
    @Transaction
    @Query("SELECT a.* FROM accounts a INNER JOIN exhibitors e ON e.account = a.id WHERE e.id = :id")
    abstract fun exhibitorFlow(id: Long): Flow<Account>

    /**
     * Returns only the invited ids from scanned_accounts, without the account join that allScanned
     * does.
     */
    @Query("SELECT invited_id FROM scanned_accounts WHERE event_id = :event AND account_id = :user")
    abstract fun scannedAccountIds(event: Long, user: Long): Flow<List<Long>>
}
