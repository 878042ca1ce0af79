/*
 * A full-area status view that inflates an error layout into itself and switches between network
 * error, loading, no data and hidden through setErrorType. Each type sets the image, text and
 * progress bar, records the type in errorState, and turns clickEnabled on or off. Clicks on the
 * layout and on its image pass through one gate: they reach layoutClickListener only when
 * clickEnabled is true and a listener is set. setVisibility keeps errorState in step by recording
 * HIDE_LAYOUT whenever the view is set to GONE.
 */
package cn.alrevan.smarthome.view.base;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.logging.ScreenUtils;

public class EmptyLayout extends LinearLayout implements View.OnClickListener {
    public ImageView errorImage;
    private final Context context;
    private TextView errorText;
    private RelativeLayout errorLayout;
    private ProgressBar progressBar;
    /**
     * Stays 0 until the first setErrorType, since 0 matches none of the type constants.
     */
    private int errorState;
    /**
     * Package-private so that EmptyLayoutClickListener can apply the same gate as onClick.
     */
    boolean clickEnabled = true;
    /**
     * An empty string means showNoData uses the default no-data string resource.
     */
    private String noDataContent = "";

    public EmptyLayout(final Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        View view = View.inflate(context, R.layout.view_error_layout, null);
        errorImage = (ImageView) view.findViewById(R.id.img_error_layout);
        errorText = (TextView) view.findViewById(R.id.tv_error_layout);
        errorLayout = (RelativeLayout) view.findViewById(R.id.pageerrLayout);
        progressBar = (ProgressBar) view.findViewById(R.id.animProgress);

        // Both the layout itself and its image are click targets, and each passes through the
        // clickEnabled gate.
        setBackgroundColor(Color.WHITE);

        setOnClickListener(this);
        errorImage.setOnClickListener(new EmptyLayoutClickListener(this));

        addView(view);
        // Hook run after the inflated content is attached; subclasses can adjust the child views
        // here.
        this.onViewInflated(this.context);
    }

    public void onViewInflated(Context context) {

    }

    public int getErrorState() {
        return errorState;
    }

    OnClickListener layoutClickListener;

    @Override
    public void onClick(View v) {
        if (clickEnabled && layoutClickListener != null)
            layoutClickListener.onClick(v);
    }

    /**
     * Called when this view is attached to a window. Derived classes should
     * call through to the base class implementation.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        onAttached();
    }

    /**
     * Called when this view is detached from a window. Derived classes should
     * call through to the base class implementation.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Hook called from onAttachedToWindow right after the superclass call; empty by default.
     */
    public void onAttached() {

    }

    public void setDayNight(boolean flag) {
    }

    public void setErrorMessage(String msg) {
        errorText.setText(msg);
    }

    /**
     * Any exception from setting the resource is swallowed, so a bad resource id leaves the
     * previous image in place.
     */
    public void setErrorImage(int imgResource) {
        try {
            errorImage.setImageResource(imgResource);
        } catch (Exception e) {
        }
    }

    /**
     * Example: NETWORK_LOADING shows the spinner and ignores clicks; a later NETWORK_ERROR with a
     * network present shows the load-error image and text and turns clicks back on. HIDE_LAYOUT
     * leaves clickEnabled as it was, and an unknown type makes the view visible without changing
     * errorState.
     */
    public void setErrorType(int type) {
        // The view is made visible before the switch, so HIDE_LAYOUT first sets it visible and
        // then sets it back to GONE.
        this.setVisibility(View.VISIBLE);
        switch (type) {
            case NETWORK_ERROR:
                errorState = NETWORK_ERROR;
                // The same error type shows different text and images depending on whether a
                // network is reported as available.
                if (ScreenUtils.isNetworkAvailable()) {
                    errorText.setText(R.string.error_view_load_error_click_to_refresh);
                    errorImage.setBackgroundResource(R.drawable.pagefailed_bg);
                } else {
                    errorText.setText(R.string.error_view_network_error_click_to_refresh);
                    errorImage.setBackgroundResource(R.drawable.page_icon_network);
                }
                errorImage.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                clickEnabled = true;
                break;
            case NETWORK_LOADING:
                errorState = NETWORK_LOADING;
                progressBar.setVisibility(View.VISIBLE);
                errorImage.setVisibility(View.GONE);
                errorText.setText(R.string.error_view_loading);
                clickEnabled = false;
                break;
            case NODATA:
                errorState = NODATA;
                errorImage.setBackgroundResource(R.drawable.page_icon_empty);
                errorImage.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                showNoData();
                clickEnabled = true;
                break;
            case HIDE_LAYOUT:
                setVisibility(View.GONE);
                break;

            // Shows the same image and no-data text as NODATA; only the recorded errorState
            // differs.
            case NOMORE_LOADING:
                errorState = NOMORE_LOADING;
                errorImage.setBackgroundResource(R.drawable.page_icon_empty);
                errorImage.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                showNoData();
                clickEnabled = true;
                break;
            default:
                break;
        }
    }

    public void setNoDataContent(String noDataContent) {
        this.noDataContent = noDataContent;
    }

    public void setOnLayoutClickListener(OnClickListener listener) {
        layoutClickListener = listener;
    }

    /**
     * Uses the custom text from setNoDataContent when it is not empty; otherwise it uses the
     * default string resource.
     */
    public void showNoData() {
        if (!noDataContent.equals(""))
            errorText.setText(noDataContent);
        else
            errorText.setText(R.string.error_view_no_data);
    }

    @Override
    public void setVisibility(int visibility) {
        // Only GONE updates errorState; VISIBLE or INVISIBLE leave the last type in place.
        if (visibility == View.GONE)
            this.errorState = HIDE_LAYOUT;
        super.setVisibility(visibility);
    }

    public final static int NETWORK_ERROR = 1; // 网络错误
    public final static int NETWORK_LOADING = 2; // 加载中
    public final static int NODATA = 3; // 无数据
    public final static int HIDE_LAYOUT = 4; // 隐藏布局
    public final static int NOMORE_LOADING = 5; // 加载到最底
}
