/*
 * Shows a swipeable full-screen gallery of image paths passed in the intent, opens it at a given
 * page, and closes on a tap. initView reads the list and start position, sets the inner adapter
 * only for a non-empty list, and then selects the start page. Each page picks its loader by path:
 * paths that start with "upload" go to the square-image loader, and all others are loaded as local
 * files. PublishCommentActivity opens it to preview the images the user has picked.
 */
package com.lanletor.merged.ui.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.lanletor.merged.R;
import com.lanletor.merged.utils.image.ImageLoaderUtil;
import com.jaydenxiao.common.base.BaseActivity;

import java.util.ArrayList;

public class PreviewImageActivity extends BaseActivity {
    private ArrayList<String> mData;
    private int currentPosition;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private ImagePagerAdapter mAdapter;

    @Override
    public void initView() {
        // Precondition: the "images" extra must be present, because its size is read directly;
        // "position" defaults to 0.
        mData = getIntent().getStringArrayListExtra("images");
        currentPosition = getIntent().getIntExtra("position", 0);
        if (mData.size() != 0) {
            mAdapter = new ImagePagerAdapter(mData);
            viewPager.setAdapter(mAdapter);
        }
        // Called after the adapter is set so the pager can move to the requested page, for example
        // 1 for the second image.
        viewPager.setCurrentItem(currentPosition);
    }

    @Override
    public void initPresenter() {
        SetTranslanteBar();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_preview_image;
    }

    private class ImagePagerAdapter extends PagerAdapter {
        private ArrayList<String> images;

        private LayoutInflater inflater;

        ImagePagerAdapter(ArrayList<String> images) {
            this.images = images;
            inflater = getLayoutInflater();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            // Inflated without attaching; the page is added to the container by hand below and
            // returned as its own key.
            View imageLayout = inflater.inflate(R.layout.item_preview_net_image, view, false);
            ImageView imageView = (ImageView) imageLayout.findViewById(R.id.imageView);
            // Uploaded images are remote paths, the rest are local files
            if (images.get(position).startsWith("upload")){
                // Paths that start with "upload" are passed to the square-image loader as they
                // are, with no scheme added.
                ImageLoaderUtil.getInstance(mContext).displaySquareImage(images.get(position), imageView);
            }else {
                ImageLoaderUtil.getInstance(mContext).displayImage("file://" + mData.get(position), imageView);
            }
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();

                }
            });
            view.addView(imageLayout);

            return imageLayout;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The key object is the page view returned by instantiateItem, so a view matches only
            // itself.
            return view.equals(object);
        }
    }
}
