/*
 * Loads images into ImageView targets through Glide's version 3 API (crossFade, GlideDrawable),
 * sharing one lazily created instance reached through getInstance. The URL, file and resized-URL
 * loads cache the source on disk, fade in over 500 ms, and print any exception instead of throwing
 * it. Two paths skip into() and preload with a listener that sets the view's content itself: a
 * compressed bitmap in setImageWithUrl and a blurred drawable in setImageBlur. setImageWithUrl
 * also decides between calling Glide directly and posting the request to the view when it is
 * called off the main thread.
 */
package com.midenix.android.web;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.Util;
import com.midenix.android.R;
import com.midenix.android.base.App;

import java.io.File;

public class GlideUtil {
    /**
     * Holder idiom: the JVM creates instance only when getInstance first touches VariableHolder,
     * and class initialization guarantees that creation happens once even across threads.
     */
    private static class VariableHolder {
        private static final GlideUtil instance = new GlideUtil();
    }

    /**
     * Private so the holder's instance stays the only one.
     */
    private GlideUtil() {

    }


    public static GlideUtil getInstance() {
        return VariableHolder.instance;
    }


    /**
     * Does nothing for a null or empty URL. With isThread true, a gif URL is loaded straight into
     * img, and any other URL goes through a preload whose listener sets a compressed bitmap. With
     * isThread false the request runs with a 500 ms fade on the main thread.
     */
    public void setImageWithUrl(final Context mContext, final String evalString, final ImageView img, final boolean isThread) {
        if(null!=evalString&&!"".equals(evalString)) {
            if(isThread) {
                // The check is a case-sensitive suffix test on the raw string, so "a.gif" is
                // loaded directly while "a.GIF" takes the bitmap path below.
                if(evalString.endsWith("gif")){
                    Glide.with(mContext)
                            .load(evalString)
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .error(R.mipmap.ic_launcher)
                            .into(img);
                }else{
                    Glide.with(mContext)
                            .load(evalString)
                            .error(R.mipmap.ic_launcher)
                            .listener(new RequestListener<String, GlideDrawable>() {
                                @Override
                                public boolean onException(Exception e, String s, Target<GlideDrawable> glideDrawableTarget, boolean b) {

                                    // Returning false leaves failure handling to Glide, so the
                                    // error image setting applies.
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GlideDrawable drawable, String s, Target<GlideDrawable> glideDrawableTarget, boolean b, boolean b1) {

                                    // preload attaches no view, so the listener writes img itself:
                                    // the delivered drawable becomes a Bitmap, and
                                    // BitmapUtils.comp produces the bitmap actually shown.
                                    Bitmap bitmap = BitmapUtils.getInstance().drawableToBitmap(drawable);
                                    Bitmap paramBitmap = BitmapUtils.getInstance().comp(bitmap);

                                    img.setImageBitmap(paramBitmap);
                                    return false;
                                }
                            })
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .preload();
                }

            }else {
                // Already on the main thread, the load is started directly; otherwise the posted
                // branch below is used.
                if (Util.isOnMainThread()) {
                    try {
                        Glide.with(mContext)
                                .load(evalString)
                                .crossFade(500)
                                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                .error(R.mipmap.ic_launcher)
                                .into(img);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }else{
                    // into() must run on the main thread, so the request is posted to the view.
                    img.post(() -> {
                        try {
                            // The posted request is tied to the application context rather than to
                            // mContext.
                            Glide.with(mContext.getApplicationContext())
                                    .load(evalString)
                                    .crossFade(500)
                                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                    .error(R.mipmap.ic_launcher)
                                    .into(img);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    });
                }

            }
        }

    }

    /**
     * 加载URL网络图片
     * @param target
     * @param url
     * return void
     */
    public void setImageURL(ImageView target, String url){
        // A null view or a null or empty URL is ignored without any message.
        if(null!=target&&!TextUtils.isEmpty(url)){
            try {
                Glide.with(App.getAppContext())
                        .load(url)
                        .crossFade(500)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .error(0)
                        .into(target);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * 加载URL网络图片,可自定义宽高。
     * @param target
     * @param url
     * @param width 不变化为-1
     * @param height 不变化为-1
     * return void
     */
    public void setImageURLCustomWH(ImageView target, String url, int width, int height){
        if(null!=target&&!TextUtils.isEmpty(url)){
            try {
                Glide.with(App.getAppContext())
                        .load(url)
                        .crossFade(500)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .error(0)
                        .into(target);
                // The size change is applied right after the load is queued, and updateLayout
                // keeps any dimension passed as -1.
                updateLayout(target, width,  height);
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }
    /**
     * 加载File图片
     * @param target
     * @param file
     * return void
     */
    public void setImageFile(ImageView target, File file){
        if(null!=target&&null!=file){
            try {
                Glide.with(App.getAppContext())
                        .load(file)
                        .crossFade(500)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .error(0)
                        .into(target);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns early when both sizes already match. A value of -1 keeps that side: width 200 with
     * height -1 sets the width to 200 and leaves the height. setLayoutParams is then called so the
     * view lays out again.
     */
    private void updateLayout(View target, int width, int height){
        if(null!=target){
            ViewGroup.LayoutParams layoutParams= target.getLayoutParams();
            if(layoutParams.width==width&&layoutParams.height==height) return;
            if(-1 != width)  layoutParams.width = width;
            if(-1 != height) layoutParams.height = height;
            target.setLayoutParams(layoutParams);
        }
    }

    /**
     * The listener ignores the delivered drawable. It builds a bitmap from imageURL through
     * PictureDispose, blurs it with FuzzyFilter.BoxBlurFilter and sets the result, so the preload
     * only serves as the trigger.
     */
    public void setImageBlur(final ImageView imageView, final String imageURL){
        if(null!=imageView && !TextUtils.isEmpty(imageURL)){
            Glide.with(App.getAppContext())
                    .load(imageURL)
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String s, Target<GlideDrawable> glideDrawableTarget, boolean b) {

                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable drawable, String s, Target<GlideDrawable> glideDrawableTarget, boolean b, boolean b1) {

                            Bitmap sourceBitmap  = PictureDispose.getInstance().returnBitmap(imageURL);
                            Drawable mDrawable  = FuzzyFilter.BoxBlurFilter(App.getAppContext(), sourceBitmap );
                            imageView.setImageDrawable(mDrawable);
                            return false;
                        }

                    })
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .preload();
        }
    }
}
