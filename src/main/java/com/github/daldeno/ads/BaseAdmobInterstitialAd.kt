/*
 * Declares an empty interface with no members.
 */
package com.github.daldeno.ads

interface BaseAdmobInterstitialAd
