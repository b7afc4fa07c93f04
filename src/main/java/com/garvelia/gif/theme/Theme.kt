/*
 * Material 3 colour schemes built from Color.kt, with colorScheme22 applied by GifTheme. In both
 * schemes, secondary and tertiary reuse the primary colours, so all three accent roles render
 * alike.
 */
package com.garvelia.gif.theme

import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme

/**
 * Unset roles such as surface, background and onSurface keep darkColorScheme's defaults;
 * errorContainer takes surfaceVariantColor here.
 */
private val colorScheme = darkColorScheme(
    primary = primaryColor,
    onPrimary = onPrimaryColor,
    primaryContainer = primaryContainerColor,
    onPrimaryContainer = onPrimaryContainerColor,
    secondary = primaryColor,
    onSecondary = onPrimaryColor,
    secondaryContainer = primaryContainerColor,
    onSecondaryContainer = onPrimaryContainerColor,
    tertiary = primaryColor,
    onTertiary = onPrimaryColor,
    tertiaryContainer = primaryContainerColor,
    onTertiaryContainer = onPrimaryContainerColor,

    error = errorColor,
    onError = whiteColor,
    errorContainer = surfaceVariantColor,
    onErrorContainer = tertiaryColor,
)

/**
 * Unlike the dark scheme, this one overrides onSurface and onSurfaceVariant, so text on the
 * default surfaces uses errorContainerColor and scrimColor. Error roles use outlineColor and
 * backgroundColor as container and content, and surface and background keep lightColorScheme
 * defaults.
 */
val colorScheme22 = lightColorScheme(
    primary = primaryColor,
    onPrimary = onPrimaryColor,
    primaryContainer = primaryContainerColor,
    onPrimaryContainer = onPrimaryContainerColor,
    secondary = primaryColor,
    onSecondary = onPrimaryColor,
    secondaryContainer = primaryContainerColor,
    onSecondaryContainer = onPrimaryContainerColor,
    tertiary = primaryColor,
    onTertiary = onPrimaryColor,
    tertiaryContainer = primaryContainerColor,
    onTertiaryContainer = onPrimaryContainerColor,

    onSurface = errorContainerColor,
    onSurfaceVariant = scrimColor,
    error = errorColor,
    onError = surfaceColor,
    errorContainer = outlineColor,
    onErrorContainer = backgroundColor,
)
