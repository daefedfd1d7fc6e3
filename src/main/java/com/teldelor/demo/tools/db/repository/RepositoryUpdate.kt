/*
 * Writes the app user's data to the local database and sends the matching requests to the backend,
 * reporting results through callbacks. Most public methods are fire-and-forget: they launch a
 * coroutine in this object's own scope and move database and network work to Dispatchers.IO.
 * Network actions are handed to request extensions imported under aliased names. The web API
 * client is built once, from the current event, when the object is constructed. The favorite and
 * progress setters instead run synchronously on the caller's thread and only log their failures.
 */
package com.teldelor.demo.tools.db.repository

import android.util.Log
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.tools.db.AppDatabase
import com.teldelor.demo.tools.db.dao.user.UserMeetingDAO
import com.teldelor.demo.tools.db.dao.user.UserMeetingMediaInfoDAO
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.entity.common.AccountExternalEntity
import com.teldelor.demo.tools.db.entity.common.SessionEntity
import com.teldelor.demo.tools.db.entity.exhibitorevent.ExhibitoreventEntity
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.update.AccountSignatureUpdate
import com.teldelor.demo.tools.db.entity.update.SessionBasketProgressUpdate
import com.teldelor.demo.tools.db.entity.user.UserMeetingEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingGuestRelationEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingHostRelationEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingImageRelationEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingMediaEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingMediaRelationEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingProductEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingRatingEntity
import com.teldelor.demo.tools.db.entity.user.UserNotificationEntity
import com.teldelor.demo.tools.db.entity.user.UserSessionBasketEntity
import com.teldelor.demo.tools.db.entity.user.UserSessionRatingEntity
import com.teldelor.demo.tools.extension.extendedLog
import com.teldelor.demo.tools.request.frontapi.FrontApiManager
import com.teldelor.demo.tools.request.frontapi.MeetingRateRequestModel
import com.teldelor.demo.tools.request.networking.ApiServiceRepository
import com.teldelor.libraries.utils.networking.Resource
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
// The request extensions that share a name with the members that start them.
import com.teldelor.demo.tools.db.repository.checkinMeeting as checkinMeetingRequest
import com.teldelor.demo.tools.db.repository.confirmMeeting as confirmMeetingRequest
import com.teldelor.demo.tools.db.repository.exportAllScans as exportAllScansRequest
import com.teldelor.demo.tools.db.repository.exportScannedMe as exportScannedMeRequest
import com.teldelor.demo.tools.db.repository.exportScans as exportScansRequest
import com.teldelor.demo.tools.db.repository.matchingRelevantRequest as matchingRelevantBody

/**
 * Delegating CoroutineScope puts every plain launch below under one SupervisorJob on the main
 * dispatcher. Launched bodies start on the main thread, and a failing child does not cancel its
 * siblings.
 */
class RepositoryUpdate(val db: AppDatabase) : CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.Main) {

    companion object {
        internal val TAG = RepositoryUpdate::class.java.simpleName
    }

    /**
     * Null when the current event has no web URL. It is assigned only in init, so the URL read at
     * construction stays in use for this object's whole lifetime.
     */
    private var frontApi: FrontApiManager? = null

    init {
        val webUrl = AppDelegate.instance.event?.webUrl
        frontApi = if (webUrl != null) FrontApiManager(webUrl, EPApplication.epApp) else null
    }

    /**
     * Switches to IO itself, unlike addBasketDbRequest and removeBasketDbRequest, which run in
     * whatever context their caller uses.
     */
    internal suspend fun addSessionToBasketDBRequest(session: SessionEntity) {
        withContext(Dispatchers.IO) {
            db.userSessionBasketDAO().insert(UserSessionBasketEntity(sessionId = session.id))
        }
    }

    /**
     * Sends the unsent ratings one at a time. Each success stores the rating again with sent =
     * true and then recurses to fetch the next. It stops when none are left or when a send does
     * not succeed. For example, with three unsent ratings and a failure on the second, only the
     * first is marked sent and the third is not tried. There is no context switch here, so it
     * relies on resendSessionRatings launching it on IO.
     */
    private suspend fun resendSessionRating() {
        db.userSessionRatingDAO().getUnsended()?.also {
            val response = ApiServiceRepository.getApiAuthorizedRepository().storeRating(it)
            if (response.status == Resource.Status.Success) {
                db.userSessionRatingDAO().insert(it.copy(sent = true))
                resendSessionRating()
            }
        }

    }

