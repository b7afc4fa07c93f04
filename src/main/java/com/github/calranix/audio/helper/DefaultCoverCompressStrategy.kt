/*
 * Implements CoverCompressStrategy with an empty body, since that interface declares no members.
 */
package com.github.calranix.audio.helper

class DefaultCoverCompressStrategy : CoverCompressStrategy
