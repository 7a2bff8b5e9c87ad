/*
 * Loads pictures for the picture-picker library through Glide. Grid cells and folder covers are
 * decoded to fixed squares, center-cropped and shown over a placeholder, and GIFs load as
 * animations. All preview overloads go through loadPreview, which decodes a bitmap and decides for
 * each picture whether the plain ImageView or the subsampling long-image view shows it. One
 * instance is shared through createEngine and is created on first use.
 */
package com.quabelio.app.pmteacher.engine

import android.content.Context
import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.ImageViewTarget
import com.luck.picture.lib.listener.OnImageCompleteCallback
import com.luck.picture.lib.tools.MediaUtils
import com.luck.picture.lib.widget.longimage.ImageSource
import com.luck.picture.lib.widget.longimage.ImageViewState
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView
import com.quabelio.app.pmteacher.R

/**
 * PictureSelector's image loader, over Glide: the album grid, the folder covers, GIFs and the
 * preview, where a very tall picture goes to the zoomable long-image view.
 */
class ImageEngine private constructor() : com.luck.picture.lib.engine.ImageEngine {

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    /**
     * When a callback is given, it drives the picker's loading indicator.
     */
    override fun loadImage(
        context: Context, url: String, imageView: ImageView,
        longImageView: SubsamplingScaleImageView, callback: OnImageCompleteCallback?
    ) {
        loadPreview(context, url, imageView, longImageView, callback)
    }

    override fun loadImage(context: Context, url: String, imageView: ImageView, longImageView: SubsamplingScaleImageView) {
        loadPreview(context, url, imageView, longImageView, null)
    }

    override fun loadFolderImage(context: Context, url: String, imageView: ImageView) {
        // Covers are sized to 180 by 180 pixels and center-cropped. For example, a 1000 by 3000
        // picture is scaled to 180 by 540, and its middle 180 by 180 square is kept.
        Glide.with(context).load(url).override(180, 180).centerCrop()
            .placeholder(R.drawable.picture_image_placeholder).into(imageView)
    }

    override fun loadAsGifImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).asGif().load(url).into(imageView)
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        // Grid cells follow the same scheme as covers, but at 200 by 200.
        Glide.with(context).load(url).override(200, 200).centerCrop()
            .placeholder(R.drawable.picture_image_placeholder).into(imageView)
    }

    private fun loadPreview(
        context: Context, url: String, imageView: ImageView,
        longImageView: SubsamplingScaleImageView, callback: OnImageCompleteCallback?
    ) {
        // asBitmap makes setResource receive a Bitmap even for a GIF, so the preview shows a still
        // frame.
        Glide.with(context).asBitmap().load(url).into(object : ImageViewTarget<Bitmap>(imageView) {
            override fun onLoadStarted(placeholder: Drawable?) {
                super.onLoadStarted(placeholder)
                // Every start shows the indicator, and both failure and success hide it again.
                callback?.onShowLoading()
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                callback?.onHideLoading()
            }

            override fun setResource(resource: Bitmap?) {
                callback?.onHideLoading()
                // With a null resource the indicator is still hidden, but both views keep their
                // current visibility.
                if (resource == null) return
                // MediaUtils.isLongImg chooses the view from width and height alone. Afterwards
                // exactly one of the two views is visible.
                val isLong = MediaUtils.isLongImg(resource.width, resource.height)
                longImageView.visibility = if (isLong) View.VISIBLE else View.GONE
                imageView.visibility = if (isLong) View.GONE else View.VISIBLE
                if (isLong) {
                    longImageView.setQuickScaleEnabled(true)
                    longImageView.setZoomEnabled(true)
                    longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP)
                    // The bitmap is handed over directly. The initial state is scale 0 with its
                    // centre at point (0,0) and orientation 0, and it is combined with the
                    // center-crop minimum scale type set just above.
                    longImageView.setImage(ImageSource.bitmap(resource), ImageViewState(0f, PointF(0f, 0f), 0))
                } else {
                    imageView.setImageBitmap(resource)
                }
            }
        })
    }

    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so concurrent first calls to createEngine
         * still get the same instance.
         */
        private val engine by lazy { ImageEngine() }

        /** The one engine every picker shares. */
        fun createEngine(): ImageEngine = engine
    }
}
