package com.media.images.features.trim

/**
 * Marks a member that other classes call.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class Exported
