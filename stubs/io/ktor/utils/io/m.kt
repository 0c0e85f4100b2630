// Stand-in for ktor's ByteReadChannel read helper under its renamed name: m reads at most n bytes, empty at the end.
package io.ktor.utils.io

import kotlinx.io.readByteArray

/** 读取至多 n 个字节；通道已读完时返回空数组。 */
suspend fun ByteReadChannel.m(n: Int): ByteArray = readRemaining(n.toLong()).readByteArray()
