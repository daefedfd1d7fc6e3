/*
 * Runs the screen for rating a meeting: stars, a like slider, written feedback, a team member
 * picker, custom form fields and a "did not take place" checkbox. User input goes straight into
 * MeetingRatingViewModel update calls, and saving is started from the next button. The view model
 * gets the activity itself through observeMeetingRatingState, which runs only while the screen is
 * resumed, and the internal members stay reachable for that side. Select dialogs share one
 * handoff: the field name is put in this activity's own intent before the dialog opens, then read
 * and removed when the fragment result arrives.
 */
package com.teldelor.demo.meeting.ratings.edit

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.net.Uri
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import android.os.Bundle
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldelor.demo.R
import com.teldelor.demo.activities.BaseCheckAuthActivity
import com.teldelor.demo.customForms.adapter.CustomFormAdapter
import com.teldelor.demo.customForms.model.CustomForm
import com.teldelor.demo.customForms.model.SelectedOptions
import com.teldelor.demo.databinding.ActivityMeetingRatingBinding
import com.teldelor.demo.dialogs.InfoDialogFragment
import com.teldelor.demo.dialogs.SelectBoxesDialogFragment
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.ui.activityBinding
import com.teldelor.demo.ui.setOnSingleClickListener
import com.teldelor.libraries.utils.extension.getStringOptional
import com.teldelor.libraries.utils.extension.gone
import com.teldelor.libraries.utils.extension.setColors
import com.teldelor.libraries.utils.helpers.ColorStatesHelper
import com.google.android.material.slider.BaseOnChangeListener
import com.google.android.material.slider.Slider
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Slider changes arrive in onValueChange, the error dialog's buttons arrive in onPositiveButton
 * and onNegativeButton, and select dialog results arrive in onFragmentResult.
 */
class MeetingRatingActivity: BaseCheckAuthActivity(), Slider.OnChangeListener, InfoDialogFragment.DismissListener, FragmentResultListener {

    internal val binding by activityBinding<ActivityMeetingRatingBinding>(R.layout.activity_meeting_rating)
    /**
     * The factory gets the launch intent, which carries the meeting id as a Long under
     * ARGUMENT_MEETING.
     */
    internal val viewModel by viewModels<MeetingRatingViewModel> { MeetingRatingViewModel.ViewModelFactory(intent) }
    companion object {
        private val TAG = MeetingRatingActivity::class.java.simpleName

        /** The slider listener's changes are taken by onValueChange; this one drops them. */
        @JvmStatic
        fun ignoreSliderChange(slider: Slider, value: Float, fromUser: Boolean) {}
        val ARGUMENT_MEETING = TAG + ".meeting"
        private val TAG_FRAGMENT_DIALOG = TAG+".dialog.fragment"
        /**
         * Intent extra naming the form field whose select dialog is open, so the result can be
         * sent back to that field.
         */
        private val TAG_ACTION_FORM_NAME = TAG+".form.name"
        internal val TAG_FRAGMENT_ERROR = TAG+".fragment.error"
        /**
         * A negative request code means no result is delivered back to the caller, so this works
         * like a plain start of the screen.
         */
        fun Activity.editMeetingRating(meetingId: Long) {
            val intent = Intent(this, MeetingRatingActivity::class.java)
            intent.putExtra(ARGUMENT_MEETING, meetingId)
            startActivityForResult(intent, -1, null)
        }
    }
    private val iconColor by lazy {
        ContextCompat.getColor(binding.root.context, R.color.icon_dark_grey)
    }

    /**
     * State list keyed on state_checked, built from the brand colour, the icon colour at alpha 136
     * of 255 (about 53%) and the plain icon colour. It is applied to the checkbox tint in
     * updateColors.
     */
    private val colors by lazy {
        ColorStatesHelper.Configurable(
            android.R.attr.state_checked,
            ColorManager.brand1,
            ColorUtils.setAlphaComponent(iconColor, 136),
            iconColor
        ).colorStateList
    }

    private val greyDarkColor by lazy {
        ContextCompat.getColor(this, R.color.border_grey_dark)
    }
    /**
     * Filled in onCreate and recoloured on every updateColors call, with the primary or the
     * secondary text colour.
     */
    private val textViewPrimaryColorList = mutableListOf<TextView>()
    private val textViewSecondaryColorList = mutableListOf<TextView>()

    /**
     * Registered as a field because activity result launchers must be registered before the
     * activity is started. A cancelled picker gives a null uri and nothing is uploaded. A type the
     * resolver cannot report is passed as null.
     */
    internal val pickDocumentsContract = registerForActivityResult(
        ActivityResultContracts.OpenDocument()
    ) { uri: Uri? ->
            uri?.let {
                val type = contentResolver
                    ?.getType(it)?.toMediaTypeOrNull()
                viewModel.uploadFile(it, type)
            }
    }

