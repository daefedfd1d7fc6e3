/*
 * Shows the signed-in user's own profile. Most state comes from UserProfileViewModel: the name,
 * the details and the one-off actions arrive as LiveData, while the expand states and the custom
 * fields arrive as flows collected only while the view is started. Taps on the category lines go
 * back to the view model, which sends a new expand state that expand() applies. The password and
 * message dialogs report back through the listener methods, which the fragment forwards to the
 * view model.
 */
package com.teldelor.demo.participant

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.teldelor.demo.R
import com.teldelor.demo.databinding.FragmentMyProfileBinding
import com.teldelor.demo.participant.dialog.ChangeBMMessageDialog
import com.teldelor.demo.participant.dialog.ChangePasswordDialog
import com.teldelor.demo.profile.TagsExpandState
import com.teldelor.demo.profile.customblock.CustomBlockAdapter
import kotlinx.coroutines.launch

/**
 * The signed-in user's own profile: shows what the view model offers (the name, the details, the
 * categories with their expand states, the custom fields) and runs the activation steps it asks
 * for (new password, new matchmaking message).
 */
class UserProfileFragment : Fragment(R.layout.fragment_my_profile), ChangePasswordDialog.OnChangePasswordListener,
    ChangeBMMessageDialog.OnChangeMessageListener {

    /**
     * Scoped to this fragment, so the state outlives a configuration change.
     */
    private val viewModel: UserProfileViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout is already inflated by the Fragment constructor, so it is only bound here.
        val binding = FragmentMyProfileBinding.bind(view)
        viewModel.person.observe(viewLifecycleOwner) { binding.userProfileName.text = it.account.title }
        // The old rows are removed first because this observer runs again on every new list and
        // would otherwise stack duplicate rows.
        viewModel.contactDetails.observe(viewLifecycleOwner) { details ->
            binding.userProfileDetails.removeAllViews()
            for (info in details) when (info.type) {
                InfoType.TextField -> binding.userProfileDetails.addView(TextView(view.context).apply {
                    // A TextField row must carry fieldTitle, or the !! throws. A title "Company"
                    // with text "Acme" shows "Company: Acme".
                    text = "${getString(info.fieldTitle!!)}: ${info.text}"
                })
                // joinToString separates names with ", ", so categories A and B show "A, B"; null
                // categories clears the text.
                InfoType.CategoriesOwn -> binding.userProfileOwnCategories.text = info.categories?.joinToString { it.name.orEmpty() }
                InfoType.CategoriesInterest -> binding.userProfileInterestCategories.text = info.categories?.joinToString { it.name.orEmpty() }
            }
            // Runs after the rows are laid out and reports whether each kind of categories row is
            // present in this list.
            viewModel.updateExpandedStateOwn(details.any { it.type == InfoType.CategoriesOwn })
            viewModel.updateExpandedStateInterest(details.any { it.type == InfoType.CategoriesInterest })
        }
        // A tap on a categories line toggles it between collapsed (one line) and expanded.
        binding.userProfileOwnCategories.setOnClickListener { viewModel.toggleExpandedStateOwn() }
        binding.userProfileInterestCategories.setOnClickListener { viewModel.toggleExpandedStateInterest() }
        // repeatOnLifecycle cancels these collectors when the view stops and starts them again on
        // start. Each collect gets its own launch because a collect suspends for as long as its
        // flow runs, so a second collect in the same coroutine would never start.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.ownCategoriesExpandedState.collect { expand(binding.userProfileOwnCategories, it) } }
                launch { viewModel.interestCategoriesExpandedState.collect { expand(binding.userProfileInterestCategories, it) } }
                launch {
                    // Each emission replaces the adapter. A null list shows nothing, and a tapped
                    // link opens with ACTION_VIEW.
                    viewModel.customBlockManager.customFields.collect { fields ->
                        binding.userProfileCustomFields.adapter = CustomBlockAdapter(fields.orEmpty()) { link ->
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
                        }
                    }
                }
            }
        }
        // infoOrNull gives the action only on its first read, so a dialog is not shown again when
        // the observer fires once more for the same event.
        viewModel.action.observe(viewLifecycleOwner) { event ->
            when (event?.infoOrNull) {
                // With no current event, 0 is passed as the event id.
                UserProfileViewModel.Action.ForcePassword -> ChangePasswordDialog.instantiate(
                    viewModel.appDelegate.userId, viewModel.appDelegate.userToken, viewModel.appDelegate.event?.id ?: 0L
                ).show(childFragmentManager, ChangePasswordDialog::class.java.simpleName)
                UserProfileViewModel.Action.ForceMessage -> ChangeBMMessageDialog().show(childFragmentManager, ChangeBMMessageDialog::class.java.simpleName)
                else -> Unit
            }
        }
    }

    /** A categories line shows its state: none to show (hidden), collapsed to one line, or expanded. */
    private fun expand(line: TextView, state: TagsExpandState) {
        // None hides the line. Collapsed limits it to one line, and any other state lifts the
        // limit.
        line.visibility = if (state == TagsExpandState.None) View.GONE else View.VISIBLE
        line.maxLines = if (state == TagsExpandState.Collapsed) 1 else Int.MAX_VALUE
    }

    /**
     * Dialog results are handled by the view model; dismissing the password dialog does nothing
     * here.
     */
    override fun didChangedPassword() = viewModel.didChangedPassword()

    override fun onChangePasswordDismiss() = Unit

    override fun didChangedMessage() = viewModel.didChangedMessage()
}
