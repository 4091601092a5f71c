/*
 * Runs a two-step SMS login. The first click of the login button checks the phone number. If the
 * view model reports that the phone belongs to several companies, the click also asks for a
 * customer number. It then requests an SMS code. Once that send succeeds, isCodeView flips, and
 * the same button submits the code login and opens MainActivity. A one-minute countdown, started
 * after each successful send, controls the resend label and is cancelled with the view.
 */
package com.midenix.android.ui.login

import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.ColorUtils
import com.midenix.android.R
import com.midenix.android.base.BaseFragment
import com.midenix.android.common.showDialogSC
import com.midenix.android.databinding.FragmentLoginCodeBinding
import com.midenix.android.ui.main.MainActivity
import com.midenix.android.utils.ToastHelper
import com.midenix.android.utils.Utils
import com.example.projecttest.utils.LogUtil
import java.util.regex.Pattern

class LoginCodeFragment : BaseFragment<LoginViewModel, FragmentLoginCodeBinding>() {
    /**
     * Set to true only in sendMsg's success callback. It turns the login button from "send code"
     * into "submit code".
     */
    var isCodeView = false

    companion object {
        fun newInstance(): LoginCodeFragment {
            return LoginCodeFragment()
        }
    }

    var currentPhone: String = ""
    /**
     * Equals 60,000 ms; dividing by 1 leaves it unchanged.
     */
    var totalTime: Long = 1000L * 60 / 1
    override fun initData() {
        mBinding.btnLogin.setOnClickListener {
            // Only an explicit false blocks the click. The dialog's agree action only sets the
            // flag and this click still returns, so the user must click again.
            if (LoginActivity.isAgree().value == false) {
                showDialogSC(
                    "请仔细阅读并同意用户协议和隐私政策",
                    "提示", "同意", {
                        LoginActivity.isAgree().value = true
                    }, "不同意"
                )
                return@setOnClickListener
            }
            if (!isCodeView) {
                if (TextUtils.isEmpty(mBinding.phoneET.text.toString())) {
                    ToastHelper.showToast(requireContext(), "请输入手机号")
                    return@setOnClickListener
                }
                if (!regexPhone(mBinding.phoneET.text.toString())) {
                    ToastHelper.showToast(requireContext(), "请输入正确的手机号")
                    return@setOnClickListener
                }
                // A hidden codeET means no customer number has been asked for yet. Once
                // checkUserName makes it visible, later clicks skip that check and need codeET to
                // be non-empty.
                if (mBinding.codeET.visibility == View.GONE) {
                    //判断是否是多个公司账号内。。。。
                    mViewModel.checkUserName(mBinding.phoneET.text.toString()) {
                        if (it) {
                            //多个公司账号内。。输入客户编号
                            ToastHelper.showToast(
                                requireContext(),
                                "您输入的账号存在于多个公司编号内,请输入您要登录的客户编号"
                            )
                            mBinding.codeET.visibility = View.VISIBLE
                        } else {
                            //直接发送验证码
                            sendMsg()
                        }
                    }
                } else {
                    if (mBinding.codeET.visibility == View.VISIBLE) {   //公司序号输入框在显示的情况下
                        if (TextUtils.isEmpty(mBinding.codeET.text.toString())) {   //公司序号为空 提示去填写
                            ToastHelper.showToast(requireContext(), "请输入客户编号")
                            return@setOnClickListener
                        }
                    }
                    sendMsg()
                }


            } else {
                LogUtil.e(mBinding.etCode.text.toString())
                // Passes the customer number, phone, SMS code and device ID. The customer number
                // is empty if codeET was never shown. On success the activity is finished, so back
                // does not return to login.
                mViewModel.codeLogin(
                    mBinding.codeET.text.toString().trim(),
                    mBinding.phoneET.text.toString().trim(),
                    mBinding.etCode.text.toString().trim(),
                    Utils.getIMEI(requireContext())
                ) {
                    MainActivity.launch(requireContext())
                    requireActivity().finish()
                }
            }
        }

        mBinding.tvSecRe.setOnClickListener {
            // This text is set only by onFinish, so clicks during the countdown do nothing.
            if (mBinding.tvSecRe.text.toString().equals("重新发送")) {
                sendMsg()
            }
        }
    }

    fun sendMsg() {
        mViewModel.sendSmsPass(
            mBinding.codeET.text.toString().trim(),
            mBinding.phoneET.text.toString().trim()
        ) {
            // Keeps the number the code went to, shown masked in tvPhone.
            currentPhone = mBinding.phoneET.text.toString()
            isCodeView = true
            mBinding.btnLogin.setText("立即登录")
            mBinding.apply {
                viewCode.visibility = View.VISIBLE
                viewPhone.visibility = View.GONE
                codeET.clearFocus()
                phoneET.clearFocus()
                etCode.requestFocus()
                tvPhone.setText("已发送验证码至+86 ${maskPhoneNumber(currentPhone)}")
            }
            countDownTimer.start()
        }
    }

    /**
     * Accepts exactly 11 digits starting with 1. For example, "13800138000" matches, while
     * "1380013800" and "+8613800138000" fail.
     */
    fun regexPhone(phone: String): Boolean {
        val regex = "^1\\d{10}$"
        val pattern = Pattern.compile(regex)
        val matcher = pattern.matcher(phone)
        return matcher.matches()
    }

    /**
     * Built when the fragment is created, from totalTime declared above, with one tick per second.
     */
    var countDownTimer = object : CountDownTimer(totalTime, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // With 59,500 ms left, 59,500 / 1000 = 59 and 59 % 60 = 59, giving "59秒后重试". At
            // exactly 60,000 ms, sec is 0, so that tick leaves the label unchanged.
            val sec: Long = millisUntilFinished / 1000 % 60
            if (sec.toInt() != 0) {
                mBinding.tvSecRe.apply {
                    text = sec.toString().trim() + "秒后重试"
                    setTextColor(ColorUtils.getColor(R.color.gray_74))
                }

            }
        }

        override fun onFinish() {
            mBinding.tvSecRe.apply {
                text = "重新发送"
                setTextColor(ColorUtils.getColor(R.color.color_blue))
            }
        }
    }

    // The countdown touches the view, so it stops with the view.
    override fun onDestroyView() {
        countDownTimer.cancel()
        super.onDestroyView()
    }

    /**
     * "13812345678" becomes "138****5678"; input with no 11-digit run is returned unchanged.
     */
    fun maskPhoneNumber(phoneNumber: String): String {
        val regex = "(\\d{3})\\d{4}(\\d{4})"
        return phoneNumber.replace(Regex(regex), "$1****$2")
    }
}
