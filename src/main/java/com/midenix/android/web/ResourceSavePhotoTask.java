package com.midenix.android.web;

import android.content.Context;
import android.graphics.Bitmap;

import com.midenix.android.R;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 把图片以 PNG 保存到指定文件，完成后提示用户
 */
public class ResourceSavePhotoTask extends ResourceAsyncTask<Void, Void> {

    private final Context mContext;
    private final File mNewFile;
    private Bitmap mBitmap;
    private boolean mSaved;

    public ResourceSavePhotoTask(Callback<Void> callback, Context context, File newFile) {
        super(callback);
        // The application context keeps the task from holding the calling activity.
        mContext = context.getApplicationContext();
        mNewFile = newFile;
    }

    /**
     * Must be called before the task runs, since doInBackground compresses mBitmap without a null
     * check.
     */
    public void setBitmapAndPerform(Bitmap bitmap) {
        mBitmap = bitmap;
        execute();
    }

    @Override
    protected Void doInBackground(Void... params) {
        try (FileOutputStream fos = new FileOutputStream(mNewFile)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            mSaved = mBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
            mSaved = false;
        }
        // A failed or partial write is removed so no broken file is left behind.
        if (!mSaved) {
            mNewFile.delete();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        if (mSaved) {
            BGAPhotoPickerUtil.showSafe(mContext.getString(R.string.save_img_success_folder, mNewFile.getParentFile().getAbsolutePath()));
        } else {
            BGAPhotoPickerUtil.show(R.string.bga_pp_save_img_failure);
        }
        // 位图属于页面，这里只放掉引用，不回收
        mBitmap = null;
        super.onPostExecute(aVoid);
    }
}
