package com.selmero.core.extension

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.bumptech.glide.Glide as c_2
import com.bumptech.glide.load.Transformation as i
import com.bumptech.glide.request.RequestListener as g
import com.bumptech.glide.request.RequestOptions as h

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

//加载图片
fun ImageView.load(
    url: String,
    round: Float = 0f,
    cornerType: RoundedCornersTransformation.CornerType = RoundedCornersTransformation.CornerType.ALL
) {
    // A zero radius loads without any transformation; any other value rounds the chosen corners by
    // dp2px(round) pixels, with zero margin.
    if (round == 0f) {
        c_2.with(this.context).load(url).into(this)
    } else {
        h.bitmapTransform(
            RoundedCornersTransformation(
                dp2px(round),
                0,
                cornerType
            ) as i<Bitmap>
        ).let { option ->
            c_2.with(this.context).load(url).apply(option).into(this)
        }
    }
}

//加载图片并配置options
fun ImageView.load(url: String, options: h.() -> h) {
    // options receives a new h, and whatever it returns is what gets applied.
    c_2.with(this.context)
        .load(url)
        .apply(options(h()))
        .into(this)
}

//加载图片配置listener和options
fun ImageView.load(
    url: String,
    block: g<Drawable>,
    options: h.() -> h
) {
    // Same as the overload above, with block passed to listener before into starts the load.
    c_2.with(this.context)
        .load(url)
        .apply(options(h()))
        .listener(block)
        .into(this)
}
