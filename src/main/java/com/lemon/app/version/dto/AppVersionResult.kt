package com.lemon.app.version.dto

import kotlinx.serialization.Serializable

// 版本信息定义
@Serializable
data class AppVersionResult(
    val versionName: String, val versionCode: Int, val downloadUrl: String,
    val desc: String, val updateForce: Boolean, val apkSize: Long, val md5: String
)
