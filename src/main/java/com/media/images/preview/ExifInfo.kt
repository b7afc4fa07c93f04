package com.media.images.preview

/**
 * What [ExifReader] read from an image: every white-listed tag with a value (tag name to value),
 * the aperture as shown (e.g. "f/1.8") and the GPS position.
 */
class ExifInfo(val attributes: Map<String, String>, val aperture: String?, val gps: GpsInfo?)

/** A GPS position in decimal degrees (south and west negative); altitude in metres. */
class GpsInfo(val latitude: Double, val longitude: Double, val altitude: Double) {
    fun isAvailable(): Boolean = !latitude.isNaN() && !longitude.isNaN()
}

/** A group of tags (one category of ExifWhiteList) and its tags. */
class MetadataDirectory(val name: String, val tags: List<MetadataTag>)

class MetadataTag(val name: String, val description: String, val type: String)
