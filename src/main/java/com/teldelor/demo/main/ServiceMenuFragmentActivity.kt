/*
 * Hosts the fragment of one menu type in a bare FrameLayout: openServiceMenu puts the menu type
 * and an optional argument bundle into the intent, and onCreate reads them back, sets the title
 * and installs the fragment.
 */
package com.teldelor.demo.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.commit
import com.teldelor.demo.R
import com.teldelor.demo.activities.BaseCheckAuthActivity
import com.teldelor.demo.models.menu.ApplicationMenuType

/**
 * Shows the screen of one menu type on its own, for links to a menu that the event's menu hides.
 */
class ServiceMenuFragmentActivity : BaseCheckAuthActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The container takes the navFragment id so the fragment transaction below can target it.
        setContentView(FrameLayout(this).apply { id = R.id.navFragment })
        // A missing extra, or one of another type, gives null here.
        val menuType = intent.getSerializableExtra(ARG_MENU_TYPE) as? ApplicationMenuType
        menuType?.titleStringId?.let { title = getString(it) }
        // A restored activity keeps the fragment the manager restores.
        if (savedInstanceState == null) {
            // With no menu type, or a type without a fragment, the activity finishes and returns
            // before any fragment is committed.
            val fragment = menuType?.fragment ?: run { finish(); return }
            fragment.arguments = intent.getBundleExtra(ARG_BUNDLE)
            supportFragmentManager.commit { replace(R.id.navFragment, fragment) }
        }
    }

    companion object {
        private const val ARG_MENU_TYPE = "service.menu.type"
        private const val ARG_BUNDLE = "service.menu.bundle"

        fun openServiceMenu(context: Context, menuType: ApplicationMenuType, bundle: Bundle?) {
            context.startActivity(
                Intent(context, ServiceMenuFragmentActivity::class.java)
                    .putExtra(ARG_MENU_TYPE, menuType)
                    .putExtra(ARG_BUNDLE, bundle)
            )
        }
    }
}
