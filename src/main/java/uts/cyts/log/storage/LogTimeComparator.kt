/*
 * Orders log objects newest first by their "time" field; a missing time counts as 0, so such
 * entries sort last.
 */
package uts.cyts.log.storage

import org.json.JSONObject

class LogTimeComparator<T> : Comparator<JSONObject> {
    override fun compare(o: JSONObject, o1: JSONObject): Int {
        val time1 = o1.optLong("time", 0L)
        val time2 = o.optLong("time", 0L)
        return time1.compareTo(time2)
    }
}
