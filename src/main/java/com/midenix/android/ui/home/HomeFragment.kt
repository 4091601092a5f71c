/*
 * Builds a travel home screen: a rounded, auto-looping banner, a menu filtered by product
 * permissions, a recent-order list, profile and notice text from stored login data, and a
 * notification permission prompt. initData wires all of it. Data arrives through view model
 * callbacks and LiveData observers bound to viewLifecycleOwner, so each observer lasts only as
 * long as the fragment's view. Menu and order taps build a URL from the IpManager host plus a path
 * with a token appended, then hand it to startWeb. The order adapter is installed by the first
 * getAccOrder callback and refilled on each LiveBus.APPRESUME event.
 */
package com.midenix.android.ui.home

import android.Manifest
import android.content.Context
import android.graphics.Outline
import android.location.Location
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.midenix.android.R
import com.midenix.android.base.App
import com.midenix.android.base.BaseFragment
import com.midenix.android.common.LiveBus
import com.midenix.android.common.MMKVManager
import com.midenix.android.common.showDialogSCNot
import com.midenix.android.common.appendToken
import com.midenix.android.common.startWeb
import com.midenix.android.common.startWeb2
import com.midenix.android.databinding.FragmentHomeBinding
import com.midenix.android.databinding.HomeMenuListItemBinding
import com.midenix.android.databinding.HomeOrderListItemBinding
import com.midenix.android.entity.Banner
import com.midenix.android.entity.HomeMenu
import com.midenix.android.entity.HomeOrder
import com.midenix.android.entity.TestModel
import com.midenix.android.utils.LiveDataBus
import com.midenix.android.web.bridge.LocationUtils
import com.example.projecttest.net.IpManager
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator

/**
 * The generic arguments fix the view model and binding types that BaseFragment exposes as
 * mViewModel and mBinding.
 */
