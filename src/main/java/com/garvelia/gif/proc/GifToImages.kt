/*
 * Empty class with no members, state or behaviour of its own.
 */
package com.garvelia.gif.proc

class GifToImages
