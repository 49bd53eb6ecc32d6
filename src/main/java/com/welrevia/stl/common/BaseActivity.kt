/*
 * Open AppCompatActivity base for the app's activities, adding no behavior of its own.
 */
package com.welrevia.stl.common

import androidx.appcompat.app.AppCompatActivity

open class BaseActivity : AppCompatActivity()
