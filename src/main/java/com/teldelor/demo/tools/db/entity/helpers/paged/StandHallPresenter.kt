package com.teldelor.demo.tools.db.entity.helpers.paged

/**
 * The title joins hall and stand titles with one space, e.g. hall "H1" and stand "B12" give "H1
 * B12". A null title is left out, so a stand with no hall gives only "B12".
 */
data class StandHallPresenter(
    val standId: Long,
    val standTitle: String?,
    val hallId: Long,
    val hallTitle: String?
) {
    val title: String = listOfNotNull(hallTitle, standTitle)
        .joinToString(" ")

    companion object {

        // Sorts by hall title, then stand title. Null titles sort before any text.
        val comparator: Comparator<StandHallPresenter> = compareBy<StandHallPresenter> {
            it.hallTitle
        }.thenBy {
            it.standTitle
        }

    }
}
