/*
 * Declares a class whose only member is an empty companion object.
 */
package com.github.daldeno.grow.event

class AppBasicEventHelper {

    companion object
}
