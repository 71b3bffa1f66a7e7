// Stand-in for the maker's banner fork (youth banner 1.x API): an auto-playing, optionally looping pager of images with dot or number indicator and titles.
package com.evratix.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Scroller;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evratix.banner.listener.OnBannerListener;
import com.evratix.banner.loader.ImageLoader;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    private static final int CIRCLE_INDICATOR = 1;
    private static final int NUM_INDICATOR = 2;
    private static final int NUM_INDICATOR_TITLE = 3;
    private static final int CIRCLE_INDICATOR_TITLE = 4;
    private static final int CIRCLE_INDICATOR_TITLE_INSIDE = 5;

    private final ViewPager viewPager;
    private final LinearLayout indicator;
    private final TextView numIndicator;
    private final TextView bannerTitle;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<String> imageUrls = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private final List<View> imageViews = new ArrayList<>();
    private ImageLoader imageLoader;
    private OnBannerListener listener;
    private int delayTime = 2000;
    private int scrollTime = 800;
    private int bannerStyle = CIRCLE_INDICATOR;
    private int indicatorGravity = Gravity.CENTER;
    private boolean autoPlay = true;
    private boolean needLoop = true;
    private boolean downStopAutoPlay = true;
    private boolean upStartAutoPlay = true;
    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            int count = imageUrls.size();
            if (count > 1 && autoPlay) {
                int next = viewPager.getCurrentItem() + 1;
                viewPager.setCurrentItem(needLoop || next < count ? next : 0, needLoop || next < count);
                handler.postDelayed(this, delayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    /**
     * Reads none of the banner's own XML attributes, so delay, scroll time, style and sizes come
     * only from the setters. The library reads these from attrs when the view is inflated.
     */
    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        int pad = dp(8);
        bannerTitle = new TextView(context);
        bannerTitle.setTextColor(Color.WHITE);
        bannerTitle.setSingleLine(true);
        bannerTitle.setPadding(pad, pad, pad, pad);
        bannerTitle.setBackgroundColor(0x44000000);
        addView(bannerTitle, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        indicator = new LinearLayout(context);
        indicator.setPadding(pad, pad, pad, pad);
        addView(indicator, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        numIndicator = new TextView(context);
        numIndicator.setTextColor(Color.WHITE);
        numIndicator.setPadding(pad, pad / 2, pad, pad / 2);
        numIndicator.setBackgroundColor(0x44000000);
        addView(numIndicator, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(toRealPosition(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                int count = imageUrls.size();
                if (state == ViewPager.SCROLL_STATE_IDLE && loops()) {
                    if (viewPager.getCurrentItem() == 0) {
                        viewPager.setCurrentItem(count, false);
                    } else if (viewPager.getCurrentItem() == count + 1) {
                        viewPager.setCurrentItem(1, false);
                    }
                }
            }
        });
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public Banner setShape(int shape, int radius) {
        setOutlineProvider(shape == 1 ? new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        } : ViewOutlineProvider.BACKGROUND);
        setClipToOutline(shape == 1);
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner setScrollTime(int scrollTime) {
        this.scrollTime = scrollTime;
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            Field interpolator = ViewPager.class.getDeclaredField("sInterpolator");
            interpolator.setAccessible(true);
            field.set(viewPager, new Scroller(getContext(), (Interpolator) interpolator.get(null)) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int duration) {
                    super.startScroll(startX, startY, dx, dy, Banner.this.scrollTime);
                }
            });
        } catch (ReflectiveOperationException ignored) {
            // ViewPager keeps its own scroll speed.
        }
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setImages(List<String> imageUrls) {
        this.imageUrls.clear();
        this.imageUrls.addAll(imageUrls);
        return this;
    }

    public Banner setBannerTitles(List<String> titles) {
        this.titles.clear();
        this.titles.addAll(titles);
        return this;
    }

    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    public Banner setIndicatorGravity(int type) {
        indicatorGravity = type == 5 ? Gravity.START : type == 7 ? Gravity.END : Gravity.CENTER;
        return this;
    }

    public Banner setTitleTextSize(int textSize) {
        bannerTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        return this;
    }

    public Banner setOffscreenPageLimit(int limit) {
        viewPager.setOffscreenPageLimit(limit);
        return this;
    }

    public Banner isAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public Banner isNeedLoop(boolean needLoop) {
        this.needLoop = needLoop;
        return this;
    }

    public Banner isDownStopAutoPlay(boolean downStopAutoPlay) {
        this.downStopAutoPlay = downStopAutoPlay;
        return this;
    }

    public Banner isNeedDownStopUpAutoPlay(boolean upStartAutoPlay) {
        this.upStartAutoPlay = upStartAutoPlay;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    public void update(List<String> imageUrls, List<String> titles) {
        setBannerTitles(titles);
        setImages(imageUrls);
        start();
    }

    public Banner start() {
        stopAutoPlay();
        imageViews.clear();
        // With no images, the pager gets no pages and the indicators stay empty. The library shows
        // its default image instead.
        int count = imageUrls.size();
        for (int i = loops() ? -1 : 0; i < count + (loops() ? 1 : 0); i++) {
            int real = (i + count) % Math.max(count, 1);
            // The loader must be set before start() and must return a view. The library falls back
            // to a plain ImageView and only logs when no loader is set.
            ImageView image = imageLoader.createImageView(getContext());
            imageLoader.displayImage(getContext(), imageUrls.get(real), image);
            image.setOnClickListener(v -> {
                if (listener != null) {
                    listener.OnBannerClick(real);
                }
            });
            imageViews.add(image);
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imageViews.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View view = imageViews.get(position);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.setCurrentItem(loops() ? 1 : 0, false);
        buildIndicator(count);
        showPage(0);
        if (autoPlay) {
            startAutoPlay();
        }
        return this;
    }

    public void startAutoPlay() {
        handler.removeCallbacks(task);
        handler.postDelayed(task, delayTime);
    }

    public void stopAutoPlay() {
        handler.removeCallbacks(task);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN && downStopAutoPlay) {
            stopAutoPlay();
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && upStartAutoPlay && autoPlay) {
            startAutoPlay();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    private boolean loops() {
        return needLoop && imageUrls.size() > 1;
    }

    private int toRealPosition(int position) {
        int count = imageUrls.size();
        if (!loops()) {
            return position;
        }
        return ((position - 1) % count + count) % count;
    }

    private boolean showsDots() {
        return bannerStyle == CIRCLE_INDICATOR || bannerStyle == CIRCLE_INDICATOR_TITLE || bannerStyle == CIRCLE_INDICATOR_TITLE_INSIDE;
    }

    private boolean showsTitle() {
        return bannerStyle == NUM_INDICATOR_TITLE || bannerStyle == CIRCLE_INDICATOR_TITLE || bannerStyle == CIRCLE_INDICATOR_TITLE_INSIDE;
    }

    private void buildIndicator(int count) {
        indicator.removeAllViews();
        indicator.setGravity(indicatorGravity | Gravity.CENTER_VERTICAL);
        for (int i = 0; i < count && showsDots(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.leftMargin = lp.rightMargin = dp(3);
            indicator.addView(dot, lp);
        }
        indicator.setVisibility(showsDots() && count > 1 ? VISIBLE : GONE);
        boolean number = bannerStyle == NUM_INDICATOR || bannerStyle == NUM_INDICATOR_TITLE;
        numIndicator.setVisibility(number && count > 0 ? VISIBLE : GONE);
    }

    private void showPage(int real) {
        int count = imageUrls.size();
        for (int i = 0; i < indicator.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == real ? Color.WHITE : 0x88FFFFFF);
            indicator.getChildAt(i).setBackground(dot);
        }
        numIndicator.setText(count == 0 ? "" : (real + 1) + "/" + count);
        // A title missing for the page only hides the title bar. In the title styles, the library
        // throws when the numbers of titles and images differ.
        boolean hasTitle = showsTitle() && real >= 0 && real < titles.size();
        bannerTitle.setText(hasTitle ? titles.get(real) : "");
        bannerTitle.setVisibility(hasTitle ? VISIBLE : GONE);
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
