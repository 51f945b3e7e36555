/*
 * Supplies one inflated page per ScreenItem to a ViewPager, filling in its title, description and
 * image and resizing the image. instantiateItem adds each page to the container and returns the
 * page view itself as the page key. destroyItem removes that same view, and isViewFromObject
 * matches a view to its key by identity.
 */
package com.obvador.drawsketch.intro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.obvador.drawsketch.R;
import com.obvador.drawsketch.myutils.HelperResizer;

import java.util.List;

public class IntroViewPagerAdapter extends PagerAdapter {
    Context mContext;
    List<ScreenItem> mListScreen;

    public IntroViewPagerAdapter(Context mContext, List<ScreenItem> mListScreen) {
        this.mContext = mContext;
        this.mListScreen = mListScreen;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null root, the layout's root attributes are not applied as layout params. The
        // page is attached to the container by addView further down.
        View layoutScreen = layoutInflater.inflate(R.layout.intro_lay, null);


        ImageView intro_img = layoutScreen.findViewById(R.id.intro_img);
        TextView title = layoutScreen.findViewById(R.id.intro_title);
        TextView description = layoutScreen.findViewById(R.id.intro_description);


        title.setText(mListScreen.get(position).getTitle());
        description.setText(mListScreen.get(position).getDescription());
        intro_img.setImageResource(mListScreen.get(position).getScreenImg());

        // getheightandwidth is called before setSize on every page, the same order used wherever
        // HelperResizer appears in these files.
        HelperResizer.getheightandwidth(mContext);
        HelperResizer.setSize(intro_img, 1080, 890, true);

        container.addView(layoutScreen);

        return layoutScreen;
    }

    @Override
    public int getCount() {
        return mListScreen.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // The key returned by instantiateItem is the page view itself, so reference equality is
        // enough to pair them.
        return view == o;
    }
}
