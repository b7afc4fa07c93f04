/*
 * Declares MotionPhotoQueryProvider with no body, members or constructor parameters.
 */
package com.github.pelvenor.motion.loader

class MotionPhotoQueryProvider