    /**
     * Null while the list has no adapter or has one of another type.
     */
    internal val adapter: CustomFormAdapter?
        get() = (binding.customFieldsContainer.adapter as? CustomFormAdapter)


    private fun initListeners() {
        binding.selectMemberContainer.textFieldLayout.setEndIconOnClickListener {
            showMultiSelectDialog(viewModel.membersForDialog, R.string.select_member)
        }
        binding.nextButton.setOnSingleClickListener {
            viewModel.saveRating()
        }
        binding.feedbackContainerLayout.feedbackRatingEdit
            .addTextChangedListener()
        // Checking the box sets the star rating and like position to zero and disables the stars
        // and the slider. Unchecking only enables them again, so the values stay at zero until the
        // user changes them.
        binding.checkMeetingTakePlace.setOnCheckedChangeListener { button, isChecked ->
            viewModel.updateIsNotTakePlace(isChecked)
            if(isChecked){
                viewModel.updateStar(0)
                viewModel.updateLikePosition(0.0f)
                // The view model was already updated above. This set reaches onValueChange with
                // fromUser false, so the value is not sent a second time.
                binding.likeContainerInclude.sliderView.value = 0.0f
            }
            binding.likeContainerInclude.sliderView.isEnabled = !isChecked
            binding.starIcon1.isEnabled = !isChecked
            binding.starIcon2.isEnabled = !isChecked
            binding.starIcon3.isEnabled = !isChecked
            binding.starIcon4.isEnabled = !isChecked
            binding.starIcon5.isEnabled = !isChecked
        }
        binding.likeContainerInclude.sliderView.addOnChangeListener { _, _, _ -> }

    }


    internal fun setNextButtonEnabled(isEnabled: Boolean = true) {
        binding.nextButton.isEnabled = isEnabled
    }
    /**
     * With isRetry the dialog shows Retry and Cancel. Otherwise it shows only OK. The buttons lead
     * to invokeAction and clearAction on the view model.
     */
    internal fun showError(error: String?, isRetry: Boolean) {
        InfoDialogFragment.newInstance(null,error, null, getString(
            if(isRetry) R.string.retry else R.string.ok), if(isRetry) getString(R.string.cancel) else null, false)
            .show(supportFragmentManager, TAG_FRAGMENT_ERROR)
    }

    /**
     * The next button is hidden so the rating cannot be sent twice. The activity finishes 800 ms
     * later, or sooner through the snackbar action. The delay is cancelled if the lifecycle scope
     * ends first.
     */
    internal fun showFinishDialog(){
        val nextButton = binding.nextButton
        nextButton.gone()
        Snackbar.make(
            binding.containerRoot,
            getText(R.string.rating_submitted),
            Snackbar.LENGTH_SHORT
        )
            .setAction("") {
                finish()
            }
            .setBackgroundTint(Color.BLACK)
            .setTextColor(Color.WHITE)
            .show()
        lifecycleScope.launch {
            delay(800)
            finish()
        }
    }


