/*
 * Gives the speakers list screen as a fragment.
 */
package com.teldelor.demo.feature.core.flags

import androidx.fragment.app.Fragment
import com.teldelor.demo.feature.list.persons.SpeakerPagedFragment

/** The speakers list. */
object FlagSpeakersList {
    /**
     * This is non-null, unlike most getFragment functions here.
     */
    fun getFragment(): Fragment = SpeakerPagedFragment()
}
