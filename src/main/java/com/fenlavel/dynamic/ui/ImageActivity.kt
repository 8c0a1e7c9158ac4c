/*
 * Screen for composing a post made of text plus either up to three images or one video, with an
 * optional city tag. Images are picked in an embedded ImageFragment, which reads and changes this
 * activity's SelectedItemCollection through provideSelectedItemCollection. A video comes back from
 * the Charles picker in onActivityResult, and picking one removes every selected image, while
 * updateBottomToolbar clears any video, so the two kinds of media exclude each other. Sending
 * posts a DynamicSendEvent on the default EventBus and waits for a DynamicSendStateEvent. Draft
 * text lives in the "dynamic_data" preferences under "contentTxt": onCreate reads it, leaving by
 * back writes it and a status-0 send result clears it.
 */
package com.fenlavel.dynamic.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.location.Criteria
import android.location.Geocoder
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.fenlavel.dynamic.Charles
import com.fenlavel.dynamic.R
import com.fenlavel.dynamic.bean.DynamicLocationSuccessEvent
import com.fenlavel.dynamic.bean.DynamicSendEvent
import com.fenlavel.dynamic.bean.DynamicSendStateEvent
import com.fenlavel.dynamic.engine.impl.GlideEngine
import com.fenlavel.dynamic.internal.data.MediaFilterType
import com.fenlavel.dynamic.internal.data.MediaItem
import com.fenlavel.dynamic.internal.data.SelectedItemCollection
import com.fenlavel.dynamic.internal.data.SelectionSpec
import com.fenlavel.dynamic.keyboard.IKeyBoardCallback
import com.fenlavel.dynamic.keyboard.KeyBoardEventBus
import com.fenlavel.dynamic.ui.adapter.DynamicMediaAdapter
import com.fenlavel.dynamic.utils.PathUtils
import com.fenlavel.dynamic.utils.PermissionUtils
import com.fenlavel.dynamic.view.AlertDialog
import com.fenlavel.dynamic.view.LoadingDialog
import com.fenlavel.dynamic.view.ToggleView
import com.gyf.immersionbar.ImmersionBar
import com.hitomi.tilibrary.style.progress.ProgressPieIndicator
import com.hitomi.tilibrary.transfer.TransferConfig
import com.hitomi.tilibrary.transfer.Transferee
import com.makeramen.roundedimageview.RoundedImageView
import com.vansz.glideimageloader.GlideImageLoader

import java.util.Locale

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements SelectionProvider so the fragment works on the same selection instance, and
 * IKeyBoardCallback so KeyBoardEventBus can report keyboard show/hide. Registration happens in
 * onCreate and unregistration in onDestroy.
 */
class ImageActivity : AppCompatActivity(), ImageFragment.SelectionProvider, IKeyBoardCallback {
    private lateinit var mSelectionSpec: SelectionSpec
    private lateinit var applyTextView: TextView
    private lateinit var progressTextView: TextView
    /**
     * One shared instance, created with the field and restored in onCreate through
     * mSelectedCollection.onCreate(savedInstanceState). It must be restored before anything reads
     * it.
     */
    private val mSelectedCollection = SelectedItemCollection(this)
    private lateinit var tvSend: TextView
    private lateinit var recyclerView: RecyclerView
    private lateinit var mMediaAdapter: DynamicMediaAdapter
    private lateinit var medias: MutableList<MediaItem>
    /**
     * Null before any pick and "" after updateBottomToolbar or the delete button. It holds a real
     * path only after a video pick. TextUtils.isEmpty treats null and "" alike, so every check
     * here works for both.
     */
    private var videoUrl: String? = null
    /**
     * Thumbnail path taken from the picker's "imagePath" extra and passed on to VideoPlayActivity
     * and the send event.
     */
    private var videoPhotpUrl: String? = null
    private lateinit var rlVideo: RelativeLayout
    private lateinit var ivVideoImg: RoundedImageView
    private lateinit var ivPlay: ImageView
    private lateinit var ivDelete: ImageView
    private lateinit var ivBack: ImageView
    private lateinit var permissionUtils: PermissionUtils
    private lateinit var toggle: ToggleView
    private lateinit var tvCity: TextView
    /**
     * An empty string means no location. Filled by the geocoder or by DynamicLocationSuccessEvent,
     * cleared when the toggle is switched off, and sent unchanged in the event.
     */
    private var city = ""
    private var province = ""
    /**
     * True from onKeyBoardShow until the next onKeyBoardHidden. Hiding the keyboard reopens the
     * picker container only if a show was seen first.
     */
    var isKeyBoard = false
    private lateinit var tvInputAmount: TextView
    /**
     * Time of the last validation toast, used to allow at most one such toast per 3000 ms. It
     * starts at construction, so a rejected send within the first 3 s after opening shows no
     * toast.
     */
    private var time: Long = System.currentTimeMillis()
    private lateinit var editText: EditText
    private lateinit var container: FrameLayout
    private lateinit var ivPhoto: ImageView
    private lateinit var ivVideo: ImageView
    private var isSendText = false
    /**
     * Holds the permission check done in onCreate. When true, locating starts at once and the
     * toggle is shown on.
     */
    private var isLocatePermissonClosed = false
    /**
     * Built on the first send and reused afterwards. It is dismissed in dynamicSend.
     */
    private var loadingDialog: LoadingDialog? = null
    /**
     * 使用TransferConfig配置gallery
     */
    protected var transferConfig: TransferConfig? = null
    /**
     * 图片查看的Transferee
     */
    protected var transferee: Transferee? = null

