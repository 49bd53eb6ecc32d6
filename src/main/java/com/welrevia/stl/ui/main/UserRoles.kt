/*
 * Lists the user roles; toUserRole turns a type string into one, so "Agent" gives AGENT.
 */
package com.welrevia.stl.ui.main

enum class UserRoles {
    ADMIN,
    AGENT,
    BETTOR,
    TELLER,
    USER,
    NON_USER;

    companion object {
        // Matches the server's user type by name, ignoring case; anything else is NON_USER.
        fun toUserRole(userType: String): UserRoles {
            return entries.firstOrNull { it.name.equals(userType, ignoreCase = true) } ?: NON_USER
        }
    }
}
