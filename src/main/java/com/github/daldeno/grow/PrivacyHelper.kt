/*
 * Public class holding only an empty companion object, with no behavior.
 */
package com.github.daldeno.grow

class PrivacyHelper {

    companion object
}
