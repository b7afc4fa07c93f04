/*
 * Implements the exception recorder interface and adds no members or behavior of its own.
 */
package com.github.daldeno.grow.exception

class LocalExceptionRecorder : ExceptionRecorder
