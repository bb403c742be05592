/*
 * Compares three levels by their integer value, so LOW ranks below MEDIUM and HIGH.
 */
package com.lanlazo.misnap.core

enum class Level(val value: Int) {
    LOW(1),
    MEDIUM(2),
    HIGH(3);

    fun isGreaterThan(other: Level) : Boolean {
        return value > other.value
    }

    fun isLowerThan(other: Level) : Boolean {
        return value < other.value
    }
}
