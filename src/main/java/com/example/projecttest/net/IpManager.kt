package com.example.projecttest.net

/**
 * IP 管理类
 */
object IpManager {

    /**
     * Only the default remote address and the default data address are returned; the test
     * constants are never read here.
     */
    private const val DEFAULT_IP_ADDRESS_REMOTE = "https://opens.app.example"
    private const val TEST_IP_ADDRESS_REMOTE = "https://opens.app.example"

    private const val DEFAULT_IP_ADDRESS_DATA_IP = "https://ms.app.example"

    private const val TEST_IP_ADDRESS_DATA_IP = "https://ms.app.example"

    fun getDefaultIP(): String {
        return DEFAULT_IP_ADDRESS_REMOTE
    }


    @JvmStatic
    fun getDataInteractiveIP(): String {
        return DEFAULT_IP_ADDRESS_DATA_IP
    }
}
