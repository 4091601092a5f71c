/*
 * Collects an account, a password and, when needed, a customer code, then submits them through
 * LoginViewModel.wxLoginAccount together with the openId and nickname from the launching Intent. A
 * login click first checks for empty fields. While the code field is hidden, checkUserName decides
 * whether the account is ambiguous; if it is, the field is revealed and the user must click again.
 * Success opens MainActivity and finishes this screen.
 */
package com.midenix.android.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.midenix.android.base.BaseActivity
import com.midenix.android.databinding.ActivityBindBinding
import com.midenix.android.ui.main.MainActivity
import com.midenix.android.utils.ToastHelper

class BindActivity : BaseActivity<LoginViewModel, ActivityBindBinding>() {

    /**
     * Tracks whether codeET is shown. tvPut flips it, and the checkUserName callback sets it true
     * when the account exists under more than one customer code.
     */
    var customerCode = false

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.ivLeft.setOnClickListener {
            finish()
        }
        mBinding.btnLogin.setOnClickListener {
            // Blank or whitespace-only input stops here with a toast, before any request is made.
            if (TextUtils.isEmpty(mBinding.accountET.text.toString().trim())) {
                ToastHelper.showToast(this, "请输入用户名/手机号/邮箱/员工编号进行登录")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(mBinding.passwordET.text.toString().trim())) {
                ToastHelper.showToast(this, "请输入密码")
                return@setOnClickListener
            }

            // A hidden code field means no code was chosen yet, so the server is asked first. A
            // true result reveals the field and returns without logging in, so the next click
            // takes the else branch.
            if (mBinding.codeET.visibility == View.GONE) {
                mViewModel.checkUserName(mBinding.accountET.text.toString()) {
                    if (it) {
                        ToastHelper.showToast(this, "您输入的账号存在于多个公司编号内,请输入您要登录的客户编号")
                        mBinding.codeET.visibility = View.VISIBLE
                        mBinding.tvPut.text = "收起客户编号"
                        customerCode = true
                    } else {
                        login()
                    }
                }

            } else {

                // A visible but empty code is rejected here; login trims the value itself.
                if (mBinding.codeET.visibility == View.VISIBLE) {
                    val corporation = mBinding.codeET.text.toString()
                    if (TextUtils.isEmpty(corporation)) {
                        ToastHelper.showToast(this, "请输入客户编号")
                        return@setOnClickListener
                    }

                }
                login()


            }


        }
        mBinding.tvPut.setOnClickListener {

            // Hiding the field makes login send an empty code even if text remains, because login
            // reads visibility rather than this flag.
            customerCode = !customerCode
            if (customerCode) {
                mBinding.tvPut.text = "收起客户编号"
                mBinding.codeET.visibility = View.VISIBLE
            } else {
                mBinding.tvPut.text = "指定客户编号"
                mBinding.codeET.visibility = View.GONE
            }


        }


        mBinding.passwordET.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // The eye toggle is visible only while the password has text; deleting the last
            // character hides it.
            override fun afterTextChanged(s: Editable?) {
                mBinding.apply {
                    if (TextUtils.isEmpty(passwordET.text.toString())) {
                        cbLoginPasswordEyes.visibility = View.GONE
                    } else {

                        cbLoginPasswordEyes.visibility = View.VISIBLE
                    }
                }

            }
        })

        mBinding.cbLoginPasswordEyes.setOnCheckedChangeListener { _, checked ->
            if (checked) {
                mBinding.passwordET.transformationMethod = HideReturnsTransformationMethod.getInstance()
                // Switching transformationMethod moves the cursor, so it is put back at the end of
                // the text.
                mBinding.passwordET.setSelection(mBinding.passwordET.text.length)
            } else {
                mBinding.passwordET.transformationMethod = PasswordTransformationMethod
                    .getInstance()
                mBinding.passwordET.setSelection(mBinding.passwordET.text.length)
            }
        }
    }

    fun login() {
        // Both extras are asserted non-null, so this screen must be started through launch, which
        // writes them.
        val openId = intent.getStringExtra("openId")!!
        val nickname = intent.getStringExtra("nickname")!!
        val code = if (mBinding.codeET.visibility == View.VISIBLE) mBinding.codeET.text.toString().trim() else ""
        val account = mBinding.accountET.text.toString()
            .trim()
        val password = mBinding.passwordET.text.toString().trim()
        mViewModel.wxLoginAccount(code,
            account,
            password,
            openId,
            nickname,
            {
                MainActivity.launch(this)
                finish()
            },
            {

            })
    }

    override fun initData() {
    }

    companion object {
        /**
         * Stores the two extras under the keys that login reads back.
         */
        fun launch(context: Context, openId: String, nickname: String) {
            val intent = Intent(context, BindActivity::class.java)
            intent.putExtra("openId", openId)
            intent.putExtra("nickname", nickname)
            context.startActivity(intent)
        }


    }

}
