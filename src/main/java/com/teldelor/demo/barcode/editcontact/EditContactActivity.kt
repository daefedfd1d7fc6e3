/*
 * Shows a person's profile header and, for a lead, a rating bar, notes and one checkbox per
 * product, all driven by the LiveData of EditContactViewModel. The view model is built from intent
 * extras that the companion's start helpers put under the keys declared below. onCreate connects
 * the edit and save buttons to the view model. It then observes person info, not-found, screen
 * state and loading, passing each value to a handler function that runs in a coroutine. The
 * product list is observed directly and rebuilt into checkboxes.
 */
package com.teldelor.demo.barcode.editcontact

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import androidx.activity.viewModels
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import com.teldelor.demo.R
import com.teldelor.demo.activities.BaseCheckAuthActivity
import com.teldelor.demo.databinding.ActivityEditContactBinding
import com.teldelor.demo.databinding.PersonProfileHeaderBinding
import com.teldelor.demo.feature.list.sessions.lite.SessionsPagedLiteFragment
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.ScanAccountDbModel
import com.teldelor.libraries.utils.extension.gone
import com.teldelor.libraries.utils.extension.visible
import com.teldelor.libraries.utils.extension.weak
import kotlinx.coroutines.launch

/**
 * A person's profile; for a lead of the user's exhibitor also its rating, notes and products, which
 * the user edits and saves.
 */
class EditContactActivity : BaseCheckAuthActivity() {

    lateinit var binding: ActivityEditContactBinding
    private lateinit var header: PersonProfileHeaderBinding

