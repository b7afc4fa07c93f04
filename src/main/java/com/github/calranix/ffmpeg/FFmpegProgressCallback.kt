package com.github.calranix.ffmpeg

interface FFmpegProgressCallback
