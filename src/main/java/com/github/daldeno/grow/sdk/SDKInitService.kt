/*
 * Declares SDKInitService as an interface with no members to implement.
 */
package com.github.daldeno.grow.sdk

interface SDKInitService
