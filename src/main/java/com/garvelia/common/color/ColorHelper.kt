/*
 * Declares an empty class with no members, so it adds no behaviour of its own.
 */
package com.garvelia.common.color

class ColorHelper
