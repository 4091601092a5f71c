/*
 * Shows a full-screen, swipeable gallery of the image links passed in the launching intent. It
 * opens at a given index under a row of gray dots, with a white dot that slides over the dots as
 * pages scroll. initViews reads the extras and builds one zoomable PhotoView and one dot per link,
 * and the adapter then hands out those prebuilt views by position. A tap on a photo closes the
 * screen, and a long press saves the current image, asking for storage permission first when
 * needed. At most one save runs at a time, guarded by the mSavePhotoTask field, which the download
 * callbacks and onDestroy clear.
 */
package com.midenix.android.web;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.PermissionChecker;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.midenix.android.R;
import com.midenix.android.base.App;
import com.midenix.android.utils.ToastHelper;
import com.midenix.android.web.photoview.OnPhotoTapListener;
import com.midenix.android.web.photoview.PhotoView;
import com.midenix.android.web.photoview.PhotoViewAttacher;

import java.io.File;
import java.util.ArrayList;

public class PhotoGalleryActivity extends BaseAc implements ViewPager.OnPageChangeListener {

    public static final String TAG = "PhotoGalleryActivity";
    /**
     * Intent extra keys: the starting page index and the list of image links.
     */
    public static final String CURRENT_POSITION = "currentPosition";
    public static final String PICTURE_LINK_LIST = "pictureLinkList";

    private ClashViewPager cvpPhotoGallery;
    private LinearLayout llContainer;
    private ImageView ivWhitePoint;
    private LinearLayout.LayoutParams pointParams;
    private RelativeLayout.LayoutParams ivWhiteParams;
    private PhotoGalleryAdapter photoGalleryAdapter;
    /**
     * Holds the starting index from the intent; the first layout pass increments it once, so
     * afterwards it is one-based.
     */
    private int currentPosition;//当前图片的位置
    /**
     * Pixel distance between the left edges of two neighbouring dots, measured after layout; it
     * stays zero when there is only one picture.
     */
    private int mPointSize;
    private int pictureAmount;//图片的数量
    private ArrayList<String> pictureLinkList;
    /**
     * One prebuilt PhotoView per link, in the same order as pictureLinkList; the adapter reuses
     * these instead of creating pages.
     */
    private ArrayList<PhotoView> imgData;

    private OnPhotoTapListener mOnPhotoTapListener = new OnPhotoTapListener() {
        @Override
        public void onPhotoTap(ImageView view, float x, float y) {
            // Any single tap on a photo closes the gallery.
            supportFinishAfterTransition();
        }
    };

