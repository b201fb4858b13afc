/*
 * Casts one picked image, video or audio item to a receiver through the application-wide screening
 * client, and shows controls to match. init reads the TYPE and MODEL extras, shows a loading
 * dialog and calls one of three start methods. Each start method fills a DlnaMediaModel, passes it
 * to setMedia and then calls castMedia, whose success callback closes the dialog and sets
 * projecting. The projecting, playing and muted flags are shared by those callbacks and by the
 * play and mute click listeners, which send pause, play and setMute to the same client. Leaving
 * asks for confirmation while projecting and finishes only after stop succeeds.
 */
package com.elnodor.image.nten.activity

import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.WindowManager
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.gnnghson.puoyiakt.iitgi.R
import com.elnodor.image.nten.App
import com.elnodor.image.nten.ads.BaseAdActivity
import com.elnodor.image.nten.entity.MediaModel
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.toupin.lib.screening.callback.ControlCallback
import com.toupin.lib.screening.model.DlnaMediaModel
import org.fourthline.cling.model.action.ActionInvocation
import org.fourthline.cling.model.meta.Service
import kotlinx.android.synthetic.main.activity_tp.*
import org.fourthline.cling.support.model.PositionInfo

/**
 * Screen for a single cast session. It supplies its layout and setup by overriding getLayoutId and
 * init from BaseAdActivity.
 */
class TPActivity : BaseAdActivity() {

    /**
     * Set to true only in a castMedia success callback and never reset here. It gates the play
     * button and decides whether leaving first asks to stop the cast.
     */
    private var projecting = false

    /**
     * The play state this screen assumes the receiver is in. It becomes true on a video or audio
     * cast success and flips on each accepted play button tap before pause or play is sent, so it
     * changes even when that request fails.
     */
    private var playing = false
    /**
     * For video it starts from the IS_MUTE extra, and a true value makes the cast success send
     * setMute. The mute button toggles it for video and audio, and audio starts at false.
     */
    private var muted = false

    /**
     * Media kind from the TYPE extra: 1 image, 2 video, 3 audio. Any other value, including the
     * default 0, leaves the screen with no title and no cast. It is also passed to the
     * DlnaMediaModel as its media type.
     */
    private var type = 0

    /**
     * Pause in milliseconds before a successfully cast image is cast again. It holds 0 in this
     * class, which means no repeat: the image is cast once.
     */
    private var delay = 0L

