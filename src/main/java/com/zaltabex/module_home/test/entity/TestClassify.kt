/*
 * A label and drawable pair, Serializable so it can travel in an Intent.
 */
package com.zaltabex.module_home.test.entity

import java.io.Serializable

data class TestClassify(val classify: String, val bgImage: Int) :
    Serializable
