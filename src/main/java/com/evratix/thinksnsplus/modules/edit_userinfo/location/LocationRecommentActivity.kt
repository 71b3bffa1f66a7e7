package com.evratix.thinksnsplus.modules.edit_userinfo.location

import androidx.appcompat.app.AppCompatActivity

/**
 * 选择所在城市；选中的地区（LocationBean）以 "DATA" 返回
 */
class LocationRecommentActivity : AppCompatActivity()
