/*
 * Location client contract: callers set an option and a listener, call start to receive results,
 * and call stop to end them.
 */
package com.selvovel.interest.utils.map.base.location;

/**
 * 定位客户端
 */
public interface IMapLocationClient {

    // 开始定位
    void start();

    // 停止定位
    void stop();

    // 配置定位选项
    void setLocationOption(IMapLocationClientOption locationOption);

    // 设置监听回调
    void setLocationListener(MapLocationListener locationListener);

    // 以 onLocationChanged 接收定位的监听回调
    interface IMapLocationListener extends MapLocationListener {

        /**
         * Callers implement this method; the default onReceiveLocation forwards every result to it
         * unchanged, null included.
         */
        void onLocationChanged(IMapLocation mapLocation);

        @Override
        default void onReceiveLocation(IMapLocation mapLocation) {
            onLocationChanged(mapLocation);
        }
    }

}
