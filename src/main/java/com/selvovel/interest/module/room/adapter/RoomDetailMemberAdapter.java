/*
 * Binds room member rows with avatar, like count, name, signature, a joined room-label line and a
 * follow toggle. Tapping the avatar opens that member's user page by id. The follow state lives in
 * the item bean rather than in the view. Each tap sends one request, and the bean flag flips only
 * after that request succeeds.
 */
package com.selvovel.interest.module.room.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvovel.interest.R;
import com.selvovel.interest.base.Result;
import com.selvovel.interest.module.room.entity.RoomDetailMemberBean;
import com.selvovel.interest.module.user.activity.UserActivity;
import com.selvovel.interest.net.ApiServices;
import com.selvovel.interest.net.HttpObserver;
import com.selvovel.interest.utils.GlideUtils;

import java.util.List;

public class RoomDetailMemberAdapter extends BaseQuickAdapter<RoomDetailMemberBean,BaseViewHolder> {

    public RoomDetailMemberAdapter() {
        // Only the row layout is given and no initial list, so the adapter starts empty until data
        // is set on it.
        super(R.layout.room_detail_member_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomDetailMemberBean item) {
        GlideUtils.loadCircularPic(mContext,item.getHeaderPic(),helper.getView(R.id.header_iv),R.mipmap.ic_launcher);
        helper.getView(R.id.header_iv).setOnClickListener(v -> UserActivity.start(mContext,item.getId()));
        helper.setText(R.id.likes_tv,String.valueOf(item.getBeLike()));
        helper.setText(R.id.name_tv,item.getNickname());
        helper.setText(R.id.signature_tv,item.getSignature());
        
        TextView labels_tv = helper.getView(R.id.labels_tv);
        List<RoomDetailMemberBean.RoomsBean> rooms = item.getRooms();
        // When the member has no rooms the label text is cleared, so a recycled row does not
        // keep the previous member's labels.
        if (rooms != null && !rooms.isEmpty()){
            // Room values are joined with a spaced bar. Rooms "A" and "B" give "A   |   B", and a
            // single room gives just its value with no bar.
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < rooms.size(); i++) {
                if (i > 0){
                    sb.append("   |   ");
                }
                sb.append(rooms.get(i).getValue());
            }
            labels_tv.setText(sb.toString());
        } else {
            labels_tv.setText("");
        }
        
        
        // The state is read at bind for the label; the request sends 0 when already followed and 1
        // otherwise, using the state read at click time.
        final boolean focus = item.isFocuesed();
        TextView focus_tv = helper.getView(R.id.focus_tv);
        focus_tv.setText(focus ? "已关注" : "关注");
        
        focus_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final boolean current = item.isFocuesed();
                // Flag 0 unfollows and 1 follows, chosen from the item state at tap time. After a
                // successful follow, the next tap sends 0.
                ApiServices.instance.postAddOrRemove(item.getId(),current ? 0 : 1)
                        .subscribe(new HttpObserver<Result>() {
                            @Override
                            protected void start() {
                                super.start();
                                // The label is disabled while the request is in flight, so
                                // repeated taps cannot send overlapping requests.
                                focus_tv.setEnabled(false);
                            }

                            @Override
                            protected void success(Result result) {
                                super.success(result);
                                // The flag is flipped only in success, so a request that does not
                                // succeed leaves both the bean and the label as they were.
                                item.setFocuesed(!current);
                                focus_tv.setText(item.isFocuesed() ? "已关注" : "关注");
                            }

                            @Override
                            protected void complete() {
                                super.complete();
                                // Undoes the disable from start once the observer reports
                                // completion.
                                focus_tv.setEnabled(true);
                            }
                        });
            }
        });
    }
}
