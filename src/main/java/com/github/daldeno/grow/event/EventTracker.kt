/*
 * Declares an event tracker interface that has no members of its own.
 */
package com.github.daldeno.grow.event

interface EventTracker {

}
