/*
 * Declares an interface with no members, so an implementing class needs no body.
 */
package com.github.calranix.audio.helper

interface CoverCompressStrategy
