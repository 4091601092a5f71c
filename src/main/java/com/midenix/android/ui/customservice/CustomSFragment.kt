/*
 * Shows a list of customer-service contacts, each with one phone number or with per-category
 * numbers, and opens the dialer when a number is tapped. initData asks CSViewModel for the
 * contacts and hands the result to RvCustomSListAdapter. Each outer row either shows the name and
 * number directly or builds up to five nested RvCustomSListChildAdapter lists through setList. The
 * label given to setList is stored as the child adapter's type and decides each child row's
 * caption and icon. A tap on a child row builds an ACTION_DIAL intent from that row's number.
 */
package com.midenix.android.ui.customservice

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.chad.library.adapter.base.BaseQuickAdapter
import com.midenix.android.R
import com.midenix.android.base.App
import com.midenix.android.base.BaseFragment
import com.midenix.android.databinding.CustomSListChildItemBinding
import com.midenix.android.databinding.CustomSListItemBinding
import com.midenix.android.databinding.FragmentCustomSBinding
import com.midenix.android.entity.CustomS

class CustomSFragment : BaseFragment<CSViewModel, FragmentCustomSBinding>() {

    companion object {
        fun newInstance(): CustomSFragment {
            return CustomSFragment()
        }
    }

    /**
     * The list is set up inside the getServerTel callback, so its layout manager and adapter are
     * only assigned once the contact list has arrived.
     */
    override fun initData() {
        setViewPadding(mBinding.sr)
        mBinding.apply {
            mViewModel.getServerTel {
                // Vertical scrolling is turned off, so this list never scrolls by itself.
                rvCustomS.layoutManager = object : LinearLayoutManager(requireContext()) {
                    override fun canScrollVertically() = false
                }
                rvCustomS.adapter = RvCustomSListAdapter().apply {
                    submitList(it)
                    // An empty result shows lcard and hides rl; a non-empty result leaves their
                    // visibility unchanged.
                    if(it.size==0){
                        lcard.visibility=View.VISIBLE
                        rl.visibility=View.GONE
                    }
                }
            }
        }
    }

    /**
     * Binds one CustomS per row and chooses between a single-contact card and a notice card with
     * category lists.
     */
    class RvCustomSListAdapter :
        BaseQuickAdapter<CustomS, RvCustomSListAdapter.VH>() {

        override fun onBindViewHolder(holder: VH, position: Int, item: CustomS?) {
            holder.binding.apply {
                item?.let {
                    tvTitle.setText(it.name)
                    // With no proxyItem, card2 shows the name and tel fields and the category
                    // lists are hidden along with cardNotice.
                    if (it.proxyItem == null) {
                        card2.visibility =View.VISIBLE
                        cardNotice.visibility=View.GONE
                        tvTitle2.setText(it.name)
                        tvName2.setText(it.tel)
                    } else {
                        card2.visibility =View.GONE
                        cardNotice.visibility=View.VISIBLE
                        // Each label must match a branch of the child adapter's when block
                        // exactly, or that list's rows get no icon.
                        setList(rvAll,it.proxyItem.all,"总客服热线",context)
                        setList(rvAir,it.proxyItem.air,"机票",context)
                        setList(rvHotel,it.proxyItem.hotel,"酒店",context)
                        setList(rvTrain,it.proxyItem.train,"火车票",context)
                        setList(rvCar,it.proxyItem.car,"用车",context)
                    }
                }
            }
        }

        /**
         * Rebuilds rvList with a fresh non-scrolling layout manager and child adapter on every
         * bind, or hides it when the list is empty.
         */
        fun setList(rvList: RecyclerView, list: List<String>, name:String, context: Context) {
            if (list.size>0){
                rvList.visibility = View.VISIBLE
                rvList.layoutManager = object : LinearLayoutManager(context) {
                    override fun canScrollVertically() = false
                }
                rvList.adapter = RvCustomSListChildAdapter(name).apply {
                    submitList(list)
                    setOnItemClickListener { _, _, position ->
                        val intent = Intent(Intent.ACTION_DIAL)
                        // For a row holding 12345 the URI is tel:12345; ACTION_DIAL only fills in
                        // the dialer and does not place the call.
                        val data: Uri = Uri.parse("tel:" + getItem(position))
                        intent.data = data
                        //权限什么的也不用添加。
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        App.appContext.startActivity(intent)
                    }
                }
            }else{
                rvList.visibility = View.GONE
            }
        }

        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
            return VH(parent)
        }

        /**
         * The binding defaults to a fresh inflation attached to the parent's layout params but not
         * added to the parent.
         */
        class VH(
            parent: ViewGroup,
            val binding: CustomSListItemBinding = CustomSListItemBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
        ) : RecyclerView.ViewHolder(binding.root)
    }



    /**
     * Shows plain phone-number strings, each captioned with type.
     */
    class RvCustomSListChildAdapter(private val type: String) :
        BaseQuickAdapter<String, RvCustomSListChildAdapter.VH>() {

        override fun onBindViewHolder(holder: VH, position: Int, item: String?) {
            holder.binding.apply {
                item?.let {
                    tvPhone.setText(it)
                    tvName.setText(type)
                    // A type matching none of these five labels skips the icon load, leaving
                    // ivType as it is.
                    when (type) {
                        "总客服热线" -> {
                           ivType.load(R.drawable.serviceall)
                        }
                        "机票" -> {
                            ivType.load(R.drawable.serviceair)
                        }
                        "酒店" -> {
                            ivType.load(R.drawable.servicehotel)
                        }
                        "火车票" -> {
                            ivType.load(R.drawable.servicetrain)
                        }
                        "用车" -> {
                            ivType.load(R.drawable.servicecar)
                        }
                    }
                }
            }
        }

        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
            return VH(parent)
        }

        class VH(
            parent: ViewGroup,
            val binding: CustomSListChildItemBinding = CustomSListChildItemBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
        ) : RecyclerView.ViewHolder(binding.root)
    }
}
