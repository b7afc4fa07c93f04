package com.garvelia.gifmaker.ads

/**
 * Class with no body, constructor arguments or members.
 */
class AdConfigs
