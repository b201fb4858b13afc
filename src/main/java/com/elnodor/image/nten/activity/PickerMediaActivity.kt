/*
 * Lets the user pick images, videos or audio from device storage in a four-column grid and returns
 * the chosen items to the caller. init reads the options from the launching intent, derives the
 * media title, builds the adapter with any preselected items, then requests the all-files storage
 * permission, and only a grant leads to loading. Each loader fills the adapter and then refreshes
 * the empty view. A denial shows a prompt whose button re-requests the permission, and
 * handleSystemPermissionBack reloads on return. Confirming checks the selection count and finishes
 * with result code 1000.
 */
package com.elnodor.image.nten.activity

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.gnnghson.puoyiakt.iitgi.R
import com.elnodor.image.nten.ViewIds
import com.elnodor.image.nten.ads.BaseAdActivity
import com.elnodor.image.nten.adapter.MediaPickerAdapter
import com.elnodor.image.nten.data.MediaQueryUtils
import com.elnodor.image.nten.entity.MediaModel
import com.elnodor.image.nten.entity.PickerMediaParameter
import com.qmuiteam.qmui.widget.QMUIEmptyView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import external.permission.core.PermissionCallback
import external.permission.core.PermissionHelper

/**
 * 通用媒体选择器 Activity
 * 支持图片、视频、音频的选择
 */
