/*
 * A dialog shows a titled list of checkable items, lets the user toggle them, and hands the list
 * back to its parent fragment when OK is pressed. Lists emitted by the view model's items flow go
 * into ListAdapter.update, which diffs them through AsyncDiffUtil. Row taps travel from the
 * Holder's click listener through the adapter's listener to viewModel.check. The diff callback
 * sends only the flags that changed, so toggling a check repaints the check box without a full
 * rebind. Because binding is lateinit and set in onViewCreated, adapter must not be read before
 * the view exists.
 */
package com.teldelor.demo.dialogs

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.R
import com.teldelor.demo.databinding.MeetinMemberCheckableListitemBinding
import com.teldelor.demo.databinding.MeetingListDialogLayoutBinding
import com.teldelor.demo.fragments.FixedDialogFragment
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.ui.OddEvenDecorator
import com.teldelor.demo.ui.setOnSingleClickListener
import com.teldelor.libraries.utils.AsyncDiffUtil
import com.teldelor.libraries.utils.extension.bundleOf
import com.teldelor.libraries.utils.extension.bundleTo
import com.teldelor.libraries.utils.extension.invisible
import com.teldelor.libraries.utils.extension.setHidden
import com.teldelor.libraries.utils.extension.visible
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ListDialogFragment: FixedDialogFragment(R.layout.meeting_list_dialog_layout) {

    /**
     * Created lazily on first access and scoped to this fragment.
     */
    private val viewModel: ListDialogViewModel by viewModels {
        ListDialogViewModel.Factory(this)
    }
    private lateinit var binding: MeetingListDialogLayoutBinding
    private var titleResId: Int = 0
    /**
     * Null if the list has no adapter or a different one; reading it before onViewCreated throws,
     * because binding is lateinit.
     */
    internal val adapter: ListAdapter?
        get() = (binding.listView.adapter as? ListAdapter)

    companion object {
        const val TAG_LIST_PERSON = "list.persons"
        const val TAG_SINGLE_SELECT = "mode.single.select"
        private const val TAG_TITLE = "title"

        fun newInstance(
            @StringRes title: Int,
            persons: List<ListDialogItemCheckable>,
            singleSelect: Boolean
        ): ListDialogFragment {
            return ListDialogFragment().apply {
                arguments = bundleOf(
                    bundleTo(TAG_TITLE, title),
                    bundleTo(TAG_LIST_PERSON, ArrayList(persons)),
                    bundleTo(TAG_SINGLE_SELECT, singleSelect)
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to 0 when there are no arguments; getInt also yields 0 when the key is
        // missing.
        titleResId = arguments?.getInt(TAG_TITLE) ?: 0
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding = MeetingListDialogLayoutBinding.bind(view)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.root.setOnSingleClickListener {
            dismiss()
        }
        binding.title.setText(titleResId)
        binding.closeButtonView.setOnSingleClickListener {
            dismiss()
        }
        // The flow is collected only while the view is at least STARTED, then cancelled and
        // restarted with the view lifecycle. In onViewCreated the view is not yet STARTED, so
        // collection begins after the adapter below has been assigned.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.items.onEach {
                    adapter?.update(it)
                }.launchIn(this)
            }
        }
        binding.okButton.setOnSingleClickListener {
            (parentFragment as? ListDialogListener)
                ?.onListDialogConfirmSelection(this, viewModel.items.value)
            this.dismiss()
        }

        binding.listView.apply {
            // Alternates the row backgrounds between the two colours.
            addItemDecoration(OddEvenDecorator(
                oddColor = ContextCompat.getColor(context, R.color.f7),
                evenColor = ContextCompat.getColor(context, R.color.white)
            ))
            // Each tapped row's item is passed to the view model, and the rows then show whatever
            // the items flow emits.
            adapter = ListAdapter {
                viewModel.check(it)
            }
        }
    }

    fun interface ListDialogListener {
        fun onListDialogConfirmSelection(fragment: Fragment, items: List<ListDialogItemCheckable>)
    }

    class ListAdapter(
        private val listener: (listItem: ListDialogItemCheckable) -> Unit
    ): RecyclerView.Adapter<ListAdapter.Holder>() {

        private val itemCallback = object : DiffUtil.ItemCallback<ListDialogItemCheckable>() {
            override fun areItemsTheSame(
                oldItem: ListDialogItemCheckable,
                newItem: ListDialogItemCheckable
            ): Boolean {
                // Row identity is title plus position, so two items that share both are treated as
                // the same row.
                return oldItem.title == newItem.title && oldItem.position == newItem.position
            }

            override fun areContentsTheSame(
                oldItem: ListDialogItemCheckable,
                newItem: ListDialogItemCheckable
            ): Boolean {
                // Only the two flags count as content; title and position are already covered by
                // identity.
                return oldItem.isEnabled == newItem.isEnabled && oldItem.isChecked == newItem.isChecked
            }

            // only the changed flags are sent, unchanged ones stay null
            override fun getChangePayload(
                oldItem: ListDialogItemCheckable,
                newItem: ListDialogItemCheckable
            ): Any {
                // For example, enabled true to true and checked false to true gives
                // Payload(isEnable = null, isChecked = true).
                return Payload(
                    isEnable = if (oldItem.isEnabled != newItem.isEnabled) newItem.isEnabled else null,
                    isChecked = if (oldItem.isChecked != newItem.isChecked) newItem.isChecked else null
                )
            }
        }
        /**
         * source.current is the list that item counts, binding and click lookups read.
         */
        private val source = AsyncDiffUtil(
            adapter = this,
            list = emptyList<ListDialogItemCheckable>(),
            itemCallback = itemCallback
        )

        private fun checkedFillColor(): Int {
            // Uses color5 instead when color2 is pure white.
            return if (ColorManager.color2 == Color.parseColor("#ffffff")) ColorManager.color5 else ColorManager.color2
        }

        private fun spanText(title: String, content: String?): SpannableString {
            // The offset skips the title and the ", " separator. For example, title "Ann" with
            // content "Host" gives "Ann, Host", and characters 5 to 9 are drawn at 80% size.
            val startPosition = title.length + 2
            // With no content, the title is shown unstyled.
            return if (content == null) SpannableString(title)
            else SpannableString(title + ", " + content).apply {
                setSpan(
                    RelativeSizeSpan(0.8f),
                    startPosition,
                    startPosition + content.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }

        override fun getItemCount(): Int {
            return source.current.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            // The holder reports an index, which is resolved against the current list at click
            // time.
            return Holder(
                MeetinMemberCheckableListitemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ), listener = {
                    listener(source.current[it])
                }
            )
        }

        fun update(items: List<ListDialogItemCheckable>) {
            source.update(items)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            // Guards against binding a row that has no valid adapter position.
            if (position != RecyclerView.NO_POSITION) {
                holder.bind(source.current[position])
            }
        }

        override fun onBindViewHolder(
            holder: Holder,
            position: Int,
            payloads: MutableList<Any>
        ) {
            // An enabled change needs a full bind, because updatePayloads only toggles checkWrap
            // and leaves text colour and clickability unchanged. Payload(null, true) takes the
            // partial path; Payload(false, null) rebinds fully.
            if (payloads.isEmpty() || payloads.any { (it as? Payload)?.isEnable != null }) {
                onBindViewHolder(holder, position)
            } else {
                holder.updatePayloads(payloads)
            }
        }

        data class Payload(
            val isEnable: Boolean?,
            val isChecked: Boolean?
        )

        inner class Holder(
            private val binding: MeetinMemberCheckableListitemBinding,
            private val listener: (index: Int) -> Unit
        ): RecyclerView.ViewHolder(binding.root) {

            init {
                binding.root.setOnSingleClickListener {
                    // The position is read at click time, so it stays correct after items move; it
                    // is NO_POSITION while the row is being removed or laid out.
                    val index = absoluteAdapterPosition
                    if (index == RecyclerView.NO_POSITION) return@setOnSingleClickListener
                    listener(index)
                }
            }

            fun bind(item: ListDialogItemCheckable) {
                binding.text.text = spanText(item.title, item.position)
                // Disabled rows also stop being clickable and focusable, so they ignore taps.
                binding.root.isEnabled = item.isEnabled
                binding.root.isClickable = item.isEnabled
                binding.root.isFocusable = item.isEnabled
                binding.text.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        if (item.isEnabled) R.color.c232323 else R.color.cacaca
                    )
                )
                // A disabled item never shows as checked, even if its isChecked flag is set.
                if (item.isEnabled && item.isChecked) {
                    binding.checkIcon.visible()
                    binding.checkWrap.setCardBackgroundColor(checkedFillColor())
                } else {
                    binding.checkIcon.invisible()
                    binding.checkWrap.setCardBackgroundColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.c_ececec
                        )
                    )
                }
            }

            fun updatePayloads(payloads: List<Any>) {
                // Payloads are applied in order, so when several arrive for one row, the last
                // non-null value of each flag wins.
                payloads.forEach { payload ->
                    if (payload is Payload) {
                        payload.isEnable?.also {
                            binding.checkWrap.isEnabled = it
                        }
                        payload.isChecked?.also { isChecked ->
                            binding.checkIcon.setHidden(isChecked.not())
                            // Uses the same two fill colours as bind, so a partial update and a
                            // full bind look the same.
                            binding.checkWrap.setCardBackgroundColor(
                                if (isChecked) checkedFillColor() else ContextCompat.getColor(
                                    binding.root.context,
                                    R.color.c_ececec
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
