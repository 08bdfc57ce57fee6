/*
 * Holds a parsed reply: a status code and an optional map of string keys to Arfa entries.
 */
package com.gardanor.alharamain.data.api.response

import com.gardanor.alharamain.data.models.Arfa

class ArfaResponse {
    val code: Int = 0

    /**
     * Stays null when the reply has no data field.
     */
    val data: HashMap<String, Arfa>? = null
}