    /**
     * Not suspend and without a dispatcher switch, so it runs on the calling thread. Host and
     * guest relations for the meeting are deleted before the new ones are inserted, which replaces
     * them. Products, images and medias are only inserted. A null or empty list skips its insert.
     */
    internal fun update(userMeetingDao: UserMeetingDAO,
                        userMeetingEntity: UserMeetingEntity,
                        hosts: List<UserMeetingHostRelationEntity>?,
                        guests: List<UserMeetingGuestRelationEntity>?,
                        products: List<UserMeetingProductEntity>?,
                        images: List<UserMeetingImageRelationEntity>?,
                        medias: List<UserMeetingMediaRelationEntity>?,
                        userMeetingMediaInfoDAO: UserMeetingMediaInfoDAO,
                        introMediaInfo: UserMeetingMediaEntity?) {
        userMeetingDao.also {
            it.deleteHostRelationByMeeting(userMeetingEntity.id)
            it.deleteGuestRelationByMeeting(userMeetingEntity.id)
            it.insert(userMeetingEntity)

            // The !! cannot throw here, because isNullOrEmpty has just ruled out null. The same
            // holds for the four lines below.
            if (hosts.isNullOrEmpty().not()) it.insertHostRelations(hosts!!)
            if (guests.isNullOrEmpty().not()) it.insertGuestRelations(guests!!)
            if (products.isNullOrEmpty().not()) it.insertProducts(products!!)
            if (images.isNullOrEmpty().not()) it.insertImages(images!!)
            if (medias.isNullOrEmpty().not()) it.insertMedias(medias!!)

            introMediaInfo?.also { userMeetingMediaInfoDAO.insert(it) }

        }
    }

    suspend fun addBasketDbRequest(userSessionBasketEntity: UserSessionBasketEntity) {
        db.userSessionBasketDAO().insert(userSessionBasketEntity)
    }

    /**
     * deleteById takes a list, so the single id is wrapped as a one-element list.
     */
    suspend fun removeBasketDbRequest(idSession: Long) {
        db.userSessionBasketDAO().deleteById(listOf(idSession))
    }

    fun addToBasket(session: SessionEntity, success: ((SessionEntity) -> Unit), failure: ((SessionEntity, String) -> Unit)) {
        // A null error message reaches the failure callback as an empty string, never as null.
        launch { addToBasketAndNotify(session, success) { s, error -> failure(s, error.orEmpty()) } }
    }

    fun cancelMeeting(id: Long, reason: String, callback: ((status: String?) -> Unit)) {
        launch { cancelMeetingAndNotify(id, reason, callback) }
    }

    fun checkinMeeting(id: Long, code: String, callback: ((id: Long, status: String?) -> Unit)) {
        // When the request yields no id, the callback receives the id that was passed in.
        launch { checkinMeetingRequest(id, code) { result, error -> callback(result ?: id, error) } }
    }

    fun confirmMeeting(id: Long, callback: ((status: String?) -> Unit)) {
        launch { confirmMeetingRequest(id, callback) }
    }

    fun exportAllScans(callback: ((rawData: String?) -> Unit)) {
        launch { exportAllScansRequest(callback) }
    }

    fun exportScannedMe(callback: ((rawData: String?) -> Unit)) {
        // Runs in a new scope on Dispatchers.Default rather than in this object's scope. It is
        // therefore outside its SupervisorJob and does not start on the main thread.
        CoroutineScope(Dispatchers.Default).launch { exportScannedMeRequest(callback) }
    }

    fun exportScans(callback: ((rawData: String?) -> Unit)) {
        launch { exportScansRequest(callback) }
    }

    fun matchingRelevantRequest(idAttendee: Long, relevant: Boolean) {
        // Launched on IO, with no result reported to the caller.
        launch(Dispatchers.IO) { matchingRelevantBody(idAttendee, relevant) }
    }

