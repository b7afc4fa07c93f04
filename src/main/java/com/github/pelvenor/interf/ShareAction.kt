/*
 * Marker interface with no members, so implementing it requires nothing.
 */
package com.github.pelvenor.interf

interface ShareAction
