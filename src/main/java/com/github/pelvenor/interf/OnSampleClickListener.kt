package com.github.pelvenor.interf

/**
 * Generic marker interface that declares no members, so implementing it requires nothing.
 */
interface OnSampleClickListener<T>
