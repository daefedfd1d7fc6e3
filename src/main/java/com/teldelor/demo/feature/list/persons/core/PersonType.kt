/*
 * Defines the seven person roles as a kotlinx-serializable enum.
 */
package com.teldelor.demo.feature.list.persons.core

import kotlinx.serialization.Serializable

@Serializable
enum class PersonType {
    Participant, TeamMember, SpeakerModerator, Buyer, Moderator, Speaker, ExhibitorEventContact
}
