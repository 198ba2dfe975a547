// Stand-in for Baidu location (not served): the listener a LocationClient hands its fixes to.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
