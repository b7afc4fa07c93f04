/*
 * Declares ColorRequestIds, a class with no members or behavior.
 */
package com.garvelia.gif.feature.gifmaker.actions.help

class ColorRequestIds
