/*
 * Puts an AMapLocationClient behind the IMapLocationClient contract. The SDK client is built once
 * in the constructor from the stored Context; setLocationOption unwraps a
 * GaodeMapLocationClientOption into its AMap option, setLocationListener wraps the caller's
 * listener in MyLocationListener, and start and stop are forwarded. Results flow from the SDK into
 * MyLocationListener, which turns each into a GaodeMapLocation or into null.
 */
package com.selvovel.interest.utils.map.gaode.location;

import android.content.Context;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.selvovel.interest.utils.map.base.location.AbsMapLocationClient;
import com.selvovel.interest.utils.map.base.location.IMapLocationClientOption;
import com.selvovel.interest.utils.map.base.location.MapLocationListener;

public class GaodeMapLocationClient extends AbsMapLocationClient {

    private AMapLocationClient locationClient;

    public GaodeMapLocationClient(Context context) {
        super(context);
        locationClient = new AMapLocationClient(getContext());
    }

    @Override
    public void start() {
        locationClient.startLocation();
    }

    @Override
    public void stop() {
        locationClient.stopLocation();
    }

    @Override
    public void setLocationListener(MapLocationListener locationListener) {
        // Each call installs a new wrapper on the SDK client; a null listener is accepted, and
        // updates are then dropped inside MyLocationListener.
        locationClient.setLocationListener(new MyLocationListener(locationListener));
    }

    @Override
    public void setLocationOption(IMapLocationClientOption locationOption) {
        // Any other option implementation, or null, fails this test and is ignored, leaving the
        // SDK client's option as it was.
        if(locationOption instanceof GaodeMapLocationClientOption){
            GaodeMapLocationClientOption gaodeOption = (GaodeMapLocationClientOption) locationOption;
            // The AMap option is changed in place, so the address flag set next also stays on in
            // the caller's option object.
            AMapLocationClientOption option = gaodeOption.getOption();
            //设置是否返回地址信息（默认返回地址信息）
            option.setNeedAddress(true);//设置了这个就能返回地址信息
            locationClient.setLocationOption(option);
        }
    }

    /**
     * Adapter from AMap callbacks to a MapLocationListener; the listener it holds may be null.
     */
    public class MyLocationListener implements AMapLocationListener {

        private MapLocationListener locationListener;

        public MyLocationListener(MapLocationListener locationListener) {
            this.locationListener = locationListener;
        }

        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // With no listener, results are dropped without logging.
            if(locationListener!=null){
                Log.i("main","高德地图定位回调...");
                // A new wrapper is built for each update; a failed location is passed on as null.
                if(aMapLocation==null || aMapLocation.getErrorCode()!=0){
                    // Error code 0 means success; for any other code the code and error info are
                    // logged, or "null" when no result object came, and the listener is then given
                    // null.
                    Log.e("main","高德地图定位失败:"+(aMapLocation==null?"null":aMapLocation.getErrorCode()+" "+aMapLocation.getErrorInfo()));
                    locationListener.onReceiveLocation(null);
                    return;
                }
                // Only a non-null result with error code 0 reaches this wrapping.
                locationListener.onReceiveLocation(new GaodeMapLocation(aMapLocation));
            }
        }
    }

}
