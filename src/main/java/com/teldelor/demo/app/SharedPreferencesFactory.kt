package com.teldelor.demo.app

import em.a_2

internal object SharedPreferencesFactory : () -> a_2 {
    /**
     * Each invoke builds a new a_2 from the application instance.
     */
    override fun invoke() = a_2(EPApplication.epApp)
}
