/*
 * Public singleton object with an empty body and no behavior.
 */
package com.github.daldeno.grow

object WorldCompat
