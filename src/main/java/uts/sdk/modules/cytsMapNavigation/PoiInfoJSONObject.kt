/*
 * JS-side options object whose fields startNavigationByJs copies into a PoiInfo.
 */
package uts.sdk.modules.cytsMapNavigation

import io.dcloud.uts.UTSJSONObject

/**
 * JS 端传入的 PoiInfo 参数对象
 */
open class PoiInfoJSONObject : UTSJSONObject() {
	open lateinit var name: String
	open lateinit var lat: Number
	open lateinit var lon: Number
}
