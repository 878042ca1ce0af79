/*
 * Shows the onboarding pictures in a swipeable pager and lets the user leave only from the last
 * page, where a start button appears. onCreate runs three steps in a fixed order. initVar must
 * fill imgList first because the adapter's page count reads it. initView then inflates the layout
 * and sets binding, which initEvent needs before it can attach listeners. Pressing start records
 * that first use is over, opens the login screen and finishes this activity.
 */
package cn.alrevan.smarthome.view.welcome;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.alrevan.smarthome.App;
import cn.alrevan.smarthome.AppPrefs;
import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.databinding.ActivityGuideBinding;
import cn.alrevan.smarthome.view.login.activity.LoginActivity;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends AppCompatActivity {

    private ActivityGuideBinding binding;
    /**
     * Drawable resource ids, one per page; the list size is the page count and its last index
     * marks the final page.
     */
    List<Integer> imgList = new ArrayList<>();
    /**
     * Pages currently attached to the pager, added when a page is created and removed when it is
     * destroyed.
     */
    private List<ImageView> mViews = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVar();
        initView();
        initEvent();
    }

    private void initEvent() {
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // With four images only position 3 shows the button; moving back to any earlier
                // page hides it again.
                if (position == imgList.size() - 1)
                    binding.startBtn.setVisibility(View.VISIBLE);
                else
                    binding.startBtn.setVisibility(View.GONE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        binding.startBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //标记不是第一次启动
                AppPrefs.getInstance().setFirstUse(false);
                startActivity(new Intent(GuideActivity.this, LoginActivity.class));
                // Finishing removes the guide from the back stack, so Back from login does not
                // return to it.
                finish();
            }
        });
    }

    private void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_guide);
        binding.viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imgList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Identity comparison works because instantiateItem returns the ImageView itself
                // as the page key.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView iv = new ImageView(container.getContext());
                iv.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                container.addView(iv);
                mViews.add(iv);
                // Pages are built when the pager asks for a position, loading the resource at that
                // same index of imgList.
                App.getInstance().getImageManager().with(GuideActivity.this).load(imgList.get(position)).into(iv);
                return iv;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // The cast relies on the key being the ImageView returned by instantiateItem.
                container.removeView((ImageView) object);
                mViews.remove(object);
            }
        });
    }

    private void initVar() {
        imgList.add(R.mipmap.guide_1);
        imgList.add(R.mipmap.guide_2);
        imgList.add(R.mipmap.guide_3);
        imgList.add(R.mipmap.guide_4);
    }
}
