/*
 * Shows a swipeable full-screen gallery of image addresses passed in the intent, opens it at a
 * given page, and closes when any image is tapped. initView reads the list and start position,
 * builds the inner pager adapter only for a non-empty list, and then selects the start page. The
 * adapter inflates one page per image, loads it with ImageLoaderUtil's displayGoodCarImage, and
 * removes the page view when the pager discards it.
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
import com.lanletor.merged.utils.TLog;
import com.lanletor.merged.utils.image.ImageLoaderUtil;
import com.jaydenxiao.common.base.BaseActivity;

import java.util.ArrayList;

public class PreviewCarImageActivity extends BaseActivity {
    private ArrayList<String> mData;
    private int currentPosition;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private ImagePagerAdapter mAdapter;

    @Override
    public void initView() {
        // Precondition: the caller must put an "images" string list in the intent, since
        // mData.size() is called on it directly; "position" defaults to the first page.
        mData = getIntent().getStringArrayListExtra("images");
        currentPosition = getIntent().getIntExtra("position", 0);
        if (mData.size() != 0) {
            mAdapter = new ImagePagerAdapter(mData);
            viewPager.setAdapter(mAdapter);
        }
        // Runs after setAdapter so the pager has pages to move to. For example, position 2 with
        // five images opens on the third image.
        viewPager.setCurrentItem(currentPosition);
        if (mData.size() != 0) {
            TLog.i("LOG_TAG","----"+mData.get(0));
        }
    }

    @Override
    public void initPresenter() {
        // Only applies the base class's SetTranslanteBar; this screen has no presenter.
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
            // Inflated with attachToRoot false and added to the container below, because
            // instantiateItem must both add the page and return it as the key object.
            View imageLayout = inflater.inflate(R.layout.item_preview_net_image, view, false);
            ImageView imageView = (ImageView) imageLayout.findViewById(R.id.imageView);

            ImageLoaderUtil.getInstance(mContext).displayGoodCarImage(images.get(position), imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any tap on an image closes the whole gallery, not just the current page.
                    finish();

                }
            });
            view.addView(imageLayout);

            return imageLayout;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so a page matches only when
            // it is that same object.
            return view.equals(object);
        }
    }
}
