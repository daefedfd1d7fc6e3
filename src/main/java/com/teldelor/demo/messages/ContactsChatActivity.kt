/*
 * Shows a list of contacts from ContactsChatViewModel and lets the user filter it and open a chat
 * with one contact. The view model's presentItems LiveData drives the list: a null value keeps the
 * progress bar visible, the first non-null list creates the adapter, and later lists only update
 * that adapter. Text typed in the toolbar search view goes to the view model's search, and its
 * searchText is read back to restore the query when the menu is rebuilt. Tapping a row opens a
 * chat only when that contact allows personal messages.
 */
package com.teldelor.demo.messages

import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import com.teldelor.demo.R
import com.teldelor.demo.activities.BaseCheckAuthActivity
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.ActivityContactsChatBinding
import com.teldelor.demo.messages.list.MessagesListActivity
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.ui.activityBinding
import com.teldelor.libraries.utils.extension.dpToPx
import com.teldelor.libraries.utils.extension.setHidden
import com.teldelor.libraries.utils.extension.setTintColor
import com.google.android.material.snackbar.Snackbar

class ContactsChatActivity : BaseCheckAuthActivity(), SearchView.OnQueryTextListener {
    companion object {
        private val TAG = ContactsChatActivity::class.java.simpleName
    }

    private var searchView: SearchView? = null
    private val viewModel: ContactsChatViewModel by viewModels()
    private val binding: ActivityContactsChatBinding by activityBinding(R.layout.activity_contacts_chat)

    /**
     * This is null until the observer sets the first adapter, and the safe cast also gives null if
     * the list holds an adapter of another type.
     */
    private val adapter: ChatContactsAdapter? get() = binding.listView.adapter as? ChatContactsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.lifecycleOwner = this

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(R.string.contacts)

        val listView = binding.listView
        // Rows are separated by a 1dp gray line drawn from a ShapeDrawable instead of the default
        // divider.
        val dividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        val itemDecoration = ShapeDrawable()
        itemDecoration.intrinsicHeight = 1.dpToPx
        itemDecoration.paint.color = Color.parseColor("#c7c7c7")
        dividerItemDecoration.setDrawable(itemDecoration)

        listView.addItemDecoration(dividerItemDecoration)

        viewModel.presentItems.observe(this, Observer { items ->
            binding.progressBar.setHidden(items != null)
            if (items == null) return@Observer
            // Reusing the existing adapter keeps one instance for the activity's life, so only the
            // first non-null list builds it.
            if (adapter != null) {
                adapter?.update(items)
            } else {
                binding.listView.adapter = ChatContactsAdapter(
                    items,
                    AppDelegate.instance.config?.showImagePlaceholders ?: true
                ) {
                    onItemDetail(it.person)
                }
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // menu items
        val searchMenuItem = menu.add(Menu.NONE, R.id.searchMenuItem, Menu.NONE, "Search")
        searchMenuItem?.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)

        // setup menu item actions
        if (searchView == null) {
            // The SearchView is kept in a field and built only once, so a rebuilt menu reuses it
            // with its listeners already attached.
            searchView = SearchView(this)
            searchView?.setMaxWidth(Int.MAX_VALUE)
            searchView?.setTintColor(ColorManager.getColor3())
            // This anonymous listener is the one wired to the view, and it calls search on every
            // text change without comparing against searchText.
            searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String): Boolean {
                    return false
                }
                override fun onQueryTextChange(newText: String): Boolean {
                    viewModel.search(newText)
                    return false
                }
            })
            searchView?.setOnCloseListener {
                // Closing the search view clears the filter by searching with null.
                viewModel.search(null)
                // Returning false lets the SearchView carry on with its default close handling.
                return@setOnCloseListener false
            }
        }

        // Posting defers restoring the view model's searchText into the view, and false sets the
        // text without submitting it.
        searchView?.post { searchView?.setQuery(viewModel.searchText, false) }
        searchMenuItem?.actionView = searchView
        searchMenuItem?.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // Only the toolbar Up button is handled, and it acts like Back; any other item returns
        // false.
        if (id == android.R.id.home) {
            onBackPressed()
            return true
        }
        return false
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        // not used
        return false
    }

    override fun onQueryTextChange(newText: String): Boolean {
        // Repeating the current text is skipped, so an unchanged query does not start another
        // search.
        if (newText != viewModel.searchText) {
            viewModel.search(newText)
        }
        return false
    }

    private fun onItemDetail(contact: Account) {
        // When personal messages are on, the chat opens and this activity finishes; otherwise a
        // long snackbar names the contact's account title.
        if (contact.personalMessageEnable) {
            MessagesListActivity.startChatAccount(this, contact)
            finish()
        } else {
            Snackbar.make(binding.root, getString(R.string.error_open_chat_disable, contact.account.title), Snackbar.LENGTH_LONG).show()
        }
    }
}
