/*
 * Describes one stream entry with its id, locale, main stream link and a fallback link for errors.
 */
package com.gardanor.alharamain.data.models

import com.google.gson.annotations.SerializedName

data class Arfa(
    val id: Int,
    @SerializedName("stream_url") val streamUrl: String,
    @SerializedName("live_stream_error_link")   val streamUrlError: String,
    val locale: String
)
