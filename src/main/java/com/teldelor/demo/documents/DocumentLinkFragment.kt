/*
 * Shows a list of document links passed in the fragment's arguments and opens the chosen one in
 * another app. The view model, built by its factory from those arguments, exposes the list as
 * LiveData. onViewCreated installs a DocListAdapter and passes each list it emits to the adapter,
 * which diffs it through AsyncDiffUtil. A row click turns the holder's current position back into
 * a DocumentMenuDescription, and openBrowser sends its docUrl as an ACTION_VIEW intent.
 * onCreateView must set binding before onViewCreated or the adapter getter reads it.
 */
package com.teldelor.demo.documents

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.DocumentListItemBinding
import com.teldelor.demo.databinding.FragmentDocumentsListBinding
import com.teldelor.demo.fragments.BaseColorableFragment
import com.teldelor.demo.models.menu.DocumentMenuDescription
import com.teldelor.demo.tools.MimeResourcesHandler
import com.teldelor.demo.tools.extension.setHtml
import com.teldelor.demo.ui.setOnSingleClickListener
import com.teldelor.libraries.utils.AsyncDiffUtil
import com.teldelor.libraries.utils.extension.setHidden

class DocumentLinkFragment : BaseColorableFragment() {
    companion object {
        private val TAG = DocumentLinkFragment::class.java.simpleName
        /**
         * Key for the parcelable list of DocumentMenuDescription that
         * DocumentsListViewModel.ViewModelFactory reads from this fragment's arguments.
         */
        val ARGUMENT = "$TAG.argument"
    }

    private lateinit var binding: FragmentDocumentsListBinding
    /**
     * Null when the list view has no adapter or one of another type, and then observed lists are
     * not applied.
     */
    private val adapter: DocListAdapter?
        get() = binding.listView.adapter as? DocListAdapter

    private val viewModel: DocumentsListViewModel by viewModels {
        DocumentsListViewModel.ViewModelFactory(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentDocumentsListBinding.inflate(layoutInflater, container, false)
        .also {
            binding = it
            binding.lifecycleOwner = viewLifecycleOwner
        }.root

    override fun onResume() {
        super.onResume()
        AppDelegate.instance.analyticManager.sendTimingAnalytic("documents_list")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // The adapter starts with no items, and rows appear only once the view model's
            // observer delivers a list.
            listView.adapter = DocListAdapter(null) {
                openBrowser(it)
            }

            // The label selects the fragment's own viewModel property inside the with(binding)
            // block rather than any same-named member of binding.
            this@DocumentLinkFragment.viewModel.list.observe(viewLifecycleOwner) {
                it?.let {
                    adapter?.updateItems(it)
                }
                // the empty text is shown only for a loaded empty list
                emptyText.setHidden(!(it != null && it.isEmpty()))
            }
        }
    }

    private fun openBrowser(description: DocumentMenuDescription) {
        // Entries without a docUrl do nothing when clicked.
        description.docUrl?.let {
            val uri = Uri.parse(it)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            context?.let { context ->
                @Suppress("DEPRECATION")
                if (intent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(intent)
                }
            }
        }
    }

    class DocListAdapter(
        list: List<DocumentMenuDescription>?,
        private val onItemSelect: (description: DocumentMenuDescription) -> Unit
    ) : RecyclerView.Adapter<ViewHolder>() {
        /**
         * Rows count as the same item when their docUrl matches, so two entries with equal URLs
         * are matched as one, while a content change is detected by equals.
         */
        private val items = AsyncDiffUtil(this, list, object : DiffUtil.ItemCallback<DocumentMenuDescription>() {
            override fun areItemsTheSame(
                oldItem: DocumentMenuDescription,
                newItem: DocumentMenuDescription
            ): Boolean = oldItem.docUrl == newItem.docUrl

            override fun areContentsTheSame(
                oldItem: DocumentMenuDescription,
                newItem: DocumentMenuDescription
            ): Boolean = oldItem == newItem
        })

        override fun getItemCount(): Int = items.current.size

        fun updateItems(list: List<DocumentMenuDescription>) = items.update(list)

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            if (position != RecyclerView.NO_POSITION) {
                holder.bind(items.current[position])
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
            DocumentListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        ) {
            // The position is resolved against items.current at click time, so the item clicked is
            // the one currently shown there.
            onItemSelect(items.current[it])
        }
    }

    class ViewHolder(
        private val binding: DocumentListItemBinding,
        onItemSelect: (adapterPosition: Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            itemView.setOnSingleClickListener {
                // NO_POSITION while the holder is being removed or its layout is pending, and such
                // clicks are dropped.
                val position = absoluteAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onItemSelect(position)
                }
            }
        }

        fun bind(item: DocumentMenuDescription) {
            // Holders are reused, so the icon is cleared first, otherwise an item with a null
            // docUrl would keep the previous row's icon.
            binding.icon.setImageDrawable(null)
            item.docUrl?.let {
                binding.icon.setImageResource(MimeResourcesHandler.mimeIconForUrl(it))
            }
            binding.title.setHtml(item.name)
        }
    }
}
