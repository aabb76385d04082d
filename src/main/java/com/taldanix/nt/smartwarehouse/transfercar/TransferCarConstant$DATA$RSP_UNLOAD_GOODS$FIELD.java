package com.taldanix.nt.smartwarehouse.transfercar;

/**
 * Groups the byte offsets and lengths of the unload-goods response.
 */
public interface TransferCarConstant$DATA$RSP_UNLOAD_GOODS$FIELD {
}
