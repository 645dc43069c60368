// Stand-in for Glide's R, which an app's build makes: the one id Glide reads.
package com.bumptech.glide

object R {
    object id {
        const val glide_custom_view_target_tag = 0x7f0b000c
    }
}
