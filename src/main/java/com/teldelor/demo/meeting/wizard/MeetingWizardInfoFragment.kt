/*
 * Drives the info page of the meeting wizard. It binds the layout to a view model that it shares
 * with the hosting activity, sets up the person grids and the product and content lists, then
 * wires the view-model observers and, after them, the view listeners. Data flows from view-model
 * LiveData and flows into adapters, dropdowns and visibility flags. User actions such as dropdown
 * picks, dialog confirmations, text edits and chip removals go back as view-model calls. A file
 * upload runs as a chain: the document picker stores the URI and media type on the view model, a
 * name dialog confirms the name, and the view model's upload state then drives the preview and the
 * error dialog.
 */
package com.teldelor.demo.meeting.wizard

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.databinding.FragmentMeetingWizardInfoBinding
import com.teldelor.demo.dialogs.CreateUploadFileNameDialog
import com.teldelor.demo.dialogs.DeleteUploadFileDialog
import com.teldelor.demo.dialogs.ErrorUploadFileDialog
import com.teldelor.demo.dialogs.ListDialogFragment
import com.teldelor.demo.dialogs.ListDialogItemCheckable
import com.teldelor.demo.fragments.BaseColorableFragment
import com.teldelor.demo.customForms.FileUploadState
import com.teldelor.demo.meeting.MeetingType
import com.teldelor.demo.meeting.wizard.adapter.SelectedPersonAdapter
import com.teldelor.demo.meeting.wizard.container.FocusAction
import com.teldelor.demo.meeting.wizard.container.MeetingWizardPage
import com.teldelor.demo.meeting.wizard.viewholder.ContentsAdapter
import com.teldelor.demo.meeting.wizard.viewholder.ProductsAdapter
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.MimeResourcesHandler
import com.teldelor.demo.tools.utils.FileUtils
import com.teldelor.demo.ui.setOnSingleClickListener
import com.teldelor.demo.ui.views.adapter.MenuListAdapter
import com.teldelor.libraries.utils.extension.dpToPx
import com.teldelor.libraries.utils.extension.hideKeyboard
import com.teldelor.libraries.utils.extension.setHidden
import com.teldelor.libraries.utils.extension.setTextCursorColor
import com.teldelor.libraries.utils.extension.showSnackMessage
import com.teldelor.libraries.utils.extension.underline
import com.teldelor.libraries.utils.helpers.ColorStatesHelper
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxItemDecoration
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import java.util.Locale

/**
 * Implements the callbacks for the delete, file-name and list dialogs that it shows on
 * childFragmentManager.
 */
