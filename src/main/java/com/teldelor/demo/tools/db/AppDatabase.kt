/*
 * Defines the app's Room database: the tables, the views, one DAO accessor per data area, and a
 * small store of session values beside the SQLite file. The session values (user id, token, event
 * id, place id) are cached in fields and written through to the AppPreferences store. The three
 * sync timestamps live in memory until they are loaded or written. The drop methods empty the
 * common tables (names not starting with user) or the user tables, each in one transaction, and
 * then reset the matching session values. Callers get an instance through the companion's invoke.
 * It builds the database under a lock, registers the hand-written migration chain, can seed the
 * database from a prepackaged file, and only then attaches the preferences store.
 */
package com.teldelor.demo.tools.db

import android.content.Context
import android.util.Log
import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.RenameColumn
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.AutoMigrationSpec
import androidx.sqlite.db.SupportSQLiteDatabase
import com.teldelor.demo.feature.list.core.PagedDAO
import com.teldelor.demo.tools.db.dao.MeetingAvailableTimeDAO
import com.teldelor.demo.tools.db.dao.MeetingCheckTimeDAO
import com.teldelor.demo.tools.db.dao.RecomDAO
import com.teldelor.demo.tools.db.dao.common.AccountDAO
import com.teldelor.demo.tools.db.dao.common.AccountExternalDAO
import com.teldelor.demo.tools.db.dao.common.BrandDAO
import com.teldelor.demo.tools.db.dao.common.CategoryDAO
import com.teldelor.demo.tools.db.dao.common.CategoryVisitorDAO
import com.teldelor.demo.tools.db.dao.common.ContactCategoryDAO
import com.teldelor.demo.tools.db.dao.common.ContactDAO
import com.teldelor.demo.tools.db.dao.common.ContentImageDAO
import com.teldelor.demo.tools.db.dao.common.ContentMediaDAO
import com.teldelor.demo.tools.db.dao.common.CustomFieldDAO
import com.teldelor.demo.tools.db.dao.common.ExhibitorCategoryDAO
import com.teldelor.demo.tools.db.dao.common.ExhibitorDAO
import com.teldelor.demo.tools.db.dao.common.HallDAO
import com.teldelor.demo.tools.db.dao.common.LinkHashDAO
import com.teldelor.demo.tools.db.dao.common.MeetingTableDAO
import com.teldelor.demo.tools.db.dao.common.MeetingTagDAO
import com.teldelor.demo.tools.db.dao.common.MeetingZoneDAO
import com.teldelor.demo.tools.db.dao.common.ProductCustomFieldDAO
import com.teldelor.demo.tools.db.dao.common.ProductDAO
import com.teldelor.demo.tools.db.dao.common.RelationAccountCategoryInterestDAO
import com.teldelor.demo.tools.db.dao.common.RelationAccountCategoryOwnDAO
import com.teldelor.demo.tools.db.dao.common.RelationBrandCategoryDAO
import com.teldelor.demo.tools.db.dao.common.RelationBrandExhibitorDAO
import com.teldelor.demo.tools.db.dao.common.RelationBrandProductDAO
import com.teldelor.demo.tools.db.dao.common.RelationExhibitorCategoryActivityDAO
import com.teldelor.demo.tools.db.dao.common.RelationExhibitorCategoryDAO
import com.teldelor.demo.tools.db.dao.common.RelationExhibitorCategoryInterestDAO
import com.teldelor.demo.tools.db.dao.common.RelationExhibitorImageDAO
import com.teldelor.demo.tools.db.dao.common.RelationExhibitorMediaDAO
import com.teldelor.demo.tools.db.dao.common.RelationExhibitorTagDAO
import com.teldelor.demo.tools.db.dao.common.RelationProductCategoryDAO
import com.teldelor.demo.tools.db.dao.common.RelationProductImageDAO
import com.teldelor.demo.tools.db.dao.common.RelationProductMediaDAO
import com.teldelor.demo.tools.db.dao.common.RelationRoundtableSpeakerDAO
import com.teldelor.demo.tools.db.dao.common.RelationSessionModeratorDAO
import com.teldelor.demo.tools.db.dao.common.RelationSpeakerSessionDAO
import com.teldelor.demo.tools.db.dao.common.RelationSponsorSessionDAO
import com.teldelor.demo.tools.db.dao.common.RoundTableDAO
import com.teldelor.demo.tools.db.dao.common.SectorDAO
import com.teldelor.demo.tools.db.dao.common.SessionCategoryDAO
import com.teldelor.demo.tools.db.dao.common.SessionDAO
import com.teldelor.demo.tools.db.dao.common.SessionVisibleDAO
import com.teldelor.demo.tools.db.dao.common.SponsorDAO
import com.teldelor.demo.tools.db.dao.common.SponsorshipDAO
import com.teldelor.demo.tools.db.dao.common.StandDAO
import com.teldelor.demo.tools.db.dao.common.TagDAO
import com.teldelor.demo.tools.db.dao.user.UserBMDAO
import com.teldelor.demo.tools.db.dao.user.UserBlockedTimeDAO
import com.teldelor.demo.tools.db.dao.user.UserBrandDAO
import com.teldelor.demo.tools.db.dao.user.UserChatAccountDAO
import com.teldelor.demo.tools.db.dao.user.UserChatCardDAO
import com.teldelor.demo.tools.db.dao.user.UserConnectionDAO
import com.teldelor.demo.tools.db.dao.user.UserConnectionExtDAO
import com.teldelor.demo.tools.db.dao.user.UserExhibitorEventDAO
import com.teldelor.demo.tools.db.dao.user.UserImageDAO
import com.teldelor.demo.tools.db.dao.user.UserMediaDAO
import com.teldelor.demo.tools.db.dao.user.UserMeetingCheckinDAO
import com.teldelor.demo.tools.db.dao.user.UserMeetingDAO
import com.teldelor.demo.tools.db.dao.user.UserMeetingGuestRelationDAO
import com.teldelor.demo.tools.db.dao.user.UserMeetingHostRelationDAO
import com.teldelor.demo.tools.db.dao.user.UserMeetingImageDAO
import com.teldelor.demo.tools.db.dao.user.UserMeetingMediaDAO
import com.teldelor.demo.tools.db.dao.user.UserMeetingMediaInfoDAO
import com.teldelor.demo.tools.db.dao.user.UserMeetingProductDAO
import com.teldelor.demo.tools.db.dao.user.UserMeetingRatingDAO
import com.teldelor.demo.tools.db.dao.user.UserMeetingRatingFieldDAO
import com.teldelor.demo.tools.db.dao.user.UserMessageDAO
import com.teldelor.demo.tools.db.dao.user.UserNotificationDAO
import com.teldelor.demo.tools.db.dao.user.UserProductDAO
import com.teldelor.demo.tools.db.dao.user.UserProgressDAO
import com.teldelor.demo.tools.db.dao.user.UserRelationMeetingTagDAO
import com.teldelor.demo.tools.db.dao.user.UserScannedMeDAO
import com.teldelor.demo.tools.db.dao.user.UserSessionBasketDAO
import com.teldelor.demo.tools.db.dao.user.UserSessionBoughtDAO
import com.teldelor.demo.tools.db.dao.user.UserSessionDAO
import com.teldelor.demo.tools.db.dao.user.UserSessionRatingDAO
import com.teldelor.demo.tools.db.dao.user.UserStandVisitedDAO
import com.teldelor.demo.tools.db.entity.AppSystemEntity
import com.teldelor.demo.tools.db.entity.MeetingAvailableTimeEntity
import com.teldelor.demo.tools.db.entity.MeetingCheckTimeEntity
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.entity.common.AccountExternalEntity
import com.teldelor.demo.tools.db.entity.common.BadgeEntity
import com.teldelor.demo.tools.db.entity.common.BrandEntity
import com.teldelor.demo.tools.db.entity.common.CategoryEntity
import com.teldelor.demo.tools.db.entity.common.ContactCategoryEntity
import com.teldelor.demo.tools.db.entity.common.ContactEntity
import com.teldelor.demo.tools.db.entity.common.ContentEntity
import com.teldelor.demo.tools.db.entity.common.CustomFieldEntity
import com.teldelor.demo.tools.db.entity.common.CustomFieldProductEntity
import com.teldelor.demo.tools.db.entity.common.ExhibitorCategoryEntity
import com.teldelor.demo.tools.db.entity.common.ExhibitorEntity
import com.teldelor.demo.tools.db.entity.common.HallEntity
import com.teldelor.demo.tools.db.entity.common.LinkHashEntity
import com.teldelor.demo.tools.db.entity.common.MeetingTableEntity
import com.teldelor.demo.tools.db.entity.common.MeetingTagEntity
import com.teldelor.demo.tools.db.entity.common.MeetingZoneEntity
import com.teldelor.demo.tools.db.entity.common.ProductEntity
import com.teldelor.demo.tools.db.entity.common.RelationAccountCategoryInterestEntity
import com.teldelor.demo.tools.db.entity.common.RelationAccountCategoryOwnEntity
import com.teldelor.demo.tools.db.entity.common.RelationAccountRolesEntity
import com.teldelor.demo.tools.db.entity.common.RelationBrandCategoryEntity
import com.teldelor.demo.tools.db.entity.common.RelationBrandExhibitorEntity
import com.teldelor.demo.tools.db.entity.common.RelationBrandProductEntity
import com.teldelor.demo.tools.db.entity.common.RelationExhibitorCategoryActivityEntity
import com.teldelor.demo.tools.db.entity.common.RelationExhibitorCategoryEntity
import com.teldelor.demo.tools.db.entity.common.RelationExhibitorCategoryInterestEntity
import com.teldelor.demo.tools.db.entity.common.RelationExhibitorImageEntity
import com.teldelor.demo.tools.db.entity.common.RelationExhibitorMediaEntity
import com.teldelor.demo.tools.db.entity.common.RelationExhibitorTagEntity
import com.teldelor.demo.tools.db.entity.common.RelationProductCategoryEntity
import com.teldelor.demo.tools.db.entity.common.RelationProductImageEntity
import com.teldelor.demo.tools.db.entity.common.RelationProductMediaEntity
import com.teldelor.demo.tools.db.entity.common.RelationRoundtableSpeakerEntity
import com.teldelor.demo.tools.db.entity.common.RelationSessionModeratorEntity
import com.teldelor.demo.tools.db.entity.common.RelationSessionToTagEntity
import com.teldelor.demo.tools.db.entity.common.RelationSpeakerSessionEntity
import com.teldelor.demo.tools.db.entity.common.RelationSponsorSessionEntity
import com.teldelor.demo.tools.db.entity.common.RoundTableEntity
import com.teldelor.demo.tools.db.entity.common.SectorEntity
import com.teldelor.demo.tools.db.entity.common.SessionCategoryEntity
import com.teldelor.demo.tools.db.entity.common.SessionEntity
import com.teldelor.demo.tools.db.entity.common.SessionTypeEntity
import com.teldelor.demo.tools.db.entity.common.SessionVisibleRelationEntity
import com.teldelor.demo.tools.db.entity.common.SponsorEntity
import com.teldelor.demo.tools.db.entity.common.SponsorshipEntity
import com.teldelor.demo.tools.db.entity.common.StandEntity
import com.teldelor.demo.tools.db.entity.common.TagEntity
import com.teldelor.demo.tools.db.entity.common.TagSessionEntity
import com.teldelor.demo.tools.db.entity.common.VisitorCategoryEntity
import com.teldelor.demo.tools.db.entity.exhibitorevent.ExhibitoreventEntity
import com.teldelor.demo.tools.db.entity.exhibitorevent.ExhibitoreventSettingsEntity
import com.teldelor.demo.tools.db.entity.exhibitorevent.RelationExhibitoreventChildEntity
import com.teldelor.demo.tools.db.entity.exhibitorevent.RelationExhibitoreventContactEntity
import com.teldelor.demo.tools.db.entity.exhibitorevent.RelationExhibitoreventContentEntity
import com.teldelor.demo.tools.db.entity.exhibitorevent.RelationExhibitoreventModeratorEntity
import com.teldelor.demo.tools.db.entity.exhibitorevent.RelationExhibitoreventProductEntity
import com.teldelor.demo.tools.db.entity.exhibitorevent.RelationExhibitoreventSponsorEntity
import com.teldelor.demo.tools.db.entity.exhibitorevent.RelationExhibitoreventTagEntity
import com.teldelor.demo.tools.db.entity.exhibitorevent.RelationExhibitoreventVisibleForEntity
import com.teldelor.demo.tools.db.entity.exhibitorevent.UserExhibitorEventProgressEntity
import com.teldelor.demo.tools.db.entity.exhibitorevent.UserExhibitoreventEntity
import com.teldelor.demo.tools.db.entity.user.RecommendEntity
import com.teldelor.demo.tools.db.entity.user.UserAccountEntity
import com.teldelor.demo.tools.db.entity.user.UserAccountProgressEntity
import com.teldelor.demo.tools.db.entity.user.UserBMEntity
import com.teldelor.demo.tools.db.entity.user.UserBlockedTimeEntity
import com.teldelor.demo.tools.db.entity.user.UserBlockedTimeToAccountRelationEntity
import com.teldelor.demo.tools.db.entity.user.UserBrandEntity
import com.teldelor.demo.tools.db.entity.user.UserBrandProgressEntity
import com.teldelor.demo.tools.db.entity.user.UserChatCardEntity
import com.teldelor.demo.tools.db.entity.user.UserChatMessageEntity
import com.teldelor.demo.tools.db.entity.user.UserConnectionEntity
import com.teldelor.demo.tools.db.entity.user.UserConnectionExtEntity
import com.teldelor.demo.tools.db.entity.user.UserImageEntity
import com.teldelor.demo.tools.db.entity.user.UserImageProgressEntity
import com.teldelor.demo.tools.db.entity.user.UserMediaEntity
import com.teldelor.demo.tools.db.entity.user.UserMediaProgressEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingCheckinRelationEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingGuestRelationEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingHostRelationEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingImageRelationEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingMediaEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingMediaRelationEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingProductEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingRatingEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingRatingFieldEntity
import com.teldelor.demo.tools.db.entity.user.UserNotificationEntity
import com.teldelor.demo.tools.db.entity.user.UserProductEntity
import com.teldelor.demo.tools.db.entity.user.UserProductProgressEntity
import com.teldelor.demo.tools.db.entity.user.UserRelationMeetingTagEntity
import com.teldelor.demo.tools.db.entity.user.UserScanMeEntity
import com.teldelor.demo.tools.db.entity.user.ScannedAccountEntity
import com.teldelor.demo.tools.db.entity.common.CountryEntity
import com.teldelor.demo.tools.db.entity.user.UserSessionBasketEntity
import com.teldelor.demo.tools.db.entity.user.UserSessionBoughtEntity
import com.teldelor.demo.tools.db.entity.user.UserSessionEntity
import com.teldelor.demo.tools.db.entity.user.UserSessionProgressEntity
import com.teldelor.demo.tools.db.entity.user.UserSessionRatingEntity
import com.teldelor.demo.tools.db.entity.user.UserStandVisitedEntity
import com.teldelor.demo.tools.db.entity.exhibitorevent.ExhibitoreventDAO
import com.teldelor.demo.tools.db.entity.exhibitorevent.ExhibitoreventSettingsDAO
import com.teldelor.demo.tools.db.entity.views.BrandView
import com.teldelor.demo.tools.db.entity.views.VisitorsView
import com.teldelor.demo.tools.db.entity.views.SpeakersView
import com.teldelor.demo.tools.db.entity.views.ModeratorsView
import com.teldelor.demo.tools.db.entity.views.ExhibitorTeammembersView
import com.teldelor.demo.tools.db.entity.views.FavoritesView
import com.teldelor.demo.tools.db.entity.views.RelationContentCategoriesView
import com.teldelor.demo.tools.db.entity.views.RoomsView
import com.teldelor.demo.tools.db.entity.views.ContentTagsView
import com.teldelor.demo.tools.db.entity.views.SessionRoomsView
import com.teldelor.demo.tools.db.entity.views.ExhibitoreventExhibitorView
import com.teldelor.demo.tools.db.entity.common.GroupChatEntity
import com.teldelor.demo.tools.db.entity.common.GroupChatTeammemberEntity
import com.teldelor.demo.tools.db.entity.common.SubscriptionEntity
import com.teldelor.demo.tools.db.entity.common.RelationContentTagEntity
import com.teldelor.demo.tools.db.entity.common.RelationSessionProductEntity
import com.teldelor.demo.tools.db.entity.common.CustomDataEntity
import com.teldelor.demo.tools.db.entity.views.ExhibitorView
import com.teldelor.demo.tools.db.entity.views.ProductView
import com.teldelor.demo.tools.db.entity.views.RelationSessionModeratorView
import com.teldelor.demo.tools.db.entity.views.SessionView
import com.teldelor.demo.tools.db.entity.views.UserRecommendationView
import com.teldelor.demo.tools.db.entity.views.UserAccountsView
import com.teldelor.demo.tools.db.entity.views.VisitorView
import com.teldelor.demo.tools.db.migration.Migration18To30
import com.teldelor.demo.tools.db.migration.Migration19To20
import com.teldelor.demo.tools.db.migration.Migration19To21
import com.teldelor.demo.tools.db.migration.Migration19To22
import com.teldelor.demo.tools.db.migration.Migration20To21
import com.teldelor.demo.tools.db.migration.Migration20To22
import com.teldelor.demo.tools.db.migration.Migration21To22
import com.teldelor.demo.tools.db.migration.Migration22To23
import com.teldelor.demo.tools.db.migration.Migration23To24
import com.teldelor.demo.tools.db.migration.Migration23To30
import com.teldelor.demo.tools.db.migration.Migration24To25
import com.teldelor.demo.tools.db.migration.Migration25To27
import com.teldelor.demo.tools.db.migration.Migration25to26
import com.teldelor.demo.tools.db.migration.Migration26To27
import com.teldelor.demo.tools.db.migration.Migration27To28
import com.teldelor.demo.tools.db.migration.Migration28To29
import com.teldelor.demo.tools.db.migration.Migration29To30
import com.teldelor.demo.tools.db.migration.Migration30To31
import com.teldelor.demo.tools.db.migration.Migration31To32
import com.teldelor.demo.tools.db.migration.Migration32To33
import com.teldelor.demo.tools.db.migration.Migration33To34
import com.teldelor.demo.tools.db.migration.Migration34To35
import com.teldelor.demo.tools.db.migration.Migration35To36
import com.teldelor.demo.tools.db.migration.Migration36To37
import com.teldelor.demo.tools.db.migration.Migration37To38
import com.teldelor.demo.tools.db.migration.Migration38To39
import com.teldelor.demo.tools.db.migration.Migration39To40
import com.teldelor.demo.tools.db.migration.Migration40To41
import com.teldelor.demo.tools.db.migration.Migration41To42
import com.teldelor.demo.tools.db.migration.Migration42To43
import com.teldelor.demo.tools.db.migration.Migration43To44
import com.teldelor.demo.tools.db.migration.Migration44To45
import com.teldelor.demo.tools.db.migration.Migration45To46
import com.teldelor.demo.tools.db.migration.Migration46To47
import com.teldelor.demo.tools.db.migration.Migration63To64
import com.teldelor.demo.tools.db.scan.ScanDAO
import com.teldelor.demo.tools.db.scan.ScanEntity
import com.teldelor.demo.tools.db.scan.ScanProductRelation
import com.teldelor.demo.tools.db.scan.UserScanQuestionFieldEntity
import com.teldelor.demo.tools.db.scan.ScanProductDAO
import com.teldelor.demo.tools.db.scan.ScanQuestionFieldDAO
import com.teldelor.demo.tools.extension.extendedLog
import com.teldelor.libraries.utils.extension.getLongOptional
import com.teldelor.libraries.utils.extension.mapNotNull
import com.teldelor.libraries.utils.extension.set
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.grandcentrix.tray.AppPreferences
import java.io.File

