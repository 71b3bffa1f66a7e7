package com.evratix.thinksnsplus.data.beans.shop.request

/**
 * The shopping cart entries to delete.
 */
class ShoppingCartDeleteMultipleRequestBean(val shopping_cart_ids: ArrayList<Int> = ArrayList())
