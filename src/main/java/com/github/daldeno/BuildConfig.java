package com.github.daldeno;

public final class BuildConfig {
}
