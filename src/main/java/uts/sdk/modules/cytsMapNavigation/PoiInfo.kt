/*
 * Typed point of interest that startNavigation reads; name, lat and lon must be non-null.
 */
package uts.sdk.modules.cytsMapNavigation

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class PoiInfo(
	@JsonNotNull
	open var name: String,
	@JsonNotNull
	open var lat: Number,
	@JsonNotNull
	open var lon: Number,
) : UTSObject()
