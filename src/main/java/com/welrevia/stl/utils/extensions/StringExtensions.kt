/*
 * String helpers that strip whitespace, capitalise words, and turn timestamps into date-only or
 * time-only text.
 */
package com.welrevia.stl.utils.extensions

import java.text.SimpleDateFormat
import java.util.Locale

fun String.removeSpaces(): String {
    return this.replace("\\s".toRegex(), "")
}

// Capitalizes the first letter of each whitespace-separated word.
fun String.toTitleCase(): String {
    // Splitting on single whitespace characters keeps runs as empty pieces, so "a  b" comes back
    // with two spaces; tabs become spaces.
    return this.split("\\s".toRegex()).map {
        it.replaceFirstChar { char ->
            if (char.isLowerCase()) char.titlecase(Locale.ROOT)
            else char.toString()
        }
    }.joinToString(" ")
}

fun String.convertToDisplayDate(): String {
    // Text after the first dot, such as fractional seconds, is dropped so the pattern below
    // matches.
    val date = this.split(".")[0]
    val spec = "yyyy-MM-dd'T'HH:mm:ss"
    val converter = SimpleDateFormat(spec)
    val output = SimpleDateFormat("yyyy-MM-dd")
    return converter.parse(date)?.let { output.format(it) } ?: ""
}

fun String.convertToDisplayTime(): String {
    val date = this.split(".")[0]
    val spec = "yyyy-MM-dd'T'HH:mm:ss"
    val converter = SimpleDateFormat(spec)
    // Gives a 12-hour clock with an AM/PM marker, in the default locale and time zone.
    val output = SimpleDateFormat("hh:mm a")
    return converter.parse(date)?.let { output.format(it) } ?: ""
}
