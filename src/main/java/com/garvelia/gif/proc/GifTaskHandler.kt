/*
 * Marker interface with no members; implementing it requires nothing.
 */
package com.garvelia.gif.proc

interface GifTaskHandler
