/*
 * Builds the profile tab from stored user info and the app-wide URL config. It offers a scan
 * button and a card that clears login data and returns to login. It also lists the config's
 * personal links followed by a locally added about row, which opens AboutUsActivity, while other
 * rows open their URL with the token appended.
 */
package com.midenix.android.ui.my

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.midenix.android.R
import com.midenix.android.base.App
import com.midenix.android.base.BaseFragment
import com.midenix.android.common.MMKVManager
import com.midenix.android.common.appendToken
import com.midenix.android.common.startWeb
import com.midenix.android.databinding.FragmentMyBinding
import com.midenix.android.databinding.PersonListItemBinding
import com.midenix.android.entity.Personal
import com.midenix.android.ui.login.LoginActivity
import com.example.projecttest.net.IpManager

class MyFragment : BaseFragment<MyViewModel, FragmentMyBinding>() {

    companion object {
        /**
         * Row count including the appended about row, shared through the companion; it is only set
         * while the list is filled.
         */
        var sizePerson = 0
        fun newInstance(): MyFragment {
            return MyFragment()
        }
    }

    override fun initData() {
        setViewPadding(mBinding.cl)
        mBinding.ivScanIt.setOnClickListener {
            startScan(QRCodeScanActivity::class.java)
        }
        // Both lines require stored user info; a null result throws here.
        mBinding.tvName.text = MMKVManager.getUserInfo()!!.user_info.name
        mBinding.tvDesc.text = MMKVManager.getUserInfo()!!.user_info.dept_name

        //未登录
        mBinding.cardNotLogin.setOnClickListener {
            MMKVManager.clearLoginData()
            val intent = Intent(requireContext(), LoginActivity::class.java)
                .apply {
                    // CLEAR_TASK with NEW_TASK empties the current task, so back cannot return to
                    // this screen.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK

                }
            startActivity(intent)
            requireActivity().finish()
        }
        mBinding.rvPerson.apply {
            val adapter = RvPersonListAdapter().apply {
                // Any exception while filling, such as from a null config value, is swallowed,
                // leaving only the rows added before it.
                try {
                    submitList(App.appViewModel.urlConfigListLiveData.value!!.personal)
                    // The about row keeps its drawable resource id as a string in the icon field,
                    // which onBindViewHolder converts back to an Int.
                    add(Personal(R.drawable.about.toString(), "关于我们", ""))
                    // Example: with 4 personal entries, the list holds 5 rows and sizePerson
                    // becomes 5.
                    sizePerson = App.appViewModel.urlConfigListLiveData.value!!.personal.size + 1
                    setOnItemClickListener { adapter, view, position ->
                        if (getItem(position)!!.name == "关于我们") {
                            AboutUsActivity.launch(requireContext())
                        } else {
                            startWeb(requireContext(),
                                IpManager.getDataInteractiveIP() +
                                        getItem(position)!!.url.appendToken())
                        }
                    }
                } catch (e: Exception) {
                }
            }
            this.adapter = adapter
        }
    }

    private fun startScan(clazz: Class<*>) {
        val options = ActivityOptionsCompat.makeCustomAnimation(
            requireContext(),
            R.anim.`in`, //进场
            R.anim.out //出场
        )
        val intent = Intent(requireContext(), clazz)
        // Started through the host activity with request code 1, so the result reaches that
        // activity's onActivityResult, not this fragment's.
        ActivityCompat.startActivityForResult(
            requireActivity(), intent, 1, options.toBundle()
        )
    }


    class RvPersonListAdapter :
        BaseQuickAdapter<Personal, RvPersonListAdapter.VH>() {
        class VH(
            parent: ViewGroup,
            val binding: PersonListItemBinding = PersonListItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        ) : RecyclerView.ViewHolder(binding.root)

        override fun onBindViewHolder(holder: VH, position: Int, item: Personal?) {
            val binding = holder.binding
            item?.let {
                // Visibility is set on both branches because holders are recycled between the
                // about row and link rows.
                if (item.name == "关于我们") {

                    binding.ivIc.load(item.icon.toInt())
                    binding.view.visibility = View.GONE
                } else {
                    binding.ivIc.load(item.icon)
                    binding.view.visibility = View.VISIBLE
                }
                binding.tvName.text = it.name
            }
        }

        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
            return VH(parent)
        }

    }
}
