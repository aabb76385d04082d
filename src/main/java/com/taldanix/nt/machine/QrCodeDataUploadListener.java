package com.taldanix.nt.machine;

/**
 * @description: 向机器上传二维码数据的监听接口
 */

public interface QrCodeDataUploadListener {
    /**
     * 机器每成功接收到一帧QrCodeData，触发一次onQrCodeDataUpload()回调
     * 该回调函数可用于刷新UI界面
     */
    void onQrCodeDataUpload(Machine slaveMachine, String reason);
}
