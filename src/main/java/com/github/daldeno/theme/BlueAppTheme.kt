/*
 * Builds two private Material 3 color schemes, one light and one dark, by copying roles from
 * BlueColors.Light and BlueColors.Dark. Several roles reuse a base color instead of having their
 * own: each on-container role takes the plain on-color, tertiary copies secondary, errorContainer
 * copies error, and outlineVariant copies outline. The surface container levels all fall onto just
 * two values, surface and surfaceVariant. Because both values are private top-level vals, only
 * code in this file can reach them.
 */
package com.github.daldeno.theme

import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

/**
 * Here Lowest, Low and Bright map to surface (white), and Container, High, Highest and Dim map to
 * surfaceVariant (F5F5F5). So Dim is the greyer of the two.
 */
private val blueLightColorScheme = lightColorScheme(
	primary = BlueColors.Light.primary,
	onPrimary = BlueColors.Light.onPrimary,
	primaryContainer = BlueColors.Light.primaryContainer,
	onPrimaryContainer = BlueColors.Light.onPrimary,
	inversePrimary = BlueColors.Light.inversePrimary,
	secondary = BlueColors.Light.secondary,
	onSecondary = BlueColors.Light.onSecondary,
	secondaryContainer = BlueColors.Light.secondaryContainer,
	onSecondaryContainer = BlueColors.Light.onSecondary,
	tertiary = BlueColors.Light.secondary,
	onTertiary = BlueColors.Light.onSecondary,
	background = BlueColors.Light.background,
	onBackground = BlueColors.Light.onBackground,
	surface = BlueColors.Light.surface,
	onSurface = BlueColors.Light.onSurface,
	surfaceVariant = BlueColors.Light.surfaceVariant,
	onSurfaceVariant = BlueColors.Light.onSurfaceVariant,
	inverseSurface = BlueColors.Light.inverseSurface,
	inverseOnSurface = BlueColors.Light.inverseOnSurface,
	error = BlueColors.Light.error,
	onError = BlueColors.Light.onError,
	errorContainer = BlueColors.Light.error,
	onErrorContainer = BlueColors.Light.onError,
	outline = BlueColors.Light.outline,
	outlineVariant = BlueColors.Light.outline,
	scrim = Color.Black,
	surfaceContainerLow = BlueColors.Light.surface,
	surfaceContainer = BlueColors.Light.surfaceVariant,
	surfaceContainerHigh = BlueColors.Light.surfaceVariant,
	surfaceContainerHighest = BlueColors.Light.surfaceVariant,
	surfaceContainerLowest = BlueColors.Light.surface,
	surfaceBright = BlueColors.Light.surface,
	surfaceDim = BlueColors.Light.surfaceVariant
)

/**
 * The dark scheme swaps Bright and Dim compared with the light one. Bright takes surfaceVariant
 * (1E1E1E), which is lighter than surface (121212), and Dim takes surface.
 */
private val blueDarkColorScheme = darkColorScheme(
	primary = BlueColors.Dark.primary,
	onPrimary = BlueColors.Dark.onPrimary,
	primaryContainer = BlueColors.Dark.primaryContainer,
	onPrimaryContainer = BlueColors.Dark.onPrimary,
	inversePrimary = BlueColors.Dark.inversePrimary,
	secondary = BlueColors.Dark.secondary,
	onSecondary = BlueColors.Dark.onSecondary,
	secondaryContainer = BlueColors.Dark.secondaryContainer,
	onSecondaryContainer = BlueColors.Dark.onSecondary,
	tertiary = BlueColors.Dark.secondary,
	onTertiary = BlueColors.Dark.onSecondary,
	background = BlueColors.Dark.background,
	onBackground = BlueColors.Dark.onBackground,
	surface = BlueColors.Dark.surface,
	onSurface = BlueColors.Dark.onSurface,
	surfaceVariant = BlueColors.Dark.surfaceVariant,
	onSurfaceVariant = BlueColors.Dark.onSurfaceVariant,
	inverseSurface = BlueColors.Dark.inverseSurface,
	inverseOnSurface = BlueColors.Dark.inverseOnSurface,
	error = BlueColors.Dark.error,
	onError = BlueColors.Dark.onError,
	errorContainer = BlueColors.Dark.error,
	onErrorContainer = BlueColors.Dark.onError,
	outline = BlueColors.Dark.outline,
	outlineVariant = BlueColors.Dark.outline,
	scrim = Color.Black,
	surfaceContainerLow = BlueColors.Dark.surface,
	surfaceContainer = BlueColors.Dark.surfaceVariant,
	surfaceContainerHigh = BlueColors.Dark.surfaceVariant,
	surfaceContainerHighest = BlueColors.Dark.surfaceVariant,
	surfaceContainerLowest = BlueColors.Dark.surface,
	surfaceBright = BlueColors.Dark.surfaceVariant,
	surfaceDim = BlueColors.Dark.surface
)
