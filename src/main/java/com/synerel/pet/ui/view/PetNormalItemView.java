package com.synerel.pet.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.synerel.pet.R;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

/**
 * A bottom tab of the main screen: an icon and a title that switch to their checked look with the
 * tab, and a badge that shows a message count, or a dot when there are messages but no count.
 */
public class PetNormalItemView extends BaseTabItem {
    private final ImageView mIcon;
    private final TextView mTitle;
    private final TextView mMessages;

    private Drawable mDefaultDrawable;
    private Drawable mCheckedDrawable;
    private int mDefaultTextColor = 0xFF56585C;
    private int mCheckedTextColor = 0xFF1F1E22;
    private boolean mChecked;
    private boolean mHasMessage;
    private int mMessageNumber;

    public PetNormalItemView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.pet_item_normal_tab, this, true);
        mIcon = findViewById(R.id.icon);
        mTitle = findViewById(R.id.tv_tab_title);
        mMessages = findViewById(R.id.tv_tab_message);
    }

    /**
     * Sets the unchecked and checked icons and the title.
     */
    public void initialize(@DrawableRes int drawableRes, @DrawableRes int checkedDrawableRes, String title) {
        mDefaultDrawable = ContextCompat.getDrawable(getContext(), drawableRes);
        mCheckedDrawable = ContextCompat.getDrawable(getContext(), checkedDrawableRes);
        mTitle.setText(title);
        refreshChecked();
    }

    public void setTextDefaultColor(int color) {
        mDefaultTextColor = color;
        refreshChecked();
    }

    public void setTextCheckedColor(int color) {
        mCheckedTextColor = color;
        refreshChecked();
    }

    @Override
    public void setChecked(boolean checked) {
        mChecked = checked;
        refreshChecked();
    }

    /**
     * A count above 0 shows it on the badge (99+ above 99); 0 leaves only the dot, if any.
     */
    @Override
    public void setMessageNumber(int number) {
        mMessageNumber = number;
        refreshBadge();
    }

    @Override
    public void setHasMessage(boolean hasMessage) {
        mHasMessage = hasMessage;
        refreshBadge();
    }

    /**
     * The badge's text size, in sp.
     */
    public void setMessageSize(int size) {
        mMessages.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    private void refreshChecked() {
        mIcon.setImageDrawable(mChecked ? mCheckedDrawable : mDefaultDrawable);
        mTitle.setTextColor(mChecked ? mCheckedTextColor : mDefaultTextColor);
    }

    private void refreshBadge() {
        if (mMessageNumber > 0) {
            mMessages.setText(mMessageNumber > 99 ? "99+" : String.valueOf(mMessageNumber));
            mMessages.setVisibility(View.VISIBLE);
        } else if (mHasMessage) {
            mMessages.setText("");
            mMessages.setVisibility(View.VISIBLE);
        } else {
            mMessages.setVisibility(View.GONE);
        }
    }
}