    /**
     * A tap outside the focused EditText clears its focus and hides the keyboard. Raw screen
     * coordinates are compared with the global visible rect. For example, a field spanning y 400
     * to 520 loses focus on a tap at y 900. The event is always passed on afterwards.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v is EditText) {
                val outRect = Rect()
                v.getGlobalVisibleRect(outRect)
                if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    v.clearFocus()
                    val imm =
                        getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initListeners()
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        binding.feedbackContainerLayout.viewModel = viewModel
        binding.selectMemberContainer.titleText.setText(R.string.dialog_meeting_rating_teammembers)
        textViewPrimaryColorList.add(binding.selectMemberContainer.titleText)

        textViewPrimaryColorList.add(binding.likeContainerInclude.titleText)

        textViewPrimaryColorList.add(binding.feedbackContainerLayout.titleText)
        textViewPrimaryColorList.add(binding.checkMeetingTakePlace)

        textViewPrimaryColorList.add(binding.rateTitle)
        textViewPrimaryColorList.add(binding.feedbackContainerLayout.feedbackRatingEdit)

        binding.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.close -> {
                    finish()
                    true
                }
                else -> false
            }
        }
        // The activity is the slider listener, so only onValueChange forwards values.
        binding.likeContainerInclude.sliderView.addOnChangeListener(this)
        binding.customFieldsContainer.apply {
            setHasFixedSize(false)
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }

        lifecycleScope.launch {
            // The block starts each time the activity resumes and is cancelled when it pauses, so
            // observing starts again after every resume.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.observeMeetingRatingState(this@MeetingRatingActivity)
            }
        }


        // Bound to this activity's lifecycle, so results are delivered only while it is at least
        // started.
        supportFragmentManager.setFragmentResultListener(
            SelectBoxesDialogFragment.REQUEST_KEY, this, this
        )
    }

    private fun showMultiSelectDialog(list: List<SelectedOptions>, title: Int) {
        // Marks the pending dialog as the member list, which onFragmentResult tells apart from
        // custom fields. It allows a single choice with a clear option.
        intent.putExtra(TAG_ACTION_FORM_NAME, SelectBoxesDialogFragment.REQUEST_KEY_MEMBERS)
        SelectBoxesDialogFragment.create(
            data = list,
            isMultiple = false,
            showClear = true,
            title = title
        ).show(supportFragmentManager, TAG_FRAGMENT_DIALOG)
    }

    internal fun showMultiSelectDialog(field: CustomForm.Select, title: Int = R.string.dialog_title_select_option) {
        // The name is stored even when value is null. In that case no dialog opens, and the extra
        // stays until the next fragment result.
        intent.putExtra(TAG_ACTION_FORM_NAME, field.name)
        // A null isMultiple gives single choice with the clear option shown. Otherwise showClear
        // follows isMultiple.
        field.value?.let { value ->
            SelectBoxesDialogFragment.create(
                data = value,
                isMultiple = field.isMultiple ?: false,
                showClear = field.isMultiple ?: true,
                title = title
            ).show(supportFragmentManager, TAG_FRAGMENT_DIALOG)
        }
    }

    /**
     * Results without a stored field name or without a data list change nothing.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if(requestKey == SelectBoxesDialogFragment.REQUEST_KEY) {
            intent.getStringOptional(TAG_ACTION_FORM_NAME)?.let { fieldName ->
                result.getParcelableArrayList<SelectedOptions>(SelectBoxesDialogFragment.REQUEST_KEY_DATA)?.apply {
                    // The member list is recognised by the stored field name. Every other
                    // list is treated as a custom form field keyed by the stored name.
                    when(fieldName) {
                        SelectBoxesDialogFragment.REQUEST_KEY_MEMBERS -> {
                            // -1 when no member is selected
                            this.firstOrNull { it.selected }.run {
                                // Index in the returned list. For example, the second option
                                // selected gives 1.
                                val personIndex = indexOf(this)
                                viewModel.updateSelectedPerson(personIndex)
                            }
                        }
                        else -> {
                            // The full returned list, selected and unselected options together,
                            // goes to the field named fieldName.
                            viewModel.updateMultiselect(fieldName, this)
                        }
                    }
                }
            }
        }
        // Removed for every result, so a later result cannot be matched to an old field name.
        intent.removeExtra(TAG_ACTION_FORM_NAME)
    }

    override fun onNegativeButton(dialog: InfoDialogFragment) {
        // Negative button on the error dialog. The pending action is dropped.
        viewModel.clearAction()
    }

    override fun onPositiveButton(dialog: InfoDialogFragment) {
        // Positive button, OK or Retry. The pending action is run.
        viewModel.invokeAction()
    }

    override fun updateColors() {
        binding.checkMeetingTakePlace.buttonTintList = colors
        // status bar
        val primaryColor = ColorManager.changeColorLight(ColorManager.color1)
        window.statusBarColor = primaryColor
        setSystemBarTheme(ColorManager.isColorDark(primaryColor))
        val textPrimary = ColorManager.textPrimary
        val textSecondaryColor = ColorManager.textSecondary

        textViewPrimaryColorList.forEach {
            it.setTextColor(textPrimary)
        }
        textViewSecondaryColorList.forEach {
            it.setTextColor(textSecondaryColor)
        }

        binding.toolbar.setTitleTextColor(textPrimary)

        // Outline borders use the primary text colour when focused and the dark grey border colour
        // when not.
        val stateColorList = ColorStatesHelper.Focused(
                defaultColor = textPrimary,
                focusedColor = textPrimary,
                unFocusedColor = greyDarkColor
            ).colorStateList


        binding.selectMemberContainer.textFieldLayout.setColors(
            primary = textPrimary,
            secondary = textSecondaryColor,
            outlined = stateColorList,
        )

        binding.feedbackContainerLayout.textFieldLayout.setColors(
            primary = textPrimary,
            secondary = textSecondaryColor,
            outlined = stateColorList,
        )
    }

    override fun updateTypeface(typeface: Typeface) {
        super.updateTypeface(typeface)
        binding.run {
        }

    }

    /**
     * Only user drags on the like slider update the view model. Values set from code have fromUser
     * false and are ignored.
     */
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        if (fromUser && slider == binding.likeContainerInclude.sliderView) {
            viewModel.updateLikePosition(value)
        }
    }

}
