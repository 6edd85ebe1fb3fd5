/*
 * SDK-neutral location modes; GaodeMapLocationClientOption maps each one to the AMap mode of the
 * same name.
 */
package com.selvovel.interest.utils.map.base.location;

public enum MapLocationMode {

    Battery_Saving,Device_Sensors,Hight_Accuracy

}