    /**
     * Each extra is read under this class's key. A missing extra becomes null, or false for the
     * from-scan flag. The exhibitor id must have been put as a Long, because any other type
     * becomes null through the safe cast. A null scan or exhibitor id makes the view model treat
     * the contact as a person only.
     */
    private val viewModel: EditContactViewModel by viewModels {
        EditContactViewModel.Factory(
            intent.parcelable(SCAN_OBJECT),
            intent.parcelable(argAccount),
            intent.getSerializableExtra(argLeadCaptureExhibitorId) as? Long,
            intent.getBooleanExtra(argFirstRunFromScan, false)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditContactBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The header is attached inside headerWrap, so hiding headerWrap in personNotFound hides
        // the header too.
        header = PersonProfileHeaderBinding.inflate(LayoutInflater.from(this), binding.headerWrap, true)

        binding.editButton.setOnClickListener { viewModel.edit() }
        binding.saveButton.setOnClickListener {
            // The rating is truncated, not rounded: a bar showing 3.5 stars is saved as 3.
            viewModel.saveLead(binding.leadNotes.text.toString(), binding.leadRating.rating.toInt())
        }

        // Each handler runs inside a coroutine of the activity's lifecycleScope, so it is
        // cancelled together with the activity.
        viewModel.personInfo.observe(this) { info -> lifecycleScope.launch { handlePersonInfo(this@EditContactActivity, info) } }
        viewModel.personNotFound.observe(this) { info -> lifecycleScope.launch { handlePersonNotFound(this@EditContactActivity, info) } }
        viewModel.screenState.observe(this) { info -> lifecycleScope.launch { handleScreenViewState(this@EditContactActivity, info) } }
        viewModel.loading.observe(this) { loading -> lifecycleScope.launch { showLoading(this@EditContactActivity, loading) } }
        // All checkboxes are removed and recreated on every emission. Toggling one makes
        // checkProduct emit a new list, so this observer runs again and rebuilds every box with
        // its checked state taken from the wrappers.
        viewModel.products.observe(this) { products ->
            binding.productsContainer.removeAllViews()
            products.forEach { wrapper ->
                val product = wrapper.item.product
                binding.productsContainer.addView(CheckBox(this).apply {
                    text = product.title
                    isChecked = wrapper.item.checked
                    setOnCheckedChangeListener { _, checked -> viewModel.checkProduct(product.id, checked) }
                })
            }
        }
    }

    /**
     * The header text comes from the account, but notes and rating are read from the view model's
     * current scan, not from info.scan. This means a saved edit is shown even if info is older.
     * The tag lookup adds the sessions fragment only once, even when person info is delivered
     * again and the fragment manager has already restored it. No fragment is added when the
     * account id is null.
     */
    fun fillPersonInfo(info: EditContactViewModel.PersonAccountInfo) {
        header.personTitle.text = info.accountInfo.title
        header.personPosition.text = info.accountInfo.account.position
        header.personCompany.text = info.accountInfo.company
        binding.leadNotes.setText(viewModel.notes)
        binding.leadRating.rating = viewModel.rating.toFloat()
        // A speaker's or moderator's profile lists their sessions.
        val person = info.accountInfo
        if ((person.account.isSpeaker || person.account.isModerator) && supportFragmentManager.findFragmentByTag(TAG_SESSIONS) == null) {
            person.accountId?.let { supportFragmentManager.commit { replace(R.id.sessions_list, SessionsPagedLiteFragment.create(it), TAG_SESSIONS) } }
        }
    }

    fun personNotFound() {
        binding.headerWrap.gone()
        binding.notFoundText.visible()
    }

    /**
     * Makes notes and rating editable. setIsIndicator(false) lets the user change the stars. The
     * save button takes the place of the edit button.
     */
    fun showLeadEdit() {
        binding.leadContainer.visible()
        binding.leadNotes.isEnabled = true
        binding.leadRating.setIsIndicator(false)
        binding.saveButton.visible()
        binding.editButton.gone()
    }

    /**
     * The read-only lead state: notes are disabled, the rating bar only displays, and edit
     * replaces save.
     */
    fun showLeadPreview() {
        binding.leadContainer.visible()
        binding.leadNotes.isEnabled = false
        binding.leadRating.setIsIndicator(true)
        binding.saveButton.gone()
        binding.editButton.visible()
    }

    /**
     * Hides the lead section and the edit button for a contact that is not a lead.
     */
    fun showPersonPreview() {
        binding.leadContainer.gone()
        binding.editButton.gone()
    }

    /**
     * Header texts are recoloured after the base class has applied its own colours.
     */
    override fun updateColors() {
        super.updateColors()
        header.personTitle.setTextColor(ColorManager.color4)
        header.personPosition.setTextColor(ColorManager.color5)
        header.personCompany.setTextColor(ColorManager.color5)
    }

    companion object {
        const val SCAN_OBJECT = "EditContactActivity.scan"
        private const val TAG_SESSIONS = "EditContactActivity.sessions"
        const val argAccount = "EditContactActivity.account"
        const val argLeadCaptureExhibitorId = "EditContactActivity.lead.exhibitor"
        const val argFirstRunFromScan = "EditContactActivity.from.scan"

        /**
         * API 33 added the typed getParcelableExtra. Older releases fall back to the deprecated
         * untyped call, with T taken from the call site.
         */
        private inline fun <reified T : android.os.Parcelable> Intent.parcelable(key: String): T? =
            if (Build.VERSION.SDK_INT >= 33) getParcelableExtra(key, T::class.java)
            else @Suppress("DEPRECATION") getParcelableExtra(key)

        /**
         * A null context starts nothing. Each public helper passes a filler that adds its extras
         * to the intent before it starts.
         */
        private fun start(context: Context?, fill: (Intent) -> Unit) {
            context ?: return
            context.startActivity(Intent(context, EditContactActivity::class.java).also(fill))
        }

        /** Edits a scanned lead. */
        fun editScanContact(context: Context?, scan: ScanAccountDbModel, leadExhibitorId: Long?, fromScan: Boolean) =
            start(context, EditScanContactIntent(scan, leadExhibitorId, fromScan))

        /** Shows a scanned contact. */
        fun showScanProfile(context: Context?, scan: ScanAccountDbModel, fromScan: Boolean) =
            start(context, ShowScanProfileIntent(scan, fromScan))

        /** Shows a person's profile. */
        fun showProfile(context: Context?, account: Account, fromScan: Boolean) =
            start(context, ShowProfileIntent(account, fromScan))

        /** Shows the profile of the person with this id, once read from the database. */
        fun showProfileBy(context: Activity?, id: Long) {
            // Does nothing for a null activity or one that is not a ComponentActivity. The load
            // runs in the activity's lifecycleScope, so it is dropped if the activity is destroyed
            // first.
            val activity = context as? androidx.activity.ComponentActivity ?: return
            activity.lifecycleScope.launch { loadAndShowProfile(id, weak<Activity>(activity)) }
        }
    }
}
