/*
 * Extension overloads on ImageView that each start a Glide request from the view's own context,
 * load the url and set the result into the same view. They differ only in what they add to the
 * request: corner rounding, options built by the caller, or options plus a listener.
 */
package com.selmero.core.extension

import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

//加载图片
fun ImageView.load(
    url: String,
    round: Float = 0f,
    cornerType: RoundedCornersTransformation.CornerType = RoundedCornersTransformation.CornerType.ALL
) {
    // A radius of exactly zero skips the transformation, so the image is shown as Glide loads it.
    if (round == 0f) {
        Glide.with(this.context).load(url).into(this)
    } else {
        // round is taken in dp and converted to pixels; the margin is 0, and cornerType picks
        // which corners get rounded.
        RequestOptions.bitmapTransform(
            RoundedCornersTransformation(
                dp2px(round),
                0,
                cornerType
            )
        ).let { option ->
            Glide.with(this.context).load(url).apply(option).into(this)
        }
    }
}

//加载图片并配置options
fun ImageView.load(url: String, options: RequestOptions.() -> RequestOptions) {
    // options receives a new RequestOptions, and whatever it returns is what gets applied.
    Glide.with(this.context)
        .load(url)
        .apply(options(RequestOptions()))
        .into(this)
}

//加载图片配置listener和options
fun ImageView.load(
    url: String,
    block: RequestListener<Drawable>,
    options: RequestOptions.() -> RequestOptions
) {
    Glide.with(this.context)
        .load(url)
        .apply(options(RequestOptions()))
        .listener(block)
        .into(this)
}
