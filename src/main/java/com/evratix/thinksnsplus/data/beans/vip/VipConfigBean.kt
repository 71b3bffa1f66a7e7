package com.evratix.thinksnsplus.data.beans.vip

/**
 * The membership levels on offer.
 */
data class VipConfigBean(val config: Config = Config()) {

    data class Config(
            val low: Level = Level(),
            val middle: Level = Level()
    )

    /**
     * A level: its name and price (in fen) per month and per year.
     */
    data class Level(
            val name: String = "",
            val month_price: Long = 0,
            val year_price: Long = 0
    )
}
