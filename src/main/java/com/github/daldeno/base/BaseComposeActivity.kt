package com.github.daldeno.base

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge

/**
 * Activity whose content is Compose: onCreate calls initContent, which sets the content.
 */
abstract class BaseComposeActivity : ComponentActivity() {

    abstract fun initContent()

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        initContent()
    }
}