/**
 * Room generates the implementation from this annotation: each entity becomes a table and each
 * view is created from its query. Version comes from the companion constant, so raising the schema
 * means changing Version and supplying a migration path. Room throws on open when an installed
 * database has no path to the current version, because no destructive fallback is configured in
 * buildDatabase. exportSchema writes the schema JSON for each version at build time.
 */
@Database(
    entities = [
        AccountEntity::class, AccountExternalEntity::class, RelationAccountCategoryInterestEntity::class, RelationAccountCategoryOwnEntity::class, RelationAccountRolesEntity::class,
        BadgeEntity::class, ExhibitorEntity::class, ExhibitorCategoryEntity::class, RelationExhibitorCategoryEntity::class, RelationExhibitorCategoryActivityEntity::class,
        RelationExhibitorCategoryInterestEntity::class, RelationExhibitorTagEntity::class, RelationExhibitorImageEntity::class, RelationExhibitorMediaEntity::class, BrandEntity::class,
        RelationBrandExhibitorEntity::class, RelationBrandCategoryEntity::class, RelationBrandProductEntity::class, LinkHashEntity::class, ProductEntity::class,
        CustomFieldProductEntity::class, RelationProductCategoryEntity::class, RelationProductImageEntity::class, RelationProductMediaEntity::class, RoundTableEntity::class,
        RelationRoundtableSpeakerEntity::class, SessionEntity::class, SessionCategoryEntity::class, SessionTypeEntity::class, TagSessionEntity::class,
        SessionVisibleRelationEntity::class, RelationSessionModeratorEntity::class, RelationSpeakerSessionEntity::class, RelationSponsorSessionEntity::class, RelationSessionToTagEntity::class,
        ContactEntity::class, ContactCategoryEntity::class, StandEntity::class, CategoryEntity::class, VisitorCategoryEntity::class,
        TagEntity::class, CustomFieldEntity::class, MeetingTableEntity::class, MeetingZoneEntity::class, MeetingTagEntity::class,
        SectorEntity::class, HallEntity::class, SponsorshipEntity::class, SponsorEntity::class,
        ExhibitoreventEntity::class, ExhibitoreventSettingsEntity::class, RelationExhibitoreventChildEntity::class, RelationExhibitoreventContactEntity::class, RelationExhibitoreventContentEntity::class,
        RelationExhibitoreventModeratorEntity::class, RelationExhibitoreventProductEntity::class, RelationExhibitoreventSponsorEntity::class, RelationExhibitoreventTagEntity::class, RelationExhibitoreventVisibleForEntity::class,
        UserExhibitoreventEntity::class, UserExhibitorEventProgressEntity::class,
        UserAccountEntity::class, UserAccountProgressEntity::class, UserProductProgressEntity::class, UserBrandProgressEntity::class, UserSessionProgressEntity::class,
        UserImageProgressEntity::class, UserMediaProgressEntity::class, UserConnectionEntity::class, UserConnectionExtEntity::class, UserBrandEntity::class,
        UserProductEntity::class, UserSessionEntity::class, UserImageEntity::class, UserMediaEntity::class, UserStandVisitedEntity::class,
        UserSessionBasketEntity::class, UserSessionBoughtEntity::class, UserSessionRatingEntity::class, UserNotificationEntity::class, UserBlockedTimeEntity::class,
        UserBlockedTimeToAccountRelationEntity::class, UserScanMeEntity::class, UserMeetingEntity::class, UserMeetingHostRelationEntity::class, UserMeetingGuestRelationEntity::class,
        UserMeetingCheckinRelationEntity::class, UserMeetingProductEntity::class, UserMeetingImageRelationEntity::class, UserMeetingMediaRelationEntity::class, UserMeetingMediaEntity::class,
        UserMeetingRatingEntity::class, UserMeetingRatingFieldEntity::class, UserRelationMeetingTagEntity::class, RecommendEntity::class, UserBMEntity::class,
        UserChatMessageEntity::class, UserChatCardEntity::class,
        AppSystemEntity::class, MeetingAvailableTimeEntity::class, MeetingCheckTimeEntity::class,
        ContentEntity.ContentImageEntity::class, ContentEntity.ContentMediaEntity::class,
        ScanEntity::class, ScanProductRelation::class, UserScanQuestionFieldEntity::class,
        CountryEntity::class, ScannedAccountEntity::class,
        GroupChatEntity::class, GroupChatTeammemberEntity::class, SubscriptionEntity::class, CustomDataEntity::class,
        RelationContentTagEntity::class, RelationSessionProductEntity::class,
    ],
    // The singular names that the paged lists' raw SQL reads (entity/views).
    views = [
        VisitorView::class, ExhibitorView::class, SessionView::class, ProductView::class, BrandView::class,
        RelationSessionModeratorView::class, UserRecommendationView::class, UserAccountsView::class,
        VisitorsView::class, SpeakersView::class, ModeratorsView::class, ExhibitorTeammembersView::class, FavoritesView::class,
        ExhibitoreventExhibitorView::class, RelationContentCategoriesView::class, SessionRoomsView::class, RoomsView::class,
        ContentTagsView::class,
    ],
    version = AppDatabase.Version,
    exportSchema = true,
    // The AutoMigrations need the exported schemas of versions 47 to 74, which the tree lacks, so they
    // stay out until those files exist (README, "Room").
    // autoMigrations = [
    //     AutoMigration(from = 47, to = 48),
    //     AutoMigration(from = 48, to = 49),
    //     AutoMigration(from = 49, to = 50),
    //     AutoMigration(from = 50, to = 51),
    //     AutoMigration(from = 51, to = 52),
    //     AutoMigration(from = 52, to = 53),
    //     AutoMigration(from = 53, to = 54),
    //     AutoMigration(from = 54, to = 55),
    //     AutoMigration(from = 55, to = 56),
    //     AutoMigration(from = 56, to = 57, spec = AppDatabase.Migration56To57::class),
    //     AutoMigration(from = 57, to = 58),
    //     AutoMigration(from = 58, to = 59),
    //     AutoMigration(from = 59, to = 60),
    //     AutoMigration(from = 60, to = 61),
    //     AutoMigration(from = 61, to = 62),
    //     AutoMigration(from = 62, to = 63),
    //     AutoMigration(from = 64, to = 65),
    //     AutoMigration(from = 65, to = 66),
    //     AutoMigration(from = 66, to = 67),
    //     AutoMigration(from = 67, to = 68),
    //     AutoMigration(from = 68, to = 69),
    //     AutoMigration(from = 69, to = 70),
    //     AutoMigration(from = 70, to = 71),
    //     AutoMigration(from = 71, to = 72),
    //     AutoMigration(from = 72, to = 73),
    //     AutoMigration(from = 73, to = 74),
    //     AutoMigration(from = 74, to = 75),
    // ],
)
/**
 * Converters applies to every entity and DAO in this database, so any column type it maps can be
 * used anywhere without a per-DAO annotation.
 */
@TypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase() {

    /**** COMMON_TABLES ****/

    abstract fun pagedDAO(): PagedDAO
    // Room generates the body of every abstract accessor in this class. A DAO added here only
    // compiles if the tables its queries name are listed in @Database, because Room checks queries
    // against that schema at compile time.
    abstract fun accountDao(): AccountDAO
    abstract fun accountExternalDao(): AccountExternalDAO
    abstract fun relationAccountCategoryInterestDao(): RelationAccountCategoryInterestDAO
    abstract fun relationAccountCategoryOwnDao(): RelationAccountCategoryOwnDAO
    abstract fun exhibitorDAO(): ExhibitorDAO
    abstract fun relationExhibitorCategoryDAO(): RelationExhibitorCategoryDAO
    abstract fun relationExhibitorCategoryActivityDAO(): RelationExhibitorCategoryActivityDAO
    abstract fun relationExhibitorCategoryInterestDAO(): RelationExhibitorCategoryInterestDAO
    abstract fun relationExhibitorTagDAO(): RelationExhibitorTagDAO
    abstract fun exhibitorCategoryDAO(): ExhibitorCategoryDAO
    abstract fun relationExhibitorImageDAO(): RelationExhibitorImageDAO
    abstract fun relationExhibitorMediaDAO(): RelationExhibitorMediaDAO
    abstract fun userConnectionDAO(): UserConnectionDAO
    abstract fun userConnectionExtDAO(): UserConnectionExtDAO
    abstract fun userBrandDAO(): UserBrandDAO
    abstract fun relationBrandExhibitorDAO(): RelationBrandExhibitorDAO
    abstract fun relationBrandCategoryDAO(): RelationBrandCategoryDAO
    abstract fun brandDAO(): BrandDAO
    abstract fun linkHashDao(): LinkHashDAO
    // The return type is imported from the entity.exhibitorevent package, not from the dao
    // packages the other accessors use.
    abstract fun exhibitorEventDAO(): ExhibitoreventDAO
    abstract fun exhibitorEventSettingsDAO(): ExhibitoreventSettingsDAO

    abstract fun productDAO(): ProductDAO
    abstract fun productCustomFieldDao(): ProductCustomFieldDAO
    abstract fun relationProductCategoryDAO(): RelationProductCategoryDAO
    abstract fun relationProductImageDAO(): RelationProductImageDAO
    abstract fun relationProductMediaDAO(): RelationProductMediaDAO
    abstract fun relationBrandProductDAO(): RelationBrandProductDAO

    abstract fun roundTableDAO(): RoundTableDAO
    abstract fun relationRoundtableSpeakerDAO(): RelationRoundtableSpeakerDAO

    abstract fun sessionDAO(): SessionDAO
    abstract fun sessionCategoryDAO(): SessionCategoryDAO
    abstract fun relationSessionModeratorDAO(): RelationSessionModeratorDAO
    abstract fun relationSpeakerSessionDAO(): RelationSpeakerSessionDAO
    abstract fun relationSessionSponsorDAO(): RelationSponsorSessionDAO

    abstract fun contentImageDAO(): ContentImageDAO
    abstract fun contentMediaDAO(): ContentMediaDAO

    abstract fun contactDAO(): ContactDAO
    abstract fun contactCategoryDAO(): ContactCategoryDAO

    abstract fun standDAO(): StandDAO
    abstract fun categoryDAO(): CategoryDAO
    abstract fun categoryVisitorDAO(): CategoryVisitorDAO

    abstract fun tagDAO(): TagDAO

    abstract fun customFieldDao(): CustomFieldDAO

    abstract fun meetingTableDAO(): MeetingTableDAO
    abstract fun meetingZoneDAO(): MeetingZoneDAO

    abstract fun meetingTagDAO(): MeetingTagDAO

    abstract fun sectorDAO(): SectorDAO

    abstract fun hallDAO(): HallDAO

    abstract fun sponsorshipDAO(): SponsorshipDAO

    abstract fun sponsorDAO(): SponsorDAO

    // These scan accessors sit with the common tables. When checking what dropCommonTables
    // empties, go by the table names in tableExcludeList, not by this grouping.
    abstract fun scanDao(): ScanDAO
    abstract fun scanQuestionFieldDAO(): ScanQuestionFieldDAO
    abstract fun scanProductDao(): ScanProductDAO

    /**** USER_TABLES ****/

    abstract fun userProgressDAO(): UserProgressDAO
    abstract fun userProductDAO(): UserProductDAO
    abstract fun userSessionDAO(): UserSessionDAO
    abstract fun userSessionRatingDAO(): UserSessionRatingDAO
    abstract fun userStandVisitedDAO(): UserStandVisitedDAO
    abstract fun userExhibitorEventDAO(): UserExhibitorEventDAO
    abstract fun userImageDAO(): UserImageDAO
    abstract fun userMediaDAO(): UserMediaDAO
    abstract fun userSessionBasketDAO(): UserSessionBasketDAO
    abstract fun userSessionBoughtDAO(): UserSessionBoughtDAO
    abstract fun userNotificationDAO(): UserNotificationDAO
    abstract fun userMeetingDAO(): UserMeetingDAO
    abstract fun userMeetingCheckinDAO(): UserMeetingCheckinDAO
    abstract fun userMeetingImageDao(): UserMeetingImageDAO
    abstract fun userMeetingProductDao(): UserMeetingProductDAO
    abstract fun userMeetingMediaDao(): UserMeetingMediaDAO
    abstract fun userMeetingMediaInfoDAO(): UserMeetingMediaInfoDAO
    abstract fun userMeetingHostRelationDAO(): UserMeetingHostRelationDAO
    abstract fun userMeetingGuestRelationDAO(): UserMeetingGuestRelationDAO
    abstract fun blockedTimeDAO(): UserBlockedTimeDAO
    abstract fun userMeetingRatingFieldDAO(): UserMeetingRatingFieldDAO
    abstract fun userMeetingRatingDAO(): UserMeetingRatingDAO
    abstract fun userRelationMeetingTagDAO(): UserRelationMeetingTagDAO
    abstract fun recomDao(): RecomDAO
    abstract fun userBMDao(): UserBMDAO
    abstract fun meetingAvailableTimeDao(): MeetingAvailableTimeDAO
    abstract fun meetingCheckDao(): MeetingCheckTimeDAO
    abstract fun userChatAccountDAO(): UserChatAccountDAO
    abstract fun userChatDAO(): UserMessageDAO
    abstract fun userChatCardDAO(): UserChatCardDAO
    abstract fun scannedMeDAO(): UserScannedMeDAO
    abstract fun sessionVisibleDAO(): SessionVisibleDAO

    // Stays null from construction until buildDatabase assigns it after build(). While it is null,
    // every getter and setter below reaches it through a safe call, so they only read and write
    // the in-memory field.
    private var sharedPreferences: AppPreferences? = null
    // Lazily loaded, cached user id. Each read while the field is null asks the preferences store
    // again, so a stored null costs one lookup per read. The setter is private, so only updateUser
    // and dropUserTables change it.
    var user: Long? = null
        get() {
            // Example: on the first read after process start the field is null, so the value
            // stored under "user.id.database" is loaded and cached for every later read.
            if (field == null) {
                field = sharedPreferences?.getLongOptional(KEY_USER_ID_DATABASE)
            }
            return field
        }
        // The setter writes through: the field and the preference change together, so a restarted
        // process sees the same id through the getter.
        private set(value) {
            field = value
            sharedPreferences?.set(KEY_USER_ID_DATABASE, value)
        }
    // Same lazy pattern as user, but read with AppPreferences.getString and a null default. A
    // missing key therefore stays null, and the store is queried again on each read.
    var token: String? = null
        get() {
            if (field == null) {
                field = sharedPreferences?.getString(KEY_USER_TOKEN_DATABASE, null)
            }
            return field
        }
        // Only updateUser and dropUserTables reach this private setter. Both update memory and the
        // stored token in one call.
        private set(value) {
            field = value
            sharedPreferences?.set(KEY_USER_TOKEN_DATABASE, value)
        }
    // Current event id, cached and persisted like user. dropCommonTables sets it back to null;
    // updateEvent is the only other writer.
    var event: Long? = null
        get() {
            if (field == null) {
                field = sharedPreferences?.getLongOptional(KEY_EVENT_ID_DATABASE)
            }
            return field
        }
        private set(value) {
            field = value
            sharedPreferences?.set(KEY_EVENT_ID_DATABASE, value)
        }
    // Place id, persisted under its own key with the same read and write pattern. dropCommonTables
    // leaves it as it is; only updateEvent writes it.
    var place: Long? = null
        get() {
            if (field == null) {
                field = sharedPreferences?.getLongOptional(KEY_PLACE_ID_DATABASE)
            }
            return field
        }
        private set(value) {
            field = value
            sharedPreferences?.set(KEY_PLACE_ID_DATABASE, value)
        }

    // The three sync timestamps are not loaded lazily. They stay null until updateTimes reads them
    // from preferences or a put method sets them.
    var commonLastTimestamp: Long? = null
        private set
    // Loaded by updateTimes and written by putVisitorTime. dropCommonTables resets it to null
    // together with the common timestamp.
    var visitorLastTimestamp: Long? = null
        private set
    // Written only by putUserTime and loaded by updateTimes. dropUserTables resets it to null.
    var userLastTimestamp: Long? = null
        private set

    // Kept only in memory and never read back from preferences. The lead argument of invoke goes
    // only to migrations, so this field starts null in every process until updateLead runs.
    var isLead: Boolean? = null
        private set

    // Changes user id and token together through the persisting setters. Only the id is logged,
    // not the token.
    fun updateUser(id: Long?, token: String?) {
        Log.d(TAG, "AppDatabase: updateUser:($id)")
        user = id
        this.token = token
    }

    // The event id is required, but place may be null. A null place overwrites any earlier place
    // both in memory and in preferences.
    fun updateEvent(event: Long, place: Long?) {
        Log.d(TAG, "AppDatabase: updateEvent:($event, $place)")
        this.event = event
        this.place = place
    }

    // Must run after buildDatabase has attached the preferences store. Called before that, all
    // three timestamps become null because the safe calls short-circuit.
    fun updateTimes() {
        commonLastTimestamp = sharedPreferences?.getLongOptional("CommonTimeStamp")
        visitorLastTimestamp = sharedPreferences?.getLongOptional("VisitorTimeStamp")
        userLastTimestamp = sharedPreferences?.getLongOptional("UserTimeStamp")
    }

    // Keeps the in-memory timestamp and the "CommonTimeStamp" preference in step. dropCommonTables
    // passes null here and clearAllTime passes 0.
    fun putCommonTime(data: Long?) {
        commonLastTimestamp = data
        sharedPreferences?.set("CommonTimeStamp", data)
    }

    // Same write-through as putCommonTime for the visitor timestamp, with a log line added.
    fun putVisitorTime(data: Long?) {
        Log.d(TAG, "putVisitorTime($data)")
        visitorLastTimestamp = data
        sharedPreferences?.set("VisitorTimeStamp", data)
    }

    // Write-through for the user timestamp under "UserTimeStamp". dropUserTables passes null and
    // clearAllTime passes 0.
    fun putUserTime(data: Long?) {
        userLastTimestamp = data
        sharedPreferences?.set("UserTimeStamp", data)
    }

    // The flag is stored only when userId matches the current user, and that user may be read
    // lazily from preferences at this point. Example: with user 42, updateLead(7, true) leaves
    // isLead unchanged, while updateLead(42, true) sets it to true.
    fun updateLead(userId: Long, isLead: Boolean) {
        if (user == userId) {
            this.isLead = isLead
        }
    }

    // Runs on the IO dispatcher and removes all rows, not the tables, from every ordinary table
    // except the user ones and the names in tableExcludeList. On success it also resets the common
    // and visitor timestamps and the event id, so the next sync starts from nothing. Any failure
    // is logged and swallowed, so the caller gets no sign of it.
    suspend fun dropCommonTables() {
        withContext(Dispatchers.IO) {
            try {
                // Builds one bind placeholder per excluded name, so the names are passed as
                // arguments rather than spliced into the SQL. Example: five entries give "?, ?, ?,
                // ?, ?" through joinToString's default ", " separator.
                val pattern = List(tableExcludeList.size) { "?" }.joinToString()
                // type='table' leaves out the views. In LIKE, _ matches any single character, so
                // 'user_%' covers every name that starts with "user" and has at least one more
                // character.
                val query = "SELECT name FROM sqlite_master WHERE type='table' AND NOT (name LIKE 'user_%' OR name IN ($pattern))"
                // The read handle runs the listing query, and mapNotNull turns the cursor into a
                // list of table names, skipping rows whose name is null.
                val queries = openHelper.readableDatabase
                    .query(query, tableExcludeList.toTypedArray())
                    .mapNotNull { c -> if (c.isNull(0)) null else c.getString(0) }

                // The inner try keeps the deletes and the state resets inside one transaction. The
                // outer try only has to catch failures of the listing query.
                try {
                    // Each writableDatabase call returns the helper's single connection, so the
                    // begin, deletes, success mark and end all act on the same transaction.
                    openHelper.writableDatabase.beginTransaction()
                    queries.forEach { table ->
                        Log.d(TAG, "delete table: $table")
                        // Passing a null where-clause deletes every row but keeps the table and
                        // its schema, so Room's view of the database stays valid.
                        openHelper.writableDatabase.delete(table, null, null)
                    }
                    // The transaction is marked successful before the resets below run. If one of
                    // them throws, the catch logs it and endTransaction still commits the deletes.
                    openHelper.writableDatabase.setTransactionSuccessful()
                    putCommonTime(null)
                    Log.d(TAG, "$TAG: dropCommonTables()")
                    putVisitorTime(null)
                    // Goes through the private setter, which clears both the cached and the stored
                    // event id. place is not touched here.
                    event = null
                } catch (e: Exception) {
                    e.extendedLog(TAG)
                } finally {
                    // Commits when setTransactionSuccessful was reached and rolls back otherwise.
                    // A failing delete therefore undoes every earlier delete in the loop and
                    // leaves the timestamps unchanged.
                    openHelper.writableDatabase.endTransaction()
                }
            } catch (e: Exception) {
                // Catches failures before the transaction starts, such as the listing query
                // itself. These are also only logged.
                e.extendedLog(TAG)
            }
        }
    }

    // Mirror of dropCommonTables for the user tables: it empties them in one transaction, then
    // clears the user timestamp, user id and token. isLead is left as it is.
    suspend fun dropUserTables() {
        withContext(Dispatchers.IO) {
            try {
                val query = "SELECT name FROM sqlite_master WHERE type='table' AND name LIKE 'user_%'"
                // use closes the cursor once the names have been copied into the list, even if
                // mapping throws.
                val tableList = openHelper.readableDatabase.query(query).use { cursor ->
                    cursor.mapNotNull { if (it.isNull(0)) null else it.getString(0) }
                }

                // One handle is kept for the whole transaction instead of calling writableDatabase
                // again for each step.
                val writeDB = openHelper.writableDatabase
                writeDB.beginTransaction()
                try {
                    tableList.forEach { table ->
                        writeDB.delete(table, null, null)
                    }
                    // As in dropCommonTables, the commit mark comes before the resets, so a
                    // throwing reset still leaves the deletes committed.
                    writeDB.setTransactionSuccessful()
                    putUserTime(null)
                    user = null
                    token = null
                } catch (e: Exception) {
                    e.extendedLog(TAG)
                } finally {
                    writeDB.endTransaction()
                }
            } catch (e: Exception) {
                e.extendedLog(TAG)
            }
        }
    }

    // Runs the two drops one after the other, each in its own transaction. Both swallow their
    // errors, so the user drop still runs when the common drop fails, and a later failure does not
    // undo the earlier commit.
    suspend fun dropAllTables() {
        dropCommonTables()
        dropUserTables()
    }

    // Stores 0 in all three timestamps instead of the null that the drop methods write, so a
    // stored value remains while the table rows are untouched.
    fun clearAllTime() {
        putCommonTime(0)
        Log.d(TAG, "$TAG: clearAllTime()")
        putVisitorTime(0)
        putUserTime(0)
    }

    companion object {
        /**
         * Resolves to the class's simple name, "AppDatabase", and tags every log line in this
         * class.
         */
        private val TAG = AppDatabase::class.java.simpleName
        /**
         * Must equal the newest schema version. Room compares it with the version stored in the
         * file to decide whether migrations run.
         */
        const val Version = 75
        /**
         * File name passed to Room.databaseBuilder. Changing it makes Room open a new, empty file
         * instead of migrating the existing one.
         */
        const val DataBaseName = "app_data.db"

        /**
         * This preference key and the three below must stay unchanged between releases, or the
         * lazy getters stop finding values saved by earlier installs.
         */
        private const val KEY_USER_ID_DATABASE = "user.id.database"

        private const val KEY_USER_TOKEN_DATABASE = "user.token.database"

        private const val KEY_EVENT_ID_DATABASE = "event.id.database"

        private const val KEY_PLACE_ID_DATABASE = "event.place.database"

        /**
         * As an operator, invoke lets callers write AppDatabase(context, ...). Each call builds
         * and returns a new instance. expo, place, user, token and lead are handed only to the
         * migrations, not to the fields of the returned database.
         */
        operator fun invoke(
            context: Context,
            expo: Long?,
            place: Long?,
            user: Long?,
            token: String?,
            lead: Boolean,
            preferences: AppPreferences,
            file: File? = null
        ): AppDatabase {
            // The lock makes concurrent calls in one process build one at a time. It does not
            // reuse an instance between calls.
            return synchronized(LOCK) {
                buildDatabase(
                    context = context,
                    expo = expo,
                    place = place,
                    user = user,
                    token = token,
                    lead = lead,
                    preferences = preferences,
                    file = file
                )
            }
        }

        /**
         * Configures and builds the Room instance, then attaches the preferences store that the
         * session properties rely on.
         */
        private fun buildDatabase(
            context: Context,
            expo: Long?,
            place: Long?,
            user: Long?,
            token: String?,
            lead: Boolean,
            preferences: AppPreferences,
            file: File?
        ): AppDatabase {
            // Room picks the migration path greedily: from the installed version it takes the
            // registered migration that reaches furthest without passing the target. Example: a
            // version 18 file runs Migration18To30 and skips 18To19; a version 19 file runs
            // 19To22, then 22To23, then 23To30; a version 25 file runs 25To27, then 27To28. Past
            // 30 the one-step migrations follow in order up to 46To47. The migrations get the
            // preferences store directly, because the instance has none until after build().
            val builder = Room.databaseBuilder(context, AppDatabase::class.java, DataBaseName)
                .addCallback(object : RoomDatabase.Callback() {

                    // Room calls this only when it creates the database file from scratch, after
                    // the tables exist. Nothing extra is seeded here.
                    override fun onCreate(db: SupportSQLiteDatabase) {
                    }

                    // Runs on every open, after any migrations, so the logged version is the one
                    // in effect.
                    override fun onOpen(db: SupportSQLiteDatabase) {
                        Log.d(TAG, "version = ${db.version}")
                    }
                })
                .addMigrations(
                    Migrations.MIGRATION_1_2,
                    Migrations.MIGRATION_2_3,
                    Migrations.migrationFrom3To4(),
                    Migrations.migrationFrom4To5(),
                    Migrations.migrationFrom5To6(),
                    Migrations.migrationFrom6To7(),
                    Migrations.migrationFrom7To8(),
                    Migrations.migrationFrom8To9(),
                    Migrations.migrationFrom9To10(),
                    Migrations.migrationFrom10To11(),
                    Migrations.migrationFrom11To12(),
                    Migrations.migrationFrom12To13(),
                    Migrations.migrationFrom13To14(),
                    Migrations.migrationFrom14To15(),
                    Migrations.migrationFrom15To16(),
                    Migrations.migrationFrom16To17(),
                    Migrations.migrationFrom17To18(),
                    Migrations.migrationFrom18To19(),
                    Migration18To30(expo, place, user, token, lead, preferences),
                    Migration19To20(),
                    Migration19To21(),
                    Migration20To21(),
                    Migration19To22(),
                    Migration20To22(),
                    Migration21To22(),
                    Migration22To23,
                    Migration23To30(expo, place, user, token, lead, preferences),
                    Migration23To24,
                    Migration24To25(expo, place, user, token, lead),
                    Migration25to26(),
                    Migration25To27,
                    Migration26To27(preferences),
                    Migration27To28(preferences),
                    Migration28To29(preferences),
                    Migration29To30(preferences),
                    Migration30To31(preferences),
                    Migration31To32(preferences),
                    Migration32To33(preferences),
                    Migration33To34(preferences),
                    Migration34To35(preferences),
                    Migration35To36(preferences),
                    Migration36To37(preferences),
                    Migration37To38(preferences),
                    Migration38To39(preferences),
                    Migration39To40(preferences),
                    Migration40To41(preferences),
                    Migration41To42(preferences),
                    Migration42To43(preferences),
                    Migration43To44(preferences),
                    Migration44To45(),
                    Migration45To46(preferences),
                    Migration46To47(preferences),
                    Migration63To64(preferences),
                )
            // Room copies the prepackaged file only when no database file exists yet on the
            // device. On later launches this branch changes nothing, and the existing file is
            // migrated as usual.
            if (file != null) {
                builder.createFromFile(
                    file,
                    object : RoomDatabase.PrepackagedDatabaseCallback() {
                        // Called when Room opens the copied prepackaged database; it only logs the
                        // handle.
                        override fun onOpenPrepackagedDatabase(db: SupportSQLiteDatabase) {
                            Log.d(TAG, "onOpenPrepackagedDatabase# db: $db")
                        }
                    }
                )
            }
            // build() does not open the database file yet. The first DAO call or openHelper access
            // opens it, and migrations and callbacks run at that point.
            val database = builder.build()
            // Assigned only after build(), so until this line the session getters and setters work
            // in memory only. Nothing else can reach the instance before it is returned.
            database.sharedPreferences = preferences
            return database
        }

        /**
         * A single object for the whole process, so the lock in invoke covers every caller.
         */
        private val LOCK = Any()

        /**
         * Tables whose rows dropCommonTables keeps. Besides the two scan tables, it protects
         * android_metadata and room_master_table, where Android and Room keep their bookkeeping.
         * Room checks the identity hash in room_master_table on open. Emptying sqlite_sequence
         * would also restart AUTOINCREMENT counters.
         */
        private val tableExcludeList = listOf(
            "scan_store", "scan_product",
            "android_metadata", "room_master_table", "sqlite_sequence"
        )
    }

    // Spec for an AutoMigration from 56 to 57. Room reads this annotation to copy the data of
    // user_product_metadata's user_id column into user_product_id, instead of treating the change
    // as a dropped column plus a new one.
    @RenameColumn(tableName = "user_product_metadata", fromColumnName = "user_id", toColumnName = "user_product_id")
    class Migration56To57: AutoMigrationSpec
}
