/*
 * Previews a video in a looping VideoView and lets the user mark a start and end on a range seek
 * bar, then cuts that span into a new file with EpEditor. init wires the top bar, the video and
 * the seek bar. Once the video is prepared, the seek bar range is set in milliseconds and playback
 * starts. Range changes store the cut as clipStart and clipEnd in seconds, which the complete
 * button checks and startProcessing passes to EpVideo.clip. The ticking handler, the listeners and
 * onResume share position and durationText.
 */
package com.elnodor.image.nten.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView

import com.gnnghson.puoyiakt.iitgi.R
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import com.elnodor.image.nten.App
import com.elnodor.image.nten.ViewIds
import com.elnodor.image.nten.base.ProcessActivity
import com.elnodor.image.nten.data.FileUtils
import com.elnodor.image.nten.data.MediaQueryUtils
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.widget.QMUITopBarLayout

import VideoHandle.EpEditor
import VideoHandle.EpVideo

class ClippingTimeActivity : ProcessActivity() {

    /**
     * Last playback position in milliseconds, sampled on each tick; onResume seeks back to it.
     */
    private var position: Int = 0

    /**
     * Formatted total length, set once in onPrepared and shown after the slash in the time text.
     */
    private var durationText = "00:00"

    /**
     * Cut bounds in seconds, taken from the seek bar's milliseconds divided by 1000. Both stay 0
     * until the range listener first fires, which the complete button treats as an error.
     */
    private var clipStart: Float = 0f
    private var clipEnd: Float = 0f


    /**
     * Bound to the main looper, so handleMessage can update views directly.
     */
    private val playbackHandler = PlaybackHandler()

    // Refreshes the play button and elapsed time every 50 ms while the video is playing.
    private inner class PlaybackHandler : Handler(Looper.getMainLooper()) {

        @SuppressLint("SetTextI18n")
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Each tick repaints only while playing and then reschedules itself 50 ms later. Once
            // the video stops, the loop ends with the play icon shown, so every code path that
            // starts playback must call sendTick again.
            if (findViewById<VideoView>(ViewIds.videoView).isPlaying) {
                findViewById<QMUIAlphaImageButton>(ViewIds.playButton).setImageResource(R.mipmap.ic_video_pause)
                position = findViewById<VideoView>(ViewIds.videoView).currentPosition
                findViewById<TextView>(ViewIds.timeText).text =
                    MediaQueryUtils.formatDuration(position.toLong()) + "/" + durationText
                // Posting the runnable re-enters sendTick, which sends message 0 back into
                // handleMessage.
                postDelayed(tickRunnable, 50L)
            } else {
                findViewById<QMUIAlphaImageButton>(ViewIds.playButton).setImageResource(R.mipmap.ic_video_play)
            }
        }

        private val tickRunnable = Runnable { sendTick() }

        fun sendTick() {
            sendEmptyMessage(0)
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_clipping_time
    }

    override fun onAdFinished() {
        super.onAdFinished()
        findViewById<QMUITopBarLayout>(ViewIds.topBar).post { requestStoragePermission() }
    }

    override fun startProcessing() {

        // Clicking the button runs its own pause branch, so the video is paused before the
        // long-running cut starts.
        if (findViewById<VideoView>(ViewIds.videoView).isPlaying) {
            findViewById<QMUIAlphaImageButton>(ViewIds.playButton).performClick()
        }
        showNonCancelableLoadingDialog("正在裁剪...")
        val outputPath = App.getInstance().moviesPath
        val time = FileUtils.getDefaultTimestamp()
        // Keeps the extension with its dot, for example "/x/clip.mp4" gives ".mp4", so the output
        // has the same container as the input.
        val suffix = filePath.substring(
            filePath.lastIndexOf(".")
        )
        val outFilePath = "$outputPath/video_$time$suffix"
        val clipOptions = EpVideo(filePath).apply {
            // clip takes a start and a length in seconds. For example, a range of 2000 to 7500 ms
            // gives clipStart 2.0 and a length of 7.5 - 2.0 = 5.5.
            clip(clipStart, clipEnd-clipStart)
        }
        val output = EpEditor.OutputOption(outFilePath)
        EpEditor.exec(clipOptions, output, createProgressCallback(outFilePath))
    }

    private fun initRangeSeekBar() {

        findViewById<RangeSeekBar>(ViewIds.rangeTimeSeekBar).setOnRangeChangedListener(object :
            OnRangeChangedListener {
            override fun onRangeChanged(
                view: RangeSeekBar,
                leftValue: Float,
                rightValue: Float,
                isFromUser: Boolean
            ) {
                findViewById<RangeSeekBar>(ViewIds.rangeTimeSeekBar).leftSeekBar.setIndicatorText(
                    MediaQueryUtils.formatDuration(
                        leftValue.toLong()
                    )
                )
                findViewById<RangeSeekBar>(ViewIds.rangeTimeSeekBar).rightSeekBar.setIndicatorText(
                    MediaQueryUtils.formatDuration(
                        rightValue.toLong()
                    )
                )
                // The seek bar works in milliseconds, while clip expects seconds.
                clipStart = leftValue / 1000f
                clipEnd = rightValue / 1000f
                findViewById<TextView>(ViewIds.clippingTimeText).text = MediaQueryUtils.appendDuration(
                    "预估裁剪后时长：",
                    rightValue.toLong(),
                    leftValue.toLong()
                )
            }

            override fun onStartTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {

            }

            override fun onStopTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {

            }

        })


    }

