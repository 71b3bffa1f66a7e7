/*
 * Holds the shopping cart's single count, which defaults to 0 when none is given.
 */
package com.evratix.thinksnsplus.data.beans.shop

data class ShoppingCartCountBean(val count: Int = 0)