    fun meetingAdd(
            meeting: UserMeetingEntity,
            location: String,
            start: String?,
            hosts: List<Long>,
            guests: List<Long>,
            products: List<Long>,
            images: List<Long>,
            medias: List<Long>,
            mediaIds: List<Long>,
            introMediaUserEntities: UserMeetingMediaEntity?,
            callback: ((UserMeetingEntity, String?) -> Unit)
    ) {
        // Here this is the launched coroutine's own scope, which is handed to the body.
        // meetingUpdateBody takes the callback before the meeting, the reverse of meetingAddBody's
        // order.
        launch { meetingAddBody(this, meeting, callback, hosts, guests, location, start, products, images, medias, mediaIds, introMediaUserEntities) }
    }

    fun meetingUpdate(
            meeting: UserMeetingEntity,
            location: String,
            start: String?,
            hosts: List<Long>,
            guests: List<Long>,
            products: List<Long>,
            images: List<Long>,
            medias: List<Long>,
            mediaIds: List<Long>,
            introMediaUserEntities: UserMeetingMediaEntity?,
            callback: ((UserMeetingEntity, String?) -> Unit)
    ) {
        launch { meetingUpdateBody(this, callback, meeting, hosts, guests, location, start, products, images, medias, mediaIds, introMediaUserEntities) }
    }

    fun resendSessionRatings() {
        // Runs the recursive resend on IO, so its database and network calls stay off the main
        // thread.
        launch(Dispatchers.IO) { resendSessionRating() }
    }

    fun saveMeetingRate(
            userToken: String,
            userAgent: String,
            rating: UserMeetingRatingEntity,
            data: MeetingRateRequestModel,
            callback: ((status: String?, error: String?) -> Unit)) {
        launch {
            // Any exception from the rating request goes to the callback as its message. The
            // coroutine then ends without storing anything.
            val resource = try {
                frontApi?.rateAppointment(userToken, userAgent, data)
            } catch (throwable: Throwable) {
                callback.invoke(null, throwable.message)
                return@launch
            }
            // A refused rating (the request wraps its failure) is reported, not stored.
            if (resource?.status is Resource.Status.Error) {
                callback.invoke(null, resource.error)
                return@launch
            }

            // Reached only when the request neither threw nor returned an Error status. The local
            // insert runs on IO, and the success callback that follows resumes on the main
            // dispatcher.
            withContext(Dispatchers.IO) {
                SaveMeetingRateInsert(this@RepositoryUpdate, rating, data).run()
            }

            // success
            callback.invoke("success", null)
        }
    }

    /**
     * Writes only the signature column through a partial-update object, leaving the other account
     * fields untouched.
     */
    suspend fun updateAccountSignature(id: Long, signature: String) {
        withContext(Dispatchers.IO) {
            db.accountDao().updateSignature(AccountSignatureUpdate(id, signature))
        }
    }

    /**
     * The three store overloads differ only in the DAO call. Each writes on IO in the background
     * and reports neither success nor failure.
     */
    fun store(account: Account) {
        launch(Dispatchers.IO) {
            db.accountDao().insertAccount(account)
        }
    }

    fun store(account: AccountEntity) {
        launch(Dispatchers.IO) {
            db.accountDao().insert(account)
        }
    }

    fun store(account: AccountExternalEntity) {
        launch(Dispatchers.IO) {
            db.accountExternalDao().insert(account)
        }
    }

    fun store(ratingEntity: UserSessionRatingEntity) {
        launch {
            // always save new data to DB
            withContext(Dispatchers.IO) {
                StoreSessionRatingInsert(this@RepositoryUpdate, ratingEntity).run()
            }

            // The request is sent only after the local write. The rating is therefore already
            // saved when the send fails.
            val resource = withContext(Dispatchers.IO) {
                StoreRatingRequest(ratingEntity).run()
            }

            // The when covers every Resource.Status case. Only Success writes to the database
            // again; Error and Loading are only logged.
            when (val status = resource.status) {
                Resource.Status.Success -> {
                    // save success to DB
                    withContext(Dispatchers.IO) {
                        StoreSessionRatingCopyInsert(this@RepositoryUpdate, ratingEntity).run()
                    }
                }

                is Resource.Status.Error -> {
                    Log.w(TAG, "store ratingEntity->error: ${status.error.message}")
                }

                Resource.Status.Loading -> {
                    Log.i(TAG, "store ratingEntity->loading")
                }
            }
        }
    }

