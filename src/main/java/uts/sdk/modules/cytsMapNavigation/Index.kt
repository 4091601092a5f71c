/*
 * Finds which of three map apps are installed and opens one of them on a point of interest. Both
 * tables share the keys amap, baidumap and qqmap. getMapNames probes each package, startNavigation
 * builds that app's URI and view intent, and the ByJs functions forward calls from JS.
 */
package uts.sdk.modules.cytsMapNavigation

import android.app.Activity
import android.content.Intent
import android.net.Uri

import io.dcloud.uts.Map
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts.toString

import java.net.URLEncoder

val APP_SOURCE: String = "com.midenix.android"
val MAP_PACKAGE_NAMES: Map<String, String> = Map(_uA(
	_uA("amap", "com.autonavi.minimap"),
	_uA("baidumap", "com.baidu.BaiduMap"),
	_uA("qqmap", "com.tencent.map")
))


val MAP_SCHEME_NAMES: Map<String, String> = Map(_uA(
	_uA("amap", "androidamap://"),
	_uA("baidumap", "baidumap://"),
	_uA("qqmap", "qqmap://")
))

// 获取已安装的地图列表
val getMapNames: () -> UTSArray<String> = fun(): UTSArray<String> {
	val mapNames = UTSArray<String>()
	val activity: Activity = UTSAndroid.getUniActivity()!!
	// Map.forEach passes the value before the key, so each installed package adds its key.
	// getPackageInfo throws for a missing package, and the empty catch turns that into a skip.
	MAP_PACKAGE_NAMES.forEach { packageName: String, mapName: String ->
		try {
			activity.getPackageManager().getPackageInfo(packageName, 0)
			mapNames.push(mapName)
		} catch (error: Throwable) {}
	}
	return mapNames
}

// 发起导航
val startNavigation: (type: String, poiInfo: PoiInfo) -> Unit = fun(type: String, poiInfo: PoiInfo) {
	val activity: Activity = UTSAndroid.getUniActivity()!!
	// Encoded so that spaces or ampersands in the name cannot break the query string.
	val name = URLEncoder.encode(poiInfo.name, "UTF-8")
	val scheme = MAP_SCHEME_NAMES.get(type)
	val packageName = MAP_PACKAGE_NAMES.get(type)
	// A type outside the three keys finds no scheme, so the call does nothing.
	if (scheme != null && packageName != null) {
		var uri: Uri? = null
		when (type) {
			"amap" ->
				uri = Uri.parse("${scheme}viewMap?sourceApplication=${APP_SOURCE}&poiname=${name}&lat=${poiInfo.lat.toString(10)}&lon=${poiInfo.lon.toString(10)}&dev=0")
			"baidumap" ->
				uri = Uri.parse("${scheme}map/marker?src=${APP_SOURCE}&title=${name}&content=${name}&location=${poiInfo.lat.toString(10)},${poiInfo.lon.toString(10)}&coord_type=gcj02")
			"qqmap" ->
				uri = Uri.parse("${scheme}map/marker?marker=title:${name};coord:${poiInfo.lat.toString(10)},${poiInfo.lon.toString(10)}&referer=YOUR_QQMAP_KEY")
		}
		if (uri != null) {
			val intent = Intent(Intent.ACTION_VIEW, uri)
			intent.addCategory(Intent.CATEGORY_DEFAULT)
			// Binding the package sends the URI only to the chosen app, not to a chooser.
			intent.setPackage(packageName)
			activity.startActivity(intent)
		}
	}
}

fun getMapNamesByJs(): UTSArray<String> {
	return getMapNames()
}

fun startNavigationByJs(type: String, options: PoiInfoJSONObject) {
	startNavigation(type, PoiInfo(
		name = options.name,
		lat = options.lat,
		lon = options.lon,
	))
}
