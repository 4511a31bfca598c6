package app.zenmelix

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import app.common.ThrottledClickListener
import app.constants.ConnectionState
import app.databinding.ListShopOnlineItemBinding
import app.databinding.ListShopOnlineTitleBinding
import app.databinding.ShopOfflineItemBinding
import app.databinding.ShopOfflineMapBinding
import app.databinding.ShopOfflineTitleBinding
import app.databinding.ShopOnlineMoreBinding
import app.model2.ZenmeLix
import app.model2.OnlineShop
import app.shoplist.ShopDataListener
import app.shoplist.ShopListCallback

import com.fw.ssoldot.R
import com.fw.ssoldot.utils.FwGlide
import com.fw.ssoldot.utils.Utils
import com.fw.ssoldot.view.common.shop.UIShop
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions

import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.Date

/**
 * 온라인 및 오프라인 상점 목록을 관리하는 어댑터
 *
 * RecyclerView 구조:
 * 0: 온라인 제목
 * 1-N: 온라인 상점 (처음에는 최대 5개 표시)
 * N+1: 더보기 버튼
 * N+2: 오프라인 제목
 * N+3: 지도
 * N+4+: 오프라인 상점
 */
class OnlineZenmeLixAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    ShopListCallback,
    ShopDataListener {

    companion object {}

    // ================== 뷰 타입 열거형 ==================

    enum class ShopViewType(viewType: Int) {
        ONLINE_TITLE_VIEW(0),
        ONLINE_ITEM_VIEW(1),
        ONLINE_ITEM_MORE_VIEW(2),
        OFFLINE_TITLE_VIEW(3),
        OFFLINE_MAP_VIEW(4),
        OFFLINE_ITEM_VIEW(5)
    }

    // ================== 리스너 인터페이스 정의 ==================

    interface OnlineItemClickListener {
        fun onItemClick(shopId: Int?, url: String)
    }

    interface OnOnlineApplyCheckListener {
        fun onApplyCheck(shop: OnlineShop, isApply: Boolean)
    }

    interface OfflineItemClickListener {
        fun onItemClick(position: Int, previousPosition: Int, shopId: Long?)
    }

    interface OnOfflineApplyCheckListener {
        fun onApplyCheck(shop: ZenmeLix, isApply: Boolean)
    }

    interface OnlineInfoPopupClickListener {
        fun onClick(view: View)
    }

    interface OnlineApplyInfoPopupClickListener {
        fun onClick(view: View)
    }

    // ================== 지도 관련 필드 ==================

    lateinit var googleMap: GoogleMap
    private var selectPosition = 0
    private var previousPosition = 0

    // ================== 레이아웃 설정 ==================

    private lateinit var context: Context
    /**
     * Indexed by view type, which is the enum ordinal, so the order here must match the
     * declaration order of ShopViewType.
     */
    private val viewTypes: ArrayList<ShopViewType> = arrayListOf(
        ShopViewType.ONLINE_TITLE_VIEW,
        ShopViewType.ONLINE_ITEM_VIEW,
        ShopViewType.ONLINE_ITEM_MORE_VIEW,
        ShopViewType.OFFLINE_TITLE_VIEW,
        ShopViewType.OFFLINE_MAP_VIEW,
        ShopViewType.OFFLINE_ITEM_VIEW
    )

    // ================== 데이터 리스트 ==================

    // 온라인 상점 전체 리스트
    private var onlineShops = ArrayList<OnlineShop>()
    // 화면에 표시되는 온라인 상점 (처음에는 최대 5개)
    private var onlineVisibleList = ArrayList<OnlineShop>()
    // 오프라인 상점 전체 리스트
    private var offlineShops = ArrayList<ZenmeLix>()
    // 지도에 표시할 상점 위치 목록
    private var locations = ArrayList<LatLng>()

    // ================== 플레이스홀더 관련 플래그 ==================

    private var showOnlinePlaceholder = false
    private var showOfflinePlaceholder = false
    private var hasMoreOnline = false

    // ================== 리스너 변수 ==================

    private lateinit var onlineItemClickListener: OnlineItemClickListener
    private lateinit var offlineItemClickListener: OfflineItemClickListener
    private lateinit var onOnlineApplyCheckListener: OnOnlineApplyCheckListener
    private lateinit var onOfflineApplyCheckListener: OnOfflineApplyCheckListener
    private lateinit var onlineInfoPopupClickListener: OnlineInfoPopupClickListener
    private lateinit var onlineApplyInfoPopupClickListener: OnlineApplyInfoPopupClickListener
    lateinit var uiShop: WeakReference<UIShop>

    // RecyclerView 인스턴스 저장
    private var recyclerView: RecyclerView? = null

    // ================== 초기화 블록 ==================

    init {
        // Stable IDs come from getItemId, which needs a unique ID per row.
        setHasStableIds(true)
    }

    // ================== 리스너 설정 ==================

    fun setOfflineItemClickListener(listener: OfflineItemClickListener) {
        offlineItemClickListener = listener
    }

    fun setOnOfflineApplyCheckListener(listener: OnOfflineApplyCheckListener) {
        onOfflineApplyCheckListener = listener
    }

    fun setOnOnlineApplyCheckListener(listener: OnOnlineApplyCheckListener) {
        onOnlineApplyCheckListener = listener
    }

    fun setOnlineApplyInfoPopupClickListener(listener: OnlineApplyInfoPopupClickListener) {
        onlineApplyInfoPopupClickListener = listener
    }

    fun setOnlineInfoPopupClickListener(listener: OnlineInfoPopupClickListener) {
        onlineInfoPopupClickListener = listener
    }

    fun setOnlineItemClickListener(listener: OnlineItemClickListener) {
        onlineItemClickListener = listener
    }

    // ================== RecyclerView 생성/제거 ==================

    /**
     * RecyclerView가 연결될 때 호출됩니다.
     * RecyclerView 인스턴스를 저장하여 나중에 특정 위치의 홀더에 접근할 수 있도록 합니다.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    /**
     * RecyclerView가 제거될 때 호출됩니다.
     * 저장된 RecyclerView 인스턴스를 해제합니다.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    // ================== 뷰홀더 생성 및 바인딩 ==================

    /**
     * 각 아이템에 해당하는 ViewHolder를 생성합니다.
     * viewType 값은 viewTypes 리스트의 인덱스와 일치해야 합니다.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Stored for the holders' string lookups and image loads. It holds the context of the last
        // parent that created a holder.
        context = parent.context
        val type = viewTypes[viewType]
        return when (type) {
            ShopViewType.ONLINE_TITLE_VIEW -> OnlineTitleHolder(ListShopOnlineTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            ShopViewType.ONLINE_ITEM_VIEW -> OnlineItemHolder(ListShopOnlineItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            ShopViewType.ONLINE_ITEM_MORE_VIEW -> OnlineMoreHolder(ShopOnlineMoreBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            ShopViewType.OFFLINE_TITLE_VIEW -> OfflineTitleHolder(ShopOfflineTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            ShopViewType.OFFLINE_MAP_VIEW -> OfflineMapHolder(ShopOfflineMapBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            ShopViewType.OFFLINE_ITEM_VIEW -> OfflineItemHolder(ShopOfflineItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindRow(holder, position)
    }

    /**
     * position에 해당하는 ViewHolder를 바인딩합니다.
     * Position 구조:
     * 0: 온라인 제목
     * 1-N: 온라인 상점
     * N+1: 더보기 버튼
     * N+2: 오프라인 제목
     * N+3: 지도
     * N+4+: 오프라인 상점
     */
    private fun bindRow(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is OnlineTitleHolder -> {
                holder.bind()
            }
            is OnlineItemHolder -> {
                var onlinePos = position - 1
                // Clamping to 0 keeps the placeholder row, which sits at position 1, from indexing
                // below the list.
                if (onlinePos < 0) onlinePos = 0

                // 온라인 상점이 없을 경우 플레이스홀더 추가
                if (onlineVisibleList.size == 0) {
                    // An empty list gets a blank OnlineShop so the index below is valid.
                    // OnlineItemHolder.bind removes it again when showOnlinePlaceholder is set, so
                    // the flag and the inserted item must stay paired.
                    onlineVisibleList.add(OnlineShop())
                    showOnlinePlaceholder = true
                }
                holder.bind(onlineVisibleList[onlinePos], onlineVisibleList)
            }
            is OnlineMoreHolder -> {
                holder.bind()
            }
            is OfflineTitleHolder -> {
                holder.bind()
            }
            is OfflineMapHolder -> {
                holder.showMap()
            }
            is OfflineItemHolder -> {
                // Offline rows start after the online rows plus four fixed rows (online title,
                // more button, offline title, map). An empty online list still takes one row, so
                // it counts as 1. Example: three visible online shops put offline index 0 at
                // adapter position 7.
                var offlinePos = position - (if (onlineVisibleList.size > 0) onlineVisibleList.size else 1) - 4
                if (offlinePos < 0) offlinePos = 0

                // 오프라인 상점이 없을 경우 플레이스홀더 추가
                if (offlineShops.size == 0) {
                    // Same pairing as the online section. The blank ZenmeLix is removed in
                    // OfflineItemHolder.bind while showOfflinePlaceholder is true.
                    offlineShops.add(ZenmeLix())
                    showOfflinePlaceholder = true
                }
                holder.bind(offlineShops[offlinePos], offlineShops, offlinePos)
            }
        }
    }

    /**
     * RecyclerView의 아이템 개수를 반환합니다.
     * 온라인 상점 + 오프라인 상점 (각각 없으면 1개) + 제목 2개 + 더보기 버튼 + 지도
     */
    override fun getItemCount(): Int =
        (if (onlineVisibleList.size > 0) onlineVisibleList.size else 1) +
                (if (offlineShops.size > 0) offlineShops.size else 1) + 4

    /**
     * 각 아이템의 고유 ID를 반환합니다.
     * 섹션별로 음수 ID를 할당하여 충돌을 방지합니다.
     */
    override fun getItemId(position: Int): Long {
        // The boundaries here must match getItemViewType and getItemCount exactly, or IDs and view
        // types disagree for the same row.
        val onlineCount = if (onlineVisibleList.size > 0) onlineVisibleList.size else 1
        val moreButtonPosition = onlineCount + 1
        val offlineTitlePosition = onlineCount + 2
        val mapPosition = onlineCount + 3

        return when {
            // 온라인 제목
            position == 0 -> -1L
            // 온라인 상점
            position > 0 && position <= onlineCount -> {
                var onlinePos = position - 1
                if (onlinePos <= 0) onlinePos = 0
                if (onlineVisibleList.size > 0 && onlineVisibleList[onlinePos].id != null) {
                    onlineVisibleList[onlinePos].id!!.toLong()
                } else {
                    -5L  // 플레이스홀더
                }
            }
            // 더보기 버튼
            moreButtonPosition == position -> -2L
            // 오프라인 제목
            offlineTitlePosition == position -> -3L
            // 지도
            mapPosition == position -> -4L
            // 오프라인 상점
            position > 0 -> {
                val dataSize = if (onlineVisibleList.size > 0) onlineVisibleList.size else 1
                var offlinePos = position - (dataSize + 4)
                if (offlinePos < 0) offlinePos = 0
                if (offlineShops.size > 0 && offlineShops[offlinePos].id != null) {
                    offlineShops[offlinePos].id!!.toLong()
                } else {
                    -6L  // 플레이스홀더
                }
            }
            else -> Long.MIN_VALUE
        }
    }

    /**
     * 각 아이템에 해당하는 ViewType을 반환합니다.
     */
    override fun getItemViewType(position: Int): Int {
        val onlineCount = if (onlineVisibleList.size > 0) onlineVisibleList.size else 1
        val moreButtonPosition = onlineCount + 1
        val offlineTitlePosition = onlineCount + 2
        val mapPosition = onlineCount + 3

        val engineViewType = when {
            // 온라인 제목
            position == 0 -> ShopViewType.ONLINE_TITLE_VIEW
            // 온라인 상점
            position > 0 && position <= onlineCount -> ShopViewType.ONLINE_ITEM_VIEW
            // 더보기 버튼
            position == moreButtonPosition -> ShopViewType.ONLINE_ITEM_MORE_VIEW
            // 오프라인 제목
            position == offlineTitlePosition -> ShopViewType.OFFLINE_TITLE_VIEW
            // 지도
            position == mapPosition -> ShopViewType.OFFLINE_MAP_VIEW
            // 오프라인 상점
            else -> ShopViewType.OFFLINE_ITEM_VIEW
        }
        // The ordinal is used as the view type, so onCreateViewHolder can index viewTypes with it.
        // viewTypes must stay in the same order as the enum constants.
        return engineViewType.ordinal
    }

    /**
     * 온라인 상점 데이터를 삭제합니다.
     */
    override fun clearOnlineShops() {
        onlineShops.clear()
        onlineVisibleList.clear()
    }

    /**
     * 두 오프라인 상점 위치의 아이템을 갱신합니다.
     *
     * Position 구조:
     * 0: 온라인 제목
     * 1-N: 온라인 상점
     * N+1: 더보기 버튼
     * N+2: 오프라인 제목
     * N+3: 지도
     * N+4+: 오프라인 상점
     *
     * @param fromPosition 오프라인 목록 내 첫 번째 position
     * @param toPosition 오프라인 목록 내 두 번째 position
     */
    override fun onItemMoved(fromPosition: Int, toPosition: Int) {
        // Unlike getItemCount, this counts the online rows as 1 while the online placeholder is
        // pending. Changing either count without the other shifts the offline positions that get
        // notified.
        val onlineDataCount = if (onlineVisibleList.size > 0 && !showOnlinePlaceholder) {
            onlineVisibleList.size
        } else {
            1
        }
        // 4 = (온라인 제목) + (더보기 버튼) + (오프라인 제목) + (지도)
        val offset = onlineDataCount + 4

        // 어댑터 position으로 변환
        val internalFrom = offset + fromPosition
        val internalTo = offset + toPosition

        // RecyclerView에 변경 알림 (양쪽 모두 업데이트)
        notifyItemChanged(internalTo)
        notifyItemChanged(internalFrom)
    }

    /**
     * ShopDataListener 인터페이스: 데이터가 변경되었을 때 호출됩니다.
     */
    override fun onDataChanged() {
        notifyDataSetChanged()
    }

    /**
     * ShopListCallback 인터페이스: 오프라인 상점 아이템이 변경되었을 때 호출됩니다.
     * 지도에 선택된 마커를 업데이트합니다.
     */
    override fun onOfflineItemChanged(prevPosition: Int, shopId: Long?) {
        // Both arguments are ignored. The marker follows selectPosition, which the item click has
        // already set.
        refreshMap()
    }

    /**
     * ShopListCallback 인터페이스: 상점의 신청 상태를 업데이트합니다.
     */
    override fun updateApplyState(position: Int, linkType: String, isApply: Boolean) {
        // Only holders currently laid out can be updated. Off-screen rows pick up the new state
        // from the model on their next bind.
        val holder = recyclerView?.findViewHolderForAdapterPosition(position) ?: return

        // Any linkType other than the online name is treated as offline.
        if (linkType == ConnectionState.ONLINE.name) {
            if (holder is OnlineItemHolder) {
                holder.setApplyState(isApply)
            }
        } else {
            if (holder is OfflineItemHolder) {
                holder.setApplyState(isApply)
            }
        }
    }

    // ================== ViewHolder 클래스 정의 ==================

    /**
     * 온라인 상점 제목 뷰홀더
     */
    inner class OnlineTitleHolder(private val binding: ListShopOnlineTitleBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            binding.subtitleText.text = Utils.getStringById(context, R.string.shop_online)
            binding.subtitleText.setOnClickListener { onlineInfoPopupClickListener.onClick(it) }
            binding.infoButton.setOnClickListener { onlineApplyInfoPopupClickListener.onClick(it) }
        }
    }

    /**
     * 온라인 상점 아이템 뷰홀더
     *
     * - leftRow: 데이터가 없을 때 표시
     * - rightRow: 상점 정보 표시
     */
    inner class OnlineItemHolder(private val binding: ListShopOnlineItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(onlineShop: OnlineShop, onlineShops: ArrayList<OnlineShop>) {
            // 데이터가 없을 경우 처리
            if (onlineShops.isEmpty() || onlineShops.size <= 0) {
                binding.leftRow.visibility = View.VISIBLE
                binding.rightRow.visibility = View.GONE
                return
            } else {
                binding.leftRow.visibility = View.GONE
                binding.rightRow.visibility = View.VISIBLE
            }

            // 플레이스홀더(빈 데이터) 처리
            if (showOnlinePlaceholder) {
                // Removes the blank shop inserted in bindViewHolder, so the visible list is empty
                // again after the placeholder row is drawn.
                onlineShops.removeAt(0)
                binding.leftRow.visibility = View.VISIBLE
                binding.rightRow.visibility = View.GONE
                showOnlinePlaceholder = false
                return
            }

            // 클릭 리스너 설정
            binding.rightRow.visibility = View.VISIBLE
            binding.rightRow.setOnClickListener(object : ThrottledClickListener() {
                override fun onThrottledClick(v: View) {
                    val url = if (onlineShop.shopUrl.isNullOrEmpty()) "" else onlineShop.shopUrl!!
                    onlineItemClickListener.onItemClick(onlineShop.id, url)
                }
            })

            // 긴 클릭: 주소 복사
            binding.rightRow.isLongClickable = true
            binding.rightRow.setOnLongClickListener {
                // Returning false when there is no URL lets the long press fall through without
                // consuming it.
                val copyStatus: Boolean = if (onlineShop.shopUrl.isNullOrEmpty()) {
                    false
                } else {
                    val clipboard = binding.rightRow.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("text", onlineShop.shopUrl)
                    clipboard.setPrimaryClip(clip)
                    Toast.makeText(
                        binding.rightRow.context,
                        Utils.getStringById(binding.rightRow.context, R.string.shop_address_copy),
                        Toast.LENGTH_SHORT
                    ).show()
                    true
                }
                copyStatus
            }

            // 응모 타입인 경우 종료 시간 확인
            if (onlineShop.linkTypeString == "응모") {
                // A null end date falls back to now, which after the 9-hour shift below counts as
                // already expired.
                val endDate = onlineShop.endDate ?: Date()
                val calendar = Calendar.getInstance()
                calendar.time = endDate
                // 종료 시간에서 9시간을 뺌
                calendar.add(Calendar.HOUR, -9)
                val adjustedEndDate = calendar.time

                // 현재 시간과 비교
                val applyExpired = Utils.logCurrentDate().compareTo(adjustedEndDate)
                // A positive compare means the current time is after the adjusted end.
                if (applyExpired > 0) {
                    // 마감됨: 하단 구분선 표시
                    binding.bottomDivider.visibility = View.VISIBLE
                } else {
                    // 진행 중: 하단 구분선 숨김
                    binding.bottomDivider.visibility = View.GONE
                }
            }

            // 썸네일 설정 (원형 모양)
            binding.thumbnail.background = ShapeDrawable(OvalShape())
            binding.thumbnail.clipToOutline = true

            // 이미지 표시 여부 확인
            val showBadge = if (onlineShop.imageUrl.isNullOrEmpty()) View.VISIBLE else View.GONE

            if (showBadge == View.VISIBLE) {
                // 이미지 없음: 배지만 표시
                binding.footerRow.visibility = View.GONE
                binding.badge.visibility = View.VISIBLE
            } else {
                // 이미지 있음: 썸네일 표시
                binding.footerRow.visibility = View.VISIBLE
                binding.badge.visibility = View.GONE
                FwGlide.loadImage(
                    context,
                    onlineShop.imageUrl,
                    binding.thumbnail,
                    FwGlide.ImageType.imageItemCenterCrop
                )
            }

            // 가격/혜택 텍스트 설정
            binding.priceView.text = onlineShop.name

            // 신청 상태 설정
            setApplyState(onlineShop.isApply)

            // 신청 클릭 리스너 설정 (응모 타입만)
            if (onlineShop.linkTypeString == "응모" && onlineShop.id != null) {
                binding.sideRow.visibility = View.VISIBLE
                binding.sideRow.setOnClickListener {
                    onOnlineApplyCheckListener.onApplyCheck(onlineShop, onlineShop.isApply)
                }
            } else {
                binding.sideRow.visibility = View.GONE
            }
        }

        /**
         * 응모 신청 상태를 UI에 반영합니다.
         *
         * @param isApply true: 신청 완료 (topRow 표시), false: 신청 대기 (bottomRow 표시)
         */
        fun setApplyState(isApply: Boolean) {
            if (isApply) {
                binding.topRow.visibility = View.VISIBLE
                binding.bottomRow.visibility = View.GONE
            } else {
                binding.topRow.visibility = View.GONE
                binding.bottomRow.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 온라인 상점 더보기 버튼 뷰홀더
     *
     * 사용자가 "더보기"를 클릭하면 모든 온라인 상점을 표시합니다.
     * 온라인 상점이 5개 이하일 경우 버튼이 숨겨집니다.
     */
    inner class OnlineMoreHolder(private val binding: ShopOnlineMoreBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            binding.moreText.text = Utils.getStringById(context, R.string.shop_more)
            // 더보기 버튼 표시 여부 결정
            val buttonVisibility = if (hasMoreOnline) View.VISIBLE else View.GONE
            binding.moreLayout.visibility = buttonVisibility
            binding.moreLayout.setOnClickListener { loadMoreItems() }
        }

        /**
         * 온라인 상점을 모두 로드합니다.
         * onlineShops의 모든 항목을 onlineVisibleList에 추가합니다.
         */
        private fun loadMoreItems() {
            onlineVisibleList.clear()
            onlineVisibleList.addAll(onlineShops)
            // The visible list changes size, which moves every offline position, so the whole data
            // set is refreshed rather than a range.
            this@OnlineZenmeLixAdapter.notifyDataSetChanged()
            // Cleared after the notify call, but the rebind happens on a later layout pass, so the
            // more button is already hidden by then.
            hasMoreOnline = false
        }
    }

    /**
     * 오프라인 상점 제목 뷰홀더
     */
    inner class OfflineTitleHolder(private val binding: ShopOfflineTitleBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            binding.tvTitle.text = Utils.getStringById(context, R.string.shop_offline)
        }
    }

    /**
     * 오프라인 상점 지도 뷰홀더
     *
     * Google Maps를 표시하고 선택된 상점 위치를 마커로 표시합니다.
     */
    inner class OfflineMapHolder(private val binding: ShopOfflineMapBinding) : RecyclerView.ViewHolder(binding.root), OnMapReadyCallback {
        private var created = false

        fun showMap() {
            if (offlineShops.size > 0) {
                binding.mvMap.visibility = View.VISIBLE
                // This MapView is driven by hand with a null saved state. It is created and
                // resumed once, on the holder's first bind with shops; later binds only ask for
                // the map again, which refreshes the marker.
                if (!created) {
                    binding.mvMap.onCreate(null)
                    binding.mvMap.onResume()
                    created = true
                }
                binding.mvMap.getMapAsync(this)
            } else {
                binding.mvMap.visibility = View.GONE
            }
        }

        /**
         * 지도가 준비되었을 때 호출됩니다.
         * 지도 스타일을 설정하고 선택된 위치에 마커를 표시합니다.
         */
        override fun onMapReady(map: GoogleMap) {
            // Stores the map on the adapter so refreshMap can use it; until then refreshMap does
            // nothing.
            googleMap = map
            googleMap.isBuildingsEnabled = false

            // 커스텀 지도 스타일 적용
            try {
                val success = googleMap.setMapStyle(
                    MapStyleOptions.loadRawResourceStyle(context, R.raw.map_style)
                )
                if (!success) {
                    Log.e("ERROR", "[${OfflineMapHolder::class.java.name}] Style parsing failed.")
                }
            } catch (e: Resources.NotFoundException) {
                Log.e("ERROR", "Can't find map style. : $e")
            }

            updateMarker()
        }

        /**
         * 지도의 마커를 업데이트합니다.
         * selectPosition에 해당하는 상점의 위치로 카메라를 이동합니다.
         */
        fun updateMarker() {
            googleMap.clear()
            val markerOptions = MarkerOptions()
            val location =
                if (locations.isEmpty()) {
                    // 위치 정보가 없을 경우 기본 위치 표시
                    markerOptions.title("Example Shop")
                    LatLng(37.520806, 127.027567)
                } else {
                    // selectPosition is an offline list index, so it must stay within the bounds
                    // of locations.
                    locations[selectPosition]
                }

            // The marker is added only while the UIShop reference is still alive. Once it has been
            // collected, the map keeps no marker.
            uiShop.get()?.runOnUiThread {
                markerOptions.position(location)
                googleMap.addMarker(markerOptions)
                googleMap.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(location, 15f)
                )
            }
        }
    }

    /**
     * 오프라인 상점 아이템 뷰홀더
     *
     * 레이아웃이 2가지 상태로 구성:
     * - infoLayout: 플레이스홀더 표시
     * - actionLayout: 실제 상점 정보 표시
     */
    inner class OfflineItemHolder(private val binding: ShopOfflineItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(zenmeLix: ZenmeLix, offlineshops: ArrayList<ZenmeLix>, position: Int) {
            // 데이터가 없을 경우 처리
            if (offlineshops.isEmpty() || offlineshops.size <= 0) {
                binding.infoLayout.visibility = View.VISIBLE
                binding.actionLayout.visibility = View.GONE
                binding.footerDivider.visibility = View.GONE
                return
            } else {
                binding.infoLayout.visibility = View.GONE
                binding.actionLayout.visibility = View.VISIBLE
                // 플레이스홀더(빈 데이터) 처리
                if (showOfflinePlaceholder) {
                    // Removes the blank shop added in bindViewHolder.
                    offlineshops.removeAt(0)
                    binding.actionLayout.visibility = View.GONE
                    binding.infoLayout.visibility = View.VISIBLE
                    binding.footerDivider.visibility = View.GONE
                    showOfflinePlaceholder = false
                    return
                }
            }
            // 썸네일 설정 (원형 모양)
            binding.shopImage.background = ShapeDrawable(OvalShape())
            binding.shopImage.clipToOutline = true

            // 이미지 표시 여부 확인
            if (zenmeLix.imageUrl.isNullOrEmpty()) {
                // 이미지 없음: 아이콘만 표시
                binding.overlayLayout.visibility = View.GONE
                binding.arrowIcon.visibility = View.VISIBLE
            } else {
                // 이미지 있음: 썸네일 표시
                binding.overlayLayout.visibility = View.VISIBLE
                binding.arrowIcon.visibility = View.GONE
                FwGlide.loadImage(
                    context,
                    zenmeLix.imageUrl,
                    binding.shopImage,
                    FwGlide.ImageType.imageItemCenterCrop
                )
            }

            // 상점 정보 텍스트 설정
            binding.phoneText.text = zenmeLix.name
            binding.hoursText.text = zenmeLix.address

            // 신청 상태 설정
            setApplyState(zenmeLix.isApply)

            // 긴 클릭: 주소 복사
            binding.actionLayout.isLongClickable = true
            binding.actionLayout.setOnLongClickListener {
                val clipboard = binding.actionLayout.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("text", zenmeLix.address)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(
                    binding.actionLayout.context,
                    Utils.getStringById(binding.actionLayout.context, R.string.shop_address_copy),
                    Toast.LENGTH_SHORT
                ).show()
                true
            }

            // 선택 상태 표시 (반투명 배경 및 아이콘)
            binding.statusImage.setBackgroundResource(R.drawable.bg_shape_oval_half_opacity)
            binding.statusImage.clipToOutline = true
            // position is the index within the offline list, not the adapter position. It is
            // compared against the selected index.
            if (selectPosition == position) {
                // 선택됨: 배경과 아이콘 모두 표시
                binding.shopImage.visibility = View.VISIBLE
                binding.statusImage.visibility = View.VISIBLE
            } else {
                // 선택되지 않음: 배경만 표시
                binding.shopImage.visibility = View.VISIBLE
                binding.statusImage.visibility = View.GONE
            }

            // 응모 타입인 경우 bottomLayout 표시
            if (zenmeLix.linkTypeString == "응모" && zenmeLix.id != null) {
                binding.bottomLayout.visibility = View.VISIBLE
                binding.bottomLayout.setOnClickListener {
                    onOfflineApplyCheckListener.onApplyCheck(zenmeLix, zenmeLix.isApply)
                }
            } else {
                binding.bottomLayout.visibility = View.GONE
            }

            // 아이템 클릭 리스너 (선택 위치 변경)
            binding.actionLayout.setOnClickListener {
                // The offline rows are not notified here. The listener receives both indices and
                // is expected to trigger a refresh, for example through onItemMoved.
                previousPosition = selectPosition
                selectPosition = position
                offlineItemClickListener.onItemClick(selectPosition, previousPosition, zenmeLix.id?.toLong())
            }

            // 마지막 아이템이면 하단 구분선 표시
            // 리스트의 노드는 0부터 시작하므로 size에서 1만큼 뺀 인덱스가 리스트의 끝임을 확인
            val lastIndex = if((offlineshops.size -1) > 0) offlineshops.size -1 else 0
            if (position == lastIndex) {
                binding.footerDivider.visibility = View.VISIBLE
            } else {
                binding.footerDivider.visibility = View.GONE
            }
        }

        /**
         * 오프라인 상점 응모 신청 상태를 UI에 반영합니다.
         *
         * @param isApply true: 신청 완료 (topLayout 표시), false: 신청 대기 (middleLayout 표시)
         */
        fun setApplyState(isApply: Boolean) {
            if (isApply) {
                binding.topLayout.visibility = View.VISIBLE
                binding.middleLayout.visibility = View.GONE
            } else {
                binding.topLayout.visibility = View.GONE
                binding.middleLayout.visibility = View.VISIBLE
            }
        }
    }

    // ================== 데이터 업데이트 메서드 ==================

    /**
     * 온라인 상점 데이터를 설정합니다.
     *
     * 데이터 구조:
     * - onlineShops: 전체 상점 리스트
     * - onlineVisibleList: 화면에 표시할 상점 (최대 5개)
     * - hasMoreOnline: 5개 초과일 경우 true
     */
    override fun setOnlineShops(onlineShops: ArrayList<OnlineShop>) {
        // 기존 데이터 초기화
        if (!this.onlineShops.isEmpty()) {
            this.onlineShops.clear()
        }
        if (!onlineVisibleList.isEmpty()) {
            onlineVisibleList.clear()
        }

        // 새 데이터 추가
        this.onlineShops.addAll(onlineShops)

        // 상점이 없으면 플레이스홀더 표시
        if (onlineShops.size <= 0) {
            // onlineVisibleList stays empty here, and the blank shop is inserted at bind time.
            // hasMoreOnline keeps its previous value in this branch.
            showOnlinePlaceholder = true
        } else {
            showOnlinePlaceholder = false
            if (onlineShops.size <= 5) {
                // 5개 이하: 모두 표시
                onlineVisibleList.addAll(onlineShops)
                hasMoreOnline = false
            } else {
                // 5개 초과: 처음 5개만 표시, 더보기 버튼 활성화
                hasMoreOnline = true
                // Copies the first five shops. Shops after index 4 appear only after the more
                // button is pressed.
                for ((index, onlineShop) in this.onlineShops.withIndex()) {
                    if (index < 5) {
                        onlineVisibleList.add(onlineShop)
                    } else {
                        break
                    }
                }
            }
        }
    }

    /**
     * 오프라인 상점 데이터를 설정합니다.
     * 모든 상점의 위치(LatLng)도 별도로 저장합니다.
     */
    override fun setOfflineShops(offlineShops: ArrayList<ZenmeLix>) {
        // 기존 데이터 초기화
        locations.clear()
        if (this.offlineShops.isNotEmpty()) {
            this.offlineShops.clear()
        }

        this.offlineShops.addAll(offlineShops)

        // 상점이 없으면 플레이스홀더 표시
        if (offlineShops.size <= 0) {
            // The offline placeholder is only flagged here. The blank shop itself is inserted when
            // the row is bound.
            showOfflinePlaceholder = true
        } else {
            showOfflinePlaceholder = false
            // 모든 상점 위치를 별도 리스트에 저장 (지도 마커 및 카메라 이동용)
            for (shop in offlineShops) {
                // locations is rebuilt on each call, so its indices line up with offlineShops.
                locations.add(LatLng(shop.gps.latitude, shop.gps.longitude))
            }
        }
        // A shorter new list would leave selectPosition past the end of locations.
        if (selectPosition >= offlineShops.size) selectPosition = 0
    }

    /**
     * 오프라인 상점 데이터를 삭제합니다.
     */
    override fun clearOfflineShops() {
        // locations and the placeholder flag are left unchanged.
        offlineShops.clear()
    }

    /**
     * 지도를 갱신합니다.
     * 선택된 상점의 위치에 마커를 추가하고 카메라를 이동합니다.
     */
    private fun refreshMap() {
        // Before any map is ready there is no marker to move; onMapReady places it at
        // selectPosition.
        if (!this::googleMap.isInitialized) return
        googleMap.clear()

        val markerOptions = MarkerOptions()
        val location =
            if (locations.isNotEmpty()) locations[selectPosition] else LatLng(37.520806, 127.027567)

        markerOptions.position(location)
        googleMap.addMarker(markerOptions)
        googleMap.moveCamera(
            CameraUpdateFactory.newLatLngZoom(location, 15f))
    }
}
