/*
 * Open class with no members beyond an empty companion object, so subclasses inherit nothing.
 */
package com.github.daldeno.widget

open class ViewDialog {

    companion object
}