    private View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            // Saving needs both read and write access; otherwise the request result arrives in
            // onRequestPermissionsResult, which retries the save.
            if (PermissionUtil.checkReadExternalStorage() == PermissionChecker.PERMISSION_GRANTED && PermissionUtil.checkWriteExternalStorage() == PermissionChecker.PERMISSION_GRANTED) {
                savePicture();
            } else {
                // 申请权限
                PermissionUtil.requestRWExternalStorage(PhotoGalleryActivity.this);
            }
            // Returning false leaves the long press unconsumed.
            return false;
        }
    };

    @Override
    protected int getContentViewId() {
        return R.layout.activity_photo_gallery;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        rlPictureBank = findViewById(R.id.rl_picture_bank);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Intent intent = getIntent();
        // Defaults to the first page when the extra is absent.
        currentPosition = intent.getIntExtra(CURRENT_POSITION, 0);
        // initView calls size() on this list, so the launcher is expected to supply it.
        pictureLinkList = intent.getStringArrayListExtra(PICTURE_LINK_LIST);
        cvpPhotoGallery = findViewById(R.id.vp_photo_gallery);
        llContainer = findViewById(R.id.ll_container);
        ivWhitePoint = findViewById(R.id.iv_point);
        // Runs last because it needs the extras and every view found above.
        initView();
    }

    private void initView() {
        //初始化数据
        mInitData();
        // The adapter is created after mInitData because instantiateItem reads imgData.
        photoGalleryAdapter = new PhotoGalleryAdapter();
        cvpPhotoGallery.setAdapter(photoGalleryAdapter);
        cvpPhotoGallery.addOnPageChangeListener(this);
        //当轮播图图片只有一张时
        if (pictureLinkList.size() == 1) {
            // With one picture the dots are invisible, so neither the page jump nor the white dot
            // placement is needed.
            return;
        }
        cvpPhotoGallery.setCurrentItem(currentPosition);
        //在小圆点的外面再做一个小白点，用这个小白点去比对原来的小圆点，看小白点到了哪个位置，来完成佣金跳转页面时pointer的变化。
        ivWhitePoint.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //视图树改变时要把监听器移除，防止多次回调
                ivWhitePoint.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                //当轮播图的图片只有一张时，不需要求，也不需要viewpager设置监听器
                if (pictureLinkList.size() > 1) {
                    // The dots' positions are only known after layout, hence the listener; for
                    // example, lefts of 0 and 37 give a step of 37px.
                    mPointSize = llContainer.getChildAt(1).getLeft() - llContainer.getChildAt(0).getLeft();
                }
                currentPosition++;
                // Example: starting index 2 becomes 3, so leftMargin is 2 * 37 = 74, placing the
                // white dot over the third dot.
                int leftMargin = (currentPosition - 1) * mPointSize;
                ivWhiteParams = (RelativeLayout.LayoutParams) ivWhitePoint.getLayoutParams();
                ivWhiteParams.leftMargin = leftMargin;
                ivWhitePoint.setLayoutParams(ivWhiteParams);
            }
        });
    }

    /**
     * 初始化数据
     */
    protected void mInitData() {
        //判断轮播图是否有多张，如果有多张则显示小圆点
        if (pictureLinkList.size() > 1) {
            // The white dot is shown only for several pictures; otherwise it keeps the visibility
            // set in the layout.
            ivWhitePoint.setVisibility(View.VISIBLE);
        }
        imgData = new ArrayList<>();
        //动态添加小圆点，有多少张图就添加多少个小圆点。因为是在LinearLayout.LayoutParams里面设置leftMargin，
        //所以把设置leftMargin的代码和动态添加控件的代码写在一起。
        for (int i = 0; i < pictureLinkList.size(); i++) {
            PhotoView image = new PhotoView(this);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Loads each link into its own PhotoView; the attacher below adds zoom plus the tap
            // and long-press handlers.
            GlideUtil.getInstance().setImageWithUrl(this, pictureLinkList.get(i), image, false);
            PhotoViewAttacher mAttacher = new PhotoViewAttacher(image);
            mAttacher.update();
            mAttacher.setOnPhotoTapListener(mOnPhotoTapListener);
            mAttacher.setOnLongClickListener(onLongClickListener);
            imgData.add(image);
            ImageView point = new ImageView(this);
            //设置初始图片
            point.setImageResource(R.mipmap.gray_point);
            //当轮播图图片只有一张时，不显示圆点
            point.setVisibility(pictureLinkList.size() == 1 ? View.INVISIBLE : View.VISIBLE);
            point.setScaleType(ImageView.ScaleType.FIT_XY);
            //设置圆点的width为外布局LinearLayout的warp_content，height是LinearLayout的wrap_content
            pointParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            //设置内部view的左边距
            //第一个点不需要设置左边距
            if (i > 0) {
                // A 9dp gap converted to pixels, so mPointSize equals one dot width plus this gap.
                pointParams.leftMargin = CommonUtil.dipConvertPx(9);
            }
            point.setLayoutParams(pointParams);
            llContainer.addView(point);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        //在观察者回调方法中，因为参数得position是从0开始的，所以在进行乘法计算时老是差一个的错误。
        //因此这里没有-1了，但愿不要出现其他差异的bug
        ivWhiteParams = (RelativeLayout.LayoutParams) ivWhitePoint.getLayoutParams();
        // Example: position 1, offset 0.5 and a step of 37 give 37 + 18 = 55, halfway between the
        // second and third dots.
        int leftMargin = mPointSize * position + (int) (mPointSize * positionOffset);
        ivWhiteParams.leftMargin = leftMargin;
        ivWhitePoint.setLayoutParams(ivWhiteParams);
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private class PhotoGalleryAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // A missing list yields no pages.
            return (pictureLinkList == null) ? 0 : pictureLinkList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Returns the prebuilt view; destroyItem detaches it so it can be attached again when
            // the page returns.
            PhotoView image = imgData.get(position);
            container.addView(image);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page is keyed by its own view.
            return view == object;
        }

        public String getItem() {
            // Link of the page now on screen, used as the source of a save.
            return (pictureLinkList == null) ? "" : pictureLinkList.get(cvpPhotoGallery.getCurrentItem());
        }

    }

    /**
     * Fixed save folder at the external storage root, created on the first save.
     */
    private static final File mSaveImgDir = new File(Environment.getExternalStorageDirectory(), "ol_photo_download");
    /**
     * Non-null while a save is pending; its callback and onDestroy reset it.
     */
    private ResourceSavePhotoTask mSavePhotoTask;
    private ResourceAsyncTask.Callback<Void> savePhotoCallback = new ResourceAsyncTask.Callback<Void>() {
        @Override
        public void onPostExecute(Void aVoid) {
            mSavePhotoTask = null;
        }

        @Override
        public void onTaskCancelled() {
            mSavePhotoTask = null;
        }
    };

    RelativeLayout rlPictureBank;

    /**
     * Local files are only reported; remote links are downloaded once into a file named from the
     * link, and the task writes the bitmap.
     */
    private synchronized void savePicture() {
        if (!mSaveImgDir.exists()) {
            mSaveImgDir.mkdirs();
        }
        // Ignores a long press while a save is already pending.
        if (mSavePhotoTask != null) {
            return;
        }
        String data = photoGalleryAdapter.getItem();
        // For a file link to an existing file, nothing is copied; the user is only told the file's
        // folder.
        if (data.startsWith("file")) {//本地图片
            File file = new File(data.replace("file://", ""));
            if (file.exists()) {
                BGAPhotoPickerUtil.showSafe(getString(R.string.save_img_success_folder, file.getParentFile().getAbsolutePath()));
                return;
            }
        }
        // The md5 of the link names the file, so the same link always maps to the same file and an
        // earlier save is reported instead of downloaded again.
        File file = new File(mSaveImgDir, BGAPhotoPickerUtil.md5(data) + ".png");
        if (file.exists()) {
            BGAPhotoPickerUtil.showSafe(getString(R.string.save_img_success_folder, mSaveImgDir.getAbsolutePath()));
            return;
        }
        mSavePhotoTask = new ResourceSavePhotoTask(savePhotoCallback, this, file);
        // The task is set before the download starts because onSuccess passes the bitmap to it.
        BGAImage.download(data, imgDownloadDelegate);
    }

    @Override
    protected void onDestroy() {
        if (mSavePhotoTask != null) {
            // Cancels and clears the pending task so a late download result is ignored.
            mSavePhotoTask.cancelTask();
            mSavePhotoTask = null;
        }
        super.onDestroy();
    }

    private BGAImageLoader.DownloadDelegate imgDownloadDelegate = new BGAImageLoader.DownloadDelegate() {
        @Override
        public void onSuccess(String url, Bitmap bitmap) {
            // onDestroy clears the task, so a download that ends after the viewer closes is dropped.
            if (mSavePhotoTask != null) {
                mSavePhotoTask.setBitmapAndPerform(bitmap);
            }
        }

        @Override
        public void onFailed(String url) {
            // Clearing the task after a failure lets a later long press try again.
            mSavePhotoTask = null;
            BGAPhotoPickerUtil.show(R.string.bga_pp_save_img_failure);
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // This request code is the one matched to the storage permission request made on long
            // press; once granted, the save goes on.
            case PermissionUtil.REQUEST_RW_EXTERNAL_STORAGE:
                if (PermissionUtil.verifyPermissions(grantResults)) {
                    savePicture();
                } else {
                    // Tells the user that file access permission is needed.
                    ToastHelper.showToast(App.getAppContext(), "请您授于访问文件权限");
                }
                break;
        }
    }
}
