/*
 * Carries one event as a name and data string, both marked JSON non-null.
 */
package uts.sdk.modules.jgJpushU

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class EventCallBack (
    @JsonNotNull
    open var eventName:String,
    @JsonNotNull
    open var eventData:String,
) : UTSObject() {
}
