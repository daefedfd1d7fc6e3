/*
 * Room access object for the user's meetings and the tables around them: hosts, guests, products,
 * images and media. It deletes meetings, patches their status and upserts each kind of relation.
 * Host and guest links can be cleared per meeting. It streams the product, image and media ids
 * chosen for one meeting, and reads a meeting with its related data, either once or as a stream,
 * plus a ratings view. No method here wraps a delete and its re-insert together, so a caller that
 * replaces a meeting's hosts or guests makes the two calls itself.
 */
package com.teldelor.demo.tools.db.dao.user

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.helpers.MeetingDbModel
import com.teldelor.demo.tools.db.entity.helpers.MeetingRatingsDetail
import com.teldelor.demo.tools.db.entity.update.UserMeetingStatusUpdate
import com.teldelor.demo.tools.db.entity.user.UserMeetingEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingGuestRelationEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingHostRelationEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingImageRelationEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingMediaRelationEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingProductEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class UserMeetingDAO : BaseDAOInterface<UserMeetingEntity>() {

    /**
     * Removes only meeting rows. The relation tables are cleared through their own deletes.
     */
    @Query("DELETE FROM ${UserMeetingEntity.TableName} WHERE id IN (:ids)")
    abstract fun deleteById(ids: List<Long>)

    /**
     * Room writes only the columns the update object holds, to the meeting whose key that object
     * carries.
     */
    @Update(entity = UserMeetingEntity::class)
    abstract fun updateStatus(update: UserMeetingStatusUpdate)

    /**
     * Removes all host links of the meeting, for example so that insertHostRelations can then
     * write a complete new set.
     */
    @Query("DELETE FROM ${UserMeetingHostRelationEntity.TableName} WHERE meeting = :meeting")
    abstract fun deleteHostRelationByMeeting(meeting: Long)

    @Query("DELETE FROM ${UserMeetingGuestRelationEntity.TableName} WHERE meeting = :meeting")
    abstract fun deleteGuestRelationByMeeting(meeting: Long)

    /**
     * REPLACE overwrites a link with the same key instead of failing on it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertHostRelations(items: List<UserMeetingHostRelationEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertGuestRelations(items: List<UserMeetingGuestRelationEntity>)

    /**
     * Like the other relation inserts, a row with an existing key is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertProducts(items: List<UserMeetingProductEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertImages(items: List<UserMeetingImageRelationEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertMedias(items: List<UserMeetingMediaRelationEntity>)

    @Query("SELECT * FROM ${UserMeetingEntity.TableName}")
    abstract override fun getAll(): Flow<List<UserMeetingEntity>>

    /**
     * Emits the image ids chosen for the meeting. An unknown meeting gives an empty list.
     */
    @Query("SELECT image FROM ${UserMeetingImageRelationEntity.TableName} WHERE meeting = :meeting")
    abstract fun selectedImages(meeting: Long): Flow<List<Long>>

    @Query("SELECT media FROM ${UserMeetingMediaRelationEntity.TableName} WHERE meeting = :meeting")
    abstract fun selectedMedia(meeting: Long): Flow<List<Long>>

    @Query("SELECT product FROM ${UserMeetingProductEntity.TableName} WHERE meeting = :meeting")
    abstract fun selectedProducts(meeting: Long): Flow<List<Long>>

    /**
     * The transaction keeps the meeting row and whatever Room loads into the result consistent.
     * The method returns null when no meeting has this id.
     */
    @Transaction
    @Query("SELECT * FROM ${UserMeetingEntity.TableName} WHERE id = :id")
    abstract fun meetingById(id: Long): MeetingDbModel?

    @Transaction
    @Query("SELECT * FROM ${UserMeetingEntity.TableName} WHERE id = :id")
    abstract fun meetingFlow(id: Long): Flow<MeetingDbModel?>

    /**
     * Emits null while no meeting has this id, and a new value after each change to the tables the
     * query reads.
     */
    @Transaction
    @Query("SELECT * FROM ${UserMeetingEntity.TableName} WHERE id = :id")
    abstract fun meetingRating(id: Long): Flow<MeetingRatingsDetail?>
}
