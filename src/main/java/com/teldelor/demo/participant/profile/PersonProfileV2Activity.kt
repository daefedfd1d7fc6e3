/*
 * Hosts a participant profile. The base profile activity works with a PersonProfileV2ViewModel
 * built by its factory from this activity. onCreate places the info fragment in the content
 * container, where the fragment reads the same view model through the activity scope.
 */
package com.teldelor.demo.participant.profile

import android.os.Bundle
import androidx.fragment.app.commit
import com.teldelor.demo.R
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.profile.BaseProfileActivity
import com.teldelor.demo.profile.profileViewModels
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.UserAccount

/**
 * A participant's profile; opened from a scan it adds the person to the favourites once.
 */
class PersonProfileV2Activity : BaseProfileActivity<Account>() {

    companion object {
        val ACCOUNT = "${PersonProfileV2Activity::class.java.simpleName}.account"
        val TAG_SCANNED = "${PersonProfileV2Activity::class.java.simpleName}.scanned"
    }

    override val timingAnalyticName: String
        get() = "profile_person"

    override val viewModel by profileViewModels<PersonProfileV2ViewModel> {
        PersonProfileV2ViewModel.ViewModelFactory(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_person_profile_v2)
        // After a recreation the fragment manager restores the fragment itself, so the replace
        // runs only on first creation.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                replace(R.id.person_profile_content, PersonProfileInfoFragment(), PersonProfileInfoFragment.TAG)
            }
        }
    }

    /**
     * Left empty: this screen changes no action buttons.
     */
    override fun updateVisibleActionButtons(user: UserAccount?, config: Config?, excluded: List<Long>, item: Account?) {
    }
}
