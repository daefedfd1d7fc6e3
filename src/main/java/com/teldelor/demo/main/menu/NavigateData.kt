/*
 * Value type for a navigation request, compared by destination id, fragment instance and bundle
 * contents, so two requests with equal parameters match.
 */
package com.teldelor.demo.main.menu

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.teldelor.libraries.utils.extension.equalBundle
import com.teldelor.libraries.utils.extension.getHash

/**
 * Переход в навигации
 *
 * @property destination Идентификтор фрагмента
 * @property actionFragment Фрагмент для перехода
 * @property bundle Параметры перехода
 */
class NavigateData(
    val destination: Int?,
    val actionFragment: Fragment?,
    val bundle: Bundle,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NavigateData) return false

        if (destination != other.destination) return false
        if (actionFragment != other.actionFragment) return false
        if(!bundle.equalBundle(other.bundle)) return false

        return true
    }

    /**
     * Combines the same three fields that equals checks, so equal instances hash alike as long as
     * getHash agrees with equalBundle; a null destination counts as 0.
     */
    override fun hashCode(): Int {
        var result = destination ?: 0
        result = 31 * result + bundle.getHash()
        result = 31 * result + (actionFragment?.hashCode() ?: 0)
        return result
    }
}
