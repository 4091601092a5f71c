/*
 * Shows a paged list of messages with pull-to-refresh and load-more, and marks messages read. The
 * refresh, load-more and app-resume listeners set the shared page counter and call
 * mViewModel.messageList(page). The observer on messageListLiveData then uses that same counter to
 * decide whether the result replaces the list or is appended to it. Tapping an item passes its
 * detailUrl to startWeb and sends a read request for its id. The clear icon sends a read request
 * with flag 1, then triggers a refresh.
 */
package com.midenix.android.ui.message

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.midenix.android.R
import com.midenix.android.base.BaseFragment
import com.midenix.android.common.LiveBus
import com.midenix.android.common.MMKVManager
import com.midenix.android.common.appendToken
import com.midenix.android.common.startWeb
import com.midenix.android.databinding.FragmentMessageBinding
import com.midenix.android.databinding.MessageListItemBinding
import com.midenix.android.entity.MessageList
import com.midenix.android.entity.TestModel
import com.midenix.android.utils.LiveDataBus
import com.midenix.android.utils.ToastHelper
import com.example.projecttest.net.IpManager
import com.example.projecttest.utils.LogUtil
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader

class MessageFragment : BaseFragment<MessageViewModel, FragmentMessageBinding>() {

    companion object {
        fun newInstance(): MessageFragment {
            return MessageFragment()
        }
    }

    val messageList: MutableList<TestModel> = arrayListOf()
    var rvMessageAd: RvMessageListAdapter? = null
    /**
     * Shared by the listeners and the observer: a value of 1 means the next result replaces the
     * list, and any higher value means it is appended.
     */
    var page = 1
    override fun initData() {
        setViewPadding(mBinding.cl)
        // This first request is made before the observer below is registered; LiveData still
        // delivers its latest value to an observer that registers later.
        mViewModel.messageList(page)
        for (i in 0..9) {
            messageList.add(TestModel("测试数据${i + 1}"))
        }
        LogUtil.d(MMKVManager.getUserInfo().toString())


        // When the APPRESUME event arrives, the list goes back to the first page and reloads.
        LiveDataBus.get().with(LiveBus.APPRESUME).observe(viewLifecycleOwner) {
            Log.d("TAGGGGGG", "收到消息并且请求")
            page = 1
            mViewModel.messageList(page)
            // The indicator is closed with a 200 ms delay right after the request is sent, not
            // when the data arrives.
            mBinding.SR.finishRefresh(200)
        }
        mBinding.apply {
            SR.setRefreshHeader(ClassicsHeader(requireContext()))       //添加刷新头部
            SR.setRefreshFooter(ClassicsFooter(requireContext()))          //添加加载尾部
            SR.setEnableRefresh(true)                                   //启用刷新
            SR.setEnableLoadMore(true)                                  //启用加载
            SR.setOnRefreshListener {
                page = 1
                mViewModel.messageList(page)
                SR.finishRefresh(200)
            }
            SR.setOnLoadMoreListener {
                // The counter is advanced before the request, so after two load-mores page is 3
                // and that page's items are appended.
                page += 1
                mViewModel.messageList(page)
                SR.finishLoadMore(200)
            }
            val rvMessageListAdapter = RvMessageListAdapter()
            // The opened address is the data host from IpManager followed by the item's detailUrl
            // with the token appended.
            rvMessageListAdapter.setOnItemClickListener { adapter, view, position ->
                startWeb(
                    requireContext(),
                    IpManager.getDataInteractiveIP() + rvMessageListAdapter.getItem(position)!!.detailUrl.appendToken()
                )
                val readIds = arrayListOf<Long>()
                readIds.add(rvMessageListAdapter.getItem(position)!!.id.toLong())
                // Sends only this item's id with flag 0. On success, the item is set to received
                // and only its row is rebound, which hides its unread dot.
                mViewModel.messageRead(readIds, 0) {
                    rvMessageListAdapter.getItem(position)!!.received = true
                    rvMessageListAdapter.notifyItemChanged(position)
                }
            }
            rvMessageListAdapter.isEmptyViewEnable = true
            rvMessageListAdapter.setEmptyViewLayout(requireContext(), R.layout.message_list_empty)
            rvMessageAd = rvMessageListAdapter
            rvMessage.adapter = rvMessageAd
            ivClear.setOnClickListener {
                val readIds = arrayListOf<Long>()
                // Sends an empty id list with flag 1. On success, autoRefresh runs the refresh
                // listener, which reloads page 1.
                mViewModel.messageRead(readIds, 1) {
                    SR.autoRefresh(200)
                    ToastHelper.showToast(requireContext(), "消息列表全部已读成功")
                }
            }
        }
        mViewModel.messageListLiveData.observe(viewLifecycleOwner) {
            // A null result is ignored, so the current list stays as it is.
            if (it == null) return@observe
            if (page == 1)
                rvMessageAd?.submitList(it.items)
            else
                rvMessageAd?.addAll(it.items)
        }
    }

    /**
     * Binds MessageList items to message_list_item rows.
     */
    class RvMessageListAdapter : BaseQuickAdapter<MessageList, RvMessageListAdapter.VH>(){
        /**
         * By default, the binding is inflated from the parent's context without attaching it to
         * the parent.
         */
        class VH(
            parent: ViewGroup,
            val binding: MessageListItemBinding = MessageListItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        ) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
            return VH(parent)
        }

        override fun onBindViewHolder(holder: VH, position: Int, item: MessageList?) {
            // Assumes the adapter never holds a null item; a null here would throw.
            holder.binding.tvDesc.text = item!!.msgContent
            holder.binding.tvTime.text = item.createTime
            // Read items hide the dot and use gray_74 text, while unread items show the dot and
            // use the theme color.
            when (item.received) {
                true -> {
                    holder.binding.viewPoint.visibility = View.GONE
                    holder.binding.tvQuery.setTextColor(ColorUtils.getColor(R.color.gray_74))
                }
                false -> {
                    holder.binding.viewPoint.visibility = View.VISIBLE
                    holder.binding.tvQuery.setTextColor(ColorUtils.getColor(R.color.app_color_them))
                }
            }
            // Each known msgType picks an icon and a title. Both "airplan" and "interairplan" use
            // air_order but get different titles. Any other value, including an unexpected one,
            // falls through to the business-trip icon and title.
            when (item.msgType) {
                "car" -> {
                    holder.binding.ivTypeIc.load(R.drawable.car_order)
                    holder.binding.tvTitle.text = "用车"
                }
                "airplan" -> {
                    holder.binding.ivTypeIc.load(R.drawable.air_order)
                    holder.binding.tvTitle.text = "机票"
                }
                "hotel" -> {
                    holder.binding.ivTypeIc.load(R.drawable.hotel_order)
                    holder.binding.tvTitle.text = "酒店"
                }
                "train" -> {
                    holder.binding.ivTypeIc.load(R.drawable.train_order)
                    holder.binding.tvTitle.text = "火车票"
                }
                "interairplan" -> {
                    holder.binding.ivTypeIc.load(R.drawable.air_order)
                    holder.binding.tvTitle.text = "国际机票"
                }
                else ->{
                    holder.binding.ivTypeIc.load(R.drawable.businesstripapplications)
                    holder.binding.tvTitle.text = "出差申请"
                }
            }
        }
    }

}
