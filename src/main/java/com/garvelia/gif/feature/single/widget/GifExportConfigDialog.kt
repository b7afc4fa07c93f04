/*
 * Declares a class with no members and no supertype besides Any.
 */
package com.garvelia.gif.feature.single.widget

class GifExportConfigDialog{
}
