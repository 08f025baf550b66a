package com.sy.module_zither.annotation

import androidx.annotation.IntDef

// 音律: 0 = D调
@IntDef(0)
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FIELD, AnnotationTarget.PROPERTY)
annotation class TuningType
