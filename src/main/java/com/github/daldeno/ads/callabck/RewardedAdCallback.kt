/*
 * Declares an interface with no members, so implementers take on no obligations.
 */
package com.github.daldeno.ads.callabck

interface RewardedAdCallback
