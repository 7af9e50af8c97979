/*
 * A category record that turns its stored hex color into an Android color int and sorts by name.
 */
package com.jalrabex.model

import android.graphics.Color

data class Category(val id: Int,
                    val name: String,
                    val imageUrl: String,
                    val iconUrl: String,
                    val color: String?): Comparable<Category> {

    /**
     * The stored color has no '#', so "FF8800" is parsed as "#FF8800"; a null color gives white.
     */
    fun color(): Int = if (color != null) Color.parseColor("#$color") else Color.WHITE

    // "mixed" always sorts first, the rest by name
    override fun compareTo(another: Category): Int {
        if (name.equals("mixed", ignoreCase = true)) {
            return -1
        } else if (another.name.equals("mixed", ignoreCase = true)){
            return 1
        }

        // The comparison is case-sensitive, so "Zoo" sorts before "apple".
        return name.compareTo(another.name)
    }
}
