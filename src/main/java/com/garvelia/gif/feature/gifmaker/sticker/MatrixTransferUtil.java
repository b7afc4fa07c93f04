/*
 * Declares a class with no fields or methods.
 */
package com.garvelia.gif.feature.gifmaker.sticker;

public class MatrixTransferUtil {
}
