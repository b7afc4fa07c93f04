package com.garvelia.core

/**
 * Declares no members, so implementing it adds nothing to provide.
 */
interface OnProgressChangeListener {

}
