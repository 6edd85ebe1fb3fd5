/*
 * Builds an AMapLocationClientOption through the SDK-neutral option interface: the constructor
 * creates the AMap option, and each setter writes into it so GaodeMapLocationClient can later
 * apply it.
 */
package com.selvovel.interest.utils.map.gaode.location;

import com.amap.api.location.AMapLocationClientOption;
import com.selvovel.interest.utils.map.base.location.AbsMapLocationClientOption;
import com.selvovel.interest.utils.map.base.location.MapLocationMode;

public class GaodeMapLocationClientOption extends AbsMapLocationClientOption<AMapLocationClientOption> {


    public GaodeMapLocationClientOption() {
        setOption(new AMapLocationClientOption());
    }

    @Override
    public void setIntervalTime(int intervalTime) {
        // The int interval in milliseconds is passed on unchanged, with no range check here.
        getOption().setInterval(intervalTime);
    }

    @Override
    public void setLocationMode(MapLocationMode locationMode) {
        // Calls the empty base method, which has no effect.
        super.setLocationMode(locationMode);

        // Each neutral mode maps to the AMap mode of the same name; null matches no branch and
        // leaves the AMap option's mode unchanged.
        if(locationMode == MapLocationMode.Battery_Saving){
            getOption().setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        }else if (locationMode==MapLocationMode.Hight_Accuracy){
            getOption().setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        }else if(locationMode==MapLocationMode.Device_Sensors){
            getOption().setLocationMode(AMapLocationClientOption.AMapLocationMode.Device_Sensors);
        }
    }

}
