/*
 * Shows the app's label and version name in a single text view.
 */
package com.teldelor.demo.fragments

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.teldelor.demo.R
import androidx.core.view.ViewCompat

/**
 * The About menu item: the app's name and version.
 */
class AboutAppFragment : Fragment(R.layout.fragment_about_app) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        // The label comes from the application info, followed by a space and the version name, so
        // it reads like "Demo 2.3".
        ViewCompat.requireViewById<TextView>(view, R.id.about_app_text).text =
            "${context.applicationInfo.loadLabel(context.packageManager)} $version"
    }
}
