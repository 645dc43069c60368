/*
 * Groups ad placement identifiers as compile-time string constants, which the compiler inlines
 * wherever they are referenced.
 */
package com.selmero.core.cocos

object AdvertConstants {

    const val POSITION_SPLASH = "YOUR_SPLASH_PLACEMENT_ID"

    const val POSITION_DRAW_INSERT = "YOUR_DRAW_INSERT_PLACEMENT_ID"

    const val POSITION_INFO = "YOUR_INFO_PLACEMENT_ID"

    const val POSITION_BANNER = "YOUR_BANNER_PLACEMENT_ID"

    const val POSITION_REWARD = "YOUR_REWARD_PLACEMENT_ID"

    const val POSITION_BANNER_SMALL = "YOUR_BANNER_SMALL_PLACEMENT_ID"

    const val POSITION_INFO_SMALL = "YOUR_INFO_SMALL_PLACEMENT_ID"

    const val POSITION_XXX = "YOUR_XXX_PLACEMENT_ID"
}
