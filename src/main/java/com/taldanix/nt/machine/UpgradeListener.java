package com.taldanix.nt.machine;

/**
 * @description: 升级时的回调函数
 */

public interface UpgradeListener {

    /**
     * 开始发送固件
     * @param size
     * @param pageCount
     */
    void onBegin(int size, int pageCount);

    /**
     * 发送固件进度（每一页发送完毕回调一次）
     * @param page
     */
    void onProcess(int page);

    /**
     * 发送完毕
     */
    void onDownloadComplete();

    /**
     * 固件更新完毕
     */
    void onInstallComplete();

    /**
     * 固件更新出错
     * @param code
     * @param msg
     */
    void onError(int code, String msg);
}
