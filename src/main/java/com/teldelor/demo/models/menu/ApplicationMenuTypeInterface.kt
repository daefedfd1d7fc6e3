/*
 * Gives implementers one read-only menuType value of type ApplicationMenuType.
 */
package com.teldelor.demo.models.menu

interface ApplicationMenuTypeInterface {
    val menuType: ApplicationMenuType
}
