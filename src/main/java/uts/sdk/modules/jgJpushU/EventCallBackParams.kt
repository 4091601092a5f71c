/*
 * Holds the optional listener that receives each EventCallBack; null means none.
 */
package uts.sdk.modules.jgJpushU

import io.dcloud.uts.UTSObject

open class EventCallBackParams (
    open var callback:((EventCallBack)->Unit)? = null
) : UTSObject()
