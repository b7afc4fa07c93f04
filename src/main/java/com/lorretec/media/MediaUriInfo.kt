package com.lorretec.media

/**
 * Name, MIME type and size of a uri's content, as UriQueryManager reads them.
 */
typealias MediaUriInfo = MediaInfo