class HomeFragment :
    BaseFragment<HomeViewModel, FragmentHomeBinding>() {

    companion object {
        fun newInstance(): HomeFragment = HomeFragment()
    }

    /**
     * Both coordinates start at 0.0 and change only when getLocation obtains a non-null Location,
     * so a failed lookup keeps the previous values.
     */
    var latitude = 0.0
    var longitude = 0.0

    override fun onResume() {
        super.onResume()
    }
    /**
     * Reads one location from the LocationUtils instance for the hosting activity, copies its
     * coordinates into latitude and longitude, then removes the location listener, so each call
     * starts a fresh lookup.
     */
    fun getLocation() {
        //开始获取位置
        val location: Location? = LocationUtils.getInstance(activity).showLocation()
        if (location != null) {
            //获取纬度信息
            Log.d("FLY.LocationUtils", "纬度：" + location.latitude + "经度：" + location.longitude)
            latitude = location.latitude
            longitude = location.longitude
            Log.d("FLY.LocationUtils", "$latitude" + "     " + longitude)
        } else {
            Log.i("FLY.LocationUtils", "address")
        }
        //移除定位监听
        LocationUtils.getInstance(activity).remove()
    }

    /**
     * Eight entries pairing a display name with an icon; the names match the cases in
     * menuListClick.
     */
    val menuList = mutableListOf(
            HomeMenu("机票", R.drawable.air),
            HomeMenu("酒店", R.drawable.hotel),
            HomeMenu("火车票", R.drawable.train),
            HomeMenu("用车", R.drawable.car),
            HomeMenu("出差申请", R.drawable.businesstripapplication),
            HomeMenu("差旅报销", R.drawable.reimbursement),
            HomeMenu("审批", R.drawable.examineandapprove),
            HomeMenu("订单", R.drawable.orderforgoods),
    )
    val homeOrderList = mutableListOf<TestModel>()

    var needPermissions = arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION,
    )

    /**
     * Steps run in this order: padding, the resume observer, the banner request and its observer,
     * the permission-filtered menu, recent orders, profile text, and finally the notification
     * prompt.
     */
    override fun initData() {
        setViewPadding(mBinding.sr)


        // 监听应用是否从后台切换到前台，刷新数据
        val liveDataBus = LiveDataBus.get()
            .with(LiveBus.APPRESUME)
        // Bound to viewLifecycleOwner, so the observer is dropped when the view is destroyed. Each
        // LiveBus.APPRESUME event re-requests the recent-order data and shows it in the list.
        liveDataBus.observe(viewLifecycleOwner) {
            Log.d("TAGGGGGG", "收到消息并且请求")
            // The as? cast gives null until the first getAccOrder callback below has installed
            // RvOrderListAdapter, so a resume event before then drops the fetched list.
            mViewModel.getAccOrder { (mBinding.rvRecentItinerary.adapter as? RvOrderListAdapter)?.submitList(it) }
        }

        // 获取顶部banner轮播图的数据
        mViewModel.getAdvertiseList()

        // Each new banner list replaces the whole banner adapter and reapplies the indicator,
        // margins, spacing and the 5000 ms loop time.
        mViewModel.bannerListLiveData.observe(viewLifecycleOwner) { bannerList ->
            // 设置banner的图片资源请求及视图
            mBinding.banner.setAdapter(object :
                BannerImageAdapter<Banner>(bannerList) {
                // Loads the image with Coil, clips it to a 12dp rounded rectangle, makes it fill
                // and centre-crop the page, and opens startWeb2 with the banner's url and title on
                // tap.
                override fun onBindView(holder: BannerImageHolder, data: Banner, position: Int, size: Int) {
                    val imageView = holder.imageView
                    val imgUrl = data.imgUrl
                    imageView.load(imgUrl) {
                        transformations()
                    }
                    // Without clipToOutline the outline provider below would only shape shadows,
                    // not the drawn image.
                    holder.imageView.clipToOutline = true
                    // 设置ImageView的轮廓形状
                    holder.imageView.outlineProvider = object : ViewOutlineProvider() {
                        // The rectangle spans the full view size with a 12dp radius converted to
                        // pixels; on a 3x density screen that is 36px.
                        override fun getOutline(view: View?, outline: Outline?) {
                            // 设置为圆角矩形
                            outline!!.setRoundRect(
                                0,
                                0,
                                view!!.width,
                                view.height,
                                SizeUtils.dp2px(12f).toFloat()
                            ) // 设置圆角半径
                        }
                    }
                    // Replacing the layout params makes each banner page fill its parent in both
                    // directions.
                    holder.imageView.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    // CENTER_CROP scales the image to cover the whole view and crops the overflow,
                    // so the rounded corners show no empty gaps.
                    holder.imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                    holder.imageView.setOnClickListener {
                        startWeb2(requireContext(), data.url, data.title)
                    }
                }
            })
                //增加Banner拥有LifeCycle感知能力
                .addBannerLifecycleObserver(viewLifecycleOwner)
                //自带的圆点指示器
                .setIndicator(CircleIndicator(requireContext()))
                //配置圆点指示器的间距
                .setIndicatorMargins(
                    IndicatorConfig.Margins(30)
                )
                //配置指示器之间的间距
                .setIndicatorSpace(5)
                //设置自动轮播间隔时间
                .setLoopTime(5000L)

            // The banner container gets the same 12dp rounded outline, so the indicator area is
            // clipped with the pages.
            mBinding.banner.setClipToOutline(true)
            mBinding.banner.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View?, outline: Outline?) {
                    // 设置为圆角矩形
                    outline!!.setRoundRect(
                        0,
                        0,
                        view!!.width,
                        view.height,
                        SizeUtils.dp2px(12f).toFloat()
                    ) // 设置圆角半径
                }
            }
        }

        // 获取产品权限，按权限筛选菜单
        mViewModel.getProductPermission {
            // The list is rebuilt on every callback in a fixed order; approval and orders are
            // always added, so it holds between 2 and 8 entries.
            val filterList = mutableListOf<HomeMenu>()
            // Air tickets appear if any one of the three air flags is set.
            if (it.domesticAir || it.internationalAir || it.outDomesticAir) {   // 国内机票和国际机票
                filterList.add(HomeMenu("机票", R.drawable.air))
            }
            if (it.hotel || it.outHotel) {  // 国内酒店和国际酒店
                filterList.add(HomeMenu("酒店", R.drawable.hotel))
            }
            if (it.train) {
                filterList.add(HomeMenu("火车票", R.drawable.train))
            }
            if (it.car) {
                filterList.add(HomeMenu("用车", R.drawable.car))
            }
            // 开通出差且权限包含"4"时才显示出差申请
            if (it.travel && it.groupPermissonString.contains("4")) {
                filterList.add(HomeMenu("出差申请", R.drawable.businesstripapplication))
            }
            if (it.expense) {
                filterList.add(HomeMenu("差旅报销", R.drawable.reimbursement))
            }
            filterList.add(HomeMenu("审批", R.drawable.examineandapprove))
            filterList.add(HomeMenu("订单", R.drawable.orderforgoods))

            // A new adapter replaces the old one on each callback; the click listener captures
            // this same filterList, so positions line up with the submitted items.
            mBinding.rvMenu.adapter = RvHomeMenuList().apply {
                submitList(filterList)
                setOnItemClickListener { _, _, position ->
                    menuListClick(position, filterList)
                }
            }
        }

        // 近期行程
        mViewModel.getAccOrder {
            // Vertical scrolling is disabled, so the list does not scroll on its own.
            mBinding.rvRecentItinerary.layoutManager = object : LinearLayoutManager(requireContext()) {
                override fun canScrollVertically() = false
            }

            // This is the adapter that the APPRESUME observer later finds through its cast and
            // refills.
            mBinding.rvRecentItinerary.adapter = RvOrderListAdapter().apply {
                submitList(it)


                // The target is the IpManager host followed by the tapped order's directionalUrl
                // with a token appended; getItem must not return null here.
                setOnItemClickListener { _, _, position ->
                    startWeb(
                        requireContext(),
                        IpManager.getDataInteractiveIP() + (getItem(position)!!.directionalUrl.appendToken())
                    )
                }

                // With the empty view enabled, home_list_empty is shown whenever the submitted
                // list has no items.
                this.isEmptyViewEnable = true
                this.setEmptyViewLayout(requireContext(), R.layout.home_list_empty)
            }
        }

        // 个人数据部分
        MMKVManager.getUserInfo()?.let { loginBean ->
            mBinding.apply {
                tvName.text = loginBean.user_info.name
                tvBelong.text = loginBean.company_info.cname
                // Index 1 of home_user_news holds the notice and index 0 the travel standard card.
                // An empty notice text shows "暂无公告" and gets no click listener.
                if (!TextUtils.isEmpty(loginBean.home_user_news[1].des)) {
                    tvNoticeTx.text = loginBean.home_user_news[1].des
                    val url = loginBean.home_user_news[1].url
                    tvNoticeTx.setOnClickListener {
                        startWeb(requireContext(), url)
                    }
                } else {
                    tvNoticeTx.text = "暂无公告"
                }

                // A non-empty entry only adds a click listener and keeps the layout's text, while
                // an empty one sets the text to "我的差标" with no listener.
                if (!TextUtils.isEmpty(loginBean.home_user_news[0].des)) {
                    val url = loginBean.home_user_news[0].url
                    tvCardDStandardTx.setOnClickListener {
                        startWeb(requireContext(), url)
                    }

                } else {
                    tvCardDStandardTx.text = "我的差标"
                }

            }
        }

        // The prompt shows only while MMKVManager.getPermission() is false and POST_NOTIFICATIONS
        // is not granted. Skipping stores true so the prompt stops. Confirming calls
        // requestNotificationPermission but stores nothing, so the check repeats on the next
        // initData until the permission is granted.
        if (MMKVManager.getPermission() == false && !XXPermissions.isGranted(requireContext(), "android.permission.POST_NOTIFICATIONS")) {
            showDialogSCNot("是否允许“云途出行”发送通知？包括横幅、锁屏、铃声等。", "温馨提示", "去开启",{ requestNotificationPermission() },"跳过",{ MMKVManager.setPermission(true)})
        }

    }
    /**
     * 申请通知权限
     */
    fun requestNotificationPermission() {
        // Both callbacks are empty, so the outcome of the request changes nothing in this
        // fragment; the grant is checked again through XXPermissions.isGranted in initData.
        XXPermissions.with(this)
                .permission("android.permission.POST_NOTIFICATIONS")
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    }
                    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    }
                })
    }

    /**
     * Dispatches on the entry's name, not its position, because filtering shifts positions. Each
     * branch joins the IpManager host with a menu path from App.appViewModel's URL config plus a
     * token, so that LiveData must already hold a value when a menu item is tapped. Names with no
     * match do nothing.
     */
    fun menuListClick(position: Int, menuList: MutableList<HomeMenu>) {
        when(menuList[position].name) {
            "机票" -> {
                startWeb(requireContext(), IpManager.getDataInteractiveIP() + App.appViewModel.urlConfigListLiveData.value!!.menuAir.appendToken())
            }
            "酒店" -> {
                startWeb(requireContext(), IpManager.getDataInteractiveIP() + App.appViewModel.urlConfigListLiveData.value!!.menuHotel.appendToken())
            }
            "火车票" -> {
                startWeb(requireContext(), IpManager.getDataInteractiveIP() + App.appViewModel.urlConfigListLiveData.value!!.menuTrain.appendToken())
            }
            "用车" -> {
                startWeb(requireContext(), IpManager.getDataInteractiveIP() + App.appViewModel.urlConfigListLiveData.value!!.menuCar.appendToken())
            }
            "出差申请" -> {
                startWeb(requireContext(), IpManager.getDataInteractiveIP() + App.appViewModel.urlConfigListLiveData.value!!.menuTravel.appendToken())
            }
            "差旅报销" -> {
                startWeb(requireContext(), IpManager.getDataInteractiveIP() + App.appViewModel.urlConfigListLiveData.value!!.menuExpense.appendToken())
            }
            "审批" -> {
                startWeb(requireContext(), IpManager.getDataInteractiveIP() + App.appViewModel.urlConfigListLiveData.value!!.menuApproval.appendToken())
            }
            "订单" -> {
                startWeb(requireContext(), IpManager.getDataInteractiveIP() + App.appViewModel.urlConfigListLiveData.value!!.menuOrder.appendToken())
            }
            else -> {}
        }

    }

    /**
     * 菜单RV适配Adapter
     */
    class RvHomeMenuList : BaseQuickAdapter<HomeMenu, RvHomeMenuList.VH>() {

        /**
         * Loads the icon resource through Coil and sets the label; the item is asserted non-null.
         */
        override fun onBindViewHolder(holder: VH, position: Int, item: HomeMenu?) {
            holder.binding.apply {
                iv.load(item!!.picId)
                tv.text = item.name
            }
        }

        /**
         * Only the parent is passed; VH inflates its own binding.
         */
        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
            return VH(parent)
        }

        /**
         * The default binding argument inflates HomeMenuListItemBinding against the parent without
         * attaching it, which RecyclerView requires of item views.
         */
        class VH(parent: ViewGroup, val binding: HomeMenuListItemBinding = HomeMenuListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)): RecyclerView.ViewHolder(binding.root)
    }

    /**
     * 近期行程RV适配器
     */
    class RvOrderListAdapter : BaseQuickAdapter<HomeOrder, RvOrderListAdapter.VH>(){
        /**
         * A null item leaves the recycled views untouched.
         */
        override fun onBindViewHolder(holder: VH, position: Int, item: HomeOrder?) {
            if (null == item)
                return

            holder.binding.apply {
                // 状态
                tvStateTX.text = item.statusDesc

                // 上部分filghte信息
                tvTitle.text = item.goSegment
                // Joins names with commas and no trailing separator, e.g. ["A","B","C"] gives
                // "A,B,C"; an empty names list gives "".
                var tempS = ""
                var index = 0
                for (s in item.names) {
                    index++
                    if (index == item.names.size) {
                        tempS += s
                    } else {
                        tempS += "$s,"
                    }
                }
                tvNames.text = tempS

                // 类型6使用单独的布局
                if (item.type == 6) {
                    cl.visibility = View.VISIBLE
                    tvSTitle.visibility = View.GONE
                    tvBtmTx.visibility = View.GONE
                } else {
                    cl.visibility = View.GONE
                    tvSTitle.visibility = View.VISIBLE
                    tvBtmTx.visibility = View.VISIBLE
                }

                // Types 0, 1, 4 and 5 use the air icon. Type 2 shows a hotel date range, type 3
                // adds the train level, and type 6 fills the car layout. Other types set only
                // status, title and names.
                when(item.type) {
                    0 -> {
                        ivTypeIc.load(R.drawable.air_order)
                        tvTime.text = item.segmentDate + " " + item.segmentWeek + " " + item.segmentTime
                        tvSTitle.text = item.segmentStationInfo
                        tvBtmTx.text = item.segmentInfo + " " + item.seatNo
                    }
                    1 -> {
                        ivTypeIc.load(R.drawable.air_order)
                        tvTime.text = item.segmentDate + " " + item.segmentWeek + " " + item.segmentTime
                        tvSTitle.text = item.segmentStationInfo
                        tvBtmTx.text = item.segmentInfo + " " + item.seatNo
                    }
                    2 -> {
                        ivTypeIc.load(R.drawable.hotel_order)
                        tvTime.text = item.segmentDate + "-" + item.arriveDate
                        // tripTime is shown before "间" (rooms) and segmentTime before "晚"
                        // (nights): tripTime 1 and segmentTime 2 give "<goSegment> 1间 2晚 ".
                        tvSTitle.text = item.goSegment + " " + item.tripTime + "间 " + item.segmentTime + "晚 "
                        tvBtmTx.text = item.segmentInfo + " " + item.seatNo
                    }
                    3 -> {
                        ivTypeIc.load(R.drawable.train_order)
                        tvTime.text = item.segmentDate + " " + item.segmentWeek+ " " + item.segmentTime
                        tvSTitle.text = item.goSegment
                        tvBtmTx.text = item.segmentInfo + " " + item.level + " " + item.seatNo
                    }
                    4 -> {
                        ivTypeIc.load(R.drawable.air_order)
                        tvTime.text = item.segmentDate
                        tvSTitle.text = item.goSegment
                        tvBtmTx.text = item.segmentInfo + " " + item.seatNo
                    }
                    5 -> {
                        ivTypeIc.load(R.drawable.air_order)
                        tvTime.text = item.segmentDate
                        tvSTitle.text = item.goSegment
                        tvBtmTx.text = item.segmentInfo + " " + item.seatNo
                    }
                    6 -> {
                        ivTypeIc.load(R.drawable.car_order)
                        // For cars this overwrites the tvTitle value set from goSegment above, and
                        // goSegment moves to the outbound field.
                        tvTitle.text = item.segmentInfo
                        tvTime.text = item.segmentDate
                        // 去
                        tvSmNameU.text = item.goSegment
                        // 返
                        tvSettypeU.text = item.backSegment
                    }
                    else -> {}
                }
            }
        }

        /**
         * Only the parent is passed; VH inflates HomeOrderListItemBinding itself.
         */
        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
            return VH(parent)
        }

        /**
         * The binding is inflated against the parent without attaching it, and its root becomes
         * the holder's item view.
         */
        class VH(parent: ViewGroup, val binding: HomeOrderListItemBinding = HomeOrderListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)): RecyclerView.ViewHolder(binding.root)
    }


}
