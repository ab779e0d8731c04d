/*
 * Holds the log tag prefix used by the security module.
 */
package com.moengage.core.security.internal

internal const val MODULE_TAG = "Security_1.0.00_"