    companion object {
        /**
         * Passed to the Charles picker's forResult and matched in onActivityResult.
         */
        const val REQUEST_CODE_CHOOSE = 101
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        mSelectionSpec = SelectionSpec.INSTANCE
        // The theme is applied before super.onCreate so the views inflated afterwards use it.
        setTheme(mSelectionSpec.themeId)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image)

        permissionUtils = PermissionUtils(this)

        KeyBoardEventBus.register(this)
        // The EventBus registration is what lets dynamicSend and dynamicLocation receive events.
        // It is paired with unregister in onDestroy.
        EventBus.getDefault().register(this)

        //透明状态栏，粘性顶部，添加上面距离
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarEnable(false)
                .titleBarMarginTop(R.id.ll_content)
                .init()

        if (mSelectionSpec.needOrientationRestriction()) {
            requestedOrientation = mSelectionSpec.orientation
        }
        // initViews must come before updateBottomToolbar, which uses recyclerView, tvSend,
        // editText and progressTextView. The collection is restored in between because the toolbar
        // reads it.
        initViews()
        mSelectedCollection.onCreate(savedInstanceState)

        updateBottomToolbar()
        val tag = ImageFragment::class.java.simpleName
        // The fragment is tagged with its simple class name. The delete handler and
        // onActivityResult look it up by that tag to call refresh().
        supportFragmentManager.beginTransaction().replace(R.id.container, ImageFragment.newInstance(MediaFilterType.IMAGE), tag).commitAllowingStateLoss()

        val sharedPreferences = this.getSharedPreferences("dynamic_data", Context.MODE_PRIVATE)
        val contentTxt = sharedPreferences.getString("contentTxt", "")
        // setText fires the TextWatcher, so a restored draft also updates the counter and the send
        // button style.
        editText?.setText(contentTxt)

