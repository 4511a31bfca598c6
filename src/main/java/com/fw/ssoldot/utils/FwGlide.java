/*
 * Loads an image into an ImageView through Glide. Relative paths are first resolved against the
 * media base URL, then a crop, transformation, size and error placeholder chosen by an ImageType
 * are applied. Every request shares the same caching and lifecycle setup: results go to the disk
 * cache, the memory cache is bypassed, and the request is tied to the view's attachment.
 */
package com.fw.ssoldot.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.target.Target;
import com.fw.ssoldot.R;

import com.bumptech.glide.Glide;
import app.core.ApiConfig;

import app.transformation.ColorOverlay;
import app.transformation.RadiusTransformation;

@GlideModule
public class FwGlide extends AppGlideModule
{
    /**
     * Each constant selects a styling branch in loadImage, and several constants share one branch;
     * a constant with no case there would still load, but with no styling and no error
     * placeholder.
     */
    public enum ImageType
    {
        banner, eventBg, syvevioDetail, syvevioBg, articleBg, calendarEvent, brandLogo, profileImage,
        comment, photo, imageSlide, imageZoom, listImage, listSyvevio, newsImageSlide, limitedImage, imageItemCenterCrop, imageFitCenter
    }

    /**
     * type must not be null, because switching on a null enum throws a NullPointerException.
     */
    public static void loadImage(Context context, String url, ImageView imageView, ImageType type)
    {
        if(url == null)
        {
            url = "";
        }
        else if(!TextUtils.isEmpty(url) && !(url.contains("https://") || url.contains("http://") || url.contains("/storage") || url.startsWith("/data")))
        {
            // Only a non-empty value that has no http or https scheme and is not a storage or data
            // path counts as relative; for example "img/a.jpg" becomes the media base URL followed
            // by "img/a.jpg", while an empty string is loaded as is.
            url = ApiConfig.getMediaUrl() + url;
        }

        var glide = Glide.with(context).load(url);

        switch(type)
        {
            case banner ->
            {
                glide = glide.fitCenter()
                        .error(R.color.cool_gray);
            }
            case imageZoom ->
            {
                glide = glide.fitCenter()
                        .error(R.color.cool_gray);
            }
            case eventBg ->
            {
                glide = glide.error(R.drawable.bg_round_pale_gray);
            }
            case syvevioDetail ->
            {
                // CenterCrop runs first, then a black overlay with alpha 80 out of 255 darkens the
                // cropped image.
                glide = glide.transform(new CenterCrop(), new ColorOverlay(Color.argb(80, 0, 0, 0)))
                        .error(R.color.slate_gray);
            }
            case syvevioBg ->
            {
                // SIZE_ORIGINAL decodes at the source's full resolution instead of at the view's
                // size.
                glide = glide.fitCenter().override(Target.SIZE_ORIGINAL)
                        .error(R.color.pale_gray);
            }
            case articleBg ->
            {
                glide = glide.transform(new RadiusTransformation(7), new CenterCrop())
                        .error(R.color.pale_gray);
            }
            case calendarEvent, brandLogo, imageSlide ->
            {
                glide = glide.centerCrop()
                        .error(R.drawable.bg_round_pale_gray);
            }
            case profileImage ->
            {
                // The thumbnail request loads at a quarter of the target size and is shown until
                // the full image arrives.
                glide = glide.circleCrop().thumbnail(0.25f)
                        .error(R.color.pale_gray);
            }
            case listSyvevio ->
            {
                glide = glide.centerCrop()
                        .error(R.color.pale_gray);
            }
            case comment, listImage ->
            {
                // Caps the decoded size at 300 by 300 pixels, whatever the view's size.
                glide = glide.override(300, 300)
                        .error(R.color.limited_gray);
            }
            case photo -> glide = glide.centerCrop().error(R.color.transparent);
            case newsImageSlide, limitedImage ->
            {
                glide = glide.fitCenter()
                        .error(R.drawable.bg_round_pale_gray);
            }
            case imageItemCenterCrop ->
            {
                glide = glide.centerCrop()
                        .thumbnail(0.25f)
                        .error(R.color.limited_gray);
            }
            case imageFitCenter ->
            {
                glide = glide.fitCenter()
                        .thumbnail(0.25f)
                        .error(R.color.limited_gray);
            }
        }

        // With skipMemoryCache(true) and DiskCacheStrategy.ALL, each load is served from disk or
        // network and never from memory; clearOnDetach clears the request when the view is
        // detached from its window.
        glide.diskCacheStrategy(DiskCacheStrategy.ALL)
             .skipMemoryCache(true)
             .into(imageView)
             .clearOnDetach();
    }
}
