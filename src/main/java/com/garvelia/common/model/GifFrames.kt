/*
 * Declares an empty model class with no properties or methods.
 */
package com.garvelia.common.model

class GifFrames{
}
