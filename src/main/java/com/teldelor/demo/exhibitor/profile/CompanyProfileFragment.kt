package com.teldelor.demo.exhibitor.profile

import androidx.fragment.app.Fragment
import com.teldelor.demo.R

/**
 * The menu's "my company" screen for a user who is an exhibitor. Its layout
 * (fragment_profile_company) binds no views; the navigation it offers is in
 * [CompanyProfileFragmentDirections].
 */
class CompanyProfileFragment : Fragment(R.layout.fragment_profile_company)
