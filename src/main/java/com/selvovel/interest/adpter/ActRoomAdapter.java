/*
 * Binds activity-room entries into list rows showing title, address, cover picture and, once a
 * user position is known, the distance to each room. Taps on the address reach the adapter's
 * child-click listener. setLatLng stores the position and redraws every row. convert then uses the
 * item's stored distance or computes a straight-line distance from the room's coordinates.
 */
package com.selvovel.interest.adpter;

import android.widget.ImageView;

import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvovel.interest.R;
import com.selvovel.interest.entity.PlayGroundActRoom;
import com.selvovel.interest.utils.GlideUtils;
import com.selvovel.interest.utils.LogUtils;

public class ActRoomAdapter extends BaseQuickAdapter<PlayGroundActRoom, BaseViewHolder> {

    /**
     * User position; while it is null, convert skips the distance block entirely.
     */
    LatLng latLng;

    public ActRoomAdapter() {
        super(R.layout.item_act_room);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlayGroundActRoom item) {
        helper.setText(R.id.tvActTitle,item.getTitle());
        helper.setText(R.id.tvAddress,item.getAddress());
        helper.addOnClickListener(R.id.tvAddress);
        GlideUtils.loadPic(helper.itemView.getContext(),item.getPicture(),helper.getView(R.id.iv_shared_space_bg));

        if(latLng!=null){
            try {
                float distance;
                try {
                    // The formatted distance is written back to the item, e.g. 1530 m becomes
                    // "1.5km"; that text fails Float.parseFloat on the next bind, so the catch
                    // below recomputes from lat and lon.
                    if(item.getDistance() == null){
                        distance = AMapUtils.calculateLineDistance(latLng, new LatLng(Double.valueOf(item.getLat()), Double.valueOf(item.getLon())));
                    }else{
                        distance = Float.parseFloat(item.getDistance());
                    }
                } catch (Exception e) {
                    // stored distance is not a plain number, compute it from the coordinates
                    distance = AMapUtils.calculateLineDistance(latLng, new LatLng(Double.valueOf(item.getLat()), Double.valueOf(item.getLon())));
                }
                float km = distance/1000;
                if(km>0){
                    helper.setText(R.id.tvDistance,String.format("%.1fkm",km));
                    item.setDistance(String.format("%.1fkm",km));
                }

                LogUtils.d(distance);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
        notifyDataSetChanged();
    }

}