    @SuppressLint("SetTextI18n")
    private fun initVideoView() {
        findViewById<VideoView>(ViewIds.videoView).setVideoPath(filePath)

        findViewById<VideoView>(ViewIds.videoView).setOnPreparedListener(object :
            MediaPlayer.OnPreparedListener {

            // The set-up below runs only on the first preparation.
            private var hasPrepare = false

            override fun onPrepared(player: MediaPlayer) {
                // Without this guard, a later preparation would reset the seek bar range and the
                // user's selection and restart playback.
                if (hasPrepare) return
                hasPrepare = true
                durationText =
                    MediaQueryUtils.formatDuration(player.duration.toLong())
                findViewById<TextView>(ViewIds.timeText).text = "00:00/$durationText"
                findViewById<TextView>(ViewIds.clippingTimeText).text = "预估裁剪后时长：$durationText"
                // The range runs from 0 to the duration in milliseconds, and the third argument
                // keeps the two thumbs at least 1000 ms apart.
                findViewById<RangeSeekBar>(ViewIds.rangeTimeSeekBar).setRange(
                    0f,
                    player.duration.toFloat(),
                    1000f
                )
                // Selects the whole video at first, so the initial cut covers everything.
                findViewById<RangeSeekBar>(ViewIds.rangeTimeSeekBar).setProgress(
                    0f,
                    player.duration.toFloat()
                )

                findViewById<VideoView>(ViewIds.videoView).start()
                playbackHandler.sendTick()
            }
        })

        findViewById<VideoView>(ViewIds.videoView).setOnCompletionListener(object :
            MediaPlayer.OnCompletionListener {
            override fun onCompletion(mp: MediaPlayer?) {
                // Rewinds and restarts, so the preview loops without end.
                findViewById<VideoView>(ViewIds.videoView).seekTo(0)
                findViewById<VideoView>(ViewIds.videoView).start()
            }
        })


        // Pausing needs no extra step, because the next tick sees the video stopped and ends the
        // loop.
        findViewById<QMUIAlphaImageButton>(ViewIds.playButton).setOnClickListener {
            if (findViewById<VideoView>(ViewIds.videoView).isPlaying) {
                findViewById<VideoView>(ViewIds.videoView).pause()
            } else {
                findViewById<VideoView>(ViewIds.videoView).start()
                playbackHandler.sendTick()
            }
        }

    }

    override fun init() {
        // Stops all set-up when the input file check fails.
        if (!checkInputFile()) return
        findViewById<QMUITopBarLayout>(ViewIds.topBar).setTitle("视频时长裁剪")
            .setTextColor(Color.WHITE)

        findViewById<QMUITopBarLayout>(ViewIds.topBar).addLeftBackImageButton()
            .setOnClickListener { finish() }
        findViewById<QMUITopBarLayout>(ViewIds.topBar).addRightImageButton(
            R.mipmap.ic_complete,
            R.id.top_bar_right_image
        ).apply {
            scaleType = ImageView.ScaleType.CENTER_INSIDE
            setOnClickListener {
                // The first case means the range was never set. The second means nothing is cut.
                // For example, a 10000 ms video gives a duration of 10.0f, so a range of 0 to 10.0
                // is rejected. Both tests use exact float equality.
                if (clipStart == 0f && clipEnd == 0f) {
                    showToastDialog(this@ClippingTimeActivity.findViewById<View>(ViewIds.topBar), "裁剪错误！")
                } else if (clipStart == 0f && clipEnd == this@ClippingTimeActivity.findViewById<VideoView>(ViewIds.videoView).duration / 1000f
                ) {
                    showToastDialog(this@ClippingTimeActivity.findViewById<View>(ViewIds.topBar), "没有裁剪，无需保存！")
                } else {
                    showInterstitialThenContinue()
                }
            }
        }

        initVideoView()
        initRangeSeekBar()
        showFullScreenAndBanners(findViewById<FrameLayout>(ViewIds.firstAdContainer), findViewById<FrameLayout>(ViewIds.secondAdContainer))
    }

    override fun onPause() {
        super.onPause()
        // Pauses through the button so the same path handles the icon and the tick loop.
        if (findViewById<VideoView>(ViewIds.videoView).isPlaying) {
            findViewById<QMUIAlphaImageButton>(ViewIds.playButton).performClick()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onResume() {
        super.onResume()
        // Restores the frame at the position sampled last, since the view may have lost its place
        // while paused.
        if (!findViewById<VideoView>(ViewIds.videoView).isPlaying) {
            findViewById<VideoView>(ViewIds.videoView).seekTo(position)
        }
    }


}