class PickerMediaActivity : BaseAdActivity() {
    /**
     * Assigned in init; every loader, message and the submit check read it, so none of them may
     * run before init.
     */
    private lateinit var pickerMediaParameter: PickerMediaParameter
    private lateinit var adapter: MediaPickerAdapter
    /**
     * Noun used inside every user message ("图片", "视频" or "音频"); also set in init before any
     * message can be built.
     */
    private lateinit var title: String
    /**
     * Created lazily on the first getCachedView call and keyed by view id.
     */
    private var viewCache: HashMap<Int, View>? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_picker_media
    }

    // ==================== 数据加载相关 ====================

    /**
     * 根据媒体类型加载数据
     * 根据 pickerMediaParameter.type 选择相应的资源加载方法
     */
    private fun loadMediaByType() {
        // Only 1 and 2 are matched explicitly, so any other value, including 0, falls through to
        // the audio query.
        when (pickerMediaParameter.type) {
            1 -> loadImages()
            2 -> loadVideos()
            else -> loadAudios()
        }
    }

    /**
     * 加载图片资源
     */
    private fun loadImages() {
        MediaQueryUtils.loadImages(this, object : MediaQueryUtils.MediaLoadCallback {
            override fun onMediaLoaded(mediaList: ArrayList<MediaModel>) {
                // The list is replaced before updateEmptyState runs, because that method decides
                // visibility from adapter.itemCount.
                adapter.setNewInstance(mediaList)
                updateEmptyState()
            }
        })
    }

    /**
     * 加载视频资源
     */
    private fun loadVideos() {
        MediaQueryUtils.loadVideos(this, object : MediaQueryUtils.MediaLoadCallback {
            override fun onMediaLoaded(mediaList: ArrayList<MediaModel>) {
                adapter.setNewInstance(mediaList)
                updateEmptyState()
            }
        })
    }

    /**
     * 加载音频资源
     */
    private fun loadAudios() {
        MediaQueryUtils.loadAudios(this, object : MediaQueryUtils.MediaLoadCallback {
            override fun onMediaLoaded(mediaList: ArrayList<MediaModel>) {
                adapter.setNewInstance(mediaList)
                updateEmptyState()
            }
        })
    }

    // ==================== UI 更新相关 ====================

    /**
     * 更新空状态的显示
     * 根据适配器项数决定是显示空视图还是列表
     */
    private fun updateEmptyState() {
        // With no items the empty view shows "暂无" plus the title, for example "暂无视频" when type is
        // 2.
        if (adapter.itemCount > 0) {
            (getCachedView(ViewIds.empty_view) as QMUIEmptyView).hide()
            (getCachedView(ViewIds.recycler_picker_media) as RecyclerView).visibility = View.VISIBLE
        } else {
            (getCachedView(ViewIds.empty_view) as QMUIEmptyView).show(
                false,
                "暂无$title",
                null,
                null,
                null
            )
        }
    }

    /**
     * 显示存储权限未授权的空状态
     * 提供跳转到权限设置页面的按钮
     */
    private fun showStoragePermissionEmpty() {
        (getCachedView(ViewIds.empty_view) as QMUIEmptyView).show(
            false,
            "未授予访问存储权限，无法访问本地$title！",
            "",
            "去授权"
        ) {
            // Re-requests the same permission that init asks for; the user's return from that
            // request is handled in handleSystemPermissionBack.
            PermissionHelper.request(this@PickerMediaActivity, "android.permission.MANAGE_EXTERNAL_STORAGE")
        }
    }

    // ==================== 生命周期方法 ====================

    /**
     * 处理系统权限返回
     * 重新检查权限状态并相应地更新 UI 和加载数据
     */
    override fun handleSystemPermissionBack() {
        // The base handling runs first; after it, a still-missing permission leaves the current
        // prompt on screen unchanged.
        super.handleSystemPermissionBack()
        // The empty view switches to its loading state first; loadMediaByType then replaces it
        // once the query calls back.
        if (PermissionHelper.hasPermission(this, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            (getCachedView(ViewIds.empty_view) as QMUIEmptyView).show(
                true,
                "正在加载...",
                null,
                null,
                null
            )
            // Same loader path as the initial grant in init, so returning here reloads the full
            // list into the adapter.
            loadMediaByType()
        }
    }

    // ==================== 初始化相关 ====================

    /**
     * 获取缓存的视图
     * 使用 HashMap 缓存视图避免重复 findViewById
     * 
     * @param id 视图 ID
     * @return 对应的视图对象
     */
    fun getCachedView(id: Int): View {
        // The first lookup for an id goes through findViewById, and every later call for that id
        // returns the cached instance.
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    /**
     * 初始化 Activity
     * 设置点击监听器、初始化参数、设置适配器等
     */
    override fun init() {
        // 设置顶部栏点击事件
        (getCachedView(ViewIds.top_bar) as QMUITopBarLayout).addLeftBackImageButton().setOnClickListener {
            finish()
        }
        (getCachedView(ViewIds.top_bar) as QMUITopBarLayout).addRightTextButton("确定", R.id.top_bar_right_text).setOnClickListener {
            submitSelection()
        }

        // 初始化参数
        pickerMediaParameter = intent.getParcelableExtra<PickerMediaParameter>("PickerMediaOptions") ?: PickerMediaParameter()
        
        // 根据媒体类型设置标题
        title = when (pickerMediaParameter.type) {
            // Messages are built from title, so it carries no count: with max 9 the limit toast
            // reads "最多9张图片". Only the top bar shows the count.
            1 -> "图片"
            2 -> "视频"
            else -> "音频"
        }

        // 设置顶部栏标题
        (getCachedView(ViewIds.top_bar) as QMUITopBarLayout).setTitle(if (pickerMediaParameter.type == 1) "选择图片(0/${pickerMediaParameter.max})" else "选择$title")

        // 获取已选择的媒体列表
        val existingSelection = intent.getParcelableArrayListExtra<MediaModel>("PickerMedia")
        // A non-empty list of earlier picks is handed to the adapter so those items start out
        // selected; null and empty lists are treated alike.
        adapter = if (existingSelection.isNullOrEmpty()) {
            MediaPickerAdapter(ArrayList(), pickerMediaParameter.max)
        } else {
            MediaPickerAdapter(ArrayList(), pickerMediaParameter.max, existingSelection)
        }


        // 添加选择监听器
        adapter.setOnSelectionListener(object : MediaPickerAdapter.SelectionListener {
            // Only the image picker shows a running count, for example "选择图片(3/9)" with max 9.
            override fun onSelectionChanged(currentCount: Int) {
                // 更新顶部栏标题显示选择数量
                if (pickerMediaParameter.type == 1) {
                    (getCachedView(ViewIds.top_bar) as QMUITopBarLayout).setTitle("选择图片(${currentCount}/${pickerMediaParameter.max})")
                }
            }
            override fun onLimitReached() {
                // Images are counted with "张", and videos and audio with "个".
                val unit = if (pickerMediaParameter.type == 1) "张" else "个"
                showToastDialog(getCachedView(ViewIds.top_bar) as QMUITopBarLayout, "最多${pickerMediaParameter.max}${unit}$title")
            }
        })

        // 设置 RecyclerView
        (getCachedView(ViewIds.recycler_picker_media) as RecyclerView).layoutManager = GridLayoutManager(this, 4)
        (getCachedView(ViewIds.recycler_picker_media) as RecyclerView).adapter = adapter
        // The cast assumes the RecyclerView's animator is a SimpleItemAnimator. Turning off change
        // animations makes item-change updates, such as selection toggles, redraw in place without
        // the cross-fade.
        val itemAnimator = (getCachedView(ViewIds.recycler_picker_media) as RecyclerView).itemAnimator
        (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false



        // 请求存储权限
        val permissionHelper = PermissionHelper.with(this)
        // Only MANAGE_EXTERNAL_STORAGE is requested, the same permission checked in
        // handleSystemPermissionBack.
        permissionHelper.addPermission("android.permission.MANAGE_EXTERNAL_STORAGE")
        permissionHelper.setCallback(object : PermissionCallback {
            override fun onDenied(deniedPermissions: List<String>, permissionPermanentlyDenied: Boolean) {
                // Shown on any denial, permanent or not.
                showStoragePermissionEmpty()
            }

            override fun onGranted(
                grantedPermissions: List<String>,
                allGranted: Boolean
            ) {
                // A full grant loads the media list; a partial one shows the grant prompt instead.
                if (allGranted) {
                    loadMediaByType()
                } else {
                    showStoragePermissionEmpty()
                }
            }
        })
        // Runs last, because a grant calls loadMediaByType, which needs the adapter and title set
        // above.
        permissionHelper.request()
    }

    // ==================== 业务逻辑相关 ====================

    /**
     * 提交选择的媒体
     * 验证选择数量并返回结果
     */
    private fun submitSelection() {
        // An empty selection gets "请选择" plus the title, for example "请选择音频", and the activity
        // stays open.
        if (adapter.getSelectedItems().isEmpty()) {
            showToastDialog(getCachedView(ViewIds.top_bar) as QMUITopBarLayout, "请选择$title")
            return
        }

        val selectedCount = adapter.getSelectedItems().size
        // 检查是否满足最小选择数量
        if (selectedCount < pickerMediaParameter.min) {
            val unit = if (pickerMediaParameter.type == 1) "张" else "个"
            showToastDialog(getCachedView(ViewIds.top_bar) as QMUITopBarLayout, "最少${pickerMediaParameter.min}${unit}$title")
            return
        }

        val intent = Intent()
        // The selected items are returned under the same "PickerMediaOptions" key that carried the
        // options in.
        intent.putExtra(
            "PickerMediaOptions",
            adapter.getSelectedItems()
        )
        setResult(1000, intent)
        finish()
    }

}
