/*
 * Declares an empty class with no members, fields or behavior.
 */
package com.midenix.android.entity

class commonVo {
}
