/*
 * Final class with no fields, constructors or methods declared in its body.
 */
package com.garvelia.gif.feature.gifmaker.filter;

public final class FilterUtils {
}
