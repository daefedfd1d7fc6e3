/*
 * Section types read from JSON, each linked to a string resource used as its fallback title.
 */
package com.teldelor.demo.models.menu

import com.teldelor.demo.R

import com.google.gson.annotations.SerializedName

enum class SectionMenuType(val titleStringId: Int?) {
    @SerializedName("eventElements") SectionEvent(R.string.menu_event_info),
    @SerializedName("companyElements") SectionCompany(R.string.menu_company_profile),
    @SerializedName("accountElements") SectionAccount(R.string.menu_my_account),
    @SerializedName("exhibitorCompanyElements") SectionExhibitorCompany(R.string.menu_my_company__exhibitor_),
    /**
     * It has no SerializedName, so Gson matches it by constant name, and its null id makes
     * getTitle fall back to "-".
     */
    SectionApplication(null)
}
