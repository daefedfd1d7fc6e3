package com.teldelor.demo.contacts

import androidx.fragment.app.Fragment
import com.teldelor.demo.R

/**
 * The screen of the Contacts menu item, which carries no data of its own.
 */
class ContactFragment : Fragment(R.layout.fragment_contact)
