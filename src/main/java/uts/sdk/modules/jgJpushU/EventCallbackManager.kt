/*
 * Routes events to one registered listener and queues them while none is registered.
 * triggerCallBack either invokes the listener or appends to cachedEvents, and setEventCallBack
 * stores the params, then replays the queue in arrival order.
 */
package uts.sdk.modules.jgJpushU

import io.dcloud.uts.UTSArray
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.inc

class EventCallbackManager {
    private var callBack: EventCallBackParams? = null
    private var cachedEvents = UTSArray<EventCallBack>()
    
    // 设置回调函数
    fun setEventCallBack(param: EventCallBackParams) {
        console.log(TAG, "setEventCallBack")
        
        callBack = param
        
        // 处理所有缓存的事件
        if (cachedEvents.length > 0) {
            console.log(TAG, "处理缓存事件，数量:", cachedEvents.length)
            var i: Number = 0
            while (i < cachedEvents.length) {
                val event = cachedEvents[i]
                triggerCallBack(event)
                i++
            }
            // Cleared after replay so each queued event is delivered once; callBack is already
            // set, so the replay never re-queues.
            cachedEvents = UTSArray()
        }
    }
    
    // 触发回调
    fun triggerCallBack(event: EventCallBack) {
        // Only a null params object queues; params with a null callback just log and drop the
        // event.
        if (callBack != null) {
            console.log(TAG, "触发回调")
            if (callBack?.callback != null) {
                callBack?.callback?.invoke(event)
            } else {
                console.log(TAG, "未设置回调函数，事件内容：", event)
            }
        } else {
            console.log(TAG, "回调未设置，缓存事件")
            cachedEvents.push(event)
        }
    }
    
    // 检查是否已设置回调
    fun hasCallBack(): Boolean {
        // Stricter than triggerCallBack, which needs only non-null params.
        return callBack != null && callBack?.callback != null
    }
    
    // 获取当前回调参数
    fun getCallBack(): EventCallBackParams? {
        return callBack
    }
}
