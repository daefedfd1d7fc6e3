/*
 * Holds a brand for the paged profile screen and, alongside the brand flow from the favourite base
 * view model, publishes the brand's exhibitor account as LiveData. startRequestData first posts an
 * account built from the brand's stored exhibitor container, then replaces it with each repository
 * emission. The nested factory builds the view model from the launching activity's intent extras.
 */
package com.teldelor.demo.feature.profile.brand

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.profile.BaseProfileActivity
import com.teldelor.demo.profile.FavoriteProfileViewModel
import com.teldelor.demo.profile.ProfileViewModelFactory
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.BrandDbModel
import com.teldelor.libraries.utils.extension.getLongOptional
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class BrandProfilePagedViewModel(brand: BrandDbModel, val fromProduct: Long?, val fromExhibitor: Long?) : FavoriteProfileViewModel<BrandDbModel>(brand) {

    private val _exhibitor = MutableLiveData<Account>()
    val exhibitor: LiveData<Account> = _exhibitor

    /**
     * Flips the favourite flag of the exhibitor currently published; it does nothing when none has
     * been published yet, and the completion callback ignores its results.
     */
    fun changeExhibitorFavorite() {
        viewModelScope.launch {
            exhibitor.value?.let { exhibitor ->
                exhibitor.changeFavorite(!exhibitor.isFavorite, AppDelegate.instance.updateRepository) { _, _, _ ->

                }
            }
        }
    }

    override fun requestObject(): Flow<BrandDbModel> {
        // Without a repository this returns a flow that emits nothing and completes at once.
        return repository?.brand(favoriteObject.value.id) ?: flow { }
    }

    override fun startRequestData() {
        // The base request runs first, then the exhibitor loading starts.
        super.startRequestData()
        viewModelScope.launch {
            val exhibitor = favoriteObject.value.exhibitorContainer
            exhibitor?.let {
                // Posts a value at once only when the stored container carries an account, so
                // observers need not wait for the repository.
                it.account?.let { account ->
                    _exhibitor.value = Account(account, exhibitor)
                }
                // Collected in the launched coroutine, so it is cancelled with viewModelScope; an exhibitor
                // with no account row of its own emits nothing here and keeps the account published first.
                repository?.exhibitor(it.id)?.filterNotNull()?.onEach { exhibitor ->
                    _exhibitor.value = exhibitor
                }?.launchIn(this)
            }
        }
    }

    override fun updateColors(color: Long) {

    }

    class ViewModelFactory(activity: BrandProfilePagedActivity)
        : ProfileViewModelFactory<BrandDbModel, BrandProfilePagedViewModel>(activity) {

        override fun listViewModel(activity: BaseProfileActivity<BrandDbModel>): BrandProfilePagedViewModel {
            // A null intent or a missing brand extra throws IllegalArgumentException, so the view
            // model is never built without a brand.
            val brand = activity.intent?.getParcelableExtra<BrandDbModel>(BrandProfilePagedActivity.TAG_BRAND)
                ?: throw IllegalArgumentException("Brand parameter is null")
            // Both source ids are optional and are null when the intent is null.
            val fromProduct = activity.intent?.getLongOptional(BrandProfilePagedActivity.TAG_FROM_PRODUCT)
            val fromExhibitor = activity.intent?.getLongOptional(BrandProfilePagedActivity.TAG_FROM_EXHIBITOR)
            return BrandProfilePagedViewModel(brand, fromProduct, fromExhibitor)
        }
    }
}
