/*
 * Holds the single quantity value sent to update a cart entry.
 */
package com.evratix.thinksnsplus.data.beans.shop.request

data class ShoppingCartUpdateRequestBean(val quantity: Int)
