package com.taldanix.nt.machine;

import com.taldanix.nt.channel.wifi.WifiService;

final class WifiStartTask implements Runnable
{
    @Override
    public void run()
    {
        // Starts the wifi service only when it has not started.
        if (WifiService.state == WifiService.STATE_STARTED)
        {
            // 服务已启动时不再启动
            return;
        }

        // 启动wifi服务
        WifiService.start();
    }
}
