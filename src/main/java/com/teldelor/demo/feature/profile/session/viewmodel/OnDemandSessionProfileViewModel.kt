/*
 * Drives the profile screen for an on-demand session or exhibitor event. The nested factory reads
 * this model, along with an optional speaker id, from the launching activity's intent. It extends
 * FavoriteProfileViewModel and supplies requestObject, which loads the session from the repository
 * by the current favorite object's id. At construction it derives its display flags from the
 * logged-in user and the event config.
 */
package com.teldelor.demo.feature.profile.session.viewmodel

import android.os.Build
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.feature.profile.session.OnDemandSessionProfileActivity
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.profile.BaseProfileActivity
import com.teldelor.demo.profile.FavoriteProfileViewModel
import com.teldelor.demo.profile.ProfileViewModelFactory
import com.teldelor.demo.tools.db.entity.helpers.ExhibitoreventDbModel
import com.teldelor.demo.tools.db.entity.helpers.SessionDbModel
import com.teldelor.demo.tools.db.entity.helpers.SessionSealedDbModel
import com.teldelor.libraries.utils.extension.getLongOptional
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class OnDemandSessionProfileViewModel(
    val sessionParam: SessionSealedDbModel,
    val speaker: Long?
) : FavoriteProfileViewModel<SessionSealedDbModel>(sessionParam) {
    class ViewModelFactory(activity: OnDemandSessionProfileActivity) : ProfileViewModelFactory<SessionSealedDbModel, OnDemandSessionProfileViewModel>(activity) {
        @Suppress("UNCHECKED_CAST")
        override fun listViewModel(activity: BaseProfileActivity<SessionSealedDbModel>): OnDemandSessionProfileViewModel {
            // On API 33 and later the typed lookup is used. Older versions fetch a Parcelable and
            // cast it, yielding null for the wrong type. A missing or mistyped extra throws.
            val session = if (Build.VERSION.SDK_INT >= 33) {
                activity.intent?.getParcelableExtra(OnDemandSessionProfileActivity.KEY_SESSION, SessionSealedDbModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                activity.intent?.getParcelableExtra<Parcelable>(OnDemandSessionProfileActivity.KEY_SESSION)?.takeIf{it is SessionSealedDbModel} as? SessionSealedDbModel
            } ?: run {
                throw IllegalArgumentException("session id Not Found")
            }

            // The value stored under KEY_SPEAKER becomes the constructor's speaker argument.
            val sessionId = activity.intent?.getLongOptional(OnDemandSessionProfileActivity.KEY_SPEAKER)
            return OnDemandSessionProfileViewModel(session, sessionId)
        }
    }

    private val _errorMessage = MutableLiveData<SingleEventInfo<String>>()
    val errorMessage: LiveData<SingleEventInfo<String>> get() = _errorMessage

    val appDelegate = AppDelegate.instance
    /**
     * True unless the user is known to be an exhibitor, so a null user or null flag gives true.
     */
    val showWatchVideo = appDelegate.user?.isExhibitor != true
    val trackVisibilityConfig = when (sessionParam) {
        is SessionDbModel -> true
        is ExhibitoreventDbModel -> appDelegate.event?.exEvensConfig?.disableTracks == false
    }

    override fun updateColors(color: Long) {
    }

    override fun requestObject(): Flow<SessionDbModel> {
        // With no repository this returns an empty flow that emits nothing. The !! throws if
        // favoriteObject holds no value.
        return repository?.session(favoriteObject.value!!.id) ?: flow { }
    }

    override fun onItemCollected(item: SessionSealedDbModel) {
        "onItemCollected($item)"
    }

    companion object {
        private val TAG = OnDemandSessionProfileViewModel::class.java.simpleName
    }
}