        isLocatePermissonClosed = permissionUtils.hasLocatePermission(this)
        if (isLocatePermissonClosed) {
            startLocate()
            toggle.isChecked = true
        }
    }

    private fun startLocate() {
        // On success the toggle is turned on and location() reads the last known position. On
        // failure only the toggle is turned off, and any earlier city and province stay as they
        // were.
        permissionUtils.applyLocatePermission(object : PermissionUtils.PermissionCallBack {
            override fun success() {
                toggle.setDelayChecked(true)
                toggle.isChecked = true
                toggle.setDelayChecked(false)
                location()
            }

            override fun fail(shouldShowRequestPermissionRationale: Boolean) {
                toggle.isChecked = false
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home item goes through onBackPressed, so it also sets RESULT_CANCELED.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        setResult(Activity.RESULT_CANCELED)
        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // Resets the shared spec's limit to 3 every time the screen resumes, whatever value was
        // set while another screen was on top. The video picker is launched with maxSelectable(1).
        SelectionSpec.INSTANCE.maxSelectable = 3
    }

    override fun provideSelectedItemCollection(): SelectedItemCollection {
        return mSelectedCollection
    }

    /**
     * init UI
     */
    private fun initViews() {
        rlVideo = findViewById(R.id.rl_video)
        ivVideoImg = findViewById(R.id.iv_video_img)
        // The thumbnail and the play button both open VideoPlayActivity with the same two extras.
        // rlVideo is hidden until a video is picked, so these are reached only after a pick.
        ivVideoImg.setOnClickListener {
            val intent = Intent(this@ImageActivity, VideoPlayActivity::class.java)
            intent.putExtra("VIDEO_PHOTO_PATH", videoPhotpUrl)
            intent.putExtra("VIDEO_URL_PATH", videoUrl)
            startActivity(intent)
        }

        ivPlay = findViewById(R.id.iv_play)
        ivDelete = findViewById(R.id.iv_delete)
        ivBack = findViewById(R.id.iv_back)
        findViewById<TextView>(R.id.tv_gf).setOnClickListener {
            startActivity(Intent(this@ImageActivity, WebViewActivity::class.java))
        }

        ivPlay.setOnClickListener {
            val intent = Intent(this@ImageActivity, VideoPlayActivity::class.java)
            intent.putExtra("VIDEO_PHOTO_PATH", videoPhotpUrl)
            intent.putExtra("VIDEO_URL_PATH", videoUrl)
            startActivity(intent)
        }

        // With non-empty trimmed text, a dialog asks whether to keep a draft: "保留" stores the text
        // and "放弃" stores "", and both then finish. With empty text the screen finishes and the
        // stored value is left unchanged.
        ivBack.setOnClickListener {
            // Trimming with it <= ' ' strips spaces and control characters at both ends, so text
            // made only of spaces counts as empty.
            val contentTxt = editText.text.toString().trim { it <= ' ' }
            if (!TextUtils.isEmpty(contentTxt)) {
                AlertDialog(this).init().setMsg("是否保留为草稿？")
                        .setPositiveButton("保留", View.OnClickListener {
                            val sharedPreferences = getSharedPreferences("dynamic_data", Context.MODE_PRIVATE)
                            val edit = sharedPreferences.edit()
                            edit.putString("contentTxt", contentTxt)
                            edit.apply()
                            finish()
                        })
                        .setNegativeButton("放弃", View.OnClickListener {
                            val sharedPreferences = getSharedPreferences("dynamic_data", Context.MODE_PRIVATE)
                            val edit = sharedPreferences.edit()
                            edit.putString("contentTxt", "")
                            edit.apply()
                            finish()
                        })
                        .show()
            } else {
                finish()
            }
        }

        ivDelete.setOnClickListener {
            // Clearing both paths to "" makes the send checks treat the post as having no video.
            rlVideo.visibility = View.GONE
            videoUrl = ""
            videoPhotpUrl = ""
        }

        // progressTextView and applyTextView are both bound to R.id.applyTextView. In
        // updateBottomToolbar that one view gets both the progress text and the enabled flag.
        progressTextView = findViewById(R.id.applyTextView)
        toggle = findViewById(R.id.toggle)
        tvCity = findViewById(R.id.tv_city)
        tvInputAmount = findViewById(R.id.input_amount_tv)
        toggle.setOnToggleClickListener(object : ToggleView.OnToggleClickListener {
            override fun onToggleClick(toggleState: Boolean) {
                // When the toggle is switched on without permission, it is first forced off and
                // startLocate asks for the permission; a successful grant turns it back on.
                // Switching it off clears city and province and restores the label.
                if (toggleState) {
                    if (!permissionUtils.hasLocatePermission(this@ImageActivity)) {
                        toggle.isChecked = false
                    }
                    startLocate()
                } else {
                    city = ""
                    province = ""
                    tvCity.text = "开启定位"
                }
            }
        })

        editText = findViewById(R.id.edit_text)
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Style rule used throughout: the send button looks active only when there is text
                // and either a video path or at least one selected image. For example, "hello"
                // with one image gives the active style and the counter "5/100". This check uses
                // the untrimmed text.
                val inputTxt = editText.text.toString()
                if (inputTxt.isNotEmpty() && (!TextUtils.isEmpty(videoUrl) || mSelectedCollection.asListOfString().size > 0)) {
                    tvSend.setBackgroundResource(R.drawable.ic_bg_dynamic_send_btn)
                    tvSend.setTextColor(ContextCompat.getColor(this@ImageActivity, R.color.btn_send))
                } else {
                    tvSend.setBackgroundResource(R.drawable.ic_bg_dynamic_send_btn_norm)
                    // Context.getColor(int) exists from API 23. Older devices go through
                    // ContextCompat, which resolves the same color.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        tvSend.setTextColor(getColor(R.color.btn_send_norm))
                    } else {
                        tvSend.setTextColor(ContextCompat.getColor(this@ImageActivity, R.color.btn_send_norm))
                    }
                }
                // The 100 appears only in the label; this code does not cut the text.
                var length: String = inputTxt.length.toString()
                tvInputAmount.text = "$length/100"
            }

        })
        container = findViewById(R.id.container)
        ivPhoto = findViewById(R.id.iv_photo)
        ivVideo = findViewById(R.id.iv_video)
        // Focusing or tapping the text field hides the picker container. The photo icon does the
        // reverse: it hides the keyboard and shows the container.
        editText.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                container.visibility = View.GONE
            }
        }
        editText.setOnClickListener {
            container.visibility = View.GONE
        }
        ivPhoto.setOnClickListener { view ->
            val inputMethodManager = this@ImageActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
            container.visibility = View.VISIBLE
        }
        ivVideo.setOnClickListener {
            // Opens the video picker for a single item. The result arrives in onActivityResult
            // under REQUEST_CODE_CHOOSE.
            Charles.from(this@ImageActivity)
                    .choose()
                    .maxSelectable(1)
                    .progressRate(true)
                    .imageEngine(GlideEngine())
                    .theme(R.style.Charles)
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .forResult(REQUEST_CODE_CHOOSE)
        }

        applyTextView = findViewById(R.id.applyTextView)
        recyclerView = findViewById(R.id.recycler_view)
        tvSend = findViewById(R.id.tv_send)
        tvSend.setOnClickListener {
            // Blocks repeated taps. The flag is cleared on each validation failure and stays true
            // after posting until dynamicSend receives the outcome.
            if (isSendText) {
                return@setOnClickListener
            } else {
                isSendText = true
                val text = editText?.text.toString().trim { it <= ' ' }
                var selectedImgs = ""
                // The image strings are joined with ';' and the trailing separator is dropped. For
                // example, ["a","b"] becomes "a;b;" and then "a;b". An empty selection leaves "".
                if (mSelectedCollection.asListOfString().size > 0) {
                    mSelectedCollection.asListOfString().forEach {
                        selectedImgs += "$it;"
                    }
                    selectedImgs = selectedImgs.substring(0, selectedImgs.length - 1)
                }
                // Text is checked before media, so a post with neither shows only the text
                // message.
                if (text.isEmpty()) {
                    val nowTime = System.currentTimeMillis()
                    val time = nowTime - this.time
                    if (time > 3000) {
                        this.time = nowTime
                        Toast.makeText(this@ImageActivity, "动态文字不能为空", Toast.LENGTH_LONG).show()
                    }
                    isSendText = false
                    return@setOnClickListener
                }

                if (TextUtils.isEmpty(videoUrl) && TextUtils.isEmpty(selectedImgs)) {
                    val nowTime = System.currentTimeMillis()
                    val time = nowTime - this.time
                    if (time > 3000) {
                        this.time = nowTime
                        Toast.makeText(this@ImageActivity, "动态视频或图片不能为空", Toast.LENGTH_LONG).show()
                    }
                    isSendText = false
                    return@setOnClickListener
                }

                // city and province may be "", videoPhotpUrl and videoUrl may be null or "", and
                // the photo list is the ';'-joined string.
                val dynamicSendEvent = DynamicSendEvent()
                dynamicSendEvent.setContent(text)
                dynamicSendEvent.setCity(city)
                dynamicSendEvent.setProvince(province)
                dynamicSendEvent.setPhotoUrlList(selectedImgs)
                dynamicSendEvent.setVideoUrl(videoUrl)
                dynamicSendEvent.setVideoPhotoUrl(videoPhotpUrl)
                if (null == loadingDialog) {
                    // Not cancelable by back or outside touch, so it stays up until dynamicSend
                    // dismisses it.
                    loadingDialog = LoadingDialog.builder(this@ImageActivity, R.style.LoadingDialog)
                            .setCancelable(false)
                            .setCanceledOnTouchOutside(false)
                            .setHintText("正在发布...")
                            .showHintText(true)
                            .create()
                }
                loadingDialog!!.show()
                // Nothing is uploaded here. The outcome comes back as a DynamicSendStateEvent
                // handled by dynamicSend.
                EventBus.getDefault().post(dynamicSendEvent)
            }
        }

        val linearLayoutManager = LinearLayoutManager(this@ImageActivity)
        // The selected images are shown in a single horizontal row.
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.setHasFixedSize(true)
    }


    /**
     * 从相册获取照片，相册回调更新底部按钮
     */
    fun updateBottomToolbar() {
        // Any chosen video is dropped here (paths set to "", rlVideo hidden below), so a change to
        // the image selection replaces a video.
        videoUrl = ""
        videoPhotpUrl = ""
        medias = mSelectedCollection.asList()

        // A new adapter is built on each call from the current lists of the collection.
        mMediaAdapter = DynamicMediaAdapter(medias, mSelectedCollection.asListOfString())
        recyclerView.adapter = mMediaAdapter
        mMediaAdapter.registerOnMediaClickListener(object : DynamicMediaAdapter.OnMediaItemClickListener {
            override fun onItemClick(imageView: RoundedImageView, item: MediaItem, position: Int) {

                // Tapping a thumbnail opens a full-screen Transferee viewer. Its image path is
                // resolved by PathUtils from the item's uri, and the tapped view is bound as the
                // thumbnail.
                transferConfig = TransferConfig.build()
                        .enableHideThumb(true)
                        .setImageLoader(GlideImageLoader.with(this@ImageActivity))
                        .setMissPlaceHolder(R.mipmap.ic_launcher)
                        .setErrorPlaceHolder(R.mipmap.ic_launcher)
                        .setProgressIndicator(ProgressPieIndicator())
                        .bindImageView(imageView, PathUtils.getPath(this@ImageActivity, item.uri))
                transferee = Transferee.getDefault(this@ImageActivity)
                transferee!!.apply(transferConfig).show()
            }

            override fun onItemDeleteClick(item: MediaItem, position: Int) {
                // After removing the item, the fragment is refreshed so its grid matches. The send
                // button style is then recomputed with the same rule as the TextWatcher.
                mSelectedCollection.remove(item)
                val imageFragment = supportFragmentManager.findFragmentByTag(ImageFragment::class.java.simpleName)
                (imageFragment as ImageFragment).refresh()

                //更新发送按钮颜色
                if (editText?.text.toString().isNotEmpty() && (!TextUtils.isEmpty(videoUrl) || mSelectedCollection.asListOfString().size > 0)) {
                    tvSend.setBackgroundResource(R.drawable.ic_bg_dynamic_send_btn)
                    tvSend.setTextColor(ContextCompat.getColor(this@ImageActivity, R.color.btn_send))
                } else {
                    tvSend.setBackgroundResource(R.drawable.ic_bg_dynamic_send_btn_norm)

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        tvSend.setTextColor(getColor(R.color.btn_send_norm))
                    } else {
                        tvSend.setTextColor(ContextCompat.getColor(this@ImageActivity, R.color.btn_send_norm))
                    }
                }
            }
        })
        rlVideo.visibility = View.GONE

        if (editText?.text.toString().isNotEmpty() && (!TextUtils.isEmpty(videoUrl) || mSelectedCollection.asListOfString().size > 0)) {
            tvSend.setBackgroundResource(R.drawable.ic_bg_dynamic_send_btn)
            tvSend.setTextColor(ContextCompat.getColor(this, R.color.btn_send))
        } else {
            tvSend.setBackgroundResource(R.drawable.ic_bg_dynamic_send_btn_norm)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                tvSend.setTextColor(getColor(R.color.btn_send_norm))
            } else {
                tvSend.setTextColor(ContextCompat.getColor(this, R.color.btn_send_norm))
            }
        }

        // With the progress rate shown, the text is formatted with count and limit, such as 2 and
        // 3. Otherwise it uses the count alone. The view is enabled only when at least one item is
        // selected.
        val selectedCount = mSelectedCollection.count()
        val string: String = if (mSelectionSpec.isShowProgressRate) {
            getString(R.string.select_progress_with_max).format(selectedCount, mSelectionSpec.maxSelectable)
        } else {
            getString(R.string.select_progress, selectedCount)
        }
        progressTextView.text = string
        applyTextView.isEnabled = mSelectedCollection.isNotEmpty()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only OK results from the video picker are handled. Any other request or a cancel leaves
        // the state unchanged.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            videoPhotpUrl = data!!.getStringExtra("imagePath")
            videoUrl = data.getStringExtra("videoPath")

            rlVideo.visibility = View.VISIBLE
            // The preview is loaded from the video path itself, not from videoPhotpUrl.
            val load = Glide.with(this@ImageActivity).load(videoUrl)
            load.into(ivVideoImg)

            mMediaAdapter.cleanData()

            // Every selected image is removed and the fragment refreshed, so the post holds only
            // the video.
            if (mSelectedCollection.count() > 0) {
                mSelectedCollection.asList().forEach {
                    mSelectedCollection.remove(it)
                }
                val imageFragment = supportFragmentManager.findFragmentByTag(ImageFragment::class.java.simpleName)
                (imageFragment as ImageFragment).refresh()
            }
            // With text present, the new video path makes this check pass and the button turns
            // active.
            if (editText?.text.toString().isNotEmpty() && (!TextUtils.isEmpty(videoUrl) || mSelectedCollection.asListOfString().size > 0)) {
                tvSend.setBackgroundResource(R.drawable.ic_bg_dynamic_send_btn)
                tvSend.setTextColor(ContextCompat.getColor(this, R.color.btn_send))
            } else {
                tvSend.setBackgroundResource(R.drawable.ic_bg_dynamic_send_btn_norm)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    tvSend.setTextColor(getColor(R.color.btn_send_norm))
                } else {
                    tvSend.setTextColor(ContextCompat.getColor(this, R.color.btn_send_norm))
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun dynamicSend(dynamicSendStateEvent: DynamicSendStateEvent) {
        if (null != loadingDialog) {
            loadingDialog!!.dismiss()
        }
        isSendText = false

        if (dynamicSendStateEvent.starus == 0) {
            val sharedPreferences = getSharedPreferences("dynamic_data", Context.MODE_PRIVATE)
            val edit = sharedPreferences.edit()
            edit.putString("contentTxt", "")
            edit.apply()
            finish()
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun dynamicLocation(dynamicLocationSuccessEvent: DynamicLocationSuccessEvent) {
        city = dynamicLocationSuccessEvent.city
        province = dynamicLocationSuccessEvent.province
        tvCity.text = city
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        KeyBoardEventBus.unRegister(this)
    }

    override fun onKeyBoardShow() {
        // With the activity as target, postUI runs the block on the UI thread unless the activity
        // is finishing, in which case the block is dropped.
        postUI(this) {
            isKeyBoard = true
            container.visibility = View.GONE
        }
    }

    override fun onKeyBoardHidden() {
        postUI(this) {
            if (isKeyBoard) {
                container.visibility = View.VISIBLE
            }
            isKeyBoard = false
        }
    }

    /**
     * Picks the thread by target type. A Fragment must be added and its activity present and not
     * finishing; an Activity must not be finishing. Any other target runs inline on the main
     * thread or is posted to the shared main-thread handler. In every skipped case the action is
     * dropped silently.
     */
    fun <T> postUI(target: T, action: () -> Unit) {
        if (target is Fragment) {
            val fragmentActivity = target.activity
            if (!target.isAdded || (null == fragmentActivity) || fragmentActivity.isFinishing) {
                return
            }
            fragmentActivity.runOnUiThread(action)
        } else if (target is Activity) {
            if (target.isFinishing) {
                return
            }
            target.runOnUiThread(action)
        } else {
            if (Looper.getMainLooper() == Looper.myLooper()) {
                action.invoke()
            } else {
                KitUtil.handler.post(action)
            }
        }
    }

    object KitUtil {
        /**
         * Created on first use and bound to the main looper, so posted actions run on the UI
         * thread.
         */
        val handler by lazy { Handler(Looper.getMainLooper()) }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key shows the same draft dialog as the back arrow and writes preferences the
        // same way.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val contentTxt = editText.text.toString().trim { it <= ' ' }
            if (!TextUtils.isEmpty(contentTxt)) {
                AlertDialog(this).init().setMsg("是否保留为草稿？")
                        .setPositiveButton("保留", View.OnClickListener {
                            val sharedPreferences = getSharedPreferences("dynamic_data", Context.MODE_PRIVATE)
                            val edit = sharedPreferences.edit()
                            edit.putString("contentTxt", contentTxt)
                            edit.apply()
                            finish()
                        })
                        .setNegativeButton("放弃", View.OnClickListener {
                            val sharedPreferences = getSharedPreferences("dynamic_data", Context.MODE_PRIVATE)
                            val edit = sharedPreferences.edit()
                            edit.putString("contentTxt", "")
                            edit.apply()
                            finish()
                        })
                        .show()
            } else {
                finish()
            }
            return false
        }
        return false
    }

    private fun location() {
        //1.获取位置管理器
        val locationManager: LocationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        //2.获取位置提供器，GPS或是NetWork
        val criteria = Criteria()
        criteria.apply {
            isAltitudeRequired = false
            isBearingRequired = false
            isCostAllowed = false
            powerRequirement = Criteria.POWER_LOW

        }
        criteria.accuracy = Criteria.ACCURACY_COARSE
        // Only enabled providers are considered. Network is preferred over GPS, and with neither
        // the method shows a toast and stops.
        val providers: List<String> = locationManager.getProviders(true)
        var locationProvider: String = if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            //如果是网络定位
            LocationManager.NETWORK_PROVIDER
        } else if (providers.contains(LocationManager.GPS_PROVIDER)) {
            //如果是GPS定位
            LocationManager.GPS_PROVIDER
        } else {
            Toast.makeText(this, "provider 获取失败", Toast.LENGTH_SHORT).show()
            return
        }

        val context = this
        // Stops only when both fine and coarse permissions are denied; either one is enough to go
        // on.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(context, "权限未授权，请先授权App定位权限", Toast.LENGTH_SHORT).show()
            return
        }
        // Reads the cached fix only; no updates are requested. Without a cached fix this returns
        // null and the failure toast is shown.
        val location = locationManager.getLastKnownLocation(locationProvider)

        if (null != location) {
            val longitude = location.longitude
            val latitude = location.latitude
            Log.e("TAG", "longitude = " + longitude)
            Log.e("TAG", "latitude = " + latitude)
            // Geocoder lookups can block, so they run on a separate thread with at most one
            // result. The UI changes are posted back with runOnUiThread.
            object : Thread() {
                override fun run() {
                    super.run()
                    try {
                        val geocoder = Geocoder(this@ImageActivity, Locale.getDefault())
                        val fromLocation = geocoder.getFromLocation(latitude, longitude, 1)
                        if (null != fromLocation && fromLocation.isNotEmpty()) {
                            runOnUiThread {
                                toggle.isChecked = true
                                // A missing locality or admin area becomes "", so the event never
                                // carries null for them. An empty result or an exception leaves
                                // the earlier values unchanged.
                                city = fromLocation[0].locality ?: ""
                                province = fromLocation[0].adminArea ?: ""
                                tvCity.text = fromLocation[0].locality
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

            }.start()
        } else {
            Toast.makeText(context, "APP 获取定位失败", Toast.LENGTH_SHORT).show()
        }
    }

    fun showToast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

}
