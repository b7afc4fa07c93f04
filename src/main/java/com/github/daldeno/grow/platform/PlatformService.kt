/*
 * Declares a platform service interface that has no members of its own.
 */
package com.github.daldeno.grow.platform

interface PlatformService
