package com.taldanix.nt.smartwarehouse.transfercar;

/**
 * Groups fixed byte values for the unload-goods response.
 */
public interface TransferCarConstant$DATA$RSP_UNLOAD_GOODS$CONSTANT {
}
