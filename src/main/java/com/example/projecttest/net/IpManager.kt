package com.example.projecttest.net

/**
 * IP 管理类
 */
object IpManager {

    /**
     * The system properties midenix.ip.remote and midenix.ip.data override the default remote
     * address and the default data address; the test constants are never read here.
     */
    private const val DEFAULT_IP_ADDRESS_REMOTE = "https://opens.app.example"
    private const val TEST_IP_ADDRESS_REMOTE = "https://opens.app.example"

    private const val DEFAULT_IP_ADDRESS_DATA_IP = "https://ms.app.example"

    private const val TEST_IP_ADDRESS_DATA_IP = "https://ms.app.example"

    fun getDefaultIP(): String {
        return System.getProperty("midenix.ip.remote") ?: DEFAULT_IP_ADDRESS_REMOTE
    }


    @JvmStatic
    fun getDataInteractiveIP(): String {
        return System.getProperty("midenix.ip.data") ?: DEFAULT_IP_ADDRESS_DATA_IP
    }
}
