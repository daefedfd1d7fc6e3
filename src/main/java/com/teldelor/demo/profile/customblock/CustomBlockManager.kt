/*
 * Builds the list of entries shown on a profile card for an observed account and publishes it,
 * together with an expand or collapse state, as state flows. A rebuild starts each time the
 * observed account changes, or when updateCustomFields receives new profile field definitions. A
 * rebuild filters and caches those definitions and turns them into containers through
 * processFields. Containers that share id, title and link flag are merged, and the list is cut to
 * three entries unless it is expanded. updateInfoExpand flips the state and then rebuilds. The
 * last account and its mapped profile fields are kept between rebuilds, so the mapping is not
 * redone for the same account.
 */
package com.teldelor.demo.profile.customblock

import android.util.Log
import com.teldelor.demo.R
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.models.config.ProfileField
import com.teldelor.demo.profile.TagsExpandState
import com.teldelor.demo.tools.db.entity.common.CustomFieldEntity
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.FieldType
import com.teldelor.demo.tools.extension.mapProfileFields
import com.teldelor.libraries.utils.ControlledRunner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest

/**
 * Coroutines launched here use the given scope's context, so they run on its dispatcher and under
 * its job.
 */
internal class CustomBlockManager(
    scope: CoroutineScope,
    observedObject: StateFlow<Account?>,
    var hiddenSystemFieldNames: List<String>?,
) :
    CoroutineScope by CoroutineScope(scope.coroutineContext) {

    // region params

    private val _isMatchmakingExpanded = MutableStateFlow(TagsExpandState.None)
    val isMatchmakingExpanded = _isMatchmakingExpanded.asStateFlow()

    private val _customFields: MutableStateFlow<List<CustomFieldContainer>?> =
        MutableStateFlow(null)
    val customFields = _customFields.asStateFlow()
    /**
     * Every field build goes through cancelPreviousThenRun on this runner.
     */
    private val controlledCustomFields = ControlledRunner<List<CustomFieldContainer>>()
    /**
     * Holds the latest account from the flow, which every rebuild reads.
     */
    private var observedValue = observedObject.value

    private var cachedAccount: Account? = null
    private var cachedProfileFieldsMap: Map<String, String>? = null
    /**
     * Holds the filtered definitions from the last call that passed any. While it is null, every
     * rebuild produces an empty list.
     */
    private var profileFieldsSource: List<ProfileField>? = null

    // endregion

    init {
        launch {
            // mapLatest cancels an unfinished mapping when a newer account arrives. Each mapping
            // only records the account and launches a rebuild.
            observedObject.mapLatest {
                observedValue = it
                updateCustomFields()
            }.launchIn(this)
        }
    }

    private fun handleCustomField(
        profileField: ProfileField,
        field: CustomFieldEntity,
    ): CustomFieldContainer? {
        if (profileField.label == null) return null
        // Checkbox fields show a localized on or off text, country fields show the raw value and
        // all other fields show the title. An empty result drops the field.
        val value = if (profileField.isCheckBox) {
            EPApplication.appResources.getString(
                if (field.checkBoxValue) R.string.checkbox_on else R.string.checkbox_off
            )
        } else if (profileField.country) {
            field.value
        } else {
            field.title
        }
        if (value.isNullOrEmpty()) return null

        return CustomFieldContainer(
            id = field.name,
            title = profileField.label,
            value = value
        )
    }


    fun updateCustomFields(newProfileFields: List<ProfileField>? = null) {
        launch {
            // The expand state is read when the rebuild starts, so the cut below uses the state as
            // it was at launch.
            val currentState = isMatchmakingExpanded.value

            val profileFields = if (newProfileFields != null) {
                newProfileFields.filter { field ->
                    Log.d(TAG, "fields name: ${field.name}")
                    // Keeps every non-system field and any system field not named in
                    // hiddenSystemFieldNames. A null list hides nothing.
                    !field.isSystem ||
                        hiddenSystemFieldNames == null ||
                        !hiddenSystemFieldNames!!.contains(field.name)
                }.also { profileFieldsSource = it }
            } else {
                profileFieldsSource
            }

            var allCustomFieldsSize = 0

            // The result is empty when there are no definitions, no account, or the account has no
            // custom fields.
            val resultList: List<CustomFieldContainer> = if (profileFields == null) {
                emptyList()
            } else {
                observedValue?.let { account ->
                    account.customFields?.let {
                        Log.d(TAG, "observedValue.customFields: ${account.customFields}")

                        withContext(Dispatchers.Default) {
                            Log.d(
                                TAG,
                                "profileFields:\n${profileFields.joinToString("\n") { it.toString() }}"
                            )

                            controlledCustomFields.cancelPreviousThenRun {
                                // Example: containers "lang"/"Languages"/"English" and
                                // "lang"/"Languages"/"French" have the same key once value is
                                // blanked. They merge into one entry whose value is "English,
                                // French".
                                processFields(profileFields, account)
                                    .groupBy { it.copy(value = "") }
                                    .map { (key, fields) ->
                                        CustomFieldContainer(
                                            id = key.id,
                                            title = key.title,
                                            value = fields.joinToString { it.value },
                                            handleLink = key.handleLink
                                        )
                                    }.also { allCustomFieldsSize = it.size }
                                    .run {
                                        // Example: with 5 merged entries and no Expanded state,
                                        // only the first 3 are kept, while allCustomFieldsSize
                                        // stays 5.
                                        if (size <= SLiceCount || currentState == TagsExpandState.Expanded) {
                                            this
                                        } else {
                                            take(SLiceCount)
                                        }
                                    }
                            }
                        }
                    }
                }
            } ?: emptyList()

            Log.d(TAG, "resultList: $resultList")

            _customFields.value = resultList

            // Example: 2 of 2 entries gives None, 3 of 5 gives Collapsed and 5 of 5 gives
            // Expanded.
            _isMatchmakingExpanded.value = if (resultList.size == allCustomFieldsSize &&
                allCustomFieldsSize <= SLiceCount
            ) {
                TagsExpandState.None
            } else {
                if (resultList.size < allCustomFieldsSize) {
                    TagsExpandState.Collapsed
                } else {
                    TagsExpandState.Expanded
                }
            }
        }
    }

    internal fun processFields(
        profileFields: List<ProfileField>,
        account: Account
    ): List<CustomFieldContainer> {
        // The account is compared by equality, and its profile field map is rebuilt only when a
        // different account arrives.
        if (cachedAccount != account) {
            cachedAccount = account
            cachedProfileFieldsMap = account.mapProfileFields()
        }

        val fullList = mutableListOf<CustomFieldContainer>()
        for (profileField in profileFields) {
            Log.d(TAG, "profileField: $profileField")
            if (!profileField.showInProfileCard) continue

            // A null permissions list lets every visitor see the field. Otherwise the visitor
            // category id must be in the list.
            val isGranted =
                profileField.permissions?.contains(account.visitorCategory?.id) != false
            // If permission is restricted, no point to show the data:
            if (!isGranted) continue

            if (profileField.isSystem) {
                // Adds one link entry for each social-link custom field that has a value. Its id
                // joins the field name and field id, and its title is the field type name.
                if (profileField.name == "socialLinks") {
                    account.customFields?.filter { it.fieldType is FieldType.SocialLink }
                        ?.forEach { field ->
                            field.value?.let {
                                val id = "${field.name}-${field.id}"
                                fullList.add(
                                    CustomFieldContainer(
                                        id = id,
                                        title = field.fieldType.name,
                                        value = it,
                                        handleLink = true
                                    )
                                )
                            }
                        }
                    continue
                }

                // System field values come from the account's mapped profile fields.
                val item = profileField.name?.let { cachedProfileFieldsMap?.get(it) }
                item?.let {
                    fullList.add(
                        CustomFieldContainer(
                            id = profileField.name,
                            title = profileField.title ?: "",
                            value = it
                        )
                    )
                }
            } else {
                // Every account custom field with the same name as the definition goes through
                // handleCustomField. Fields that return null are dropped.
                account.customFields?.filter { profileField.name == it.name }
                    ?.mapNotNull { handleCustomField(profileField, it) }?.let {
                        fullList.addAll(it)
                    }
            }
        }
        return fullList
    }


    fun updateInfoExpand() {
        launch {
            // None stays None, because there is nothing to toggle when all entries already fit.
            _isMatchmakingExpanded.value = when (_isMatchmakingExpanded.value) {
                TagsExpandState.Expanded -> TagsExpandState.Collapsed
                TagsExpandState.Collapsed -> TagsExpandState.Expanded
                TagsExpandState.None -> TagsExpandState.None
            }
            // The rebuild applies the new cut and sets the state again from the resulting sizes.
            updateCustomFields()
        }
    }

    companion object {
        private val TAG: String = CustomBlockManager::class.java.simpleName
        /**
         * Maximum number of entries shown while the list is not expanded.
         */
        private const val SLiceCount = 3
    }
}
