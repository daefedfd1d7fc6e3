package com.teldelor.demo.main

/**
 * The profile a list opens as soon as it is shown: found by its id or by its name (slug).
 */
sealed class ShowProfileInfo {
    class ById(val id: Long) : ShowProfileInfo()
    class ByName(val name: String) : ShowProfileInfo()
}
