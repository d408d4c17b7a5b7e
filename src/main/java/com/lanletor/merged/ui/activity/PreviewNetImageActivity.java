/*
 * Shows a full-screen swipeable gallery of images whose addresses arrive as one comma-separated
 * intent extra, and closes on a tap. initView splits the string into an array, sets the inner
 * adapter when the array is non-empty, and then moves to the requested page. Each page loads its
 * address with ImageLoaderUtil's displaySquareImage, using the activity as context, and is removed
 * from the container when the pager discards it.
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

public class PreviewNetImageActivity extends BaseActivity {
    private static final String TAG = "PreviewNetImageActivity";
    private String[] mData;
    private int currentPosition;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private ImagePagerAdapter mAdapter;

    @Override
    public void initView() {
        // mContext is set to this activity before the adapter needs it to get the image loader.
        mContext = this;
        // Image URLs arrive as one comma-separated string
        mData = getIntent().getStringExtra("images").split(",");
        currentPosition = getIntent().getIntExtra("position", 0);
        // For example, "a.jpg,b.jpg" gives two pages. A string of only commas splits into an empty
        // array and leaves the pager without an adapter.
        if (mData.length != 0) {
            mAdapter = new ImagePagerAdapter(mData);
            viewPager.setAdapter(mAdapter);
        }
        viewPager.setCurrentItem(currentPosition);


    }

    @Override
    public void initPresenter() {
        SetTranslanteBar();

    }

    @Override
    public int getLayoutId() {
        // This screen uses its own layout, unlike the other preview screens, which share
        // activity_preview_image.
        return R.layout.activity_preview_net_image;
    }


    private class ImagePagerAdapter extends PagerAdapter {
        private String[] images;

        private LayoutInflater inflater;

        ImagePagerAdapter(String[] images) {
            this.images = images;
            inflater = getLayoutInflater();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return images.length;
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            // Inflated unattached, then added to the container explicitly and returned as the
            // page's key.
            View imageLayout = inflater.inflate(R.layout.item_preview_net_image, view, false);
            ImageView imageView = (ImageView) imageLayout.findViewById(R.id.imageView);
            // Reads mData instead of the adapter's images field; both refer to the same array,
            // since the adapter is built from mData.
            ImageLoaderUtil.getInstance(mContext).displaySquareImage(mData[position], imageView);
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
            // Pages are keyed by their own view, so only the view that instantiateItem returned
            // matches.
            return view.equals(object);
        }
    }


}
