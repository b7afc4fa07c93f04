package com.garvelia.gifmaker

/**
 * Told the result of the update check: true once a valid update record is stored.
 */
fun interface FontActionListener {
    fun onResult(result: Boolean)
}
