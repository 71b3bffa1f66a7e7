// Stand-in for kotlinx.android.synthetic (view ids of layout fragment_goods_banner on a Fragment): each property finds its view by id.
package kotlinx.android.synthetic.main.fragment_goods_banner

import androidx.fragment.app.Fragment
import com.evratix.banner.Banner
import com.evratix.thinksnsplus.R
import kotlinx.android.synthetic.ViewFinder

val Fragment.item_banner get() = ViewFinder.find<Banner>(this, R.id.item_banner)
