package com.github.daldeno.theme
