package com.taldanix.nt.machine;

import com.taldanix.nt.channel.wifi.WifiService;

final class WifiStartTask implements Runnable
{
    @Override
    public void run()
    {
        // Starts the wifi service only when its state is not 1.
        if (WifiService.state == 1)
        {
            // 服务状态为1时不再启动
            return;
        }

        // 启动wifi服务
        WifiService.start();
    }
}
