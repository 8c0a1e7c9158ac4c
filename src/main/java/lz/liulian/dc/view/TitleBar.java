/*
 * A reusable title bar: the constructors read display settings from XML attributes into fields,
 * then inflate the shared layout into this LinearLayout and apply those fields to the back image,
 * title, right text and right image. initTypedArray must run before initView, because initView
 * only copies values already stored in the fields. Each of the four views passes its click to an
 * optional listener that is read at click time, so listeners can be set or replaced at any point
 * after construction. The later setters and getters act on the inflated child views directly.
 */
package lz.liulian.dc.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import lz.liulian.dc.R;

/**
 * 类描述：公共标题栏
 */

public class TitleBar extends LinearLayout {

    /**
     * 布局文件root view
     */
    private LinearLayout titleLayout;

    private TextView tvTitle;
    private TextView tvRight;
    private ImageView ivRight;
    private ImageView imgBack;


    private boolean isRightTvVisible; // tvRight是否显示,默认不显示


    private boolean isBackIvVisible; // ivBack是否显示，默认显示
    private boolean isRightIvVisible; // ivRight是否显示，默认不显示


    private String rightText; // tvRight文案
    private String titleText; // tvTitle文案


    private int backDrawable; // ivBack图片
    private int rightIvResId; // ivRight图片


    private int bgColor; // 标题栏背景颜色
    private int titleColor; // 标题文字颜色
    private int rightTextColor; // tvRight文字颜色

    private OnLeftIvClickListener onLeftIvClickListener;
    private OnRightIvClickListener onRightIvClickListener;
    private OnRightTvClickListener onRightTvClickListener;
    private OnTvClickListener onTvClickListener;


    /**
     * Bars created in code pass null attributes, so every value comes from the fallback arguments
     * in initTypedArray.
     */
    public TitleBar(Context context) {
        super(context);
        initTypedArray(context, null);
        initView();
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTypedArray(context, attrs);
        initView();
    }


    /**
     * Values are read by hard-coded positions within R.styleable.TitleBar, so each position stays
     * correct only while that styleable's attribute order is unchanged; an absent attribute yields
     * the second argument, while the two strings stay null.
     */
    private void initTypedArray(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        bgColor = ta.getColor(7,
                Color.parseColor("#17191A"));
        titleText = ta.getString(34);
        rightText = ta.getString(27);
        titleColor = ta.getColor(35,
                Color.parseColor("#FFFFFF"));
        rightTextColor = ta.getColor(26,
                Color.parseColor("#d9d9d9"));
        isRightTvVisible = ta.getBoolean(28,
                false);
        isBackIvVisible = ta.getBoolean(4,
                true);
        isRightIvVisible = ta.getBoolean(25,
                false);
        backDrawable = ta.getResourceId(5,
                R.mipmap.navbbar_icon_back);
        rightIvResId = ta.getResourceId(24, R.mipmap.more_icon);
        // The TypedArray is handed back to the system here, so no value may be read from ta after
        // this line.
        ta.recycle();
    }

    private void initView() {
        // Passing this as the root attaches the layout's views as children of the bar, which is
        // why findViewById on this finds them.
        inflate(getContext(), R.layout.common_title_bar, this);
        titleLayout = findViewById(R.id.title_layout);
        imgBack = findViewById(R.id.back_iv);
        tvTitle = findViewById(R.id.title_tv);
        // Bold is synthesized through the paint, so it does not depend on the typeface the layout
        // sets.
        tvTitle.getPaint().setFakeBoldText(true);
        tvRight = findViewById(R.id.right_tv);
        ivRight = findViewById(R.id.right_iv);

        // INVISIBLE keeps the back image's space in the row, unlike the GONE used for the right
        // views, which frees their space.
        imgBack.setVisibility(isBackIvVisible ? VISIBLE : INVISIBLE);
        imgBack.setImageResource(backDrawable);
        imgBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the click finishes the host, which requires the bar's context
                // to be an Activity; any other context makes the cast throw ClassCastException.
                if (onLeftIvClickListener != null) {
                    onLeftIvClickListener.onClick();
                } else {
                    ((Activity) getContext()).finish();
                }
            }
        });

        titleLayout.setBackgroundColor(bgColor);

        tvTitle.setTextColor(titleColor);
        tvTitle.setText(titleText);
        tvTitle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTvClickListener != null) {
                    onTvClickListener.onClick();
                }
            }
        });

        tvRight.setTextColor(rightTextColor);
        tvRight.setText(rightText);
        tvRight.setVisibility(isRightTvVisible ? VISIBLE : GONE);
        tvRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRightTvClickListener != null) {
                    onRightTvClickListener.onClick();
                }
            }
        });

        ivRight.setImageResource(rightIvResId);
        ivRight.setVisibility(isRightIvVisible ? VISIBLE : GONE);
        ivRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRightIvClickListener != null) {
                    onRightIvClickListener.onClick();
                }
            }
        });

    }

    public interface OnLeftIvClickListener {
        void onClick();
    }

    public void setOnLeftIvClickListener(OnLeftIvClickListener onLeftIvClickListener) {
        this.onLeftIvClickListener = onLeftIvClickListener;
    }

    public interface OnRightIvClickListener {
        void onClick();
    }

    public void setOnRightIvClickListener(OnRightIvClickListener onRightIvClickListener) {
        this.onRightIvClickListener = onRightIvClickListener;
    }

    public interface OnRightTvClickListener {
        void onClick();
    }

    public void setOnRightTvClickListener(OnRightTvClickListener onRightTvClickListener) {
        this.onRightTvClickListener = onRightTvClickListener;
    }

    public interface OnTvClickListener {
        void onClick();
    }

    public void setOnTvClickListener(OnTvClickListener onTvClickListener) {
        this.onTvClickListener = onTvClickListener;
    }

    public String getRightText() {
        return rightText;
    }

    /**
     * The field and the view are updated together so getRightText matches what is shown; it
     * returns null until a text is set either here or by XML.
     */
    public void setRightText(String text) {
        rightText = text;
        tvRight.setText(text);
    }

    /**
     * 设置标题
     *
     * @param text text
     */
    public void setTitleText(String text) {
        titleText = text;
        tvTitle.setText(text);
    }


    /**
     * Only the view changes; isRightTvVisible keeps its construction-time value.
     */
    public void setRightTvVisible(boolean visible) {
        tvRight.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The live views are returned, so callers can change styling beyond what these setters cover.
     */
    public TextView getRightTextView() {
        return tvRight;
    }

    public TextView getTitleTextView() {
        return tvTitle;
    }


    public ImageView getImgBack() {
        return imgBack;
    }
}
