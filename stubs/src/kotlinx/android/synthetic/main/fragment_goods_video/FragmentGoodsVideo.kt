// Stand-in for kotlinx.android.synthetic (view ids of layout fragment_goods_video on a Fragment): each property finds its view by id.
package kotlinx.android.synthetic.main.fragment_goods_video

import androidx.fragment.app.Fragment
import com.evratix.thinksnsplus.R
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import kotlinx.android.synthetic.ViewFinder

val Fragment.videoplayer get() = ViewFinder.find<StandardGSYVideoPlayer>(this, R.id.videoplayer)
