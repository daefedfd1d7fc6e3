/*
 * Lists the six input targets that can be named as a focus action.
 */
package com.teldelor.demo.meeting.wizard.container

enum class FocusAction {
    Host, Guest, Subject, Message, Location, OtherLocation
}
