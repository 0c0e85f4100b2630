// Stand-in for ktor's CloseToken under its renamed name: keeps the cause a channel was closed with (null at a normal end), a() gives it.
package io.ktor.utils.io

class A_2(private val cause: Throwable?) {
    fun a(): Throwable? = cause
}
