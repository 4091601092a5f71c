/*
 * Subclasses MagicIndicator through its two-argument constructor, adding no members or overridden
 * behavior.
 */
package com.midenix.android.helper

import android.content.Context
import android.util.AttributeSet

import net.lucode.hackware.magicindicator.MagicIndicator

class LoginTabIndicator(context: Context?, attrs: AttributeSet) : MagicIndicator(context, attrs) {

}
