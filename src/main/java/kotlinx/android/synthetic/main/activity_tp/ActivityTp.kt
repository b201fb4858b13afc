// TPActivity's views by id in layout activity_tp, as the Kotlin Android Extensions plugin provided them.
package kotlinx.android.synthetic.main.activity_tp

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.gnnghson.puoyiakt.iitgi.R
import com.qmuiteam.qmui.widget.QMUITopBarLayout

/**
 * Each property calls findViewById on every read, with no caching, and !! throws
 * NullPointerException when the activity's current content lacks that id.
 */
val Activity.topBar: QMUITopBarLayout get() = findViewById<QMUITopBarLayout>(R.id.topBar)!!
val Activity.flBanner: FrameLayout get() = findViewById<FrameLayout>(R.id.flBanner)!!
val Activity.flFullScreen: FrameLayout get() = findViewById<FrameLayout>(R.id.flFullScreen)!!
val Activity.imgCover: ImageView get() = findViewById<ImageView>(R.id.imgCover)!!
/**
 * Typed as plain View, so callers get only View methods unless they cast.
 */
val Activity.cl_video_controller: View get() = findViewById<View>(R.id.cl_video_controller)!!
val Activity.imgPlay: ImageView get() = findViewById<ImageView>(R.id.imgPlay)!!
val Activity.imgMute: ImageView get() = findViewById<ImageView>(R.id.imgMute)!!
