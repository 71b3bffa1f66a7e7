/*
 * Shows a two-tab screen of upload and download attachment lists, with a toolbar action that picks
 * device files to upload. The right toolbar button first asks for storage read and write
 * permission. If permission is granted, a system document picker that allows several files of any
 * type is opened through the launcher registered in onCreate. The returned URIs are handed to the
 * upload list on the first tab. initData switches to the tab index passed in the arguments.
 */
package com.evratix.thinksnsplus.modules.appendix.mine

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.evratix.baseproject.base.TSViewPagerFragment
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.modules.appendix.list.AppendixListContract
import com.evratix.thinksnsplus.modules.appendix.list.download.MineDownloadAppendixListFragment
import com.evratix.thinksnsplus.modules.appendix.list.upload.MineUploadAppendixListFragment

class MineAppendixContainerFragment : TSViewPagerFragment<AppendixListContract.Presenter>() {
    private var titles: ArrayList<String>? = null
    /**
     * Assigned in onCreate, because result registration has to happen before the fragment is
     * started.
     */
    private lateinit var mActivityResultLauncher: ActivityResultLauncher<Intent>

    override fun setUseSatusbar(): Boolean = true
    override fun getBodyLayoutId(): Int {
        return R.layout.fragment_mine_appendix_container
    }

    override fun setUseStatusView(): Boolean = true

    override fun initTitles(): List<String> {
        // Built once and cached, so later calls return the same list.
        if (titles == null) {
            titles = ArrayList<String>()
            titles!!.add(getString(R.string.upload))
            titles!!.add(getString(R.string.download))
        }
        return titles!!
    }

    override fun initFragments(): List<Fragment> {
        // The order must match the titles, upload then download. handleActivityResult casts index
        // 0 to the upload list.
        val fragments = ArrayList<Fragment>()
        fragments.add(MineUploadAppendixListFragment.newInstance())
        fragments.add(MineDownloadAppendixListFragment.newInstance())
        return fragments
    }

    private fun handleRightClick() {
        setRightClick()
    }

    override fun initData() {
        if (arguments != null) {
            // getInt gives 0 when the key is missing, and 0 needs no switch because the first tab
            // is already shown. For example, start with item 1 opens the download tab.
            val position = requireArguments().getInt(itemPositionKey)
            if (position > 0) {
                try {
                    this.mVpFragment.setCurrentItem(position, false);
                } catch (e: Exception) {
                    // If the switch fails, the error is only printed and the first tab stays
                    // selected.
                    e.printStackTrace()
                }
            }
        }
    }

    private fun handleLeftClick() {
        setLeftClick()
    }

    override fun initView(rootView: View) {
        super.initView(rootView)
        mActivity.window.setBackgroundDrawableResource(R.color.white)
        mTsvToolbar.setLeftImg(R.mipmap.topbar_back)
        mTsvToolbar.setRightText(getString(R.string.phone_upload))
        mTsvToolbar.setRightClickListener(this) { handleRightClick() }
        mTsvToolbar.setLeftClickListener(this) { handleLeftClick() }
    }

    override fun showToolbar(): Boolean = false
    override fun showToolBarDivider(): Boolean = false
    override fun getTabChoosedTextSize(): Int = R.dimen.size_primary_title
    override fun getTabNormalTextSize(): Int = R.dimen.size_primary_title
    override fun usePermisson(): Boolean = true
    override fun setRightClick() {
        // RxPermissions emits a single true only when both permissions are granted.
        mRxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
            .subscribe({ handlePermissionResult(it) }, { handleError(it) })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result -> handleActivityResult(result) }
    }

    private fun handleActivityResult(result: ActivityResult) {
        // Cancelled or other non-OK results are ignored.
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = result.data
            // 多选文件
            val mClipData = intent?.clipData
            // When several files are picked, the URIs arrive in clipData, and each one is added to
            // the upload list.
            if (mClipData != null) {

                for (i in 0.until(mClipData.itemCount)) {
                    if (mClipData.itemCount > 0) {
                        val uri = mClipData.getItemAt(i).uri
                        val muploadAppendixListFragmen = tsViewPagerAdapter.fragmens.get(0) as MineUploadAppendixListFragment

                        muploadAppendixListFragmen.addUploadFile(uri)
                    }
                }
            }
            // 单选文件
            val uri = intent?.data
            // A single pick arrives in the intent's data instead.
            if (uri != null) {
                val muploadAppendixListFragmen = tsViewPagerAdapter.fragmens.get(0) as MineUploadAppendixListFragment
                muploadAppendixListFragmen.addUploadFile(uri)
            }
        }
    }


    private fun handleError(t: Throwable) {
        t.printStackTrace()
    }

    private fun handlePermissionResult(result: Boolean) {
        if (result) {
            // Any MIME type is accepted. EXTRA_ALLOW_MULTIPLE lets the user pick several files,
            // which come back through clipData.
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)

            intent.type = "*/*"
            intent?.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            val chooseFile =
                Intent
                    .createChooser(intent, getString(R.string.choose_a_file))
            // The chooser wraps the document intent under a title, and its result comes back to
            // handleActivityResult.
            mActivityResultLauncher.launch(chooseFile)

        } else {
            // If permission is denied, only a message is shown and nothing is launched.
            showSnackErrorMessage(getString(R.string.please_open_storeage_permission))
        }
    }

    companion object {
        private val itemPositionKey = "item_position"
        fun getItemPositionKey(): String {
            return itemPositionKey
        }

        /**
         * The arguments may be null, for example when the activity had no extras. In that case
         * initData skips the tab switch.
         */
        fun newInstance(args: Bundle?): MineAppendixContainerFragment {
            val fragment = MineAppendixContainerFragment()
            fragment.arguments = args
            return fragment
        }

    }
}
