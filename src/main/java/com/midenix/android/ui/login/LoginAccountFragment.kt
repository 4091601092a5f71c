/*
 * Logs in with an account and password through LoginViewModel.loginAccount, then opens
 * MainActivity. A login click first needs the agreement flag from LoginActivity.isAgree, then
 * non-empty fields, then a customer code decision. With codeET hidden, checkUserName either logs
 * in directly or reveals codeET for a second click. customerCode mirrors codeET visibility: tvPut
 * flips it and the checkUserName callback sets it. All listeners are wired in initData.
 */
package com.midenix.android.ui.login

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.midenix.android.base.App
import com.midenix.android.base.BaseFragment
import com.midenix.android.common.showDialogSC
import com.midenix.android.common.startWeb
import com.midenix.android.databinding.FragmentLoginAccountBinding
import com.midenix.android.ui.main.MainActivity
import com.midenix.android.utils.ToastHelper
import com.midenix.android.utils.Utils
import com.example.projecttest.net.IpManager

class LoginAccountFragment : BaseFragment<LoginViewModel, FragmentLoginAccountBinding>() {

    var customerCode = false

    override fun initData() {
        mBinding.tvforget.setOnClickListener {
            // The page address is the host from IpManager joined with the forgetPassword path from
            // App.appViewModel's URL config. That LiveData is asserted non-null, so it must
            // already hold a value.
            startWeb(requireContext(),
                IpManager.getDataInteractiveIP() + App.appViewModel.urlConfigListLiveData.value!!.forgetPassword)
        }
        mBinding.btnLogin.setOnClickListener {
            // Only an explicit false blocks the click; a null flag lets it continue. Accepting in
            // the dialog sets the flag but does not submit, so the user clicks again.
            if (LoginActivity.isAgree().value == false) {
                showDialogSC(
                    "请仔细阅读并同意用户协议和隐私政策",
                    "提示",
                    "同意",
                    {
                        LoginActivity.isAgree().value = true

                    },
                    "不同意")
                return@setOnClickListener
            }
            // These checks use the raw text, unlike BindActivity, so whitespace-only input passes
            // them; login trims before sending.
            if (TextUtils.isEmpty(mBinding.accountET.text.toString())) {
                ToastHelper.showToast(requireContext(), "请输入用户名/手机号/邮箱/员工编号进行登录")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(mBinding.passwordET.text.toString())) {
                ToastHelper.showToast(requireContext(), "请输入密码")
                return@setOnClickListener
            }
            // A hidden field means the server decides whether the account belongs to several
            // customer codes. A true result reveals codeET and returns without login, so the next
            // click takes the else branch.
            if (mBinding.codeET.visibility == View.GONE) {
                mViewModel.checkUserName(mBinding.accountET.text.toString()) {
                    if (it) {
                        ToastHelper.showToast(requireContext(), "您输入的账号存在于多个公司编号内,请输入您要登录的客户编号")
                        mBinding.codeET.visibility = View.VISIBLE
                        mBinding.tvPut.text = "收起客户编号"
                        customerCode = true
                    } else {
                        login()
                    }
                }

            } else {

                // A visible code must be non-empty before login runs.
                if (mBinding.codeET.visibility == View.VISIBLE) {
                    val corporation = mBinding.codeET.text.toString()
                    if (TextUtils.isEmpty(corporation)) {
                        ToastHelper.showToast(requireContext(), "请输入客户编号")
                        return@setOnClickListener
                    }
                }
                login()
            }
        }
        mBinding.tvPut.setOnClickListener {

            // Hiding the field keeps its text, but login then sends an empty code because it
            // checks visibility.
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

            // The eye checkbox shows only while the password is non-empty; clearing the field
            // hides it again.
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
                // Changing transformationMethod resets the cursor, so it is moved back to the end
                // of the password in both branches.
                mBinding.passwordET.setSelection(mBinding.passwordET.text.length)
            } else {
                mBinding.passwordET.transformationMethod = PasswordTransformationMethod
                    .getInstance()
                mBinding.passwordET.setSelection(mBinding.passwordET.text.length)
            }
        }


    }

    fun login() {
        // The code argument is the trimmed codeET text, or an empty string while the field is
        // hidden. The device identifier from Utils.getIMEI is sent along with the credentials.
        mViewModel.loginAccount(if (mBinding.codeET.visibility == View.VISIBLE) mBinding.codeET.text.toString().trim() else "",
            mBinding.accountET.text.toString()
                .trim(),
            mBinding.passwordET.text.toString().trim(),
            Utils.getIMEI(requireContext())) {
            // Finishing the host activity, not just this fragment, closes the whole login screen
            // once MainActivity starts.
            MainActivity.launch(requireContext())
            requireActivity().finish()

        }
    }

    companion object {
        /**
         * Takes no arguments; all listeners are attached later in initData.
         */
        fun newInstance() = LoginAccountFragment()


    }

}
