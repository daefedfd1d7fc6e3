package com.teldelor.demo.tools.db.entity.helpers

import com.teldelor.libraries.utils.interfaces.Imaginable

/**
 * What an account shows of itself in lists: its image and whether it speaks or moderates.
 */
interface AccountInteractionPermission : Imaginable