    /**
     * Both updateSession overloads switch to IO and use the suspend update of the matching DAO.
     */
    suspend fun updateSession(session: SessionEntity) {
        withContext(Dispatchers.IO) {
            db.sessionDAO().updateSuspend(session)
        }
    }

    suspend fun updateSession(session: ExhibitoreventEntity) {
        withContext(Dispatchers.IO) {
            db.exhibitorEventDAO().updateSuspend(session)
        }
    }

    /**
     * Runs synchronously on the caller's thread and passes the DAO for its own kind of connection
     * to the shared progress DAO. Exceptions are logged and swallowed, so the caller cannot tell
     * that the write failed. The following favorite and connection setters follow the same
     * pattern.
     */
    fun updateAccountConnection(id: Long, favorite: Boolean?, progress: Boolean) {
        try {
            db.userProgressDAO().updateAccountConnection(db.userConnectionDAO(), id, favorite, progress)
        } catch (e: Exception) {
            e.extendedLog(TAG)
        }
    }

    fun updateBrandConnection(id: Long, favorite: Boolean?, progress: Boolean) {
        try {
            db.userProgressDAO().updateBrandConnection(db.userBrandDAO(), id, favorite, progress)
        } catch (e: Exception) {
            e.extendedLog(TAG)
        }
    }

    fun updateExhibitorEventFavorite(id: Long, favorite: Boolean?, progress: Boolean) {
        try {
            db.userProgressDAO().updateExhibitorEventFavorite(db.userExhibitorEventDAO(), id, favorite, progress)
        } catch (e: Exception) {
            e.extendedLog(TAG)
        }
    }

    fun updateImageFavorite(id: Long, favorite: Boolean?, progress: Boolean) {
        try {
            db.userProgressDAO().updateImageFavorite(db.userImageDAO(), id, favorite, progress)
        } catch (e: Exception) {
            e.extendedLog(TAG)
        }
    }

    fun updateMediaFavorite(id: Long, favorite: Boolean?, progress: Boolean) {
        try {
            db.userProgressDAO().updateMediaFavorite(db.userMediaDAO(), id, favorite, progress)
        } catch (e: Exception) {
            e.extendedLog(TAG)
        }
    }

    fun updateProductConnection(id: Long, favorite: Boolean?, progress: Boolean) {
        try {
            db.userProgressDAO().updateProductConnection(db.userProductDAO(), id, favorite, progress)
        } catch (e: Exception) {
            e.extendedLog(TAG)
        }
    }

    /**
     * Same synchronous pattern, but a failure is sent to Crashlytics with the notification id
     * instead of being logged locally.
     */
    fun updateReadNotification(id: Int) {
        try {
            db.userNotificationDAO().updateRead(UserNotificationEntity.UserNotificationReadedUpdate(id, true))
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().log("RepositoryUpdate.updateNotificationRead($id)")
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    fun updateSessionFavorite(id: Long, favorite: Boolean?, progress: Boolean) {
        try {
            db.userProgressDAO().updateSessionFavorite(db.userSessionDAO(), id, favorite, progress)
        } catch (e: Exception) {
            e.extendedLog(TAG)
        }
    }

    /**
     * Launched on IO. The basket change itself is done by UpdateSessionInBasket using this
     * repository.
     */
    fun updateSessionInBasket(idSession: Long) {
        launch(Dispatchers.IO) {
            UpdateSessionInBasket(idSession, this@RepositoryUpdate).run()
        }
    }

    /**
     * Unlike the other synchronous setters, this one has no try block, so a database exception
     * propagates to the caller.
     */
    fun updateSessionInBasketProgress(id: Long, cross: Boolean) {
        db.sessionDAO().updateBasketProgress(SessionBasketProgressUpdate(id, cross))
    }
}
