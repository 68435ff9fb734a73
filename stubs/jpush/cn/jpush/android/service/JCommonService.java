// Stand-in for the JPush client's JCommonService (cn.jpush.android.service): the service the app
// subclasses and declares so the push client can run in its process; it offers no binding here.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
