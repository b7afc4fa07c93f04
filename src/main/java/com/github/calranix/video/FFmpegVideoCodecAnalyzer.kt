/*
 * Declares an empty class with no constructor parameters, members or behavior.
 */
package com.github.calranix.video

class FFmpegVideoCodecAnalyzer