    /**
     * The item to cast, read from the MODEL extra. Its path becomes the cast URL and its name
     * becomes the title.
     */
    private var media: MediaModel? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_tp
    }

    override fun init() {
        // Keeps the display on for as long as this window is shown during the session.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        topBar.addLeftBackImageButton().setOnClickListener { onBackPressed() }
        // Hands the banner and full-screen ad containers to the base class.
        showFullScreenAndBanners(flBanner, flFullScreen)

        type = intent.getIntExtra("TYPE", 0)

        when (type) {
            1 -> {
                topBar.setTitle("投图片")
                // The image branch does not return when the model is missing. startImageProjection
                // reads the path and name through safe calls instead.
                media = intent.getParcelableExtra("MODEL")
                showLoadingDialog("正在准备投屏")
                startImageProjection()
            }
            2 -> {
                topBar.setTitle("投视频")
                media = intent.getParcelableExtra<MediaModel>("MODEL")
                // With no model the method returns before the loading dialog and the cast, leaving
                // only the title. This check must stay ahead of startVideoProjection, which
                // dereferences media with !!.
                if (media == null) return

                // Read only for video. It takes effect after castMedia succeeds, not before
                // casting.
                muted = intent.getBooleanExtra("IS_MUTE", false)

                showLoadingDialog("正在准备投屏")
                startVideoProjection()
            }
            3 -> {
                topBar.setTitle("投音频")
                media = intent.getParcelableExtra<MediaModel>("MODEL")
                if (media == null) return
                showLoadingDialog("正在准备投屏")
                startAudioProjection()
            }
        }
    }

    /**
     * Loads the image into the cover and casts it. A success schedules the same cast again only
     * when a delay is set.
     */
    private fun startImageProjection() {
        // Any exception thrown while building or sending the request ends up in the empty catch
        // below.
        try {
            val path = media?.path
            Glide.with(context).load(path).into(imgCover)

            val dlnaMediaModel = DlnaMediaModel()
            // An empty or null path leaves the id and URL unset, so only the title and type are
            // filled.
            if (!TextUtils.isEmpty(path)) {
                // The id is the Base64 text of the path's UTF-8 bytes with no line breaks. For
                // example, the path "ab" gives the id "YWI=".
                dlnaMediaModel.setId(Base64.encodeToString(
                    path?.toByteArray(),
                    Base64.NO_WRAP
                ))
                dlnaMediaModel.setUrl(path)
            }
            dlnaMediaModel.setTitle(media?.name)
            dlnaMediaModel.setMediaType(type)

            // castMedia receives only a callback, and the media is given beforehand through
            // setMedia. For that reason setMedia is called first.
            App.instance.screeningClient.setMedia(dlnaMediaModel)
            App.instance.screeningClient.castMedia(object : ControlCallback {
                override fun onReceived(
                    action: ActionInvocation<out Service<*, *>>?, vararg args: Any?) {
                    Log.i("8899", "onReceived: $args")
                }

                override fun onFailure(
                    action: ActionInvocation<out Service<*, *>>?, errorCode: Int, msg: String?) {
                    // On a failed cast this shows a toast, then closes the screen and dismisses
                    // the loading dialog.
                    ToastUtils.showLong("投屏错误，请重试")
                    finish()
                    dismissLoadingDialog()
                }

                override fun onSuccess(
                    action: ActionInvocation<out Service<*, *>>?) {
                    dismissLoadingDialog()
                    // From here on, leaving the screen asks for confirmation before stopping the
                    // cast.
                    projecting = true

                    // Pushes the image to the receiver again after the delay
                    if (delay > 0 && !isFinishing) topBar.postDelayed({ startImageProjection() }, delay)
                }
            })
        } catch (e: Exception) {
        }
    }

    private fun startVideoProjection() {
        try {
            // The playback controller is shown for video and audio only, and before the cast
            // result arrives.
            cl_video_controller.visibility = View.VISIBLE

            // Safe here because init returns before this call when media is null.
            val sourceUrl = media!!.path
            Glide.with(context).load(sourceUrl).into(imgCover)
            val dlnaMediaModel = DlnaMediaModel()
            if (!TextUtils.isEmpty(sourceUrl)) {
                dlnaMediaModel.setId(Base64.encodeToString(
                    sourceUrl.toByteArray(),
                    Base64.NO_WRAP
                ))
                dlnaMediaModel.setUrl(sourceUrl)
            }
            // Every field of the model is filled before setMedia, because castMedia is sent right
            // after it.
            dlnaMediaModel.setTitle(media!!.name)
            dlnaMediaModel.setMediaType(type)

            App.instance.screeningClient.setMedia(dlnaMediaModel)
            App.instance.screeningClient.castMedia(object : ControlCallback {
                override fun onReceived(
                    action: ActionInvocation<out Service<*, *>>?, vararg args: Any?) {
                    Log.i("8899", "onReceived: $args")
                }

                override fun onFailure(
                    action: ActionInvocation<out Service<*, *>>?, errorCode: Int, msg: String?) {
                    ToastUtils.showLong("投屏错误，请重试")
                    finish()
                    dismissLoadingDialog()
                }

                override fun onSuccess(
                    action: ActionInvocation<out Service<*, *>>?) {
                    dismissLoadingDialog()
                    projecting = true
                    playing = true
                    // Muting waits for a successful cast so that the receiver already has the
                    // media. The setMute result is ignored.
                    if (muted) {
                        ToastUtils.showLong("已静音播放")
                        App.instance.screeningClient.setMute(
                            muted,
                            object : ControlCallback {
                                override fun onReceived(
                                    action: ActionInvocation<out Service<*, *>>?, vararg args: Any?) {
                                }

                                override fun onFailure(
                                    action: ActionInvocation<out Service<*, *>>?,
                                    errorCode: Int,
                                    msg: String?
                                ) {
                                }

                                override fun onSuccess(
                                    action: ActionInvocation<out Service<*, *>>?) {
                                }
                            })
                    }
                    // Three seconds after a successful cast, position info is requested once. It
                    // is not polled again, and the reply is only logged.
                    imgPlay.postDelayed({
                        App.instance.screeningClient.getPositionInfo(
                            object : ControlCallback {
                                override fun onReceived(
                                    action: ActionInvocation<out Service<*, *>>?, vararg args: Any?) {
                                    // Ignores replies that carry no arguments or whose first
                                    // argument is not a PositionInfo, so the cast below cannot
                                    // fail.
                                    if (args.isEmpty() || args[0] !is PositionInfo) return
                                    val positionInfo = args[0] as PositionInfo
                                    LogUtils.i(positionInfo)
                                }

                                override fun onFailure(
                                    action: ActionInvocation<out Service<*, *>>?,
                                    errorCode: Int,
                                    msg: String?
                                ) {
                                }

                                override fun onSuccess(
                                    action: ActionInvocation<out Service<*, *>>?) {
                                }
                            })
                    }, 3000)
                }
            })
            // These listeners are attached right after castMedia is called, not when it succeeds.
            // The projecting check makes taps that come before success do nothing.
            imgPlay.setOnClickListener {
                if (!projecting) return@setOnClickListener
                // While playing, a tap shows the play icon and sends pause. Otherwise it shows the
                // pause icon and sends play. The flag and icon change before the reply, and that
                // reply is ignored.
                if (playing) {
                    playing = false
                    imgPlay.setImageResource(R.mipmap.ic_play)
                    App.instance.screeningClient.pause(
                        object : ControlCallback {
                            override fun onReceived(
                                action: ActionInvocation<out Service<*, *>>?, vararg args: Any?) {
                            }

                            override fun onFailure(
                                action: ActionInvocation<out Service<*, *>>?,
                                errorCode: Int,
                                msg: String?
                            ) {
                            }

                            override fun onSuccess(
                                action: ActionInvocation<out Service<*, *>>?) {
                            }
                        })
                } else {
                    playing = true
                    imgPlay.setImageResource(R.mipmap.ic_pause)
                    App.instance.screeningClient.play(
                        object : ControlCallback {
                            override fun onReceived(
                                action: ActionInvocation<out Service<*, *>>?, vararg args: Any?) {
                            }

                            override fun onFailure(
                                action: ActionInvocation<out Service<*, *>>?,
                                errorCode: Int,
                                msg: String?
                            ) {
                            }

                            override fun onSuccess(
                                action: ActionInvocation<out Service<*, *>>?) {
                            }
                        })
                }
            }
            imgMute.setOnClickListener {
                // Flips the flag and shows a toast for the new state, then sends that state to the
                // receiver. Because the result is ignored, the flag can drift from the receiver
                // when setMute fails.
                muted = if (muted) {
                    ToastUtils.showLong("取消静音")
                    false
                } else {
                    ToastUtils.showLong("已静音")
                    true
                }
                App.instance.screeningClient.setMute(
                    muted,
                    object : ControlCallback {
                        override fun onReceived(
                            action: ActionInvocation<out Service<*, *>>?, vararg args: Any?) {
                        }

                        override fun onFailure(
                            action: ActionInvocation<out Service<*, *>>?,
                            errorCode: Int,
                            msg: String?
                        ) {
                        }

                        override fun onSuccess(
                            action: ActionInvocation<out Service<*, *>>?) {
                        }
                    })
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Works the same way as the video path, but shows a fixed cover and has no mute-after-success
     * step or position query.
     */
    private fun startAudioProjection() {
        try {
            cl_video_controller.visibility = View.VISIBLE
            val sourceUrl = media!!.path
            // Audio has no image to load, so a bundled icon is used as the cover instead of the
            // path.
            imgCover.setImageResource(R.mipmap.ic_audio_icon_5)
            val dlnaMediaModel = DlnaMediaModel()
            if (!TextUtils.isEmpty(sourceUrl)) {
                // Same id rule as for images and video: the Base64 of the path's UTF-8 bytes, with
                // no wrapping.
                dlnaMediaModel.setId(Base64.encodeToString(sourceUrl.toByteArray(), Base64.NO_WRAP))
                dlnaMediaModel.setUrl(sourceUrl)
            }
            dlnaMediaModel.setTitle(media!!.name)
            dlnaMediaModel.setMediaType(type)

            App.instance.screeningClient.setMedia(dlnaMediaModel)
            App.instance.screeningClient.castMedia(object : ControlCallback {
                override fun onReceived(
                    action: ActionInvocation<out Service<*, *>>?, vararg args: Any?) {
                    Log.i("8899", "onReceived: $args")
                }

                override fun onFailure(
                    action: ActionInvocation<out Service<*, *>>?, errorCode: Int, msg: String?) {
                    ToastUtils.showLong("投屏错误，请重试")
                    // Failure handling matches the other two modes: a toast, then finish, then the
                    // dialog is dismissed.
                    finish()
                    dismissLoadingDialog()
                }

                override fun onSuccess(
                    action: ActionInvocation<out Service<*, *>>?) {
                    dismissLoadingDialog()
                    projecting = true
                    // Audio is assumed to start playing, so the first accepted play button tap
                    // sends pause.
                    playing = true
                }
            })
            // Works the same way as the video play button: it is ignored until the cast succeeds,
            // and its toggle runs before the reply.
            imgPlay.setOnClickListener {
                if (!projecting) return@setOnClickListener
                if (playing) {
                    playing = false
                    imgPlay.setImageResource(R.mipmap.ic_play)
                    App.instance.screeningClient.pause(
                        object : ControlCallback {
                            override fun onReceived(
                                action: ActionInvocation<out Service<*, *>>?, vararg args: Any?) {
                            }

                            override fun onFailure(
                                action: ActionInvocation<out Service<*, *>>?,
                                errorCode: Int,
                                msg: String?
                            ) {
                            }

                            override fun onSuccess(
                                action: ActionInvocation<out Service<*, *>>?) {
                            }
                        })
                } else {
                    playing = true
                    imgPlay.setImageResource(R.mipmap.ic_pause)
                    App.instance.screeningClient.play(
                        object : ControlCallback {
                            override fun onReceived(
                                action: ActionInvocation<out Service<*, *>>?, vararg args: Any?) {
                            }

                            override fun onFailure(
                                action: ActionInvocation<out Service<*, *>>?,
                                errorCode: Int,
                                msg: String?
                            ) {
                            }

                            override fun onSuccess(
                                action: ActionInvocation<out Service<*, *>>?) {
                            }
                        })
                }
            }
            // Audio starts unmuted, so the first tap sends setMute with true.
            imgMute.setOnClickListener {
                muted = if (muted) {
                    ToastUtils.showLong("取消静音")
                    false
                } else {
                    ToastUtils.showLong("已静音")
                    true
                }
                App.instance.screeningClient.setMute(
                    muted,
                    object : ControlCallback {
                        override fun onReceived(
                            action: ActionInvocation<out Service<*, *>>?, vararg args: Any?) {
                        }

                        override fun onFailure(
                            action: ActionInvocation<out Service<*, *>>?,
                            errorCode: Int,
                            msg: String?
                        ) {
                        }

                        override fun onSuccess(
                            action: ActionInvocation<out Service<*, *>>?) {
                        }
                    })
            }
        } catch (e: Exception) {
        }
    }

    /**
     * While projecting, this shows a two-button dialog. The first button only closes it. The
     * second sends stop, and the screen finishes only in stop's success callback, so a failed stop
     * leaves it open. Before any successful cast, the base class handles the request.
     */
    override fun onBackRequested() {
        if (projecting) {
            val builder: QMUIDialog.MessageDialogBuilder = QMUIDialog.MessageDialogBuilder(this)
            builder.setMessage("是否退出投屏？")
            builder.addAction("取消") { dialog, index -> dialog.dismiss() }
            builder.addAction("确定") { dialog, index ->
                dialog.dismiss()
                App.instance.screeningClient.stop(object : ControlCallback {
                    override fun onReceived(
                        action: ActionInvocation<out Service<*, *>>?, vararg args: Any?) {
                    }

                    override fun onFailure(
                        action: ActionInvocation<out Service<*, *>>?,
                        errorCode: Int,
                        msg: String?
                    ) {
                    }

                    override fun onSuccess(
                        action: ActionInvocation<out Service<*, *>>?) {
                        // Finishing waits for the receiver to confirm the stop, so the screen
                        // stays open until then.
                        finish()
                    }
                })
            }
            builder.show()
        } else {
            super.onBackRequested()
        }
    }

}
