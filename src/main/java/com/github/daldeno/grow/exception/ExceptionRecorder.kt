package com.github.daldeno.grow.exception

/**
 * 异常记录器。
 */
interface ExceptionRecorder