class MeetingWizardInfoFragment : BaseColorableFragment(R.layout.fragment_meeting_wizard_info),
    DeleteUploadFileDialog.DeleteUploadFileListener,
    CreateUploadFileNameDialog.CreateFileNameListener,
    ListDialogFragment.ListDialogListener {

    companion object {
        private val TAG: String = MeetingWizardInfoFragment::class.java.simpleName
        private val TAG_LIST_FRAGMENT: String = "$TAG.list dialog"
        /**
         * onListDialogConfirmSelection compares the confirming fragment's tag with TAG_GUEST and
         * TAG_HOST, so these two tags must differ.
         */
        private val TAG_GUEST = "$TAG.dialog guest"
        private val TAG_HOST = "$TAG.dialog host"
    }

    /**
     * Assigned in onViewCreated. Every adapter getter and handler below reads it, so none of them
     * may run before the view exists.
     */
    lateinit var binding: FragmentMeetingWizardInfoBinding
    /**
     * Scoped to the activity, so all wizard pages share one instance. Its state (selections,
     * picked URI, upload state) outlives this fragment's view.
     */
    internal val viewModel: MeetingWizardViewModel by activityViewModels()

    /**
     * Evaluated once, on first access; later changes to viewModel.meetingType are not seen. It is
     * passed to the person list dialog.
     */
    internal val isMeetingTypeTable: Boolean by lazy { viewModel.meetingType == MeetingType.Table }

    /**
     * Registered when the fragment is constructed, because the Activity Result API requires
     * registration before the fragment starts. The callback receives null when the user cancels
     * the picker.
     */
    private val pickDocumentsContract =
        registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
            handlePickedDocument(uri)
        }

    /**
     * Each adapter getter reads whatever adapter the RecyclerView holds, or null if none is set.
     * The product and content getters stay null until the first non-null list arrives, and the
     * observers use that to choose between creating an adapter and updating the existing one.
     */
    internal val guestAdapter: SelectedPersonAdapter?
        get() = binding.guestGridPersonsView.adapter as? SelectedPersonAdapter

    internal val hostAdapter: SelectedPersonAdapter?
        get() = binding.hostGridPersonsView.adapter as? SelectedPersonAdapter

    private val otherProductsAdapter: ProductsAdapter?
        get() = binding.otherSideProductsList.adapter as? ProductsAdapter

    private val otherSideContentsAdapter: ContentsAdapter?
        get() = binding.otherSideContentList.adapter as? ContentsAdapter

    private val ownContentsAdapter: ContentsAdapter?
        get() = binding.ownContentList.adapter as? ContentsAdapter

    private val ownProductsAdapter: ProductsAdapter?
        get() = binding.ownProductsList.adapter as? ProductsAdapter

    /**
     * A null URI, from a cancelled picker, does nothing. If the content resolver reports no type,
     * pickFileMediaType becomes null. The URI must be stored before showConfirmedNameDialog runs,
     * because that method reads viewModel.pickFileUri to get the file name.
     */
    private fun handlePickedDocument(uri: Uri?) {
        uri?.apply {
            viewModel.pickFileMediaType = requireActivity().contentResolver?.getType(this)?.toMediaType()
            viewModel.pickFileUri = this
            showConfirmedNameDialog()
        }
    }

    //region observers
    private fun observers() {
        // Moves focus to the view that matches each FocusAction; any other value is ignored.
        viewModel.focusAction.observe(viewLifecycleOwner) { it ->
            when (it) {
                FocusAction.Host -> binding.hostWrapView.requestFocus()
                FocusAction.Guest -> binding.guestWrapView.requestFocus()
                FocusAction.Subject -> binding.subjectEdit.requestFocus()
                FocusAction.Message -> binding.messageEdit.requestFocus()
                FocusAction.Location -> binding.locationEdit.requestFocus()
                FocusAction.OtherLocation -> binding.locationOther.requestFocus()
                else -> {}
            }
        }

        // Rebuilds the dropdown whenever the duration list changes. The stored
        // selectedDurationIndex is shown as text only if it is in range: with 3 titles and index
        // 5, the text stays as it was. Passing false to setText stops the dropdown from filtering.
        viewModel.durationSpinnerData.observe(viewLifecycleOwner) { durations ->
            val durationTitles = durations.map { it.getTitle(binding.root.context) }
            val typeFace = AppDelegate.instance.textTypeFace.value

            with(binding.durationEdit) {
                setAdapter(MenuListAdapter(requireContext(), durationTitles.toTypedArray(), ColorManager.textPrimary, typeFace))
                val selectedIndex = viewModel.selectedDurationIndex
                durationTitles.getOrNull(selectedIndex)?.let {
                    setText(it, false)
                }
                setListSelection(selectedIndex)
                performCompletion()
                // Only user picks update the index. The programmatic setText above does not fire
                // this listener.
                setOnItemClickListener { _, _, position, _ ->
                    viewModel.selectedDurationIndex = position
                }
            }
        }

        // Null emissions are skipped, which leaves the previous adapter in place. Unlike the
        // duration dropdown, each emission also pushes the index to the view model, and the field
        // is disabled when the list is empty.
        viewModel.locationSpinnerData.observe(viewLifecycleOwner) {
            if (it != null) {
                val values = it.map { item -> item.getTitle(binding.root.context) }
                val typeFace = AppDelegate.instance.textTypeFace.value

                with(binding.locationEdit) {
                    setAdapter(MenuListAdapter(requireContext(), values.toTypedArray(), ColorManager.textPrimary, typeFace))
                    val index = viewModel.placeIndex
                    values.getOrNull(index)?.let {
                        setText(it, false)
                    }
                    setListSelection(index)
                    performCompletion()

                    // Runs on every emission, not only on user picks, so placeIndex is re-applied
                    // each time. User picks go through selectLocationByClick instead.
                    viewModel.selectLocation(index)
                    isEnabled = it.isNotEmpty()
                    setOnItemClickListener { _, _, position, _ ->
                        viewModel.selectLocationByClick(position)
                    }
                }
            }
        }

        // The container is visible only for a non-empty list. The first non-null list creates the
        // adapter; later lists call updateItems on that same adapter instead of replacing it.
        viewModel.productsMyOwn.observe(viewLifecycleOwner) {
            binding.ownProductsContainer.isVisible = !it.isNullOrEmpty()
            it?.let { products ->
                if (ownProductsAdapter == null) {
                    binding.ownProductsList.adapter = ProductsAdapter(products, SelectProductLambda(this))
                } else {
                    ownProductsAdapter?.updateItems(products)
                }
                // Fewer than 3 products wrap content, while 3 or more fix the height at 216 dp
                // converted to pixels, so the list scrolls. For example, 2 products wrap and 5
                // products get 216 dp.
                binding.ownProductsList.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    if (products.size < 3) ViewGroup.LayoutParams.WRAP_CONTENT else 216.dpToPx
                )
            }
        }

        // Mirrors the own-products observer, except that items use DeselectProductLambda instead
        // of SelectProductLambda.
        viewModel.productsOtherSide.observe(viewLifecycleOwner) {
            binding.otherSideProductsContainer.isVisible = !it.isNullOrEmpty()
            it?.let { products ->
                if (otherProductsAdapter == null) {
                    binding.otherSideProductsList.adapter = ProductsAdapter(products, DeselectProductLambda(this))
                } else {
                    otherProductsAdapter?.updateItems(products)
                }
                binding.otherSideProductsList.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    if (products.size < 3) ViewGroup.LayoutParams.WRAP_CONTENT else 216.dpToPx
                )
            }
        }

        // Uses the same create-or-update pattern as the product lists, with no height cap.
        viewModel.ownContentsList.observe(viewLifecycleOwner) {
            binding.ownContentContainer.isVisible = !it.isNullOrEmpty()
            it?.let { contents ->
                if (ownContentsAdapter == null) {
                    binding.ownContentList.adapter = ContentsAdapter(contents, SelectContentLambda(this))
                } else {
                    ownContentsAdapter?.updateItems(contents)
                }
            }
        }

        viewModel.otherContentsList.observe(viewLifecycleOwner) {
            binding.otherSideContentContainer.isVisible = !it.isNullOrEmpty()
            it?.let { contents ->
                if (otherSideContentsAdapter == null) {
                    binding.otherSideContentList.adapter = ContentsAdapter(contents, DeselectContentLambda(this))
                } else {
                    otherSideContentsAdapter?.updateItems(contents)
                }
            }
        }

        // The emitted value is destructured into selected and total counts. Texts are updated only
        // when total > 0; at 0 the old texts stay but the container is hidden. At 2 of 4 the
        // button offers choose_all, and at 4 of 4 it offers reset_all. This observer and
        // productsMyOwn both change ownProductsContainer.
        viewModel.chosenHostProducts.observe(viewLifecycleOwner) {
            it?.also { (selected, total) ->
                if (total > 0) {
                    val chosenText = String.format(getString(R.string.chosen_products_format), selected, total)
                    binding.ownProductsChosenText.text = chosenText
                    val button = getString(if (selected < total) R.string.choose_all else R.string.reset_all).underline()
                    binding.ownProductsAll.text = button
                }
                binding.ownProductsContainer.setHidden(total == 0)
            }
        }

        // Same as the host counts, applied to the other side's texts and container.
        viewModel.chosenGuestProducts.observe(viewLifecycleOwner) {
            it?.also { (selected, total) ->
                if (total > 0) {
                    val chosenText = String.format(getString(R.string.chosen_products_format), selected, total)
                    binding.otherSideProductsChosenText.text = chosenText
                    val button = getString(if (selected < total) R.string.choose_all else R.string.reset_all).underline()
                    binding.otherSideProductsAll.text = button
                }
                binding.otherSideProductsContainer.setHidden(total == 0)
            }
        }

        // Launched in the fragment's scope but repeated on the view lifecycle. The collectors
        // start when the view reaches STARTED, are cancelled when it drops below that state, and
        // restart on the next start. observeWizardInfo and observeUploadState receive this
        // repeating scope to launch into.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeWizardInfo(this)
                observeUploadState(this)
                launch {
                    // adapter.submitList goes to the adapter set in onViewCreated, which has
                    // already run because observers() is called after the adapters are assigned.
                    viewModel.selectedGuestPersons.collect { guestAdapter?.submitList(it) }
                }
                launch {
                    viewModel.selectedHostPersons.collect { hostAdapter?.submitList(it) }
                }
                launch {
                    // Each Success value collected here redraws the file preview.
                    viewModel.uploadState.collect { state ->
                        if (state is FileUploadState.Success) {
                            handlePreviewIfImage(state)
                        }
                    }
                }
            }
        }

        // Tied to the view lifecycle, so it ends with the view. Error dialogs are shown only while
        // the fragment is RESUMED.
        viewLifecycleOwner.lifecycleScope.launch {
            // Only Error values open a dialog. Success is handled by the STARTED collector above,
            // so the two collectors read the same flow independently.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.uploadState.collect { if (it is FileUploadState.Error) showErrorDialog(it.message) }
            }
        }
    }
    //endregion

    //region listeners & various handlers
    private fun listeners() {

        // Clears the required-field error once text is entered, then calls invokeAction. Nothing
        // happens when no error is shown or the text is empty, so the call fires only on the way
        // out of an error state.
        binding.subjectEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(subject: Editable?) {
                val error = binding.subjectEditContainer.error
                if (!error.isNullOrEmpty() && !subject.isNullOrEmpty()) {
                    binding.subjectEditContainer.error = null
                    viewModel.invokeAction()
                }
            }
        })

        // Same error-clearing rule as the subject field, applied to the message field.
        binding.messageEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(message: Editable?) {
                val error = binding.messageEditContainer.error
                if (!error.isNullOrEmpty() && !message.isNullOrEmpty()) {
                    binding.messageEditContainer.error = null
                    viewModel.invokeAction()
                }
            }
        })

        // On the IME next action, the keyboard is hidden and false is returned, so the default
        // next-focus handling still runs. Every other action returns true, which marks it consumed
        // and skips its default handling.
        binding.messageEdit.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                hideKeyboard(requireContext())
                false
            } else {
                true
            }
        }

        binding.otherSideProductsAll.setOnSingleClickListener { viewModel.chooseAllOtherProducts() }
        binding.ownProductsAll.setOnSingleClickListener { viewModel.chooseAllOwnProducts() }

        // Hides the guest error label before opening the picker; INVISIBLE keeps the label's space
        // in the layout. The dialog tag later routes the confirmed selection to updateGuests.
        binding.guestPlusWrapCard.setOnSingleClickListener {
            binding.guestErrorMessage.visibility = View.INVISIBLE
            showAddPersonDialog(viewModel.guestAccountCheckable, TAG_GUEST)
        }

        binding.hostPlusWrapCard.setOnSingleClickListener {
            binding.hostErrorMessage.visibility = View.INVISIBLE
            showAddPersonDialog(viewModel.hostAccountCheckable, TAG_HOST)
        }

        // The allowed extensions come from the meeting config, which may be null. The helper turns
        // them into MIME types for the OpenDocument picker, and the result arrives in
        // handlePickedDocument.
        binding.uploadLink.setOnSingleClickListener {
            val extensions = viewModel.meetingConfig?.allowedFileFormats
            val types = MimeResourcesHandler.getMimeTypesListFromExtensionsList(extensions)
            pickDocumentsContract.launch(types)
        }

        binding.deleteFileBtn.setOnSingleClickListener { showDeleteUploadFileDialog() }

    }

    /**
     * The tag given here is the only thing onListDialogConfirmSelection uses to tell guest picks
     * from host picks.
     */
    private fun showAddPersonDialog(accounts: List<ListDialogItemCheckable>, tag: String) {
        ListDialogFragment.newInstance(R.string.choose_members, accounts, isMeetingTypeTable).show(childFragmentManager, tag)
    }

    /**
     * The extension is the text after the last dot, lower-cased. 'Logo.PNG' gives 'png', which
     * gets a bordered background and an image loaded by Glide from fileUrl. 'notes.pdf' gives
     * 'pdf', which gets the file-type background and that extension's icon. A name with no dot,
     * such as 'README', uses the whole name, 'readme', as its extension.
     */
    fun handlePreviewIfImage(fileUpload: FileUploadState.Success) {
        val nameAndExtension = fileUpload.name.split('.')
        val extension = nameAndExtension.lastOrNull()?.lowercase(Locale.getDefault())
        if (arrayOf("jpg", "png", "gif", "jpeg").contains(extension)) {
            binding.logoContainer.background = ResourcesCompat.getDrawable(resources, R.drawable.rounded_bg_08dp_transparent_border_1dp, requireContext().theme)
            Glide.with(this)
                .load(fileUpload.fileUrl)
                .into(binding.logoImage)
        } else {
            binding.logoContainer.background = ResourcesCompat.getDrawable(resources, R.drawable.file_type_background, requireContext().theme)
            if (extension != null) {
                val icon = MimeResourcesHandler.mimeIconForExtension(extension)
                binding.logoImage.setImageResource(icon)
            }
        }
    }

    /**
     * Reads the file name from the URI stored by handlePickedDocument, so it must run after that
     * assignment. The dialog's listener callback in this fragment is onNameWasChanged.
     */
    private fun showConfirmedNameDialog() {
        val name = FileUtils.getFileUsingStream(EPApplication.epApp, viewModel.pickFileUri).name
        CreateUploadFileNameDialog.newInstance(name).show(childFragmentManager, tag)
    }

    //endregion

    override fun onResume() {
        super.onResume()
        viewModel.setNextButtonTitle(R.string.next)
        viewModel.validatePage(MeetingWizardPage.Info)
    }

    /**
     * Order matters here. The binding is set first, then the layout managers and person adapters,
     * and observers() runs before listeners(). The flow collectors rely on guestAdapter and
     * hostAdapter already being set.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentMeetingWizardInfoBinding.bind(view)
        // Lets data-binding expressions in the layout observe LiveData on the view lifecycle and
        // read viewModel.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        // Both person grids' decorations share this one divider drawable.
        val dp = ResourcesCompat.getDrawable(view.context.resources, R.drawable.divider04dp_transparent, null)

        binding.guestGridPersonsView.apply {
            addItemDecoration(FlexboxItemDecoration(context).apply {
                setDrawable(dp)
                setOrientation(FlexboxItemDecoration.VERTICAL)
            })
            setHasFixedSize(false)
            setNestedScrollingEnabled(false)

            layoutManager = FlexboxLayoutManager(context)
            // A removal is forwarded only when the tapped holder allows it; otherwise the tap does
            // nothing.
            adapter = SelectedPersonAdapter { holder ->
                if (holder.enableRemove) {
                    viewModel.removeGuest(holder.item)
                }
            }
        }

        binding.hostGridPersonsView.apply {
            addItemDecoration(FlexboxItemDecoration(context).apply {
                setDrawable(dp)
                setOrientation(FlexboxItemDecoration.VERTICAL)
            })
            setHasFixedSize(false)
            setNestedScrollingEnabled(false)

            layoutManager = FlexboxLayoutManager(context)
            adapter = SelectedPersonAdapter { holder ->
                if (holder.enableRemove) {
                    viewModel.removeHost(holder.item)
                }
            }
        }

        binding.otherSideProductsList.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            setHasFixedSize(false)
        }

        binding.ownProductsList.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            setHasFixedSize(false)
        }

        // The content lists lay out items in rows with space between them. Their adapters are
        // created later, by the observers.
        binding.ownContentList.layoutManager = FlexboxLayoutManager(binding.ownContentList.context, FlexDirection.ROW).apply { justifyContent = JustifyContent.SPACE_BETWEEN }
        binding.otherSideContentList.layoutManager = FlexboxLayoutManager(binding.otherSideContentList.context, FlexDirection.ROW).apply { justifyContent = JustifyContent.SPACE_BETWEEN }

        observers()
        listeners()
    }

    /**
     * Besides the view model's delete, this clears the shown file name and extension.
     */
    override fun onDeletedUploadFile() {
        viewModel.deleteUploadFile()
        binding.fileName.text = ""
        binding.fileExtension.text = ""
    }

    /**
     * The name comes confirmed from the name dialog; the file itself was chosen earlier, in
     * handlePickedDocument.
     */
    override fun onNameWasChanged(name: String) {
        viewModel.uploadFile(name)
    }

    private fun showDeleteUploadFileDialog() {
        DeleteUploadFileDialog().show(childFragmentManager, tag)
    }

    /**
     * A null message shows no dialog.
     */
    fun showErrorDialog(errorMessage: String?) {
        errorMessage?.apply {
            ErrorUploadFileDialog.newInstance(this).show(childFragmentManager, tag)
        }
    }

    /**
     * Keeps only checked items, so unchecking everyone sends an empty list. A tag other than the
     * guest or host tag is ignored.
     */
    override fun onListDialogConfirmSelection(fragment: Fragment, items: List<ListDialogItemCheckable>) {
        val results = items.filter { it.isChecked }
        when (fragment.tag) {
            TAG_GUEST -> viewModel.updateGuests(results)
            TAG_HOST -> viewModel.updateHosts(results)
        }
    }

    /**
     * The generic snack message is always shown. A TextInputLayout gets an inline required error,
     * which the text watchers clear once text is entered. The host and guest wraps instead reveal
     * their error labels, which their plus cards hide again. Any other view gets only the snack
     * message.
     */
    fun showRequiredError(requiredView: View) {
        val errorMessage = getString(R.string.meeting_wizard_field_validation_error)
        showSnackMessage(errorMessage)

        if (requiredView is TextInputLayout) {
            requiredView.error = getString(R.string.required_field)
        } else {
            when (requiredView) {
                binding.hostWrapView -> binding.hostErrorMessage.visibility = View.VISIBLE
                binding.guestWrapView -> binding.guestErrorMessage.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Re-applies the current ColorManager palette to titles, inputs and outlines. The same state
     * list colours the box strokes and the dropdown end icons.
     */
    override fun updateColors() {
        super.updateColors()
        binding.guestTeamMembersTitle.setTextColor(ColorManager.textPrimary)
        binding.hostTeamMembersTitle.setTextColor(ColorManager.textPrimary)
        binding.subjectTitle.setTextColor(ColorManager.textPrimary)
        binding.messageTitle.setTextColor(ColorManager.textPrimary)
        binding.messageSubtitle.setTextColor(ColorManager.textSecondary)
        binding.durationTitle.setTextColor(ColorManager.textPrimary)
        binding.locationTitle.setTextColor(ColorManager.textPrimary)
        binding.ownProductsTitle.setTextColor(ColorManager.textPrimary)
        binding.ownContentTitle.setTextColor(ColorManager.textPrimary)
        binding.otherSideContentTitle.setTextColor(ColorManager.textPrimary)
        binding.otherSideProductsTitle.setTextColor(ColorManager.textPrimary)

        binding.guestPlusWrapCard.setTextColor(ColorManager.textThird)
        binding.hostPlusWrapCard.setTextColor(ColorManager.textThird)

        // The grey border comes from a resource colour, not from ColorManager, so it does not
        // follow the palette.
        val strokeColor = ContextCompat.getColor(requireContext(), R.color.border_grey_dark)
        val strokeColors = ColorStatesHelper.Focused(ColorManager.textPrimary, ColorManager.textPrimary, strokeColor).colorStateList
        binding.subjectEditContainer.setBoxStrokeColorStateList(strokeColors)
        binding.messageEditContainer.setBoxStrokeColorStateList(strokeColors)
        binding.durationContainer.setBoxStrokeColorStateList(strokeColors)
        binding.locationContainer.setBoxStrokeColorStateList(strokeColors)
        binding.locationOtherSpinnerContainer.setBoxStrokeColorStateList(strokeColors)
        binding.locationOtherEditContainer.setBoxStrokeColorStateList(strokeColors)
        binding.durationContainer.setEndIconTintList(strokeColors)
        binding.locationContainer.setEndIconTintList(strokeColors)
        binding.subjectEdit.setTextCursorColor(ColorManager.textPrimary)
        binding.messageEdit.setTextCursorColor(ColorManager.textPrimary)
        binding.locationOtherEditText.setTextCursorColor(ColorManager.textPrimary)

        binding.durationEdit.setTextColor(ColorManager.textPrimary)
        binding.locationEdit.setTextColor(ColorManager.textPrimary)
        binding.locationOtherEditText.setTextColor(ColorManager.textPrimary)

        binding.subjectEdit.setHintTextColor(ColorManager.textSecondary)
        binding.messageEdit.setHintTextColor(ColorManager.textSecondary)
        binding.durationEdit.setHintTextColor(ColorManager.textSecondary)
        binding.locationEdit.setHintTextColor(ColorManager.textSecondary)

        binding.locationOtherEditContainer.hintTextColor = ColorStateList.valueOf(ColorManager.textSecondary)
        binding.locationOtherSpinnerContainer.hintTextColor = ColorStateList.valueOf(ColorManager.textSecondary)

        binding.uploadTitle.setTextColor(ColorManager.textPrimary)
        binding.uploadDescription.setTextColor(ColorManager.textSecondary)
        binding.fileName.setTextColor(ColorManager.textPrimary)
        binding.fileExtension.setTextColor(ColorManager.textSecondary)
    }

    /**
     * Only the four input fields get the typeface here. The dropdown adapters received a typeface
     * when they were built in observers().
     */
    override fun updateTextTypeFace(typeFace: Typeface) {
        super.updateTextTypeFace(typeFace)
        binding.subjectEdit.typeface = typeFace
        binding.messageEdit.typeface = typeFace
        binding.durationEdit.typeface = typeFace
        binding.locationEdit.typeface = typeFace
    }
}
