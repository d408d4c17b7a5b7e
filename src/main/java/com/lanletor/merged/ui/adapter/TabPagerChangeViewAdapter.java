/*
 * Feeds fragments and titles to a ViewPager through FragmentPagerAdapter. It also builds a custom
 * tab view per page from the titles and contents arrays. The fragment list and both arrays must
 * line up by index, because each lookup uses the same position.
 */
package com.lanletor.merged.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lanletor.merged.R;
import com.jaydenxiao.common.base.BaseFragment;

import java.util.List;

public class TabPagerChangeViewAdapter extends FragmentPagerAdapter {

    private List<BaseFragment> fragments;
    private Context context;
    private String[] titles;
    private String[] contents;

    public TabPagerChangeViewAdapter(Context context, FragmentManager fm, List<BaseFragment> fragments, String[] titles, String[] contents) {
        super(fm);
        this.context = context;
        this.fragments = fragments;
        this.titles = titles;
        this.contents = contents;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // Reports zero pages when no fragment list was given.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    public View getTabView(int position) {
        // Inflating with a null root gives a detached view for the caller to place in a tab; the
        // layout's root params are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_tab,
                null);
        TextView typeName = (TextView) view.findViewById(R.id.item_type_name);
        typeName.setText(titles[position]);
        TextView typeContent = (TextView) view.findViewById(R.id.item_content);
        typeContent.setText(contents[position]);
        // The text is checked after it is set. A null or empty contents entry becomes INVISIBLE
        // rather than GONE, so it keeps its space and tabs stay the same height.
        if (TextUtils.isEmpty(typeContent.getText())) {
            typeContent.setVisibility(View.INVISIBLE);
        } else {
            typeContent.setVisibility(View.VISIBLE);
        }
        //最后一个item不显示纵向的线
        view.findViewById(R.id.item_line).setVisibility(position == fragments.size() - 1 ? View.GONE : View.VISIBLE);
        return view;
    }
}
