package com.teldelor.demo.tools.db.entity.helpers

/**
 * The connections list's name for a person row: the account with its exhibitor, as [Account].
 */
typealias AccountParticipant = Account
