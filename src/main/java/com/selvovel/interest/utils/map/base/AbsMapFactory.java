/*
 * Base for per-SDK map factories: it keeps the Context given at construction and hands it to
 * subclasses through getContext, while three IMapFactory getters get defaults here so a subclass
 * overrides only the parts its SDK supplies.
 */
package com.selvovel.interest.utils.map.base;

import android.content.Context;

import com.selvovel.interest.utils.map.base.location.IMapLocationClient;
import com.selvovel.interest.utils.map.base.view.IMapLocationStyle;
import com.selvovel.interest.utils.map.base.view.IMapView;

/**
 * 抽象地图工厂
 */
public abstract class AbsMapFactory implements IMapFactory {

    private Context context;

    /**
     * 获取地图上下文
     * @return
     */
    public final Context getContext(){
        return this.context;
    }

    public AbsMapFactory(Context context) {
        this.context = context;
    }


    // TODO ----------------------通用不通用的方法 抽象方法不强制实现-------------------------------------

    /**
     * 地图视图
     * @return
     */
    @Override
    public IMapView getMapView(){
        // Default for an SDK without a map view: callers get null and must check before use;
        // GaodeMapFactory overrides this.
        return null;
    }

    @Override
    public IMapLocationClient getMapLocationClient(){return null;}

    @Override
    public IMapLocationStyle getMapLocationStyle(){return null;}

}
