/* Stand-in for the old EaseUI 3.x EaseBaiduMapActivity, which picks the position to send in a chat on a Baidu
 * map. No map SDK of that kind is here: it shows the device's position (com.amap.api.location) and its send
 * button returns it as the extras "latitude", "longitude" and "address" with RESULT_OK. */
package com.hyphenate.easeui.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;

public class EaseBaiduMapActivity extends Activity {
    private AMapLocationClient locationClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView addressView = new TextView(this);
        Button send = new Button(this);
        send.setText("发送");
        send.setEnabled(false);
        root.addView(addressView);
        root.addView(send);
        setContentView(root);

        locationClient = new AMapLocationClient(this);
        locationClient.setLocationListener(location -> {
            if (location.getErrorCode() != 0) {
                addressView.setText(location.getErrorInfo());
                return;
            }
            addressView.setText(location.getAddress());
            send.setEnabled(true);
            send.setOnClickListener(v -> {
                Intent intent = new Intent();
                intent.putExtra("latitude", location.getLatitude());
                intent.putExtra("longitude", location.getLongitude());
                intent.putExtra("address", location.getAddress());
                setResult(RESULT_OK, intent);
                finish();
            });
        });
        locationClient.startLocation();
    }

    @Override
    protected void onDestroy() {
        locationClient.onDestroy();
        super.onDestroy();
    }
}
