/*
 * Builds request maps for username checks, password, WeChat-binding and code logins, and SMS
 * codes, sends each through NetRepository inside a launch block, and hands the result to
 * handlerRequest with the caller's callbacks. Every login path first saves it.result with
 * MMKVManager.setLoginSuccess and then invokes successBlock, so the saved login is in place when
 * the callback runs. The class keeps no state of its own, so calls are independent and may be made
 * in any order.
 */
package com.midenix.android.ui.login

import com.midenix.android.base.BaseViewModel
import com.midenix.android.base.U
import com.midenix.android.common.MMKVManager
import com.midenix.android.common.getRequestBody
import com.midenix.android.common.handlerRequest
import com.midenix.android.common.launch
import com.example.projecttest.net.NetRepository
import java.security.MessageDigest

class LoginViewModel : BaseViewModel() {
    /**
     * Empty override: there is nothing to prepare up front, because all work starts in the request
     * methods below.
     */
    override fun start() {

    }

    /**
     * Sends phone and U.NETSOURCECODE directly as arguments, and successBlock receives the Boolean
     * from it.result; the !! throws if that result is null.
     */
    fun checkUserName(phone:String, successBlock:(Boolean)->Unit = {})
    {
        val map = LinkedHashMap<String,String>()
        map["acctel"] = phone
        map["sourceCode"] = U.NETSOURCECODE

        launch{
            val result = NetRepository.checkUserName(phone,U.NETSOURCECODE)
            handlerRequest(result,{
                successBlock.invoke(it.result!!)
            })
        }
    }

    /**
     * Hashes the string's bytes with MD5 and renders each of the 16 digest bytes as two lowercase
     * hex digits, giving 32 characters; a byte of -1 formats as "ff", not "-1".
     */
    fun String.toMD5(): String {
        val bytes = MessageDigest.getInstance("MD5").digest(this.toByteArray())
        return bytes.joinToString("") {
            "%02x".format(it)
        }
    }
    /**
     * Overload that sends the caller's cid, username and password along with openid and bindname;
     * usericon is always empty and commonVo is an empty map.
     */
    fun wxLoginAccount(cid:String,uname:String, password:String,openid:String,bindname:String,successBlock:()->Unit = {}, noBindBlock:()->Unit = {})
    {
        val map = LinkedHashMap<String,Any>()
        map["openid"] = openid
        map["bindname"] = bindname
        map["type"] = "webchat"
        map["cid"] = cid
        map["username"] = uname
        map["password"] = password
        map["usericon"] = ""
        map["commonVo"] = HashMap<String,String>()
        launch{
            // LinkedHashMap keeps the insertion order of the keys in the request.
            var result = NetRepository.binding(map)
            handlerRequest(result,{
                // Storing the login before invoking successBlock lets the callback rely on the
                // saved result; a null result throws here instead.
                MMKVManager.setLoginSuccess(it.result!!)
                successBlock.invoke()
            }){
                    // code "102": the WeChat account is not bound yet
                    if(it=="102")
                    {
                        noBindBlock.invoke()
                    }
                }
        }
    }

    /**
     * Same binding request as the overload above, except that cid, username and password are sent
     * as empty strings.
     */
    fun wxLoginAccount(openid:String,bindname:String,successBlock:()->Unit = {}, noBindBlock:()->Unit = {})
    {
        val map = LinkedHashMap<String,Any>()
        map["openid"] = openid
        map["bindname"] = bindname
        map["type"] = "webchat"
        map["cid"] = ""
        map["username"] = ""
        map["password"] = ""
        map["usericon"] = ""
        map["commonVo"] = HashMap<String,String>()
        launch{
            var result = NetRepository.binding(map)
            handlerRequest(result,{
                MMKVManager.setLoginSuccess(it.result!!)
                successBlock.invoke()
            }){
                    // code "102": the WeChat account is not bound yet
                    if(it=="102")
                    {
                        noBindBlock.invoke()
                    }
                }
        }
    }


    /**
     * The map is converted by getRequestBody before sending, and tempRand carries the imei
     * argument.
     */
    fun loginAccount(cid:String,uname:String, pwd:String,imei:String,successBlock:()->Unit = {})
    {
        val map = LinkedHashMap<String,String>()
        map["cid"] = cid
        map["userLoginId"] = uname
        map["password"] = pwd
        map["sourceCode"] = U.NETSOURCECODE
        map["tempRand"] = imei
        launch{
            val requestBody = map.getRequestBody()
            var result = NetRepository.accountLogin(requestBody)
            handlerRequest(result,{
                MMKVManager.setLoginSuccess(it.result!!)
                successBlock.invoke()
            })
        }
    }

    /**
     * 获取短信验证码
     */
    fun sendSmsPass(cid:String,uname:String,successBlock:()->Unit = {})
    {
        // Plain HashMap, so unlike the other requests the key order is not fixed; successBlock
        // takes no data from the result.
        val map = HashMap<String,Any>()
        map["dCid"] = cid
        map["phone"] = uname
        map["sendType"] = "login"
        map["sourceCode"] = U.NETSOURCECODE
        launch{
            var result = NetRepository.sendSmsPass(map)
            handlerRequest(result,{
                successBlock.invoke()
            })
        }
    }

    /**
     * 登录
     */
    fun codeLogin(cid:String,uname:String, pwd:String,imei:String,successBlock:()->Unit = {})
    {
        // Builds the same fields as loginAccount and calls the same accountLogin endpoint; the
        // only difference is the added loginType "1".
        val map = LinkedHashMap<String,String>()
        map["cid"] = cid
        map["userLoginId"] = uname
        map["password"] = pwd
        map["sourceCode"] = U.NETSOURCECODE
        map["tempRand"] = imei
        map["loginType"] = "1"
        launch{
            val requestBody = map.getRequestBody()
            var result = NetRepository.accountLogin(requestBody)
            handlerRequest(result,{
                MMKVManager.setLoginSuccess(it.result!!)
                successBlock.invoke()
            })
        }
    }
}
