/*
 * Marker interface with no members, so implementers provide nothing.
 */
package com.garvelia.gif.platform

interface PlatformService
