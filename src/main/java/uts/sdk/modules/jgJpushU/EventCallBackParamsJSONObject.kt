/*
 * JSON-object form of the callback parameters, holding the listener as a UTSCallback.
 */
package uts.sdk.modules.jgJpushU

import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSJSONObject

open class EventCallBackParamsJSONObject : UTSJSONObject() {
    open var callback: UTSCallback? = null
}
