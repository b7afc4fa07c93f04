/*
 * Supplies GifLibManager with this app's PlatformService implementation.
 */
package com.garvelia.gifmaker.app

import com.garvelia.gif.platform.PlatformService

class CNPlatformService : PlatformService
