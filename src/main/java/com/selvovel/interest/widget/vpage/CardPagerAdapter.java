/*
 * Supplies ViewPager pages, one inflated card per activity in mData, each showing a video player,
 * a participant list, a title, a co-organizer line and like, comment, share and collection counts.
 * mViews runs parallel to mData, holding each page's CardView while the page is instantiated and
 * null otherwise, and getCardViewAt hands those out. Page clicks and share and collection clicks
 * go to one OnCardItemClickListener, with the activity attached as the clicked view's tag. Like
 * toggles stay local to the card.
 */
package com.selvovel.interest.widget.vpage;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.selvovel.interest.R;
import com.selvovel.interest.entity.ParticipantsBean;
import com.selvovel.interest.entity.PlayGroundActList;
import com.selvovel.interest.module.user.activity.UserActivity;
import com.selvovel.interest.utils.GSYVideoPlayerUtil;
import com.selvovel.interest.widget.JoinPlayView;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

public class CardPagerAdapter extends PagerAdapter implements CardAdapter {

    private Context mContext;

    private List<PlayGroundActList> mData;
    private List<CardView> mViews;
    private OnCardItemClickListener cardItemClickListener;
    /**
     * Applied as each card's max elevation only when its page is instantiated, so a change reaches
     * only pages created afterwards.
     */
    private int MaxElevationFactor = 9;

    @Override
    public int getMaxElevationFactor() {
        return MaxElevationFactor;
    }

    @Override
    public void setMaxElevationFactor(int maxElevationFactor) {
        MaxElevationFactor = maxElevationFactor;
    }

    public CardPagerAdapter(Context context) {
        mData = new ArrayList<>();
        mViews = new ArrayList<>();
        this.mContext = context;
    }


    public List<PlayGroundActList> getData(){
        return mData;
    }


    /**
     * Fills mViews with one null per item so instantiateItem can set() by position; the items of
     * the passed list are copied into mData, not the list itself kept.
     */
    public void replaceData(List<PlayGroundActList> activities) {
        mViews.clear();
        mData.clear();
        mData.addAll(activities);
        for (int i = 0; i < activities.size(); i++) {
            mViews.add(null);
        }
        notifyDataSetChanged();
    }

    /**
     * Null for any position whose page is not currently instantiated.
     */
    @Override
    public CardView getCardViewAt(int position) {
        return mViews.get(position);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Reporting every page as gone makes ViewPager destroy and recreate all pages on
     * notifyDataSetChanged, which keeps the position captured in each page's click handlers
     * current.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    /**
     * The inflated root view is both added to the container and returned as the page key, which
     * isViewFromObject checks by identity.
     */
    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        View itemView = LayoutInflater.from(container.getContext())
                .inflate(R.layout.item_playground_page, container, false);

        itemView.setOnClickListener(v -> {
            if (cardItemClickListener != null) {
                cardItemClickListener.onItemClick(position);
            }
        });

        PlayGroundActList bean = mData.get(position);

        GSYVideoPlayer gsyVideoPlayer = itemView.findViewById(R.id.player);


        JoinPlayView llUserList = itemView.findViewById(R.id.ll_user_list);
        llUserList.setUser(bean.getParticipants());
        // Casts mContext to Activity when a participant is tapped, so the adapter must be built
        // with an Activity context.
        llUserList.setUserListener((JoinPlayView.OnUserClickListener<ParticipantsBean>) data -> UserActivity.start((Activity) mContext, data.getUserId()));

        TextView tv_video_title = itemView.findViewById(R.id.tv_video_title);
        tv_video_title.setText(bean.getTitle());

        TextView tv_video_desc = itemView.findViewById(R.id.tv_video_desc);
        tv_video_desc.setText(String.format("协办方：%s", bean.getThirdpart()));

        TextView tv_like = itemView.findViewById(R.id.tv_like);
        tv_like.setText(bean.getLikes());
        tv_like.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(mContext, bean.isLike() ? R.mipmap.ic_collect_check : R.mipmap.ic_like_black), null, null, null);
        // Flips the icon using the state before the toggle, then flips the flag; the like count
        // text is left as is and the listener is not told.
        tv_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_like.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(mContext, !bean.isLike() ? R.mipmap.ic_collect_check : R.mipmap.ic_like_black), null, null, null);
                bean.setLike(!bean.isLike());

            }
        });


        TextView tv_comment = itemView.findViewById(R.id.tv_comment);
        tv_comment.setText(bean.getComments());


        TextView tv_unlike = itemView.findViewById(R.id.tv_unlike);
        tv_unlike.setText(bean.getShares());
        tv_unlike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cardItemClickListener != null) {
                    // Attaches the activity as the view's tag so the listener can read it along
                    // with the position.
                    v.setTag(bean);
                    cardItemClickListener.onItemChildClick(v, position);
                }
            }
        });

        TextView tv_collection = itemView.findViewById(R.id.tv_collection);
        tv_collection.setText(bean.getCollections());
        tv_collection.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(mContext, !bean.isCollection() ? R.mipmap.ic_collect_black : R.mipmap.ic_collect_check), null, null, null);
        tv_collection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_collection.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(mContext, !bean.isCollection() ? R.mipmap.ic_collect_check : R.mipmap.ic_collect_black), null, null, null);
                bean.setCollection(!bean.isCollection());
                // Starts from the stored count text, or from 0 if it does not parse. Example: "12"
                // becoming collected gives 13, and un-collected gives 11.
                int collections = 0;

                try {
                    collections = Integer.valueOf(bean.getCollections());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (bean.isCollection()) collections++;
                else collections--;

                bean.setCollections(String.valueOf(collections));

                tv_collection.setText(bean.getCollections());


                if (cardItemClickListener != null) {
                    v.setTag(bean);
                    cardItemClickListener.onItemChildClick(v, position);
                }
            }
        });

        container.addView(itemView);

        GSYVideoPlayerUtil.initGSYVideoPlayer(gsyVideoPlayer, bean.getFullVideo(), bean.getPicture());

        CardView cardView = itemView.findViewById(R.id.cardView);
        cardView.setMaxCardElevation(MaxElevationFactor);
        // Records the card so getCardViewAt can return it while the page exists.
        mViews.set(position, cardView);

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // replaceData may have shrunk mViews before ViewPager destroys pages from the old data,
        // and set() past the end would throw.
        if (position < mViews.size()) {
            mViews.set(position, null);
        }
    }

    public void setOnCardItemClickListener(OnCardItemClickListener cardItemClickListener) {
        this.cardItemClickListener = cardItemClickListener;
    }

    public interface OnCardItemClickListener {
        void onItemClick(int position);

        void onItemChildClick(View view, int position);
    }
}
