/*
 * Dialog fragment for picking people, either to create a new group chat or to add participants to
 * an existing one. The view model is built from the fragment arguments and holds the title, search
 * query and selection. The fragment forwards title edits, search text, list checks and the confirm
 * tap to the view model, then renders its state. A LiveData stream feeds the person list, and
 * several flows toggle containers, the progress view and the confirm button. create() packs the
 * chat id and an exclusion list into the arguments, which the factory reads when the view model is
 * first accessed.
 */
package com.teldelor.demo.messages.dialogs.create

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.DialogCreateGroupChatBinding
import com.teldelor.demo.fragments.FixedDialogFragment
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.ui.setOnSingleClickListener
import com.teldelor.libraries.utils.extension.hideKeyboard
import com.teldelor.libraries.utils.extension.makeClearableEditText
import com.teldelor.libraries.utils.extension.setHidden
import com.teldelor.libraries.utils.extension.setHintWithIcon
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CreateGroupChatDialog: FixedDialogFragment() {

    /**
     * Looked up on each access rather than stored, so it is null until the list has been given a
     * PersonsCHatListAdapter.
     */
    private val adapter: PersonsCHatListAdapter?
        get() = binding.list.adapter as? PersonsCHatListAdapter

    /**
     * Assigned in onCreateView, so reading it earlier throws.
     */
    private lateinit var binding: DialogCreateGroupChatBinding

    private val viewModel: CreateGroupChatViewModel by viewModels {
        CreateGroupChatViewModel.Factory(arguments)
    }

    /**
     * ColorStateList uses the first state set that matches. With the disabled entry listed first,
     * a disabled button gets the blended color and an enabled one the plain color.
     */
    private val states = arrayOf(
        intArrayOf(-android.R.attr.state_enabled),
        intArrayOf(android.R.attr.state_enabled)
    )

    // Disabled state uses the main color blended towards white
    private val colorStates = ColorStateList(
        states,
        intArrayOf(
            ColorUtils.blendARGB(ColorManager.color2, Color.WHITE, 0.33f),
            ColorManager.color2
        )
    )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogCreateGroupChatBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // Tapping the dialog's root view dismisses it.
        binding.root.setOnSingleClickListener { dismiss() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.closeButton.setOnSingleClickListener {
            dismiss()
        }
        // The layout's bound title field and button action are not generated here: set by hand.
        binding.chatTitleEdit.doAfterTextChanged { viewModel.chatTitle = it.toString() }
        binding.confirmButton.setOnSingleClickListener { viewModel.onCreateChatAction() }

        binding.searchEditText.apply {
            val icon = context.getString(R.string.icon_search)
            val typeFaceIcon = ResourcesCompat.getFont(context, R.font.material)
                .let { Typeface.create(it, Typeface.NORMAL) }
            val hint = context.getString(R.string.search_person_hint)
            this.setHintWithIcon(icon, typeFaceIcon, hint)

            // Clearing the field also hides the keyboard.
            makeClearableEditText(null) {
                this.hideKeyboard()
            }

            this.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {
                    // A null Editable reaches search as null rather than an empty string.
                    viewModel.search(p0?.toString())
                }
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

            })
        }

        // When the app config is absent, image placeholders default to shown.
        val showImageBadge = AppDelegate.getInstance().config?.showImagePlaceholders ?: true

        binding.list.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            setHasFixedSize(false)
            isNestedScrollingEnabled = false
            // Each check in the list is passed straight to the view model, which owns the
            // selection.
            adapter = PersonsCHatListAdapter(showImageBadge) { viewModel.check(it) }
        }

        // Progress starts visible, and the progress flow hides it later.
        binding.progress.setHidden(false)
        viewModel.presentedData.observe(viewLifecycleOwner) {
            // A null emission is ignored and leaves the current list in place.
            it?.let { data -> adapter?.update(data) }
        }

        // Each launchIn starts its own coroutine in this block's scope, so the flows are collected
        // side by side and none blocks another. Collection only starts once the lifecycle has
        // reached STARTED.
        lifecycleScope.launchWhenStarted {
            viewModel.dismiss
                .onEach { if (it) dismiss() }
                .launchIn(this)

            viewModel.infoSearchContainerVisible
                .onEach { binding.infoEmptySearchContainer.setHidden(!it, false) }
                .launchIn(this)

            viewModel.searchContainerVisible
                .onEach { binding.searchContainer.setHidden(!it) }
                .launchIn(this)

            viewModel.infoContainerVisible
                .onEach { binding.infoEmptyListContainer.setHidden(!it, false) }
                .launchIn(this)

            viewModel.enableCreateButton
                .onEach { binding.confirmButton.isEnabled = it }
                .launchIn(this)

            viewModel.progress
                .onEach { binding.progress.setHidden(!it) }
                .launchIn(this)

            viewModel.chatTitleVisible
                .onEach { binding.chatTitleLayout.setHidden(!it) }
                .launchIn(this)

            viewModel.selectContainerVisible
                .onEach { binding.listWrapView.setHidden(!it) }
                .launchIn(this)
        }

        // The tint takes effect together with the isEnabled updates from enableCreateButton.
        binding.confirmButton.backgroundTintList = colorStates
        binding.confirmButton.setText(
            if (viewModel.chat.isNullOrEmpty()) R.string.create_grooup_chat
            else R.string.group_chat_add_participants
        )
    }

    companion object {
        private val TAG = CreateGroupChatDialog::class.java.simpleName
        /**
         * The keys are prefixed with the class's simple name.
         */
        val ARG_DIALOG_CHAT_ID = "$TAG.dialog.chat.id"
        val ARG_EXCLUDE_LIST = "$TAG.exclude.list"

        fun create(chatId: String?, exclude: List<Long> = listOf()): CreateGroupChatDialog {
            return CreateGroupChatDialog().apply {
                arguments = bundleOf(
                    ARG_DIALOG_CHAT_ID to chatId,
                    ARG_EXCLUDE_LIST to exclude.toLongArray()
                )
            }
        }
    }
}
